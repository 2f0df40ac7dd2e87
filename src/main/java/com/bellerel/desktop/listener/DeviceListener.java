package com.bellerel.desktop.listener;

/**
 * A counting device whose readings can be paused, for example while a job order is loaded.
 */
public interface DeviceListener {

    void setReceivingDataEnabled(boolean enabled);
}
