package com.bellerel.desktop.converter;

/**
 * How a PAT data parameter's reading is compared with its values: below value1, above value1,
 * equal to value1, or between value1 and value2. toCriteriaType reads the CRITERIA column.
 */
public enum CriteriaTypeConverter {
    LESS,
    GREATER,
    EQUAL,
    BETWEEN;

    /**
     * Null for a null, blank or unknown text.
     */
    public static CriteriaTypeConverter toCriteriaType(String criteria) {
        if (criteria == null || criteria.isBlank()) {
            return null;
        }
        for (CriteriaTypeConverter type : values()) {
            if (type.name().equalsIgnoreCase(criteria.trim())) {
                return type;
            }
        }
        return null;
    }
}
