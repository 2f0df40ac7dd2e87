/*
 * Carries criteria for querying alert message subjects, with the same identifying fields as
 * AlertMessageSubjectDto except fields and dataType, plus whatever FilterDto contributes. Every
 * field declared here is a wrapper or a String, so each one can be left null.
 */
package com.bellerel.dto.alertMessage;

import com.bellerel.dto.FilterDto;
import com.bellerel.enums.notification.AlertMessageTypeEnum;
import com.bellerel.enums.notification.CommonAlertTypeEnum;

/**
 * It is not a subtype of AlertMessageSubjectDto, so neither class can be passed where the other is
 * expected.
 */
public class RequestAlertMessageSubjectFilterDto extends FilterDto {

    private Integer alertMessageSubjectId;
    private String name;
    /**
     * Here active and plantId are Boolean and Integer where AlertMessageSubjectDto uses boolean
     * and int, so this class can hold null for them instead of false and 0.
     */
    private Boolean active;
    private Integer plantId;
    private String emailTemplate;
    private Integer stopCauseId;
    private AlertMessageTypeEnum alertMessageType;
    private CommonAlertTypeEnum commonAlertType;
    private Integer referenceId;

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

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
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
}
