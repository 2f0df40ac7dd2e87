/*
 * Groups the results of a power analysis report: one trend entry per equipment category, a single
 * trend entry for the overall total, and a summary of the totals. Each part is set and read as
 * given, with no computation here.
 */
package com.bellerel.dto.power;

import java.util.List;

public class ResponsePowerAnalysisReportDto {

    /**
     * One trend entry for each equipment category; the list is kept as the same object that was
     * passed in.
     */
    private List<TrendPowerAnalysisReportDto> equipmentCategoryDateReportList;

    /**
     * Holds a single TrendPowerAnalysisReportDto, not a list, although the field and its accessors
     * end in "List".
     */
    private TrendPowerAnalysisReportDto totalValueDateReportList;

    /**
     * Summed total values kept alongside the trend data.
     */
    private PowerAnalysisReportSumDto totalValueDetail;

    public List<TrendPowerAnalysisReportDto> getEquipmentCategoryDateReportList() {
        return equipmentCategoryDateReportList;
    }

    public void setEquipmentCategoryDateReportList(List<TrendPowerAnalysisReportDto> equipmentCategoryDateReportList) {
        this.equipmentCategoryDateReportList = equipmentCategoryDateReportList;
    }

    public TrendPowerAnalysisReportDto getTotalValueDateReportList() {
        return totalValueDateReportList;
    }

    public void setTotalValueDateReportList(TrendPowerAnalysisReportDto totalValueDateReportList) {
        this.totalValueDateReportList = totalValueDateReportList;
    }

    public PowerAnalysisReportSumDto getTotalValueDetail() {
        return totalValueDetail;
    }

    public void setTotalValueDetail(PowerAnalysisReportSumDto totalValueDetail) {
        this.totalValueDetail = totalValueDetail;
    }
}
