/*
 * Holds one flat row of pallet data: the pallet and its log entry, the material, operation,
 * workstation, warehouse, employee and shift tied to it, job start and finish dates, and a second
 * group of palletLogComponent fields for a component of that log entry. Every field is private and
 * is reached through a plain getter and setter, with no validation or derived values between them.
 * The class declares no constructor, so the implicit no-argument one leaves every object field
 * null and both quantities at 0.0 until a caller sets them. It overrides neither equals, hashCode
 * nor toString, so two rows holding identical values still compare unequal.
 */
package com.bellerel.dto.pallet;

import com.bellerel.enums.PalletPositionEnum;
import com.bellerel.enums.PalletStatusEnum;
import com.bellerel.enums.PalletType;

import java.util.Date;

public class PalletForExportDto {
	private Integer palletId;
	private Integer palletLogId;
	/**
	 * Dates here are java.util.Date, stored and returned by reference, so a caller that mutates a
	 * Date it got from a getter also changes this row.
	 */
	private Date createDate;
	private Integer materialId;
	private String materialNo;
	private String materialName;
	private String materialItemTrackingCode;
	private Integer materialTypeId;
	private Integer operationId;
	private String operationNo;
	private String operationName;
	private Integer workstationId;
	private String workstationNo;
	private String workstationName;
	/**
	 * Unlike the Integer ids around it, this reference is a String, so it is matched with equals
	 * and ordered as text, not by numeric value.
	 */
	private String prodOrderRefId;
	/**
	 * A primitive double, so it is never null: an unset quantity reads as 0.0 and cannot be told
	 * apart from a real zero.
	 */
	private double palletLogQuantity;
	private Integer warehouseId;
	private String warehouseNo;
	private String warehouseName;
	private Integer employeeId;
	private String employeeNo;
	private String employeeName;
	private Integer shiftId;
	private String shiftNo;
	private String shiftName;
	private Date jobActualStartDate;
	private Date jobActualFinishDate;
	private String barcodeTo;
	/**
	 * The three enum fields hold constants from com.bellerel.enums and stay null until set; code
	 * that switches on them must check for null first, since a switch on a null enum throws
	 * NullPointerException.
	 */
	private PalletStatusEnum palletStatus;
	private PalletPositionEnum palletPosition;
	private PalletType palletType;
	private String operationLineNo;
	private String operationTaskCode;
	
	/**
	 * Like operationLineNo, this line number is a String, so sorting rows by it with compareTo
	 * orders lexically, for example "10" before "9".
	 */
	private String componentLineNo;
	
	/**
	 * From here to palletLogComponentBarcode the fields describe a component of the pallet log,
	 * with their own id, create date, material, quantity and barcode alongside the parent's; on a
	 * row with no component these stay null and palletLogComponentQuantity stays 0.0.
	 */
	private Integer palletLogComponentId;
	private Date palletLogComponentCreateDate;
	private Integer palletLogComponentMaterialId;
	private String palletLogComponentMaterialNo;
	private String palletLogComponentMaterialName;
	private String palletLogComponentMaterialItemTrackingCode;
	private double palletLogComponentQuantity;
	private String palletLogComponentBarcode;
	/**
	 * A Boolean with three states: unboxing it, as in if (getReportedAsExcel()), throws
	 * NullPointerException when it was never set, so a test such as
	 * Boolean.TRUE.equals(getReportedAsExcel()) treats null as false.
	 */
	private Boolean reportedAsExcel;
	private String prodOrderMaterialNo;
	/**
	 * Held apart from operationId; nothing in the class relates the two, so setting one leaves the
	 * other unchanged.
	 */
	private Integer jobOrderOperationId;
	
