/*
 * Starts the terminal support, then builds and starts a MainForm on the EDT, registering it as
 * AppContext's main frame. It checks that the frame opens on the CountFormPanel dashboard,
 * switches to JobOrderDetailsForm on a detail event, and returns to the dashboard on BACK.
 */
package com.bellerel.desktop.dcdnet;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dialog.CountFormPanel;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.event.ChangeFormEvent;
import com.bellerel.desktop.events.FormEvent;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * J1/J2: the top frame opens on the production dashboard and swaps screens on navigation events.
 */
class MainFormTest {

    private static MainForm mainForm;

    @BeforeAll
    static void startTerminal() throws Exception {
        TerminalTestSupport.start();
        // Construction, registration and start all run on the EDT; the frame is registered on
        // AppContext before start is called.
        EventQueue.invokeAndWait(() -> {
            mainForm = new MainForm();
            AppContext.getInstance().setMainFrame(mainForm);
            mainForm.start();
        });
    }

    @AfterAll
    static void closeFrame() throws Exception {
        EventQueue.invokeAndWait(() -> mainForm.dispose());
    }

    @Test
    void opensOnTheDashboardAndNavigates() throws Exception {
        assertTrue(mainForm.isInitialized());
        assertInstanceOf(CountFormPanel.class, shownScreen());

        mainForm.onFormEvent(new FormEvent(mainForm.footerForm, FormTarget.JOB_ORDER_DETAIL));
        assertInstanceOf(JobOrderDetailsForm.class, shownScreen());

        // BACK goes through the change-form listener rather than onFormEvent and brings the
        // dashboard back.
        mainForm.getChangeFormEventListener().changeForm(new ChangeFormEvent(this, FormTarget.BACK));
        assertInstanceOf(CountFormPanel.class, shownScreen());
    }

    /** The screen in the frame's centre, once the queued swap has run. */
    private static Object shownScreen() throws Exception {
        AtomicReference<Object> shown = new AtomicReference<>();
        // The swap is queued on the EDT, so an empty task is waited on first to let it run before
        // the layout is read.
        SwingUtilities.invokeAndWait(() -> { });
        EventQueue.invokeAndWait(() -> {
            // The content pane's centre is a JPanel, and that panel's own BorderLayout centre is
            // the screen being shown.
            Container content = (Container) ((BorderLayout) mainForm.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
            shown.set(((BorderLayout) ((JPanel) content).getLayout()).getLayoutComponent(BorderLayout.CENTER));
        });
        return shown.get();
    }
}
