/*
 * Declares an empty class; it has no declared fields or methods.
 */
package com.bellerel.dto.joborder.equipment;

public class RequestCreateJobOrderEquipmentDto {
}
