/*
 * Selects what a performance report is grouped by: material, operation, workstation or employee.
 * Each constant has an id from 1 to 4 and a name that Jackson writes as the JSON value, and
 * fromText parses that name back.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

public enum PerformanceReportTypeEnum {
    MATERIAL(1, "MATERIAL"),
    OPERATION(2, "OPERATION"),
    WORKSTATION(3, "WORKSTATION"),
    EMPLOYEE(4, "EMPLOYEE");

    private int id;
    /**
     * Filled from the constructor's message argument. getName returns this field, which is
     * separate from Enum's built-in name() even though both hold the same text here.
     */
    private String name;

    PerformanceReportTypeEnum(int id, String message) {
        this.id = id;
        this.name = message;
    }

    public int getId() {
        return id;
    }

    @JsonValue
    public String getName() {
        return name;
    }

    @JsonCreator
    public static PerformanceReportTypeEnum fromText(String text) {
        try {
            // Parsing is by constant name through valueOf, so null or unknown text lands in the
            // catch and returns null.
            return PerformanceReportTypeEnum.valueOf(text);
        } catch (Exception e) {
            return null;
        }
    }

    @JsonCreator
    public static List<PerformanceReportTypeEnum> getList() {
        try {
            List<PerformanceReportTypeEnum> list = Arrays.asList(PerformanceReportTypeEnum.values());
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
