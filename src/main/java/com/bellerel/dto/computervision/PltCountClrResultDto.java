/*
 * Carries one pallet count and colour result from a camera as a plain mutable bean: ids for plant,
 * region, camera, customer and truck, their display names, the pallet counts, and per-pallet data
 * held twice, once as strings and once as lists. Every field starts null and is read and written
 * only through its own getter and setter. There is no validation and nothing is derived, so
 * whoever fills the object decides which fields are set and keeps related ones consistent.
 */
package com.bellerel.dto.computervision;

import java.util.Date;
import java.util.List;

public class PltCountClrResultDto {
	/**
	 * Boxed Integer, so an unset id reads as null rather than 0; the same holds for every Integer
	 * field in this class.
	 */
	private Integer pltCountClrResultId;

	/**
	 * Date fields are stored and returned as the same mutable instance the caller passed in, so
	 * changing that Date later also changes what this object reports.
	 */
	private Date partitionDate;
	private Integer plantId;
	private Integer regionId;
	private Integer cameraId;

	private Date currentDate;
	private Integer customerId;
	private String customerName;
	private String plantName;
	private String cameraCode;
	private String cameraName;
	private String cameraFeature;
	private String regionCode;
	private String regionName;
	/**
	 * frame is held as an opaque String; this class neither parses nor checks it.
	 */
	private String frame;

	private Integer truckId;
	private Integer currentPalletCount;
	/**
	 * currentPalletCount and totalPalletCount are set independently; nothing here requires the
	 * current count to stay at or below the total.
	 */
	private Integer totalPalletCount;
	/**
	 * String forms of the pallet flags and ids. Their setters do not touch isPalletRed or
	 * palletIds, so after one form is set the other keeps its old value until it is set as well.
	 */
	private String isPalletRedInJson;
	private String palletIdsInJson;
	
	/**
	 * Lists are kept by reference: the getter hands back the very list passed to the setter, so
	 * edits through either side are seen by both. Nothing here checks that isPalletRed and
	 * palletIds have the same length.
	 */
	private List<Boolean> isPalletRed;
	private List<Integer> palletIds;

	private String brand;
	private String color;

	public Integer getPltCountClrResultId() {
		return pltCountClrResultId;
	}

	public void setPltCountClrResultId(Integer pltCountClrResultId) {
		this.pltCountClrResultId = pltCountClrResultId;
	}

	public Date getPartitionDate() {
		return partitionDate;
	}

	public void setPartitionDate(Date partitionDate) {
		this.partitionDate = partitionDate;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Integer getRegionId() {
		return regionId;
	}

	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}

	public Integer getCameraId() {
		return cameraId;
	}

	public void setCameraId(Integer cameraId) {
		this.cameraId = cameraId;
	}

	public Date getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

	public Integer getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Integer customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getPlantName() {
		return plantName;
	}

	public void setPlantName(String plantName) {
		this.plantName = plantName;
	}

	public String getCameraCode() {
		return cameraCode;
	}

	public void setCameraCode(String cameraCode) {
		this.cameraCode = cameraCode;
	}

	public String getCameraName() {
		return cameraName;
	}

	public void setCameraName(String cameraName) {
		this.cameraName = cameraName;
	}

	public String getCameraFeature() {
		return cameraFeature;
	}

	public void setCameraFeature(String cameraFeature) {
		this.cameraFeature = cameraFeature;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getFrame() {
		return frame;
	}

	public void setFrame(String frame) {
		this.frame = frame;
	}

	public Integer getTruckId() {
		return truckId;
	}

	public void setTruckId(Integer truckId) {
		this.truckId = truckId;
	}

	public Integer getCurrentPalletCount() {
		return currentPalletCount;
	}

	public void setCurrentPalletCount(Integer currentPalletCount) {
		this.currentPalletCount = currentPalletCount;
	}

	public Integer getTotalPalletCount() {
		return totalPalletCount;
	}

	public void setTotalPalletCount(Integer totalPalletCount) {
		this.totalPalletCount = totalPalletCount;
	}

	public String getIsPalletRedInJson() {
		return isPalletRedInJson;
	}

	public void setIsPalletRedInJson(String isPalletRedInJson) {
		this.isPalletRedInJson = isPalletRedInJson;
	}

	public String getPalletIdsInJson() {
		return palletIdsInJson;
	}

	public void setPalletIdsInJson(String palletIdsInJson) {
		this.palletIdsInJson = palletIdsInJson;
	}

	public List<Boolean> getIsPalletRed() {
		return isPalletRed;
	}

	public void setIsPalletRed(List<Boolean> isPalletRed) {
		this.isPalletRed = isPalletRed;
	}

	public List<Integer> getPalletIds() {
		return palletIds;
	}

	public void setPalletIds(List<Integer> palletIds) {
		this.palletIds = palletIds;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}
	
	
	
}
