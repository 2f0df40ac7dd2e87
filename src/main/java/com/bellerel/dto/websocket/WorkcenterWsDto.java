/*
 * Holds a work center's identity, display order, production status and running totals, plus JobSch
 * entries and the current stop cause. Each field has one getter and one setter that store and
 * return it unchanged, so nothing here computes a total or keeps related fields in step; the code
 * filling it sets each value itself. Boxed fields stay null until set, while the primitive double
 * fields start at 0.0, so a reader must know which kind a field is before using it in arithmetic.
 */
package com.bellerel.dto.websocket;

import com.bellerel.domain.JobSch;
import com.bellerel.enums.WorkStationStateEnum;

import java.util.List;

/**
 * Live state of one work center, aggregated from its workstations for the monitoring screen.
 */
public class WorkcenterWsDto {

	/**
	 * A boxed id, so a center built without one carries null; anything keyed on it has to handle
	 * that case.
	 */
	private Integer workCenterId;
	private String workCenterNo;
	private String workCenterName;
	private String workCenterTypeName;
	/**
	 * Nullable Integer, so sorting centers by it must place or skip entries whose order was never
	 * set, or unboxing throws NullPointerException.
	 */
	private Integer workCenterVisualOrder;
	private String stockToProduce;
	/**
	 * Null until setProductionStatus is called; there is no default state.
	 */
	private WorkStationStateEnum productionStatus;
	/**
	 * averageOee and the Double totals below can be null, so using them in arithmetic unboxes them
	 * and throws NullPointerException when unset, whereas the primitive double fields read 0.0.
	 */
	private Double averageOee;
	/**
	 * Primitive, so an unset count reads 0.0 and cannot be told apart from a center that really
	 * has no workers.
	 */
	private double currentWorkerCount;
	/**
	 * Stored apart from totalPlannedQuantityByOrderUnit: setting 500.0 here leaves that field at
	 * its own value, 0.0 if never set, and no unit conversion happens in this class.
	 */
	private double totalPlannedQuantity;
	private Double totalProducedGoodQuantity;
	/**
	 * The capital C in SCrap carries into the accessor names, so property lookups by name must use
	 * getTotalProducedSCrapQuantity and setTotalProducedSCrapQuantity exactly.
	 */
	private Double totalProducedSCrapQuantity;
	/**
	 * Unlike the scrap total this is a primitive double, so a missing rework figure reads 0.0
	 * while a missing scrap figure reads null.
	 */
	private double totalProducedReworkQuantity;
	/**
	 * Of the three durations only the maintenance one is primitive; setup and indirect stay null
	 * until set, and the class records no time unit for any of them.
	 */
	private Double totalSetupDuration;
	private double totalMaintenanceStopDuration;
	private Double totalIndirectStopDuration;
	/**
	 * Kept apart from currentWorkerCount; neither is derived from the other here, and this one is
	 * boxed so it may be null.
	 */
	private Double totalLoggedInEmployees;
	private List<JobSch> workStationList;
	/**
	 * Free-text unit labels; nothing in this class ties them to particular quantity fields or
	 * checks their values.
	 */
	private String baseUnit;
	private String orderUnit;
	private double totalPlannedQuantityByOrderUnit;
	/**
	 * Set separately from totalProducedGoodQuantity; this one is primitive while that one is a
	 * Double, so when neither is set the order-unit total reads 0.0 and the other reads null.
	 */
	private double totalProducedGoodQuantityByOrderUnit;
	/**
	 * The stop cause id and name are set independently; setting the id neither looks up nor clears
	 * the name, so the caller keeps the two matching.
	 */
	private Integer stopCauseId;
	private String stopCauseName;

	public Integer getWorkCenterId() {
		return workCenterId;
	}

	public void setWorkCenterId(Integer workCenterId) {
		this.workCenterId = workCenterId;
	}

	public String getWorkCenterNo() {
		return workCenterNo;
	}

	public void setWorkCenterNo(String workCenterNo) {
		this.workCenterNo = workCenterNo;
	}

	public String getWorkCenterName() {
		return workCenterName;
	}

	public void setWorkCenterName(String workCenterName) {
		this.workCenterName = workCenterName;
	}

	public String getWorkCenterTypeName() {
		return workCenterTypeName;
	}

	public void setWorkCenterTypeName(String workCenterTypeName) {
		this.workCenterTypeName = workCenterTypeName;
	}

	public Integer getWorkCenterVisualOrder() {
		return workCenterVisualOrder;
	}

