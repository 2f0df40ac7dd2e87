/*
 * Names the kinds of record or action exchanged in integration messages, and each constant pairs a
 * numeric id with a text message. Jackson writes a constant as its message and reads text back
 * through fromText. Each message equals its constant's name, so the text that is written is text
 * that valueOf accepts.
 */
package com.bellerel.dto.integration.messages;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ActionType {
	
	SALES(1, "SALES"), PURCHASE(2, "PURCHASE"),PRODUCTION(3, "PRODUCTION"),STOCK_TRANSFER(4, "STOCK_TRANSFER"), MAINTENANCE(5, "MAINTENANCE"),
	STOCK(6, "STOCK"),ACCOUNT(7, "ACCOUNT"),STOP(8, "STOP"), SCRAP(9,"SCRAP"), WORKSTATION(10,"WORKSTATION"), OPERATION(11, "OPERATION"), STOP_CAUSE(12, "STOP_CAUSE"), SCRAP_CAUSE(13,"SCRAP_CAUSE"), 
	EMPLOYEE(14,"EMPLOYEE"),OPERATION_WORKSTATION(15, "OPERATION_WORKSTATION"), PRODUCT_TREE(15, "PRODUCT_TREE"),WAREHOUSE_STOCK(16, "WAREHOUSE_STOCK"), PRODUCTION_PLAN(17, "PRODUCTION_PLAN"),PROJECT(18, "PROJECT"), 
	WORKCENTER_CALENDAR(19,"WORKCENTER_CALENDAR"), PROJECT_TASK(20, "PROJECT_TASK"),JOB_ORDER_OPERATION_INTEGRATION_CHECK(21,"JOB_ORDER_OPERATION_INTEGRATION_CHECK"),
	PURCHASE_ORDER_INTEGRATION_CHECK(22,"PURCHASE_ORDER_INTEGRATION_CHECK"),PROCESSING_JOB_ORDERS(23,"PROCESSING_JOB_ORDERS"),GOODS_MOVEMENT(24,"GOODS_MOVEMENT"),
	PRODUCTION_ROUTING(25,"PRODUCTION_ROUTING"),PRODUCTION_BOM(26,"PRODUCTION_BOM"),
	EMPLOYEE_ROLE_GROUP(27,"EMPLOYEE_ROLE_GROUP"),SCRAP_TYPE_ROLE_GROUP(28,"SCRAP_TYPE_ROLE_GROUP"),MAINTENANCE_ORDER_CANCELLED_OR_DELETED_OBJECTS(29,"MAINTENANCE_ORDER_CANCELLED_OR_DELETED_OBJECTS"),
	EMPLOYEE_LOGIN_RECORDS(30,"EMPLOYEE_LOGIN_RECORDS"),EQUIPMENT(31,"EQUIPMENT"), STOCK_PALLET_SETTINGS(32, "STOCK_PALLET_SETTINGS"),
	EMPLOYEE_LOGIN_LOGOUT(33, "EMPLOYEE_LOGIN_LOGOUT"),MEDIA(34,"MEDIA");
	
	/**
	 * getId returns this number, but fromText never uses it, so reading a constant back depends on
	 * its name alone.
	 */
	private int id;

    private String message;
    
    private ActionType(final int id, final String message) {
        this.id = id;
        this.message = message;
    }
    
    public int getId(){
    	return id;
    }
    
    @JsonValue
    public String getMessage() {
        return message;
    }
    
    /**
     * Matches the text exactly against constant names, case included. It returns null instead of
     * throwing when nothing matches or the text is null; for example, "STOCK" gives STOCK but
     * "stock" gives null.
     */
    @JsonCreator
    public static ActionType fromText(final String text) {
        try {
            return ActionType.valueOf(text);
        } catch(final Exception e) {
        }
        return null;
    }
}
