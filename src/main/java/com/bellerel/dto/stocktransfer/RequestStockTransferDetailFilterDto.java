/*
 * A plain data holder of optional criteria for requesting stock transfer detail records. A caller
 * fills any subset of fields through the setters and hands the object on, and whatever FilterDto
 * contributes is inherited. Each getter returns its field unchanged and each setter overwrites it,
 * with no defaults, validation or conversion, so a field that was never set reads back as null.
 * The fields cover receipt-level values (dates, document number, order links, statuses, employee,
 * plant and material) and line-level values (stock, warehouses, unit, quantity, item number).
 */
package com.bellerel.dto.stocktransfer;

import com.bellerel.dto.FilterDto;
import com.bellerel.enums.GoodMovementDocumentTypeEnum;
import com.bellerel.enums.GoodsMovementActivityTypeEnum;
import com.bellerel.enums.GoodsMovementStatusEnum;

import java.util.Date;

/**
 * Every field is a wrapper, String, Date or enum type, so any of them can stay null. Nothing in
 * this class tells a criterion that was left out apart from one set to null on purpose.
 */
public  class RequestStockTransferDetailFilterDto  extends FilterDto{

	/**
	 * Identifiers are Integer rather than int, which keeps null available when no value was given
	 * instead of forcing a default of zero.
	 */
	private Integer stockTransferReceiptId;
	private Date  documentDate;
	private Date postingDate;
	private String documentNo;
	private Integer orderId;
	private Integer orderDetailId;
	private Integer prodOrderId;
	private Integer purchaseOrderId;
	private Integer actId;
	private Integer groupCodeId;
	/**
	 * The three enum fields hold only constants of their own enum types or null, and nothing here
	 * ties status, document type and activity type to one another.
	 */
	private GoodsMovementStatusEnum goodsMovementStatus;
	private GoodMovementDocumentTypeEnum goodMovementDocumentType;
	private String description;
	private GoodsMovementActivityTypeEnum goodsMovementActivityType;
	private String batch;
	private String plantName;
	private String materialName;
	private String materialNo;
	private Integer materialId;
	private Integer plantId;
	private String employeeName;
	private Integer employeeId;
	/**
	 * The class never compares startDate and endDate, so whatever order they arrive in is kept as
	 * given for the code that reads them.
	 */
	private Date startDate;
	private Date endDate;
	/**
	 * A Boolean rather than a boolean gives three states: null, true and false.
	 */
	private Boolean defected;
	/**
	 * The warehouse names sit alongside wareHouseFromId and wareHouseToId below, and both can be
	 * set at once with nothing here keeping them consistent.
	 */
	private String wareHouseFromName;
	private String wareHouseToName;

	private Integer stockTransferDetailId;
    private Integer stockId;
    private Integer wareHouseToId;
    private Integer wareHouseFromId;
    private String baseUnit;
    /**
     * The quantity is held as a String, so this class does no numeric parsing or range check and
     * stores any text as given.
     */
    private String quantity;
    private Integer itemNo;

    
	/**
	 * Every accessor follows one pattern: the getter returns the stored reference and the setter
	 * replaces it. A Date passed in is therefore shared with the caller rather than copied.
	 */
	public Integer getStockTransferDetailId() {
		return stockTransferDetailId;
	}
	public void setStockTransferDetailId(Integer stockTransferDetailId) {
		this.stockTransferDetailId = stockTransferDetailId;
	}
	public Integer getStockId() {
		return stockId;
	}
	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}
	public Integer getWareHouseToId() {
		return wareHouseToId;
	}
	public void setWareHouseToId(Integer wareHouseToId) {
		this.wareHouseToId = wareHouseToId;
	}
	public Integer getWareHouseFromId() {
		return wareHouseFromId;
	}
	public void setWareHouseFromId(Integer wareHouseFromId) {
		this.wareHouseFromId = wareHouseFromId;
	}
	public String getBaseUnit() {
		return baseUnit;
	}
	public void setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
	}
	public String getQuantity() {
		return quantity;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public Integer getItemNo() {
		return itemNo;
	}
	public void setItemNo(Integer itemNo) {
		this.itemNo = itemNo;
	}
	/**
	 * This returns the Boolean object itself, so a caller that unboxes it into a boolean must
	 * handle null first or get a NullPointerException.
	 */
	public Boolean getDefected() {
		return defected;
	}
	public void setDefected(Boolean defected) {
		this.defected = defected;
	}
	public Integer getStockTransferReceiptId() {
		return stockTransferReceiptId;
	}
	public void setStockTransferReceiptId(Integer stockTransferReceiptId) {
		this.stockTransferReceiptId = stockTransferReceiptId;
	}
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
	public Integer getOrderId() {
		return orderId;
	}
	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}
	public Integer getOrderDetailId() {
		return orderDetailId;
	}
	public void setOrderDetailId(Integer orderDetailId) {
		this.orderDetailId = orderDetailId;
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
	public Integer getActId() {
		return actId;
	}
	public void setActId(Integer actId) {
		this.actId = actId;
	}
	public Integer getGroupCodeId() {
		return groupCodeId;
	}
	public void setGroupCodeId(Integer groupCodeId) {
		this.groupCodeId = groupCodeId;
	}
	/**
	 * This returns the enum constant or null, and a switch on a null enum throws a
	 * NullPointerException, so callers must check for null first.
	 */
	public GoodsMovementStatusEnum getGoodsMovementStatus() {
		return goodsMovementStatus;
	}
	public void setGoodsMovementStatus(GoodsMovementStatusEnum goodsMovementStatus) {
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
	public String getBatch() {
		return batch;
	}
	public void setBatch(String batch) {
		this.batch = batch;
	}
	public String getPlantName() {
		return plantName;
	}
	public void setPlantName(String plantName) {
		this.plantName = plantName;
	}
	public String getMaterialName() {
		return materialName;
	}
	public void setMaterialName(String materialName) {
		this.materialName = materialName;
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
	public String getEmployeeName() {
		return employeeName;
	}
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
	public Integer getEmployeeId() {
		return employeeId;
	}
	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}
	/**
	 * Both date getters return the stored Date reference, so changing the returned object also
	 * changes this filter.
	 */
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public String getWareHouseFromName() {
		return wareHouseFromName;
	}
	public void setWareHouseFromName(String wareHouseFromName) {
		this.wareHouseFromName = wareHouseFromName;
	}
	public String getWareHouseToName() {
		return wareHouseToName;
	}
	public void setWareHouseToName(String wareHouseToName) {
		this.wareHouseToName = wareHouseToName;
	}
	/**
	 * materialNo is text that sits next to the Integer materialId, so a material can be given by
	 * number, by id, or both.
	 */
	public String getMaterialNo() {
		return materialNo;
	}
	public void setMaterialNo(String materialNo) {
		this.materialNo = materialNo;
	}
	
	
}
