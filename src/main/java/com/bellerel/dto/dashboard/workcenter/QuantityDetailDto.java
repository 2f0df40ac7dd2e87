/*
 * Carries quantity figures for one workstation over a date window: its id and name, the window's
 * start and finish, and good, scrap, rework and total counts. Every field is a plain mutable value
 * set and read through paired accessors, with no checks or derived values, and toString renders
 * all eight fields for logging.
 */
package com.bellerel.dto.dashboard.workcenter;

import java.util.Date;

public class QuantityDetailDto {
	
	private int workstationId;

	private String workstationName;
	
	/**
	 * The getter and setter pass this Date reference straight through, so a caller that mutates
	 * the returned Date also changes this object's range; the same holds for rangeFinishDate.
	 */
	private Date rangeStartDate;

	private Date rangeFinishDate;
	
	private double goodQuantity;
	
	private double scrapQuantity;
	
	private double reworkQuantity;
	
	/**
	 * Stored independently of good, scrap and rework: nothing here sums them, so the total stays
	 * whatever the last setTotalQuantity call wrote, even if the parts change.
	 */
	private double totalQuantity;

	public int getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(int workstationId) {
		this.workstationId = workstationId;
	}

	public String getWorkstationName() {
		return workstationName;
	}

	public void setWorkstationName(String workstationName) {
		this.workstationName = workstationName;
	}

	public Date getRangeStartDate() {
		return rangeStartDate;
	}

	public void setRangeStartDate(Date rangeStartDate) {
		this.rangeStartDate = rangeStartDate;
	}

	public Date getRangeFinishDate() {
		return rangeFinishDate;
	}

	public void setRangeFinishDate(Date rangeFinishDate) {
		this.rangeFinishDate = rangeFinishDate;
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

	public double getTotalQuantity() {
		return totalQuantity;
	}

	public void setTotalQuantity(double totalQuantity) {
		this.totalQuantity = totalQuantity;
	}

	@Override
	public String toString() {
		return "QuantityDetailDto [workstationId=" + workstationId + ", workstationName=" + workstationName
				+ ", rangeStartDate=" + rangeStartDate + ", rangeFinishDate=" + rangeFinishDate + ", goodQuantity="
				+ goodQuantity + ", scrapQuantity=" + scrapQuantity + ", reworkQuantity=" + reworkQuantity
				+ ", totalQuantity=" + totalQuantity + "]";
	}
	
}
