/*
 * Lists the supported currencies, each with a short code and an English description. Jackson
 * writes the code through getCode. fromText looks it up by exact match across the constants and
 * returns null, not a default, when nothing matches.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

public enum CurrencyEnum {
    TL("TL", "Turkish Lira"),
    EUR("EUR", "Euro"),
    USD("USD","US Dollar"),
    SAR("SAR", "Saudi Riyal"),
    GBP("GBP", "British Pound"),
    RSD("RSD", "Serbian Dinar");

    private String code;
    private String description;

    CurrencyEnum(String code, String description) {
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
    public static CurrencyEnum fromText(String text) {
        try {

            // Empty and null text return null straight away. Otherwise "EUR" yields EUR, but "eur"
            // or "Euro" matches no code, and orElse gives null.
            if (text == null || text.isEmpty()) return null;
            return Arrays.stream(CurrencyEnum.values()).filter(k -> k.code.equals(text)).findFirst().orElse(null);
        } catch (Exception e) {

            return null;
        }
    }

    @JsonCreator
    public static List<CurrencyEnum> getList() {
        try {
            return Arrays.asList(CurrencyEnum.values());
        } catch (Exception e) {
            return null;
        }
    }
}
