package com.bellerel.constaints;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Application-wide shared values.
 */
public class DassConstants {

    /**
     * Stop cause id of each built-in stop cause, keyed by its code (-1 unknown stop,
     * 999998/999996/999995/999585/999586 automatic stops 1 to 5, 999997 automatic malfunction).
     * StopService fills it when it creates or reads back those stop causes.
     */
    public static final Map<Integer, Integer> stopMap = new ConcurrentHashMap<>();

    private DassConstants() {
    }
}
