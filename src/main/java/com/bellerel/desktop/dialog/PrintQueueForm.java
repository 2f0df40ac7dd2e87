/*
 * Shows the print queue as a sortable, paged table and lets the user cancel the selected job,
 * every job on the selected job's printer, or all jobs, either system-wide or for the current
 * printer-name filter. showDialog builds the form on the event thread from a pool thread, uses the
 * static dialogOpen flag to create no second form while one is open, and then shows it. Every load
 * goes through reloadJobs, which pushes printerName into the PrinterFilter and reloads the
 * TablePaginator under the LoadingOverlay. Each cancel action confirms with the user, calls
 * PrintQueueService inside the overlay, turns a false result into an error message and reloads on
 * success. The selection listener keeps selectedJob in step with the table, and closing through
 * onClose clears the flag so the dialog can be opened again.
 */
package com.bellerel.desktop.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dao.TableStyler;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto2.PrintQueueJobDto;
import com.bellerel.desktop.enums.DialogResult;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.pagination.PrinterFilter;
import com.bellerel.desktop.pagination.TablePaginator;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.LoadingOverlay;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.service.PrintQueueService;

/**
 * Implements Refreshable so that, once registered with LanguageManager in the constructor, a
 * language change calls refresh(), which re-applies the translated button texts.
 */
public class PrintQueueForm extends JDialog implements Refreshable {

    private static final Logger LOG = LoggerFactory.getLogger(PrintQueueForm.class);
    /**
     * Starts as CANCEL and is changed only through setValue; no code in this class assigns it
     * otherwise.
     */
    private DialogResult action = DialogResult.CANCEL;
    /**
     * Built in the constructor over jobTableModel with a row sorter, so its view row indices can
     * differ from model indices.
     */
    private JTable table;

    /**
     * Wraps jobTableModel and is fed the current printerName before each overlay reload, so a
     * changed filter takes effect on the next reload.
     */
    private PrinterFilter printerFilter;
    private ObjectTableModel<PrintQueueJobDto> jobTableModel;
    /**
     * Owns the content panel placed in tablePanel; its reload() refills the visible page through
     * printerFilter.
     */
    private TablePaginator<PrintQueueJobDto> paginator;

    /**
     * Read and set only on the event thread inside showDialog, so two overlapping showDialog calls
     * cannot both see false; cleared only in onClose.
     */
    private static volatile boolean dialogOpen = false;
    /**
     * Shared by every instance. It runs showDialog's open step, and has only two threads.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * May be null if the constructor failed before initTaskRunner; reloadJobs and onClose check
     * for that.
     */
    private LoadingOverlay taskRunner;

    /**
     * Always the job behind the selected view row, found through the model index; null when
     * nothing is selected, which keeps the per-job cancel buttons disabled.
     */
    private PrintQueueJobDto selectedJob;
    private boolean strictMode; 
    // optional filter
    private volatile String printerName; // null => all printers

