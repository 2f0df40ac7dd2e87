/*
 * Mutable holder for a stored report definition: an id, a name, a request body and a page URL kept
 * as raw strings, a duration split into a TimeIntervalEnum unit and an Integer count, a default
 * flag, and create and update timestamps. Each accessor reads or writes its field directly with no
 * validation, so every field may be null.
 */
package com.bellerel.dto.commonReport;

import com.bellerel.enums.TimeIntervalEnum;

import java.util.Date;

public class CommonReportDto {
    private Integer commonReportId;
    private String reportName;
    /**
     * Kept as an unparsed string; nothing in this class reads or checks its contents.
     */
    private String requestBody;
    private String pageUrl;
    /**
     * Only meaningful together with duration, yet each has its own setter, so one can be set while
     * the other stays null.
     */
    private TimeIntervalEnum durationUnit;
    private Integer duration;
    /**
     * Boxed Boolean with three states: true, false, or null when never set. Unboxing a null value
     * throws NullPointerException.
     */
    private Boolean defaultReport;
    /**
     * The getters return the same Date instances the setters received, so a caller that mutates a
     * returned Date also changes this object.
     */
    private Date createDate;
    private Date updateDate;

    public Integer getCommonReportId() {
        return commonReportId;
    }

    public void setCommonReportId(Integer commonReportId) {
        this.commonReportId = commonReportId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public TimeIntervalEnum getDurationUnit() {
        return durationUnit;
    }

    public void setDurationUnit(TimeIntervalEnum durationUnit) {
        this.durationUnit = durationUnit;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Boolean getDefaultReport() {
        return defaultReport;
    }

    public void setDefaultReport(Boolean defaultReport) {
        this.defaultReport = defaultReport;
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
