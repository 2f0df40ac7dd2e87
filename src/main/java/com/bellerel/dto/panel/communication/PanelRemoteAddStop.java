/*
 * Serializable holder for the identifiers of a remotely added stop: plant, workstation, panel,
 * stop cause and job order operation, each with a plain getter and setter.
 */
package com.bellerel.dto.panel.communication;

import java.io.Serializable;

public class PanelRemoteAddStop implements Serializable {

	private Integer plantId;
	/**
	 * Primitive int, unlike the other ids, so an unset workstation reads as 0 rather than null.
	 */
	private int workstationId;
	private Integer panelId;
	private Integer stopCauseId;
	private Integer jobOrderOperationId;

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public int getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(int workstationId) {
		this.workstationId = workstationId;
	}

	public Integer getPanelId() {
		return panelId;
	}

	public void setPanelId(Integer panelId) {
		this.panelId = panelId;
	}

	public Integer getStopCauseId() {
		return stopCauseId;
	}

	public void setStopCauseId(Integer stopCauseId) {
		this.stopCauseId = stopCauseId;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

}
