/*
 * Carries one production-order cycle record as a mutable bean. It holds numeric keys that link the
 * record to a job order operation, stock, plant, operator, workstation, pallet log, production
 * order and scrap entry. It also holds the actual and planned cycle durations, produced quantities
 * and a rate, plus descriptive strings such as employee names, material and workstation numbers,
 * batch, trace number and barcodes. Every field starts null and is read and written only through a
 * plain getter and setter with no checks, defaults or derived values, so whatever a caller sets
 * comes back unchanged. The toString output covers only the first nine fields.
 */
package com.bellerel.dto.oee;

import com.bellerel.enums.PalletType;

import java.util.Date;

public class ProductionOrderCycleDurationDto {

	/**
	 * Key of the cycle record itself; it stays null until a caller sets it, because no field here
	 * is given a default.
	 */
	private Integer productionOrderCycleDurationId;
	private Integer jobOrderOperationId;
	/**
	 * Measured length of the cycle, kept as a Long like plannedCycleDuration so the two can be
	 * compared or subtracted without conversion, though no such comparison happens in this class.
	 */
	private Long actualCycleDuration;
	/**
	 * Output quantity for the cycle as a Double, so fractional amounts are possible, whereas
	 * producedCycleQuantity holds a whole count as an Integer.
	 */
	private Double producedQuantity;
	/**
	 * The setter keeps the caller's Date object itself rather than a copy, so later changes to
	 * that object show through getCreateDate.
	 */
	private Date createDate;
	private Integer stockId;
	private Integer plantId;
	private Integer operatorId;
	private Integer workstationId;
	private Long plannedCycleDuration;
	private Integer producedCycleQuantity;
	/**
	 * Stored as given; nothing in this class derives it from the durations or quantities, so it
	 * changes only through its setter.
	 */
	private Double cycleProducedRate;
	/**
	 * The employee, material and workstation strings below sit beside the numeric ids as separate
	 * values; no setter keeps them in step with operatorId, stockId or workstationId.
	 */
	private String employeeNo;
	private String employeeFirstName;
	private String employeeLastName;
	private String materialNo;
	private String materialName;
	private String workstationNo;
	private String workstationName;
	/**
	 * palletLogId, palletLogBarcode and palletType are set independently, so a record may carry
	 * any one of them without the others.
	 */
	private Integer palletLogId;
	private String batch;
	private String traceNumber;
	private String componentBarcode;
	private String palletLogBarcode;
	private Integer jobOrderId;
	private Integer prodOrderId;
	private String prodOrderRefId;
	/**
	 * Material fields of the production order, held apart from materialNo and materialName above,
	 * so a single record can carry two different materials.
	 */
	private String prodOrderMaterialNo;
	private String prodOrderMaterialName;
	private PalletType palletType;
	private Integer scrapId;

	public Integer getProductionOrderCycleDurationId() {
		return productionOrderCycleDurationId;
	}

	public void setProductionOrderCycleDurationId(Integer productionOrderCycleDurationId) {
		this.productionOrderCycleDurationId = productionOrderCycleDurationId;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public Long getActualCycleDuration() {
		return actualCycleDuration;
	}

	public void setActualCycleDuration(Long actualCycleDuration) {
		this.actualCycleDuration = actualCycleDuration;
	}

	public Double getProducedQuantity() {
		return producedQuantity;
	}

	public void setProducedQuantity(Double producedQuantity) {
		this.producedQuantity = producedQuantity;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Integer getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(Integer operatorId) {
		this.operatorId = operatorId;
	}

	public Integer getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
	}

	public Long getPlannedCycleDuration() {
		return plannedCycleDuration;
	}

	public void setPlannedCycleDuration(Long plannedCycleDuration) {
		this.plannedCycleDuration = plannedCycleDuration;
	}

	public Integer getProducedCycleQuantity() {
		return producedCycleQuantity;
	}

	public void setProducedCycleQuantity(Integer producedCycleQuantity) {
		this.producedCycleQuantity = producedCycleQuantity;
	}

	public Double getCycleProducedRate() {
		return cycleProducedRate;
	}

	public void setCycleProducedRate(Double cycleProducedRate) {
		this.cycleProducedRate = cycleProducedRate;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getEmployeeFirstName() {
		return employeeFirstName;
	}

	public void setEmployeeFirstName(String employeeFirstName) {
		this.employeeFirstName = employeeFirstName;
	}

	public String getEmployeeLastName() {
		return employeeLastName;
	}

	public void setEmployeeLastName(String employeeLastName) {
		this.employeeLastName = employeeLastName;
	}

	public String getMaterialNo() {
		return materialNo;
	}

	public void setMaterialNo(String materialNo) {
		this.materialNo = materialNo;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getWorkstationNo() {
		return workstationNo;
	}

	public void setWorkstationNo(String workstationNo) {
		this.workstationNo = workstationNo;
	}

	public String getWorkstationName() {
		return workstationName;
	}

	public void setWorkstationName(String workstationName) {
		this.workstationName = workstationName;
	}

	public Integer getPalletLogId() {
		return palletLogId;
	}

	public void setPalletLogId(Integer palletLogId) {
		this.palletLogId = palletLogId;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public String getTraceNumber() {
		return traceNumber;
	}

	public void setTraceNumber(String traceNumber) {
		this.traceNumber = traceNumber;
	}

	public String getComponentBarcode() {
		return componentBarcode;
	}

	public void setComponentBarcode(String componentBarcode) {
		this.componentBarcode = componentBarcode;
	}

	public String getPalletLogBarcode() {
		return palletLogBarcode;
	}

	public void setPalletLogBarcode(String palletLogBarcode) {
		this.palletLogBarcode = palletLogBarcode;
	}

	public Integer getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(Integer jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public Integer getProdOrderId() {
		return prodOrderId;
	}

	public void setProdOrderId(Integer prodOrderId) {
		this.prodOrderId = prodOrderId;
	}

	public String getProdOrderRefId() {
		return prodOrderRefId;
	}

	public void setProdOrderRefId(String prodOrderRefId) {
		this.prodOrderRefId = prodOrderRefId;
	}

	public String getProdOrderMaterialNo() {
		return prodOrderMaterialNo;
	}

	public void setProdOrderMaterialNo(String prodOrderMaterialNo) {
		this.prodOrderMaterialNo = prodOrderMaterialNo;
	}

	public String getProdOrderMaterialName() {
		return prodOrderMaterialName;
	}

	public void setProdOrderMaterialName(String prodOrderMaterialName) {
		this.prodOrderMaterialName = prodOrderMaterialName;
	}

	public PalletType getPalletType() {
		return palletType;
	}

	public void setPalletType(PalletType palletType) {
		this.palletType = palletType;
	}

	public Integer getScrapId() {
		return scrapId;
	}

	public void setScrapId(Integer scrapId) {
		this.scrapId = scrapId;
	}

	@Override
	public String toString() {
		// Lists only the fields from productionOrderCycleDurationId through workstationId; the
		// descriptive strings and the pallet, order and scrap fields never appear, so log lines
		// built from it omit them.
		return "ProductionOrderCycleDurationDto [productionOrderCycleDurationId=" + productionOrderCycleDurationId
				+ ", jobOrderOperationId=" + jobOrderOperationId + ", actualCycleDuration=" + actualCycleDuration
				+ ", producedQuantity=" + producedQuantity + ", createDate=" + createDate + ", stockId=" + stockId
				+ ", plantId=" + plantId + ", operatorId=" + operatorId + ", workstationId=" + workstationId + "]";
	}

}
