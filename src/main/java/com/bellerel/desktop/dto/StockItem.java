/*
 * Mutable bean for one stock item: numeric ids, number and name, material type and thickness. As
 * in EquipmentRange, only the id and name getters carry DisplayAs, with indexes 0 and 1.
 */
package com.bellerel.desktop.dto;

import com.bellerel.desktop.pagination.DisplayAs;
import com.bellerel.enums.MaterialTypeEnum;

/**
 * Stoklar Modeli
 */
public class StockItem {

    private int stockId;
    private int stockTypeId;
    private String stockNo;
    private String stockName;
    /**
     * materialType is null until set, while the primitive ids and thickness read as 0 when unset.
     */
    private MaterialTypeEnum materialType;
    /**
     * Thickness is a float, so a value such as 0.1 is stored only approximately.
     */
    private float materialThickness;

    /**
     * columnName pairs this getter with STOCK_ID and the name getter with STOCK_NAME; the index
     * sets their order as 0 then 1.
     */
    @DisplayAs(value = "id", columnName = "STOCK_ID", index = 0)
    public int getStockId() {
        return stockId;
    }

    public void setStockId(int stockId) {
        this.stockId = stockId;
    }

    public int getStockTypeId() {
        return stockTypeId;
    }

    public void setStockTypeId(int stockTypeId) {
        this.stockTypeId = stockTypeId;
    }

    public String getStockNo() {
        return stockNo;
    }

    public void setStockNo(String stockNo) {
        this.stockNo = stockNo;
    }

    @DisplayAs(value = "material", columnName = "STOCK_NAME", index = 1)
    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public MaterialTypeEnum getMaterialType() {
        return materialType;
    }

    public void setMaterialType(MaterialTypeEnum materialType) {
        this.materialType = materialType;
    }

    public float getMaterialThickness() {
        return materialThickness;
    }

    public void setMaterialThickness(float materialThickness) {
        this.materialThickness = materialThickness;
    }
}
