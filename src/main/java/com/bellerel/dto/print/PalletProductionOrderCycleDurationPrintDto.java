/*
 * Serializable print row linking a pallet and one of its pallet log entries to a batch, trace
 * numbers and a barcode string. It holds values only. traceNumbers is a single String, so several
 * numbers must be joined before it is set.
 */
package com.bellerel.dto.print;

import java.io.Serializable;

public class PalletProductionOrderCycleDurationPrintDto implements Serializable {

    private Integer palletId;
    private Integer palletLogId;
    private String batch;
    private String traceNumbers;
    private String barcode;

    public Integer getPalletId() {
        return palletId;
    }

    public void setPalletId(Integer palletId) {
        this.palletId = palletId;
    }

    public Integer getPalletLogId() {
        return palletLogId;
    }

    public void setPalletLogId(Integer palletLogId) {
        this.palletLogId = palletLogId;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getTraceNumbers() {
        return traceNumbers;
    }

    public void setTraceNumbers(String traceNumbers) {
        this.traceNumbers = traceNumbers;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
