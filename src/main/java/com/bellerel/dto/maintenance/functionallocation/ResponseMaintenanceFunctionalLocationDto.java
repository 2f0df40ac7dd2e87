package com.bellerel.dto.maintenance.functionallocation;

/**
 * Declares no fields or methods, so every instance is stateless.
 */
public class ResponseMaintenanceFunctionalLocationDto {
}
