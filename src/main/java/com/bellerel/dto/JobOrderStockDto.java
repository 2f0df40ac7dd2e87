/*
 * Carries one stock line of a job order between layers: its quantities, dimensions, costs, ERP
 * order data and its links to an operation, a stock record, a job order and lists of component
 * features. Most members are plain getter and setter pairs over private fields. Several getters
 * replace a null or zero field with a default and write that default back, so reading one changes
 * the object's state. The cost getters round their output to four decimals but leave the stored
 * value alone, while getOrderQuantity stores its two-decimal rounding. toString and Java
 * serialization read the fields directly, so they see whatever state earlier getter calls left
 * behind.
 */
package com.bellerel.dto;

import com.bellerel.dto.joborder.component.feature.RequestCreateJobOrderComponentFeatureDto;
import com.bellerel.dto.joborder.component.feature.ResponseJobOrderComponentFeatureDto;
import com.bellerel.dto.stocktransfer.notification.component.NotificationComponentDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * No equals or hashCode is defined, so instances compare by identity. Java serialization copies
 * fields, not getter results, so a field that defaults on read is written as null unless its
 * getter ran first.
 */
public class JobOrderStockDto implements Serializable {
    /**
     * Boxed, so it can be null, unlike jobOrderId and stockId, which are primitives and read 0
     * when never set.
     */
    private Integer jobOrderStockId;
    private int stockId;
    /**
     * Returned exactly as stored, null included, unlike the defect and rework quantities, whose
     * getters turn null into 0.0.
     */
    private Double quantity;
    private Double defectQuantity;
    private Double reworkQuantity;
    private int jobOrderId;
    private String stockName;
    private String stockNo;
    private String batch;
    private boolean useStock;
    /**
     * May hold null, but getNeededQuantity never returns null, because it stores 0.0 on first
     * read.
     */
    private Double neededQuantity;
    private String unit;
    private double height;
    private double width;
    private String dimensionUnit;
    /**
     * Primitive doubles such as this one start at 0.0, so an unset value cannot be told apart from
     * a real zero.
     */
    private double currentStockQuantity;
    private double currentStockReservedQuantity;
    private String defectName;
    private int direction;
    private double totalSetupQuantity;
    private Integer wareHouseStockId;
    private double plannedHeight;
    private double plannedWidth;
    private double neededToBuyQuantity;
    private double currentQuantity;
    private double totalDefectQuantity;
    private double totalReworkQuantity;
    private double setupDefectQuantity;

    /**
     * The cost fields keep full precision. Their getters round only the returned value, and the
     * only thing they write back is the 0.0 that replaces a null.
     */
    private Double materialCost;
    private Double scrapCost;
    /**
     * The only rate field whose getter can return null; scrapCostRate defaults to 0.0.
     */
    private Double materialCostRate;
    private Double scrapCostRate;
    private Double actualMaterialCost;
    private Double actualScrapCost;
    private String currency;
    private Integer usedSquenceNo;
    private String position;
    private Double erpRemaningQuantity;
    private Double orderQuantityConversionRatio;
    private double extraProductionPercentage;

    private JobOrderOperationDto jobOrderOperation;

    /**
     * Null until first read; getComponentList then creates and keeps an empty list.
     */
    private List<NotificationComponentDto> componentList;

    /**
     * Request and response feature lists are returned as stored and may be null.
     */
    private List<RequestCreateJobOrderComponentFeatureDto> requestJobOrderComponentFeatureList;
    private double cycleRate;

    private List<ResponseJobOrderComponentFeatureDto> responseComponentFeature;
    /**
     * The value 0 is treated as unset, and getStockTypeId turns it into 1.
     */
    private int stockTypeId;
    private int jobOrderOperationId;
    private String jobOrderOperationName;
    private StockDto stock;
    private com.bellerel.dto.joborder.JobOrderDto jobOrder;
    private Double innerDiameter;
    private Double outerDiameter;
    private Double averageDiameter;
    private Double length;
    private Double density;
    private Double weight;
    private String weightUnit;
    /**
     * getCycleProducedRate defaults this to 1.0, not to 0.0 like the other nullable quantities.
     */
    private Double cycleProducedRate;
    private Double mixingPercentage;
    private String componentLineNo;
    private String description;
    private Double waitingForJobDeliveredQuantity;
    /**
     * Stored only. The rounding in this class uses fixed scales: 2 for order quantity and 4 for
     * costs.
     */
    private Integer roundingDecimalValue;
    private double msfPlannedQuantity;
    private boolean fromErp;
    private String orderUnit;
    /**
     * Rounded to two decimals in place the first time getOrderQuantity reads a non-null value.
     */
    private Double orderQuantity;

