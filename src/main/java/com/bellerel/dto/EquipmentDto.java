/*
 * Holds the settings and descriptive data for one piece of equipment as a mutable, serializable
 * bean: its identity and status, classification ids, manufacturer details, stock and warehouse
 * links, sensor and camera flags, error limits, measurement units, and network-protocol and
 * serial-port connection settings. Nearly every field has a plain getter/setter pair that copies
 * the value in or out with no checks. Four getters differ: the ones for dataMinSquareError,
 * useWeightSensorForPallet, useForEnergyConsumption and showJobOrderPerformance turn a null field
 * into a default and write that default back, so reading them changes the object. toString prints
 * only the first thirty fields, from equipmentStatus through stockId.
 */
package com.bellerel.dto;

import com.bellerel.enums.CommunicationProtocolEnum;
import com.bellerel.enums.EquipmentStatusEnum;
import com.bellerel.enums.EquipmentTypeEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements java.io.Serializable but declares no serialVersionUID, so the runtime derives one
 * from the class structure; adding, removing or retyping a field changes that value, and earlier
 * serialized instances will then fail to deserialize. Every field type used here (boxed numbers,
 * String, Date, enums, primitives) is itself serializable, which any new field must also be.
 */
public class EquipmentDto implements Serializable {
	
	/**
	 * Starts as null until setEquipmentStatus is called; nothing here assigns a default status.
	 */
	private EquipmentStatusEnum equipmentStatus;

