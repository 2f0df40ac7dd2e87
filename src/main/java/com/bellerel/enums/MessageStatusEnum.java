/*
 * Holds the states of a message (pending, processed, failed or cancelled), with final id and
 * message fields. @JsonValue makes the message the JSON form, and fromText scans the constants for
 * a case-insensitive match.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

public enum MessageStatusEnum {

    PENDING(1, "PENDING"),
    PROCESSED(2, "PROCESSED"),
    FAILED(3, "FAILED"),
    CANCELLED(4, "CANCELLED");

    private final int id;
    private final String message;

    MessageStatusEnum(int id, String message) {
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
    public static MessageStatusEnum fromText(String text) {
        for (MessageStatusEnum type : MessageStatusEnum.values()) {
            // equalsIgnoreCase returns false for null, so null input, like unmatched or padded
            // text, returns null after the loop.
            if (type.getMessage().equalsIgnoreCase(text)) {
                return type;
            }
        }
        return null;
    }

    @JsonCreator
    public static List<MessageStatusEnum> getList() {
        List<MessageStatusEnum> messageStatuses = Arrays.asList(MessageStatusEnum.values());
        return messageStatuses;
    }
}
