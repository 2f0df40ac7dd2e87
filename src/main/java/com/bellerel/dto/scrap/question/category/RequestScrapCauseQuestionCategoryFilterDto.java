/*
 * Holds the search criteria for looking up scrap cause question categories: an id, a code, a name,
 * and the plant, organisation, work station, work center, work center type and stock group ids to
 * match against. It extends FilterDto. Its criteria repeat the identifying and scope fields of
 * ScrapCauseQuestionCategoryDto but leave out active, the two dates and wareHouseId.
 */
package com.bellerel.dto.scrap.question.category;

import com.bellerel.dto.FilterDto;

/**
 * Only the criteria fields are added here; anything else a filter carries comes from FilterDto.
 */
public class RequestScrapCauseQuestionCategoryFilterDto extends FilterDto{

	/**
	 * Every criterion is a boxed Integer or String, so one the caller never sets stays null
	 * instead of taking a default such as 0.
	 */
	private Integer scrapCauseQuestionCategoryId;
	
	private String scrapCauseQuestionCategoryCode;
	
	private String scrapCauseQuestionCategoryName;
	
	private Integer plantId;
	
	private Integer organisationId;
	
	private Integer workStationId;
	
	private Integer workCenterId;
	
	private Integer workCenterTypeId;
	
	private Integer stockGroupId;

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

	/**
	 * Lists only the nine criteria declared in this class; nothing inherited from FilterDto
	 * appears, because super.toString() is not called.
	 */
	@Override
	public String toString() {
		return "RequestScrapCauseQuestionCategoryFilterDto [scrapCauseQuestionCategoryId="
				+ scrapCauseQuestionCategoryId + ", scrapCauseQuestionCategoryCode=" + scrapCauseQuestionCategoryCode
				+ ", scrapCauseQuestionCategoryName=" + scrapCauseQuestionCategoryName + ", plantId=" + plantId
				+ ", organisationId=" + organisationId + ", workStationId=" + workStationId + ", workCenterId="
				+ workCenterId + ", workCenterTypeId=" + workCenterTypeId + ", stockGroupId=" + stockGroupId + "]";
	}
	
}
