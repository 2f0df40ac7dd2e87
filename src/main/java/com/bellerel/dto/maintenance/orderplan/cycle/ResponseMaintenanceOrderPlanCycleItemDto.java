/*
 * Adds no members to MaintenanceOrderPlanCycleItemDto; all its state is inherited.
 */
package com.bellerel.dto.maintenance.orderplan.cycle;

public class ResponseMaintenanceOrderPlanCycleItemDto extends MaintenanceOrderPlanCycleItemDto {
}
