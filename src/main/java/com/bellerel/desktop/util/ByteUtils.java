package com.bellerel.desktop.util;

/**
 * Reads and writes the numbers of the I/O card frames. Values are big-endian: the byte at the
 * lower index is the more significant one.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    /**
     * The length bytes from offset read as an unsigned number. With length 4 the top bit lands
     * in the int's sign, so 0xFFFFFFFF reads as -1.
     */
    public static int readInt(byte[] data, int offset, int length) {
        return (int) readLong(data, offset, length);
    }

    /**
     * Like readInt, but the first byte's top bit is the sign: 0xFF 0xFE over two bytes reads as
     * -2.
     */
    public static int readSignedInt(byte[] data, int offset, int length) {
        int value = readInt(data, offset, length);
        int unusedBits = 32 - 8 * length;
        return unusedBits > 0 ? (value << unusedBits) >> unusedBits : value;
    }

    /**
     * The length bytes from offset read as an unsigned number (length up to 8).
     */
    public static long readLong(byte[] data, int offset, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }

    /**
     * The low length bytes of value, most significant first: intToBytes(0x1234, 2) gives
     * {0x12, 0x34}.
     */
    public static byte[] intToBytes(int value, int length) {
        byte[] bytes = new byte[length];
        for (int i = length - 1; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }
}
