/*
 * Holds criteria for a pallet report query. It covers a pallet and its log entry; the material,
 * operation, workstation, warehouse, employee and shift tied to it; and a component of that log
 * entry. Most of these come as an id plus number and name strings, so the same item can be picked
 * by key or by text, and whoever reads this object decides how they combine. Every field is a
 * wrapper, enum, String or Date and starts as null, and setters store references with no checks or
 * conversions. toString appends FilterDto's own text after its field list.
 */
package com.bellerel.dto.pallet;

import com.bellerel.dto.FilterDto;
import com.bellerel.enums.PalletPositionEnum;
import com.bellerel.enums.PalletStatusEnum;
import com.bellerel.enums.PalletType;

import java.io.Serializable;
import java.util.Date;

/**
 * Extends FilterDto and implements Serializable. All of its own field types are serializable, so
 * an instance can be written out as long as the state inherited from FilterDto can too.
 */
public class RequestPalletReportFilterDto  extends FilterDto implements Serializable {

	private Integer plantId;
	/**
	 * startDate and finishDate form one date pair and jobActualStartDate and jobActualFinishDate
	 * another, while createDate and palletLogComponentCreateDate stand alone. All are kept apart,
	 * and nothing here checks that a start falls before its finish.
	 */
	private Date startDate;
	private Date finishDate;
	private Integer palletId;
	private Integer palletLogId;
	private Date createDate;
	/**
	 * materialId, materialNo, materialName and materialItemTrackingCode describe one material. The
	 * palletLogComponentMaterial fields further down repeat the same four for the component, so
	 * setting one group leaves the other null.
	 */
	private Integer materialId;
	private String materialNo;
	private String materialName;
	private String materialItemTrackingCode;
	private Integer operationId;
	private String operationNo;
	private String operationName;
	private Integer workstationId;
	private String workstationNo;
	private String workstationName;
	private String prodOrderRefId;
	/**
	 * The JavaBeans property here is warehouseId, while RequestPalletFilterDto uses wareHouseId.
	 * Anything that maps between the two classes by property name therefore treats them as
	 * different properties.
	 */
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
	private PalletStatusEnum palletStatus;
	private PalletPositionEnum palletPosition;
	private PalletType palletType;
	/**
	 * operationLineNo and componentLineNo are Strings, not numbers, so they compare as text and
	 * values such as 10 and 010 are not equal.
	 */
	private String operationLineNo;
	private String componentLineNo;
	private Integer palletLogComponentId;
	private Date palletLogComponentCreateDate;
	private Integer palletLogComponentMaterialId;
	private String palletLogComponentMaterialNo;
	private String palletLogComponentMaterialName;
	private String palletLogComponentMaterialItemTrackingCode;
	/**
	 * A Boolean with three states, so null is distinct from false. excludeProcessMaterial works
	 * the same way.
	 */
	private Boolean reportedAsExcel;
	/**
	 * inputBarcode and outputBarcode are plain Strings stored exactly as given, with no trimming
	 * or format check.
	 */
	private String inputBarcode;
	private String outputBarcode;
	/**
	 * materialTypeId, operationTaskCode, excludeProcessMaterial and prodOrderMaterialNo are
	 * declared after the fields that toString prints, and none of the four appears in its output.
	 */
	private Integer materialTypeId;
	private String operationTaskCode;
	private Boolean excludeProcessMaterial;
	private String prodOrderMaterialNo;

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Date getStartDate() {
		return startDate;
	}

	/**
	 * Stores the caller's Date object rather than a copy, so later changes to that Date show up
	 * here. Every Date setter in this class works the same way.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}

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

	public String getMaterialItemTrackingCode() {
		return materialItemTrackingCode;
	}

	public void setMaterialItemTrackingCode(String materialItemTrackingCode) {
		this.materialItemTrackingCode = materialItemTrackingCode;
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

	public String getInputBarcode() {
		return inputBarcode;
	}

	public void setInputBarcode(String inputBarcode) {
		this.inputBarcode = inputBarcode;
	}

	public String getOutputBarcode() {
		return outputBarcode;
	}

	public void setOutputBarcode(String outputBarcode) {
		this.outputBarcode = outputBarcode;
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

	public void setOperationTaskCode(String operationTaskCode) { this.operationTaskCode = operationTaskCode; }

	/**
	 * The getter is named getExcludeProcessMaterial rather than isExcludeProcessMaterial because
	 * JavaBeans allows the is prefix only for primitive boolean, not the Boolean wrapper.
	 */
	public Boolean getExcludeProcessMaterial() { return excludeProcessMaterial; }

	public void setExcludeProcessMaterial(Boolean excludeProcessMaterial) { this.excludeProcessMaterial = excludeProcessMaterial; }

	public String getProdOrderMaterialNo() {
		return prodOrderMaterialNo;
	}

	public void setProdOrderMaterialNo(String prodOrderMaterialNo) {
		this.prodOrderMaterialNo = prodOrderMaterialNo;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes, while ids, dates and enums are not. So
		// materialNo set to M1 prints materialNo='M1', and a null one prints materialNo='null',
		// which reads differently from operationId=null. After the closing brace come a space and
		// super.toString(), so FilterDto's own text always ends the result.
		return "RequestPalletReportFilterDto{" +
				"plantId=" + plantId +
				", startDate=" + startDate +
				", finishDate=" + finishDate +
				", palletId=" + palletId +
				", palletLogId=" + palletLogId +
				", createDate=" + createDate +
				", materialId=" + materialId +
				", materialNo='" + materialNo + '\'' +
				", materialName='" + materialName + '\'' +
				", materialItemTrackingCode='" + materialItemTrackingCode + '\'' +
				", operationId=" + operationId +
				", operationNo='" + operationNo + '\'' +
				", operationName='" + operationName + '\'' +
				", workstationId=" + workstationId +
				", workstationNo='" + workstationNo + '\'' +
				", workstationName='" + workstationName + '\'' +
				", prodOrderRefId='" + prodOrderRefId + '\'' +
				", warehouseId=" + warehouseId +
				", warehouseNo='" + warehouseNo + '\'' +
				", warehouseName='" + warehouseName + '\'' +
				", employeeId=" + employeeId +
				", employeeNo='" + employeeNo + '\'' +
				", employeeName='" + employeeName + '\'' +
				", shiftId=" + shiftId +
				", shiftNo='" + shiftNo + '\'' +
				", shiftName='" + shiftName + '\'' +
				", jobActualStartDate=" + jobActualStartDate +
				", jobActualFinishDate=" + jobActualFinishDate +
				", palletStatus=" + palletStatus +
				", palletPosition=" + palletPosition +
				", palletType=" + palletType +
				", operationLineNo='" + operationLineNo + '\'' +
				", componentLineNo='" + componentLineNo + '\'' +
				", palletLogComponentId=" + palletLogComponentId +
				", palletLogComponentCreateDate=" + palletLogComponentCreateDate +
				", palletLogComponentMaterialId=" + palletLogComponentMaterialId +
				", palletLogComponentMaterialNo='" + palletLogComponentMaterialNo + '\'' +
				", palletLogComponentMaterialName='" + palletLogComponentMaterialName + '\'' +
				", palletLogComponentMaterialItemTrackingCode='" + palletLogComponentMaterialItemTrackingCode + '\'' +
				", reportedAsExcel=" + reportedAsExcel +
				", inputBarcode='" + inputBarcode + '\'' +
				", outputBarcode='" + outputBarcode + '\'' +
				"} " + super.toString();
	}
}
