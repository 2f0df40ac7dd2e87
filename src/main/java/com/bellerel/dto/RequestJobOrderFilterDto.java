/*
 * Carries the criteria for filtering job orders and their operations, adding its own fields on top
 * of FilterDto. Most accessors only store and return a value, but six identifier setters (sale
 * order, order detail, job order, job order reference, production order reference and job order
 * operation) call resetDate whenever they get a non-null value, which wipes the four start and
 * finish date bounds. Call order therefore matters: dates set before one of those identifiers are
 * lost, while dates set after it are kept. No field is checked or normalised here, so nulls, empty
 * strings and empty lists pass through unchanged.
 */
package com.bellerel.dto;

import java.util.Date;
import java.util.List;

public class RequestJobOrderFilterDto extends FilterDto {
	/**
	 * Single status value; jobOrderStatusList below can hold several, and this class does not keep
	 * the two consistent with each other.
	 */
	private String jobOrderStatus;
	private String operationUseName;
	private String operationUseNo;
	private String workStationName;
	private String workStationNo;
	/**
	 * Workstation id, name and number are separate fields; nothing here checks that they describe
	 * the same workstation.
	 */
	private Integer workStationId;
	private String jobOrderReferenceId;
	/**
	 * These four dates are the ones resetDate clears; erpPlannedStartDate and erpPlannedFinishDate
	 * further down are not touched by it.
	 */
	private Date startDate;
	private Date finishDate;
	private Date actualStart;
	private Date actualFinish;
	private String stockUseName;
	private String receiptNo;
	private String stockToProduceName;
	private String inputStockNo;
	private String outputStockNo;
	private String orderDetailId;
	private String jobOrderId;
	private String jobOrderOperationId;
	private String description;
	private String position;
	private String prodOrderId;
	private String saleOrderId;
	private String batch;
	private Integer plantId;
	/**
	 * Boxed Booleans such as this one, erpPushed, forSales and manualPlanned can hold null as a
	 * third state besides true and false, and this class never replaces null with a default.
	 */
	private Boolean panelActive;
	private String panelIP;
	private String prodOrderReferenceId;
	private String baseUnit;


	private Integer workCenterTypeId;
	private Integer workCenterId;
	private Integer workCenterTypeName;
	private Integer workCenterName;

	private Date erpPlannedStartDate;
	private Date erpPlannedFinishDate;


	private Boolean erpPushed;

	private String operationTaskCode;

	private String operationDescription;

	/**
	 * Multi-value counterparts of jobOrderStatus and position; the setters keep the caller's list
	 * object itself, so later changes to that list show through the getters.
	 */
	private List<String> jobOrderStatusList;
	private List<String> positionList;

	private Integer organizationId;
	private Integer costCenterId;

	private Boolean forSales;

	private String operationType;

	private Boolean manualPlanned;
	
	private Integer panelId;


	/**
	 * Primitive flag, so it reads false until set and cannot be null, unlike the boxed Boolean
	 * fields; it is also left out of toString.
	 */
	private boolean forJobOrderOperationFilter;

	/**
	 * Declared with no access modifier, so any class in com.bellerel.dto can read and write it
	 * directly without getType and setType; as an int it is 0 until set.
	 */
	int type;

	public Date getActualStart() {
		return actualStart;
	}

	public void setActualStart(Date actualStart) {
		this.actualStart = actualStart;
	}

	public Date getActualFinish() {
		return actualFinish;
	}

	public void setActualFinish(Date actualFinish) {
		this.actualFinish = actualFinish;
	}

	public String getBaseUnit() {
		return baseUnit;
	}

