/*
 * Holds the settings of one cycle as four doubles: begin value, end value, duration and peek
 * value. Each field starts at 0.0, and the setters store any double without checks.
 */
package com.bellerel.desktop.chart;

public class CycleSettings {

	private double beginValue;
	private double endValue;
	private double duration;
	private double peekValue;

	public CycleSettings() {
		this.beginValue = 0.0;
		this.endValue = 0.0;
		this.duration = 0.0;
		this.peekValue = 0.0;
	}

	/**
	 * Returns the object to its constructed state so it can be reused; a new field must be zeroed
	 * both here and in the constructor.
	 */
	public void reset() {
		this.beginValue = 0.0;
		this.endValue = 0.0;
		this.duration = 0.0;
		this.peekValue = 0.0;
	}

	public double getBeginValue() {
		return beginValue;
	}

	public void setBeginValue(double beginValue) {
		this.beginValue = beginValue;
	}

	public double getEndValue() {
		return endValue;
	}

	public void setEndValue(double endValue) {
		this.endValue = endValue;
	}

	public double getDuration() {
		return duration;
	}

	public void setDuration(double duration) {
		this.duration = duration;
	}

	public double getPeekValue() {
		return peekValue;
	}

	public void setPeekValue(double peekValue) {
		this.peekValue = peekValue;
	}

}// CycleSettings class
