/*
 * Mutable holder for one notification's data: workstation and job order identifiers, planned and
 * current quantities, an alert message type, plant, employee name, alarm description with a
 * numeric value, stop cause with a downtime threshold, and an error report body. It has no logic
 * beyond paired getters and setters that store and return each field as given, plus a toString for
 * logging. Callers fill whichever fields their case needs. The rest keep Java defaults: null for
 * the object-typed fields and 0.0 for the two primitive quantities.
 */
package com.bellerel.dto.panel;

import com.bellerel.enums.notification.AlertMessageTypeEnum;

public class PanelEmailNotificationDto {

    private Integer workstationId;
    private String workstationNo;
    private String workstationName;
    private Integer jobOrderOperationId;
    private Integer jobOrderId;

    /**
     * Both quantities are primitive double, so an unset quantity reads as 0.0. A caller cannot
     * tell it from a real zero: with planned 0.0 and current 0.0, unknown and empty look the same.
     */
    private double plannedQuantity;
    private double currentQuantity;

    private String referenceId;

    /**
     * Set by the producer; nothing in this class checks that the other fields fit the chosen type.
     */
    private AlertMessageTypeEnum alertMessageType;

    private Integer plantId;

    private String employeeFirstName;
    private String employeeLastName;

    private String alarmDescription;
    /**
     * Boxed Double, unlike the quantities, so null means no value was set; unboxing it to double
     * while null throws NullPointerException.
     */
    private Double value;

    /**
     * Stop cause name and downtime threshold are both null until set; the threshold is a boxed
     * Long, so compare it with null before unboxing.
     */
    private String stopCauseName;
    private Long downtimeThreshold;

    public Integer getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(Integer workstationId) {
        this.workstationId = workstationId;
    }

    public String getWorkstationNo() {
        return workstationNo;
    }

    public void setWorkstationNo(String workstationNo) {
        this.workstationNo = workstationNo;
    }

    public String getWorkstationName() {
        return workstationName;
    }

    public void setWorkstationName(String workstationName) {
        this.workstationName = workstationName;
    }

    public Integer getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(Integer jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public Integer getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(Integer jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public double getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(double currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public AlertMessageTypeEnum getAlertMessageType() {
        return alertMessageType;
    }

    public void setAlertMessageType(AlertMessageTypeEnum alertMessageType) {
        this.alertMessageType = alertMessageType;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public String getEmployeeFirstName() {
        return employeeFirstName;
    }

    public void setEmployeeFirstName(String employeeFirstName) {
        this.employeeFirstName = employeeFirstName;
    }

    public String getEmployeeLastName() {
        return employeeLastName;
    }

    public void setEmployeeLastName(String employeeLastName) {
        this.employeeLastName = employeeLastName;
    }

    public String getAlarmDescription() {
        return alarmDescription;
    }

    public void setAlarmDescription(String alarmDescription) {
        this.alarmDescription = alarmDescription;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getStopCauseName() {
        return stopCauseName;
    }

    public void setStopCauseName(String stopCauseName) {
        this.stopCauseName = stopCauseName;
    }

    public Long getDowntimeThreshold() {
        return downtimeThreshold;
    }

    public void setDowntimeThreshold(Long downtimeThreshold) {
        this.downtimeThreshold = downtimeThreshold;
    }

    @Override
    public String toString() {
        return "PanelEmailNotificationDto{" +
                "workstationId=" + workstationId +
                ", workstationNo='" + workstationNo + '\'' +
                ", workstationName='" + workstationName + '\'' +
                ", jobOrderOperationId=" + jobOrderOperationId +
                ", jobOrderId=" + jobOrderId +
                ", plannedQuantity=" + plannedQuantity +
                ", currentQuantity=" + currentQuantity +
                ", referenceId='" + referenceId + '\'' +
                ", alertMessageType=" + alertMessageType +
                ", plantId=" + plantId +
                ", employeeFirstName='" + employeeFirstName + '\'' +
                ", employeeLastName='" + employeeLastName + '\'' +
                ", alarmDescription='" + alarmDescription + '\'' +
                ", value=" + value +
                ", stopCauseName='" + stopCauseName + '\'' +
                ", downtimeThreshold=" + downtimeThreshold +
                '}';
    }

    /**
     * Declared after toString and not included in it, so its content never appears in the string
     * form of this object.
     */
    private String errorReportBody;

    public String getErrorReportBody() {
        return errorReportBody;
    }

    public void setErrorReportBody(String errorReportBody) {
        this.errorReportBody = errorReportBody;
    }

}
