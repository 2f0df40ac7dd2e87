/*
 * Carries scheduling data for one job order and, when jobOrderOperationId is set, one of its
 * operations: the workstation, start, end and setup finish dates, job order and operation
 * statuses, durations and capacity, and the owning production order's scheduled window. It does
 * not extend FilterDto and has no logic beyond getters and setters, so it neither checks that
 * endDate follows startDate nor derives totalDuration from the other durations; callers must keep
 * such values consistent themselves.
 */
package com.bellerel.dto;

import com.bellerel.enums.JobOrderOperationStatusEnum;
import com.bellerel.enums.JobOrderStatusEnum;

import java.util.Date;

public class RequestJobOrderScheduleDto {
	/**
	 * A primitive int, so an unset instance reports 0 rather than null, while jobOrderOperationId
	 * and prodOrderId are boxed and can be null.
	 */
	private int jobOrderId;
	private Integer workStationId;
	private Date startDate;
	private Date endDate;
	private Date setupFinishDate;
	private JobOrderStatusEnum status;
	/**
	 * Durations are held as long with no unit stated in this class; the setters store whatever the
	 * caller passes, including negative values.
	 */
	private long totalDuration;
	/**
	 * divided and individualCapacity are independent fields: setting one does not change the
	 * other, and individualCapacity is 0 until set.
	 */
	private boolean divided;
	private int individualCapacity;
	private long singleDuration;
	private Integer jobOrderOperationId;
	private JobOrderOperationStatusEnum jobOrderOperationStatus;
	private Integer jobOrderOperationOrder;
	private boolean parentOperation;
	private Integer prodOrderId;
	private Date prodOrderScheduledStartDate;
	private Date prodOrderScheduledFinishDate;
	/**
	 * A double, so fractional quantities are kept as given.
	 */
	private double msfPlannedQuantity;
	/**
	 * Priority is a free-form String; no ordering or parsing happens here.
	 */
	private String jobOrderOperationMsfPriority;
	/**
	 * The two change-over values are boxed Long and can be null, unlike the primitive duration
	 * fields, which default to 0.
	 */
	private Long machineChangeOver;
	private Long toolChangeOver;
	private long msfPlannedDuration;
	/**
	 * dynamicSetupDuration and singleSetupDuration are stored independently; setting the flag does
	 * not change singleSetupDuration or any other field.
	 */
	private boolean dynamicSetupDuration;
	private long singleSetupDuration;

	public int getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(int jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public Integer getWorkStationId() {
		return workStationId;
	}

	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getSetupFinishDate() {
		return setupFinishDate;
	}

	public void setSetupFinishDate(Date setupFinishDate) {
		this.setupFinishDate = setupFinishDate;
	}

	public JobOrderStatusEnum getStatus() {
		return status;
	}

	public void setStatus(JobOrderStatusEnum status) {
		this.status = status;
	}

	public long getTotalDuration() {
		return totalDuration;
	}

	public void setTotalDuration(long totalDuration) {
		this.totalDuration = totalDuration;
	}

	public boolean isDivided() {
		return divided;
	}

	public void setDivided(boolean divided) {
		this.divided = divided;
	}

	public int getIndividualCapacity() {
		return individualCapacity;
	}

	public void setIndividualCapacity(int individualCapacity) {
		this.individualCapacity = individualCapacity;
	}

	public long getSingleDuration() {
		return singleDuration;
	}

	public void setSingleDuration(long singleDuration) {
		this.singleDuration = singleDuration;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public JobOrderOperationStatusEnum getJobOrderOperationStatus() {
		return jobOrderOperationStatus;
	}

	public void setJobOrderOperationStatus(JobOrderOperationStatusEnum jobOrderOperationStatus) {
		this.jobOrderOperationStatus = jobOrderOperationStatus;
	}

	public Integer getJobOrderOperationOrder() {
		return jobOrderOperationOrder;
	}

	public void setJobOrderOperationOrder(Integer jobOrderOperationOrder) {
		this.jobOrderOperationOrder = jobOrderOperationOrder;
	}

	public boolean isParentOperation() {
		return parentOperation;
	}

	public void setParentOperation(boolean parentOperation) {
		this.parentOperation = parentOperation;
	}

	public Integer getProdOrderId() {
		return prodOrderId;
	}

	public void setProdOrderId(Integer prodOrderId) {
		this.prodOrderId = prodOrderId;
	}

	public Date getProdOrderScheduledStartDate() {
		return prodOrderScheduledStartDate;
	}

	public void setProdOrderScheduledStartDate(Date prodOrderScheduledStartDate) {
		this.prodOrderScheduledStartDate = prodOrderScheduledStartDate;
	}

	public Date getProdOrderScheduledFinishDate() {
		return prodOrderScheduledFinishDate;
	}

	public void setProdOrderScheduledFinishDate(Date prodOrderScheduledFinishDate) {
		this.prodOrderScheduledFinishDate = prodOrderScheduledFinishDate;
	}

	public double getMsfPlannedQuantity() {
		return msfPlannedQuantity;
	}

	public void setMsfPlannedQuantity(double msfPlannedQuantity) {
		this.msfPlannedQuantity = msfPlannedQuantity;
	}

	public String getJobOrderOperationMsfPriority() {
		return jobOrderOperationMsfPriority;
	}

	public void setJobOrderOperationMsfPriority(String jobOrderOperationMsfPriority) {
		this.jobOrderOperationMsfPriority = jobOrderOperationMsfPriority;
	}

	public Long getMachineChangeOver() {
		return machineChangeOver;
	}

	public void setMachineChangeOver(Long machineChangeOver) {
		this.machineChangeOver = machineChangeOver;
	}

	public Long getToolChangeOver() {
		return toolChangeOver;
	}

	public void setToolChangeOver(Long toolChangeOver) {
		this.toolChangeOver = toolChangeOver;
	}

	public long getMsfPlannedDuration() {
		return msfPlannedDuration;
	}

	public void setMsfPlannedDuration(long msfPlannedDuration) {
		this.msfPlannedDuration = msfPlannedDuration;
	}

	public boolean isDynamicSetupDuration() {
		return dynamicSetupDuration;
	}

	public void setDynamicSetupDuration(boolean dynamicSetupDuration) {
		this.dynamicSetupDuration = dynamicSetupDuration;
	}

	public long getSingleSetupDuration() {
		return singleSetupDuration;
	}

	public void setSingleSetupDuration(long singleSetupDuration) {
		this.singleSetupDuration = singleSetupDuration;
	}
}
