/*
 * Shows a shift report in a borderless, modal dialog that covers the parent window: a card area
 * above, with one row of values per material name, and a read-only, colour-coded hourly table
 * below. Rows come from a ShiftReportDataProvider and feed an ObjectTableModel, which maps each of
 * its 14 visible columns to a provider column through columnMap; a TablePaginator hosts the table
 * and its page-size and refresh controls. refresh2 clears the provider cache and reloads the pager
 * behind a LoadingOverlay, then rebuilds columns, widths, row heights and summary cards on the
 * Swing thread. The static dialogOpen flag stops show from opening a second dialog while one is
 * open.
 */
package com.bellerel.desktop.dcdnet;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.pagination.PageDataProvider;
import com.bellerel.desktop.pagination.ShiftReportDataProvider;
import com.bellerel.desktop.pagination.TablePaginator;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.LoadingOverlay;
import com.bellerel.desktop.dao.TableStyler;
import com.bellerel.dto.reporting.joborder.shiftReport.ResponseJobOrderShiftReportDto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShiftReportDialog extends JDialog implements com.bellerel.desktop.quantity.Refreshable {


    // ---------------- Logging ----------------
    private static final Logger logger = LoggerFactory.getLogger(ShiftReportDialog.class);
    /**
     * Prefix for every debug and error message logged by refresh2 and closeWindow, so this
     * dialog's lines can be filtered.
     */
    private static final String logTag = "DCD| PanelShiftReport |";


    // ---------------- Singleton Control ----------------
    private static volatile boolean dialogOpen = false;
    /**
     * Static pool of two threads shared by all instances. show only uses it to queue work onto the
     * Swing thread, so construction and the dialogOpen check and set both run on the event thread.
     */
    private final static ExecutorService executor = Executors.newFixedThreadPool(2);


    // ---------------------------------------------------------------------
    // UI THEME / LAYOUT CONSTANTS (RUNTIME SIZES / COLORS)
    // ---------------------------------------------------------------------
    private static final Color backgroundColor = new Color(18, 21, 32);
    /**
     * Square size in pixels of the floating close button; the icon is scaled to closeIconSize
     * inside it.
     */
    private static final int closeButtonSize = 56;
    private static final int closeIconSize = 44;
    /**
     * Gap in pixels from the dialog's top and right edges to the close button, used by
     * positionCloseButton.
     */
    private static final int outerMargin = 8;
    /**
     * Height every table row is reset to by adjustRowHeights before the summary row is enlarged.
     */
    private static final int rowHeight = 36;
    /**
     * Lower bound for the height of the summary row in the hourly table, whatever its result cell
     * prefers.
     */
    private static final int summaryRowMinHeight = 70;
    // ---------------------------------------------------------------------
    // COLUMN MAPPING (FULL SOURCE COLUMNS -> VISIBLE COLUMNS)
    // ---------------------------------------------------------------------
    private static final int hourColumn = 0;
    private static final int materialColumn = 1;
    private static final int plannedColumn = 2;
    private static final int outputColumn = 3;
    private static final int goodColumn = 6;
    private static final int scrapColumn = 5;
    private static final int okColumn = 7;
    private static final int shiftNameColumn = 9;
    private static final int operatorColumn = 10;
    private static final int stopColumn = 11;
    private static final int remarkColumn = 13;
    private static final int totalColumn = 15;
    // Full provider column index for each visible column
    private static final int[] columnMap = new int[]{0, 1, 2, 4, 6, 8, 10, 12, 14, 16, 17, 18, 19, 20};

    // ---------------- Row types (summary) ----------------
    private enum Mood {SUM, SMILE, NEUTRAL, SAD, UNKNOWN}

    /**
     * Backgrounds chosen by applyMoodBackground per Mood; SAD also switches the text to white, the
     * other moods use black.
     */
    private static final Color moodSumColor = new Color(173, 216, 230); // light blue
    private static final Color moodSmileColor = new Color(144, 238, 144); // light green
    private static final Color moodNeutralColor = new Color(255, 249, 196); // light yellow
    private static final Color moodSadColor = new Color(231, 76, 60); // red
    /**
     * Top section holding the summary cards; resizeSummaryPanel fixes its height and
     * applyLocalizedText retitles it.
     */
    private JPanel shiftSection;
    /**
     * Bottom section wrapping the paginator's content panel, retitled on language changes.
     */
    private JPanel hourlySection;

    private static final int summaryColumnCount = 3;
    // Base widths per full provider column
    private static final int[] baseColumnWidths = new int[]{110, 170, 95, 95, 85, 85, 95, 95, 85, 85, 85, 85, 110, 110,
            110, 110, 95, 95, 125, 110, 150};

    /**
     * For each visible column, takes the base width of the provider column that map points to; an
     * index outside base gives 80. For example, columnMap[13] is 20, so out[13] becomes base[20] =
     * 150. Here the result only fixes the array length, because defaultColumnWidths then
     * overwrites all 14 entries.
     */
    private int[] remapWidths(int[] base, int[] map) {
        int[] out = new int[map.length];
        for (int i = 0; i < map.length; i++) {
            int idx = map[i];
            // Fallback width for map entries that don't index into base.
            out[i] = (idx >= 0 && idx < base.length) ? base[idx] : 80;
        }
        return out;
    }


    // Column weights per visible column
    private final int[] columnWeights = defaultColumnWidths(remapWidths(baseColumnWidths, columnMap));

    private JTable table;
    private ObjectTableModel<ResponseJobOrderShiftReportDto> tableModel;
    private TablePaginator<ResponseJobOrderShiftReportDto> pager;
    /**
     * Built in buildUi as a ShiftReportDataProvider; every method that needs provider calls checks
     * for that type first and returns early or returns a neutral value otherwise.
     */
    private PageDataProvider<ResponseJobOrderShiftReportDto> dataSource;

    // ---------------- Visible column titles (initial placeholders; replaced in updateColumns()) ----------------
    private volatile List<String> columnTitles = createPlaceholderColumns(columnMap.length);

    /**
     * Fingerprint of the provider's last seen column names; updateColumns skips the rebuild while
     * it matches, and refresh sets it to "" to force one.
     */
    private String lastColumnKey = "";

    /**
     * Vertical box holding one summary row panel per material; its rows are replaced only by
     * setSummaryRowCount.
     */
    private JPanel summaryContainer;

    // Full provider columns shown in each summary row
    private final int[] summaryColumns = new int[]{1, 3, 5, 7, 9, 11, 13, 15};

    /**
     * Parallel to the panels in summaryContainer: entry i holds the title labels (here) and value
     * labels (next list) of summary row i, each array as long as summaryColumns (8). Both are
     * cleared and refilled together with the rows.
     */
    private final List<JLabel[]> summaryTitleLabels = new ArrayList<>();
    private final List<JLabel[]> summaryValueLabels = new ArrayList<>();

    /**
     * Number of summary rows currently built; it starts at 0, so the first setSummaryRowCount call
     * always builds rows.
     */
    private int summaryRowCount = 0;

    private JLabel titleLabel;
    // ---------------- Busy overlay ----------------
    private LoadingOverlay loadingOverlay;
    /**
     * Lives on the layered pane's popup layer rather than in the content pane, so it is placed by
     * hand in positionCloseButton.
     */
    private JButton closeButton;
    // ---------------- Refresh combo trigger button ----------------
    private JButton refreshButton;

    /**
     * Creates a new dialog that fills the parent frame bounds.
     */
    private ShiftReportDialog(Frame parentFrame) {
        // Construction order matters: bounds first, then the UI (model, provider, pager), then the
        // overlay and texts, and the initial load last, since refresh2 needs the pager and
        // overlay.
        super(parentFrame);

        // Borderless, fixed size, modal
        setUndecorated(true);
        setResizable(false);
        // Being modal, setVisible(true) in show does not return until the dialog is hidden.
        setModal(true);
        fitToParent(parentFrame);

        // Creates the model, provider, table, pager and summary area that every later step in this
        // constructor reads.
        buildUi();

        // The overlay exists before refresh2 runs; refresh2 would otherwise create it lazily.
        createRefresher();

        // Also calls refresh, so provider column names and summary cards are refreshed once before
        // the initial data load.
        applyLocalizedText();
        // The observer registration is removed again in closeWindow.
        LanguageManager.getInstance().addObserver(this);

        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent we) {
                // The window's close request goes through the same cleanup as the close button.
                closeWindow();
            }

            @Override
            public void windowClosed(WindowEvent e) {
                // Clears the flag even if the dialog is disposed without passing through
                // closeWindow, so show can open a new one.
                dialogOpen = false;
            }
        });

        // Initial load
        refresh2();
    }

    /**
     * Copies the parent's bounds and on-screen location so the dialog covers it exactly. A null
     * parent, or a parent that is not showing (getLocationOnScreen then throws), falls through to
     * full-screen bounds at the origin.
     */
    private void fitToParent(Frame parentFrame) {
        try {
            if (parentFrame != null) {
                setBounds(parentFrame.getBounds());
                setLocation(parentFrame.getLocationOnScreen());
                return;
            }
        } catch (Exception ignore) {
        }

        // Fallback: the whole primary screen size.
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds(0, 0, screen.width, screen.height);
    }

    /**
     * Public entry point. The task submitted to the pool only queues the real work onto the Swing
     * thread, where the flag is checked and set; a second call while a dialog is open is ignored.
     */
    public static void show(Frame parentFrame) {
        executor.submit(() -> SwingUtilities.invokeLater(() -> {
            if (dialogOpen) return;
            dialogOpen = true;

            ShiftReportDialog dlg = new ShiftReportDialog(parentFrame);
            // Brought to front and focused before the modal setVisible call blocks this runnable.
            dlg.toFront();
            dlg.requestFocus();
            dlg.setVisible(true);
        }));
    }

    /*
    Applies the localized texts to the dialog
     */
    void applyLocalizedText() {
        // Retranslates the dialog title, both section headers, the workstation title and the close
        // tooltip, then calls refresh so the provider column names are re-read as well. Any
        // exception is swallowed, so updates made before it stay in place.
        try {
            AppContext ctx = AppContext.getInstance();
            setTitle(ctx.translate("shift-report.title"));
            if (shiftSection != null) {
                setSectionTitle(shiftSection, ctx.translate("shift-report.section.shiftly"));
            }
            if (hourlySection != null) {
                setSectionTitle(hourlySection, ctx.translate("shift-report.section.hourly"));
            }

            if (titleLabel != null) titleLabel.setText(workstationLabel());
            if (closeButton != null) closeButton.setToolTipText(ctx.translate("close"));
            refresh();
        } catch (Exception ignore) {
        }
    }

    /**
     * Breadth-first search of the section's component tree for the first JLabel named
     * "sectionTitle" (the name createSection gives it); only that label's text is replaced and the
     * search stops there.
     */
    private void setSectionTitle(JPanel section, String title) {
        if (section == null) return;
        try {
            Queue<Component> queue = new ArrayDeque<>();
            queue.add(section);
            while (!queue.isEmpty()) {
                Component current = queue.poll();
                if (current instanceof JLabel label && "sectionTitle".equals(label.getName())) {
                    label.setText(title);
                    return;
                }
                if (current instanceof Container) {
                    for (Component child : ((Container) current).getComponents()) {
                        queue.add(child);
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    // Build UI - outer frame, summary, table and toolbar

    private void buildUi() {
        // The root becomes the content pane, which getFontContainer also returns.
        JPanel root = new JPanel(new BorderLayout());
        root.setBackground(backgroundColor);
        root.setOpaque(true);
        setContentPane(root);

        // Model
        tableModel = createDataModel();
        // The model is created first because the provider is constructed with it, and the model's
        // getCellValue reads dataSource back.
        dataSource = new ShiftReportDataProvider(tableModel);

        // Visible header placeholders (replaced by the provider headers in updateColumns)
        if (dataSource instanceof ShiftReportDataProvider) {
            // With no provider names, 19 placeholders COL_0..COL_18 stand in; mapColumns then
            // yields "" for visible columns 12 and 13, whose map entries 19 and 20 lie beyond that
            // list.
            List<String> full = ((ShiftReportDataProvider) dataSource).getColumnNames();
            if (full == null || full.isEmpty()) {
                full = createPlaceholderColumns(19);
            }
            // Fourteen titles, one per columnMap entry; their count is what getColumnCount
            // reports, so it fixes the table's column count.
            columnTitles = mapColumns(full, columnMap, null);
        }

        // Main bottom table (hour rows)
        table = new JTable(tableModel);
        // The shared style goes on first, so the grid and spacing settings that follow override
        // it; updateColumns repeats the same sequence after each column rebuild.
        TableStyler.applyStyle(table);
        table.setShowVerticalLines(true);
        table.setShowHorizontalLines(true);
        table.setIntercellSpacing(new Dimension(1, 1));
        table.setRowMargin(0);
        configureTable(table);
        styleHeader(table);
        table.setFillsViewportHeight(true);
        // Automatic resizing is off, so column widths come only from the preferred widths set in
        // applyWeights.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Base row height; the summary row is made taller in adjustRowHeights()
        table.setRowHeight(rowHeight);

        // Since the model reports Object.class for every column, this one renderer draws every
        // cell.
        table.setDefaultRenderer(Object.class, new ShiftCellRenderer());
        applyFont(table);

        // Pagination (host)
        pager = TablePaginator.create(table, dataSource, new int[]{10, 50, 100, 400, 1000}, 1000, 13, 14, 50);

        // Summary panel
        summaryContainer = createSummaryPanel();

        // Center content (summary --> separator --> hourly table)
        AppContext ctx = AppContext.getInstance();
        // Summary cards section; the separator and hourly table follow in the grid below.
        shiftSection = createSection(ctx.translate("shift-report.section.shiftly"), summaryContainer);
        // The hourly section wraps the paginator's own panel, which holds the table and the
        // paginator controls.
        JPanel bottomSection = hourlySection = createSection(ctx.translate("shift-report.section.hourly"), pager.getContentPanel());

        // One GridBag column: row 0 holds the summary, row 1 the separator, row 2 the table
        // section.
        JPanel center = new JPanel(new GridBagLayout());
        center.setBackground(backgroundColor);
        center.setOpaque(true);
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.weightx = 1.0;
        gc.gridy = 0;
        gc.weighty = 0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        center.add(shiftSection, gc);

        // Separator row takes no extra height.
        gc.gridy = 1;
        gc.weighty = 0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        JSeparator sep = new JSeparator(SwingConstants.HORIZONTAL);
        sep.setForeground(new Color(95, 105, 125));
        sep.setBackground(new Color(95, 105, 125));
        JPanel sepWrap = new JPanel(new BorderLayout());
        sepWrap.setOpaque(true);
        sepWrap.setBackground(backgroundColor);
        sepWrap.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        sepWrap.add(sep, BorderLayout.CENTER);
        center.add(sepWrap, gc);

        gc.gridy = 2;
        // Only the table row has a vertical weight, so all extra height goes to it while the
        // summary keeps the fixed height from resizeSummaryPanel.
        gc.weighty = 1;
        gc.fill = GridBagConstraints.BOTH;
        center.add(bottomSection, gc);

        JPanel outer = new JPanel(new BorderLayout());
        outer.setBackground(backgroundColor);
        outer.setOpaque(true);
        // Rounded 2px line border with 8px padding framing the whole dialog content.
        outer.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(110, 120, 140), 2, true), BorderFactory.createEmptyBorder(8, 8, 8, 8)));
        outer.add(createTitleBar(), BorderLayout.NORTH);
        outer.add(center, BorderLayout.CENTER);

        root.add(outer, BorderLayout.CENTER);

        // Close button
        closeButton = createCloseButton();
        // Must follow createCloseButton, since addCloseButton places the field on the layered
        // pane.
        addCloseButton();

        // Capture refresh button (combo + refresh button are located together)
        refreshButton = findRefreshButton(pager.getContentPanel());
        // If the paginator's refresh button is found, a click also runs refresh2, which clears the
        // provider cache before reloading; listeners the paginator attached stay in place.
        if (refreshButton != null) {
            refreshButton.addActionListener(e -> refresh2());
        }

        // Keep row heights consistent whenever the model changes
        tableModel.addTableModelListener(e -> SwingUtilities.invokeLater(() -> {
            // Deferred so the heights are set after the table has processed the model event that
            // triggered it.
            adjustRowHeights(table);
        }));

        // Both the close button position and the column widths depend on the current dialog and
        // viewport width, so they are redone on every resize and when the dialog is shown.
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                // The layered pane does not lay out the button, so it is moved by hand.
                positionCloseButton();
                applyColumnWidths();
            }

            @Override
            public void componentShown(ComponentEvent e) {
                positionCloseButton();
                applyColumnWidths();
            }
        });

        // Initial column apply + summary filling after Swing lays out.
        SwingUtilities.invokeLater(() -> {
            // Runs after the first layout pass, when the viewport has a width; applyWeights
            // returns without change while that width is 0.
            updateColumns();
            applyColumnWidths();
            adjustRowHeights(table);
            positionCloseButton();
            fillSummaryValues();
        });
    }

    /**
     * SUMMARY PANEL (SHIFTLY CARD)
     */
    private JPanel createSummaryPanel() {
        // Starts empty; setSummaryRowCount adds the row panels.
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBackground(backgroundColor);
        panel.setOpaque(true);
        // Rows are added by setSummaryRowCount()
        return panel;
    }

    /**
     * Builds one summary row of eight bordered cells, each a title label over a value label, and
     * appends both label arrays to the parallel lists. Because of that append, rows must be
     * created in display order for the list indexes to match the panels.
     */
    private JPanel createSummaryRow() {
        JPanel row = new JPanel(new GridBagLayout());
        row.setBackground(backgroundColor);
        row.setOpaque(true);

        // One row => N cells (matches summaryColumns length)
        JLabel[] titles = new JLabel[summaryColumns.length];
        JLabel[] values = new JLabel[summaryColumns.length];

        GridBagConstraints gc = new GridBagConstraints();
        gc.gridy = 0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.weighty = 1.0;
        gc.insets = new Insets(6, 10, 6, 10);

        for (int i = 0; i < summaryColumns.length; i++) {
            gc.gridx = i;
            // The first cell gets 2.4 times the extra horizontal space of the others.
            gc.weightx = (i == 0) ? 2.4 : 1.0;

            JPanel cell = new JPanel();
            cell.setLayout(new BoxLayout(cell, BoxLayout.Y_AXIS));
            cell.setBackground(backgroundColor);
            cell.setOpaque(true);

            // Placeholder texts until fillSummaryTitles and fillSummaryRow overwrite them.
            JLabel title = new JLabel("...");
            title.setForeground(new Color(200, 200, 200));
            title.setFont(title.getFont().deriveFont(Font.BOLD, 14f));
            title.setAlignmentX(Component.LEFT_ALIGNMENT);

            JLabel value = new JLabel("-");
            value.setForeground(Color.WHITE);
            value.setFont(value.getFont().deriveFont(Font.BOLD, 16f));
            value.setAlignmentX(Component.LEFT_ALIGNMENT);

            cell.add(title);
            cell.add(Box.createVerticalStrut(2));
            cell.add(value);
            cell.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(80, 90, 110), 1, true), BorderFactory.createEmptyBorder(8, 10, 8, 10)));

            titles[i] = title;
            values[i] = value;
            row.add(cell, gc);
        }

        summaryTitleLabels.add(titles);
        summaryValueLabels.add(values);
        return row;
    }

    /**
     * Rebuilds every summary row from scratch, but only when the required count changes; for
     * example a refresh from 3 materials to 3 keeps the labels, and only their values are
     * rewritten.
     */
    private void setSummaryRowCount(int rowCountNeeded) {
        // Ensure min 1
        if (summaryContainer == null) return;
        // Zero or negative counts become a single row.
        rowCountNeeded = Math.max(1, rowCountNeeded);
        // With an unchanged count the existing labels stay; their titles are refreshed by
        // updateColumns rather than here.
        if (rowCountNeeded == summaryRowCount) return;

        // Clearing the panels and both label lists together keeps list index i pointing at the
        // i-th row panel.
        summaryContainer.removeAll();
        summaryTitleLabels.clear();
        summaryValueLabels.clear();

        for (int i = 0; i < rowCountNeeded; i++) {
            summaryContainer.add(createSummaryRow());
        }

        fillSummaryTitles();

        summaryContainer.revalidate();
        summaryContainer.repaint();
        // Stored after the rebuild; the section height then follows the new count.
        summaryRowCount = rowCountNeeded;
        resizeSummaryPanel(rowCountNeeded);
    }

    /*
    Sets the summary titles from the provider's column names
     */
    private void fillSummaryTitles() {
        // Title i of every summary row becomes the provider column name at summaryColumns[i]; an
        // index beyond the list, or a null name, gives an empty title. If the provider has no
        // names, the titles keep their previous text.
        try {
            if (!(dataSource instanceof ShiftReportDataProvider)) return;
            List<String> full = ((ShiftReportDataProvider) dataSource).getColumnNames();
            if (full == null || full.isEmpty()) return;

            for (int rowIdx = 0; rowIdx < summaryTitleLabels.size(); rowIdx++) {
                JLabel[] titles = summaryTitleLabels.get(rowIdx);
                // Skips arrays that don't have one label per summary column.
                if (titles == null || titles.length != summaryColumns.length) continue;

                for (int i = 0; i < summaryColumns.length; i++) {
                    int fullCol = summaryColumns[i];
                    String name = (fullCol >= 0 && fullCol < full.size()) ? full.get(fullCol) : "";
                    titles[i].setText(name == null ? "" : name);
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Fixes the summary section height at 150px plus 74px per extra row; for example 3 rows give
     * 150 + 2 * 74 = 298px. Preferred, minimum and maximum are all set so the grid keeps exactly
     * that height.
     */
    private void resizeSummaryPanel(int rowCount) {
        try {
            int base = 150;
            int extraPerRow = 74;
            int height = base + Math.max(0, rowCount - 1) * extraPerRow;
            if (shiftSection != null) {
                // Width 0 is harmless here because the GridBag cell stretches the section
                // horizontally.
                shiftSection.setPreferredSize(new Dimension(0, height));
                shiftSection.setMinimumSize(new Dimension(0, height));
                shiftSection.setMaximumSize(new Dimension(Integer.MAX_VALUE, height));
                shiftSection.revalidate();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Fills the summary card: one row per name in column 1, showing the last non-summary row
     * for that name. Falls back to a single row built from the first row.
     */
    private void fillSummaryValues() {
        // Builds the summary cards from every provider row, not just the current page. Any
        // exception is swallowed and leaves the cards as they were.
        try {
            if (!(dataSource instanceof ShiftReportDataProvider)) return;
            ShiftReportDataProvider provider = (ShiftReportDataProvider) dataSource;

            // Read ALL rows from provider (not paged).
            int total = provider.getTotalRowCount();
            // Asks for rows from offset 0 up to the provider's total count.
            List<ResponseJobOrderShiftReportDto> all = provider.getRows(0, total, 0, false);
            // No data: one row whose values all show "-"; its titles are still set by
            // setSummaryRowCount.
            if (all == null || all.isEmpty()) {
                setSummaryRowCount(1);
                for (JLabel[] values : summaryValueLabels) {
                    for (JLabel value : values) value.setText("-");
                }
                return;
            }

            // Keeps insertion order; later rows replace earlier ones for the same name.
            Map<String, ResponseJobOrderShiftReportDto> lastByMaterial = new LinkedHashMap<>();

            // Later rows overwrite earlier ones for the same name, but the name keeps its first
            // position; for example A(hour 1), B(hour 1), A(hour 2) yields A from hour 2 followed
            // by B from hour 1.
            for (int i = 0; i < all.size(); i++) {
                ResponseJobOrderShiftReportDto row = all.get(i);

                // Always skip summary rows (summary flag or hour=SUM).
                Object hour = provider.getValueAt(row, 0);
                // Rows whose first column reads "SUM" are skipped even if the provider does not
                // flag them.
                if ("SUM".equals(String.valueOf(hour))) continue;
                if (provider.isSummaryRow(row)) continue;

                Object mat = provider.getValueAt(row, 1);
                String matName = (mat == null ? "" : String.valueOf(mat)).trim();
                // Rows with a blank or "N/A" name (any letter case) never get a card.
                if (matName.isEmpty() || "N/A".equalsIgnoreCase(matName)) continue;

                lastByMaterial.put(matName, row);
            }

            // Nothing found: keep one summary row filled from the first row so the UI doesn't become empty.
            if (lastByMaterial.isEmpty()) {
                // Everything was filtered out: one card filled from the first row, even if that
                // row is a summary row.
                setSummaryRowCount(1);

                ResponseJobOrderShiftReportDto pick = all.get(0);
                fillSummaryRow(0, provider, pick);
                return;
            }

            // Card order follows the map's insertion order, i.e. each name's first appearance.
            List<ResponseJobOrderShiftReportDto> picks = new ArrayList<>(lastByMaterial.values());

            // One summary row per name
            setSummaryRowCount(picks.size());

            // Fill each row in displayed order.
            for (int rowIndex = 0; rowIndex < picks.size(); rowIndex++) {
                ResponseJobOrderShiftReportDto pick = picks.get(rowIndex);
                fillSummaryRow(rowIndex, provider, pick);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Writes the provider values of pick into the value labels of summary row rowIndex, one per
     * summaryColumns entry; a null value shows "-". An index without a built row does nothing, so
     * setSummaryRowCount must run before this.
     */
    private void fillSummaryRow(int rowIndex, ShiftReportDataProvider provider, ResponseJobOrderShiftReportDto pick) {
        if (pick == null) return;

        Object val;
        if (rowIndex < 0 || rowIndex >= summaryValueLabels.size()) return;
        JLabel[] values = summaryValueLabels.get(rowIndex);
        if (values == null || values.length != summaryColumns.length) return;

        for (int i = 0; i < summaryColumns.length; i++) {
            int fullCol = summaryColumns[i];
            val = provider.getValueAt(pick, fullCol);
            // formatValue turns a blank string into "", so such a cell shows empty rather than
            // "-".
            String text = (val == null) ? "-" : formatValue(val);

            values[i].setText(text);
        }
    }

    /**
     * Builds visible titles by taking full[map[i]] for each map entry, or "" when the list is null
     * or the index falls outside it. A non-null lastOverride replaces the last title; both calls
     * in this class pass null.
     */
    private List<String> mapColumns(List<String> full, int[] map, String lastOverride) {
        List<String> out = new ArrayList<>(map.length);
        for (int i = 0; i < map.length; i++) {
            String name;
            int idx = map[i];
            if (full != null && idx >= 0 && idx < full.size()) {
                name = full.get(idx);
            } else {
                name = "";
            }
            out.add(name);
        }
        if (lastOverride != null && !out.isEmpty()) {
            out.set(out.size() - 1, lastOverride);
        }
        return out;
    }

    // ---------------------------------------------------------------------
    // UTIL / UI
    // ---------------------------------------------------------------------

    private void createRefresher() {
        // Overlay bound to this dialog; refresh2 recreates it if it is still null.
        loadingOverlay = new LoadingOverlay(this);
    }

    /*
   新增一个 关闭按钮
     */
    private void addCloseButton() {
        // The popup layer sits above the content, so the button floats over the title bar; it
        // needs explicit bounds, which positionCloseButton sets right after.
        getLayeredPane().add(closeButton, JLayeredPane.POPUP_LAYER);
        positionCloseButton();
    }

    /**
     * Anchors the button in the top-right corner; for a 1920px wide dialog, x = 1920 - 8 - 56 =
     * 1856 and y = 8.
     */
    private void positionCloseButton() {
        if (closeButton == null) return;
        int width = getWidth();
        // Clamped at 0 so a dialog narrower than 64px still shows the button at its left edge.
        int x = Math.max(0, width - outerMargin - closeButtonSize);
        int y = Math.max(0, outerMargin);
        closeButton.setBounds(x, y, closeButtonSize, closeButtonSize);
        closeButton.repaint();
    }

    /**
     * Builds a flat, transparent close button with a classpath icon scaled to 44px. If loading
     * fails the button has no icon; if scaling fails the unscaled icon is used.
     */
    private JButton createCloseButton() {
        JButton button = new JButton();

        ImageIcon icon = null;
        try {
            java.net.URL iconUrl = getClass().getResource("/com/bellerel/image/cancel-40.png");
            icon = new ImageIcon(iconUrl);
        } catch (Exception ignore) {
        }

        if (icon != null) {
            try {
                Image scaled = icon.getImage().getScaledInstance(closeIconSize, closeIconSize, Image.SCALE_SMOOTH);
                button.setIcon(new ImageIcon(scaled));
            } catch (Exception ignore) {
                button.setIcon(icon);
            }
        }

        // No text, border, fill or focus ring: only the icon is visible.
        button.setText("");
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        button.setFocusPainted(false);
        button.setOpaque(false);
        button.setMargin(new Insets(0, 0, 0, 0));
        button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        button.setToolTipText(AppContext.getInstance().translate("close"));
        // Clicks go through closeWindow, which does the full cleanup.
        button.addActionListener(e -> closeWindow());
        return button;
    }

    /**
     * Full reload: clears the provider cache and reloads the pager inside the task given to the
     * overlay, then rebuilds columns, widths, row heights and summary cards on the Swing thread.
     * The same rebuild runs after a failure, preceded by an error message, so the UI is restored
     * either way.
     */
    private void refresh2() {
        if (loadingOverlay == null) {
            createRefresher();
        }
        // Close and refresh buttons stay disabled until one of the two follow-ups re-enables them.
        setUiEnabled(false);
        loadingOverlay.showAndExecute(() -> {
            try {
                logger.debug("{} refreshNow | LEVEL-0 | start", logTag);
                if (dataSource instanceof ShiftReportDataProvider) {
                    // Clear provider cache before reloading
                    ((ShiftReportDataProvider) dataSource).clearCache();
                }
                pager.reload();
                logger.debug("{} refreshNow | LEVEL-6 | ok", logTag);
                // The task's result value is not read anywhere in this class.
                return 1;
            } catch (Exception ex) {
                logger.error("{} refreshNow | LEVEL-7 | error", logTag, ex);
                // Rethrown after logging so the failure reaches the exceptionally handler below.
                throw new RuntimeException(ex);
            }
        }, () -> {
            // Order matters: columns are recreated first, widths are applied to those new columns,
            // row heights follow, and the summary cards come last.
            SwingUtilities.invokeLater(() -> {
                updateColumns();
                applyColumnWidths();
                adjustRowHeights(table);
                fillSummaryValues();
                setUiEnabled(true);
                revalidate();
                repaint();
            });
        }).exceptionally(throwable -> {
            // Queued before the UI restore, so it reaches the Swing thread first; it shows the
            // translated error label and the exception message.
            SwingUtilities.invokeLater(() -> {
                AppContext ctx = AppContext.getInstance();
                JOptionPane.showMessageDialog(this, ctx.translate("error") + ": " + throwable.getMessage(), ctx.translate("shift-report.title"), JOptionPane.ERROR_MESSAGE);
            });
            // Restore the UI after a failure
            SwingUtilities.invokeLater(() -> {
                updateColumns();
                applyColumnWidths();
                adjustRowHeights(table);
                fillSummaryValues();
                setUiEnabled(true);
                revalidate();
                repaint();
            });
            // The handler's value is not used; it only hooks the UI follow-up.
            return null;
        });
    }

    // ---------------------------------- Update columns ----------------------------------

    private void updateColumns() {
        // Rebuilds the table columns only when the provider's names change. The key is the count
        // plus the list text, e.g. names [A, B] give "2|[A, B]". A rebuild also retitles the
        // summary cards and reapplies table and header styling and the renderer.
        try {
            if (!(dataSource instanceof ShiftReportDataProvider)) return;

            List<String> full = ((ShiftReportDataProvider) dataSource).getColumnNames();
            if (full == null || full.isEmpty()) return;

            String key = full.size() + "|" + full.toString();
            // Unchanged names: nothing to do, which keeps repeated calls from refresh2 cheap.
            if (key.equals(lastColumnKey)) return;
            lastColumnKey = key;

            // New titles must be in place before the structure event, because the model reads its
            // column count and names from this list.
            columnTitles = mapColumns(full, columnMap, null);
            // Update summary title labels AFTER columnTitles is ready
            if (summaryTitleLabels != null && !summaryTitleLabels.isEmpty()) {
                for (int rowIdx = 0; rowIdx < summaryTitleLabels.size(); rowIdx++) {
                    JLabel[] titles = summaryTitleLabels.get(rowIdx);
                    if (titles == null || titles.length != summaryColumns.length) continue;
                    for (int i = 0; i < summaryColumns.length; i++) {
                        int fullCol = summaryColumns[i];
                        String name = (fullCol >= 0 && fullCol < full.size()) ? full.get(fullCol) : "";
                        titles[i].setText(name == null ? "" : name);
                    }
                }
            }

            // Rebuild the columns and reapply the table styling
            tableModel.fireTableStructureChanged();
            // Freshly created columns start with default widths, so callers run applyColumnWidths
            // afterwards.
            table.createDefaultColumnsFromModel();
            TableStyler.applyStyle(table);
            table.setShowVerticalLines(true);
            table.setShowHorizontalLines(true);
            table.setIntercellSpacing(new Dimension(1, 1));
            table.setRowMargin(0);
            configureTable(table);
            styleHeader(table);

            // Reinstalled together with the other styling after the columns are recreated.
            table.setDefaultRenderer(Object.class, new ShiftCellRenderer());
            applyFont(table);
        } catch (Exception ignore) {
        }
    }

    // ---------------- UI enable/disable ----------------
    private void setUiEnabled(boolean enabled) {
        // Always deferred to the Swing thread, so it may be called from any thread; the change
        // lands after events already queued.
        SwingUtilities.invokeLater(() -> {
            if (closeButton != null) closeButton.setEnabled(enabled);
            if (refreshButton != null) refreshButton.setEnabled(enabled);
        });
    }

    /**
     * Clears the open flag, closes the overlay, takes the close button off the layered pane, stops
     * language notifications and disposes the dialog. The overlay and button steps are wrapped so
     * a failure there does not stop the rest.
     */
    private void closeWindow() {
        logger.debug("{} closeWindow | LEVEL-0 | closing", logTag);
        dialogOpen = false;
        try {
            if (loadingOverlay != null) loadingOverlay.close();
        } catch (Exception ignore) {
        }
        try {
            if (closeButton != null) this.getLayeredPane().remove(closeButton);
        } catch (Exception ignore) {
        }
        LanguageManager.getInstance().removeObserver(this);
        dispose();
    }

    /**
     * Refreshable callback, also called from applyLocalizedText. It has the provider refresh its
     * column names and empties lastColumnKey so updateColumns rebuilds even if the names are the
     * same, then reapplies widths and the summary cards; row heights are left as they are.
     */
    @Override
    public void refresh() {
        try {
            if (dataSource instanceof ShiftReportDataProvider) {
                ((ShiftReportDataProvider) dataSource).refreshColumns();
                lastColumnKey = "";
                updateColumns();
                applyColumnWidths();
                fillSummaryValues();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Container exposed through the Refreshable interface: the dialog's content pane.
     */
    @Override
    public Container getFontContainer() {
        return getContentPane();
    }

    // ---------------------------------------------------------------------
    // TABLE MODEL (PAGINATOR CONTRACT)
    // ---------------------------------------------------------------------

    private ObjectTableModel<ResponseJobOrderShiftReportDto> createDataModel() {
        // Anonymous model whose rows are provider DTOs and whose cell values come from the
        // provider; the table, renderer and mood logic all read through it.
        return new ObjectTableModel<>() {
            @Override
            public Object getCellValue(ResponseJobOrderShiftReportDto row, int columnIndex) {
                if (row == null || dataSource == null) return null;
                if (!(dataSource instanceof ShiftReportDataProvider)) return null;
                ShiftReportDataProvider provider = (ShiftReportDataProvider) dataSource;

                // Map visible column index --> full provider column index
                int fullCol = columnMap[columnIndex];
                // A visible column index is first translated to its provider column; for example
                // visible column 3 reads provider column 4. columnIndex must stay below
                // columnMap's length (14), which holds because columnTitles always has that many
                // entries.
                return provider.getValueAt(row, fullCol);
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                // Keep generic (renderer takes care)
                return Object.class;
            }

            @Override
            public int getColumnCount() {
                // The count follows columnTitles, which updateColumns replaces as a whole before
                // firing the structure change.
                return (columnTitles != null) ? columnTitles.size() : 0;
            }

            @Override
            public String getColumnName(int column) {
                if (columnTitles == null || column < 0 || column >= columnTitles.size()) return "";
                return columnTitles.get(column);
            }

            @Override
            public String getDbColumnName(int column) {
                return null;
            }
        };
    }

    /**
     * Derives a 12pt version of the table's current font, keeping its family and style.
     */
    private void applyFont(JTable t) {
        try {
            if (t == null) return;
            Font font = t.getFont();
            if (font != null) {
                t.setFont(font.deriveFont(12f));
            }
        } catch (Exception ignore) {
        }
    }

    // Table configuration (RO, no sort)

    private void configureTable(JTable t) {
        // No sorter is installed, so view rows equal model rows, which isSummaryRow and diffMood
        // rely on (they convert only when a sorter exists).
        try {
            t.setAutoCreateRowSorter(false);
            t.setRowSorter(null);
        } catch (Exception ignore) {
        }

        // Read only - disable row select/focus for user
        t.setRowSelectionAllowed(false);
        t.setColumnSelectionAllowed(false);
        t.setCellSelectionEnabled(false);
        // The table takes no focus, so the user cannot select or navigate cells.
        t.setFocusable(false);
        t.setRequestFocusEnabled(false);

        JTableHeader header = t.getTableHeader();
        if (header != null) {
            // Columns must stay in model order.
            header.setReorderingAllowed(false);
        }
    }

    // Header styling

    private void styleHeader(JTable t) {
        // Sets the header to 52px and wraps its current default renderer: header text is centered,
        // the tooltip gets the plain title and the label gets HTML that wraps to the column width.
        // Resizing and reordering are turned off, and the height is refitted once the header has
        // rendered.
        JTableHeader header = t.getTableHeader();
        if (header == null) return;

        // Taller header so wrapped titles fit
        Dimension pref = header.getPreferredSize();
        header.setPreferredSize(new Dimension(pref != null ? pref.width : 100, 52));

        TableCellRenderer base = header.getDefaultRenderer();
        // Inside the lambda, table is the renderer's parameter (the table being drawn), not the
        // field.
        header.setDefaultRenderer((table, value, isSelected, hasFocus, row, column) -> {
            Component cell = base.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            if (!(cell instanceof JLabel label)) return cell;
            label.setHorizontalAlignment(SwingConstants.CENTER);
            label.setVerticalAlignment(SwingConstants.CENTER);

            // Tooltip = plain text (no HTML wrap)
            String raw = value == null ? "" : String.valueOf(value);
            // Tooltip must be single-line
            raw = raw.replace('\u00A0', ' ');
            raw = raw.replace('\u00A0', ' ');
            // After carriage returns are dropped and the text is trimmed, runs of two or more
            // spaces, tabs, vertical tabs or form feeds become one space; for example
            // "Good\t\tOut" becomes "Good Out".
            raw = raw.replace("\r", "");
            raw = raw.trim();
            raw = raw.replaceAll("[ \\t\\x0B\\f]{2,}", " ");
            label.setToolTipText(raw);

            // Determine column width (header may be rendered before table finishes any layout)
            int colW = 0;
            try {
                // Columns that have not been laid out report width 0, so the preferred width is
                // used instead; if the lookup fails, colW stays 0 and the wrap width becomes 40.
                TableColumn tc = table.getColumnModel().getColumn(column);
                colW = tc.getWidth();
                if (colW <= 0) colW = tc.getPreferredWidth();
            } catch (Exception ignore) {
            }

            // Width used for HTML wrapping
            int wrapW = Math.max(40, colW - 10);

            // Always render as a wrapped HTML table
            label.setText(wrapHeaderText(raw, wrapW));
            return label;
        });

        // Widths come only from applyWeights; the user cannot drag them.
        header.setReorderingAllowed(false);
        header.setResizingAllowed(false);
        // Deferred so the new renderer has been installed before heights are measured.
        SwingUtilities.invokeLater(() -> fitHeaderHeight(t));
    }

    /**
     * Convert column title into HTML with forced line breaks for specific headers.
     * we need a deterministic 2-line header and widths that don’t break sizing.
     */
    private String wrapHeaderText(String text, int widthPx) {
        // Normalizes the title and forces two lines for a few known headers. Example: "Planned
        // Stop [Min]" collapses to "Planned Stop [Min]", matches the pattern, and its first space
        // becomes a line break, giving "Planned" over "Stop [Min]".
        if (text == null) text = "";
        String raw = text.replace('\u00A0', ' ').trim();
        // Normalize long whitespace runs
        raw = raw.replaceAll("\\s{2,}", " ");

        // Turn "Unplanned Stop [Min]" / "Planned Stop [Min]" into 2 lines:
        // "Unplanned" <br/> "Stop [Min]"
        if (raw.matches("(?i)^(Unplanned|Planned)\\s+Stop\\s*\\[Min\\]$")) {
            raw = raw.replaceFirst("\\s+", "\n");
        }

        // "Machine Stop" / "Mach. Stop" become two lines
        if (raw.equalsIgnoreCase("Machine Stop") || raw.equalsIgnoreCase("Mach. Stop")) {
            // The whole title is replaced, not just split.
            raw = "Mach.\nStop";
        }

        // In the escaping below, & is handled before < and > so the entities produced are not
        // escaped again, and line breaks become <br/> only after escaping, so the tag survives.
        raw = raw.replace("\r", "");

        // Avoid HTML breaking for special characters.
        String esc = raw.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br/>");

        // Force width so HTML table cannot shrink below available column width.
        // Otherwise cells become too tiny, JLabel breaks words per-character.
        int w = Math.max(40, widthPx);
        // The fixed table width stops the HTML from shrinking below the column width.
        return "<html><table width='" + w + "' cellpadding='0' cellspacing='0'><tr><td align='center'>" + esc + "</td></tr></table></html>";
    }

    /**
     * Formats a number with at most three decimals and no exponent: 3.14159 gives "3.142", 12.50
     * gives "12.5", 100.0 gives "100", and 0.0004 gives "0". Strings are trimmed; HTML or text
     * ending in "%" stays as is, and text that parses as a number after turning commas into dots
     * is formatted the same way, so "12,50" gives "12.5". Text that does not parse, such as
     * "1.234,5", is returned trimmed.
     */
    private static String formatValue(Object v) {
        if (v == null) return "";
        if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            // Render numbers with up to 3 decimal places, without exponent notation.
            if (Math.abs(d) < 0.0005) d = 0.0;
            // stripTrailingZeros can produce an exponent form such as 1E+2, which toPlainString
            // writes back out as "100".
            BigDecimal bd = BigDecimal.valueOf(d).setScale(3, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
            String text = bd.toPlainString();
            if (text.endsWith(".")) text = text.substring(0, text.length() - 1);
            return text;
        }
        if (v instanceof String) {
            String text = ((String) v).trim();
            if (text.isEmpty()) return "";
            // If HTML or % already included, do not modify.
            if (text.startsWith("<html>")) return text;
            if (text.endsWith("%")) return text;
            // Best-effort numeric formatting.
            String norm = text.replace(',', '.');
            try {
                double d = Double.parseDouble(norm);
                return formatValue(d);
            } catch (Exception ignore) {
                return text;
            }
        }
        // Any other type, for example a Boolean, is shown through its string form.
        return String.valueOf(v);
    }

    // Column weights used for proportional widths (indexes are VISIBLE columns)
    private static int[] defaultColumnWidths(int[] w) {
        // Returns a copy with all 14 visible column weights set; the input must have at least 14
        // entries. The weights add up to 976, which applyWeights uses as the divisor.
        int[] out = Arrays.copyOf(w, w.length);
        out[0] = 105;
        out[1] = 185;
        out[2] = 62;
        out[3] = 62;
        out[4] = 52;
        out[5] = 52;
        out[6] = 55;

        out[7] = 80;
        out[8] = 80;
        out[9] = 36;
        out[10] = 36;
        out[11] = 36;

        out[12] = 45;
        out[13] = 90;
        return out;
    }

    // Header cell height is based on its wrapped (HTML) rendering so 2-line headers stay readable.
    private void fitHeaderHeight(JTable t) {
        // Renders every header title with the current header renderer, takes the tallest preferred
        // height and clamps it to 52..78px; for example a tallest cell of 90px gives 78px, and
        // 30px gives 52px.
        try {
            JTableHeader header = t.getTableHeader();
            if (header == null) return;
            TableColumnModel cm = t.getColumnModel();
            int colCount = cm.getColumnCount();
            if (colCount <= 0) return;

            int maxH = 0;
            TableCellRenderer renderer = header.getDefaultRenderer();
            for (int vCol = 0; vCol < colCount; vCol++) {
                TableColumn col = cm.getColumn(vCol);
                // Row -1 renders the header cell of column vCol.
                Component cell = renderer.getTableCellRendererComponent(t, col.getHeaderValue(), false, false, -1, vCol);
                int cellH = cell.getPreferredSize().height;
                maxH = Math.max(maxH, cellH);
            }

            // Allow enough vertical space for wrapped 2-line headers.
            int minH = 52;
            int capH = 78;
            int finalH = Math.max(minH, Math.min(capH, maxH));

            Dimension pref = header.getPreferredSize();
            header.setPreferredSize(new Dimension(pref != null ? pref.width : 100, finalH));
            header.revalidate();
            header.repaint();
        } catch (Exception ignore) {
        }
    }

    /**
     * Apply column widths
     */
    private void applyColumnWidths() {
        // Uses the 14 visible-column weights from defaultColumnWidths.
        applyWeights(table, columnWeights);
    }

    /**
     * Splits the viewport width among the columns in proportion to their weights, with a minimum
     * width per column. For a 1922px viewport and 14 columns with 1px spacing, available = 1922 -
     * 14 - 8 = 1900, and column 1 gets 1900 * 185 / 976 = 360px. Weights and minimums are looked
     * up by model column.
     */
    private void applyWeights(JTable t, int[] weights) {
        try {
            if (t == null) return;

            // Determine viewport width
            JViewport vp = (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, t);
            int viewW = (vp != null) ? vp.getWidth() : (t.getParent() != null ? t.getParent().getWidth() : 0);
            // No width yet: the table has not been laid out, and the existing widths stay.
            if (viewW <= 0) return;

            TableColumnModel cm = t.getColumnModel();
            int colCount = cm.getColumnCount();
            if (colCount <= 0) return;

            int spacing = t.getIntercellSpacing().width;
            int available = viewW - (colCount * spacing) - 8;
            // Under 200px there is too little room, and the existing widths are kept.
            if (available < 200) return;

            // Sum weights for widths
            int sumW = 0;
            for (int viewCol = 0; viewCol < colCount; viewCol++) {
                int modelCol = t.convertColumnIndexToModel(viewCol);
                // A column without a weight counts as 60 in the sum.
                int width = (weights != null) && (modelCol >= 0) && (modelCol < weights.length) ? weights[modelCol] : 60;
                sumW += width;
            }
            if (sumW <= 0) return;

            // Apply proportional widths
            for (int viewCol = 0; viewCol < colCount; viewCol++) {
                int modelCol = t.convertColumnIndexToModel(viewCol);
                // Integer division, so the widths can add up to a few pixels less than available.
                int width = (weights != null) && (modelCol >= 0) && (modelCol < weights.length) ? (available * weights[modelCol] / sumW) : Math.max(60, available / colCount);

                // Column based minimum width
                int min = 36;

                // Minimums per model column. For example, weight 36 in column 9 gives 500 * 36 /
                // 976 = 18px when 500px are available, which is raised to 28.
                if (modelCol == 0) min = 80;
                else if (modelCol == 1) min = 130;
                else if (modelCol >= 2 && modelCol <= 6) min = 42;
                else if (modelCol == 7 || modelCol == 8) min = 60;
                else if (modelCol >= 9 && modelCol <= 11) min = 28;
                else if (modelCol == 12) min = 36;
                else if (modelCol == 13) min = 75; // Result

                // Apply min
                width = Math.max(min, width);
                width = Math.max(min, width);

                // The minimum is also set on the column itself, so the table cannot shrink it
                // further.
                cm.getColumn(viewCol).setMinWidth(min);

                cm.getColumn(viewCol).setPreferredWidth(width);
            }

            // Wrapped header heights depend on the new widths, so the header is measured again.
            fitHeaderHeight(t);

            JTableHeader header = t.getTableHeader();
            if (header != null) {
                header.revalidate();
                header.repaint();
            }
            // Applies the new preferred widths right away.
            t.doLayout();
        } catch (Exception ignore) {
        }
    }

    /**
     * Resets all rows to the base height and makes the summary row tall enough for its result cell.
     */
    private void adjustRowHeights(JTable table) {
        // Puts every row back to rowHeight, then makes the first summary row tall enough for its
        // result (last) cell: renderer preferred height plus 8, at least 70. For example, a 90px
        // HTML result gives 98px, and a 20px one gives 70px.
        if (table == null) return;

        try {
            int rowCount = table.getRowCount();
            if (rowCount <= 0) return;

            // Reset all to base height
            for (int row = 0; row < rowCount; row++) {
                // Rows already at the base height are left alone.
                if (table.getRowHeight(row) != rowHeight) {
                    table.setRowHeight(row, rowHeight);
                }
            }

            int sumViewRow = findSummaryRow(table);
            if (sumViewRow < 0) {
                return;
            }

            int resultViewCol = table.getColumnCount() - 1;
            if (resultViewCol < 0) return;

            // Summary row is at least 70 px tall and fits the result cell
            Component comp = table.prepareRenderer(table.getCellRenderer(sumViewRow, resultViewCol), sumViewRow, resultViewCol);

            // Eight pixels of padding around the rendered result.
            int prefH = comp.getPreferredSize().height + 8;
            int newH = Math.max(summaryRowMinHeight, prefH);

            table.setRowHeight(sumViewRow, newH);
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns the first view row the provider flags as a summary row, or -1 if there is none or
     * the lookup fails.
     */
    private int findSummaryRow(JTable table) {
        try {
            for (int row = 0; row < table.getRowCount(); row++) {
                if (isSummaryRow(table, row)) return row;
            }
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Draws every cell: the first two model columns are left-aligned and the rest centered, the
     * background comes from the row's mood, and text goes through formatValue. In the last
     * (result) column, an HTML string in a summary row is shown as is, left-aligned; an Icon value
     * anywhere is shown without text.
     */
    private class ShiftCellRenderer extends DefaultTableCellRenderer {
        ShiftCellRenderer() {
            setHorizontalAlignment(CENTER);
            setOpaque(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Takes the table's current font on each call, so the 12pt font from applyFont is
            // used.
            setFont(table.getFont());
            setVerticalAlignment(SwingConstants.CENTER);
            // The first two columns are left-aligned, the others centered.
            int col0 = table.convertColumnIndexToView(0);
            int col1 = table.convertColumnIndexToView(1);
            if (column != col0 && column != col1) {
                setHorizontalAlignment(CENTER);
            } else {
                setHorizontalAlignment(LEFT);
            }

            // Selection is turned off in configureTable, so cells are normally coloured by mood.
            if (!isSelected) {
                Mood mood = moodOf(table, row);
                applyMoodBackground(this, mood);
            } else {
                setForeground(Color.BLACK);
            }

            // If the cell itself contains an Icon, avoid relying on formatting
            if (value instanceof Icon) {
                // Icon cells are centered with their text cleared.
                setIcon((Icon) value);
                setText("");
                setHorizontalAlignment(CENTER);
                return this;
            }
            // The result column is always the last visible column.
            int resultViewCol = table.getColumnCount() - 1;
            if (column == resultViewCol) {
                // Summary HTML is passed through untouched and left-aligned, so multi-line content
                // from the provider keeps its layout; adjustRowHeights sizes the row for it.
                if (isSummaryRow(table, row) && value instanceof String) {
                    String s = (String) value;

                    if (s.startsWith("<html>")) {
                        setIcon(null);
                        setText(s);
                        setHorizontalAlignment(LEFT);
                        return this;
                    }
                }
                if (value instanceof Icon) {
                    setIcon((Icon) value);
                    setText("");
                    return this;
                }
                setIcon(null);
                setText(formatValue(value));
                setHorizontalAlignment(CENTER);
                return this;
            }

            // Default formatting (text), no icon for regular columns
            setIcon(null);
            // Regular cells never show an icon, even if this renderer instance showed one for an
            // earlier cell.
            setText(formatValue(value));
            return this;
        }

    }

    /**
     * Turns a view row into a model row (the same index without a sorter), takes that row's DTO
     * from the model and asks the provider whether it is a summary row. Any failure, such as an
     * index beyond the rows, gives false.
     */
    private boolean isSummaryRow(JTable table, int viewRow) {
        try {
            if (!(dataSource instanceof ShiftReportDataProvider)) return false;
            ShiftReportDataProvider provider = (ShiftReportDataProvider) dataSource;

            // Convert view -> model row
            int modelRow = viewRow;
            if (table.getRowSorter() != null) {
                modelRow = table.convertRowIndexToModel(viewRow);
            }

            // Row object from the table model
            ResponseJobOrderShiftReportDto rowKey = tableModel.getObjectRows().get(modelRow);
            return provider.isSummaryRow(rowKey);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Mood from good output compared with planned output of the row.
     */
    private Mood diffMood(JTable table, int viewRow) {
        // Compares good output (provider column 6, shown as visible column 4) with planned output
        // (provider column 2). For example planned 100 and good 95 give SAD, equal values give
        // NEUTRAL, and 105 gives SMILE. If either value is not numeric the result is UNKNOWN.
        try {
            if (!(dataSource instanceof ShiftReportDataProvider)) return Mood.UNKNOWN;
            ShiftReportDataProvider provider = (ShiftReportDataProvider) dataSource;

            int modelRow = viewRow;
            if (table.getRowSorter() != null) {
                modelRow = table.convertRowIndexToModel(viewRow);
            }

            ResponseJobOrderShiftReportDto rowKey = tableModel.getObjectRows().get(modelRow);
            Object plannedObj = provider.getValueAt(rowKey, 2);
            Object goodObj = provider.getValueAt(rowKey, 6);

            Double planned = toDouble(plannedObj);
            Double good = toDouble(goodObj);

            Double diff = (planned != null && good != null) ? (good - planned) : null;
            if (diff == null) return Mood.UNKNOWN;
            int cmp = Double.compare(diff, 0);
            if (cmp < 0) return Mood.SAD;     // loss => red
            if (cmp > 0) return Mood.SMILE;   // gain => green
            return Mood.NEUTRAL;              // equal => yellow
        } catch (Exception ignore) {
            return Mood.UNKNOWN;
        }
    }

    /**
     * Decides in this order: summary rows are SUM; otherwise a mood word in the result cell;
     * otherwise planned against good output; otherwise NEUTRAL. This method itself never returns
     * UNKNOWN.
     */
    private Mood moodOf(JTable table, int viewRow) {
        // Summary rows should always have the same background (LightBlue)
        if (isSummaryRow(table, viewRow)) {
            return Mood.SUM;
        }

        // Result decides the mood
        int resultViewCol = table.getColumnCount() - 1;
        if (resultViewCol >= 0) {
            // Read through the model, so the last visible column maps to provider column 20.
            Object rv = table.getValueAt(viewRow, resultViewCol);
            Mood byResult = moodFromValue(rv);
            if (byResult != Mood.UNKNOWN) return byResult;
        }

        // If Result gives no mood, compute it from Planned/GoodOutput.
        Mood byDiffShift = diffMood(table, viewRow);
        if (byDiffShift != Mood.UNKNOWN) {
            return byDiffShift;
        }

        // Otherwise neutral
        return Mood.NEUTRAL;
    }

    /**
     * Looks for "sad", "neutral" or "smile" as substrings, ignoring case and checking in that
     * order, so "smile_sad" counts as SAD. For an ImageIcon the description is searched when set,
     * otherwise its toString; other icons use toString. No match gives UNKNOWN.
     */
    private Mood moodFromValue(Object rv) {
        if (rv == null) return Mood.UNKNOWN;

        if (rv instanceof String) {
            String s = ((String) rv).toLowerCase(Locale.ROOT);
            if (s.contains("sad")) return Mood.SAD;
            if (s.contains("neutral")) return Mood.NEUTRAL;
            if (s.contains("smile")) return Mood.SMILE;
            return Mood.UNKNOWN;
        }

        if (rv instanceof ImageIcon) {
            ImageIcon ii = (ImageIcon) rv;
            String d = ii.getDescription();
            String s = (d != null ? d : ii.toString()).toLowerCase(Locale.ROOT);
            if (s.contains("sad")) return Mood.SAD;
            if (s.contains("neutral")) return Mood.NEUTRAL;
            if (s.contains("smile")) return Mood.SMILE;
            return Mood.UNKNOWN;
        }

        if (rv instanceof Icon) {
            // Fallback (rare): Icon identity can't be read reliably; best effort
            String s = rv.toString().toLowerCase(Locale.ROOT);
            if (s.contains("sad")) return Mood.SAD;
            if (s.contains("neutral")) return Mood.NEUTRAL;
            if (s.contains("smile")) return Mood.SMILE;
        }

        return Mood.UNKNOWN;
    }

    /**
     * Numbers convert directly; other values are trimmed, commas become dots and the text is
     * parsed, so "1,5" gives 1.5. Blank or unparsable text gives null.
     */
    private Double toDouble(Object v) {
        if (v == null) return null;
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            String s = String.valueOf(v).trim().replace(",", ".");
            if (s.isEmpty()) return null;
            return Double.parseDouble(s);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sets background and text colour on the shared renderer for each mood; anything other than
     * the four known moods gets white with black text.
     */
    private void applyMoodBackground(DefaultTableCellRenderer renderer, Mood mood) {
        if (mood == Mood.SUM) {
            renderer.setBackground(moodSumColor);
            renderer.setForeground(Color.BLACK);
        } else if (mood == Mood.SMILE) {
            renderer.setBackground(moodSmileColor);
            renderer.setForeground(Color.BLACK);
        } else if (mood == Mood.NEUTRAL) {
            renderer.setBackground(moodNeutralColor);
            renderer.setForeground(Color.BLACK);
        } else if (mood == Mood.SAD) {
            renderer.setBackground(moodSadColor);
            renderer.setForeground(Color.WHITE);
        } else {
            renderer.setBackground(Color.WHITE);
            renderer.setForeground(Color.BLACK);
        }
    }

    /**
     * Names COL_0 .. COL_{count-1}, used until the provider supplies real names.
     */
    private static List<String> createPlaceholderColumns(int count) {
        List<String> out = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            out.add("COL_" + i);
        }
        return out;
    }

    /**
     * Looks for the page-size combo and returns the first JButton that follows it among the
     * combo's siblings. If there is no combo or no such button, it falls back to a button whose
     * tooltip or name contains "refresh".
     */
    private JButton findRefreshButton(Container root) {
        JComboBox<?> sizeCombo = findSizeCombo(root);
        if (sizeCombo != null) {
            Container parent = sizeCombo.getParent();
            if (parent != null) {
                Component[] comps = parent.getComponents();
                for (int i = 0; i < comps.length; i++) {
                    if (comps[i] == sizeCombo) {
                        for (int j = i + 1; j < comps.length; j++) {
                            if (comps[j] instanceof JButton) {
                                return (JButton) comps[j];
                            }
                        }
                    }
                }
            }
        }
        return findButtonByHint(root, "refresh");
    }

    /**
     * Finds the paginator's page size combo (the one offering 1000).
     */
    private JComboBox<?> findSizeCombo(Container root) {
        // Breadth-first search through the paginator panel; the first combo offering 1000 wins.
        // That value is among the page sizes passed to TablePaginator.create.
        java.util.ArrayDeque<Component> queue = new java.util.ArrayDeque<>();
        queue.add(root);

        while (!queue.isEmpty()) {
            Component current = queue.poll();

            if (current instanceof JComboBox<?>) {
                JComboBox<?> combo = (JComboBox<?>) current;
                if (hasOption(combo, 1000)) {
                    return combo;
                }
            }

            if (current instanceof Container) {
                for (Component child : ((Container) current).getComponents()) {
                    queue.add(child);
                }
            }
        }
        return null;
    }

    /**
     * Compares the trimmed string form of each item with the value, so "1000 " matches and "1,000"
     * does not. Any model error counts as no match.
     */
    private boolean hasOption(JComboBox<?> combo, int val) {
        try {
            ComboBoxModel<?> model = combo.getModel();
            int size = model.getSize();
            for (int i = 0; i < size; i++) {
                Object item = model.getElementAt(i);
                if (String.valueOf(item).trim().equals(String.valueOf(val))) {
                    return true;
                }
            }
            return false;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Fallback button finder (tooltip / name hint).
     */
    private JButton findButtonByHint(Container root, String hint) {
        // Case-insensitive match on tooltip or name. A null hint becomes "", which matches the
        // first button that has any tooltip or name.
        String lowerHint = (hint == null) ? "" : hint.toLowerCase(Locale.ROOT);

        java.util.ArrayDeque<Component> queue = new java.util.ArrayDeque<>();
        queue.add(root);

        while (!queue.isEmpty()) {
            Component current = queue.poll();
            if (current instanceof JButton) {
                JButton button = (JButton) current;
                String tooltip = button.getToolTipText();
                String name = button.getName();

                if ((tooltip != null && tooltip.toLowerCase(Locale.ROOT).contains(lowerHint)) || (name != null && name.toLowerCase(Locale.ROOT).contains(lowerHint))) {
                    return button;
                }
            }

            if (current instanceof Container) {
                for (Component child : ((Container) current).getComponents()) {
                    queue.add(child);
                }
            }
        }
        return null;
    }

    /**
     * Bar across the top with the workstation title in 22pt bold white and a thin line below it.
     */
    private JPanel createTitleBar() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBackground(backgroundColor);
        panel.setOpaque(true);

        titleLabel = new JLabel(workstationLabel());
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setVerticalAlignment(SwingConstants.CENTER);
        titleLabel.setForeground(Color.WHITE);
        // Make sure app title bar is big
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 22f));
        titleLabel.setBorder(BorderFactory.createEmptyBorder(10, 12, 10, 12));

        panel.add(titleLabel, BorderLayout.CENTER);
        panel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(70, 80, 100)));
        return panel;
    }

    /**
     * Section with a gold title bar above a bordered frame around content. The label's name
     * "sectionTitle" is what setSectionTitle searches for.
     */
    private JPanel createSection(String title, JComponent content) {
        JPanel section = new JPanel(new BorderLayout());
        section.setBackground(backgroundColor);
        section.setOpaque(true);

        JLabel lbl = new JLabel(title);
        lbl.setName("sectionTitle");
        lbl.setHorizontalAlignment(SwingConstants.LEFT);
        lbl.setVerticalAlignment(SwingConstants.CENTER);
        lbl.setForeground(new Color(255, 215, 0)); // gold
        lbl.setFont(lbl.getFont().deriveFont(Font.BOLD, 18f));
        lbl.setBorder(BorderFactory.createEmptyBorder(6, 10, 6, 10));

        JPanel titleBar = new JPanel(new BorderLayout());
        titleBar.setBackground(backgroundColor);
        titleBar.setOpaque(true);
        titleBar.add(lbl, BorderLayout.WEST);

        // Boxed window frame
        JPanel frame = new JPanel(new BorderLayout());
        frame.setBackground(backgroundColor);
        frame.setOpaque(true);
        frame.setBorder(BorderFactory.createLineBorder(new Color(95, 105, 125), 1, true));
        frame.add(content, BorderLayout.CENTER);

        section.add(titleBar, BorderLayout.NORTH);
        section.add(frame, BorderLayout.CENTER);
        // outer margins
        section.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        return section;
    }

    /**
     * Builds the dialog title. It first uses the employee job order's workstation name; otherwise
     * it combines the current workstation id with the first name found by the reflective getters.
     * For example name "Press" and id 7 give "Press (WS 7)", "Press 7" stays as it is, and with no
     * name the translated "ws.short" prefix is followed by the id.
     */
    private String workstationLabel() {
        try {
            AppContext ctx = AppContext.getInstance();

            // Get workstation name from the current job order context.
            String viaEmp = getWorkstationNameViaEmployee();
            if (viaEmp != null && !viaEmp.trim().isEmpty()) {
                return viaEmp.trim();
            }
            Integer wsId = null;
            try {
                wsId = ctx.getCurrentWorkstationId();
            } catch (Exception ignore) {
            }
            // Try multiple getter names safely
            String name = invokeFirstStringGetter(ctx, "getWorkstationName", "getWorkStationName", "getWorkstationCode", "getWorkStationCode", "getWsName", "getWorkstationTitle");

            if (name == null || name.trim().isEmpty()) {
                String wsPrefix = AppContext.getInstance().translate("ws.short");
                return (wsId != null) ? (wsPrefix + " " + wsId) : wsPrefix;
            }

            name = name.trim();
            // The id is appended only if the name does not already contain it.
            if (wsId != null && !name.contains(String.valueOf(wsId))) {
                name = name + " (WS " + wsId + ")";
            }
            return name;
        } catch (Exception ignore) {
            return AppContext.getInstance().translate("ws.short");
        }
    }

    /**
     * Returns the workstation name, a line break and a space, then the workstation number when the
     * current employee job order has a non-empty workstation name; otherwise it returns "".
     */
    private static String getWorkstationNameViaEmployee() {
        String wsName = "";
        if (AppContext.getInstance().getCurrentModeEmployeeJobOrder() != null &&
                AppContext.getInstance().getCurrentModeEmployeeJobOrder().getJobOrderOperationDetailDto() != null &&
                AppContext.getInstance().getCurrentModeEmployeeJobOrder().getJobOrderOperationDetailDto().getWorkStation().getWorkStationName() != null &&
                !AppContext.getInstance().getCurrentModeEmployeeJobOrder().getJobOrderOperationDetailDto().getWorkStation().getWorkStationName().isEmpty()) {
            wsName += AppContext.getInstance().getCurrentModeEmployeeJobOrder().getJobOrderOperationDetailDto().getWorkStation().getWorkStationName();
            wsName += "\n " + AppContext.getInstance().getCurrentModeEmployeeJobOrder().getJobOrderOperationDetailDto().getWorkStation().getWorkStationNo();
        }
        return wsName;
    }

    /**
     * Tries each named public no-argument method of target in turn and returns the first non-null
     * result as a string; methods that are missing or throw are skipped. If none gives a value the
     * result is null.
     */
    private String invokeFirstStringGetter(Object target, String... methodNames) {
        if (target == null || methodNames == null) return null;
        for (String mn : methodNames) {
            if (mn == null || mn.trim().isEmpty()) continue;
            try {
                java.lang.reflect.Method m = target.getClass().getMethod(mn);
                Object v = m.invoke(target);
                if (v == null) continue;
                return String.valueOf(v);
            } catch (Exception ignore) {
            }
        }
        return null;
    }
}
