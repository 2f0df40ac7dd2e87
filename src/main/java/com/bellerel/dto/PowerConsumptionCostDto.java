/*
 * Declares an empty public class without fields or methods.
 */
package com.bellerel.dto;

public class PowerConsumptionCostDto {
}
