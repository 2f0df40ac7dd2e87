/*
 * Carries one warehouse's settings as plain fields with get/set pairs: identity and plant links,
 * role flags, size with separate unit strings, layout switches, and two attached lists of
 * locations and stock-summary rows. No method validates or converts anything. Each setter stores
 * its argument as given and each getter returns the stored value, except that the location-list
 * getter creates an empty list on first use. The only other behaviour is toString, which formats a
 * subset of the fields.
 */
package com.bellerel.dto;

import com.bellerel.dto.stock.ResponseStockTrackingDto;
import com.bellerel.dto.warehouse.warehouselocation.WarehouseLocationDto;
import com.bellerel.enums.WareHouseTypeEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WareHouseDto {

	private Integer wareHouseId;
	private String wareHouseName;
	private String wareHouseNo;
	private Integer plantId;
	/**
	 * This is a Boolean wrapper, unlike the primitive flags below, so it stays null until set and
	 * getStockReservationEnable can return null; unboxing that result into a boolean throws
	 * NullPointerException.
	 */
	private Boolean stockReservationEnable;
	private String plantName;
    private Boolean monitor;
	/**
	 * Primitive flags such as this one, rework, purchase, sales, process, defaultSelected, quality
	 * and freeze default to false, so an unset flag cannot be told apart from one set to false.
	 */
	private boolean scrap;
	private Integer organizationId;
	private boolean rework;
	private Integer parentId;
	private boolean purchase;
	private boolean sales;
	/**
	 * The field keeps the is prefix but its accessors are isDefected and setDefected, so
	 * bean-style tools see a property named defected.
	 */
	private boolean isDefected;
	private boolean process;
	private boolean defaultSelected;
	private Date expiredDate;
	private boolean quality;
	private Integer factoryCalendarId;
	private String description;
	/**
	 * Height and width are primitive doubles that default to 0.0, and their units live in separate
	 * strings. Nothing here converts between units or checks that a unit is set, so a height of
	 * 2.5 with heightUnit null is stored as is.
	 */
	private double height;
	private String heightUnit;
	private double width;
	private String widthUnit;
	private boolean freeze;
	/**
	 * These layout switches and autoPlaceStock are Boolean wrappers, so each has three states:
	 * null when never set, otherwise true or false.
	 */
	private Boolean fifoActive;
	private Boolean rowActive;
	private Boolean tierActive;
	private Boolean baysActive;
	private Boolean binActive;
	private Boolean autoPlaceStock;
	private WareHouseTypeEnum wareHouseType;
	private List<WarehouseLocationDto> wareHouseLocationList;
    private List<ResponseStockTrackingDto> wareHouseTotalStockSummaryList;
    private Boolean useForDailyStrategy;

	public Integer getWareHouseId() {
		return wareHouseId;
	}

	public void setWareHouseId(Integer wareHouseId) {
		this.wareHouseId = wareHouseId;
	}

	public String getWareHouseName() {
		return wareHouseName;
	}

	public void setWareHouseName(String wareHouseName) {
		this.wareHouseName = wareHouseName;
	}
	
	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public String getPlantName() {
		return plantName;
	}

	public void setPlantName(String plantName) {
		this.plantName = plantName;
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

	public String getWareHouseNo() {
		return wareHouseNo;
	}

	public void setWareHouseNo(String wareHouseNo) {
		this.wareHouseNo = wareHouseNo;
	}

	/**
	 * Returns the same mutable Date instance that is stored, so a caller that changes it also
	 * changes this DTO's value.
	 */
	public Date getExpiredDate() {
		return expiredDate;
	}

	public void setExpiredDate(Date expiredDate) {
		this.expiredDate = expiredDate;
	}

	public Integer getFactoryCalendarId() {
		return factoryCalendarId;
	}

	public void setFactoryCalendarId(Integer factoryCalendarId) {
		this.factoryCalendarId = factoryCalendarId;
	}

	public boolean isDefected() {
		return isDefected;
	}

	public void setDefected(boolean isDefected) {
		this.isDefected = isDefected;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	public String getHeightUnit() {
		return heightUnit;
	}

	public void setHeightUnit(String heightUnit) {
		this.heightUnit = heightUnit;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public String getWidthUnit() {
		return widthUnit;
	}

	public void setWidthUnit(String widthUnit) {
		this.widthUnit = widthUnit;
	}

	public Integer getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Integer organizationId) {
		this.organizationId = organizationId;
	}

	public Boolean getFifoActive() {
		return fifoActive;
	}

	public void setFifoActive(Boolean fifoActive) {
		this.fifoActive = fifoActive;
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

	public Boolean getBaysActive() {
		return baysActive;
	}

	public void setBaysActive(Boolean baysActive) {
		this.baysActive = baysActive;
	}

	public Boolean getBinActive() {
		return binActive;
	}

	public void setBinActive(Boolean binActive) {
		this.binActive = binActive;
	}

	public Boolean getAutoPlaceStock() {
		return autoPlaceStock;
	}

	public void setAutoPlaceStock(Boolean autoPlaceStock) {
		this.autoPlaceStock = autoPlaceStock;
	}

	public boolean isFreeze() {
		return freeze;
	}

	public void setFreeze(boolean freeze) {
		this.freeze = freeze;
	}

	public Boolean getMonitor() {
		return monitor;
	}
	public void setMonitor(Boolean monitor) {
		this.monitor = monitor;
	}

	/**
	 * Never returns null: when no list is set, it stores a new empty ArrayList in the field and
	 * returns it, so elements a caller adds to the result stay in this DTO. Passing null to the
	 * setter clears the list, and the next call creates a fresh empty one.
	 */
	public List<WarehouseLocationDto> getWareHouseLocationList() {
		if(this.wareHouseLocationList==null) {
			this.wareHouseLocationList = new ArrayList<>();
		}
		return wareHouseLocationList;
	}

	public void setWareHouseLocationList(List<WarehouseLocationDto> wareHouseLocationList) {
		this.wareHouseLocationList = wareHouseLocationList;
	}
	
	public Boolean getStockReservationEnable() {
		return stockReservationEnable;
	}
	
	public void setStockReservationEnable(Boolean stockReservationEnable) {
		this.stockReservationEnable = stockReservationEnable;
	}

	public WareHouseTypeEnum getWareHouseType() {
		return wareHouseType;
	}

	public void setWareHouseType(WareHouseTypeEnum wareHouseType) {
		this.wareHouseType = wareHouseType;
	}

    /**
     * Unlike the location list, this getter creates nothing, so it returns null until the setter
     * is called.
     */
    public List<ResponseStockTrackingDto> getWareHouseTotalStockSummaryList() {
        return wareHouseTotalStockSummaryList;
    }

    public void setWareHouseTotalStockSummaryList(List<ResponseStockTrackingDto> wareHouseTotalStockSummaryList) {
        this.wareHouseTotalStockSummaryList = wareHouseTotalStockSummaryList;
    }

    public Boolean getUseForDailyStrategy() {
        return useForDailyStrategy;
    }

    public void setUseForDailyStrategy(Boolean useForDailyStrategy) {
        this.useForDailyStrategy = useForDailyStrategy;
    }

    @Override
	public String toString() {
		// Formats 21 fields with %s, so a null field prints as null and a double prints via
		// Double.toString; for example, a height of 2.5 shows as height=2.5. The output leaves out
		// organizationId, monitor, freeze, stockReservationEnable, useForDailyStrategy, the layout
		// switches, wareHouseType and both lists.
		return String.format(
				"WareHouseDto [wareHouseId=%s, wareHouseName=%s, wareHouseNo=%s, plantId=%s, plantName=%s, scrap=%s, rework=%s, parentId=%s, purchase=%s, sales=%s, isDefected=%s, process=%s, defaultSelected=%s, expiredDate=%s, quality=%s, factoryCalendarId=%s, description=%s, height=%s, heightUnit=%s, width=%s, widthUnit=%s]",
				wareHouseId, wareHouseName, wareHouseNo, plantId, plantName, scrap, rework, parentId, purchase, sales,
				isDefected, process, defaultSelected, expiredDate, quality, factoryCalendarId, description, height,
				heightUnit, width, widthUnit);
	}

}
