package com.bellerel.desktop.listener.mc;

import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;

import java.nio.charset.StandardCharsets;

/**
 * Turns the words read for an MC point into a typed value. Values spanning several words are
 * little-endian: the first word is the least significant.
 */
public final class McValueConverter {

    private McValueConverter() {
    }

    public static Boolean extractBit(int word, int bitPosition) {
        if (bitPosition < 0 || bitPosition > 15) {
            return null;
        }
        return ((word >> bitPosition) & 1) == 1;
    }

    /** Null when fewer words were read than the data type needs. */
    public static Object convert(int[] words, OpcKeySettingDto setting) {
        if (words == null || words.length == 0) {
            return null;
        }
        if (setting.getDataType() == null) {
            return words[0];
        }
        return switch (setting.getDataType()) {
            case BOOLEAN -> words[0] != 0;
            case SHORT_INT -> (short) words[0];
            case INTEGER -> words.length >= 2 ? (int) combine(words, 2) : (int) (short) words[0];
            case LONG -> words.length >= 4 ? Long.valueOf(combine(words, 4))
                    : words.length >= 2 ? Long.valueOf((int) combine(words, 2)) : null;
            case FLOAT -> words.length >= 2 ? Float.valueOf(Float.intBitsToFloat((int) combine(words, 2))) : null;
            case DOUBLE -> words.length >= 4 ? Double.valueOf(Double.longBitsToDouble(combine(words, 4))) : null;
            case STRING -> toText(words);
        };
    }

    private static long combine(int[] words, int count) {
        long v = 0;
        for (int i = count - 1; i >= 0; i--) {
            v = (v << 16) | (words[i] & 0xFFFF);
        }
        return v;
    }

    /** Two characters per word, low byte first; NULs and surrounding blanks are dropped. */
    private static String toText(int[] words) {
        byte[] bytes = new byte[words.length * 2];
        for (int i = 0; i < words.length; i++) {
            bytes[2 * i] = (byte) words[i];
            bytes[2 * i + 1] = (byte) (words[i] >> 8);
        }
        return new String(bytes, StandardCharsets.US_ASCII).replace("\0", "").trim();
    }
}
