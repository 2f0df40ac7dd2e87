/*
 * Describes an alert message subject: its name, active state, plant, email template, message and
 * common-alert types, and references to a stop cause and another record, plus a fields string and
 * a data type. The create-request and response types extend it without adding members, so this
 * class defines the shape of both.
 */
package com.bellerel.dto.alertMessage;

import com.bellerel.enums.DataTypeEnum;
import com.bellerel.enums.notification.AlertMessageTypeEnum;
import com.bellerel.enums.notification.CommonAlertTypeEnum;

public class AlertMessageSubjectDto {

    private Integer alertMessageSubjectId;
    private String name;
    /**
     * active and plantId are primitives, so an unset subject reads as inactive with plant 0.
     * setPlantId cannot store null, and passing it a null Integer throws NullPointerException on
     * unboxing.
     */
    private boolean active;
    private int plantId;
    private String emailTemplate;
    private Integer stopCauseId;
    /**
     * Both type fields are enums, so each holds one declared constant or null; the filter class
     * has the same two fields.
     */
    private AlertMessageTypeEnum alertMessageType;
    private CommonAlertTypeEnum commonAlertType;
    private Integer referenceId;
    /**
     * Kept as one plain String; nothing in this class splits or checks it.
     */
    private String fields;
    private DataTypeEnum dataType;

    public Integer getAlertMessageSubjectId() {
        return alertMessageSubjectId;
    }

    public void setAlertMessageSubjectId(Integer alertMessageSubjectId) {
        this.alertMessageSubjectId = alertMessageSubjectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public String getEmailTemplate() {
        return emailTemplate;
    }

    public void setEmailTemplate(String emailTemplate) {
        this.emailTemplate = emailTemplate;
    }

    public Integer getStopCauseId() {
        return stopCauseId;
    }

    public void setStopCauseId(Integer stopCauseId) {
        this.stopCauseId = stopCauseId;
    }

    public AlertMessageTypeEnum getAlertMessageType() {
        return alertMessageType;
    }

    public void setAlertMessageType(AlertMessageTypeEnum alertMessageType) {
        this.alertMessageType = alertMessageType;
    }

    public CommonAlertTypeEnum getCommonAlertType() {
        return commonAlertType;
    }

    public void setCommonAlertType(CommonAlertTypeEnum commonAlertType) {
        this.commonAlertType = commonAlertType;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public DataTypeEnum getDataType() {
        return dataType;
    }

    public void setDataType(DataTypeEnum dataType) {
        this.dataType = dataType;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation and wraps the string fields in single quotes, so a null
        // name prints as name='null'. dataType is not included.
        return "AlertMessageSubjectDto{" +
                "alertMessageSubjectId=" + alertMessageSubjectId +
                ", name='" + name + '\'' +
                ", active=" + active +
                ", plantId=" + plantId +
                ", emailTemplate='" + emailTemplate + '\'' +
                ", stopCauseId=" + stopCauseId +
                ", alertMessageType=" + alertMessageType +
                ", commonAlertType=" + commonAlertType +
                ", referenceId=" + referenceId +
                ", fields='" + fields + '\'' +
                '}';
    }
}
