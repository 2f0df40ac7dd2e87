/*
 * Lists the four node-id identifier kinds (numeric, string, GUID and opaque). @JsonValue writes
 * each as its message, and fromText reads text back, returning null when nothing matches.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

public enum NodeIdIdentifierTypeEnum {

    NUMERIC(1, "NUMERIC"),
    STRING(2, "STRING"),
    GUID(3, "GUID"),
    OPAQUE(4, "OPAQUE");

    private int id;
    private String message;

    NodeIdIdentifierTypeEnum(int id, String message) {
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    @JsonValue
    public String getMessage() {
        return message;
    }

    @JsonCreator
    public static NodeIdIdentifierTypeEnum fromText(String str) {
        // Blank text is rejected up front, so only IllegalArgumentException from valueOf needs
        // catching. Surrounding spaces are trimmed but case still matters, so " GUID " resolves
        // and "guid" does not.
        if (str == null || str.trim().isEmpty()) return null;
        try {
            return NodeIdIdentifierTypeEnum.valueOf(str.trim());
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    @JsonCreator
    public static List<NodeIdIdentifierTypeEnum> getList() {
        try {

            List<NodeIdIdentifierTypeEnum> nodeIdIdentifierTypeEnums = Arrays.asList(NodeIdIdentifierTypeEnum.values());
            return nodeIdIdentifierTypeEnums;
        }
        catch (Exception e){
            return null;
        }

    }
}
