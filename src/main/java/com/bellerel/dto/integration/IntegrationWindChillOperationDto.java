/*
 * Describes one operation with text fields, optional child operations of the same type, consumed
 * parts and media, forming a tree reachable through getWindChilOperations. Setters store the given
 * list references as they are, without copying or sorting, and no field gets a default except the
 * sub-level flag, which starts false. The position of an operation is held twice, as an int and as
 * a String, and nothing here keeps the two in step.
 */
package com.bellerel.dto.integration;

import com.bellerel.dto.integration.common.IntegrationMedia;

import java.util.List;

public class IntegrationWindChillOperationDto {
	
	private String workstationName;
	
	private String workstationCode;
	
	private String operationId;
	
	private String operationName;

	private String operationCode;
		
	private String operationTaskCode;
	
	/**
	 * The quantity is a String, as in the consumed parts, so no numeric check is made here.
	 */
	private String quantity;
	
	private String materialCode;
	
	private String materialName;
	
	private String processPlanId;
	
	private String processPlanNumber;
		
	/**
	 * Children of the same type make the structure recursive; this list stays null when no
	 * children were set.
	 */
	private List<IntegrationWindChillOperationDto> windChilOperations;
	
	private List<IntegrationWindChillConsumedPartsDto> componentList;

	/**
	 * Starts at 0 when never set and is independent of operationOrderNo.
	 */
	private int operationOrder;

	private String operationOrderNo;

	/**
	 * Changes only through setSubLevelExist and is not derived from windChilOperations, so it can
	 * disagree with whether that list has entries.
	 */
	private boolean subLevelExist = false;

	private List<IntegrationMedia> mediaList;
	
	public String getWorkstationName() {
		return workstationName;
	}
	public void setWorkstationName(String workstationName) {
		this.workstationName = workstationName;
	}
	public String getWorkstationCode() {
		return workstationCode;
	}
	public void setWorkstationCode(String workstationCode) {
		this.workstationCode = workstationCode;
	}
	public String getOperationName() {
		return operationName;
	}
	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}
	public String getOperationCode() {
		return operationCode;
	}
	public void setOperationCode(String operationCode) {
		this.operationCode = operationCode;
	}
	public String getOperationTaskCode() {
		return operationTaskCode;
	}
	public void setOperationTaskCode(String operationTaskCode) {
		this.operationTaskCode = operationTaskCode;
	}
	public String getQuantity() {
		return quantity;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public String getMaterialCode() {
		return materialCode;
	}
	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}
	public String getMaterialName() {
		return materialName;
	}
	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}
	public List<IntegrationWindChillOperationDto> getWindChilOperations() {
		return windChilOperations;
	}
	public void setWindChilOperations(List<IntegrationWindChillOperationDto> windChilOperations) {
		this.windChilOperations = windChilOperations;
	}

	public List<IntegrationWindChillConsumedPartsDto> getComponentList() {
		return componentList;
	}

	public void setComponentList(List<IntegrationWindChillConsumedPartsDto> componentList) {
		this.componentList = componentList;
	}

	public String getProcessPlanId() {
		return processPlanId;
	}

	public void setProcessPlanId(String processPlanId) {
		this.processPlanId = processPlanId;
	}

	public String getProcessPlanNumber() {
		return processPlanNumber;
	}

	public void setProcessPlanNumber(String processPlanNumber) {
		this.processPlanNumber = processPlanNumber;
	}

	public String getOperationId() {
		return operationId;
	}

	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}

	public int getOperationOrder() {
		return operationOrder;
	}

	public void setOperationOrder(int operationOrder) {
		this.operationOrder = operationOrder;
	}

	public String getOperationOrderNo() {
		return operationOrderNo;
	}

	public void setOperationOrderNo(String operationOrderNo) {
		this.operationOrderNo = operationOrderNo;
	}

	public boolean isSubLevelExist() {
		return subLevelExist;
	}

	public void setSubLevelExist(boolean subLevelExist) {
		this.subLevelExist = subLevelExist;
	}

	public List<IntegrationMedia> getMediaList() {
		return mediaList;
	}

	public void setMediaList(List<IntegrationMedia> mediaList) {
		this.mediaList = mediaList;
	}

	/**
	 * Lists only the operation id, name, code and task code, so printing a tree does not recurse
	 * into children, components or media.
	 */
	@Override
	public String toString() {
		return "IntegrationWindChillOperationDto [operationId=" + operationId + ", operationName=" + operationName
				+ ", operationCode=" + operationCode + ", operationTaskCode=" + operationTaskCode + "]";
	}	
}
