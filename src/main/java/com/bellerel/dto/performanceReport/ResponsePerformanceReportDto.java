/*
 * Returns a performance report as a serializable list of trend entries; the list is stored and
 * handed back as the same object.
 */
package com.bellerel.dto.performanceReport;

import java.io.Serializable;
import java.util.List;

public class ResponsePerformanceReportDto implements Serializable {

    /**
     * Package-private, so classes in this package can reach it without the accessors.
     */
    List<TrendPerformanceReportDto> performanceReportList;

    public List<TrendPerformanceReportDto> getPerformanceReportList() {
        return performanceReportList;
    }

    public void setPerformanceReportList(List<TrendPerformanceReportDto> performanceReportList) {
        this.performanceReportList = performanceReportList;
    }

}
