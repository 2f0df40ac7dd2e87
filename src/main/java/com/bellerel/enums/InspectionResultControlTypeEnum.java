/*
 * Names how an inspection result is checked, whether manually, automatically or by an external
 * service, and converts between constants and their message strings. @JsonValue writes the
 * message, and fromText reads it back, yielding null on blank or unrecognized text. getList
 * returns the three constants in declaration order.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum InspectionResultControlTypeEnum {

    MANUAL(1, "MANUAL"),
    AUTOMATIC(2, "AUTOMATIC"),
    EXTERNAL_SERVICE(3, "EXTERNAL_SERVICE");

    private int id;
    private String message;

    InspectionResultControlTypeEnum(int id, String message ) {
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
    public static InspectionResultControlTypeEnum fromText(String str) {
        try {
            if (StringUtils.isNotBlank(str)) {
                // The match is exact and case-sensitive on the constant name, so "Manual" or "
                // MANUAL" fall into the catch and yield null.
                return InspectionResultControlTypeEnum.valueOf(str);
            }
            return null;
        }
        catch (Exception ex) {
            return null;
        }
    }

    @JsonCreator
    public static List<InspectionResultControlTypeEnum> getList() {
        try {

            List<InspectionResultControlTypeEnum> inspectionResultControlTypeEnums = Arrays.asList(InspectionResultControlTypeEnum.values());
            return inspectionResultControlTypeEnums;
        }
        catch (Exception e){
            return null;
        }

    }
}
