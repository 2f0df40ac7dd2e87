/*
 * Carries one answer to a scrap-cause question as a mutable, Serializable bean: a no-arg
 * constructor plus a getter and setter per field, with no validation or cross-field logic. Callers
 * fill it through setters and read it back through getters, and nothing here requires those calls
 * to come in any order. Seven Boolean getters turn a null field into false and store that false,
 * so reading the object can change its state. toString reads the fields directly and lists only
 * some of them.
 */
package com.bellerel.dto.scrap.question.answer;

import java.io.Serializable;
import java.util.Date;

public class ScrapCauseQuestionAnswerDto implements Serializable {

	/**
	 * Identifier fields are Integer rather than int, so null stands for a value never set. The
	 * getters hand back that null, and unboxing it into an int would throw NullPointerException.
	 */
	private Integer scrapCauseQuestionAnswerId;
	
	private Integer scrapCauseQuestionId;
	
	private String measuredValue;
	
	private Integer reportedById;
	
	private Date createDate;
	
	private Date updateDate;
	
	private Integer workStationId;
	
	/**
	 * answerIsAccepted is read through a getter that stores false when the field is null; see
	 * getAnswerIsAccepted.
	 */
	private Boolean answerIsAccepted;
	private Integer shiftId;
	//scrap id.
	private Integer scrapId;
	
	private Integer stockId;
	
	/**
	 * Unlike the neighbouring Boolean flags, this one has no null-to-false getter, so
	 * getShowAlwaysWhenJobLoadNoStockControl can return null.
	 */
	private Boolean showAlwaysWhenJobLoadNoStockControl;
	private Boolean enteredManuel;
	private Boolean enteredAutomatic;
	/**
	 * Kept as a boxed Double, so an unset total is null rather than 0.0, and code that adds to it
	 * must handle null first.
	 */
	private Double totalEnteredQuantity;
	
	private Integer scrapCauseId;
	
	private Integer jobOrderOperationId;
	private Integer maintenanceOrderOperationId;
	/**
	 * The four check-period flags are independent Booleans; nothing here stops more than one of
	 * them from being true at once.
	 */
	private Boolean shiftlyCheck;
	private Boolean dailyCheck;
	private Boolean weeklyCheck;
	private Boolean monthlyCheck;
	private Date checkFinishDate;
	
	private Integer workCenterId;
	private Integer stopCauseId;
	private Integer stopId;
	private Date startTime;
	private Date finishTime;
	private Integer maintenanceFunctionalLocationId;
	private Integer operatorId;
	private Integer stockTransferNotificationDetailId;
	
	/**
	 * Leaves every field null; defaults appear only when one of the defaulting getters is called.
	 */
	public ScrapCauseQuestionAnswerDto() {}

	public Integer getScrapCauseQuestionAnswerId() {
		return scrapCauseQuestionAnswerId;
	}

	public void setScrapCauseQuestionAnswerId(Integer scrapCauseQuestionAnswerId) {
		this.scrapCauseQuestionAnswerId = scrapCauseQuestionAnswerId;
	}

	public Integer getScrapCauseQuestionId() {
		return scrapCauseQuestionId;
	}

	public void setScrapCauseQuestionId(Integer scrapCauseQuestionId) {
		this.scrapCauseQuestionId = scrapCauseQuestionId;
	}

	public String getMeasuredValue() {
		return measuredValue;
	}

	public void setMeasuredValue(String measuredValue) {
		this.measuredValue = measuredValue;
	}

	public Integer getReportedById() {
		return reportedById;
	}

