/*
 * Serializable type declaring no fields or methods; it holds no data.
 */
package com.bellerel.dto.productionPlanReport;

import java.io.Serializable;

public class TrendProductionPlanReportDto implements Serializable {
}
