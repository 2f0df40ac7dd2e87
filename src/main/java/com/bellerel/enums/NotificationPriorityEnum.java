/*
 * Ranks notification priority as info, warning or critical, with a message equal to each constant
 * name, and parses an exact name into a priority.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

public enum NotificationPriorityEnum {
    INFO("INFO"), WARNING("WARNING"), CRITICAL("CRITICAL");

    private String message;

    NotificationPriorityEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @JsonCreator
    public static NotificationPriorityEnum fromText(String str) {
        try{
            // The match is case-sensitive with no trimming, so null, "warning" or " INFO" all end
            // in the catch and return null.
            return NotificationPriorityEnum.valueOf(str);
        }catch (Exception e){
            return null;
        }
    }

    @JsonCreator
    public static List<NotificationPriorityEnum> getList() {
        try{
            return Arrays.asList(NotificationPriorityEnum.values());
        }catch (Exception e){
            return null;
        }
    }

}
