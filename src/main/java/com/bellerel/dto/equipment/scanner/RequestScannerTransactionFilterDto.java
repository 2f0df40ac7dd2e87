/*
 * Carries the criteria for filtering scanner transactions. It repeats the eight fields of
 * ScannerTransactionDto rather than inheriting them, because it extends FilterDto, and it adds one
 * flag. Each field has a plain getter and setter and starts null.
 */
package com.bellerel.dto.equipment.scanner;

import com.bellerel.dto.FilterDto;

import java.util.Date;

public class RequestScannerTransactionFilterDto extends FilterDto {
    private Integer scannerTransactionId;
    private Integer         scannerId;
    private String scannedCode;
    private Date createDate;
    private Integer panelId;
    /**
     * scannedCode, scannedCode2 and scannedCode3 are three independent strings, and no accessor
     * derives one from another.
     */
    private String scannedCode2;
    private String scannedCode3;
    private Integer         equipmentCounter;
    /**
     * A Boolean wrapper, so it has three states: null when unset, true or false. Because the field
     * name starts with "get", the bean getter becomes getGetPreviousScannedCode, while the bean
     * property name stays getPreviousScannedCode.
     */
    private Boolean                getPreviousScannedCode;



    public Integer getScannerTransactionId() {
        return scannerTransactionId;
    }

    public void setScannerTransactionId(Integer scannerTransactionId) {
        this.scannerTransactionId = scannerTransactionId;
    }

    public String getScannedCode() {
        return scannedCode;
    }

    public void setScannedCode(String scannedCode) {
        this.scannedCode = scannedCode;
    }

    public Integer getPanelId() {
        return panelId;
    }

    public void setPanelId(Integer panelId) {
        this.panelId = panelId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getScannedCode2() {
        return scannedCode2;
    }

    public void setScannedCode2(String scannedCode2) {
        this.scannedCode2 = scannedCode2;
    }

    public String getScannedCode3() {
        return scannedCode3;
    }

    public void setScannedCode3(String scannedCode3) {
        this.scannedCode3 = scannedCode3;
    }

    public Integer getScannerId() {
        return scannerId;
    }

    public void setScannerId(Integer scannerId) {
        this.scannerId = scannerId;
    }

    public Integer getEquipmentCounter() {
        return equipmentCounter;
    }

    public void setEquipmentCounter(Integer equipmentCounter) {
        this.equipmentCounter = equipmentCounter;
    }

    public Boolean getGetPreviousScannedCode() {
        return getPreviousScannedCode;
    }

    public void setGetPreviousScannedCode(Boolean getPreviousScannedCode) {
        this.getPreviousScannedCode = getPreviousScannedCode;
    }

}
