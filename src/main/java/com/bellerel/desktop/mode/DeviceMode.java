package com.bellerel.desktop.mode;

/**
 * Where the counting data comes from: the serial IO card (MACHINE), the TCP server for several
 * cards (MULTIPLE), a protocol source, every configured source (GENERIC) or manual counting.
 */
public enum DeviceMode {
    MACHINE,
    MULTIPLE,
    MQTT,
    MODBUS,
    OPC,
    GENERIC,
    MANUEL
}
