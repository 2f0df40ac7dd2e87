/*
 * Holds printer and barcode rendering settings for a plant and panel. Eight getters (type,
 * wideFactor, barHeight, msgPosition, quietZone, dpi, moduleWidth, qrCodeSize) replace a null
 * field with a fixed default and store it. Reading one of these getters therefore changes the
 * object, and later reads, including toString, show the default. A setter given null clears the
 * field so the next get restores the default, and the other getters return values as stored.
 */
package com.bellerel.dto.printer;

import java.util.Date;

public class PrinterDto {

	private Integer printerId;
	private Integer plantId;
	private Integer panelId;
	private String type;
	private Double wideFactor;
	private Double barHeight;
	private String msgPosition;
	/**
	 * Starts as false, so getQuietZone's null branch only runs after setQuietZone(null).
	 */
	private Boolean quietZone = false;
	private Integer dpi;
	private Byte active;
	private Date createDate;
	private Date updateDate;
	private Double moduleWidth;
	private Integer qrCodeSize;

	public Integer getPrinterId() {
		return printerId;
	}

	public void setPrinterId(Integer printerId) {
		this.printerId = printerId;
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

	public String getType() {
		if (this.type == null) {
			// Example: a DTO built without setType returns "Code128" here, and the field keeps
			// that value afterwards.
			this.type = "Code128";
		}
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Double getWideFactor() {
		if (this.wideFactor == null) {
			this.wideFactor = 2.0;
		}
		return wideFactor;
	}

	public void setWideFactor(Double wideFactor) {
		this.wideFactor = wideFactor;
	}

	public Double getBarHeight() {

		if (this.barHeight == null) {
			this.barHeight = 3.3;
		}
		return barHeight;
	}

	public void setBarHeight(Double barHeight) {
		this.barHeight = barHeight;
	}

	public String getMsgPosition() {
		if (this.msgPosition == null) {
			this.msgPosition = "none";
		}
		return msgPosition;
	}

	public void setMsgPosition(String msgPosition) {
		this.msgPosition = msgPosition;
	}

	public Boolean getQuietZone() {
		if (this.quietZone == null) {
			this.quietZone = false;
		}
		return quietZone;
	}

	public void setQuietZone(Boolean quietZone) {
		this.quietZone = quietZone;
	}

	public Integer getDpi() {
		if (this.dpi == null) {
			// setDpi(null) followed by getDpi() yields 150 and leaves 150 in the field.
			this.dpi = 150;
		}
		return dpi;
	}

	public void setDpi(Integer dpi) {
		this.dpi = dpi;
	}

	public Byte getActive() {
		return active;
	}

	public void setActive(Byte active) {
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

	public Double getModuleWidth() {
		if (this.moduleWidth == null) {
			this.moduleWidth = 1.0;
		}
		return moduleWidth;
	}

	public void setModuleWidth(Double moduleWidth) {
		this.moduleWidth = moduleWidth;
	}

	public Integer getQrCodeSize() {
		if (qrCodeSize == null) {
			qrCodeSize = 55;
		}
		return qrCodeSize;
	}

	public void setQrCodeSize(Integer qrCodeSize) {
		this.qrCodeSize = qrCodeSize;
	}

	@Override
	public String toString() {
		// Reads fields directly instead of through the defaulting getters, so unset values print
		// as null. moduleWidth and qrCodeSize are not included.
		return "PrinterDto [printerId=" + printerId + ", plantId=" + plantId + ", panelId=" + panelId + ", type=" + type + ", wideFactor=" + wideFactor
				+ ", barHeight=" + barHeight + ", msgPosition=" + msgPosition + ", quietZone=" + quietZone + ", dpi=" + dpi + ", active=" + active
				+ ", createDate=" + createDate + ", updateDate=" + updateDate + "]";
	}

}
