/*
 * Pairs a MaintenancePriorityEnum value with an int count. Both can be set through the constructor
 * or the setters, and toString prints both.
 */
package com.bellerel.dto.dashboard.maintenance;

import com.bellerel.enums.MaintenancePriorityEnum;

import java.io.Serializable;

public class MaintenanceOrderByPriorityItemDto implements Serializable {
	private MaintenancePriorityEnum priorty;
	/**
	 * Primitive int, so an item built with the no-argument constructor has count 0 and a null
	 * priorty.
	 */
	private int count;
	
	public MaintenanceOrderByPriorityItemDto() {
	}
	
	public MaintenanceOrderByPriorityItemDto(MaintenancePriorityEnum priorty, int count) {
		super();
		this.priorty = priorty;
		this.count = count;
	}
	
	public MaintenancePriorityEnum getPriorty() {
		return priorty;
	}
	public void setPriorty(MaintenancePriorityEnum priorty) {
		this.priorty = priorty;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public String toString() {
		return "MaintenanceOrderByPriorityItemDto [priorty=" + priorty + ", count=" + count + "]";
	}
	
	
}
