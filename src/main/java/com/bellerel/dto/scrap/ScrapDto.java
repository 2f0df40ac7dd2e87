/*
 * Carries one scrap entry with its related type, cause, material, shift, operator, job order and
 * workstation objects, plus cost, quantity, label, batch and ERP-confirmation data.
 * ResponseReworkReprocessedDto reuses it for its rework, so the same shape serves both scrap and
 * rework. Every accessor stores or returns its field as is, and no setter checks, converts or
 * derives anything. Two of its flags can each be reached through two accessor pairs that share one
 * field.
 */
package com.bellerel.dto.scrap;

import com.bellerel.dto.ShiftDto;
import com.bellerel.dto.StockDto;
import com.bellerel.dto.employee.EmployeeDto;
import com.bellerel.dto.joborder.JobOrderDto;
import com.bellerel.dto.scrapcause.ResponseScrapCauseDto;
import com.bellerel.dto.scraptype.ResponseScrapTypeDto;
import com.bellerel.dto.workstation.WorkStationDto;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable, so every field type, including the nested DTOs, must itself be
 * serializable for Java serialization of an instance to succeed.
 */
public class ScrapDto implements Serializable {

	private Integer scrapId;
	private ResponseScrapTypeDto scrapType;
	private ResponseScrapCauseDto scrapCause;
	private StockDto material;
	private ShiftDto shift;
	/**
	 * actualCost and currency are separate fields. Nothing here links an amount to its currency or
	 * checks that both are set.
	 */
	private Double actualCost;
	private String currency;
	private EmployeeDto operator;
	private JobOrderDto jobOrder;
	private WorkStationDto workstation;
	/**
	 * quantity and returnQuantity are primitive doubles, so an unset value reads as 0.0, never
	 * null, and a caller cannot tell "not given" from zero. The other numeric fields are wrappers
	 * and do stay null.
	 */
	private double quantity;
	/**
	 * Each quantity has its own unit string: quantityUnit belongs to quantity, and
	 * returnQuantityUnit belongs to returnQuantity.
	 */
	private String quantityUnit;
	private Boolean erpConfirm;
	private String batch;
	private String description;
	private String labelSerialNumber;
	private String labelStartupCode;
	private double returnQuantity;
	private String returnQuantityUnit;
	private Date createDate;
	private Date updateDate;
	private Date employeeLoginDate;
	/**
	 * Both flags are Boolean, so each can be null as well as true or false. Each also has two
	 * accessor pairs further down.
	 */
	private Boolean isScrapMaterial;
	private Boolean isScrapRawMaterial;
	/**
	 * jobOrderOperationId is a bare id kept alongside the nested jobOrder object, and nothing here
	 * makes the two agree.
	 */
	private Integer jobOrderOperationId;
	private Double alternativeQuantity;
	/**
	 * alternativeUnit is declared Double, like alternativeQuantity, so it holds a number rather
	 * than unit text.
	 */
	private Double alternativeUnit;
	private String referenceId;
	private String barcode;
	/**
	 * labelSerialNumberReplaced is a nullable Boolean that changes only through its setter and is
	 * independent of labelSerialNumber.
	 */
	private Boolean labelSerialNumberReplaced;


	public Integer getScrapId() {
		return scrapId;
	}

	public void setScrapId(Integer scrapId) {
		this.scrapId = scrapId;
	}

	public ResponseScrapTypeDto getScrapType() {
		return scrapType;
	}

	public void setScrapType(ResponseScrapTypeDto scrapType) {
		this.scrapType = scrapType;
	}

	public ResponseScrapCauseDto getScrapCause() {
		return scrapCause;
	}

	public void setScrapCause(ResponseScrapCauseDto scrapCause) {
		this.scrapCause = scrapCause;
	}

	public StockDto getMaterial() {
		return material;
	}

	public void setMaterial(StockDto material) {
		this.material = material;
	}

	public ShiftDto getShift() {
		return shift;
	}

	public void setShift(ShiftDto shift) {
		this.shift = shift;
	}

	public Double getActualCost() {
		return actualCost;
	}

