/*
 * Lists kinds of maintenance activity, each with a numeric ordinal and a name string. @JsonValue
 * writes the name to JSON, and fromText parses it back. Missing input defaults to REPAIR and
 * unrecognized input yields null. getList falls back to an empty list rather than null.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum MaintenanceActivityTypeEnum
{

    SERVICE(1, "SERVICE"),
    REPAIR(2, "REPAIR"),
    PREVENTIVE_MAINTENANCE(3, "PREVENTIVE_MAINTENANCE"),
    PREDICTIVE_MAINTENANCE(4, "PREDICTIVE_MAINTENANCE"),
    INSPECTION(5, "INSPECTION"),
    WARRANTY(6, "WARRANTY"),
    REWORK(7, "REWORK");

    /**
     * These private fields share names with Enum's ordinal() and name() but are separate. The
     * ordinal field starts at 1 while ordinal() starts at 0, so SERVICE gives 1 here but 0 from
     * ordinal().
     */
    private int ordinal;
    private String name;

    MaintenanceActivityTypeEnum(int ordinal, String name)
    {
        this.ordinal = ordinal;
        this.name = name;
    }

    public int getOrdinal() {
        return ordinal;
    }

    @JsonValue
    public String getName() {
        return name;
    }

    @JsonCreator
    public static MaintenanceActivityTypeEnum fromText(String value) {
        try
        {
            if (StringUtils.isNoneEmpty(value)) {
                return MaintenanceActivityTypeEnum.valueOf(value);
            }

            return REPAIR;
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    @JsonCreator
    public static List<MaintenanceActivityTypeEnum> getList() {
        try
        {
            List<MaintenanceActivityTypeEnum> list = Arrays.asList(MaintenanceActivityTypeEnum.values());
            return list;
        }
        catch (Exception ex)
        {
            return new ArrayList<>();
        }
    }
}
