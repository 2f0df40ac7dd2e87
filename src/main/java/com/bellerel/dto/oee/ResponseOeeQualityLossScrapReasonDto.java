/*
 * Holds one row of scrap and rework breakdown figures: scrap and rework cause identifiers and
 * names, their percentages, rejected, good and rework piece counts, stock and job order
 * references, a cost with its currency, and a job order count. It implements Serializable so rows
 * can be written by Java serialization, and every field is a primitive, a boxed number or a
 * String. Only getScrapCausePercentage alters what it returns, by rounding to two places; every
 * other accessor passes its field through unchanged.
 */
package com.bellerel.dto.oee;

import java.io.Serializable;
import java.math.BigDecimal;

public class ResponseOeeQualityLossScrapReasonDto implements Serializable{

	private Integer jobOrderOperationId;
	private String scrapCauseName;
	private String scrapCauseNo;
	private Integer scrapCauseId;
	/**
	 * A primitive double, so it reads 0.0 rather than null when never set; the getter rounds it.
	 */
	private double scrapCausePercentage;
	/**
	 * Piece counts are primitive doubles, so unset counts read 0.0 and fractional quantities can
	 * be held.
	 */
	private double rejectedPieces;
    private double goodPieces;
    private String stockName;
    private String stockNo;
    private Integer stockId;
    private Integer jobOrderId;
    private String currency;
    /**
     * actualCost is a boxed Double and may be null, unlike the primitive counts; currency is
     * stored separately as a plain string.
     */
    private Double actualCost;
    private Double reworkCauseId;
    private String reworkCauseName;
    private double reworkCausePercentage;
    private double reworkPieces;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int jobOrderCount;

	public String getScrapCauseName() {
		return scrapCauseName;
	}

	public void setScrapCauseName(String scrapCauseName) {
		this.scrapCauseName = scrapCauseName;
	}

	public Integer getScrapCauseId() {
		return scrapCauseId;
	}

	public void setScrapCauseId(Integer scrapCauseId) {
		this.scrapCauseId = scrapCauseId;
	}

	public double getScrapCausePercentage() {
		// setScale(2, 4) rounds half-up to two decimals on each read while the field keeps full
		// precision, so 12.345 reads 12.35 and 12.344 reads 12.34; reworkCausePercentage gets no
		// such rounding.
		return BigDecimal.valueOf(scrapCausePercentage).setScale(2,4).doubleValue();
		
	}

	public void setScrapCausePercentage(double scrapCausePercentage) {
		this.scrapCausePercentage = scrapCausePercentage;
	}

	public double getRejectedPieces() {
		return rejectedPieces;
	}

	public void setRejectedPieces(double rejectedPieces) {
		this.rejectedPieces = rejectedPieces;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public double getGoodPieces() {
		return goodPieces;
	}

	public void setGoodPieces(double goodPieces) {
		this.goodPieces = goodPieces;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public String getStockNo() {
		return stockNo;
	}

	public void setStockNo(String stockNo) {
		this.stockNo = stockNo;
	}

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	public Integer getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(Integer jobOrderId) {
		this.jobOrderId = jobOrderId;
	}
	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public Double getActualCost() {
		return actualCost;
	}

	public void setActualCost(Double actualCost) {
		this.actualCost = actualCost;
	}

	public Double getReworkCauseId() {
		return reworkCauseId;
	}

	public void setReworkCauseId(Double reworkCauseId) {
		this.reworkCauseId = reworkCauseId;
	}

	public String getReworkCauseName() {
		return reworkCauseName;
	}

	public void setReworkCauseName(String reworkCauseName) {
		this.reworkCauseName = reworkCauseName;
	}

	public double getReworkCausePercentage() {
		return reworkCausePercentage;
	}

	public void setReworkCausePercentage(double reworkCausePercentage) {
		this.reworkCausePercentage = reworkCausePercentage;
	}

	public double getReworkPieces() {
		return reworkPieces;
	}

	public void setReworkPieces(double reworkPieces) {
		this.reworkPieces = reworkPieces;
	}

	public String getScrapCauseNo() {
		return scrapCauseNo;
	}

	public void setScrapCauseNo(String scrapCauseNo) {
		this.scrapCauseNo = scrapCauseNo;
	}

	public int getJobOrderCount() {
		return jobOrderCount;
	}

	public void setJobOrderCount(int jobOrderCount) {
		this.jobOrderCount = jobOrderCount;
	}

}
