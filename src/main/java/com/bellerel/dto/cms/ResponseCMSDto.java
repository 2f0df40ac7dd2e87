/*
 * Describes one print template: its id, title, template type as CommonTemplateTypeEnum, language
 * code, and a default flag. ResponseStockDetailDto carries one of these as its defaultTemplate.
 */
package com.bellerel.dto.cms;

import com.bellerel.enums.CommonTemplateTypeEnum;

import java.io.Serializable;

/**
 * A print template (CMS entry): its id, title, template type and language, and whether it is the
 * default.
 */
public class ResponseCMSDto implements Serializable {

	private Integer templateId;
	private String templateTitle;
	private CommonTemplateTypeEnum commonTemplateType;
	/**
	 * Free-text language code; no format is enforced here.
	 */
	private String langCode;
	/**
	 * Primitive boolean, so an absent value reads false; the accessor isDefaultTemplate maps to
	 * the property defaultTemplate.
	 */
	private boolean defaultTemplate;

	public Integer getTemplateId() {
		return templateId;
	}

	public void setTemplateId(Integer templateId) {
		this.templateId = templateId;
	}

	public String getTemplateTitle() {
		return templateTitle;
	}

	public void setTemplateTitle(String templateTitle) {
		this.templateTitle = templateTitle;
	}

	public CommonTemplateTypeEnum getCommonTemplateType() {
		return commonTemplateType;
	}

	public void setCommonTemplateType(CommonTemplateTypeEnum commonTemplateType) {
		this.commonTemplateType = commonTemplateType;
	}

	public String getLangCode() {
		return langCode;
	}

	public void setLangCode(String langCode) {
		this.langCode = langCode;
	}

	public boolean isDefaultTemplate() {
		return defaultTemplate;
	}

	public void setDefaultTemplate(boolean defaultTemplate) {
		this.defaultTemplate = defaultTemplate;
	}
}
