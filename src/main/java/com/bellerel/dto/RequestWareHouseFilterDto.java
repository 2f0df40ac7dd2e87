/*
 * Holds warehouse lookup values on top of FilterDto: names and numbers, stock, employee and plant
 * details, a parent warehouse, a warehouse type enum, several role flags, and a stock id, barcode
 * and workstation id declared after the accessors. Every accessor stores or returns its field as
 * given. All fields are reference types, so each reads null until set, and false or a real id can
 * be told apart from an absent value.
 */
package com.bellerel.dto;

import com.bellerel.enums.WareHouseTypeEnum;

public class RequestWareHouseFilterDto extends FilterDto{
	private String wareHouseName;
	private String workStationName;
	private String wareHouseNo;
	/**
	 * A String here even though plantId, organizationId and parentId are Integer, so it holds the
	 * id in text form.
	 */
	private String wareHouseId;
	private String stockName;
	private String employeeFirstName;
	private String employeeLastName;
	private String description;
	private Integer organizationId;
	private String plantName;
	private Integer plantId;
	private Boolean defaultSelected;
	private Boolean stockReservationEnable;
	private String batch;
    /**
     * This flag and the five after it are Boolean wrappers with three states each: true, false, or
     * null when not given.
     */
    private Boolean scrap;
    private Boolean rework;
    private Boolean purchase;
    private Boolean sales;
    private Boolean process;
    private Boolean quality;
    /**
     * Nothing here keeps parentId and parentWareHouseName consistent; each is set on its own.
     */
    private Integer parentId;
    private String parentWareHouseName;
    private WareHouseTypeEnum wareHouseType;
    
	public Integer getPlantId() {
		return plantId;
	}
	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}
	public String getWareHouseId() {
		return wareHouseId;
	}
	public void setWareHouseId(String wareHouseId) {
		this.wareHouseId = wareHouseId;
	}
	
    public String getWorkStationName() {
		return workStationName;
	}
	public void setWorkStationName(String workStationName) {
		this.workStationName = workStationName;
	}
	public String getWareHouseName() {
		return wareHouseName;
	}
	public void setWareHouseName(String wareHouseName) {
		this.wareHouseName = wareHouseName;
	}
	public String getStockName() {
		return stockName;
	}
	public void setStockName(String stockName) {
		this.stockName = stockName;
	}
	public String getWareHouseNo() {
		return wareHouseNo;
	}
	public void setWareHouseNo(String wareHouseNo) {
		this.wareHouseNo = wareHouseNo;
	}
	public String getEmployeeFirstName() {
		return employeeFirstName;
	}
	public void setEmployeeFirstName(String employeeFirstName) {
		this.employeeFirstName = employeeFirstName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getEmployeeLastName() {
		return employeeLastName;
	}
	public void setEmployeeLastName(String employeeLastName) {
		this.employeeLastName = employeeLastName;
	}
	public String getPlantName() {
		return plantName;
	}
	public void setPlantName(String plantName) {
		this.plantName = plantName;
	}
	public String getBatch() {
		return batch;
	}
	public void setBatch(String batch) {
		this.batch = batch;
	}
	/**
	 * Returns the Boolean unchanged; a null result means the flag was never set, and unboxing it
	 * would throw.
	 */
	public Boolean getScrap() {
		return scrap;
	}
	public void setScrap(Boolean scrap) {
		this.scrap = scrap;
	}
	public Boolean getRework() {
		return rework;
	}
	public void setRework(Boolean rework) {
		this.rework = rework;
	}
	
	public Integer getParentId() {
		return parentId;
	}
	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}
	public Boolean getPurchase() {
		return purchase;
	}
	public void setPurchase(Boolean purchase) {
		this.purchase = purchase;
	}
	public Boolean getSales() {
		return sales;
	}
	public void setSales(Boolean sales) {
		this.sales = sales;
	}
	public Boolean getProcess() {
		return process;
	}
	public void setProcess(Boolean process) {
		this.process = process;
	}
	public Boolean getQuality() {
		return quality;
	}
	public void setQuality(Boolean quality) {
		this.quality = quality;
	}
	
	/**
	 * Reads the same field as getDefaultSelected below, so the two accessors always return the
	 * same value; there is only one setter for it.
	 */
	public Boolean isDefaultSelected() {
		return defaultSelected;
	}
	public void setDefaultSelected(Boolean defaultSelected) {
		this.defaultSelected = defaultSelected;
	}
	public String getParentWareHouseName() {
		return parentWareHouseName;
	}
	public void setParentWareHouseName(String parentWareHouseName) {
		this.parentWareHouseName = parentWareHouseName;
	}
	public Integer getOrganizationId() {
		return organizationId;
	}
	public void setOrganizationId(Integer organizationId) {
		this.organizationId = organizationId;
	}
	public Boolean getDefaultSelected() {
		return defaultSelected;
	}
	public Boolean getStockReservationEnable() {
		return stockReservationEnable;
	}
	public void setStockReservationEnable(Boolean stockReservationEnable) {
		this.stockReservationEnable = stockReservationEnable;
	}
	/**
	 * Takes only WareHouseTypeEnum constants, or null.
	 */
	public WareHouseTypeEnum getWareHouseType() {
		return wareHouseType;
	}
	public void setWareHouseType(WareHouseTypeEnum wareHouseType) {
		this.wareHouseType = wareHouseType;
	}
	
	

	/**
	 * Declared after the methods, but field order has no effect on behaviour in Java; these three
	 * work like the fields above and also start as null.
	 */
	private Integer stockId;
	private String barcode;
	/**
	 * Separate from workStationName: setting one does not fill the other.
	 */
	private Integer workStationId;

	public Integer getStockId() {
		return stockId;
	}
	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}
	public String getBarcode() {
		return barcode;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	public Integer getWorkStationId() {
		return workStationId;
	}
	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}
}
