/*
 * Production order header that can be serialised and that also writes itself as a key/value string
 * expression for an ERP call through getIFSERPString. Most members only store and return values.
 * getMinDelayQuantity turns null or zero into 1 when it is read. getIFSERPString encodes just two
 * fields, the production order reference and the location number, and uses quoteLiteral to escape
 * each value.
 */
package com.bellerel.dto.integration.production;

import com.bellerel.dto.integration.IFSIntegration;
import com.bellerel.dto.integration.common.IntegrationWareHouse;
import com.bellerel.enums.ProdOrderStatusEnum;
import com.bellerel.enums.ProdOrderTypeEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * Implementing the interface means getIFSERPString must be provided; here it covers only two
 * fields, so other fields reach the ERP side only through other paths.
 */
public class IntegrationProductionOrderHeader implements Serializable, IFSIntegration {
	private String productionOrderReferenceId;
	private String productionOrderUnit;
	private Date prodOrderPlannedStartDate;
	private Date prodOrderPlannedFinishDate;
	private Date dueDate;
	private String priority;
	private String batchCode;
	private IntegrationWareHouse wareHouse;
	/**
	 * Held as a primitive long, not a Date, so an unset value reads as 0; the unit it is measured
	 * in is set by whoever calls the setter.
	 */
	private long incomingRequestDate;
	private double estimatedCost;
	private double finalCost;
	private String currency;
	private String salesOrderReferenceId;
	private String locationNo;
	private String barcode;
	private int plantId;
	private String organizationNo;
	private String organizationName;
	private ProdOrderTypeEnum prodOrderType;
	private ProdOrderStatusEnum prodOrderStatus;
	private String prodOrderErpStatus;
	/**
	 * A primitive boolean, so it is false unless it is set on purpose.
	 */
	private boolean combinedJob;
	/**
	 * Defaults to 1; the setter can still store null or 0, and the getter corrects those values
	 * when the field is read.
	 */
	private Integer minDelayQuantity = 1;
	private Integer productTreeId;
	private Date orderRangeStartDate;
	private Date orderRangeFinishDate;
	private String outputLocationCode;
	private String outputLocationName;
	private String inputLocationCode;
	private String inputLocationName;
	
	public boolean isCombinedJob() {
		return combinedJob;
	}

	public void setCombinedJob(boolean combinedJob) {
		this.combinedJob = combinedJob;
	}

	public ProdOrderTypeEnum getProdOrderType() {
		return prodOrderType;
	}

	public void setProdOrderType(ProdOrderTypeEnum prodOrderType) {
		this.prodOrderType = prodOrderType;
	}

	public String getLocationNo() {
		return locationNo;
	}

	public void setLocationNo(String locationNo) {
		this.locationNo = locationNo;
	}

	public int getPlantId() {
		return plantId;
	}

	public void setPlantId(int plantId) {
		this.plantId = plantId;
	}

	public String getSalesOrderReferenceId() {
		return salesOrderReferenceId;
	}

	public void setSalesOrderReferenceId(String salesOrderReferenceId) {
		this.salesOrderReferenceId = salesOrderReferenceId;
	}

	public String getProductionOrderReferenceId() {
		return productionOrderReferenceId;
	}

	/**
	 * The parameter name is shorter than the field name, but it sets the same reference id that
	 * getIFSERPString writes out.
	 */
	public void setProductionOrderReferenceId(String productionOrderId) {
		this.productionOrderReferenceId = productionOrderId;
	}

	public String getProductionOrderUnit() {
		return productionOrderUnit;
	}

	public void setProductionOrderUnit(String productionOrderUnit) {
		this.productionOrderUnit = productionOrderUnit;
	}

	public Date getProdOrderPlannedStartDate() {
		return prodOrderPlannedStartDate;
	}

	public void setProdOrderPlannedStartDate(Date plannedStartDate) {
		this.prodOrderPlannedStartDate = plannedStartDate;
	}

	public Date getProdOrderPlannedFinishDate() {
		return prodOrderPlannedFinishDate;
	}

