/*
 * Classifies job-order operations as standard, rework, scrap or quality work, each with an id and
 * a label equal to its name. fromText treats absent input and bad input differently: null yields
 * STANDARD, while text that is not an exact constant name yields null.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public enum JobOrderOperationTypeEnum {

    STANDARD(1, "STANDARD"),
    REWORK(2, "REWORK"),
    SCRAP(3, "SCRAP"),
    QUALITY(4, "QUALITY");

    private int id;
    private String message;

    JobOrderOperationTypeEnum(int id, String message ) {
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
    public static JobOrderOperationTypeEnum fromText(String str) {
        try {
            if (ObjectUtils.allNotNull(str)) {
                return JobOrderOperationTypeEnum.valueOf(str);
            }
            // Only a null argument reaches this default; an empty string goes to valueOf, throws,
            // and returns null from the catch.
            return STANDARD;
        } catch (Exception e) {
            return null;
        }
    }

    @JsonCreator
    public static List<JobOrderOperationTypeEnum> getList() {

        try {

            List<JobOrderOperationTypeEnum> jobOrderOperationTypeEnums = Arrays.asList(JobOrderOperationTypeEnum.values());
            return jobOrderOperationTypeEnums;
        }
        catch (Exception e){
            return null;
        }

    }
}
