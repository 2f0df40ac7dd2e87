/*
 * Groups cost centers into three broad areas, each with an id and a message. fromText maps exact
 * constant names to their values. It substitutes MANUFACTURING, the middle constant, when the text
 * is null or unknown.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public enum CostCenterGroupEnum {
    CORPORATE_SERVICES(1,"CORPORATE_SERVICES"),
    MANUFACTURING(2,"MANUFACTURING"),
    SALES_AND_MARKETING(3,"SALES_AND_MARKETING");

    private int id;
    private String message;

    CostCenterGroupEnum(int id, String message) {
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
    public static CostCenterGroupEnum fromText(String text) {
        try{
            // The fallback is a real group, so a mismatch such as "SALES" becomes MANUFACTURING
            // instead of being rejected. Callers that must tell bad input apart have to check the
            // text themselves.
            if(ObjectUtils.allNotNull(text)) {
                return CostCenterGroupEnum.valueOf(text);
            }else{
                return CostCenterGroupEnum.MANUFACTURING;
            }
        }catch (Exception e){
            return CostCenterGroupEnum.MANUFACTURING;
        }
    }

    @JsonCreator
    public static List<CostCenterGroupEnum> getList() {
        try{
            List<CostCenterGroupEnum> list= Arrays.asList(CostCenterGroupEnum.values());
            return list;
        }catch (Exception e){
            return null;
        }
    }
}
