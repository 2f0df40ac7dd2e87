/*
 * Classifies notifications by subject area, such as SAFETY, QUALITY, MAINTENANCE or SYSTEM, and
 * the message string equals each constant's name.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

public enum NotificationTypeEnum {
    SAFETY("SAFETY"),
    QUALITY("QUALITY"),
    MAINTENANCE("MAINTENANCE"),
    PRODUCTION("PRODUCTION"),
    LOGISTICS("LOGISTICS"),
    IT("IT"),
    GENERAL("GENERAL"),
    SYSTEM("SYSTEM");

    private String message;

    NotificationTypeEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @JsonCreator
    public static NotificationTypeEnum fromText(String text) {
        try {
            // Any text that is not exactly a constant name, including null, lands in the catch and
            // returns null, so callers must check the result.
            return NotificationTypeEnum.valueOf(text);
        } catch (Exception e) {
            return null;
        }
    }

    @JsonCreator
    public static List<NotificationTypeEnum> getList() {
        try {
            // Each call builds a new fixed-size list over a fresh copy of values(), in declaration
            // order.
            return Arrays.asList(NotificationTypeEnum.values());
        } catch (Exception e) {
            return null;
        }
    }
}