    /**
     * Creates new form PrintQueueForm
     */
    private PrintQueueForm(Frame parentFrame, boolean strictMode) {
        // The frame is only the owner here; modality is set later by showDialog, before the dialog
        // is shown.
        super(parentFrame);
        this.strictMode = strictMode;
        // Undecorated state can only change while the dialog is not displayable, which holds here
        // because nothing has shown it yet.
        this.setUndecorated(true);
        

         // translate falls back to the English text when no translation is available, so the title
         // is never left blank.
         this.setTitle(translate("printer-center","Printer Center"));
      
        try {
            // Must run before every step below, since they all use the buttons and panels it
            // creates.
            initComponents();

            // These five generated buttons have no action listener, so they are hidden rather than
            // shown doing nothing.
            recoveryButton.setVisible(false);
            confirmForceButton.setVisible(false);
            notificationsToggle.setVisible(false);
            hiddenButton.setVisible(false);
            divideButton.setVisible(false);
            printersButton.setText(translate("printers", "Printers"));
            // Registers this dialog so LanguageManager can call refresh() when the language
            // changes.
            LanguageManager.getInstance().addObserver(this);
            // A null argument centres the dialog on the screen.
            this.setLocationRelativeTo(null);

            // Routes a window close through onClose, the same path as the Back button, so
            // dialogOpen is always reset on those paths.
            this.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent we) {
                    onClose();
                }
            });

            // Sets the translated labels and puts the cancel buttons into their no-selection
            // enabled state.
            refreshTexts();
            initTaskRunner();

            // The model has to exist first because the table, the filter and the paginator all
            // wrap it.
            jobTableModel = createTableModel();
            table = new JTable(jobTableModel);

            TableStyler.applyStyle(table);
            // Sets preferred widths that together fill the 1280-pixel dialog width.
            setColumnMinWidth(table.getColumnModel());
            // Once sorting is on, view and model rows differ, which is why the selection listener
            // converts indices.
            table.setAutoCreateRowSorter(true);

            // Filter by printerName
            printerFilter = new PrinterFilter(jobTableModel);
            // printerName is still null during construction, so the first load is unfiltered.
            printerFilter.setPrinterNameFilter(printerName); // null => no filter

            // The array lists the page sizes the user can choose; the remaining numbers are passed
            // to the paginator unchanged.
            paginator = TablePaginator.create(
                    table,
                    printerFilter,
                    new int[]{10, 50, 100, 400, 1000},
                    1000,
                    13,
                    14,
                    50
            );

            // Replaces the GroupLayout set in initComponents so the paginator panel fills the
            // whole table area.
            tablePanel.setLayout(new BorderLayout());
            tablePanel.add(paginator.getContentPanel(), BorderLayout.CENTER);

            // selection
            table.getSelectionModel().addListSelectionListener(e -> {
                // Skips the burst of events fired while a selection is still being dragged, so the
                // lookup runs once per final selection.
                if (e.getValueIsAdjusting()) return;

                // getSelectedRow returns -1 when nothing is selected, which falls through to
                // clearing selectedJob.
                if (table.getSelectedRow() > -1) {
                    // With the table sorted, view row 0 might be model row 5, so reading the list
                    // by the view index would pick the wrong job.
                    int modelRow = table.convertRowIndexToModel(table.getSelectedRow());
                    selectedJob = jobTableModel.getObjectRows().get(modelRow);
                } else {
                    selectedJob = null;
                }

                // Per-job and per-printer cancel need a selected job, while cancel-all works from
                // the filter alone and stays enabled.
                cancelJobButton.setEnabled(selectedJob != null);
                cancelPrinterButton.setEnabled(selectedJob != null);
                 cancelAllButton.setEnabled(true);
            });

            // The first load is queued on the event thread, so the constructor returns before any
            // jobs are fetched.
            initJobsAsync();

        } catch (Exception ex) {
            // Any failure is logged and the partly built dialog is still returned to showDialog,
            // which then shows it.
            LOG.error("PrintQueueForm | ctor | Exception", ex);
        }
    }

    private void initTaskRunner() {
        // The overlay is tied to this dialog and is closed in onClose.
        taskRunner = new LoadingOverlay(this);
    }

    /**
     * The second parameter is never read. The work is queued on the shared pool, so this method
     * returns at once; when a form is already open, formRef stays null and nothing is shown.
     */
    public static void showDialog(Frame parentFrame, Object ignoredSelectedStock, boolean strictMode, boolean modal) {
        executor.submit(() -> {
            // The event-thread lambda cannot assign a local variable, so the new form is passed
            // back to the pool thread through this holder.
            AtomicReference<PrintQueueForm> formRef = new AtomicReference<>();
            try {
                // invokeAndWait blocks the pool thread until construction ends, so the null check
                // below sees the finished form or none.
                SwingUtilities.invokeAndWait(() -> {
                    try {
                        // Check-and-set on the event thread; only the first caller gets past it
                        // until onClose resets the flag.
                        if (!dialogOpen) {
                            dialogOpen = true;
                            formRef.set(new PrintQueueForm(parentFrame, strictMode));
                            formRef.get().toFront();
                            // Modality has to be set before setVisible, because it decides whether
                            // that call blocks.
                            formRef.get().setModal(modal);
                            formRef.get().requestFocus();
                        }
                    } catch (Exception ex) {
                        // formRef may already hold the form if the failure came after
                        // construction, in which case it is still shown below.
                        LOG.error("PrintQueueForm | showDialog | init error {}", ex.getMessage(), ex);
                    }
                });
                // setVisible runs on the pool thread. A modal dialog blocks that thread until it
                // closes, so while it is open only one of the two pool threads is left.
                if (formRef.get() != null) {
                    formRef.get().setVisible(true);
                }
            } catch (InterruptedException | InvocationTargetException e) {
                // Runnable cannot throw checked exceptions, so interruption or a failure inside
                // invokeAndWait is wrapped.
                throw new RuntimeException(e);
            }
        });
    }

    private void initJobsAsync() {
        // Posting the first load lets the constructor, and so showDialog's construction step,
        // finish before any jobs are fetched.
        SwingUtilities.invokeLater(() -> {
            try {
                // Re-applies the labels just before the load so the texts match the language
                // current at that moment.
                refreshTexts();
                reloadJobs();
            } catch (Exception e) {
                LOG.error("PrintQueueForm | initValues | Exception", e);
            }
        });
    }

   /**
    * Also re-disables the per-job and per-printer buttons whatever the current selection; they are
    * enabled again only by the selection listener.
    */
   void refreshTexts() {

        printersButton.setText(translate("printers", "Printers"));
        refreshButton.setText(translate("refresh-queue", "Refresh Queue"));
        cancelJobButton.setText(translate("cancel-job", "Cancel Job"));
        cancelJobButton.setEnabled(false);
        cancelPrinterButton.setText(translate("cancel-printer-jobs", "Cancel Printer Jobs"));
        cancelPrinterButton.setEnabled(false);
        cancelAllButton.setText(translate("cancel-all-jobs", "Cancel All Jobs"));
        cancelAllButton.setEnabled(true);
        backButton.setText(translate("back", "Back"));

        // These two buttons are icon-only, so their translations go into tooltips rather than
        // labels.
        setFilterButton.setToolTipText(translate("set-printer-filter", "Set Printer Filter"));
        clearFilterButton.setToolTipText(translate("clear-filter", "Clear Filter"));


    }
   /**
    * A null or blank result, or the key returned unchanged, counts as missing: if getText("back")
    * returns "back", the method returns "Back". Any exception also yields the fallback.
    */
   private String translate(String key, String fallback) {
        try {
            String t = AppContext.getInstance().getText(key);
            if (t == null || t.isBlank() || t.equals(key)) {
                return fallback;
            }
            return t;
        } catch (Exception ignore) {
            return fallback;
        }
    }
    public DialogResult getValue() {
        return action;
    }

    public void setValue(DialogResult value) {
        this.action = value;
    }

    // =========================
    // Load + Reload
    // =========================
    private void reloadJobs() {

        // Without an overlay the reload runs directly on the calling thread, and the filter keeps
        // whatever name it last received.
        if (taskRunner == null) {
            paginator.reload();
            return;
        }

        // The filter is updated before reload so the new page reflects the latest printerName.
        taskRunner.showAndExecute(() -> {
            try {
                printerFilter.setPrinterNameFilter(printerName); // null => all
                paginator.reload();
                // The result value is not read; only completion or failure matters.
                return 1;
            } catch (Exception e) {
                // Wrapping lets any failure reach the exceptionally handler below.
                throw new RuntimeException(e);
            }
        }, () -> SwingUtilities.invokeLater(() -> {
            revalidate();
            repaint();
        })
        ).exceptionally(ex -> {
            // The error dialog is posted to the event thread, because this handler's thread is not
            // known here.
            SwingUtilities.invokeLater(() ->
                    MessageDialogs.showMessage(this, (Object) ("ERROR : " + ex.getMessage()), JOptionPane.ERROR_MESSAGE, null)
            );
            // Returning null completes the chained stage normally, so the failure is handled once
            // and goes no further.
            return null;
        });
    }

    // =========================
    // CUPS job key
    // =========================
    private String jobKey(PrintQueueJobDto job) {
        // Returns null for a null job; cancelJob treats a null key as a job without a key.
        if (job == null) return null;

        // เงื่อนไข: printer-name = printer, jobid = no.
        if (job.getPrinterName() != null && job.getJobId() != null) {
            // Both parts are trimmed before joining: printer " Office " with job id "42 " gives
            // "Office-42".
            return job.getPrinterName().trim() + "-" + job.getJobId().trim();
        }

        // fallback: ดึงหัวบรรทัดจาก raw (printer-jobno)
        if (job.getRawLine() != null && !job.getRawLine().isBlank()) {
            // The fallback takes the first whitespace-separated token of the raw line: "  A-7 bob
            // 512" gives "A-7".
            String[] parts = job.getRawLine().trim().split("\\s+");
            // Splitting a trimmed, non-blank string always yields at least one non-empty token, so
            // this branch always returns.
            if (parts.length > 0) return parts[0];
        }

        // Reached only when the job lacks a printer name or id and has no usable raw line.
        return null;
    }

    // =========================
    // Button handlers
    // =========================
    private void cancelJob() {
        // With nothing selected the method does nothing; the button is disabled in that state
        // anyway.
        if (selectedJob == null) return;

        String cupsKey = jobKey(selectedJob);
        if (cupsKey == null || cupsKey.isBlank()) {
            MessageDialogs.showMessage(this, (Object) "Selected job key not found.", JOptionPane.WARNING_MESSAGE, null);
            return;
        }

        // Any answer other than Yes, including closing the dialog, ends the method before the
        // service is called.
        int confirm = (int) MessageDialogs.showConfirmDialog(
                this,
                (Object) ("Cancel job : " + cupsKey + " ?"),
                JOptionPane.QUESTION_MESSAGE,
                JOptionPane.YES_NO_OPTION
        );
        if (confirm != JOptionPane.YES_OPTION) return;

        taskRunner.showAndExecute(() -> {
            // The service reports failure as false, which is turned into an exception so it shares
            // the error path below.
            boolean ok = PrintQueueService.getInstance().cancelJob(cupsKey);
            if (!ok) throw new RuntimeException("CUPS cancel failed for: " + cupsKey);
            return 1;
        }, () -> SwingUtilities.invokeLater(this::reloadJobs)
        ).exceptionally(t -> {
            SwingUtilities.invokeLater(() ->
                    MessageDialogs.showMessage(this, (Object) ("ERROR : " + t.getMessage()), JOptionPane.ERROR_MESSAGE, null)
            );
            return null;
        });
    }

    private void cancelPrinterJobs() {
        // Needs a selected job with a non-blank printer name; otherwise it returns without any
        // message.
        if (selectedJob == null || selectedJob.getPrinterName() == null || selectedJob.getPrinterName().isBlank()) return;

        // The trimmed name is captured before the async task, so a later change of selection
        // cannot change which printer is cleared.
        String prn = selectedJob.getPrinterName().trim();

        int confirm = (int) MessageDialogs.showConfirmDialog(
                this,
                (Object) ("Cancel ALL jobs for printer : " + prn + " ?"),
                JOptionPane.QUESTION_MESSAGE,
                JOptionPane.YES_NO_OPTION
        );
        if (confirm != JOptionPane.YES_OPTION) return;

        taskRunner.showAndExecute(() -> {
            boolean ok = PrintQueueService.getInstance().cancelAllJobsForPrinter(prn);
            if (!ok) throw new RuntimeException("CUPS cancel -a failed for printer: " + prn);
            return 1;
        }, () -> SwingUtilities.invokeLater(this::reloadJobs)
        ).exceptionally(t -> {
            SwingUtilities.invokeLater(() ->
                    MessageDialogs.showMessage(this, (Object) ("ERROR : " + t.getMessage()), JOptionPane.ERROR_MESSAGE, null)
            );
            return null;
        });
    }

    /**
     * The scope depends only on the printer-name filter, not on the selection: no filter means the
     * whole system, otherwise only that printer.
     */
    private void cancelAllJobs() {
        // confirm แยกตาม scope
        String scope = (printerName == null || printerName.isBlank()) ? "SYSTEM" : ("printer : " + printerName);

        int confirm = (int) MessageDialogs.showConfirmDialog(
                this,
                (Object) ("Cancel ALL jobs (" + scope + ") ?"),
                JOptionPane.QUESTION_MESSAGE,
                JOptionPane.YES_NO_OPTION
        );
        if (confirm != JOptionPane.YES_OPTION) return;

        taskRunner.showAndExecute(() -> {
            boolean ok;
            // printerName is read again inside the task, and a filter name is trimmed before it is
            // sent.
            if (printerName == null || printerName.isBlank()) {
                ok = PrintQueueService.getInstance().cancelAllJobs();
            } else {
                ok = PrintQueueService.getInstance().cancelAllJobsForPrinter(printerName.trim());
            }
            if (!ok) throw new RuntimeException("CUPS cancel all failed (" + scope + ")");
            return 1;
        }, () -> SwingUtilities.invokeLater(this::reloadJobs)
        ).exceptionally(t -> {
            SwingUtilities.invokeLater(() ->
                    MessageDialogs.showMessage(this, (Object) ("ERROR : " + t.getMessage()), JOptionPane.ERROR_MESSAGE, null)
            );
            return null;
        });
    }

    private void setPrinterFilter() {
        // The prompt is pre-filled with the current filter so it can be edited rather than
        // retyped.
        String input = JOptionPane.showInputDialog(this,
                "Printer name (blank = all):",
                (printerName == null ? "" : printerName)
        );

        // Null means the user cancelled, so the current filter and table stay as they are.
        if (input == null) return;

        input = input.trim();
        // Input "  Lab2 " becomes "Lab2", while a blank entry becomes null, meaning all printers.
        printerName = input.isBlank() ? null : input;

        reloadJobs();
    }

    private void clearPrinterFilter() {
        // Clearing reloads at once, so the table returns to every printer's jobs.
        printerName = null;
        reloadJobs();
    }

    private void listPrinters() {
        try {
            // The whole list is shown as its toString text in one message; any failure shows the
            // exception message instead.
            List<?> printers = PrintQueueService.getInstance().listPrintersWithQueueLength();
            MessageDialogs.showMessage(this, (Object) printers.toString(), JOptionPane.INFORMATION_MESSAGE, null);
        } catch (Exception e) {
            MessageDialogs.showMessage(this, (Object) e.getMessage(), JOptionPane.ERROR_MESSAGE, null);
        }
    }

    private void onClose() {
        // The flag is cleared first so a later showDialog can open a new form; the overlay is
        // closed before the dialog is disposed.
        dialogOpen = false;
        if (taskRunner != null) taskRunner.close();
        this.dispose();
    }

    // =========================
    // Table model
    // =========================
    private ObjectTableModel<PrintQueueJobDto> createTableModel() {
        // Six read-only text columns; each getter maps a column index to one job field.
        return new ObjectTableModel<>() {

            @Override
            public Object getCellValue(PrintQueueJobDto row, int columnIndex) {
                // A null row shows as empty cells rather than failing.
                if (row == null) return "";
                switch (columnIndex) {
                    case 0:
                        return row.getPrinterName();
                    case 1:
                        return row.getJobId();
                    case 2:
                        return row.getUserName();
                    case 3:
                        // A null size shows as an empty cell; otherwise the number is shown as
                        // decimal text.
                        return row.getSizeBytes() == null ? "" : String.valueOf(row.getSizeBytes());
                    case 4:
                        return row.getSubmittedAtRaw();
                    case 5:
                        return row.getStatus();
                    default:
                        return "";
                }
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                // Every column reports String, so the row sorter orders all cells as text.
                return String.class;
            }

            @Override
            public int getColumnCount() {
                return 6;
            }

            @Override
            public String getColumnName(int column) {
                // Headers are translated on each call, falling back to the English names.
                switch (column) {
                    case 0:
                        return translate("printer", "Printer");
                    case 1:
                        return translate("job-id", "JobId");
                    case 2:
                        return translate("user", "User");
                    case 3:
                        return translate("size", "Size");
                    case 4:
                        return translate("submitted-at", "Submitted At");
                    case 5:
                        return translate("status", "Status");
                    default:
                        return "";
                }
            }

            @Override
            public String getDbColumnName(int dbColumnIndex) {
                // Returns null for every index; this model maps no columns to such names.
                return null;
            }
        };
    }

    /**
     * With total 1280: c0=230, c1=102, c2=153, c3=128 and c4=281 after truncation, and c5=386
     * takes the remainder so the six widths add up to exactly 1280. The model must have at least
     * six columns.
     */
    private static void setColumnMinWidth(final TableColumnModel columnModel) {
        int total = 1280;
        int c0 = (int) (total * 0.18);
        int c1 = (int) (total * 0.08);
        int c2 = (int) (total * 0.12);
        int c3 = (int) (total * 0.10);
        int c4 = (int) (total * 0.22);
        int c5 = total - (c0 + c1 + c2 + c3 + c4);

        columnModel.getColumn(0).setPreferredWidth(c0);
        columnModel.getColumn(1).setPreferredWidth(c1);
        columnModel.getColumn(2).setPreferredWidth(c2);
        columnModel.getColumn(3).setPreferredWidth(c3);
        columnModel.getColumn(4).setPreferredWidth(c4);
        columnModel.getColumn(5).setPreferredWidth(c5);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the fixed absolute layout: the table area fills the top 600 pixels and the button
        // panel the 170 below, matching the 1280 by 770 minimum size.
        tablePanel = new JPanel();
        buttonPanel = new JPanel();
        cancelJobButton = new JButton();
        cancelAllButton = new JButton();
        backButton = new JButton();
        printersButton = new JButton();
        hiddenButton = new JButton();
        refreshButton = new JButton();
        recoveryButton = new JButton();
        confirmForceButton = new JButton();
        notificationsToggle = new JToggleButton();
        cancelPrinterButton = new JButton();
        divideButton = new JButton();
        setFilterButton = new JButton();
        clearFilterButton = new JButton();

        setBackground(new Color(18, 21, 32));
        setMinimumSize(new Dimension(1280, 770));
        setUndecorated(true);
        setResizable(false);
        // AbsoluteLayout places each child at the exact bounds in its constraints, so positions
        // and sizes here are fixed pixels.
        getContentPane().setLayout(new AbsoluteLayout());

        tablePanel.setPreferredSize(new Dimension(1000, 435));

        GroupLayout pnlNotificationsLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(pnlNotificationsLayout);
        pnlNotificationsLayout.setHorizontalGroup(pnlNotificationsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1280, Short.MAX_VALUE)
        );
        pnlNotificationsLayout.setVerticalGroup(pnlNotificationsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 600, Short.MAX_VALUE)
        );

        // The table panel covers x 0 to 1280 and y 0 to 600 of the content pane.
        getContentPane().add(tablePanel, new AbsoluteConstraints(0, 0, 1280, 600));

        buttonPanel.setMaximumSize(new Dimension(1000, 1000));
        buttonPanel.setPreferredSize(new Dimension(1200, 102));
        buttonPanel.setLayout(new AbsoluteLayout());

        cancelJobButton.setBackground(new Color(255, 153, 51));
        cancelJobButton.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        cancelJobButton.setForeground(new Color(255, 255, 255));
        cancelJobButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/Ok-icon.png"))); // NOI18N
        cancelJobButton.setText("Cancel Job");
        cancelJobButton.setEnabled(false);
        cancelJobButton.setMargin(new Insets(2, 2, 2, 2));
        cancelJobButton.addActionListener(this::onCancelJob);
        // The top row of buttons sits at x 10, 220, 435, 645, 860 and 1070, each 200 by 80.
        buttonPanel.add(cancelJobButton, new AbsoluteConstraints(435, 0, 200, 80));

        cancelAllButton.setBackground(new Color(51, 204, 0));
        cancelAllButton.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        cancelAllButton.setForeground(new Color(255, 255, 255));
        cancelAllButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/confirm-all-40.png"))); // NOI18N
        cancelAllButton.setText("<html>Cancel<br>All</html>");
        cancelAllButton.setMargin(new Insets(2, 2, 2, 2));
        cancelAllButton.addActionListener(this::onCancelAll);
        buttonPanel.add(cancelAllButton, new AbsoluteConstraints(645, 0, 200, 80));

        backButton.setBackground(new Color(53, 86, 99));
        backButton.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        backButton.setForeground(new Color(255, 255, 255));
        backButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png"))); // NOI18N
        backButton.setText("Back");
        backButton.setMargin(new Insets(2, 2, 2, 2));
        backButton.addActionListener(this::onBack);
        buttonPanel.add(backButton, new AbsoluteConstraints(1070, 0, 200, 80));

        printersButton.setBackground(new Color(53, 86, 99));
        printersButton.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        printersButton.setForeground(new Color(255, 255, 255));
        printersButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/component-40.png"))); // NOI18N
        printersButton.setText("<html>Printers</html>");
        printersButton.setMargin(new Insets(2, 2, 2, 2));
        printersButton.addActionListener(this::onPrinters);
        buttonPanel.add(printersButton, new AbsoluteConstraints(10, 0, 200, 80));

        // Created here rather than with the other buttons; it takes the 860,85 slot that
        // confirmForceButton also uses, and the constructor hides confirmForceButton.
        printerOpsButton = new JButton();

        printerOpsButton.setBackground(new Color(53, 86, 99));         // พื้นหลัง
        printerOpsButton.setFont(new Font("Tahoma", 1, 14));           // ฟอนต์หนา ขนาด 14
        printerOpsButton.setForeground(new Color(255, 255, 255));      // ตัวหนังสือขาว
        printerOpsButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/component-40.png")));
        printerOpsButton.setText("<html>Printer<br>Ops</html>");
        printerOpsButton.setMargin(new Insets(2, 2, 2, 2));            // ช่องว่างรอบ ๆ
        printerOpsButton.addActionListener(this::onPrinterOps);
        buttonPanel.add(printerOpsButton, new AbsoluteConstraints(860, 85, 200, 80));
        
        
        
        refreshButton.setBackground(new Color(53, 86, 99));
        refreshButton.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        refreshButton.setForeground(new Color(255, 255, 255));
        refreshButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/refresh.png"))); // NOI18N
        // refreshTexts later replaces this label with the translated text.
        refreshButton.setLabel("<html>Refresh<br>Queue</html>");
        refreshButton.setMargin(new Insets(2, 2, 2, 2));
        refreshButton.addActionListener(this::onRefresh);
        buttonPanel.add(refreshButton, new AbsoluteConstraints(220, 0, 200, 80));

        recoveryButton.setBackground(new Color(0, 153, 0));
        recoveryButton.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        recoveryButton.setForeground(new Color(255, 255, 255));
        recoveryButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/recover-icon-40.png"))); // NOI18N
        recoveryButton.setText("Recovery");
        buttonPanel.add(recoveryButton, new AbsoluteConstraints(860, 0, 200, 80));

        confirmForceButton.setBackground(new Color(255, 51, 51));
        confirmForceButton.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        confirmForceButton.setForeground(new Color(255, 255, 255));
        confirmForceButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/force-40.png"))); // NOI18N
        confirmForceButton.setText("<html>Confirm<br>Force</html>");
        confirmForceButton.setEnabled(false);
        buttonPanel.add(confirmForceButton, new AbsoluteConstraints(860, 85, 200, 80));

        notificationsToggle.setBackground(new Color(53, 86, 99));
        notificationsToggle.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        notificationsToggle.setForeground(new Color(255, 255, 255));
        notificationsToggle.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/notification-40.png"))); // NOI18N
        notificationsToggle.setText("Notifications of Production");
        buttonPanel.add(notificationsToggle, new AbsoluteConstraints(220, 85, 200, 80));

        cancelPrinterButton.setBackground(new Color(102, 0, 102));
        cancelPrinterButton.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        cancelPrinterButton.setForeground(new Color(255, 255, 255));
        cancelPrinterButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/forklift-40.png"))); // NOI18N
        cancelPrinterButton.setText("Cancel Printer");
        cancelPrinterButton.setEnabled(false);
        cancelPrinterButton.addActionListener(this::onCancelPrinter);
        buttonPanel.add(cancelPrinterButton, new AbsoluteConstraints(645, 85, 200, 80));

        divideButton.setBackground(new Color(51, 51, 255));
        divideButton.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        divideButton.setForeground(new Color(255, 255, 255));
        divideButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/divide40.png"))); // NOI18N
        divideButton.setText("Divide");
        divideButton.setEnabled(false);
        buttonPanel.add(divideButton, new AbsoluteConstraints(435, 85, 200, 80));

        setFilterButton.setBackground(new Color(153, 153, 255));
        setFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/search-barcode-40.png"))); // NOI18N
        setFilterButton.addActionListener(this::onSetFilter);
        buttonPanel.add(setFilterButton, new AbsoluteConstraints(10, 85, 95, 80));

        clearFilterButton.setBackground(new Color(153, 0, 255));
        clearFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/combine-40.png"))); // NOI18N
        clearFilterButton.addActionListener(this::onClearFilter);
        buttonPanel.add(clearFilterButton, new AbsoluteConstraints(115, 85, 95, 80));

        // Placed at y 600 with height 170, so together with the table panel it fills the 770-pixel
        // height.
        getContentPane().add(buttonPanel, new AbsoluteConstraints(0, 600, 1280, 170));
    }
    // </editor-fold>//GEN-END:initComponents

    private void onRefresh(ActionEvent evt) {                                                
        reloadJobs();
    }                       
    private void onCancelJob(ActionEvent evt) {                                                
        cancelJob();
    }                       

    private void onCancelAll(ActionEvent evt) {                                                     
        cancelAllJobs();
    }                       

    private void onCancelPrinter(ActionEvent evt) {                                                       
        cancelPrinterJobs();
    }    
    
    private void onSetFilter(ActionEvent evt) {                                                     
        setPrinterFilter();
    }                       

    private void onClearFilter(ActionEvent evt) {                                                       
        clearPrinterFilter();
    }     
    private void onPrinters(ActionEvent evt) {
        listPrinters();
    }
    
    private void onBack(ActionEvent evt) {                                        
               // Back uses the same close path as the window's close event, so both reset
               // dialogOpen.
               onClose();
    }                       

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton backButton;
    private JButton cancelPrinterButton;
    private JButton hiddenButton;
    private JButton printerOpsButton;
    private JButton clearFilterButton;
    private JButton cancelAllButton;
    private JButton confirmForceButton;
    private JButton cancelJobButton;
    private JButton divideButton;
    private JToggleButton notificationsToggle;
    private JButton recoveryButton;
    private JButton refreshButton;
    private JButton setFilterButton;
    private JButton printersButton;
    private JPanel buttonPanel;
    private JPanel tablePanel;
    // End of variables declaration//GEN-END:variables

    @Override
    public void refresh() {
        // Called by LanguageManager after a language change; it re-applies the button texts and
        // tooltips.
        refreshTexts();
    }

    @Override
    public Container getFontContainer() {
        // Hands the content pane to callers that apply fonts to the dialog's components.
        return getContentPane();
    }

    private void onPrinterOps(ActionEvent evt) {
        // Any exception while creating or showing the printer dialog is reported in an error
        // message instead of reaching the button handler.
        try {
            // เปิด popup จัดการเครื่องพิมพ์
            PrinterQueueDialog dlg = new PrinterQueueDialog(this);
            dlg.setVisible(true);
        } catch (Exception e) {
            MessageDialogs.showMessage(this, (Object) ("ERROR : " + e.getMessage()),
                    JOptionPane.ERROR_MESSAGE, null);
        }
    }

    
}
