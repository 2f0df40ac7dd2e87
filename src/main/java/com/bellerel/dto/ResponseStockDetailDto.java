/*
 * Stock detail reply that carries only its default print template as a ResponseCMSDto, which stays
 * null when it is not set.
 */
package com.bellerel.dto;

import com.bellerel.dto.cms.ResponseCMSDto;

import java.io.Serializable;

public class ResponseStockDetailDto implements Serializable {

	private ResponseCMSDto defaultTemplate;

	public ResponseCMSDto getDefaultTemplate() {
		return defaultTemplate;
	}

	public void setDefaultTemplate(ResponseCMSDto defaultTemplate) {
		this.defaultTemplate = defaultTemplate;
	}
}
