/*
 * Lists communication protocols, from TCP and serial links to Modbus, Kafka, OPC, MQTT, Profinet,
 * S7 and MC, each with a sequential id 1 to 13. The message string is the serialized form.
 * fromText maps it back and gives null for blank or unknown input.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum CommunicationProtocolEnum {

    TCP(1, "TCP"),
    SERIAL(2, "SERIAL"),
    MANUEL(3, "MANUEL"),
    MODBUS(4, "MODBUS"),
    KAFKA(5, "KAFKA"),
    OPC(6, "OPC"),
    MQTT(7, "MQTT"),
    SERIAL_LEGACY(8, "SERIAL_LEGACY"),
    PROFINET(9, "PROFINET"),
    OPC_UA(10, "OPC_UA"),
    S7(11, "S7"),
    S7L(12, "S7L"),
    MC(13, "MC")
    ;

    private int id;
    private String message;

    CommunicationProtocolEnum(int id, String message) {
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
    public static CommunicationProtocolEnum fromText(String text){
        try{
            // isNotBlank rejects null, empty and whitespace-only text before valueOf is called.
            // Any other text that is not an exact constant name, such as "tcp" or "OPC-UA", throws
            // and yields null.
            if(StringUtils.isNotBlank(text))
                return CommunicationProtocolEnum.valueOf(text);
            else
                return null;
        }catch (Exception e){
            return null;
        }
    }

    @JsonCreator
    public static List<CommunicationProtocolEnum> getList() {
        // Returns a fixed-size list over a fresh copy of the constants, so add or remove calls
        // throw UnsupportedOperationException.
        return Arrays.asList(CommunicationProtocolEnum.values());
    }
}
