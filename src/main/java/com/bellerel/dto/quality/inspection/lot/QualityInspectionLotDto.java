/*
 * Represents an inspection lot as a serializable mutable bean. It holds the lot's id and code and
 * id links to a plan, a purchase order detail, a stock transfer notification detail and a
 * maintenance order. It also carries a nested vendor and reporting employee, status and type
 * enums, quantity and unit, planned dates, three pairs of actual start and finish dates, and
 * carrier and vehicle text. Each accessor pair stores and returns its field as is, and toString
 * builds one log line from most of the fields.
 */
package com.bellerel.dto.quality.inspection.lot;

import com.bellerel.dto.ResponseActDetailDto;
import com.bellerel.dto.employee.EmployeeDto;
import com.bellerel.enums.QualityInspectionLotStatusEnum;
import com.bellerel.enums.QualityInspectionTypeEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * Java serialization walks every non-transient field, so writing an instance with a non-null
 * vendor or reportedBy works only if ResponseActDetailDto and EmployeeDto are themselves
 * Serializable; the enums and Dates always are.
 */
public class QualityInspectionLotDto implements Serializable {
	
	private Integer inspectionLotId;
	private String inspectionLotCode;
	private String batch;
	private Integer qualityInspectionPlanId;
	private Date createDate;
	/**
	 * Like the other link ids here, only the numeric key is held, not the linked object, and it
	 * may be null.
	 */
	private Integer stockTransferNotificationDetailId; 
	private Date updateDate;
	private Integer purchaseOrderDetailId;
	/**
	 * Nested DTOs are held by reference; toString embeds their own toString output, so that part
	 * of the text depends on how those classes render themselves.
	 */
	private ResponseActDetailDto vendor;
	private EmployeeDto reportedBy;
	
	/**
	 * Status and type are enums, so only constants those enums declare can be assigned; null
	 * remains possible because nothing here sets a default.
	 */
	private QualityInspectionLotStatusEnum inspectionLotStatus;
	private Date plannedStartDate;
	private Date plannedFinishedDate;
	private Double materialPerformancePercentage;
	private String referenceKeyParameter;
	/**
	 * A Double, so fractional quantities are kept; unlike the int quantity in
	 * ExcelUploadInspectionLotDTO, it can also be null.
	 */
	private Double lotQuantity;
	private String quantityUnit;
	private QualityInspectionTypeEnum inspectionType;
	
	/**
	 * Three start and finish pairs follow; this class fills none of them itself and does not check
	 * that a finish date comes after its start date.
	 */
	private Date actualStartDate;
	private Date actualFinishtDate;
	
	private Date actualRecordStartDate;
	private Date actualRecordFinishDate;
	
	private Date actualDefectStartDate;
	private Date actualDefectFinishDate;
	private Integer maintenanceOrderId;

	/**
	 * Free text with no format checking; carried with the lot but left out of the toString output,
	 * as is vehiclePlate.
	 */
	private String carrierName;
	private String vehiclePlate;

	
	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public Double getLotQuantity() {
		return lotQuantity;
	}

	public void setLotQuantity(Double lotQuantity) {
		this.lotQuantity = lotQuantity;
	}

	public String getQuantityUnit() {
		return quantityUnit;
	}

	public void setQuantityUnit(String quantityUnit) {
		this.quantityUnit = quantityUnit;
	}

	public Integer getInspectionLotId() {
		return inspectionLotId;
	}

	public void setInspectionLotId(Integer inspectionLotId) {
		this.inspectionLotId = inspectionLotId;
	}

	public String getInspectionLotCode() {
		return inspectionLotCode;
	}

