/*
 * Enumerates the ways an operator can log in, each with a numeric id and a message equal to its
 * name. fromText converts text to a constant and defaults to WORKSTATION when no text is given.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public enum OperatorLoginTypeEnum {
    WORKSTATION(1, "WORKSTATION"),
    MAINTENANCE(2, "MAINTENANCE"),
    ONSITE(3, "ONSITE"),
    QUALITY(4, "QUALITY"),
    OUTSOURCE(5, "OUTSOURCE");

    /**
     * Numeric code for each constant; the values 1 to 5 follow declaration order.
     */
    private int id;
    private String message;

    OperatorLoginTypeEnum(int id, String message) {
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    @JsonCreator
    public static OperatorLoginTypeEnum fromText(String text) {
        try {
            // Null skips the lookup and yields WORKSTATION. A non-null text that matches no
            // constant name, including an empty string, makes valueOf throw, and the method then
            // returns null.
            if (ObjectUtils.allNotNull(text)) {
                return OperatorLoginTypeEnum.valueOf(text);
            }
            return OperatorLoginTypeEnum.WORKSTATION;
        } catch (Exception e) {
            return null;
        }
    }

    @JsonCreator
    public static List<OperatorLoginTypeEnum> getList() {
        try {
            return Arrays.asList(OperatorLoginTypeEnum.values());
        } catch (Exception e) {
            return null;
        }
    }
}
