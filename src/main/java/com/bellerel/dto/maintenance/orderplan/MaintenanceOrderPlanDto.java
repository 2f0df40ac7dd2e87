/*
 * Serializable type declaring no fields or methods; instances carry no data.
 */
package com.bellerel.dto.maintenance.orderplan;

import java.io.Serializable;

public class MaintenanceOrderPlanDto implements Serializable {
}
