/*
 * Collects the maintenance monitoring figures returned as one response: six counts for
 * notifications, inspections and maintenance orders in their states, plus a list of detail items.
 * The counts are primitive ints, so any count never set reads 0. The list stays null until
 * setItemList is called.
 */
package com.bellerel.dto.dashboard.maintenance;

import java.util.List;

public class ResponseMaintenanceMonitoringDto {
	/**
	 * Each count is set on its own; nothing here sums them or ties them to the size of itemList,
	 * so they match the list only if the caller makes them match.
	 */
	private int activeNotificationCount;
	private int inProcessNotificationCount;
	private int pendingInspectionCount;
	private int activeMaintenanceOrderCount;
	private int inProcessMaintenanceOrderCount;
	private int outstandingMaintenanceOrderCount;
	/**
	 * MaintenanceMonitoringItemDto is used without an import, so it lives in this same package.
	 * The list is stored and returned by reference, not copied.
	 */
	private List<MaintenanceMonitoringItemDto> itemList;

	public int getActiveNotificationCount() {
		return activeNotificationCount;
	}

	public void setActiveNotificationCount(int activeNotificationCount) {
		this.activeNotificationCount = activeNotificationCount;
	}

	public int getInProcessNotificationCount() {
		return inProcessNotificationCount;
	}

	public void setInProcessNotificationCount(int inProcessNotificationCount) {
		this.inProcessNotificationCount = inProcessNotificationCount;
	}

	public int getPendingInspectionCount() {
		return pendingInspectionCount;
	}

	public void setPendingInspectionCount(int pendingInspectionCount) {
		this.pendingInspectionCount = pendingInspectionCount;
	}

	public int getActiveMaintenanceOrderCount() {
		return activeMaintenanceOrderCount;
	}

	public void setActiveMaintenanceOrderCount(int activeMaintenanceOrderCount) {
		this.activeMaintenanceOrderCount = activeMaintenanceOrderCount;
	}

	public int getInProcessMaintenanceOrderCount() {
		return inProcessMaintenanceOrderCount;
	}

	public void setInProcessMaintenanceOrderCount(int inProcessMaintenanceOrderCount) {
		this.inProcessMaintenanceOrderCount = inProcessMaintenanceOrderCount;
	}

	public int getOutstandingMaintenanceOrderCount() {
		return outstandingMaintenanceOrderCount;
	}

	public void setOutstandingMaintenanceOrderCount(int outstandingMaintenanceOrderCount) {
		this.outstandingMaintenanceOrderCount = outstandingMaintenanceOrderCount;
	}

	public List<MaintenanceMonitoringItemDto> getItemList() {
		return itemList;
	}

	public void setItemList(List<MaintenanceMonitoringItemDto> itemList) {
		this.itemList = itemList;
	}

}
