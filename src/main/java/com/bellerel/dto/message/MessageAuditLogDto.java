/*
 * Holds one message audit log record: source and target workstation ids, the source production
 * order id, source and target job order operation ids, a good quantity, message source, type and
 * status enums, a hash id, an active flag, the plant id, and created and processed dates.
 * RequestCreateMessageAuditLogDto and ResponseMessageAuditLogDto extend it without adding members,
 * so one field set serves both. Every field is a reference type, so a newly built instance has all
 * fields null until its setters run.
 */
package com.bellerel.dto.message;

import com.bellerel.enums.MessageSourceEnum;
import com.bellerel.enums.MessageStatusEnum;
import com.bellerel.enums.MessageTypeEnum;

import java.util.Date;

public class MessageAuditLogDto {

    private Integer messageAuditLogId;
    /**
     * Boxed Boolean, so it has three states: null, true and false.
     */
    private Boolean active;
    private Integer plantId;
    private Date createDate;
    /**
     * Independent of createDate; no ordering between the two dates is enforced here.
     */
    private Date processedDate;
    private Integer sourceWorkstationId;
    private Integer targetWorkstationId;
    private Integer sourceProdOrderId;
    private Integer sourceJobOrderOperationId;
    private Integer targetJobOrderOperationId;
    /**
     * Boxed Integer, so a missing quantity reads null rather than 0.
     */
    private Integer targetGoodQuantity;
    private MessageSourceEnum msgSource;
    private MessageTypeEnum msgType;
    private MessageStatusEnum msgStatus;
    /**
     * Stored as given; nothing here computes it from the other fields.
     */
    private Integer msgHashId;

    public MessageAuditLogDto() {}

    public Integer getMessageAuditLogId() {
        return messageAuditLogId;
    }

    public void setMessageAuditLogId(Integer messageAuditLogId) {
        this.messageAuditLogId = messageAuditLogId;
    }

    /**
     * Returns null when unset, so using the result directly as an if condition throws
     * NullPointerException on unboxing.
     */
    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getProcessedDate() {
        return processedDate;
    }

    public void setProcessedDate(Date processedDate) {
        this.processedDate = processedDate;
    }

    public Integer getSourceWorkstationId() {
        return sourceWorkstationId;
    }

    public void setSourceWorkstationId(Integer sourceWorkstationId) {
        this.sourceWorkstationId = sourceWorkstationId;
    }

    public Integer getTargetWorkstationId() {
        return targetWorkstationId;
    }

    public void setTargetWorkstationId(Integer targetWorkstationId) {
        this.targetWorkstationId = targetWorkstationId;
    }

    public Integer getSourceProdOrderId() {
        return sourceProdOrderId;
    }

    public void setSourceProdOrderId(Integer sourceProdOrderId) {
        this.sourceProdOrderId = sourceProdOrderId;
    }

    public Integer getSourceJobOrderOperationId() {
        return sourceJobOrderOperationId;
    }

    public void setSourceJobOrderOperationId(Integer sourceJobOrderOperationId) {
        this.sourceJobOrderOperationId = sourceJobOrderOperationId;
    }

    public Integer getTargetJobOrderOperationId() {
        return targetJobOrderOperationId;
    }

    public void setTargetJobOrderOperationId(Integer targetJobOrderOperationId) {
        this.targetJobOrderOperationId = targetJobOrderOperationId;
    }

    public Integer getTargetGoodQuantity() {
        return targetGoodQuantity;
    }

    public void setTargetGoodQuantity(Integer targetGoodQuantity) {
        this.targetGoodQuantity = targetGoodQuantity;
    }

    public MessageSourceEnum getMsgSource() {
        return msgSource;
    }

    public void setMsgSource(MessageSourceEnum msgSource) {
        this.msgSource = msgSource;
    }

    public MessageTypeEnum getMsgType() {
        return msgType;
    }

    public void setMsgType(MessageTypeEnum msgType) {
        this.msgType = msgType;
    }

    public MessageStatusEnum getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(MessageStatusEnum msgStatus) {
        this.msgStatus = msgStatus;
    }

    public Integer getMsgHashId() {
        return msgHashId;
    }

    public void setMsgHashId(Integer msgHashId) {
        this.msgHashId = msgHashId;
    }

    @Override
    public String toString() {
        // Prints eight of the fifteen fields, listing the target job operation before the source
        // one. It leaves out active, plantId, processedDate, sourceProdOrderId, msgSource,
        // msgStatus and msgHashId, so two records that differ only in status or hash print the
        // same.
        return "MessageAuditLogDto{" +
                "messageAuditLogId=" + messageAuditLogId +
                ", createDate=" + createDate +
                ", sourceWorkstationId=" + sourceWorkstationId +
                ", targetWorkstationId=" + targetWorkstationId +
                ", targetJobOrderOperationId=" + targetJobOrderOperationId +
                ", sourceJobOrderOperationId=" + sourceJobOrderOperationId +
                ", targetGoodQuantity=" + targetGoodQuantity +
                ", msgType=" + msgType +
                '}';
    }
}
