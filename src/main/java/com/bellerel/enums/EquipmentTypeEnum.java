/*
 * Enumerates equipment types such as cameras, scanners, labelers, printers, barcode and RFID
 * devices, with separate inbound and outbound scanners. Each has an id and a message that Jackson
 * writes out. fromText maps exact names back and returns null when the text is blank or
 * unrecognised.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum EquipmentTypeEnum {

    CAMERA(1,"CAMERA"),
    SCANNER(2,"SCANNER"),
    LABELER(3,"LABELER"),
    PRINTER(4,"PRINTER"),
    BARCODE(5,"BARCODE"),
    RFID(6,"RFID"),
    INBOUND_SCANNER(7,"INBOUND_SCANNER"),
    OUTBOUND_SCANNER(8,"OUTBOUND_SCANNER")
    ;
    private int id;
    private String message;

    EquipmentTypeEnum(int id, String message) {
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
    public static EquipmentTypeEnum fromText(String text) {
        try {
            // This reads as "if blank": null, empty and whitespace-only text return null.
            // "INBOUND_SCANNER" matches, while "inbound_scanner" throws and is caught, so it also
            // returns null.
            if(!StringUtils.isNotBlank(text))
                return null;
            return EquipmentTypeEnum.valueOf(text);
        } catch (Exception e) {
            return null;
        }
    }

    @JsonCreator
    public static List<EquipmentTypeEnum> getList() {
        return Arrays.asList(EquipmentTypeEnum.values());
    }
}