	public void setProdOrderPlannedFinishDate(Date plannedFinishDate) {
		this.prodOrderPlannedFinishDate = plannedFinishDate;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public IntegrationWareHouse getWareHouse() {
		return wareHouse;
	}

	public void setWareHouse(IntegrationWareHouse wareHouse) {
		this.wareHouse = wareHouse;
	}

	public long getIncomingRequestDate() {
		return incomingRequestDate;
	}

	public void setIncomingRequestDate(long incomingRequestDate) {
		this.incomingRequestDate = incomingRequestDate;
	}

	public double getEstimatedCost() {
		return estimatedCost;
	}

	public void setEstimatedCost(double estimatedCost) {
		this.estimatedCost = estimatedCost;
	}

	public double getFinalCost() {
		return finalCost;
	}

	public void setFinalCost(double finalCost) {
		this.finalCost = finalCost;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public ProdOrderStatusEnum getProdOrderStatus() {
		return prodOrderStatus;
	}

	public void setProdOrderStatus(ProdOrderStatusEnum prodOrderStatus) {
		this.prodOrderStatus = prodOrderStatus;
	}

	public String getProdOrderErpStatus() {
		return prodOrderErpStatus;
	}

	public void setProdOrderErpStatus(String prodOrderErpStatus) {
		this.prodOrderErpStatus = prodOrderErpStatus;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	/**
	 * Writes the corrected value back into the field. For example, null or 0 becomes 1 and is
	 * stored, while 4 or -2 is returned unchanged.
	 */
	public Integer getMinDelayQuantity() {
		if(minDelayQuantity==null || minDelayQuantity.equals(0))
			minDelayQuantity = 1;
		return minDelayQuantity;
	}

	/**
	 * No checks are made here; bad values are handled only later, in the getter.
	 */
	public void setMinDelayQuantity(Integer minDelayQuantity) {
		this.minDelayQuantity = minDelayQuantity;
	}

	public String getOrganizationNo() {
		return organizationNo;
	}

	public void setOrganizationNo(String organizationNo) {
		this.organizationNo = organizationNo;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public Integer getProductTreeId() {
		return productTreeId;
	}

	public void setProductTreeId(Integer productTreeId) {
		this.productTreeId = productTreeId;
	}

	public Date getOrderRangeStartDate() {
		return orderRangeStartDate;
	}

	public void setOrderRangeStartDate(Date orderRangeStartDate) {
		this.orderRangeStartDate = orderRangeStartDate;
	}

	public Date getOrderRangeFinishDate() {
		return orderRangeFinishDate;
	}

	public void setOrderRangeFinishDate(Date orderRangeFinishDate) {
		this.orderRangeFinishDate = orderRangeFinishDate;
	}

	public String getOutputLocationCode() {
		return outputLocationCode;
	}

	public void setOutputLocationCode(String outputLocationCode) {
		this.outputLocationCode = outputLocationCode;
	}

	public String getOutputLocationName() {
		return outputLocationName;
	}

	public void setOutputLocationName(String outputLocationName) {
		this.outputLocationName = outputLocationName;
	}

	public String getInputLocationCode() {
		return inputLocationCode;
	}

	public void setInputLocationCode(String inputLocationCode) {
		this.inputLocationCode = inputLocationCode;
	}

	public String getInputLocationName() {
		return inputLocationName;
	}

	public void setInputLocationName(String inputLocationName) {
		this.inputLocationName = inputLocationName;
	}

	@Override
	public String toString() {
		// Lists only some fields: combinedJob, minDelayQuantity, organization, product tree, order
		// range and input/output location fields are not printed, so log lines will not show them.
		return "IntegrationProductionOrderHeader{" +
				"productionOrderReferenceId='" + productionOrderReferenceId + '\'' +
				", productionOrderUnit='" + productionOrderUnit + '\'' +
				", prodOrderPlannedStartDate=" + prodOrderPlannedStartDate +
				", prodOrderPlannedFinishDate=" + prodOrderPlannedFinishDate +
				", dueDate=" + dueDate +
				", priority='" + priority + '\'' +
				", batchCode='" + batchCode + '\'' +
				", wareHouse=" + wareHouse +
				", incomingRequestDate=" + incomingRequestDate +
				", estimatedCost=" + estimatedCost +
				", finalCost=" + finalCost +
				", currency='" + currency + '\'' +
				", salesOrderReferenceId='" + salesOrderReferenceId + '\'' +
				", locationNo='" + locationNo + '\'' +
				", barcode='" + barcode + '\'' +
				", plantId=" + plantId +
				", prodOrderType=" + prodOrderType +
				", prodOrderStatus=" + prodOrderStatus +
				", prodOrderErpStatus='" + prodOrderErpStatus + '\'' +
				'}';
	}

	/**
	 * Builds one string expression out of name/value pairs. chr(31), the ASCII unit separator,
	 * goes between each name and its value, and chr(30), the ASCII record separator, ends each
	 * pair. For example, reference "PO1" and location "L2" give
	 * 'productionOrderReferenceId'||chr(31)||'PO1'||chr(30)||'locationNo'||chr(31)||'L2'||chr(30).
	 */
	@Override
	public String getIFSERPString() {
		// Each value is escaped with quoteLiteral before it goes between single quotes, so a quote
		// inside a value does not end the literal early.
		return "'" + "productionOrderReferenceId" + "'||chr(31)||'" + quoteLiteral(productionOrderReferenceId) + "'||chr(30)||" + 
		       "'" + "locationNo" + "'||chr(31)||'" + quoteLiteral(locationNo) + "'||chr(30)";
	}

	/**
	 * Makes a value safe to place inside a single-quoted literal by doubling each single quote, so
	 * O'K becomes O''K.
	 */
	private static String quoteLiteral(String value) {
		// String.valueOf turns null into the text "null", so an unset field is written as that
		// literal word instead of causing an exception.
		return String.valueOf(value).replace("'", "''");
	}
}