	/**
	 * Boxed Integer, so null marks an id not yet assigned; its setter sits further down, after
	 * setParentEquipmentId, apart from the getter.
	 */
	private Integer equipmentId;
	private String equipmentNo;
	private String equipmentName;
	private String description;
	private Double width;
	private Integer equipmentPlannerGroupId;
	/**
	 * Read through getUseWeightSensorForPallet, which turns null into false and stores it, so
	 * after one read this field is never null unless set to null again.
	 */
	private Boolean useWeightSensorForPallet;
	private Integer equipmentCategoryId;
	private Integer equipmentABCIndicatorId;
	/**
	 * Like useWeightSensorForPallet, defaulted to false on first read by its getter.
	 */
	private Boolean useForEnergyConsumption;
	private Integer equipmentObjectTypeId;
	/**
	 * Defaulted to false on first read by getShowJobOrderPerformance, the same way as the two
	 * flags above.
	 */
	private Boolean showJobOrderPerformance;
	/**
	 * java.util.Date is mutable and both accessors pass the same reference through, so a caller
	 * that changes the Date it gave or got also changes this field.
	 */
	private Date validFrom;
	private Integer planningPlantId;
	private Integer maintenanceWorkstationId;
	private Integer maintenanceWorkstationPlantId;
	private Double weight;
	private String weightUnit;
	private Integer manufacturerId;
	private Integer manufacturerCountryId;
	/**
	 * Stored as a Double although named a number, so it holds numeric values such as 12.0 rather
	 * than text.
	 */
	private Double modelNumber;
	private String manufacturerPartNo;
	private String manufacturerSerialNo;
	/**
	 * Year and month are kept as free text; nothing here parses or range-checks them, so "13" is
	 * accepted as a month.
	 */
	private String manufacturerYear;
	private String manufacturerMonth;
	/**
	 * Null is read as zero: getDataMinSquareError replaces null with 0.0 and keeps it, unlike
	 * totalErrorCount below, which stays null.
	 */
	private Double dataMinSquareError;
	/**
	 * Held as a Double, so a count of three is 3.0; its getter returns null when unset, with no
	 * default.
	 */
	private Double totalErrorCount;
	/**
	 * The four bounds are primitive doubles, so they start at 0.0 and can never be null; an unset
	 * bound cannot be told apart from a real zero, and nothing here checks that minValue is not
	 * above maxValue or that thresholds lie between them.
	 */
	private double minValue;
	private double maxValue;
	private double minThreshold;
	private double maxThreshold;
	private Double availableStockQuantity;
	private Integer maintenanceFuntionalLocationId;
	private Integer parentEquipmentId;
	private Integer stockId;
	/**
	 * Primitive boolean, false until set; its getter is isFromErp rather than getFromErp.
	 */
	private boolean fromErp;
	private String stockNo;
	private String stockName;
	private Integer stockTypeId;
	private String stockBaseUnit;
	/**
	 * Unlike the defaulted flags, this and the other sensor flags are plain Boolean and their
	 * getters return null when unset, so callers that unbox them into a boolean must first handle
	 * null or they get a NullPointerException.
	 */
	private Boolean environmentTemperatureSensors;
	private Integer wareHouseLocationId;
	private String dataSourceUrl;
	private Boolean equipmentTemperatureSensors;
	private Boolean environmentHumiditySensors;
	private Boolean equipmentHumiditySensors;
	private Boolean processPressureSensors;
	private Boolean equipmentPressureSensors;
	private Boolean machineVibrationSensors;
	private Boolean equipmentVibrationSensors;
	private Boolean currentSensors;
	private Boolean voltageSensors;
	private Boolean environmentGasSensors;
	private Boolean equipmentGasSensors;
	private Boolean qualityLightSensors;
	private Boolean qualityColorSensors;
	private Boolean roboticAccelerometers;
	private Boolean alignmentAccelerometers;
	/**
	 * Like the sensor flags, trendCalculationActive, anomalyDetectionActive and
	 * createAutoMaintenanceOrderNotification are returned as stored, so each may be null as well
	 * as true or false.
	 */
	private Boolean trendCalculationActive;
	private Boolean anomalyDetectionActive;
	private Boolean createAutoMaintenanceOrderNotification;
	/**
	 * Per-minute, per-hour and per-shift limits are independent boxed values; nothing here
	 * requires them to be consistent with each other (a minute limit above the hour limit is
	 * accepted) or to be non-negative.
	 */
	private Integer maxErrorCountInHour;
	private Integer maxErrorCountInMin;
	private Integer maxErrorCountInShift;
	/**
	 * These number and name fields sit beside the matching id fields above, and no code here keeps
	 * the two in step: setting maintenanceFuntionalLocationId leaves functionalLocationNo
	 * unchanged, so whoever fills the object must set both.
	 */
	private String functionalLocationNo;
	private String functionalLocationDescription;
	private String workStationNo;
	private String workStationName;
	private String plannerGroupNo;
	private String plannerGroupName;
	private String parentEquipmentNo;
	private String parentEquipmentName;
	/**
	 * Boxed counts, null until set; no total is computed here.
	 */
	private Integer totalEquipmentUnderMaintenance;
	private Integer quantityInShift;
	/**
	 * Camera-use flags are plain Boolean with no default, so each may read as null.
	 */
	private Boolean useCameraForForkliftSpeed;
	private Boolean useCameraForQualityDetection;
	private Boolean useCameraForSafety;
	private Boolean useCameraForPalletCount;
	private Boolean useCameraForPlateDetection;
	private Boolean useCameraForProductChange;
	private Boolean useCameraForProductCount;
	/**
	 * Unit fields are free strings with no check against a fixed list; their values are not tied
	 * to the numeric fields in this class.
	 */
	private String activeEnergyUnit;
	private String reactiveEnergyUnit;
	private String currentUnit;
	private String voltageUnit;
	private String activePowerUnit;
	private String reactivePowerUnit;
	private String apparentPowerUnit;
	private Boolean recordCamera;
	private Integer maintenanceWarehouseId;
	private Integer installedwarehouseId;
	private Integer panelId;
	/**
	 * Boolean flags for scanner and labeler; the setter for labeler takes a parameter named label
	 * but assigns it to labeler.
	 */
	private Boolean scanner;
	private Boolean labeler;
	private String protocolUsername;
	/**
	 * Held as a plain String and handed out unchanged by its getter; toString does not print any
	 * of the protocol fields, this one included.
	 */
	private String protocolPassword;
	private String labelComponentBarcodeFormat;
	private String labelMaterialBarcodeFormat;
	private String labelStartupCodeFormat;
	private Boolean inboundScanner;
	private Boolean outboundScanner;
	/**
	 * Which of the host, port, endpoint and serial fields matter depends on how code elsewhere
	 * reads this protocolType; this class stores all of them regardless of the type chosen.
	 */
	private CommunicationProtocolEnum protocolType;
	private String protocolLoginType;
	private String protocolMessageSecurityMode;
	/**
	 * Boxed Integer with no range check, so null, 0 or 70000 are all stored as given.
	 */
	private Integer protocolPort;
	private String protocolSecurityPolicy;
	private String protocolHostName;
	private String protocolEndpointPath;
	private Integer protocolTimeout;
	private Boolean protocolEnabled;
	/**
	 * Serial line settings are kept as raw values; parity is an Integer whose encoding is not
	 * defined here.
	 */
	private String serialPortPath;
	private Integer serialBaudRate;
	private Integer serialDataBits;
	private Integer serialParity;
	private Integer serialStopBits;
	/**
	 * Last field declared; it is not printed by toString.
	 */
	private EquipmentTypeEnum equipmentType;

	public Integer getEquipmentId() {
		return equipmentId;
	}

	public String getEquipmentNo() {
		return equipmentNo;
	}

	public void setEquipmentNo(String equipmentNo) {
		this.equipmentNo = equipmentNo;
	}

	public String getEquipmentName() {
		return equipmentName;
	}

	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	public EquipmentStatusEnum getEquipmentStatus() {
		return equipmentStatus;
	}

