/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.bellerel.dto.maintenance.order;

public class MaintenanceOrderDto {
}
