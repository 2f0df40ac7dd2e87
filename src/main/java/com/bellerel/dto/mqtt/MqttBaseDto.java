/*
 * Base type that every MQTT message class in this package extends; each subclass adds its own
 * fields, and those that override toString append this class's output after their own. All six
 * fields are reference types, so any a message leaves out stay null.
 */
package com.bellerel.dto.mqtt;

import com.bellerel.enums.MqttSourceTypeEnum;
import com.bellerel.enums.PLCDataTypeEnum;

/**
 * Common envelope of every MQTT message: the command, the target workstation, the sender and,
 * for plain data topics, the parameter name and its value as text.
 */
public class MqttBaseDto {

    /**
     * Command kind, typed as a PLC data type enum rather than a string.
     */
    private PLCDataTypeEnum cmd;

    private Integer wsId;

    private Integer empId;

    private MqttSourceTypeEnum src;

    /**
     * Parameter name and value both travel as strings; a reader must convert val itself, for
     * example the text 12.5 into a number.
     */
    private String prm;

    private String val;

    public PLCDataTypeEnum getCmd() {
        return cmd;
    }

    public void setCmd(PLCDataTypeEnum cmd) {
        this.cmd = cmd;
    }

    public Integer getWsId() {
        return wsId;
    }

    public void setWsId(Integer wsId) {
        this.wsId = wsId;
    }

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public MqttSourceTypeEnum getSrc() {
        return src;
    }

    public void setSrc(MqttSourceTypeEnum src) {
        this.src = src;
    }

    public String getPrm() {
        return prm;
    }

    public void setPrm(String prm) {
        this.prm = prm;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public String toString() {
        // Wraps prm and val in single quotes so leading or trailing spaces show in logs; a null
        // value prints as 'null'.
        return "MqttBaseDto{" +
                "cmd=" + cmd +
                ", wsId=" + wsId +
                ", empId=" + empId +
                ", src=" + src +
                ", prm='" + prm + '\'' +
                ", val='" + val + '\'' +
                '}';
    }
}
