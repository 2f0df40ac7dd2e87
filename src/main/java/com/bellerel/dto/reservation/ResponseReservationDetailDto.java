/*
 * Holds one reservation line as a plain mutable bean: the reservation's own values, the ids and
 * status enums of the sales, purchase, production, job and maintenance orders linked to it, and
 * optional nested objects for those orders, the stock and the source warehouse. Every field is
 * read and written only through its own getter and setter, with no validation, copying, defaults
 * beyond Java's own, or cross-field checks. Because of this, an id and its matching nested object
 * can be set separately and may disagree. No call order is required. toString reports a fixed
 * subset of the scalar and enum fields.
 */
package com.bellerel.dto.reservation;

import com.bellerel.dto.ResponseStockDetailDto;
import com.bellerel.dto.ResponseWareHouseDetailDto;
import com.bellerel.dto.WareHouseDto;
import com.bellerel.dto.maintenance.order.MaintenanceOrderDto;
import com.bellerel.dto.order.ResponseOrderDto;
import com.bellerel.dto.prodorder.ResponseProductOrderDetailDto;
import com.bellerel.dto.purchase.ResponsePOrderDetailDto;
import com.bellerel.dto.stocktransfer.notification.ResponseStockTransferNotificationDetailDto;
import com.bellerel.enums.JobOrderStatusEnum;
import com.bellerel.enums.LatestStockReservationStatusEnum;
import com.bellerel.enums.MovementTypeEnum;
import com.bellerel.enums.OrderDetailStatusEnum;
import com.bellerel.enums.ProdOrderStatusEnum;
import com.bellerel.enums.PurchaseOrderStatusEnum;
import com.bellerel.enums.ReservationStatusEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Implementing Serializable means Java serialization also writes every non-null nested object and
 * list element, so their runtime types must be serializable too. No serialVersionUID is declared,
 * so the runtime derives one from the class structure, and adding or removing a field changes it.
 */
public class ResponseReservationDetailDto implements Serializable {

	private Integer reservationId;
	private Integer itemNo;
	private ReservationStatusEnum status;
	/**
	 * This is a primitive, so an instance whose setter was never called reports false rather than
	 * null.
	 */
	private boolean finalIssue;
	/**
	 * This is a boxed Boolean, so null (never set) stays distinct from false. Callers that unbox
	 * it in a condition must handle null first.
	 */
	private Boolean isActive;
	private Integer materialId;
	private String materialName;
	private String materialNo;
	private Integer plantId;
	private String plantName;
	private String barcode;
	private Integer warehouseId;
	private String warehouseName;
	private String locationNo;
	private String batch;
	private Date requirementDate;
	/**
	 * These quantities are boxed Doubles and default to null. Arithmetic such as
	 * requirementQuantity - withdrawnQuantity on an unset field throws NullPointerException when
	 * it unboxes.
	 */
	private Double requirementQuantity;
	private Double withdrawnQuantity;
	private String baseUnitMeasure;
	/**
	 * The quantity and the operation id have independent setters, so either can be set without the
	 * other. Nothing here ties them together.
	 */
	private Double waitingForJobQuantity;
	private Integer waitingForJobOrderOperationId;
	/**
	 * The entered quantity and unit are stored beside baseUnitMeasure without any conversion
	 * between them. Whatever fills this object decides whether they agree.
	 */
	private Double enteredUnitQuantity;
	private String enteredUnitMeasure;
	/**
	 * These plain ids are kept apart from the nested prodOrder, salesOrder, purchaseOrderDetailDto
	 * and maintenanceOrder objects. Setting one never updates its counterpart.
	 */
	private Integer prodOrderId;
	private Integer saleOrderId;
	private Integer orderDetailId;
	private Integer purchaseOrderDetailId;
	private Integer maintenanceOrderId;
	/**
	 * These dimensions are primitive doubles, so an unset value reads as 0.0 and cannot be told
	 * apart from a real zero. For example, a new instance returns 0.0 from getWidth().
	 */
	private double height;
	private double width;
	private String dimensionUnit;
	/**
	 * The four range bounds are stored as given. Nothing checks that a begin value is at most its
	 * end value.
	 */
	private double beginHeight;
	private double endHeight;
	private double beginWidth;
	private double endWidth;
	/**
	 * This can be null. Unboxing it, as in if (dto.getManuallyPlanned()), throws
	 * NullPointerException when it was never set.
	 */
	private Boolean manuallyPlanned;
	/**
	 * The source warehouse can be described three ways: this id, fromWareHouse, and
	 * fromWareHouseDetail. Each has its own setter, so any of them may be null while the others
	 * are filled.
	 */
	private Integer fromWareHouseId;

