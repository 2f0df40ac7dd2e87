/*
 * Defines the keys of general settings, each carrying a numeric id, a label equal to its constant
 * name and a default value, and resolves keys from text. Every default is a Boolean, so each key
 * works as an on/off switch. Lookups by text are exact and yield null when nothing matches, and
 * getList returns the keys in declaration order.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public enum GeneralSettingItemKeyEnum {

    /**
     * The trailing numbers repeat each id; ids run from 1 to 30 in declaration order, with no gaps
     * or repeats.
     */
    LOAD_JOB_WITHOUT_LOGIN(1, "LOAD_JOB_WITHOUT_LOGIN", Boolean.FALSE), //1
    END_JOB_WITH_NEW_JOB_ORDER(2, "END_JOB_WITH_NEW_JOB_ORDER", Boolean.TRUE), //2
    END_JOB_WITH_NEW_JOB_ORDER_PLANNED_AUTO(3, "END_JOB_WITH_NEW_JOB_ORDER_PLANNED_AUTO", Boolean.TRUE), //3
    /**
     * Of the four theme keys, only BASIC_THEME defaults to TRUE.
     */
    BASIC_THEME(4, "BASIC_THEME", Boolean.TRUE), //4
    STANDART_THEME(5, "STANDART_THEME", Boolean.FALSE), //5
    MULTIPLE_OUTPUT_THEME(6, "MULTIPLE_OUTPUT_THEME", Boolean.FALSE), //6
    MULTIPLE_DECK_THEME(7, "MULTIPLE_DECK_THEME", Boolean.FALSE), //7
    SHOW_PALLET_BUTTON(8, "SHOW_PALLET_BUTTON", Boolean.TRUE), //8
    AUTO_LOGOUT_AFTER_SHIFT(9, "AUTO_LOGOUT_AFTER_SHIFT", Boolean.FALSE), //9
    MANUEL_STATE_CALCULATION(10, "MANUEL_STATE_CALCULATION", Boolean.FALSE), //10
    SHOW_SCRAP_BUTTON(11, "SHOW_SCRAP_BUTTON", Boolean.TRUE), //11
    SHOW_REWORK_BUTTON(12, "SHOW_REWORK_BUTTON", Boolean.TRUE), //12
    SHOW_LOAD_JOB_BUTTON(13, "SHOW_LOAD_JOB_BUTTON", Boolean.TRUE), //13
    SHOW_SETTING_BUTTON(14, "SHOW_SETTING_BUTTON", Boolean.TRUE), //14
    SHOW_LOGIN_BUTTON(15, "SHOW_LOGIN_BUTTON", Boolean.TRUE), //15
    SHOW_STOCK_TRANSFER_BUTTON(16, "SHOW_STOCK_TRANSFER_BUTTON", Boolean.TRUE), //16
    SHOW_STOP_CAUSE_BUTTON(17, "SHOW_STOP_CAUSE_BUTTON", Boolean.TRUE), //17
    SHOW_MAINTENANCE_BUTTON(18, "SHOW_MAINTENANCE_BUTTON", Boolean.TRUE), //18
    FINISH_STOP_AFTER_RUNNING(19, "FINISH_STOP_AFTER_RUNNING", Boolean.FALSE), //19
    LOGOUT_OTHER_AFTER_LOGIN(20, "LOGOUT_OTHER_AFTER_LOGIN", Boolean.FALSE), //20
    LOGIN_CONTINUE_LAST_PERFORMANCE(21, "LOGIN_CONTINUE_LAST_PERFORMANCE", Boolean.FALSE), //21
    CREATE_NEW_JOB_ACCORDING_TO_SCRAP_QUANTITY(22, "CREATE_NEW_JOB_ACCORDING_TO_SCRAP_QUANTITY", Boolean.FALSE), //22
    UPDATE_JOB_ORDERS_ACCORDING_TO_SCRAP_QUANTITY(23, "UPDATE_JOB_ORDERS_ACCORDING_TO_SCRAP_QUANTITY", Boolean.FALSE), //23
    CREATE_NEW_PROD_ORDER_ACCORDING_TO_SCRAP_QUANTITY(24, "CREATE_NEW_PROD_ORDER_ACCORDING_TO_SCRAP_QUANTITY", Boolean.FALSE), //24
    AUTO_COMPLETE_PREVIOUS_WORKORDERS(25, "AUTO_COMPLETE_PREVIOUS_WORKORDERS", Boolean.FALSE), //25
    AUTO_CANCEL_AUTO_PRODUCTION_ORDER(26, "AUTO_CANCEL_AUTO_PRODUCTION_ORDER", Boolean.FALSE), //26
    CONFIRMATION_QUANTITY_UPDATE(27, "CONFIRMATION_QUANTITY_UPDATE", Boolean.FALSE), //27
    TIME_SECTION(28, "TIME_SECTION", Boolean.TRUE), //28
    JOB_INFORMATION_SECTION(29, "JOB_INFORMATION_SECTION", Boolean.TRUE), //29
    PERFORMANCE_SECTION(30, "PERFORMANCE_SECTION", Boolean.TRUE); //30

    private int id;
    private String message;
    /**
     * Declared as Object although every constant passes a Boolean, so callers must cast it or
     * compare it against Boolean.TRUE.
     */
    private Object defaultValue;

    GeneralSettingItemKeyEnum(int id, String message, Object defaultValue) {
        this.id = id;
        this.message = message;
        this.defaultValue = defaultValue;
    }

    /**
     * Named getIdx rather than getId; it returns the id given to the constructor.
     */
    public int getIdx() {
        return id;
    }
    public String getMessage() {
        return message;
    }
    public Object getDefaultValue() {
        return defaultValue;
    }

    @JsonCreator
    public static GeneralSettingItemKeyEnum fromText(String str) {
        try {
            if (ObjectUtils.allNotNull(str)) {
                // valueOf matches the exact, case-sensitive constant name with no trimming, so
                // "show_scrap_button" or " BASIC_THEME" throw and end in null.
                return GeneralSettingItemKeyEnum.valueOf(str);
            }
            // A null key yields null rather than a fallback constant.
            return null;
        }
        catch (Exception ex) {
            return null;
        }
    }

    @JsonCreator
    public static List<GeneralSettingItemKeyEnum> getList() {

        try {

            // values() builds a fresh array on each call, so each caller gets its own fixed-size
            // list.
            List<GeneralSettingItemKeyEnum> generalSettingItemKeyEnums = Arrays.asList(GeneralSettingItemKeyEnum.values());
            return generalSettingItemKeyEnums;
        }
        catch (Exception e){
            return null;
        }

    }
}
