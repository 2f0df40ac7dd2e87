/*
 * Runs the terminal as one frame, with a status bar at the top and a single screen below it.
 * panelFor creates screens lazily and caches them in fields, so each is built once and reused.
 * Both listener interfaces route their events through navigate. navigate swaps the screen on the
 * Swing event thread and then runs the screen's show hook through onShow. The stream and port
 * label setters post their changes through invokeLater, so they can be called off the event
 * thread. start must be called once after construction to show the dashboard and build the two
 * settings screens.
 */
package com.bellerel.desktop.dcdnet;

import com.bellerel.desktop.chart.PatSetupPanel;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.dialog.CountFormPanel;
import com.bellerel.desktop.dialog.HscSettingsPanel;
import com.bellerel.desktop.dialog.MaintenanceNotificationPanel;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.event.ChangeFormEvent;
import com.bellerel.desktop.event.ChangeFormListener;
import com.bellerel.desktop.events.FormEvent;
import com.bellerel.desktop.events.FormEventListener;
import com.bellerel.desktop.patgui.PatGui;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.Refreshable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The terminal's undecorated full-screen frame. It shows one screen at a time, starting with the
 * production dashboard, and swaps screens on the navigation events the screens send it.
 */
public class MainForm extends JFrame implements FormEventListener, ChangeFormListener {

    private static final Logger logger = LoggerFactory.getLogger(MainForm.class);

    /**
     * Public and assigned in start, so other code can reach both settings screens before anyone
     * navigates to them.
     */
    public HscSettingsPanel panelNewIOSettings;
    public PatGui panelAnalogSettings;
    /** The employee's operation selection screen, once opened. */
    public JPanel employeeMenu;
    /** No screen of this terminal shows several employees' themes; stays null. */
    public JPanel employeeThemeMultiple;
    /** The dashboard, the operator's home screen. */
    public JPanel footerForm;

    /**
     * Built on first use by getDashboard, which also assigns footerForm.
     */
    private CountFormPanel dashboard;
    private JobOrderDetailsForm jobOrderDetails;
    private MaintenanceNotificationPanel maintenancePanel;
    private PatSetupPanel patChart;

    /**
     * Holds one screen at a time; showPanel replaces its contents.
     */
    private final JPanel content = new JPanel(new BorderLayout());
    private final JButton btnRfid = new JButton();
    private final JLabel streamLabel = new JLabel();
    private final JLabel portLabel = new JLabel();
    /**
     * The screen last passed to showPanel; refreshCurrentPanel reads it.
     */
    private JComponent current;
    /**
     * Set at the end of start, after the frame is visible; it is volatile so other threads polling
     * isInitialized see the change.
     */
    private volatile boolean initialized;
    /**
     * Null until the constructor's first call, so that call always paints the label; later calls
     * with an unchanged value do nothing.
     */
    private volatile Boolean streamActive;

    public MainForm() {
        setUndecorated(true);
        // The window close button does nothing; the application ends only through exitApplication.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // Covers the usable screen area, which excludes taskbars, and then asks to be maximized.
        setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(content, BorderLayout.CENTER);

        JPanel statusBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        btnRfid.setText("RFID");
        btnRfid.setFocusable(false);
        statusBar.add(btnRfid);
        statusBar.add(streamLabel);
        statusBar.add(portLabel);
        getContentPane().add(statusBar, BorderLayout.NORTH);
        // Both labels start red until the stream and the port report otherwise.
        setStreamActive(false);
        setPortOpen(false);
    }

