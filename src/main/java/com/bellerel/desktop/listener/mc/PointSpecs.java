package com.bellerel.desktop.listener.mc;

import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an MC point from a setting's tag address: device letter and head number, e.g. D100, M10,
 * X1F or Y20 (X and Y numbered in hexadecimal, D and M in decimal).
 */
public final class PointSpecs {

    private static final Pattern ADDRESS = Pattern.compile("^([DMXY])([0-9A-F]+)$");

    private PointSpecs() {
    }

    /** Null when the tag address is missing or names no readable device. */
    public static PointSpec parse(OpcKeySettingDto setting) {
        if (setting.getTagAddress() == null) {
            return null;
        }
        Matcher m = ADDRESS.matcher(setting.getTagAddress().trim().toUpperCase());
        if (!m.matches()) {
            return null;
        }
        McClient.DeviceType device = McClient.DeviceType.valueOf(m.group(1));
        int radix = (device == McClient.DeviceType.X || device == McClient.DeviceType.Y) ? 16 : 10;
        int address;
        try {
            address = Integer.parseInt(m.group(2), radix);
        } catch (NumberFormatException e) {
            return null;
        }
        return new PointSpec(device, address, wordCount(setting), setting.getBitPosition());
    }

    /** Words a D point spans: its data length when set, otherwise the size of its data type. */
    private static int wordCount(OpcKeySettingDto setting) {
        if (setting.getDataLength() != null && setting.getDataLength() > 0) {
            return setting.getDataLength();
        }
        if (setting.getDataType() == null) {
            return 1;
        }
        return switch (setting.getDataType()) {
            case INTEGER, FLOAT -> 2;
            case LONG, DOUBLE -> 4;
            default -> 1;
        };
    }

    public static final class PointSpec {
        private final McClient.DeviceType device;
        private final int address;
        private final int wordCount;
        private final Integer bitPosition;

        PointSpec(McClient.DeviceType device, int address, int wordCount, Integer bitPosition) {
            this.device = device;
            this.address = address;
            this.wordCount = wordCount;
            this.bitPosition = bitPosition;
        }

        public McClient.DeviceType getDevice() {
            return device;
        }

        public int getAddress() {
            return address;
        }

        public int getWordCount() {
            return wordCount;
        }

        /** Bit devices are read one point per setting. */
        public int getBitCount() {
            return 1;
        }

        public Integer getBitPosition() {
            return bitPosition;
        }
    }
}
