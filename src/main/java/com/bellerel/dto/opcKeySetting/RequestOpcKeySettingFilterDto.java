/*
 * Carries optional criteria for selecting key settings. It combines whatever FilterDto supplies
 * with fourteen nullable fields that repeat a subset of OpcKeySettingDto's names and types. Each
 * setter stores its argument unchecked, so an unset criterion stays null and can be told apart
 * from false or zero. It holds no logic of its own.
 */
package com.bellerel.dto.opcKeySetting;

import com.bellerel.dto.FilterDto;
import com.bellerel.enums.PLCDataTypeEnum;

import java.io.Serializable;

public class RequestOpcKeySettingFilterDto extends FilterDto implements Serializable {
    private Integer opcKeySettingId;
    /**
     * plcKey and plcModel are stored exactly as given, with no trimming or case change.
     */
    private String plcKey;
    /**
     * Uses the same PLCDataTypeEnum as the msfKey of OpcKeySettingDto, so a value can be copied
     * across directly.
     */
    private PLCDataTypeEnum msfKey;
    private Integer plantId;
    private Integer workstationId;
    private String plcModel;
    private Integer panelId ;
    private Integer equipmentId ;
    private Integer variableId ;
    /**
     * Unlike the base DTO, these flags have no "is" prefix, but the accessor names getForMqtt,
     * getForModbus and getForOpc match the base. Only MQTT, Modbus and OPC have flags here; the
     * S7, equipment, S7 light and MC flags of the base are absent.
     */
    private Boolean forMqtt;
    private Boolean forModbus;
    private Boolean forOpc;
    /**
     * read and write are independent nullable flags, as in OpcKeySettingDto.
     */
    private Boolean read;
    private Boolean write ;

    public Integer getOpcKeySettingId() {
        return opcKeySettingId;
    }

    public void setOpcKeySettingId(Integer opcKeySettingId) {
        this.opcKeySettingId = opcKeySettingId;
    }

    public String getPlcKey() {
        return plcKey;
    }

    public void setPlcKey(String plcKey) {
        this.plcKey = plcKey;
    }

    public PLCDataTypeEnum getMsfKey() {
        return msfKey;
    }

    public void setMsfKey(PLCDataTypeEnum msfKey) {
        this.msfKey = msfKey;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Integer getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(Integer workstationId) {
        this.workstationId = workstationId;
    }

    public String getPlcModel() {
        return plcModel;
    }

    public void setPlcModel(String plcModel) {
        this.plcModel = plcModel;
    }

    public Integer getPanelId() {
        return panelId;
    }

    public void setPanelId(Integer panelId) {
        this.panelId = panelId;
    }

    public Integer getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Integer equipmentId) {
        this.equipmentId = equipmentId;
    }

    public Integer getVariableId() {
        return variableId;
    }

    public void setVariableId(Integer variableId) {
        this.variableId = variableId;
    }

    public Boolean getForMqtt() {
        return forMqtt;
    }

    public void setForMqtt(Boolean forMqtt) {
        this.forMqtt = forMqtt;
    }

    public Boolean getForModbus() {
        return forModbus;
    }

    public void setForModbus(Boolean forModbus) {
        this.forModbus = forModbus;
    }

    public Boolean getForOpc() {
        return forOpc;
    }

    public void setForOpc(Boolean forOpc) {
        this.forOpc = forOpc;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public Boolean getWrite() {
        return write;
    }

    public void setWrite(Boolean write) {
        this.write = write;
    }

}