	// Status of latest reservation
	private LatestStockReservationStatusEnum latestReservationStatus;
	// Status of orderDetailId, PO and Job Order
	// place the data in respective objects
	private OrderDetailStatusEnum orderDetailstatus;
	/**
	 * Each of these status enums is null until its setter is called. None of them is derived from
	 * status or from the nested order objects.
	 */
	private PurchaseOrderStatusEnum purcahseOrderDetailstatus;
	private JobOrderStatusEnum jobOrderStatus;
	private ProdOrderStatusEnum prodOrderStatus;
	/**
	 * ifsTransactionId is kept as an opaque String and is not part of toString output.
	 */
	private String ifsTransactionId;
	// Relationship objects
	private MovementTypeEnum movementType;
	private ResponsePOrderDetailDto purchaseOrderDetailDto;
	private ResponseProductOrderDetailDto prodOrder;
	private ResponseOrderDto salesOrder;
	/**
	 * The list is held by reference, as passed to the setter, so adding or removing elements
	 * through any holder of it changes what this object returns.
	 */
	private List<ResponseStockTransferNotificationDetailDto> stockTransferNotificationDetailList;
	private MaintenanceOrderDto maintenanceOrder;
	private Double deliveredQuantity;
	private WareHouseDto fromWareHouse;
	private Double mixingPercentage;
	private Integer materialTypeId;
	private ResponseStockDetailDto stockDetail;
	private ResponseWareHouseDetailDto fromWareHouseDetail;

	/**
	 * These are mutable java.util.Date objects, stored and returned by reference. Calling setTime
	 * on a returned Date changes this object's value too.
	 */
	private Date prodOrderFinalRangeStartDate;
	private Date prodOrderFinalRangeFinishDate;
	private Date prodOrderStartDate;
	private Date prodOrderFinishDate;
	private Date prodOrderScheduleStartDate;
	private Date prodOrderScheduleFinishDate;
	private Double prodOrderQuantity;
	private Date jobOrderStartDate;
	private Date jobOrderFinishDate;
	private Date purchaseDeliveryStartDate;
	private Date purchaseDeliveryFinishDate;
	/**
	 * The lead time is a boxed Integer that defaults to null. No unit is attached to it here.
	 */
	private Integer purchaseLeadTime;
	
	/**
	 * The four stock-strategy values are nullable and stored as given. Nothing enforces, for
	 * example, that the maximum planned quantity is not below the minimum.
	 */
	private Double stockStrategyMaxPlannedQuantity;
	private Double stockStrategyMinPlannedQuantity;
	private Double stockStrategyReorderPoint;
	private Double stockStrategyRoundValue ;

	/**
	 * This String reference is separate from the Integer prodOrderId. Setting either one leaves
	 * the other unchanged.
	 */
	private String prodOrderRefId;

	public Integer getReservationId() {
		return reservationId;
	}

	public void setReservationId(Integer reservationId) {
		this.reservationId = reservationId;
	}

	public Integer getItemNo() {
		return itemNo;
	}

	public void setItemNo(Integer itemNo) {
		this.itemNo = itemNo;
	}

	public ReservationStatusEnum getStatus() {
		return status;
	}

	public void setStatus(ReservationStatusEnum status) {
		this.status = status;
	}

	/**
	 * Because finalIssue is a primitive, this returns false when the field was never set, never
	 * null.
	 */
	public boolean getFinalIssue() {
		return finalIssue;
	}

	public void setFinalIssue(boolean finalIssue) {
		this.finalIssue = finalIssue;
	}

