/*
 * Carries a set of optional values about a question and about the stock, scrap cause, equipment,
 * work center, shift, stop and checklist records linked to it, on top of whatever FilterDto
 * declares. It is a plain mutable bean: every field is a wrapper, String, Date or enum, so each
 * one starts as null and an unset value stays distinct from zero or false. Values go in through
 * the setters and come out through the getters, and no method here checks, combines or derives
 * them. toString renders a subset of the fields as one line of text for logs.
 */
package com.bellerel.dto.scrap.question;

import com.bellerel.dto.FilterDto;
import com.bellerel.enums.DataTypeEnum;

import java.util.Date;

/**
 * None of the methods below reads or writes inherited FilterDto state; they touch only the fields
 * declared here.
 */
public class RequestScrapCauseQuestionFilterDto extends FilterDto {

	/**
	 * Identifiers of the question and its linked records are Integer rather than int, so a caller
	 * can leave any of them null instead of being forced to send 0.
	 */
	private Integer scrapCauseQuestionId;
	/**
	 * Free-text value stored exactly as given, with no trimming or case change at this level.
	 */
	private String scrapQuestion;
	private Integer stockId;
	private String stockNo;
	/**
	 * shiftName sits here, but its accessors and shiftId's come near the end of the class, and
	 * neither shift field is printed by toString.
	 */
	private String shiftName;
	private String stockName;
	private Integer scrapCauseQuestionAnswerId;
	private Integer scrapCauseId;
	private Integer maintenanceOperationId;
	private String scrapCauseNo;
	private String scrapCauseName;
	private Integer productTreeId;
	private Integer productTreeOperationId;
	private Integer equipmentOperationId;
	private Integer shiftId;
	private Integer equipmentId;
	/**
	 * A tri-state Boolean: null, true or false. Its accessors are the last pair in the class, and
	 * toString leaves it out.
	 */
	private Boolean showAlwaysWhenJobLoadNoStockControl;
	
	private Integer jobOrderOperationId;
	private Integer prodOrderId;
	private Integer scrapId;
	/**
	 * The two bounds are set independently; any ordering between them, such as minValue not
	 * exceeding maxValue, is left to the code that reads them.
	 */
	private Double minValue;
	private Double maxValue;
	/**
	 * java.util.Date is mutable, and the accessors store and return the same instance, so a Date
	 * passed to a setter stays shared with the caller.
	 */
	private Date createDate;
	private Date updateDate;
	/**
	 * Both flags have two readers, an is form and a get form, which return the same field.
	 */
	private Boolean setupMode;
	private Boolean answerMust;
	/**
	 * A plain Integer with no range or unit enforced here; null is allowed.
	 */
	private Integer frequencyControl;
	private Integer plantId;
	
	/**
	 * Three independent Boolean flags; any mix of true, false and null can be set at once.
	 */
	private Boolean jobStartCondition;
	private Boolean jobSetupEndCondition;
	private Boolean jobEndCondition;
	private Integer readSensorEquipmentId;
	private Boolean enteredAutomatic;
	
	/**
	 * Codes and names sit next to the matching ids, so a caller can supply either an id or the
	 * text, or both; nothing here keeps the two consistent.
	 */
	private Integer scrapCauseQuestionCategoryId;
	private String  scrapCauseQuestionCategoryCode;
	private String  scrapCauseQuestionCategoryName;
	private String  equipmentNo;
	private String  equipmentName;
	private String  sensorEquipmentNo;
	private String  sensorEquipmentName;
	
