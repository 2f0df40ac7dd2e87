/*
 * Holds one workstation's row in a work-center bottleneck analysis: identity and display order,
 * the state records and per-state totals behind it, time and count figures, produced quantities,
 * cycle times, and OEE with its availability, performance and quality factors. Setters store
 * values as given, but a few getters reshape them on the way out, so a value read back can differ
 * from the one written. The ratio getters round with BigDecimal at read time, and
 * getWorkstationVisualOrder turns a missing order into 0 and keeps that 0. Nothing here computes
 * one metric from another, so the caller fills in each one separately.
 */
package com.bellerel.dto.dashboard.workcenter;

import com.bellerel.dto.dashboard.workstation.StateTotalDurationDto;
import com.bellerel.dto.dashboard.workstation.WorkstationStatusDurationDto;

import java.math.BigDecimal;
import java.util.List;

public class WorkcenterWorkstationBottleNeckAnalysisDto {
	/**
	 * Boxed Integer, so it can stay null until set, unlike the primitive metrics below that start
	 * at 0.
	 */
	private Integer workstationId;

	private String workstationName;

	private Integer workstationVisualOrder;

	/**
	 * Both lists are stored and returned by reference, with no copy and no null-to-empty
	 * conversion.
	 */
	private List<WorkstationStatusDurationDto> bottleneckStateList;

	private List<StateTotalDurationDto> bottleneckStateTotalDurationList;

	/**
	 * The time fields are longs with no unit fixed here, and none of them is checked for range or
	 * sign.
	 */
	private long productionTime;

	private long activeTime;

	private double totalThroughput;

	private double activeThroughput;

	private long stopTime;

	private long starvedTime;

	private long blockedTime;

	private int stopCount;

	private double starveByComponentTime;

	private double starveByMaintenanceTime;

	private double oee;

	private long starvedByWorkstation;

	private long plannedProductionTime;

	private long availabilityLoss;

	/**
	 * Quantities are doubles, so fractional amounts are allowed, and none of them is rounded on
	 * read, unlike the throughput and ratio figures.
	 */
	private double goodQuantity;

	private double scrapQuantity;

	private double reworkQuantity;

	private long lateTimeDuration;

	private double actualCycleTime;

	private long setupTime;
	
	private double availability;
	
	private double performance;
	
	private double quality;
	
	private double expectedCycleTime;

