/*
 * Holds one key setting as a flat set of nullable fields. A controller key given as a String is
 * paired with a key typed by PLCDataTypeEnum, alongside plant, workstation, panel, equipment and
 * variable ids, register and byte layout, and one Boolean flag per protocol or target kind. Every
 * setter stores its argument as given, with no checks, and every getter returns the stored
 * reference. Because all fields are wrapper types, null stays distinct from false or zero, and
 * callers must test for it before unboxing. The create request and response types extend this
 * class and inherit every field.
 */
package com.bellerel.dto.opcKeySetting;

import com.bellerel.enums.DataTypeEnum;
import com.bellerel.enums.NodeIdIdentifierTypeEnum;
import com.bellerel.enums.PLCDataTypeEnum;

import java.io.Serializable;
import java.util.Date;

public class OpcKeySettingDto implements Serializable {

    private Integer opcKeySettingId;
    private String plcKey;
    /**
     * Typed by DataTypeEnum, separate from msfKey's PLCDataTypeEnum; nothing in this class keeps
     * the two values consistent with each other.
     */
    private DataTypeEnum dataType;
    private PLCDataTypeEnum msfKey;
    private Integer plantId;
    private Integer workstationId;
    private Integer panelId;
    private String plcModel;
    /**
     * A Boolean wrapper, so an unset value is null rather than false; using it directly in a
     * condition unboxes it and throws NullPointerException when null.
     */
    private Boolean active ;
    /**
     * Date is mutable and the getter returns the stored instance itself, so a caller that changes
     * the returned Date also changes this object.
     */
    private Date createDate ;
    private Date updateDate ;
    private Integer opcNameSpaceIndex ;
    private String msfParameterKey ;
    private String plcParameterKey ;
    /**
     * Start and end are stored independently; nothing here checks that start is not above end or
     * that either one is set.
     */
    private Integer modbusRegisterStart ;
    private Integer modbusRegisterEnd ;
    private String opcNodeId ;
    /**
     * The read and write flags are independent: both may be true, both false, or either null at
     * the same time.
     */
    private Boolean read ;
    private Boolean write ;
    private String description ;
    private Integer dataLength ;
    private String dataLengthUnit ;
    /**
     * Like the register range, this index range and bitPosition below are stored without any
     * bounds or ordering check.
     */
    private Integer startIndex;
    private Integer endIndex ;
    private Integer bitPosition ;
    /**
     * byteSwapping is a Boolean while byteOrder is free text; no code here ties one to the other.
     */
    private Boolean byteSwapping ;
    private String byteOrder ;
    private Integer equipmentId ;
    private Integer variableId ;
    private String mqttDataTopicName;
    /**
     * Held only as a String; it is neither parsed nor validated in this class.
     */
    private String expression ;

    /**
     * The field keeps an "is" prefix but its accessors are getForOpc and setForOpc, so bean-style
     * introspection sees a property named forOpc; the same holds for isForModbus and isForMqtt.
     */
    private Boolean isForOpc ;

    private Boolean isForModbus ;

    private Boolean isForMqtt ;

    /**
     * These target flags are not exclusive: any number of them may be true together, and each may
     * be null.
     */
    private Boolean forS7;

    private Boolean forEquipment ;

    private Boolean forS7Light ;

    private Boolean forMC ;

    /**
     * The type of the OPC node id's identifier; it is kept separate from the opcNodeId String, and
     * no check makes the two agree.
     */
    private NodeIdIdentifierTypeEnum identifierTypeEnum ;

    private Integer queueNumber ;

    private String referenceCode ;

    private String tagAddress ;

    /**
     * The only Long field; every other numeric field is an Integer.
     */
    private Long cyclicInterval ;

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

    public DataTypeEnum getDataType() {
        return dataType;
    }

