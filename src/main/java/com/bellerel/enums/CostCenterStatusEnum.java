/*
 * Records whether a cost center is active, inactive or closed. fromText reads an exact constant
 * name and falls back to ACTIVE for null or unmatched text. getList exposes all three statuses in
 * declaration order.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public enum CostCenterStatusEnum {
    ACTIVE(1,"ACTIVE"),
    INACTIVE(2,"INACTIVE"),
    CLOSED(3, "CLOSED");

    private int id;
    private String message;

    CostCenterStatusEnum(int id, String message) {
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
    public static CostCenterStatusEnum fromText(String text) {
        try{
            // Example: "CLOSED" returns CLOSED. "closed" or "" makes valueOf throw, and null skips
            // the lookup entirely; all of these give ACTIVE.
            if(ObjectUtils.allNotNull(text)) {
                return CostCenterStatusEnum.valueOf(text);
            }else{
                return CostCenterStatusEnum.ACTIVE;
            }
        }catch (Exception e){
            return CostCenterStatusEnum.ACTIVE;
        }
    }

    @JsonCreator
    public static List<CostCenterStatusEnum> getList() {
        try{
            List<CostCenterStatusEnum> list= Arrays.asList(CostCenterStatusEnum.values());
            return list;
        }catch (Exception e){
            return null;
        }
    }
}
