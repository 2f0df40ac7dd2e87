/*
 * Holds one row of workstation production figures: counts, OEE and time totals for a single
 * dimension value, plus an optional list of child rows of the same type, so rows can form a tree.
 * Only the OEE getter transforms its value; the rest return what was set.
 */
package com.bellerel.dto;

import com.bellerel.core.DassCommonUtils;

import java.util.List;

public class ResponseWorkstationDashboardProductionAnalysisDto {

	/**
	 * Fields have package access, so code in this package can read oee directly and skip the null
	 * handling in getOee.
	 */
	String dimension;
	Double totalCount;
	Double scrapCount;
	Double oee;
	Integer oeeLostTime;
	Integer productionTime;
	Integer runTime;

	/**
	 * Each child row can hold its own innerList, so one instance can be the root of a nested
	 * breakdown.
	 */
	List<ResponseWorkstationDashboardProductionAnalysisDto> innerList;

	public String getDimension() {
		return dimension;
	}

	public void setDimension(String dimension) {
		this.dimension = dimension;
	}

	public Double getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Double totalCount) {
		this.totalCount = totalCount;
	}

	public Double getScrapCount() {
		return scrapCount;
	}

	public void setScrapCount(Double scrapCount) {
		this.scrapCount = scrapCount;
	}

	public Double getOee() {
		// A null oee reads as 0.0. Otherwise the value is passed to DassCommonUtils.floor2Scale
		// with 2 as the second argument.
		if (oee != null)
			return DassCommonUtils.floor2Scale(oee.doubleValue(), 2);
		return 0.0;
	}

	public void setOee(Double oee) {
		this.oee = oee;
	}

	public Integer getOeeLostTime() {
		return oeeLostTime;
	}

	public void setOeeLostTime(Integer oeeLostTime) {
		this.oeeLostTime = oeeLostTime;
	}

	public Integer getProductionTime() {
		return productionTime;
	}

	public void setProductionTime(Integer productionTime) {
		this.productionTime = productionTime;
	}

	public Integer getRunTime() {
		return runTime;
	}

	public void setRunTime(Integer runTime) {
		this.runTime = runTime;
	}

	public List<ResponseWorkstationDashboardProductionAnalysisDto> getInnerList() {
		return innerList;
	}

	public void setInnerList(List<ResponseWorkstationDashboardProductionAnalysisDto> innerList) {
		this.innerList = innerList;
	}

	@Override
	public String toString() {
		// Prints the raw oee field, so it can show null or the unscaled value where getOee returns
		// something else. It recurses through innerList, so the text grows with the depth and size
		// of the tree.
		return "ResponseWorkstationDashboardProductionAnalysisDto [dimension=" + dimension + ", totalCount="
				+ totalCount + ", scrapCount=" + scrapCount + ", oee=" + oee + ", oeeLostTime=" + oeeLostTime
				+ ", productionTime=" + productionTime + ", runTime=" + runTime + ", innerList=" + innerList + "]";
	}

}
