/*
 * Groups a list of notification detail print rows under the header values they share: the final
 * production order material name and number, an item number, a job order operation id and an order
 * reference. The class holds values only, with no defaults, checks or derived fields, so whoever
 * builds it must fill every header value and the list.
 */
package com.bellerel.dto.print;

import java.util.List;

public class NotificationDetailListPrintDto {

    private String finalProductionOrderMaterialName;
    private String finalProductionOrderMaterialNo;
    private Integer itemNo;
    private Integer jobOrderOperationId;
    private String prodOrderRefId;
    /**
     * The setter stores and the getter returns the same list reference with no copy, so changes a
     * caller makes to the list show up here. The field stays null until it is set.
     */
    private List<NotificationDetailPrintDto> notificationDetailList;

    public String getFinalProductionOrderMaterialName() {
        return finalProductionOrderMaterialName;
    }

    public void setFinalProductionOrderMaterialName(String finalProductionOrderMaterialName) {
        this.finalProductionOrderMaterialName = finalProductionOrderMaterialName;
    }

    public String getFinalProductionOrderMaterialNo() {
        return finalProductionOrderMaterialNo;
    }

    public void setFinalProductionOrderMaterialNo(String finalProductionOrderMaterialNo) {
        this.finalProductionOrderMaterialNo = finalProductionOrderMaterialNo;
    }

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public Integer getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(Integer jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public String getProdOrderRefId() {
        return prodOrderRefId;
    }

    public void setProdOrderRefId(String prodOrderRefId) {
        this.prodOrderRefId = prodOrderRefId;
    }

    public List<NotificationDetailPrintDto> getNotificationDetailList() {
        return notificationDetailList;
    }

    public void setNotificationDetailList(List<NotificationDetailPrintDto> notificationDetailList) {
        this.notificationDetailList = notificationDetailList;
    }
}
