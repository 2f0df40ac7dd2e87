/*
 * Holds the field values supplied for a stock record as one mutable bean: ids, names, units,
 * dimensions and weights, planning thresholds, warehouse ids, integration flags, translation maps,
 * and nested purchasing, costing, quality and unit-measure objects. Almost every method is a plain
 * get/set pair on one private field. Only getHeight, getStockUnitMeasureList and
 * getApplyDynamicReorderPoint replace a null with a default, and the last two also store that
 * default back into the field. Three fields carry @NotNull, which is checked only when a Bean
 * Validation validator runs on the object. Whether a value can be absent depends on its declared
 * type: wrapper fields start null, while primitive fields start at 0, 0.0 or false, except
 * stockManagement, which starts true.
 */
package com.bellerel.dto;

import com.bellerel.dto.costing.purchase.RequestCreateStockPurchasingDto;
import com.bellerel.dto.costing.stock.RequestCreateStockCostingDto;
import com.bellerel.dto.material.StockUnitMeasureDto;
import com.bellerel.dto.stock.quality.RequestCreateStockQualityDto;
import com.bellerel.enums.MaterialQualityLevelEnum;
import com.bellerel.enums.MaterialShapeTypeEnum;
import com.bellerel.enums.MaterialTechnologyEnum;
import com.bellerel.enums.ReorderPlanningStrategyEnum;
import com.bellerel.enums.StockStatusEnum;
import com.bellerel.enums.WeightCalculationTypeEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one, and every field
 * is filled only through its setter. Bean introspection derives property names from the accessor
 * names, which is why the two isBatchActive accessor pairs show up as two separate properties.
 */
public class RequestStockCreateDto {

	/**
	 * Wrapper type, so an id that was never set stays null instead of reading as 0.
	 */
	private Integer stockId;

	@NotNull
	private Integer stockTypeId;

	private String stockTypeNo;
	private String stockTypeName;

	/**
	 * Not constrained, unlike stockName, so it may be null even after validation passes.
	 */
	private String stockNo;

	@NotNull
	private String stockName;
	// opsiyonel two, three abbreviation
	private String stockName2;
	private String stockName3;

	/**
	 * Primitive boolean, so an unset value reads as false and cannot be told apart from an
	 * explicit false.
	 */
	private boolean stockNoChangeAllowed;

	// clone default false
	private boolean clone;

	// default false
	private boolean fromERP;

	private Integer plantId;

	// default 0
	private double extraProductionPercentage;

	private Integer organizationId;

	/**
	 * Null until set. getApplyDynamicReorderPoint turns null into false and keeps it, while
	 * toString reads the field directly and prints null until that getter has run.
	 */
	private Boolean applyDynamicReorderPoint;

	private String serialNumber;

	private String mass;

	private String version;

	/**
	 * Both tolerances are nullable Doubles, and no ordering between minTolerance and maxTolerance
	 * is checked in this class.
	 */
	private Double minTolerance;

	private Double maxTolerance;

	/**
	 * buy and make are Boolean wrappers with three states: true, false, or null when the caller
	 * sent nothing.
	 */
	private Boolean buy;

	private Boolean make;

	@NotNull
	private String baseUnit;

	private String unit2;

	/**
	 * Held as one String rather than a list of ids. This class does not split or parse it.
	 */
	private String combineStockIds;

	private String description;

	private Double minDelayQuantity;

	private Integer numberOfEdge;

	private Boolean transferFullAmount;

	private String auxfeature;

	private String locationNo;

	// default false
	private boolean outSource;

	private Boolean scrapMust;

	private Double waitSemiProductPercentage;

	/**
	 * Read and written by two accessor pairs, getBatchActive/setBatchActive and
	 * getIsBatchActive/setIsBatchActive, which both work on this one field. Setting through either
	 * pair is visible through the other.
	 */
	private Boolean isBatchActive;

	private Double vatRate;

	/**
	 * Primitive double, so an absent value reads as 0.0 and cannot be told apart from a real zero.
	 * The same holds for netWeight, volume, length, width and thickness.
	 */
	private double grossWeight;

	// default false
	private boolean flexibleCut;

	private String weightUnit;

	private double netWeight;

	private double volume;
	private String volumeUnit;

