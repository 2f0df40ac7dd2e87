/*
 * Carries the values for updating an integration record toward the ERP side: identifiers, module
 * and event type, several date ranges, workstation and task codes, quantities and a plant. It is a
 * passive bean in which only two getters do more than return their field. Each of those two
 * replaces a null quantity with 0.0 and stores that zero back. Because of that write-back, reading
 * those quantities changes what toString prints afterwards, so the object does not stay exactly as
 * it was set.
 */
package com.bellerel.dto.integration;

import java.io.Serializable;
import java.util.Date;

/**
 * Java serialization writes every non-transient field, so any field type added here must itself be
 * Serializable, or writing the object fails with NotSerializableException.
 */
public class UpdateIntegrationERPRecordDto implements Serializable {

  private String referenceId;
  /**
   * module and eventType have no default and stay null until set.
   */
  private IntegrationModuleEnum module;
  private IntegrationEventEnum eventType;
  private Date startDate;
  private Date finishDate;
  private String workstationNo;
  private String operationTaskCode;
  private Integer productTreeId;
  private Date prodOrderStartDate;
  private Date prodOrderFinishDate;
  private Double excessQuantity;
  private Double msfPlannedQuantity;
  private Integer plantId;
  private Date orderRangeStartDate;
  private Date orderRangeFinishDate;
  private Double purchaseOrderQuantity;
  private Date deliveryDate;

  public String getReferenceId() {
    return referenceId;
  }

  public void setReferenceId(String referenceId) {
    this.referenceId = referenceId;
  }

  public IntegrationModuleEnum getModule() {
    return module;
  }

  public void setModule(IntegrationModuleEnum module) {
    this.module = module;
  }

  public IntegrationEventEnum getEventType() {
    return eventType;
  }

  public void setEventType(IntegrationEventEnum eventType) {
    this.eventType = eventType;
  }

  public Date getStartDate() {
    return startDate;
  }

  public void setStartDate(Date startDate) {
    this.startDate = startDate;
  }

  public Date getFinishDate() {
    return finishDate;
  }

  public void setFinishDate(Date finishDate) {
    this.finishDate = finishDate;
  }

  public String getWorkstationNo() {
    return workstationNo;
  }

  public void setWorkstationNo(String workstationNo) {
    this.workstationNo = workstationNo;
  }

  public String getOperationTaskCode() {
    return operationTaskCode;
  }

  public void setOperationTaskCode(String operationTaskCode) {
    this.operationTaskCode = operationTaskCode;
  }

  public Integer getProductTreeId() {
    return productTreeId;
  }

  public void setProductTreeId(Integer productTreeId) {
    this.productTreeId = productTreeId;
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

  public Double getExcessQuantity() {
    // A null quantity becomes 0.0 and is stored: setExcessQuantity(null) then toString prints
    // excessQuantity=null, but calling this getter in between makes it print excessQuantity=0.0.
    if (excessQuantity == null) excessQuantity = 0.0;
    return excessQuantity;
  }

  public void setExcessQuantity(Double excessQuantity) {
    this.excessQuantity = excessQuantity;
  }

  public Double getMsfPlannedQuantity() {
    // Same rule as the excess quantity: this getter never returns null, so callers cannot tell an
    // unset planned quantity from an explicit 0.0.
    if (msfPlannedQuantity == null) msfPlannedQuantity = 0.0;
    return msfPlannedQuantity;
  }

  public void setMsfPlannedQuantity(Double msfPlannedQuantity) {
    this.msfPlannedQuantity = msfPlannedQuantity;
  }

  public Integer getPlantId() {
    return plantId;
  }

  public void setPlantId(Integer plantId) {
    this.plantId = plantId;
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

  public Double getPurchaseOrderQuantity() {
    // Unlike the two quantities above, this one has no default, so unboxing a null result to
    // double throws NullPointerException.
    return purchaseOrderQuantity;
  }

  public void setPurchaseOrderQuantity(Double purchaseOrderQuantity) {
    this.purchaseOrderQuantity = purchaseOrderQuantity;
  }

  public Date getDeliveryDate() {
    return deliveryDate;
  }

  public void setDeliveryDate(Date deliveryDate) {
    this.deliveryDate = deliveryDate;
  }

  @Override
  public String toString() {
    // Reads the fields directly rather than through the getters, so a quantity that was never set
    // or read prints as null here.
    return "UpdateIntegrationERPRecordDto{" +
        "referenceId='" + referenceId + '\'' +
        ", module=" + module +
        ", eventType=" + eventType +
        ", startDate=" + startDate +
        ", finishDate=" + finishDate +
        ", workstationNo='" + workstationNo + '\'' +
        ", operationTaskCode='" + operationTaskCode + '\'' +
        ", productTreeId=" + productTreeId +
        ", prodOrderStartDate=" + prodOrderStartDate +
        ", prodOrderFinishDate=" + prodOrderFinishDate +
        ", excessQuantity=" + excessQuantity +
        ", msfPlannedQuantity=" + msfPlannedQuantity +
        ", plantId=" + plantId +
        ", purchaseOrderQuantity=" + purchaseOrderQuantity +
        ", deliveryDate=" + deliveryDate +
        '}';
  }
}
