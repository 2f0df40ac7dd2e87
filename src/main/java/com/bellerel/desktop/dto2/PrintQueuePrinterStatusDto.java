/*
 * Holds one printer's status as read from a print queue listing: name, state and reason as text, a
 * nullable queue length, the unparsed line and a last-seen time as raw text. Nothing is parsed or
 * checked here.
 */
package com.bellerel.desktop.dto2;

public class PrintQueuePrinterStatusDto {
    private String printerName;
    private String state;
    private String reason;
    /**
     * An Integer, so an unknown queue length stays null rather than reading as an empty queue of
     * 0.
     */
    private Integer queueLen;
    private String rawLine;
    /**
     * Kept as raw text; no date parsing happens in this class.
     */
    private String lastSeenRaw;

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getQueueLen() {
        return queueLen;
    }

    public void setQueueLen(Integer queueLen) {
        this.queueLen = queueLen;
    }

    public String getRawLine() {
        return rawLine;
    }

    public void setRawLine(String rawLine) {
        this.rawLine = rawLine;
    }

    public String getLastSeenRaw() {
        return lastSeenRaw;
    }

    public void setLastSeenRaw(String lastSeenRaw) {
        this.lastSeenRaw = lastSeenRaw;
    }

    @Override
    public String toString() {
        // Prints printer name, state, reason and queue length; text values are quoted, so a null
        // shows as 'null'.
        return "PrintQueuePrinterStatusDto{" +
                "printerName='" + printerName + '\'' +
                ", state='" + state + '\'' +
                ", reason='" + reason + '\'' +
                ", queueLen=" + queueLen +
                '}';
    }
}
