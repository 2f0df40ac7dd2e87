/*
 * Lists the two feature-importance algorithms, each with a numeric id and a label equal to its
 * constant name, and maps free text to a constant. fromText is lenient and never returns null,
 * falling back to XGBOOST, while getList returns all constants in declaration order.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public enum FeatureImportanceAlgorithmEnum {

    XGBOOST(1, "XGBOOST"),
    SHAP(2, "SHAP");

    private int id;
    private String message;

    FeatureImportanceAlgorithmEnum(int id, String message ) {
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    @JsonCreator
    public static FeatureImportanceAlgorithmEnum fromText(String str) {
        try {
            if (ObjectUtils.allNotNull(str)) {
                // Trimming and upper-casing let " shap " or "Shap" resolve to SHAP; any other text
                // makes valueOf throw, and the catch turns that into XGBOOST.
                String normalized = str.trim().toUpperCase();
                return FeatureImportanceAlgorithmEnum.valueOf(normalized);
            }
            return XGBOOST;
        } catch (Exception ex) {
            return XGBOOST;
        }
    }

    @JsonCreator
    public static List<FeatureImportanceAlgorithmEnum> getList() {

        try {

            List<FeatureImportanceAlgorithmEnum> featureImportanceAlgorithmEnums = Arrays.asList(FeatureImportanceAlgorithmEnum.values());
            return featureImportanceAlgorithmEnums;
        }
        catch (Exception e){
            return null;
        }

    }
}
