/*
 * One priority, HIGH with id 1, serialized by Jackson as its message and parsed back by constant
 * name in fromText.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import org.apache.commons.lang3.StringUtils;

public enum MaintenancePriorityEnum {

    /**
     * Message and constant name are the same text, so "HIGH" round-trips; any other priority
     * string, such as "LOW", becomes null.
     */
    HIGH(1, "HIGH");

    private int id;
    private String message;

    MaintenancePriorityEnum(int id, String message) {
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
    public static MaintenancePriorityEnum fromText(String text) {
        try {
            if (StringUtils.isNotBlank(text)) {
                return MaintenancePriorityEnum.valueOf(text);
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }
}
