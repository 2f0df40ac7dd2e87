/*
 * Carries one quality notification processing record as a mutable bean: an Integer id, five text
 * fields and six Date fields, each kept in a private field and reached only through its own getter
 * and setter. No method reads a second field or computes anything, so values go in through setters
 * and come back out unchanged. Every field type is Serializable, so the whole object can be
 * written with Java serialization. No serialVersionUID is declared, so the runtime derives one
 * from the class shape, and adding, removing or renaming a field changes it.
 */
package com.bellerel.dto.quality.notification.processing;

import java.io.Serializable;
import java.util.Date;

public class QualityNotificationProcessingDto implements Serializable {

    /**
     * Boxed, so null stands for an id not yet assigned.
     */
    private Integer qualityNotificationProcessingId;
    private String qualityNotificationProcessingCode;
    /**
     * Each Date setter keeps the object it is given and each Date getter returns that same object,
     * so calling setTime on a returned Date also changes this DTO.
     */
    private Date requiredEnd;
    private Date requiredStart;
    /**
     * No check orders these pairs: malfunctionStart may come after malfunctionEnd, or
     * requiredStart after requiredEnd, and any of them may be null.
     */
    private Date malfunctionStart;
    private Date malfunctionEnd;
    private String qualityNotificationPriority;
    private String departmentResponsible;
    private String coordinator;
    private String reportedBy;
    private Date createDate;
    private Date updateDate;

    public QualityNotificationProcessingDto() {
    }

    public String getQualityNotificationPriority() {
        return qualityNotificationPriority;
    }

    public void setQualityNotificationPriority(String qualityNotificationPriority) {
        this.qualityNotificationPriority = qualityNotificationPriority;
    }

    public Integer getQualityNotificationProcessingId() {
        return qualityNotificationProcessingId;
    }

    public void setQualityNotificationProcessingId(Integer qualityNotificationProcessingId) {
        this.qualityNotificationProcessingId = qualityNotificationProcessingId;
    }

    public String getQualityNotificationProcessingCode() {
        return qualityNotificationProcessingCode;
    }

    public void setQualityNotificationProcessingCode(String qualityNotificationProcessingCode) {
        this.qualityNotificationProcessingCode = qualityNotificationProcessingCode;
    }

    public Date getRequiredEnd() {
        return requiredEnd;
    }

    public void setRequiredEnd(Date requiredEnd) {
        this.requiredEnd = requiredEnd;
    }

    public Date getRequiredStart() {
        return requiredStart;
    }

    public void setRequiredStart(Date requiredStart) {
        this.requiredStart = requiredStart;
    }

    public Date getMalfunctionStart() {
        return malfunctionStart;
    }

    public void setMalfunctionStart(Date malfunctionStart) {
        this.malfunctionStart = malfunctionStart;
    }

    public Date getMalfunctionEnd() {
        return malfunctionEnd;
    }

    public void setMalfunctionEnd(Date malfunctionEnd) {
        this.malfunctionEnd = malfunctionEnd;
    }

    public String getDepartmentResponsible() {
        return departmentResponsible;
    }

    public void setDepartmentResponsible(String departmentResponsible) {
        this.departmentResponsible = departmentResponsible;
    }

    public String getCoordinator() {
        return coordinator;
    }

    public void setCoordinator(String coordinator) {
        this.coordinator = coordinator;
    }

    public String getReportedBy() {
        return reportedBy;
    }

    public void setReportedBy(String reportedBy) {
        this.reportedBy = reportedBy;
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
}
