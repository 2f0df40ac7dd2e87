/*
 * Holds one consumed part linked to an operation as text fields plus a nested part object, with
 * plain getters and setters and no validation or conversion.
 */
package com.bellerel.dto.integration;

public class IntegrationWindChillConsumedPartsDto {

	private String partId;

	private String operationToPartLinkId;

	private String name;

	private String number;

	/**
	 * The quantity is kept as a String next to its unit, and no numeric parsing happens in this
	 * class.
	 */
	private String partAllocationQuantity;

	private String partAllocationUnit;
	
	private IntegrationWindChillPartDto part;

	public String getPartId() {
		return partId;
	}

	public void setPartId(String partId) {
		this.partId = partId;
	}

	public String getOperationToPartLinkId() {
		return operationToPartLinkId;
	}

	public void setOperationToPartLinkId(String operationToPartLinkId) {
		this.operationToPartLinkId = operationToPartLinkId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPartAllocationQuantity() {
		return partAllocationQuantity;
	}

	public void setPartAllocationQuantity(String partAllocationQuantity) {
		this.partAllocationQuantity = partAllocationQuantity;
	}

	public String getPartAllocationUnit() {
		return partAllocationUnit;
	}

	public void setPartAllocationUnit(String partAllocationUnit) {
		this.partAllocationUnit = partAllocationUnit;
	}

	public IntegrationWindChillPartDto getPart() {
		return part;
	}

	public void setPart(IntegrationWindChillPartDto part) {
		this.part = part;
	}

	/**
	 * Prints only partId, name and number, leaving out the link id, allocation quantity and unit,
	 * and the nested part.
	 */
	@Override
	public String toString() {
		return "IntegrationWindChillConsumedPartsDto [partId=" + partId + ", name=" + name + ", number=" + number + "]";
	}

}