	/**
	 * Work center and work station are each described by an id plus a number string and a name,
	 * with no link checked between them.
	 */
	private Integer workCenterId;
	private String workCenterNo;
	private String workCenterName;
	private Integer workStationId;
	private String workStationNo;
	private String workStationName;
	/**
	 * Four independent check flags. Nothing makes them exclusive, so for example dailyCheck and
	 * weeklyCheck can both be true on the same object.
	 */
	private Boolean shiftlyCheck;
	private Boolean dailyCheck;
	private Boolean weeklyCheck;
	private Boolean monthlyCheck;
	private Date nextCheckDate;
	/**
	 * queryStart and queryFinish form a pair of Dates that are set separately; they are not
	 * compared, and either one may be null.
	 */
	private Date queryStart;
	private Date queryFinish;
	
	/**
	 * Stop and stop cause fields; none of them appears in toString.
	 */
	private Integer stopId;
	private Integer stopCauseId;
	private String stopCauseNo;
	private String stopCauseName;
	
	/**
	 * Enum-typed value that stays null until set, so callers that switch on it need to handle null
	 * first.
	 */
	private DataTypeEnum dataType;
	private Integer stockTransferNotificationDetailId;
	private Integer checklistTypeId;

	/**
	 * Every accessor from here on is a direct field read or write, with no validation, no copying
	 * and no side effect.
	 */
	public Integer getScrapCauseQuestionId() {
		return scrapCauseQuestionId;
	}

	public void setScrapCauseQuestionId(Integer scrapCauseQuestionId) {
		this.scrapCauseQuestionId = scrapCauseQuestionId;
	}

	public String getScrapQuestion() {
		return scrapQuestion;
	}

	public void setScrapQuestion(String scrapQuestion) {
		this.scrapQuestion = scrapQuestion;
	}

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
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

	public Integer getScrapCauseId() {
		return scrapCauseId;
	}

	public void setScrapCauseId(Integer scrapCauseId) {
		this.scrapCauseId = scrapCauseId;
	}

	public String getScrapCauseNo() {
		return scrapCauseNo;
	}

	public void setScrapCauseNo(String scrapCauseNo) {
		this.scrapCauseNo = scrapCauseNo;
	}

	public String getScrapCauseName() {
		return scrapCauseName;
	}

	public void setScrapCauseName(String scrapCauseName) {
		this.scrapCauseName = scrapCauseName;
	}

	public Double getMinValue() {
		return minValue;
	}

	public void setMinValue(Double minValue) {
		this.minValue = minValue;
	}

