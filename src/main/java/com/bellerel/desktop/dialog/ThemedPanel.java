package com.bellerel.desktop.dialog;

import javax.swing.JPanel;

/**
 * Base of the dashboard panels: a panel built for one theme id (setting theme.id) that listens to
 * shared state and must let go of it when it is discarded.
 */
public abstract class ThemedPanel extends JPanel {

    protected final int themeId;

    protected ThemedPanel(int themeId) {
        this.themeId = themeId;
    }

    /**
     * Detaches every listener the panel registered on shared state.
     */
    public abstract void removeListeners();
}
