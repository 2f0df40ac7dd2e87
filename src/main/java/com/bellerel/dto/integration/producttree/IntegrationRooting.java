/*
 * Carries a set of production values: a cycle quantity and its unit, four long durations, a person
 * count, material, workstation, work-center and operation identifiers, validity dates, a state and
 * several flags. Apart from toString, every method is a plain getter or setter except
 * getMaterialType, which can write to the field it reads. Because of that write, merely reading an
 * instance can change its later toString output and its serialized form. Primitive fields read 0
 * or false when never set, and wrapper fields read null.
 */
package com.bellerel.dto.integration.producttree;

import com.bellerel.enums.ProductTreeStatusEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * Default serialization writes the materialType field as it stands, so a written instance carries
 * 2 only if getMaterialType ran before writing; otherwise it carries null.
 */
public class IntegrationRooting implements Serializable {

    private String productionRoutingNo;
    /**
     * A primitive int that reads 0 when never set; nothing here rejects 0 or a negative count.
     */
    private int cycleQuantity;
    private String operationTaskCode;
    /**
     * An Integer that may be null, unlike the int plantId of IntegrationBom and of the production
     * order header, which read 0 when unset; passing this value to those setters unboxes it and
     * throws NullPointerException when it is null.
     */
    private Integer plantId;
    /**
     * singleCycleDuration, setupDuration, waitTime and moveTime are all longs that read 0 when
     * unset, and this class declares no time unit for any of them.
     */
    private long singleCycleDuration;//Time needed for per cycle quantity
    private long setupDuration;
    private String cycleQuantityUnit;
    private long waitTime;
    private long moveTime;
    private String version;
    /**
     * Reads 0 when never set; nothing here requires at least one person.
     */
    private int neededPerson;
    private String materialNo;
    private String materialName;
    /**
     * Read directly by toString, so it prints null until getMaterialType or the setter has
     * assigned a value.
     */
    private Integer materialType;
    private String materialBaseUnit;
    private String workstationNo;
    private String workstationName;
    private String workCenterNo;
    private String workCenterName;
    private String operationNo;
    private String operationName;
    /**
     * Read through isDefaultRouting, which returns null until set, and unboxing that null in a
     * condition throws NullPointerException.
     */
    private Boolean defaultRouting;
    private String plannerGroupNumber;
    private String planLoop;
    private boolean fromErp;
    /**
     * expiredDate and validFromDate hold the caller's Date objects, so later changes to those
     * objects show up here.
     */
    private Date expiredDate;
    private ProductTreeStatusEnum routingState;
    private Date validFromDate;
    private boolean continuousLine;

    public String getProductionRoutingNo() {
        return productionRoutingNo;
    }

    public void setProductionRoutingNo(String productionRoutingNo) {
        this.productionRoutingNo = productionRoutingNo;
    }

    public int getCycleQuantity() {
        return cycleQuantity;
    }

    public void setCycleQuantity(int cycleQuantity) {
        this.cycleQuantity = cycleQuantity;
    }

    public String getOperationTaskCode() {
        return operationTaskCode;
    }

