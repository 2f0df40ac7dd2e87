/*
 * Holds the figures of one sales KPI report: quantities ordered, delivered and remaining, order
 * and delay values, delay counts and days, and a currency code. Most accessors store and return
 * values untouched. getAverageDelayDays and getOnTimeInFull instead derive their result from the
 * stored field, so a value read back can differ from the value that was set.
 */
package com.bellerel.dto.kpi.sales;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class SalesKpiResponseDto {
	
	private Date reportDate;
	private Double totalQuantity;
	private Double totalDeliveredQuantity;
	private Double remainQuantity;
	private Double remainValueToDeliver;
	private Double valueOfDelayEur;
	private Double totalOrdersValue;
	private Double totalOrder;
	private Double delayOrderQuantity;
	private Double totalDelayDays;
	/**
	 * Stored unrounded; getAverageDelayDays rounds it on every read and never writes the rounded
	 * value back.
	 */
	private Double averageDelayDays;
	private Double totalDeliveredValueEur;
	/**
	 * Stored as a ratio; getOnTimeInFull reports it as a whole percentage, so setOnTimeInFull(0.5)
	 * reads back as 50.0.
	 */
	private Double onTimeInFull;
	private Double totalDailyDeliveredValueEur;
	
	private String currency;
	
	
	public Date getReportDate() {
		return reportDate;
	}
	public void setReportDate(Date reportDate) {
		this.reportDate = reportDate;
	}
	public Double getTotalQuantity() {
		return totalQuantity;
	}
	public void setTotalQuantity(Double totalQuantity) {
		this.totalQuantity = totalQuantity;
	}
	public Double getTotalDeliveredQuantity() {
		return totalDeliveredQuantity;
	}
	public void setTotalDeliveredQuantity(Double totalDeliveredQuantity) {
		this.totalDeliveredQuantity = totalDeliveredQuantity;
	}
	public Double getRemainQuantity() {
		return remainQuantity;
	}
	public void setRemainQuantity(Double remainQuantity) {
		this.remainQuantity = remainQuantity;
	}
	public Double getRemainValueToDeliver() {
		return remainValueToDeliver;
	}
	public void setRemainValueToDeliver(Double remainValueToDeliver) {
		this.remainValueToDeliver = remainValueToDeliver;
	}
	public Double getValueOfDelayEur() {
		return valueOfDelayEur;
	}
	public void setValueOfDelayEur(Double valueOfDelayEur) {
		this.valueOfDelayEur = valueOfDelayEur;
	}
	public Double getTotalOrdersValue() {
		return totalOrdersValue;
	}
	public void setTotalOrdersValue(Double totalOrdersValue) {
		this.totalOrdersValue = totalOrdersValue;
	}
	public Double getTotalOrder() {
		return totalOrder;
	}
	public void setTotalOrder(Double totalOrder) {
		this.totalOrder = totalOrder;
	}
	public Double getDelayOrderQuantity() {
		return delayOrderQuantity;
	}
	public void setDelayOrderQuantity(Double delayOrderQuantity) {
		this.delayOrderQuantity = delayOrderQuantity;
	}
	public Double getTotalDelayDays() {
		return totalDelayDays;
	}
	public void setTotalDelayDays(Double totalDelayDays) {
		this.totalDelayDays = totalDelayDays;
	}
	public Double getAverageDelayDays() {
		// A null average reads as 0.0 rather than null, so callers cannot tell an unset value from
		// a true zero.
		if(averageDelayDays==null) {
			return Double.valueOf(0);
		}
		BigDecimal bigDecimalAverageDelayDays = BigDecimal.valueOf(averageDelayDays);
		// Rounds to whole days with HALF_UP, which sends ties away from zero: 2.5 becomes 3.0, 2.4
		// becomes 2.0 and -2.5 becomes -3.0. BigDecimal.valueOf throws NumberFormatException for
		// NaN or infinite values.
		bigDecimalAverageDelayDays = bigDecimalAverageDelayDays.setScale(0, RoundingMode.HALF_UP);
		return bigDecimalAverageDelayDays.doubleValue();
	}
	public void setAverageDelayDays(Double averageDelayDays) {
		this.averageDelayDays = averageDelayDays;
	}
	public Double getTotalDeliveredValueEur() {
		return totalDeliveredValueEur;
	}
	public void setTotalDeliveredValueEur(Double totalDeliveredValueEur) {
		this.totalDeliveredValueEur = totalDeliveredValueEur;
	}
	public Double getOnTimeInFull() {
		// As with the average, a null ratio reads as 0.0, the same as a measured zero.
		if(onTimeInFull==null) {
			return Double.valueOf(0);
		}
		// Scales the ratio to a percentage before rounding. For example, 0.876 becomes 87.6 and
		// then 88.0, and 0.125 becomes 12.5 and then 13.0, because HALF_UP rounds the tie up.
		BigDecimal bigDecimalOnTimeInFull = BigDecimal.valueOf(onTimeInFull).multiply(BigDecimal.valueOf(100));
		bigDecimalOnTimeInFull = bigDecimalOnTimeInFull.setScale(0, RoundingMode.HALF_UP);
		return bigDecimalOnTimeInFull.doubleValue();
	}
	public void setOnTimeInFull(Double onTimeInFull) {
		this.onTimeInFull = onTimeInFull;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public Double getTotalDailyDeliveredValueEur() {
		return totalDailyDeliveredValueEur;
	}
	public void setTotalDailyDeliveredValueEur(Double totalDailyDeliveredValueEur) {
		this.totalDailyDeliveredValueEur = totalDailyDeliveredValueEur;
	}

}
