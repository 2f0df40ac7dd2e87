/*
 * Records where a value came from: a sensor, manual entry or a calculation. Each constant carries
 * an id and a message that Jackson writes out. fromText reverses it by exact name and returns null
 * for anything it cannot match.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum DataSourceTypeEnum {

    SENSOR(1,"SENSOR"),  //Sensör verisi
    MANUAL(2,"MANUAL"), //Manuel giriş
    CALCULATED(3,"CALCULATED") //Hesapsal sonuc
    ;

    private int id;
    private String message;

    DataSourceTypeEnum(int id, String message) {
        this.id=id;
        this.message=message;
    }

    public int getId() {
        return id;
    }

    @JsonValue
    public String getMessage() {
        return message;
    }

    @JsonCreator
    public static DataSourceTypeEnum fromText(String text) {
        try {
            // Blank text returns null before the lookup. Non-blank text must match a constant
            // exactly, so "Manual" throws inside valueOf and the catch also returns null.
            if(!StringUtils.isNotBlank(text))
                return null;
            return DataSourceTypeEnum.valueOf(text);
        } catch (Exception e) {
            return null;
        }
    }

    @JsonCreator
    public static List<DataSourceTypeEnum> getList() {
        return Arrays.asList(DataSourceTypeEnum.values());
    }
}
