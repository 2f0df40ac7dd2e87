package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import org.apache.commons.lang3.StringUtils;

public enum JobOrderOperationStatusEnum {

    PROCESSING(1, "PROCESSING"),
    // Released and not started yet (the server's and the database's status of a job not loaded).
    READY(3, "READY"),
    COMPLETED(2, "COMPLETED");

    private int id;
    private String message;

    JobOrderOperationStatusEnum(int id, String message) {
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
    public static JobOrderOperationStatusEnum fromText(String text) {
        try {
            if (StringUtils.isNotBlank(text)) {
                return JobOrderOperationStatusEnum.valueOf(text);
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }
}
