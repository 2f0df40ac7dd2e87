/*
 * Holds the input for creating or describing a stock reservation of a material in a plant. It
 * carries the quantity and unit, the movement type and the linked production, sale, purchase or
 * job orders. It also holds status values, a waiting-for-job quantity and operation, and height
 * and width figures with a dimension unit. Each setter stores its value as given and each getter
 * returns it unchanged. The only rules declared on the data are the @NotNull marks, and toString
 * gathers the state into one text for logging.
 */
package com.bellerel.dto.reservation;

import com.bellerel.enums.LatestStockReservationStatusEnum;
import com.bellerel.enums.MovementTypeEnum;
import com.bellerel.enums.ReservationStatusEnum;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

/**
 * Instances can be written with Java serialization.
 */
public class RequestCreateReservationDto  implements Serializable {
	private Integer reservationId;
	/**
	 * As a primitive, finalIssue is false whenever no caller sets it, so "not final" and "never
	 * given" look the same.
	 */
	private boolean finalIssue;
	@NotNull
	private Integer materialId;
	@NotNull
	private Integer plantId;
	private Integer warehouseId;
    private String batch;
    private String locationNo;
    private String barcode;
    @NotNull
    private Double quantity;
    @NotNull
    private String baseUnit;
	private Integer prodOrderId;
	private Integer saleOrderId;
	private Integer orderDetailId;
    private Integer purchaseOrderDetailId;
	@NotNull
	private MovementTypeEnum movementType;

	private Long ifsTransactionId;

	private ReservationStatusEnum status;
	
	private LatestStockReservationStatusEnum latestReservationStatus;
	
	private Integer waitingJobOrderOperationId;
	/**
	 * A wrapper type, so an unset waiting quantity is null, not zero.
	 */
	private Double waitingForJobQuantity;
	
	/**
	 * These bounds are primitives and default to 0.0, so an unset range and a real range of 0 to 0
	 * cannot be told apart.
	 */
	private double beginHeight;
	private double endHeight;
	private double beginWidth;
	private double endWidth;
	
	private Integer jobOrderId;
	
	/**
	 * Like the bounds above, height and width read 0.0 when never set.
	 */
	private double height;
	private double width;
	
