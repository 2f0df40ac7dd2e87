/*
 * Lists payment account types, each with a code equal to its constant name and a readable
 * description. getCode supplies the serialized form. fromText reverses it by scanning the
 * constants for an exact code match and returns null for anything unknown.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

public enum AccountTypeEnum {
    CASH("CASH", "Cash"),
    BANK("BANK", "Bank"),
    CREDIT_CARD("CREDIT_CARD", "Credit Card"),
    DEBIT_CARD("DEBIT_CARD","Debit Card"),
    CHEQUE("CHEQUE", "Cheque"),
    CREDIT("CREDIT", "Credit"),
    PAYPAL("PAYPAL", "Paypal"),
    OTHER("OTHER", "Other");

    private String code;
    private String description;

    AccountTypeEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }


    @JsonValue
    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @JsonCreator
    public static AccountTypeEnum fromText(String text) {
        try {

            // Null and empty text return null up front. Matching is case-sensitive and never looks
            // at the description, so "Cash" or "Credit Card" gives null, while "CASH" gives CASH.
            if (text == null || text.isEmpty()) return null;
            return Arrays.stream(AccountTypeEnum.values()).filter(k -> k.code.equals(text)).findFirst().orElse(null);
        } catch (Exception e) {

            return null;
        }
    }

    @JsonCreator
    public static List<AccountTypeEnum> getList() {
        try {
            return Arrays.asList(AccountTypeEnum.values());
        } catch (Exception e) {
            return null;
        }
    }
}
