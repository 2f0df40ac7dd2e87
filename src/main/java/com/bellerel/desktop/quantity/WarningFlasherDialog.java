/*
 * Shows a borderless, always-on-top warning window whose background switches between red and black
 * every second while a short tone plays every second. The constructor builds the UI, then starts
 * the flash timer and the beep timer, and only then sets the shared AppContext.warningScreenActive
 * flag. Pressing the close button, or any call to dispose, stops both Swing timers, releases the
 * window and clears that flag. Both timers fire on the Swing event thread, so the background
 * changes and the sound clips are created there.
 */
package com.bellerel.desktop.quantity;

import com.bellerel.desktop.config2.AppContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WarningFlasherDialog extends JDialog {

    private static final Logger log = LoggerFactory.getLogger(WarningFlasherDialog.class);
    /**
     * Computed once, when the class loads, from the AppContext size, so the window is 100 pixels
     * smaller on each axis. For example, a width of 1920 gives 1820.
     */
    private static final int windowWidth = AppContext.getInstance().getWidthNew() - 100;
    private static final int windowHeight = AppContext.getInstance().getHeightNew() - 100;
    private static final int flashIntervalMs = 1000;

    private final String message;
    private Timer flashTimer;
    private Timer beepTimer;
    /**
     * Flipped on every flash tick. Because it starts false, the first tick paints red.
     */
    private boolean flashOn = false;

    // Components
    private JLabel messageLabel;
    private JButton closeButton;
    private JPanel contentPanel;

    /**
     * Both timers start here rather than when the dialog is shown. A Swing Timer's first delay
     * equals its period, so the first flash and the first beep come one second after construction.
     */
    public WarningFlasherDialog(Frame parent, boolean modal,String warningMessage) {

        super(parent, modal);
        setAlwaysOnTop(true);

        log.info("WarningFlasherDialog | constructor | Level - 1, Initializing");
        this.message = warningMessage;
        initComponents();
        startFlasher();
        startWarningSound();
        // Set only after both timers are running. closeDialog and dispose both clear it.
        AppContext.warningScreenActive = true;
    }

    private void initComponents() {
        log.info("WarningFlasherDialog | initComponents | Level - 1, Setting up UI");

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setUndecorated(true);
        setSize(windowWidth, windowHeight);
        setLocationRelativeTo(null);

        // Main panel with color flashing background
        contentPanel = new JPanel();
        contentPanel.setBackground(Color.BLACK);
        contentPanel.setLayout(new BorderLayout());

        // Top message panel
        JPanel topPanel = new JPanel();
        topPanel.setOpaque(false);
        topPanel.setPreferredSize(new Dimension(windowWidth, windowHeight / 3));
        topPanel.setLayout(new GridBagLayout());

        messageLabel = new JLabel(message, SwingConstants.CENTER);
        messageLabel.setFont(new Font("Tahoma", Font.BOLD, 36));
        messageLabel.setForeground(Color.WHITE);
        topPanel.add(messageLabel);

        // Center button panel
        JPanel centerPanel = new JPanel();
        centerPanel.setOpaque(false);
        centerPanel.setLayout(new GridBagLayout());

        String btnText = AppContext.getInstance().getLocalizedText("close");
        closeButton = new JButton(btnText);
        closeButton.setPreferredSize(new Dimension(300, 200));
        closeButton.setFont(new Font("Tahoma", Font.BOLD, 48));
        closeButton.setBackground(new Color(53, 86, 99));
        // The icon is loaded from the classpath resource path, which sits alongside the localized
        // button text.
        closeButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/close-icon.png")));
        closeButton.setForeground(Color.WHITE);
        closeButton.setFocusPainted(false);
        closeButton.addActionListener(e -> closeDialog());

        centerPanel.add(closeButton);

        // Add panels to content
        contentPanel.add(topPanel, BorderLayout.NORTH);
        contentPanel.add(centerPanel, BorderLayout.CENTER);

        // Add content panel to dialog
        getContentPane().add(contentPanel);
    }

    private void startFlasher() {
        log.info("WarningFlasherDialog | startFlasher | Level - 1, Starting flash timer");

        flashTimer = new Timer(flashIntervalMs, e -> {
            flashOn = !flashOn;
            contentPanel.setBackground(flashOn ? Color.RED : Color.BLACK);
        });

        flashTimer.start();
    }

    private void startWarningSound() {
        log.info("WarningFlasherDialog | startWarningSound | Level - 1, Starting warning sound");

        // Beep every 1 second
        Timer beepTimer = new Timer(1000, e -> {
            try {
                // A new clip is built on every tick from a 1000 Hz, 500 ms tone. The format is
                // 44100 Hz, 8-bit, signed, mono, so each byte is one frame, and buffer.length
                // gives the frame count.
                byte[] buffer = generateBeepSound(1000, 500);
                AudioInputStream audioInputStream = new AudioInputStream(new ByteArrayInputStream(buffer),
                        new AudioFormat(44100, 8, 1, true, false),
                        buffer.length);
                Clip clip = AudioSystem.getClip();
                clip.open(audioInputStream);
                clip.start();

                // Closing the clip once it stops frees its audio line, so lines from earlier ticks
                // do not pile up over the one-second cycle.
                clip.addLineListener(event -> {
                    if (event.getType() == LineEvent.Type.STOP) {
                        clip.close();
                    }
                });

            } catch (LineUnavailableException | IOException ex) {
                log.error("WarningFlasherDialog | startWarningSound | Level - 2, Sound error", ex);
            }
        });

        beepTimer.start();
        this.beepTimer = beepTimer;
    }

    private byte[] generateBeepSound(int frequency, int duration) {
        log.info("WarningFlasherDialog | startWarningSound | generateBeepSound | Level - 1, Generating beep");
        float sampleRate = 44100f;
        // Converts milliseconds to sample count. For example, 500 ms at 44100 samples per second
        // gives 500 * 44100 / 1000 = 22050 samples.
        int numSamples = (int) ((duration * sampleRate) / 1000);
        byte[] buffer = new byte[numSamples];
        for (int i = 0; i < numSamples; i++) {
            double angle = 2.0 * Math.PI * i * frequency / sampleRate;
            // Scaling by 127 keeps the sine inside the signed byte range, from -127 to 127. For
            // example, at 1000 Hz, sample 11 has an angle near pi/2 and gives about 127.
            buffer[i] = (byte) (Math.sin(angle) * 127);
        }
        return buffer;
    }

    private void closeDialog() {
        log.info("WarningFlasherDialog | closeDialog | Level - 1, Closing dialog");
        stopFlasher();
        stopWarningSound();
        dispose();
        AppContext.warningScreenActive = false;
    }

    private void stopFlasher() {
        log.info("WarningFlasherDialog | stopFlasher | Level - 1, Stopping flash timer");
        // The null check covers a dispose that runs before the timer has been created.
        if (flashTimer != null) {
            flashTimer.stop();
        }
    }

    private void stopWarningSound() {
        log.info("WarningFlasherDialog | stopWarningSound | Level - 1, Stopping warning sound");
        if (beepTimer != null) {
            beepTimer.stop();
        }
    }

    /**
     * Overriding dispose makes DISPOSE_ON_CLOSE and outside dispose calls stop the timers and
     * clear the active flag too, not only the close button.
     */
    @Override
    public void dispose() {
        log.info("WarningFlasherDialog | dispose | Level - 1, Disposing resources");
        stopFlasher();
        stopWarningSound();
        super.dispose();
        AppContext.warningScreenActive = false;
    }
}
