/*
 * Extends the MQTT base message with a timestamp and the panel and work center it concerns;
 * toString lists these three ahead of the base fields.
 */
package com.bellerel.dto.mqtt;

/**
 * Counter reset message the panel publishes for a workstation, stamped with the send time.
 */
public class MqttResetQuantitiesDto extends MqttBaseDto {

    /**
     * Send time as a boxed Long, so it reads null if the sender did not stamp it.
     */
    private Long ts;

    private Integer panelId;

    /**
     * Work center id, carried alongside the base workstation id wsId.
     */
    private Integer workCenterId;

    public Long getTs() {
        return ts;
    }

    public void setTs(Long ts) {
        this.ts = ts;
    }

    public Integer getPanelId() {
        return panelId;
    }

    public void setPanelId(Integer panelId) {
        this.panelId = panelId;
    }

    public Integer getWorkCenterId() {
        return workCenterId;
    }

    public void setWorkCenterId(Integer workCenterId) {
        this.workCenterId = workCenterId;
    }

    @Override
    public String toString() {
        return "MqttResetQuantitiesDto{" +
                "ts=" + ts +
                ", panelId=" + panelId +
                ", workCenterId=" + workCenterId +
                "} " + super.toString();
    }
}
