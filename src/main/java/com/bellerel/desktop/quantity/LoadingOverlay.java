package com.bellerel.desktop.quantity;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs slow work off the event dispatch thread while a busy overlay covers the owner window and
 * swallows its mouse input. Tasks run one after another on the overlay's own thread.
 */
public class LoadingOverlay {

    private static final Logger logger = LoggerFactory.getLogger(LoadingOverlay.class);

    private final Window owner;
    private final JPanel glassPane;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "loading-overlay");
        thread.setDaemon(true);
        return thread;
    });
    /** Tasks started and not yet finished; the overlay stays up while this is above 0. */
    private final AtomicInteger running = new AtomicInteger();
    private Component previousGlassPane;

    public LoadingOverlay(Window owner) {
        this.owner = owner;
        this.glassPane = new JPanel(new BorderLayout()) {
            @Override
            protected void paintComponent(Graphics graphics) {
                graphics.setColor(new Color(0, 0, 0, 90));
                graphics.fillRect(0, 0, getWidth(), getHeight());
                super.paintComponent(graphics);
            }
        };
        glassPane.setOpaque(false);
        JLabel busyLabel = new JLabel("", SwingConstants.CENTER);
        URL spinner = getClass().getResource("/com/bellerel/image/cycle.gif");
        if (spinner != null) {
            busyLabel.setIcon(new ImageIcon(spinner));
        }
        glassPane.add(busyLabel, BorderLayout.CENTER);
        // Swallows clicks so the window underneath cannot be used while the task runs.
        glassPane.addMouseListener(new MouseAdapter() {
        });
    }

    /**
     * Shows the overlay, runs the task on the overlay thread and hides the overlay again. The
     * onFinish runnable runs on the overlay thread after the task, whether it succeeded or not.
     * The returned future completes with the task's result, or exceptionally with its failure.
     */
    public <T> CompletableFuture<T> showAndExecute(Supplier<T> task, Runnable onFinish) {
        if (running.getAndIncrement() == 0) {
            SwingUtilities.invokeLater(this::showOverlay);
        }
        CompletableFuture<T> future = CompletableFuture.supplyAsync(task, executor);
        return future.whenComplete((result, failure) -> {
            if (failure != null) {
                logger.error("LoadingOverlay | task failed", failure);
            }
            try {
                if (onFinish != null) {
                    onFinish.run();
                }
            } finally {
                if (running.decrementAndGet() == 0) {
                    SwingUtilities.invokeLater(this::hideOverlay);
                }
            }
        });
    }

    /**
     * Hides the overlay and stops the overlay thread; tasks already queued are dropped.
     */
    public void close() {
        executor.shutdownNow();
        running.set(0);
        SwingUtilities.invokeLater(this::hideOverlay);
    }

    private void showOverlay() {
        if (running.get() == 0 || !(owner instanceof RootPaneContainer)) {
            return;
        }
        RootPaneContainer container = (RootPaneContainer) owner;
        if (container.getGlassPane() != glassPane) {
            previousGlassPane = container.getGlassPane();
            container.setGlassPane(glassPane);
        }
        glassPane.setVisible(true);
        glassPane.requestFocusInWindow();
    }

    private void hideOverlay() {
        if (running.get() > 0 || !(owner instanceof RootPaneContainer)) {
            return;
        }
        RootPaneContainer container = (RootPaneContainer) owner;
        glassPane.setVisible(false);
        if (container.getGlassPane() == glassPane && previousGlassPane != null) {
            container.setGlassPane(previousGlassPane);
        }
    }
}
