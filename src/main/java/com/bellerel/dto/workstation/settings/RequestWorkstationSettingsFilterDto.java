/*
 * Filter criteria for workstation settings, added on top of the shared FilterDto fields. Every
 * criterion is a nullable Integer, so a criterion that was never set stays null and can be told
 * apart from an explicit id of 0. There is no logic here, only plain accessors.
 */
package com.bellerel.dto.workstation.settings;

import com.bellerel.dto.FilterDto;

import java.io.Serializable;

public class RequestWorkstationSettingsFilterDto extends FilterDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Nullable, unlike the primitive int of the same name in WorkstationSettingsDto, where an
	 * unset value reads as 0.
	 */
	private Integer workstationSettingsId;
	private Integer plantId;
	private Integer workstationId;
	private Integer panelId;
	/**
	 * The same Integer type as updateBy in WorkstationSettingsDto, so either one can be copied
	 * into the other without unboxing.
	 */
	private Integer updateBy;

	public Integer getWorkstationSettingsId() {
		return workstationSettingsId;
	}

	public void setWorkstationSettingsId(Integer workstationSettingsId) {
		this.workstationSettingsId = workstationSettingsId;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Integer getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
	}

	public Integer getPanelId() {
		return panelId;
	}

	public void setPanelId(Integer panelId) {
		this.panelId = panelId;
	}

	public Integer getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(Integer updateBy) {
		this.updateBy = updateBy;
	}

}
