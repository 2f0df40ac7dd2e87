/*
 * Defines the message kinds exchanged with a panel, each carrying a numeric id and a text that
 * Jackson writes as the JSON value. fromText turns incoming text back into a constant, returning
 * null instead of throwing when the text is blank or not a constant name. getList exposes all
 * constants as a list.
 */
package com.bellerel.dto.panel.communication;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum PanelCommunicationMessageType {
	LOAD_JOB(1, "LOAD_JOB"), 
	END_SETUP(2, "END_SETUP"),
	END_JOB(3, "END_JOB"),
	
	START_STOP_REASON(4, "START_STOP_REASON"),
	END_STOP_REASON(5, "END_STOP_REASON"),
	
	START_MAINTENANCE(6, "START_MAINTENANCE"),
	END_MAINTENANCE(7, "END_MAINTENANCE"),
	
	LOGIN_USER(8, "LOGIN_USER"),
	LOGOUT_USER(9, "LOGOUT_USER"),
	
	PANEL_SETTING_ITEM_VALUE(10, "PANEL_SETTING_ITEM_VALUE"),
	PANEL_SETTING_ITEM(11, "PANEL_SETTING_ITEM"),
	
	JOB_UPDATE(12, "JOB_UPDATE"),
	STK_TRS_NOTIFICATION_DETAIL_CONFIRMED(13, "STK_TRS_NOTIFICATION_DETAIL_CONFIRMED"),
	JOB_ADDED(14, "JOB_ADDED"),
	JOB_DELETED(15, "JOB_DELETED"),
	
	STOP_CAUSE_ADDED(16, "STOP_CAUSE_ADDED"),
	STOP_CAUSE_UPDATED(17, "STOP_CAUSE_UPDATED"),
	STOP_CAUSE_DELETED(18, "STOP_CAUSE_DELETED"),
	SALES_ORDER(19, "SALES_ORDER"),
	
	END_JOB_CONFIRM(20, "END_JOB_CONFIRM"),
	
	REMOVE_JOB_FROM_PANEL(21, "REMOVE_JOB_FROM_PANEL"),

	RESTART_PANEL(22, "RESTART_PANEL"),
	RESTART_APPLICATION(22, "RESTART_APPLICATION"),
	
	PANEL_UPDATE(23, "PANEL_UPDATE"),
	UPDATE_JOB_ORDER_QUANTITY_IN_PANEL(24, "UPDATE_JOB_ORDER_QUANTITY_IN_PANEL"),
	LOAD_JOB_FOR_CONTINUES_LINES(25, "LOAD_JOB_FOR_CONTINUES_LINES"),
	END_JOB_FOR_CONTINUES_LINES(26, "END_JOB_FOR_CONTINUES_LINES"),
	
	STOP_ADDED(27, "STOP_ADDED"),
	STOP_REMOVED(28, "STOP_REMOVED"),
	
	STOP_CREATED_NOTIFICATION(29, "STOP_CREATED_NOTIFICATION"),

	START_RUSTDESK(30,"START_RUSTDESK"),


	ADD_MANUEL_NEW_STOP(31, "ADD_MANUEL_NEW_STOP"),
	END_MANUEL_NEW_STOP(32, "END_MANUEL_NEW_STOP"),
	UPDATE_STATUS_FOR_END_JOB_ORDER(33, "UPDATE_STATUS_FOR_END_JOB_ORDER"),
	UPDATE_STATUS_FOR_LOAD_JOB_ORDER(34, "UPDATE_STATUS_FOR_LOAD_JOB_ORDER")
	;

	private int id;
	private String message;

	PanelCommunicationMessageType(int id, String message) {
		this.id = id;
		this.message = message;
	}

	public int getId() {
		return this.id;
	}

	/**
	 * Serialized as the message text; each text equals its constant name, so the output parses
	 * back through the valueOf lookup in fromText.
	 */
	@JsonValue
	public String getMessage() {
		return this.message;
	}

	@JsonCreator
	public static PanelCommunicationMessageType fromText(String text) {
		PanelCommunicationMessageType enumm = null;
		try {
			if (StringUtils.isNotBlank(text)) {
				enumm = PanelCommunicationMessageType.valueOf(text);
			}
		} catch (Exception e) {
			// unknown names map to null
		}
		return enumm;
	}

	@JsonCreator
	public static List<PanelCommunicationMessageType> getList() {
		List<PanelCommunicationMessageType> list = null;
		try {
			// values() returns a fresh array on each call, and Arrays.asList wraps it in a
			// fixed-size list, so callers cannot add or remove entries.
			list = Arrays.asList(PanelCommunicationMessageType.values());
		} catch (Exception e) {
			// fall through and return null
		}
		return list;
	}
}
