/*
 * Serializable data holder for one sales order line exchanged through the REST API integration,
 * linking the line to its header number, warehouse, material, account, priority, dates,
 * quantities, price, plant and organization. Every accessor is a plain get or set with no
 * defaulting or validation, so unset object fields stay null and the one primitive, plantId, stays
 * 0. toString prints every field.
 */
package com.bellerel.dto.integration.sales.item;

import com.bellerel.dto.integration.common.IntegrationAccount;
import com.bellerel.dto.integration.common.IntegrationWareHouse;
import com.bellerel.dto.integration.common.material.RestApiIntegrationMaterialMaster;
import com.bellerel.enums.CommonPriorityEnum;
import com.bellerel.enums.OrderStatusEnum;

import java.io.Serializable;
import java.util.Date;

public class RestApiIntegrationSalesOrderItem implements Serializable {

    /**
     * orderHeaderNo names the owning order and orderDetailNo the line within it; the class does
     * not check that either is set or that they match.
     */
    private String orderHeaderNo;
    private String orderDetailNo;
    private OrderStatusEnum orderDetailStatus;
    private IntegrationWareHouse wareHouse;
    private RestApiIntegrationMaterialMaster material;
    private IntegrationAccount account;
    private CommonPriorityEnum priority;

    /**
     * shipmentDate and deliveryDate are stored apart from confirmedDate and deliveredDate below,
     * and no code here orders or compares them, so callers must keep any rule that one date
     * precedes another.
     */
    private Date shipmentDate;
    private Date deliveryDate;

    private Date confirmedDate;
    private Date deliveredDate;

    /**
     * Both quantities are boxed, so an unset quantity is null rather than 0.0. Arithmetic such as
     * plannedQuantity - deliveredQuantity unboxes both and throws NullPointerException if either
     * is null, while 10.0 and 4.0 give 6.0.
     */
    private Double plannedQuantity;
    private Double deliveredQuantity;

    private String quantityUnit;
    /**
     * unitPrice is boxed and nullable like the quantities, so a line total such as plannedQuantity
     * * unitPrice, for example 10.0 * 2.5 = 25.0, needs both values non-null.
     */
    private Double unitPrice;

    /**
     * Primitive int, so a plant that was never set reads as 0 and cannot be told apart from a real
     * plant id of 0.
     */
    private int plantId;

    /**
     * Stored as given; the organization number and name are independent strings, so setting one
     * does not change the other.
     */
    private String organizationNo;
    private String organizationName;

    public String getOrderHeaderNo() {
        return orderHeaderNo;
    }

    public void setOrderHeaderNo(String orderHeaderNo) {
        this.orderHeaderNo = orderHeaderNo;
    }

    public String getOrderDetailNo() {
        return orderDetailNo;
    }

    public void setOrderDetailNo(String orderDetailNo) {
        this.orderDetailNo = orderDetailNo;
    }

    public OrderStatusEnum getOrderDetailStatus() {
        return orderDetailStatus;
    }

    public void setOrderDetailStatus(OrderStatusEnum orderDetailStatus) {
        this.orderDetailStatus = orderDetailStatus;
    }

    public IntegrationWareHouse getWareHouse() {
        return wareHouse;
    }

    public void setWareHouse(IntegrationWareHouse wareHouse) {
        this.wareHouse = wareHouse;
    }

    public RestApiIntegrationMaterialMaster getMaterial() {
        return material;
    }

    public void setMaterial(RestApiIntegrationMaterialMaster material) {
        this.material = material;
    }

    public IntegrationAccount getAccount() {
        return account;
    }

    public void setAccount(IntegrationAccount account) {
        this.account = account;
    }

    public CommonPriorityEnum getPriority() {
        return priority;
    }

    public void setPriority(CommonPriorityEnum priority) {
        this.priority = priority;
    }

    public Date getShipmentDate() {
        return shipmentDate;
    }

    public void setShipmentDate(Date shipmentDate) {
        this.shipmentDate = shipmentDate;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Date getConfirmedDate() {
        return confirmedDate;
    }

    public void setConfirmedDate(Date confirmedDate) {
        this.confirmedDate = confirmedDate;
    }

    public Date getDeliveredDate() {
        return deliveredDate;
    }

    public void setDeliveredDate(Date deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public Double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(Double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public Double getDeliveredQuantity() {
        return deliveredQuantity;
    }

    public void setDeliveredQuantity(Double deliveredQuantity) {
        this.deliveredQuantity = deliveredQuantity;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public String getOrganizationNo() {
        return organizationNo;
    }

    public void setOrganizationNo(String organizationNo) {
        this.organizationNo = organizationNo;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    @Override
    public String toString() {
        // Concatenates the fields directly. Nested warehouse, material and account objects appear
        // through their own toString, and null fields print as the text null.
        return "RestApiIntegrationSalesOrderItem [orderHeaderNo=" + orderHeaderNo + ", orderDetailNo=" + orderDetailNo
                + ", orderDetailStatus=" + orderDetailStatus + ", wareHouse=" + wareHouse + ", material=" + material
                + ", account=" + account + ", priority=" + priority + ", shipmentDate=" + shipmentDate
                + ", deliveryDate=" + deliveryDate + ", confirmedDate=" + confirmedDate + ", deliveredDate="
                + deliveredDate + ", plannedQuantity=" + plannedQuantity + ", deliveredQuantity=" + deliveredQuantity
                + ", quantityUnit=" + quantityUnit + ", unitPrice=" + unitPrice + ", plantId=" + plantId
                + ", organizationNo=" + organizationNo + ", organizationName=" + organizationName + "]";
    }
}