	public void setInspectionLotCode(String inspectionLotCode) {
		this.inspectionLotCode = inspectionLotCode;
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

	public QualityInspectionLotStatusEnum getInspectionLotStatus() {
		return inspectionLotStatus;
	}

	public void setInspectionLotStatus(QualityInspectionLotStatusEnum inspectionLotStatus) {
		this.inspectionLotStatus = inspectionLotStatus;
	}

	public QualityInspectionTypeEnum getInspectionType() {
		return inspectionType;
	}

	public void setInspectionType(QualityInspectionTypeEnum inspectionType) {
		this.inspectionType = inspectionType;
	}

	public Integer getPurchaseOrderDetailId() {
		return purchaseOrderDetailId;
	}

	public void setPurchaseOrderDetailId(Integer purchaseOrderDetailId) {
		this.purchaseOrderDetailId = purchaseOrderDetailId;
	}

	public Integer getQualityInspectionPlanId() {
		return qualityInspectionPlanId;
	}

	public void setQualityInspectionPlanId(Integer qualityInspectionPlanId) {
		this.qualityInspectionPlanId = qualityInspectionPlanId;
	}

	public Date getPlannedStartDate() {
		return plannedStartDate;
	}

	public void setPlannedStartDate(Date plannedStartDate) {
		this.plannedStartDate = plannedStartDate;
	}

	public Date getPlannedFinishedDate() {
		return plannedFinishedDate;
	}

	public void setPlannedFinishedDate(Date plannedFinishedDate) {
		this.plannedFinishedDate = plannedFinishedDate;
	}
	


	public Integer getStockTransferNotificationDetailId() {
		return stockTransferNotificationDetailId;
	}

	public void setStockTransferNotificationDetailId(Integer stockTransferNotificationDetailId) {
		this.stockTransferNotificationDetailId = stockTransferNotificationDetailId;
	}

	public ResponseActDetailDto getVendor() {
		return vendor;
	}

	public void setVendor(ResponseActDetailDto vendor) {
		this.vendor = vendor;
	}

	public EmployeeDto getReportedBy() {
		return reportedBy;
	}

	public void setReportedBy(EmployeeDto reportedBy) {
		this.reportedBy = reportedBy;
	}

	public Date getActualStartDate() {
		return actualStartDate;
	}

	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	/**
	 * Renaming this pair changes the bean property name actualFinishtDate that property-based
	 * mappers derive from the getter and setter names.
	 */
	public Date getActualFinishtDate() {
		return actualFinishtDate;
	}

	public void setActualFinishtDate(Date actualFinishtDate) {
		this.actualFinishtDate = actualFinishtDate;
	}

	public Date getActualRecordStartDate() {
		return actualRecordStartDate;
	}

	public void setActualRecordStartDate(Date actualRecordStartDate) {
		this.actualRecordStartDate = actualRecordStartDate;
	}

	public Date getActualRecordFinishDate() {
		return actualRecordFinishDate;
	}

	public void setActualRecordFinishDate(Date actualRecordFinishDate) {
		this.actualRecordFinishDate = actualRecordFinishDate;
	}

	public Date getActualDefectStartDate() {
		return actualDefectStartDate;
	}

	public void setActualDefectStartDate(Date actualDefectStartDate) {
		this.actualDefectStartDate = actualDefectStartDate;
	}

	public Date getActualDefectFinishDate() {
		return actualDefectFinishDate;
	}

	public void setActualDefectFinishDate(Date actualDefectFinishDate) {
		this.actualDefectFinishDate = actualDefectFinishDate;
	}

	public Integer getMaintenanceOrderId() {
		return maintenanceOrderId;
	}

	public void setMaintenanceOrderId(Integer maintenanceOrderId) {
		this.maintenanceOrderId = maintenanceOrderId;
	}

	public String getCarrierName() {
		return carrierName;
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}

	public String getVehiclePlate() {
		return vehiclePlate;
	}

	public void setVehiclePlate(String vehiclePlate) {
		this.vehiclePlate = vehiclePlate;
	}

	public String getReferenceKeyParameter() {
		return referenceKeyParameter;
	}

	public void setReferenceKeyParameter(String referenceKeyParameter) {
		this.referenceKeyParameter = referenceKeyParameter;
	}

	/**
	 * Held without range checks; nothing in this class derives it from lotQuantity or from any
	 * other field.
	 */
	public Double getMaterialPerformancePercentage() {
		return materialPerformancePercentage;
	}

	public void setMaterialPerformancePercentage(Double materialPerformancePercentage) {
		this.materialPerformancePercentage = materialPerformancePercentage;
	}



	@Override
	public String toString() {
		// Lists fields in declaration order, but referenceKeyParameter,
		// materialPerformancePercentage, maintenanceOrderId, carrierName and vehiclePlate are not
		// included, so they never appear in this output. Null fields print as null, and vendor and
		// reportedBy print through their own toString.
		return "QualityInspectionLotDto [inspectionLotId=" + inspectionLotId + ", inspectionLotCode="
				+ inspectionLotCode + ", batch=" + batch + ", qualityInspectionPlanId=" + qualityInspectionPlanId
				+ ", createDate=" + createDate + ", stockTransferNotificationDetailId="
				+ stockTransferNotificationDetailId + ", updateDate=" + updateDate + ", purchaseOrderDetailId="
				+ purchaseOrderDetailId + ", vendor=" + vendor + ", reportedBy=" + reportedBy + ", inspectionLotStatus="
				+ inspectionLotStatus + ", plannedStartDate=" + plannedStartDate + ", plannedFinishedDate="
				+ plannedFinishedDate + ", lotQuantity=" + lotQuantity + ", quantityUnit=" + quantityUnit
				+ ", inspectionType=" + inspectionType + ", actualStartDate=" + actualStartDate + ", actualFinishtDate="
				+ actualFinishtDate + ", actualRecordStartDate=" + actualRecordStartDate + ", actualRecordFinishDate="
				+ actualRecordFinishDate + ", actualDefectStartDate=" + actualDefectStartDate
				+ ", actualDefectFinishDate=" + actualDefectFinishDate + "]";
	}
}
