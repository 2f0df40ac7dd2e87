package com.bellerel.dto.scrapcause;

import com.bellerel.dto.scraptype.ResponseScrapTypeDto;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A scrap cause, telling whether it applies to the produced material, to the raw material or both,
 * and whether it counts as wastage with its allowed rate.
 */
public class ResponseScrapCauseDto implements Serializable {

	private Integer scrapCauseId;
	private String scrapCauseName;
	private boolean scrapMaterial;
	private boolean scrapRawMaterial;
	private boolean setup;
	private Boolean wastage;
	private BigDecimal wastageRateThreshold;
	/**
	 * Set on the client from the type the cause is listed under; not part of the JSON, since the type
	 * itself lists its causes.
	 */
	@JsonIgnore
	private ResponseScrapTypeDto scrapType;

	public Integer getScrapCauseId() {
		return scrapCauseId;
	}

	public void setScrapCauseId(Integer scrapCauseId) {
		this.scrapCauseId = scrapCauseId;
	}

	public String getScrapCauseName() {
		return scrapCauseName;
	}

	public void setScrapCauseName(String scrapCauseName) {
		this.scrapCauseName = scrapCauseName;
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

	public boolean isSetup() {
		return setup;
	}

	public void setSetup(boolean setup) {
		this.setup = setup;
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

	public ResponseScrapTypeDto getScrapType() {
		return scrapType;
	}

	public void setScrapType(ResponseScrapTypeDto scrapType) {
		this.scrapType = scrapType;
	}
}
