/*
 * Carries the criteria for searching message audit logs: nullable copies of most
 * MessageAuditLogDto fields, without targetGoodQuantity, on top of what FilterDto supplies. Every
 * criterion is a boxed or object type, so null is the unset value, and how null is treated is
 * decided by the code that reads the filter. The creation date is stored in createDate but exposed
 * only as startDate, so accessor-based binding sees a startDate property and no createDate one.
 */
package com.bellerel.dto.message;

import com.bellerel.dto.FilterDto;
import com.bellerel.enums.MessageSourceEnum;
import com.bellerel.enums.MessageStatusEnum;
import com.bellerel.enums.MessageTypeEnum;

import java.util.Date;

public class RequestMessageAuditLogFilterDto extends FilterDto {

    private Integer messageAuditLogId;
    private Integer plantId;
    /**
     * Boxed, so a filter can leave it null as well as ask for true or false.
     */
    private Boolean active;
    private Integer sourceWorkstationId;
    private Integer targetWorkstationId;
    private Integer sourceProdOrderId;
    private Integer sourceJobOrderOperationId;
    private Integer targetJobOrderOperationId;
    private MessageSourceEnum msgSource;
    private MessageTypeEnum msgType;
    private MessageStatusEnum msgStatus;
    /**
     * Written and read only through setStartDate and getStartDate; no accessor carries the
     * createDate name.
     */
    private Date createDate;
    /**
     * Unlike createDate, this field keeps its own name through getProcessedDate and
     * setProcessedDate.
     */
    private Date processedDate;
    /**
     * Kept as an Integer, so it matches the msgHashId type on MessageAuditLogDto.
     */
    private Integer msgHashId;

    public RequestMessageAuditLogFilterDto() {}

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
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

    /**
     * Returns the createDate field under the startDate property name.
     */
    public Date getStartDate() {
        return createDate;
    }

    public void setStartDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getProcessedDate() {
        return processedDate;
    }

    public void setProcessedDate(Date processedDate) {
        this.processedDate = processedDate;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Integer getMessageAuditLogId() {
        return messageAuditLogId;
    }

    public void setMessageAuditLogId(Integer messageAuditLogId) {
        this.messageAuditLogId = messageAuditLogId;
    }

    public Integer getMsgHashId() {
        return msgHashId;
    }

    public void setMsgHashId(Integer msgHashId) {
        this.msgHashId = msgHashId;
    }
}
