/*
 * Classifies cost centers into nine functional categories, such as administration, production,
 * sales and IT, with ids 1 to 9 in declaration order. fromText never yields null: a null or
 * unrecognised name becomes ADMINISTRATIVE, the first constant. getList returns every category in
 * that same order.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public enum CostCenterCategoryEnum {
    ADMINISTRATIVE(1,"ADMINISTRATIVE"),
    PRODUCTION(2,"PRODUCTION"),
    SALES(3,"SALES"),
    RESEARCH_AND_DEVELOPMENT(4,"RESEARCH_AND_DEVELOPMENT"),
    FINANCE_AND_ACCOUNTING(5,"FINANCE_AND_ACCOUNTING"),
    INFORMATION_TECHNOLOGY(6,"INFORMATION_TECHNOLOGY"),
    HUMAN_RESOURCES(7,"HUMAN_RESOURCES"),
    SUPPLY_CHAIN_AND_LOGISTICS(8,"SUPPLY_CHAIN_AND_LOGISTICS"),
    LEGAL_AND_COMPLIANCE(9,"LEGAL_AND_COMPLIANCE");

    private int id;
    private String message;

    CostCenterCategoryEnum(int id, String message) {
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
    public static CostCenterCategoryEnum fromText(String text) {
        try{
            // Non-null text goes to valueOf unchanged. So "Production" or " PRODUCTION" throws and
            // falls back to ADMINISTRATIVE, just as null does.
            if(ObjectUtils.allNotNull(text)) {
                return CostCenterCategoryEnum.valueOf(text);
            }else{
                return CostCenterCategoryEnum.ADMINISTRATIVE;
            }
        }catch (Exception e){
            return CostCenterCategoryEnum.ADMINISTRATIVE;
        }
    }

    @JsonCreator
    public static List<CostCenterCategoryEnum> getList() {
        try{
            List<CostCenterCategoryEnum> list= Arrays.asList(CostCenterCategoryEnum.values());
            return list;
        }catch (Exception e){
            return null;
        }
    }
}
