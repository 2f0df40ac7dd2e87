/*
 * Holds one row of a daily production report used for notifications: a day, the material group,
 * material and operation it describes, and the quantity, quality and OEE figures for that row. Ids
 * and texts are boxed or String and stay null until set. The figures are primitive double and read
 * 0.0 when never set, so a zero cannot be told apart from a missing value. The class implements
 * Serializable without a serialVersionUID, so the JVM computes one from the class shape, and
 * adding or changing fields breaks reading of older serialized forms.
 */
package com.bellerel.dto.notification;

import java.io.Serializable;

public class DailyOeeProductionReportForNotification implements Serializable {

    /**
     * Kept as a String rather than a date type. Its format is whatever the filling code writes,
     * and nothing here parses or checks it.
     */
    private String day;

    private Integer materialGroupId;

    private String materialGroupName;

    private Integer materialId;

    private String materialNo;

    private String materialName;

    private Integer operationId;

    private String operationNo;

    private String operationName;

    /**
     * Each figure is stored as given. Nothing in this class derives totalQuantity, goodQuantity,
     * quality or oee from one another, so callers must keep them consistent.
     */
    private double totalQuantity;

    private double quality;

    private double goodQuantity;

    private double oee;

    /**
     * Defaults to 0.0 like the other figures, so a row filled without a stock value shows zero
     * stock.
     */
    private double warehouseStockQuantity;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Integer getMaterialGroupId() {
        return materialGroupId;
    }

    public void setMaterialGroupId(Integer materialGroupId) {
        this.materialGroupId = materialGroupId;
    }

    public String getMaterialGroupName() {
        return materialGroupName;
    }

    public void setMaterialGroupName(String materialGroupName) {
        this.materialGroupName = materialGroupName;
    }

    public Integer getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }

    public String getMaterialNo() {
        return materialNo;
    }

    public void setMaterialNo(String materialNo) {
        this.materialNo = materialNo;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public Integer getOperationId() {
        return operationId;
    }

    public void setOperationId(Integer operationId) {
        this.operationId = operationId;
    }

    public String getOperationNo() {
        return operationNo;
    }

    public void setOperationNo(String operationNo) {
        this.operationNo = operationNo;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public double getQuality() {
        return quality;
    }

    public void setQuality(double quality) {
        this.quality = quality;
    }

    public double getGoodQuantity() {
        return goodQuantity;
    }

    public void setGoodQuantity(double goodQuantity) {
        this.goodQuantity = goodQuantity;
    }

    public double getOee() {
        return oee;
    }

    public void setOee(double oee) {
        this.oee = oee;
    }

    public double getWarehouseStockQuantity() {
        return warehouseStockQuantity;
    }

    public void setWarehouseStockQuantity(double warehouseStockQuantity) {
        this.warehouseStockQuantity = warehouseStockQuantity;
    }

    @Override
    public String toString() {
        return "DailyProductionReportForNotification{" +
                "day='" + day + '\'' +
                ", materialGroupId=" + materialGroupId +
                ", materialGroupName='" + materialGroupName + '\'' +
                ", materialId=" + materialId +
                ", materialNo='" + materialNo + '\'' +
                ", materialName='" + materialName + '\'' +
                ", operationId=" + operationId +
                ", operationNo='" + operationNo + '\'' +
                ", operationName='" + operationName + '\'' +
                ", totalQuantity=" + totalQuantity +
                ", quality=" + quality +
                ", goodQuantity=" + goodQuantity +
                ", oee=" + oee +
                ", warehouseStockQuantity=" + warehouseStockQuantity +
                '}';
    }
}
