/*
 * Describes a pallet: good, scrap, rework and cycle quantities, status, position, type, variety,
 * material, batch, shift, order reference ids, barcode and several reporting flags. Most accessors
 * pass their field straight through. Five fields start with defaults, and four getters repair a
 * missing value by writing a fallback back into the field. Because toString reads fields directly,
 * its output for those fields can differ before and after the repairing getters have run.
 */
package com.bellerel.dto.pallet;

import com.bellerel.dto.StockDto;
import com.bellerel.enums.HSCEnum;
import com.bellerel.enums.PalletPositionEnum;
import com.bellerel.enums.PalletStatusEnum;
import com.bellerel.enums.PalletType;
import com.bellerel.enums.PalletVarietyEnum;

import java.io.Serializable;
import java.util.Date;

public class PalletDto implements Serializable {

	private Integer palletId;
	private Integer plantId;
	private HSCEnum hscChannel;
	/**
	 * All four quantities are primitive doubles, each 0.0 until set.
	 */
	private double goodQuantity;
	private double scrapQuantity;
	private double reworkQuantity;
	private double cycleQuantity;
	private Date createDate;
	private Date updateDate;
	private String stockNo;
	/**
	 * A new instance starts as REQUESTED, and palletType below starts as GOOD, but both setters
	 * accept null and neither getter has a fallback, so a null set here stays null.
	 */
	private PalletStatusEnum palletStatus = PalletStatusEnum.REQUESTED;
	private PalletPositionEnum palletPosition;
	private PalletType palletType = PalletType.GOOD;
	private String batch;
	private StockDto material;
	private Integer shiftId;
	/**
	 * Both counts start at 1, and their getters also turn a stored 0 into 1.
	 */
	private int maxBoxQuantity = 1;
	private int requirementPalletQuantityForForklift = 1;
	/**
	 * Starts as PALLET; getVariety restores PALLET if null was set later.
	 */
	private PalletVarietyEnum variety = PalletVarietyEnum.PALLET;
	/**
	 * Boxed Boolean, so null, true and false are three distinct states; using a null one directly
	 * in a condition throws a NullPointerException when it is unboxed.
	 */
	private Boolean erpPalletPushSuccessful;
	private Integer reportedBy;
	
	/**
	 * Boxed, so it stays null until set rather than reading as 0.0, unlike the primitive
	 * quantities above.
	 */
	private Double boxQuantity;
	
	private String jobOrderRefId;
	private String prodOrderRefId;
	private String barcode;
	
	private Double boxSize;
	
	private Boolean reportedAsExcel;
	
	private  Integer palletNumber;

	private Boolean printed;

	public PalletType getPalletType() {
		return this.palletType;
	}

	public void setPalletType(PalletType palletType) {
		this.palletType = palletType;
	}

	public Integer getPalletId() {
		return palletId;
	}

