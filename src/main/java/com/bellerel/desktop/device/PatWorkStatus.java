package com.bellerel.desktop.device;

/**
 * The current band the PAT device reports in each datagram, in the order of its status byte.
 */
public enum PatWorkStatus {
    Offline,
    Standby,
    Working,
    Overload
}
