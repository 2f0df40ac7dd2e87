/*
 * Holds the live state of one employee logged in at a panel: identity and login details, the job
 * operation and workstation being worked, good, scrap and rework quantities, cycle counts, stop
 * information and several durations. Most members are plain accessors, but some setters clamp
 * counts at zero, and two getters replace a null with a default and store it. Field initializers
 * give a new instance the production group, production job state, standby machine state and an
 * on-schedule value of 1.0. cleanQuantities returns the per-job fields to those starting values,
 * so one instance can be reused from job to job.
 */
package com.bellerel.dto.employee;

import com.bellerel.enums.EmployeeGenericGroupTypeEnum;
import com.bellerel.enums.HSCEnum;
import com.bellerel.enums.MachineStateEnum;
import com.bellerel.enums.WorkStationStateEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable, so every field type must itself be serializable for an instance to be
 * written out; the enums, String and Date fields used here are.
 */
public class PanelEmployeeDto implements Serializable {

    /**
     * Primitive ids and counters default to 0, so an id that was never set reads as 0, not null.
     */
    private int employeeId;
    private String firstName;
    private String employeeNo;
    private String lastName;
    private boolean loginWithRfid;
    private String rfid;
    private int shiftId;
    private Date loginDate;
    private EmployeeGenericGroupTypeEnum genericGroupType = EmployeeGenericGroupTypeEnum.PRODUCTION;
    private double goodQuantity;
    private double scrapQuantity;
    private double reworkQuantity;
    /**
     * Starts at 1.0 rather than 0, and cleanQuantities sets it back to 1.0, so a newly reset
     * employee reads as on schedule.
     */
    private double onSchedule = 1.0D;
    private WorkStationStateEnum jobOrderState = WorkStationStateEnum.PRODUCTION;
    /**
     * Starts as StandBy. cleanQuantities does not touch it, so the machine state survives a
     * quantity reset.
     */
    private MachineStateEnum machineState = MachineStateEnum.StandBy;
    private String stopReason;
    private int stopCauseId;
    private boolean plannedStop;
    private long workDuration;
    private long employeeTotalWorkingDuration;
    private long plannedDuration;
    private int cycleQuantity;
    private int jobOrderOperationId;
    private long totalStopDuration;
    private long plannedStopDuration;
    private long remainingCycleDuration;
    private long remainingDuration;
    private Date jobStartDate;
    private String jobReferenceId;
    private boolean stopDecreasePerformance;
    private HSCEnum hscChannel;
    private int stopId;
    private int setupCycleQuantity;
    private int workStationId;
    private Date stopStartDate;
    /**
     * An Integer, unlike the long durations around it, so it can be null and callers must check
     * before unboxing; cleanQuantities leaves it unchanged.
     */
    private Integer plannedCurrentStopDuration;
    /**
     * Both Boolean flags start as null. getPanelMaster turns a null into false, while
     * getScrapMaster returns the null as stored.
     */
    private Boolean panelMaster;
    private Boolean scrapMaster;
    private int panelId;
    private int deviceId;
    private long setupDuration;
    private String badgeNumber;

    public HSCEnum getHscChannel() {
        return this.hscChannel;
    }

    public void setHscChannel(HSCEnum hscChannel) {
        this.hscChannel = hscChannel;
    }

    public int getStopId() {
        return this.stopId;
    }

    public void setStopId(int stopId) {
        this.stopId = stopId;
    }

    public Date getJobStartDate() {
        return this.jobStartDate;
    }

    public void setJobStartDate(Date jobStartDate){
        this.jobStartDate = jobStartDate;
    }

    public long getTotalStopDuration() {
        return this.totalStopDuration;
    }

    public void setTotalStopDuration(long totalStopDuration) {
        this.totalStopDuration = totalStopDuration;
    }

    public int getJobOrderOperationId() {
        return this.jobOrderOperationId;
    }

