/*
 * Carries one row of an OEE report: time buckets, ratio results, good, scrap and rework counts,
 * costs, targets and the context that identifies the row, such as shift, workstation, job order
 * and material. A row can hold further rows of the same type in children and workstationList, so
 * results can form a tree. Setters store values as given, and getters shape them for output. Most
 * ratio and cost getters round to four decimals half-up, target getters turn stored fractions into
 * percentages with a fallback of 90.0, and several getters replace a null field with a default and
 * write it back.
 */
package com.bellerel.dto.oee;

import com.bellerel.core.DassCommonUtils;
import com.bellerel.dto.StopDetailDto;
import com.bellerel.enums.JobOrderOperationFeedDirectionEnum;
import com.bellerel.enums.ProductionTypeEnum;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every field is private and reached only through its accessors; toString reads the raw fields
 * instead, so it shows unrounded values.
 */
public class ResponseOeeReportDto {
	private String dimension;
	private String dimension2;
	private Date day;
	private Integer shiftId;
	private String shiftName;
	private Date shiftStartDate;
	private Date shiftEndDate;
	private Date jobActualStart;
	private Date jobActualFinish;
	private Integer workstationId;
	private String workstationNo;
	private String workstationName;
	private Integer workstationViualOrder;

	private Integer jobOrderId;
	private String jobOrderRefId;
	private Integer jobOrderOperationId;

	/**
	 * The ratio fields start at 0 and are stored unrounded; getAvailability, getPerformance,
	 * getRealPerformance, getPerformanceLoss and getPerformanceLossPercentage round on each read,
	 * while getScheduleLoss returns scheduleLoss as stored.
	 */
	private double availability;
	private long availabilityLost;
	private double performance;
	private double realPerformance;
	private double performanceLoss;
	private double performanceLossPercentage;
	private double scheduleLoss;

	/**
	 * These targets are kept as fractions, and each getter multiplies by 100 for output; null
	 * stays in the field and the getter then reports 90.0, a figure already in percent.
	 */
	private Double workStationOeeTarget;
	private Double workStationAvailabilityTarget;
	private Double workStationPerformanceTarget;
	private Double workStationQualityTarget;
	private Double workStationTeepTarget;

	/**
	 * Starts at 1, not 0, so a row whose quality is never set reports 1.0 from getQuality while
	 * availability, performance and oee report 0.0.
	 */
	private double quality = 1;
	private double oee;
	private long operationTime;
	private long plannedProductionTime;
	private long runTime;
	private long netRunTime;
	private long realNetRunTime;
	private long fullyProductiveTime;
	private long realFullyProductiveTime;
	private long plannedStopTime;
	private long waitingForJobTime;
	private long plannedMaintenance;
	private double goodCount;
	private double scrapCount;
	private double reworkCount;
	private long setupTime;
	private long singleDuration;
	/**
	 * Null until setExclamation is called; getExclamation returns it as it stands, so callers must
	 * handle a missing value.
	 */
	private Exclamation exclamation;
	/**
	 * The cost fields stay null until set, but the getters for actualCost, actualOperationCost,
	 * variableCost, laborCost and performanceLostCost read null as 0 and write that 0 back into
	 * the field.
	 */
	private Double actualCost;
	private Double actualOperationCost;
	private Double variableCost;
	private Double laborCost;
	private Double performanceLostCost;
	private String currency;
	/**
	 * getQuantityEfficieny and getCapacityEfficieny both multiply these by 100, but only the first
	 * turns null into 0; the second returns null.
	 */
	private Double quantityEfficieny;
	private Double capacityEfficieny;
	private Double actualCycleTime;
	private double expectedPlannedQuantity;
	private double cycleProducedRate;
	private String materialNo;
	private String materialName;
	private Double neededPerson;
	private Double actualPerson;
	private Double activeThroughput;
	private double totalThroughput;
	/**
	 * The Long fields here are returned as stored, null included, with no default or rounding.
	 */
	private Long starvedByWorkstation;
	private Long starvedByWorkstationMaintenance;
	private Long starvedByComponent;
	private Double productionCostPerUnit;
	private Double outputPerManHour;
	private long lateTimeDuration;

