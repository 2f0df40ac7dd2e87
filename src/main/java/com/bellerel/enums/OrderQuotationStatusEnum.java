/*
 * Lists the stages of an order quotation, from cost calculation through offer and negotiation to
 * completion or cancellation, and each constant's message equals its name. fromText resolves text
 * to a constant only on an exact message match and otherwise returns null. getList returns all
 * constants in declaration order.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum OrderQuotationStatusEnum {
    CALCULATING_COST("CALCULATING_COST"),
    PROCESSING("PROCESSING"),
    COMPLETED("COMPLETED"),
    /**
     * Spelled with two Ls here, unlike CANCELED in the order detail statuses, so
     * fromText("CANCELED") returns null in this enum.
     */
    CANCELLED("CANCELLED"),
    COST_CONFIRMED("COST_CONFIRMED"),
    OFFER_SENT("OFFER_SENT"),
    OFFER_EXPIRED("OFFER_EXPIRED"),
    IN_NEGOTIATION("IN_NEGOTIATION");

    private String message;

    OrderQuotationStatusEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @JsonCreator
    public static OrderQuotationStatusEnum fromText(String text) {
        try {
            if (StringUtils.isNotEmpty(text)) {
                // The message check guards valueOf, so null, empty or unmatched text such as
                // "OPEN" returns null without reaching the exception path. This relies on each
                // message equaling its constant name.
                if (Arrays.asList(OrderQuotationStatusEnum.values())
                        .stream()
                        .filter(k -> k.message.equals(text))
                        .count() > 0) {

                    return OrderQuotationStatusEnum.valueOf(text);
                }

                return null;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @JsonCreator
    public static List<OrderQuotationStatusEnum> getList() {
        try {
            // Fixed-size list of all eight stages in declaration order.
            List<OrderQuotationStatusEnum> list = Arrays.asList(OrderQuotationStatusEnum.values());
            return list;
        } catch (Exception e) {
            return null;
        }
    }


}
