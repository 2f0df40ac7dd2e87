package com.bellerel.desktop.device;

import java.util.EventObject;

/**
 * The current limits read back from the PAT device.
 */
public class CurrentEvent extends EventObject {

    private final CurrentLimits fCur;

    public CurrentEvent(Object source, CurrentLimits limits) {
        super(source);
        this.fCur = limits;
    }

    public CurrentLimits getfCur() {
        return fCur;
    }
}
