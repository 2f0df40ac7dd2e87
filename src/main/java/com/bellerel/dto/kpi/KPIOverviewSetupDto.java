/*
 * An empty Serializable class whose instances carry no field data.
 */
package com.bellerel.dto.kpi;

import java.io.Serializable;

public class KPIOverviewSetupDto implements Serializable {
}
