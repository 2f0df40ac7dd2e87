/*
 * A type with no fields or methods; instances hold no data.
 */
package com.bellerel.dto.performanceReport;

public class TrendPerformanceReportDto {
}
