/*
 * Carries one warehouse stock entry: stock and warehouse ids, quantities, dimensions, batch, the
 * parts of a storage location, an ERP quantity and dates. The two ids carry @NotNull, which Bean
 * Validation checks only when a validator is run on the object; the setters themselves accept
 * null. Jackson neither reads nor writes the two @JsonIgnore flags, so only server code can set
 * them. toString renders a subset of the fields as text.
 */
package com.bellerel.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import javax.validation.constraints.NotNull;

public class RequestWareHouseStockCreateDto {

    private Integer warehouseStockId;

    @NotNull
    private Integer stockId;

    @NotNull
    private Integer warehouseId;

    private Date expiredDate;

    /**
     * Primitive double, like height, width, reservedQuantity and transferQuantity: an omitted
     * value reads 0.0 and is never null, so zero and absent cannot be told apart.
     */
    private double quantity;

    private double height;

    private String warehouseStockRefId;

    private double width;

    /**
     * Free text; nothing here links it to height or width or checks its value.
     */
    private String dimensionUnit;

    private String batch;

    private boolean defected;

    private String locationNo;

    private String barcode;

    private String locationType;

    /**
     * Stored alongside locationType, with no rule here that relates the two strings.
     */
    private String locationTypeDb;

    private String bayNo;

    private String rowNo;

    private String tierNo;

    private String binNo;

    private double reservedQuantity;

    private double transferQuantity;

    private boolean freeze;

    /**
     * A Double wrapper, unlike quantity, so it can be null when no ERP figure was given.
     */
    private Double erpQuantity;

    @JsonIgnore
    private boolean fromERP;

    @JsonIgnore
    private boolean fromExcelUpload;

    private Date integrationUpdateDate;

    /**
     * Primitive int, so it reads 0 when never set, although the other ids are nullable Integer.
     */
    private int plantId;

    private String description;

    private Boolean stockStillExists;

    /**
     * Nullable Double, separate from height; nothing here derives one from the other.
     */
    private Double locationCurrentEmptyHeight;

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public Integer getWarehouseStockId() {
        return warehouseStockId;
    }

    public void setWarehouseStockId(Integer warehouseStockId) {
        this.warehouseStockId = warehouseStockId;
    }

    public Integer getStockId() {
        return stockId;
    }

    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }

    public Integer getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Integer warehouseId) {
        this.warehouseId = warehouseId;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public String getDimensionUnit() {
        return dimensionUnit;
    }

    public void setDimensionUnit(String dimensionUnit) {
        this.dimensionUnit = dimensionUnit;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    /**
     * The getter takes the is prefix because the field is a primitive boolean, so the bean
     * property is named defected.
     */
    public boolean isDefected() {
        return defected;
    }

    public void setDefected(boolean defected) {
        this.defected = defected;
    }

    public String getLocationNo() {
        return locationNo;
    }

    public void setLocationNo(String locationNo) {
        this.locationNo = locationNo;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getLocationTypeDb() {
        return locationTypeDb;
    }

    public void setLocationTypeDb(String locationTypeDb) {
        this.locationTypeDb = locationTypeDb;
    }

    public String getBayNo() {
        return bayNo;
    }

    public void setBayNo(String bayNo) {
        this.bayNo = bayNo;
    }

    public String getRowNo() {
        return rowNo;
    }

    public void setRowNo(String rowNo) {
        this.rowNo = rowNo;
    }

    public String getTierNo() {
        return tierNo;
    }

    public void setTierNo(String tierNo) {
        this.tierNo = tierNo;
    }

    public String getBinNo() {
        return binNo;
    }

    public void setBinNo(String binNo) {
        this.binNo = binNo;
    }

    public double getReservedQuantity() {
        return reservedQuantity;
    }

    public void setReservedQuantity(double reservedQuantity) {
        this.reservedQuantity = reservedQuantity;
    }

    public double getTransferQuantity() {
        return transferQuantity;
    }

    public void setTransferQuantity(double transferQuantity) {
        this.transferQuantity = transferQuantity;
    }

    public boolean isFreeze() {
        return freeze;
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }

    /**
     * Still readable and writable from Java even though Jackson skips the field.
     */
    public boolean isFromERP() {
        return fromERP;
    }

    public void setFromERP(boolean fromERP) {
        this.fromERP = fromERP;
    }

    public Date getIntegrationUpdateDate() {
        return integrationUpdateDate;
    }

    public void setIntegrationUpdateDate(Date integrationUpdateDate) {
        this.integrationUpdateDate = integrationUpdateDate;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }


    public Date getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(Date expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getWarehouseStockRefId() {
        return warehouseStockRefId;
    }

    public void setWarehouseStockRefId(String warehouseStockRefId) {
        this.warehouseStockRefId = warehouseStockRefId;
    }

    public Double getErpQuantity() {
        return erpQuantity;
    }

    public void setErpQuantity(Double erpQuantity) {
        this.erpQuantity = erpQuantity;
    }

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isFromExcelUpload() {
		return fromExcelUpload;
	}

	public void setFromExcelUpload(boolean fromExcelUpload) {
		this.fromExcelUpload = fromExcelUpload;
	}

	/**
	 * Returns the wrapper as stored; unboxing a null result throws a NullPointerException.
	 */
	public Boolean getStockStillExists() {
		return stockStillExists;
	}

	public void setStockStillExists(Boolean stockStillExists) {
		this.stockStillExists = stockStillExists;
	}

	public Double getLocationCurrentEmptyHeight() {
		return locationCurrentEmptyHeight;
	}

	public void setLocationCurrentEmptyHeight(Double locationCurrentEmptyHeight) {
		this.locationCurrentEmptyHeight = locationCurrentEmptyHeight;
	}

	@Override
    public String toString() {
        // Joins the fields in a fixed order. String fields are wrapped in single quotes, so a null
        // batch prints as batch='null', and doubles print in Java form, so a quantity of 2 gives
        // quantity=2.0. expiredDate, dimensionUnit, locationType, locationTypeDb, bayNo, rowNo,
        // tierNo, binNo, reservedQuantity, transferQuantity, fromExcelUpload, description,
        // stockStillExists and locationCurrentEmptyHeight do not appear, and a new field shows up
        // here only if it is added to this method.
        return "RequestWareHouseStockCreateDto{" +
                "warehouseStockId=" + warehouseStockId +
                ", stockId=" + stockId +
                ", warehouseId=" + warehouseId +
                ", quantity=" + quantity +
                ", height=" + height +
                ", warehouseStockRefId='" + warehouseStockRefId + '\'' +
                ", width=" + width +
                ", batch='" + batch + '\'' +
                ", defected=" + defected +
                ", locationNo='" + locationNo + '\'' +
                ", barcode='" + barcode + '\'' +
                ", freeze=" + freeze +
                ", erpQuantity=" + erpQuantity +
                ", fromERP=" + fromERP +
                ", integrationUpdateDate=" + integrationUpdateDate +
                ", plantId=" + plantId +
                '}';
    }
}
