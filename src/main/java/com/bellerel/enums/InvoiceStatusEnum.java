/*
 * Tracks an invoice's payment state, with code and description both equal to the constant name.
 * @JsonValue writes the code, and fromText reverses this by scanning the constants for an equal
 * code. It returns null for null, empty or unmatched input.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.mysql.cj.util.StringUtils;

import java.util.Arrays;
import java.util.List;

public enum InvoiceStatusEnum {

    UNPAID("UNPAID", "UNPAID"),
    PARTIALLY_PAID("PARTIALLY_PAID", "PARTIALLY_PAID"),
    PAID("PAID", "PAID"),
    OVERDUE("OVERDUE", "OVERDUE");

    private String code;
    private String description;

    InvoiceStatusEnum(String code, String description) {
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
    public static InvoiceStatusEnum fromText(String text) {

        try {
            // The imported StringUtils.isNullOrEmpty treats only null and "" as empty, so
            // whitespace-only text reaches the scan and finds no match.
            if (StringUtils.isNullOrEmpty(text))
                return null;

            // Comparison is case-sensitive: "PAID" gives PAID, but "paid" gives null.
            return Arrays.stream(InvoiceStatusEnum.values()).filter(k -> k.code.equals(text)).findFirst().orElse(null);
        }
        catch (Exception e){
            return null;
        }

    }

    @JsonCreator
    public static List<InvoiceStatusEnum> getList() {

        try {

            List<InvoiceStatusEnum> invoiceStatusEnums = Arrays.asList(InvoiceStatusEnum.values());
            return invoiceStatusEnums;
        }
        catch (Exception e){
            return null;
        }

    }
}
