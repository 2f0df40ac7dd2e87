/*
 * Holds one quality notification report type record as a mutable bean: an id, a code, a short
 * text, create and update dates and a plant id. Each is read and written through a plain getter
 * and setter that does no checking and derives nothing. After the no-arg constructor every field
 * is null, and because all field types are Serializable the object can go through Java
 * serialization whole.
 */
package com.bellerel.dto.quality.notification.report.type;

import java.io.Serializable;
import java.util.Date;

public class QualityNotificationReportTypeDto implements Serializable {

    private Integer qualityNotificationReportTypeId;
    private String qualityNotificationReportTypeCode;
    private String qualityNotificationReportTypeShortText;
    /**
     * The getters return the stored Date itself rather than a copy, so changing a returned date
     * changes this record too.
     */
    private Date createDate;
    private Date updateDate;
    /**
     * Boxed Integer, so null means no plant is set.
     */
    private Integer plantId;

    public QualityNotificationReportTypeDto() {
    }

    public Integer getQualityNotificationReportTypeId() {
        return qualityNotificationReportTypeId;
    }

    public void setQualityNotificationReportTypeId(Integer qualityNotificationReportTypeId) {
        this.qualityNotificationReportTypeId = qualityNotificationReportTypeId;
    }

    public String getQualityNotificationReportTypeCode() {
        return qualityNotificationReportTypeCode;
    }

    public void setQualityNotificationReportTypeCode(String qualityNotificationReportTypeCode) {
        this.qualityNotificationReportTypeCode = qualityNotificationReportTypeCode;
    }

    public String getQualityNotificationReportTypeShortText() {
        return qualityNotificationReportTypeShortText;
    }

    public void setQualityNotificationReportTypeShortText(String qualityNotificationReportTypeShortText) {
        this.qualityNotificationReportTypeShortText = qualityNotificationReportTypeShortText;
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

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }
}
