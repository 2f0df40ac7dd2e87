/*
 * Collects per-employee process report figures. Durations are stored as long, while stop time, a
 * success percentage and good, scrap and rework quantities are stored as double, plus three detail
 * lists of job order reports, workstation logins and stop reasons. The bean does no arithmetic:
 * every getter returns its field as stored and every setter overwrites it. Whatever fills it must
 * therefore keep related figures, such as actual work and actual work with setup, consistent with
 * each other. The three lists start empty on each new instance.
 */
package com.bellerel.dto.employee.reporting;

import com.bellerel.dto.ResponseEmployeeStopItemDto;
import com.bellerel.dto.ResponseJobOrderReportDto;
import com.bellerel.dto.workstationoperator.ResponseWorkstationOperatorDto;

import java.util.ArrayList;
import java.util.List;

public class EmployeeProcessReportDto {

	private Integer employeeId;

	private String employeeNo;

	private String employeeFullName;

	/**
	 * The duration and time fields are primitives, so an unset value reads as 0 rather than null.
	 * The class records no unit for them.
	 */
	private long plannedDuration;

	private long actualWork;

	private long actualSetupTime;
	
	private long actualWorkWithSetup;

	private long jobWaitingTime;
	
	/**
	 * Unlike the long duration fields above, stop time is a double and can hold fractional values.
	 */
	private double totalStopTime;
	
	private double workingTimeSuccessPercentage;
	
	private double goodQuantity;
	
	private double scrapQuantity;
	
	private double reworkQuantity;
	
	/**
	 * Each list starts as an empty ArrayList, so a fresh instance never returns null from these
	 * getters. A caller can add items to the returned list directly.
	 */
	private List<ResponseJobOrderReportDto> jobOrderReportList = new ArrayList<ResponseJobOrderReportDto>();

	private List<ResponseWorkstationOperatorDto> employeeLoginList = new ArrayList<ResponseWorkstationOperatorDto>();
	
	private List<ResponseEmployeeStopItemDto> employeeStopReasonList = new ArrayList<ResponseEmployeeStopItemDto>();

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getEmployeeFullName() {
		return employeeFullName;
	}

	public void setEmployeeFullName(String employeeFullName) {
		this.employeeFullName = employeeFullName;
	}

	public long getPlannedDuration() {
		return plannedDuration;
	}

	public void setPlannedDuration(long plannedDuration) {
		this.plannedDuration = plannedDuration;
	}

	public long getActualWork() {
		return actualWork;
	}

	public void setActualWork(long actualWork) {
		this.actualWork = actualWork;
	}

	public long getActualSetupTime() {
		return actualSetupTime;
	}

	public void setActualSetupTime(long actualSetupTime) {
		this.actualSetupTime = actualSetupTime;
	}

	public long getActualWorkWithSetup() {
		return actualWorkWithSetup;
	}

	public void setActualWorkWithSetup(long actualWorkWithSetup) {
		this.actualWorkWithSetup = actualWorkWithSetup;
	}

	public long getJobWaitingTime() {
		return jobWaitingTime;
	}

	public void setJobWaitingTime(long jobWaitingTime) {
		this.jobWaitingTime = jobWaitingTime;
	}

	public double getTotalStopTime() {
		return totalStopTime;
	}

	public void setTotalStopTime(double totalStopTime) {
		this.totalStopTime = totalStopTime;
	}

	public double getWorkingTimeSuccessPercentage() {
		return workingTimeSuccessPercentage;
	}

	public void setWorkingTimeSuccessPercentage(double workingTimeSuccessPercentage) {
		this.workingTimeSuccessPercentage = workingTimeSuccessPercentage;
	}

	public List<ResponseJobOrderReportDto> getJobOrderReportList() {
		return jobOrderReportList;
	}

	/**
	 * Stores the given reference as is, so passing null makes getJobOrderReportList return null.
	 * Nothing restores an empty list on the next read. The other two list setters behave the same
	 * way.
	 */
	public void setJobOrderReportList(List<ResponseJobOrderReportDto> jobOrderReportList) {
		this.jobOrderReportList = jobOrderReportList;
	}

	public List<ResponseWorkstationOperatorDto> getEmployeeLoginList() {
		return employeeLoginList;
	}

	public void setEmployeeLoginList(List<ResponseWorkstationOperatorDto> employeeLoginList) {
		this.employeeLoginList = employeeLoginList;
	}

	public List<ResponseEmployeeStopItemDto> getEmployeeStopReasonList() {
		return employeeStopReasonList;
	}

	public void setEmployeeStopReasonList(List<ResponseEmployeeStopItemDto> employeeStopReasonList) {
		this.employeeStopReasonList = employeeStopReasonList;
	}
	
	public double getGoodQuantity() {
		return goodQuantity;
	}

	public void setGoodQuantity(double goodQuantity) {
		this.goodQuantity = goodQuantity;
	}

	public double getScrapQuantity() {
		return scrapQuantity;
	}

	public void setScrapQuantity(double scrapQuantity) {
		this.scrapQuantity = scrapQuantity;
	}

	public double getReworkQuantity() {
		return reworkQuantity;
	}

	public void setReworkQuantity(double reworkQuantity) {
		this.reworkQuantity = reworkQuantity;
	}

	/**
	 * Reports only the id, the full name and the five long time fields. Employee number, stop
	 * time, percentage, quantities and the three lists are left out.
	 */
	@Override
	public String toString() {
		return "EmployeeProcessReportDto{" + "employeeId=" + employeeId + ", employeeFullName='" + employeeFullName
				+ '\'' + ", plannedDuration=" + plannedDuration + ", actualWork=" + actualWork + ", actualSetupTime="
				+ actualSetupTime + ", actualWorkWithSetup=" + actualWorkWithSetup + ", jobWaitingTime="
				+ jobWaitingTime + '}';
	}
}
