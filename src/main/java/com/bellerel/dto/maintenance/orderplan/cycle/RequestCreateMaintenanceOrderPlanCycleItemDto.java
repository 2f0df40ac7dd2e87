/*
 * Adds no members to MaintenanceOrderPlanCycleItemDto; all state comes from it.
 */
package com.bellerel.dto.maintenance.orderplan.cycle;

public class RequestCreateMaintenanceOrderPlanCycleItemDto extends MaintenanceOrderPlanCycleItemDto {
}
