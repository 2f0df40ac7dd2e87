/*
 * Mutable bean that pairs a work station, an employee and a shift with a start timestamp and an
 * active flag. It is read and written only through its paired getters and setters and holds no
 * logic of its own.
 */
package com.bellerel.desktop.dto2;

import java.sql.Timestamp;

public class EmployeeActiveRecord {
    private int workStationId;
    private int employeeId;
    private int shiftId;

    public int getWorkStationId() {
        return workStationId;
    }

    public void setWorkStationId(int workStationId) {
        this.workStationId = workStationId;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public int getShiftId() {
        return shiftId;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }

    public Timestamp getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(Timestamp actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public boolean isActiveWorking() {
        return activeWorking;
    }

    public void setActiveWorking(boolean activeWorking) {
        this.activeWorking = activeWorking;
    }

    /**
     * These two fields are declared after the accessors that use them, which Java allows.
     * actualStartTime starts null and activeWorking starts false until they are set.
     */
    private Timestamp actualStartTime;
    private boolean activeWorking;
}
