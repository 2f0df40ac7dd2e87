package com.bellerel.dto.reporting.joborder.shiftReport;

import com.bellerel.dto.joborder.operation.JobOrderHourlyPlanDto;

/**
 * One row of the shift report: an hourly plan range of a job order operation with the material
 * and people behind it, or the shift's summary row.
 */
public class ResponseJobOrderShiftReportDto extends JobOrderHourlyPlanDto {

    private String materialName;
    private String referenceId;
    private String shiftName;
    private String operatorName;
    private boolean summary;

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public boolean isSummary() {
        return summary;
    }

    public void setSummary(boolean summary) {
        this.summary = summary;
    }
}
