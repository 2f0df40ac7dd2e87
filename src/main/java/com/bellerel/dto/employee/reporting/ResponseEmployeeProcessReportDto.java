/*
 * Groups employee process report rows into a per-row list, a weekly list and one weekly summary
 * row, each stored and returned by reference through plain accessors.
 */
package com.bellerel.dto.employee.reporting;

import java.util.List;

public class ResponseEmployeeProcessReportDto {

	private List<EmployeeProcessReportDto> employeeReportList;
	private List<EmployeeProcessReportDto> employeeReportWeeklyList;
	/**
	 * Nothing here derives this summary from the weekly list; it holds whatever the caller sets
	 * and is null until set.
	 */
	private EmployeeProcessReportDto employeeReportWeeklySum;

	public List<EmployeeProcessReportDto> getEmployeeReportList() {
		return employeeReportList;
	}

	public void setEmployeeReportList(List<EmployeeProcessReportDto> employeeReportList) {
		this.employeeReportList = employeeReportList;
	}

	public List<EmployeeProcessReportDto> getEmployeeReportWeeklyList() {
		return employeeReportWeeklyList;
	}

	public void setEmployeeReportWeeklyList(List<EmployeeProcessReportDto> employeeReportWeeklyList) {
		this.employeeReportWeeklyList = employeeReportWeeklyList;
	}

	public EmployeeProcessReportDto getEmployeeReportWeeklySum() {
		return employeeReportWeeklySum;
	}

	public void setEmployeeReportWeeklySum(EmployeeProcessReportDto employeeReportWeeklySum) {
		this.employeeReportWeeklySum = employeeReportWeeklySum;
	}
}
