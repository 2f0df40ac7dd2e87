/*
 * Keeps at most one connected OPC UA client and hands it out until its session becomes inactive.
 * getOrCreateClient disconnects any previous client and discovers the server's endpoints. It picks
 * the first endpoint matching the configured policy and mode, points it at the configured host and
 * port, and connects within 10 seconds. A session listener on each client keeps sessionActive
 * current, and isConnected combines that flag with the stored client. getOrCreateClient and
 * disconnect both lock the manager, and the first calls the second while holding the lock.
 */
package com.bellerel.desktop.listener.opc;

import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.milo.opcua.sdk.client.OpcUaClient;
import org.eclipse.milo.opcua.sdk.client.SessionActivityListener;
import org.eclipse.milo.opcua.sdk.client.api.UaSession;
import org.eclipse.milo.opcua.sdk.client.api.config.OpcUaClientConfigBuilder;
import org.eclipse.milo.opcua.sdk.client.api.identity.UsernameProvider;
import org.eclipse.milo.opcua.stack.client.DiscoveryClient;
import org.eclipse.milo.opcua.stack.core.security.SecurityPolicy;
import org.eclipse.milo.opcua.stack.core.types.builtin.LocalizedText;
import org.eclipse.milo.opcua.stack.core.types.builtin.unsigned.Unsigned;
import org.eclipse.milo.opcua.stack.core.types.structured.EndpointDescription;
import org.eclipse.milo.opcua.stack.core.util.EndpointUtil;
import org.eclipse.milo.opcua.stack.core.util.SelfSignedCertificateBuilder;
import org.eclipse.milo.opcua.stack.core.util.SelfSignedCertificateGenerator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Owns the OPC UA client of one listener: discovers the endpoint matching the configured security,
 * connects, and tracks whether the session is active.
 */
public class OpcClientManager {

    private static final Logger logger = LoggerFactory.getLogger(OpcClientManager.class);
    /**
     * Used for both the client configuration and the self-signed certificate.
     */
    private static final String APPLICATION_URI = "urn:bellerel:shopfloor:terminal";

    private final OpcClientConfig config;
    private volatile OpcUaClient activeClient;
    /**
     * Generated on the first secured connection and reused by every later one from this manager,
     * so reconnects present the same certificate.
     */
    private KeyPair clientKeyPair;
    private X509Certificate clientCertificate;
    private final AtomicBoolean sessionActive = new AtomicBoolean(false);

    public OpcClientManager(OpcClientConfig config) {
        this.config = config;
    }

    public synchronized OpcUaClient getOrCreateClient() throws Exception {
        // A stored client whose session dropped falls through, is disconnected and replaced.
        if (activeClient != null && sessionActive.get()) {
            return activeClient;
        }
        disconnect();

        SecurityPolicy policy = config.getSecurityPolicy() != null ? config.getSecurityPolicy() : SecurityPolicy.None;
        logger.info("OpcClientManager | getOrCreateClient | Level - 1. endpointUrl: {} policy: {} mode: {}",
                config.getEndpointUrl(), policy, config.getSecurityMode());

        // Discovery must answer within 10 seconds, else the timeout exception propagates to the
        // caller.
        List<EndpointDescription> endpoints = DiscoveryClient.getEndpoints(config.getEndpointUrl()).get(10, TimeUnit.SECONDS);
        // A null configured mode accepts any mode for the policy; with several matches the first
        // in the server's list is used.
        EndpointDescription endpoint = endpoints.stream()
                .filter(e -> policy.getUri().equals(e.getSecurityPolicyUri()))
                .filter(e -> config.getSecurityMode() == null || e.getSecurityMode() == config.getSecurityMode())
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("No endpoint with " + policy + "/" + config.getSecurityMode()
                        + " at " + config.getEndpointUrl()));
        // The server may announce a host name this panel cannot resolve; the configured one is used.
        endpoint = EndpointUtil.updateUrl(endpoint, config.getHostname(), config.getPort());

        OpcUaClientConfigBuilder builder = new OpcUaClientConfigBuilder()
                .setEndpoint(endpoint)
                .setApplicationName(LocalizedText.english("Shop floor terminal"))
                .setApplicationUri(APPLICATION_URI)
                .setRequestTimeout(Unsigned.uint(5000));
        // A blank username sets no identity provider; a null password is sent as an empty string.
        if (config.getUsername() != null && !config.getUsername().isBlank()) {
            builder.setIdentityProvider(new UsernameProvider(config.getUsername(), config.getPassword() == null ? "" : config.getPassword()));
        }
        if (policy != SecurityPolicy.None) {
            if (clientKeyPair == null || clientCertificate == null) {
                KeyPair keyPair = SelfSignedCertificateGenerator.generateRsaKeyPair(2048);
                X509Certificate certificate = new SelfSignedCertificateBuilder(keyPair)
                        .setCommonName("Shop floor terminal")
                        .setApplicationUri(APPLICATION_URI)
                        .build();
                clientKeyPair = keyPair;
                clientCertificate = certificate;
            }
            builder.setKeyPair(clientKeyPair).setCertificate(clientCertificate);
        }

        OpcUaClient client = OpcUaClient.create(builder.build());
        client.addSessionActivityListener(new SessionActivityListener() {
            @Override
            public void onSessionActive(UaSession session) {
                sessionActive.set(true);
            }

            @Override
            public void onSessionInactive(UaSession session) {
                sessionActive.set(false);
                logger.warn("OpcClientManager | onSessionInactive | Level - 1. endpointUrl: {}", config.getEndpointUrl());
            }
        });
        try {
            // On failure the half-built client is disconnected before the exception is rethrown;
            // activeClient stays null because disconnect above already cleared it.
            client.connect().get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            try {
                client.disconnect().get(5, TimeUnit.SECONDS);
            } catch (Exception de) {
                logger.warn("OpcClientManager | getOrCreateClient | Level - 3. {}", de.toString());
            }
            throw e;
        }
        // Set here as well as by the listener, so isConnected is true as soon as connect returns.
        sessionActive.set(true);
        activeClient = client;
        logger.info("OpcClientManager | getOrCreateClient | Level - 2. connected");
        return client;
    }

    public OpcUaClient getActiveClient() {
        return activeClient;
    }

    public boolean isConnected() {
        return activeClient != null && sessionActive.get();
    }

    public synchronized void disconnect() {
        OpcUaClient client = activeClient;
        // Fields are cleared before the slow disconnect, so getActiveClient and isConnected
        // already report no client while it waits up to 5 seconds; errors are only logged.
        activeClient = null;
        sessionActive.set(false);
        if (client != null) {
            try {
                client.disconnect().get(5, TimeUnit.SECONDS);
            } catch (Exception e) {
                logger.warn("OpcClientManager | disconnect | Level - 1. {}", e.toString());
            }
        }
    }
}
