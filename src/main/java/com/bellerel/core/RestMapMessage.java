package com.bellerel.core;

import java.util.Map;

/**
 * Envelope of a reply whose content is grouped into a map.
 */
public class RestMapMessage<K, V> {

    private Map<K, V> content;

    public Map<K, V> getContent() {
        return content;
    }

    public void setContent(Map<K, V> content) {
        this.content = content;
    }
}