	public Integer getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
	}

	public String getWorkstationName() {
		return workstationName;
	}

	public void setWorkstationName(String workstationName) {
		this.workstationName = workstationName;
	}

	public Integer getWorkstationVisualOrder() {
		// A null order is replaced with 0 and written back into the field, so after the first read
		// the field is no longer null, and later reads and any comparison by this value see 0.
		if (workstationVisualOrder == null) {
			workstationVisualOrder = 0;
		}

		return workstationVisualOrder;
	}

	public void setWorkstationVisualOrder(Integer workstationVisualOrder) {
		this.workstationVisualOrder = workstationVisualOrder;
	}

	public List<WorkstationStatusDurationDto> getBottleneckStateList() {
		return bottleneckStateList;
	}

	public void setBottleneckStateList(List<WorkstationStatusDurationDto> bottleneckStateList) {
		this.bottleneckStateList = bottleneckStateList;
	}

	public List<StateTotalDurationDto> getBottleneckStateTotalDurationList() {
		return bottleneckStateTotalDurationList;
	}

	public void setBottleneckStateTotalDurationList(List<StateTotalDurationDto> bottleneckStateTotalDurationList) {
		this.bottleneckStateTotalDurationList = bottleneckStateTotalDurationList;
	}

	public long getProductionTime() {
		return productionTime;
	}

	public void setProductionTime(long productionTime) {
		this.productionTime = productionTime;
	}

	public long getActiveTime() {
		return activeTime;
	}

	public void setActiveTime(long activeTime) {
		this.activeTime = activeTime;
	}

	public double getTotalThroughput() {
		// Rounds to two decimals with half-up at read time while the field keeps full precision.
		// BigDecimal.valueOf goes through the double's decimal string, so 12.345 comes back as
		// 12.35 and 3.14159 as 3.14. A NaN or infinite value makes BigDecimal.valueOf throw
		// NumberFormatException here.
		return BigDecimal.valueOf(totalThroughput).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public void setTotalThroughput(double totalThroughput) {
		this.totalThroughput = totalThroughput;
	}

	public double getActiveThroughput() {
		return BigDecimal.valueOf(activeThroughput).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public void setActiveThroughput(double activeThroughput) {
		this.activeThroughput = activeThroughput;
	}

	public long getStopTime() {
		return stopTime;
	}

	public void setStopTime(long stopTime) {
		this.stopTime = stopTime;
	}

	public long getStarvedTime() {
		return starvedTime;
	}

	public void setStarvedTime(long starvedTime) {
		this.starvedTime = starvedTime;
	}

	public long getBlockedTime() {
		return blockedTime;
	}

	public void setBlockedTime(long blockedTime) {
		this.blockedTime = blockedTime;
	}

	public int getStopCount() {
		return stopCount;
	}

	public void setStopCount(int stopCount) {
		this.stopCount = stopCount;
	}

	public double getStarveByComponentTime() {
		return starveByComponentTime;
	}

	public void setStarveByComponentTime(double starveByComponentTime) {
		this.starveByComponentTime = starveByComponentTime;
	}

	public double getStarveByMaintenanceTime() {
		return starveByMaintenanceTime;
	}

	public void setStarveByMaintenanceTime(double starveByMaintenanceTime) {
		this.starveByMaintenanceTime = starveByMaintenanceTime;
	}

	public double getOee() {
		// Rounded to four decimals half-up, the same scale used for availability, performance and
		// quality: 0.876549 reads as 0.8765 and 0.87655 as 0.8766.
		return BigDecimal.valueOf(oee).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public void setOee(double oee) {
		this.oee = oee;
	}

	public long getStarvedByWorkstation() {
		return starvedByWorkstation;
	}

	public void setStarvedByWorkstation(long starvedByWorkstation) {
		this.starvedByWorkstation = starvedByWorkstation;
	}

	public long getPlannedProductionTime() {
		return plannedProductionTime;
	}

	public void setPlannedProductionTime(long plannedProductionTime) {
		this.plannedProductionTime = plannedProductionTime;
	}

	public long getAvailabilityLoss() {
		return availabilityLoss;
	}

	public void setAvailabilityLoss(long availabilityLoss) {
		this.availabilityLoss = availabilityLoss;
	}

	public double getGoodQuantity() {
		return goodQuantity;
	}

	public void setGoodQuantity(double goodQuantity) {
		this.goodQuantity = goodQuantity;
	}

	public double getScrapQuantity() {
		return scrapQuantity;
	}

	public void setScrapQuantity(double scrapQuantity) {
		this.scrapQuantity = scrapQuantity;
	}

	public double getReworkQuantity() {
		return reworkQuantity;
	}

	public void setReworkQuantity(double reworkQuantity) {
		this.reworkQuantity = reworkQuantity;
	}

	public long getLateTimeDuration() {
		return lateTimeDuration;
	}

	public void setLateTimeDuration(long lateTimeDuration) {
		this.lateTimeDuration = lateTimeDuration;
	}

	public double getActualCycleTime() {
		return actualCycleTime;
	}

	public void setActualCycleTime(double actualCycleTime) {
		this.actualCycleTime = actualCycleTime;
	}

	public long getSetupTime() {
		return setupTime;
	}

	public void setSetupTime(long setupTime) {
		this.setupTime = setupTime;
	}

	public double getAvailability() {
		// Four-decimal half-up rounding on read, while setAvailability keeps the unrounded value,
		// so a read differs from what was written whenever that value has more than four decimals.
		return BigDecimal.valueOf(availability).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public void setAvailability(double availability) {
		this.availability = availability;
	}

	public double getPerformance() {
		return BigDecimal.valueOf(performance).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public void setPerformance(double performance) {
		this.performance = performance;
	}

	public double getQuality() {
		return BigDecimal.valueOf(quality).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public void setQuality(double quality) {
		this.quality = quality;
	}

	public double getExpectedCycleTime() {
		return expectedCycleTime;
	}

	public void setExpectedCycleTime(double expectedCycleTime) {
		this.expectedCycleTime = expectedCycleTime;
	}
}
