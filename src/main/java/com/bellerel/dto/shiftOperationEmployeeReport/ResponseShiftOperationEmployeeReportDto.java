/*
 * Wraps the report rows in one serializable response object. The setter keeps the given list
 * reference rather than a copy, so later changes to that list show through here.
 */
package com.bellerel.dto.shiftOperationEmployeeReport;

import java.io.Serializable;
import java.util.List;

public class ResponseShiftOperationEmployeeReportDto implements Serializable {

    private List<ShiftOperationEmployeeReportItemDto> reportList;

    public List<ShiftOperationEmployeeReportItemDto> getReportList() {
        return reportList;
    }

    public void setReportList(List<ShiftOperationEmployeeReportItemDto> reportList) {
        this.reportList = reportList;
    }
}
