package com.bellerel.desktop.serial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import jssc.SerialPortList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lists the serial ports of this machine through jssc: the usual tty devices plus the "msfio"
 * links the IO cards get from udev.
 */
public class PortRegistry {

    private static final Logger logger = LoggerFactory.getLogger(PortRegistry.class);
    private static final Pattern PORT_PATTERN = Pattern.compile("(ttyS|ttyUSB|ttyACM|ttyAMA|rfcomm|ttyO)[0-9]{1,3}|msfio.*");
    private static PortRegistry instance;

    private PortRegistry() {
    }

    public static synchronized PortRegistry getInstance() {
        if (instance == null) {
            instance = new PortRegistry();
        }
        return instance;
    }

    /**
     * Scans the ports again. A failure of the native scan gives an empty set.
     */
    public Set<String> scanPorts() {
        Set<String> ports = new TreeSet<>();
        try {
            String os = System.getProperty("os.name", "").toLowerCase();
            if (os.contains("win")) {
                Collections.addAll(ports, SerialPortList.getPortNames());
            } else {
                Collections.addAll(ports, SerialPortList.getPortNames("/dev/", PORT_PATTERN));
            }
        } catch (Throwable e) {
            logger.error("PortRegistry scanPorts error: {}", e.getMessage());
        }
        return ports;
    }

    /**
     * In order; a set that answers contains(null) with false, as the port combos ask it with no
     * port selected.
     */
    public Set<String> getPortNames() {
        return new LinkedHashSet<>(scanPorts());
    }

    /**
     * The port names in order, for port combo boxes.
     */
    public List<String> getPortMap() {
        return new ArrayList<>(scanPorts());
    }
}
