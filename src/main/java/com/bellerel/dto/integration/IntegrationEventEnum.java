/*
 * Enum with no constants, so no instance of this type can exist.
 */
package com.bellerel.dto.integration;

public enum IntegrationEventEnum {
}
