/*
 * Extends JobOrderStockDtoLight with operator-entered, defect, normal and pallet quantities, scrap
 * and quality percentages, stock type, buffer, batch code and workstation components, each field
 * annotated with both @JsonProperty and @JsonIgnore. initValues returns an instance to a baseline
 * by calling setters for these fields and for inherited ones. toString prints three of the added
 * counters before the parent's text. The stockTypeId accessors override the parent's, so inherited
 * code calling them reads and writes the field declared here.
 */
package com.bellerel.dto;

import com.bellerel.dto.workstation.component.WorkStationComponentDto;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class JobOrderStockDataLight extends JobOrderStockDtoLight {

    /**
     * Field initializers give a fresh instance the same values that initValues assigns to these
     * fields (0, false, empty string or null), so initValues matters mainly when an instance is
     * reused and for the inherited fields it also resets.
     */
    @JsonIgnore
    @JsonProperty("opEntQty")
    private double operatorEnteredQuantity = 0;
    @JsonProperty("prDefQty")
    @JsonIgnore
    private int producedDefectQuantity = 0;

    @JsonProperty("blkUpd")
    @JsonIgnore
    private boolean blockUpdate = false;
    @JsonProperty("totNormQty")
    @JsonIgnore
    private int totalNormalQuantity = 0;

    @JsonProperty("totPalQty")
    @JsonIgnore
    private double totalPalletSentQuantity = 0;

    @JsonIgnore
    @JsonProperty("ytdScrPct")
    private double ytdScrapPercentage = 0;
    @JsonIgnore
    @JsonProperty("techScrPct")
    private double techScrapPercentage = 0;
    @JsonIgnore
    @JsonProperty("scrPct")
    private double scrapPercentage = 0;
    @JsonIgnore
    @JsonProperty("qual")
    private double quality = 0;
    @JsonIgnore
    @JsonProperty("stckTpId")
    private int stockTypeId = 0;
    @JsonIgnore
    @JsonProperty("bufQty")
    private double bufferQuantity = 0;
    @JsonIgnore
    @JsonProperty("bchCd")
    private String batchCode = "";
    /**
     * currentWsComponent is stored apart from workStationComponentList, and nothing checks that it
     * is one of the list's elements.
     */
    @JsonProperty("curWsComp")
    @JsonIgnore
    private WorkStationComponentDto currentWsComponent;
    @JsonProperty("wsCompList")
    @JsonIgnore
    private List<WorkStationComponentDto> workStationComponentList;

    /**
     * Resets run in the listed order inside one try block; if a setter throws, the remaining
     * resets are skipped and the method still returns normally. The conversion ratio is the one
     * numeric reset set to 1.0 rather than zero, and unit, component list and current component
     * are set to null rather than to empty values.
     */
    public void initValues() {
        try {
            this.setJobOrderStockId(0);
            this.setStockId(0);
            this.setStockName("");
            this.setNeededQuantity(0.0);
            this.setOrderQuantityConversionRatio(1.0);
            this.setCycleProducedRate(0.0);
            this.setErpRemaningQuantity(0.0);
            this.setQuantity(0.0);
            this.setOperatorEnteredQuantity(0);
            this.setProducedDefectQuantity(0);
            this.setTotalSetupQuantity(0.0);
            this.setTotalNormalQuantity(0);
            this.setTotalPalletSentQuantity(0);
            this.setDefectQuantity(0.0);
            this.setReworkQuantity(0.0);
            this.setYtdScrapPercentage(0);
            this.setTechScrapPercentage(0);
            this.setUnit(null);
            this.setScrapPercentage(0);
            this.setQuality(0);
            this.setStockTypeId(0);
            this.setBufferQuantity(0);
            this.setBatchCode("");
            this.setWorkStationComponentList(null);
            this.setBlockUpdate(false);
            this.setCurrentWsComponent(null);
        } catch (Exception e) {

        }
    }


    public boolean isBlockUpdate() {
        return blockUpdate;
    }

    public void setBlockUpdate(boolean blockUpdate) {
        this.blockUpdate = blockUpdate;
    }

    public WorkStationComponentDto getCurrentWsComponent() {
        return currentWsComponent;
    }

    public void setCurrentWsComponent(WorkStationComponentDto currentWsComponent) {
        this.currentWsComponent = currentWsComponent;
    }

    /**
     * Returns the stored list or null, so changes made through the returned list alter this
     * object's component list.
     */
    public List<WorkStationComponentDto> getWorkStationComponentList() {
        return workStationComponentList;
    }

    public void setWorkStationComponentList(List<WorkStationComponentDto> workStationComponentList) {
        this.workStationComponentList = workStationComponentList;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public double getOperatorEnteredQuantity() {
        return operatorEnteredQuantity;
    }

    public void setOperatorEnteredQuantity(double operatorEnteredQuantity) {
        this.operatorEnteredQuantity = operatorEnteredQuantity;
    }

    public int getProducedDefectQuantity() {
        return producedDefectQuantity;
    }

    public void setProducedDefectQuantity(int producedDefectQuantity) {
        this.producedDefectQuantity = producedDefectQuantity;
    }


    public int getTotalNormalQuantity() {
        return totalNormalQuantity;
    }

    public void setTotalNormalQuantity(int totalNormalQuantity) {
        this.totalNormalQuantity = totalNormalQuantity;
    }

    public double getYtdScrapPercentage() {
        return ytdScrapPercentage;
    }

    public void setYtdScrapPercentage(double ytdScrapPercentage) {
        this.ytdScrapPercentage = ytdScrapPercentage;
    }

    public double getTechScrapPercentage() {
        return techScrapPercentage;
    }

    public void setTechScrapPercentage(double techScrapPercentage) {
        this.techScrapPercentage = techScrapPercentage;
    }

    public double getScrapPercentage() {
        return scrapPercentage;
    }

    public void setScrapPercentage(double scrapPercentage) {
        this.scrapPercentage = scrapPercentage;
    }

    public double getQuality() {
        return quality;
    }

    public void setQuality(double quality) {
        this.quality = quality;
    }

    /**
     * Overrides the inherited getter, so by dynamic dispatch any parent method that calls
     * getStockTypeId sees this class's field, and the setStockTypeId(0) call in initValues writes
     * here as well.
     */
    @Override
    public int getStockTypeId() {
        return stockTypeId;
    }

    @Override
    public void setStockTypeId(int stockTypeId) {
        this.stockTypeId = stockTypeId;
    }

    public double getBufferQuantity() {
        return bufferQuantity;
    }

    public void setBufferQuantity(double bufferQuantity) {
        this.bufferQuantity = bufferQuantity;
    }

    public double getTotalPalletSentQuantity() {
        return totalPalletSentQuantity;
    }

    public void setTotalPalletSentQuantity(double totalPalletSentQuantity) {
        this.totalPalletSentQuantity = totalPalletSentQuantity;
    }

    /**
     * Prints only operatorEnteredQuantity, producedDefectQuantity and totalNormalQuantity under
     * the label JobOrderStockData, then appends the parent's toString. After initValues the prefix
     * reads JobOrderStockData{operatorEnteredQuantity=0.0, producedDefectQuantity=0,
     * totalNormalQuantity=0}, since the first is a double and the other two are ints.
     */
    @Override
    public String toString() {
        return "JobOrderStockData{" +
                "operatorEnteredQuantity=" + operatorEnteredQuantity +
                ", producedDefectQuantity=" + producedDefectQuantity +
                ", totalNormalQuantity=" + totalNormalQuantity +
                "} " + super.toString();
    }
}
