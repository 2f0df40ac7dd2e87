/*
 * Tracks the status of an order line by pairing each constant with a numeric id and a message, and
 * Jackson writes that message out through getMessage. fromText maps incoming text back to a
 * constant and falls back to DOCUMENT_CONFIRMED for anything it cannot match. getList offers every
 * status except DELETED, which it finds by id 7.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public enum OrderDetailStatusEnum {
    ORDER_IN_HOUSE(1, "ORDER_IN_HOUSE"),
    DOCUMENT_READY(2, "DOCUMENT_READY"),
    IN_PROCESS(3, "IN_PROCESS"),
    COMPLETED(4, "COMPLETED"),
    PARTIAL_COMPLETED(8, "PARTIAL_COMPLETED"),
    PARTIAL_DELIVERED(5, "PARTIAL_DELIVERED"),
    DELIVERED(6, "DELIVERED"),
    DELETED(7, "DELETED"),
    CANCELED(9, "CANCELED"),
    DOCUMENT_CONFIRMED(10, "DOCUMENT_CONFIRMED");

    /**
     * Ids are not in declaration order: PARTIAL_COMPLETED is 8 yet sits between COMPLETED (4) and
     * PARTIAL_DELIVERED (5), so compare by id, not ordinal, when numeric order matters.
     */
    private int id;
    private String message;

    OrderDetailStatusEnum(int id, String message) {
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    @JsonValue
    public String getMessage() {
        return message;
    }

    @JsonCreator
    public static OrderDetailStatusEnum fromText(String text) {
        try {
            if (StringUtils.isNotEmpty(text)) {
                // The double-L spelling CANCELLED is accepted as an alias for CANCELED.
                if (text.equals("CANCELLED"))
                    return OrderDetailStatusEnum.CANCELED;
                // valueOf runs only after some constant's message equals the text, which works
                // because every message matches its constant name. A message that drifted from its
                // name would make valueOf throw, and the catch would return DOCUMENT_CONFIRMED.
                if (Arrays.asList(OrderDetailStatusEnum.values())
                        .stream()
                        .filter(k -> k.message.equals(text))
                        .count() > 0) {

                    return OrderDetailStatusEnum.valueOf(text);
                }
                // Unknown text such as "SHIPPED", null or empty text, and any exception all
                // resolve to DOCUMENT_CONFIRMED, never to null.
                return OrderDetailStatusEnum.DOCUMENT_CONFIRMED;
            }

            return OrderDetailStatusEnum.DOCUMENT_CONFIRMED;
        } catch (Exception e) {
            return OrderDetailStatusEnum.DOCUMENT_CONFIRMED;
        }
    }

    @JsonCreator
    public static List<OrderDetailStatusEnum> getList() {
        try {
            // DELETED is excluded by its id 7, so changing that id would let it back into the
            // list.
            List<OrderDetailStatusEnum> list = Arrays.asList(OrderDetailStatusEnum.values())
                    .stream()
                    .filter(k -> k.getId() != 7)
                    .collect(Collectors.toList());
            return list;
        } catch (Exception e) {
            return null;
        }
    }


}
