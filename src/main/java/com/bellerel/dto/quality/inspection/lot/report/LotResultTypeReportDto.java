/*
 * Groups one inspection characteristic's report data: its short text, a difference value, and the
 * list of LotResultReportDto results that belong to it. The setter for the difference is the only
 * accessor here that alters what it stores.
 */
package com.bellerel.dto.quality.inspection.lot.report;

import com.bellerel.core.DassCommonUtils;

import java.util.List;

public class LotResultTypeReportDto {
    private String inspectionCharacteristicShortText;
    private Double difference;
    private List<LotResultReportDto> resultReportDtoList;

    public String getInspectionCharacteristicShortText() {
        return inspectionCharacteristicShortText;
    }

    public void setInspectionCharacteristicShortText(String inspectionCharacteristicShortText) {
        this.inspectionCharacteristicShortText = inspectionCharacteristicShortText;
    }

    public Double getDifference() {
        return difference;
    }

    /**
     * Rounds through DassCommonUtils.round2Scale with scale 2 before storing, so getDifference
     * returns the rounded value. How a null argument is handled follows that utility.
     */
    public void setDifference(Double difference) {
        this.difference = DassCommonUtils.round2Scale(difference, 2);
    }

    public List<LotResultReportDto> getResultReportDtoList() {
        return resultReportDtoList;
    }

    public void setResultReportDtoList(List<LotResultReportDto> resultReportDtoList) {
        this.resultReportDtoList = resultReportDtoList;
    }
}
