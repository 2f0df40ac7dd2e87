/*
 * Holds eleven threshold and cycle values as plain doubles on one instance: the nine that
 * GlobalThresholds keeps statically, plus cycleBegin and cycleEnd. Each value starts at 0.0 and
 * reset restores that. The setters store any double without checks, so a minimum above its maximum
 * is kept as given.
 */
package com.bellerel.desktop.chart;

public class ThresholdSettings {

	private double maxOffline;
	private double minStandby;
	private double maxStandby;
	private double minPeek;
	private double maxPeek;
	private double cycleBegin;
	private double cycleEnd;
	private double cycleDuration;
	private double tolerance;
	private double overload;
	private double overhigh;

	public ThresholdSettings() {
		this.maxOffline = 0.0;
		this.minStandby = 0.0;
		this.maxStandby = 0.0;
		this.minPeek = 0.0;
		this.maxPeek = 0.0;
		this.cycleBegin = 0.0;
		this.cycleEnd = 0.0;
		this.cycleDuration = 0.0;
		this.tolerance = 0.0;
		this.overload = 0.0;
		this.overhigh = 0.0;
	}

	/**
	 * Must list the same eleven fields as the constructor; a field added to one but not the other
	 * would keep its old value after reset.
	 */
	public void reset() {
		this.maxOffline = 0.0;
		this.minStandby = 0.0;
		this.maxStandby = 0.0;
		this.minPeek = 0.0;
		this.maxPeek = 0.0;
		this.cycleBegin = 0.0;
		this.cycleEnd = 0.0;
		this.cycleDuration = 0.0;
		this.tolerance = 0.0;
		this.overload = 0.0;
		this.overhigh = 0.0;
	}

	public double getMaxOffline() {
		return maxOffline;
	}

	/**
	 * Zero is also the default, so a stored 0.0 cannot be told apart from a value that was never
	 * set.
	 */
	public void setMaxOffline(double maxOffline) {
		this.maxOffline = maxOffline;
	}

	public double getMinStandby() {
		return minStandby;
	}

	public void setMinStandby(double minStandby) {
		this.minStandby = minStandby;
	}

	public double getMaxStandby() {
		return maxStandby;
	}

	public void setMaxStandby(double maxStandby) {
		this.maxStandby = maxStandby;
	}

	public double getMinPeek() {
		return minPeek;
	}

	public void setMinPeek(double minPeek) {
		this.minPeek = minPeek;
	}

	public double getMaxPeek() {
		return maxPeek;
	}

	public void setMaxPeek(double maxPeek) {
		this.maxPeek = maxPeek;
	}

	public double getCycleBegin() {
		return cycleBegin;
	}

	/**
	 * cycleBegin, cycleEnd and cycleDuration are separate fields; the duration is not derived from
	 * begin and end here.
	 */
	public void setCycleBegin(double cycleBegin) {
		this.cycleBegin = cycleBegin;
	}

	public double getCycleEnd() {
		return cycleEnd;
	}

	public void setCycleEnd(double cycleEnd) {
		this.cycleEnd = cycleEnd;
	}

	public double getCycleDuration() {
		return cycleDuration;
	}

	public void setCycleDuration(double cycleDuration) {
		this.cycleDuration = cycleDuration;
	}

	public double getTolerance() {
		return tolerance;
	}

	public void setTolerance(double tolerance) {
		this.tolerance = tolerance;
	}

	public double getOverload() {
		return overload;
	}

	public void setOverload(double overload) {
		this.overload = overload;
	}

	public double getOverhigh() {
		return overhigh;
	}

	public void setOverhigh(double overhigh) {
		this.overhigh = overhigh;
	}

}// ThresholdSettings class
