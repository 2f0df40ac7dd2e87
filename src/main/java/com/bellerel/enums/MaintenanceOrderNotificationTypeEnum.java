/*
 * Single-constant enum with id 1 and message MALFUNCTION, written to JSON as its message and
 * parsed back from the same text by fromText.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import org.apache.commons.lang3.StringUtils;

public enum MaintenanceOrderNotificationTypeEnum {

    MALFUNCTION(1, "MALFUNCTION");

    private int id;
    private String message;

    MaintenanceOrderNotificationTypeEnum(int id, String message) {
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
    public static MaintenanceOrderNotificationTypeEnum fromText(String text) {
        try {
            if (StringUtils.isNotBlank(text)) {
                return MaintenanceOrderNotificationTypeEnum.valueOf(text);
            }
            return null;
        } catch (Exception ex) {
            // valueOf throws IllegalArgumentException for any other non-blank text; catching it
            // here means callers get null instead of an exception.
            return null;
        }
    }
}
