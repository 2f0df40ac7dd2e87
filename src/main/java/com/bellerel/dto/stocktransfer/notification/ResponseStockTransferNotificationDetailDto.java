/*
 * Holds one stock transfer notification detail as a flat JavaBean: ids, names and numbers, several
 * dates, enum statuses, nested employee, pallet, workstation, forklift and delivery item DTOs, a
 * component list, and price and cost values. All state lives in private fields. Callers create an
 * instance with the implicit no-argument constructor, fill it through setters and read it back
 * through getters, so no call order is required. getActiveStatus is the only accessor with logic:
 * it turns a null status into PLANNED and stores that value. toString prints only the two ids, the
 * material number and the two barcodes.
 */
package com.bellerel.dto.stocktransfer.notification;

import com.bellerel.dto.delivery.deliveryItem.DeliveryItemDto;
import com.bellerel.dto.employee.EmployeeDto;
import com.bellerel.dto.forklift.ForkliftDto;
import com.bellerel.dto.pallet.ResponsePalletDto;
import com.bellerel.dto.workstation.WorkStationDto;
import com.bellerel.dto.workstation.component.WorkStationComponentDto;
import com.bellerel.enums.DispatchingStatusEnum;
import com.bellerel.enums.GoodMovementDocumentTypeEnum;
import com.bellerel.enums.GoodsMovementActivityTypeEnum;
import com.bellerel.enums.GoodsMovementNotificationStatusEnum;
import com.bellerel.enums.StockTransferNotificationActiveStatusEnum;
import com.bellerel.enums.VehicleTypeEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Implements Serializable with no custom serialization hooks, so Java serialization writes every
 * field as it is, including the nested DTOs, the component list and the Date objects. Writing an
 * instance throws NotSerializableException if any non-null referenced object is not itself
 * serializable. No equals or hashCode is declared, so two instances holding the same values are
 * still unequal and hash by identity.
 */
public class ResponseStockTransferNotificationDetailDto implements Serializable {

	/**
	 * Fields declared as Integer, Long, Double or Boolean stay null until a setter runs, which
	 * lets a reader tell "not provided" apart from zero or false. The primitive fields further
	 * down (palletRequest, height, width, remainingTransferTime, warehouseStockQuantity,
	 * stockManagement, orderQuantity, orderQuantityConversionRatio) cannot make that distinction
	 * and read as false or 0 when never set.
	 */
	private Integer stockTransferNotificationDetailId;
	private Integer stockTransferReceiptNotificationId;
	private Integer materialId;
	/**
	 * A boxed Long, unlike the primitive long remainingTransferTime below, so it can be null;
	 * unboxing a null result from its getter into a long throws NullPointerException.
	 */
	private Long warnOperatorBeforeComponentFinish;
	private String materialName;
	private String materialNo;
	private Integer plantId;
	private String plantName;
	private Integer wareHouseToId;
	/**
	 * Holds a plain Integer, while requestedBy, dispatcher, createdBy and confirmedBy below hold
	 * whole EmployeeDto objects; this class stores them separately and never fills one from
	 * another.
	 */
	private Integer employee;
	/**
	 * Set independently of employee, and nothing here keeps the two consistent.
	 */
	private String pemployeeName;
	private String wareHouseToName;
	private String wareHouseToNo;
	
	/**
	 * The source fields mirror the target fields above one for one. The class does not check that
	 * source and target differ, or that an id, name and number refer to the same warehouse.
	 */
	private Integer wareHouseFromId;
	private String wareHouseFromName;
	private String wareHouseFromNo;
	private String wareHouseToDescription;
	private String wareHouseFromDescription;
	
