/*
 * Carries the parameters for a job order report on top of FilterDto: workcenter and workstation, a
 * date window, a status, identifiers for the job order, operation, customer, product and
 * production order, plus list-valued filters and two switches. Every method is a plain getter or
 * setter with no validation or side effects, so unlike RequestJobOrderFilterDto, setting
 * jobOrderId here does not clear the dates. Values, including lists, are stored exactly as passed.
 */
package com.bellerel.dto;

import com.bellerel.dto.employee.reporting.MSFLoginSummaryReportDto;
import com.bellerel.enums.JobOrderStatusEnum;

import java.util.Date;
import java.util.List;

public class RequestJobOrderReportDto extends FilterDto {

	/**
	 * Both workcenter and workstation ids are boxed, so either can be null when a caller never
	 * sets it.
	 */
	private Integer workcenterId;
	private Integer workstationId;
	private Date startDate;
	/**
	 * Typed as JobOrderStatusEnum rather than a string, so only that enum's constants or null can
	 * be set.
	 */
	private JobOrderStatusEnum jobOrderStatus;
	private Date finishDate;
	/**
	 * A single job order id kept as a String, while jobOrderIdList holds Integer ids; the class
	 * does no conversion between the two, and setting one leaves the other as it was.
	 */
	private String jobOrderId;
	private String jobOrderOperationId;
	private Integer customerId;
	private String customerName;
	private Integer stockToProduceId;
	private String stockToProduceName;
	private String workstationName;
	private Integer plantId;
	/**
	 * An Integer here, whereas RequestJobOrderFilterDto keeps its production order id as a String.
	 */
	private Integer prodOrderId;
	private String referenceId;
	private String stockToProduceNo;
	private Integer operationId;
	private String operationName;
	/**
	 * Holds MSFLoginSummaryReportDto elements; the setter keeps the caller's list object, so a
	 * later change to that list is visible through the getter.
	 */
	private List<MSFLoginSummaryReportDto> loginSummaryReportList;
	/**
	 * Sits beside the single workstationId; nothing in this class decides which one applies when
	 * both are set.
	 */
	private List<Integer> workstationIdList;
	/**
	 * Primitive booleans, so both switches read false until a setter is called and cannot be null,
	 * unlike the boxed fields above.
	 */
	private boolean filterZeroQuantity;
	private boolean filterNoEmployee;
	private List<Integer> jobOrderIdList;
	private String prodOrderMaterialNo;
	private String prodOrderMaterialName;

	public Integer getWorkcenterId() {
		return workcenterId;
	}

	public void setWorkcenterId(Integer workcenterId) {
		this.workcenterId = workcenterId;
	}

	public JobOrderStatusEnum getJobOrderStatus() {
		return jobOrderStatus;
	}

	public void setJobOrderStatus(JobOrderStatusEnum jobOrderStatus) {
		this.jobOrderStatus = jobOrderStatus;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getStockToProduceName() {
		return stockToProduceName;
	}

	public void setStockToProduceName(String stockToProduceName) {
		this.stockToProduceName = stockToProduceName;
	}

	public Integer getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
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

	public String getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(String jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public Integer getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Integer customerId) {
		this.customerId = customerId;
	}

	public Integer getStockToProduceId() {
		return stockToProduceId;
	}

	public void setStockToProduceId(Integer stockToProduceId) {
		this.stockToProduceId = stockToProduceId;
	}

	public String getWorkstationName() {
		return workstationName;
	}

	public void setWorkstationName(String workstationName) {
		this.workstationName = workstationName;
	}

	public String getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(String jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Integer getProdOrderId() {
		return prodOrderId;
	}

	public void setProdOrderId(Integer prodOrderId) {
		this.prodOrderId = prodOrderId;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public String getStockToProduceNo() {
		return stockToProduceNo;
	}

	public void setStockToProduceNo(String stockToProduceNo) {
		this.stockToProduceNo = stockToProduceNo;
	}

	public Integer getOperationId() {
		return operationId;
	}

	public void setOperationId(Integer operationId) {
		this.operationId = operationId;
	}

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public List<MSFLoginSummaryReportDto> getLoginSummaryReportList() {
		return loginSummaryReportList;
	}

	public void setLoginSummaryReportList(List<MSFLoginSummaryReportDto> loginSummaryReportList) {
		this.loginSummaryReportList = loginSummaryReportList;
	}

	public List<Integer> getWorkstationIdList() {
		return workstationIdList;
	}

	public void setWorkstationIdList(List<Integer> workstationIdList) {
		this.workstationIdList = workstationIdList;
	}

	public boolean isFilterZeroQuantity() {
		return filterZeroQuantity;
	}

	public void setFilterZeroQuantity(boolean filterZeroQuantity) {
		this.filterZeroQuantity = filterZeroQuantity;
	}

	public boolean isFilterNoEmployee() {
		return filterNoEmployee;
	}

	public void setFilterNoEmployee(boolean filterNoEmployee) {
		this.filterNoEmployee = filterNoEmployee;
	}

	public List<Integer> getJobOrderIdList() {
		return jobOrderIdList;
	}

	public void setJobOrderIdList(List<Integer> jobOrderIdList) {
		this.jobOrderIdList = jobOrderIdList;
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
}
