/*
 * Records a lot's loaded size beside what has been used of it (quantity and totalUsedQuantity,
 * height and usedHeight, width and usedWidth) and ties it by id to stock, job order, job order
 * operation, workstation, reservation, notification detail and maintenance material. Each field
 * has one getter and one setter that store and return it unchanged, so callers derive what remains
 * themselves: with 40.0 loaded and 15.0 used they work out the 25.0 left. Every field type is a
 * primitive, a wrapper, String, Date or an enum, all serializable types.
 */
package com.bellerel.dto.workstation.component;

import com.bellerel.enums.WorkStationComponentStatusEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * A material lot (component) loaded on a workstation for a job order: how much of it there is, how
 * much is used, and its usage status.
 */
public class WorkStationComponentDto implements Serializable {

	private Integer workstationComponentId;
	/**
	 * An Integer whose allowed values this class neither defines nor checks; null when unset.
	 */
	private Integer direction;
	/**
	 * Counted in quantityUnit, while height and width use dimensionUnit; no conversion between the
	 * two units happens here.
	 */
	private double quantity;
	private String quantityUnit;
	/**
	 * Primitive, so a lot with no dimensions reads 0.0 for height and width rather than null,
	 * unlike materialMasterHeight and materialMasterWidth, which stay null when unset.
	 */
	private double height;
	private double width;
	private String dimensionUnit;
	private String batch;
	/**
	 * Not clamped to quantity: 50.0 used on a 40.0 lot is stored as is, giving -10.0 to any caller
	 * that subtracts.
	 */
	private double totalUsedQuantity;
	private double usedHeight;
	private double usedWidth;
	/**
	 * Null until set, and independent of the used amounts: using up the whole quantity does not
	 * change it.
	 */
	private WorkStationComponentStatusEnum usedStatus;
	/**
	 * Primitive boolean, so a freshly built DTO reads as inactive until setActive(true) is called.
	 */
	private boolean active;
	/**
	 * updateDate and createDate are stored by reference and the getters return that same Date, so
	 * a caller that mutates a returned Date changes this DTO too.
	 */
	private Date updateDate;
	/**
	 * userTotalEnteredAmount and userEnteredValue are separate Doubles; setting one leaves the
	 * other untouched, and either may be null.
	 */
	private Double userTotalEnteredAmount;
	private Date createDate;
	/**
	 * The link ids are Integer, so an unlinked lot has null here, not 0; compare them with equals,
	 * since == on Integer compares references outside the small cached range.
	 */
	private Integer stockId;
	private Integer jobOrderId;
	private Integer workStationId;
	private Integer notificationDetailId;
	/**
	 * The pallet-log count is a primitive double defaulting to 0.0, while the pushed height and
	 * width next to it are Doubles that stay null until set.
	 */
	private double pushedOnPalletLogCount;
	private Double pushedToPalletLogHeight;
	private Double pushedToPalletLogWidth;
	/**
	 * Defaults to false when never set.
	 */
	private boolean buy;
	private Integer stockReservationId;
	/**
	 * stockName, stockNo, locationNo and barcode are plain strings stored beside stockId; changing
	 * stockId does not refresh them, so callers keep them matching.
	 */
	private String stockName;
	private String locationNo;
	private String barcode;
	private Integer jobOrderOperationId;
	private String stockNo;
	/**
	 * Nullable, so read it with a null check before adding it to the primitive used or pushed
	 * totals.
	 */
	private Double usedForPalletLogQuantity;
	private Double userEnteredValue;
	private Integer stockTypeId;
	/**
	 * The material master width and height are kept apart from the lot's own width and height;
	 * neither pair is derived from the other here.
	 */
	private Double materialMasterWidth;
	private Double materialMasterHeight;
	/**
	 * Nullable Double; the class neither bounds it nor uses it in any calculation.
	 */
	private Double cycleProducedRate;
	private Integer maintenanceMaterialId;

	public Integer getWorkstationComponentId() {
		return workstationComponentId;
	}

	public void setWorkstationComponentId(Integer workstationComponentId) {
		this.workstationComponentId = workstationComponentId;
	}

