/*
 * Adds no members to MaintenanceOrderPlanItemDto; all its state is inherited.
 */
package com.bellerel.dto.maintenance.orderplan.item;

public class ResponseMaintenanceOrderPlanItemDto extends MaintenanceOrderPlanItemDto {
}
