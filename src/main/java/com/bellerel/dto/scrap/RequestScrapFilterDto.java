/*
 * Filter request extending FilterDto with scrap criteria: a scrap id, plant, job order, job order
 * operation, material, a type string and a label flag. Every criterion is a boxed type, so each
 * starts as null until a caller sets it, and a caller can fill any subset. The class also declares
 * Serializable itself, and its accessors read and write fields directly with no checks.
 */
package com.bellerel.dto.scrap;

import com.bellerel.dto.FilterDto;

import java.io.Serializable;

/**
 * Filter for scrap and rework records of a job order operation or a material.
 */
public class RequestScrapFilterDto extends FilterDto implements Serializable {

	/**
	 * Id of a single scrap record, as opposed to the broader plant and job order criteria below.
	 */
	private Integer scrapId;
	private Integer plantId;
	private Integer jobOrderId;
	private Integer jobOrderOperationId;
	private Integer materialId;
	/**
	 * Type kept as a free string rather than an enum, so this class does not check its values.
	 */
	private String type;
	/**
	 * Boxed Boolean with three states: true, false, or null when not set.
	 */
	private Boolean labelSerialNumberReplaced;

	public Integer getScrapId() {
		return scrapId;
	}

	public void setScrapId(Integer scrapId) {
		this.scrapId = scrapId;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Integer getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(Integer jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public Integer getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Integer materialId) {
		this.materialId = materialId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Boolean getLabelSerialNumberReplaced() {
		return labelSerialNumberReplaced;
	}

	public void setLabelSerialNumberReplaced(Boolean labelSerialNumberReplaced) {
		this.labelSerialNumberReplaced = labelSerialNumberReplaced;
	}
}
