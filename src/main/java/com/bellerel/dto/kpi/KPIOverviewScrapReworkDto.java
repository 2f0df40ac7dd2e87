/*
 * Serializable with no members, so instances differ only by object identity.
 */
package com.bellerel.dto.kpi;

import java.io.Serializable;

public class KPIOverviewScrapReworkDto implements Serializable {
}
