/*
 * Carries one production event from a workstation: the material, the machine state, cause numbers
 * for a stop, scrap or rework, and the quantity counts, all as plain get/set properties. Dates and
 * cause numbers are held as text and quantities as nullable Integer. Nothing here parses,
 * validates or relates them, and toString lists every field for logging.
 */
package com.bellerel.desktop.dto2;

public class EventMessageDto {

    /**
     * Both dates are Strings, so their format is whatever the sender used; comparing them as text
     * follows time order only if that format does.
     */
    private String partitionDate;

    private String currentDate;

    private String materialNo;

    private String materialName;

    private String machineState;

    /**
     * Cause numbers are Strings, not numbers, so leading zeros or non-digit codes survive as sent;
     * each is null until set.
     */
    private String stopCauseNo;

    private String scrapCauseNo;

    private String reworkCauseNo;

    /**
     * Quantities are Integer, so any of them may be null; nothing checks that good, rework and
     * scrap add up to producedQuantity.
     */
    private Integer instantQuantity;

    private Integer producedQuantity;

    private Integer goodQuantity;

    private Integer reworkQuantity;

    private Integer scrapQuantity;

    /**
     * A nullable Integer, unlike the int id in JobOrderQuantityDto, so a missing workstation shows
     * as null here rather than 0.
     */
    private Integer workstationId;

    public String getPartitionDate() {
        return partitionDate;
    }

    public void setPartitionDate(String partitionDate) {
        this.partitionDate = partitionDate;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getMaterialNo() {
        return materialNo;
    }

    public void setMaterialNo(String materialNo) {
        this.materialNo = materialNo;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMachineState() {
        return machineState;
    }

    public void setMachineState(String machineState) {
        this.machineState = machineState;
    }

    public String getStopCauseNo() {
        return stopCauseNo;
    }

    public void setStopCauseNo(String stopCauseNo) {
        this.stopCauseNo = stopCauseNo;
    }

    public String getScrapCauseNo() {
        return scrapCauseNo;
    }

    public void setScrapCauseNo(String scrapCauseNo) {
        this.scrapCauseNo = scrapCauseNo;
    }

    public String getReworkCauseNo() {
        return reworkCauseNo;
    }

    public void setReworkCauseNo(String reworkCauseNo) {
        this.reworkCauseNo = reworkCauseNo;
    }

    public Integer getInstantQuantity() {
        return instantQuantity;
    }

    public void setInstantQuantity(Integer instantQuantity) {
        this.instantQuantity = instantQuantity;
    }

    public Integer getProducedQuantity() {
        return producedQuantity;
    }

    public void setProducedQuantity(Integer producedQuantity) {
        this.producedQuantity = producedQuantity;
    }

    /**
     * Unboxing into an int, as in int good = dto.getGoodQuantity(), throws NullPointerException
     * when the field was never set.
     */
    public Integer getGoodQuantity() {
        return goodQuantity;
    }

    public void setGoodQuantity(Integer goodQuantity) {
        this.goodQuantity = goodQuantity;
    }

    public Integer getReworkQuantity() {
        return reworkQuantity;
    }

    public void setReworkQuantity(Integer reworkQuantity) {
        this.reworkQuantity = reworkQuantity;
    }

    public Integer getScrapQuantity() {
        return scrapQuantity;
    }

    public void setScrapQuantity(Integer scrapQuantity) {
        this.scrapQuantity = scrapQuantity;
    }

    public Integer getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(Integer workstationId) {
        this.workstationId = workstationId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an unset materialNo prints as
        // materialNo='null' while an unset quantity prints as goodQuantity=null.
        return "EventMessageDto{" +
                "partitionDate='" + partitionDate + '\'' +
                ", currentDate='" + currentDate + '\'' +
                ", materialNo='" + materialNo + '\'' +
                ", materialName='" + materialName + '\'' +
                ", machineState='" + machineState + '\'' +
                ", stopCauseNo='" + stopCauseNo + '\'' +
                ", scrapCauseNo='" + scrapCauseNo + '\'' +
                ", reworkCauseNo='" + reworkCauseNo + '\'' +
                ", instantQuantity=" + instantQuantity +
                ", producedQuantity=" + producedQuantity +
                ", goodQuantity=" + goodQuantity +
                ", reworkQuantity=" + reworkQuantity +
                ", scrapQuantity=" + scrapQuantity +
                ", workstationId=" + workstationId +
                '}';
    }
}