	public void setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
	}

	public Integer getWorkStationId() {
		return workStationId;
	}

	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}

	public String getProdOrderId() {
		return prodOrderId;
	}

	/**
	 * Unlike setProdOrderReferenceId below, setting a production order id does not clear the date
	 * bounds.
	 */
	public void setProdOrderId(String prodOrderId) {
		this.prodOrderId = prodOrderId;
	}

	public String getSaleOrderId() {
		return saleOrderId;
	}

	/**
	 * A non-null sale order id clears startDate, finishDate, actualStart and actualFinish through
	 * resetDate; for example, setStartDate(d) followed by setSaleOrderId("S1") leaves
	 * getStartDate() returning null, whereas the reverse order keeps d.
	 */
	public void setSaleOrderId(String saleOrderId) {
		this.saleOrderId = saleOrderId;
		// Null clears nothing, so setSaleOrderId(null) keeps whatever dates are already set.
		if(saleOrderId != null) {
			resetDate();
		}
	}

	public String getWorkStationName() {
		return workStationName;
	}

	public void setWorkStationName(String workStationName) {
		this.workStationName = workStationName;
	}

	public String getWorkStationNo() {
		return workStationNo;
	}

	public void setWorkStationNo(String workStationNo) {
		this.workStationNo = workStationNo;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}

	public String getOperationUseName() {
		return operationUseName;
	}

	public void setOperationUseName(String operationUseName) {
		this.operationUseName = operationUseName;
	}

	public String getOperationUseNo() {
		return operationUseNo;
	}

	public void setOperationUseNo(String operationUseNo) {
		this.operationUseNo = operationUseNo;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public String getStockUseName() {
		return stockUseName;
	}

	public String getStockToProduceName() {
		return stockToProduceName;
	}

	public void setStockToProduceName(String stockToProduceName) {
		this.stockToProduceName = stockToProduceName;
	}

	public void setStockUseName(String stockUseName) {
		this.stockUseName = stockUseName;
	}

	public String getInputStockNo() {
		return inputStockNo;
	}

	public void setInputStockNo(String inputStockNo) {
		this.inputStockNo = inputStockNo;
	}

	public String getOutputStockNo() {
		return outputStockNo;
	}

	public void setOutputStockNo(String outputStockNo) {
		this.outputStockNo = outputStockNo;
	}

	public String getJobOrderStatus() {
		return jobOrderStatus;
	}

	public void setJobOrderStatus(String jobOrderStatus) {
		this.jobOrderStatus = jobOrderStatus;
	}

	public String getOrderDetailId() {
		return orderDetailId;
	}

	/**
	 * Same rule as setSaleOrderId: a non-null order detail id triggers resetDate, while null
	 * leaves the dates alone.
	 */
	public void setOrderDetailId(String orderDetailId) {
		this.orderDetailId = orderDetailId;
		if(orderDetailId != null) {
			resetDate();
		}
	}

	public String getJobOrderId() {
		return jobOrderId;
	}

	/**
	 * A non-null job order id also clears the four date bounds.
	 */
	public void setJobOrderId(String jobOrderId) {
		this.jobOrderId = jobOrderId;
		if(jobOrderId != null) {
			resetDate();
		}
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Boolean getPanelActive() {
		return panelActive;
	}

	public void setPanelActive(Boolean panelActive) {
		this.panelActive = panelActive;
	}

	public String getPanelIP() {
		return panelIP;
	}

	public void setPanelIP(String panelIP) {
		this.panelIP = panelIP;
	}

	public String getJobOrderReferenceId() {
		return jobOrderReferenceId;
	}

	/**
	 * A non-null job order reference id clears the four date bounds, the same as the other
	 * identifier setters.
	 */
	public void setJobOrderReferenceId(String jobOrderReferenceId) {
		this.jobOrderReferenceId = jobOrderReferenceId;
		if(jobOrderReferenceId != null) {
			resetDate();
		}
	}

	public String getProdOrderReferenceId() {
		return prodOrderReferenceId;
	}

	/**
	 * Unlike setProdOrderId, this setter clears the four date bounds when given a non-null value.
	 */
	public void setProdOrderReferenceId(String prodOrderReferenceId) {
		this.prodOrderReferenceId = prodOrderReferenceId;
		if(prodOrderReferenceId != null) {
			resetDate();
		}
	}

	public String getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	/**
	 * A non-null operation id clears the date bounds as well.
	 */
	public void setJobOrderOperationId(String jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
		if(jobOrderOperationId != null) {
			resetDate();
		}
	}

	/**
	 * Clears only the four search dates; erpPlannedStartDate, erpPlannedFinishDate and every
	 * non-date field keep their values. It is private and called only from the six identifier
	 * setters, so calling a date setter afterwards is the way to put a bound back.
	 */
	private void resetDate() {
		this.actualFinish = null;
		this.actualStart = null;
		this.startDate = null;
		this.finishDate = null;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public Integer getWorkCenterTypeId() {
		return workCenterTypeId;
	}

	public void setWorkCenterTypeId(Integer workCenterTypeId) {
		this.workCenterTypeId = workCenterTypeId;
	}

	public Integer getWorkCenterId() {
		return workCenterId;
	}

	public void setWorkCenterId(Integer workCenterId) {
		this.workCenterId = workCenterId;
	}

	public Integer getWorkCenterTypeName() {
		return workCenterTypeName;
	}

	public void setWorkCenterTypeName(Integer workCenterTypeName) {
		this.workCenterTypeName = workCenterTypeName;
	}

	public Integer getWorkCenterName() {
		return workCenterName;
	}

	public void setWorkCenterName(Integer workCenterName) {
		this.workCenterName = workCenterName;
	}

	public Date getErpPlannedStartDate() {
		return erpPlannedStartDate;
	}

	public void setErpPlannedStartDate(Date erpPlannedStartDate) {
		this.erpPlannedStartDate = erpPlannedStartDate;
	}

	public Date getErpPlannedFinishDate() {
		return erpPlannedFinishDate;
	}

	public void setErpPlannedFinishDate(Date erpPlannedFinishDate) {
		this.erpPlannedFinishDate = erpPlannedFinishDate;
	}

	public String getOperationTaskCode() {
		return operationTaskCode;
	}

	public void setOperationTaskCode(String operationTaskCode) {
		this.operationTaskCode = operationTaskCode;
	}

	public List<String> getJobOrderStatusList() {
		return jobOrderStatusList;
	}

	public void setJobOrderStatusList(List<String> jobOrderStatusList) {
		this.jobOrderStatusList = jobOrderStatusList;
	}

	public List<String> getPositionList() {
		return positionList;
	}

	public void setPositionList(List<String> positionList) {
		this.positionList = positionList;
	}

	public Integer getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Integer organizationId) {
		this.organizationId = organizationId;
	}

	public String getOperationDescription() {
		return operationDescription;
	}

	public void setOperationDescription(String operationDescription) {
		this.operationDescription = operationDescription;
	}
	public Integer getCostCenterId() {
		return costCenterId;
	}

	public void setCostCenterId(Integer costCenterId) {
		this.costCenterId = costCenterId;
	}


	public Boolean getForSales() {
		return forSales;
	}

	public void setForSales(Boolean forSales) {
		this.forSales = forSales;
	}

	public String getOperationType() {
		return operationType;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	public Boolean getManualPlanned() {
		return manualPlanned;
	}

	public void setManualPlanned(Boolean manualPlanned) {
		this.manualPlanned = manualPlanned;
	}

	public Boolean getErpPushed() {
		return erpPushed;
	}

	public void setErpPushed(Boolean erpPushed) {
		this.erpPushed = erpPushed;
	}
	
	public Integer getPanelId() {
		return panelId;
	}

	public void setPanelId(Integer panelId) {
		this.panelId = panelId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	public boolean isForJobOrderOperationFilter() {
		return forJobOrderOperationFilter;
	}

	public void setForJobOrderOperationFilter(boolean forJobOrderOperationFilter) {
		this.forJobOrderOperationFilter = forJobOrderOperationFilter;
	}

	/**
	 * Builds the text from the fields in declaration order: string fields are wrapped in single
	 * quotes, so a null string shows as 'null', while numbers, Booleans, dates and lists print
	 * without quotes, dates through Date.toString and lists through List.toString. operationUseNo,
	 * forJobOrderOperationFilter and type are not included, and FilterDto's fields are not printed
	 * either, since super.toString() is not called.
	 */
	@Override
	public String toString() {
		return "RequestJobOrderFilterDto{" +
							   "jobOrderStatus='" + jobOrderStatus + '\'' +
							   ", operationUseName='" + operationUseName + '\'' +
							   ", workStationName='" + workStationName + '\'' +
							   ", workStationNo='" + workStationNo + '\'' +
							   ", workStationId=" + workStationId +
							   ", jobOrderReferenceId='" + jobOrderReferenceId + '\'' +
							   ", startDate=" + startDate +
							   ", finishDate=" + finishDate +
							   ", actualStart=" + actualStart +
							   ", actualFinish=" + actualFinish +
							   ", stockUseName='" + stockUseName + '\'' +
							   ", receiptNo='" + receiptNo + '\'' +
							   ", stockToProduceName='" + stockToProduceName + '\'' +
							   ", inputStockNo='" + inputStockNo + '\'' +
							   ", outputStockNo='" + outputStockNo + '\'' +
							   ", orderDetailId='" + orderDetailId + '\'' +
							   ", jobOrderId='" + jobOrderId + '\'' +
							   ", jobOrderOperationId='" + jobOrderOperationId + '\'' +
							   ", description='" + description + '\'' +
							   ", position='" + position + '\'' +
							   ", prodOrderId='" + prodOrderId + '\'' +
							   ", saleOrderId='" + saleOrderId + '\'' +
							   ", batch='" + batch + '\'' +
							   ", plantId=" + plantId +
							   ", panelActive=" + panelActive +
							   ", panelIP='" + panelIP + '\'' +
							   ", prodOrderReferenceId='" + prodOrderReferenceId + '\'' +
							   ", baseUnit='" + baseUnit + '\'' +
							   ", workCenterTypeId=" + workCenterTypeId +
							   ", workCenterId=" + workCenterId +
							   ", workCenterTypeName=" + workCenterTypeName +
							   ", workCenterName=" + workCenterName +
							   ", erpPlannedStartDate=" + erpPlannedStartDate +
							   ", erpPlannedFinishDate=" + erpPlannedFinishDate +
							   ", erpPushed=" + erpPushed +
							   ", operationTaskCode='" + operationTaskCode + '\'' +
							   ", operationDescription='" + operationDescription + '\'' +
							   ", jobOrderStatusList=" + jobOrderStatusList +
							   ", positionList=" + positionList +
							   ", organizationId=" + organizationId +
							   ", costCenterId=" + costCenterId +
							   ", forSales=" + forSales +
							   ", operationType='" + operationType + '\'' +
							   ", manualPlanned=" + manualPlanned +
							   ", panelId=" + panelId +
							   '}';
	}
}
