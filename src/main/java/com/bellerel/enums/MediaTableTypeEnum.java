/*
 * Five ids, 1 to 5, each with a message equal to its constant name; JSON output uses the message
 * and fromText parses it back by that name.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import org.apache.commons.lang3.StringUtils;

public enum MediaTableTypeEnum {

    STOCK(1, "STOCK"),
    PRODUCTION_ORDER(2, "PRODUCTION_ORDER"),
    OPERATION(3, "OPERATION"),
    MAINTENANCE_ORDER(4, "MAINTENANCE_ORDER"),
    EQUIPMENT_TASK(5, "EQUIPMENT_TASK");

    private int id;
    private String message;

    MediaTableTypeEnum(int id, String message) {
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

    /**
     * Exact, case-sensitive name match; blank or unknown text gives null.
     */
    @JsonCreator
    public static MediaTableTypeEnum fromText(String text) {
        try {
            if (StringUtils.isNotBlank(text)) {
                // Example: "OPERATION" yields OPERATION, while "MAINTENANCE ORDER" with a space
                // fails valueOf and yields null, as does whitespace-only text.
                return MediaTableTypeEnum.valueOf(text);
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }
}
