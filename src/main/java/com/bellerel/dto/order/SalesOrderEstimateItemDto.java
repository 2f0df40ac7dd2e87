/*
 * Holds the estimate for one window date as two count-and-percentage pairs, one labelled by
 * average and one by max point, plus a raw material list. All accessors are plain pass-throughs
 * with no computation of their own.
 */
package com.bellerel.dto.order;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SalesOrderEstimateItemDto implements Serializable {

	private Date windowDate;
	/**
	 * These four values are primitive doubles that start at 0.0, so an item whose values were
	 * never set reads the same as one whose peak count or percentage is really zero.
	 */
	private double peakCountWithAvg;
	private double percentageWithAvg;

	private double peakCountWithMaxPoint;
	private double percentageWithMaxPoint;

	/**
	 * Null until set; the getter returns the caller's list instance, not a copy.
	 */
	private List<SalesOrderEstimateRawMaterialDto> rawMaterialList;

	public Date getWindowDate() {
		return windowDate;
	}

	public void setWindowDate(Date windowDate) {
		this.windowDate = windowDate;
	}

	public double getPeakCountWithAvg() {
		return peakCountWithAvg;
	}

	public void setPeakCountWithAvg(double peakCountWithAvg) {
		this.peakCountWithAvg = peakCountWithAvg;
	}

	public double getPercentageWithAvg() {
		return percentageWithAvg;
	}

	public void setPercentageWithAvg(double percentageWithAvg) {
		this.percentageWithAvg = percentageWithAvg;
	}

	public double getPeakCountWithMaxPoint() {
		return peakCountWithMaxPoint;
	}

	public void setPeakCountWithMaxPoint(double peakCountWithMaxPoint) {
		this.peakCountWithMaxPoint = peakCountWithMaxPoint;
	}

	public double getPercentageWithMaxPoint() {
		return percentageWithMaxPoint;
	}

	public void setPercentageWithMaxPoint(double percentageWithMaxPoint) {
		this.percentageWithMaxPoint = percentageWithMaxPoint;
	}

	public List<SalesOrderEstimateRawMaterialDto> getRawMaterialList() {
		return rawMaterialList;
	}

	public void setRawMaterialList(List<SalesOrderEstimateRawMaterialDto> rawMaterialList) {
		this.rawMaterialList = rawMaterialList;
	}

}
