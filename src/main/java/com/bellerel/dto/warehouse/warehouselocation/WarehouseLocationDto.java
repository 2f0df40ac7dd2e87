/*
 * Declares no members; an instance carries no state of its own.
 */
package com.bellerel.dto.warehouse.warehouselocation;

public class WarehouseLocationDto {
}
