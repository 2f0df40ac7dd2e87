package com.bellerel.desktop.listener.kafka;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Latest material number received from Kafka per device (workstation) id, taken by the protocol
 * parser for the next datagram of that device.
 */
public class KafkaMessageCache {

    private static final KafkaMessageCache instance = new KafkaMessageCache();

    private final Map<Integer, String> messageMap = new ConcurrentHashMap<>();

    private KafkaMessageCache() {
    }

    public static KafkaMessageCache getInstance() {
        return instance;
    }

    public Map<Integer, String> getMessageMap() {
        return messageMap;
    }
}
