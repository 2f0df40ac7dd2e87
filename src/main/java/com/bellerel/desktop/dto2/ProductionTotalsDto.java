/*
 * Holds totals for produced quantities and stop durations. The three quantities are double, so
 * fractional amounts are kept, and the two durations are long. Every value starts at 0, and each
 * setter replaces the stored total rather than adding to it. No unit is fixed here for either kind
 * of value.
 */
package com.bellerel.desktop.dto2;

public class ProductionTotalsDto {
    private double totalGoodQuantity;
    private double totalScrapQuantity;
    private double totalReworkQuantity;
    /**
     * The planned and unplanned stop totals are separate; no combined stop time is derived from
     * them.
     */
    private long totalPlannedStopDuration;
    private long totalUnplannedStopDuration;

    public double getTotalGoodQuantity() {
        return totalGoodQuantity;
    }

    public void setTotalGoodQuantity(double totalGoodQuantity) {
        this.totalGoodQuantity = totalGoodQuantity;
    }

    public double getTotalScrapQuantity() {
        return totalScrapQuantity;
    }

    public void setTotalScrapQuantity(double totalScrapQuantity) {
        this.totalScrapQuantity = totalScrapQuantity;
    }

    public double getTotalReworkQuantity() {
        return totalReworkQuantity;
    }

    public void setTotalReworkQuantity(double totalReworkQuantity) {
        this.totalReworkQuantity = totalReworkQuantity;
    }

    public long getTotalPlannedStopDuration() {
        return totalPlannedStopDuration;
    }

    public void setTotalPlannedStopDuration(long totalPlannedStopDuration) {
        this.totalPlannedStopDuration = totalPlannedStopDuration;
    }

    public long getTotalUnplannedStopDuration() {
        return totalUnplannedStopDuration;
    }

    public void setTotalUnplannedStopDuration(long totalUnplannedStopDuration) {
        this.totalUnplannedStopDuration = totalUnplannedStopDuration;
    }
}
