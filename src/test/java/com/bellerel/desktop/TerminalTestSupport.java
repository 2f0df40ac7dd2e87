package com.bellerel.desktop;

import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.listener.serial.SerialPortListener;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.StopBits;
import com.bellerel.desktop.service.rfid.RFIDListener;
import com.bellerel.desktop.service.rfid.RFIDService;
import com.bellerel.desktop.webservice.HttpService;
import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JOptionPane;
import javax.swing.RootPaneContainer;

import jssc.SerialPort;

import stubs.device.CodeReaderStandIn;
import stubs.device.PtyPair;
import stubs.rest.RestServerStub;

/**
 * Brings the terminal up for the tests the way Main does, without its frame: the REST stand-in
 * runs in this JVM on a free port and the host setting points at it; the database is the one
 * .ci/db-setup.sh loads. Tests run in target/test-run, so the settings they save stay there.
 */
public final class TerminalTestSupport {

    private static boolean started;

    private TerminalTestSupport() {
    }

    public static synchronized void start() throws IOException {
        if (started) {
            return;
        }
        HttpServer server = RestServerStub.start(0, Paths.get(System.getProperty("basedir", "."), RestServerStub.DEFAULT_SEED));
        AppSettings.getInstance().setProperty("host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // HttpService keeps the host it was made with: a test that reached the REST host before
        // this start (e.g. a device listener's start) made it with the host of an earlier run
        try {
            Field baseUrl = HttpService.class.getDeclaredField("baseUrl");
            baseUrl.setAccessible(true);
            baseUrl.set(HttpService.getInstance(), AppSettings.getInstance().getProperty("host"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // IoDeviceListener keeps the port it is built with: whichever screen builds it first, it is
        // the one the legacy card tests (IoDeviceListenerCardTest, LifeCycleNewIO_HSC20Test) open
        AppSettings.getInstance().setProperty("comport.pat.portname", "/tmp/tty-iocard-legacy-test-" + ProcessHandle.current().pid());
        Main.init();
        started = true;
    }

    /**
     * Empties every table and loads the seed rows again, so a test starts from the seed.
     */
    public static void resetDatabase() throws SQLException, IOException {
        String seed;
        try (InputStream in = TerminalTestSupport.class.getResourceAsStream("/db/seed.sql")) {
            seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try (Connection con = ConnectionPool.getConnection(); Statement st = con.createStatement()) {
            List<String> tables = new ArrayList<>();
            try (ResultSet rs = st.executeQuery("SHOW TABLES")) {
                while (rs.next()) {
                    tables.add(rs.getString(1));
                }
            }
            for (String table : tables) {
                st.execute("TRUNCATE TABLE " + table);
            }
            for (String sql : seed.replaceAll("(?m)^--.*$", "").split(";\\s*\\n")) {
                if (!sql.isBlank()) {
                    st.execute(sql);
                }
            }
        }
    }

    /**
     * The showing window of the type, e.g. a modal dialog a handler opened on the event thread,
     * waited for up to 10 s.
     */
    public static <T extends Window> T awaitWindow(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing()) {
                    return type.cast(window);
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing");
    }

    /** The first component of the type under the container (depth first) that passes the test, or null. */
    public static <T extends Component> T find(Container container, Class<T> type, Predicate<T> test) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child) && test.test(type.cast(child))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Answers the option pane showing now (a JOptionPane or MessageDialogs popup), waited for up to
     * 10 s, with the option (JOptionPane.YES_OPTION, OK_OPTION ...); returns the message it showed.
     */
    public static Object answerOptionPane(int option) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            for (Window window : Window.getWindows()) {
                JOptionPane pane = window.isShowing() && window instanceof RootPaneContainer
                        ? find(((RootPaneContainer) window).getContentPane(), JOptionPane.class, p -> true) : null;
                if (pane != null) {
                    EventQueue.invokeAndWait(() -> pane.setValue(option));
                    return pane.getMessage();
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no option pane showing");
    }

    /**
     * The RFID card reader on a pseudo-terminal (socat), made the RFID service's port for the
     * dialogs that wait for a card; close() stops the reader and puts the previous port back.
     */
    public static final class CardReader implements AutoCloseable {

        private final PtyPair pty;
        private final CodeReaderStandIn reader;
        private final String previousPort;

        public CardReader() throws Exception {
            RFIDService.getInstance();
            previousPort = AppSettings.getInstance().getProperty("comport.rfid.portname");
            pty = new PtyPair("/tmp/tty-card-" + ProcessHandle.current().pid() + "-" + System.nanoTime());
            reader = new CodeReaderStandIn(pty.devicePort());
            AppSettings.getInstance().setProperty("comport.rfid.portname", pty.port());
            RFIDListener.getInstance().open(pty.port(), 9600, Parity.None, 8, StopBits.One);
        }

        /** A card held to the reader. */
        public void read(String card) throws IOException {
            reader.read(card);
        }

        @Override
        public void close() throws IOException {
            try {
                RFIDService.getInstance().stopListening();
                if (previousPort != null) {
                    AppSettings.getInstance().setProperty("comport.rfid.portname", previousPort);
                    RFIDListener.getInstance().open(previousPort, 9600, Parity.None, 8, StopBits.One);
                }
            } finally {
                reader.close();
                pty.close();
            }
        }
    }

    /**
     * SerialPortListener keeps its port for the JVM and has no close: a test that had it open
     * closes it here, so the next start opens the card's (new) pseudo-terminal again.
     */
    public static void releaseSerialPortListener() throws Exception {
        java.lang.reflect.Field port = SerialPortListener.class.getDeclaredField("serialPort");
        port.setAccessible(true);
        SerialPort serialPort = (SerialPort) port.get(SerialPortListener.getInstance());
        if (serialPort.isOpened()) {
            serialPort.closePort();
        }
    }
}
