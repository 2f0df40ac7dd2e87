package com.bellerel.dto.reporting.joborder.shiftReport;

public class ResponseJobOrderShiftReportDto {
}
