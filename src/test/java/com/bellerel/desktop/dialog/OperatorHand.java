/*
 * Stands in for the operator in the Swing dialog tests. A daemon thread started by answering polls
 * all showing JDialogs every 100 ms. For an unanswered JOptionPane it records the message text and
 * sets the chosen option as its value; for the JDK print service dialog it clicks the Print
 * button. Both actions run on the event thread, and close stops the loop. Static helpers press a
 * button read from a dialog's private field, read fields by reflection, wait for a window or a
 * condition, and search component trees depth first.
 */
package com.bellerel.desktop.dialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * What the operator does in the dialog tests: presses a dialog's buttons, and, while a test holds
 * {@link #answering}, answers every prompt or message the dialogs raise and presses Print in the
 * system print dialog.
 */
final class OperatorHand implements AutoCloseable {

    /**
     * The value set on every unanswered option pane, such as JOptionPane.OK_OPTION.
     */
    private final int option;
    /**
     * The watcher thread appends to this list while the test thread reads and streams it, so a
     * copy-on-write list lets both proceed without a ConcurrentModificationException.
     */
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final Thread thread;
    /**
     * Volatile so the watcher sees the false that close writes from the test thread.
     */
    private volatile boolean running = true;

    private OperatorHand(int option) {
        this.option = option;
        thread = new Thread(this::watch, "operator-hand");
        // Daemon, so a watcher that is never closed does not keep the JVM from exiting.
        thread.setDaemon(true);
        thread.start();
    }

    /** Answers prompts with the option (JOptionPane.YES_OPTION ...) until closed. */
    static OperatorHand answering(int option) {
        return new OperatorHand(option);
    }

    /** The texts of the prompts and messages answered so far. */
    List<String> messages() {
        return messages;
    }

    @Override
    public void close() throws InterruptedException {
        running = false;
        // Waits at most 2 s for the loop to see the flag. The loop sleeps 100 ms between passes,
        // so it normally ends well within that, and join simply returns if it has not.
        thread.join(2000);
    }

    private void watch() {
        while (running) {
            for (Window window : Window.getWindows()) {
                if (!window.isShowing() || !(window instanceof JDialog)) {
                    continue;
                }
                JOptionPane pane = find((Container) window, JOptionPane.class);
                // UNINITIALIZED_VALUE marks a pane nobody has answered yet; once setValue has run,
                // the pane fails this test and later passes skip it.
                if (pane != null && pane.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
                    messages.add(text(pane.getMessage()));
                    // Setting the value is what closes a pane shown through JOptionPane's show
                    // methods; doing it on the event thread keeps the Swing work off this thread.
                    SwingUtilities.invokeLater(() -> pane.setValue(option));
                } else if (window.getClass().getName().equals("sun.print.ServiceDialog")) {
                    JButton print = button((Container) window, "Print");
                    if (print != null) {
                        SwingUtilities.invokeLater(print::doClick);
                    }
                }
            }
            pause(100);
        }
    }

    /** A message as shown: its text, or the texts of the labels and text areas of a message panel. */
    private static String text(Object message) {
        // A String message comes back unchanged, and null becomes "null".
        if (!(message instanceof Container)) {
            return String.valueOf(message);
        }
        StringBuilder text = new StringBuilder();
        // Walks the panel depth first, and each label or text component adds its text and a
        // newline. For example, a panel holding a label "Saved" and a text area "Id 7" yields
        // "Saved\nId 7\n".
        for (Component child : ((Container) message).getComponents()) {
            if (child instanceof JLabel) {
                text.append(((JLabel) child).getText()).append('\n');
            } else if (child instanceof JTextComponent) {
                text.append(((JTextComponent) child).getText()).append('\n');
            } else {
                text.append(text(child));
            }
        }
        return text.toString();
    }

    /** Presses the button a dialog holds in the named field, as a click on the event thread. */
    static void press(Object dialog, String buttonField) {
        AbstractButton button = field(dialog, buttonField);
        // doClick is only queued, so this returns before the click's handlers run; callers await
        // the outcome.
        SwingUtilities.invokeLater(button::doClick);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField sees only fields declared on the object's own runtime class, not
            // inherited ones. A missing name ends in IllegalStateException, and a wrong T shows up
            // as a ClassCastException where the result is assigned.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The showing window of that type, waited for up to 10 s. */
    static <T extends Window> T window(Class<T> type) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            for (Window window : Window.getWindows()) {
                // Returns the first showing match in Window.getWindows order, polling every 50 ms
                // until 10 s pass.
                if (type.isInstance(window) && window.isShowing()) {
                    return type.cast(window);
                }
            }
            pause(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Waits up to 20 s for the condition. */
    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        // The condition is tested before any pause, so one that is already true returns at once.
        // It runs on the calling thread every 50 ms.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            pause(50);
        }
    }

    /**
     * Depth first, in component order: returns the first component of that type, or null when
     * there is none.
     */
    static <T extends Component> T find(Container container, Class<T> type) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The same walk as find, matching a JButton whose text equals the given text exactly; returns
     * null when none does.
     */
    static JButton button(Container container, String text) {
        for (Component child : container.getComponents()) {
            if (child instanceof JButton && text.equals(((JButton) child).getText())) {
                return (JButton) child;
            }
            if (child instanceof Container) {
                JButton found = button((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of throwing, so callers' loops keep their own
            // timing and exit conditions.
            Thread.currentThread().interrupt();
        }
    }
}
