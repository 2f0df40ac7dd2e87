/*
 * Request parameters for a job-load call, keyed by a job-order operation id and a workstation id,
 * together with employees, start time, output material codes, planned durations and several flags.
 * It holds state only: every accessor stores or returns the field directly with no validation, and
 * toString renders all fields for logging. Unlike JobOrderDto, it does not implement Serializable.
 */
package com.bellerel.dto.joborder;

import java.util.Date;
import java.util.List;

public class RequestLoadJobDto {

    /**
     * Primitive ids default to 0 when the request leaves them out, so 0 cannot be told apart from
     * a missing value.
     */
    private int jobOrderOperationId;
    private int workstationId;
    /**
     * Primitive booleans default to false when absent, unlike the Boolean fields below, which stay
     * null and so carry a third, unset state.
     */
    private boolean closePreviousJobs;
    /**
     * Kept by reference: the getter returns the same list the setter received, and it is null
     * until set.
     */
    private List<Integer> employeeIdList;
    private Date startTime;
    private boolean manualWorkStation;
    /**
     * Boxed, so an absent panel is null rather than 0; unboxing without a check throws
     * NullPointerException.
     */
    private Integer panelId;
    /**
     * outputMaterialCode and outputMaterialCodeList are independent; nothing here requires the
     * single code to appear in the list or the list to be non-empty.
     */
    private String outputMaterialCode;
    private List<String> outputMaterialCodeList;
    /**
     * A Double, so a missing value is null rather than 0.0.
     */
    private Double actualPerson;
    /**
     * Planned durations are raw longs, and this class fixes no unit for them.
     */
    private long plannedCycleDuration;
    private long plannedSetupDuration;
    private boolean skipLoadingOtherJobsForContinuesLine;
    private String batch;
    /**
     * A primitive int, so an omitted plant reads as 0.
     */
    private int plantId;
    /**
     * null, true and false are three distinct states, so code reading this field must handle null
     * before unboxing.
     */
    private Boolean findOnlyByMaterialCode;
    private String prodOrderReferenceId;
    private String erpReferenceNo;
    /**
     * As with findOnlyByMaterialCode, null is possible here and is distinct from false.
     */
    private Boolean requestFromWeb;

    public RequestLoadJobDto() {
    }

    public int getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(int jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public int getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(int workstationId) {
        this.workstationId = workstationId;
    }

    public boolean isClosePreviousJobs() {
        return closePreviousJobs;
    }

    public void setClosePreviousJobs(boolean closePreviousJobs) {
        this.closePreviousJobs = closePreviousJobs;
    }

    public void setEmployeeIdList(List<Integer> employeeIdList) {
        this.employeeIdList = employeeIdList;
    }

    public List<Integer> getEmployeeIdList() {
        return employeeIdList;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public boolean isManualWorkStation() {
        return manualWorkStation;
    }

    public void setManualWorkStation(boolean manualWorkStation) {
        this.manualWorkStation = manualWorkStation;
    }

    public Integer getPanelId() {
        return panelId;
    }

    public void setPanelId(Integer panelId) {
        this.panelId = panelId;
    }

    public String getOutputMaterialCode() {
        return outputMaterialCode;
    }

    public void setOutputMaterialCode(String outputMaterialCode) {
        this.outputMaterialCode = outputMaterialCode;
    }

    public Double getActualPerson() {
        return actualPerson;
    }

    public void setActualPerson(Double actualPerson) {
        this.actualPerson = actualPerson;
    }

    public long getPlannedCycleDuration() {
        return plannedCycleDuration;
    }

    public void setPlannedCycleDuration(long plannedCycleDuration) {
        this.plannedCycleDuration = plannedCycleDuration;
    }

    public long getPlannedSetupDuration() {
        return plannedSetupDuration;
    }

    public void setPlannedSetupDuration(long plannedSetupDuration) {
        this.plannedSetupDuration = plannedSetupDuration;
    }

    public boolean isSkipLoadingOtherJobsForContinuesLine() {
        return skipLoadingOtherJobsForContinuesLine;
    }

    public void setSkipLoadingOtherJobsForContinuesLine(boolean skipLoadingOtherJobsForContinuesLine) {
        this.skipLoadingOtherJobsForContinuesLine = skipLoadingOtherJobsForContinuesLine;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public Boolean getFindOnlyByMaterialCode() {
        return findOnlyByMaterialCode;
    }

    public void setFindOnlyByMaterialCode(Boolean findOnlyByMaterialCode) {
        this.findOnlyByMaterialCode = findOnlyByMaterialCode;
    }

    public List<String> getOutputMaterialCodeList() {
        return outputMaterialCodeList;
    }

    public void setOutputMaterialCodeList(List<String> outputMaterialCodeList) {
        this.outputMaterialCodeList = outputMaterialCodeList;
    }

    public String getProdOrderReferenceId() {
        return prodOrderReferenceId;
    }

    public void setProdOrderReferenceId(String prodOrderReferenceId) {
        this.prodOrderReferenceId = prodOrderReferenceId;
    }

    public String getErpReferenceNo() {
        return erpReferenceNo;
    }

    public void setErpReferenceNo(String erpReferenceNo) {
        this.erpReferenceNo = erpReferenceNo;
    }

    public Boolean getRequestFromWeb() {
        return requestFromWeb;
    }

    public void setRequestFromWeb(Boolean requestFromWeb) {
        this.requestFromWeb = requestFromWeb;
    }

    /**
     * String fields appear inside single quotes, so a null one prints as 'null', and lists print
     * through their own toString. requestFromWeb is printed under the label requestFromPanel, so
     * search logs for that label.
     */
    @Override
    public String toString() {
        return "RequestLoadJobDto{" +
                "jobOrderOperationId=" + jobOrderOperationId +
                ", workstationId=" + workstationId +
                ", closePreviousJobs=" + closePreviousJobs +
                ", employeeIdList=" + employeeIdList +
                ", startTime=" + startTime +
                ", manualWorkStation=" + manualWorkStation +
                ", panelId=" + panelId +
                ", outputMaterialCode='" + outputMaterialCode + '\'' +
                ", outputMaterialCodeList=" + outputMaterialCodeList +
                ", actualPerson=" + actualPerson +
                ", plannedCycleDuration=" + plannedCycleDuration +
                ", plannedSetupDuration=" + plannedSetupDuration +
                ", skipLoadingOtherJobsForContinuesLine=" + skipLoadingOtherJobsForContinuesLine +
                ", batch='" + batch + '\'' +
                ", plantId=" + plantId +
                ", findOnlyByMaterialCode=" + findOnlyByMaterialCode +
                ", prodOrderReferenceId='" + prodOrderReferenceId + '\'' +
                ", erpReferenceNo='" + erpReferenceNo + '\'' +
                ", requestFromPanel=" + requestFromWeb +
                '}';
    }
}
