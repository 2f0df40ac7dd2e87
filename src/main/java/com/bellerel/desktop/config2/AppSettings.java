/*
 * Loads three property sets into a singleton created on first use: the local settings, the remote
 * properties and the OPC properties. load reads each one from conf/ under the working directory,
 * or else from the classpath root. A set that cannot be found or read stays null, and local reads
 * then go through an empty Properties, so every getter returns its default. The typed getters
 * parse the local strings. save, setSetting and saveProperty write back through store, which
 * always targets conf/ in the working directory, even when the set came from the classpath.
 */
package com.bellerel.desktop.config2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The terminal's settings: the local settings file (conf/system.ini), the remote properties
 * (conf/remote.properties: database and counter settings) and the optional OPC properties
 * (conf/opc.properties). A file under conf/ in the working directory wins; otherwise the copy
 * shipped on the classpath is read. Saving always writes the working-directory file.
 */
public class AppSettings {

    private static final Logger logger = LoggerFactory.getLogger(AppSettings.class);

    public static final String DEVICE_SOURCE_IIOT = "IIOT";
    public static final String DEVICE_SOURCE_MULTIPLE_IIOT = "MULTIPLE_IIOT";
    public static final String DEVICE_SOURCE_MODBUS = "MODBUS";
    public static final String DEVICE_SOURCE_OPC = "OPC";
    public static final String DEVICE_SOURCE_MQTT = "MQTT";
    public static final String DEVICE_SOURCE_GENERIC = "GENERIC";

    /**
     * Packet lengths the I/O stream may use; of these, this class itself uses only
     * MAX_PACKET_LENGTH_82, as the default of getIOMaxPacketSize.
     */
    public static final int MAX_PACKET_LENGTH_38 = 38;
    public static final int MAX_PACKET_LENGTH_82 = 82;
    public static final int MAX_PACKET_LENGTH_86 = 86;
    public static final int MAX_PACKET_LENGTH_130 = 130;

    private static final String CONF_DIR = "conf";
    private static final String SETTINGS_FILE = "system.ini";
    private static final String REMOTE_FILE = "remote.properties";
    private static final String OPC_FILE = "opc.properties";

    /**
     * Created on the first getInstance call and kept for the process. The files are read only at
     * that moment, so later edits on disk are not picked up by this instance.
     */
    private static AppSettings instance;

    /**
     * Null when system.ini was not found or could not be read; readers go through local() and
     * writers check for null.
     */
    private final Properties properties;
    private final Properties remoteProperties;
    private final Properties opcProperties;

    /**
     * Reads the three files in sequence; a missing or unreadable file leaves its field null rather
     * than failing construction.
     */
    private AppSettings() {
        properties = load(SETTINGS_FILE);
        remoteProperties = load(REMOTE_FILE);
        opcProperties = load(OPC_FILE);
    }

    /**
     * Synchronized so that concurrent first callers share one instance and each file is read only
     * once.
     */
    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    /**
     * Returns null when the file is neither in conf/ nor on the classpath.
     */
    private static Properties load(String name) {
        // A relative path, resolved against the process working directory. When it names a regular
        // file that file wins; otherwise the classpath resource at the root, such as /system.ini,
        // is tried.
        File file = new File(CONF_DIR, name);
        try (InputStream in = file.isFile() ? new FileInputStream(file) : AppSettings.class.getResourceAsStream("/" + name)) {
            // getResourceAsStream gives null for a missing resource. Try-with-resources accepts a
            // null resource and skips closing it, so this check returns before Properties.load is
            // reached.
            if (in == null) {
                logger.warn("AppSettings | {} not found in {} or on the classpath", name, file.getAbsolutePath());
                return null;
            }
            Properties props = new Properties();
            props.load(in);
            logger.info("AppSettings | loaded {} from {}", name, file.isFile() ? file.getAbsolutePath() : "classpath");
            return props;
        } catch (IOException e) {
            logger.error("AppSettings | cannot read {}", name, e);
            return null;
        }
    }