	private Double expectedCycleTime;

	/**
	 * Groups four values under one nested object: the time and cycle time are returned as stored,
	 * while getRealPerformance and getSuggestedCycleTime round to four decimals half-up on each
	 * read. The class does not override toString, so the outer toString prints the default Object
	 * form for it.
	 */
	public static class Exclamation {
		private long jobOrderPerformanceTime;
		private double realPerformance;
		private long currentSingleCycleTime;
		private double suggestedCycleTime;

		public long getJobOrderPerformanceTime() {
			return jobOrderPerformanceTime;
		}
		public void setJobOrderPerformanceTime(long jobOrderPerformanceTime) {
			this.jobOrderPerformanceTime = jobOrderPerformanceTime;
		}
		public double getRealPerformance() {
			// BigDecimal.valueOf goes through the decimal string of the double, so 0.98765 becomes
			// 0.9877 under HALF_UP rather than being hit by binary noise.
			return BigDecimal.valueOf(realPerformance).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
		}
		public void setRealPerformance(double realPerformance) {
			this.realPerformance = realPerformance;
		}
		public long getCurrentSingleCycleTime() {
			return currentSingleCycleTime;
		}
		public void setCurrentSingleCycleTime(long currentSingleCycleTime) {
			this.currentSingleCycleTime = currentSingleCycleTime;
		}
		public double getSuggestedCycleTime() {
			return BigDecimal.valueOf(suggestedCycleTime).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
		}
		public void setSuggestedCycleTime(double suggestedCycleTime) {
			this.suggestedCycleTime = suggestedCycleTime;
		}
	}

	public Exclamation getExclamation() {
		return exclamation;
	}

	public void setExclamation(Exclamation exclamation) {
		this.exclamation = exclamation;
	}

	/**
	 * Starts as an empty list, so getChildren on a fresh object returns an empty list rather than
	 * null, unless setChildren is later passed null.
	 */
	private List<ResponseOeeReportDto> children = new ArrayList<>();
	/**
	 * Unlike children and workstationList, these stop lists and the two below start as null.
	 */
	private List<StopDetailDto> plannedStopSummaryList;
	private List<StopDetailDto> unplannedStopSummaryList;
	private long sumOfPlannedStops;
	private long sumOfUnplannedStops;
	/**
	 * Starts empty like children; the getter returns this same list, so adding to the result
	 * changes this row.
	 */
	private List<ResponseOeeReportDto> workstationList = new ArrayList<>();
	private List<StopDetailDto> availabilityLostList;
	private List<ResponseOeeScheduleLossReasonDto> scheduleLossReasonList;

	//currency hesaplari icin order quantity conversion faktoru ornegin 1 palet = 500 adet olabiliyor
	private double goodOrderCount;
	private double scrapOrderCount;
	private double reworkOrderCount;
	private String baseUnit; // base unit of measure
	private String orderUnit; // order unit of measure
	/**
	 * Defaults to 0 when never set; nothing in this class reads it, so any scaling between
	 * goodCount and goodOrderCount happens wherever the values are filled in.
	 */
	private double orderQuantityConversionRatio;

	private String operationNo;
	private String operationName;
	private double plannedQuantity;
	private String operationTaskCode;
	private String warehouseName;
	private String prodOrderMaterialNo;
	private Integer nextJobOrderId;

	private ProductionTypeEnum productionType;
	private JobOrderOperationFeedDirectionEnum feedDirection;


