/*
 * Names the algorithms for building a correlation matrix, Spearman and mutual information, each
 * with an id and a message. fromText normalizes the input before lookup. It returns SPEARMAN when
 * the text is null or matches neither constant, so it never returns null.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ObjectUtils;

public enum CorrelationMatrixAlgorithmEnum {
    SPEARMAN(1,"SPEARMAN"),
    MUTUAL_INFORMATION(2,"MUTUAL_INFORMATION");

    private int id;
    private String message;

    CorrelationMatrixAlgorithmEnum(int id, String message) {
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
    public static CorrelationMatrixAlgorithmEnum fromText(String text) {
        try{
            if(ObjectUtils.allNotNull(text)) {
                // Gelen metindeki boşlukları temizle ve büyük harfe çevir
                String normalizedText = text.trim().toUpperCase(Locale.ROOT);
                return CorrelationMatrixAlgorithmEnum.valueOf(normalizedText);
            }else{
                return CorrelationMatrixAlgorithmEnum.SPEARMAN;
            }
        }catch (Exception e){
            return CorrelationMatrixAlgorithmEnum.SPEARMAN;
        }
    }

    @JsonCreator
    public static List<CorrelationMatrixAlgorithmEnum> getList() {
        try{
            List<CorrelationMatrixAlgorithmEnum> list= Arrays.asList(CorrelationMatrixAlgorithmEnum.values());
            return list;
        }catch (Exception e){
            return null;
        }
    }
}