	public Integer getDirection() {
		return direction;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public String getQuantityUnit() {
		return quantityUnit;
	}

	public void setQuantityUnit(String quantityUnit) {
		this.quantityUnit = quantityUnit;
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public String getDimensionUnit() {
		return dimensionUnit;
	}

	public void setDimensionUnit(String dimensionUnit) {
		this.dimensionUnit = dimensionUnit;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public double getTotalUsedQuantity() {
		return totalUsedQuantity;
	}

	public void setTotalUsedQuantity(double totalUsedQuantity) {
		this.totalUsedQuantity = totalUsedQuantity;
	}

	public double getUsedHeight() {
		return usedHeight;
	}

	public void setUsedHeight(double usedHeight) {
		this.usedHeight = usedHeight;
	}

	public double getUsedWidth() {
		return usedWidth;
	}

	public void setUsedWidth(double usedWidth) {
		this.usedWidth = usedWidth;
	}

	public WorkStationComponentStatusEnum getUsedStatus() {
		return usedStatus;
	}

	public void setUsedStatus(WorkStationComponentStatusEnum usedStatus) {
		this.usedStatus = usedStatus;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public Double getUserTotalEnteredAmount() {
		return userTotalEnteredAmount;
	}

	public void setUserTotalEnteredAmount(Double userTotalEnteredAmount) {
		this.userTotalEnteredAmount = userTotalEnteredAmount;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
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

	public Integer getWorkStationId() {
		return workStationId;
	}

	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}

	public Integer getNotificationDetailId() {
		return notificationDetailId;
	}

	public void setNotificationDetailId(Integer notificationDetailId) {
		this.notificationDetailId = notificationDetailId;
	}

	public double getPushedOnPalletLogCount() {
		return pushedOnPalletLogCount;
	}

	public void setPushedOnPalletLogCount(double pushedOnPalletLogCount) {
		this.pushedOnPalletLogCount = pushedOnPalletLogCount;
	}

	public Double getPushedToPalletLogHeight() {
		return pushedToPalletLogHeight;
	}

	public void setPushedToPalletLogHeight(Double pushedToPalletLogHeight) {
		this.pushedToPalletLogHeight = pushedToPalletLogHeight;
	}

	public Double getPushedToPalletLogWidth() {
		return pushedToPalletLogWidth;
	}

	public void setPushedToPalletLogWidth(Double pushedToPalletLogWidth) {
		this.pushedToPalletLogWidth = pushedToPalletLogWidth;
	}

	public boolean isBuy() {
		return buy;
	}

	public void setBuy(boolean buy) {
		this.buy = buy;
	}

	public Integer getStockReservationId() {
		return stockReservationId;
	}

	public void setStockReservationId(Integer stockReservationId) {
		this.stockReservationId = stockReservationId;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public String getLocationNo() {
		return locationNo;
	}

	public void setLocationNo(String locationNo) {
		this.locationNo = locationNo;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public String getStockNo() {
		return stockNo;
	}

	public void setStockNo(String stockNo) {
		this.stockNo = stockNo;
	}

	public Double getUsedForPalletLogQuantity() {
		return usedForPalletLogQuantity;
	}

	public void setUsedForPalletLogQuantity(Double usedForPalletLogQuantity) {
		this.usedForPalletLogQuantity = usedForPalletLogQuantity;
	}

	public Double getUserEnteredValue() {
		return userEnteredValue;
	}

	public void setUserEnteredValue(Double userEnteredValue) {
		this.userEnteredValue = userEnteredValue;
	}

	public Integer getStockTypeId() {
		return stockTypeId;
	}

	public void setStockTypeId(Integer stockTypeId) {
		this.stockTypeId = stockTypeId;
	}

	public Double getMaterialMasterWidth() {
		return materialMasterWidth;
	}

	public void setMaterialMasterWidth(Double materialMasterWidth) {
		this.materialMasterWidth = materialMasterWidth;
	}

	public Double getMaterialMasterHeight() {
		return materialMasterHeight;
	}

	public void setMaterialMasterHeight(Double materialMasterHeight) {
		this.materialMasterHeight = materialMasterHeight;
	}

	public Double getCycleProducedRate() {
		return cycleProducedRate;
	}

	public void setCycleProducedRate(Double cycleProducedRate) {
		this.cycleProducedRate = cycleProducedRate;
	}

	public Integer getMaintenanceMaterialId() {
		return maintenanceMaterialId;
	}

	public void setMaintenanceMaterialId(Integer maintenanceMaterialId) {
		this.maintenanceMaterialId = maintenanceMaterialId;
	}
}
