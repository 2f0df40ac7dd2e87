/*
 * Lists priority levels whose ids descend in declaration order, from 7 at VERY_HIGH to 2 at LOW.
 * Each _MSF constant sits one id below its plain counterpart, and no constant uses id 1. fromText
 * defaults to MEDIUM for null or unknown names.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public enum CommonPriorityEnum {
    VERY_HIGH(7,"VERY_HIGH"),
    VERY_HIGH_MSF(6,"VERY_HIGH_MSF"),
    HIGH(5,"HIGH"),
    HIGH_MSF(4,"HIGH_MSF"),
    MEDIUM(3,"MEDIUM"),
    LOW(2,"LOW")
    ;
    private int id;
    private String message;

    CommonPriorityEnum(int id, String message) {
        this.id=id;
        this.message=message;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    @JsonCreator
    public static CommonPriorityEnum fromText(String text) {
        try{
            // Only null is filtered here. Text such as "medium" or "" makes valueOf throw, and the
            // catch returns MEDIUM as well.
            if(ObjectUtils.allNotNull(text)) {
                return CommonPriorityEnum.valueOf(text);
            }else{
                return CommonPriorityEnum.MEDIUM;
            }
        }catch (Exception e){
            return CommonPriorityEnum.MEDIUM;
        }
    }

    @JsonCreator
    public static List<CommonPriorityEnum> getList() {
        try{
            List<CommonPriorityEnum> list= Arrays.asList(CommonPriorityEnum.values());
            return list;
        }catch (Exception e){
            return null;
        }
    }
}
