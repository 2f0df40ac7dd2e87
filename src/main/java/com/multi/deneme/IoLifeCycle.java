package com.multi.deneme;

/**
 * An I/O card screen; it registers with EventBus like the other screens.
 */
public interface IoLifeCycle extends Refreshable {
}
