/*
 * Adds to the pallet data from PalletDto the related job order, stock, warehouse, pallet setting,
 * shift and workstation, plus two lists of pallet log entries. Each list getter creates an empty
 * list on first use when none is set, so callers can add entries straight to the returned list and
 * those entries stay on this object. The other members just store and return what they are given.
 */
package com.bellerel.dto.pallet;

import com.bellerel.dto.ResponseWareHouseDetailDto;
import com.bellerel.dto.ShiftDto;
import com.bellerel.dto.StockDto;
import com.bellerel.dto.joborder.JobOrderDto;
import com.bellerel.dto.pallet.log.PalletLogDto;
import com.bellerel.dto.pallet.palletsetting.PalletSettingDto;

import java.util.ArrayList;
import java.util.List;

public class ResponsePalletDto extends PalletDto {

	private JobOrderDto jobOrder;
	private StockDto stock;
	private ResponseWareHouseDetailDto wareHouse;
	private PalletSettingDto palletSetting;
	private List<PalletLogDto> palletLogList;
	/**
	 * A primitive int, so it defaults to 0 and cannot be null, and passing a null Integer to the
	 * setter throws NullPointerException during unboxing. ifsTransactionId, by contrast, is a Long
	 * and can hold null.
	 */
	private int jobOrderOperationId;
	private Long ifsTransactionId;
	private List<PalletLogDto> palletCacheLogList;
	private String operationTaskCode;
	private String operationNo;
	private Boolean hasBasketCode;
	private ShiftDto shift;
	private String workstationNo;
	private String workstationName;

	public JobOrderDto getJobOrder() {
		return jobOrder;
	}

	public void setJobOrder(JobOrderDto jobOrder) {
		this.jobOrder = jobOrder;
	}

	public StockDto getStock() {
		return stock;
	}

	public void setStock(StockDto stock) {
		this.stock = stock;
	}

	public ResponseWareHouseDetailDto getWareHouse() {
		return wareHouse;
	}

	public void setWareHouse(ResponseWareHouseDetailDto wareHouse) {
		this.wareHouse = wareHouse;
	}

	public PalletSettingDto getPalletSetting() {
		return palletSetting;
	}

	public void setPalletSetting(PalletSettingDto palletSetting) {
		this.palletSetting = palletSetting;
	}

	public List<PalletLogDto> getPalletLogList() {
		// When nothing has been set, or null was set, a new ArrayList is stored and returned. This
		// getter therefore never returns null, and repeated calls return the same list until a
		// setter replaces it.
		if (palletLogList == null) {
			palletLogList = new ArrayList<>();
		}
		return palletLogList;
	}

	/**
	 * Stores the given reference, so the caller's list and this object share entries. Passing null
	 * makes the next get create a fresh empty list.
	 */
	public void setPalletLogList(List<PalletLogDto> palletLogList) {
		this.palletLogList = palletLogList;
	}

	public int getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(int jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public Long getIfsTransactionId() {
		return ifsTransactionId;
	}

	public void setIfsTransactionId(Long ifsTransactionId) {
		this.ifsTransactionId = ifsTransactionId;
	}

	public String getOperationTaskCode() {
		return operationTaskCode;
	}

	public void setOperationTaskCode(String operationTaskCode) {
		this.operationTaskCode = operationTaskCode;
	}

	public String getOperationNo() {
		return operationNo;
	}

	public void setOperationNo(String operationNo) {
		this.operationNo = operationNo;
	}

	public List<PalletLogDto> getPalletCacheLogList() {
		// Uses the same lazy creation as getPalletLogList but keeps a separate list, so entries
		// added to one never appear in the other.
		if (palletCacheLogList == null) {
			palletCacheLogList = new ArrayList<>();
		}
		return palletCacheLogList;
	}

	public void setPalletCacheLogList(List<PalletLogDto> palletCacheLogList) {
		this.palletCacheLogList = palletCacheLogList;
	}

	public Boolean getHasBasketCode() {
		return hasBasketCode;
	}

	public void setHasBasketCode(Boolean hasBasketCode) {
		this.hasBasketCode = hasBasketCode;
	}

	public ShiftDto getShift() {
		return shift;
	}

	public void setShift(ShiftDto shift) {
		this.shift = shift;
	}

	public String getWorkstationNo() {
		return workstationNo;
	}

	public void setWorkstationNo(String workstationNo) {
		this.workstationNo = workstationNo;
	}

	public String getWorkstationName() {
		return workstationName;
	}

	public void setWorkstationName(String workstationName) {
		this.workstationName = workstationName;
	}
}
