package com.bellerel.dto;

import com.bellerel.dto.joborder.JobOrderDto;
import com.bellerel.dto.joborder.component.feature.RequestCreateJobOrderComponentFeatureDto;
import com.bellerel.dto.joborder.component.feature.ResponseJobOrderComponentFeatureDto;
import com.bellerel.dto.stocktransfer.notification.component.NotificationComponentDto;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID, so the JVM derives the stream identifier from
 * the class shape. Adding or removing a field makes earlier serialized instances unreadable.
 * Several getters below replace a null field with a default and store it, so reading an instance
 * can change its state.
 */
@SuppressWarnings("serial")
public class JobOrderStockDtoLight implements Serializable {

	@JsonProperty("joStId")
	private Integer jobOrderStockId;
	/**
	 * stockId and jobOrderId are primitives, so a missing id reads as 0 rather than null, while
	 * jobOrderStockId can be null.
	 */
	@JsonProperty("stId")
	private int stockId;
	/**
	 * Unlike defQty and rwQty, getQuantity has no default and may return null.
	 */
	@JsonProperty("qty")
	private Double quantity;
	@JsonProperty("defQty")
	private Double defectQuantity;
	@JsonProperty("rwQty")
	private Double reworkQuantity;
	@JsonProperty("joId")
	@JsonIgnore
	private int jobOrderId;
	@JsonProperty("stNm")
	private String stockName;
	@JsonProperty("stNo")
	private String stockNo;
	@JsonProperty("batch")
	private String batch;
	@JsonProperty("useSt")
	private boolean useStock;

	@JsonProperty("needQty")
	private Double neededQuantity;
	@JsonProperty("unit")
	private String unit;

	@JsonProperty("hgt")
	@JsonIgnore
	private double height;
	@JsonProperty("wdt")
	@JsonIgnore
	private double width;
	@JsonProperty("dimUnit")
	@JsonIgnore
	private String dimensionUnit;
	@JsonProperty("curStQty")
	@JsonIgnore
	private double currentStockQuantity;
	@JsonProperty("curResQty")
	@JsonIgnore
	private double currentStockReservedQuantity;
	@JsonProperty("defNm")
	@JsonIgnore
	private String defectName;
	@JsonProperty("dir")
	@JsonIgnore
	private int direction;
	@JsonProperty("totSetQty")
	@JsonIgnore
	private double totalSetupQuantity;
	@JsonProperty("whStId")
	@JsonIgnore
	private Integer wareHouseStockId;
	@JsonProperty("plHgt")
	@JsonIgnore
	private double plannedHeight;
	@JsonProperty("plWdt")
	@JsonIgnore
	private double plannedWidth;
	@JsonProperty("needBuyQty")
	@JsonIgnore
	private double neededToBuyQuantity;
	@JsonProperty("curQty")
	@JsonIgnore
	private double currentQuantity;

	@JsonProperty("totDefQty")
	@JsonIgnore
	private double totalDefectQuantity;
	@JsonProperty("totRwQty")
	@JsonIgnore
	private double totalReworkQuantity;
	@JsonProperty("setDefQty")
	@JsonIgnore
	private double setupDefectQuantity;
	@JsonProperty("matCost")
	@JsonIgnore
	private Double materialCost;
	@JsonProperty("scrCost")
	@JsonIgnore
	private Double scrapCost;
	@JsonProperty("matCostRt")
	@JsonIgnore
	private Double materialCostRate;
	@JsonProperty("scrCostRt")
	@JsonIgnore
	private Double scrapCostRate;
	@JsonProperty("actMatCost")
	@JsonIgnore
	private Double actualMaterialCost;
	@JsonProperty("actScrCost")
	@JsonIgnore
	private Double actualScrapCost;
	@JsonProperty("cur")
	@JsonIgnore
	private String currency;

	@JsonProperty("usedSeqNo")
	@JsonIgnore
	private Integer usedSquenceNo;
	@JsonProperty("pos")
	@JsonIgnore
	private String position;

