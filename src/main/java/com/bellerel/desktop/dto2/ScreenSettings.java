/*
 * Carries the per-plant, per-panel and per-workstation display, filter, label-printing and
 * cause-selection preferences as plain properties. Every property has a paired getter and setter
 * that store and return the value unchanged, with no validation and no cross-field checks. Any
 * rule that links two settings must therefore be enforced by whoever fills or reads the object.
 */
package com.bellerel.desktop.dto2;

import java.util.Date;

public class ScreenSettings {
	/**
	 * The three location ids are Integer rather than int, so an unset id is null. Assigning a
	 * getter result to an int without checking it first throws NullPointerException.
	 */
	private Integer plantId;
	private Integer panelId;
	private Integer workstationId;
	/**
	 * The created and updated dates are kept by reference, and the getters return the stored Date
	 * itself. Changing that Date with setTime therefore changes this object as well.
	 */
	private Date createDate;
	private Date updateDate;
	/**
	 * This is an Integer like the ids, so it is null until set.
	 */
	private Integer updateBy;
	/**
	 * The boolean flags are primitives and start false on a new instance. An unset preference
	 * therefore reads the same as one that was explicitly turned off.
	 */
	private boolean filterInProgress;
	private boolean filterThisWorkstation;
	private boolean filterThisPanel;
	private boolean filterAllJob;
	private boolean filterMyJobs;
	private boolean printSameBarcodesAllInOne;
	private boolean printLabel;
	private boolean useSameBarcode;
	/**
	 * Stop, scrap and rework each have a workstation flag and a workcenter flag, and each flag is
	 * stored on its own. Nothing here keeps a pair exclusive, so both flags of a pair may be true,
	 * or both false, at the same time.
	 */
	private boolean stopCauseWorkstationSelected;
	private boolean stopCauseWorkcenterSelected;
	private boolean scrapCauseWorkstationSelected;
	private boolean scrapCauseWorkcenterSelected;
	private boolean reworkCauseWorkstationSelected;
	private boolean reworkCauseWorkcenterSelected;
	private boolean useMultipleBarcodesForComponent;
	private boolean scrapReworkCalculationWizard;
	/**
	 * The copy count has no range check, so it may be null, zero or negative, exactly as passed to
	 * the setter.
	 */
	private Integer autoPrintCopyCount;
	/**
	 * This is held as a raw Integer with no mapping to named values in this class, and it is null
	 * until set.
	 */
	private Integer defaultOrientation;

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

	public Integer getPanelId() {
		return panelId;
	}

	public void setPanelId(Integer panelId) {
		this.panelId = panelId;
	}

	public boolean isUseMultipleBarcodesForComponent() {
		return useMultipleBarcodesForComponent;
	}

	public void setUseMultipleBarcodesForComponent(boolean useMultipleBarcodesForComponent) {
		this.useMultipleBarcodesForComponent = useMultipleBarcodesForComponent;
	}

	public boolean isScrapReworkCalculationWizard() {
		return scrapReworkCalculationWizard;
	}

	public void setScrapReworkCalculationWizard(boolean scrapReworkCalculationWizard) {
		this.scrapReworkCalculationWizard = scrapReworkCalculationWizard;
	}

	/**
	 * Returns the boxed value, so unboxing a missing count into an int throws
	 * NullPointerException.
	 */
	public Integer getAutoPrintCopyCount() {
		return autoPrintCopyCount;
	}

	public void setAutoPrintCopyCount(Integer autoPrintCopyCount) {
		this.autoPrintCopyCount = autoPrintCopyCount;
	}

	/**
	 * Returns null when no orientation has been stored.
	 */
	public Integer getDefaultOrientation() {
		return defaultOrientation;
	}

	public void setDefaultOrientation(Integer defaultOrientation) {
		this.defaultOrientation = defaultOrientation;
	}
}
