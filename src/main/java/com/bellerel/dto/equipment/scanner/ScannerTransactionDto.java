/*
 * A serializable bean holding one scanner transaction: two ids, up to three scanned codes, a
 * creation date, a panel id and an equipment counter. RequestCreateScannerTransactionDto and
 * ResponseScannerTransactionDto both extend it, so any field added here appears in both. Every
 * accessor is a plain read or write of one private field.
 */
package com.bellerel.dto.equipment.scanner;

import java.io.Serializable;
import java.util.Date;

public class ScannerTransactionDto implements Serializable {
    private Integer scannerTransactionId;
    private Integer scannerId;
    private String scannedCode;
    /**
     * getCreateDate returns the stored Date itself, so mutating it from outside changes this
     * object too.
     */
    private Date createDate;
    private Integer panelId;
    private String scannedCode2;
    private String scannedCode3;
    /**
     * An Integer wrapper, so an unset counter reads null rather than 0.
     */
    private Integer equipmentCounter;

    public Integer getScannerTransactionId() {
        return scannerTransactionId;
    }

    public void setScannerTransactionId(Integer scannerTransactionId) {
        this.scannerTransactionId = scannerTransactionId;
    }

    public Integer getScannerId() {
        return scannerId;
    }

    public void setScannerId(Integer scannerId) {
        this.scannerId = scannerId;
    }

    public String getScannedCode() {
        return scannedCode;
    }

    public void setScannedCode(String scannedCode) {
        this.scannedCode = scannedCode;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Integer getPanelId() {
        return panelId;
    }

    public void setPanelId(Integer panelId) {
        this.panelId = panelId;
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

    public Integer getEquipmentCounter() {
        return equipmentCounter;
    }

    public void setEquipmentCounter(Integer equipmentCounter) {
        this.equipmentCounter = equipmentCounter;
    }
}
