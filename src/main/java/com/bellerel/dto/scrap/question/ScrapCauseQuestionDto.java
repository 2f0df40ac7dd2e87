/*
 * Carries one question record between layers as a plain mutable bean. It holds the question text,
 * the plant, stock, shift, work-center, equipment and product-tree identifiers it is tied to, text
 * limits, job and maintenance trigger flags, and periodic check settings. Every field is private
 * and reached through a getter and setter pair with no validation, so callers may set any mix of
 * values, including nulls. The one getter with logic is getNotOkAcceptable, which turns a null
 * flag into false and stores it, so reading that flag changes the object. Because the class
 * implements Serializable, every field type must be serializable too; Integer, String, Boolean,
 * Date and enums all are.
 */
package com.bellerel.dto.scrap.question;

import com.bellerel.enums.DataTypeEnum;

import java.io.Serializable;
import java.util.Date;

public class ScrapCauseQuestionDto implements Serializable {

    /**
     * Identifiers use the Integer wrapper rather than int, so null can stand for "not set" and is
     * distinct from an id of 0.
     */
    private Integer scrapCauseQuestionId;
    private String scrapQuestion;
    private Integer plantId;
    private Integer qualityUsageId;

    private Integer stockId;
    private Integer scrapCauseQuestionCategoryId;
    private Integer shiftId;

    private String note;
    private Boolean notOkAcceptable;
    private Integer scrapCauseId;
    private Integer productTreeId;
    private Integer productTreeOperationId;

    /**
     * Boolean wrappers start as null, not false. Code that unboxes one of them, for example in an
     * if test, throws NullPointerException unless it checks for null first.
     */
    private Boolean showAlwaysWhenJobLoadNoStockControl;
    /**
     * The measured value is kept as text. Nothing in this class parses it or compares it with
     * minValue and maxValue.
     */
    private String measuredValue;
    private Integer workCenterId;
    private Integer stopCauseId;
    private Integer workStationId;
    /**
     * The limits are kept as Strings, so "10" and "10.0" are different values here. Any numeric
     * meaning must come from the code that reads them.
     */
    private String minValue;
    private String maxValue;
    /**
     * Date objects are mutable, and the getters hand back the stored reference itself. Changing
     * the returned Date changes this object too.
     */
    private Date createDate;
    private Date updateDate;
    /**
     * These two flags are primitive booleans. They start false, can never be null and have "is"
     * getters, unlike the Boolean flags around them.
     */
    private boolean setupMode;
    private boolean answerMust;
    /**
     * The field is an Integer wrapper, so it stays null unless set. The class does not enforce any
     * unit or range for it.
     */
    private Integer frequencyControl;
    /**
     * The field is null until it is set, so callers that switch on it must handle null first.
     */
    private DataTypeEnum dataType;
    private Boolean jobStartCondition;
    private Boolean jobSetupEndCondition;
    private Boolean jobEndCondition;
    private Integer readSensorEquipmentId;
    private Integer equipmentOperationId;
    private Integer equipmentId;
    private Boolean maintenanceOperationStart;
    private Boolean maintenanceOperationEnd;
    private Boolean enteredAutomatic;
    private Integer questionOrder;
    /**
     * These four period flags are independent Booleans. The class lets any number of them be true,
     * false or null at the same time.
     */
    private Boolean shiftlyCheck;
    private Boolean dailyCheck;
    private Boolean weeklyCheck;
    private Boolean monthlyCheck;
    /**
     * The date is only stored here. Nothing in the class works it out from the period flags.
     */
    private Date nextCheckDate;
    private Integer checklistTypeId;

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

    public Integer getScrapCauseId() {
        return scrapCauseId;
    }

    public void setScrapCauseId(Integer scrapCauseId) {
        this.scrapCauseId = scrapCauseId;
    }

    public String getMeasuredValue() {
        return measuredValue;
    }

