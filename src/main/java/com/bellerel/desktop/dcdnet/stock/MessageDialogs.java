package com.bellerel.desktop.dcdnet.stock;

import com.bellerel.desktop.dto2.DialogCallback;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The terminal's message, confirm and input dialogs. Message types and option types are the
 * JOptionPane constants. Modal dialogs opened off the event dispatch thread are shown on it and
 * the calling thread waits for the answer.
 */
public final class MessageDialogs {

    private static final Logger logger = LoggerFactory.getLogger(MessageDialogs.class);

    private MessageDialogs() {
    }

    public static void showMessage(Component parent, Object message, int messageType) {
        showMessage(parent, message, messageType, (DialogCallback) null);
    }

    /**
     * A non-null details object adds a Details button that unfolds its text below the message.
     */
    public static void showMessage(Component parent, Object message, int messageType, DialogCallback details) {
        onEventThread(() -> {
            JOptionPane.showMessageDialog(parent, buildMessage(message, details), titleOf(messageType), messageType);
            return null;
        });
    }

    /**
     * The message with the buttons of the given option type; the answer is not used.
     */
    public static void showMessage(Component parent, Object message, int messageType, int optionType) {
        showConfirmDialog(parent, message, messageType, optionType);
    }

    /**
     * Closes by itself after the given milliseconds unless the user closes it first.
     */
    public static void showTimedMessage(Component parent, Object message, int messageType, DialogCallback details, int millis) {
        onEventThread(() -> {
            JOptionPane pane = new JOptionPane(buildMessage(message, details), messageType);
            JDialog dialog = pane.createDialog(parent, titleOf(messageType));
            Timer timer = new Timer(millis, event -> dialog.dispose());
            timer.setRepeats(false);
            timer.start();
            dialog.setVisible(true);
            timer.stop();
            dialog.dispose();
            return null;
        });
    }

    /**
     * Returns the JOptionPane answer: YES_OPTION/OK_OPTION, NO_OPTION, CANCEL_OPTION, or
     * CLOSED_OPTION when the dialog is closed without an answer.
     */
    public static Integer showConfirmDialog(Component parent, Object message, int messageType, int optionType) {
        Integer answer = onEventThread(() -> JOptionPane.showConfirmDialog(parent, message, titleOf(messageType), optionType, messageType));
        return answer == null ? JOptionPane.CLOSED_OPTION : answer;
    }

    /**
     * Null when the user cancels.
     */
    public static String showInputDialog(Component parent, Object message, int messageType, String initialValue) {
        return onEventThread(() -> {
            Object value = JOptionPane.showInputDialog(parent, message, titleOf(messageType), messageType, null, null, initialValue);
            return value == null ? null : value.toString();
        });
    }

    /**
     * Builds a non-modal message dialog without showing it; the caller makes it visible and
     * disposes of it.
     */
    public static JDialog showDialog(Component parent, Object message, int messageType) {
        JOptionPane pane = new JOptionPane(message, messageType);
        JDialog dialog = pane.createDialog(parent, titleOf(messageType));
        dialog.setModal(false);
        return dialog;
    }

    private static Object buildMessage(Object message, DialogCallback details) {
        if (details == null) {
            return message;
        }
        JPanel panel = new JPanel(new BorderLayout(0, 6));
        panel.add(message instanceof Component ? (Component) message : new JLabel(String.valueOf(message)), BorderLayout.NORTH);

        JTextArea detailsArea = new JTextArea(String.valueOf(details));
        detailsArea.setEditable(false);
        detailsArea.setCaretPosition(0);
        JScrollPane detailsPane = new JScrollPane(detailsArea);
        detailsPane.setPreferredSize(new Dimension(600, 250));
        detailsPane.setVisible(false);

        JToggleButton detailsButton = new JToggleButton("Details");
        detailsButton.addActionListener(event -> {
            detailsPane.setVisible(detailsButton.isSelected());
            Component window = SwingUtilities.getWindowAncestor(panel);
            if (window instanceof JDialog) {
                ((JDialog) window).pack();
            }
        });
        JPanel buttonRow = new JPanel(new BorderLayout());
        buttonRow.add(detailsButton, BorderLayout.WEST);
        panel.add(buttonRow, BorderLayout.CENTER);
        panel.add(detailsPane, BorderLayout.SOUTH);
        return panel;
    }

    private static String titleOf(int messageType) {
        switch (messageType) {
            case JOptionPane.ERROR_MESSAGE:
                return "Error";
            case JOptionPane.WARNING_MESSAGE:
                return "Warning";
            case JOptionPane.INFORMATION_MESSAGE:
                return "Information";
            case JOptionPane.QUESTION_MESSAGE:
                return "Question";
            default:
                return "Message";
        }
    }

    private static <T> T onEventThread(Supplier<T> dialog) {
        if (SwingUtilities.isEventDispatchThread()) {
            return dialog.get();
        }
        AtomicReference<T> result = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> result.set(dialog.get()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            logger.error("MessageDialogs | interrupted while a dialog was open", e);
        } catch (InvocationTargetException e) {
            logger.error("MessageDialogs | dialog failed", e.getCause());
        }
        return result.get();
    }
}
