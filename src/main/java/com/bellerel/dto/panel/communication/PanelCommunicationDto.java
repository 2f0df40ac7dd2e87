/*
 * Serializable panel-to-panel message built from four fields: a PanelCommunicationMessageType
 * value, the target workstation id, the job order operation id and a quantity. All four are
 * reference types, so any field a sender leaves out arrives as null.
 */
package com.bellerel.dto.panel.communication;

import java.io.Serializable;

/**
 * Message passed between panels, e.g. that a job on the source line has ended and how much the
 * target workstation should produce.
 */
public class PanelCommunicationDto implements Serializable {

	private PanelCommunicationMessageType messageType;
	/**
	 * Workstation id of the receiving side, held as a boxed Integer rather than a workstation
	 * object.
	 */
	private Integer targetWorkstation;
	/**
	 * Job order operation the message refers to; null until set.
	 */
	private Integer jobOrderOperationId;
	/**
	 * Quantity tied to ending a job order, as a boxed Double; null when the message carries none.
	 */
	private Double quantityForEndJobOrder;

	public PanelCommunicationMessageType getMessageType() {
		return messageType;
	}

	public void setMessageType(PanelCommunicationMessageType messageType) {
		this.messageType = messageType;
	}

	public Integer getTargetWorkstation() {
		return targetWorkstation;
	}

	public void setTargetWorkstation(Integer targetWorkstation) {
		this.targetWorkstation = targetWorkstation;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public Double getQuantityForEndJobOrder() {
		return quantityForEndJobOrder;
	}

	public void setQuantityForEndJobOrder(Double quantityForEndJobOrder) {
		this.quantityForEndJobOrder = quantityForEndJobOrder;
	}
}
