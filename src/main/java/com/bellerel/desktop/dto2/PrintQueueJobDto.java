/*
 * Holds one print job read from a print queue listing. It keeps the printer name, job id, user,
 * status and submission time as text, the size as a nullable Long, and the unparsed source line in
 * rawLine. getCupsJobKey combines printer and job id into one key.
 */
package com.bellerel.desktop.dto2;

public class PrintQueueJobDto {
    private String printerName;
    private String jobId;
    private String userName;
    private String rawLine;
    private String status;
    /**
     * A Long, so a listing without a size can leave it null instead of 0.
     */
    private Long sizeBytes;
    private String submittedAtRaw;

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRawLine() {
        return rawLine;
    }

    public void setRawLine(String rawLine) {
        this.rawLine = rawLine;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getSizeBytes() {
        return sizeBytes;
    }

    public void setSizeBytes(Long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public String getSubmittedAtRaw() {
        return submittedAtRaw;
    }

    public void setSubmittedAtRaw(String submittedAtRaw) {
        this.submittedAtRaw = submittedAtRaw;
    }

    /**
     * Joins printer name and job id with a hyphen, so printer "Office" and job "42" give
     * "Office-42". If either part is null the result is null, not a partial key. An empty string
     * still counts as present.
     */
    public String getCupsJobKey() {
        if (printerName != null && jobId != null) {
            return printerName + "-" + jobId;
        }
        return null;
    }

    @Override
    public String toString() {
        return "PrintQueueJobDto{" +
                "printerName='" + printerName + '\'' +
                ", jobId='" + jobId + '\'' +
                ", userName='" + userName + '\'' +
                ", status='" + status + '\'' +
                ", sizeBytes=" + sizeBytes +
                ", submittedAtRaw='" + submittedAtRaw + '\'' +
                '}';
    }
}