	private double length;
	private double width;
	/**
	 * The only dimension kept as a wrapper. Null stays possible in the field, but getHeight
	 * reports it as 0.0, and two setter overloads exist, one for double and one for Double.
	 */
	private Double height;
	private String dimensionUnit;

	private Integer stockGroupId;
	private Integer industryId;
	private String itemTrackingCode;
	private double thickness;

	private String customerStockNo;

	private double ytdScrapPercentage;

	private Integer roundingDecimalValue;

	private double techScrapPercentage;

	private Integer defaultProductTreeId;

	// null
	private MaterialQualityLevelEnum qualityLevel;

	private Long warnOperatorBeforeComponentFinish;

	private MaterialTechnologyEnum technology;
	private MaterialShapeTypeEnum shapeType;

	/**
	 * Stored and returned by reference, so changes made through the returned object change this
	 * DTO's nested data. The same holds for stockCosting and stockQuality.
	 */
	private RequestCreateStockPurchasingDto stockPurchasing;

	/**
	 * Starts null and stays null until getStockUnitMeasureList is first called, which replaces it
	 * with an empty ArrayList.
	 */
	private List<StockUnitMeasureDto> stockUnitMeasureList;

	/*
	 * Order and Operation Info
	 */
	private Integer purchaseOrderWarehouseId;

	private Integer salesOrderWarehouseId;

	private Integer productionOrderWareHouseId;

	private Integer purchaseNotificationPeriod;

	/*
	 * Production Management Info
	 */
	private StockStatusEnum stockStatus;

	/**
	 * maxStockLevel, reorderPoint and safetyStock are independent nullable values, and no ordering
	 * among them is checked here.
	 */
	private Double maxStockLevel;

	private Double reorderPoint;

	private Double safetyStock;

	private ReorderPlanningStrategyEnum reorderStrategy;

	/*
	 * Costing Management Info
	 */

	private RequestCreateStockCostingDto stockCosting;

	private RequestCreateStockQualityDto stockQuality;

	private Double innerDiameter;

	private Double outerDiameter;

	private Double density;

	/**
	 * Kept as raw text. Neither formula nor formulaExpression is parsed or evaluated in this
	 * class.
	 */
	private String formula;

	private Integer stockTypeOneId;

	private Integer stockTypeTwoId;

	/**
	 * The explicit initializer is what makes this flag differ from the other primitive booleans,
	 * which default to false. A new instance that never calls setStockManagement reports true.
	 */
	private boolean stockManagement = true;// default true

	/**
	 * The getter and setter pass the same mutable Date instance through without copying. Changing
	 * that Date after setting it changes the value this DTO holds.
	 */
	private Date integrationUpdateDate;

	/**
	 * Percentage and quantity are separate nullable values, and no range such as 0 to 100 is
	 * enforced on the percentage.
	 */
	private Double minSchReadyReservationPercentage;
	
	private Double minSchReadyStockQuantity;
	
	private WeightCalculationTypeEnum weightCalculationType;
	
	/* Integration Info  */
	private Boolean skipErpWarehouseStockCheck;
	
	/**
	 * Like the other Boolean flags in this block, this is three-valued. None of their getters
	 * substitutes a default, so null reaches the caller unchanged.
	 */
	private Boolean mainComponent;
	
	private Boolean usePreviousPalletLogBarcode;
	
	private String taricNumber;
	
	private String defaultTraceCode;
	
	private Boolean confirmPieceByPiece;

	private Boolean useInputMaterialsForNotifications;
	
	private Integer parentStockId;
	
	private String manufacturerStockNo;
	
	private Boolean multipleSerialNumbersForNotification;

	private Boolean singleLocationReservation;
	
	// language -> translated name
	private Map<String, String> translationStockName;

	/**
	 * Keyed the same way as translationStockName. It may be null, and the getter hands back the
	 * map itself, so a caller's edits to it land in this DTO.
	 */
	private Map<String, String> translationUnitName;


	//MULTI LANGUAGES SUPPORT
	private Integer defaultTempleteId;

	private String defaultLanguage;

	private String displayColor;

	private String inspectionLotResultValuationFormula;

	/*
	 * Parameter informations
	 */
	private String parameter1;
	private String parameter2;

	/**
	 * maxCapacity and minCapacity each have their own unit string further down. No conversion
	 * between units or comparison between the two values happens here.
	 */
	private Double  maxCapacity;
	private Double  minCapacity;
	private Double srpsIdeal;

