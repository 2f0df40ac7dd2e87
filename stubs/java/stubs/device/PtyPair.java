// Part of the serial device stand-ins: a pseudo-terminal pair made by socat, in-process (the launcher
// stubs/serial-devices.sh makes the same pairs from the shell). The terminal opens one link with
// jssc, a stand-in device the other.
package stubs.device;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * {@code socat pty,raw,echo=0,link=PORT pty,raw,echo=0,link=PORT-dev}, waited for until both links
 * exist.
 */
public class PtyPair implements Closeable {

    private final Process socat;
    private final String port;
    private final String devicePort;

    public PtyPair(String port) throws IOException, InterruptedException {
        this.port = port;
        this.devicePort = port + "-dev";
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + port, "pty,raw,echo=0,link=" + devicePort)
                .redirectErrorStream(true).redirectOutput(new File("/dev/null")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(socat::destroy));
        for (int i = 0; i < 100 && !(Files.exists(Paths.get(port)) && Files.exists(Paths.get(devicePort))); i++) {
            if (!socat.isAlive()) {
                throw new IOException("socat ended with " + socat.exitValue() + " for " + port);
            }
            Thread.sleep(50);
        }
        if (!Files.exists(Paths.get(devicePort))) {
            close();
            throw new IOException("socat made no " + port + " pair");
        }
    }

    /** The link the terminal opens. */
    public String port() {
        return port;
    }

    /** The link the stand-in device opens. */
    public String devicePort() {
        return devicePort;
    }

    @Override
    public void close() {
        socat.destroy();
        for (Path link : new Path[]{Paths.get(port), Paths.get(devicePort)}) {
            try {
                Files.deleteIfExists(link);
            } catch (IOException e) {
                // socat removes its links itself when it ends
            }
        }
    }
}
