/*
 * Pairs one employee with two lists of job orders, a previous one and a current one, for a
 * difference report. Both lists are created empty on first read, so callers can add to them
 * directly.
 */
package com.bellerel.dto.employee.assingment;

import com.bellerel.dto.employee.EmployeeDto;
import com.bellerel.dto.joborder.ResponseJobOrderDto;

import java.util.ArrayList;
import java.util.List;

public class ResponseEmployeeAssingmentDiffReportDto {

	private EmployeeDto employee;

	private List<ResponseJobOrderDto> previousJobOrderList;

	private List<ResponseJobOrderDto> currentJobOrderList;

	public EmployeeDto getEmployee() {
		return employee;
	}

	public void setEmployee(EmployeeDto employee) {
		this.employee = employee;
	}

	/**
	 * Creates and stores an empty list when the field is null, so this getter never returns null,
	 * even after setPreviousJobOrderList(null). getCurrentJobOrderList works the same way.
	 */
	public List<ResponseJobOrderDto> getPreviousJobOrderList() {

		if (this.previousJobOrderList == null) {
			this.previousJobOrderList = new ArrayList<>();
		}

		return previousJobOrderList;
	}

	public void setPreviousJobOrderList(List<ResponseJobOrderDto> previousJobOrderList) {
		this.previousJobOrderList = previousJobOrderList;
	}

	public List<ResponseJobOrderDto> getCurrentJobOrderList() {

		if (this.currentJobOrderList == null) {
			this.currentJobOrderList = new ArrayList<>();
		}

		return currentJobOrderList;
	}

	public void setCurrentJobOrderList(List<ResponseJobOrderDto> currentJobOrderList) {
		this.currentJobOrderList = currentJobOrderList;
	}

	/**
	 * Reads the fields rather than the getters, so a list that was never read or set prints as
	 * null.
	 */
	@Override
	public String toString() {
		return "EmplyeeAssingmentDiffDto [employee=" + employee + ", previousJobOrderList=" + previousJobOrderList
				+ ", currentJobOrderList=" + currentJobOrderList + "]";
	}
}
