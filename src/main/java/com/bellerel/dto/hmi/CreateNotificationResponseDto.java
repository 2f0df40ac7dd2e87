/*
 * Reports the outcome of creating a notification: a success flag, the new notification's id, how
 * many recipients it reached and a text message, each held in a private field with a plain getter
 * and setter.
 */
package com.bellerel.dto.hmi;

/**
 * Response after creating a notification.
 */
public class CreateNotificationResponseDto {

	private boolean success;
	private Long notificationId;
	private int deliveredToCount;
	private String message;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public Long getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(Long notificationId) {
		this.notificationId = notificationId;
	}

	public int getDeliveredToCount() {
		return deliveredToCount;
	}

	public void setDeliveredToCount(int deliveredToCount) {
		this.deliveredToCount = deliveredToCount;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
