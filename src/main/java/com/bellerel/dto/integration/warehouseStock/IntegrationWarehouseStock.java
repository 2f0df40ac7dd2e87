/*
 * Serializable data holder for one warehouse stock record used in integration: its warehouse,
 * material and batch, the good, reserved and transfer quantities, freeze and blocked flags,
 * storage location coordinates, dates and reference ids. Most fields are primitives, so unset
 * numbers read as 0 or 0.0 and flags as false, while strings, dates and the rounding value stay
 * null. Height and width each have two setters: one takes a primitive double and one takes a boxed
 * Double that turns null into 0.0, so the stored values are never null. toString prints every
 * field.
 */
package com.bellerel.dto.integration.warehouseStock;

import com.bellerel.dto.integration.common.IntegrationWareHouse;
import com.bellerel.dto.integration.common.material.IntegrationMaterial;

import java.io.Serializable;
import java.util.Date;

public class IntegrationWarehouseStock implements Serializable {

    private IntegrationWareHouse warehouse;
    private IntegrationMaterial material;
    private String batch;
    /**
     * Quantities are primitive doubles, so an unset quantity is 0.0 and cannot be told from a true
     * zero; none of the three is checked against another here.
     */
    private double goodQuantity;
    private double reservedQuantity;
    private double transferQuantity;
    /**
     * Primitive flags default to false, and their getters use the is prefix, isFreeze and
     * isBlocked, as JavaBeans does for boolean properties.
     */
    private boolean freeze;
    private boolean blocked;
    private int plantId;
    private Date createDate;

    /**
     * Location fields, from locationNo and barcode down to binNo, are independent strings; nothing
     * here keeps bay, row, tier and bin consistent with locationNo.
     */
    private String locationNo;
    private String barcode;
    private String locationType;
    private String bayNo;
    private String rowNo;
    private String tierNo;
    private String binNo;
    private Date expiredDate;

    private String waivDevRejNo;

    /** Engineering change level */
    private String engChangeLevel;
    /**
     * activitySeq defaults to 0 when never set. The rounding value beside it is a boxed Integer
     * that stays null, so code that reads getInputMaterialQuantityCalcRounding into an int must
     * check for null first.
     */
    private int activitySeq;
    private Integer inputMaterialQuantityCalcRounding;

    private String warehouseStockRefId;

    private String availabilityControlId;

    /**
     * Stored as primitives, so getHeight and getWidth return 0.0 rather than null when the value
     * is unset or when the boxed setter received null.
     */
    private double height;
    private double width;


    public IntegrationWareHouse getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(IntegrationWareHouse warehouse) {
        this.warehouse = warehouse;
    }

    public IntegrationMaterial getMaterial() {
        return material;
    }

    public void setMaterial(IntegrationMaterial material) {
        this.material = material;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public double getGoodQuantity() {
        return goodQuantity;
    }

    public void setGoodQuantity(double goodQuantity) {
        this.goodQuantity = goodQuantity;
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

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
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

    public String getWaivDevRejNo() {
        return waivDevRejNo;
    }

    public void setWaivDevRejNo(String waivDevRejNo) {
        this.waivDevRejNo = waivDevRejNo;
    }

    public String getEngChangeLevel() {
        return engChangeLevel;
    }

    public void setEngChangeLevel(String engChangeLevel) {
        this.engChangeLevel = engChangeLevel;
    }

    public int getActivitySeq() {
        return activitySeq;
    }

    public void setActivitySeq(int activitySeq) {
        this.activitySeq = activitySeq;
    }

    public Integer getInputMaterialQuantityCalcRounding() {
        return inputMaterialQuantityCalcRounding;
    }

    public void setInputMaterialQuantityCalcRounding(Integer inputMaterialQuantityCalcRounding) {
        this.inputMaterialQuantityCalcRounding = inputMaterialQuantityCalcRounding;
    }

    public String getWarehouseStockRefId() {
        return warehouseStockRefId;
    }

    public void setWarehouseStockRefId(String warehouseStockRefId) {
        this.warehouseStockRefId = warehouseStockRefId;
    }

    public String getAvailabilityControlId() {
        return availabilityControlId;
    }

    public void setAvailabilityControlId(String availabilityControlId) {
        this.availabilityControlId = availabilityControlId;
    }

    public double getHeight() {
        return height;
    }

    /**
     * Boxed overload, chosen by the compiler for a Double argument or a null literal. Null becomes
     * 0.0 before unboxing, since assigning null to the double field would throw
     * NullPointerException. For example, setHeight(null) stores 0.0 and
     * setHeight(Double.valueOf(2.5)) stores 2.5.
     */
    public void setHeight(Double height) {
        if(height == null) height = Double.valueOf(0L);
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    /**
     * Applies the same null-to-0.0 handling as the boxed setHeight, here to width.
     */
    public void setWidth(Double width) {
        if(width == null) width = Double.valueOf(0L);
        this.width = width;
    }

    /**
     * Primitive overload, chosen for a double or int argument such as setHeight(3.0); it cannot
     * receive null, so it stores the value directly.
     */
    public void setHeight(double height) {
        this.height = height;
    }

    /**
     * Primitive counterpart of the boxed setWidth, storing the value directly.
     */
    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Prints every field, with height and width as their stored numbers and the nested
        // warehouse and material through their own toString.
        return "IntegrationWarehouseStock [warehouse=" + warehouse + ", material=" + material + ", batch=" + batch
                + ", goodQuantity=" + goodQuantity + ", reservedQuantity=" + reservedQuantity + ", transferQuantity="
                + transferQuantity + ", freeze=" + freeze + ", blocked=" + blocked + ", plantId=" + plantId
                + ", createDate=" + createDate + ", locationNo=" + locationNo + ", barcode=" + barcode
                + ", locationType=" + locationType + ", bayNo=" + bayNo + ", rowNo=" + rowNo + ", tierNo=" + tierNo
                + ", binNo=" + binNo + ", expiredDate=" + expiredDate + ", waivDevRejNo=" + waivDevRejNo
                + ", engChangeLevel=" + engChangeLevel + ", activitySeq=" + activitySeq
                + ", inputMaterialQuantityCalcRounding=" + inputMaterialQuantityCalcRounding + ", warehouseStockRefId="
                + warehouseStockRefId + ", availabilityControlId=" + availabilityControlId + ", height=" + height
                + ", width=" + width + "]";
    }
}
