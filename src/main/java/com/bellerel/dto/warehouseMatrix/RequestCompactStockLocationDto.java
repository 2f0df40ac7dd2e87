/*
 * Carries the four keys (plant id, warehouse, row and tier) that a request uses to name one stock
 * location. Values are stored as given through plain accessors, with toString for logging.
 */
package com.bellerel.dto.warehouseMatrix;

/**
 * Request DTO identifying a stock location by plant, warehouse, row and tier.
 */
public class RequestCompactStockLocationDto {

    /**
     * Id of the plant.
     */
    private Integer plantId;

    /**
     * Warehouse identifier.
     */
    private String warehouseNo;

    /**
     * Row identifier.
     */
    private String rowNo;

    /**
     * Tier identifier.
     */
    private String tierNo;

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public String getWarehouseNo() {
        return warehouseNo;
    }

    public void setWarehouseNo(String warehouseNo) {
        this.warehouseNo = warehouseNo;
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and plantId is not, and a null field prints
        // as the text null, so an unset warehouse shows as warehouseNo='null'.
        return "RequestCompactStockLocationDto{" +
                "plantId=" + plantId +
                ", warehouseNo='" + warehouseNo + '\'' +
                ", rowNo='" + rowNo + '\'' +
                ", tierNo='" + tierNo + '\'' +
                '}';
    }
}
