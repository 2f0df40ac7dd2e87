/*
 * Extends the maintenance order operation type with the equipment operation it is based on,
 * exposed through a plain getter and setter.
 */
package com.bellerel.dto.maintenance.order.operation;

import com.bellerel.dto.equipment.operation.ResponseEquipmentOperationDto;

public class ResponseMaintenanceOrderOperationDto extends MaintenanceOrderOperationDto {

	private ResponseEquipmentOperationDto equipmentOperation;

	public ResponseEquipmentOperationDto getEquipmentOperation() {
		return equipmentOperation;
	}

	public void setEquipmentOperation(ResponseEquipmentOperationDto equipmentOperation) {
		this.equipmentOperation = equipmentOperation;
	}
}
