/*
 * Carries one product-tree entry between an input material and an output material, each with code,
 * name, type, base unit, quantity, quantity unit and cycle produced rate, plus operation, work
 * center and workstation identifiers, a state, validity dates and flags. Apart from toString,
 * every method only stores or returns one field, with no check between related values, so a
 * quantity can be set without its unit or a start date after its finish date. The primitive fields
 * fromERP, orderNo and plantId read false or 0 when never set, while every other field reads null.
 */
package com.bellerel.dto.integration.producttree;

import com.bellerel.enums.ProductTreeStatusEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable, so every field type has to be serializable for an instance to be written; String,
 * the boxed numbers, Date and the enum all are.
 */
public class IntegrationBom implements Serializable {

    /**
     * id is not part of toString, so printed entries cannot be told apart by it.
     */
    private String id;
    /**
     * A Boolean, so it has three states: true, false, and null when never set.
     */
    private Boolean blockage;
    private String bomRefId;
    private String bomVersion;
    private Boolean defaultBom;
    /**
     * Unlike blockage and defaultBom, this flag is a primitive and reads false when never set,
     * with no null state.
     */
    private boolean fromERP;
    private String inputMaterialBaseUnit;
    private String inputMaterialCode;
    private String inputMaterialName;
    /**
     * Both material types are plain Integers with no fallback, so getInputMaterialType and
     * getOutputMaterialType return null when unset, unlike IntegrationRooting.getMaterialType,
     * which returns 2.
     */
    private Integer inputMaterialType;
    /**
     * The quantities are Doubles, so an unset quantity is null rather than 0.0, and arithmetic on
     * it unboxes and throws NullPointerException.
     */
    private Double inputQuantity;
    private String inputQuantityUnit;
    private String operationTaskCode;
    /**
     * A primitive int, so 0 means either an explicit 0 or a value never set; the two cannot be
     * told apart.
     */
    private int orderNo;
    private String outputMaterialBaseUnit;
    private String outputMaterialCode;
    private String outputMaterialName;
    private Integer outputMaterialType;
    private Double outputQuantity;
    private String outputQuantityUnit;
    private Integer productionLine;
    private Integer planGroupCounter;
    /**
     * An int here that reads 0 when unset, while IntegrationRooting keeps plantId as an Integer
     * that may be null; copying that value into this setter unboxes it and throws
     * NullPointerException when it is null.
     */
    private int plantId;
    /**
     * Every Date field holds the caller's object itself, and java.util.Date is mutable, so
     * changing a Date after passing it in or after reading it through a getter changes this entry
     * too.
     */
    private Date productionVersionFinishDate;
    private Date productionVersionStartDate;
    private String step;
    private String workCenterName;
    private String workCenterNo;
    private String workstationName;
    private String workstationNo;
    private ProductTreeStatusEnum bomState;
    private Date expireDate;
    private Date validFromDate;
    private Double inputCycleProducedRate;
    private Double outputCycleProducedRate;
    private String outputMaterialVersion;
    private Date outputLastUpdateDate;

    public Boolean getBlockage() {
        return blockage;
    }

    public String getBomRefId() {
        return bomRefId;
    }

    public String getBomVersion() {
        return bomVersion;
    }

    public String getInputMaterialBaseUnit() {
        return inputMaterialBaseUnit;
    }

    public String getInputMaterialCode() {
        return inputMaterialCode;
    }

    public String getInputMaterialName() {
        return inputMaterialName;
    }

    public Integer getInputMaterialType() {
        return inputMaterialType;
    }

    public Double getInputQuantity() {
        return inputQuantity;
    }

    public String getInputQuantityUnit() {
        return inputQuantityUnit;
    }

