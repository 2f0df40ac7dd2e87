/*
 * Collects the host, port, rack, slot, poll interval and controller type of one PLC through the
 * nested builder, which starts from defaults so only the differing values need setting, and
 * freezes them into final fields on build(). toConnectionString() joins the address values into
 * one URL, while the poll interval is only handed out through its getter.
 */
package com.bellerel.desktop.listener.s7;

/**
 * Connection settings of one Siemens S7 PLC, turned into a PLC4X connection string.
 */
public class S7Config {

    private final String host;
    private final int port;
    private final int rack;
    private final int slot;
    private final int pollInterval;
    private final String controllerType;

    /**
     * Copies the builder's current values, so later builder calls do not change a config that was
     * already built.
     */
    private S7Config(S7ConfigBuilder builder) {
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

    /**
     * For example s7://127.0.0.1:102?remote-rack=0&amp;remote-slot=1&amp;controller-type=S7_1200; the
     * controller type is left out when blank.
     */
    public String toConnectionString() {
        String url = "s7://" + host + ":" + port + "?remote-rack=" + rack + "&remote-slot=" + slot;
        // Only a non-blank type is added, and it is trimmed: " S7_1200 " becomes
        // "&controller-type=S7_1200", while null, "" or spaces add nothing; the host is used as
        // given.
        if (controllerType != null && !controllerType.isBlank()) {
            url += "&controller-type=" + controllerType.trim();
        }
        return url;
    }

    public static class S7ConfigBuilder {
        private String host = "127.0.0.1";
        private int port = 102;
        private int rack = 0;
        private int slot = 1;
        private int pollingInterval = 500;
        /**
         * Has no default: left null, the URL carries no controller-type.
         */
        private String controllerType;

        public S7ConfigBuilder host(String host) {
            this.host = host;
            return this;
        }

        public S7ConfigBuilder port(int port) {
            this.port = port;
            return this;
        }

        public S7ConfigBuilder rack(int rack) {
            this.rack = rack;
            return this;
        }

        public S7ConfigBuilder slot(int slot) {
            this.slot = slot;
            return this;
        }

        public S7ConfigBuilder pollingInterval(int pollingInterval) {
            this.pollingInterval = pollingInterval;
            return this;
        }

        public S7ConfigBuilder controllerType(String controllerType) {
            this.controllerType = controllerType;
            return this;
        }

        public S7Config build() {
            return new S7Config(this);
        }
    }
}
