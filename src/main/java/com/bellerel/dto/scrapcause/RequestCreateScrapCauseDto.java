/*
 * Gathers the fields of a request to create a scrap cause: its codes and names, the scrap type it
 * belongs to, a set of flags, the plant, the lists of work center and work station ids it applies
 * to, and wastage and cost figures. Apart from getTypeScrap, which fills a missing value with
 * false, and toString, every method only stores or returns a field, and none checks the values.
 * The class mixes primitive and boxed flags, so a flag that was never sent reads as false for some
 * fields and as null for others.
 */
package com.bellerel.dto.scrapcause;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RequestCreateScrapCauseDto implements Serializable {
	
	private Integer scrapCauseId;
	private String scrapTypeNo;
	private String scrapTypeName;
	/**
	 * scrap, scrapMaterial, scrapRawMaterial, createAutoProdOrder and fromErp are primitive
	 * booleans and read as false when never set.
	 */
	private boolean scrap;
	private Integer scrapTypeId;
	private String secondCauseName;
	private String scrapCauseName;
	/**
	 * scrapMaster, breakdown, sendNotification, setup and wastage are boxed Boolean, so their
	 * getters can return null; only typeScrap has a null-to-false fallback.
	 */
	private Boolean scrapMaster;
	private Boolean breakdown;
	private Boolean sendNotification;
	
	
	private String scrapCode;
	private Boolean typeScrap;
	private String scrapDescription;
	private boolean scrapMaterial;
	private boolean scrapRawMaterial;
	private boolean createAutoProdOrder;
	private Integer plantId;
	private Boolean setup;
	private boolean fromErp;
	
	/**
	 * Both id lists are stored and returned as the same List object, with no copy and no
	 * null-to-empty replacement, so a caller may get null or a list that another holder can still
	 * change.
	 */
	private List<Integer> workCenterIdList;
	private List<Integer> workStationIdList;
	
	
	private Boolean wastage;
	
	/**
	 * BigDecimal keeps the threshold's decimal digits exact, whereas hourlyRate below is a binary
	 * Double, which cannot hold a value like 0.1 exactly.
	 */
	private BigDecimal wastageRateThreshold;
	
	private Double hourlyRate;

	/**
	 * A boxed Long, so it is null when not given; this class does not fix its unit.
	 */
	private Long singleReprocessTime;

	public Integer getScrapCauseId() {
		return scrapCauseId;
	}

	public void setScrapCauseId(Integer scrapCauseId) {
		this.scrapCauseId = scrapCauseId;
	}

	public Integer getScrapTypeId() {
		return scrapTypeId;
	}

	/**
	 * Replaces a null typeScrap with false and stores it, so the field changes on the first read:
	 * a fresh object prints typeScrap=null from toString, then typeScrap=false once this getter
	 * has run.
	 */
	public Boolean getTypeScrap() {
		if (typeScrap==null) {
			typeScrap=false;
		}
		return typeScrap;
	}

	/**
	 * Accepts null; the next getTypeScrap call turns it back into false.
	 */
	public void setTypeScrap(Boolean typeScrap) {
		this.typeScrap = typeScrap;
	}

	public void setScrapTypeId(Integer scrapTypeId) {
		this.scrapTypeId = scrapTypeId;
	}

	public String getScrapCauseName() {
		return scrapCauseName;
	}

	public void setScrapCauseName(String scrapCauseName) {
		this.scrapCauseName = scrapCauseName;
	}

	public String getScrapCode() {
		return scrapCode;
	}

	public void setScrapCode(String scrapCode) {
		this.scrapCode = scrapCode;
	}

	public String getScrapDescription() {
		return scrapDescription;
	}

	public void setScrapDescription(String scrapDescription) {
		this.scrapDescription = scrapDescription;
	}

	public boolean isScrapMaterial() {
		return scrapMaterial;
	}

	public void setScrapMaterial(boolean scrapMaterial) {
		this.scrapMaterial = scrapMaterial;
	}

	public boolean isScrapRawMaterial() {
		return scrapRawMaterial;
	}

	public void setScrapRawMaterial(boolean scrapRawMaterial) {
		this.scrapRawMaterial = scrapRawMaterial;
	}

	public boolean isCreateAutoProdOrder() {
		return createAutoProdOrder;
	}

	public void setCreateAutoProdOrder(boolean createAutoProdOrder) {
		this.createAutoProdOrder = createAutoProdOrder;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Boolean getSetup() {
		return setup;
	}

	public void setSetup(Boolean setup) {
		this.setup = setup;
	}

	public String getScrapTypeNo() {
		return scrapTypeNo;
	}

	public void setScrapTypeNo(String scrapTypeNo) {
		this.scrapTypeNo = scrapTypeNo;
	}
	

	public String getScrapTypeName() {
		return scrapTypeName;
	}

	public void setScrapTypeName(String scrapTypeName) {
		this.scrapTypeName = scrapTypeName;
	}
	

	public boolean isScrap() {
		return scrap;
	}

	public void setScrap(boolean scrap) {
		this.scrap = scrap;
	}

	public boolean isFromErp() {
		return fromErp;
	}

	public void setFromErp(boolean fromErp) {
		this.fromErp = fromErp;
	}

	public Boolean getScrapMaster() {
		return scrapMaster;
	}

	public void setScrapMaster(Boolean scrapMaster) {
		this.scrapMaster = scrapMaster;
	}

	public Boolean getBreakdown() {
		return breakdown;
	}

	public void setBreakdown(Boolean breakdown) {
		this.breakdown = breakdown;
	}

	public Boolean getSendNotification() {
		return sendNotification;
	}

	public void setSendNotification(Boolean sendNotification) {
		this.sendNotification = sendNotification;
	}

	public String getSecondCauseName() {
		return secondCauseName;
	}

	public void setSecondCauseName(String secondCauseName) {
		this.secondCauseName = secondCauseName;
	}

	public List<Integer> getWorkCenterIdList() {
		return workCenterIdList;
	}

	public void setWorkCenterIdList(List<Integer> workCenterIdList) {
		this.workCenterIdList = workCenterIdList;
	}
	

	public List<Integer> getWorkStationIdList() {
		return workStationIdList;
	}

	public void setWorkStationIdList(List<Integer> workStationIdList) {
		this.workStationIdList = workStationIdList;
	}

	public Boolean getWastage() {
		return wastage;
	}

	public void setWastage(Boolean wastage) {
		this.wastage = wastage;
	}

	public BigDecimal getWastageRateThreshold() {
		return wastageRateThreshold;
	}

	public void setWastageRateThreshold(BigDecimal wastageRateThreshold) {
		this.wastageRateThreshold = wastageRateThreshold;
	}

	public Double getHourlyRate() {
		return hourlyRate;
	}

	public void setHourlyRate(Double hourlyRate) {
		this.hourlyRate = hourlyRate;
	}

	public Long getSingleReprocessTime() {
		return singleReprocessTime;
	}

	public void setSingleReprocessTime(Long singleReprocessTime) {
		this.singleReprocessTime = singleReprocessTime;
	}

	/**
	 * Reads the typeScrap field directly rather than through getTypeScrap, so it shows null until
	 * that getter or the setter has supplied a value; string fields are wrapped in single quotes,
	 * so a null name prints as 'null'.
	 */
	@Override
	public String toString() {
		return "RequestCreateScrapCauseDto{" +
				"scrapCauseId=" + scrapCauseId +
				", scrapTypeNo='" + scrapTypeNo + '\'' +
				", scrapTypeName='" + scrapTypeName + '\'' +
				", scrap=" + scrap +
				", scrapTypeId=" + scrapTypeId +
				", secondCauseName='" + secondCauseName + '\'' +
				", scrapCauseName='" + scrapCauseName + '\'' +
				", scrapMaster=" + scrapMaster +
				", breakdown=" + breakdown +
				", sendNotification=" + sendNotification +
				", scrapCode='" + scrapCode + '\'' +
				", typeScrap=" + typeScrap +
				", scrapDescription='" + scrapDescription + '\'' +
				", scrapMaterial=" + scrapMaterial +
				", scrapRawMaterial=" + scrapRawMaterial +
				", createAutoProdOrder=" + createAutoProdOrder +
				", plantId=" + plantId +
				", setup=" + setup +
				", fromErp=" + fromErp +
				", workCenterIdList=" + workCenterIdList +
				", workStationIdList=" + workStationIdList +
				", wastage=" + wastage +
				", wastageRateThreshold=" + wastageRateThreshold +
				", hourlyRate=" + hourlyRate +
				", singleReprocessTime=" + singleReprocessTime +
				'}';
	}
}
