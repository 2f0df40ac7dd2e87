package com.bellerel.desktop.event;

/**
 * Property names AppContext fires for the workstation shown on the dashboard.
 */
public enum WorkstationEventType {
    WORKSTATION_NAME,
    WAREHOUSE_NAME,
    LAST_STOP_DURATION,
    SHIFT_STOP_DURATION,
    BACKGROUND_COLOR,
    RUNNING_TIME,
    MACHINE_STATE,
    MAINTENANCE_STATE
}