	/**
	 * This returns null when the field was never set, so callers should test for null before
	 * unboxing.
	 */
	public Boolean getIsActive() {
		return isActive;
	}

	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public Integer getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Integer materialId) {
		this.materialId = materialId;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public String getPlantName() {
		return plantName;
	}

	public void setPlantName(String plantName) {
		this.plantName = plantName;
	}

	public Integer getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public Date getRequirementDate() {
		return requirementDate;
	}

	public void setRequirementDate(Date requirementDate) {
		this.requirementDate = requirementDate;
	}

	public Double getRequirementQuantity() {
		return requirementQuantity;
	}

	public void setRequirementQuantity(Double requirementQuantity) {
		this.requirementQuantity = requirementQuantity;
	}

	public Double getWithdrawnQuantity() {
		return withdrawnQuantity;
	}

	public void setWithdrawnQuantity(Double withdrawnQuantity) {
		this.withdrawnQuantity = withdrawnQuantity;
	}

	public Double getEnteredUnitQuantity() {
		return enteredUnitQuantity;
	}

	public void setEnteredUnitQuantity(Double enteredUnitQuantity) {
		this.enteredUnitQuantity = enteredUnitQuantity;
	}

	public String getEnteredUnitMeasure() {
		return enteredUnitMeasure;
	}

	public void setEnteredUnitMeasure(String enteredUnitMeasure) {
		this.enteredUnitMeasure = enteredUnitMeasure;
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

	public String getBaseUnitMeasure() {
		return baseUnitMeasure;
	}

	public void setBaseUnitMeasure(String baseUnitMeasure) {
		this.baseUnitMeasure = baseUnitMeasure;
	}

	public Integer getPurchaseOrderDetailId() {
		return purchaseOrderDetailId;
	}

	public void setPurchaseOrderDetailId(Integer purchaseOrderDetailId) {
		this.purchaseOrderDetailId = purchaseOrderDetailId;
	}

	public LatestStockReservationStatusEnum getLatestReservationStatus() {
		return latestReservationStatus;
	}

	public void setLatestReservationStatus(LatestStockReservationStatusEnum latestReservationStatus) {
		this.latestReservationStatus = latestReservationStatus;
	}

	public ResponsePOrderDetailDto getPurchaseOrderDetailDto() {
		return purchaseOrderDetailDto;
	}

	public void setPurchaseOrderDetailDto(ResponsePOrderDetailDto purchaseOrderDetailDto) {
		this.purchaseOrderDetailDto = purchaseOrderDetailDto;
	}

	public String getMaterialNo() {
		return materialNo;
	}

	public void setMaterialNo(String materialNo) {
		this.materialNo = materialNo;
	}

	public OrderDetailStatusEnum getOrderDetailstatus() {
		return orderDetailstatus;
	}

	public void setOrderDetailstatus(OrderDetailStatusEnum orderDetailstatus) {
		this.orderDetailstatus = orderDetailstatus;
	}

	public PurchaseOrderStatusEnum getPurcahseOrderDetailstatus() {
		return purcahseOrderDetailstatus;
	}

	public void setPurcahseOrderDetailstatus(PurchaseOrderStatusEnum purcahseOrderDetailstatus) {
		this.purcahseOrderDetailstatus = purcahseOrderDetailstatus;
	}

	public JobOrderStatusEnum getJobOrderStatus() {
		return jobOrderStatus;
	}

	public void setJobOrderStatus(JobOrderStatusEnum jobOrderStatus) {
		this.jobOrderStatus = jobOrderStatus;
	}

	public ProdOrderStatusEnum getProdOrderStatus() {
		return prodOrderStatus;
	}

	public void setProdOrderStatus(ProdOrderStatusEnum prodOrderStatus) {
		this.prodOrderStatus = prodOrderStatus;
	}

	public ResponseProductOrderDetailDto getProdOrder() {
		return prodOrder;
	}

	public void setProdOrder(ResponseProductOrderDetailDto prodOrder) {
		this.prodOrder = prodOrder;
	}

	public ResponseOrderDto getSalesOrder() {
		return salesOrder;
	}

	public void setSalesOrder(ResponseOrderDto salesOrder) {
		this.salesOrder = salesOrder;
	}

	/**
	 * This returns the same list instance that was stored, or null if none was set.
	 */
	public List<ResponseStockTransferNotificationDetailDto> getStockTransferNotificationDetailList() {
		return stockTransferNotificationDetailList;
	}

	/**
	 * The argument is stored without a copy, so later changes the caller makes to that list are
	 * visible through the getter.
	 */
	public void setStockTransferNotificationDetailList(
			List<ResponseStockTransferNotificationDetailDto> stockTransferNotificationDetailList) {
		this.stockTransferNotificationDetailList = stockTransferNotificationDetailList;
	}

	public MaintenanceOrderDto getMaintenanceOrder() {
		return maintenanceOrder;
	}

	public void setMaintenanceOrder(MaintenanceOrderDto maintenanceOrder) {
		this.maintenanceOrder = maintenanceOrder;
	}

	public Integer getMaintenanceOrderId() {
		return maintenanceOrderId;
	}

	public void setMaintenanceOrderId(Integer maintenanceOrderId) {
		this.maintenanceOrderId = maintenanceOrderId;
	}

	/**
	 * This is backed by a primitive and so returns 0.0 rather than null when unset.
	 */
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

	public Double getWaitingForJobQuantity() {
		return waitingForJobQuantity;
	}

	public void setWaitingForJobQuantity(Double waitingForJobQuantity) {
		this.waitingForJobQuantity = waitingForJobQuantity;
	}

	public Integer getWaitingForJobOrderOperationId() {
		return waitingForJobOrderOperationId;
	}

	public void setWaitingForJobOrderOperationId(Integer waitingForJobOrderOperationId) {
		this.waitingForJobOrderOperationId = waitingForJobOrderOperationId;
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

	public Double getDeliveredQuantity() {
		return deliveredQuantity;
	}

	public void setDeliveredQuantity(Double deliveredQuantity) {
		this.deliveredQuantity = deliveredQuantity;
	}

	public String getIfsTransactionId() {
		return ifsTransactionId;
	}

	public void setIfsTransactionId(String ifsTransactionId) {
		this.ifsTransactionId = ifsTransactionId;
	}

	public WareHouseDto getFromWareHouse() {
		return fromWareHouse;
	}

	public void setFromWareHouse(WareHouseDto fromWareHouse) {
		this.fromWareHouse = fromWareHouse;
	}

	public Integer getFromWareHouseId() {
		return fromWareHouseId;
	}

	public void setFromWareHouseId(Integer fromWareHouseId) {
		this.fromWareHouseId = fromWareHouseId;
	}

	public ResponseStockDetailDto getStockDetail() {
		return stockDetail;
	}

	public void setStockDetail(ResponseStockDetailDto stockDetail) {
		this.stockDetail = stockDetail;
	}

	public ResponseWareHouseDetailDto getFromWareHouseDetail() {
		return fromWareHouseDetail;
	}

	public void setFromWareHouseDetail(ResponseWareHouseDetailDto fromWareHouseDetail) {
		this.fromWareHouseDetail = fromWareHouseDetail;
	}

	/**
	 * This returns the boxed value unchanged, which may be null.
	 */
	public Boolean getManuallyPlanned() {
		return manuallyPlanned;
	}

	public void setManuallyPlanned(Boolean manuallyPlanned) {
		this.manuallyPlanned = manuallyPlanned;
	}

	public Double getMixingPercentage() {
		return mixingPercentage;
	}

	public void setMixingPercentage(Double mixingPercentage) {
		this.mixingPercentage = mixingPercentage;
	}

	public Integer getMaterialTypeId() {
		return materialTypeId;
	}

	public void setMaterialTypeId(Integer materialTypeId) {
		this.materialTypeId = materialTypeId;
	}

	public Date getProdOrderFinalRangeStartDate() {
		return prodOrderFinalRangeStartDate;
	}

	public void setProdOrderFinalRangeStartDate(Date prodOrderFinalRangeStartDate) {
		this.prodOrderFinalRangeStartDate = prodOrderFinalRangeStartDate;
	}

	public Date getProdOrderFinalRangeFinishDate() {
		return prodOrderFinalRangeFinishDate;
	}

	public void setProdOrderFinalRangeFinishDate(Date prodOrderFinalRangeFinishDate) {
		this.prodOrderFinalRangeFinishDate = prodOrderFinalRangeFinishDate;
	}

	public Date getProdOrderStartDate() {
		return prodOrderStartDate;
	}

	public void setProdOrderStartDate(Date prodOrderStartDate) {
		this.prodOrderStartDate = prodOrderStartDate;
	}

	public Date getProdOrderFinishDate() {
		return prodOrderFinishDate;
	}

	public void setProdOrderFinishDate(Date prodOrderFinishDate) {
		this.prodOrderFinishDate = prodOrderFinishDate;
	}

	public Date getProdOrderScheduleStartDate() {
		return prodOrderScheduleStartDate;
	}

	public void setProdOrderScheduleStartDate(Date prodOrderScheduleStartDate) {
		this.prodOrderScheduleStartDate = prodOrderScheduleStartDate;
	}

	public Date getProdOrderScheduleFinishDate() {
		return prodOrderScheduleFinishDate;
	}

	public void setProdOrderScheduleFinishDate(Date prodOrderScheduleFinishDate) {
		this.prodOrderScheduleFinishDate = prodOrderScheduleFinishDate;
	}

	public Date getJobOrderStartDate() {
		return jobOrderStartDate;
	}

	public void setJobOrderStartDate(Date jobOrderStartDate) {
		this.jobOrderStartDate = jobOrderStartDate;
	}

	public Date getJobOrderFinishDate() {
		return jobOrderFinishDate;
	}

	public void setJobOrderFinishDate(Date jobOrderFinishDate) {
		this.jobOrderFinishDate = jobOrderFinishDate;
	}

	public Date getPurchaseDeliveryStartDate() {
		return purchaseDeliveryStartDate;
	}

	public void setPurchaseDeliveryStartDate(Date purchaseDeliveryStartDate) {
		this.purchaseDeliveryStartDate = purchaseDeliveryStartDate;
	}

	public Date getPurchaseDeliveryFinishDate() {
		return purchaseDeliveryFinishDate;
	}

	public void setPurchaseDeliveryFinishDate(Date purchaseDeliveryFinishDate) {
		this.purchaseDeliveryFinishDate = purchaseDeliveryFinishDate;
	}

	public Integer getPurchaseLeadTime() {
		return purchaseLeadTime;
	}

	public void setPurchaseLeadTime(Integer purchaseLeadTime) {
		this.purchaseLeadTime = purchaseLeadTime;
	}

	public Double getProdOrderQuantity() {
		return prodOrderQuantity;
	}

	public void setProdOrderQuantity(Double prodOrderQuantity) {
		this.prodOrderQuantity = prodOrderQuantity;
	}

	public Double getStockStrategyMaxPlannedQuantity() {
		return stockStrategyMaxPlannedQuantity;
	}

	public void setStockStrategyMaxPlannedQuantity(Double stockStrategyMaxPlannedQuantity) {
		this.stockStrategyMaxPlannedQuantity = stockStrategyMaxPlannedQuantity;
	}

	public Double getStockStrategyMinPlannedQuantity() {
		return stockStrategyMinPlannedQuantity;
	}

	public void setStockStrategyMinPlannedQuantity(Double stockStrategyMinPlannedQuantity) {
		this.stockStrategyMinPlannedQuantity = stockStrategyMinPlannedQuantity;
	}

	public Double getStockStrategyReorderPoint() {
		return stockStrategyReorderPoint;
	}

	public void setStockStrategyReorderPoint(Double stockStrategyReorderPoint) {
		this.stockStrategyReorderPoint = stockStrategyReorderPoint;
	}

	public Double getStockStrategyRoundValue() {
		return stockStrategyRoundValue;
	}

	public void setStockStrategyRoundValue(Double stockStrategyRoundValue) {
		this.stockStrategyRoundValue = stockStrategyRoundValue;
	}

	public String getProdOrderRefId() {
		return prodOrderRefId;
	}

	public void setProdOrderRefId(String prodOrderRefId) {
		this.prodOrderRefId = prodOrderRefId;
	}

	/**
	 * Only scalar and enum fields from reservationId through movementType appear here. The nested
	 * order, stock and warehouse objects, the list, the dimensions and the date and strategy
	 * fields are left out, so printing never walks into related objects. The reservation status is
	 * printed under the label data. Nulls print as null through string concatenation. For example,
	 * reservationId 5, itemNo 1 and a null status give output starting with
	 * ResponseReservationDetailDto [reservationId=5, itemNo=1, data=null. requirementDate is shown
	 * through Date.toString, which uses the default time zone.
	 */
	@Override
	public String toString() {
		return "ResponseReservationDetailDto [reservationId=" + reservationId + ", itemNo=" + itemNo + ", data="
				+ status + ", finalIssue=" + finalIssue + ", isActive=" + isActive + ", materialId=" + materialId
				+ ", materialName=" + materialName + ", plantId=" + plantId + ", plantName=" + plantName
				+ ", warehouseId=" + warehouseId + ", warehouseName=" + warehouseName + ", batch=" + batch
				+ ", requirementDate=" + requirementDate + ", requirementQuantity=" + requirementQuantity
				+ ", withdrawnQuantity=" + withdrawnQuantity + ", baseUnitMeasure=" + baseUnitMeasure
				+ ", enteredUnitQuantity=" + enteredUnitQuantity + ", enteredUnitMeasure=" + enteredUnitMeasure
				+ ", prodOrderId=" + prodOrderId + ", saleOrderId=" + saleOrderId + ", orderDetailId=" + orderDetailId
				+ ", latestReservationStatus=" + latestReservationStatus + ", movementType=" + movementType + "]";
	}

}