	public double getRealPerformance() {
		// Rounds to four decimals half-up on every read, e.g. 0.98765 becomes 0.9877; the field
		// keeps the full value. BigDecimal.valueOf throws NumberFormatException for NaN or
		// infinity, so this and the other rounding getters fail on such values.
		return BigDecimal.valueOf(realPerformance).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public void setRealPerformance(double realPerformance) {
		this.realPerformance = realPerformance;
	}

	public double getPerformanceLoss() {
		// Same four-decimal half-up rounding as getRealPerformance; the stored performanceLoss
		// stays unrounded.
		return BigDecimal.valueOf(performanceLoss).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public void setPerformanceLoss(double performanceLoss) {
		this.performanceLoss = performanceLoss;
	}

	public double getPerformanceLossPercentage() {
		return BigDecimal.valueOf(performanceLossPercentage).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public void setPerformanceLossPercentage(double performanceLossPercentage) {
		this.performanceLossPercentage = performanceLossPercentage;
	}

	public double getScheduleLoss() {
		// Returned without rounding, unlike the other loss getters.
		return scheduleLoss;
	}

	public void setScheduleLoss(double scheduleLoss) {
		this.scheduleLoss = scheduleLoss;
	}

	public long getRealNetRunTime() {
		return realNetRunTime;
	}

	public void setRealNetRunTime(long realNetRunTime) {
		this.realNetRunTime = realNetRunTime;
	}

	public long getRealFullyProductiveTime() {
		// A long has no fraction, so setting scale 4 and calling longValue gives back the stored
		// number, e.g. 3600 stays 3600.
		return BigDecimal.valueOf(realFullyProductiveTime).setScale(4, BigDecimal.ROUND_HALF_UP).longValue();
	}

	public void setRealFullyProductiveTime(long realFullyProductiveTime) {
		this.realFullyProductiveTime = realFullyProductiveTime;
	}

	public String getDimension() {
		return dimension;
	}
	public void setDimension(String dimension) {
		this.dimension = dimension;
	}

	public String getDimension2() {
		return dimension2;
	}
	public void setDimension2(String dimension2) {
		this.dimension2 = dimension2;
	}

	public Date getDay() {
		return day;
	}
	public void setDay(Date day) {
		this.day = day;
	}
	public Integer getShiftId() {
		return shiftId;
	}
	public void setShiftId(Integer shiftId) {
		this.shiftId = shiftId;
	}
	public String getShiftName() {
		return shiftName;
	}
	public void setShiftName(String shiftName) {
		this.shiftName = shiftName;
	}
	public Date getShiftStartDate() {
		return shiftStartDate;
	}
	public void setShiftStartDate(Date shiftStartDate) {
		this.shiftStartDate = shiftStartDate;
	}
	public Date getShiftEndDate() {
		return shiftEndDate;
	}
	public void setShiftEndDate(Date shiftEndDate) {
		this.shiftEndDate = shiftEndDate;
	}
	public Date getJobActualStart() {
		return jobActualStart;
	}
	public void setJobActualStart(Date jobActualStart) {
		this.jobActualStart = jobActualStart;
	}
	public Date getJobActualFinish() {
		return jobActualFinish;
	}
	public void setJobActualFinish(Date jobActualFinish) {
		this.jobActualFinish = jobActualFinish;
	}
	public Integer getWorkstationId() {
		return workstationId;
	}
	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
	}

	public Integer getJobOrderId() {
		return jobOrderId;
	}
	public void setJobOrderId(Integer jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public String getJobOrderRefId() {
		return jobOrderRefId;
	}
	public void setJobOrderRefId(String jobOrderRefId) {
		this.jobOrderRefId = jobOrderRefId;
	}
	public double getAvailability() {
		// Rounds on read, e.g. a stored 0.87654 reports 0.8765.
		return BigDecimal.valueOf(availability).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	public void setAvailability(double availability) {
		this.availability = availability;
	}
	public long getAvailabilityLost() {
		return availabilityLost;
	}

	public void setAvailabilityLost(long availabilityLost) {
		this.availabilityLost = availabilityLost;
	}

	public double getPerformance() {
		return BigDecimal.valueOf(performance).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	public void setPerformance(double performance) {
		this.performance = performance;
	}
	public double getQuality() {
		// Reports 1.0 for a row where setQuality was never called, because of the field's initial
		// value.
		return BigDecimal.valueOf(quality).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public double getReworkCount() {
		return reworkCount;
	}

	/**
	 * Boxed overload: a null argument is stored as 0, so a missing rework count from a nullable
	 * source never leaves the field undefined. A call with a literal null resolves here, since the
	 * primitive overload cannot accept it.
	 */
	public void setReworkCount(Double reworkCount) {
		if (reworkCount == null)
			reworkCount = 0D;
		this.reworkCount = reworkCount;
	}

	public void setQuality(double quality) {
		this.quality = quality;
	}
	public double getOee() {
		return BigDecimal.valueOf(oee).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	public void setOee(double oee) {
		this.oee = oee;
	}
	public long getOperationTime() {
		return operationTime;
	}
	public void setOperationTime(long operationTime) {
		this.operationTime = operationTime;
	}
	public long getPlannedProductionTime() {
		return plannedProductionTime;
	}
	public void setPlannedProductionTime(long plannedProductionTime) {
		this.plannedProductionTime = plannedProductionTime;
	}
	public long getRunTime() {
		return runTime;
	}
	public void setRunTime(long runTime) {
		this.runTime = runTime;
	}
	public long getNetRunTime() {
		return netRunTime;
	}
	public void setNetRunTime(long netRunTime) {
		this.netRunTime = netRunTime;
	}
	public long getFullyProductiveTime() {
		return fullyProductiveTime;
	}
	public void setFullyProductiveTime(long fullyProductiveTime) {
		this.fullyProductiveTime = fullyProductiveTime;
	}

	public double getGoodCount() {
		// Delegates to DassCommonUtils.round2Scale with a scale argument of 5, while getScrapCount
		// below passes 2, so the two counts are shaped with different precision.
		return DassCommonUtils.round2Scale(goodCount, 5);		
	}
	public void setGoodCount(double goodCount) {
		this.goodCount = goodCount;
	}
	public double getScrapCount() {
		return DassCommonUtils.round2Scale(scrapCount, 2);
	}
	public void setScrapCount(double scrapCount) {
		this.scrapCount = scrapCount;
	}
	public long getSetupTime() {
		return setupTime;
	}
	public void setSetupTime(long setupTime) {
		this.setupTime = setupTime;
	}
	public List<ResponseOeeReportDto> getChildren() {
		// Returns the live list, not a copy; changes made by the caller show up in this row and in
		// toString.
		return children;
	}
	public void setChildren(List<ResponseOeeReportDto> children) {
		this.children = children;
	}
	public List<StopDetailDto> getPlannedStopSummaryList() {
		return plannedStopSummaryList;
	}
	public void setPlannedStopSummaryList(List<StopDetailDto> plannedStopSummaryList) {
		this.plannedStopSummaryList = plannedStopSummaryList;
	}
	public List<StopDetailDto> getUnplannedStopSummaryList() {
		return unplannedStopSummaryList;
	}
	public void setUnplannedStopSummaryList(List<StopDetailDto> unplannedStopSummaryList) {
		this.unplannedStopSummaryList = unplannedStopSummaryList;
	}
	public long getSumOfPlannedStops() {
		return sumOfPlannedStops;
	}
	public void setSumOfPlannedStops(long sumOfPlannedStops) {
		this.sumOfPlannedStops = sumOfPlannedStops;
	}
	public long getSumOfUnplannedStops() {
		return sumOfUnplannedStops;
	}
	public void setSumOfUnplannedStops(long sumOfUnplannedStops) {
		this.sumOfUnplannedStops = sumOfUnplannedStops;
	}
	public long getSingleDuration() {
		return singleDuration;
	}
	public void setSingleDuration(long singleDuration) {
		this.singleDuration = singleDuration;
	}	

	public long getPlannedStopTime() {
		return plannedStopTime;
	}

	public void setPlannedStopTime(long plannedStopTime) {
		this.plannedStopTime = plannedStopTime;
	}

	public long getWaitingForJobTime() {
		return waitingForJobTime;
	}

	public void setWaitingForJobTime(long waitingForJobTime) {
		this.waitingForJobTime = waitingForJobTime;
	}

	public long getPlannedMaintenance() {
		return plannedMaintenance;
	}

	public void setPlannedMaintenance(long plannedMaintenance) {
		this.plannedMaintenance = plannedMaintenance;
	}
	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}
	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * Primitive overload of setReworkCount; a plain double argument binds here and is stored
	 * without any null check.
	 */
	public void setReworkCount(double reworkCount) {
		this.reworkCount = reworkCount;
	}
	
	public Double getActualOperationCost() {
		// Reading the cost writes 0 into the field when it was null, so after one read the field
		// is no longer null; the result is rounded to four decimals half-up.
		if(actualOperationCost == null)
			actualOperationCost = 0D;
		return BigDecimal.valueOf(actualOperationCost.doubleValue()).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public void setActualOperationCost(Double actualOperationCost) {
		this.actualOperationCost = actualOperationCost;
	}

	public void setActualCost(Double actualCost) {
		this.actualCost = actualCost;
	}

	public Double getActualCost() {
		// Same null-to-zero write-back and four-decimal rounding as getActualOperationCost.
		if (actualCost == null) actualCost = 0D;
		return BigDecimal.valueOf(actualCost.doubleValue()).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public Double getVariableCost() {
		// Same pattern: null becomes 0 in the field, then the value is rounded to four decimals.
		if (variableCost == null) variableCost = 0D;
		return BigDecimal.valueOf(variableCost.doubleValue()).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public void setVariableCost(Double variableCost) {
		this.variableCost = variableCost;
	}

	public Double getLaborCost() {
		// Same null-to-zero write-back and four-decimal rounding as the other cost getters.
		if (laborCost == null) laborCost = 0D;
		return BigDecimal.valueOf(laborCost.doubleValue()).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public void setLaborCost(Double laborCost) {
		this.laborCost = laborCost;
	}

	public Double getPerformanceLostCost() {
		// Same null-to-zero write-back and four-decimal rounding as the other cost getters.
		if (performanceLostCost == null) performanceLostCost = 0D;
		return BigDecimal.valueOf(performanceLostCost.doubleValue()).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public void setPerformanceLostCost(Double performanceLostCost) {
		this.performanceLostCost = performanceLostCost;
	}

	public Double getWorkStationOeeTarget() {
		// A stored 0.75 reports 75.0; a null field reports 90.0 without changing the field.
		if(workStationOeeTarget != null)
			return workStationOeeTarget*100;
		else
			return 90.0;
	}

	public void setWorkStationOeeTarget(Double workStationOeeTarget) {
		this.workStationOeeTarget = workStationOeeTarget;
	}

	public Double getWorkStationAvailabilityTarget() {
		// Same rule as getWorkStationOeeTarget: a stored 0.5 reports 50.0, and null reports 90.0.
		if(workStationAvailabilityTarget != null)
			return 100 * workStationAvailabilityTarget;
		else
			return 90.0;
	}

	public void setWorkStationAvailabilityTarget(Double workStationAvailabilityTarget) {
		this.workStationAvailabilityTarget = workStationAvailabilityTarget;
	}

	public Double getWorkStationPerformanceTarget() {
		// Same fraction-to-percentage rule, with 90.0 reported when the field is null.
		if(workStationPerformanceTarget != null)
			return 100 * workStationPerformanceTarget;
		else
			return 90.0;
	}

	public void setWorkStationPerformanceTarget(Double workStationPerformanceTarget) {
		this.workStationPerformanceTarget = workStationPerformanceTarget;
	}

	public Double getWorkStationQualityTarget() {
		// Same fraction-to-percentage rule, with 90.0 reported when the field is null.
		if(workStationQualityTarget != null)
			return 100 * workStationQualityTarget;
		else
			return 90.0;
	}

	/**
	 * Primitive overload; it cannot store null, so clearing the target needs the Double overload
	 * further down.
	 */
	public void setWorkStationQualityTarget(double workStationQualityTarget) {
		this.workStationQualityTarget = workStationQualityTarget;
	}

	public Double getWorkStationTeepTarget() {
		// Same fraction-to-percentage rule, with 90.0 reported when the field is null.
		if(workStationTeepTarget != null)
			return 100 * workStationTeepTarget;
		else
			return 90.0;
	}

	public void setWorkStationTeepTarget(Double workStationTeepTarget) {
		this.workStationTeepTarget = workStationTeepTarget;
	}

	public Double getQuantityEfficieny() {
		// Null is written back as 0, and the value is multiplied by 100 before rounding; 0.8765
		// gives 87.65, and the four-decimal scale also trims floating noise from the
		// multiplication.
		if (quantityEfficieny == null) quantityEfficieny = 0D;
		return BigDecimal.valueOf(quantityEfficieny*100).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public void setQuantityEfficieny(Double quantityEfficieny) {
		this.quantityEfficieny = quantityEfficieny;
	}

	public Double getActualCycleTime() {
		// Null is passed through as null, so callers get no zero default here, unlike the cost
		// getters.
		if (actualCycleTime != null) {
			return BigDecimal.valueOf(actualCycleTime).setScale(4, RoundingMode.HALF_UP).doubleValue();
		}
		return actualCycleTime;
	}

	public void setActualCycleTime(Double actualCycleTime) {
		this.actualCycleTime = actualCycleTime;
	}

	public Double getCapacityEfficieny() {
		// Multiplies by 100 and rounds only when a value is present; null comes back as null and
		// the field is left as it was.
		if (capacityEfficieny != null) {
			return BigDecimal.valueOf(capacityEfficieny*100).setScale(4, RoundingMode.HALF_UP).doubleValue();
		}
		return capacityEfficieny;
	}

	public void setCapacityEfficieny(Double capacityEfficieny) {
		this.capacityEfficieny = capacityEfficieny;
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

	public Integer getWorkstationViualOrder() {
		return workstationViualOrder;
	}

	public void setWorkstationViualOrder(Integer workstationViualOrder) {
		this.workstationViualOrder = workstationViualOrder;
	}

	public double getExpectedPlannedQuantity() {
		return expectedPlannedQuantity;
	}

	public void setExpectedPlannedQuantity(double expectedPlannedQuantity) {
		this.expectedPlannedQuantity = expectedPlannedQuantity;
	}

	public double getCycleProducedRate() {
		return cycleProducedRate;
	}

	public void setCycleProducedRate(double cycleProducedRate) {
		this.cycleProducedRate = cycleProducedRate;
	}

	public List<ResponseOeeReportDto> getWorkstationList() {
		// Returns the live list, as getChildren does.
		return workstationList;
	}

	public void setWorkstationList(List<ResponseOeeReportDto> workstationList) {
		this.workstationList = workstationList;
	}

	public List<StopDetailDto> getAvailabilityLostList() {
		return availabilityLostList;
	}

	public void setAvailabilityLostList(List<StopDetailDto> availabilityLostList) {
		this.availabilityLostList = availabilityLostList;
	}

	public List<ResponseOeeScheduleLossReasonDto> getScheduleLossReasonList() {
		return scheduleLossReasonList;
	}

	public void setScheduleLossReasonList(List<ResponseOeeScheduleLossReasonDto> scheduleLossReasonList) {
		this.scheduleLossReasonList = scheduleLossReasonList;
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

	public Double getNeededPerson() {
		return neededPerson;
	}

	public void setNeededPerson(Double neededPerson) {
		this.neededPerson = neededPerson;
	}

	public Double getActualPerson() {
		return actualPerson;
	}

	public void setActualPerson(Double actualPerson) {
		this.actualPerson = actualPerson;
	}

	public Double getActiveThroughput() {
		return activeThroughput;
	}

	public void setActiveThroughput(Double activeThroughput) {
		this.activeThroughput = activeThroughput;
	}

	public Long getStarvedByWorkstation() {
		return starvedByWorkstation;
	}

	public void setStarvedByWorkstation(Long starvedByWorkstation) {
		this.starvedByWorkstation = starvedByWorkstation;
	}

	public Long getStarvedByWorkstationMaintenance() {
		return starvedByWorkstationMaintenance;
	}

	public void setStarvedByWorkstationMaintenance(Long starvedByWorkstationMaintenance) {
		this.starvedByWorkstationMaintenance = starvedByWorkstationMaintenance;
	}

	public Long getStarvedByComponent() {
		return starvedByComponent;
	}

	public void setStarvedByComponent(Long starvedByComponent) {
		this.starvedByComponent = starvedByComponent;
	}

	public Double getProductionCostPerUnit() {
		return productionCostPerUnit;
	}

	public void setProductionCostPerUnit(Double productionCostPerUnit) {
		this.productionCostPerUnit = productionCostPerUnit;
	}

	public Double getOutputPerManHour() {
		return outputPerManHour;
	}

	public void setOutputPerManHour(Double outputPerManHour) {
		this.outputPerManHour = outputPerManHour;
	}

	/**
	 * Boxed overload of setWorkStationQualityTarget; passing null here makes
	 * getWorkStationQualityTarget fall back to 90.0.
	 */
	public void setWorkStationQualityTarget(Double workStationQualityTarget) {
		this.workStationQualityTarget = workStationQualityTarget;
	}

	public long getLateTimeDuration() {
		return lateTimeDuration;
	}

	public void setLateTimeDuration(long lateTimeDuration) {
		this.lateTimeDuration = lateTimeDuration;
	}

	public double getTotalThroughput() {
		// Rounds only positive values; zero, negative values and NaN are returned as stored, so a
		// NaN here does not reach BigDecimal.valueOf.
		if (this.totalThroughput > 0) {
			return BigDecimal.valueOf(totalThroughput).setScale(4, RoundingMode.HALF_UP).doubleValue();
		}
		return this.totalThroughput;
	}

	public void setTotalThroughput(double totalThroughput) {
		this.totalThroughput = totalThroughput;
	}

	public Double getExpectedCycleTime() {
		// Rounds to four decimals half-up when present and returns null otherwise, in the same way
		// as getActualCycleTime.
		if (expectedCycleTime != null) {
			return BigDecimal.valueOf(expectedCycleTime).setScale(4, RoundingMode.HALF_UP).doubleValue();
		}
		return expectedCycleTime;
	}

	public void setExpectedCycleTime(Double expectedCycleTime) {
		this.expectedCycleTime = expectedCycleTime;
	}

	public double getGoodOrderCount() {
		return goodOrderCount;
	}

	public void setGoodOrderCount(double goodOrderCount) {
		this.goodOrderCount = goodOrderCount;
	}

	public double getScrapOrderCount() {
		return scrapOrderCount;
	}

	public void setScrapOrderCount(double scrapOrderCount) {
		this.scrapOrderCount = scrapOrderCount;
	}

	public double getReworkOrderCount() {
		return reworkOrderCount;
	}

	public void setReworkOrderCount(double reworkOrderCount) {
		this.reworkOrderCount = reworkOrderCount;
	}

	public String getBaseUnit() {
		return baseUnit;
	}

	public void setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
	}

	public String getOrderUnit() {
		return orderUnit;
	}

	public void setOrderUnit(String orderUnit) {
		this.orderUnit = orderUnit;
	}

	public double getOrderQuantityConversionRatio() {
		return orderQuantityConversionRatio;
	}

	public void setOrderQuantityConversionRatio(double orderQuantityConversionRatio) {
		this.orderQuantityConversionRatio = orderQuantityConversionRatio;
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

	public String getOperationTaskCode() {
		return operationTaskCode;
	}

	public void setOperationTaskCode(String operationTaskCode) {
		this.operationTaskCode = operationTaskCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getProdOrderMaterialNo() {
		return prodOrderMaterialNo;
	}

	public void setProdOrderMaterialNo(String prodOrderMaterialNo) {
		this.prodOrderMaterialNo = prodOrderMaterialNo;
	}

	public Integer getNextJobOrderId() {
		return nextJobOrderId;
	}

	public void setNextJobOrderId(Integer nextJobOrderId) {
		this.nextJobOrderId = nextJobOrderId;
	}

	public ProductionTypeEnum getProductionType() {
		// A missing type is read as STANDARD and stored, so every later read and any caller sees a
		// non-null value.
		if (this.productionType == null) {
			this.productionType = ProductionTypeEnum.STANDARD;
		}
		return productionType;
	}

	public void setProductionType(ProductionTypeEnum productionType) {
		this.productionType = productionType;
	}

	public JobOrderOperationFeedDirectionEnum getFeedDirection() {
		// A missing feed direction is read as NONE and written back, in the same way as
		// getProductionType.
		if(feedDirection == null) {
			feedDirection = JobOrderOperationFeedDirectionEnum.NONE;
		}
		return feedDirection;
	}

	public void setFeedDirection(JobOrderOperationFeedDirectionEnum feedDirection) {
		this.feedDirection = feedDirection;
	}

	public double getPlannedQuantity() {
		return plannedQuantity;
	}

	public void setPlannedQuantity(double plannedQuantity) {
		this.plannedQuantity = plannedQuantity;
	}

	@Override
	public String toString() {
		// Built from the raw fields, so ratios and counts print unrounded and the cost, target and
		// material fields are left out. Each child prints through its own toString, so a deep tree
		// gives a long string.
		return "ResponseOeeReportDto [dimension=" + dimension + ", day=" + day + ", shiftName=" + shiftName
				+ ", shiftStartDate=" + shiftStartDate + ", shiftEndDate=" + shiftEndDate + ", jobActualStart="
				+ jobActualStart + ", jobActualFinish=" + jobActualFinish + ", workstationId=" + workstationId
				+ ", jobOrderId=" + jobOrderId + ", jobOrderOperationId=" + jobOrderOperationId + ", availability="
				+ availability + ", performance=" + performance + ", realPerformance=" + realPerformance
				+ ", performanceLoss=" + performanceLoss + ", performanceLossPercentage=" + performanceLossPercentage
				+ ", scheduleLoss=" + scheduleLoss + ", quality=" + quality + ", oee=" + oee + ", operationTime="
				+ operationTime + ", plannedProductionTime=" + plannedProductionTime + ", runTime=" + runTime
				+ ", netRunTime=" + netRunTime + ", realNetRunTime=" + realNetRunTime + ", fullyProductiveTime="
				+ fullyProductiveTime + ", realFullyProductiveTime=" + realFullyProductiveTime + ", plannedStopTime="
				+ plannedStopTime + ", waitingForJobTime=" + waitingForJobTime + ", plannedMaintenance="
				+ plannedMaintenance + ", goodCount=" + goodCount + ", scrapCount=" + scrapCount + ", setupTime="
				+ setupTime + ", singleDuration=" + singleDuration + ", exclamation=" + exclamation + ", children="
				+ children + ", plannedStopSummaryList=" + plannedStopSummaryList + ", unplannedStopSummaryList="
				+ unplannedStopSummaryList + ", sumOfPlannedStops=" + sumOfPlannedStops + ", sumOfUnplannedStops="
				+ sumOfUnplannedStops + "]";
	}

}
