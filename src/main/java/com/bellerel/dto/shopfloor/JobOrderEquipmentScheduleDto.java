/*
 * Serializable with no declared fields, so an instance holds nothing of its own.
 */
package com.bellerel.dto.shopfloor;

import java.io.Serializable;

public class JobOrderEquipmentScheduleDto implements Serializable {
}