	public void setActualCost(Double actualCost) {
		this.actualCost = actualCost;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public EmployeeDto getOperator() {
		return operator;
	}

	public void setOperator(EmployeeDto operator) {
		this.operator = operator;
	}

	public JobOrderDto getJobOrder() {
		return jobOrder;
	}

	public void setJobOrder(JobOrderDto jobOrder) {
		this.jobOrder = jobOrder;
	}

	public WorkStationDto getWorkstation() {
		return workstation;
	}

	public void setWorkstation(WorkStationDto workstation) {
		this.workstation = workstation;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public String getQuantityUnit() {
		return quantityUnit;
	}

	public void setQuantityUnit(String quantityUnit) {
		this.quantityUnit = quantityUnit;
	}

	public Boolean getErpConfirm() {
		return erpConfirm;
	}

	public void setErpConfirm(Boolean erpConfirm) {
		this.erpConfirm = erpConfirm;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public double getReturnQuantity() {
		return returnQuantity;
	}

	public void setReturnQuantity(double returnQuantity) {
		this.returnQuantity = returnQuantity;
	}

	public String getReturnQuantityUnit() {
		return returnQuantityUnit;
	}

	public void setReturnQuantityUnit(String returnQuantityUnit) {
		this.returnQuantityUnit = returnQuantityUnit;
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

	public Date getEmployeeLoginDate() {
		return employeeLoginDate;
	}

	public void setEmployeeLoginDate(Date employeeLoginDate) {
		this.employeeLoginDate = employeeLoginDate;
	}

	/**
	 * getIsScrapMaterial and getScrapMaterial both return isScrapMaterial, and both setters write
	 * it, so a value set through either pair is read back by both getters.
	 */
	public Boolean getIsScrapMaterial() {
		return isScrapMaterial;
	}

	public void setIsScrapMaterial(Boolean isScrapMaterial) {
		this.isScrapMaterial = isScrapMaterial;
	}

	public Boolean getIsScrapRawMaterial() {
		return isScrapRawMaterial;
	}

	public void setIsScrapRawMaterial(Boolean isScrapRawMaterial) {
		this.isScrapRawMaterial = isScrapRawMaterial;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	/**
	 * Second accessor pair over isScrapMaterial. For example, setScrapMaterial(true) makes
	 * getIsScrapMaterial() return true as well.
	 */
	public Boolean getScrapMaterial() {
		return isScrapMaterial;
	}

	public void setScrapMaterial(Boolean scrapMaterial) {
		isScrapMaterial = scrapMaterial;
	}

	public Double getAlternativeUnit() {
		return alternativeUnit;
	}

	public void setAlternativeUnit(Double alternativeUnit) {
		this.alternativeUnit = alternativeUnit;
	}

	public Double getAlternativeQuantity() {
		return alternativeQuantity;
	}

	public void setAlternativeQuantity(Double alternativeQuantity) {
		this.alternativeQuantity = alternativeQuantity;
	}

	/**
	 * isScrapRawMaterial is shared the same way: after setScrapRawMaterial(false),
	 * getIsScrapRawMaterial() returns false.
	 */
	public Boolean getScrapRawMaterial() {
		return isScrapRawMaterial;
	}

	public void setScrapRawMaterial(Boolean scrapRawMaterial) {
		isScrapRawMaterial = scrapRawMaterial;
	}

	public String getLabelStartupCode() {
		return labelStartupCode;
	}

	public void setLabelStartupCode(String labelStartupCode) {
		this.labelStartupCode = labelStartupCode;
	}

	public String getLabelSerialNumber() {
		return labelSerialNumber;
	}

	public void setLabelSerialNumber(String labelSerialNumber) {
		this.labelSerialNumber = labelSerialNumber;
	}

	public Boolean getLabelSerialNumberReplaced() {
		return labelSerialNumberReplaced;
	}

	public void setLabelSerialNumberReplaced(Boolean labelSerialNumberReplaced) {
		      this.labelSerialNumberReplaced = labelSerialNumberReplaced;
	}
}