	private String maxCapacityUnit;
	private String minCapacityUnit;
	private String formulaExpression;
	
	
	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getIntegrationUpdateDate() {
		return integrationUpdateDate;
	}

	public void setIntegrationUpdateDate(Date integrationUpdateDate) {
		this.integrationUpdateDate = integrationUpdateDate;
	}

	/**
	 * Reads the same field as getIsBatchActive and returns null as is, unlike getHeight and
	 * getApplyDynamicReorderPoint.
	 */
	public Boolean getBatchActive() {
		return isBatchActive;
	}

	/**
	 * Writes isBatchActive, so a later getIsBatchActive returns the value set here.
	 */
	public void setBatchActive(Boolean batchActive) {
		isBatchActive = batchActive;
	}

	public RequestCreateStockQualityDto getStockQuality() {
		return stockQuality;
	}

	public void setStockQuality(RequestCreateStockQualityDto stockQuality) {
		this.stockQuality = stockQuality;
	}

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	public String getStockNo() {
		return stockNo;
	}

	public void setStockNo(String stockNo) {
		this.stockNo = stockNo;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public String getStockName2() {
		return stockName2;
	}

	public void setStockName2(String stockName2) {
		this.stockName2 = stockName2;
	}

	public String getStockName3() {
		return stockName3;
	}

	public void setStockName3(String stockName3) {
		this.stockName3 = stockName3;
	}

	public boolean isStockNoChangeAllowed() {
		return stockNoChangeAllowed;
	}

	public void setStockNoChangeAllowed(boolean stockNoChangeAllowed) {
		this.stockNoChangeAllowed = stockNoChangeAllowed;
	}

	public String getBaseUnit() {
		return baseUnit;
	}

	public void setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
	}

	public String getUnit2() {
		return unit2;
	}

	public void setUnit2(String unit2) {
		this.unit2 = unit2;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isOutSource() {
		return outSource;
	}

	public void setOutSource(boolean outSource) {
		this.outSource = outSource;
	}

	/**
	 * Alias of getBatchActive over the same field. Bean tools expose it under the property name
	 * isBatchActive.
	 */
	public Boolean getIsBatchActive() {
		return isBatchActive;
	}

	/**
	 * Alias of setBatchActive. The last call to either setter wins.
	 */
	public void setIsBatchActive(Boolean isBatchActive) {
		this.isBatchActive = isBatchActive;
	}

	public double getGrossWeight() {
		return grossWeight;
	}

	public void setGrossWeight(double grossWeight) {
		this.grossWeight = grossWeight;
	}

	public String getWeightUnit() {
		return weightUnit;
	}

	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}

	public double getNetWeight() {
		return netWeight;
	}

	public void setNetWeight(double netWeight) {
		this.netWeight = netWeight;
	}

	public double getVolume() {
		return volume;
	}

	public void setVolume(double volume) {
		this.volume = volume;
	}

	public String getVolumeUnit() {
		return volumeUnit;
	}

	public void setVolumeUnit(String volumeUnit) {
		this.volumeUnit = volumeUnit;
	}

	public double getLength() {
		return length;
	}

	public void setLength(double length) {
		this.length = length;
	}

	/**
	 * Unboxes with a null guard: a height of 2.5 returns 2.5, and a null height returns 0.0.
	 * Without the guard, unboxing a null Double would throw NullPointerException, so callers of
	 * this getter never see null.
	 */
	public double getHeight() {
		return height != null ? height : 0.0;
	}

	/**
	 * Autoboxes the primitive into the Double field. This overload cannot clear the height,
	 * because a double cannot be null. Java also picks this overload for setHeight(3), since
	 * widening int to double is preferred over boxing.
	 */
	public void setHeight(double height) {
		this.height = height;
	}

	public String getDimensionUnit() {
		return dimensionUnit;
	}

	public void setDimensionUnit(String dimensionUnit) {
		this.dimensionUnit = dimensionUnit;
	}

	public Integer getStockGroupId() {
		return stockGroupId;
	}

	public void setStockGroupId(Integer stockGroupId) {
		this.stockGroupId = stockGroupId;
	}

	public Integer getIndustryId() {
		return industryId;
	}

	public void setIndustryId(Integer industryId) {
		this.industryId = industryId;
	}

