/*
 * Packs holding registers into a fixed-size framed byte array: byte 0 is '~' (0x7E), the last byte
 * is '#' (0x23), and the sections fill the bytes in between in a fixed order. Registers 0–15 take
 * 2 bytes each and registers 16–41 fold into four bit bytes via packBits. Only when the configured
 * size is at least 80 are registers 42–50 and 51–53 appended, ending at byte 78. The end marker
 * overwrites whatever lies at size - 1.
 */
package com.bellerel.desktop.listener.modbus;

import com.bellerel.desktop.config2.AppSettings;

import java.nio.ByteBuffer;

public class ModbusPacketEncoder  {

    // Register index ranges of the packet sections
    private static final int STATUS_START = 0; private static final int STATUS_END = 15;
    private static final int BITMAP1_START = 16; private static final int BITMAP1_END = 23;
    private static final int BITMAP2_START = 24; private static final int BITMAP2_END = 31;
    private static final int BITMAP3_START = 32; private static final int BITMAP3_END = 39;
    private static final int FLAGS_START = 40; private static final int FLAGS_END = 41;
    private static final int VALUE_PAIRS_START = 42; private static final int VALUE_PAIRS_END = 50;
    private static final int TAIL_START = 51; private static final int TAIL_END = 53;
    private static final int BIT_INDEX_FIRST = 0; private static final int BIT_INDEX_LAST = 7;
    private static final int BIT_COUNT = 8;

    public byte[] encode(int[] readHoldingRegisters)
    {

        int size = AppSettings.getIOMaxPacketSize();
        ByteBuffer byteBuffer = ByteBuffer.allocate(size);

        // Skips byte 0, which the start marker fills at the end.
        byteBuffer.position(1);

        for (int i = STATUS_START; i <= STATUS_END; i++) {
            byteBuffer.putShort((short) readHoldingRegisters[i]);
        }
        byteBuffer.put((byte) packBits(readHoldingRegisters, BITMAP1_START, BITMAP1_END));
        byteBuffer.put((byte) packBits(readHoldingRegisters, BITMAP2_START, BITMAP2_END));
        byteBuffer.put((byte) packBits(readHoldingRegisters, BITMAP3_START, BITMAP3_END));
        byteBuffer.put((byte) packBits(readHoldingRegisters, FLAGS_START, FLAGS_END));

        if (AppSettings.getIOMaxPacketSize() >= 80) {
            // Each value is split into its remainder and quotient by 100
            for (int i = VALUE_PAIRS_START; i <= VALUE_PAIRS_END; i++) {
                // Remainder first, then quotient: 1234 is written as 34 and then 12.
                byteBuffer.putShort((short) (readHoldingRegisters[i] % 100));
                byteBuffer.putShort((short) (readHoldingRegisters[i] / 100));
            }

            for (int i = TAIL_START; i <= TAIL_END; i++) {
                byteBuffer.putShort((short) readHoldingRegisters[i]);
            }
        }

        // Frame start '~' and end '#' markers
        byteBuffer.put(0, (byte) 0x7E);
        byteBuffer.put(size - 1, (byte) 0x23);

        return byteBuffer.array();
    }

    // Packs one register per bit into a byte, the first register becoming the lowest bit
    private int packBits(int[] readHoldingRegisters, int startRegister, int endRegister) {
        byte resultHSCPins = 0;

        byte[] bitsArray = new byte[BIT_COUNT];

        // Register startRegister lands in bitsArray[7], and the shift loop turns index 7 into the
        // lowest bit. So registers 16=1, 17=0, 18=1 pack to binary 101 = 5, and the two-register
        // FLAGS range fills only bits 0 and 1.
        for (int i = startRegister, j = BIT_INDEX_LAST; i <= endRegister; i++, j--) {
            bitsArray[j] = (byte) readHoldingRegisters[i];
        }

        for (int bit = BIT_INDEX_FIRST; bit <= BIT_INDEX_LAST; bit++) {
            resultHSCPins <<= 1;
            // Registers are expected to hold 0 or 1; any other value ORs in extra bits, which the
            // following shifts move upward.
            resultHSCPins |= bitsArray[bit];
        }
         return resultHSCPins;
    }
}
