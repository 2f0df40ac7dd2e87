/*
 * Shows several PaginatedTableDecorator panels one at a time, using a row of toggle buttons above
 * a CardLayout whose cards are named by table key. entries keeps the registration order and links
 * each key to its decorator and tab, while activeKey records the card on show. Clicking a tab
 * calls showTable, which switches the card, restyles every tab, reloads that table and then
 * notifies the optional callback.
 */
package com.bellerel.desktop.pagination.ui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JToggleButton;

public class TableTabs {

    private static final Color TAB_BAR_BACKGROUND = new Color(40, 55, 62);
    private static final Color TAB_SELECTED_BACKGROUND = new Color(243, 163, 121);
    private static final Color TAB_SELECTED_TEXT = new Color(31, 30, 30);

    private static final Color TAB_BACKGROUND = new Color(53, 86, 99);
    private static final Color TAB_FOREGROUND = Color.WHITE;

    /**
     * Colours for inactive tabs; setTabColors changes them, while the active tab always uses the
     * fixed selected colours.
     */
    private Color tabBackground = TAB_BACKGROUND;
    private Color tabForeground = TAB_FOREGROUND;

    private final JPanel panel;
    private final JPanel tabBar;
    private final JPanel cardHost;
    private final CardLayout cardLayout;
    private final ButtonGroup tabGroup;

    /**
     * LinkedHashMap keeps the tabs in the order they were added whenever styles are refreshed.
     */
    private final Map<String, TabEntry<?>> entries = new LinkedHashMap<String, TabEntry<?>>();

    private String activeKey;
    private Consumer<String> onTableChanged;

    public TableTabs() {
        this.panel = new JPanel(new BorderLayout());
        this.tabBar = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 4));
        this.tabBar.setBackground(TAB_BAR_BACKGROUND);
        this.tabGroup = new ButtonGroup();
        this.cardLayout = new CardLayout();
        this.cardHost = new JPanel(cardLayout);

        panel.add(tabBar, BorderLayout.NORTH);
        panel.add(cardHost, BorderLayout.CENTER);
    }

    public <T> void addTable(String key, String label, PaginatedTableDecorator<T> decorator) {
        // A duplicate key is rejected before any component is added, so a failed call leaves the
        // bar and cards unchanged.
        if (entries.containsKey(key)) {
            throw new IllegalArgumentException("Table key already registered: " + key);
        }

        JToggleButton tab = createTab(key, label);
        tabGroup.add(tab);
        tabBar.add(tab);

        cardHost.add(decorator.getContentPanel(), key);

        entries.put(key, new TabEntry<T>(key, label, decorator, tab));

        // The first table added is shown, and so loaded, at once; later ones stay hidden until
        // selected.
        if (entries.size() == 1) {
            showTable(key);
        }
    }

    public <T> void addAndLoadTable(String key, String label, PaginatedTableDecorator<T> decorator) {
        addTable(key, label, decorator);
        // reload resets the decorator to page 1 and fetches from its provider.
        decorator.reload();
    }

    public void showTable(String key) {
        TabEntry<?> entry = entries.get(key);
        // An unknown key throws instead of switching to a missing card.
        if (entry == null) {
            throw new IllegalArgumentException("Unknown table key: " + key);
        }

        activeKey = key;
        cardLayout.show(cardHost, key);
        refreshTabStyles();

        // Every switch, even to the tab already shown, reloads from page 1, and the callback fires
        // only after that load.
        entry.decorator.reload();

        if (onTableChanged != null) {
            onTableChanged.accept(key);
        }
    }

    public String getActiveKey() {
        return activeKey;
    }

    @SuppressWarnings("unchecked")
    public <T> PaginatedTableDecorator<T> getTableDecorator(String key) {
        TabEntry<?> entry = entries.get(key);
        return entry != null ? (PaginatedTableDecorator<T>) entry.decorator : null;
    }

    public JTable getTable(String key) {
        TabEntry<?> entry = entries.get(key);
        return entry != null ? entry.decorator.getTable() : null;
    }

    public JPanel getPanel() {
        return panel;
    }

    public JPanel getTabBar() {
        return tabBar;
    }

    public void setOnTableChanged(Consumer<String> callback) {
        this.onTableChanged = callback;
    }

    public void setTabBarBackground(Color color) {
        tabBar.setBackground(color);
    }

    public void setTabColors(Color bg, Color fg) {
        this.tabBackground = bg;
        this.tabForeground = fg;
        // Gives every tab the new colours, then refreshTabStyles puts the selected colours back on
        // the active tab.
        for (TabEntry<?> entry : entries.values()) {
            entry.tab.setBackground(bg);
            entry.tab.setForeground(fg);
        }
        refreshTabStyles();
    }

    private JToggleButton createTab(String key, String label) {
        JToggleButton tab = new JToggleButton(label);
        tab.setFont(new Font("Arial", Font.BOLD, 16));
        tab.setMargin(new Insets(6, 20, 6, 20));
        tab.setFocusPainted(false);
        tab.setBackground(tabBackground);
        tab.setForeground(tabForeground);
        tab.addActionListener(event -> showTable(key));
        return tab;
    }

    private void refreshTabStyles() {
        for (TabEntry<?> entry : entries.values()) {
            boolean isActive = entry.key.equals(activeKey);
            // Setting the selection here keeps the button group in step when showTable is called
            // directly rather than through a click.
            entry.tab.setSelected(isActive);
            entry.tab.setBackground(isActive ? TAB_SELECTED_BACKGROUND : tabBackground);
            entry.tab.setForeground(isActive ? TAB_SELECTED_TEXT : tabForeground);
        }
    }

    private static class TabEntry<T> {
        final String key;
        final String label;
        final PaginatedTableDecorator<T> decorator;
        final JToggleButton tab;

        TabEntry(String key, String label, PaginatedTableDecorator<T> decorator, JToggleButton tab) {
            this.key = key;
            this.label = label;
            this.decorator = decorator;
            this.tab = tab;
        }
    }
}