	public void setReportedById(Integer reportedById) {
		this.reportedById = reportedById;
	}

	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * Setters store the given Date reference as is, so a caller that later mutates that Date also
	 * changes what this object holds.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public Integer getWorkStationId() {
		return workStationId;
	}

	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}

	public Integer getShiftId() {
		return shiftId;
	}

	public void setShiftId(Integer shiftId) {
		this.shiftId = shiftId;
	}

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	/**
	 * Lazily defaults: if the field is null it is set to false, and that stored false is returned.
	 * A fresh object yields false here, and afterwards toString shows enteredManuel=false instead
	 * of null. An explicit setEnteredManuel(null) is turned back into false the same way on the
	 * next read.
	 */
	public Boolean getEnteredManuel() {
		if(enteredManuel == null) {
			enteredManuel = false;
		}
		return enteredManuel;
	}

	public void setEnteredManuel(Boolean enteredManuel) {
		this.enteredManuel = enteredManuel;
	}

	/**
	 * Same null-to-false write-back as getEnteredManuel, so calling this getter alters what
	 * toString later prints for enteredAutomatic.
	 */
	public Boolean getEnteredAutomatic() {
		if(enteredAutomatic == null) {
			enteredAutomatic = false;
		}
		return enteredAutomatic;
	}

	public void setEnteredAutomatic(Boolean enteredAutomatic) {
		this.enteredAutomatic = enteredAutomatic;
	}

	public Double getTotalEnteredQuantity() {
		return totalEnteredQuantity;
	}

	public void setTotalEnteredQuantity(Double totalEnteredQuantity) {
		this.totalEnteredQuantity = totalEnteredQuantity;
	}

	public Integer getScrapCauseId() {
		return scrapCauseId;
	}

	public void setScrapCauseId(Integer scrapCauseId) {
		this.scrapCauseId = scrapCauseId;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}	
	
	public Integer getScrapId() {
		return scrapId;
	}

	public void setScrapId(Integer scrapId) {
		this.scrapId = scrapId;
	}

	public Integer getMaintenanceOrderOperationId() {
		return maintenanceOrderOperationId;
	}

	public void setMaintenanceOrderOperationId(Integer maintenanceOrderOperationId) {
		this.maintenanceOrderOperationId = maintenanceOrderOperationId;
	}

	/**
	 * Same null-to-false rule as getEnteredManuel. For example, after new
	 * ScrapCauseQuestionAnswerDto(), toString prints shiftlyCheck=null; once getShiftlyCheck() has
	 * returned false, it prints shiftlyCheck=false.
	 */
	public Boolean getShiftlyCheck() {
		if(shiftlyCheck == null) {
			shiftlyCheck = false;
		}
		return shiftlyCheck;
	}

	public void setShiftlyCheck(Boolean shiftlyCheck) {
		this.shiftlyCheck = shiftlyCheck;
	}

	public Boolean getDailyCheck() {
		if(dailyCheck == null) {
			dailyCheck = false;
		}
		return dailyCheck;
	}

	public void setDailyCheck(Boolean dailyCheck) {
		this.dailyCheck = dailyCheck;
	}

	public Boolean getWeeklyCheck() {
		if(weeklyCheck == null) {
			weeklyCheck = false;
		}
		return weeklyCheck;
	}

	public void setWeeklyCheck(Boolean weeklyCheck) {
		this.weeklyCheck = weeklyCheck;
	}

	public Boolean getMonthlyCheck() {
		if(monthlyCheck == null) {
			monthlyCheck = false;
		}
		return monthlyCheck;
	}

	public void setMonthlyCheck(Boolean monthlyCheck) {
		this.monthlyCheck = monthlyCheck;
	}

	public Date getCheckFinishDate() {
		return checkFinishDate;
	}

	public void setCheckFinishDate(Date checkFinishDate) {
		this.checkFinishDate = checkFinishDate;
	}

	public Integer getWorkCenterId() {
		return workCenterId;
	}

	public void setWorkCenterId(Integer workCenterId) {
		this.workCenterId = workCenterId;
	}

	public Integer getStopCauseId() {
		return stopCauseId;
	}

	public void setStopCauseId(Integer stopCauseId) {
		this.stopCauseId = stopCauseId;
	}

	public Integer getStopId() {
		return stopId;
	}

	public void setStopId(Integer stopId) {
		this.stopId = stopId;
	}

	/**
	 * Null becomes a stored false here too, so callers cannot tell an unset answer from one
	 * explicitly marked not accepted.
	 */
	public Boolean getAnswerIsAccepted() {
		if(answerIsAccepted == null) {
			answerIsAccepted = false;
		}
		return answerIsAccepted;
	}

	public void setAnswerIsAccepted(Boolean answerIsAccepted) {
		this.answerIsAccepted = answerIsAccepted;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(Date finishTime) {
		this.finishTime = finishTime;
	}
	
	public Integer getMaintenanceFunctionalLocationId() {
		return maintenanceFunctionalLocationId;
	}

	public void setMaintenanceFunctionalLocationId(Integer maintenanceFunctionalLocationId) {
		this.maintenanceFunctionalLocationId = maintenanceFunctionalLocationId;
	}

	public Integer getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(Integer operatorId) {
		this.operatorId = operatorId;
	}

	public Integer getStockTransferNotificationDetailId() {
		return stockTransferNotificationDetailId;
	}

	public void setStockTransferNotificationDetailId(Integer stockTransferNotificationDetailId) {
		this.stockTransferNotificationDetailId = stockTransferNotificationDetailId;
	}

	/**
	 * Returns the raw field, so null is possible, and unboxing it to boolean would throw
	 * NullPointerException.
	 */
	public Boolean getShowAlwaysWhenJobLoadNoStockControl() {
		return showAlwaysWhenJobLoadNoStockControl;
	}

	public void setShowAlwaysWhenJobLoadNoStockControl(Boolean showAlwaysWhenJobLoadNoStockControl) {
		this.showAlwaysWhenJobLoadNoStockControl = showAlwaysWhenJobLoadNoStockControl;
	}

	/**
	 * Builds the text from the fields directly rather than through the getters, so the Boolean
	 * defaults are not applied and unset flags print as null. Several fields are not part of the
	 * output: answerIsAccepted, showAlwaysWhenJobLoadNoStockControl, stopCauseId, stopId,
	 * startTime, finishTime, maintenanceFunctionalLocationId, operatorId and
	 * stockTransferNotificationDetailId.
	 */
	@Override
	public String toString() {
		return "ScrapCauseQuestionAnswerDto [scrapCauseQuestionAnswerId=" + scrapCauseQuestionAnswerId + ", scrapCauseQuestionId="
				+ scrapCauseQuestionId + ", measuredValue=" + measuredValue + ", reportedById=" + reportedById
				+ ", createDate=" + createDate + ", updateDate=" + updateDate + ", workStationId=" + workStationId
				+ ", shiftId=" + shiftId + ", scrapId=" + scrapId + ", stockId=" + stockId + ", enteredManuel="
				+ enteredManuel + ", enteredAutomatic=" + enteredAutomatic + ", totalEnteredQuantity="
				+ totalEnteredQuantity + ", scrapCauseId=" + scrapCauseId + ", jobOrderOperationId="
				+ jobOrderOperationId + ", maintenanceOrderOperationId=" + maintenanceOrderOperationId
				+ ", shiftlyCheck=" + shiftlyCheck + ", dailyCheck=" + dailyCheck + ", weeklyCheck=" + weeklyCheck
				+ ", monthlyCheck=" + monthlyCheck + ", checkFinishDate=" + checkFinishDate + ", workCenterId="
				+ workCenterId + "]";
	}
	
}
