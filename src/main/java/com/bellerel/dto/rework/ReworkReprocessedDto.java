/*
 * Shared field set for a rework-reprocessed record, extended by the create-request and response
 * types so both expose the same ids, quantity, note, flag and timestamps. It is a plain holder:
 * every setter stores its argument as given, and no value is checked, defaulted or derived.
 */
package com.bellerel.dto.rework;

import java.util.Date;

/**
 * Subclasses inherit these accessors directly, so renaming or retyping a field here changes the
 * request and response shapes at once.
 */
public class ReworkReprocessedDto {

	private Integer reworkReprocessedId;
	private Integer reworkId;
	private Integer stockId;
	private Integer reworkReasonId;
	/**
	 * quantity is a nullable Double, unlike the primitive quantity in ScrapDto, so an unset amount
	 * reads as null rather than 0.0.
	 */
	private Double quantity;
	private Integer jobOrderOperationId;
	private String note;
	/**
	 * active is a nullable Byte rather than a boolean, so it can carry null as well as numeric
	 * values.
	 */
	private Byte active;
	private Date createDate;
	private Date updateDate;
	private Integer employeeId;
	private Integer operationId;
	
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
	public Double getQuantity() {
		return quantity;
	}
	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}
	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}
	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public Byte getActive() {
		return active;
	}
	public void setActive(Byte active) {
		this.active = active;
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
}