	public void setWorkCenterVisualOrder(Integer workCenterVisualOrder) {
		this.workCenterVisualOrder = workCenterVisualOrder;
	}

	public String getStockToProduce() {
		return stockToProduce;
	}

	public void setStockToProduce(String stockToProduce) {
		this.stockToProduce = stockToProduce;
	}

	public WorkStationStateEnum getProductionStatus() {
		return productionStatus;
	}

	public void setProductionStatus(WorkStationStateEnum productionStatus) {
		this.productionStatus = productionStatus;
	}

	public Double getAverageOee() {
		return averageOee;
	}

	public void setAverageOee(Double averageOee) {
		this.averageOee = averageOee;
	}

	public double getCurrentWorkerCount() {
		return currentWorkerCount;
	}

	public void setCurrentWorkerCount(double currentWorkerCount) {
		this.currentWorkerCount = currentWorkerCount;
	}

	public double getTotalPlannedQuantity() {
		return totalPlannedQuantity;
	}

	public void setTotalPlannedQuantity(double totalPlannedQuantity) {
		this.totalPlannedQuantity = totalPlannedQuantity;
	}

	public Double getTotalProducedGoodQuantity() {
		return totalProducedGoodQuantity;
	}

	public void setTotalProducedGoodQuantity(Double totalProducedGoodQuantity) {
		this.totalProducedGoodQuantity = totalProducedGoodQuantity;
	}

	public Double getTotalProducedSCrapQuantity() {
		return totalProducedSCrapQuantity;
	}

	public void setTotalProducedSCrapQuantity(Double totalProducedSCrapQuantity) {
		this.totalProducedSCrapQuantity = totalProducedSCrapQuantity;
	}

	public double getTotalProducedReworkQuantity() {
		return totalProducedReworkQuantity;
	}

	public void setTotalProducedReworkQuantity(double totalProducedReworkQuantity) {
		this.totalProducedReworkQuantity = totalProducedReworkQuantity;
	}

	public Double getTotalSetupDuration() {
		return totalSetupDuration;
	}

	public void setTotalSetupDuration(Double totalSetupDuration) {
		this.totalSetupDuration = totalSetupDuration;
	}

	public double getTotalMaintenanceStopDuration() {
		return totalMaintenanceStopDuration;
	}

	public void setTotalMaintenanceStopDuration(double totalMaintenanceStopDuration) {
		this.totalMaintenanceStopDuration = totalMaintenanceStopDuration;
	}

	public Double getTotalIndirectStopDuration() {
		return totalIndirectStopDuration;
	}

	public void setTotalIndirectStopDuration(Double totalIndirectStopDuration) {
		this.totalIndirectStopDuration = totalIndirectStopDuration;
	}

	public Double getTotalLoggedInEmployees() {
		return totalLoggedInEmployees;
	}

	public void setTotalLoggedInEmployees(Double totalLoggedInEmployees) {
		this.totalLoggedInEmployees = totalLoggedInEmployees;
	}

	/**
	 * Returns the same list the setter stored, not a copy, so adding or removing JobSch entries
	 * through the returned list changes this DTO and the caller's original list alike.
	 */
	public List<JobSch> getWorkStationList() {
		return workStationList;
	}

	public void setWorkStationList(List<JobSch> workStationList) {
		this.workStationList = workStationList;
	}

	public String getBaseUnit() {
		return baseUnit;
	}

	public void setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
	}

	public String getOrderUnit() {
		return orderUnit;
	}

	public void setOrderUnit(String orderUnit) {
		this.orderUnit = orderUnit;
	}

	public double getTotalPlannedQuantityByOrderUnit() {
		return totalPlannedQuantityByOrderUnit;
	}

	public void setTotalPlannedQuantityByOrderUnit(double totalPlannedQuantityByOrderUnit) {
		this.totalPlannedQuantityByOrderUnit = totalPlannedQuantityByOrderUnit;
	}

	public double getTotalProducedGoodQuantityByOrderUnit() {
		return totalProducedGoodQuantityByOrderUnit;
	}

	public void setTotalProducedGoodQuantityByOrderUnit(double totalProducedGoodQuantityByOrderUnit) {
		this.totalProducedGoodQuantityByOrderUnit = totalProducedGoodQuantityByOrderUnit;
	}

	public Integer getStopCauseId() {
		return stopCauseId;
	}

	public void setStopCauseId(Integer stopCauseId) {
		this.stopCauseId = stopCauseId;
	}

	public String getStopCauseName() {
		return stopCauseName;
	}

	public void setStopCauseName(String stopCauseName) {
		this.stopCauseName = stopCauseName;
	}
}
