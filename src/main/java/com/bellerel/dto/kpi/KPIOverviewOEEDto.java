/*
 * An empty Serializable class; every instance is alike, carrying no fields.
 */
package com.bellerel.dto.kpi;

import java.io.Serializable;

public class KPIOverviewOEEDto implements Serializable {
}
