/*
 * Describes one scrap or rework record sent over MQTT, tied to a job order operation, a stock and
 * a material, with a quantity and a direction. The cause and type can be given by numeric id, by
 * unique code string, or both. All fields are boxed, so unset ones stay null.
 */
package com.bellerel.dto.mqtt;

public class MqttScrapReworkDto extends MqttBaseDto {

    private Integer scrapReworkId;

    private Integer jobOrderOperationId;

    /**
     * causeId and typeId sit beside scrapCauseUniqueCode and scrapTypeUniqueCode. This class does
     * not check that both forms name the same record when both are set.
     */
    private Integer causeId;

    private Integer typeId;

    private String scrapTypeUniqueCode;

    private String scrapCauseUniqueCode;

    private Integer stockId;

    private String materialNo;

    /**
     * This Integer has no range check here, and the meaning of each value is left to the code that
     * reads it.
     */
    private Integer direction;

    private Double quantity;

    public Integer getScrapReworkId() {
        return scrapReworkId;
    }

    public void setScrapReworkId(Integer scrapReworkId) {
        this.scrapReworkId = scrapReworkId;
    }

    public Integer getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(Integer jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public Integer getCauseId() {
        return causeId;
    }

    public void setCauseId(Integer causeId) {
        this.causeId = causeId;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getScrapTypeUniqueCode() {
        return scrapTypeUniqueCode;
    }

    public void setScrapTypeUniqueCode(String scrapTypeUniqueCode) {
        this.scrapTypeUniqueCode = scrapTypeUniqueCode;
    }

    public String getScrapCauseUniqueCode() {
        return scrapCauseUniqueCode;
    }

    public void setScrapCauseUniqueCode(String scrapCauseUniqueCode) {
        this.scrapCauseUniqueCode = scrapCauseUniqueCode;
    }

    public Integer getStockId() {
        return stockId;
    }

    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    /**
     * The accessors for materialNo come after those for quantity, although the field is declared
     * before direction. toString follows the declaration order.
     */
    public String getMaterialNo() {
        return materialNo;
    }

    public void setMaterialNo(String materialNo) {
        this.materialNo = materialNo;
    }

    @Override
    public String toString() {
        return "MqttScrapReworkDto{" +
                "scrapReworkId=" + scrapReworkId +
                ", jobOrderOperationId=" + jobOrderOperationId +
                ", causeId=" + causeId +
                ", typeId=" + typeId +
                ", scrapTypeUniqueCode='" + scrapTypeUniqueCode + '\'' +
                ", scrapCauseUniqueCode='" + scrapCauseUniqueCode + '\'' +
                ", stockId=" + stockId +
                ", materialNo='" + materialNo + '\'' +
                ", direction=" + direction +
                ", quantity=" + quantity +
                '}';
    }
}
