/*
 * Extends the workstation master data with run-time state: IO data, work center labels, machine
 * and maintenance state, the last stop duration and several job and monitoring flags, all held in
 * plain fields. The job order is not stored but looked up on each call, first in JobOrderRegistry
 * and then, for the panel's own workstation, in AppContext. A few methods only rename or convert
 * superclass values, such as the workstation state alias and the category parsed from its code.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.workstation.WorkStationDto;
import com.bellerel.enums.MachineStateEnum;
import com.bellerel.enums.MaintenanceStateEnum;
import com.bellerel.enums.WorkStationStateEnum;
import com.bellerel.enums.WorkstationCategoryEnum;

import java.util.List;

/**
 * A workstation of this panel (AppContext.panelWorkStationList): the master data plus the state
 * the terminal keeps for it while running.
 */
public class WorkStationDto2 extends WorkStationDto {

    private NewIODataDto newIODataDto;
    private String workCenterName;
    private String workCenterNo;
    private MachineStateEnum machineState;
    /**
     * Starts as NORMAL, so a workstation whose maintenance state was never set reads as normal
     * rather than null.
     */
    private MaintenanceStateEnum maintenanceState = MaintenanceStateEnum.NORMAL;
    private long lastStopDuration;
    private boolean activeReceivingDataDynamicallyIfAnyChange;
    private boolean automaticStop;
    private boolean enableEnergyMonitoring;
    private boolean endJobStarted;
    private boolean loadJobStarted;
    /**
     * Starts as true: a new instance counts as being in working time until setWorkingTime(false)
     * is called.
     */
    private boolean workingTime = true;
    /**
     * Boxed, so unlike the other flags it can hold null as well as true or false.
     */
    private Boolean activelyUsed;

    public NewIODataDto getNewIODataDto() {
        return newIODataDto;
    }

    public void setNewIODataDto(NewIODataDto newIODataDto) {
        this.newIODataDto = newIODataDto;
    }

    /**
     * The job order this workstation is working on: the registered operation of this workstation,
     * or the panel's job order when this is the panel's own workstation.
     */
    public JobOrderData getJobOrderOrder() {
        // A null workstation id skips the registry lookup, and the condition below also needs a
        // non-null id, so the method then returns null.
        JobOrderData jobOrder = getWorkStationId() == null ? null : JobOrderRegistry.getInstance().findByWorkStation(getWorkStationId());
        // The panel's job order is only a fallback, used when the registry has nothing for this
        // workstation and its id equals AppContext's workstation id. For example, id 7 with no
        // registered operation on the panel of workstation 7 returns getJobOrder1, while id 8 on
        // that panel returns null.
        if (jobOrder == null && getWorkStationId() != null && getWorkStationId() == AppContext.getInstance().getWorkstationId()) {
            jobOrder = AppContext.getInstance().getJobOrder1();
        }
        return jobOrder;
    }

    public List<JobOrderData> getJobOrdersByWorkStation(int workStationId) {
        // Looks up the id passed in, not this object's own workStationId, so any workstation's
        // orders can be fetched through any instance.
        return JobOrderRegistry.getInstance().findAllByWorkStation(workStationId);
    }

    public WorkStationStateEnum getWorkstationState() {
        // Gives the same value as the superclass getter; only the spelling of the name differs.
        return getWorkStationState();
    }

    public void setWorkstationState(WorkStationStateEnum workstationState) {
        setWorkStationState(workstationState);
    }

    public WorkstationCategoryEnum getWorkstationCategory() {
        // Parsed from the category code on every call rather than cached, so it follows any change
        // to the code.
        return WorkstationCategoryEnum.fromText(getWorkstationCategoryCode());
    }

    public boolean isUseSamePalletLogBarcodeForSameEmployeeAndBarcode() {
        // A null flag counts as false, so callers get a primitive without a null check.
        return Boolean.TRUE.equals(getUseSamePalletLogBarcodeForSameEmployeeAndBarcode());
    }

    public String getWorkCenterName() {
        return workCenterName;
    }

    public void setWorkCenterName(String workCenterName) {
        this.workCenterName = workCenterName;
    }

    public String getWorkCenterNo() {
        return workCenterNo;
    }

    public void setWorkCenterNo(String workCenterNo) {
        this.workCenterNo = workCenterNo;
    }

    public MachineStateEnum getMachineState() {
        return machineState;
    }

    public void setMachineState(MachineStateEnum machineState) {
        this.machineState = machineState;
    }

    public MaintenanceStateEnum getMaintenanceState() {
        return maintenanceState;
    }

    public void setMaintenanceState(MaintenanceStateEnum maintenanceState) {
        this.maintenanceState = maintenanceState;
    }

    public long getLastStopDuration() {
        return lastStopDuration;
    }

    public void setLastStopDuration(long lastStopDuration) {
        this.lastStopDuration = lastStopDuration;
    }

    public boolean isActiveReceivingDataDynamicallyIfAnyChange() {
        return activeReceivingDataDynamicallyIfAnyChange;
    }

    public void setActiveReceivingDataDynamicallyIfAnyChange(boolean activeReceivingDataDynamicallyIfAnyChange) {
        this.activeReceivingDataDynamicallyIfAnyChange = activeReceivingDataDynamicallyIfAnyChange;
    }

    public boolean isAutomaticStop() {
        return automaticStop;
    }

    public boolean isEnableEnergyMonitoring() {
        return enableEnergyMonitoring;
    }

    public void setEnableEnergyMonitoring(boolean enableEnergyMonitoring) {
        this.enableEnergyMonitoring = enableEnergyMonitoring;
    }

    public boolean isEndJobStarted() {
        return endJobStarted;
    }

    public boolean isLoadJobStarted() {
        return loadJobStarted;
    }

    public Boolean getActivelyUsed() {
        return activelyUsed;
    }

    public boolean isWorkingTime() {
        return workingTime;
    }

    public void setWorkingTime(boolean workingTime) {
        this.workingTime = workingTime;
    }

    public void setEndJobStarted(boolean endJobStarted) {
        this.endJobStarted = endJobStarted;
    }

    public void setLoadJobStarted(boolean loadJobStarted) {
        this.loadJobStarted = loadJobStarted;
    }
}