	@JsonProperty("erpRemQty")
	@JsonIgnore
	private Double erpRemaningQuantity;

	@JsonProperty("ordQtyConvRt")
	@JsonIgnore
	private Double orderQuantityConversionRatio;
	@JsonProperty("exProdPct")
	@JsonIgnore
	private double extraProductionPercentage;

	@JsonProperty("joOp")
	@JsonIgnore
	private JobOrderOperationDto jobOrderOperation;

	@JsonProperty("compList")
	@JsonIgnore
	private List<NotificationComponentDto> componentList;

	@JsonProperty("reqJobCompFtList")
	@JsonIgnore
	private List<RequestCreateJobOrderComponentFeatureDto> requestJobOrderComponentFeatureList;

	/**
	 * A primitive double, so an absent cycRt reads as 0.0, not null.
	 */
	@JsonProperty("cycRt")
	private double cycleRate;

	@JsonProperty("respCompFt")
	@JsonIgnore
	private List<ResponseJobOrderComponentFeatureDto> responseComponentFeature;

	@JsonProperty("stTpId")
	@JsonIgnore
	private int stockTypeId;

	@JsonProperty("joOpId")
	@JsonIgnore
	private int jobOrderOperationId;

	@JsonProperty("joOpNm")
	@JsonIgnore
	private String jobOrderOperationName;

	@JsonProperty("stock")
	@JsonIgnore
	private StockDto stock;

	@JsonProperty("jobOrd")
	@JsonIgnore
	private JobOrderDto jobOrder;

	@JsonProperty("innDiam")
	@JsonIgnore
	private Double innerDiameter;
	@JsonProperty("outDiam")
	@JsonIgnore
	private Double outerDiameter;
	@JsonProperty("avgDiam")
	@JsonIgnore
	private Double averageDiameter;
	@JsonProperty("len")
	@JsonIgnore
	private Double length;
	@JsonProperty("dens")
	@JsonIgnore
	private Double density;
	@JsonProperty("wgt")
	@JsonIgnore
	private Double weight;
	@JsonProperty("wgtUnit")
	@JsonIgnore
	private String weightUnit;
	@JsonProperty("cycProdRt")
	private Double cycleProducedRate;
	@JsonProperty("mixPct")
	@JsonIgnore
	private Double mixingPercentage;

	@JsonProperty("compLineNo")
	@JsonIgnore
	private String componentLineNo;

	@JsonProperty("desc")
	@JsonIgnore
	private String description;

	@JsonProperty("waitJobDelQty")
	@JsonIgnore
	private Double waitingForJobDeliveredQuantity;

	@JsonProperty("rndDecVal")
	@JsonIgnore
	private Integer roundingDecimalValue;

	@JsonProperty("msfPlQty")
	@JsonIgnore
	private double msfPlannedQuantity;

	@JsonProperty("fromErp")
	@JsonIgnore
	private boolean fromErp;

	@JsonProperty("ordUnit")
	private String orderUnit;

	@JsonProperty("ordQty")
	private Double orderQuantity;

	@JsonProperty("fixCycProdRt")
	@JsonIgnore
	private boolean fixedCycleProducedRate;

	@JsonProperty("stDet")
	@JsonIgnore
	private ResponseStockDetailDto stockDetail;
	
	/**
	 * @return the jobOrderStockId
	 */
	public Integer getJobOrderStockId() {
		return jobOrderStockId;
	}

	/**
	 * @param jobOrderStockId the jobOrderStockId to set
	 */
	public void setJobOrderStockId(Integer jobOrderStockId) {
		this.jobOrderStockId = jobOrderStockId;
	}

	/**
	 * @return the jobOrderId
	 */
	public int getJobOrderId() {
		return jobOrderId;
	}

