package com.bellerel.desktop.listener.opc;

/**
 * Address of one OPC UA node: namespace index and string identifier.
 */
public class NodeAddress {

    private final int namespaceIndex;
    private final String identifier;

    public NodeAddress(int namespaceIndex, String identifier) {
        this.namespaceIndex = namespaceIndex;
        this.identifier = identifier;
    }

    public int getNamespaceIndex() {
        return namespaceIndex;
    }

    public String getIdentifier() {
        return identifier;
    }
}
