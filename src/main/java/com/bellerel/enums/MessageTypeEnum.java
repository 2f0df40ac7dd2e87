/*
 * Names the two message types, each with an id and a message that @JsonValue writes as the JSON
 * form. fromText resolves text case-insensitively against those messages, and getList lists both.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

public enum MessageTypeEnum {

     LOAD_JOB_FOR_CONTINUES_LINES(1, "LOAD_JOB_FOR_CONTINUES_LINES"),
    END_JOB_FOR_CONTINUES_LINES(2, "END_JOB_FOR_CONTINUES_LINES");

    private final int id;
    private final String message;

    MessageTypeEnum(int id, String message) {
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
    public static MessageTypeEnum fromText(String text) {
        for (MessageTypeEnum type : MessageTypeEnum.values()) {
            // Text is not trimmed: "end_job_for_continues_lines" matches
            // END_JOB_FOR_CONTINUES_LINES, but a leading space does not. Null and no match both
            // return null.
            if (type.getMessage().equalsIgnoreCase(text)) {
                return type;
            }
        }
        return null;
    }

    @JsonCreator
    public static List<MessageTypeEnum> getList() {
        List<MessageTypeEnum> messageTypes = Arrays.asList(MessageTypeEnum.values());
        return messageTypes;
    }
}
