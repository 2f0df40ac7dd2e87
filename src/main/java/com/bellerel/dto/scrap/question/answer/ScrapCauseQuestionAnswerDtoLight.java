/*
 * Holds the same answer data as ScrapCauseQuestionAnswerDto, minus
 * showAlwaysWhenJobLoadNoStockControl and stockTransferNotificationDetailId, and is shaped for
 * Jackson JSON with short property keys. Each field's @JsonProperty renames the whole property, so
 * its getter and setter are written and read under the short key; for example, getMeasuredValue
 * appears in JSON as measVal. The getters return fields unchanged, so, unlike the full DTO, a
 * Boolean left unset stays null here.
 */
package com.bellerel.dto.scrap.question.answer;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

public class ScrapCauseQuestionAnswerDtoLight implements Serializable {

	/**
	 * The short keys form the JSON contract. Renaming one changes the wire format, and a client
	 * still sending the old key would have that value ignored or rejected, depending on how
	 * Jackson is configured.
	 */
	@JsonProperty("scrCauseQAnsId")
	private Integer scrapCauseQuestionAnswerId;
	
	@JsonProperty("scrCauseQId")
	private Integer scrapCauseQuestionId;
	
	@JsonProperty("measVal")
	private String measuredValue;
	
	@JsonProperty("repById")
	private Integer reportedById;
	
	@JsonProperty("crDt")
	private Date createDate;
	
	@JsonProperty("updDt")
	private Date updateDate;
	
	@JsonProperty("wsId")
	private Integer workStationId;
	
	@JsonProperty("ansAccept")
	private Boolean answerIsAccepted;
	
	/**
	 * shiftId keeps its Java name as the key, as do stopCauseId and stopId further down.
	 */
	@JsonProperty("shiftId")
	private Integer shiftId;
	
	//scrap id.
	@JsonProperty("scrId")
	private Integer scrapId;
	
	@JsonProperty("stId")
	private Integer stockId;
	
	/**
	 * enteredManuel and the other Boolean fields have plain getters here, so serialization sees
	 * null for an unset flag where the full DTO's getters would give false.
	 */
	@JsonProperty("entMan")
	private Boolean enteredManuel;
	
	@JsonProperty("entAuto")
	private Boolean enteredAutomatic;
	
	/**
	 * Boxed Double: when totEntQty is absent from incoming JSON, this stays null rather than 0.0.
	 */
	@JsonProperty("totEntQty")
	private Double totalEnteredQuantity;
	
	@JsonProperty("scrCauseId")
	private Integer scrapCauseId;
	
	@JsonProperty("joOpId")
	private Integer jobOrderOperationId;
	@JsonProperty("maintOrdOpId")
	private Integer maintenanceOrderOperationId;
	@JsonProperty("shiftChk")
	private Boolean shiftlyCheck;
	@JsonProperty("dailyChk")
	private Boolean dailyCheck;
	@JsonProperty("weeklyChk")
	private Boolean weeklyCheck;
	@JsonProperty("monthlyChk")
	private Boolean monthlyCheck;
	@JsonProperty("chkFinDt")
	private Date checkFinishDate;
	
	@JsonProperty("wcId")
	private Integer workCenterId;
	@JsonProperty("stopCauseId")
	private Integer stopCauseId;
	@JsonProperty("stopId")
	private Integer stopId;
	/**
	 * startTm and finTm are set independently; no check here keeps the start before the finish.
	 */
	@JsonProperty("startTm")
	private Date startTime;
	@JsonProperty("finTm")
	private Date finishTime;
	@JsonProperty("maintFuncLocId")
	private Integer maintenanceFunctionalLocationId;
	@JsonProperty("opId")
	private Integer operatorId;
	
	
	/**
	 * Jackson needs this no-arg constructor to create the object before filling it from JSON;
	 * every field starts as null.
	 */
	public ScrapCauseQuestionAnswerDtoLight() {}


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
	 * Returns the raw field, which may be null; the full DTO's getEnteredManuel instead stores and
	 * returns false.
	 */
	public Boolean getEnteredManuel() {
		return enteredManuel;
	}


	public void setEnteredManuel(Boolean enteredManuel) {
		this.enteredManuel = enteredManuel;
	}


	public Boolean getEnteredAutomatic() {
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


	public Boolean getShiftlyCheck() {
		return shiftlyCheck;
	}


	public void setShiftlyCheck(Boolean shiftlyCheck) {
		this.shiftlyCheck = shiftlyCheck;
	}


	public Boolean getDailyCheck() {
		return dailyCheck;
	}


	public void setDailyCheck(Boolean dailyCheck) {
		this.dailyCheck = dailyCheck;
	}


	public Boolean getWeeklyCheck() {
		return weeklyCheck;
	}


	public void setWeeklyCheck(Boolean weeklyCheck) {
		this.weeklyCheck = weeklyCheck;
	}


	public Boolean getMonthlyCheck() {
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
	 * May return null when the flag was never set or was absent from the JSON, so callers unboxing
	 * it to boolean must check first.
	 */
	public Boolean getAnswerIsAccepted() {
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
