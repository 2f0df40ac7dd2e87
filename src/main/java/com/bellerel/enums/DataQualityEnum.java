/*
 * Marks data quality as good, bad or uncertain, with the existing notes kept beside each constant.
 * Serialization writes the message. fromText returns the matching constant, or null when the text
 * is blank or unknown.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum DataQualityEnum {

    GOOD(1,"GOOD"),           //Sağlam
    BAD(2,"BAD"),             //Bozuk
    UNCERTAIN(3,"UNCERTAIN") //Şüpheli
    ;

    private int id;
    private String message;

    DataQualityEnum(int id, String message) {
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
    public static DataQualityEnum fromText(String text) {
        try {
            // The double negative means "text is blank". Null, "" and "  " all return null here,
            // before valueOf can throw.
            if(!StringUtils.isNotBlank(text))
                return null;
            return DataQualityEnum.valueOf(text);
        } catch (Exception e) {
            return null;
        }
    }

    @JsonCreator
    public static List<DataQualityEnum> getList() {
        return Arrays.asList(DataQualityEnum.values());
    }
}
