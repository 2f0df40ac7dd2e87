/*
 * Tests the IO card's command frame encoder and its stream packet parser. Encoding checks the
 * nine-byte frame: 0x7E, then the command, field code, channel and a four-byte big-endian value,
 * then 0x23. StreamPacketParsing builds a 38-byte packet by hand and runs the parser's non-public
 * parseToDatagram through reflection. Before parsing, it sets the device mode on the shared
 * AppContext singleton.
 */
package com.bellerel.desktop.datagram;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.datagram.FrameEncoder.CommandType;
import com.bellerel.desktop.datagram.FrameEncoder.DataField;
import com.bellerel.desktop.datagram.FrameEncoder.IoChannel;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.desktop.util.ByteUtils;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

class IoCardFrameTest {

    @Nested
    class Encoding {

        @Test
        void commandFrameHasTheGetterReplyLayoutBetweenHeaderAndTail() {
            // Channel HSC_2 comes out as channel byte 2, and 1500 fills offsets 4 to 7.
            byte[] frame = FrameEncoder.encode(CommandType.SET, DataField.HSC_FILTER, IoChannel.HSC_2, 1500);

            // Nine bytes in all: head 0x7E, command, field code, channel, four value bytes, then
            // the 0x23 tail.
            assertEquals(9, frame.length);
            assertEquals(0x7E, frame[0]);
            assertEquals(0x23, frame[8]);
            assertEquals(CommandType.SET.getValue(), frame[1]);
            assertEquals(2, frame[3]);
            // SerialPortListener reads the value of a getter reply from offset 4, four bytes.
            assertEquals(1500, ByteUtils.readInt(frame, 4, 4));
        }

        @Test
        void valuesKeepTheirBitsBigEndian() {
            byte[] frame = FrameEncoder.encode(CommandType.SET, DataField.HSC_VALUE, IoChannel.HSC_1, 0x01020304);
            // 0x01020304 lands as 1, 2, 3, 4 in that order, so the most significant byte comes
            // first.
            assertArrayEquals(new byte[]{1, 2, 3, 4}, new byte[]{frame[4], frame[5], frame[6], frame[7]});
            // -1 is written as four 0xFF bytes, and readInt turns them back into -1 rather than a
            // large positive number.
            assertEquals(-1, ByteUtils.readInt(FrameEncoder.encode(CommandType.SET, DataField.HSC_VALUE, IoChannel.HSC_1, -1), 4, 4));
        }

        @Test
        void fieldCodesAreTheOnesTheGetterReplyParserKnows() {
            // analyseGetterData: 03 filter, 05 standby, 06 cycle timeout, 07 input timeout, 20 energy control.
            assertEquals("03", String.format("%02X", FrameEncoder.encode(CommandType.GET, DataField.HSC_FILTER, IoChannel.HSC_1, 0)[2]));
            assertEquals("05", String.format("%02X", DataField.HSC_STANDBY_TIME.getValue()));
            assertEquals("06", String.format("%02X", DataField.HSC_CYCLE_TIMEOUT.getValue()));
            assertEquals("07", String.format("%02X", DataField.INPUT_TIMEOUT.getValue()));
            assertEquals("20", String.format("%02X", DataField.IO_CONTROL_WITH_ENERGY.getValue()));
            assertEquals(CommandType.GET.getValue(), FrameEncoder.encode(CommandType.GET, DataField.INPUT_TIMEOUT, IoChannel.IO_7, 0)[1]);
        }
    }

    @Nested
    class StreamPacketParsing {

        /**
         * Layout by offset: 0 head; 1-4 HSC-1 = 120; 5-8 HSC-2 = 7; 9-12 HSC-3 = 3; 13-16 = 0;
         * 29-32 device id = 42; 33-36 pin, input, output and relay bits; 37 tail.
         */
        private byte[] packet38() {
            byte[] data = new byte[38];
            data[0] = 0x7E;
            System.arraycopy(ByteUtils.intToBytes(120, 4), 0, data, 1, 4);
            System.arraycopy(ByteUtils.intToBytes(7, 4), 0, data, 5, 4);
            System.arraycopy(ByteUtils.intToBytes(3, 4), 0, data, 9, 4);
            System.arraycopy(ByteUtils.intToBytes(0, 4), 0, data, 13, 4);
            System.arraycopy(ByteUtils.intToBytes(42, 4), 0, data, 29, 4);
            // 0b101 sets bit 0 and bit 2, so the HSC-1 and HSC-3 pins are on and the HSC-2 pin is
            // off.
            data[33] = 0b00000101; // HSC-1 and HSC-3 pins
            data[34] = (byte) 0b10000000; // input 7
            data[35] = 0b00000010; // output 1
            data[36] = 0b00000001; // relay 0
            data[37] = 0x23;
            return data;
        }

        private DatagramDto parse(byte[] data) throws Exception {
            // The method is looked up by name and signature, and setAccessible lifts the access
            // check so the test can call it.
            Method parse = ProtocolDataParsingService.class.getDeclaredMethod("parseToDatagram", byte[].class);
            parse.setAccessible(true);
            return (DatagramDto) parse.invoke(new ProtocolDataParsingService(), data);
        }

        @Test
        void countersBitsAndDeviceIdComeFromTheirOffsets() throws Exception {
            // The mode is set on the process-wide AppContext and stays set for any test that runs
            // later.
            AppContext.getInstance().setDeviceMode(DeviceMode.MULTIPLE);
            DatagramDto datagram = parse(packet38());

            assertEquals(42, datagram.getDeviceId());
            assertEquals(120, datagram.getfHSC1());
            assertEquals(7, datagram.getfHSC2());
            assertEquals(3, datagram.getfHSC3());
            // 127 is 120 + 7, the first two counters; the second total, 130, also adds HSC-3's 3.
            assertEquals(127, datagram.getfHSCTotal());
            assertEquals(130, datagram.getfHSCTotal2());
            assertTrue(datagram.isfHSC1pin());
            assertFalse(datagram.isfHSC2pin());
            assertTrue(datagram.isfHSC3pin());
            assertTrue(datagram.isfDigitalInput7());
            assertFalse(datagram.isfDigitalInput0());
            assertTrue(datagram.isfDigitalOutput1());
            assertTrue(datagram.isfRelayOutput0());
            assertFalse(datagram.isfRelayOutput1());
            // The packet size is the length of the array passed in, 38.
            assertEquals(38, datagram.getPacketSize());
        }
    }
}
