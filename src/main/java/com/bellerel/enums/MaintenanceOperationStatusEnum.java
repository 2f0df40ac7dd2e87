/*
 * Tracks the status of a maintenance operation across eight states, each with an id and a message
 * equal to its name. @JsonValue writes the message to JSON, and fromText reads it back. fromText
 * defaults to OUTSTANDING when nothing is given and returns null for text that matches no
 * constant.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum MaintenanceOperationStatusEnum {

    OUTSTANDING(1, "OUTSTANDING"),
    POSTPONED(2, "POSTPONED"),
    INPROCESS(3, "INPROCESS"),
    COMPLETED(4, "COMPLETED"),
    CANCELED(5, "CANCELED"),
    PREPROCESSING(6, "PREPROCESSING"),
    VERIFIED(7, "VERIFIED"),
    REJECTED(8, "REJECTED");

    private int id;
    private String message;

    MaintenanceOperationStatusEnum(int id, String message ) {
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
    public static MaintenanceOperationStatusEnum fromText(String str) {
        try {
            // isNotEmpty lets whitespace through, so " " reaches valueOf, throws and yields null,
            // while null or "" yields OUTSTANDING.
            if (StringUtils.isNotEmpty(str)) {
                return MaintenanceOperationStatusEnum.valueOf(str);
            }
            return OUTSTANDING;
        } catch (Exception e) {
            return null;
        }
    }

    @JsonCreator
    public static List<MaintenanceOperationStatusEnum> getList() {

        try {

            // Each call returns a new fixed-size list over a fresh values() array.
            List<MaintenanceOperationStatusEnum> messageStatuses = Arrays.asList(MaintenanceOperationStatusEnum.values());
            return messageStatuses;
        }
        catch (Exception e){
            return null;
        }

    }
}