	public Integer getPalletId() {
		return palletId;
	}
	public void setPalletId(Integer palletId) {
		this.palletId = palletId;
	}
	public Integer getPalletLogId() {
		return palletLogId;
	}
	public void setPalletLogId(Integer palletLogId) {
		this.palletLogId = palletLogId;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public Integer getMaterialId() {
		return materialId;
	}
	public void setMaterialId(Integer materialId) {
		this.materialId = materialId;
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
	public Integer getOperationId() {
		return operationId;
	}
	public void setOperationId(Integer operationId) {
		this.operationId = operationId;
	}
	public String getOperationNo() {
		return operationNo;
	}
	public void setOperationNo(String operationNo) {
		this.operationNo = operationNo;
	}
	public String getOperationName() {
		return operationName;
	}
	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}
	public Integer getWorkstationId() {
		return workstationId;
	}
	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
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
	
	public String getProdOrderRefId() {
		return prodOrderRefId;
	}
	public void setProdOrderRefId(String prodOrderRefId) {
		this.prodOrderRefId = prodOrderRefId;
	}
	public double getPalletLogQuantity() {
		return palletLogQuantity;
	}
	public void setPalletLogQuantity(double palletLogQuantity) {
		this.palletLogQuantity = palletLogQuantity;
	}
	public Integer getWarehouseId() {
		return warehouseId;
	}
	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}
	public String getWarehouseNo() {
		return warehouseNo;
	}
	public void setWarehouseNo(String warehouseNo) {
		this.warehouseNo = warehouseNo;
	}
	public String getWarehouseName() {
		return warehouseName;
	}
	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
	public Integer getEmployeeId() {
		return employeeId;
	}
	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}
	public String getEmployeeNo() {
		return employeeNo;
	}
	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}
	public String getEmployeeName() {
		return employeeName;
	}
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
	public Integer getShiftId() {
		return shiftId;
	}
	public void setShiftId(Integer shiftId) {
		this.shiftId = shiftId;
	}
	public String getShiftNo() {
		return shiftNo;
	}
	public void setShiftNo(String shiftNo) {
		this.shiftNo = shiftNo;
	}
	public String getShiftName() {
		return shiftName;
	}
	public void setShiftName(String shiftName) {
		this.shiftName = shiftName;
	}
	/**
	 * The start and finish dates are independent fields; nothing here checks that either is set or
	 * that the finish comes after the start.
	 */
	public Date getJobActualStartDate() {
		return jobActualStartDate;
	}
	public void setJobActualStartDate(Date jobActualStartDate) {
		this.jobActualStartDate = jobActualStartDate;
	}
	public Date getJobActualFinishDate() {
		return jobActualFinishDate;
	}
	public void setJobActualFinishDate(Date jobActualFinishDate) {
		this.jobActualFinishDate = jobActualFinishDate;
	}
	public String getBarcodeTo() {
		return barcodeTo;
	}
	public void setBarcodeTo(String barcodeTo) {
		this.barcodeTo = barcodeTo;
	}
	public PalletStatusEnum getPalletStatus() {
		return palletStatus;
	}
	public void setPalletStatus(PalletStatusEnum palletStatus) {
		this.palletStatus = palletStatus;
	}
	public PalletPositionEnum getPalletPosition() {
		return palletPosition;
	}
	public void setPalletPosition(PalletPositionEnum palletPosition) {
		this.palletPosition = palletPosition;
	}
	public PalletType getPalletType() {
		return palletType;
	}
	public void setPalletType(PalletType palletType) {
		this.palletType = palletType;
	}
	public Integer getPalletLogComponentId() {
		return palletLogComponentId;
	}
	public void setPalletLogComponentId(Integer palletLogComponentId) {
		this.palletLogComponentId = palletLogComponentId;
	}
	public Date getPalletLogComponentCreateDate() {
		return palletLogComponentCreateDate;
	}
	public void setPalletLogComponentCreateDate(Date palletLogComponentCreateDate) {
		this.palletLogComponentCreateDate = palletLogComponentCreateDate;
	}
	public Integer getPalletLogComponentMaterialId() {
		return palletLogComponentMaterialId;
	}
	public void setPalletLogComponentMaterialId(Integer palletLogComponentMaterialId) {
		this.palletLogComponentMaterialId = palletLogComponentMaterialId;
	}
	public String getPalletLogComponentMaterialNo() {
		return palletLogComponentMaterialNo;
	}
	public void setPalletLogComponentMaterialNo(String palletLogComponentMaterialNo) {
		this.palletLogComponentMaterialNo = palletLogComponentMaterialNo;
	}
	public String getPalletLogComponentMaterialName() {
		return palletLogComponentMaterialName;
	}
	public void setPalletLogComponentMaterialName(String palletLogComponentMaterialName) {
		this.palletLogComponentMaterialName = palletLogComponentMaterialName;
	}
	public double getPalletLogComponentQuantity() {
		return palletLogComponentQuantity;
	}
	public void setPalletLogComponentQuantity(double palletLogComponentQuantity) {
		this.palletLogComponentQuantity = palletLogComponentQuantity;
	}
	public String getPalletLogComponentBarcode() {
		return palletLogComponentBarcode;
	}
	public void setPalletLogComponentBarcode(String palletLogComponentBarcode) {
		this.palletLogComponentBarcode = palletLogComponentBarcode;
	}
	/**
	 * Accessors do not follow the field order; those for materialItemTrackingCode,
	 * operationLineNo, materialTypeId and the later fields sit here at the end, so look them up by
	 * name rather than position.
	 */
	public String getMaterialItemTrackingCode() {
		return materialItemTrackingCode;
	}
	public void setMaterialItemTrackingCode(String materialItemTrackingCode) {
		this.materialItemTrackingCode = materialItemTrackingCode;
	}
	public String getOperationLineNo() {
		return operationLineNo;
	}
	public void setOperationLineNo(String operationLineNo) {
		this.operationLineNo = operationLineNo;
	}
	public String getComponentLineNo() {
		return componentLineNo;
	}
	public void setComponentLineNo(String componentLineNo) {
		this.componentLineNo = componentLineNo;
	}
	public String getPalletLogComponentMaterialItemTrackingCode() {
		return palletLogComponentMaterialItemTrackingCode;
	}
	public void setPalletLogComponentMaterialItemTrackingCode(String palletLogComponentMaterialItemTrackingCode) {
		this.palletLogComponentMaterialItemTrackingCode = palletLogComponentMaterialItemTrackingCode;
	}
	public Boolean getReportedAsExcel() {
		return reportedAsExcel;
	}
	public void setReportedAsExcel(Boolean reportedAsExcel) {
		this.reportedAsExcel = reportedAsExcel;
	}
	public Integer getMaterialTypeId() {
		return materialTypeId;
	}
	public void setMaterialTypeId(Integer materialTypeId) {
		this.materialTypeId = materialTypeId;
	}
	public String getOperationTaskCode() {
		return operationTaskCode;
	}
	public void setOperationTaskCode(String operationTaskCode) {
		this.operationTaskCode = operationTaskCode;
	}
	public String getProdOrderMaterialNo() {
		return prodOrderMaterialNo;
	}
	public void setProdOrderMaterialNo(String prodOrderMaterialNo) {
		this.prodOrderMaterialNo = prodOrderMaterialNo;
	}
	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}
	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}
}
