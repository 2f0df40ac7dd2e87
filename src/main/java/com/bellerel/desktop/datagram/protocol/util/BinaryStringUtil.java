package com.bellerel.desktop.datagram.protocol.util;

/**
 * Text helpers for the bit and byte fields of the I/O card frames.
 */
public final class BinaryStringUtil {

    private BinaryStringUtil() {
    }

    /**
     * Each byte as two upper-case hex digits and a space: {0x7E, 0x23} gives "7E 23 ".
     */
    public static String bytesToString(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format("%02X ", b));
        }
        return text.toString();
    }

    /**
     * Pads text on the left with padChar up to size characters: ("101", 8, '0') gives "00000101".
     */
    public static String leftPad(String text, int size, char padChar) {
        StringBuilder padded = new StringBuilder();
        for (int i = text.length(); i < size; i++) {
            padded.append(padChar);
        }
        return padded.append(text).toString();
    }

    /**
     * Reverses the bits of a binary string in place, so that index i holds bit i (the least
     * significant bit first): "00000101" becomes "10100000".
     */
    public static void normalizeBits(char[] bits) {
        for (int i = 0, j = bits.length - 1; i < j; i++, j--) {
            char bit = bits[i];
            bits[i] = bits[j];
            bits[j] = bit;
        }
    }
}