	public Double getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(Double maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * Returns the stored Date itself, so calling setTime on the result changes this object's
	 * createDate as well.
	 */
	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * Keeps the caller's Date instance rather than a copy, so later changes the caller makes to it
	 * show up here.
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

	/**
	 * Returns the Boolean wrapper. JavaBeans introspection treats an is prefix as a property
	 * reader only for primitive boolean, so bean tools find getSetupMode further down instead;
	 * both read the same field.
	 */
	public Boolean isSetupMode() {
		return setupMode;
	}

	public void setSetupMode(Boolean setupMode) {
		this.setupMode = setupMode;
	}

	/**
	 * Same pattern as isSetupMode: getAnswerMust further down returns this same field and is the
	 * reader that bean introspection picks up.
	 */
	public Boolean isAnswerMust() {
		return answerMust;
	}

	public void setAnswerMust(Boolean answerMust) {
		this.answerMust = answerMust;
	}

	public Integer getFrequencyControl() {
		return frequencyControl;
	}

	public void setFrequencyControl(Integer frequencyControl) {
		this.frequencyControl = frequencyControl;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	/**
	 * May return null. Using it directly in a boolean context, such as if
	 * (filter.getJobStartCondition()), unboxes the value and throws NullPointerException when it
	 * is unset.
	 */
	public Boolean getJobStartCondition() {
		return jobStartCondition;
	}

	public void setJobStartCondition(Boolean jobStartCondition) {
		this.jobStartCondition = jobStartCondition;
	}

	public Boolean getJobSetupEndCondition() {
		return jobSetupEndCondition;
	}

	public void setJobSetupEndCondition(Boolean jobSetupEndCondition) {
		this.jobSetupEndCondition = jobSetupEndCondition;
	}

	public Boolean getJobEndCondition() {
		return jobEndCondition;
	}

	public void setJobEndCondition(Boolean jobEndCondition) {
		this.jobEndCondition = jobEndCondition;
	}

	public Integer getReadSensorEquipmentId() {
		return readSensorEquipmentId;
	}

	public void setReadSensorEquipmentId(Integer readSensorEquipmentId) {
		this.readSensorEquipmentId = readSensorEquipmentId;
	}

	/**
	 * Like the other Boolean getters, this can return null, so compare it with Boolean.TRUE.equals
	 * before branching if it might be unset.
	 */
	public Boolean getEnteredAutomatic() {
		return enteredAutomatic;
	}

	public void setEnteredAutomatic(Boolean enteredAutomatic) {
		this.enteredAutomatic = enteredAutomatic;
	}

	public Integer getScrapCauseQuestionCategoryId() {
		return scrapCauseQuestionCategoryId;
	}

	public void setScrapCauseQuestionCategoryId(Integer scrapCauseQuestionCategoryId) {
		this.scrapCauseQuestionCategoryId = scrapCauseQuestionCategoryId;
	}

	public String getScrapCauseQuestionCategoryCode() {
		return scrapCauseQuestionCategoryCode;
	}

	public void setScrapCauseQuestionCategoryCode(String scrapCauseQuestionCategoryCode) {
		this.scrapCauseQuestionCategoryCode = scrapCauseQuestionCategoryCode;
	}

	public String getScrapCauseQuestionCategoryName() {
		return scrapCauseQuestionCategoryName;
	}

	public void setScrapCauseQuestionCategoryName(String scrapCauseQuestionCategoryName) {
		this.scrapCauseQuestionCategoryName = scrapCauseQuestionCategoryName;
	}

	public String getEquipmentNo() {
		return equipmentNo;
	}

	public void setEquipmentNo(String equipmentNo) {
		this.equipmentNo = equipmentNo;
	}

	public String getEquipmentName() {
		return equipmentName;
	}

	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	public Integer getProductTreeId() {
		return productTreeId;
	}

	public void setProductTreeId(Integer productTreeId) {
		this.productTreeId = productTreeId;
	}

	public Integer getProductTreeOperationId() {
		return productTreeOperationId;
	}

	public void setProductTreeOperationId(Integer productTreeOperationId) {
		this.productTreeOperationId = productTreeOperationId;
	}

	public Integer getEquipmentOperationId() {
		return equipmentOperationId;
	}

	public void setEquipmentOperationId(Integer equipmentOperationId) {
		this.equipmentOperationId = equipmentOperationId;
	}

	public Integer getEquipmentId() {
		return equipmentId;
	}

	public void setEquipmentId(Integer equipmentId) {
		this.equipmentId = equipmentId;
	}

	public String getSensorEquipmentNo() {
		return sensorEquipmentNo;
	}

	public void setSensorEquipmentNo(String sensorEquipmentNo) {
		this.sensorEquipmentNo = sensorEquipmentNo;
	}

	public String getSensorEquipmentName() {
		return sensorEquipmentName;
	}

	public void setSensorEquipmentName(String sensorEquipmentName) {
		this.sensorEquipmentName = sensorEquipmentName;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public Integer getProdOrderId() {
		return prodOrderId;
	}

	public void setProdOrderId(Integer prodOrderId) {
		this.prodOrderId = prodOrderId;
	}

	public Integer getScrapId() {
		return scrapId;
	}

	public void setScrapId(Integer scrapId) {
		this.scrapId = scrapId;
	}

	public Integer getMaintenanceOperationId() {
		return maintenanceOperationId;
	}

	public void setMaintenanceOperationId(Integer maintenanceOperationId) {
		this.maintenanceOperationId = maintenanceOperationId;
	}

	public Integer getScrapCauseQuestionAnswerId() {
		return scrapCauseQuestionAnswerId;
	}

	public void setScrapCauseQuestionAnswerId(Integer scrapCauseQuestionAnswerId) {
		this.scrapCauseQuestionAnswerId = scrapCauseQuestionAnswerId;
	}

	public Integer getWorkCenterId() {
		return workCenterId;
	}

	public void setWorkCenterId(Integer workCenterId) {
		this.workCenterId = workCenterId;
	}

	public String getWorkCenterNo() {
		return workCenterNo;
	}

	public void setWorkCenterNo(String workCenterNo) {
		this.workCenterNo = workCenterNo;
	}

	public String getWorkCenterName() {
		return workCenterName;
	}

	public void setWorkCenterName(String workCenterName) {
		this.workCenterName = workCenterName;
	}

	public Integer getWorkStationId() {
		return workStationId;
	}

	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}

	public String getWorkStationNo() {
		return workStationNo;
	}

	public void setWorkStationNo(String workStationNo) {
		this.workStationNo = workStationNo;
	}

	public String getWorkStationName() {
		return workStationName;
	}

	public void setWorkStationName(String workStationName) {
		this.workStationName = workStationName;
	}


	/**
	 * Null when unset; callers that need a plain boolean must choose a default, because
	 * auto-unboxing null throws NullPointerException.
	 */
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

	public Date getNextCheckDate() {
		return nextCheckDate;
	}

	public void setNextCheckDate(Date nextCheckDate) {
		this.nextCheckDate = nextCheckDate;
	}

	/**
	 * Returns the shared Date instance, as createDate does; copy it before changing it if this
	 * object must keep its value.
	 */
	public Date getQueryStart() {
		return queryStart;
	}

	public void setQueryStart(Date queryStart) {
		this.queryStart = queryStart;
	}

	/**
	 * Same by-reference behaviour as getQueryStart; the two dates are never compared with each
	 * other here.
	 */
	public Date getQueryFinish() {
		return queryFinish;
	}

	public void setQueryFinish(Date queryFinish) {
		this.queryFinish = queryFinish;
	}

	public Integer getStopId() {
		return stopId;
	}

	public void setStopId(Integer stopId) {
		this.stopId = stopId;
	}

	public Integer getStopCauseId() {
		return stopCauseId;
	}

	public void setStopCauseId(Integer stopCauseId) {
		this.stopCauseId = stopCauseId;
	}

	public String getStopCauseNo() {
		return stopCauseNo;
	}

	public void setStopCauseNo(String stopCauseNo) {
		this.stopCauseNo = stopCauseNo;
	}

	public String getStopCauseName() {
		return stopCauseName;
	}

	public void setStopCauseName(String stopCauseName) {
		this.stopCauseName = stopCauseName;
	}

	/**
	 * Second reader of setupMode; it returns exactly what isSetupMode returns.
	 */
	public Boolean getSetupMode() {
		return setupMode;
	}

	/**
	 * Second reader of answerMust, matching isAnswerMust.
	 */
	public Boolean getAnswerMust() {
		return answerMust;
	}

	/**
	 * Returns null until setDataType is called with a value.
	 */
	public DataTypeEnum getDataType() {
		return dataType;
	}

	public void setDataType(DataTypeEnum dataType) {
		this.dataType = dataType;
	}

	public Integer getShiftId() {
		return shiftId;
	}

	public void setShiftId(Integer shiftId) {
		this.shiftId = shiftId;
	}

	public String getShiftName() {
		return shiftName;
	}

	public void setShiftName(String shiftName) {
		this.shiftName = shiftName;
	}

	public Integer getStockTransferNotificationDetailId() {
		return stockTransferNotificationDetailId;
	}

	public void setStockTransferNotificationDetailId(Integer stockTransferNotificationDetailId) {
		this.stockTransferNotificationDetailId = stockTransferNotificationDetailId;
	}

	public Integer getChecklistTypeId() {
		return checklistTypeId;
	}

	public void setChecklistTypeId(Integer checklistTypeId) {
		this.checklistTypeId = checklistTypeId;
	}
	/**
	 * Reader for the tri-state flag declared with the shift fields; null, true and false all pass
	 * through unchanged.
	 */
	public Boolean getShowAlwaysWhenJobLoadNoStockControl() {
		return showAlwaysWhenJobLoadNoStockControl;
	}

	public void setShowAlwaysWhenJobLoadNoStockControl(Boolean showAlwaysWhenJobLoadNoStockControl) {
		this.showAlwaysWhenJobLoadNoStockControl = showAlwaysWhenJobLoadNoStockControl;
	}

	/**
	 * Builds one line starting with the class name and listing fields from scrapCauseQuestionId
	 * through nextCheckDate. It does not print shiftId, shiftName,
	 * showAlwaysWhenJobLoadNoStockControl, queryStart, queryFinish, the four stop fields,
	 * dataType, stockTransferNotificationDetailId or checklistTypeId, and it does not call
	 * super.toString().
	 */
	@Override
	public String toString() {
		// String concatenation renders a null field as the text null and a Date through
		// Date.toString, so an object with only stockId set to 5 prints stockId=5 and null for
		// every other listed field.
		return "RequestScrapCauseQuestionFilterDto [scrapCauseQuestionId=" + scrapCauseQuestionId + ", scrapQuestion="
				+ scrapQuestion + ", stockId=" + stockId + ", stockNo=" + stockNo 
				 + ", stockName=" + stockName + ", scrapCauseQuestionAnswerId=" + scrapCauseQuestionAnswerId 
				+ ", scrapCauseId=" + scrapCauseId + ", maintenanceOperationId=" + maintenanceOperationId + ", scrapCauseNo="
				+ scrapCauseNo + ", scrapCauseName=" + scrapCauseName + ", productTreeId=" + productTreeId
				+ ", productTreeOperationId=" + productTreeOperationId + ", equipmentOperationId="
				+ equipmentOperationId+ ", equipmentId=" + equipmentId + ", jobOrderOperationId=" + jobOrderOperationId 
				+ ", prodOrderId=" + prodOrderId + ", scrapId=" + scrapId
				+ ", minValue=" + minValue + ", maxValue=" + maxValue + ", createDate=" + createDate + ", updateDate="
				+ updateDate + ", setupMode=" + setupMode + ", answerMust=" + answerMust + ", frequencyControl="
				+ frequencyControl + ", plantId=" + plantId + ", jobStartCondition=" + jobStartCondition + ", jobSetupEndCondition="
				+ jobSetupEndCondition + ", jobEndCondition=" + jobEndCondition + ", readSensorEquipmentId="
				+ readSensorEquipmentId + ", enteredAutomatic=" + enteredAutomatic + ", scrapCauseQuestionCategoryId=" + scrapCauseQuestionCategoryId 
				+ ", scrapCauseQuestionCategoryCode=" + scrapCauseQuestionCategoryCode+ ", scrapCauseQuestionCategoryName=" + scrapCauseQuestionCategoryName 
				+ ", equipmentNo=" + equipmentNo + ", equipmentName=" + equipmentName + ", sensorEquipmentNo=" + sensorEquipmentNo 
				+ ", sensorEquipmentName=" + sensorEquipmentName+ ", workCenterId=" + workCenterId + ", workCenterNo=" + workCenterNo 
				+ ", workCenterName=" + workCenterName+ ", workStationId=" + workStationId + ", workStationNo=" + workStationNo 
				+ ", workStationName=" + workStationName+  ", shiftlyCheck=" + shiftlyCheck 
				+ ", dailyCheck=" + dailyCheck + ", weeklyCheck=" + weeklyCheck + ", monthlyCheck=" + monthlyCheck + ", nextCheckDate=" + nextCheckDate + "]";
	}

}
