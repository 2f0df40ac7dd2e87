package com.bellerel.desktop.plc.opc;

/**
 * The registry of the OPC UA clients that OpcListener1 reaches for while subscribing.
 */
public class OpcClientRegistry {

    private static final OpcClientRegistry instance = new OpcClientRegistry();

    private OpcClientRegistry() {
    }

    public static OpcClientRegistry getInstance() {
        return instance;
    }
}
