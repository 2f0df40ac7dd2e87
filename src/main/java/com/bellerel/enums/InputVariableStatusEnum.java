/*
 * Represents whether an input variable is active or inactive. @JsonValue writes it to JSON as its
 * message string, and fromText parses it back, returning null for blank or unknown text.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum InputVariableStatusEnum {

    ACTIVE(1, "ACTIVE"),
    INACTIVE(2, "INACTIVE");

    private int id;
    private String message;

    InputVariableStatusEnum(int id, String message ) {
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
    public static InputVariableStatusEnum fromText(String str) {
        try {
            // isNotBlank rejects null, empty and whitespace-only text before valueOf runs; valueOf
            // matches exactly and is case-sensitive, so "active" yields null.
            if (StringUtils.isNotBlank(str)) {
                return InputVariableStatusEnum.valueOf(str);
            }
            return null;
        }
        catch (Exception ex) {
            return null;
        }
    }

    @JsonCreator
    public static List<InputVariableStatusEnum> getList() {
        // Arrays.asList gives a fixed-size list: set works, but add and remove throw.
        List<InputVariableStatusEnum> immutableList = Arrays.asList(InputVariableStatusEnum.values());
        return immutableList;
    }
}