    public void setOperationTaskCode(String operationTaskCode) {
        this.operationTaskCode = operationTaskCode;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public long getSingleCycleDuration() {
        return singleCycleDuration;
    }

    public void setSingleCycleDuration(long singleCycleDuration) {
        this.singleCycleDuration = singleCycleDuration;
    }

    public long getSetupDuration() {
        return setupDuration;
    }

    public void setSetupDuration(long setupDuration) {
        this.setupDuration = setupDuration;
    }

    public String getCycleQuantityUnit() {
        return cycleQuantityUnit;
    }

    public void setCycleQuantityUnit(String cycleQuantityUnit) {
        this.cycleQuantityUnit = cycleQuantityUnit;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public long getMoveTime() {
        return moveTime;
    }

    public void setMoveTime(long moveTime) {
        this.moveTime = moveTime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getNeededPerson() {
        return neededPerson;
    }

    public void setNeededPerson(int neededPerson) {
        this.neededPerson = neededPerson;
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

    /**
     * Reading changes state: a fresh instance prints materialType=null, but after one call here it
     * prints materialType=2, and setMaterialType(null) puts it back on that same path.
     */
    public Integer getMaterialType() {
        // an unset material type falls back to 2 and is stored
        if (this.materialType == null) {
            this.materialType = 2;
        }
        return materialType;
    }

    public void setMaterialType(Integer materialType) {
        this.materialType = materialType;
    }

    public String getMaterialBaseUnit() {
        return materialBaseUnit;
    }

    public void setMaterialBaseUnit(String materialBaseUnit) {
        this.materialBaseUnit = materialBaseUnit;
    }

    public String getWorkstationNo() {
        return workstationNo;
    }

    public void setWorkstationNo(String workstationNo) {
        this.workstationNo = workstationNo;
    }

    public String getWorkstationName() {
        return workstationName;
    }

    public void setWorkstationName(String workstationName) {
        this.workstationName = workstationName;
    }

    public String getWorkCenterNo() {
        return workCenterNo;
    }

    public void setWorkCenterNo(String workCenterNo) {
        this.workCenterNo = workCenterNo;
    }

    public String getWorkCenterName() {
        return workCenterName;
    }

    public void setWorkCenterName(String workCenterName) {
        this.workCenterName = workCenterName;
    }

    public String getOperationNo() {
        return operationNo;
    }

    public void setOperationNo(String operationNo) {
        this.operationNo = operationNo;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public Boolean isDefaultRouting() {
        return defaultRouting;
    }

    public void setDefaultRouting(Boolean defaultRouting) {
        this.defaultRouting = defaultRouting;
    }

    public String getPlannerGroupNumber() {
        return plannerGroupNumber;
    }

    public void setPlannerGroupNumber(String plannerGroupNumber) {
        this.plannerGroupNumber = plannerGroupNumber;
    }

    public String getPlanLoop() {
        return planLoop;
    }

    public void setPlanLoop(String planLoop) {
        this.planLoop = planLoop;
    }

    public boolean isFromErp() {
        return fromErp;
    }

    public void setFromErp(boolean fromErp) {
        this.fromErp = fromErp;
    }

    public Date getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(Date expiredDate) {
        this.expiredDate = expiredDate;
    }

    public ProductTreeStatusEnum getRoutingState() {
        return routingState;
    }

    public void setRoutingState(ProductTreeStatusEnum routingState) {
        this.routingState = routingState;
    }

    public Date getValidFromDate() {
        return validFromDate;
    }

    public void setValidFromDate(Date validFromDate) {
        this.validFromDate = validFromDate;
    }

    /**
     * @return the continuousLine
     */
    public boolean isContinuousLine() {
        return continuousLine;
    }

    /**
     * @param continuousLine the continuousLine to set
     */
    public void setContinuousLine(boolean continuousLine) {
        this.continuousLine = continuousLine;
    }

    @Override
    public String toString() {
        // Reads materialType from the field rather than through getMaterialType, so it never
        // applies the fallback, and it leaves out expiredDate, routingState, validFromDate and
        // continuousLine. A fresh instance prints cycleQuantity=0, plantId=null,
        // materialType=null, defaultRouting=null and fromErp=false.
        return "IntegrationRooting [productionRoutingNo=" + productionRoutingNo + ", cycleQuantity=" + cycleQuantity
                + ", operationTaskCode=" + operationTaskCode + ", plantId=" + plantId + ", singleCycleDuration="
                + singleCycleDuration + ", setupDuration=" + setupDuration + ", cycleQuantityUnit=" + cycleQuantityUnit
                + ", waitTime=" + waitTime + ", moveTime=" + moveTime + ", version=" + version + ", neededPerson="
                + neededPerson + ", materialNo=" + materialNo + ", materialName=" + materialName + ", materialType="
                + materialType + ", materialBaseUnit=" + materialBaseUnit + ", workstationNo=" + workstationNo
                + ", workstationName=" + workstationName + ", workCenterNo=" + workCenterNo + ", workCenterName="
                + workCenterName + ", operationNo=" + operationNo + ", operationName=" + operationName
                + ", defaultRouting=" + defaultRouting + ", plannerGroupNumber=" + plannerGroupNumber + ", planLoop="
                + planLoop + ", fromErp=" + fromErp + "]";
    }

}
