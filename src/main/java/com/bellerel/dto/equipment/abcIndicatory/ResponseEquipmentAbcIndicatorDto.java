/*
 * Declares an empty Serializable class; it has no fields or methods of its own.
 */
package com.bellerel.dto.equipment.abcIndicatory;

import java.io.Serializable;

public class ResponseEquipmentAbcIndicatorDto implements Serializable {
}