	/**
	 * @param jobOrderId the jobOrderId to set
	 */
	public void setJobOrderId(int jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	/**
	 * @return the stockName
	 */
	public String getStockName() {
		return stockName;
	}

	/**
	 * @param stockName the stockName to set
	 */
	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	/**
	 * @return the useStock
	 */
	public boolean isUseStock() {
		return useStock;
	}

	/**
	 * @param useStock the useStock to set
	 */
	public void setUseStock(boolean useStock) {
		this.useStock = useStock;
	}

	/**
	 * @return the stockId
	 */
	public int getStockId() {
		return stockId;
	}

	/**
	 * @param stockId the stockId to set
	 */
	public void setStockId(int stockId) {
		this.stockId = stockId;
	}

	/**
	 * @return the quantity
	 */
	public Double getQuantity() {
		return quantity;
	}

	/**
	 * @param quantity the quantity to set
	 */
	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	/**
	 * @return the defectQuantity
	 */
	public Double getDefectQuantity() {
		// Reading replaces a null with 0.0 and stores it, so callers never get null here and the
		// field is no longer null afterwards. A setDefectQuantity(null) is undone by the next
		// read.
		if (defectQuantity == null) {
			defectQuantity = 0.0;
		}
		return defectQuantity;
	}

	/**
	 * @param defectQuantity the defectQuantity to set
	 */
	public void setDefectQuantity(Double defectQuantity) {
		this.defectQuantity = defectQuantity;
	}

	/**
	 * @return the reworkQuantity
	 */
	public Double getReworkQuantity() {
		// Same lazy default as defectQuantity: null becomes a stored 0.0 on first read.
		if (reworkQuantity == null) {
			reworkQuantity = 0.0;
		}
		return reworkQuantity;
	}

	/**
	 * @param reworkQuantity the reworkQuantity to set
	 */
	public void setReworkQuantity(Double reworkQuantity) {
		this.reworkQuantity = reworkQuantity;
	}

	/**
	 * @return the neededQuantity
	 */
	public Double getNeededQuantity() {
		// Null becomes a stored 0.0. toString reads the field directly, so it prints null until
		// this getter has run once.
		if (neededQuantity == null) {
			neededQuantity = 0.0;
		}
		return neededQuantity;
	}

	/**
	 * @param neededQuantity the neededQuantity to set
	 */
	public void setNeededQuantity(Double neededQuantity) {
		this.neededQuantity = neededQuantity;
	}

	/**
	 * @return the unit
	 */
	public String getUnit() {
		// Null becomes a stored empty string, so callers can use String methods on the result
		// without a null check. toString shows null until the first read.
		if (unit == null) {
			unit = "";
		}
		return unit;
	}

	/**
	 * @param unit the unit to set
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * @return the currentStockQuantity
	 */
	public double getCurrentStockQuantity() {
		return currentStockQuantity;
	}

	/**
	 * @param currentStockQuantity the currentStockQuantity to set
	 */
	public void setCurrentStockQuantity(double currentStockQuantity) {
		this.currentStockQuantity = currentStockQuantity;
	}

	/**
	 * @return the currentStockReservedQuantity
	 */
	public double getCurrentStockReservedQuantity() {
		return currentStockReservedQuantity;
	}

	/**
	 * @param currentStockReservedQuantity the currentStockReservedQuantity to set
	 */
	public void setCurrentStockReservedQuantity(double currentStockReservedQuantity) {
		this.currentStockReservedQuantity = currentStockReservedQuantity;
	}

	/**
	 * @return the defectName
	 */
	public String getDefectName() {
		return defectName;
	}

	/**
	 * @param defectName the defectName to set
	 */
	public void setDefectName(String defectName) {
		this.defectName = defectName;
	}

	/**
	 * @return the direction
	 */
	public int getDirection() {
		return direction;
	}

	/**
	 * @param direction the direction to set
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * @return the totalSetupQuantity
	 */
	public double getTotalSetupQuantity() {
		return totalSetupQuantity;
	}

	/**
	 * @param totalSetupQuantity the totalSetupQuantity to set
	 */
	public void setTotalSetupQuantity(double totalSetupQuantity) {
		this.totalSetupQuantity = totalSetupQuantity;
	}

	/**
	 * @return the requestJobOrderComponentFeatureList
	 */
	public List<RequestCreateJobOrderComponentFeatureDto> getRequestJobOrderComponentFeatureList() {
		return requestJobOrderComponentFeatureList;
	}

	/**
	 * @param requestJobOrderComponentFeatureList the
	 *                                            requestJobOrderComponentFeatureList
	 *                                            to set
	 */
	public void setRequestJobOrderComponentFeatureList(
			List<RequestCreateJobOrderComponentFeatureDto> requestJobOrderComponentFeatureList) {
		this.requestJobOrderComponentFeatureList = requestJobOrderComponentFeatureList;
	}

	/**
	 * @return the responseComponentFeature
	 */
	public List<ResponseJobOrderComponentFeatureDto> getResponseComponentFeature() {
		return responseComponentFeature;
	}

	/**
	 * @param responseComponentFeature the responseComponentFeature to set
	 */
	public void setResponseComponentFeature(List<ResponseJobOrderComponentFeatureDto> responseComponentFeature) {
		this.responseComponentFeature = responseComponentFeature;
	}

	/**
	 * @return the stockNo
	 */
	public String getStockNo() {
		return stockNo;
	}

	/**
	 * @param stockNo the stockNo to set
	 */
	public void setStockNo(String stockNo) {
		this.stockNo = stockNo;
	}

	/**
	 * @return the height
	 */
	public double getHeight() {
		return height;
	}

	/**
	 * @param height the height to set
	 */
	public void setHeight(double height) {
		this.height = height;
	}

	/**
	 * @return the width
	 */
	public double getWidth() {
		return width;
	}

	/**
	 * @param width the width to set
	 */
	public void setWidth(double width) {
		this.width = width;
	}

	/**
	 * @return the dimensionUnit
	 */
	public String getDimensionUnit() {
		return dimensionUnit;
	}

	/**
	 * @param dimensionUnit the dimensionUnit to set
	 */
	public void setDimensionUnit(String dimensionUnit) {
		this.dimensionUnit = dimensionUnit;
	}

	/**
	 * @return the wareHouseStockId
	 */
	public Integer getWareHouseStockId() {
		return wareHouseStockId;
	}

	/**
	 * @param wareHouseStockId the wareHouseStockId to set
	 */
	public void setWareHouseStockId(Integer wareHouseStockId) {
		this.wareHouseStockId = wareHouseStockId;
	}

	/**
	 * @return the plannedHeight
	 */
	public double getPlannedHeight() {
		return plannedHeight;
	}

	/**
	 * @param plannedHeight the plannedHeight to set
	 */
	public void setPlannedHeight(double plannedHeight) {
		this.plannedHeight = plannedHeight;
	}

	/**
	 * @return the plannedWidth
	 */
	public double getPlannedWidth() {
		return plannedWidth;
	}

	/**
	 * @param plannedWidth the plannedWidth to set
	 */
	public void setPlannedWidth(double plannedWidth) {
		this.plannedWidth = plannedWidth;
	}

	/**
	 * @return the neededToBuyQuantity
	 */
	public double getNeededToBuyQuantity() {
		return neededToBuyQuantity;
	}

	/**
	 * @param neededToBuyQuantity the neededToBuyQuantity to set
	 */
	public void setNeededToBuyQuantity(double neededToBuyQuantity) {
		this.neededToBuyQuantity = neededToBuyQuantity;
	}

	/**
	 * @return the componentList
	 */
	public List<NotificationComponentDto> getComponentList() {
		// Creates and stores an empty ArrayList on first read, so elements a caller adds to the
		// returned list stay on this object.
		if (componentList == null) {
			componentList = new ArrayList<>();
		}
		return componentList;
	}

	/**
	 * @param componentList the componentList to set
	 */
	public void setComponentList(List<NotificationComponentDto> componentList) {
		// Keeps the given list itself, not a copy. Passing null is allowed, and the next
		// getComponentList call replaces it with a new empty list.
		this.componentList = componentList;
	}

	/**
	 * @return the currentQuantity
	 */
	public double getCurrentQuantity() {
		return currentQuantity;
	}

	/**
	 * @param currentQuantity the currentQuantity to set
	 */
	public void setCurrentQuantity(double currentQuantity) {
		this.currentQuantity = currentQuantity;
	}

	@Override
	public String toString() {
		// Prints only a subset of fields under the prefix JobOrderStockDto and reads fields
		// directly, so the lazy defaults in getNeededQuantity and getUnit do not apply here.
		return "JobOrderStockDto{" + "jobOrderStockId=" + jobOrderStockId + ", jobOrderId=" + jobOrderId
				+ ", stockName='" + stockName + '\'' + ", stockNo='" + stockNo + '\'' + ", useStock=" + useStock
				+ ", neededQuantity=" + neededQuantity + ", unit='" + unit + '\'' + ", currentStockQuantity="
				+ currentStockQuantity + ", currentStockReservedQuantity=" + currentStockReservedQuantity
				+ ", defectName='" + defectName + '\'' + ", direction=" + direction + ", totalSetupQuantity="
				+ totalSetupQuantity + '}';
	}

	/**
	 * @return the stockTypeId
	 */
	public int getStockTypeId() {
		// 0 counts as unset: it is replaced by 1 and stored, so a stock type id of 0 can never be
		// read back, even after setStockTypeId(0).
		if (stockTypeId == 0) {
			// default stock type
			stockTypeId = 1;
		}
		return stockTypeId;
	}

	/**
	 * @param stockTypeId the stockTypeId to set
	 */
	public void setStockTypeId(int stockTypeId) {
		this.stockTypeId = stockTypeId;
	}

	/**
	 * @return the jobOrderOperationId
	 */
	public int getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	/**
	 * @param jobOrderOperationId the jobOrderOperationId to set
	 */
	public void setJobOrderOperationId(int jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	/**
	 * @return the jobOrderOperationName
	 */
	public String getJobOrderOperationName() {
		return jobOrderOperationName;
	}

	/**
	 * @param jobOrderOperationName the jobOrderOperationName to set
	 */
	public void setJobOrderOperationName(String jobOrderOperationName) {
		this.jobOrderOperationName = jobOrderOperationName;
	}

	/**
	 * @return the totalDefectQuantity
	 */
	public double getTotalDefectQuantity() {
		return totalDefectQuantity;
	}

	/**
	 * @param totalDefectQuantity the totalDefectQuantity to set
	 */
	public void setTotalDefectQuantity(double totalDefectQuantity) {
		this.totalDefectQuantity = totalDefectQuantity;
	}

	/**
	 * @return the totalReworkQuantity
	 */
	public double getTotalReworkQuantity() {
		return totalReworkQuantity;
	}

	/**
	 * @param totalReworkQuantity the totalReworkQuantity to set
	 */
	public void setTotalReworkQuantity(double totalReworkQuantity) {
		this.totalReworkQuantity = totalReworkQuantity;
	}

	/**
	 * @return the setupDefectQuantity
	 */
	public double getSetupDefectQuantity() {
		return setupDefectQuantity;
	}

	/**
	 * @param setupDefectQuantity the setupDefectQuantity to set
	 */
	public void setSetupDefectQuantity(double setupDefectQuantity) {
		this.setupDefectQuantity = setupDefectQuantity;
	}

	/**
	 * @return the jobOrderOperation
	 */
	public JobOrderOperationDto getJobOrderOperation() {
		return jobOrderOperation;
	}

	/**
	 * @param jobOrderOperation the jobOrderOperation to set
	 */
	public void setJobOrderOperation(JobOrderOperationDto jobOrderOperation) {
		this.jobOrderOperation = jobOrderOperation;
	}

	/**
	 * @return the stock
	 */
	public StockDto getStock() {
		return stock;
	}

	/**
	 * @param stock the stock to set
	 */
	public void setStock(StockDto stock) {
		this.stock = stock;
	}

	/**
	 * @return the jobOrder
	 */
	public JobOrderDto getJobOrder() {
		return jobOrder;
	}

	/**
	 * @param jobOrder the jobOrder to set
	 */
	public void setJobOrder(JobOrderDto jobOrder) {
		this.jobOrder = jobOrder;
	}

	/**
	 * @return the cycleRate
	 */
	public double getCycleRate() {
		return cycleRate;
	}

	/**
	 * @param cycleRate the cycleRate to set
	 */
	public void setCycleRate(double cycleRate) {
		this.cycleRate = cycleRate;
	}

	/**
	 * @return the batch
	 */
	public String getBatch() {
		return batch;
	}

	/**
	 * @param batch the batch to set
	 */
	public void setBatch(String batch) {
		this.batch = batch;
	}

	/**
	 * @return the materialCost
	 */
	public Double getMaterialCost() {
		// Null becomes a stored 0.0, so this getter never returns null.
		if (materialCost == null)
			materialCost = 0.0;

		// Only the returned value is rounded to 4 places, half up; the field keeps full precision.
		// BigDecimal.valueOf works from the double's shortest decimal text, so 0.12345 returns
		// 0.1235.
		return BigDecimal.valueOf(materialCost).setScale(4, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * @param materialCost the materialCost to set
	 */
	public void setMaterialCost(Double materialCost) {
		this.materialCost = materialCost;
	}

	/**
	 * @return the scrapCost
	 */
	public Double getScrapCost() {
		// Same as getMaterialCost: null becomes a stored 0.0 and the result is rounded to 4 places
		// without changing the field.
		if (scrapCost == null)
			scrapCost = 0.0;

		return BigDecimal.valueOf(scrapCost).setScale(4, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * @param scrapCost the scrapCost to set
	 */
	public void setScrapCost(Double scrapCost) {
		this.scrapCost = scrapCost;
	}

	/**
	 * @return the actualMaterialCost
	 */
	public Double getActualMaterialCost() {
		// Null becomes a stored 0.0; rounding to 4 places below affects only the returned value.
		if (actualMaterialCost == null)
			actualMaterialCost = 0.0;

		return BigDecimal.valueOf(actualMaterialCost).setScale(4, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * @param actualMaterialCost the actualMaterialCost to set
	 */
	public void setActualMaterialCost(Double actualMaterialCost) {
		this.actualMaterialCost = actualMaterialCost;
	}

	/**
	 * @return the actualScrapCost
	 */
	public Double getActualScrapCost() {
		// Null becomes a stored 0.0; rounding to 4 places below affects only the returned value.
		if (actualScrapCost == null)
			actualScrapCost = 0.0;

		return BigDecimal.valueOf(actualScrapCost).setScale(4, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * @param actualScrapCost the actualScrapCost to set
	 */
	public void setActualScrapCost(Double actualScrapCost) {
		this.actualScrapCost = actualScrapCost;
	}

	/**
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * @param currency the currency to set
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * @return the materialCostRate
	 */
	public Double getMaterialCostRate() {
		// Unlike getScrapCostRate, this has no default and can return null.
		return materialCostRate;
	}

	/**
	 * @param materialCostRate the materialCostRate to set
	 */
	public void setMaterialCostRate(Double materialCostRate) {
		this.materialCostRate = materialCostRate;
	}

	/**
	 * @return the scrapCostRate
	 */
	public Double getScrapCostRate() {
		// Null becomes a stored 0.0, so this getter never returns null.
		if (scrapCostRate == null) {
			scrapCostRate = 0.0;
		}
		return scrapCostRate;
	}

	/**
	 * @param scrapCostRate the scrapCostRate to set
	 */
	public void setScrapCostRate(Double scrapCostRate) {
		this.scrapCostRate = scrapCostRate;
	}

	/**
	 * @return the innerDiameter
	 */
	public Double getInnerDiameter() {
		return innerDiameter;
	}

	/**
	 * @param innerDiameter the innerDiameter to set
	 */
	public void setInnerDiameter(Double innerDiameter) {
		this.innerDiameter = innerDiameter;
	}

	/**
	 * @return the outerDiameter
	 */
	public Double getOuterDiameter() {
		return outerDiameter;
	}

	/**
	 * @param outerDiameter the outerDiameter to set
	 */
	public void setOuterDiameter(Double outerDiameter) {
		this.outerDiameter = outerDiameter;
	}

	/**
	 * @return the averageDiameter
	 */
	public Double getAverageDiameter() {
		return averageDiameter;
	}

	/**
	 * @param averageDiameter the averageDiameter to set
	 */
	public void setAverageDiameter(Double averageDiameter) {
		this.averageDiameter = averageDiameter;
	}

	/**
	 * @return the length
	 */
	public Double getLength() {
		return length;
	}

	/**
	 * @param length the length to set
	 */
	public void setLength(Double length) {
		this.length = length;
	}

	/**
	 * @return the density
	 */
	public Double getDensity() {
		return density;
	}

	/**
	 * @param density the density to set
	 */
	public void setDensity(Double density) {
		this.density = density;
	}

	/**
	 * @return the weight
	 */
	public Double getWeight() {
		return weight;
	}

	/**
	 * @param weight the weight to set
	 */
	public void setWeight(Double weight) {
		this.weight = weight;
	}

	/**
	 * @return the weightUnit
	 */
	public String getWeightUnit() {
		return weightUnit;
	}

	/**
	 * @param weightUnit the weightUnit to set
	 */
	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the extraProductionPercentage
	 */
	public double getExtraProductionPercentage() {
		return extraProductionPercentage;
	}

	/**
	 * @param extraProductionPercentage the extraProductionPercentage to set
	 */
	public void setExtraProductionPercentage(double extraProductionPercentage) {
		this.extraProductionPercentage = extraProductionPercentage;
	}

	/**
	 * @return the waitingForJobDeliveredQuantity
	 */
	public Double getWaitingForJobDeliveredQuantity() {
		return waitingForJobDeliveredQuantity;
	}

	/**
	 * @param waitingForJobDeliveredQuantity the waitingForJobDeliveredQuantity to
	 *                                       set
	 */
	public void setWaitingForJobDeliveredQuantity(Double waitingForJobDeliveredQuantity) {
		this.waitingForJobDeliveredQuantity = waitingForJobDeliveredQuantity;
	}

	/**
	 * @return the position
	 */
	public String getPosition() {
		return position;
	}

	/**
	 * @param position the position to set
	 */
	public void setPosition(String position) {
		this.position = position;
	}

	/**
	 * @return the stockDetail
	 */
	public ResponseStockDetailDto getStockDetail() {
		return stockDetail;
	}

	/**
	 * @param stockDetail the stockDetail to set
	 */
	public void setStockDetail(ResponseStockDetailDto stockDetail) {
		this.stockDetail = stockDetail;
	}

	/**
	 * @return the cycleProducedRate
	 */
	public Double getCycleProducedRate() {
		// Null becomes a stored 1, not 0, so an unset value never reads as zero and callers never
		// get null.
		if (cycleProducedRate == null) {
			cycleProducedRate = Double.valueOf(1);
		}
		return cycleProducedRate;
	}

	/**
	 * @param cycleProducedRate the cycleProducedRate to set
	 */
	public void setCycleProducedRate(Double cycleProducedRate) {
		this.cycleProducedRate = cycleProducedRate;
	}

	/**
	 * @return the erpRemaningQuantity
	 */
	public Double getErpRemaningQuantity() {
		return erpRemaningQuantity;
	}

	/**
	 * @param erpRemaningQuantity the erpRemaningQuantity to set
	 */
	public void setErpRemaningQuantity(Double erpRemaningQuantity) {
		this.erpRemaningQuantity = erpRemaningQuantity;
	}

	/**
	 * @return the roundingDecimalValue
	 */
	public Integer getRoundingDecimalValue() {
		return roundingDecimalValue;
	}

	/**
	 * @param roundingDecimalValue the roundingDecimalValue to set
	 */
	public void setRoundingDecimalValue(Integer roundingDecimalValue) {
		this.roundingDecimalValue = roundingDecimalValue;
	}

	/**
	 * @return the usedSquenceNo
	 */
	public Integer getUsedSquenceNo() {
		return usedSquenceNo;
	}

	/**
	 * @param usedSquenceNo the usedSquenceNo to set
	 */
	public void setUsedSquenceNo(Integer usedSquenceNo) {
		this.usedSquenceNo = usedSquenceNo;
	}

	/**
	 * @return the mixingPercentage
	 */
	public Double getMixingPercentage() {
		// Null becomes a stored 0, so this getter never returns null.
		if (mixingPercentage == null) {
			mixingPercentage = Double.valueOf(0);
		}
		return mixingPercentage;
	}

	/**
	 * @param mixingPercentage the mixingPercentage to set
	 */
	public void setMixingPercentage(Double mixingPercentage) {
		this.mixingPercentage = mixingPercentage;
	}

	/**
	 * @return the componentLineNo
	 */
	public String getComponentLineNo() {
		return componentLineNo;
	}

	/**
	 * @param componentLineNo the componentLineNo to set
	 */
	public void setComponentLineNo(String componentLineNo) {
		this.componentLineNo = componentLineNo;
	}

	/**
	 * @return the msfPlannedQuantity
	 */
	public double getMsfPlannedQuantity() {
		return msfPlannedQuantity;
	}

	/**
	 * @param msfPlannedQuantity the msfPlannedQuantity to set
	 */
	public void setMsfPlannedQuantity(double msfPlannedQuantity) {
		this.msfPlannedQuantity = msfPlannedQuantity;
	}

	/**
	 * @return the fromErp
	 */
	public boolean isFromErp() {
		return fromErp;
	}

	/**
	 * @param fromErp the fromErp to set
	 */
	public void setFromErp(boolean fromErp) {
		this.fromErp = fromErp;
	}

	/**
	 * @return the orderUnit
	 */
	public String getOrderUnit() {
		return orderUnit;
	}

	/**
	 * @param orderUnit the orderUnit to set
	 */
	public void setOrderUnit(String orderUnit) {
		this.orderUnit = orderUnit;
	}

	/**
	 * @return the orderQuantityConversionRatio
	 */
	public Double getOrderQuantityConversionRatio() {
		return orderQuantityConversionRatio;
	}

	/**
	 * @param orderQuantityConversionRatio the orderQuantityConversionRatio to set
	 */
	public void setOrderQuantityConversionRatio(Double orderQuantityConversionRatio) {
		this.orderQuantityConversionRatio = orderQuantityConversionRatio;
	}

	/**
	 * @return the orderQuantity
	 */
	public Double getOrderQuantity() {
		// Null stays null. Otherwise the value is rounded to 2 places half up and written back, so
		// the loss is permanent and repeated reads return the same value. BigDecimal.valueOf
		// works from the double's shortest decimal text, so 1.005 returns 1.01 and 2.675 returns
		// 2.68.
		if (orderQuantity != null)
			orderQuantity = BigDecimal.valueOf(orderQuantity).setScale(2, RoundingMode.HALF_UP).doubleValue();

		return orderQuantity;
	}

	/**
	 * @param orderQuantity the orderQuantity to set
	 */
	public void setOrderQuantity(Double orderQuantity) {
		// Stores the value unrounded; rounding happens on the next getOrderQuantity call.
		this.orderQuantity = orderQuantity;
	}

	/**
	 * @return the fixedCycleProducedRate
	 */
	public boolean isFixedCycleProducedRate() {
		return fixedCycleProducedRate;
	}

	/**
	 * @param fixedCycleProducedRate the fixedCycleProducedRate to set
	 */
	public void setFixedCycleProducedRate(boolean fixedCycleProducedRate) {
		this.fixedCycleProducedRate = fixedCycleProducedRate;
	}

}
