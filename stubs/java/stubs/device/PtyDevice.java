// Stand-in base for the serial devices this machine lacks (I/O card, PAT current device, RFID reader,
// barcode scanner): the device's end of a pseudo-terminal pair made by socat (stubs/serial-devices.sh
// or PtyPair), read and written as a plain file; the terminal opens the other end with jssc.
package stubs.device;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One device on its pty end: a reader thread hands received bytes to {@link #onBytes}, {@link #send}
 * writes to the terminal, and every command frame the device recognised is kept so a caller can
 * wait for it ({@link #awaitCommand}).
 */
public abstract class PtyDevice implements Closeable {

    private static final Logger logger = LoggerFactory.getLogger(PtyDevice.class);

    protected final String path;
    private final FileInputStream in;
    private final FileOutputStream out;
    private final List<byte[]> commands = new ArrayList<>();
    private volatile boolean closed;

    protected PtyDevice(String path) throws IOException {
        this.path = path;
        this.in = new FileInputStream(path);
        this.out = new FileOutputStream(path);
        Thread reader = new Thread(this::readLoop, getClass().getSimpleName() + " " + path);
        reader.setDaemon(true);
        reader.start();
    }

    private void readLoop() {
        byte[] buffer = new byte[4096];
        try {
            int n;
            while ((n = in.read(buffer)) >= 0) {
                if (n > 0) {
                    onBytes(Arrays.copyOf(buffer, n));
                }
            }
        } catch (IOException e) {
            if (!closed) {
                logger.info("{} | {} ended: {}", getClass().getSimpleName(), path, e.getMessage());
            }
        }
    }

    /** Bytes the terminal wrote, in the pieces the pty delivered them. */
    protected abstract void onBytes(byte[] data);

    /** One console command (words after the device name); returns the text to show. */
    public abstract String command(String[] words);

    protected void send(byte[] data) throws IOException {
        synchronized (out) {
            out.write(data);
            out.flush();
        }
    }

    /** Records a command frame the device recognised and wakes callers waiting for it. */
    protected void commandReceived(byte[] frame) {
        synchronized (commands) {
            commands.add(frame);
            commands.notifyAll();
        }
    }

    /**
     * The first command received so far, or arriving within the timeout, that matches; null if none
     * does.
     */
    public byte[] awaitCommand(Predicate<byte[]> match, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (commands) {
            while (true) {
                for (byte[] command : commands) {
                    if (match.test(command)) {
                        return command;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                commands.wait(left);
            }
        }
    }

    protected static String hex(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format("%02X ", b));
        }
        return text.toString().trim();
    }

    @Override
    public void close() throws IOException {
        closed = true;
        out.close();
        in.close();
    }
}
