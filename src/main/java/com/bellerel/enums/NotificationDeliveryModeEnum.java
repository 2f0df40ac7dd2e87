/*
 * Defines how a notification is delivered (only to an inbox, as a popup or as a blocking popup)
 * and maps an exact constant name to its mode.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

public enum NotificationDeliveryModeEnum {
    INBOX_ONLY("INBOX_ONLY"), POPUP("POPUP"), BLOCKING_POPUP("BLOCKING_POPUP");

    private String message;

    NotificationDeliveryModeEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }


    @JsonCreator
    public static NotificationDeliveryModeEnum fromText(String str) {
        try{
            // Null makes valueOf throw NullPointerException, and an unknown or lowercase name
            // throws IllegalArgumentException; the catch turns both into null.
            return NotificationDeliveryModeEnum.valueOf(str);
        }catch (Exception e){
            return null;
        }
    }

    @JsonCreator
    public static List<NotificationDeliveryModeEnum> getList() {
        try{
            return Arrays.asList(NotificationDeliveryModeEnum.values());
        }catch (Exception e){
            return null;
        }
    }
}
