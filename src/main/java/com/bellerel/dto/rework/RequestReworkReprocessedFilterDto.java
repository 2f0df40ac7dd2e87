/*
 * Holds optional criteria for querying rework-reprocessed records, on top of whatever FilterDto
 * supplies. Callers set only the fields they want and read them back through plain getters and
 * setters, with no checks or defaults of its own. It repeats most identifiers of
 * ReworkReprocessedDto without extending it, leaves out quantity, note and active, and adds plant
 * and stock text fields.
 */
package com.bellerel.dto.rework;

import com.bellerel.dto.FilterDto;

import java.util.Date;

/**
 * Extends FilterDto rather than ReworkReprocessedDto, so it inherits no record fields, and a
 * change to the record type is not reflected here.
 */
public class RequestReworkReprocessedFilterDto extends FilterDto{

	/**
	 * Every field is a wrapper or reference type, so an unset criterion stays null and can be told
	 * apart from a zero id.
	 */
	private Integer reworkReprocessedId;
	private Integer reworkId;
	private Integer stockId;
	private Integer reworkReasonId;
	private Integer jobOrderOperationId;
	private Date createDate;
	private Integer employeeId;
	private Integer operationId;
	/**
	 * plantId, stockNo and stockName have no counterpart in ReworkReprocessedDto.
	 */
	private Integer plantId;
	private String stockNo;
	private String stockName;
	private Date updateDate;

	public Integer getReworkReprocessedId() {
		return reworkReprocessedId;
	}

	public void setReworkReprocessedId(Integer reworkReprocessedId) {
		this.reworkReprocessedId = reworkReprocessedId;
	}

	public Integer getReworkId() {
		return reworkId;
	}

	public void setReworkId(Integer reworkId) {
		this.reworkId = reworkId;
	}

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	public Integer getReworkReasonId() {
		return reworkReasonId;
	}

	public void setReworkReasonId(Integer reworkReasonId) {
		this.reworkReasonId = reworkReasonId;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public Integer getOperationId() {
		return operationId;
	}

	public void setOperationId(Integer operationId) {
		this.operationId = operationId;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public String getStockNo() {
		return stockNo;
	}

	public void setStockNo(String stockNo) {
		this.stockNo = stockNo;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
}
