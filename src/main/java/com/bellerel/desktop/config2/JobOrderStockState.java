/*
 * Mutable per-job-order stock state for the desktop client. It extends the stock DTO with
 * operator-entered and defect counts, pallet totals, scrap and quality percentages, buffer
 * quantity, batch code, and the current and candidate workstation components. resetDefaults puts
 * both the inherited fields and these extra fields back to a neutral state, which lets one
 * instance be reused between job orders. Apart from that method and toString, the members are
 * plain accessors with no validation.
 */
package com.bellerel.desktop.config2;

import com.bellerel.dto.JobOrderStockDto;
import com.bellerel.dto.workstation.component.WorkStationComponentDto;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobOrderStockState extends JobOrderStockDto {

    private static final Logger logger = LoggerFactory.getLogger(JobOrderStockState.class);


    private double operatorEnteredQuantity = 0d; // Operatorun bildirdiği adet

    private int producedDefectQuantity = 0; // Hatalı üretim

    /**
     * Cleared by resetDefaults; this class stores the flag but never reads it itself.
     */
    private boolean blockUpdate = false;
    private int totalNormalQuantity = 0;

    private double totalPalletSentQuantity = 0d; // palet bildirimi toplamı

    private double ytdScrapPercentage = 0d;
    private double techScrapPercentage = 0d;
    private double scrapPercentage = 0d;

    private double quality = 0d;
    private int stockTypeId = 0;
    private double bufferQuantity = 0d;

    private String batchCode = "";

    /**
     * Null after resetDefaults, so readers must check it before use.
     */
    private WorkStationComponentDto currentWsComponent;

    /**
     * Set to null by resetDefaults, not to an empty list, so callers must handle null as well as
     * empty.
     */
    private List<WorkStationComponentDto> workStationComponentList; // objeye uygun olası aktif componentler

    /**
     * The setters do not depend on each other's results. The conversion ratio is the only quantity
     * reset to a non-zero value (1). Unit, the component list and the current component become
     * null, while stockName and batchCode become empty strings.
     */
    public void resetDefaults() {
        // Any exception from a setter is logged and swallowed, so a failure partway leaves earlier
        // fields reset and later ones unchanged.
        try {
            setJobOrderStockId(0);
            setStockId(0);
            setStockName("");
            setNeededQuantity(0d);
            setOrderQuantityConversionRatio(1d);
            setCycleProducedRate(0d);
            setErpRemaningQuantity(0d);
            setQuantity(0d);
            setOperatorEnteredQuantity(0d); // Operatorun bildirdiği adet
            setProducedDefectQuantity(0);
            setTotalSetupQuantity(0d);
            setTotalNormalQuantity(0);
            setTotalPalletSentQuantity(0d); // palet bildirimi toplamı
            setDefectQuantity(0d);
            setReworkQuantity(0d);
            setYtdScrapPercentage(0d);
            setTechScrapPercentage(0d);
            setUnit(null);
            setScrapPercentage(0d);
            setQuality(0d);
            // Because setStockTypeId is overridden below, this resets this class's own field
            // rather than the inherited accessor's.
            setStockTypeId(0);
            setBufferQuantity(0d);
            setBatchCode("");

            setWorkStationComponentList(null);
            setBlockUpdate(false);
            setCurrentWsComponent(null);
        } catch (Exception e) {
            logger.error("Exception", e);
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
     * Routes stock type id reads and writes to this class's own field instead of the inherited
     * accessors, so a value held by the parent is not seen through these methods.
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
     * The label says JobOrderStockData and lists only three local fields before the parent's text;
     * scrap, quality, pallet, buffer, batch and component fields are left out.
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
