/*
 * Shows a modal, undecorated window listing printers with their state, queue length and reason,
 * and lets the user cancel all jobs, soft-restart a printer or apply a no-auto-cancel policy to
 * the selected printer. Every service call runs through the LoadingOverlay worker. Loading
 * rebuilds the table model via invokeLater, each action reloads the list when it succeeds, and
 * failures are shown as an error message. Row selection is mirrored into selectedPrinter, which
 * sets which action buttons are enabled and which printer name each action uses. The constructor
 * must create the worker before loadPrinters runs.
 */
package com.bellerel.desktop.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Window;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import com.bellerel.desktop.dao.TableStyler;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto2.PrintQueuePrinterStatusDto;
import com.bellerel.desktop.quantity.LoadingOverlay;
import com.bellerel.desktop.service.PrintQueueService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrinterQueueDialog extends JDialog {

    private static final Logger logger = LoggerFactory.getLogger(PrinterQueueDialog.class);

    private JTable printerTable;
    private DefaultTableModel tableModel;

    private JButton refreshButton;
    private JButton cancelJobsButton;
    private JButton restartPrinterButton;
    private JButton noAutoCancelButton;
    private JButton closeButton;

    /**
     * Created first in the constructor, because the initial load and every later refresh or action
     * go through it.
     */
    private LoadingOverlay worker;

    /**
     * Carries only the printer name of the selected row, because a fresh DTO is built on each
     * selection; it is null when no row is selected. The other DTO fields stay unset.
     */
    private PrintQueuePrinterStatusDto selectedPrinter;

    public PrinterQueueDialog(Window owner) {
        super(owner);
        setModal(true);
        setUndecorated(true);
        setSize(900, 520);
        setLocationRelativeTo(owner);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().setBackground(new Color(18, 21, 32));

        // Order matters: loadPrinters needs the worker, and the updateButtonStates call at the end
        // of buildLayout needs the buttons that buildLayout creates.
        initWorker();
        buildLayout();
        loadPrinters();
    }

    private void initWorker() {
        worker = new LoadingOverlay(this);
    }

    private void buildLayout() {
        tableModel = new DefaultTableModel(
            new Object[]{"Printer", "State", "Queue", "Reason"}, 0
        ) {
            // All cells are read-only, so the table is only for display and selection.
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };

        printerTable = new JTable(tableModel);
        TableStyler.applyStyle(printerTable);

        printerTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        printerTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Skips the intermediate events fired while a selection drag is still in progress,
                // so only the settled selection is handled.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                int row = printerTable.getSelectedRow();
                // Reset first so that a cleared selection (row -1) leaves no stale printer and the
                // action buttons become disabled.
                selectedPrinter = null;
                if (row >= 0) {
                    // String.valueOf turns a null name cell into the text "null", which then
                    // passes the blank checks.
                    String prn = String.valueOf(tableModel.getValueAt(row, 0));
                    PrintQueuePrinterStatusDto dto = new PrintQueuePrinterStatusDto();
                    dto.setPrinterName(prn);
                    selectedPrinter = dto;
                }
                updateButtonStates();
            }
        });

        JPanel center = new JPanel(new BorderLayout());
        center.setOpaque(false);
        center.add(new JScrollPane(printerTable), BorderLayout.CENTER);

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 10));
        bottom.setOpaque(false);

        refreshButton = new JButton("Refresh");
        cancelJobsButton = new JButton("Cancel Printer Jobs");
        restartPrinterButton = new JButton("Restart Printer");
        noAutoCancelButton = new JButton("No-AutoCancel Policy");
        closeButton = new JButton("Close");

        styleButton(refreshButton);
        styleButton(cancelJobsButton);
        styleButton(restartPrinterButton);
        styleButton(noAutoCancelButton);
        styleButton(closeButton);

        refreshButton.addActionListener(e -> loadPrinters());
        closeButton.addActionListener(e -> dispose());

        cancelJobsButton.addActionListener(e -> cancelAllJobs());
        restartPrinterButton.addActionListener(e -> restartPrinter());
        noAutoCancelButton.addActionListener(e -> applyNoAutoCancelPolicy());

        bottom.add(refreshButton);
        bottom.add(noAutoCancelButton);
        bottom.add(restartPrinterButton);
        bottom.add(cancelJobsButton);
        bottom.add(closeButton);

        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);

        // Runs once here so the three action buttons start disabled, because nothing is selected
        // yet.
        updateButtonStates();
    }

    private void styleButton(JButton button) {
        button.setFont(new Font("Tahoma", Font.BOLD, 13));
        button.setForeground(Color.WHITE);
        button.setBackground(new Color(53, 86, 99));
        button.setFocusPainted(false);
        button.setMargin(new Insets(10, 14, 10, 14));
    }

    private void updateButtonStates() {
        // An action is possible only with a non-blank name; for example, a name of "   " counts as
        // no selection.
        boolean has = selectedPrinter != null && selectedPrinter.getPrinterName() != null && !selectedPrinter.getPrinterName().isBlank();
        cancelJobsButton.setEnabled(has);
        restartPrinterButton.setEnabled(has);
        noAutoCancelButton.setEnabled(has);
    }

    /**
     * Returns the trimmed name, or null when no printer is selected or the name is blank; for
     * example, " lp1 " gives "lp1". Each action stops early on null.
     */
    private String getSelectedPrinterName() {
        if (selectedPrinter == null) {
            return null;
        }
        String prn = selectedPrinter.getPrinterName();
        if (prn == null) {
            return null;
        }
        prn = prn.trim();
        return prn.isBlank() ? null : prn;
    }

    /**
     * The first lambda fetches the list and queues the table rebuild. The second refreshes the
     * layout and the button states afterwards. The exceptionally handler shows the failure text.
     */
    private void loadPrinters() {
        worker.showAndExecute(() -> {

            List<PrintQueuePrinterStatusDto> printers
                = PrintQueueService.getInstance().listPrintersWithQueueLength();

            SwingUtilities.invokeLater(() -> {
                // Clears the old rows before refilling, so a refresh replaces the list instead of
                // appending to it.
                tableModel.setRowCount(0);
                for (PrintQueuePrinterStatusDto p : printers) {

                    // A null queue length becomes an empty cell instead of a null value.
                    tableModel.addRow(new Object[]{
                        p.getPrinterName(),
                        p.getState(),
                        p.getQueueLen() == null ? "" : p.getQueueLen(),
                        p.getReason()
                    });

                }
            });

            // Constant result; none of the callbacks here read it.
            return 1;

        }, () -> {
            SwingUtilities.invokeLater(() -> {
                revalidate();
                repaint();
                updateButtonStates();
            });

        }).exceptionally(t -> {
            // Errors thrown inside the task, including the RuntimeExceptions the actions throw on
            // failure, reach this handler and are shown with their message.
            SwingUtilities.invokeLater(() -> MessageDialogs.showMessage(this, "ERROR : " + t.getMessage(),
                JOptionPane.ERROR_MESSAGE, null));
            return null;

        });

    }

    /**
     * Asks for confirmation, then cancels every job of the selected printer in the worker and
     * reloads the list on success.
     */
    private void cancelAllJobs() {
        String prn = getSelectedPrinterName();
        if (prn == null) {
            return;
        }

        // Comparing with OK_OPTION works for this Yes/No dialog because JOptionPane.OK_OPTION and
        // YES_OPTION are both 0. A No answer or closing the dialog returns without acting.
        int result = (int) MessageDialogs.showConfirmDialog(this, "Cancel ALL jobs for printer : " + prn + " ?", JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
        if (result != JOptionPane.OK_OPTION) {
            return;
        }

        worker.showAndExecute(() -> {
            boolean ok = PrintQueueService.getInstance().cancelAllJobsForPrinter(prn);
            if (!ok) {
                // Turning a false result into an exception sends it to the exceptionally handler,
                // which shows this text to the user.
                throw new RuntimeException("CUPS cancel -a failed for printer: " + prn);
            }
            return 1;

        }, () -> {
            // Reloads the list on success so the emptied queue length appears.
            SwingUtilities.invokeLater(this::loadPrinters);

        }).exceptionally(t -> {
            SwingUtilities.invokeLater(() -> MessageDialogs.showMessage(this, "ERROR : " + t.getMessage(),
                JOptionPane.ERROR_MESSAGE, null));
            return null;
        });

    }

    /**
     * Same confirm, run and reload flow as cancelAllJobs, but with a recovery step if the first
     * soft restart fails.
     */
    private void restartPrinter() {

        String prn = getSelectedPrinterName();
        if (prn == null) {
            return;
        }
        int result = (int) MessageDialogs.showConfirmDialog(this, "Restart printer (soft recovery, jobs will NOT be deleted): " + prn + " ?", JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
        if (result != JOptionPane.OK_OPTION) {
            return;
        }
        worker.showAndExecute(() -> {
            boolean ok = PrintQueueService.getInstance().restartPrinterSoft(prn);
            // On failure, restart CUPS and try once more
            if (!ok) {
                PrintQueueService.getInstance().restartCupsService();
                ok = PrintQueueService.getInstance().restartPrinterSoft(prn);
            }

            // ok is still false here only when both the first attempt and the retry after the CUPS
            // restart failed.
            if (!ok) {
                throw new RuntimeException("Printer restart failed (maybe permissions?): " + prn);
            }
            return 1;

        }, () -> {
            SwingUtilities.invokeLater(this::loadPrinters);

        }).exceptionally(t -> {
            SwingUtilities.invokeLater(() -> MessageDialogs.showMessage(this, "ERROR : " + t.getMessage(),
                JOptionPane.ERROR_MESSAGE, null));
            return null;

        });

    }

    /**
     * Same confirm, run and reload flow as the other actions; the confirmation text lists the two
     * settings the policy sets.
     */
    private void applyNoAutoCancelPolicy() {

        String prn = getSelectedPrinterName();
        if (prn == null) {
            return;
        }
        int result = (int) MessageDialogs.showConfirmDialog(this, "Apply No-AutoCancel policy to printer: " + prn + " ?\n"
            + "- printer-error-policy=stop-printer\n- job-cancel-after=0", JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
        if (result != JOptionPane.OK_OPTION) {
            return;
        }
        worker.showAndExecute(() -> {
            boolean ok = PrintQueueService.getInstance().applyNoAutoCancelPolicy(prn);
            if (!ok) {
                throw new RuntimeException("Policy apply failed (maybe permissions?): " + prn);
            }
            return 1;

        }, () -> {
            SwingUtilities.invokeLater(this::loadPrinters);

        }).exceptionally(t -> {
            SwingUtilities.invokeLater(() -> MessageDialogs.showMessage(this, "ERROR : " + t.getMessage(),
                JOptionPane.ERROR_MESSAGE, null));
            return null;

        });

    }
}
