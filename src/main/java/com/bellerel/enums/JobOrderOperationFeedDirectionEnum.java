/*
 * Defines the feed direction of a job-order operation (backward, forward, both or none), each with
 * an id and a matching label. fromText never returns null: null input, or any text that is not an
 * exact constant name, maps to NONE. getList returns all four constants in declaration order.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public enum JobOrderOperationFeedDirectionEnum {

    BACKWARD(1, "BACKWARD"),
    FORWARD(2, "FORWARD"),
    BOTH(3, "BOTH"),
    NONE(4, "NONE");

    private int id;
    private String message;

    JobOrderOperationFeedDirectionEnum(int id, String message) {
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
    public static JobOrderOperationFeedDirectionEnum fromText(String str) {
        try {
            if (ObjectUtils.allNotNull(str)) {
                // The match is case-sensitive and untrimmed: "FORWARD" gives FORWARD, while
                // "forward" makes valueOf throw and the catch returns NONE.
                return JobOrderOperationFeedDirectionEnum.valueOf(str);
            }
            return NONE;
        } catch (Exception ex) {
            return NONE;
        }
    }

    @JsonCreator
    public static List<JobOrderOperationFeedDirectionEnum> getList() {

        try {

            List<JobOrderOperationFeedDirectionEnum> jobOrderOperationFeedDirectionEnums = Arrays.asList(JobOrderOperationFeedDirectionEnum.values());
            return jobOrderOperationFeedDirectionEnums;
        }
        catch (Exception e){
            return null;
        }

    }
}
