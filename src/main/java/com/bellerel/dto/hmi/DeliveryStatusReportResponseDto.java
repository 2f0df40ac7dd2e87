/*
 * Pairs a notification id with a list of per-recipient delivery entries; the setter stores the
 * given list itself and the getter returns it, so both sides share one list.
 */
package com.bellerel.dto.hmi;

import java.util.List;

/**
 * Response with delivery status for each recipient of a notification.
 */
public class DeliveryStatusReportResponseDto {

	private Long notificationId;
	private List<DeliveryRecipientDto> recipients;

	public Long getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(Long notificationId) {
		this.notificationId = notificationId;
	}

	public List<DeliveryRecipientDto> getRecipients() {
		return recipients;
	}

	public void setRecipients(List<DeliveryRecipientDto> recipients) {
		this.recipients = recipients;
	}
}
