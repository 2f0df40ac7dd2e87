/*
 * Adds no members to MaintenanceStrategyPackageDto; all its state is inherited.
 */
package com.bellerel.dto.maintenance.strategy.packages;

public class ResponseMaintenanceStrategyPackageDto extends MaintenanceStrategyPackageDto {
}