	private String batch;
	private String referenceId;
	private String batchFrom;
	private String locationNo;
	private String locationFromNo;
	/**
	 * A primitive boolean, so it defaults to false and is read through isPalletRequest rather than
	 * a get accessor. Boolean wrapper fields such as defected and skipQuality use get accessors
	 * and may return null.
	 */
	private boolean palletRequest;
	private String baseUnit;
	private Double quantity;
	private Boolean defected;
	private Integer itemNo;
	private Date documentDate;
	private Date postingDate;
	private String documentNo;
	private String barcode;
	private String barcodeTo;
	/**
	 * Read only through getActiveStatus, which replaces null with PLANNED on first access; the raw
	 * field can therefore be null until that getter or a setter has run.
	 */
	private StockTransferNotificationActiveStatusEnum activeStatus;
	private Integer actId;
	private String actName;
	private GoodsMovementNotificationStatusEnum goodsMovementStatus;
	private GoodMovementDocumentTypeEnum goodMovementDocumentType;
	private String description;
	private GoodsMovementActivityTypeEnum goodsMovementActivityType;
	private Integer saleOrderId;
	private Integer prodOrderId;
	private Integer purchaseOrderId;
	private String saleOrderNo;
	private String purchaseOrderNo;
	private String prodOrderNo;
	private String prodOrderRefId;
	private Date createDate;
	/**
	 * height and width default to 0.0 and carry no unit themselves; dimensionUnit is a separate
	 * String, and nothing in this class converts the pair or checks it against that unit.
	 */
	private double height;
	private double width;
	private Boolean skipQuality;
	private String dimensionUnit;
	
	/**
	 * Nested DTOs are stored by reference. The setter keeps the object passed in and the getter
	 * hands back the same object, so changes made through either side are visible to both.
	 */
	private ResponsePalletDto pallet;
	private String qrCode;
	
	/**
	 * fromWorkstation and toWorkstation are independent references; either may be null, and they
	 * may point to the same object.
	 */
	private WorkStationDto fromWorkstation;
	private Date panelRequestTime;
	
	private WorkStationDto toWorkstation;

	private EmployeeDto requestedBy;
	private Date stockRequestedDate;
	
	/**
	 * These are mutable java.util.Date objects held by reference. The class does not check that
	 * transferFinishTime comes after transferStartTime, and it does not relate either to
	 * remainingTransferTime.
	 */
	private Date transferStartTime;
	private Date transferFinishTime;
	
	private EmployeeDto dispatcher;
	private ForkliftDto forklift;
	private DispatchingStatusEnum dispatchingStatusEnum;
	
	private String carrierName;
	private String carrierOrderNo;
	private String driverName;
	private String driverPhone;
	private String vehiclePlate;
	private VehicleTypeEnum vehicleType;
	private String sscdNumber;
	private String shippingPoint;
	
	private Integer jobOrderOperationId;
	private Integer operationId;
	private String operationName;
	
	private String customerOrderNo;
	
	/**
	 * Null until set; the class never substitutes an empty list, so iterating the getter result
	 * without a null check throws NullPointerException on an instance that was never given a list.
	 */
	private List<WorkStationComponentDto> workStationComponentList;
	
	private String goodsMovementRefId;
	
	private DeliveryItemDto deliveryItem;
	/**
	 * A primitive long that defaults to 0; the value is stored as given and not computed from the
	 * transfer times or the current time.
	 */
	private long remainingTransferTime;
	
	private Boolean forSales;
	
	private String finalProductionOrderMaterialName;
	private String finalProductionOrderMaterialNo;
	
	private Date startDeliveryDate;
	private Date endDeliveryDate;
	
	private String combineTaskCode;
	private Boolean confirmPieceByPiece;
	
	private String customerDocumentNo;
	
	
	// PO - SO - JOO pricing fields for stock transfer notification
	private Double purchaseOrderDetailPrice;
	/**
	 * Each price and cost is stored exactly as set; none is derived here from quantity, vatRate or
	 * another price. For example, setting quantity to 4 and purchaseOrderDetailUnitPrice to 2.5
	 * still leaves notificationQuantityPriceWithoutTax null unless it is set as well.
	 */
	private Double purchaseOrderDetailPriceWithoutTax;
	private Double salesOrderDetailPrice;
	private Double jooTotalCost;
	private Double jooActualTotalCost;
	private Double purchaseOrderDetailUnitPrice;
	private Double notificationQuantityPriceWithoutTax;
	private Double notificationQuantityPriceWithTax;
	private Double salesOrderDetailUnitPrice;
	private Double jooUnitCost;
	private Double jooActualUnitCost;
	/**
	 * Each currency is a plain String kept next to its own price group; nothing checks that the
	 * three agree or match the currency field further down.
	 */
	private String purchaseOrderCurrency;
	private String salesOrderCurrency;
	private String jooCurrency;
	private Integer costCenterId;
	private String costCenterName;