	public RequestCreateStockPurchasingDto getStockPurchasing() {
		return stockPurchasing;
	}

	public void setStockPurchasing(RequestCreateStockPurchasingDto stockPurchasing) {
		this.stockPurchasing = stockPurchasing;
	}

	/**
	 * Creates and stores an empty ArrayList when the field is null, so the result is never null
	 * and items added to it stay in this DTO. A list passed to the setter comes back as that same
	 * instance, not a copy.
	 */
	public List<StockUnitMeasureDto> getStockUnitMeasureList() {
		if (stockUnitMeasureList == null) {
			stockUnitMeasureList = new ArrayList<>();
		}
		return stockUnitMeasureList;
	}

	/**
	 * Null is allowed here. The next getStockUnitMeasureList call then installs a fresh empty list
	 * in its place.
	 */
	public void setStockUnitMeasureList(List<StockUnitMeasureDto> stockUnitMeasureList) {
		this.stockUnitMeasureList = stockUnitMeasureList;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	/**
	 * Plain primitive setter. Passing 0.0 is indistinguishable from never calling it.
	 */
	public void setThickness(double thickness) {
		this.thickness = thickness;
	}

	public double getThickness() {
		return thickness;
	}

	public double getYtdScrapPercentage() {
		return ytdScrapPercentage;
	}

	public void setYtdScrapPercentage(double ytdScrapPercentage) {
		this.ytdScrapPercentage = ytdScrapPercentage;
	}

	public double getTechScrapPercentage() {
		return techScrapPercentage;
	}

	public void setTechScrapPercentage(double techScrapPercentage) {
		this.techScrapPercentage = techScrapPercentage;
	}

	public Integer getNumberOfEdge() {
		return numberOfEdge;
	}

	public void setNumberOfEdge(Integer numberOfEdge) {
		this.numberOfEdge = numberOfEdge;
	}

	public String getAuxfeature() {
		return auxfeature;
	}

	public void setAuxfeature(String auxfeature) {
		this.auxfeature = auxfeature;
	}

	public Integer getPurchaseOrderWarehouseId() {
		return purchaseOrderWarehouseId;
	}

	public void setPurchaseOrderWarehouseId(Integer purchaseOrderWarehouseId) {
		this.purchaseOrderWarehouseId = purchaseOrderWarehouseId;
	}

	public Integer getSalesOrderWarehouseId() {
		return salesOrderWarehouseId;
	}

	public void setSalesOrderWarehouseId(Integer salesOrderWarehouseId) {
		this.salesOrderWarehouseId = salesOrderWarehouseId;
	}

	public Boolean getBuy() {
		return buy;
	}

	public void setBuy(Boolean buy) {
		this.buy = buy;
	}

	public Boolean getMake() {
		return make;
	}

	public void setMake(Boolean make) {
		this.make = make;
	}

	public StockStatusEnum getStockStatus() {
		return stockStatus;
	}

	public void setStockStatus(StockStatusEnum stockStatus) {
		this.stockStatus = stockStatus;
	}

	public Double getMaxStockLevel() {
		return maxStockLevel;
	}

	public void setMaxStockLevel(Double maxStockLevel) {
		this.maxStockLevel = maxStockLevel;
	}

	public Double getReorderPoint() {
		return reorderPoint;
	}

	public void setReorderPoint(Double reorderPoint) {
		this.reorderPoint = reorderPoint;
	}

	public Double getSafetyStock() {
		return safetyStock;
	}

	public void setSafetyStock(Double safetyStock) {
		this.safetyStock = safetyStock;
	}

	public ReorderPlanningStrategyEnum getReorderStrategy() {
		return reorderStrategy;
	}

	public void setReorderStrategy(ReorderPlanningStrategyEnum reorderStrategy) {
		this.reorderStrategy = reorderStrategy;
	}

	public RequestCreateStockCostingDto getStockCosting() {
		return stockCosting;
	}

	public void setStockCosting(RequestCreateStockCostingDto stockCosting) {
		this.stockCosting = stockCosting;
	}

	public Integer getStockTypeId() {
		return stockTypeId;
	}

	public void setStockTypeId(Integer stockTypeId) {
		this.stockTypeId = stockTypeId;
	}

	public Integer getDefaultProductTreeId() {
		return defaultProductTreeId;
	}

	public void setDefaultProductTreeId(Integer defaultProductTreeId) {
		this.defaultProductTreeId = defaultProductTreeId;
	}

	public boolean isFromERP() {
		return fromERP;
	}

	public void setFromERP(boolean fromERP) {
		this.fromERP = fromERP;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public boolean isFlexibleCut() {
		return flexibleCut;
	}

	public void setFlexibleCut(boolean flexibleCut) {
		this.flexibleCut = flexibleCut;
	}

	/**
	 * The overload used for setHeight(null), since null cannot convert to double. A null height is
	 * later reported as 0.0 by getHeight but printed as null by toString.
	 */
	public void setHeight(Double height) {
		this.height = height;
	}

	public Integer getProductionOrderWareHouseId() {
		return productionOrderWareHouseId;
	}

	public void setProductionOrderWareHouseId(Integer productionOrderWareHouseId) {
		this.productionOrderWareHouseId = productionOrderWareHouseId;
	}

	public String getStockTypeNo() {
		return stockTypeNo;
	}

	public void setStockTypeNo(String stockTypeNo) {
		this.stockTypeNo = stockTypeNo;
	}

	public String getStockTypeName() {
		return stockTypeName;
	}

	public void setStockTypeName(String stockTypeName) {
		this.stockTypeName = stockTypeName;
	}

	public boolean isClone() {
		return clone;
	}

	public void setClone(boolean clone) {
		this.clone = clone;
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

	public Double getDensity() {
		return density;
	}

	public void setDensity(Double density) {
		this.density = density;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public Integer getStockTypeOneId() {
		return stockTypeOneId;
	}

	public void setStockTypeOneId(Integer stockTypeOneId) {
		this.stockTypeOneId = stockTypeOneId;
	}

	public Integer getStockTypeTwoId() {
		return stockTypeTwoId;
	}

	public void setStockTypeTwoId(Integer stockTypeTwoId) {
		this.stockTypeTwoId = stockTypeTwoId;
	}

	public double getExtraProductionPercentage() {
		return extraProductionPercentage;
	}

	public void setExtraProductionPercentage(double extraProductionPercentage) {
		this.extraProductionPercentage = extraProductionPercentage;
	}

	/**
	 * Returns true on a fresh instance because of the field initializer, unlike the other
	 * is-accessors here.
	 */
	public boolean isStockManagement() {
		return stockManagement;
	}

	public void setStockManagement(boolean stockManagement) {
		this.stockManagement = stockManagement;
	}

	public String getLocationNo() {
		return locationNo;
	}

	public void setLocationNo(String locationNo) {
		this.locationNo = locationNo;
	}

	public String getCombineStockIds() {
		return combineStockIds;
	}

	public void setCombineStockIds(String combineStockIds) {
		this.combineStockIds = combineStockIds;
	}

	public Integer getPurchaseNotificationPeriod() {
		return purchaseNotificationPeriod;
	}

	public void setPurchaseNotificationPeriod(Integer purchaseNotificationPeriod) {
		this.purchaseNotificationPeriod = purchaseNotificationPeriod;
	}

	public Boolean getScrapMust() {
		return scrapMust;
	}

	public void setScrapMust(Boolean scrapMust) {
		this.scrapMust = scrapMust;
	}

	public Double getWaitSemiProductPercentage() {
		return waitSemiProductPercentage;
	}

	public void setWaitSemiProductPercentage(Double waitSemiProductPercentage) {
		this.waitSemiProductPercentage = waitSemiProductPercentage;
	}

	public Double getMinSchReadyReservationPercentage() {
		return minSchReadyReservationPercentage;
	}

	public void setMinSchReadyReservationPercentage(Double minSchReadyReservationPercentage) {
		this.minSchReadyReservationPercentage = minSchReadyReservationPercentage;
	}

	public Double getMinSchReadyStockQuantity() {
		return minSchReadyStockQuantity;
	}

	public void setMinSchReadyStockQuantity(Double minSchReadyStockQuantity) {
		this.minSchReadyStockQuantity = minSchReadyStockQuantity;
	}

	public WeightCalculationTypeEnum getWeightCalculationType() {

		return weightCalculationType;
	}

	public void setWeightCalculationType(WeightCalculationTypeEnum weightCalculationType) {
		this.weightCalculationType = weightCalculationType;
	}

	public Integer getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Integer organizationId) {
		this.organizationId = organizationId;
	}

	public Double getMinDelayQuantity() {
		return minDelayQuantity;
	}

	public void setMinDelayQuantity(Double minDelayQuantity) {
		this.minDelayQuantity = minDelayQuantity;
	}

	/**
	 * Reading has a side effect: a null field is replaced by Boolean false and kept. toString
	 * therefore shows applyDynamicReorderPoint=null before the first call and false after it.
	 */
	public Boolean getApplyDynamicReorderPoint() {
		if (applyDynamicReorderPoint == null) {
			applyDynamicReorderPoint = false;
		}
		return applyDynamicReorderPoint;
	}

	/**
	 * Null is accepted and stays null until the getter is next called, which turns it into false.
	 */
	public void setApplyDynamicReorderPoint(Boolean applyDynamicReorderPoint) {
		this.applyDynamicReorderPoint = applyDynamicReorderPoint;
	}

	public MaterialQualityLevelEnum getQualityLevel() {
		return qualityLevel;
	}

	public void setQualityLevel(MaterialQualityLevelEnum qualityLevel) {
		this.qualityLevel = qualityLevel;
	}

	public MaterialTechnologyEnum getTechnology() {
		return technology;
	}

	public void setTechnology(MaterialTechnologyEnum technology) {
		this.technology = technology;
	}

	public MaterialShapeTypeEnum getShapeType() {
		return shapeType;
	}

	public void setShapeType(MaterialShapeTypeEnum shapeType) {
		this.shapeType = shapeType;
	}

	public Boolean getTransferFullAmount() {
		return transferFullAmount;
	}

	public void setTransferFullAmount(Boolean transferFullAmount) {
		this.transferFullAmount = transferFullAmount;
	}

	public Integer getRoundingDecimalValue() {
		return roundingDecimalValue;
	}

	public void setRoundingDecimalValue(Integer roundingDecimalValue) {
		this.roundingDecimalValue = roundingDecimalValue;
	}

	public String getCustomerStockNo() {
		return customerStockNo;
	}

	public void setCustomerStockNo(String customerStockNo) {
		this.customerStockNo = customerStockNo;
	}

	public String getItemTrackingCode() {
		return itemTrackingCode;
	}

	public void setItemTrackingCode(String itemTrackingCode) {
		this.itemTrackingCode = itemTrackingCode;
	}

	public Boolean getSkipErpWarehouseStockCheck() {
		return skipErpWarehouseStockCheck;
	}

	public void setSkipErpWarehouseStockCheck(Boolean skipErpWarehouseStockCheck) {
		this.skipErpWarehouseStockCheck = skipErpWarehouseStockCheck;
	}

	public Boolean getMainComponent() {
		return mainComponent;
	}

	public void setMainComponent(Boolean mainComponent) {
		this.mainComponent = mainComponent;
	}

	public Boolean getUsePreviousPalletLogBarcode() {
		return usePreviousPalletLogBarcode;
	}

	public void setUsePreviousPalletLogBarcode(Boolean usePreviousPalletLogBarcode) {
		this.usePreviousPalletLogBarcode = usePreviousPalletLogBarcode;
	}

	public Double getVatRate() {
		return vatRate;
	}

	public void setVatRate(Double vatRate) {
		this.vatRate = vatRate;
	}

	public Long getWarnOperatorBeforeComponentFinish() {
		return warnOperatorBeforeComponentFinish;
	}

	public void setWarnOperatorBeforeComponentFinish(Long warnOperatorBeforeComponentFinish) {
		this.warnOperatorBeforeComponentFinish = warnOperatorBeforeComponentFinish;
	}

	public Double getMinTolerance() {
		return minTolerance;
	}

	public void setMinTolerance(Double minTolerance) {
		this.minTolerance = minTolerance;
	}

	public Double getMaxTolerance() {
		return maxTolerance;
	}

	public void setMaxTolerance(Double maxTolerance) {
		this.maxTolerance = maxTolerance;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getMass() {
		return mass;
	}

	public void setMass(String mass) {
		this.mass = mass;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getTaricNumber() {
		return taricNumber;
	}

	public void setTaricNumber(String taricNumber) {
		this.taricNumber = taricNumber;
	}

	public String getDefaultTraceCode() {
		return defaultTraceCode;
	}

	public void setDefaultTraceCode(String defaultTraceCode) {
		this.defaultTraceCode = defaultTraceCode;
	}

	public Boolean getConfirmPieceByPiece() {
		return confirmPieceByPiece;
	}

	public void setConfirmPieceByPiece(Boolean confirmPieceByPiece) {
		this.confirmPieceByPiece = confirmPieceByPiece;
	}

	public Boolean getUseInputMaterialsForNotifications() {
		return useInputMaterialsForNotifications;
	}

	public void setUseInputMaterialsForNotifications(Boolean useInputMaterialsForNotifications) {
		this.useInputMaterialsForNotifications = useInputMaterialsForNotifications;
	}

	public Integer getParentStockId() {
		return parentStockId;
	}

	public void setParentStockId(Integer parentStockId) {
		this.parentStockId = parentStockId;
	}

	public String getManufacturerStockNo() {
		return manufacturerStockNo;
	}

	public void setManufacturerStockNo(String manufacturerStockNo) {
		this.manufacturerStockNo = manufacturerStockNo;
	}
	
	public Boolean getMultipleSerialNumbersForNotification() {
		return multipleSerialNumbersForNotification;
	}

	public void setMultipleSerialNumbersForNotification(Boolean multipleSerialNumbersForNotification) {
		this.multipleSerialNumbersForNotification = multipleSerialNumbersForNotification;
	}
	
	public Boolean getSingleLocationReservation() {
		return singleLocationReservation;
	}

	public void setSingleLocationReservation(Boolean singleLocationReservation) {
		this.singleLocationReservation = singleLocationReservation;
	}

	public String getFormulaExpression() {
		return formulaExpression;
	}

	public void setFormulaExpression(String formulaExpression) {
		this.formulaExpression = formulaExpression;
	}

	/**
	 * Returns the stored map or null. Unlike getStockUnitMeasureList, nothing here creates an
	 * empty map when the field is unset.
	 */
	public Map<String, String> getTranslationStockName() {
		return translationStockName;
	}

	/**
	 * Stores the caller's map by reference, so later changes the caller makes to that map are
	 * visible here.
	 */
	public void setTranslationStockName(Map<String, String> translationStockName) {
		this.translationStockName = translationStockName;
	}

	public Map<String, String> getTranslationUnitName() {
		return translationUnitName;
	}

	public void setTranslationUnitName(Map<String, String> translationUnitName) {
		this.translationUnitName = translationUnitName;
	}
	
	public Integer getDefaultTempleteId() {
		return defaultTempleteId;
	}

	public void setDefaultTempleteId(Integer defaultTempleteId) {
		this.defaultTempleteId = defaultTempleteId;
	}

	public String getDefaultLanguage() {
		return defaultLanguage;
	}

	public void setDefaultLanguage(String defaultLanguage) {
		this.defaultLanguage = defaultLanguage;
	}

	public String getDisplayColor() {
		return displayColor;
	}

	public void setDisplayColor(String displayColor) {
		this.displayColor = displayColor;
	}

	public String getInspectionLotResultValuationFormula() {
		return inspectionLotResultValuationFormula;
	}

	public void setInspectionLotResultValuationFormula(String inspectionLotResultValuationFormula) {
		this.inspectionLotResultValuationFormula = inspectionLotResultValuationFormula;
	}

	public String getParameter1() {
		return parameter1;
	}

	public void setParameter1(String parameter1) {
		this.parameter1 = parameter1;
	}

	public String getParameter2() {
		return parameter2;
	}

	public void setParameter2(String parameter2) {
		this.parameter2 = parameter2;
	}

	public Double getSrpsIdeal() {
		return srpsIdeal;
	}

	public void setSrpsIdeal(Double srpsIdeal) {
		this.srpsIdeal = srpsIdeal;
	}

	public Double getMinCapacity() {
		return minCapacity;
	}

	public void setMinCapacity(Double minCapacity) {
		this.minCapacity = minCapacity;
	}

	/**
	 * Returned as stored. No check is made against minCapacity or against the unit fields.
	 */
	public Double getMaxCapacity() {
		return maxCapacity;
	}

	public void setMaxCapacity(Double maxCapacity) {
		this.maxCapacity = maxCapacity;
	}

	public String getMaxCapacityUnit() {
		return maxCapacityUnit;
	}

	public void setMaxCapacityUnit(String maxCapacityUnit) {
		this.maxCapacityUnit = maxCapacityUnit;
	}

	public String getMinCapacityUnit() {
		return minCapacityUnit;
	}

	public void setMinCapacityUnit(String minCapacityUnit) {
		this.minCapacityUnit = minCapacityUnit;
	}

	/**
	 * Builds its text from the raw fields rather than the getters. As a result, height,
	 * applyDynamicReorderPoint and stockUnitMeasureList show null when unset instead of the getter
	 * defaults. Only fields named in this expression are printed, so a newly added field appears
	 * only if it is appended here.
	 */
	@Override
	public String toString() {
		// String concatenation renders each value with String.valueOf: null becomes "null", a
		// primitive double such as an unset grossWeight becomes "0.0", and nested DTOs, enums, the
		// list and the Date print through their own toString.
		return "RequestStockCreateDto [stockId=" + stockId + ", stockTypeId=" + stockTypeId + ", stockTypeNo="
				+ stockTypeNo + ", stockTypeName=" + stockTypeName + ", stockNo=" + stockNo + ", stockName=" + stockName
				+ ", stockName2=" + stockName2 + ", stockName3=" + stockName3 + ", stockNoChangeAllowed="
				+ stockNoChangeAllowed + ", clone=" + clone + ", fromERP=" + fromERP + ", plantId=" + plantId
				+ ", extraProductionPercentage=" + extraProductionPercentage + ", organizationId=" + organizationId
				+ ", applyDynamicReorderPoint=" + applyDynamicReorderPoint + ", baseUnit=" + baseUnit + ", unit2="
				+ unit2 + ", combineStockIds=" + combineStockIds + ", description=" + description
				+ ", minDelayQuantity=" + minDelayQuantity + ", numberOfEdge=" + numberOfEdge + ", transferFullAmount="
				+ transferFullAmount + ", auxfeature=" + auxfeature + ", locationNo=" + locationNo + ", outSource="
				+ outSource + ", scrapMust=" + scrapMust + ", waitSemiProductPercentage=" + waitSemiProductPercentage
				+ ", isBatchActive=" + isBatchActive + ", grossWeight=" + grossWeight + ", weightUnit=" + weightUnit
				+ ", netWeight=" + netWeight + ", volume=" + volume + ", volumeUnit=" + volumeUnit + ", length="
				+ length + ", width=" + width + ", height=" + height + ", dimensionUnit=" + dimensionUnit
				+ ", stockGroupId=" + stockGroupId + ", industryId=" + industryId + ", thickness=" + thickness
				+ ", customerStockNo=" + customerStockNo + ", ytdScrapPercentage=" + ytdScrapPercentage
				+ ", roundingDecimalValue=" + roundingDecimalValue + ", techScrapPercentage=" + techScrapPercentage
				+ ", defaultProductTreeId=" + defaultProductTreeId + ", qualityLevel=" + qualityLevel + ", technology="
				+ technology + ", shapeType=" + shapeType + ", stockPurchasing=" + stockPurchasing
				+ ", stockUnitMeasureList=" + stockUnitMeasureList + ", purchaseOrderWarehouseId="
				+ purchaseOrderWarehouseId + ", salesOrderWarehouseId=" + salesOrderWarehouseId
				+ ", productionOrderWareHouseId=" + productionOrderWareHouseId + ", buy=" + buy + ", make=" + make
				+ ", purchaseNotificationPeriod=" + purchaseNotificationPeriod + ", stockStatus=" + stockStatus
				+ ", flexibleCut=" + flexibleCut + ", maxStockLevel=" + maxStockLevel + ", reorderPoint=" + reorderPoint
				+ ", safetyStock=" + safetyStock + ", reorderStrategy=" + reorderStrategy + ", stockCosting="
				+ stockCosting + ", stockQuality=" + stockQuality + ", innerDiameter=" + innerDiameter
				+ ", outerDiameter=" + outerDiameter + ", density=" + density + ", formula=" + formula
				+ ", stockTypeOneId=" + stockTypeOneId + ", stockTypeTwoId=" + stockTypeTwoId + ", stockManagement="
				+ stockManagement + ", integrationUpdateDate=" + integrationUpdateDate
				+ ", minSchReadyReservationPercentage=" + minSchReadyReservationPercentage + ", weightCalculationType="
				+ weightCalculationType + "]";
	}

}
