/*
 * Carries the criteria of a delivery search request, adding delivery fields to those inherited
 * from FilterDto. Every field here is a reference type that starts null and is read and written
 * through plain accessors with no validation, so an unset criterion stays distinguishable from a
 * zero id or an empty string. No filtering logic lives here, because the object only carries
 * values.
 */
package com.bellerel.dto.delivery;

import com.bellerel.dto.FilterDto;
import com.bellerel.enums.DeliveryModeEnum;
import com.bellerel.enums.DeliveryPriorityEnum;
import com.bellerel.enums.DeliveryStatusEnum;
import com.bellerel.enums.DeliveryTypeEnum;

import java.util.Date;

public class RequestDeliveryFilterDto extends FilterDto {

	/**
	 * Integer rather than int so that a missing id is null, not 0, and the same goes for
	 * shipmentId, actId and plantId.
	 */
	private Integer deliveryId;

	private String deliveryAddress;

	/**
	 * Kept as one String, with no parsing or format check here.
	 */
	private String deliveryCoordinates;

	/**
	 * Date fields are held by reference, and the getters return the stored instance, so mutating
	 * it alters this filter.
	 */
	private Date plannedLoadTime;

	private Date actualLoadTime;

	/**
	 * Status, type, priority and mode are enums, so only their declared constants, or null, can be
	 * set.
	 */
	private DeliveryStatusEnum deliveryStatus;

	private DeliveryTypeEnum deliveryType;

	private DeliveryPriorityEnum priorityLevel;

	private Date deliveryDate;

	/**
	 * Stored as given, with no trimming or case change applied here.
	 */
	private String trackingNumber;

	private Date estimatedDeliveryTime;

	private DeliveryModeEnum deliveryMode;

	private Integer shipmentId;

	private Integer actId;

	private Integer plantId;

	public Integer getDeliveryId() {
		return deliveryId;
	}

	public void setDeliveryId(Integer deliveryId) {
		this.deliveryId = deliveryId;
	}

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public void setDeliveryAddress(String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	public String getDeliveryCoordinates() {
		return deliveryCoordinates;
	}

	public void setDeliveryCoordinates(String deliveryCoordinates) {
		this.deliveryCoordinates = deliveryCoordinates;
	}

	public Date getPlannedLoadTime() {
		return plannedLoadTime;
	}

	public void setPlannedLoadTime(Date plannedLoadTime) {
		this.plannedLoadTime = plannedLoadTime;
	}

	public Date getActualLoadTime() {
		return actualLoadTime;
	}

	public void setActualLoadTime(Date actualLoadTime) {
		this.actualLoadTime = actualLoadTime;
	}

	public DeliveryStatusEnum getDeliveryStatus() {
		return deliveryStatus;
	}

	public void setDeliveryStatus(DeliveryStatusEnum deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

	public DeliveryTypeEnum getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(DeliveryTypeEnum deliveryType) {
		this.deliveryType = deliveryType;
	}

	public DeliveryPriorityEnum getPriorityLevel() {
		return priorityLevel;
	}

	public void setPriorityLevel(DeliveryPriorityEnum priorityLevel) {
		this.priorityLevel = priorityLevel;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	public Date getEstimatedDeliveryTime() {
		return estimatedDeliveryTime;
	}

	public void setEstimatedDeliveryTime(Date estimatedDeliveryTime) {
		this.estimatedDeliveryTime = estimatedDeliveryTime;
	}

	public DeliveryModeEnum getDeliveryMode() {
		return deliveryMode;
	}

	public void setDeliveryMode(DeliveryModeEnum deliveryMode) {
		this.deliveryMode = deliveryMode;
	}

	public Integer getShipmentId() {
		return shipmentId;
	}

	public void setShipmentId(Integer shipmentId) {
		this.shipmentId = shipmentId;
	}

	public Integer getActId() {
		return actId;
	}

	public void setActId(Integer actId) {
		this.actId = actId;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

}
