/*
 * Serializable pair of text fields, an operation code and its description, each with a plain
 * getter and setter that neither validates nor trims the value.
 */
package com.bellerel.dto.equipment.operation;

import java.io.Serializable;

public class ResponseEquipmentOperationDto implements Serializable {

	private String operationCode;
	private String operationDescription;

	public String getOperationCode() {
		return operationCode;
	}

	public void setOperationCode(String operationCode) {
		this.operationCode = operationCode;
	}

	public String getOperationDescription() {
		return operationDescription;
	}

	public void setOperationDescription(String operationDescription) {
		this.operationDescription = operationDescription;
	}
}
