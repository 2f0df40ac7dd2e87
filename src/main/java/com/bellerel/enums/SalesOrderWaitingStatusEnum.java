/*
 * Holds the two waiting reasons for a sales order, each with an id and text, and converts JSON
 * text to a reason through fromText; getList returns both in declaration order.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public enum SalesOrderWaitingStatusEnum {
	
	WAITING_FOR_PRODUCTION(1,"WAITING_FOR_PRODUCTION"),
	WAITING_FOR_STOCK(2,"WAITING_FOR_STOCK");

	private int id;
	private String message;

	private SalesOrderWaitingStatusEnum(final int id, final String message) {

		this.id = id;
		this.message = message;
	}

	public int getId() {
		return this.id;
	}
	public String getMessage() {
		return this.message;
	}

	@JsonCreator
	public static SalesOrderWaitingStatusEnum fromText(String text) {

		try {
            // Null input defaults to WAITING_FOR_PRODUCTION. Non-null text is matched
            // case-sensitively against names, so "" or "waiting_for_stock" throws inside valueOf
            // and the method returns null.
            if (ObjectUtils.allNotNull(text)) {
               
                return SalesOrderWaitingStatusEnum.valueOf(text);
            } else {
                return SalesOrderWaitingStatusEnum.WAITING_FOR_PRODUCTION;
            }
        } catch (Exception e) {
            return null;
        }
	}

	@JsonCreator
	public static List<SalesOrderWaitingStatusEnum> getList() {

		try {
			List<SalesOrderWaitingStatusEnum> list = Arrays.asList(SalesOrderWaitingStatusEnum.values());
			return list;
		} catch (Exception e) {
			return null;
		}
	}

	
	
}