    private static void store(Properties props, String name) throws IOException {
        File dir = new File(CONF_DIR);
        // Creates conf/ and any parent directories on the first save; this fails only if conf/ is
        // not a directory and cannot be made.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir.getAbsolutePath());
        }
        // Overwrites the whole file from the in-memory map, so comments and key order of the file
        // that was read are not kept.
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            props.store(out, null);
        }
    }

    /**
     * Lets getters run when system.ini was not loaded: they read the shared EMPTY set and so fall
     * back to their defaults.
     */
    private Properties local() {
        return properties == null ? EMPTY : properties;
    }

    /**
     * Nothing writes to it, because setProperty skips writes when properties is null, so this set
     * stays empty.
     */
    private static final Properties EMPTY = new Properties();

    // --- local settings (system.ini) ---

    public String getProperty(String key) {
        return local().getProperty(key);
    }

    public String getProperty(String key, String defaultValue) {
        return local().getProperty(key, defaultValue);
    }

    /**
     * Does nothing when system.ini was not loaded, so the value is dropped; save then reports the
     * missing file.
     */
    public synchronized void setProperty(String key, String value) {
        if (properties != null) {
            properties.setProperty(key, value);
        }
    }

    /**
     * Writes the local settings to conf/system.ini in the working directory.
     */
    public synchronized void save() throws IOException {
        // Without loaded settings there is nothing to write, so the caller gets an IOException
        // instead of a new file.
        if (properties == null) {
            throw new IOException(SETTINGS_FILE + " was not loaded");
        }
        store(properties, SETTINGS_FILE);
    }

    public String getSetting(String key) {
        return getProperty(key);
    }

    public String getSetting(String key, String defaultValue) {
        return getProperty(key, defaultValue);
    }

    /**
     * Sets and saves at once.
     */
    public synchronized void setSetting(String key, String value) throws IOException {
        // Both steps run under this object's lock, so another setter cannot slip in between the
        // change and the write. When system.ini was not loaded, the set is skipped and save
        // throws.
        setProperty(key, value);
        save();
    }

    public String getValue(String key) {
        return getProperty(key);
    }

    public String getValue(String key, String defaultValue) {
        return getProperty(key, defaultValue);
    }

    public void setValue(String key, String value) {
        setProperty(key, value);
    }

    public String getString(String key, String defaultValue) {
        return getProperty(key, defaultValue);
    }

    public String getStringProperty(String key, String defaultValue) {
        return getProperty(key, defaultValue);
    }

    /**
     * A missing or blank value gives the default. Surrounding spaces are trimmed, so ' 12 ' gives
     * 12, while a non-numeric value such as '12ms' throws NumberFormatException to the caller.
     */
    public int getInt(String key, int defaultValue) {
        String value = getProperty(key);
        if (value == null || value.isBlank()) {
            return defaultValue;
        }
        return Integer.parseInt(value.trim());
    }

    private long getLong(String key, long defaultValue) {
        String value = getProperty(key);
        if (value == null || value.isBlank()) {
            return defaultValue;
        }
        return Long.parseLong(value.trim());
    }

    private double getDouble(String key, double defaultValue) {
        String value = getProperty(key);
        if (value == null || value.isBlank()) {
            return defaultValue;
        }
        return Double.parseDouble(value.trim());
    }

    /**
     * The device source, one of the DEVICE_SOURCE_* values.
     */
    public String getDevice() {
        // Falls back to DEVICE_SOURCE_IIOT when the key is absent. The stored text is returned as
        // is, without checking it against the constants.
        return getProperty("device", DEVICE_SOURCE_IIOT);
    }

    public boolean isAccessEnable() {
        // Boolean.parseBoolean is true only for 'true' in any letter case; 'yes' or '1' read as
        // false.
        return Boolean.parseBoolean(getProperty("access.enable", "false"));
    }

    public boolean isIotDeviceVersionLegacy() {
        return Boolean.parseBoolean(getProperty("iot.device.version.legacy", "false"));
    }

    /**
     * Packet length of the I/O card's stream, as stored by the HSC settings screen.
     */
    public static int getIOMaxPacketSize() {
        // A static shortcut through the singleton that reads the key exactly as spelled here; an
        // absent or blank value gives 82.
        return getInstance().getInt("stream.max_packet_lenght", MAX_PACKET_LENGTH_82);
    }

    public static boolean isIODeviceReadOnly() {
        return Boolean.parseBoolean(getInstance().getProperty("iodevice.readonly", "false"));
    }

    /** Milliseconds. */
    public long getInputStopSignalTolerance() {
        // An absent or blank value means 0, that is, no tolerance; parsing follows getInt.
        return getLong("input.stop.signal.tolerance", 0);
    }

    /** Milliseconds. */
    public long getInputMalfunctionSignalTolerance() {
        return getLong("input.malfunction.signal.tolerance", 0);
    }

    /** Milliseconds. */
    public long getPLCStopSignalTolerance() {
        return getLong("plc.stop.signal.tolerance", 0);
    }

    /**
     * Label size in points: print.width and print.height are inches.
     */
    public double getPrintWidth() {
        // Multiplies inches by 72 points per inch: the default width 4 gives 288, the default
        // height 3 gives 216, and a stored 2.5 gives 180.
        return getDouble("print.width", 4) * 72;
    }

    public double getPrintHeight() {
        return getDouble("print.height", 3) * 72;
    }

    /**
     * Margins are returned as stored, without the 72-times scaling applied to width and height.
     */
    public double getPrintXMargin() {
        return getDouble("print.margin.x", 0);
    }

    public double getPrintYMargin() {
        return getDouble("print.margin.y", 0);
    }

    public double getPrintBottomMargin() {
        return getDouble("print.margin.bottom", 0);
    }

    // --- remote properties ---

    public Properties getRemoteProperty() {
        // When remote.properties was not loaded, each call returns a new empty Properties, so
        // values set on it are not kept between calls and are never saved.
        return remoteProperties == null ? new Properties() : remoteProperties;
    }

    /**
     * Sets one remote property and writes conf/remote.properties.
     */
    public synchronized void saveProperty(String key, String value) throws IOException {
        // Checked before anything changes, so a failed call leaves both memory and disk as they
        // were.
        if (remoteProperties == null) {
            throw new IOException(REMOTE_FILE + " was not loaded");
        }
        remoteProperties.setProperty(key, value);
        // Runs under this object's lock, as do save and setSetting, so writes through these
        // methods never overlap.
        store(remoteProperties, REMOTE_FILE);
    }

    // --- OPC properties ---

    /**
     * Null when no opc.properties is present.
     */
    public Properties getOpcProperties() {
        // Returned as held, with no empty fallback, so callers must check for null; changes made
        // to it are not saved by this class.
        return opcProperties;
    }
}
