/*
 * Groups maintenance order items under one month date. It can be built empty and filled through
 * setters, or built in one step through the two-argument constructor.
 */
package com.bellerel.dto.dashboard.maintenance;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class MaintenanceOrderByMonthDto implements Serializable {
	private Date monthDate;
	private List<MaintenanceOrderByActivityTypeItemDto> maintenanceOrderList;
	
	public MaintenanceOrderByMonthDto() {
	}

	/**
	 * Stores the given Date and list by reference without copying, so later changes to either by
	 * the caller show up in this object.
	 */
	public MaintenanceOrderByMonthDto(Date monthDate,
			List<MaintenanceOrderByActivityTypeItemDto> maintenanceOrderList) {
		super();
		this.monthDate = monthDate;
		this.maintenanceOrderList = maintenanceOrderList;
	}
	
	
	public Date getMonthDate() {
		return monthDate;
	}
	public void setMonthDate(Date monthDate) {
		this.monthDate = monthDate;
	}
	public List<MaintenanceOrderByActivityTypeItemDto> getMaintenanceOrderList() {
		return maintenanceOrderList;
	}
	public void setMaintenanceOrderList(List<MaintenanceOrderByActivityTypeItemDto> maintenanceOrderList) {
		this.maintenanceOrderList = maintenanceOrderList;
	}

	/**
	 * String concatenation prints a null field as "null" and renders the list through its own
	 * toString, which calls each item's toString in turn.
	 */
	@Override
	public String toString() {
		return "MaintenanceOrderByMonthDto [monthDate=" + monthDate + ", maintenanceOrderList=" + maintenanceOrderList
				+ "]";
	}
	
	
}
