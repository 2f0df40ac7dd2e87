/*
 * Shows the work center calendar entries for one workstation in a modal, borderless dialog, with
 * one page of rows at a time. The workstation is picked from a combo box filled from
 * AppContext.panelWorkStationList. The constructor builds the header, table and footer, fills the
 * combo, selects the first workstation and loads its first page. Changing the selection or
 * pressing Refresh writes the workstation, plant and name into the shared PaginationQuery, resets
 * it to the first page and reloads the paginated table. The Add, Edit and Delete actions open a
 * form or a confirmation, call the web service, notify SyncService and reload. The refreshing flag
 * lets the combo be refilled without each added item triggering a reload.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.pagination.PaginationQuery;
import com.bellerel.desktop.pagination.ui.ActionButtonBuilder;
import com.bellerel.desktop.pagination.ui.ColumnBuilder;
import com.bellerel.desktop.pagination.ui.ColumnRegistry;
import com.bellerel.desktop.pagination.ui.DynamicTableModel;
import com.bellerel.desktop.pagination.ui.PaginatedTableDecorator;
import com.bellerel.desktop.service.SyncService;
import com.bellerel.desktop.webservice.WorkstationWebService;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config.ComboBoxHelper;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.dto.workCenterCalendar.RequestCreateWorkCenterCalendarDto;
import com.bellerel.dto.workCenterCalendar.ResponseWorkCenterCalendarDto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.text.SimpleDateFormat;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorkCenterCalendarDialog2 extends JDialog {

    private static final Logger LOG = LoggerFactory.getLogger(WorkCenterCalendarDialog2.class);

    private static final Color BACKGROUND_COLOR = new Color(51, 51, 51);
    private static final Color PANEL_COLOR      = new Color(40, 55, 62);
    private static final Color WHITE_COLOR      = Color.WHITE;
    private static final Color ACCENT_COLOR     = new Color(255, 204, 0);
    private static final Color BUTTON_COLOR     = new Color(53, 86, 99);
    private static final Font  TITLE_FONT       = new Font("Tahoma", Font.BOLD, 22);

    /**
     * Formats start and end times to minute precision, so seconds are not shown; the same static
     * instance is shared by both time columns.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Page sizes offered by the pagination control; the default of 20 below is one of these
     * choices.
     */
    private static final int   PAGE_SIZES[]         = { 10, 20, 50, 100 };
    private static final int   DEFAULT_APG_SIZE     = 20;

    /**
     * Taken from the singleton in the constructor; it is the data source handed to calendarQuery
     * and also receives the create, remove-range and delete calls.
     */
    private final WorkstationWebService calendarService;

    private JComboBox<WorkStationDto2>   workstationCombo;
    private JButton                      refreshButton;
    private JLabel                       titleLabel;
    private JTable                       table;
    private DynamicTableModel<ResponseWorkCenterCalendarDto> tableModel;
    private PaginatedTableDecorator<ResponseWorkCenterCalendarDto> pagination;
    /**
     * Holds the current filter (workstation id, plant id, workstation name) and page position;
     * reloadCalendar updates it before each pagination.reload().
     */
    private PaginationQuery              calendarQuery;

    /**
     * True only while runWhileRefreshing is running a task; the combo's action listener checks it
     * so that refilling the combo does not start a reload for each item.
     */
    private volatile boolean refreshing = false;

    /**
     * The owner may be null, in which case the dialog falls back to a fixed size and is centred on
     * the screen.
     */
    public WorkCenterCalendarDialog2(final Window owner) {

        super(owner, "Work Center Calendar Management", Dialog.ModalityType.APPLICATION_MODAL);

        this.calendarService = WorkstationWebService.getInstance();

        setUndecorated(true);
        getContentPane().setBackground(BACKGROUND_COLOR);
        setLayout(new BorderLayout(0, 0));

        if (owner != null) {
            // Being undecorated, the dialog takes the owner's full size so that it covers the
            // owner window.
            setSize(owner.getSize());
        } else {
            setSize(1300, 780);
        }

        // The order matters: buildTable creates calendarQuery and pagination, which reloadCalendar
        // and the combo listener from buildHeader use, so both must exist before the first load
        // below.
        buildHeader();
        buildTable();
        buildFooter();

        /* Load workstations received from AppContext */
        runWhileRefreshing(this::loadWorkstations);

        // The combo is filled with events suppressed, so the first entry is selected explicitly;
        // if the map is empty nothing is selected and nothing is loaded.
        if (workstationCombo.getItemCount() > 0) {
            workstationCombo.setSelectedIndex(0);
        }

        // Loads the first page for the selected workstation; with no selection, reloadCalendar
        // returns before touching the query.
        reloadCalendar();

        // Position after sizing, since centring depends on the window size.
        setLocationRelativeTo(owner);
    }

    // ════════════════════════════════════════════════════════════
    //  HEADER
    // ════════════════════════════════════════════════════════════

    private void buildHeader() {

        // Row 0 holds the title across all three columns. Row 1 holds the label, the combo and the
        // refresh button, and only the combo's weightx of 1.0 lets it take the extra width.
        final JPanel top = new JPanel(new GridBagLayout());
        top.setBackground(BACKGROUND_COLOR);
        top.setBorder(BorderFactory.createEmptyBorder(8, 10, 4, 10));

        final GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(4, 6, 4, 6);
        gbc.fill   = GridBagConstraints.HORIZONTAL;

        // ── Row 0: Title ──────────────────────────────────────────────────
        gbc.gridy = 0;
        titleLabel = new JLabel("Work Center Calendar");
        titleLabel.setFont(TITLE_FONT);
        titleLabel.setForeground(ACCENT_COLOR);
        gbc.gridx     = 0;
        gbc.weightx   = 0;
        gbc.gridwidth = 3;
        top.add(titleLabel, gbc);

        // ── Row 1: Workstation selector ───────────────────────────────────
        gbc.gridwidth = 1;
        gbc.gridy     = 1;

        final JLabel lblWs = new JLabel("Workstation");
        lblWs.setForeground(WHITE_COLOR);
        lblWs.setFont(new Font("Tahoma", Font.BOLD, 18));
        gbc.gridx   = 0;
        gbc.weightx = 0;
        top.add(lblWs, gbc);

        workstationCombo = new JComboBox<>();
        workstationCombo.setFont(new Font("Tahoma", Font.BOLD, 14));
        workstationCombo.setPreferredSize(new Dimension(400, 40));
        // JComboBox fires an action event on every selection, including ones made in code, so the
        // flag check is what keeps programmatic refills from reloading.
        workstationCombo.addActionListener(e -> {
            if (!refreshing) reloadCalendar();
        });
        gbc.gridx   = 1;
        gbc.weightx = 1.0;
        top.add(workstationCombo, gbc);

        refreshButton = new JButton();
        // If the image resource cannot be found, creating the icon fails and the button falls back
        // to a text glyph.
        try {
            refreshButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/refresh_25.png")));
        } catch (Exception ex) {
            refreshButton.setText("↻");
        }
        refreshButton.setToolTipText("Refresh workstations");
        // Re-reads the workstation map and then reloads. Refilling clears the combo, and the first
        // added item becomes selected, so after a refresh the table shows the first workstation
        // again.
        refreshButton.addActionListener(e -> {
            runWhileRefreshing(this::loadWorkstations);
            reloadCalendar();
        });
        gbc.gridx   = 2;
        gbc.weightx = 0;
        top.add(refreshButton, gbc);

        add(top, BorderLayout.NORTH);
    }

    // ════════════════════════════════════════════════════════════
    //  TABLE
    // ════════════════════════════════════════════════════════════

    private void buildTable() {

        // Collects the column definitions; the DynamicTableModel built from it below takes its
        // columns and cell values from these getters.
        final ColumnRegistry<ResponseWorkCenterCalendarDto> registry
            = new ColumnRegistry<>();

        // The icons stay null when their resources cannot be loaded, and the action buttons are
        // then built with a null icon.
        Icon editIcon = null;
        Icon deleteIcon = null;
        try {
            editIcon   = new ImageIcon(getClass().getResource("/com/bellerel/image/edit-25.png"));
        } catch (Exception ignored) {}
        try {
            deleteIcon = new ImageIcon(getClass().getResource("/com/bellerel/image/delete-25.png"));
        } catch (Exception ignored) {}

        // ── Col 0: Actions ────────────────────────────────────────────────
        registry.register(
            ColumnBuilder.actions("actions", "Actions",
                    ActionButtonBuilder.of("Edit", this::editEntry)
                .icon(editIcon)
                .color( new Color(255, 165, 0))   // orange
                .tooltip("Edit this calendar entry")
                .build(),
                    ActionButtonBuilder.of("Delete", this::deleteEntry)
                .icon(deleteIcon)
                .color(new Color(204, 51, 0))    // red
                .tooltip("Delete this calendar entry")
                .build()
            )
            .position(ColumnBuilder.ColumnAlignment.FIRST)
            .preferredWidth(140).minWidth(140).maxWidth(160)
            .build()
        );

        // ── Col 1: Calendar ID ────────────────────────────────────────────
        registry.register(
            ColumnBuilder.of("workCenterCalendarId", "ID",
                (ResponseWorkCenterCalendarDto dto) -> dto.getWorkCenterCalendarId())
                .keyColumn(true)
                .preferredWidth(120).minWidth(100).maxWidth(160)
                .sortKey("workCenterCalendarId")
                .order(1)
                .build());

        // ── Col 2: Work Center name ───────────────────────────────────────
        registry.register(
            ColumnBuilder.of("workCenterName", "Work Center",
                (ResponseWorkCenterCalendarDto dto) ->
                    dto.getWorkCenterDto() != null ? dto.getWorkCenterDto().getWorkCenterName() : "")
                .preferredWidth(160).minWidth(100)
                .sortKey("workCenterName")
                .order(2)
                .build());

        // ── Col 3: Workstation name ───────────────────────────────────────
        registry.register(
            ColumnBuilder.of("workStationName", "Work Station",
                (ResponseWorkCenterCalendarDto dto) ->
                    dto.getWorkStationName() != null ? dto.getWorkStationName() : "")
                .preferredWidth(160).minWidth(100)
                .order(3)
                .build());

        // ── Col 4: Start time ─────────────────────────────────────────────
        registry.register(
            ColumnBuilder.of("startTime", "Start Time",
                (ResponseWorkCenterCalendarDto dto) ->
                    dto.getStartTime() != null ? DATE_FORMAT.format(dto.getStartTime()) : "")
                .preferredWidth(160).minWidth(120)
                .sortKey("startTime")
                .order(4)
                .build());

        // ── Col 5: End time ───────────────────────────────────────────────
        registry.register(
            ColumnBuilder.of("endTime", "End Time",
                (ResponseWorkCenterCalendarDto dto) ->
                    dto.getEndTime() != null ? DATE_FORMAT.format(dto.getEndTime()) : "")
                .preferredWidth(160).minWidth(120)
                .sortKey("endTime")
                .order(5)
                .build());

        // ── Col 6: Simulation reference ───────────────────────────────────
        registry.register(
            ColumnBuilder.of("scheduleSimulation", "Schedule Simulation",
                (ResponseWorkCenterCalendarDto dto) -> {
                    // Returns the simulation id when a simulation is attached and an empty string
                    // when it is not, so this column's values are not all of one type.
                    if (dto.getScheduleSimulation() != null) {
                        return dto.getScheduleSimulation().getScheduleSimulationId();
                    }
                    return "";
                })
                .preferredWidth(160).minWidth(100)
                .sortKey("scheduleSimulationId")
                .order(6)
                .build());

        // ── Col 7: Calendar Reference ID ──────────────────────────────────
        registry.register(
            ColumnBuilder.of("calendarReferenceId", "Calendar Ref",
                (ResponseWorkCenterCalendarDto dto) ->
                    dto.getCalendarReferenceId() != null ? dto.getCalendarReferenceId() : "")
                .preferredWidth(110).minWidth(70)
                .sortKey("calendarReferenceId")
                .order(7)
                .build());

        // The model, table and query are created here and handed to the decorator, which drives
        // paging through calendarQuery.
        tableModel = new DynamicTableModel<>(registry);
        table      = new JTable(tableModel);
        calendarQuery = new PaginationQuery(calendarService);

        pagination = PaginatedTableDecorator.create(
            table, calendarQuery,
            PAGE_SIZES, DEFAULT_APG_SIZE,
            14, 14, 36);

        // The decorator's add action is wired to addEntry, which adds through the form dialog and
        // the service.
        pagination.setAddAction(this::addEntry);

        // The decorator's content panel, not the bare table, goes in the centre.
        add(pagination.getContentPanel(), BorderLayout.CENTER);
    }

    // ════════════════════════════════════════════════════════════
    //  FOOTER
    // ════════════════════════════════════════════════════════════

    private void buildFooter() {

        final JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 8));
        bottom.setBackground(BACKGROUND_COLOR);

        final JButton btnClose = new JButton("Back");
        btnClose.setFont(new Font("Tahoma", Font.BOLD, 18));
        btnClose.setForeground(WHITE_COLOR);
        btnClose.setBackground(BUTTON_COLOR);
        btnClose.setFocusPainted(false);
        btnClose.setPreferredSize(new Dimension(160, 60));
        try {
            btnClose.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png")));
        } catch (Exception ignored) {}
        btnClose.addActionListener(e -> dispose());
        bottom.add(btnClose);

        add(bottom, BorderLayout.SOUTH);
    }

    // ════════════════════════════════════════════════════════════
    //  DATA LOADING
    // ════════════════════════════════════════════════════════════

    private void loadWorkstations() {

        // The combo is cleared first so that repeated refreshes do not add duplicates; the map's
        // iteration order decides the order of the items.
        workstationCombo.removeAllItems();

        for(var ws: AppContext.panelWorkStationList.values()) {
            AppContext.getInstance().getWorkCenterId();

            workstationCombo.addItem(ws);
        }

        // The renderer is installed again on each load. Each item reads "id || number || name",
        // for example id 7, number A1, name Press gives "7 || A1 || Press".
        ComboBoxHelper.installRenderer(
            workstationCombo,
            40,
            s -> s.getWorkStationId() + " || " + s.getWorkStationNo() + " || " + s.getWorkStationName()
        );
        DesktopUtils.resizeComboScrollBar(workstationCombo, 20);
    }

    /**
     * Returns -1 when nothing is selected or the item is not a WorkStationDto2; callers treat any
     * value of 0 or less as "no workstation".
     */
    private int getSelectedWorkstationId() {
        final Object selected = workstationCombo.getSelectedItem();
        return (selected instanceof WorkStationDto2)
            ? ((WorkStationDto2) selected).getWorkStationId() : -1;
    }

    /**
     * Requires buildTable to have run, since it writes calendarQuery and calls pagination.
     */
    private void reloadCalendar() {
        final int wsId = getSelectedWorkstationId();
        if (wsId <= 0) return;

        // The name is looked up in the map by id. When no entry is found, setWorkStationName is
        // skipped and the query keeps the name from the previous reload.
        final WorkStationDto2 selectedWs 
        = AppContext.panelWorkStationList.get(wsId);

        calendarQuery.setWorkStationId(wsId);
        calendarQuery.setPlantId(AppContext.getInstance().getPlantId());
        if (selectedWs != null) {
            calendarQuery.setWorkStationName(selectedWs.getWorkStationName());
        }
        // The page is reset so that a new workstation, or a list that has just changed, starts on
        // the first page rather than on a page number that may no longer exist.
        calendarQuery.resetPage();
        pagination.reload();
    }

    // ════════════════════════════════════════════════════════════
    //  ACTIONS
    // ════════════════════════════════════════════════════════════

    private void addEntry() {

        // Adding requires a selected workstation, because its id is passed to the form dialog.
        final int wsId = getSelectedWorkstationId();

        
        if (wsId <= 0) {
            JOptionPane.showMessageDialog(this,
                "Please select a workstation first.", "Warning",
                JOptionPane.WARNING_MESSAGE);
            return;
        }
        
        WorkCenterCalendarDialog addDialog = new WorkCenterCalendarDialog(this, wsId);
        addDialog.setVisible(true);
        
        // Nothing is sent when the form is closed without confirmation.
        if (addDialog.isConfirmed()) {
            try {
                RequestCreateWorkCenterCalendarDto dto = addDialog.getResult();
                calendarService.createWorkCenterCalendar(dto);
                // Listeners are notified only after the create call returns; if it throws, this
                // and the reload are skipped and the error is shown instead.
                SyncService.getInstance().notifyCalendarChanged();
                LOG.info("Calendar entry created for WS {} via Add dialog", wsId);
                reloadCalendar();
            } catch (Exception ex) {
                LOG.error("Failed to create calendar entry", ex);
                JOptionPane.showMessageDialog(this,
                    "Error creating calendar entry:\n" + ex.getMessage(),
                    "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Called by the row's Edit button with that row's DTO. A confirmed form either removes a time
     * range from the entry or sends a create request, depending on the form's remove mode.
     */
    private void editEntry(final ResponseWorkCenterCalendarDto row) {

        final EditCalendarDialog form = new EditCalendarDialog(this, row);
        form.setVisible(true);

        // A cancelled form leaves the data unchanged and does not reload.
        if (form.isConfirmed()) {
            if (form.isRemoveMode()) {
                // Remove time range from existing calendar entry
                try {
                    RequestCreateWorkCenterCalendarDto dto = form.buildRequest();
                    dto.setStartTime(dto.getStartTime());
                    dto.setEndTime(dto.getEndTime());
                    // The remove mode sends the form's start and end times to the service's
                    // range-removal call.
                    calendarService.removeCalendarTimeRange(dto);
                    SyncService.getInstance().notifyCalendarChanged();
                    LOG.info("Calendar time range removed for entry {}: [{} – {}]",
                        row.getWorkCenterCalendarId(), dto.getStartTime(), dto.getEndTime());
                    reloadCalendar();
                } catch (Exception ex) {
                    LOG.error("Failed to remove calendar time range", ex);
                    JOptionPane.showMessageDialog(this,
                        "Error removing time range:\n" + ex.getMessage(),
                        "Error", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                // Normal edit (create new calendar record)
                try {
                    RequestCreateWorkCenterCalendarDto dto = form.buildRequest();
                    // The normal edit goes through the same create call that addEntry uses.
                    calendarService.createWorkCenterCalendar(dto);
                    SyncService.getInstance().notifyCalendarChanged();
                    LOG.info("Calendar entry updated: {}", dto);
                    reloadCalendar();
                } catch (Exception ex) {
                    LOG.error("Failed to update calendar entry", ex);
                    JOptionPane.showMessageDialog(this,
                        "Error updating calendar entry:\n" + ex.getMessage(),
                        "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    /**
     * Called by the row's Delete button with that row's DTO.
     */
    private void deleteEntry(final ResponseWorkCenterCalendarDto row) {

        final int answer = JOptionPane.showConfirmDialog(this,
            "Are you sure you want to delete calendar entry #"
                + row.getWorkCenterCalendarId() + "?",
            "Confirm Delete", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);

        // Only an explicit Yes deletes; No or closing the confirmation box does nothing.
        if (answer == JOptionPane.YES_OPTION) {
            try {
                // The entry id is narrowed to int for the service call.
                calendarService.deleteWorkCenterCalendar(row.getWorkCenterCalendarId().intValue());
                SyncService.getInstance().notifyCalendarChanged();
                LOG.info("Calendar entry deleted: {}", row.getWorkCenterCalendarId());
                // Reloading returns to the first page, so a deleted last row on a later page does
                // not leave an empty page showing.
                reloadCalendar();
            } catch (Exception ex) {
                LOG.error("Failed to delete calendar entry", ex);
                JOptionPane.showMessageDialog(this,
                    "Error deleting calendar entry:\n" + ex.getMessage(),
                    "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    // ════════════════════════════════════════════════════════════
    //  HELPERS
    // ════════════════════════════════════════════════════════════

    // Runs the task with combo selection events suppressed.
    private void runWhileRefreshing(final Runnable task) {
        // The finally block always clears the flag, even if the task throws; otherwise the combo
        // would stop reloading for good. Calls must not nest, because an inner call would clear
        // the flag before the outer task ends.
        refreshing = true;
        try {
            task.run();
        } finally {
            refreshing = false;
        }
    }
}
