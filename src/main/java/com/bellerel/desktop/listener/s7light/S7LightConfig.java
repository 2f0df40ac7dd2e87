/*
 * Holds the address of one PLC and the poll interval for the S7 light listener, built through the
 * nested builder from defaults and fixed once build() runs. S7LightListener turns the address into
 * its connection string when it is constructed and reads the interval as milliseconds for polling.
 */
package com.bellerel.desktop.listener.s7light;

/**
 * Connection settings of an S7 PLC read by polling only (S7 light).
 */
public class S7LightConfig {

    private final String host;
    private final int port;
    private final int rack;
    private final int slot;
    private final int pollInterval;
    private final String controllerType;

    /**
     * Values are copied here, so changing the builder afterwards leaves this config as it was.
     */
    private S7LightConfig(S7LightConfigBuilder builder) {
        this.host = builder.host;
        this.port = builder.port;
        this.rack = builder.rack;
        this.slot = builder.slot;
        this.pollInterval = builder.pollingInterval;
        this.controllerType = builder.controllerType;
    }

    public int getPollInterval() {
        return pollInterval;
    }

    /** PLC4X S7 connection string; the controller type is left out when blank. */
    public String toConnectionString() {
        String url = "s7://" + host + ":" + port + "?remote-rack=" + rack + "&remote-slot=" + slot;
        if (controllerType != null && !controllerType.isBlank()) {
            url += "&controller-type=" + controllerType.trim();
        }
        return url;
    }

    public static class S7LightConfigBuilder {
        private String host = "127.0.0.1";
        private int port = 102;
        private int rack = 0;
        private int slot = 1;
        /**
         * 500 means 500 ms between reads, since the listener wraps this value in
         * Duration.ofMillis.
         */
        private int pollingInterval = 500;
        private String controllerType;

        public S7LightConfigBuilder host(String host) {
            this.host = host;
            return this;
        }

        public S7LightConfigBuilder port(int port) {
            this.port = port;
            return this;
        }

        public S7LightConfigBuilder rack(int rack) {
            this.rack = rack;
            return this;
        }

        public S7LightConfigBuilder slot(int slot) {
            this.slot = slot;
            return this;
        }

        public S7LightConfigBuilder pollingInterval(int pollingInterval) {
            this.pollingInterval = pollingInterval;
            return this;
        }

        public S7LightConfigBuilder controllerType(String controllerType) {
            this.controllerType = controllerType;
            return this;
        }

        public S7LightConfig build() {
            return new S7LightConfig(this);
        }
    }
}
