/*
 * Serializable response wrapper that carries one list of trend production plan report entries; the
 * getter and setter pass that list reference through unchanged.
 */
package com.bellerel.dto.productionPlanReport;

import java.io.Serializable;
import java.util.List;

public class ResponseProductionPlanReportDto implements Serializable {
    List<TrendProductionPlanReportDto> productionPlanReportList;

    public List<TrendProductionPlanReportDto> getProductionPlanReportList() {
        return productionPlanReportList;
    }

    public void setProductionPlanReportList(List<TrendProductionPlanReportDto> productionPlanReportList) {
        this.productionPlanReportList = productionPlanReportList;
    }
}
