/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.bellerel.dto.dashboard.maintenance.workstationBaseMaintenanceReasonReport;

public class GroupResultDto {
}
