/*
 * Holds one row of figures labelled by workstation fields and two dimension strings, and through
 * innerList any number of nested rows of the same type, so rows can form a tree. Counts and unit
 * fields are plain storage, and the time fields are primitive longs that read 0 when never set.
 * The getters for oee, availability, performance, quality, teep, the schedule-lost percentage and
 * every overAll value round half-up to four decimals and return 0.0 when the field is null, so
 * none of them returns null. The setters for the overall availability, performance and quantity
 * values and their losses clamp negatives to zero; the remaining overall setters store what they
 * are given.
 */
package com.bellerel.dto.oee;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class ResponseOeeMainDashboardDto {

	private String workstationName, workstationNo;
	private Integer workstationId;
	/**
	 * dimension and dimension2 are free labels stored as given; nothing here ties them to
	 * workstationId or to each other.
	 */
	private String dimension;
	private String dimension2;
	private Integer jobOrderId;
	/**
	 * Count fields are Double and stay null until set; unlike the rate fields, their getters
	 * return them unrounded and may return null.
	 */
	private Double goodCount;
	private Double scrapCount;
	private Double reworkCount;
	private Double oee;
	/**
	 * Time fields are primitive long, so an unset value reads 0 and null cannot be stored; their
	 * getters return them unchanged.
	 */
	private long oeeLostTime;
	private long productionTime;
	private long runTime;

	private Double availability;
	private Double performance;
	private Double quality;
	private long plannedProductionTime;

	private long netRunTime;
	private long fullyProductiveTime;
	private Double teep;
	private long scheduleLost;
	private Double scheduleLostPercentage;
	private long availabilityLost;
	private long performanceLost;
	/**
	 * qualityLost is a primitive double, unlike the long availabilityLost and performanceLost, so
	 * it can hold a fractional amount.
	 */
	private double qualityLost;

	/**
	 * Order-unit counterparts of the counts above, stored alongside orderUnit,
	 * orderQuantityConversionRatio and baseUnit; no conversion between the two sets of counts
	 * happens in this class.
	 */
	private Double goodOrderCount;
	private Double scrapOrderCount;
	private Double reworkOrderCount;
	private String orderUnit;
	private Double orderQuantityConversionRatio;
	private String baseUnit;

	/**
	 * Child rows of the same type, allowing rows to nest to any depth.
	 */
	private List<ResponseOeeMainDashboardDto> innerList;
	private Double overAllAvailabilityLoss;
	private Double overAllPerformanceLoss;
	private Double overAllQuantityLoss;
	private Double overAllOeeLoss;
	private Double overAllAvailability;
	private Double overAllperformance;
	private Double overAllquantity;
	private Double overAllOee;
	private Double overAllTeep;
	private Double overAllScheduleLostPercentage;

	public String getWorkstationName() {
		return workstationName;
	}

	public void setWorkstationName(String workstationName) {
		this.workstationName = workstationName;
	}

	public String getWorkstationNo() {
		return workstationNo;
	}

	public void setWorkstationNo(String workstationNo) {
		this.workstationNo = workstationNo;
	}

	public Integer getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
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

	public Integer getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(Integer jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public Double getGoodCount() {
		return goodCount;
	}

	public void setGoodCount(Double goodCount) {
		this.goodCount = goodCount;
	}

	public Double getScrapCount() {
		return scrapCount;
	}

	public void setScrapCount(Double scrapCount) {
		this.scrapCount = scrapCount;
	}

	public Double getReworkCount() {
		return reworkCount;
	}

	public void setReworkCount(Double reworkCount) {
		this.reworkCount = reworkCount;
	}

	public Double getOee() {
		// allNotNull with a single argument only tests oee for null. setScale(4, 4) uses rounding
		// mode 4, which BigDecimal defines as ROUND_HALF_UP: 0.123456 reads 0.1235, and 0.12345
		// also reads 0.1235 because BigDecimal.valueOf works from the double's shortest decimal
		// string.
		if (ObjectUtils.allNotNull(oee))
			return BigDecimal.valueOf((oee)).setScale(4, 4).doubleValue();
		else
			return 0.00;
	}

	public void setOee(Double oee) {
		this.oee = oee;
	}

	public long getOeeLostTime() {
		return oeeLostTime;
	}

	public void setOeeLostTime(long oeeLostTime) {
		this.oeeLostTime = oeeLostTime;
	}

	public long getProductionTime() {
		return productionTime;
	}

	public void setProductionTime(long productionTime) {
		this.productionTime = productionTime;
	}

	public long getRunTime() {
		return runTime;
	}

	public void setRunTime(long runTime) {
		this.runTime = runTime;
	}

	public List<ResponseOeeMainDashboardDto> getInnerList() {
		// Creating the list here and storing it in the field means getInnerList never returns
		// null, and items a caller adds to the returned list stay in this row; setInnerList(null)
		// is undone by the next read.
		if (innerList == null)
			innerList = new ArrayList<>();
		return innerList;
	}

	public void setInnerList(List<ResponseOeeMainDashboardDto> innerList) {
		this.innerList = innerList;
	}

	public Double getAvailability() {
		if (ObjectUtils.allNotNull(availability)) {
			return BigDecimal.valueOf((availability)).setScale(4, 4).doubleValue();
		} else {
			return 0.00;
		}
	}

	public void setAvailability(Double availability) {
		this.availability = availability;
	}

	public Double getPerformance() {
		// Same null-to-0.0 handling and half-up four-place rounding as getOee; for example 0.87654
		// reads 0.8765.
		if (ObjectUtils.allNotNull(performance)) {
			return BigDecimal.valueOf((performance)).setScale(4, 4).doubleValue();
		} else {
			return 0.00;
		}
	}

	public void setPerformance(Double performance) {
		this.performance = performance;
	}

	public Double getQuality() {
		if (ObjectUtils.allNotNull(quality)) {
			// A stored quality of exactly 0 is treated as 1.0, and the field itself is
			// overwritten, so every later read also returns 1.0: set 0.0 and read 1.0, set 0.95
			// and read 0.95.
			if (quality.doubleValue() == 0)
				quality = 1.0;
			return BigDecimal.valueOf((quality)).setScale(4, 4).doubleValue();
		} else {
			return 0.00;
		}

	}

	public void setQuality(Double quality) {
		this.quality = quality;
	}

	public long getPlannedProductionTime() {
		return plannedProductionTime;
	}

	public void setPlannedProductionTime(long plannedProductionTime) {
		this.plannedProductionTime = plannedProductionTime;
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

	public Double getTeep() {
		if (ObjectUtils.allNotNull(teep))
			return BigDecimal.valueOf((teep)).setScale(4, 4).doubleValue();
		else
			return 0.00;
	}

	public void setTeep(Double teep) {
		this.teep = teep;
	}

	public long getScheduleLost() {
		return scheduleLost;
	}

	public void setScheduleLost(long scheduleLost) {
		this.scheduleLost = scheduleLost;
	}

	public Double getScheduleLostPercentage() {
		if (ObjectUtils.allNotNull(this.scheduleLostPercentage))
			return BigDecimal.valueOf((scheduleLostPercentage)).setScale(4, 4).doubleValue();
		else
			return 0.00;
	}

	public void setScheduleLostPercentage(Double scheduleLostPercentage) {
		this.scheduleLostPercentage = scheduleLostPercentage;
	}

	public Double getOverAllAvailabilityLoss() {
		// Rounding happens on read, so the field keeps full precision and repeated reads of the
		// same stored value always agree.
		if (ObjectUtils.allNotNull(overAllAvailabilityLoss)) {
			return BigDecimal.valueOf(overAllAvailabilityLoss).setScale(4, 4).doubleValue();
		}
		return 0.0;
	}

	public void setOverAllAvailabilityLoss(Double overAllAvailabilityLoss) {
		// The argument is unboxed for the comparison, so it must not be null; a negative value is
		// stored as 0.0, so -0.013 becomes 0.0 while 0.013 is stored unchanged.
		if (overAllAvailabilityLoss < 0) {
			overAllAvailabilityLoss = 0.0;
		}
		this.overAllAvailabilityLoss = overAllAvailabilityLoss;
	}

	public Double getOverAllPerformanceLoss() {
		if (ObjectUtils.allNotNull(overAllPerformanceLoss)) {
			return BigDecimal.valueOf(overAllPerformanceLoss).setScale(4, 4).doubleValue();
		}
		return 0.0;
	}

	public void setOverAllPerformanceLoss(Double overAllPerformanceLoss) {

		// Same clamp as setOverAllAvailabilityLoss: negatives become 0.0, and a null argument
		// cannot be passed.
		if (overAllPerformanceLoss < 0) {
			overAllPerformanceLoss = 0.0;
		}
		this.overAllPerformanceLoss = overAllPerformanceLoss;
	}

	public Double getOverAllQuantityLoss() {
		if (ObjectUtils.allNotNull(overAllQuantityLoss)) {
			return BigDecimal.valueOf(overAllQuantityLoss).setScale(4, 4).doubleValue();
		}
		return 0.0;
	}

	public void setOverAllQuantityLoss(Double overAllQuantityLoss) {

		if (overAllQuantityLoss < 0) {
			overAllQuantityLoss = 0.0;
		}
		this.overAllQuantityLoss = overAllQuantityLoss;
	}

	public Double getOverAllAvailability() {
		if (ObjectUtils.allNotNull(overAllAvailability)) {
			return BigDecimal.valueOf(overAllAvailability).setScale(4, 4).doubleValue();
		}
		return 0.0;
	}

	public void setOverAllAvailability(Double overAllAvailability) {
		// The clamp covers only the low end; no upper bound is applied, so large values are stored
		// as given.
		if (overAllAvailability < 0) {
			overAllAvailability = 0.0;
		}
		this.overAllAvailability = overAllAvailability;
	}

	public Double getOverAllperformance() {
		if (ObjectUtils.allNotNull(overAllperformance)) {
			return BigDecimal.valueOf(overAllperformance).setScale(4, 4).doubleValue();
		}
		return 0.0;
	}

	public void setOverAllperformance(Double overAllperformance) {
		// Negatives clamp to 0.0 here as well, and the argument must not be null.
		if (overAllperformance < 0) {
			overAllperformance = 0.0;
		}
		this.overAllperformance = overAllperformance;
	}

	public Double getOverAllquantity() {
		if (ObjectUtils.allNotNull(overAllquantity)) {
			return BigDecimal.valueOf(overAllquantity).setScale(4, 4).doubleValue();
		}
		return 0.0;
	}

	public void setOverAllquantity(Double overAllquantity) {
		if (overAllquantity < 0) {
			overAllquantity = 0.0;
		}
		this.overAllquantity = overAllquantity;
	}

	public Double getOverAllOeeLoss() {
		if (ObjectUtils.allNotNull(overAllOeeLoss)) {
			return BigDecimal.valueOf(overAllOeeLoss).setScale(4, 4).doubleValue();
		}
		return 0.0;
	}

	public void setOverAllOeeLoss(Double overAllOeeLoss) {
		// No clamp here, unlike the overall availability, performance and quantity setters: a
		// negative loss is stored and read back negative after rounding, and null is accepted and
		// read as 0.0.
		this.overAllOeeLoss = overAllOeeLoss;
	}

	public Double getOverAllOee() {

		if (ObjectUtils.allNotNull(overAllOee)) {
			return BigDecimal.valueOf(overAllOee).setScale(4, 4).doubleValue();
		}
		return 0.0;
	}

	public void setOverAllOee(Double overAllOee) {

		this.overAllOee = overAllOee;
	}

	public Double getOverAllTeep() {
		if (ObjectUtils.allNotNull(overAllTeep)) {
			return BigDecimal.valueOf(overAllTeep).setScale(4, 4).doubleValue();
		}
		return 0.0;
	}

	public void setOverAllTeep(Double overAllTeep) {

		this.overAllTeep = overAllTeep;
	}

	public Double getOverAllScheduleLostPercentage() {
		if (ObjectUtils.allNotNull(overAllScheduleLostPercentage)) {
			return BigDecimal.valueOf(overAllScheduleLostPercentage).setScale(4, 4).doubleValue();
		}
		return 0.0;
	}

	public void setOverAllScheduleLostPercentage(Double overAllScheduleLostPercentage) {

		this.overAllScheduleLostPercentage = overAllScheduleLostPercentage;
	}

	public long getAvailabilityLost() {
		return availabilityLost;
	}

	public void setAvailabilityLost(long availabilityLost) {
		this.availabilityLost = availabilityLost;
	}

	public long getPerformanceLost() {
		return performanceLost;
	}

	public void setPerformanceLost(long performanceLost) {
		this.performanceLost = performanceLost;
	}

	public double getQualityLost() {

		return qualityLost;
	}

	public void setQualityLost(double qualityLost) {
		this.qualityLost = qualityLost;
	}

	public Double getGoodOrderCount() {
		return goodOrderCount;
	}

	public void setGoodOrderCount(Double goodOrderCount) {
		this.goodOrderCount = goodOrderCount;
	}

	public Double getScrapOrderCount() {
		return scrapOrderCount;
	}

	public void setScrapOrderCount(Double scrapOrderCount) {
		this.scrapOrderCount = scrapOrderCount;
	}

	public Double getReworkOrderCount() {
		return reworkOrderCount;
	}

	public void setReworkOrderCount(Double reworkOrderCount) {
		this.reworkOrderCount = reworkOrderCount;
	}

	public String getOrderUnit() {
		return orderUnit;
	}

	public void setOrderUnit(String orderUnit) {
		this.orderUnit = orderUnit;
	}

	public Double getOrderQuantityConversionRatio() {
		// Returned as stored and possibly null; the class never multiplies any count by it.
		return orderQuantityConversionRatio;
	}

	public void setOrderQuantityConversionRatio(Double orderQuantityConversionRatio) {
		this.orderQuantityConversionRatio = orderQuantityConversionRatio;
	}

	public String getBaseUnit() {
		return baseUnit;
	}

	public void setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
	}

}
