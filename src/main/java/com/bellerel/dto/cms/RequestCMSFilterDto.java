/*
 * Adds a plant id, a list of template type names and a title to the shared paging and sorting
 * filter, for searching print templates.
 */
package com.bellerel.dto.cms;

import com.bellerel.dto.FilterDto;

import java.util.List;

/**
 * Filter for print templates (CMS) of a plant by template types and title.
 */
public class RequestCMSFilterDto extends FilterDto {

	private Integer plantId;
	/**
	 * Template types are plain strings here, whereas ResponseCMSDto holds them as
	 * CommonTemplateTypeEnum.
	 */
	private List<String> commonTemplateTypeList;
	private String templateTitle;

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public List<String> getCommonTemplateTypeList() {
		return commonTemplateTypeList;
	}

	public void setCommonTemplateTypeList(List<String> commonTemplateTypeList) {
		this.commonTemplateTypeList = commonTemplateTypeList;
	}

	public String getTemplateTitle() {
		return templateTitle;
	}

	public void setTemplateTitle(String templateTitle) {
		this.templateTitle = templateTitle;
	}
}
