/*
 * Wraps the list of trend notification report entries returned for a request. The field has
 * package access and stays null until set.
 */
package com.bellerel.dto.notificationReport;

import java.io.Serializable;
import java.util.List;

public class ResponseTrendNotificationReportDto implements Serializable {

    List<TrendNotificationReportDto> notificationReportList;

    public List<TrendNotificationReportDto> getNotificationReportList() {
        return notificationReportList;
    }

    public void setNotificationReportList(List<TrendNotificationReportDto> notificationReportList) {
        this.notificationReportList = notificationReportList;
    }
}
