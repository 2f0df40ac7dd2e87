/*
 * Records one employee login together with its schedule and event data: who logged in, with what
 * status and platform, when, and the plant, schedule, event, project and integration details.
 * getStatus fills in a default and toString prints every field; all other accessors store and
 * return values unchanged. The class is Serializable, so Java serialization writes all of its
 * fields. That includes the nested schedule and eventDefination objects, which must then be
 * serializable themselves when they are non-null.
 */
package com.bellerel.dto.login;

import com.bellerel.dto.integration.common.IntegrationEventDefinitionResponse;
import com.bellerel.dto.integration.common.IntegrationScheduleResponse;
import com.bellerel.enums.UserStatusEnum;

import java.io.Serializable;
import java.util.Date;

public class EmployeeLoginLogDto implements Serializable {

	/**
	 * Primitive int, so an unset id reads as 0 rather than null.
	 */
	private int employeeLoginLogId;
	private String employeeNo;
	private String employeeFirstName;
	private String employeeLastName;
	private Integer employeeId;
	private UserStatusEnum status;
	private String platform;
	/**
	 * Dates are stored and returned as the same mutable Date objects, with no check that startTime
	 * comes before finishTime.
	 */
	private Date loginDate;
	private String eventId;
	private Integer plantId;
	private Integer scheduleId;
	private Date startTime;
	private Date finishTime;
	private Integer day;
	private Boolean holiday;
	private Integer originalEventId;
	/**
	 * Unlike the Integer identifiers, projectId is a String, as is eventId, while originalEventId
	 * is an Integer; nothing here converts between these forms.
	 */
	private String projectId;
	private Boolean active;
	private Date createDate;
	private Date lastIntegrationDate;
	/**
	 * Primitive boolean, so it is false when never set.
	 */
	private boolean fromERP;
	private IntegrationScheduleResponse schedule;
	
	/**
	 * Declared public, so callers can read or assign it directly as well as through its getter and
	 * setter.
	 */
	public IntegrationEventDefinitionResponse eventDefination;

	public int getEmployeeLoginLogId() {
		return employeeLoginLogId;
	}

	public void setEmployeeLoginLogId(int employeeLoginLogId) {
		this.employeeLoginLogId = employeeLoginLogId;
	}
	
	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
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

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public Date getLoginDate() {
		return loginDate;
	}

	public void setLoginDate(Date loginDate) {
		this.loginDate = loginDate;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public Integer getScheduleId() {
		return scheduleId;
	}

	public void setScheduleId(Integer scheduleId) {
		this.scheduleId = scheduleId;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(Date finishTime) {
		this.finishTime = finishTime;
	}

	public Integer getDay() {
		return day;
	}

	public void setDay(Integer day) {
		this.day = day;
	}

	public Boolean getHoliday() {
		return holiday;
	}

	public void setHoliday(Boolean holiday) {
		this.holiday = holiday;
	}

	public Integer getOriginalEventId() {
		return originalEventId;
	}

	public void setOriginalEventId(Integer originalEventId) {
		this.originalEventId = originalEventId;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getLastIntegrationDate() {
		return lastIntegrationDate;
	}

	public void setLastIntegrationDate(Date lastIntegrationDate) {
		this.lastIntegrationDate = lastIntegrationDate;
	}

	public boolean isFromERP() {
		return fromERP;
	}

	public void setFromERP(boolean fromERP) {
		this.fromERP = fromERP;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}
	
	public UserStatusEnum getStatus() {
		// A null status is replaced by ACTIVE and stored, so the first read changes the object.
		// After that the field is never null unless setStatus(null) is called again.
		if(this.status == null ) {
			this.status = UserStatusEnum.ACTIVE;
		}
		return status;
	}

	public void setStatus(UserStatusEnum status) {
		this.status = status;
	}

	public IntegrationScheduleResponse getSchedule() {
		return schedule;
	}

	public void setSchedule(IntegrationScheduleResponse schedule) {
		this.schedule = schedule;
	}

	public IntegrationEventDefinitionResponse getEventDefination() {
		return eventDefination;
	}

	public void setEventDefination(IntegrationEventDefinitionResponse eventDefination) {
		this.eventDefination = eventDefination;
	}

	@Override
	public String toString() {
		// Reads the status field directly rather than through getStatus, so an instance whose
		// status was never set or read prints status=null. The nested schedule and eventDefination
		// appear through their own toString.
		return "EmployeeLoginLogDto [employeeLoginLogId=" + employeeLoginLogId + ", employeeNo=" + employeeNo
				+ ", employeeFirstName=" + employeeFirstName + ", employeeLastName=" + employeeLastName
				+ ", employeeId=" + employeeId + ", status=" + status + ", platform=" + platform + ", loginDate="
				+ loginDate + ", eventId=" + eventId + ", plantId=" + plantId + ", scheduleId=" + scheduleId
				+ ", startTime=" + startTime + ", finishTime=" + finishTime + ", day=" + day + ", holiday=" + holiday
				+ ", originalEventId=" + originalEventId + ", projectId=" + projectId + ", active=" + active
				+ ", createDate=" + createDate + ", lastIntegrationDate=" + lastIntegrationDate + ", fromERP=" + fromERP
				+ ", schedule=" + schedule + ", eventDefination=" + eventDefination + "]";
	}
	
}
