/*
 * Holds two boxed Integer ids, one for a measuring point and one for its equipment, each exposed
 * by an unchecked getter and setter; both stay null until set.
 */
package com.bellerel.dto.equipment.measuringPoint;

import java.io.Serializable;

/**
 * Measuring point of an equipment.
 */
public class EquipmentMeasuringPointDto implements Serializable {

	private Integer equipmentMeasuringPointId;
	private Integer equipmentId;

	public Integer getEquipmentMeasuringPointId() {
		return equipmentMeasuringPointId;
	}

	public void setEquipmentMeasuringPointId(Integer equipmentMeasuringPointId) {
		this.equipmentMeasuringPointId = equipmentMeasuringPointId;
	}

	public Integer getEquipmentId() {
		return equipmentId;
	}

	public void setEquipmentId(Integer equipmentId) {
		this.equipmentId = equipmentId;
	}
}