    public void setMeasuredValue(String measuredValue) {
        this.measuredValue = measuredValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * The getter returns the same Date instance that is stored, not a copy. A setTime call on the
     * result changes createDate.
     */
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

    /**
     * The getter follows the "is" prefix that bean tools expect for a primitive boolean property.
     */
    public boolean isSetupMode() {
        return setupMode;
    }

    public void setSetupMode(boolean setupMode) {
        this.setupMode = setupMode;
    }

    public boolean isAnswerMust() {
        return answerMust;
    }

    public void setAnswerMust(boolean answerMust) {
        this.answerMust = answerMust;
    }

    /**
     * The getter returns the value exactly as stored, which may be null.
     */
    public Integer getFrequencyControl() {
        return frequencyControl;
    }

    public void setFrequencyControl(Integer frequencyControl) {
        this.frequencyControl = frequencyControl;
    }

    public DataTypeEnum getDataType() {
        return dataType;
    }

    public void setDataType(DataTypeEnum dataType) {
        this.dataType = dataType;
    }

    /**
     * The job condition getters return the raw wrapper. A null means the flag was never set and is
     * not treated as false.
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

    public Boolean getEnteredAutomatic() {
        return enteredAutomatic;
    }

    public void setEnteredAutomatic(Boolean enteredAutomatic) {
        this.enteredAutomatic = enteredAutomatic;
    }

    public Integer getQuestionOrder() {
        return questionOrder;
    }

    public void setQuestionOrder(Integer questionOrder) {
        this.questionOrder = questionOrder;
    }

    public Integer getScrapCauseQuestionCategoryId() {
        return scrapCauseQuestionCategoryId;
    }

    public void setScrapCauseQuestionCategoryId(Integer scrapCauseQuestionCategoryId) {
        this.scrapCauseQuestionCategoryId = scrapCauseQuestionCategoryId;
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

    /**
     * Like the job condition flags, the maintenance flags return null when unset, so unboxing them
     * without a check can throw.
     */
    public Boolean getMaintenanceOperationStart() {
        return maintenanceOperationStart;
    }

    public void setMaintenanceOperationStart(Boolean maintenanceOperationStart) {
        this.maintenanceOperationStart = maintenanceOperationStart;
    }

    public Boolean getMaintenanceOperationEnd() {
        return maintenanceOperationEnd;
    }

    public void setMaintenanceOperationEnd(Boolean maintenanceOperationEnd) {
        this.maintenanceOperationEnd = maintenanceOperationEnd;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Integer getQualityUsageId() {
        return qualityUsageId;
    }

    public void setQualityUsageId(Integer qualityUsageId) {
        this.qualityUsageId = qualityUsageId;
    }

    public Integer getWorkCenterId() {
        return workCenterId;
    }

    public void setWorkCenterId(Integer workCenterId) {
        this.workCenterId = workCenterId;
    }

    public Integer getWorkStationId() {
        return workStationId;
    }

    public void setWorkStationId(Integer workStationId) {
        this.workStationId = workStationId;
    }

    /**
     * The period flags are returned as stored, with no null-to-false default, unlike
     * getNotOkAcceptable.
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

    public Integer getStopCauseId() {
        return stopCauseId;
    }

    public void setStopCauseId(Integer stopCauseId) {
        this.stopCauseId = stopCauseId;
    }

    public Integer getShiftId() {
        return shiftId;
    }

    public void setShiftId(Integer shiftId) {
        this.shiftId = shiftId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * The first read of an unset flag stores false. For example, after new
     * ScrapCauseQuestionDto(), toString() shows notOkAcceptable=null; once getNotOkAcceptable()
     * has returned false, toString() shows notOkAcceptable=false. The default is applied lazily
     * rather than when the field is declared.
     */
    public Boolean getNotOkAcceptable() {
        if(notOkAcceptable==null)
            notOkAcceptable = false;
        return notOkAcceptable;
    }

    /**
     * The setter accepts null, which clears the stored default. The next get then writes false
     * again.
     */
    public void setNotOkAcceptable(Boolean notOkAcceptable) {
        this.notOkAcceptable = notOkAcceptable;
    }

    public Integer getChecklistTypeId() {
        return checklistTypeId;
    }

    public void setChecklistTypeId(Integer checklistTypeId) {
        this.checklistTypeId = checklistTypeId;
    }

    /**
     * The getter has no null default, so an unset value comes back as null.
     */
    public Boolean getShowAlwaysWhenJobLoadNoStockControl() {
        return showAlwaysWhenJobLoadNoStockControl;
    }

    public void setShowAlwaysWhenJobLoadNoStockControl(Boolean showAlwaysWhenJobLoadNoStockControl) {
        this.showAlwaysWhenJobLoadNoStockControl = showAlwaysWhenJobLoadNoStockControl;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and null fields print as null.
        // notOkAcceptable is read directly rather than through its getter, so it shows null until
        // the getter has defaulted it.
        return "ScrapCauseQuestionDto{" +
                "scrapCauseQuestionId=" + scrapCauseQuestionId +
                ", scrapQuestion='" + scrapQuestion + '\'' +
                ", plantId=" + plantId +
                ", qualityUsageId=" + qualityUsageId +
                ", stockId=" + stockId +
                ", scrapCauseQuestionCategoryId=" + scrapCauseQuestionCategoryId +
                ", shiftId=" + shiftId +
                ", note='" + note + '\'' +
                ", notOkAcceptable=" + notOkAcceptable +
                ", scrapCauseId=" + scrapCauseId +
                ", productTreeId=" + productTreeId +
                ", productTreeOperationId=" + productTreeOperationId +
                ", measuredValue='" + measuredValue + '\'' +
                ", workCenterId=" + workCenterId +
                ", stopCauseId=" + stopCauseId +
                ", workStationId=" + workStationId +
                ", minValue='" + minValue + '\'' +
                ", maxValue='" + maxValue + '\'' +
                ", createDate=" + createDate +
                ", updateDate=" + updateDate +
                ", setupMode=" + setupMode +
                ", answerMust=" + answerMust +
                ", frequencyControl=" + frequencyControl +
                ", dataType=" + dataType +
                ", jobStartCondition=" + jobStartCondition +
                ", jobSetupEndCondition=" + jobSetupEndCondition +
                ", jobEndCondition=" + jobEndCondition +
                ", readSensorEquipmentId=" + readSensorEquipmentId +
                ", equipmentOperationId=" + equipmentOperationId +
                ", equipmentId=" + equipmentId +
                ", maintenanceOperationStart=" + maintenanceOperationStart +
                ", maintenanceOperationEnd=" + maintenanceOperationEnd +
                ", enteredAutomatic=" + enteredAutomatic +
                ", questionOrder=" + questionOrder +
                ", shiftlyCheck=" + shiftlyCheck +
                ", dailyCheck=" + dailyCheck +
                ", weeklyCheck=" + weeklyCheck +
                ", monthlyCheck=" + monthlyCheck +
                ", nextCheckDate=" + nextCheckDate +
                '}';
    }
}
