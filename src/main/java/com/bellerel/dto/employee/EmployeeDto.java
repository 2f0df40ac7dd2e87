/*
 * Plain mutable bean: four private fields, each read and written through a matching getter and
 * setter that performs no checks, so any of them may be null.
 */
package com.bellerel.dto.employee;

import com.bellerel.enums.EmployeeGenericGroupTypeEnum;

import java.io.Serializable;

/**
 * Basic employee data: id, name and the generic group (department type) the employee belongs to.
 */
public class EmployeeDto implements Serializable {

	/**
	 * Boxed Integer, so an id that was never set reads as null rather than 0.
	 */
	private Integer employeeId;
	private String firstName;
	private String lastName;
	/**
	 * Enum reference that stays null until setGroupType is called.
	 */
	private EmployeeGenericGroupTypeEnum groupType;

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public EmployeeGenericGroupTypeEnum getGroupType() {
		return groupType;
	}

	public void setGroupType(EmployeeGenericGroupTypeEnum groupType) {
		this.groupType = groupType;
	}
}
