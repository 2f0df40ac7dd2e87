/*
 * Request filter for KPI queries: a plant id plus three date ranges named first, second and
 * compare, added on top of whatever FilterDto carries. Every field is optional and stays null
 * until set. Nothing here checks that a start precedes its end or that both ends of a range are
 * present. The setters store each Date reference as passed, so a caller who later mutates that
 * Date also changes the filter.
 */
package com.bellerel.kpi;

import com.bellerel.dto.FilterDto;

import java.util.Date;

public class RequestKPIFilterDto extends FilterDto {

	/**
	 * Boxed, so an unset plant reads as null rather than 0.
	 */
	private Integer plantId;
	
	/**
	 * Each range is a start/end pair. The first and second ranges match ResponseKPIDto, while the
	 * compare range has no counterpart there.
	 */
	private Date firstStartRangeDate;
	
	private Date firstEndRangeDate;
	
	private Date secondStartRangeDate;
	
	private Date secondEndRangeDate;
	
	private Date compareStartRangeDate;
	
	private Date compareEndRangeDate;

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Date getFirstStartRangeDate() {
		return firstStartRangeDate;
	}

	public void setFirstStartRangeDate(Date firstStartRangeDate) {
		this.firstStartRangeDate = firstStartRangeDate;
	}

	public Date getFirstEndRangeDate() {
		return firstEndRangeDate;
	}

	public void setFirstEndRangeDate(Date firstEndRangeDate) {
		this.firstEndRangeDate = firstEndRangeDate;
	}

	public Date getSecondStartRangeDate() {
		return secondStartRangeDate;
	}

	public void setSecondStartRangeDate(Date secondStartRangeDate) {
		this.secondStartRangeDate = secondStartRangeDate;
	}

	public Date getSecondEndRangeDate() {
		return secondEndRangeDate;
	}

	public void setSecondEndRangeDate(Date secondEndRangeDate) {
		this.secondEndRangeDate = secondEndRangeDate;
	}

	public Date getCompareStartRangeDate() {
		return compareStartRangeDate;
	}

	public void setCompareStartRangeDate(Date compareStartRangeDate) {
		this.compareStartRangeDate = compareStartRangeDate;
	}

	public Date getCompareEndRangeDate() {
		return compareEndRangeDate;
	}

	public void setCompareEndRangeDate(Date compareEndRangeDate) {
		this.compareEndRangeDate = compareEndRangeDate;
	}

	/**
	 * Prints only the fields declared in this class, not the state inherited from FilterDto. Dates
	 * appear through Date.toString in the JVM's default time zone.
	 */
	@Override
	public String toString() {
		return "RequestKPIFilterDto [plantId=" + plantId + ", firstStartRangeDate=" + firstStartRangeDate
				+ ", firstEndRangeDate=" + firstEndRangeDate + ", secondStartRangeDate=" + secondStartRangeDate
				+ ", secondEndRangeDate=" + secondEndRangeDate + ", compareStartRangeDate=" + compareStartRangeDate
				+ ", compareEndRangeDate=" + compareEndRangeDate + "]";
	}
	
}
