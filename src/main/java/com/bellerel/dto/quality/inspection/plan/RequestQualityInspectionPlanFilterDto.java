/*
 * Collects the criteria for searching quality inspection plans, on top of whatever FilterDto adds.
 * Each criterion is a separate nullable field with a plain getter and setter, so a caller sets
 * only the ones it wants and leaves the rest null. No field is validated or related to another
 * here, so how null, range or text criteria are matched is decided by the code that reads this
 * object.
 */
package com.bellerel.dto.quality.inspection.plan;

import com.bellerel.dto.FilterDto;
import com.bellerel.enums.QualityInspectionPlanStatusEnum;

import java.util.Date;

/**
 * Overrides nothing from FilterDto, so every inherited member behaves exactly as defined there.
 */
public class RequestQualityInspectionPlanFilterDto extends FilterDto {
    private Integer inspectionPlanId;
    private String inspectionPlanCode;
    private Integer plantId;
    private Integer stockId;
    /**
     * keyDate and the two timestamps are stored by reference, not copied, so mutating the passed
     * Date afterwards alters this filter too.
     */
    private Date keyDate;
    private Integer usageId;
    /**
     * The field and its accessors share the spelling inspecionPlanStatus, so under JavaBeans
     * naming the property is called inspecionPlanStatus; renaming only one side changes the name
     * that property-based binding or mapping sees.
     */
    private QualityInspectionPlanStatusEnum inspecionPlanStatus;
    /**
     * fromIotSize and toIotSize are stored independently: nothing checks that both are set or that
     * from does not exceed to, so a pair such as from 50 and to 10 is kept exactly as given.
     */
    private Integer fromIotSize;
    private Integer toIotSize;
    private Integer equipmentPlannerGroupId;
    private Integer planningWorkcenterId;
    private Integer groupNumberId;
    private Date createDate;
    private Date updateDate;
    /**
     * Stock and stock group appear both as ids and as name and number strings; the bean keeps them
     * side by side without checking that they describe the same record.
     */
    private String stockName;
    private String stockNo;
    private Integer stockGroupId;
    private String stockGroupName;
    private String stockGroupNo;
    /**
     * description is one more free-text criterion with no length, trimming or null rule applied
     * here.
     */
    private String description;


    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public Integer getInspectionPlanId() {
        return inspectionPlanId;
    }

    public void setInspectionPlanId(Integer inspectionPlanId) {
        this.inspectionPlanId = inspectionPlanId;
    }

    public String getInspectionPlanCode() {
        return inspectionPlanCode;
    }

    public void setInspectionPlanCode(String inspectionPlanCode) {
        this.inspectionPlanCode = inspectionPlanCode;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Integer getStockId() {
        return stockId;
    }

    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }

    public Date getKeyDate() {
        return keyDate;
    }

    public void setKeyDate(Date keyDate) {
        this.keyDate = keyDate;
    }

    public Integer getUsageId() {
        return usageId;
    }

    public void setUsageId(Integer usageId) {
        this.usageId = usageId;
    }

    public Integer getEquipmentPlannerGroupId() {
        return equipmentPlannerGroupId;
    }

    public void setEquipmentPlannerGroupId(Integer equipmentPlannerGroupId) {
        this.equipmentPlannerGroupId = equipmentPlannerGroupId;
    }

    public QualityInspectionPlanStatusEnum getInspecionPlanStatus() {
        return inspecionPlanStatus;
    }

    public void setInspecionPlanStatus(QualityInspectionPlanStatusEnum inspecionPlanStatus) {
        this.inspecionPlanStatus = inspecionPlanStatus;
    }

    public Integer getFromIotSize() {
        return fromIotSize;
    }

    public void setFromIotSize(Integer fromIotSize) {
        this.fromIotSize = fromIotSize;
    }

    public Integer getToIotSize() {
        return toIotSize;
    }

    public void setToIotSize(Integer toIotSize) {
        this.toIotSize = toIotSize;
    }

    public Integer getPlanningWorkcenterId() {
        return planningWorkcenterId;
    }

    public void setPlanningWorkcenterId(Integer planningWorkcenterId) {
        this.planningWorkcenterId = planningWorkcenterId;
    }

    public Integer getGroupNumberId() {
        return groupNumberId;
    }

    public void setGroupNumberId(Integer groupNumberId) {
        this.groupNumberId = groupNumberId;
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

    public Integer getStockGroupId() {
        return stockGroupId;
    }

    public void setStockGroupId(Integer stockGroupId) {
        this.stockGroupId = stockGroupId;
    }

    public String getStockGroupName() {
        return stockGroupName;
    }

    public void setStockGroupName(String stockGroupName) {
        this.stockGroupName = stockGroupName;
    }

    public String getStockGroupNo() {
        return stockGroupNo;
    }

    public void setStockGroupNo(String stockGroupNo) {
        this.stockGroupNo = stockGroupNo;
    }

    public String getStockNo() {
        return stockNo;
    }

    public void setStockNo(String stockNo) {
        this.stockNo = stockNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
