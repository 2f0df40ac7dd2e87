package com.bellerel.desktop.config2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The settings: the shipped files on the classpath, a conf/ file in the working
 * directory (target/test-run) overriding them, and a saved setting in conf/system.ini. Each test
 * class has its own JVM (pom), so the first AppSettings read is the one made after setUp.
 */
class AppSettingsTest {

    private static final Path SYSTEM_INI = Paths.get("conf", "system.ini");
    private static final Path REMOTE = Paths.get("conf", "remote.properties");

    /** What conf/ held before (null: no file), put back afterwards. */
    private static final Map<Path, byte[]> before = new HashMap<>();

    @BeforeAll
    static void setUp() throws IOException {
        for (Path file : new Path[] {SYSTEM_INI, REMOTE}) {
            before.put(file, Files.isRegularFile(file) ? Files.readAllBytes(file) : null);
            Files.deleteIfExists(file);
        }
        // the terminal's own conf/system.ini: the shipped one with another language
        Properties conf = shipped("/system.ini");
        conf.setProperty("language", "TR");
        Files.createDirectories(SYSTEM_INI.getParent());
        try (OutputStream out = Files.newOutputStream(SYSTEM_INI)) {
            conf.store(out, null);
        }
    }

    @AfterAll
    static void restore() throws IOException {
        for (Map.Entry<Path, byte[]> file : before.entrySet()) {
            if (file.getValue() == null) {
                Files.deleteIfExists(file.getKey());
            } else {
                Files.write(file.getKey(), file.getValue());
            }
        }
    }

    private static Properties shipped(String resource) throws IOException {
        Properties props = new Properties();
        try (InputStream in = AppSettingsTest.class.getResourceAsStream(resource)) {
            props.load(in);
        }
        return props;
    }

    @Test
    void aConfFileWinsOverTheShippedOneWhichIsReadWithoutIt() throws IOException {
        assertEquals("EN", shipped("/system.ini").getProperty("language"));
        assertEquals("TR", AppSettings.getInstance().getProperty("language"));
        // no conf/remote.properties: the shipped remote properties
        assertEquals(shipped("/remote.properties"), AppSettings.getInstance().getRemoteProperty());
    }

    @Test
    void aSavedSettingIsInConfSystemIniForTheNextRead() throws IOException {
        AppSettings settings = AppSettings.getInstance();
        String jitter = settings.getProperty("health.jitter.max.ms");
        try {
            settings.setSetting("health.jitter.max.ms", "1234");

            Properties reread = new Properties();
            try (InputStream in = Files.newInputStream(SYSTEM_INI)) {
                reread.load(in);
            }
            assertEquals("1234", reread.getProperty("health.jitter.max.ms"));
            assertEquals("TR", reread.getProperty("language"));
            assertEquals(shipped("/system.ini").getProperty("host"), reread.getProperty("host"));
        } finally {
            settings.setProperty("health.jitter.max.ms", jitter);
        }
    }
}
