/*
 * Enum of seven value types with ids 1 to 7 and messages equal to their names. Each is serialized
 * to JSON as that message and parsed back by name through fromText.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import org.apache.commons.lang3.StringUtils;

public enum DataTypeEnum {

    /**
     * Ids start at 1 while ordinals start at 0, so BOOLEAN has id 1 but ordinal 0 and SHORT_INT
     * has id 7 but ordinal 6; code that keys on ids must use getId rather than ordinal.
     */
    BOOLEAN(1, "BOOLEAN"),
    INTEGER(2, "INTEGER"),
    LONG(3, "LONG"),
    FLOAT(4, "FLOAT"),
    DOUBLE(5, "DOUBLE"),
    STRING(6, "STRING"),
    SHORT_INT(7, "SHORT_INT");

    private int id;
    private String message;

    DataTypeEnum(int id, String message) {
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
    public static DataTypeEnum fromText(String text) {
        try {
            if (StringUtils.isNotBlank(text)) {
                return DataTypeEnum.valueOf(text);
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }
}
