/*
 * Serializable print request: which item, plant and panel, which template by id and by type code,
 * a pallet serial number, how many to print and whether equal barcodes are printed together. The
 * ids, enum and serial number are reference types that start null, while the quantity and the flag
 * are primitives that start at 0.0 and false. Accessors read and write fields directly with no
 * checks.
 */
package com.bellerel.dto.print;

import com.bellerel.enums.CommonTemplateTypeEnum;

import java.io.Serializable;

/**
 * Print request for an item (pallet log or scrap) with a template, the quantity to print and the
 * panel it comes from.
 */
public class RequestPrintDto implements Serializable {

	private Integer itemId;
	private Integer plantId;
	private Integer panelId;
	private Integer templateId;
	/**
	 * Template type as an enum, carried alongside the numeric templateId above.
	 */
	private CommonTemplateTypeEnum templateTypeCode;
	/**
	 * Serial number as text; null until set.
	 */
	private String palletSerialNo;
	/**
	 * Print quantity as a double defaulting to 0.0; this type does not restrict it to whole
	 * numbers.
	 */
	private double printQuantity;
	/**
	 * Defaults to false; its getter uses the isX form, unlike the flags in PlantDto.
	 */
	private boolean printSameBarcodeAllInOne;

	public Integer getItemId() {
		return itemId;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Integer getPanelId() {
		return panelId;
	}

	public void setPanelId(Integer panelId) {
		this.panelId = panelId;
	}

	public Integer getTemplateId() {
		return templateId;
	}

	public void setTemplateId(Integer templateId) {
		this.templateId = templateId;
	}

	public CommonTemplateTypeEnum getTemplateTypeCode() {
		return templateTypeCode;
	}

	public void setTemplateTypeCode(CommonTemplateTypeEnum templateTypeCode) {
		this.templateTypeCode = templateTypeCode;
	}

	public String getPalletSerialNo() {
		return palletSerialNo;
	}

	public void setPalletSerialNo(String palletSerialNo) {
		this.palletSerialNo = palletSerialNo;
	}

	public double getPrintQuantity() {
		return printQuantity;
	}

	public void setPrintQuantity(double printQuantity) {
		this.printQuantity = printQuantity;
	}

	public boolean isPrintSameBarcodeAllInOne() {
		return printSameBarcodeAllInOne;
	}

	public void setPrintSameBarcodeAllInOne(boolean printSameBarcodeAllInOne) {
		this.printSameBarcodeAllInOne = printSameBarcodeAllInOne;
	}
}
