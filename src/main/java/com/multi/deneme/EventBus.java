package com.multi.deneme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands the language change on to the registered screens. Screens are held weakly, so a screen
 * that is no longer used drops out without unregistering.
 */
public class EventBus {

    private static final Logger logger = LoggerFactory.getLogger(EventBus.class);

    private static final EventBus instance = new EventBus();

    private final Set<Refreshable> subscribers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private EventBus() {
    }

    public static EventBus getInstance() {
        return instance;
    }

    /**
     * Registering the same screen twice keeps one entry.
     */
    public void register(Refreshable subscriber) {
        subscribers.add(subscriber);
    }

    /**
     * Calls reloadTexts on every registered screen. A screen that throws is logged and the others
     * are still refreshed.
     */
    public void publish() {
        List<Refreshable> snapshot;
        synchronized (subscribers) {
            snapshot = new ArrayList<>(subscribers);
        }
        for (Refreshable subscriber : snapshot) {
            try {
                subscriber.reloadTexts();
            } catch (RuntimeException e) {
                logger.error("EventBus | publish | refresh failed for {}", subscriber.getClass().getName(), e);
            }
        }
    }
}
