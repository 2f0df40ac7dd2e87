/*
 * Defines time bucket sizes from one minute to a week, each with an id and a name field filled
 * from the constructor's message argument. getName is the Jackson output, and fromText accepts
 * only exact constant names.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

public enum BucketSizeEnum {

    ONE_MINUTE (1, "ONE_MINUTE"), //bir dakika
    TEN_MINUTE(2, "TEN_MINUTE"), //on dakika
    ONE_HOUR(3, "ONE_HOUR"), //bir saat
    SHIFT(4, "SHIFT"), //vardiya
    DAY(5, "DAY"), //gün
    WEEK(6, "WEEK"); //hafta

    private int id;
    private String name;

    BucketSizeEnum(int id, String message) {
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
    public static BucketSizeEnum fromText(String text) {
        try {
            // There is no null check here. valueOf(null) throws NullPointerException, and so does
            // an unknown or lowercase name such as "one_hour"; either way the catch returns null.
            return BucketSizeEnum.valueOf(text);
        } catch (Exception e) {
            return null;
        }
    }

    @JsonCreator
    public static List<BucketSizeEnum> getList() {
        try {
            List<BucketSizeEnum> list = Arrays.asList(BucketSizeEnum.values());
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
