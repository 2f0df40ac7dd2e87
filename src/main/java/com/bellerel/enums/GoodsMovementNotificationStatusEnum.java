package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import org.apache.commons.lang3.StringUtils;

public enum GoodsMovementNotificationStatusEnum {

    COMPLETED(1, "COMPLETED"),
    // A movement not completed yet, the state a notification is divided or combined in.
    WAITING(2, "WAITING");

    private int id;
    private String message;

    GoodsMovementNotificationStatusEnum(int id, String message) {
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
    public static GoodsMovementNotificationStatusEnum fromText(String text) {
        try {
            if (StringUtils.isNotBlank(text)) {
                return GoodsMovementNotificationStatusEnum.valueOf(text);
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }
}
