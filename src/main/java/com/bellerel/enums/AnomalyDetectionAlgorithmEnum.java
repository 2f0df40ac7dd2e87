/*
 * Names the available anomaly detection algorithms, currently only LSTM, each with an id and a
 * message. fromText tolerates padding and letter case. It falls back to LSTM for null or unmatched
 * input, so it never returns null.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public enum AnomalyDetectionAlgorithmEnum {
    LSTM(1,"LSTM");

    private int id;
    private String message;

    AnomalyDetectionAlgorithmEnum(int id, String message) {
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
    public static AnomalyDetectionAlgorithmEnum fromText(String text) {
        try{
            if(ObjectUtils.allNotNull(text)) {
                // Gelen metindeki boşlukları temizle ve büyük harfe çevir
                String normalizedText = text.trim().toUpperCase();
                // Example: " lstm " trims and upper-cases to "LSTM" and matches. "GRU" makes
                // valueOf throw, and the catch returns LSTM.
                return AnomalyDetectionAlgorithmEnum.valueOf(normalizedText);
            }else{
                return AnomalyDetectionAlgorithmEnum.LSTM;
            }
        }catch (Exception e){
            return AnomalyDetectionAlgorithmEnum.LSTM;
        }
    }

    @JsonCreator
    public static List<AnomalyDetectionAlgorithmEnum> getList() {
        try{
            List<AnomalyDetectionAlgorithmEnum> list= Arrays.asList(AnomalyDetectionAlgorithmEnum.values());
            return list;
        }catch (Exception e){
            return null;
        }
    }

}
