/*
 * Eight machine states, each with an id and a message; Jackson writes a value as its message via
 * getMessage and reads it back through fromText by constant name.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import org.apache.commons.lang3.StringUtils;

public enum MachineStateEnum {

    /**
     * Ids run 1 to 8 in declaration order, and each message equals its constant name, which lets
     * JSON written by getMessage be read back by fromText.
     */
    Running(1, "Running"),
    Stopped(2, "Stopped"),
    StandBy(3, "StandBy"),
    Setup(4, "Setup"),
    Manipulation(5, "Manipulation"),
    Malfunction(6, "Malfunction"),
    Loading(7, "Loading"),
    Closed(8, "Closed");

    private int id;
    private String message;

    MachineStateEnum(int id, String message) {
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
    public static MachineStateEnum fromText(String text) {
        try {
            if (StringUtils.isNotBlank(text)) {
                return MachineStateEnum.valueOf(text);
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }
}
