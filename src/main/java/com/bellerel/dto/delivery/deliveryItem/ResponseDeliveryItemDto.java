/*
 * Describes a delivery item as handed back to a caller. It extends DeliveryItemDto with the
 * related delivery, stock and sales order detail records, create and update timestamps with the
 * employees who made those changes, and a list of stock transfer notification details. Every field
 * is a plain property with no checks, so any of them is null until set.
 */
package com.bellerel.dto.delivery.deliveryItem;

import com.bellerel.dto.OrderDetailDto;
import com.bellerel.dto.StockDto;
import com.bellerel.dto.delivery.DeliveryDto;
import com.bellerel.dto.employee.EmployeeDto;
import com.bellerel.dto.stocktransfer.notification.ResponseStockTransferNotificationDetailDto;

import java.util.Date;
import java.util.List;

public class ResponseDeliveryItemDto extends DeliveryItemDto {

    private DeliveryDto delivery;
    private StockDto stock;
    private OrderDetailDto salesOrderDetail;
    /**
     * Date objects are stored by reference, so changing a Date after passing it to a setter also
     * changes what the matching getter returns.
     */
    private Date createDate;
    private Date updateDate;
    private EmployeeDto createdBy;
    private EmployeeDto updatedBy;
    /**
     * setNotificationList stores the caller's list object itself, and getNotificationList returns
     * that same object, so changes either side makes to the list after the call show through this
     * object.
     */
    private List<ResponseStockTransferNotificationDetailDto> notificationList;

    public DeliveryDto getDelivery() {
        return delivery;
    }

    public void setDelivery(DeliveryDto delivery) {
        this.delivery = delivery;
    }

    public StockDto getStock() {
        return stock;
    }

    public void setStock(StockDto stock) {
        this.stock = stock;
    }

    public OrderDetailDto getSalesOrderDetail() {
        return salesOrderDetail;
    }

    public void setSalesOrderDetail(OrderDetailDto salesOrderDetail) {
        this.salesOrderDetail = salesOrderDetail;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public EmployeeDto getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(EmployeeDto createdBy) {
        this.createdBy = createdBy;
    }

    public EmployeeDto getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(EmployeeDto updatedBy) {
        this.updatedBy = updatedBy;
    }

    public List<ResponseStockTransferNotificationDetailDto> getNotificationList() {
        return notificationList;
    }

    public void setNotificationList(List<ResponseStockTransferNotificationDetailDto> notificationList) {
        this.notificationList = notificationList;
    }
}
