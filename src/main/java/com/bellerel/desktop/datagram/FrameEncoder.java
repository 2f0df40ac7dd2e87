package com.bellerel.desktop.datagram;

import com.bellerel.desktop.util.ByteUtils;

/**
 * Builds the command frames of the I/O card. A frame is nine bytes, laid out like the card's
 * 9-byte getter reply that SerialPortListener reads: 0x7E, command type, data field, channel
 * (HSC or IO number), the value as four big-endian bytes, 0x23.
 */
public final class FrameEncoder {

    public static final byte HEADER = 0x7E;
    public static final byte TAIL = 0x23;
    public static final int FRAME_LENGTH = 9;

    private FrameEncoder() {
    }

    public static byte[] encode(CommandType commandType, DataField dataField, IoChannel channel, int value) {
        byte[] frame = new byte[FRAME_LENGTH];
        frame[0] = HEADER;
        frame[1] = commandType.getValue();
        frame[2] = dataField.getValue();
        frame[3] = channel.getValue();
        System.arraycopy(ByteUtils.intToBytes(value, 4), 0, frame, 4, 4);
        frame[8] = TAIL;
        return frame;
    }

    /**
     * Byte 1 of a frame: GET asks the card for a setting, which it answers with a getter reply;
     * SET writes one.
     */
    public enum CommandType {
        GET(0x01),
        SET(0x02);

        private final byte value;

        CommandType(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    /**
     * Byte 2 of a frame: the setting. The codes of the settings the card reports back (filter 03,
     * standby 05, cycle timeout 06, input timeout 07, energy control 20) are the ones the getter
     * reply carries.
     */
    public enum DataField {
        HSC_STATUS(0x01),
        HSC_VALUE(0x02),
        HSC_FILTER(0x03),
        HSC_SIGNAL_EDGE(0x04),
        HSC_STANDBY_TIME(0x05),
        HSC_CYCLE_TIMEOUT(0x06),
        INPUT_TIMEOUT(0x07),
        INPUT_TOGGLE(0x08),
        DIGITAL_OUTPUT(0x09),
        DIGITAL_RELAY(0x0A),
        DATA_SEND_OPTIONS(0x0B),
        ANALOG_INPUT(0x0C),
        ENERGY_VAL_CLEAR(0x0D),
        CARD_RESET(0x0E),
        IO_CONTROL_WITH_ENERGY(0x20);

        private final byte value;

        DataField(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    /**
     * Byte 3 of a frame: which counter, input, relay or option of the data field is meant.
     */
    public enum IoChannel {
        HSC_1(1),
        HSC_2(2),
        HSC_3(3),
        HSC_4(4),
        IO_0(0),
        IO_1(1),
        IO_2(2),
        IO_3(3),
        IO_4(4),
        IO_5(5),
        IO_6(6),
        IO_7(7),
        RELAY_1(1),
        RELAY_2(2),
        ANALOG_INPUT_1(1),
        ANALOG_INPUT_2(2),
        ANALOG_INPUT_3(3),
        ANALOG_INPUT_4(4),
        DATA_SEND_OPTIONS_SIZE(1),
        DATA_SEND_OPTIONS_INTERVAL(2),
        DATA_SEND_DYNAMICS(3),
        DATA_SEND_KEEP_FILTERS_IN_FLASH_MEMORY(4),
        IO_CONTROL_STATUS(1),
        IO_CONTROL_VOLTAGE_THRESHOLD(2),
        IO_CONTROL_CURRENT_THRESHOLD(3),
        ENERGY_VAL_CLEAR_VALUE_MODULE_1(1),
        ENERGY_VAL_CLEAR_VALUE_MODULE_2(2),
        ENERGY_VAL_CLEAR_VALUE_MODULE_3(3),
        CARD_RESET_VALUE(1);

        private final byte value;

        IoChannel(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }
}
