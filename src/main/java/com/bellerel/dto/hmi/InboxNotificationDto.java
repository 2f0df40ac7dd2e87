/*
 * Describes one notification as an inbox shows it: ids, title, the type, priority and status enum
 * values, whether acknowledgement is needed and an expiry time, each with a plain getter and
 * setter.
 */
package com.bellerel.dto.hmi;

import com.bellerel.enums.NotificationPriorityEnum;
import com.bellerel.enums.NotificationStatusEnum;
import com.bellerel.enums.NotificationTypeEnum;

import java.time.LocalDateTime;

/**
 * Single notification in an inbox.
 */
public class InboxNotificationDto {

	private Long id;
	/**
	 * Kept beside id as a separate value; the two are set independently and nothing here ties them
	 * together.
	 */
	private Long deliveryId;
	private String title;
	private NotificationTypeEnum type;
	private NotificationPriorityEnum priority;
	private NotificationStatusEnum status;
	/**
	 * Boolean wrapper with a get-prefixed getter, so a null value passes through as null rather
	 * than false.
	 */
	private Boolean requiresAcknowledgement;
	/**
	 * LocalDateTime carries no time zone, so comparing it with the current time works only if both
	 * use the same zone.
	 */
	private LocalDateTime validUntil;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getDeliveryId() {
		return deliveryId;
	}

	public void setDeliveryId(Long deliveryId) {
		this.deliveryId = deliveryId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public NotificationTypeEnum getType() {
		return type;
	}

	public void setType(NotificationTypeEnum type) {
		this.type = type;
	}

	public NotificationPriorityEnum getPriority() {
		return priority;
	}

	public void setPriority(NotificationPriorityEnum priority) {
		this.priority = priority;
	}

	public NotificationStatusEnum getStatus() {
		return status;
	}

	public void setStatus(NotificationStatusEnum status) {
		this.status = status;
	}

	public Boolean getRequiresAcknowledgement() {
		return requiresAcknowledgement;
	}

	public void setRequiresAcknowledgement(Boolean requiresAcknowledgement) {
		this.requiresAcknowledgement = requiresAcknowledgement;
	}

	public LocalDateTime getValidUntil() {
		return validUntil;
	}

	public void setValidUntil(LocalDateTime validUntil) {
		this.validUntil = validUntil;
	}
}
