/*
 * Records one stop: its cause, location, time span, cost rate, and the flags that control how it
 * counts against job and employee performance. The object is a mutable bean filled through
 * setters. Only getStopTypeGroup adds logic, by substituting a default when no group is set.
 * Identity rests solely on stopId through equals and hashCode, so collections treat two stops with
 * the same id as one stop whatever their other fields hold.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.enums.EmployeeGenericGroupTypeEnum;

import java.util.Date;

public class StopDuration {
	private int stopId;
	private int stopCauseId;
	private String stopCauseName;
	private int plantId;
	private int workstationId;
	private int jobOrderOperationId;
	/**
	 * Start and finish are stored by reference as mutable Date objects, and neither is used to
	 * derive duration.
	 */
	private Date startTime;
	private Date finishTime;
	/**
	 * This is set independently of startTime and finishTime, so changing either date leaves this
	 * value as it was.
	 */
	private long duration;
	private double costRate;
	private String currency;
	/**
	 * This field is read through getStopTypeGroup, which never returns null. toString prints the
	 * raw field instead, so the log may show null where the getter returns PRODUCTION.
	 */
	private EmployeeGenericGroupTypeEnum stopTypeGroup;
	private int jobOrderId;
	private int shiftId;
	private double currentQuantity;
	/**
	 * This has the same enum type as stopTypeGroup but is a separate field with no default, so its
	 * getter may return null.
	 */
	private EmployeeGenericGroupTypeEnum empGenericGrp;
	private boolean planned;
	/**
	 * The primitive decrease flags start false. The boxed decreaseJobPerf and decreaseEmpPerf
	 * below are separate fields, and neither reads nor updates these.
	 */
	private boolean decreaseEmpPerformance;
	private boolean decreaseJobPerformance;
	private boolean jobStop;
	private int employeeId;
	/**
	 * This is a primitive, so it is 0 when never set, which cannot be told apart from an explicit
	 * limit of 0.
	 */
	private long stopLimit;
	private boolean fromPLC;
	private String stopCauseNo;
	/**
	 * This is boxed, so null is a third state distinct from false. Unboxing a null into a boolean
	 * throws NullPointerException.
	 */
	private Boolean decreaseJobPerf;
	private Boolean decreaseEmpPerf;
	/**
	 * This is held apart from currency, so setting one leaves the other unchanged.
	 */
	private String currencyCode;
	private Integer referenceStopId;
	private boolean automaticStop;
	/**
	 * This is a boxed Integer and stays null until set.
	 */
	private Integer lastOpenStopIdBeforeThis;
	private Boolean skipModification;
	/**
	 * This is a boxed Long, so unlike the primitive stopLimit it can be null when no threshold has
	 * been set.
	 */
	private Long downtimeThreshold;
	private Boolean stopMaster;
	private Boolean interruptOpenStopCause;
	private Boolean uninterruptibleStopCause;
	private Boolean andon;

	public long getDuration() {
		return this.duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public boolean isJobStop() {
		return this.jobStop;
	}

	/**
	 * Falls back to PRODUCTION when the field is null, so callers can switch on the result without
	 * a null check.
	 */
	public EmployeeGenericGroupTypeEnum getStopTypeGroup() {
		if (this.stopTypeGroup == null) {
			return EmployeeGenericGroupTypeEnum.PRODUCTION; 
		}
		return this.stopTypeGroup;
	}

	public void setStopTypeGroup(EmployeeGenericGroupTypeEnum stopTypeGroup) {
		this.stopTypeGroup = stopTypeGroup;
	}

	public void setJobStop(boolean jobStop) {
		this.jobStop = jobStop;
	}

	public boolean isDecreaseEmpPerformance() {
		return this.decreaseEmpPerformance;
	}

	public void setDecreaseEmpPerformance(boolean decreaseEmpPerformance) {
		this.decreaseEmpPerformance = decreaseEmpPerformance;
	}

	public boolean isDecreaseJobPerformance() {
		return this.decreaseJobPerformance;
	}

	public void setDecreaseJobPerformance(boolean decreaseJobPerformance) {
		this.decreaseJobPerformance = decreaseJobPerformance;
	}

	
	public void setEmployeeId(int employeeId) {
		this.employeeId = employeeId;
	}

	public int getEmployeeId() {
		return this.employeeId;
	}

	public boolean isPlanned() {
		return this.planned;
	}

	public void setPlanned(boolean planned) {
		this.planned = planned;
	}

	public int getStopCauseId() {
		return this.stopCauseId;
	}

	public void setStopCauseId(int stopCauseId) {
		this.stopCauseId = stopCauseId;
	}

	public String getStopCauseName() {
		return this.stopCauseName;
	}

	public void setStopCauseName(String stopCauseName) {
		this.stopCauseName = stopCauseName;
	}

	public int getStopId() {
		return this.stopId;
	}

	public void setStopId(int stopId) {
		this.stopId = stopId;
	}

	public int getPlantId() {
		return this.plantId;
	}

	public void setPlantId(int plantId) {
		this.plantId = plantId;
	}

	public int getWorkstationId() {
		return this.workstationId;
	}

	public void setWorkstationId(int workstationId) {
		this.workstationId = workstationId;
	}

	public int getJobOrderOperationId() {
		return this.jobOrderOperationId;
	}

	public void setJobOrderOperationId(int jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public Date getStartTime() {
		return this.startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getFinishTime() {
		return this.finishTime;
	}

	public void setFinishTime(Date finishTime) {
		this.finishTime = finishTime;
	}

	public long getStopLimit() {
		return stopLimit;
	}

	public void setStopLimit(long stopLimit) {
		this.stopLimit = stopLimit;
	}

	public boolean isFromPLC() {
		return fromPLC;
	}

	public void setFromPLC(boolean fromPLC) {
		this.fromPLC = fromPLC;
	}

	public String getStopCauseNo() {
		return stopCauseNo;
	}

	public void setStopCauseNo(String stopCauseNo) {
		this.stopCauseNo = stopCauseNo;
	}

	public double getCostRate() {
		return costRate;
	}

	public void setCostRate(double costRate) {
		this.costRate = costRate;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public int getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(int jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public int getShiftId() {
		return shiftId;
	}

	public void setShiftId(int shiftId) {
		this.shiftId = shiftId;
	}

	public double getCurrentQuantity() {
		return currentQuantity;
	}

	public void setCurrentQuantity(double currentQuantity) {
		this.currentQuantity = currentQuantity;
	}

	public EmployeeGenericGroupTypeEnum getEmpGenericGrp() {
		return empGenericGrp;
	}

	public void setEmpGenericGrp(EmployeeGenericGroupTypeEnum empGenericGrp) {
		this.empGenericGrp = empGenericGrp;
	}

	public Boolean getDecreaseJobPerf() {
		return decreaseJobPerf;
	}

	public void setDecreaseJobPerf(Boolean decreaseJobPerf) {
		this.decreaseJobPerf = decreaseJobPerf;
	}

	public Boolean getDecreaseEmpPerf() {
		return decreaseEmpPerf;
	}

	public void setDecreaseEmpPerf(Boolean decreaseEmpPerf) {
		this.decreaseEmpPerf = decreaseEmpPerf;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public Integer getReferenceStopId() {
		return referenceStopId;
	}

	public void setReferenceStopId(Integer referenceStopId) {
		this.referenceStopId = referenceStopId;
	}
	
	public boolean isAutomaticStop() {
		return automaticStop;
	}

	public void setAutomaticStop(boolean automaticStop) {
		this.automaticStop = automaticStop;
	}

	public Integer getLastOpenStopIdBeforeThis() {
		return lastOpenStopIdBeforeThis;
	}

	public void setLastOpenStopIdBeforeThis(Integer lastOpenStopIdBeforeThis) {
		this.lastOpenStopIdBeforeThis = lastOpenStopIdBeforeThis;
	}

	/**
	 * Equality looks only at stopId and requires exactly the same class, so a subclass instance
	 * never equals a StopDuration. Two unsaved stops both left at the default stopId of 0 compare
	 * equal, so adding both to a HashSet keeps only one of them.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		StopDuration other = (StopDuration) obj;
		if (stopId != other.stopId)
			return false;
		return true;
	}

	/**
	 * This is consistent with equals, since only stopId contributes. For stopId 7 the result is 31
	 * * 1 + 7 = 38. Because stopId has a setter, changing it while the object sits in a hash-based
	 * collection leaves it filed under the old hash, and lookups for it then fail.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + stopId;
		return result;
	}

	public Boolean getSkipModification() {
		return skipModification;
	}

	public void setSkipModification(Boolean skipModification) {
		this.skipModification = skipModification;
	}

	public Long getDowntimeThreshold() {
		return downtimeThreshold;
	}

	public void setDowntimeThreshold(Long downtimeThreshold) {
		this.downtimeThreshold = downtimeThreshold;
	}

	public Boolean getStopMaster() {
		return stopMaster;
	}

	public void setStopMaster(Boolean stopMaster) {
		this.stopMaster = stopMaster;
	}

	public Boolean getInterruptOpenStopCause() {
		return interruptOpenStopCause;
	}

	public void setInterruptOpenStopCause(Boolean interruptOpenStopCause) {
		this.interruptOpenStopCause = interruptOpenStopCause;
	}

	public Boolean getUninterruptibleStopCause() {
		return uninterruptibleStopCause;
	}

	public void setUninterruptibleStopCause(Boolean uninterruptibleStopCause) {
		this.uninterruptibleStopCause = uninterruptibleStopCause;
	}

	public Boolean getAndon() {
		return andon;
	}

	public void setAndon(Boolean andon) {
		this.andon = andon;
	}

	@Override
	public String toString() {
		// Prints every field, including the raw stopTypeGroup rather than the defaulted getter
		// value, and labels the record StopDurationDto.
		return "StopDurationDto{" +
				"stopId=" + stopId +
				", stopCauseId=" + stopCauseId +
				", stopCauseName='" + stopCauseName + '\'' +
				", plantId=" + plantId +
				", workstationId=" + workstationId +
				", jobOrderOperationId=" + jobOrderOperationId +
				", startTime=" + startTime +
				", finishTime=" + finishTime +
				", duration=" + duration +
				", costRate=" + costRate +
				", currency='" + currency + '\'' +
				", stopTypeGroup=" + stopTypeGroup +
				", jobOrderId=" + jobOrderId +
				", shiftId=" + shiftId +
				", currentQuantity=" + currentQuantity +
				", empGenericGrp=" + empGenericGrp +
				", planned=" + planned +
				", decreaseEmpPerformance=" + decreaseEmpPerformance +
				", decreaseJobPerformance=" + decreaseJobPerformance +
				", jobStop=" + jobStop +
				", employeeId=" + employeeId +
				", stopLimit=" + stopLimit +
				", fromPLC=" + fromPLC +
				", stopCauseNo='" + stopCauseNo + '\'' +
				", decreaseJobPerf=" + decreaseJobPerf +
				", decreaseEmpPerf=" + decreaseEmpPerf +
				", currencyCode='" + currencyCode + '\'' +
				", referenceStopId=" + referenceStopId +
				", automaticStop=" + automaticStop +
				", lastOpenStopIdBeforeThis=" + lastOpenStopIdBeforeThis +
				", skipModification=" + skipModification +
				", downtimeThreshold=" + downtimeThreshold +
				", stopMaster=" + stopMaster +
				", interruptOpenStopCause=" + interruptOpenStopCause +
				", uninterruptibleStopCause=" + uninterruptibleStopCause +
				", andon=" + andon +
				'}';
	}
}
