/*
 * Enum of six constants: HSC_1 to HSC_4 with ids 1 to 4, plus HSC_TOTAL with id 5 and HSC_TOTAL_2
 * with id 6. Each is serialized as its name and parsed back by fromText.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import org.apache.commons.lang3.StringUtils;

public enum HSCEnum {

    HSC_1(1, "HSC_1"),
    HSC_2(2, "HSC_2"),
    HSC_3(3, "HSC_3"),
    HSC_4(4, "HSC_4"),
    HSC_TOTAL(5, "HSC_TOTAL"),
    HSC_TOTAL_2(6, "HSC_TOTAL_2");

    private int id;
    private String message;

    HSCEnum(int id, String message) {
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
    public static HSCEnum fromText(String text) {
        try {
            if (StringUtils.isNotBlank(text)) {
                // For example, "HSC_TOTAL" matches only its own constant, because valueOf does no
                // prefix matching; "HSC" or "HSC_5" throws and yields null.
                return HSCEnum.valueOf(text);
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }
}