    public String getOperationTaskCode() {
        return operationTaskCode;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public String getOutputMaterialBaseUnit() {
        return outputMaterialBaseUnit;
    }

    public String getOutputMaterialCode() {
        return outputMaterialCode;
    }

    public String getOutputMaterialName() {
        return outputMaterialName;
    }

    public Integer getOutputMaterialType() {
        return outputMaterialType;
    }

    public Double getOutputQuantity() {
        return outputQuantity;
    }

    public String getOutputQuantityUnit() {
        return outputQuantityUnit;
    }

    public Integer getPlanGroupCounter() {
        return planGroupCounter;
    }

    public int getPlantId() {
        return plantId;
    }

    public Integer getProductionLine() {
        return productionLine;
    }

    public Date getProductionVersionFinishDate() {
        return productionVersionFinishDate;
    }

    public Date getProductionVersionStartDate() {
        return productionVersionStartDate;
    }

    public String getStep() {
        return step;
    }

    public String getWorkCenterName() {
        return workCenterName;
    }

    public String getWorkCenterNo() {
        return workCenterNo;
    }

    public String getWorkstationName() {
        return workstationName;
    }

    public String getWorkstationNo() {
        return workstationNo;
    }

    /**
     * Returns the Boolean as is, so it yields null when defaultBom was never set, and a caller
     * that unboxes it in a condition then gets a NullPointerException.
     */
    public Boolean isDefaultBom() {
        return defaultBom;
    }

    public boolean isFromERP() {
        return fromERP;
    }

    public void setBlockage(Boolean blockage) {
        this.blockage = blockage;
    }

    public void setBomRefId(String bomRefId) {
        this.bomRefId = bomRefId;
    }

    public void setBomVersion(String bomVersion) {
        this.bomVersion = bomVersion;
    }

    public void setDefaultBom(Boolean defaultBom) {
        this.defaultBom = defaultBom;
    }

    public void setFromERP(boolean fromERP) {
        this.fromERP = fromERP;
    }

    public void setInputMaterialBaseUnit(String inputMaterialBaseUnit) {
        this.inputMaterialBaseUnit = inputMaterialBaseUnit;
    }

    public void setInputMaterialCode(String inputMaterialCode) {
        this.inputMaterialCode = inputMaterialCode;
    }

    public void setInputMaterialName(String inputMaterialName) {
        this.inputMaterialName = inputMaterialName;
    }

    public void setInputMaterialType(Integer inputMaterialType) {
        this.inputMaterialType = inputMaterialType;
    }

    /**
     * Stores the reference as given, null included; nothing ties it to inputQuantityUnit or
     * rejects a negative value.
     */
    public void setInputQuantity(Double inputQuantity) {
        this.inputQuantity = inputQuantity;
    }

    public void setInputQuantityUnit(String inputQuantityUnit) {
        this.inputQuantityUnit = inputQuantityUnit;
    }

    public void setOperationTaskCode(String operationTaskCode) {
        this.operationTaskCode = operationTaskCode;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public void setOutputMaterialBaseUnit(String outputMaterialBaseUnit) {
        this.outputMaterialBaseUnit = outputMaterialBaseUnit;
    }

    public void setOutputMaterialCode(String outputMaterialCode) {
        this.outputMaterialCode = outputMaterialCode;
    }

    public void setOutputMaterialName(String outputMaterialName) {
        this.outputMaterialName = outputMaterialName;
    }

    public void setOutputMaterialType(Integer outputMaterialType) {
        this.outputMaterialType = outputMaterialType;
    }

    public void setOutputQuantity(Double outputQuantity) {
        this.outputQuantity = outputQuantity;
    }

    public void setOutputQuantityUnit(String outputQuantityUnit) {
        this.outputQuantityUnit = outputQuantityUnit;
    }

    public void setPlanGroupCounter(Integer planGroupCounter) {
        this.planGroupCounter = planGroupCounter;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public void setProductionLine(Integer productionLine) {
        this.productionLine = productionLine;
    }

    public void setProductionVersionFinishDate(Date productionVersionFinishDate) {
        this.productionVersionFinishDate = productionVersionFinishDate;
    }

    public void setProductionVersionStartDate(Date productionVersionStartDate) {
        this.productionVersionStartDate = productionVersionStartDate;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setWorkCenterName(String workCenterName) {
        this.workCenterName = workCenterName;
    }

    public void setWorkCenterNo(String workCenterNo) {
        this.workCenterNo = workCenterNo;
    }

    public void setWorkstationName(String workstationName) {
        this.workstationName = workstationName;
    }

    public void setWorkstationNo(String workstationNo) {
        this.workstationNo = workstationNo;
    }

    public ProductTreeStatusEnum getBomState() {
        return bomState;
    }

    public void setBomState(ProductTreeStatusEnum bomState) {
        this.bomState = bomState;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public Date getValidFromDate() {
        return validFromDate;
    }

    public void setValidFromDate(Date validFromDate) {
        this.validFromDate = validFromDate;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the defaultBom
     */
    public Boolean getDefaultBom() {
        // Reads the same field as isDefaultBom, so both names always return the same value, null
        // included.
        return defaultBom;
    }

    /**
     * Null until set; nothing in this class computes either cycle produced rate from the
     * quantities.
     */
    public Double getInputCycleProducedRate() {
        return inputCycleProducedRate;
    }

    public void setInputCycleProducedRate(Double inputCycleProducedRate) {
        this.inputCycleProducedRate = inputCycleProducedRate;
    }

    public Double getOutputCycleProducedRate() {
        return outputCycleProducedRate;
    }

    public void setOutputCycleProducedRate(Double outputCycleProducedRate) {
        this.outputCycleProducedRate = outputCycleProducedRate;
    }

    public String getOutputMaterialVersion() {
        return outputMaterialVersion;
    }

    public void setOutputMaterialVersion(String outputMaterialVersion) {
        this.outputMaterialVersion = outputMaterialVersion;
    }

    /**
     * Returned by reference like the other dates, so the caller shares the stored object.
     */
    public Date getOutputLastUpdateDate() {
        return outputLastUpdateDate;
    }

    public void setOutputLastUpdateDate(Date outputLastUpdateDate) {
        this.outputLastUpdateDate = outputLastUpdateDate;
    }

    @Override
    public String toString() {
        // Prints the fields from blockage through workstationNo only; id, bomState, expireDate,
        // validFromDate, both cycle produced rates, outputMaterialVersion and outputLastUpdateDate
        // never appear. Null fields print as the word null, so an entry with only bomRefId set
        // shows blockage=null, orderNo=0, plantId=0 and null for the rest.
        return "IntegrationBom [blockage=" + blockage + ", bomRefId=" + bomRefId + ", bomVersion=" + bomVersion
                + ", defaultBom=" + defaultBom + ", fromERP=" + fromERP + ", inputMaterialBaseUnit="
                + inputMaterialBaseUnit + ", inputMaterialCode=" + inputMaterialCode + ", inputMaterialName="
                + inputMaterialName + ", inputMaterialType=" + inputMaterialType + ", inputQuantity=" + inputQuantity
                + ", inputQuantityUnit=" + inputQuantityUnit + ", operationTaskCode=" + operationTaskCode + ", orderNo="
                + orderNo + ", outputMaterialBaseUnit=" + outputMaterialBaseUnit + ", outputMaterialCode="
                + outputMaterialCode + ", outputMaterialName=" + outputMaterialName + ", outputMaterialType="
                + outputMaterialType + ", outputQuantity=" + outputQuantity + ", outputQuantityUnit="
                + outputQuantityUnit + ", planGroupCounter=" + planGroupCounter + ", plantId=" + plantId
                + ", productionLine=" + productionLine + ", productionVersionFinishDate=" + productionVersionFinishDate
                + ", productionVersionStartDate=" + productionVersionStartDate + ", step=" + step + ", workCenterName="
                + workCenterName + ", workCenterNo=" + workCenterNo + ", workstationName=" + workstationName
                + ", workstationNo=" + workstationNo + "]";
    }

}
