package com.bellerel.dto;

/**
 * One permission type as an id and its message text.
 */
public class PermissionTypeDto {

	private int id;
	private String message;

	public PermissionTypeDto(int id, String message) {
		this.id = id;
		this.message = message;
	}

	public int getId() {
		return id;
	}

	public String getMessage() {
		return message;
	}
}
