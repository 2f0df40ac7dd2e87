/*
 * Lists the kinds of audience a notification can be addressed to, from ALL down to a single
 * EMPLOYEE or GROUP, and each constant's message equals its name.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

public enum NotificationTargetTypeEnum {
    ALL("ALL"),
    PLANT("PLANT"),
    WORKCENTER("WORKCENTER"),
    SHIFT("SHIFT"),
    ROLE("ROLE"),
    EMPLOYEE("EMPLOYEE"),
    DEPARTMENT("DEPARTMENT"),
    GROUP("GROUP");

    private String message;

    NotificationTargetTypeEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @JsonCreator
    public static NotificationTargetTypeEnum fromText(String text) {
        // The text is looked up by exact constant name, so an unknown, differently cased or null
        // value returns null rather than throwing.
        try {
            return NotificationTargetTypeEnum.valueOf(text);
        } catch (Exception e) {
            return null;
        }
    }

    @JsonCreator
    public static List<NotificationTargetTypeEnum> getList() {
        try {
            // Arrays.asList over values() gives a fixed-size list in declaration order, so callers
            // cannot add or remove entries.
            return Arrays.asList(NotificationTargetTypeEnum.values());
        } catch (Exception e) {
            return null;
        }
    }
}
