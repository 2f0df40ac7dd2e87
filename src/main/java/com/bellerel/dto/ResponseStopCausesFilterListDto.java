/*
 * Carries one stop cause for a filtered list response: identifiers and names, status and type,
 * cost and currency, timing, shift, plant, work centers and workstations, plus a set of Boolean
 * behaviour flags. The class extends FilterDto. Six getters (autoActive, jobStop,
 * skipModification, costRate, breakdown, sendNotification) replace a null field with a fixed
 * default on their first read and store that default, so the object's state depends on which
 * getters have run. toString reads the fields directly, so it prints null for those six fields
 * until their getters have been called.
 */
package com.bellerel.dto;

import com.bellerel.dto.plant.PlantDto;
import com.bellerel.dto.workstation.WorkStationDto;
import com.bellerel.enums.StopCauseStatusEnum;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

public class ResponseStopCausesFilterListDto extends FilterDto {
	/**
	 * Primitive int, like stopCauseTypeId, so an unset id reads as 0 rather than null.
	 */
	private int stopCauseId;
	private String stopCauseNo;
	private String stopCauseTypeName;
	private String stopCauseName;
	private Boolean skipModification;
	/**
	 * Typed as the status enum rather than a string, so toString prints whatever that enum
	 * constant's own toString returns.
	 */
	private StopCauseStatusEnum stopCauseStatus;
	private String maintenanceOrgCode;
	private String description;
	private Integer visualOrder;
	private Boolean setup;
	private Integer duration;
	private Boolean breakdown;
	private Boolean sendNotification;
	private Boolean planned;
	private String color;
	private String currency;
	private String secondCauseName;
	private Double costRate;
	private String employeeFirstName;
	private String employeeLastName;
	/**
	 * The type object, stopCauseTypeName and stopCauseTypeId are three separate fields; nothing in
	 * this class keeps them in agreement, so changing one does not update the others.
	 */
	private StopCauseTypeDto stopCauseTye;
	/**
	 * workCenterList and the single workCenter field hold the same element type but are set
	 * independently, and neither one is derived from the other.
	 */
	private List<ResponseWorkCenterDetailDto> workCenterList;
	private List<WorkStationDto> workStationList;
	/**
	 * With Jackson this pattern writes the Date as a string holding only hours and minutes in
	 * 24-hour form, so a time of 14:05 on any day is written as "14:05" and its date part is
	 * dropped from that output.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "HH:mm")
	private Date startTime;
	private Integer numberOfOccurancePerShift;
	private ResponseShiftDto shift;
	private PlantDto plant;
	/**
	 * These flags and the OEE flags below have no default, so each may be null and throws
	 * NullPointerException if unboxed into a boolean while unset.
	 */
	private Boolean decreaseJobPerformance;
	private Boolean decreaseEmployeePerformance;
	private Boolean autoActive;
	private Boolean jobStop;
	private Boolean affectOeeAvilability;
	private Boolean affectOeePerformance;
	private int stopCauseTypeId;
	private Boolean stopMaster;
	private ResponseWorkCenterDetailDto workCenter;
	private Boolean interruptOpenStopCause;
	private Boolean uninterruptibleStopCause;
	private Boolean andon;

	/**
	 * Nullable Long; it has no default and does not appear in the toString output.
	 */
	private Long downtimeThreshold;

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getStopCauseNo() {
		return stopCauseNo;
	}

	public void setStopCauseNo(String stopCauseNo) {
		this.stopCauseNo = stopCauseNo;
	}

	public String getStopCauseTypeName() {
		return stopCauseTypeName;
	}

	public void setStopCauseTypeName(String stopCauseTypeName) {
		this.stopCauseTypeName = stopCauseTypeName;
	}

	public String getStopCauseName() {
		return stopCauseName;
	}

	public void setStopCauseName(String stopCauseName) {
		this.stopCauseName = stopCauseName;
	}

	public StopCauseStatusEnum getStopCauseStatus() {
		return stopCauseStatus;
	}

