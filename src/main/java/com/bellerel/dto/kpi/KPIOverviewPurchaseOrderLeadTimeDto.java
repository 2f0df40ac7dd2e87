/*
 * An empty Serializable class with no fields, methods or explicit constructor.
 */
package com.bellerel.dto.kpi;

import java.io.Serializable;

public class KPIOverviewPurchaseOrderLeadTimeDto implements Serializable {
}
