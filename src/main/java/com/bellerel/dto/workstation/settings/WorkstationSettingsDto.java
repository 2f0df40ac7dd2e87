/*
 * Holds the full set of workstation settings: identifying ids, audit dates and the user who last
 * updated them, followed by boolean switches for job filtering, printing and barcodes, and for the
 * scope of stop, scrap and rework cause selection. The request and response DTOs extend it without
 * adding fields, and the create request only adds a validity check on the plant and workstation
 * ids. Every member is a plain field with a getter and setter, so this class has no call order to
 * follow and holds no derived state.
 */
package com.bellerel.dto.workstation.settings;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * Dto Class for workstation settings. Contains whole fields. Used as parent
 * class; other Dto's extend this structure
 */
public class WorkstationSettingsDto implements Serializable {

	/**
	 * Subclasses declare their own serialVersionUID as well; changing this value makes instances
	 * serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The ids are primitive ints, so a missing value arrives as 0;
	 * RequestCreateWorkstationSettingsDto.isValid relies on this, because it rejects anything that
	 * is not greater than 0.
	 */
	private int workstationSettingsId;
	private int plantId;
	private int workstationId;
	private int panelId;
	/**
	 * The setters store the given Date references as they are, and the getters hand the same
	 * objects back. Mutating a returned Date therefore changes this DTO as well.
	 */
	private Date createDate;
	private Date updateDate;
	/**
	 * The only nullable id in this class, so "no updating user" can be told apart from a user id
	 * of 0.
	 */
	private Integer updateBy;
	/**
	 * Job list filter switches; like every boolean here they default to false when they are not
	 * supplied. No check is made between them, so any combination can be set.
	 */
	private boolean filterInProgress;
	private boolean filterThisWorkstation;
	private boolean filterThisPanel;
	private boolean filterAllJob;
	private boolean filterMyJobs;
	/**
	 * Label and barcode printing switches; they are independent flags and none of them is derived
	 * from another.
	 */
	private boolean printSameBarcodesAllInOne;
	private boolean printLabel;
	private boolean useSameBarcode;
	/**
	 * Each cause type (stop, scrap, rework) has a workstation flag and a workcenter flag. The two
	 * flags are stored separately and nothing here forces exactly one of them to be true.
	 */
	private boolean stopCauseWorkstationSelected;
	private boolean stopCauseWorkcenterSelected;
	private boolean scrapCauseWorkstationSelected;
	private boolean scrapCauseWorkcenterSelected;
	private boolean reworkCauseWorkstationSelected;
	private boolean reworkCauseWorkcenterSelected;

	public int getWorkstationSettingsId() {
		return workstationSettingsId;
	}

	public void setWorkstationSettingsId(int workstationSettingsId) {
		this.workstationSettingsId = workstationSettingsId;
	}

	public int getPlantId() {
		return plantId;
	}

	public void setPlantId(int plantId) {
		this.plantId = plantId;
	}

	public int getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(int workstationId) {
		this.workstationId = workstationId;
	}

	public int getPanelId() {
		return panelId;
	}

	public void setPanelId(int panelId) {
		this.panelId = panelId;
	}

	/**
	 * Returns the stored reference rather than a copy, as the setter below also does.
	 */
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

	public Integer getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(Integer updateBy) {
		this.updateBy = updateBy;
	}

	public boolean isFilterInProgress() {
		return filterInProgress;
	}

	public void setFilterInProgress(boolean filterInProgress) {
		this.filterInProgress = filterInProgress;
	}

	public boolean isFilterThisWorkstation() {
		return filterThisWorkstation;
	}

	public void setFilterThisWorkstation(boolean filterThisWorkstation) {
		this.filterThisWorkstation = filterThisWorkstation;
	}

	public boolean isFilterThisPanel() {
		return filterThisPanel;
	}

	public void setFilterThisPanel(boolean filterThisPanel) {
		this.filterThisPanel = filterThisPanel;
	}

	public boolean isFilterAllJob() {
		return filterAllJob;
	}

	public void setFilterAllJob(boolean filterAllJob) {
		this.filterAllJob = filterAllJob;
	}

	public boolean isFilterMyJobs() {
		return filterMyJobs;
	}

	public void setFilterMyJobs(boolean filterMyJobs) {
		this.filterMyJobs = filterMyJobs;
	}

	public boolean isPrintSameBarcodesAllInOne() {
		return printSameBarcodesAllInOne;
	}

	public void setPrintSameBarcodesAllInOne(boolean printSameBarcodesAllInOne) {
		this.printSameBarcodesAllInOne = printSameBarcodesAllInOne;
	}

	public boolean isPrintLabel() {
		return printLabel;
	}

	public void setPrintLabel(boolean printLabel) {
		this.printLabel = printLabel;
	}

	public boolean isUseSameBarcode() {
		return useSameBarcode;
	}

	public void setUseSameBarcode(boolean useSameBarcode) {
		this.useSameBarcode = useSameBarcode;
	}

	public boolean isStopCauseWorkstationSelected() {
		return stopCauseWorkstationSelected;
	}

	public void setStopCauseWorkstationSelected(boolean stopCauseWorkstationSelected) {
		this.stopCauseWorkstationSelected = stopCauseWorkstationSelected;
	}

	public boolean isStopCauseWorkcenterSelected() {
		return stopCauseWorkcenterSelected;
	}

	public void setStopCauseWorkcenterSelected(boolean stopCauseWorkcenterSelected) {
		this.stopCauseWorkcenterSelected = stopCauseWorkcenterSelected;
	}

	public boolean isScrapCauseWorkstationSelected() {
		return scrapCauseWorkstationSelected;
	}

	public void setScrapCauseWorkstationSelected(boolean scrapCauseWorkstationSelected) {
		this.scrapCauseWorkstationSelected = scrapCauseWorkstationSelected;
	}

	public boolean isScrapCauseWorkcenterSelected() {
		return scrapCauseWorkcenterSelected;
	}

	public void setScrapCauseWorkcenterSelected(boolean scrapCauseWorkcenterSelected) {
		this.scrapCauseWorkcenterSelected = scrapCauseWorkcenterSelected;
	}

	public boolean isReworkCauseWorkstationSelected() {
		return reworkCauseWorkstationSelected;
	}

	public void setReworkCauseWorkstationSelected(boolean reworkCauseWorkstationSelected) {
		this.reworkCauseWorkstationSelected = reworkCauseWorkstationSelected;
	}

	public boolean isReworkCauseWorkcenterSelected() {
		return reworkCauseWorkcenterSelected;
	}

	public void setReworkCauseWorkcenterSelected(boolean reworkCauseWorkcenterSelected) {
		this.reworkCauseWorkcenterSelected = reworkCauseWorkcenterSelected;
	}

}
