/*
 * Mutable holder for the values needed to create a stock transfer notification, passed around as
 * one object with a getter and setter per field. It groups several kinds of data: header values
 * (document and posting dates, document number, status, document and activity type enums,
 * description), optional links to order, production order, purchase order and job order records,
 * carrier and vehicle data, and a list of detail line objects. No method validates, derives or
 * combines anything: each setter stores its argument as given and each getter returns the stored
 * value unchanged. Every field is a reference type, so a field never set reads back as null,
 * except documentNo, which the constructor sets.
 */
package com.bellerel.dto.stocktransfer.notification;

import com.bellerel.enums.GoodMovementDocumentTypeEnum;
import com.bellerel.enums.GoodsMovementActivityTypeEnum;
import com.bellerel.enums.GoodsMovementNotificationStatusEnum;
import com.bellerel.enums.VehicleTypeEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Implements Serializable, so whenever an instance is serialized, every value it holds at that
 * moment must be serializable too, including the detail list and each element in it.
 */
public class RequestCreateStockTransferNotificationDto implements Serializable {

    /**
     * Boxed Integer, so it stays null until set instead of defaulting to 0, and a caller can tell
     * a missing id from a real one.
     */
    private Integer stockTransferReceiptNotificationId;
    /**
     * Document and posting dates are kept as the caller's own Date objects, not copies, so
     * mutating a passed Date later also changes what this object holds.
     */
    private Date documentDate;
    private Date postingDate;
    private String documentNo;
    private Integer orderId;
    private Integer prodOrderId;
    private Integer purchaseOrderId;
    private Integer groupCodeId;

    /**
     * Status, document type and activity type are enums, so the only values these fields can hold
     * are their declared constants or null.
     */
    private GoodsMovementNotificationStatusEnum goodsMovementStatus;
    private GoodMovementDocumentTypeEnum goodMovementDocumentType;
    private String description;
    private GoodsMovementActivityTypeEnum goodsMovementActivityType;
    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so adding or removing elements through either side changes the detail lines this object
     * carries.
     */
    private List<RequestCreateStockTransferNotificationDetailDto> requestCreateStockTransferNotificationDetailList;

    /**
     * Detail-level ids sit beside the header-level orderId and purchaseOrderId above; nothing in
     * this class keeps the two levels consistent with each other.
     */
    private Integer orderDetailId;
    private Integer jobOrderId;
    private Integer purchaseOrderDetailId;

    /**
     * Transport and shipping fields are all optional: free strings plus one vehicle type enum,
     * with no format check on phone or plate values.
     */
    private String customerDocumentNo;
    private String carrierName;
    private String carrierOrderNo;
    private String driverName;
    private String driverPhone;
    private String vehiclePlate;
    private VehicleTypeEnum vehicleType;

    private String sscdNumber;
    private String shippingPoint;

    private Integer actId;

    /**
     * Boxed Boolean with three states: true, false, or null when never set. Unboxing a null value
     * into a boolean condition throws NullPointerException, so a reader has to test for null
     * first.
     */
    private Boolean autoConfirm;
    private Integer scannerId;
    private String referenceId;

    public Integer getStockTransferReceiptNotificationId() {
        return stockTransferReceiptNotificationId;
    }

    public void setStockTransferReceiptNotificationId(Integer stockTransferReceiptNotificationId) {
        this.stockTransferReceiptNotificationId = stockTransferReceiptNotificationId;
    }

    public Date getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(Date documentDate) {
        this.documentDate = documentDate;
    }

    public Date getPostingDate() {
        return postingDate;
    }

    public void setPostingDate(Date postingDate) {
        this.postingDate = postingDate;
    }

    /**
     * Starts documentNo as an empty string so that getDocumentNo returns a non-null String even if
     * setDocumentNo is never called. Passing null to the setter afterwards still stores null.
     */
    public RequestCreateStockTransferNotificationDto() {
        this.documentNo = "";
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getProdOrderId() {
        return prodOrderId;
    }

    public void setProdOrderId(Integer prodOrderId) {
        this.prodOrderId = prodOrderId;
    }

    public Integer getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(Integer purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public Integer getGroupCodeId() {
        return groupCodeId;
    }

    public void setGroupCodeId(Integer groupCodeId) {
        this.groupCodeId = groupCodeId;
    }

    public GoodsMovementNotificationStatusEnum getGoodsMovementStatus() {
        return goodsMovementStatus;
    }

    public void setGoodsMovementStatus(GoodsMovementNotificationStatusEnum goodsMovementStatus) {
        this.goodsMovementStatus = goodsMovementStatus;
    }

    public GoodMovementDocumentTypeEnum getGoodMovementDocumentType() {
        return goodMovementDocumentType;
    }

    public void setGoodMovementDocumentType(GoodMovementDocumentTypeEnum goodMovementDocumentType) {
        this.goodMovementDocumentType = goodMovementDocumentType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public GoodsMovementActivityTypeEnum getGoodsMovementActivityType() {
        return goodsMovementActivityType;
    }

    public void setGoodsMovementActivityType(GoodsMovementActivityTypeEnum goodsMovementActivityType) {
        this.goodsMovementActivityType = goodsMovementActivityType;
    }

    public List<RequestCreateStockTransferNotificationDetailDto> getRequestCreateStockTransferNotificationDetailList() {
        return requestCreateStockTransferNotificationDetailList;
    }

    public void setRequestCreateStockTransferNotificationDetailList(List<RequestCreateStockTransferNotificationDetailDto> requestCreateStockTransferNotificationDetailList) {
        this.requestCreateStockTransferNotificationDetailList = requestCreateStockTransferNotificationDetailList;
    }

    public Integer getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(Integer orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public Integer getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(Integer jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public Integer getPurchaseOrderDetailId() {
        return purchaseOrderDetailId;
    }

    public void setPurchaseOrderDetailId(Integer purchaseOrderDetailId) {
        this.purchaseOrderDetailId = purchaseOrderDetailId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }


    public String getSscdNumber() {
        return sscdNumber;
    }


    public void setSscdNumber(String sscdNumber) {
        this.sscdNumber = sscdNumber;
    }


    public VehicleTypeEnum getVehicleType() {
        return vehicleType;
    }


    public void setVehicleType(VehicleTypeEnum vehicleType) {
        this.vehicleType = vehicleType;
    }


    public String getVehiclePlate() {
        return vehiclePlate;
    }


    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }


    public String getDriverPhone() {
        return driverPhone;
    }


    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }


    public String getDriverName() {
        return driverName;
    }


    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }


    public String getCarrierOrderNo() {
        return carrierOrderNo;
    }


    public void setCarrierOrderNo(String carrierOrderNo) {
        this.carrierOrderNo = carrierOrderNo;
    }


    public String getShippingPoint() {
        return shippingPoint;
    }


    public void setShippingPoint(String shippingPoint) {
        this.shippingPoint = shippingPoint;
    }


    public String getCustomerDocumentNo() {
        return customerDocumentNo;
    }


    public void setCustomerDocumentNo(String customerDocumentNo) {
        this.customerDocumentNo = customerDocumentNo;
    }


    public Integer getActId() {
        return actId;
    }


    public void setActId(Integer actId) {
        this.actId = actId;
    }


    public Boolean getAutoConfirm() {
        return autoConfirm;
    }


    public void setAutoConfirm(Boolean autoConfirm) {
        this.autoConfirm = autoConfirm;
    }


    public Integer getScannerId() {
        return scannerId;
    }


    public void setScannerId(Integer scannerId) {
        this.scannerId = scannerId;
    }


    public String getReferenceId() {
        return referenceId;
    }


    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }


}
