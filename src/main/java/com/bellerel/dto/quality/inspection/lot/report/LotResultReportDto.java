/*
 * Carries one result line for a lot report: the result as text, the unit it is expressed in, and
 * the control type, each kept and returned exactly as set.
 */
package com.bellerel.dto.quality.inspection.lot.report;

import com.bellerel.enums.InspectionResultControlTypeEnum;

public class LotResultReportDto {
    /**
     * Held as a String, so no parsing, conversion or rounding happens in this class.
     */
    private String result;
    private String resultUnit;
    private InspectionResultControlTypeEnum controlType;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public InspectionResultControlTypeEnum getControlType() {
        return controlType;
    }

    public void setControlType(InspectionResultControlTypeEnum controlType) {
        this.controlType = controlType;
    }

    public String getResultUnit() {
        return resultUnit;
    }

    public void setResultUnit(String resultUnit) {
        this.resultUnit = resultUnit;
    }
}
