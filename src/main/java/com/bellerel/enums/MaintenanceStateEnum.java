/*
 * Five maintenance states with ids 1 to 5; Jackson writes the name field through getName and reads
 * states back through fromText by constant name.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import org.apache.commons.lang3.StringUtils;

public enum MaintenanceStateEnum {

    NORMAL(1, "NORMAL"),
    MAINTENANCE(2, "MAINTENANCE"),
    MALFUNCTION(3, "MALFUNCTION"),
    MALFUNCTION_MNTC(4, "MALFUNCTION_MNTC"),
    INSPECTION_REQUIRED(5, "INSPECTION_REQUIRED");

    private int id;
    /**
     * getName reads this field, which is separate from the final Enum.name(); for every constant
     * here both return the same text, so names like MALFUNCTION_MNTC must be passed exactly.
     */
    private String name;

    MaintenanceStateEnum(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @JsonValue
    public String getName() {
        return name;
    }

    /**
     * Exact, case-sensitive name match; blank or unknown text gives null.
     */
    @JsonCreator
    public static MaintenanceStateEnum fromText(String text) {
        try {
            if (StringUtils.isNotBlank(text)) {
                return MaintenanceStateEnum.valueOf(text);
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }
}