	public Integer getReservationId() {
		return reservationId;
	}
	public void setReservationId(Integer reservationId) {
		this.reservationId = reservationId;
	}
	/**
	 * The getter uses the get prefix rather than is for this boolean.
	 */
	public boolean getFinalIssue() {
		return finalIssue;
	}
	public void setFinalIssue(boolean finalIssue) {
		this.finalIssue = finalIssue;
	}
	public Integer getMaterialId() {
		return materialId;
	}
	public void setMaterialId(Integer materialId) {
		this.materialId = materialId;
	}
	public Integer getPlantId() {
		return plantId;
	}
	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}
	public Integer getWarehouseId() {
		return warehouseId;
	}
	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}
	public String getBatch() {
		return batch;
	}
	public void setBatch(String batch) {
		this.batch = batch;
	}
	public Double getQuantity() {
		return quantity;
	}
	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}
	public String getBaseUnit() {
		return baseUnit;
	}
	public void setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
	}
	public Integer getProdOrderId() {
		return prodOrderId;
	}
	public void setProdOrderId(Integer prodOrderId) {
		this.prodOrderId = prodOrderId;
	}
	public Integer getSaleOrderId() {
		return saleOrderId;
	}
	public void setSaleOrderId(Integer saleOrderId) {
		this.saleOrderId = saleOrderId;
	}
	public Integer getOrderDetailId() {
		return orderDetailId;
	}
	public void setOrderDetailId(Integer orderDetailId) {
		this.orderDetailId = orderDetailId;
	}
	public MovementTypeEnum getMovementType() {
		return movementType;
	}
	public void setMovementType(MovementTypeEnum movementType) {
		this.movementType = movementType;
	}
	public ReservationStatusEnum getStatus() {
		return status;
	}
	public void setStatus(ReservationStatusEnum status) {
		this.status = status;
	}
	public LatestStockReservationStatusEnum getLatestReservationStatus() {
		return latestReservationStatus;
	}
	public void setLatestReservationStatus(LatestStockReservationStatusEnum latestReservationStatus) {
		this.latestReservationStatus = latestReservationStatus;
	}
	
	public Integer getJobOrderId() {
		return jobOrderId;
	}
	public void setJobOrderId(Integer jobOrderId) {
		this.jobOrderId = jobOrderId;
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
	/**
	 * Declared among the accessors, which changes nothing at run time because Java field order
	 * does not affect access. In toString it is printed right after width.
	 */
	private String dimensionUnit;
	
	public double getBeginHeight() {
		return beginHeight;
	}
	public void setBeginHeight(double beginHeight) {
		this.beginHeight = beginHeight;
	}
	public double getEndHeight() {
		return endHeight;
	}
	public void setEndHeight(double endHeight) {
		this.endHeight = endHeight;
	}
	public double getBeginWidth() {
		return beginWidth;
	}
	public void setBeginWidth(double beginWidth) {
		this.beginWidth = beginWidth;
	}
	public double getEndWidth() {
		return endWidth;
	}
	public void setEndWidth(double endWidth) {
		this.endWidth = endWidth;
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
    public Integer getPurchaseOrderDetailId() {
        return purchaseOrderDetailId;
    }
    public void setPurchaseOrderDetailId(Integer purchaseOrderDetailId) {
        this.purchaseOrderDetailId = purchaseOrderDetailId;
    }
	public Integer getWaitingJobOrderOperationId() {
		return waitingJobOrderOperationId;
	}
	public void setWaitingJobOrderOperationId(Integer waitingJobOrderOperationId) {
		this.waitingJobOrderOperationId = waitingJobOrderOperationId;
	}
	public Double getWaitingForJobQuantity() {
		return waitingForJobQuantity;
	}
	public void setWaitingForJobQuantity(Double waitingForJobQuantity) {
		this.waitingForJobQuantity = waitingForJobQuantity;
	}
	public Long getIfsTransactionId() {
		return ifsTransactionId;
	}
	public void setIfsTransactionId(Long ifsTransactionId) {
		this.ifsTransactionId = ifsTransactionId;
	}
	public Integer getFromWareHouseId() {
		return fromWareHouseId;
	}
	public void setFromWareHouseId(Integer fromWareHouseId) {
		this.fromWareHouseId = fromWareHouseId;
	}
	/**
	 * A source warehouse kept apart from warehouseId, so both a from and a target warehouse can be
	 * sent.
	 */
	private Integer fromWareHouseId;
	/**
	 * A Boolean, so it has three states: null when not given, true, or false.
	 */
	private Boolean manuallyPlanned;
	public Boolean getManuallyPlanned() {
		return manuallyPlanned;
	}
	public void setManuallyPlanned(Boolean manuallyPlanned) {
		this.manuallyPlanned = manuallyPlanned;
	}
	@Override
	public String toString() {
		return "RequestCreateReservationDto [reservationId=" + reservationId + ", finalIssue=" + finalIssue
				+ ", materialId=" + materialId + ", plantId=" + plantId + ", warehouseId=" + warehouseId
				+ ", fromWareHouseId=" + fromWareHouseId + ", batch=" + batch + ", locationNo=" + locationNo
				+ ", barcode=" + barcode + ", quantity=" + quantity + ", baseUnit=" + baseUnit + ", prodOrderId="
				+ prodOrderId + ", saleOrderId=" + saleOrderId + ", orderDetailId=" + orderDetailId
				+ ", purchaseOrderDetailId=" + purchaseOrderDetailId + ", movementType=" + movementType + ", status="
				+ status + ", latestReservationStatus=" + latestReservationStatus + ", waitingJobOrderOperationId="
				+ waitingJobOrderOperationId + ", waitingForJobQuantity=" + waitingForJobQuantity + ", beginHeight="
				+ beginHeight + ", endHeight=" + endHeight + ", beginWidth=" + beginWidth + ", endWidth=" + endWidth
				+ ", jobOrderId=" + jobOrderId + ", height=" + height + ", width=" + width + ", dimensionUnit="
				+ dimensionUnit + ", getReservationId()=" + getReservationId() + ", getFinalIssue()=" + getFinalIssue()
				+ ", getMaterialId()=" + getMaterialId() + ", getPlantId()=" + getPlantId() + ", getWarehouseId()="
				+ getWarehouseId() + ", getBatch()=" + getBatch() + ", getQuantity()=" + getQuantity()
				+ ", getBaseUnit()=" + getBaseUnit() + ", getProdOrderId()=" + getProdOrderId() + ", getSaleOrderId()="
				+ getSaleOrderId() + ", getOrderDetailId()=" + getOrderDetailId() + ", getMovementType()="
				+ getMovementType() + ", getStatus()=" + getStatus() + ", getLatestReservationStatus()="
				+ getLatestReservationStatus() + ", getJobOrderId()=" + getJobOrderId() + ", getHeight()=" + getHeight()
				+ ", getWidth()=" + getWidth() + ", getDimensionUnit()=" + getDimensionUnit() + ", getBeginHeight()="
				+ getBeginHeight() + ", getEndHeight()=" + getEndHeight() + ", getBeginWidth()=" + getBeginWidth()
				+ ", getEndWidth()=" + getEndWidth() + ", getLocationNo()=" + getLocationNo() + ", getBarcode()="
				+ getBarcode() + ", getPurchaseOrderDetailId()=" + getPurchaseOrderDetailId()
				+ ", getWaitingJobOrderOperationId()=" + getWaitingJobOrderOperationId()
				+ ", getWaitingForJobQuantity()=" + getWaitingForJobQuantity() + ", getFromWareHouseId()="
				+ getFromWareHouseId() + ", getClass()=" + getClass() + ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}
	
}
