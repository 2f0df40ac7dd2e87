/*
 * Request carrying a plant id and a panel id, both boxed and null when absent, with a toString
 * that lists both.
 */
package com.bellerel.dto.printer;

public class PrinterRequestDto {

	private Integer plantId;
	private Integer panelId;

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

	@Override
	public String toString() {
		return "PrinterRequestDto [plantId=" + plantId + ", panelId=" + panelId + "]";
	}

}
