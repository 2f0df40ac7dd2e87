/*
 * Carries per-plant operator statistics: counts of active employees overall, per shift and for
 * shift exceptions, plus a login type with its login count and two double-valued measures. Nothing
 * here computes these values; they are only stored and read back. Unlike the request DTOs in this
 * package, it does not implement Serializable.
 */
package com.bellerel.dto.workstationoperator;

public class OperatorStatusDto {
	private int plantId;
	/**
	 * The three employee totals are independent ints that default to 0; no relation between them
	 * is enforced here.
	 */
	private int totalActiveEmployees;
	private int totalShiftActiveEmployees;
	private int totalShiftExceptionActiveEmployees;
	/**
	 * Free-form String and not OperatorLoginTypeEnum, so any value is accepted and null is
	 * possible.
	 */
	private String loginType;
	private int loginCount;
	/**
	 * Stored exactly as given; no range or scale (0-1 or 0-100) is enforced here.
	 */
	private double percentage;
	/**
	 * Stored as given; any division that produced it, and how a zero denominator was handled,
	 * happens elsewhere.
	 */
	private double workstationToOnsiteRatio;

	public int getPlantId() {
		return plantId;
	}

	public void setPlantId(int plantId) {
		this.plantId = plantId;
	}

	public int getTotalActiveEmployees() {
		return totalActiveEmployees;
	}

	public void setTotalActiveEmployees(int totalActiveEmployees) {
		this.totalActiveEmployees = totalActiveEmployees;
	}

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public int getLoginCount() {
		return loginCount;
	}

	public void setLoginCount(int loginCount) {
		this.loginCount = loginCount;
	}

	public double getPercentage() {
		return percentage;
	}

	public void setPercentage(double percentage) {
		this.percentage = percentage;
	}

	public int getTotalShiftActiveEmployees() {
		return totalShiftActiveEmployees;
	}

	public void setTotalShiftActiveEmployees(int totalShiftActiveEmployees) {
		this.totalShiftActiveEmployees = totalShiftActiveEmployees;
	}

	public int getTotalShiftExceptionActiveEmployees() {
		return totalShiftExceptionActiveEmployees;
	}

	public void setTotalShiftExceptionActiveEmployees(int totalShiftExceptionActiveEmployees) {
		this.totalShiftExceptionActiveEmployees = totalShiftExceptionActiveEmployees;
	}

	public double getWorkstationToOnsiteRatio() {
		return workstationToOnsiteRatio;
	}

	public void setWorkstationToOnsiteRatio(double workstationToOnsiteRatio) {
		this.workstationToOnsiteRatio = workstationToOnsiteRatio;
	}

	@Override
	public String toString() {
		// Builds the text by string concatenation, so a null loginType prints as the literal null.
		// The output lists the fields up to percentage.
		return "OperatorStatusDto [plantId=" + plantId + ", totalActiveEmployees=" + totalActiveEmployees
				+ ", totalShiftActiveEmployees=" + totalShiftActiveEmployees + ", totalShiftExceptionActiveEmployees="
				+ totalShiftExceptionActiveEmployees + ", loginType=" + loginType + ", loginCount=" + loginCount
				+ ", percentage=" + percentage + "]";
	}

}
