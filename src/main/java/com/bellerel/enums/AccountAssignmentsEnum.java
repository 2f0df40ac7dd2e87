/*
 * Enumerates five cost account assignments, each pairing a numeric id with a message equal to its
 * constant name. fromText, marked as a Jackson creator, maps null or unrecognised text to
 * MANUFACTURING_OVERHEAD instead of failing. getList exposes every constant in declaration order.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public enum AccountAssignmentsEnum {
    DIRECT_LABOR(1,"DIRECT_LABOR"),
    RAW_MATERIALS(2,"RAW_MATERIALS"),
    MANUFACTURING_OVERHEAD(3,"MANUFACTURING_OVERHEAD"),
    SALES_EXPENSES(4,"SALES_EXPENSES"),
    OFFICE_EXPENSES(5,"OFFICE_EXPENSES")
    ;
    private int id;
    private String message;

    AccountAssignmentsEnum(int id, String message) {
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
    public static AccountAssignmentsEnum fromText(String text) {
        try{
            // allNotNull with one argument rejects only null. An empty or misspelled name such as
            // "Direct_Labor" still reaches valueOf, and the IllegalArgumentException it throws
            // falls into the catch, which returns the same default.
            if(ObjectUtils.allNotNull(text)) {
                return AccountAssignmentsEnum.valueOf(text);
            }else{
                return AccountAssignmentsEnum.MANUFACTURING_OVERHEAD;
            }
        }catch (Exception e){
            return AccountAssignmentsEnum.MANUFACTURING_OVERHEAD;
        }
    }

    @JsonCreator
    public static List<AccountAssignmentsEnum> getList() {
        try{
            List<AccountAssignmentsEnum> list= Arrays.asList(AccountAssignmentsEnum.values());
            return list;
        }catch (Exception e){
            return null;
        }
    }
}