	// WarehouseStockQuantity fields for stock transfer notification
	private double warehouseStockQuantity;
	/**
	 * The quantity declared just above is a primitive double and reads 0.0 when unset, while this
	 * location number stays null.
	 */
	private String warehouseStockQuantityLocationNo;
	
	private Integer stockTypeId;
	
	/**
	 * A primitive boolean that defaults to false and is exposed through isStockManagement.
	 */
	private boolean stockManagement;
	
	private Boolean multipleSerialNumbersForNotification;

	private EmployeeDto createdBy;
	private EmployeeDto confirmedBy;
	
	/**
	 * orderQuantity and orderUnit are kept apart from quantity and baseUnit; no conversion between
	 * them happens here.
	 */
	private double orderQuantity;
	private String orderUnit;
	
	private Integer scannerId;
	private String scannerName;
	
	/**
	 * Defaults to 0.0, and no conversion uses it inside this class. A caller that divides by it
	 * while it is unset gets Infinity (5 / 0.0) or NaN (0 / 0.0), and one that multiplies by it
	 * gets 0.
	 */
	private double orderQuantityConversionRatio;
	
	private Double netPrice;
	private String currency;

	private String version;
	/**
	 * Stored independently of the price fields, so changing it does not recalculate any with-tax
	 * or without-tax value.
	 */
	private Double vatRate;
	
	private String barcodeQrCode;
	
