/*
 * Holds one scrap cause question category: its id, code and name, the plant, organisation, work
 * station, work center, work center type, stock group and warehouse ids it is scoped to, an active
 * flag, and create and update dates. It is the shared base of two classes: the create request,
 * which adds nothing, and the response, which adds the related objects. The class only stores
 * values and performs no checks, so any id may be null and nothing ties the ids to one another.
 */
package com.bellerel.dto.scrap.question.category;

import java.io.Serializable;
import java.util.Date;

public class ScrapCauseQuestionCategoryDto implements Serializable{
	
	private Integer scrapCauseQuestionCategoryId;
	
	private String scrapCauseQuestionCategoryCode;
	
	private String scrapCauseQuestionCategoryName;
	
	private Integer plantId;
	
	private Integer organisationId;
	
	private Integer workStationId;
	
	private Integer workCenterId;
	
	private Integer workCenterTypeId;
	
	private Integer stockGroupId;
	
	/**
	 * A primitive boolean, so a category whose flag is never set reads as inactive (false), unlike
	 * the boxed ids, which read as null.
	 */
	private boolean active;
	
	/**
	 * The Date getters and setters pass the same object through without copying, so changing a
	 * returned Date also changes the value held here.
	 */
	private Date createDate;
	
	private Date updateDate;
	private Integer wareHouseId;

	public Integer getScrapCauseQuestionCategoryId() {
		return scrapCauseQuestionCategoryId;
	}

	public void setScrapCauseQuestionCategoryId(Integer scrapCauseQuestionCategoryId) {
		this.scrapCauseQuestionCategoryId = scrapCauseQuestionCategoryId;
	}

	public String getScrapCauseQuestionCategoryCode() {
		return scrapCauseQuestionCategoryCode;
	}

	public void setScrapCauseQuestionCategoryCode(String scrapCauseQuestionCategoryCode) {
		this.scrapCauseQuestionCategoryCode = scrapCauseQuestionCategoryCode;
	}

	public String getScrapCauseQuestionCategoryName() {
		return scrapCauseQuestionCategoryName;
	}

	public void setScrapCauseQuestionCategoryName(String scrapCauseQuestionCategoryName) {
		this.scrapCauseQuestionCategoryName = scrapCauseQuestionCategoryName;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Integer getOrganisationId() {
		return organisationId;
	}

	public void setOrganisationId(Integer organisationId) {
		this.organisationId = organisationId;
	}

	public Integer getWorkStationId() {
		return workStationId;
	}

	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}

	public Integer getWorkCenterId() {
		return workCenterId;
	}

	public void setWorkCenterId(Integer workCenterId) {
		this.workCenterId = workCenterId;
	}

	public Integer getWorkCenterTypeId() {
		return workCenterTypeId;
	}

	public void setWorkCenterTypeId(Integer workCenterTypeId) {
		this.workCenterTypeId = workCenterTypeId;
	}

	public Integer getStockGroupId() {
		return stockGroupId;
	}

	public void setStockGroupId(Integer stockGroupId) {
		this.stockGroupId = stockGroupId;
	}

	public Integer getWareHouseId() {
		return wareHouseId;
	}

	public void setWareHouseId(Integer wareHouseId) {
		this.wareHouseId = wareHouseId;
	}

	/**
	 * Covers every field except wareHouseId, with the dates printed through Date.toString.
	 */
	@Override
	public String toString() {
		return "ScrapCauseQuestionCategoryDto [scrapCauseQuestionCategoryId=" + scrapCauseQuestionCategoryId
				+ ", scrapCauseQuestionCategoryCode=" + scrapCauseQuestionCategoryCode
				+ ", scrapCauseQuestionCategoryName=" + scrapCauseQuestionCategoryName + ", plantId=" + plantId
				+ ", organisationId=" + organisationId + ", workStationId=" + workStationId + ", workCenterId="
				+ workCenterId + ", workCenterTypeId=" + workCenterTypeId + ", stockGroupId=" + stockGroupId
				+ ", active=" + active + ", createDate=" + createDate + ", updateDate=" + updateDate + "]";
	}

}