	public void setStopCauseStatus(StopCauseStatusEnum stopCauseStatus) {
		this.stopCauseStatus = stopCauseStatus;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getStopCauseId() {
		return stopCauseId;
	}

	public void setStopCauseId(int stopCauseId) {
		this.stopCauseId = stopCauseId;
	}

	public Integer getDuration() {
		return duration;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public Boolean getPlanned() {
		return planned;
	}

	public void setPlanned(Boolean planned) {
		this.planned = planned;
	}

	public String getEmployeeFirstName() {
		return employeeFirstName;
	}

	public void setEmployeeFirstName(String employeeFirstName) {
		this.employeeFirstName = employeeFirstName;
	}

	public String getEmployeeLastName() {
		return employeeLastName;
	}

	public void setEmployeeLastName(String employeeLastName) {
		this.employeeLastName = employeeLastName;
	}

	public StopCauseTypeDto getStopCauseTye() {
		return stopCauseTye;
	}

	public void setStopCauseTye(StopCauseTypeDto stopCauseTye) {
		this.stopCauseTye = stopCauseTye;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Integer getNumberOfOccurancePerShift() {
		return numberOfOccurancePerShift;
	}

	public void setNumberOfOccurancePerShift(Integer numberOfOccurancePerShift) {
		this.numberOfOccurancePerShift = numberOfOccurancePerShift;
	}

	public ResponseShiftDto getShift() {
		return shift;
	}

	public void setShift(ResponseShiftDto shift) {
		this.shift = shift;
	}

	public PlantDto getPlant() {
		return plant;
	}

	public void setPlant(PlantDto plant) {
		this.plant = plant;
	}

	public Boolean getDecreaseJobPerformance() {
		return decreaseJobPerformance;
	}

	public void setDecreaseJobPerformance(Boolean decreaseJobPerformance) {
		this.decreaseJobPerformance = decreaseJobPerformance;
	}

	public Boolean getDecreaseEmployeePerformance() {
		return decreaseEmployeePerformance;
	}

	public void setDecreaseEmployeePerformance(Boolean decreaseEmployeePerformance) {
		this.decreaseEmployeePerformance = decreaseEmployeePerformance;
	}

	/**
	 * Lazy default: a null field is set to false on this read and then returned, so the getter
	 * never returns null.
	 */
	public Boolean getAutoActive() {
		if (autoActive == null) {
			autoActive = false;
		}
		return autoActive;
	}

	public void setAutoActive(Boolean autoActive) {
		this.autoActive = autoActive;
	}

	public List<ResponseWorkCenterDetailDto> getWorkCenterList() {
		return workCenterList;
	}

	public void setWorkCenterList(List<ResponseWorkCenterDetailDto> workCenterList) {
		this.workCenterList = workCenterList;
	}

	public void setJobStop(Boolean jobStop) {
		this.jobStop = jobStop;
	}

	/**
	 * The only lazy default here that is true. On a new object this getter returns true; before
	 * that first call toString prints jobStop=null, and after it toString prints jobStop=true.
	 */
	public Boolean getJobStop() {
		if (jobStop == null) {
			jobStop = true;
		}
		return jobStop;
	}

	/**
	 * Lazily defaults to false in the same way; skipModification is also left out of toString, so
	 * it never appears in that output.
	 */
	public Boolean getSkipModification() {
		if (skipModification == null) {
			skipModification = false;
		}
		return skipModification;
	}

	public void setSkipModification(Boolean skipModification) {
		this.skipModification = skipModification;
	}

	public Boolean getAffectOeeAvilability() {
		return affectOeeAvilability;
	}

	public void setAffectOeeAvilability(Boolean affectOeeAvilability) {
		this.affectOeeAvilability = affectOeeAvilability;
	}

	public Boolean getAffectOeePerformance() {
		return affectOeePerformance;
	}

	public void setAffectOeePerformance(Boolean affectOeePerformance) {
		this.affectOeePerformance = affectOeePerformance;
	}

	public void setStopCauseTypeId(int stopCauseTypeId) {
		this.stopCauseTypeId = stopCauseTypeId;
	}

	/**
	 * Returns a primitive, so 0 when no type id has been set.
	 */
	public int getStopCauseTypeId() {
		return stopCauseTypeId;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * Lazy default of 0.0: after setCostRate(null) the next read stores 0.0 and returns it, so
	 * arithmetic on the result never unboxes a null.
	 */
	public Double getCostRate() {
		if (costRate == null) {
			costRate = 0.0;
		}
		return costRate;
	}

	public void setCostRate(Double costRate) {
		this.costRate = costRate;
	}

	public ResponseWorkCenterDetailDto getWorkCenter() {
		return workCenter;
	}

	public void setWorkCenter(ResponseWorkCenterDetailDto workCenter) {
		this.workCenter = workCenter;
	}

	public Boolean getStopMaster() {
		return stopMaster;
	}

	public void setStopMaster(Boolean stopMaster) {
		this.stopMaster = stopMaster;
	}

	public String getMaintenanceOrgCode() {
		return maintenanceOrgCode;
	}

	public void setMaintenanceOrgCode(String maintenanceOrgCode) {
		this.maintenanceOrgCode = maintenanceOrgCode;
	}

	/**
	 * breakdown and sendNotification both default lazily to false and store that value on the
	 * first null read.
	 */
	public Boolean getBreakdown() {
		if(breakdown == null) {
			breakdown = false;
		}
		return breakdown;
	}

	public void setBreakdown(Boolean breakdown) {
		this.breakdown = breakdown;
	}

	public Boolean getSendNotification() {
		if(sendNotification == null) {
			sendNotification = false;
		}
		return sendNotification;
	}

	public void setSendNotification(Boolean sendNotification) {
		this.sendNotification = sendNotification;
	}

	public String getSecondCauseName() {
		return secondCauseName;
	}

	public void setSecondCauseName(String secondCauseName) {
		this.secondCauseName = secondCauseName;
	}

	public Boolean getUninterruptibleStopCause() {
		return uninterruptibleStopCause;
	}

	public void setUninterruptibleStopCause(Boolean uninterruptibleStopCause) {
		this.uninterruptibleStopCause = uninterruptibleStopCause;
	}

	public Boolean getInterruptOpenStopCause() {
		return interruptOpenStopCause;
	}

	public void setInterruptOpenStopCause(Boolean interruptOpenStopCause) {
		this.interruptOpenStopCause = interruptOpenStopCause;
	}

	public List<WorkStationDto> getWorkStationList() {
		return workStationList;
	}

	public void setWorkStationList(List<WorkStationDto> workStationList) {
		this.workStationList = workStationList;
	}

	/**
	 * No default is applied here, so this may return null; andon is also left out of toString.
	 */
	public Boolean getAndon() {
		return andon;
	}

	public void setAndon(Boolean andon) {
		this.andon = andon;
	}

	public Integer getVisualOrder() {
		return visualOrder;
	}

	public void setVisualOrder(Integer visualOrder) {
		this.visualOrder = visualOrder;
	}

	public Boolean getSetup() {
		return setup;
	}

	public void setSetup(Boolean setup) {
		this.setup = setup;
	}

	public Long getDowntimeThreshold() {
		return downtimeThreshold;
	}

	public void setDowntimeThreshold(Long downtimeThreshold) {
		this.downtimeThreshold = downtimeThreshold;
	}

	@Override
	public String toString() {
		// Builds the text by string concatenation. String fields appear inside single quotes, so a
		// null name prints as 'null', while other fields print bare. Nested DTOs and lists
		// contribute their own toString output, and startTime prints through Date.toString rather
		// than the HH:mm pattern. skipModification, visualOrder, setup, workStationList, andon and
		// downtimeThreshold are left out, and uninterruptibleStopCause is printed under the label
		// uninterruptedStopCause.
		return "ResponseStopCausesFilterListDto{" +
				"stopCauseId=" + stopCauseId +
				", stopCauseNo='" + stopCauseNo + '\'' +
				", stopCauseTypeName='" + stopCauseTypeName + '\'' +
				", stopCauseName='" + stopCauseName + '\'' +
				", stopCauseStatus=" + stopCauseStatus +
				", maintenanceOrgCode='" + maintenanceOrgCode + '\'' +
				", description='" + description + '\'' +
				", duration=" + duration +
				", breakdown=" + breakdown +
				", sendNotification=" + sendNotification +
				", planned=" + planned +
				", color='" + color + '\'' +
				", currency='" + currency + '\'' +
				", secondCauseName='" + secondCauseName + '\'' +
				", costRate=" + costRate +
				", employeeFirstName='" + employeeFirstName + '\'' +
				", employeeLastName='" + employeeLastName + '\'' +
				", stopCauseTye=" + stopCauseTye +
				", workCenterList=" + workCenterList +
				", startTime=" + startTime +
				", numberOfOccurancePerShift=" + numberOfOccurancePerShift +
				", shift=" + shift +
				", plant=" + plant +
				", decreaseJobPerformance=" + decreaseJobPerformance +
				", decreaseEmployeePerformance=" + decreaseEmployeePerformance +
				", autoActive=" + autoActive +
				", jobStop=" + jobStop +
				", affectOeeAvilability=" + affectOeeAvilability +
				", affectOeePerformance=" + affectOeePerformance +
				", stopCauseTypeId=" + stopCauseTypeId +
				", stopMaster=" + stopMaster +
				", workCenter=" + workCenter +
				", interruptOpenStopCause=" + interruptOpenStopCause +
				", uninterruptedStopCause=" + uninterruptibleStopCause +
				'}';
	}
}