	public Integer getStockTransferNotificationDetailId() {
		return stockTransferNotificationDetailId;
	}
	/**
	 * Setters throughout store their argument without validation, so negative quantities, null ids
	 * and values that disagree with related fields are kept as given.
	 */
	public void setStockTransferNotificationDetailId(Integer stockTransferNotificationDetailId) {
		this.stockTransferNotificationDetailId = stockTransferNotificationDetailId;
	}
	public Integer getStockTransferReceiptNotificationId() {
		return stockTransferReceiptNotificationId;
	}
	public void setStockTransferReceiptNotificationId(Integer stockTransferReceiptNotificationId) {
		this.stockTransferReceiptNotificationId = stockTransferReceiptNotificationId;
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
	public String getMaterialNo() {
		return materialNo;
	}
	public void setMaterialNo(String materialNo) {
		this.materialNo = materialNo;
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
	public Integer getWareHouseToId() {
		return wareHouseToId;
	}
	public void setWareHouseToId(Integer wareHouseToId) {
		this.wareHouseToId = wareHouseToId;
	}
	/**
	 * Returns the Integer employee field, not an EmployeeDto; this getter and getPemployeeName are
	 * filled separately.
	 */
	public Integer getEmployee() {
		return employee;
	}
	public void setEmployee(Integer employee) {
		this.employee = employee;
	}
	public String getPemployeeName() {
		return pemployeeName;
	}
	public void setPemployeeName(String pemployeeName) {
		this.pemployeeName = pemployeeName;
	}
	public String getWareHouseToName() {
		return wareHouseToName;
	}
	public void setWareHouseToName(String wareHouseToName) {
		this.wareHouseToName = wareHouseToName;
	}
	public String getWareHouseToNo() {
		return wareHouseToNo;
	}
	public void setWareHouseToNo(String wareHouseToNo) {
		this.wareHouseToNo = wareHouseToNo;
	}
	public Integer getWareHouseFromId() {
		return wareHouseFromId;
	}
	public void setWareHouseFromId(Integer wareHouseFromId) {
		this.wareHouseFromId = wareHouseFromId;
	}
	public String getWareHouseFromName() {
		return wareHouseFromName;
	}
	public void setWareHouseFromName(String wareHouseFromName) {
		this.wareHouseFromName = wareHouseFromName;
	}
	public String getWareHouseFromNo() {
		return wareHouseFromNo;
	}
	public void setWareHouseFromNo(String wareHouseFromNo) {
		this.wareHouseFromNo = wareHouseFromNo;
	}
	public String getWareHouseToDescription() {
		return wareHouseToDescription;
	}
	public void setWareHouseToDescription(String wareHouseToDescription) {
		this.wareHouseToDescription = wareHouseToDescription;
	}
	public String getWareHouseFromDescription() {
		return wareHouseFromDescription;
	}
	public void setWareHouseFromDescription(String wareHouseFromDescription) {
		this.wareHouseFromDescription = wareHouseFromDescription;
	}
	public String getBatch() {
		return batch;
	}
	public void setBatch(String batch) {
		this.batch = batch;
	}
	public String getBatchFrom() {
		return batchFrom;
	}
	public void setBatchFrom(String batchFrom) {
		this.batchFrom = batchFrom;
	}
	public String getBaseUnit() {
		return baseUnit;
	}
	public void setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
	}
	/**
	 * Returns the boxed value, which is null until setQuantity runs; assigning that result to a
	 * double or using it in arithmetic then throws NullPointerException.
	 */
	public Double getQuantity() {
		return quantity;
	}
	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}
	/**
	 * Returns a Boolean that may be null. A direct test such as if (dto.getDefected()) unboxes the
	 * value and throws NullPointerException when nothing was set; Boolean.TRUE.equals(...) treats
	 * null as false.
	 */
	public Boolean getDefected() {
		return defected;
	}
	public void setDefected(Boolean defected) {
		this.defected = defected;
	}
	public Integer getItemNo() {
		return itemNo;
	}
	public void setItemNo(Integer itemNo) {
		this.itemNo = itemNo;
	}
	/**
	 * Returns the stored Date itself, not a copy, so calling setTime on the result also changes
	 * this object's documentDate; the other Date getters behave the same way.
	 */
	public Date getDocumentDate() {
		return documentDate;
	}
	public void setDocumentDate(Date documentDate) {
		this.documentDate = documentDate;
	}
	public Date getPostingDate() {
		return postingDate;
	}
	public void setPostingDate(Date postingDate) {
		this.postingDate = postingDate;
	}
	public String getDocumentNo() {
		return documentNo;
	}
	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}
	public Integer getActId() {
		return actId;
	}
	public void setActId(Integer actId) {
		this.actId = actId;
	}
	public String getActName() {
		return actName;
	}
	public void setActName(String actName) {
		this.actName = actName;
	}
	public GoodsMovementNotificationStatusEnum getGoodsMovementStatus() {
		return goodsMovementStatus;
	}
	public void setGoodsMovementStatus(GoodsMovementNotificationStatusEnum goodsMovementStatus) {
		this.goodsMovementStatus = goodsMovementStatus;
	}
	public GoodMovementDocumentTypeEnum getGoodMovementDocumentType() {
		return goodMovementDocumentType;
	}
	public void setGoodMovementDocumentType(GoodMovementDocumentTypeEnum goodMovementDocumentType) {
		this.goodMovementDocumentType = goodMovementDocumentType;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public GoodsMovementActivityTypeEnum getGoodsMovementActivityType() {
		return goodsMovementActivityType;
	}
	public void setGoodsMovementActivityType(GoodsMovementActivityTypeEnum goodsMovementActivityType) {
		this.goodsMovementActivityType = goodsMovementActivityType;
	}
	public Integer getSaleOrderId() {
		return saleOrderId;
	}
	public void setSaleOrderId(Integer saleOrderId) {
		this.saleOrderId = saleOrderId;
	}
	public Integer getProdOrderId() {
		return prodOrderId;
	}
	public void setProdOrderId(Integer prodOrderId) {
		this.prodOrderId = prodOrderId;
	}
	public Integer getPurchaseOrderId() {
		return purchaseOrderId;
	}
	public void setPurchaseOrderId(Integer purchaseOrderId) {
		this.purchaseOrderId = purchaseOrderId;
	}
	public String getSaleOrderNo() {
		return saleOrderNo;
	}
	public void setSaleOrderNo(String saleOrderNo) {
		this.saleOrderNo = saleOrderNo;
	}
	public String getPurchaseOrderNo() {
		return purchaseOrderNo;
	}
	public void setPurchaseOrderNo(String purchaseOrderNo) {
		this.purchaseOrderNo = purchaseOrderNo;
	}
	public String getProdOrderNo() {
		return prodOrderNo;
	}
	public void setProdOrderNo(String prodOrderNo) {
		this.prodOrderNo = prodOrderNo;
	}
	public String getProdOrderRefId() {
		return prodOrderRefId;
	}
	public void setProdOrderRefId(String prodOrderRefId) {
		this.prodOrderRefId = prodOrderRefId;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	
	/**
	 * Uses the is prefix because the field is a primitive boolean; bean introspection maps
	 * isPalletRequest and setPalletRequest to the property palletRequest.
	 */
	public boolean isPalletRequest() {
		return palletRequest;
	}
	public void setPalletRequest(boolean palletRequest) {
		this.palletRequest = palletRequest;
	}

	public ResponsePalletDto getPallet() {
		return pallet;
	}

	public void setPallet(ResponsePalletDto pallet) {
		this.pallet = pallet;
	}

	public WorkStationDto getFromWorkstation() {
		return fromWorkstation;
	}

	public void setFromWorkstation(WorkStationDto fromWorkstation) {
		this.fromWorkstation = fromWorkstation;
	}

	public WorkStationDto getToWorkstation() {
		return toWorkstation;
	}

	public void setToWorkstation(WorkStationDto toWorkstation) {
		this.toWorkstation = toWorkstation;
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

	public String getQrCode() {
		return qrCode;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	/**
	 * Returns null when no start time was set; the class keeps no separate flag that records
	 * whether a transfer has started.
	 */
	public Date getTransferStartTime() {
		return transferStartTime;
	}

	public void setTransferStartTime(Date transferStartTime) {
		this.transferStartTime = transferStartTime;
	}

	public Date getTransferFinishTime() {
		return transferFinishTime;
	}

	public void setTransferFinishTime(Date transferFinishTime) {
		this.transferFinishTime = transferFinishTime;
	}

	public EmployeeDto getDispatcher() {
		return dispatcher;
	}

	public void setDispatcher(EmployeeDto dispatcher) {
		this.dispatcher = dispatcher;
	}

	public ForkliftDto getForklift() {
		return forklift;
	}

	public void setForklift(ForkliftDto forklift) {
		this.forklift = forklift;
	}

	public DispatchingStatusEnum getDispatchingStatusEnum() {
		return dispatchingStatusEnum;
	}

	public void setDispatchingStatusEnum(DispatchingStatusEnum dispatchingStatusEnum) {
		this.dispatchingStatusEnum = dispatchingStatusEnum;
	}

	public String getGoodsMovementRefId() {
		return goodsMovementRefId;
	}

	public void setGoodsMovementRefId(String goodsMovementRefId) {
		this.goodsMovementRefId = goodsMovementRefId;
	}
	
	public String getLocationNo() {
		return locationNo;
	}
	
	public void setLocationNo(String locationNo) {
		this.locationNo = locationNo;
	}
	
	public String getLocationFromNo() {
		return locationFromNo;
	}
	
	public void setLocationFromNo(String locationFromNo) {
		this.locationFromNo = locationFromNo;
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

	public Integer getOperationId() {
		return operationId;
	}

	public void setOperationId(Integer operationId) {
		this.operationId = operationId;
	}

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}
	
	public String getBarcodeTo() {
		return barcodeTo;
	}

	public void setBarcodeTo(String barcodeTo) {
		this.barcodeTo = barcodeTo;
	}

	public String getCustomerOrderNo() {
		return customerOrderNo;
	}

	public void setCustomerOrderNo(String customerOrderNo) {
		this.customerOrderNo = customerOrderNo;
	}

	/**
	 * Returns the same list object that the setter received, or null.
	 */
	public List<WorkStationComponentDto> getWorkStationComponentList() {
		return workStationComponentList;
	}

	/**
	 * Stores the caller's list itself, so later additions or removals by the caller show through
	 * getWorkStationComponentList; passing null returns the field to its unset state.
	 */
	public void setWorkStationComponentList(List<WorkStationComponentDto> workStationComponentList) {
		this.workStationComponentList = workStationComponentList;
	}

	/**
	 * Three possible results: TRUE, FALSE or null when unset; the same holds for getForSales,
	 * getConfirmPieceByPiece and getMultipleSerialNumbersForNotification.
	 */
	public Boolean getSkipQuality() {
		return skipQuality;
	}

	public void setSkipQuality(Boolean skipQuality) {
		this.skipQuality = skipQuality;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	/**
	 * Returns 0 both when the value was set to 0 and when it was never set.
	 */
	public long getRemainingTransferTime() {
		return remainingTransferTime;
	}

	public void setRemainingTransferTime(long remainingTransferTime) {
		this.remainingTransferTime = remainingTransferTime;
	}

	public Boolean getForSales() {
		return forSales;
	}

	public void setForSales(Boolean forSales) {
		this.forSales = forSales;
	}

	public String getFinalProductionOrderMaterialName() {
		return finalProductionOrderMaterialName;
	}

	public void setFinalProductionOrderMaterialName(String finalProductionOrderMaterialName) {
		this.finalProductionOrderMaterialName = finalProductionOrderMaterialName;
	}

	public String getFinalProductionOrderMaterialNo() {
		return finalProductionOrderMaterialNo;
	}

	public void setFinalProductionOrderMaterialNo(String finalProductionOrderMaterialNo) {
		this.finalProductionOrderMaterialNo = finalProductionOrderMaterialNo;
	}
	
	public Date getStartDeliveryDate() {
		return startDeliveryDate;
	}
	
	public void setStartDeliveryDate(Date startDeliveryDate) {
		this.startDeliveryDate = startDeliveryDate;
	}
	
	public Date getEndDeliveryDate() {
		return endDeliveryDate;
	}
	
	public void setEndDeliveryDate(Date endDeliveryDate) {
		this.endDeliveryDate = endDeliveryDate;
	}

	public String getCombineTaskCode() {
		return combineTaskCode;
	}

	public void setCombineTaskCode(String combineTaskCode) {
		this.combineTaskCode = combineTaskCode;
	}

	/**
	 * Defaults the status lazily: when the field is null, it assigns PLANNED to the field and
	 * returns it, so this getter changes the object. For example, a new instance starts with a
	 * null field; the first call stores and returns PLANNED, and every later call returns that
	 * stored value until setActiveStatus replaces it. Java serialization reads the field directly,
	 * so an instance written before any call carries null, while one written after a call carries
	 * PLANNED.
	 */
	public StockTransferNotificationActiveStatusEnum getActiveStatus() {
		if (activeStatus == null) {
			activeStatus = StockTransferNotificationActiveStatusEnum.PLANNED;
		}
		return activeStatus;
	}

	/**
	 * Accepts null, but a null set here does not stay visible, because the next getActiveStatus
	 * call turns it back into PLANNED.
	 */
	public void setActiveStatus(StockTransferNotificationActiveStatusEnum activeStatus) {
		this.activeStatus = activeStatus;
	}

	public Date getPanelRequestTime() {
		return panelRequestTime;
	}

	public void setPanelRequestTime(Date panelRequestTime) {
		this.panelRequestTime = panelRequestTime;
	}

	public Long getWarnOperatorBeforeComponentFinish() {
		return warnOperatorBeforeComponentFinish;
	}

	public void setWarnOperatorBeforeComponentFinish(Long warnOperatorBeforeComponentFinish) {
		this.warnOperatorBeforeComponentFinish = warnOperatorBeforeComponentFinish;
	}

	public EmployeeDto getRequestedBy() {
		return requestedBy;
	}

	public void setRequestedBy(EmployeeDto requestedBy) {
		this.requestedBy = requestedBy;
	}

	public Date getStockRequestedDate() {
		return stockRequestedDate;
	}

	public void setStockRequestedDate(Date stockRequestedDate) {
		this.stockRequestedDate = stockRequestedDate;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * May return null. Callers computing a tax amount from it must handle that case before
	 * unboxing.
	 */
	public Double getVatRate() {
		return vatRate;
	}

	public void setVatRate(Double vatRate) {
		this.vatRate = vatRate;
	}

	public String getBarcodeQrCode() {
		return barcodeQrCode;
	}

	public void setBarcodeQrCode(String barcodeQrCode) {
		this.barcodeQrCode = barcodeQrCode;
	}

	public Boolean getConfirmPieceByPiece() {
		return confirmPieceByPiece;
	}

	public void setConfirmPieceByPiece(Boolean confirmPieceByPiece) {
		this.confirmPieceByPiece = confirmPieceByPiece;
	}

	public String getCustomerDocumentNo() {
		return customerDocumentNo;
	}

	public void setCustomerDocumentNo(String customerDocumentNo) {
		this.customerDocumentNo = customerDocumentNo;
	}

	public Double getPurchaseOrderDetailPrice() {
		return purchaseOrderDetailPrice;
	}

	public void setPurchaseOrderDetailPrice(Double purchaseOrderDetailPrice) {
		this.purchaseOrderDetailPrice = purchaseOrderDetailPrice;
	}

	public Double getPurchaseOrderDetailPriceWithoutTax() {
		return purchaseOrderDetailPriceWithoutTax;
	}

	public void setPurchaseOrderDetailPriceWithoutTax(Double purchaseOrderDetailPriceWithoutTax) {
		this.purchaseOrderDetailPriceWithoutTax = purchaseOrderDetailPriceWithoutTax;
	}

	public Double getSalesOrderDetailPrice() {
		return salesOrderDetailPrice;
	}

	public void setSalesOrderDetailPrice(Double salesOrderDetailPrice) {
		this.salesOrderDetailPrice = salesOrderDetailPrice;
	}

	public Double getJooTotalCost() {
		return jooTotalCost;
	}

	public void setJooTotalCost(Double jooTotalCost) {
		this.jooTotalCost = jooTotalCost;
	}

	public Double getJooActualTotalCost() {
		return jooActualTotalCost;
	}

	public void setJooActualTotalCost(Double jooActualTotalCost) {
		this.jooActualTotalCost = jooActualTotalCost;
	}

	public Double getPurchaseOrderDetailUnitPrice() {
		return purchaseOrderDetailUnitPrice;
	}

	public void setPurchaseOrderDetailUnitPrice(Double purchaseOrderDetailUnitPrice) {
		this.purchaseOrderDetailUnitPrice = purchaseOrderDetailUnitPrice;
	}

	public Double getNotificationQuantityPriceWithoutTax() {
		return notificationQuantityPriceWithoutTax;
	}

	public void setNotificationQuantityPriceWithoutTax(Double notificationQuantityPriceWithoutTax) {
		this.notificationQuantityPriceWithoutTax = notificationQuantityPriceWithoutTax;
	}

	public Double getNotificationQuantityPriceWithTax() {
		return notificationQuantityPriceWithTax;
	}

	public void setNotificationQuantityPriceWithTax(Double notificationQuantityPriceWithTax) {
		this.notificationQuantityPriceWithTax = notificationQuantityPriceWithTax;
	}

	public Double getSalesOrderDetailUnitPrice() {
		return salesOrderDetailUnitPrice;
	}

	public void setSalesOrderDetailUnitPrice(Double salesOrderDetailUnitPrice) {
		this.salesOrderDetailUnitPrice = salesOrderDetailUnitPrice;
	}

	public Double getJooUnitCost() {
		return jooUnitCost;
	}

	public void setJooUnitCost(Double jooUnitCost) {
		this.jooUnitCost = jooUnitCost;
	}

	public Double getJooActualUnitCost() {
		return jooActualUnitCost;
	}

	public void setJooActualUnitCost(Double jooActualUnitCost) {
		this.jooActualUnitCost = jooActualUnitCost;
	}

	public String getPurchaseOrderCurrency() {
		return purchaseOrderCurrency;
	}

	public void setPurchaseOrderCurrency(String purchaseOrderCurrency) {
		this.purchaseOrderCurrency = purchaseOrderCurrency;
	}

	public String getSalesOrderCurrency() {
		return salesOrderCurrency;
	}

	public void setSalesOrderCurrency(String salesOrderCurrency) {
		this.salesOrderCurrency = salesOrderCurrency;
	}

	public String getJooCurrency() {
		return jooCurrency;
	}

	public void setJooCurrency(String jooCurrency) {
		this.jooCurrency = jooCurrency;
	}

	public Integer getCostCenterId() {
		return costCenterId;
	}

	public void setCostCenterId(Integer costCenterId) {
		this.costCenterId = costCenterId;
	}

	public String getCostCenterName() {
		return costCenterName;
	}

	public void setCostCenterName(String costCenterName) {
		this.costCenterName = costCenterName;
	}

	/**
	 * Returns 0.0 both for a stored zero and for a value that was never set.
	 */
	public double getWarehouseStockQuantity() {
		return warehouseStockQuantity;
	}

	public void setWarehouseStockQuantity(double warehouseStockQuantity) {
		this.warehouseStockQuantity = warehouseStockQuantity;
	}

	public String getWarehouseStockQuantityLocationNo() {
		return warehouseStockQuantityLocationNo;
	}

	public void setWarehouseStockQuantityLocationNo(String warehouseStockQuantityLocationNo) {
		this.warehouseStockQuantityLocationNo = warehouseStockQuantityLocationNo;
	}

	public Integer getStockTypeId() {
		return stockTypeId;
	}

	public void setStockTypeId(Integer stockTypeId) {
		this.stockTypeId = stockTypeId;
	}

	/**
	 * Returns false when never set.
	 */
	public boolean isStockManagement() {
		return stockManagement;
	}

	public void setStockManagement(boolean stockManagement) {
		this.stockManagement = stockManagement;
	}

	public String getCarrierName() {
		return carrierName;
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}

	public String getCarrierOrderNo() {
		return carrierOrderNo;
	}

	public void setCarrierOrderNo(String carrierOrderNo) {
		this.carrierOrderNo = carrierOrderNo;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getDriverPhone() {
		return driverPhone;
	}

	public void setDriverPhone(String driverPhone) {
		this.driverPhone = driverPhone;
	}

	public String getVehiclePlate() {
		return vehiclePlate;
	}

	public void setVehiclePlate(String vehiclePlate) {
		this.vehiclePlate = vehiclePlate;
	}

	public VehicleTypeEnum getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(VehicleTypeEnum vehicleType) {
		this.vehicleType = vehicleType;
	}

	public String getSscdNumber() {
		return sscdNumber;
	}

	public void setSscdNumber(String sscdNumber) {
		this.sscdNumber = sscdNumber;
	}

	public String getShippingPoint() {
		return shippingPoint;
	}

	public void setShippingPoint(String shippingPoint) {
		this.shippingPoint = shippingPoint;
	}

	public Boolean getMultipleSerialNumbersForNotification() {
		return multipleSerialNumbersForNotification;
	}

	public void setMultipleSerialNumbersForNotification(Boolean multipleSerialNumbersForNotification) {
		this.multipleSerialNumbersForNotification = multipleSerialNumbersForNotification;
	}

	public EmployeeDto getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(EmployeeDto createdBy) {
		this.createdBy = createdBy;
	}

	public EmployeeDto getConfirmedBy() {
		return confirmedBy;
	}

	public void setConfirmedBy(EmployeeDto confirmedBy) {
		this.confirmedBy = confirmedBy;
	}

	/**
	 * The ratio is not applied here. For example, with orderQuantity 10 and
	 * orderQuantityConversionRatio 2, getQuantity still returns whatever setQuantity stored, or
	 * null.
	 */
	public double getOrderQuantity() {
		return orderQuantity;
	}

	public void setOrderQuantity(double orderQuantity) {
		this.orderQuantity = orderQuantity;
	}

	public String getOrderUnit() {
		return orderUnit;
	}

	public void setOrderUnit(String orderUnit) {
		this.orderUnit = orderUnit;
	}

	public Integer getScannerId() {
		return scannerId;
	}

	public void setScannerId(Integer scannerId) {
		this.scannerId = scannerId;
	}

	public String getScannerName() {
		return scannerName;
	}

	public void setScannerName(String scannerName) {
		this.scannerName = scannerName;
	}

	public double getOrderQuantityConversionRatio() {
		return orderQuantityConversionRatio;
	}

	public void setOrderQuantityConversionRatio(double orderQuantityConversionRatio) {
		this.orderQuantityConversionRatio = orderQuantityConversionRatio;
	}

	/**
	 * netPrice and currency are stored independently of the purchase, sales and job order price
	 * groups; neither is filled from them.
	 */
	public Double getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(Double netPrice) {
		this.netPrice = netPrice;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * Returns the nested delivery item by reference, or null when none was set.
	 */
	public DeliveryItemDto getDeliveryItem() {
		return deliveryItem;
	}

	public void setDeliveryItem(DeliveryItemDto deliveryItem) {
		this.deliveryItem = deliveryItem;
	}

	/**
	 * Includes only five fields and prints "null" for unset ones. For example, an instance with
	 * only materialNo set to "M1" yields "ResponseStockTransferNotificationDetailDto
	 * [stockTransferNotificationDetailId=null, stockTransferReceiptNotificationId=null,
	 * materialNo=M1, barcode=null, barcodeTo=null]". Because it reads fields directly and not
	 * through getActiveStatus, calling it never triggers the PLANNED default.
	 */
	@Override
	public String toString() {
		return "ResponseStockTransferNotificationDetailDto [stockTransferNotificationDetailId="
				+ stockTransferNotificationDetailId + ", stockTransferReceiptNotificationId="
				+ stockTransferReceiptNotificationId + ", materialNo=" + materialNo + ", barcode=" + barcode
				+ ", barcodeTo=" + barcodeTo + "]";
	}

}
