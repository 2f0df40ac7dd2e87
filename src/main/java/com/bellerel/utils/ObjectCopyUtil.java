package com.bellerel.utils;

import java.io.Serializable;

import org.apache.commons.lang3.SerializationUtils;

/**
 * Deep copies of serializable objects, so a copy can be changed without touching the original.
 */
public class ObjectCopyUtil {

    private ObjectCopyUtil() {
    }

    public static <T extends Serializable> T deepCopy(T original) {
        return SerializationUtils.clone(original);
    }
}
