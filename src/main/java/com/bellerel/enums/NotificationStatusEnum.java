/*
 * Defines the states a notification can be in, from NEW through READ, ACKED and REPLIED to EXPIRED
 * or ESCALATED, and each constant's message equals its own name. fromText turns text into a
 * constant and getList returns all constants in declaration order.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

public enum NotificationStatusEnum {
    NEW("NEW"),
    READ("READ"),
    ACKED("ACKED"),
    REPLIED("REPLIED"),
    EXPIRED("EXPIRED"),
    ESCALATED("ESCALATED");

    private String message;

    NotificationStatusEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @JsonCreator
    public static NotificationStatusEnum fromText(String text) {
        try {
            // Matching is exact and case-sensitive on the constant name, so "read" or null gives
            // null instead of an exception, because the catch absorbs valueOf's failure.
            return NotificationStatusEnum.valueOf(text);
        } catch (Exception e) {
            return null;
        }
    }

    @JsonCreator
    public static List<NotificationStatusEnum> getList() {
        try {
            return Arrays.asList(NotificationStatusEnum.values());
        } catch (Exception e) {
            return null;
        }
    }
}
