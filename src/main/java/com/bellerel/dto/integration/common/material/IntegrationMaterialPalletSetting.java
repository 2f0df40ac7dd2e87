/*
 * Describes how one material is held on a stock pallet in a plant: pallet type, box and pallet
 * limits, weight, tracking code and pallet identity. It is a plain mutable serializable bean with
 * the implicit no-argument constructor. Two getters fill in defaults and save them on first read.
 * Because equals and hashCode are not overridden, two instances match only when they are the same
 * object.
 */
package com.bellerel.dto.integration.common.material;

import com.bellerel.enums.PalletVarietyEnum;

import java.io.Serializable;

public class IntegrationMaterialPalletSetting implements Serializable {

    private String materialCode;
    private String materialName;
    private String materialBaseUnit;
    private Integer materialType;
    private Integer materialId;

    /**
     * Typed by PalletVarietyEnum, so only that enum's constants or null can be stored.
     */
    private PalletVarietyEnum stockPalletVariety;
    private Double netWeight;
    /**
     * Primitive, so it stays false until setDefaultStockPallet is called.
     */
    private boolean defaultStockPallet;
    private Integer stockPalletMaxBoxSize;
    private Integer stockMaxPalletSize;
    private String itemTrackingCode;
    /**
     * A primitive int, so it reads 0 when never set and cannot carry null.
     */
    private int plantId;
    private String stockPalletRefId;
    private String palletName;
    private String palletCode;
    private String palletSerialNo;

    /**
     * Returns 2 when no type was given and stores that 2, so toString shows null only if it runs
     * before the first call to this getter.
     */
    public Integer getMaterialType() {
        if (this.materialType == null) {
            this.materialType = 2;
        }

        return this.materialType;
    }

    public String getMaterialCode() {
        return this.materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
        return this.materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialBaseUnit() {
        return this.materialBaseUnit;
    }

    public void setMaterialBaseUnit(String materialBaseUnit) {
        this.materialBaseUnit = materialBaseUnit;
    }

    public Integer getMaterialId() {
        return this.materialId;
    }

    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }

    public PalletVarietyEnum getStockPalletVariety() {
        return this.stockPalletVariety;
    }

    public void setStockPalletVariety(PalletVarietyEnum stockPalletVariety) {
        this.stockPalletVariety = stockPalletVariety;
    }

    public Double getNetWeight() {
        return this.netWeight;
    }

    public void setNetWeight(Double netWeight) {
        this.netWeight = netWeight;
    }

    public boolean isDefaultStockPallet() {
        return this.defaultStockPallet;
    }

    public void setDefaultStockPallet(boolean defaultStockPallet) {
        this.defaultStockPallet = defaultStockPallet;
    }

    /**
     * Null is replaced by 0 and kept, so callers always get a number here, while
     * getStockMaxPalletSize has no such default and can return null.
     */
    public Integer getStockPalletMaxBoxSize() {
        if (this.stockPalletMaxBoxSize == null) {
            this.stockPalletMaxBoxSize = 0;
        }

        return this.stockPalletMaxBoxSize;
    }

    public void setStockPalletMaxBoxSize(Integer stockPalletMaxBoxSize) {
        this.stockPalletMaxBoxSize = stockPalletMaxBoxSize;
    }

    public String getItemTrackingCode() {
        return this.itemTrackingCode;
    }

    public void setItemTrackingCode(String itemTrackingCode) {
        this.itemTrackingCode = itemTrackingCode;
    }

    /**
     * This setter sits apart from its getter but writes the same field; setting null brings back
     * the default of 2 on the next read.
     */
    public void setMaterialType(Integer materialType) {
        this.materialType = materialType;
    }

    public int getPlantId() {
        return this.plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public String getStockPalletRefId() {
        return this.stockPalletRefId;
    }

    public void setStockPalletRefId(String stockPalletRefId) {
        this.stockPalletRefId = stockPalletRefId;
    }

    public Integer getStockMaxPalletSize() {
        return this.stockMaxPalletSize;
    }

    public void setStockMaxPalletSize(Integer stockMaxPalletSize) {
        this.stockMaxPalletSize = stockMaxPalletSize;
    }

    public String getPalletName() {
        return this.palletName;
    }

    public void setPalletName(String palletName) {
        this.palletName = palletName;
    }

    public String getPalletCode() {
        return this.palletCode;
    }

    public void setPalletCode(String palletCode) {
        this.palletCode = palletCode;
    }

    public String getPalletSerialNo() {
        return this.palletSerialNo;
    }

    public void setPalletSerialNo(String palletSerialNo) {
        this.palletSerialNo = palletSerialNo;
    }

    /**
     * Prints the raw fields, so materialType and stockPalletMaxBoxSize may appear as null if their
     * defaulting getters have not been called; palletSerialNo is not included.
     */
    public String toString() {
        return "IntegrationMaterialPalletSetting [materialCode=" + this.materialCode + ", materialName=" + this.materialName + ", materialBaseUnit=" + this.materialBaseUnit + ", materialType=" + this.materialType + ", materialId=" + this.materialId + ", stockPalletVariety=" + this.stockPalletVariety + ", netWeight=" + this.netWeight + ", defaultStockPallet=" + this.defaultStockPallet + ", stockPalletMaxBoxSize=" + this.stockPalletMaxBoxSize + ", stockMaxPalletSize=" + this.stockMaxPalletSize + ", itemTrackingCode=" + this.itemTrackingCode + ", plantId=" + this.plantId + ", stockPalletRefId=" + this.stockPalletRefId + ", palletName=" + this.palletName + ", palletCode=" + this.palletCode + "]";
    }
}
