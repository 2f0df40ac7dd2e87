package com.bellerel.desktop.quantity;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Finds this machine's own network address.
 */
public final class NetworkUtils {

    private static final Logger logger = LoggerFactory.getLogger(NetworkUtils.class);

    private NetworkUtils() {
    }

    /**
     * The first address of an interface that is up, of the wanted family (IPv4 when ipv4 is set,
     * otherwise IPv6). Loopback interfaces count only when loopback is set. Null when none fits.
     */
    public static InetAddress getLocalAddress(boolean ipv4, boolean loopback) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || (networkInterface.isLoopback() && !loopback)) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (ipv4 ? address instanceof Inet4Address : address instanceof Inet6Address) {
                        return address;
                    }
                }
            }
        } catch (SocketException e) {
            logger.error("NetworkUtils | getLocalAddress | error", e);
        }
        return null;
    }
}
