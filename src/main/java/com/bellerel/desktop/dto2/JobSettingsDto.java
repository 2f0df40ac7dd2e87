/*
 * Holds a job's needed-employee count, setup flag and setup duration, which default to 0.0, false
 * and 0.
 */
package com.bellerel.desktop.dto2;

public class JobSettingsDto {

    /**
     * Double.valueOf(0) is unboxed to the primitive 0.0, so the field is never null.
     */
    private double neededEmployee = Double.valueOf(0);

    private boolean setup = false;

    private long setupDuration = 0;

    public double getNeededEmployee() {
        return neededEmployee;
    }

    public void setNeededEmployee(double neededEmployee) {
        this.neededEmployee = neededEmployee;
    }

    public boolean isSetup() {
        return setup;
    }

    public void setSetup(boolean setup) {
        this.setup = setup;
    }

    public long getSetupDuration() {
        return setupDuration;
    }

    public void setSetupDuration(long setupDuration) {
        this.setupDuration = setupDuration;
    }

    @Override
    public String toString() {
        // The text puts a comma right after the opening brace and labels setupDuration as
        // setupTime.
        return "JobSettingsDto{" +
                ", neededEmployee=" + neededEmployee +
                ", setup=" + setup +
                ", setupTime=" + setupDuration +
                '}';
    }
}
