/*
 * Holds the immutable settings for one PLC station, built through Builder, which starts from
 * defaults and lets each setter override a single value. getKey tells stations apart, including
 * ones behind the same host and port, while getEndpoint gives only the address.
 */
package com.bellerel.desktop.listener.mc;

/**
 * Connection settings of a Mitsubishi PLC reached by the MC protocol (3E frame, binary) over TCP.
 */
public class McConnectionConfig {

    private final String host;
    private final int port;
    /**
     * Milliseconds between polls. The client in this document does not read this value.
     */
    private final int pollInterval;
    /**
     * Milliseconds; the client uses it as the connect and read timeout and derives the 3E
     * monitoring timer from it.
     */
    private final int timeout;
    private final int networkNo;
    private final int pcNo;
    private final int ioNo;
    private final int stationNo;

    private McConnectionConfig(Builder b) {
        this.host = b.host;
        this.port = b.port;
        this.pollInterval = b.pollInterval;
        this.timeout = b.timeout;
        this.networkNo = b.networkNo;
        this.pcNo = b.pcNo;
        this.ioNo = b.ioNo;
        this.stationNo = b.stationNo;
    }

    /** Identifies one PLC station: host, port and the 3E routing numbers. */
    public String getKey() {
        return host + ":" + port + "/" + networkNo + "/" + pcNo + "/" + ioNo + "/" + stationNo;
    }

    /**
     * Omits the routing numbers, so two stations reached through one host and port share an
     * endpoint but have different keys.
     */
    public String getEndpoint() {
        return host + ":" + port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public int getPollInterval() {
        return pollInterval;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getNetworkNo() {
        return networkNo;
    }

    public int getPcNo() {
        return pcNo;
    }

    public int getIoNo() {
        return ioNo;
    }

    public int getStationNo() {
        return stationNo;
    }

    public static class Builder {
        /**
         * Every field has a default, so build() never leaves one unset; the client sends the low
         * byte of each number and two bytes of ioNo.
         */
        private String host = "127.0.0.1";
        private int port = 5000;
        private int pollInterval = 500;
        private int timeout = 3000;
        private int networkNo = 0;
        private int pcNo = 0xFF;
        private int ioNo = 0x3FF;
        private int stationNo = 0;

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder port(int port) {
            this.port = port;
            return this;
        }

        public Builder pollInterval(int pollInterval) {
            this.pollInterval = pollInterval;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder networkNo(int networkNo) {
            this.networkNo = networkNo;
            return this;
        }

        public Builder pcNo(int pcNo) {
            this.pcNo = pcNo;
            return this;
        }

        public Builder ioNo(int ioNo) {
            this.ioNo = ioNo;
            return this;
        }

        public Builder stationNo(int stationNo) {
            this.stationNo = stationNo;
            return this;
        }

        public McConnectionConfig build() {
            return new McConnectionConfig(this);
        }
    }
}