	public void setPalletId(Integer palletId) {
		this.palletId = palletId;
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

	public double getCycleQuantity() {
		return cycleQuantity;
	}

	public void setCycleQuantity(double cycleQuantity) {
		this.cycleQuantity = cycleQuantity;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public PalletStatusEnum getPalletStatus() {
		return palletStatus;
	}

	public void setPalletStatus(PalletStatusEnum palletStatus) {
		this.palletStatus = palletStatus;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public StockDto getMaterial() {
		return material;
	}

	public void setMaterial(StockDto material) {
		this.material = material;
	}

	public PalletPositionEnum getPalletPosition() {
		return palletPosition;
	}

	public void setPalletPosition(PalletPositionEnum palletPosition) {
		this.palletPosition = palletPosition;
	}

	public HSCEnum getHscChannel() {
		// When no channel was set, this getter stores HSC_1 in the field, so calling it changes
		// the object; until the first call the field is null and toString shows null.
		if (hscChannel == null) // Yüksek istif kanalı
			this.hscChannel = HSCEnum.HSC_1;
		return hscChannel;
	}

	public void setHscChannel(HSCEnum hscChannel) {
		this.hscChannel = hscChannel;
	}

	public Integer getShiftId() {
		return shiftId;
	}

	public void setShiftId(Integer shiftId) {
		this.shiftId = shiftId;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public String getStockNo() {
		return stockNo;
	}

	public void setStockNo(String stockNo) {
		this.stockNo = stockNo;
	}

	public int getMaxBoxQuantity() {
		// Only exactly 0 is replaced, and the 1 is written back. For example, setMaxBoxQuantity(0)
		// followed by this getter returns 1 and leaves the field at 1, while a stored -3 is
		// returned as -3.
		if (maxBoxQuantity == 0)
			maxBoxQuantity = 1;
		return maxBoxQuantity;
	}

	public void setMaxBoxQuantity(int maxBoxQuantity) {
		this.maxBoxQuantity = maxBoxQuantity;
	}

	public int getRequirementPalletQuantityForForklift() {
		// Same rule as getMaxBoxQuantity: a stored 0 becomes 1 and is kept, and any other value is
		// returned unchanged.
		if (requirementPalletQuantityForForklift == 0)
			requirementPalletQuantityForForklift = 1;
		return requirementPalletQuantityForForklift;
	}

	public void setRequirementPalletQuantityForForklift(int requirementPalletQuantityForForklift) {
		this.requirementPalletQuantityForForklift = requirementPalletQuantityForForklift;
	}

	public PalletVarietyEnum getVariety() {
		// Writes PALLET back when the field is null, for example after setVariety(null).
		if (variety == null)
			variety = PalletVarietyEnum.PALLET;
		return variety;
	}

	public void setVariety(PalletVarietyEnum variety) {
		this.variety = variety;
	}

	public Boolean getErpPalletPushSuccessful() {
		return erpPalletPushSuccessful;
	}

	public void setErpPalletPushSuccessful(Boolean erpPalletPushSuccessful) {
		this.erpPalletPushSuccessful = erpPalletPushSuccessful;
	}

	public Integer getReportedBy() {
		return reportedBy;
	}

	public void setReportedBy(Integer reportedBy) {
		this.reportedBy = reportedBy;
	}

	public Double getBoxQuantity() {
		return boxQuantity;
	}

	public void setBoxQuantity(Double boxQuantity) {
		this.boxQuantity = boxQuantity;
	}

	public String getJobOrderRefId() {
		return jobOrderRefId;
	}

	public void setJobOrderRefId(String jobOrderRefId) {
		this.jobOrderRefId = jobOrderRefId;
	}

	public String getProdOrderRefId() {
		return prodOrderRefId;
	}

	public void setProdOrderRefId(String prodOrderRefId) {
		this.prodOrderRefId = prodOrderRefId;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public Double getBoxSize() {
		return boxSize;
	}

	public void setBoxSize(Double boxSize) {
		this.boxSize = boxSize;
	}

	public Boolean getReportedAsExcel() {
		return reportedAsExcel;
	}

	public void setReportedAsExcel(Boolean reportedAsExcel) {
		this.reportedAsExcel = reportedAsExcel;
	}

	public Integer getPalletNumber() {
		return palletNumber;
	}

	public void setPalletNumber(Integer palletNumber) {
		this.palletNumber = palletNumber;
	}

	/**
	 * Reads fields directly, so the lazily defaulted fields print as currently stored; boxSize,
	 * reportedAsExcel, palletNumber, barcode and printed are not part of the output.
	 */
	@Override
	public String toString() {
		return "PalletDto [palletId=" + palletId + ", plantId=" + plantId + ", hscChannel=" + hscChannel
				+ ", goodQuantity=" + goodQuantity + ", scrapQuantity=" + scrapQuantity + ", reworkQuantity="
				+ reworkQuantity + ", cycleQuantity=" + cycleQuantity + ", createDate=" + createDate + ", updateDate="
				+ updateDate + ", stockNo=" + stockNo + ", palletStatus=" + palletStatus + ", palletPosition="
				+ palletPosition + ", palletType=" + palletType + ", batch=" + batch + ", material=" + material
				+ ", shiftId=" + shiftId + ", maxBoxQuantity=" + maxBoxQuantity
				+ ", requirementPalletQuantityForForklift=" + requirementPalletQuantityForForklift + ", variety="
				+ variety + ", erpPalletPushSuccessful=" + erpPalletPushSuccessful + ", reportedBy=" + reportedBy
				+ ", boxQuantity=" + boxQuantity + ", jobOrderRefId=" + jobOrderRefId + ", prodOrderRefId="
				+ prodOrderRefId + "]";
	}

	/**
	 * Boxed, so it reads null until set, which is distinct from false.
	 */
	public Boolean getPrinted() {
		return printed;
	}

	public void setPrinted(Boolean printed) {
		this.printed = printed;
	}

}
