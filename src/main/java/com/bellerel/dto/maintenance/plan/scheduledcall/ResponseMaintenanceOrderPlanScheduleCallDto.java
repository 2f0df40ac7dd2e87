/*
 * Adds no members to MaintenanceOrderPlanScheduleCallDto; all state is inherited from it.
 */
package com.bellerel.dto.maintenance.plan.scheduledcall;

public class ResponseMaintenanceOrderPlanScheduleCallDto extends MaintenanceOrderPlanScheduleCallDto {
}
