/*
 * A mutable carrier naming what a notification refresh concerns: a production order, job order,
 * barcode, maintenance order or scrap id. It also carries a set of completed notification keys and
 * a flag for a production order refresh. Accessors store and return values unchanged, and toString
 * renders most of them for logs.
 */
package com.bellerel.dto.reservation;

import java.util.Set;

/**
 * Unlike the reservation request, this class does not implement Serializable.
 */
public class RequestRefreshNotificationDto {

    private Integer prodOrderId;
    private Integer jobOrderId;
    private String barcode;
    private Integer maintenanceOrderId;
    private Integer scrapId;
    /**
     * The set is stored by reference, not copied, so edits the caller makes to it later are
     * visible here.
     */
    private Set<String> completedNotificationKeys;
    /**
     * Null here is distinct from false, because the field is a Boolean wrapper.
     */
    private Boolean  prodOrderRefresh;

    public Integer getProdOrderId() {
        return prodOrderId;
    }

    public void setProdOrderId(Integer prodOrderId) {
        this.prodOrderId = prodOrderId;
    }

    public Integer getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(Integer jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public Integer getMaintenanceOrderId() {
        return maintenanceOrderId;
    }

    public void setMaintenanceOrderId(Integer maintenanceOrderId) {
        this.maintenanceOrderId = maintenanceOrderId;
    }

    public Set<String> getCompletedNotificationKeys() {
        return completedNotificationKeys;
    }

    public void setCompletedNotificationKeys(Set<String> completedNotificationKeys) {
        this.completedNotificationKeys = completedNotificationKeys;
    }

    public Boolean getProdOrderRefresh() {
        return prodOrderRefresh;
    }

    public void setProdOrderRefresh(Boolean prodOrderRefresh) {
        this.prodOrderRefresh = prodOrderRefresh;
    }

    public Integer getScrapId() {
        return scrapId;
    }

    public void setScrapId(Integer scrapId) {
        this.scrapId = scrapId;
    }

    /**
     * completedNotificationKeys is not printed, and prodOrderRefresh appears under the label
     * forProdOrder. The barcode is wrapped in single quotes, so a null barcode prints as 'null'.
     */
    @Override
    public String toString() {
        return "RequestRefreshNotificationDto{" +
                "prodOrderId=" + prodOrderId +
                ", jobOrderId=" + jobOrderId +
                ", barcode='" + barcode + '\'' +
                ", maintenanceOrderId=" + maintenanceOrderId +
                ", scrapId=" + scrapId +
                ", forProdOrder=" + prodOrderRefresh +
                '}';
    }
}
