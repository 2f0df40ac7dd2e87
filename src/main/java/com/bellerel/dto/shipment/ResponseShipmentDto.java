/*
 * Adds to the ShipmentDto fields what a shipment response carries: the carrier, creation and
 * update timestamps, the employees who created and last updated the shipment, and its deliveries.
 * There is no logic beyond accessors, and every setter keeps the reference it is given, not a
 * copy.
 */
package com.bellerel.dto.shipment;

import com.bellerel.dto.carrier.CarrierDto;
import com.bellerel.dto.delivery.ResponseDeliveryDto;
import com.bellerel.dto.employee.EmployeeDto;

import java.util.Date;
import java.util.List;

public class ResponseShipmentDto extends ShipmentDto {

	private CarrierDto carrier;
	private Date createDate;
	private Date updateDate;
	/**
	 * The authors are nested EmployeeDto objects rather than ids, so a response carries the
	 * employee details inline.
	 */
	private EmployeeDto createdBy;
	private EmployeeDto updatedBy;	
	/**
	 * Stays null, not empty, until setDeliveryList is called, so a caller must check for null
	 * before iterating.
	 */
	private List<ResponseDeliveryDto> deliveryList;

	public CarrierDto getCarrier() {
		return carrier;
	}

	public void setCarrier(CarrierDto carrier) {
		this.carrier = carrier;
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

	public List<ResponseDeliveryDto> getDeliveryList() {
		return deliveryList;
	}

	public void setDeliveryList(List<ResponseDeliveryDto> deliveryList) {
		this.deliveryList = deliveryList;
	}
}
