/*
 * Shapes a delivery for a response by extending DeliveryDto with the linked shipment and ActDto,
 * creation and update timestamps with the employees behind them, and the delivery's item list. All
 * added fields use plain accessors with no defaulting or validation.
 */
package com.bellerel.dto.delivery;

import com.bellerel.dto.ActDto;
import com.bellerel.dto.delivery.deliveryItem.ResponseDeliveryItemDto;
import com.bellerel.dto.employee.EmployeeDto;
import com.bellerel.dto.shipment.ShipmentDto;

import java.util.Date;
import java.util.List;

public class ResponseDeliveryDto extends DeliveryDto {

	private ShipmentDto shipment;

	private ActDto act;

	private Date createDate;

	private Date updateDate;

	/**
	 * createdBy and updatedBy are full EmployeeDto objects rather than ids, held by reference.
	 */
	private EmployeeDto createdBy;

	private EmployeeDto updatedBy;

	/**
	 * Stored and returned as the same List instance, so a null list stays null rather than
	 * becoming empty.
	 */
	private List<ResponseDeliveryItemDto> deliveryItemList;

	public ShipmentDto getShipment() {
		return shipment;
	}

	public void setShipment(ShipmentDto shipment) {
		this.shipment = shipment;
	}

	public ActDto getAct() {
		return act;
	}

	public void setAct(ActDto act) {
		this.act = act;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public EmployeeDto getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(EmployeeDto createdBy) {
		this.createdBy = createdBy;
	}

	public EmployeeDto getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(EmployeeDto updatedBy) {
		this.updatedBy = updatedBy;
	}

	public List<ResponseDeliveryItemDto> getDeliveryItemList() {
		return deliveryItemList;
	}

	public void setDeliveryItemList(List<ResponseDeliveryItemDto> deliveryItemList) {
		this.deliveryItemList = deliveryItemList;
	}

}
