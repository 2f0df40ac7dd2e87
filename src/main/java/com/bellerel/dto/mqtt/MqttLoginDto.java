/*
 * Carries a login message over MQTT with a job order operation id, a badge number and a material
 * number, each null until set. toString shows only these three fields and none inherited from the
 * base class.
 */
package com.bellerel.dto.mqtt;

public class MqttLoginDto extends MqttBaseDto {

    private Integer joopId;

    /**
     * toString wraps this value in single quotes, so an unset badge number prints as 'null'.
     */
    private String badgeNumber;

    private String materialNo;

    public Integer getJoopId() {
        return joopId;
    }

    public void setJoopId(Integer joopId) {
        this.joopId = joopId;
    }

    public String getBadgeNumber() {
        return badgeNumber;
    }

    public void setBadgeNumber(String badgeNumber) {
        this.badgeNumber = badgeNumber;
    }

    public String getMaterialNo() {
        return materialNo;
    }

    public void setMaterialNo(String materialNo) {
        this.materialNo = materialNo;
    }

    @Override
    public String toString() {
        return "MqttLoginDto{" +
                "joopId=" + joopId +
                ", badgeNumber='" + badgeNumber + '\'' +
                ", materialNo='" + materialNo + '\'' +
                '}';
    }
}
