/*
 * Holds optional criteria for looking up pallets, passed as one object together with whatever
 * FilterDto adds. Every field is a wrapper, enum, String, Date or List, so each starts as null
 * until its setter runs, and nothing here sets defaults or checks values. Getters and setters only
 * store and hand back references. toString builds a text line from most of the fields.
 */
package com.bellerel.dto.pallet;

import com.bellerel.dto.FilterDto;
import com.bellerel.enums.HSCEnum;
import com.bellerel.enums.PalletPositionEnum;
import com.bellerel.enums.PalletStatusEnum;
import com.bellerel.enums.PalletType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Implements Serializable itself. Every field type here is serializable except that a List field
 * serializes only if the list object placed in it does.
 */
public class RequestPalletFilterDto extends FilterDto implements Serializable {

	private Integer palletId;
	private Integer plantId;
	private Integer jobOrderId;
	private Integer prodOrderId;
	private Integer stockId;
	private Integer wareHouseId;
	private PalletStatusEnum palletStatus;
	private PalletPositionEnum palletPosition;
	private PalletType palletType;
	/**
	 * Kept separately from the single palletStatus rather than replacing it. The getter returns
	 * whatever list was set, null included, with no empty-list default.
	 */
	private List<PalletStatusEnum> palletStatusList;
	private Integer jobOrderOperationId;
	private HSCEnum hscChannel;
	/**
	 * startDate and finishDate are independent references, and nothing here orders them or checks
	 * that one comes before the other.
	 */
	private Date startDate;
	private Date finishDate;
	/**
	 * A Boolean rather than a boolean, so it has three states: null, true and false, with null
	 * distinct from false. reportedAsExcel, hasBasketCode and printed work the same way.
	 */
	private Boolean erpPalletPushSuccessful;
	private String prodOrderRefId;
	private String jobOrderRefId;
	private String stockNo;
	private String stockName;
	private String operationTaskCode;
	private String operationNo;
	private Boolean reportedAsExcel;
	private Boolean hasBasketCode;
	private Boolean printed;

	public PalletType getPalletType() {
		return palletType;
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

	public Integer getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(Integer jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	public Integer getWareHouseId() {
		return wareHouseId;
	}

	public void setWareHouseId(Integer wareHouseId) {
		this.wareHouseId = wareHouseId;
	}

	public PalletStatusEnum getPalletStatus() {
		return palletStatus;
	}

	public void setPalletStatus(PalletStatusEnum palletStatus) {
		this.palletStatus = palletStatus;
	}

	public List<PalletStatusEnum> getPalletStatusList() {
		return palletStatusList;
	}

	/**
	 * Keeps the given list reference, so adds or removes made later through the caller's list show
	 * up here as well.
	 */
	public void setPalletStatusList(List<PalletStatusEnum> palletStatusList) {
		this.palletStatusList = palletStatusList;
	}

	public PalletPositionEnum getPalletPosition() {
		return palletPosition;
	}

	public void setPalletPosition(PalletPositionEnum palletPosition) {
		this.palletPosition = palletPosition;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public void setHscChannel(HSCEnum hscChannel) {
		this.hscChannel = hscChannel;
	}

	public HSCEnum getHscChannel() {
		return hscChannel;
	}

	public Date getStartDate() {
		return startDate;
	}

	/**
	 * Stores the caller's Date object itself, not a copy, so changing that Date later also changes
	 * this filter. setFinishDate behaves the same way.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}

	public Boolean getErpPalletPushSuccessful() {
		return erpPalletPushSuccessful;
	}

	public void setErpPalletPushSuccessful(Boolean erpPalletPushSuccessful) {
		this.erpPalletPushSuccessful = erpPalletPushSuccessful;
	}

	public String getProdOrderRefId() {
		return prodOrderRefId;
	}

	public void setProdOrderRefId(String prodOrderRefId) {
		this.prodOrderRefId = prodOrderRefId;
	}

	public String getJobOrderRefId() {
		return jobOrderRefId;
	}

	public void setJobOrderRefId(String jobOrderRefId) {
		this.jobOrderRefId = jobOrderRefId;
	}

	public String getStockNo() {
		return stockNo;
	}

	public void setStockNo(String stockNo) {
		this.stockNo = stockNo;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public String getOperationTaskCode() {
		return operationTaskCode;
	}

	public void setOperationTaskCode(String operationTaskCode) { this.operationTaskCode = operationTaskCode; }

	public String getOperationNo() {
		return operationNo;
	}

	public void setOperationNo(String operationNo) {
		this.operationNo = operationNo;
	}

	public Integer getProdOrderId() {
		return prodOrderId;
	}

	public void setProdOrderId(Integer prodOrderId) {
		this.prodOrderId = prodOrderId;
	}

	public Boolean getReportedAsExcel() {
		return reportedAsExcel;
	}

	public void setReportedAsExcel(Boolean reportedAsExcel) {
		this.reportedAsExcel = reportedAsExcel;
	}

	public Boolean getHasBasketCode() {
		return hasBasketCode;
	}

	public void setHasBasketCode(Boolean hasBasketCode) {
		this.hasBasketCode = hasBasketCode;
	}

	@Override
	public String toString() {
		// Prints fields in a fixed, hand-written order. It leaves out prodOrderId,
		// reportedAsExcel, hasBasketCode, printed and all of FilterDto's state, so a field added
		// to the class appears here only if it is added by hand. erpPalletPushSuccessful is
		// printed under the label erpPushedSuccessfully, so text searches on this output must use
		// that label. A null field prints as the word null, for example palletId=null.
		return "RequestPalletFilterDto [palletId=" + palletId + ", plantId=" + plantId + ", jobOrderId=" + jobOrderId
				+ ", stockId=" + stockId + ", wareHouseId=" + wareHouseId + ", palletStatus=" + palletStatus
				+ ", palletPosition=" + palletPosition + ", palletType=" + palletType
				+ ", palletStatusList=" + palletStatusList + ", jobOrderOperationId=" + jobOrderOperationId
				+ ", hscChannel=" + hscChannel + ", startDate=" + startDate + ", finishDate=" + finishDate
				+ ", erpPushedSuccessfully=" + erpPalletPushSuccessful + ", prodOrderRefId=" + prodOrderRefId
				+ ", jobOrderRefId=" + jobOrderRefId + ", stockNo=" + stockNo
				+ ", stockName=" + stockName + ", operationTaskCode=" + operationTaskCode
				+ ", operationNo=" + operationNo + "]";
	}

	public Boolean getPrinted() {
		return printed;
	}

	public void setPrinted(Boolean printed) {
		this.printed = printed;
	}
}
