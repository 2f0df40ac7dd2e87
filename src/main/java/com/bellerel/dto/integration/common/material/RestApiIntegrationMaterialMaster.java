/*
 * Carries the master data of one material for a REST integration: codes and names, group, default
 * vendor, planning limits, prices, buy or make flags, default warehouse and location, and stock
 * status. It is a mutable serializable bean with the implicit no-argument constructor and no
 * equals or hashCode, so instances compare by identity. Only getMaterialType does more than return
 * its field: it fills in a default type and keeps it.
 */
package com.bellerel.dto.integration.common.material;

import com.bellerel.enums.StockStatusEnum;

import java.io.Serializable;

public class RestApiIntegrationMaterialMaster implements Serializable{

	/**
	 * Nothing checks or trims materialCode; it is stored and returned as given.
	 */
	private String materialCode;
	private String materialName;
	private String materialBaseUnit;
	/**
	 * May stay null or 0 until getMaterialType is read, at which point it becomes 2.
	 */
	private Integer materialType;
	private String customerStockCode;
	private String materialGroupCode;
	private String materialGroupName;
	private String defaultVendorNo;
	private String defaultvendorName;
	private Integer defaultVendorLeadTime;
	/**
	 * Planning quantities, reorder point, safety stock and prices are boxed Doubles with no
	 * defaults, so each getter returns null when the value was never set.
	 */
	private Double minPlannedQuantity;
	private Double maxPlannedQuantity;
	private Double reorderPoint;
	private Double safetyStockLevel;
	private Integer roundingDecimalValue;
	private Double standardPrice;
	private Double movePrice;
	/**
	 * Primitive flags, false unless set; unlike the Boolean flags in IntegrationMaterial they can
	 * never be null.
	 */
	private boolean buy;
	private boolean make;
	private String defaultWareHouseNo;
	private String defaultWareHouseName;
	private String defaultLocationNo;
	private String defaultLocationName;
	/**
	 * Typed by StockStatusEnum, so only its constants or null can be held, and no default is
	 * applied.
	 */
	private StockStatusEnum status;
	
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
	public String getMaterialBaseUnit() {
		return materialBaseUnit;
	}
	public void setMaterialBaseUnit(String materialBaseUnit) {
		this.materialBaseUnit = materialBaseUnit;
	}
	/**
	 * Unlike the other material classes here, both null and 0 count as missing: a stored 0 or null
	 * is replaced by 2 and kept. Values such as 1 or 3 pass through unchanged, but 0 never comes
	 * back out. The field is overwritten on this read, so a later toString shows 2.
	 */
	public Integer getMaterialType() {
		if(materialType == null || materialType.intValue() == 0) {
			materialType = 2;
		}
		return materialType;
	}
	public void setMaterialType(Integer materialType) {
		this.materialType = materialType;
	}
	public String getCustomerStockCode() {
		return customerStockCode;
	}
	public void setCustomerStockCode(String customerStockCode) {
		this.customerStockCode = customerStockCode;
	}
	public String getMaterialGroupCode() {
		return materialGroupCode;
	}
	public void setMaterialGroupCode(String materialGroupCode) {
		this.materialGroupCode = materialGroupCode;
	}
	public String getMaterialGroupName() {
		return materialGroupName;
	}
	public void setMaterialGroupName(String materialGroupName) {
		this.materialGroupName = materialGroupName;
	}
	public String getDefaultVendorNo() {
		return defaultVendorNo;
	}
	public void setDefaultVendorNo(String defaultVendorNo) {
		this.defaultVendorNo = defaultVendorNo;
	}
	public String getDefaultvendorName() {
		return defaultvendorName;
	}
	public void setDefaultvendorName(String defaultvendorName) {
		this.defaultvendorName = defaultvendorName;
	}
	public Integer getDefaultVendorLeadTime() {
		return defaultVendorLeadTime;
	}
	public void setDefaultVendorLeadTime(Integer defaultVendorLeadTime) {
		this.defaultVendorLeadTime = defaultVendorLeadTime;
	}
	public Double getMinPlannedQuantity() {
		return minPlannedQuantity;
	}
	public void setMinPlannedQuantity(Double minPlannedQuantity) {
		this.minPlannedQuantity = minPlannedQuantity;
	}
	public Double getMaxPlannedQuantity() {
		return maxPlannedQuantity;
	}
	public void setMaxPlannedQuantity(Double maxPlannedQuantity) {
		this.maxPlannedQuantity = maxPlannedQuantity;
	}
	public Double getReorderPoint() {
		return reorderPoint;
	}
	public void setReorderPoint(Double reorderPoint) {
		this.reorderPoint = reorderPoint;
	}
	public Double getSafetyStockLevel() {
		return safetyStockLevel;
	}
	public void setSafetyStockLevel(Double safetyStockLevel) {
		this.safetyStockLevel = safetyStockLevel;
	}
	public Integer getRoundingDecimalValue() {
		return roundingDecimalValue;
	}
	public void setRoundingDecimalValue(Integer roundingDecimalValue) {
		this.roundingDecimalValue = roundingDecimalValue;
	}
	public Double getStandardPrice() {
		return standardPrice;
	}
	public void setStandardPrice(Double standardPrice) {
		this.standardPrice = standardPrice;
	}
	public Double getMovePrice() {
		return movePrice;
	}
	public void setMovePrice(Double movePrice) {
		this.movePrice = movePrice;
	}
	public String getDefaultWareHouseNo() {
		return defaultWareHouseNo;
	}
	public void setDefaultWareHouseNo(String defaultWareHouseNo) {
		this.defaultWareHouseNo = defaultWareHouseNo;
	}
	public String getDefaultWareHouseName() {
		return defaultWareHouseName;
	}
	public void setDefaultWareHouseName(String defaultWareHouseName) {
		this.defaultWareHouseName = defaultWareHouseName;
	}
	public String getDefaultLocationNo() {
		return defaultLocationNo;
	}
	public void setDefaultLocationNo(String defaultLocationNo) {
		this.defaultLocationNo = defaultLocationNo;
	}
	public String getDefaultLocationName() {
		return defaultLocationName;
	}
	public void setDefaultLocationName(String defaultLocationName) {
		this.defaultLocationName = defaultLocationName;
	}
	/**
	 * Uses the is prefix, as JavaBeans naming does for primitive boolean properties, so the
	 * property names stay buy and make.
	 */
	public boolean isBuy() {
		return buy;
	}
	public void setBuy(boolean buy) {
		this.buy = buy;
	}
	public boolean isMake() {
		return make;
	}
	public void setMake(boolean make) {
		this.make = make;
	}
	public StockStatusEnum getStatus() {
		return status;
	}
	public void setStatus(StockStatusEnum status) {
		this.status = status;
	}
	/**
	 * Prints every field in declaration order and reads materialType raw, so it shows null or 0 if
	 * getMaterialType has not run yet.
	 */
	@Override
	public String toString() {
		return "RestApiIntegrationMaterialMaster [materialCode=" + materialCode + ", materialName=" + materialName
				+ ", materialBaseUnit=" + materialBaseUnit + ", materialType=" + materialType + ", customerStockCode="
				+ customerStockCode + ", materialGroupCode=" + materialGroupCode + ", materialGroupName="
				+ materialGroupName + ", defaultVendorNo=" + defaultVendorNo + ", defaultvendorName=" + defaultvendorName
				+ ", defaultVendorLeadTime=" + defaultVendorLeadTime + ", minPlannedQuantity=" + minPlannedQuantity
				+ ", maxPlannedQuantity=" + maxPlannedQuantity + ", reorderPoint=" + reorderPoint + ", safetyStockLevel="
				+ safetyStockLevel + ", roundingDecimalValue=" + roundingDecimalValue + ", standardPrice=" + standardPrice
				+ ", movePrice=" + movePrice + ", buy=" + buy + ", make=" + make + ", defaultWareHouseNo="
				+ defaultWareHouseNo + ", defaultWareHouseName=" + defaultWareHouseName + ", defaultLocationNo="
				+ defaultLocationNo + ", defaultLocationName=" + defaultLocationName + ", status=" + status + "]";
	}
	
}