	public void setEquipmentStatus(EquipmentStatusEnum equipmentStatus) {
		this.equipmentStatus = equipmentStatus;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getEquipmentPlannerGroupId() {
		return equipmentPlannerGroupId;
	}

	public void setEquipmentPlannerGroupId(Integer equipmentPlannerGroupId) {
		this.equipmentPlannerGroupId = equipmentPlannerGroupId;
	}

	public Integer getEquipmentCategoryId() {
		return equipmentCategoryId;
	}

	public void setEquipmentCategoryId(Integer equipmentCategoryId) {
		this.equipmentCategoryId = equipmentCategoryId;
	}

	public Integer getEquipmentABCIndicatorId() {
		return equipmentABCIndicatorId;
	}

	public void setEquipmentABCIndicatorId(Integer equipmentABCIndicatorId) {
		this.equipmentABCIndicatorId = equipmentABCIndicatorId;
	}

	public Integer getEquipmentObjectTypeId() {
		return equipmentObjectTypeId;
	}

	public void setEquipmentObjectTypeId(Integer equipmentObjectTypeId) {
		this.equipmentObjectTypeId = equipmentObjectTypeId;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public Integer getPlanningPlantId() {
		return planningPlantId;
	}

	public void setPlanningPlantId(Integer planningPlantId) {
		this.planningPlantId = planningPlantId;
	}

	public Integer getMaintenanceWorkstationId() {
		return maintenanceWorkstationId;
	}

	public void setMaintenanceWorkstationId(Integer maintenanceWorkstationId) {
		this.maintenanceWorkstationId = maintenanceWorkstationId;
	}

	public Integer getMaintenanceWorkstationPlantId() {
		return maintenanceWorkstationPlantId;
	}

	public void setMaintenanceWorkstationPlantId(Integer maintenanceWorkstationPlantId) {
		this.maintenanceWorkstationPlantId = maintenanceWorkstationPlantId;
	}

	public Double getWidth() {
		return width;
	}

	public void setWidth(Double width) {
		this.width = width;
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

	public Integer getManufacturerId() {
		return manufacturerId;
	}

	public void setManufacturerId(Integer manufacturerId) {
		this.manufacturerId = manufacturerId;
	}

	public Integer getManufacturerCountryId() {
		return manufacturerCountryId;
	}

	public void setManufacturerCountryId(Integer manufacturerCountryId) {
		this.manufacturerCountryId = manufacturerCountryId;
	}

	public Double getModelNumber() {
		return modelNumber;
	}

	public void setModelNumber(Double modelNumber) {
		this.modelNumber = modelNumber;
	}

	public String getManufacturerPartNo() {
		return manufacturerPartNo;
	}

	public void setManufacturerPartNo(String manufacturerPartNo) {
		this.manufacturerPartNo = manufacturerPartNo;
	}

	public String getManufacturerSerialNo() {
		return manufacturerSerialNo;
	}

	public void setManufacturerSerialNo(String manufacturerSerialNo) {
		this.manufacturerSerialNo = manufacturerSerialNo;
	}

	public String getManufacturerYear() {
		return manufacturerYear;
	}

	public void setManufacturerYear(String manufacturerYear) {
		this.manufacturerYear = manufacturerYear;
	}

	public String getManufacturerMonth() {
		return manufacturerMonth;
	}

	public void setManufacturerMonth(String manufacturerMonth) {
		this.manufacturerMonth = manufacturerMonth;
	}

	/**
	 * Returns a primitive, so an unset bound reads as 0.0 rather than null.
	 */
	public double getMinValue() {
		return minValue;
	}

	/**
	 * Takes a primitive double; passing a null Double here unboxes it and throws
	 * NullPointerException, and the same holds for the other three bound setters.
	 */
	public void setMinValue(double minValue) {
		this.minValue = minValue;
	}

	public double getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}

	public double getMinThreshold() {
		return minThreshold;
	}

	public void setMinThreshold(double minThreshold) {
		this.minThreshold = minThreshold;
	}

	public double getMaxThreshold() {
		return maxThreshold;
	}

	public void setMaxThreshold(double maxThreshold) {
		this.maxThreshold = maxThreshold;
	}

	public Integer getMaintenanceFuntionalLocationId() {
		return maintenanceFuntionalLocationId;
	}

	public void setMaintenanceFuntionalLocationId(Integer maintenanceFuntionalLocationId) {
		this.maintenanceFuntionalLocationId = maintenanceFuntionalLocationId;
	}

	public Integer getParentEquipmentId() {
		return parentEquipmentId;
	}

	public void setParentEquipmentId(Integer parentEquipmentId) {
		this.parentEquipmentId = parentEquipmentId;
	}

	/**
	 * Kept apart from getEquipmentId but works the same way, storing the id, null included, as
	 * given.
	 */
	public void setEquipmentId(Integer equipmentId) {
		this.equipmentId = equipmentId;
	}

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	/**
	 * Named with the is prefix because the field is a primitive boolean, which bean tools accept
	 * for boolean properties.
	 */
	public boolean isFromErp() {
		return fromErp;
	}

	/**
	 * Takes a primitive boolean, so a null Boolean passed in fails with NullPointerException on
	 * unboxing.
	 */
	public void setFromErp(boolean fromErp) {
		this.fromErp = fromErp;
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

	public Integer getStockTypeId() {
		return stockTypeId;
	}

	public void setStockTypeId(Integer stockTypeId) {
		this.stockTypeId = stockTypeId;
	}

	public String getStockBaseUnit() {
		return stockBaseUnit;
	}

	public void setStockBaseUnit(String stockBaseUnit) {
		this.stockBaseUnit = stockBaseUnit;
	}

	/**
	 * Reading writes state: if the field is null it is set to 0.0 first, so the first call on a
	 * fresh object returns 0.0 and leaves the field at 0.0. A later setDataMinSquareError(null)
	 * clears it again, and the next read restores 0.0.
	 */
	public Double getDataMinSquareError() {
		if (this.dataMinSquareError == null) {
			this.dataMinSquareError = 0d;
		}
		return dataMinSquareError;
	}

	public void setDataMinSquareError(Double dataMinSquareError) {
		this.dataMinSquareError = dataMinSquareError;
	}

	/**
	 * Returns the field as stored, so null is possible here even though the related
	 * dataMinSquareError never reads as null.
	 */
	public Double getTotalErrorCount() {
		return totalErrorCount;
	}

	public void setTotalErrorCount(Double totalErrorCount) {
		this.totalErrorCount = totalErrorCount;
	}

	public Boolean getTrendCalculationActive() {
		return trendCalculationActive;
	}

	public void setTrendCalculationActive(Boolean trendCalculationActive) {
		this.trendCalculationActive = trendCalculationActive;
	}

	public Boolean getAnomalyDetectionActive() {
		return anomalyDetectionActive;
	}

	public void setAnomalyDetectionActive(Boolean anomalyDetectionActive) {
		this.anomalyDetectionActive = anomalyDetectionActive;
	}

	public Integer getMaxErrorCountInHour() {
		return maxErrorCountInHour;
	}

	public void setMaxErrorCountInHour(Integer maxErrorCountInHour) {
		this.maxErrorCountInHour = maxErrorCountInHour;
	}

	public Integer getMaxErrorCountInMin() {
		return maxErrorCountInMin;
	}

	public void setMaxErrorCountInMin(Integer maxErrorCountInMin) {
		this.maxErrorCountInMin = maxErrorCountInMin;
	}

	public Integer getMaxErrorCountInShift() {
		return maxErrorCountInShift;
	}

	public void setMaxErrorCountInShift(Integer maxErrorCountInShift) {
		this.maxErrorCountInShift = maxErrorCountInShift;
	}

	public Boolean getCreateAutoMaintenanceOrderNotification() {
		return createAutoMaintenanceOrderNotification;
	}

	public void setCreateAutoMaintenanceOrderNotification(Boolean createAutoMaintenanceOrderNotification) {
		this.createAutoMaintenanceOrderNotification = createAutoMaintenanceOrderNotification;
	}

	/**
	 * Returns null when unset; no stock quantity is looked up or computed here.
	 */
	public Double getAvailableStockQuantity() {
		return availableStockQuantity;
	}

	public void setAvailableStockQuantity(Double availableStockQuantity) {
		this.availableStockQuantity = availableStockQuantity;
	}

	public String getFunctionalLocationNo() {
		return functionalLocationNo;
	}

	public void setFunctionalLocationNo(String functionalLocationNo) {
		this.functionalLocationNo = functionalLocationNo;
	}

	public String getFunctionalLocationDescription() {
		return functionalLocationDescription;
	}

	public void setFunctionalLocationDescription(String functionalLocationDescription) {
		this.functionalLocationDescription = functionalLocationDescription;
	}

	
	public String getWorkStationNo() {
		return workStationNo;
	}

	public void setWorkStationNo(String workStationNo) {
		this.workStationNo = workStationNo;
	}

	public String getWorkStationName() {
		return workStationName;
	}

	public void setWorkStationName(String workStationName) {
		this.workStationName = workStationName;
	}

	public String getPlannerGroupNo() {
		return plannerGroupNo;
	}

	public void setPlannerGroupNo(String plannerGroupNo) {
		this.plannerGroupNo = plannerGroupNo;
	}

	public String getPlannerGroupName() {
		return plannerGroupName;
	}

	public void setPlannerGroupName(String plannerGroupName) {
		this.plannerGroupName = plannerGroupName;
	}

	public String getParentEquipmentNo() {
		return parentEquipmentNo;
	}

	public void setParentEquipmentNo(String parentEquipmentNo) {
		this.parentEquipmentNo = parentEquipmentNo;
	}

	public String getParentEquipmentName() {
		return parentEquipmentName;
	}

	public void setParentEquipmentName(String parentEquipmentName) {
		this.parentEquipmentName = parentEquipmentName;
	}

	public Integer getTotalEquipmentUnderMaintenance() {
		return totalEquipmentUnderMaintenance;
	}

	public void setTotalEquipmentUnderMaintenance(Integer totalEquipmentUnderMaintenance) {
		this.totalEquipmentUnderMaintenance = totalEquipmentUnderMaintenance;
	}

	/**
	 * Same lazy default as getDataMinSquareError: a null field becomes false and is stored, so
	 * calling this getter is enough to make the field non-null.
	 */
	public Boolean getUseWeightSensorForPallet() {
		if (this.useWeightSensorForPallet == null) {
			this.useWeightSensorForPallet = false;
		}
		return this.useWeightSensorForPallet;
	}
	
	/**
	 * Accepts null, which the getter will later turn into false on its next read.
	 */
	public void setUseWeightSensorForPallet(Boolean useWeightSensorForPallet) {
		this.useWeightSensorForPallet = useWeightSensorForPallet;
	}
	
	/**
	 * Replaces null with false and keeps it, so a fresh object reports false here without any
	 * setter being called.
	 */
	public Boolean getUseForEnergyConsumption() {
		if (this.useForEnergyConsumption == null) {
			this.useForEnergyConsumption = false;
		}
		return this.useForEnergyConsumption;
	}
	
	public void setUseForEnergyConsumption(Boolean useForEnergyConsumption) {
		this.useForEnergyConsumption = useForEnergyConsumption;
	}

	/**
	 * Returns null when unset, unlike the defaulted getters above; every sensor getter below
	 * behaves the same way.
	 */
	public Boolean getEnvironmentTemperatureSensors() {
		return environmentTemperatureSensors;
	}

	public void setEnvironmentTemperatureSensors(Boolean environmentTemperatureSensors) {
		this.environmentTemperatureSensors = environmentTemperatureSensors;
	}

	/**
	 * Passes the string through unchanged; nothing here checks that it is a well-formed URL.
	 */
	public String getDataSourceUrl() {
		return dataSourceUrl;
	}

	public void setDataSourceUrl(String dataSourceUrl) {
		this.dataSourceUrl = dataSourceUrl;
	}

	public Boolean getEquipmentTemperatureSensors() {
		return equipmentTemperatureSensors;
	}

	public void setEquipmentTemperatureSensors(Boolean equipmentTemperatureSensors) {
		this.equipmentTemperatureSensors = equipmentTemperatureSensors;
	}

	public Boolean getEnvironmentHumiditySensors() {
		return environmentHumiditySensors;
	}

	public void setEnvironmentHumiditySensors(Boolean environmentHumiditySensors) {
		this.environmentHumiditySensors = environmentHumiditySensors;
	}

	public Boolean getEquipmentHumiditySensors() {
		return equipmentHumiditySensors;
	}

	public void setEquipmentHumiditySensors(Boolean equipmentHumiditySensors) {
		this.equipmentHumiditySensors = equipmentHumiditySensors;
	}

	public Boolean getProcessPressureSensors() {
		return processPressureSensors;
	}

	public void setProcessPressureSensors(Boolean processPressureSensors) {
		this.processPressureSensors = processPressureSensors;
	}

	public Boolean getEquipmentPressureSensors() {
		return equipmentPressureSensors;
	}

	public void setEquipmentPressureSensors(Boolean equipmentPressureSensors) {
		this.equipmentPressureSensors = equipmentPressureSensors;
	}

	public Boolean getMachineVibrationSensors() {
		return machineVibrationSensors;
	}

	public void setMachineVibrationSensors(Boolean machineVibrationSensors) {
		this.machineVibrationSensors = machineVibrationSensors;
	}

	public Boolean getEquipmentVibrationSensors() {
		return equipmentVibrationSensors;
	}

	public void setEquipmentVibrationSensors(Boolean equipmentVibrationSensors) {
		this.equipmentVibrationSensors = equipmentVibrationSensors;
	}

	public Boolean getCurrentSensors() {
		return currentSensors;
	}

	public void setCurrentSensors(Boolean currentSensors) {
		this.currentSensors = currentSensors;
	}

	public Boolean getVoltageSensors() {
		return voltageSensors;
	}

	public void setVoltageSensors(Boolean voltageSensors) {
		this.voltageSensors = voltageSensors;
	}

	public Boolean getEnvironmentGasSensors() {
		return environmentGasSensors;
	}

	public void setEnvironmentGasSensors(Boolean environmentGasSensors) {
		this.environmentGasSensors = environmentGasSensors;
	}

	public Boolean getEquipmentGasSensors() {
		return equipmentGasSensors;
	}

	public void setEquipmentGasSensors(Boolean equipmentGasSensors) {
		this.equipmentGasSensors = equipmentGasSensors;
	}

	public Boolean getQualityLightSensors() {
		return qualityLightSensors;
	}

	public void setQualityLightSensors(Boolean qualityLightSensors) {
		this.qualityLightSensors = qualityLightSensors;
	}

	public Boolean getQualityColorSensors() {
		return qualityColorSensors;
	}

	public void setQualityColorSensors(Boolean qualityColorSensors) {
		this.qualityColorSensors = qualityColorSensors;
	}

	public Boolean getRoboticAccelerometers() {
		return roboticAccelerometers;
	}

	public void setRoboticAccelerometers(Boolean roboticAccelerometers) {
		this.roboticAccelerometers = roboticAccelerometers;
	}

	public Boolean getAlignmentAccelerometers() {
		return alignmentAccelerometers;
	}

	public void setAlignmentAccelerometers(Boolean alignmentAccelerometers) {
		this.alignmentAccelerometers = alignmentAccelerometers;
	}

	/**
	 * Third lazily defaulted flag: null becomes false and is written back before it is returned.
	 */
	public Boolean getShowJobOrderPerformance() {
		if (this.showJobOrderPerformance == null) {
			this.showJobOrderPerformance = false;
		}
		return showJobOrderPerformance;
	}

	public void setShowJobOrderPerformance(Boolean showJobOrderPerformance) {
		this.showJobOrderPerformance = showJobOrderPerformance;
	}

	/**
	 * Boxed, so null when no value has been set.
	 */
	public Integer getQuantityInShift() {
		return quantityInShift;
	}

	public void setQuantityInShift(Integer quantityInShift) {
		this.quantityInShift = quantityInShift;
	}

	/**
	 * Camera flag getters return the stored Boolean as is, so each may be null.
	 */
	public Boolean getUseCameraForForkliftSpeed() {
		return useCameraForForkliftSpeed;
	}

	public void setUseCameraForForkliftSpeed(Boolean useCameraForForkliftSpeed) {
		this.useCameraForForkliftSpeed = useCameraForForkliftSpeed;
	}

	public Boolean getUseCameraForQualityDetection() {
		return useCameraForQualityDetection;
	}

	public void setUseCameraForQualityDetection(Boolean useCameraForQualityDetection) {
		this.useCameraForQualityDetection = useCameraForQualityDetection;
	}

	public Boolean getUseCameraForSafety() {
		return useCameraForSafety;
	}

	public void setUseCameraForSafety(Boolean useCameraForSafety) {
		this.useCameraForSafety = useCameraForSafety;
	}

	public Boolean getUseCameraForPalletCount() {
		return useCameraForPalletCount;
	}

	public void setUseCameraForPalletCount(Boolean useCameraForPalletCount) {
		this.useCameraForPalletCount = useCameraForPalletCount;
	}

	public Boolean getUseCameraForPlateDetection() {
		return useCameraForPlateDetection;
	}

	public void setUseCameraForPlateDetection(Boolean useCameraForPlateDetection) {
		this.useCameraForPlateDetection = useCameraForPlateDetection;
	}

	public String getActiveEnergyUnit() {
		return activeEnergyUnit;
	}

	public void setActiveEnergyUnit(String activeEnergyUnit) {
		this.activeEnergyUnit = activeEnergyUnit;
	}

	public String getReactiveEnergyUnit() {
		return reactiveEnergyUnit;
	}

	public void setReactiveEnergyUnit(String reactiveEnergyUnit) {
		this.reactiveEnergyUnit = reactiveEnergyUnit;
	}

	public String getCurrentUnit() {
		return currentUnit;
	}

	public void setCurrentUnit(String currentUnit) {
		this.currentUnit = currentUnit;
	}

	public String getVoltageUnit() {
		return voltageUnit;
	}

	public void setVoltageUnit(String voltageUnit) {
		this.voltageUnit = voltageUnit;
	}

	public String getActivePowerUnit() {
		return activePowerUnit;
	}

	public void setActivePowerUnit(String activePowerUnit) {
		this.activePowerUnit = activePowerUnit;
	}

	public String getReactivePowerUnit() {
		return reactivePowerUnit;
	}

	public void setReactivePowerUnit(String reactivePowerUnit) {
		this.reactivePowerUnit = reactivePowerUnit;
	}

	public String getApparentPowerUnit() {
		return apparentPowerUnit;
	}

	public void setApparentPowerUnit(String apparentPowerUnit) {
		this.apparentPowerUnit = apparentPowerUnit;
	}

	/**
	 * Returns null when unset, like the camera flags.
	 */
	public Boolean getRecordCamera() {
		return recordCamera;
	}

	public void setRecordCamera(Boolean recordCamera) {
		this.recordCamera = recordCamera;
	}

	public Integer getMaintenanceWarehouseId() {
		return maintenanceWarehouseId;
	}

	public void setMaintenanceWarehouseId(Integer maintenanceWarehouseId) {
		this.maintenanceWarehouseId = maintenanceWarehouseId;
	}

	public Boolean getUseCameraForProductChange() {
		return useCameraForProductChange;
	}

	public void setUseCameraForProductChange(Boolean useCameraForProductChange) {
		this.useCameraForProductChange = useCameraForProductChange;
	}

	public Boolean getUseCameraForProductCount() {
		return useCameraForProductCount;
	}

	public void setUseCameraForProductCount(Boolean useCameraForProductCount) {
		this.useCameraForProductCount = useCameraForProductCount;
	}

	/**
	 * The property name follows the field spelling installedwarehouseId, so bean-based mapping
	 * expects that exact casing.
	 */
	public Integer getInstalledwarehouseId() {
		return installedwarehouseId;
	}

	public void setInstalledwarehouseId(Integer installedwarehouseId) {
		this.installedwarehouseId = installedwarehouseId;
	}

	public Integer getPanelId() {
		return panelId;
	}

	public void setPanelId(Integer panelId) {
		this.panelId = panelId;
	}

	public Boolean getLabeler() {
		return labeler;
	}

	/**
	 * Parameter is named label but sets the labeler field; the bean property is still labeler,
	 * taken from the getter and setter names.
	 */
	public void setLabeler(Boolean label) {
		this.labeler = label;
	}

	public Boolean getScanner() {
		return scanner;
	}

	public void setScanner(Boolean scanner) {
		this.scanner = scanner;
	}
	
	/**
	 * The property name follows the field spelling wareHouseLocationId, so mapping by name must
	 * use that casing.
	 */
	public Integer getWareHouseLocationId() {
		return wareHouseLocationId;
	}

	public void setWareHouseLocationId(Integer wareHouseLocationId) {
		this.wareHouseLocationId = wareHouseLocationId;
	}

	public String getProtocolUsername() {
		return protocolUsername;
	}

	public void setProtocolUsername(String protocolUsername) {
		this.protocolUsername = protocolUsername;
	}

	/**
	 * Returns the stored string itself, the same value that was set.
	 */
	public String getProtocolPassword() {
		return protocolPassword;
	}

	public void setProtocolPassword(String protocolPassword) {
		this.protocolPassword = protocolPassword;
	}

	public String getLabelComponentBarcodeFormat() {
		return labelComponentBarcodeFormat;
	}

	public void setLabelComponentBarcodeFormat(String labelComponentBarcodeFormat) {
		this.labelComponentBarcodeFormat = labelComponentBarcodeFormat;
	}

	public String getLabelStartupCodeFormat() {
		return labelStartupCodeFormat;
	}

	public void setLabelStartupCodeFormat(String labelStartupCodeFormat) {
		this.labelStartupCodeFormat = labelStartupCodeFormat;
	}

	public String getLabelMaterialBarcodeFormat() {
		return labelMaterialBarcodeFormat;
	}

	public void setLabelMaterialBarcodeFormat(String labelMaterialBarcodeFormat) {
		this.labelMaterialBarcodeFormat = labelMaterialBarcodeFormat;
	}

	public Boolean getInboundScanner() {
		return inboundScanner;
	}

	public void setInboundScanner(Boolean inboundScanner) {
		this.inboundScanner = inboundScanner;
	}

	public Boolean getOutboundScanner() {
		return outboundScanner;
	}

	public void setOutboundScanner(Boolean outboundScanner) {
		this.outboundScanner = outboundScanner;
	}

	/**
	 * Returns null until a protocol type is set; nothing here derives it from the other protocol
	 * fields.
	 */
	public CommunicationProtocolEnum getProtocolType() {
		return protocolType;
	}

	public void setProtocolType(CommunicationProtocolEnum protocolType) {
		this.protocolType = protocolType;
	}

	public String getProtocolLoginType() {
		return protocolLoginType;
	}

	public void setProtocolLoginType(String protocolLoginType) {
		this.protocolLoginType = protocolLoginType;
	}

	public String getProtocolMessageSecurityMode() {
		return protocolMessageSecurityMode;
	}

	public void setProtocolMessageSecurityMode(String protocolMessageSecurityMode) {
		this.protocolMessageSecurityMode = protocolMessageSecurityMode;
	}

	/**
	 * No range check: whatever was set, null included, is returned.
	 */
	public Integer getProtocolPort() {
		return protocolPort;
	}

	public void setProtocolPort(Integer protocolPort) {
		this.protocolPort = protocolPort;
	}

	public String getProtocolSecurityPolicy() {
		return protocolSecurityPolicy;
	}

	public void setProtocolSecurityPolicy(String protocolSecurityPolicy) {
		this.protocolSecurityPolicy = protocolSecurityPolicy;
	}

	public String getProtocolHostName() {
		return protocolHostName;
	}

	public void setProtocolHostName(String protocolHostName) {
		this.protocolHostName = protocolHostName;
	}

	public String getProtocolEndpointPath() {
		return protocolEndpointPath;
	}

	public void setProtocolEndpointPath(String protocolEndpointPath) {
		this.protocolEndpointPath = protocolEndpointPath;
	}

	/**
	 * Returned as stored; the unit of this timeout is not fixed by this class.
	 */
	public Integer getProtocolTimeout() {
		return protocolTimeout;
	}

	public void setProtocolTimeout(Integer protocolTimeout) {
		this.protocolTimeout = protocolTimeout;
	}

	/**
	 * Not defaulted, so an unset value reads as null rather than false; callers must not unbox it
	 * without a null check.
	 */
	public Boolean getProtocolEnabled() {
		return protocolEnabled;
	}

	public void setProtocolEnabled(Boolean protocolEnabled) {
		this.protocolEnabled = protocolEnabled;
	}

	public String getSerialPortPath() {
		return serialPortPath;
	}

	public void setSerialPortPath(String serialPortPath) {
		this.serialPortPath = serialPortPath;
	}

	public Integer getSerialBaudRate() {
		return serialBaudRate;
	}

	public void setSerialBaudRate(Integer serialBaudRate) {
		this.serialBaudRate = serialBaudRate;
	}

	public Integer getSerialDataBits() {
		return serialDataBits;
	}

	public void setSerialDataBits(Integer serialDataBits) {
		this.serialDataBits = serialDataBits;
	}

	/**
	 * Returned as the raw Integer that was set; its meaning as a parity setting is left to the
	 * caller.
	 */
	public Integer getSerialParity() {
		return serialParity;
	}

	public void setSerialParity(Integer serialParity) {
		this.serialParity = serialParity;
	}

	public Integer getSerialStopBits() {
		return serialStopBits;
	}

	public void setSerialStopBits(Integer serialStopBits) {
		this.serialStopBits = serialStopBits;
	}

	/**
	 * Returns null until set; toString does not include this field.
	 */
	public EquipmentTypeEnum getEquipmentType() {
		return equipmentType;
	}

	public void setEquipmentType(EquipmentTypeEnum equipmentType) {
		this.equipmentType = equipmentType;
	}

	/**
	 * Prints thirty fields, equipmentStatus through stockId, and leaves out every later one (stock
	 * names, sensor and camera flags, units, protocol and serial settings). It reads fields
	 * directly, so no getter default is applied. Each %s renders a null as "null" and a primitive
	 * double as, for example, "minValue=0.0". The placeholders and arguments must stay paired in
	 * the same order: String.format throws MissingFormatArgumentException if there are fewer
	 * arguments than placeholders and silently ignores extra ones.
	 */
	@Override
	public String toString() {
		return String.format(
				"EquipmentDto [equipmentStatus=%s, equipmentId=%s, equipmentNo=%s, equipmentName=%s, description=%s, width=%s, equipmentPlannerGroupId=%s, equipmentCategoryId=%s, equipmentABCIndicatorId=%s, equipmentObjectTypeId=%s, validFrom=%s, planningPlantId=%s, maintenanceWorkstationId=%s, maintenanceWorkstationPlantId=%s, weight=%s, weightUnit=%s, manufacturerId=%s, manufacturerCountryId=%s, modelNumber=%s, manufacturerPartNo=%s, manufacturerSerialNo=%s, manufacturerYear=%s, manufacturerMonth=%s, minValue=%s, maxValue=%s, minThreshold=%s, maxThreshold=%s, maintenanceFuntionalLocationId=%s, parentEquipmentId=%s, stockId=%s]",
				equipmentStatus, equipmentId, equipmentNo, equipmentName, description, width, equipmentPlannerGroupId,
				equipmentCategoryId, equipmentABCIndicatorId, equipmentObjectTypeId, validFrom, planningPlantId,
				maintenanceWorkstationId, maintenanceWorkstationPlantId, weight, weightUnit, manufacturerId,
				manufacturerCountryId, modelNumber, manufacturerPartNo, manufacturerSerialNo, manufacturerYear,
				manufacturerMonth, minValue, maxValue, minThreshold, maxThreshold, maintenanceFuntionalLocationId,
				parentEquipmentId, stockId);
	}


	
}