    private boolean fixedCycleProducedRate;
    private String parameter1;
    private String parameter2;
    private Double maxCapacity;
    private Double minCapacity;
    private Double srpsIdeal;
    private Double plcLastCounterValue;
    private ResponseStockDetailDto stockDetail;

    public JobOrderStockDto() {
    }

    public Integer getJobOrderStockId() {
        return jobOrderStockId;
    }

    public void setJobOrderStockId(Integer jobOrderStockId) {
        this.jobOrderStockId = jobOrderStockId;
    }

    public int getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(int jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public boolean isUseStock() {
        return useStock;
    }

    public void setUseStock(boolean useStock) {
        this.useStock = useStock;
    }

    public int getStockId() {
        return stockId;
    }

    public void setStockId(int stockId) {
        this.stockId = stockId;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    /**
     * Never returns null, so callers can unbox the result without a check. Setting null and
     * reading again yields 0.0, which is then kept in the field.
     */
    public Double getDefectQuantity() {
        if(defectQuantity==null){
            defectQuantity=0.0;
        }
        return defectQuantity;
    }

    public void setDefectQuantity(Double defectQuantity) {
        this.defectQuantity = defectQuantity;
    }

    /**
     * Same rule as getDefectQuantity: a null field becomes a stored 0.0.
     */
    public Double getReworkQuantity() {
        if(reworkQuantity==null){
            reworkQuantity=0.0;
        }
        return reworkQuantity;
    }

    public void setReworkQuantity(Double reworkQuantity) {
        this.reworkQuantity = reworkQuantity;
    }

    /**
     * toString prints the raw field, so it shows neededQuantity=null before the first call to this
     * getter and 0.0 after it.
     */
    public Double getNeededQuantity() {
        if(neededQuantity==null){
            neededQuantity=0.0;
        }
        return neededQuantity;
    }

    public void setNeededQuantity(Double neededQuantity) {
        this.neededQuantity = neededQuantity;
    }

    /**
     * Stores "" in place of null. toString shows unit='null' before the first call and unit=''
     * after it.
     */
    public String getUnit() {
        if(unit==null){
            unit="";
        }
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getCurrentStockQuantity() {
        return currentStockQuantity;
    }

    public void setCurrentStockQuantity(double currentStockQuantity) {
        this.currentStockQuantity = currentStockQuantity;
    }

    public double getCurrentStockReservedQuantity() {
        return currentStockReservedQuantity;
    }

    public void setCurrentStockReservedQuantity(double currentStockReservedQuantity) {
        this.currentStockReservedQuantity = currentStockReservedQuantity;
    }

    public String getDefectName() {
        return defectName;
    }

    public void setDefectName(String defectName) {
        this.defectName = defectName;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public double getTotalSetupQuantity() {
        return totalSetupQuantity;
    }

    public void setTotalSetupQuantity(double totalSetupQuantity) {
        this.totalSetupQuantity = totalSetupQuantity;
    }

    public List<RequestCreateJobOrderComponentFeatureDto> getRequestJobOrderComponentFeatureList() {
        return requestJobOrderComponentFeatureList;
    }

    public void setRequestJobOrderComponentFeatureList(List<RequestCreateJobOrderComponentFeatureDto> requestJobOrderComponentFeatureList) {
        this.requestJobOrderComponentFeatureList = requestJobOrderComponentFeatureList;
    }

    public List<ResponseJobOrderComponentFeatureDto> getResponseComponentFeature() {
        return responseComponentFeature;
    }

    public void setResponseComponentFeature(List<ResponseJobOrderComponentFeatureDto> responseComponentFeature) {
        this.responseComponentFeature = responseComponentFeature;
    }

    public String getStockNo() {
        return stockNo;
    }

    public void setStockNo(String stockNo) {
        this.stockNo = stockNo;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public String getDimensionUnit() {
        return dimensionUnit;
    }

    public void setDimensionUnit(String dimensionUnit) {
        this.dimensionUnit = dimensionUnit;
    }

    public Integer getWareHouseStockId() {
        return wareHouseStockId;
    }

    public void setWareHouseStockId(Integer wareHouseStockId) {
        this.wareHouseStockId = wareHouseStockId;
    }

    public double getPlannedHeight() {
        return plannedHeight;
    }

    public void setPlannedHeight(double plannedHeight) {
        this.plannedHeight = plannedHeight;
    }

    public double getPlannedWidth() {
        return plannedWidth;
    }

    public void setPlannedWidth(double plannedWidth) {
        this.plannedWidth = plannedWidth;
    }

    public double getNeededToBuyQuantity() {
        return neededToBuyQuantity;
    }

    public void setNeededToBuyQuantity(double neededToBuyQuantity) {
        this.neededToBuyQuantity = neededToBuyQuantity;
    }

    /**
     * Returns the live list, so adding to it changes this object. After setComponentList(null),
     * the next read creates a fresh empty list.
     */
    public List<NotificationComponentDto> getComponentList() {
        if(componentList==null) componentList = new ArrayList<>();
        return componentList;
    }

    public void setComponentList(List<NotificationComponentDto> componentList) {
        this.componentList = componentList;
    }

    public double getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(double currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    @Override
    public String toString() {
        // Covers only a subset of the fields and reads them directly rather than through getters.
        // It therefore applies no defaults, has no side effects, and can print null for values
        // whose getters would return 0.0 or "".
        return "JobOrderStockDto{" +
                "jobOrderStockId=" + jobOrderStockId +
                ", jobOrderId=" + jobOrderId +
                ", stockName='" + stockName + '\'' +
                ", stockNo='" + stockNo + '\'' +
                ", useStock=" + useStock +
                ", neededQuantity=" + neededQuantity +
                ", unit='" + unit + '\'' +
                ", currentStockQuantity=" + currentStockQuantity +
                ", currentStockReservedQuantity=" + currentStockReservedQuantity +
                ", defectName='" + defectName + '\'' +
                ", direction=" + direction +
                ", totalSetupQuantity=" + totalSetupQuantity +
                '}';
    }

    /**
     * Can never return 0: an unset or explicitly set 0 reads back as 1 and is stored. Negative
     * values pass through unchanged.
     */
    public int getStockTypeId() {
        if(stockTypeId==0){
            stockTypeId=1;
        }
        return stockTypeId;
    }

    public void setStockTypeId(int stockTypeId) {
        this.stockTypeId = stockTypeId;
    }

    public int getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(int jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public String getJobOrderOperationName() {
        return jobOrderOperationName;
    }

    public void setJobOrderOperationName(String jobOrderOperationName) {
        this.jobOrderOperationName = jobOrderOperationName;
    }

    public double getTotalDefectQuantity() {
        return totalDefectQuantity;
    }

    public void setTotalDefectQuantity(double totalDefectQuantity) {
        this.totalDefectQuantity = totalDefectQuantity;
    }

    public double getTotalReworkQuantity() {
        return totalReworkQuantity;
    }

    public void setTotalReworkQuantity(double totalReworkQuantity) {
        this.totalReworkQuantity = totalReworkQuantity;
    }

    public double getSetupDefectQuantity() {
        return setupDefectQuantity;
    }

    public void setSetupDefectQuantity(double setupDefectQuantity) {
        this.setupDefectQuantity = setupDefectQuantity;
    }

    public JobOrderOperationDto getJobOrderOperation() {
        return jobOrderOperation;
    }

    public void setJobOrderOperation(JobOrderOperationDto jobOrderOperation) {
        this.jobOrderOperation = jobOrderOperation;
    }

    public StockDto getStock() {
        return stock;
    }

    public void setStock(StockDto stock) {
        this.stock = stock;
    }

    public com.bellerel.dto.joborder.JobOrderDto getJobOrder() {
        return jobOrder;
    }

    public void setJobOrder(com.bellerel.dto.joborder.JobOrderDto jobOrderDto) {
        this.jobOrder = jobOrderDto;
    }

    public double getCycleRate() {
        return cycleRate;
    }

    public void setCycleRate(double cycleRate) {
        this.cycleRate = cycleRate;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    /**
     * Replaces null with a stored 0.0, then rounds a copy HALF_UP to 4 decimals, for example
     * 1.23456 gives 1.2346. The field keeps 1.23456, so every read rounds again.
     * BigDecimal.valueOf throws NumberFormatException for NaN or infinite values.
     */
    public Double getMaterialCost() {
        if(materialCost==null){
            materialCost=0.0;
        }
        return BigDecimal.valueOf(materialCost).setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    public void setMaterialCost(Double materialCost) {
        this.materialCost = materialCost;
    }

    /**
     * Same null default and 4-decimal HALF_UP rounding as getMaterialCost, applied to the scrap
     * cost.
     */
    public Double getScrapCost() {
        if(scrapCost==null){
            scrapCost=0.0;
        }
        return BigDecimal.valueOf(scrapCost).setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    public void setScrapCost(Double scrapCost) {
        this.scrapCost = scrapCost;
    }

    /**
     * Same scheme for the actual material cost: null becomes a stored 0.0, and only the returned
     * copy is rounded.
     */
    public Double getActualMaterialCost() {
        if(actualMaterialCost==null){
            actualMaterialCost=0.0;
        }
        return BigDecimal.valueOf(actualMaterialCost).setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    public void setActualMaterialCost(Double actualMaterialCost) {
        this.actualMaterialCost = actualMaterialCost;
    }

    /**
     * Same scheme for the actual scrap cost, with a stored 0.0 for null and a rounded copy
     * returned.
     */
    public Double getActualScrapCost() {
        if(actualScrapCost==null){
            actualScrapCost=0.0;
        }
        return BigDecimal.valueOf(actualScrapCost).setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    public void setActualScrapCost(Double actualScrapCost) {
        this.actualScrapCost = actualScrapCost;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Unlike getScrapCostRate, this getter applies no default, so unboxing the result throws when
     * the field was never set.
     */
    public Double getMaterialCostRate() {
        return materialCostRate;
    }

    public void setMaterialCostRate(Double materialCostRate) {
        this.materialCostRate = materialCostRate;
    }

    /**
     * Null becomes a stored 0.0. This rate is returned unrounded, unlike the cost getters.
     */
    public Double getScrapCostRate() {
        if(scrapCostRate==null){
            scrapCostRate=0.0;
        }
        return scrapCostRate;
    }

    public void setScrapCostRate(Double scrapCostRate) {
        this.scrapCostRate = scrapCostRate;
    }

    public Double getInnerDiameter() {
        return innerDiameter;
    }

    public void setInnerDiameter(Double innerDiameter) {
        this.innerDiameter = innerDiameter;
    }

    public Double getOuterDiameter() {
        return outerDiameter;
    }

    public void setOuterDiameter(Double outerDiameter) {
        this.outerDiameter = outerDiameter;
    }

    public Double getAverageDiameter() {
        return averageDiameter;
    }

    public void setAverageDiameter(Double averageDiameter) {
        this.averageDiameter = averageDiameter;
    }

    public Double getLength() {
        return length;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    public Double getDensity() {
        return density;
    }

    public void setDensity(Double density) {
        this.density = density;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getExtraProductionPercentage() {
        return extraProductionPercentage;
    }

    public void setExtraProductionPercentage(double extraProductionPercentage) {
        this.extraProductionPercentage = extraProductionPercentage;
    }

    public Double getWaitingForJobDeliveredQuantity() {
        return waitingForJobDeliveredQuantity;
    }

    public void setWaitingForJobDeliveredQuantity(Double waitingForJobDeliveredQuantity) {
        this.waitingForJobDeliveredQuantity = waitingForJobDeliveredQuantity;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public ResponseStockDetailDto getStockDetail() {
        return stockDetail;
    }

    public void setStockDetail(ResponseStockDetailDto stockDetail) {
        this.stockDetail = stockDetail;
    }

    /**
     * A missing rate reads as 1.0 and that value is stored, so a later toString-free serialization
     * writes 1.0 once this getter has run.
     */
    public Double getCycleProducedRate() {
        if(cycleProducedRate==null){
            cycleProducedRate=1.0;
        }
        return cycleProducedRate;
    }

    public void setCycleProducedRate(Double cycleProducedRate) {
        this.cycleProducedRate = cycleProducedRate;
    }

    public Double getErpRemaningQuantity() {
        return erpRemaningQuantity;
    }

    public void setErpRemaningQuantity(Double erpRemaningQuantity) {
        this.erpRemaningQuantity = erpRemaningQuantity;
    }

    public Integer getRoundingDecimalValue() {
        return roundingDecimalValue;
    }

    public void setRoundingDecimalValue(Integer roundingDecimalValue) {
        this.roundingDecimalValue = roundingDecimalValue;
    }

    public Integer getUsedSquenceNo() {
        return usedSquenceNo;
    }

    public void setUsedSquenceNo(Integer usedSquenceNo) {
        this.usedSquenceNo = usedSquenceNo;
    }

    /**
     * A null percentage reads as 0.0 and is kept in the field.
     */
    public Double getMixingPercentage() {
        if(mixingPercentage==null){
            mixingPercentage=0.0;
        }
        return mixingPercentage;
    }

    public void setMixingPercentage(Double mixingPercentage) {
        this.mixingPercentage = mixingPercentage;
    }

    public String getComponentLineNo() {
        return componentLineNo;
    }

    public void setComponentLineNo(String componentLineNo) {
        this.componentLineNo = componentLineNo;
    }

    public double getMsfPlannedQuantity() {
        return msfPlannedQuantity;
    }

    public void setMsfPlannedQuantity(double msfPlannedQuantity) {
        this.msfPlannedQuantity = msfPlannedQuantity;
    }

    public boolean isFromErp() {
        return fromErp;
    }

    public void setFromErp(boolean fromErp) {
        this.fromErp = fromErp;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public Double getOrderQuantityConversionRatio() {
        return orderQuantityConversionRatio;
    }

    public void setOrderQuantityConversionRatio(Double orderQuantityConversionRatio) {
        this.orderQuantityConversionRatio = orderQuantityConversionRatio;
    }

    /**
     * Rounds to 2 decimals HALF_UP and writes the result back, so the field changes on first read
     * and later reads return that same value. BigDecimal.valueOf goes through Double.toString, so
     * the decimal form printed for the double is what gets rounded: 2.675 reads back as 2.68. A
     * null order quantity stays null.
     */
    public Double getOrderQuantity() {
        if(orderQuantity!=null){
            // Because the rounded value replaces the field, later reads see the same number. NaN
            // or infinity makes BigDecimal.valueOf throw NumberFormatException here.
            orderQuantity = BigDecimal.valueOf(orderQuantity).setScale(2, RoundingMode.HALF_UP).doubleValue();
        }
        return orderQuantity;
    }

    /**
     * Stores the value unrounded; rounding happens only on the next getOrderQuantity call.
     */
    public void setOrderQuantity(Double orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public boolean isFixedCycleProducedRate() {
        return fixedCycleProducedRate;
    }

    public void setFixedCycleProducedRate(boolean fixedCycleProducedRate) {
        this.fixedCycleProducedRate = fixedCycleProducedRate;
    }

    public String getParameter1() { return parameter1; }

    public void setParameter1(String parameter1) { this.parameter1 = parameter1; }

    public String getParameter2() { return parameter2; }

    public void setParameter2(String parameter2) { this.parameter2 = parameter2; }

    /**
     * Capacity values are stored as given, null included, with no relation applied between minimum
     * and maximum.
     */
    public Double getMaxCapacity() { return maxCapacity; }

    public void setMaxCapacity(Double maxCapacity) { this.maxCapacity = maxCapacity; }

    public Double getMinCapacity() { return minCapacity; }

    public void setMinCapacity(Double minCapacity) { this.minCapacity = minCapacity; }

    public Double getSrpsIdeal() { return srpsIdeal; }

    public void setSrpsIdeal(Double srpsIdeal) { this.srpsIdeal = srpsIdeal; }

    /**
     * Passed through unchanged; nothing in this class reads it.
     */
    public Double getPlcLastCounterValue() { return plcLastCounterValue; }

    public void setPlcLastCounterValue(Double plcLastCounterValue) { this.plcLastCounterValue = plcLastCounterValue; }
}
