/*
 * An empty class; only the implicit no-argument constructor exists here.
 */
package com.bellerel.dto.maintenance.equipmenttask;

public class ResponseEquipmentTaskDto {
}
