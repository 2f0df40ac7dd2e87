/*
 * Carries the editable settings of one warehouse as plain get/set properties, with a nested plant
 * and a warehouse type enum. It has no behaviour of its own: each setter stores the given value
 * and each getter returns it unchanged. Flags declared as primitive boolean default to false and
 * cannot be unset. Flags declared as Boolean start as null, so a reader can tell "not supplied"
 * apart from false.
 */
package com.bellerel.dto;

import com.bellerel.dto.plant.PlantDto;
import com.bellerel.enums.WareHouseTypeEnum;

import java.util.Date;

public class ResponseWareHouseUpdateDto {

	/**
	 * Primitive int, so an instance that never had its id set reports 0 rather than null.
	 */
	private int wareHouseId;
	private String wareHouseName;
	private String description;
	private String wareHouseNo;
	/**
	 * The Boolean flags here and below have getX accessors, while the primitive flags use isX, the
	 * usual bean naming for each type, so property names stay monitor, scrap and so on.
	 */
	private Boolean monitor;
	private Boolean stockReservationEnable;
	private PlantDto plantDto;

	/**
	 * organizationId and parentId are Integer wrappers and may be null; unboxing them into an int
	 * without a check throws NullPointerException.
	 */
	private Integer organizationId;
	private boolean scrap;
	/**
	 * The setter keeps the caller's Date reference, so later changes to that Date object show
	 * through this field.
	 */
	private Date expiredDate;
	private boolean rework;
	private Integer parentId;
	private boolean purchase;
	private boolean sales;
	private Boolean fifoActive;
	private Boolean rowActive;
	private Boolean tierActive;
	private Boolean baysActive;
	private Boolean binActive;
	private Boolean autoPlaceStock;
	private boolean process;
	private boolean defaultSelected;
	/**
	 * Holds a WareHouseTypeEnum constant, or null when none was set.
	 */
	private WareHouseTypeEnum wareHouseType;
	private boolean quality;
	private boolean freeze;
	private Boolean useForDailyStrategy;

	public int getWareHouseId() {
		return wareHouseId;
	}

	public void setWareHouseId(int wareHouseId) {
		this.wareHouseId = wareHouseId;
	}

	public String getWareHouseName() {
		return wareHouseName;
	}

	public void setWareHouseName(String wareHouseName) {
		this.wareHouseName = wareHouseName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getWareHouseNo() {
		return wareHouseNo;
	}

	public void setWareHouseNo(String wareHouseNo) {
		this.wareHouseNo = wareHouseNo;
	}

	public PlantDto getPlantDto() {
		return plantDto;
	}

	public void setPlantDto(PlantDto plantDto) {
		this.plantDto = plantDto;
	}

	public boolean isScrap() {
		return scrap;
	}

	public void setScrap(boolean scrap) {
		this.scrap = scrap;
	}

	public boolean isRework() {
		return rework;
	}

	public void setRework(boolean rework) {
		this.rework = rework;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public boolean isPurchase() {
		return purchase;
	}

	public void setPurchase(boolean purchase) {
		this.purchase = purchase;
	}

	public boolean isSales() {
		return sales;
	}

	public void setSales(boolean sales) {
		this.sales = sales;
	}

	public boolean isProcess() {
		return process;
	}

	public void setProcess(boolean process) {
		this.process = process;
	}

	public boolean isQuality() {
		return quality;
	}

	public void setQuality(boolean quality) {
		this.quality = quality;
	}

	public boolean isDefaultSelected() {
		return defaultSelected;
	}

	public void setDefaultSelected(boolean defaultSelected) {
		this.defaultSelected = defaultSelected;
	}

	public Date getExpiredDate() {
		return expiredDate;
	}

	public void setExpiredDate(Date expiredDate) {
		this.expiredDate = expiredDate;
	}

	public Integer getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Integer organizationId) {
		this.organizationId = organizationId;
	}

	public boolean isFreeze() {
		return freeze;
	}

	public void setFreeze(boolean freeze) {
		this.freeze = freeze;
	}

	public Boolean getFifoActive() {
		return fifoActive;
	}

	public void setFifoActive(Boolean fifoActive) {
		this.fifoActive = fifoActive;
	}

	public Boolean getAutoPlaceStock() {
		return autoPlaceStock;
	}

	public void setAutoPlaceStock(Boolean autoPlaceStock) {
		this.autoPlaceStock = autoPlaceStock;
	}

	public Boolean getBinActive() {
		return binActive;
	}

	public void setBinActive(Boolean binActive) {
		this.binActive = binActive;
	}

	public Boolean getBaysActive() {
		return baysActive;
	}

	public void setBaysActive(Boolean baysActive) {
		this.baysActive = baysActive;
	}

	public Boolean getTierActive() {
		return tierActive;
	}

	public void setTierActive(Boolean tierActive) {
		this.tierActive = tierActive;
	}

	public Boolean getRowActive() {
		return rowActive;
	}

	public void setRowActive(Boolean rowActive) {
		this.rowActive = rowActive;
	}

	public Boolean getStockReservationEnable() {
		return stockReservationEnable;
	}

	public void setStockReservationEnable(Boolean stockReservationEnable) {
		this.stockReservationEnable = stockReservationEnable;
	}

	public Boolean getMonitor() {
		return monitor;
	}

	public void setMonitor(Boolean monitor) {
		this.monitor = monitor;
	}

	public WareHouseTypeEnum getWareHouseType() {
		return wareHouseType;
	}

	public void setWareHouseType(WareHouseTypeEnum wareHouseType) {
		this.wareHouseType = wareHouseType;
	}

	public Boolean getUseForDailyStrategy() {
		return useForDailyStrategy;
	}

	public void setUseForDailyStrategy(Boolean useForDailyStrategy) {
		this.useForDailyStrategy = useForDailyStrategy;
	}

}