    public void setJobOrderOperationId(int jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public long getRemainingCycleDuration() {
        return this.remainingCycleDuration;
    }

    public void setRemainingCycleDuration(long remainingCycleDuration) {
        this.remainingCycleDuration = remainingCycleDuration;
    }

    public long getRemainingDuration() {
        return this.remainingDuration;
    }

    public void setRemainingDuration(long remainingDuration) {
        this.remainingDuration = remainingDuration;
    }

    /**
     * Reading can write here. If the field was set to null, the getter stores PRODUCTION before
     * returning it, so callers never receive null and later reads see PRODUCTION too.
     */
    public EmployeeGenericGroupTypeEnum getGenericGroupType() {
        if (this.genericGroupType == null)
            this.genericGroupType = EmployeeGenericGroupTypeEnum.PRODUCTION;
        return this.genericGroupType;
    }

    public void setGenericGroupType(EmployeeGenericGroupTypeEnum genericGroupType) {
        this.genericGroupType = genericGroupType;
    }

    public int getEmployeeId() {
        return this.employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean isLoginWithRfid() {
        return this.loginWithRfid;
    }

    public void setLoginWithRfid(boolean loginWithRfid) {
        this.loginWithRfid = loginWithRfid;
    }

    public String getRfid() {
        return this.rfid;
    }

    public void setRfid(String rfid) {
        this.rfid = rfid;
    }

    public int getShiftId() {
        return this.shiftId;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }

    public void setLoginDate(Date loginDate) {
        this.loginDate = loginDate;
    }

    public Date getLoginDate() {
        return this.loginDate;
    }

    public double getGoodQuantity() {
        return this.goodQuantity;
    }

    /**
     * Clamps at zero: an input of -3.0 or 0.0 is stored as 0.0, and 4.5 is stored as 4.5. The
     * scrap and rework setters below keep negative values as given.
     */
    public void setGoodQuantity(double goodQuantity) {
        if (goodQuantity <= 0.0D)
            goodQuantity = 0.0D;
        this.goodQuantity = goodQuantity;
    }

    public double getScrapQuantity() {
        return this.scrapQuantity;
    }

    public void setScrapQuantity(double scrapQuantity) {
        this.scrapQuantity = scrapQuantity;
    }

    public double getReworkQuantity() {
        return this.reworkQuantity;
    }

    public void setReworkQuantity(double reworkQuantity) {
        this.reworkQuantity = reworkQuantity;
    }

    public double getOnSchedule() {
        return this.onSchedule;
    }

    public void setOnSchedule(double onSchedule) {
        this.onSchedule = onSchedule;
    }

    public WorkStationStateEnum getJobOrderState() {
        return this.jobOrderState;
    }

    public void setJobOrderState(WorkStationStateEnum jobOrderState) {
        this.jobOrderState = jobOrderState;
    }

    public void setStopReason(String stopReason) {
        this.stopReason = stopReason;
    }

    public String getStopReason() {
        return this.stopReason;
    }

    public void setStopCauseId(int stopCauseId) {
        this.stopCauseId = stopCauseId;
    }

    public int getStopCauseId() {
        return this.stopCauseId;
    }

    public void setPlannedStop(boolean plannedStop) {
        this.plannedStop = plannedStop;
    }

    public boolean isPlannedStop() {
        return this.plannedStop;
    }

    public long getWorkDuration() {
        return this.workDuration;
    }

    public long getPlannedDuration() {
        return this.plannedDuration;
    }

    public void setPlannedDuration(long plannedDuration) {
        this.plannedDuration = plannedDuration;
    }

    /**
     * The parameter name differs from the field, but the value goes into workDuration and is what
     * getWorkDuration returns.
     */
    public void setWorkDuration(long employeeDuration) {
        this.workDuration = employeeDuration;
    }

    public long getEmployeeTotalWorkingDuration() {
        return this.employeeTotalWorkingDuration;
    }

    public void setEmployeeTotalWorkingDuration(long employeeTotalWorkingDuration) {
        this.employeeTotalWorkingDuration = employeeTotalWorkingDuration;
    }

    /**
     * Negative counts are clamped, so setCycleQuantity(-2) leaves cycleQuantity at 0.
     */
    public void setCycleQuantity(int cycleQuantity) {
        if (cycleQuantity <= 0)
            cycleQuantity = 0;
        this.cycleQuantity = cycleQuantity;
    }

    public int getCycleQuantity() {
        return this.cycleQuantity;
    }

    /**
     * Resets per-job counters, stop data, durations, job start date, job operation and workstation
     * to their starting values. It goes through the setters, so any clamping they do still
     * applies. Login and identity fields, group type, machine state, HSC channel, job reference
     * id, stop start date, planned current stop duration and both master flags keep their values.
     * A new field tied to a job must be added here if it should be reset.
     */
    public void cleanQuantities() {
        setScrapQuantity(0.0D);
        setReworkQuantity(0.0D);
        setGoodQuantity(0.0D);
        // 1.0 matches the field initializer, not the zero used for the other quantities.
        setOnSchedule(1.0D);
        setWorkDuration(0L);
        setEmployeeTotalWorkingDuration(0L);
        setCycleQuantity(0);
        setSetupCycleQuantity(0);
        setTotalStopDuration(0L);
        setPlannedStopDuration(0L);
        setPlannedStop(false);
        setStopCauseId(0);
        setStopId(0);
        setStopReason(null);
        setStopDecreasePerformance(false);
        setJobStartDate(null);
        // Matches the field initializer, so after a reset this field reads the same as on a new
        // instance.
        setJobOrderState(WorkStationStateEnum.PRODUCTION);
        setJobOrderOperationId(0);
        setWorkStationId(0);
        setPlannedDuration(0L);
        setRemainingCycleDuration(0L);
        setRemainingDuration(0L);
        setSetupDuration(0L);
    }

    public int getSetupCycleQuantity() {
        return this.setupCycleQuantity;
    }

    /**
     * Clamps the same way as setCycleQuantity, so a negative setup count is stored as 0.
     */
    public void setSetupCycleQuantity(int setupCycleQuantity) {
        if (setupCycleQuantity <= 0)
            setupCycleQuantity = 0;
        this.setupCycleQuantity = setupCycleQuantity;
    }

    public long getPlannedStopDuration() {
        return this.plannedStopDuration;
    }

    public void setPlannedStopDuration(long plannedStopDuration) {
        this.plannedStopDuration = plannedStopDuration;
    }

    public void setJobReferenceId(String jobReferenceId) {
        this.jobReferenceId = jobReferenceId;
    }

    public String getJobReferenceId() {
        return this.jobReferenceId;
    }

    public boolean isStopDecreasePerformance() {
        return this.stopDecreasePerformance;
    }

    public void setStopDecreasePerformance(boolean stopDecreasePerformance) {
        this.stopDecreasePerformance = stopDecreasePerformance;
    }

    public int getWorkStationId() {
        return this.workStationId;
    }

    public void setWorkStationId(int workStationId) {
        this.workStationId = workStationId;
    }

    public Date getStopStartDate() {
        return this.stopStartDate;
    }

    public void setStopStartDate(Date stopStartDate) {
        this.stopStartDate = stopStartDate;
    }

    public Integer getPlannedCurrentStopDuration() {
        return this.plannedCurrentStopDuration;
    }

    public void setPlannedCurrentStopDuration(Integer plannedCurrentStopDuration) {
        this.plannedCurrentStopDuration = plannedCurrentStopDuration;
    }

    /**
     * As in getGenericGroupType, a null is replaced and stored, here with false, so this getter
     * never returns null.
     */
    public Boolean getPanelMaster() {
        if (this.panelMaster == null)
            this.panelMaster = false;
        return this.panelMaster;
    }

    public void setPanelMaster(Boolean panelMaster) {
        this.panelMaster = panelMaster;
    }

    /**
     * Can return null, because unlike getPanelMaster it applies no default; callers that unbox the
     * result to boolean must check for null first.
     */
    public Boolean getScrapMaster() {
        return this.scrapMaster;
    }

    public void setScrapMaster(Boolean scrapMaster) {
        this.scrapMaster = scrapMaster;
    }

    public String getEmployeeNo() {
        return this.employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public MachineStateEnum getMachineState() {
        return this.machineState;
    }

    public void setMachineState(MachineStateEnum machineState) {
        this.machineState = machineState;
    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getPanelId() {
        return this.panelId;
    }

    public void setPanelId(int panelId) {
        this.panelId = panelId;
    }

    public long getSetupDuration() {
        return this.setupDuration;
    }

    public void setSetupDuration(long setupDuration) {
        this.setupDuration = setupDuration;
    }

    public String getBadgeNumber() {
        return this.badgeNumber;
    }

    public void setBadgeNumber(String badgeNumber) {
        this.badgeNumber = badgeNumber;
    }

    @Override
    public String toString() {
        // Prints only identity, login and location fields; quantities, durations, stop data and
        // rfid do not appear in the output.
        return "PanelEmployeeDto{employeeId=" + this.employeeId + ", firstName='" + this.firstName + '\'' + ", employeeNo='" + this.employeeNo + '\'' + ", lastName='" + this.lastName + '\'' + ", loginDate=" + this.loginDate + ", jobOrderOperationId=" + this.jobOrderOperationId + ", workStationId=" + this.workStationId + ", panelId=" + this.panelId + ", deviceId=" + this.deviceId + ", badgeNumber='" + this.badgeNumber + '\'' + '}';
    }
}