    /**
     * Shows the frame with the dashboard; the two settings screens are built with it.
     */
    public void start() {
        // The dashboard is shown first; the frame becomes visible only after both settings screens
        // exist.
        showPanel(getDashboard());
        // The counting reads the stream-data buttons of both settings screens on every datagram.
        panelNewIOSettings = new HscSettingsPanel(this, this);
        panelAnalogSettings = new PatGui(this, this);
        setVisible(true);
        // Set last, so isInitialized is true only once the frame is shown and the settings screens
        // exist.
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public ChangeFormListener getChangeFormEventListener() {
        return this;
    }

    public JButton getBtnRfid() {
        return btnRfid;
    }

    public void setStreamActive(boolean active) {
        // Skips a repeated value, so a steady stream does not queue a UI update on each call.
        if (streamActive != null && streamActive == active) {
            return;
        }
        streamActive = active;
        SwingUtilities.invokeLater(() -> {
            streamLabel.setText(AppContext.getInstance().translate("stream"));
            streamLabel.setForeground(active ? Color.GREEN.darker() : Color.RED);
        });
    }

    public void setPortOpen(boolean open) {
        // Unlike setStreamActive, every call posts an update, even when the state is unchanged.
        SwingUtilities.invokeLater(() -> {
            portLabel.setText(AppContext.getInstance().translate("port"));
            portLabel.setForeground(open ? Color.GREEN.darker() : Color.RED);
        });
    }

    public void exitApplication() {
        logger.info("MainForm | exitApplication");
        dispose();
        // Ends the JVM with status 0 after the frame is released.
        System.exit(0);
    }

    @Override
    public void onFormEvent(FormEvent event) {
        // Both event types go through navigate, so either one reaches the same screens.
        navigate(event.getFormName(), event.getSource());
    }

    @Override
    public void changeForm(ChangeFormEvent event) {
        navigate(event.getFormName(), event.getSource());
    }

    /**
     * Shows the screen of the target; a screen asking for itself (it has no screen above it here)
     * goes back to the dashboard.
     */
    private void navigate(FormTarget target, Object source) {
        // Logs only the source's simple class name, or null when there is no source.
        logger.info("MainForm | navigate | {} from {}", target, source == null ? null : source.getClass().getSimpleName());
        SwingUtilities.invokeLater(() -> {
            JComponent next = panelFor(target);
            // Compares by identity. A screen that sends its own target as the source gets the
            // dashboard instead of itself, for example the cached PatGui sending ANALOG_SETTING.
            showPanel(next == source ? getDashboard() : next);
            // After the PatGui screen is shown, this target also opens its chart thresholds.
            if (target == FormTarget.PANEL_SAVE_EDIT_CHART_PARAM) {
                panelAnalogSettings.showChartThresholds();
            }
        });
    }

    private JComponent panelFor(FormTarget target) {
        switch (target) {
            case JOB_ORDER_DETAIL:
                if (jobOrderDetails == null) {
                    jobOrderDetails = new JobOrderDetailsForm(this, this);
                }
                return jobOrderDetails;
            case LOAD_JOB_FORM:
                if (employeeMenu == null) {
                    employeeMenu = new OperationSelectionForm(this);
                }
                return employeeMenu;
            case MAINTENANCE:
                if (maintenancePanel == null) {
                    maintenancePanel = new MaintenanceNotificationPanel(this, this, LanguageManager.getInstance());
                }
                return maintenancePanel;
            case BACK_TO_DCD_SETTING:
                // Normally already built by start; the null check covers navigation that happens
                // before start.
                if (panelNewIOSettings == null) {
                    panelNewIOSettings = new HscSettingsPanel(this, this);
                }
                return panelNewIOSettings;
            case ANALOG_SETTING:
            case BACK_TO_PAT_SETTING:
            case PANEL_SAVE_EDIT_CHART_PARAM:
                if (panelAnalogSettings == null) {
                    panelAnalogSettings = new PatGui(this, this);
                }
                return panelAnalogSettings;
            case PANEL_CHART:
                if (patChart == null) {
                    patChart = new PatSetupPanel(this, this);
                }
                return patChart;
            case BACK:
            default:
                // BACK and any target not listed here lead to the dashboard.
                return getDashboard();
        }
    }

    private CountFormPanel getDashboard() {
        if (dashboard == null) {
            // The theme id comes from the settings key theme.id, or 1 when the key is missing.
            dashboard = new CountFormPanel(AppSettings.getInstance().getInt("theme.id", 1), this, LanguageManager.getInstance());
            footerForm = dashboard;
        }
        return dashboard;
    }

    private void showPanel(JComponent next) {
        // removeAll before add keeps a single child in the BorderLayout centre; revalidate and
        // repaint make the swap visible.
        content.removeAll();
        content.add(next, BorderLayout.CENTER);
        current = next;
        content.revalidate();
        content.repaint();
        // The hook runs after the screen is attached and current is set.
        onShow(next);
    }

    /**
     * Each screen's own hook for being shown.
     */
    private void onShow(JComponent panel) {
        try {
            // The checks run from the specific screen types down to Refreshable, so a screen that
            // matches an earlier type gets only that hook.
            if (panel instanceof CountFormPanel) {
                ((CountFormPanel) panel).onDisplay();
            } else if (panel instanceof OperationSelectionForm) {
                ((OperationSelectionForm) panel).onShow();
            } else if (panel instanceof JobOrderDetailsForm) {
                ((JobOrderDetailsForm) panel).refresh();
            } else if (panel instanceof MaintenanceNotificationPanel) {
                ((MaintenanceNotificationPanel) panel).loadDataAsync();
            } else if (panel instanceof PatGui) {
                ((PatGui) panel).reloadSettings();
            } else if (panel instanceof HscSettingsPanel) {
                ((HscSettingsPanel) panel).registerListeners();
            } else if (panel instanceof Refreshable) {
                ((Refreshable) panel).refresh();
            }
        } catch (Exception e) {
            // A failing hook is logged, and the screen stays shown.
            logger.error("MainForm | onShow | {}", panel.getClass().getSimpleName(), e);
        }
    }

    /**
     * Shows the current screen again through its hook.
     */
    public void refreshCurrentPanel() {
        if (current != null) {
            // The lambda reads current when it runs, so a screen swapped in meanwhile is the one
            // refreshed.
            SwingUtilities.invokeLater(() -> onShow(current));
        }
    }
}
