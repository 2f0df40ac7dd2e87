/*
 * Identifies the client device kind: a touch panel, a mobile phone or a mobile scanner. Each has
 * an id and a message used as its JSON form. fromText treats missing and unknown input
 * differently, and getList returns all three in declaration order.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum DeviceTypeEnum {

    TOUCH_PANEL(1,"TOUCH_PANEL"),
    MOBILE_PHONE(2,"MOBILE_PHONE"),
    MOBILE_SCANNER(3,"MOBILE_SCANNER")
    ;
    private int id;
    private String message;

    DeviceTypeEnum(int id, String message) {
        this.id=id;
        this.message=message;
    }

    public int getId() {
        return id;
    }

    @JsonValue
    public String getMessage() {
        return message;
    }

    @JsonCreator
    public static DeviceTypeEnum fromText(String text) {
        try {
            // Null text returns TOUCH_PANEL. Non-null text that is not an exact name, such as ""
            // or "tablet", makes valueOf throw, and the catch returns null. So callers can receive
            // either a default or null.
            if(ObjectUtils.allNotNull(text)) {
                return DeviceTypeEnum.valueOf(text);
            }else{
                return DeviceTypeEnum.TOUCH_PANEL;
            }
        } catch (Exception e) {
            return null;
        }
    }

    @JsonCreator
    public static List<DeviceTypeEnum> getList() {
        try{
            List<DeviceTypeEnum> list= Arrays.asList(DeviceTypeEnum.values());
            return list;
        }catch (Exception e){
            return null;
        }
    }
}
