/*
 * Carries a stop cause report over MQTT, naming the stop cause by id and by number along with the
 * job order operation it belongs to. All three fields are null until set.
 */
package com.bellerel.dto.mqtt;

public class MqttStopCauseDto extends MqttBaseDto {

    private Integer stopCauseId;

    private String stopCauseNo;

    private Integer jobOrderOperationId;

    public Integer getStopCauseId() {
        return stopCauseId;
    }

    public void setStopCauseId(Integer stopCauseId) {
        this.stopCauseId = stopCauseId;
    }

    public String getStopCauseNo() {
        return stopCauseNo;
    }

    public void setStopCauseNo(String stopCauseNo) {
        this.stopCauseNo = stopCauseNo;
    }

    public Integer getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(Integer jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    @Override
    public String toString() {
        return "MqttStopCauseDto{" +
                "stopCauseId=" + stopCauseId +
                ", stopCauseNo='" + stopCauseNo + '\'' +
                ", jobOrderOperationId=" + jobOrderOperationId +
                '}';
    }
}
