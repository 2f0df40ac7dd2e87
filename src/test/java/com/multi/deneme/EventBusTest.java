/*
 * Checks that publishing on the shared EventBus instance reloads a screen registered twice only
 * once, and that a screen whose reloadTexts throws does not keep a later-registered screen from
 * being reloaded.
 */
package com.multi.deneme;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class EventBusTest {

    private static class CountingScreen implements Refreshable {
        int reloads;

        @Override
        public void reloadTexts() {
            reloads++;
        }
    }

    @Test
    void publishReloadsEachRegisteredScreenOnceEvenIfRegisteredTwice() {
        CountingScreen screen = new CountingScreen();
        EventBus.getInstance().register(screen);
        EventBus.getInstance().register(screen);

        EventBus.getInstance().publish();

        assertEquals(1, screen.reloads);
    }

    @Test
    void aFailingScreenDoesNotStopTheOthers() {
        // The lambda stands in for a screen whose reload always fails; it is registered before the
        // counting screen so the assert shows publish went on past the exception.
        Refreshable broken = () -> {
            throw new IllegalStateException("broken screen");
        };
        EventBus.getInstance().register(broken);
        CountingScreen screen = new CountingScreen();
        EventBus.getInstance().register(screen);

        EventBus.getInstance().publish();

        assertEquals(1, screen.reloads);
    }
}
