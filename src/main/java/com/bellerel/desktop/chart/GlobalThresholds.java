/*
 * Keeps one shared set of nine threshold values in public static fields, so any code reads or
 * writes them directly without an instance; the private constructor blocks instantiation from
 * outside.
 */
package com.bellerel.desktop.chart;

public final class GlobalThresholds {

	public static double maxOffline;
	public static double minStandby;
	public static double maxStandby;
	public static double minPeek;
	public static double maxPeek;
	public static double cycleDuration;
	public static double tolerance;
	public static double overload;
	public static double overhigh;

	private GlobalThresholds() {
		reset();
	}

	/**
	 * Sets all nine values back to 0.0, their initial value.
	 */
	public static void reset() {
		GlobalThresholds.maxOffline=0.0;
		GlobalThresholds.minStandby=0.0;
		GlobalThresholds.maxStandby=0.0;
		GlobalThresholds.minPeek=0.0;
		GlobalThresholds.maxPeek=0.0;
		GlobalThresholds.cycleDuration=0.0;
		GlobalThresholds.tolerance=0.0;
		GlobalThresholds.overload=0.0;
		GlobalThresholds.overhigh=0.0;
	}

}// GlobalThresholds class