    public void setDataType(DataTypeEnum dataType) {
        this.dataType = dataType;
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

    public Integer getPanelId() {
        return panelId;
    }

    public void setPanelId(Integer panelId) {
        this.panelId = panelId;
    }

    public String getPlcModel() {
        return plcModel;
    }

    public void setPlcModel(String plcModel) {
        this.plcModel = plcModel;
    }

    /**
     * Named getActive rather than isActive, which gives the same property name "active" for bean
     * introspection and works for a Boolean wrapper.
     */
    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getOpcNameSpaceIndex() {
        return opcNameSpaceIndex;
    }

    public void setOpcNameSpaceIndex(Integer opcNameSpaceIndex) {
        this.opcNameSpaceIndex = opcNameSpaceIndex;
    }

    public String getMsfParameterKey() {
        return msfParameterKey;
    }

    public void setMsfParameterKey(String msfParameterKey) {
        this.msfParameterKey = msfParameterKey;
    }

    public String getPlcParameterKey() {
        return plcParameterKey;
    }

    public void setPlcParameterKey(String plcParameterKey) {
        this.plcParameterKey = plcParameterKey;
    }

    public Integer getModbusRegisterStart() {
        return modbusRegisterStart;
    }

    public void setModbusRegisterStart(Integer modbusRegisterStart) {
        this.modbusRegisterStart = modbusRegisterStart;
    }

    public Integer getModbusRegisterEnd() {
        return modbusRegisterEnd;
    }

    public void setModbusRegisterEnd(Integer modbusRegisterEnd) {
        this.modbusRegisterEnd = modbusRegisterEnd;
    }

    public String getOpcNodeId() {
        return opcNodeId;
    }

    public void setOpcNodeId(String opcNodeId) {
        this.opcNodeId = opcNodeId;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getDataLength() {
        return dataLength;
    }

    public void setDataLength(Integer dataLength) {
        this.dataLength = dataLength;
    }

    public String getDataLengthUnit() {
        return dataLengthUnit;
    }

    public void setDataLengthUnit(String dataLengthUnit) {
        this.dataLengthUnit = dataLengthUnit;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public Integer getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(Integer endIndex) {
        this.endIndex = endIndex;
    }

    public Integer getBitPosition() {
        return bitPosition;
    }

    public void setBitPosition(Integer bitPosition) {
        this.bitPosition = bitPosition;
    }

    public Boolean getByteSwapping() {
        return byteSwapping;
    }

    public void setByteSwapping(Boolean byteSwapping) {
        this.byteSwapping = byteSwapping;
    }

    public String getByteOrder() {
        return byteOrder;
    }

    public void setByteOrder(String byteOrder) {
        this.byteOrder = byteOrder;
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

    public String getMqttDataTopicName() {
        return mqttDataTopicName;
    }

    public void setMqttDataTopicName(String mqttDataTopicName) {
        this.mqttDataTopicName = mqttDataTopicName;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public Boolean getForOpc() {
        return isForOpc;
    }

    /**
     * No "this." is needed because the parameter name forOpc differs from the field name isForOpc.
     */
    public void setForOpc(Boolean forOpc) {
        isForOpc = forOpc;
    }

    public Boolean getForModbus() {
        return isForModbus;
    }

    public void setForModbus(Boolean forModbus) {
        isForModbus = forModbus;
    }

    public Boolean getForMqtt() {
        return isForMqtt;
    }

    public void setForMqtt(Boolean forMqtt) {
        isForMqtt = forMqtt;
    }

    public Boolean getForS7() {
        return forS7;
    }

    public void setForS7(Boolean forS7) {
        this.forS7 = forS7;
    }

    public Boolean getForEquipment() {
        return forEquipment;
    }

    public void setForEquipment(Boolean forEquipment) {
        this.forEquipment = forEquipment;
    }

    public Boolean getForS7Light() {
        return forS7Light;
    }

    public void setForS7Light(Boolean forS7Light) {
        this.forS7Light = forS7Light;
    }

    public Boolean getForMC() {
        return forMC;
    }

    public void setForMC(Boolean forMC) {
        this.forMC = forMC;
    }

    public NodeIdIdentifierTypeEnum getIdentifierTypeEnum() {
        return identifierTypeEnum;
    }

    public void setIdentifierTypeEnum(NodeIdIdentifierTypeEnum identifierTypeEnum) {
        this.identifierTypeEnum = identifierTypeEnum;
    }

    public Integer getQueueNumber() {
        return queueNumber;
    }

    public void setQueueNumber(Integer queueNumber) {
        this.queueNumber = queueNumber;
    }

    public String getReferenceCode() {
        return referenceCode;
    }

    public void setReferenceCode(String referenceCode) {
        this.referenceCode = referenceCode;
    }

    public String getTagAddress() {
        return tagAddress;
    }

    public void setTagAddress(String tagAddress) {
        this.tagAddress = tagAddress;
    }

    public Long getCyclicInterval() {
        return cyclicInterval;
    }

    public void setCyclicInterval(Long cyclicInterval) {
        this.cyclicInterval = cyclicInterval;
    }

    /**
     * Prints only the id, msfKey, location ids and target flags, and leaves out keys, addresses
     * and dates.
     */
    @Override
    public String toString() {
        // Null fields print as "null". For example, an id of 5 with every other field unset gives
        // "OpcKeySettingDto{opcKeySettingId=5, msfKey='null', plantId=null, ...}". msfKey is
        // wrapped in quotes even when it is null.
        return "OpcKeySettingDto{" +
                "opcKeySettingId=" + opcKeySettingId +
                ", msfKey='" + msfKey + '\'' +
                ", plantId=" + plantId +
                ", workstationId=" + workstationId +
                ", panelId=" + panelId +
                ", isForOpc=" + isForOpc +
                ", isForModbus=" + isForModbus +
                ", isForMqtt=" + isForMqtt +
                ", forS7=" + forS7 +
                ", forEquipment=" + forEquipment +
                ", forMC=" + forMC +
                ", forS7Light=" + forS7Light +
                '}';
    }
}
