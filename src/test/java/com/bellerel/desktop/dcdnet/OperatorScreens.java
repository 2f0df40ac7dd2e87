package com.bellerel.desktop.dcdnet;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.service.JobOrderService;
import com.bellerel.dto.mqtt.MqttLoadJobDto;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JTable;

/**
 * The terminal as the operator screens need it: the top frame shown (dialogs and the welcome toast
 * sit on it), the seed's job order loaded the way a device's load-job command loads it, and ways to
 * answer the modal dialogs the screens open.
 */
final class OperatorScreens {

    static MainForm mainForm;

    private OperatorScreens() {
    }

    static void start() throws Exception {
        TerminalTestSupport.start();
        EventQueue.invokeAndWait(() -> {
            mainForm = new MainForm();
            AppContext.getInstance().setMainFrame(mainForm);
            mainForm.start();
        });
    }

    static void close() throws Exception {
        EventQueue.invokeAndWait(() -> mainForm.dispose());
    }

    /** Loads the operation on the panel's workstation, as an MQTT load-job command does. */
    static JobOrderData loadJob(int jobOrderOperationId) {
        MqttLoadJobDto command = new MqttLoadJobDto();
        command.setWsId(AppContext.getInstance().getWorkstationId());
        command.setVal(String.valueOf(jobOrderOperationId));
        DatagramDto datagram = new DatagramDto();
        datagram.setDeviceId(AppContext.getInstance().getWorkstationId());
        datagram.setMqttLoadJobDto(command);
        JobOrderService.getInstance().loadJob(datagram, AppContext.getInstance().getJobOrder1(), null);
        return AppContext.getInstance().getJobOrder1();
    }

    /** Ends the open stops and takes the job orders off the panel again, without ending them. */
    static void unloadJob() {
        for (JobOrderData jobOrder : JobOrderRegistry.getInstance().getOperations()) {
            JobOrderService.getInstance().finishStop(jobOrder, null);
            JobOrderRegistry.getInstance().unregister(jobOrder);
        }
        AppContext.getInstance().setJobOrder1(JobOrderRegistry.getInstance().createOperation());
    }

    static void onEdt(Runnable action) throws Exception {
        EventQueue.invokeAndWait(action);
    }

    /**
     * Answers the next message or confirm dialog with the option (JOptionPane.YES_OPTION, ...);
     * completes with the dialog's message.
     */
    static CompletableFuture<String> answer(int option) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                return String.valueOf(TerminalTestSupport.answerOptionPane(option));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Once a window of the type shows, runs the action on it on the event thread (where the action
     * may press its buttons); completes with the action's result.
     */
    static <W extends Window, T> CompletableFuture<T> whenShown(Class<W> type, Function<W, T> action) {
        return CompletableFuture.supplyAsync(() -> {
            AtomicReference<T> result = new AtomicReference<>();
            try {
                W window = TerminalTestSupport.awaitWindow(type);
                EventQueue.invokeAndWait(() -> result.set(action.apply(window)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return result.get();
        });
    }

    /** The components of the type under the container, in layout order. */
    static <T extends Component> List<T> findAll(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(findAll((Container) child, type));
            }
        }
        return found;
    }

    /** A button whose text is exactly the translation of the key. */
    static Predicate<AbstractButton> label(String key) {
        String text = AppContext.getInstance().translate(key);
        return button -> text.equals(button.getText());
    }

    /** The cells of the first table in the window. */
    static List<List<Object>> tableRows(Container window) {
        JTable table = TerminalTestSupport.find(window, JTable.class, t -> true);
        List<List<Object>> cells = new ArrayList<>();
        for (int r = 0; r < table.getRowCount(); r++) {
            List<Object> row = new ArrayList<>();
            for (int c = 0; c < table.getColumnCount(); c++) {
                row.add(table.getValueAt(r, c));
            }
            cells.add(row);
        }
        return cells;
    }

    static Predicate<AbstractButton> text(String part) {
        return button -> button.getText() != null && button.getText().contains(part);
    }

    /** Polls until the condition holds (up to 10 s). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            sleep(50);
        }
    }

    static <T> T done(CompletableFuture<T> answer) throws Exception {
        return answer.get(10, TimeUnit.SECONDS);
    }

    static List<Map<String, Object>> rows(String sql, Object... args) throws Exception {
        List<Map<String, Object>> rows = new ArrayList<>();
        try (Connection con = ConnectionPool.getConnection(); PreparedStatement stm = con.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                stm.setObject(i + 1, args[i]);
            }
            try (ResultSet rs = stm.executeQuery()) {
                ResultSetMetaData meta = rs.getMetaData();
                while (rs.next()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (int c = 1; c <= meta.getColumnCount(); c++) {
                        row.put(meta.getColumnLabel(c).toLowerCase(), rs.getObject(c));
                    }
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    static int update(String sql, Object... args) throws Exception {
        try (Connection con = ConnectionPool.getConnection(); PreparedStatement stm = con.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                stm.setObject(i + 1, args[i]);
            }
            return stm.executeUpdate();
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AssertionError(e);
        }
    }
}
