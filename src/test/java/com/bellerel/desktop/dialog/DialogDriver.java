/*
 * Test helpers that drive Swing dialogs from a test thread. Work on components runs through
 * EventQueue.invokeAndWait, which hands results and exceptions back to the caller. Private
 * components are reached by reflection through their field names. Waits are polling loops bounded
 * by WAIT_MS. Message boxes are found by searching showing dialogs for a JOptionPane and are
 * closed by setting its value. Clicks come in two forms: a non-blocking one for handlers that open
 * modal windows, and a blocking one for handlers that return.
 */
package com.bellerel.desktop.dialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

/**
 * Drives the dialogs the way an operator does: reads their fields, presses their buttons on the
 * event thread, waits for the windows they open and answers the message boxes they show.
 */
public final class DialogDriver {

    /**
     * Upper bound, in milliseconds, on every await loop.
     */
    public static final long WAIT_MS = 10000;

    private DialogDriver() {
    }

    /**
     * invokeAndWait blocks until the task has run. An exception thrown by the callable is stored
     * and rethrown on the caller's thread, not left inside the event thread. It must not be called
     * from the event thread itself, where invokeAndWait throws an Error.
     */
    public static <T> T onEdt(Callable<T> work) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            try {
                result.set(work.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    public static void runOnEdt(Runnable work) throws Exception {
        onEdt(() -> {
            work.run();
            return null;
        });
    }

    /**
     * Walks from the owner's class up to Object, because getDeclaredField sees only fields
     * declared in that exact class, private ones included. A subclass field hides a same-named
     * superclass field. A wrong T fails with ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new IllegalArgumentException(owner.getClass().getSimpleName() + " has no field " + name);
    }

    /** The text of a label, button or text field of the owner, read on the event thread. */
    public static String text(Object owner, String name) throws Exception {
        // Only the reference is read on the calling thread; the text itself is read on the event
        // thread.
        Object component = field(owner, name);
        return onEdt(() -> {
            if (component instanceof JTextComponent) {
                return ((JTextComponent) component).getText();
            }
            if (component instanceof JLabel) {
                return ((JLabel) component).getText();
            }
            // Any component that is neither a text component nor a label is cast to
            // AbstractButton, so other types fail with ClassCastException.
            return ((AbstractButton) component).getText();
        });
    }

    public static void setText(Object owner, String name, String text) throws Exception {
        // The field must be a JTextComponent; the text is set on the event thread and the call
        // waits until it is done.
        JTextComponent component = field(owner, name);
        runOnEdt(() -> component.setText(text));
    }

    /** Presses the button without waiting, as a press may open a modal window. */
    public static void click(Object owner, String buttonName) {
        AbstractButton button = field(owner, buttonName);
        // Returns at once; with invokeAndWait, a modal window opened by doClick would block until
        // it closed.
        EventQueue.invokeLater(button::doClick);
    }

    /** Presses the button and waits for its handler to return. */
    public static void clickAndWait(Object owner, String buttonName) throws Exception {
        AbstractButton button = field(owner, buttonName);
        // Blocks until doClick returns, so a handler that opens a modal window holds this call
        // until that window closes.
        runOnEdt(button::doClick);
    }

    /**
     * The condition is tested before the deadline on every pass, every 20 ms. It runs on the
     * caller's thread, not the event thread. Past WAIT_MS it throws an AssertionError that names
     * what was awaited.
     */
    public static void await(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    public static <W extends Window> W awaitWindow(Class<W> type) throws InterruptedException {
        AtomicReference<W> found = new AtomicReference<>();
        await(() -> {
            // Returns the first showing window of the type in getWindows order; hidden or disposed
            // instances are skipped.
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing()) {
                    found.set(type.cast(window));
                    return true;
                }
            }
            return false;
        }, type.getSimpleName());
        return found.get();
    }

    public static void awaitClosed(Window window) throws InterruptedException {
        await(() -> !window.isShowing(), window.getClass().getSimpleName() + " to close");
    }

    /** Waits for a message box, answers it with OK and returns its text. */
    public static String answerMessage() throws Exception {
        return answer(null);
    }

    /** Waits for an input box, types the text, answers OK and returns the box's question. */
    public static String answerInput(String input) throws Exception {
        return answer(input);
    }

    /**
     * Searches every showing JDialog's content pane for a JOptionPane. Then, on the event thread,
     * it reads the message, sets the input value if one is given, and sets OK_OPTION as the value.
     * Setting the value is what makes the option pane's dialog close.
     */
    private static String answer(String input) throws Exception {
        AtomicReference<JOptionPane> pane = new AtomicReference<>();
        await(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    JOptionPane found = find(((JDialog) window).getContentPane(), JOptionPane.class);
                    if (found != null) {
                        pane.set(found);
                        return true;
                    }
                }
            }
            return false;
        }, "a message box");
        return onEdt(() -> {
            JOptionPane optionPane = pane.get();
            String message = describe(optionPane.getMessage());
            // The input goes in before the value, so it is already set when the dialog closes and
            // the caller reads it.
            if (input != null) {
                optionPane.setInputValue(input);
            }
            optionPane.setValue(JOptionPane.OK_OPTION);
            return message;
        });
    }

    /**
     * A non-component message becomes its string form, "null" for null. A panel message becomes
     * its label texts joined by single spaces, e.g. two labels "A" and "B" give "A B".
     */
    private static String describe(Object message) {
        if (!(message instanceof Container)) {
            return String.valueOf(message);
        }
        List<String> texts = new ArrayList<>();
        collectLabels((Container) message, texts);
        return String.join(" ", texts);
    }

    private static void collectLabels(Container container, List<String> texts) {
        for (Component child : container.getComponents()) {
            // The label test comes first, so a JLabel's own children are never searched, although
            // JLabel is a Container.
            if (child instanceof JLabel) {
                texts.add(((JLabel) child).getText());
            } else if (child instanceof Container) {
                collectLabels((Container) child, texts);
            }
        }
    }

    /**
     * Depth-first search that checks each child before its descendants and returns the first
     * match, or null when nothing matches.
     */
    public static <T> T find(Container container, Class<T> type) {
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
}
