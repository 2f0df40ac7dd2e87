/*
 * Holds the address, credentials and security choice for one OPC UA server, built only through
 * OpcClientConfigBuilder. The builder starts from a local endpoint with no security. In build it
 * fills hostname and port from the endpoint URL unless they were set explicitly. The built object
 * stays mutable through its setters, which don't derive hostname or port again from a changed
 * endpoint URL.
 */
package com.bellerel.desktop.listener.opc;

import java.net.URI;
import java.net.URISyntaxException;

import org.eclipse.milo.opcua.stack.core.security.SecurityPolicy;
import org.eclipse.milo.opcua.stack.core.types.enumerated.MessageSecurityMode;

/**
 * Connection settings of one OPC UA server. Without settings the server is looked for at
 * opc.tcp://127.0.0.1:4840 with no security.
 */
public class OpcClientConfig {

    /**
     * The URL used for endpoint discovery; OpcClientManager then rewrites the chosen endpoint to
     * hostname and port.
     */
    private String endpointUrl;
    private String hostname;
    private int port;
    private String username;
    private String password;
    private SecurityPolicy securityPolicy;
    private MessageSecurityMode securityMode;

    private OpcClientConfig(OpcClientConfigBuilder builder) {
        this.endpointUrl = builder.endpointUrl;
        this.hostname = builder.hostname;
        this.port = builder.port;
        this.username = builder.username;
        this.password = builder.password;
        this.securityPolicy = builder.securityPolicy;
        this.securityMode = builder.securityMode;
    }

    public String getEndpointUrl() {
        return endpointUrl;
    }

    public void setEndpointUrl(String endpointUrl) {
        this.endpointUrl = endpointUrl;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public SecurityPolicy getSecurityPolicy() {
        return securityPolicy;
    }

    public void setSecurityPolicy(SecurityPolicy securityPolicy) {
        this.securityPolicy = securityPolicy;
    }

    public MessageSecurityMode getSecurityMode() {
        return securityMode;
    }

    public void setSecurityMode(MessageSecurityMode securityMode) {
        this.securityMode = securityMode;
    }

    public static class OpcClientConfigBuilder {
        private String endpointUrl = "opc.tcp://127.0.0.1:4840";
        private String hostname = "127.0.0.1";
        private int port = 4840;
        /**
         * Record explicit calls so build knows which values to take from the endpoint URL; an
         * explicit hostname wins even when it differs from the URL's host.
         */
        private boolean hostnameSet;
        private boolean portSet;
        private String username;
        private String password;
        private SecurityPolicy securityPolicy = SecurityPolicy.None;
        private MessageSecurityMode securityMode = MessageSecurityMode.None;

        public OpcClientConfigBuilder endpointUrl(String endpointUrl) {
            this.endpointUrl = endpointUrl;
            return this;
        }

        public OpcClientConfigBuilder hostname(String hostname) {
            this.hostname = hostname;
            this.hostnameSet = true;
            return this;
        }

        public OpcClientConfigBuilder port(int port) {
            this.port = port;
            this.portSet = true;
            return this;
        }

        /**
         * A null or blank username makes OpcClientManager set no username identity; the password
         * may be null and is then sent as an empty string.
         */
        public OpcClientConfigBuilder credentials(String username, String password) {
            this.username = username;
            this.password = password;
            return this;
        }

        /**
         * Nulls are accepted; OpcClientManager reads a null policy as None and a null mode as any
         * mode.
         */
        public OpcClientConfigBuilder security(SecurityPolicy securityPolicy, MessageSecurityMode securityMode) {
            this.securityPolicy = securityPolicy;
            this.securityMode = securityMode;
            return this;
        }

        public OpcClientConfig build() {
            if ((!hostnameSet || !portSet) && endpointUrl != null) {
                try {
                    URI uri = new URI(endpointUrl);
                    if (!hostnameSet && uri.getHost() != null) {
                        hostname = uri.getHost();
                    }
                    if (!portSet && uri.getPort() != -1) {
                        port = uri.getPort();
                    }
                } catch (URISyntaxException e) {
                    // keep the current hostname and port
                }
            }
            return new OpcClientConfig(this);
        }

        @Override
        public String toString() {
            // The password is left out of this text; the other fields appear as set.
            return "OpcClientConfigBuilder{endpointUrl=" + endpointUrl + ", hostname=" + hostname + ", port=" + port
                    + ", username=" + username + ", securityPolicy=" + securityPolicy + ", securityMode=" + securityMode + '}';
        }
    }
}
