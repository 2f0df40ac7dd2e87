/*
 * Shows, for one employee in one shift, a paged table of login summary rows in a modal undecorated
 * dialog. The static showSummary builds the dialog, and its constructor wires a six-column table
 * to a TablePaginator fed by a ShiftLoginDataProvider, queues the first load and then makes the
 * dialog visible. Because the dialog is modal, the constructor does not return until it closes.
 * The dialog registers with LanguageManager as a Refreshable so the Close label can be
 * retranslated, and both the Close button and a window-closing event end in closeDialog.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.core.DassCommonUtils;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dao.TableStyler;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.pagination.ShiftLoginDataProvider;
import com.bellerel.desktop.pagination.TablePaginator;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.dto.employee.reporting.MSFLoginSummaryReportDto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Built only through showSummary, which keeps no reference to it.
 */
public class EmployeeSummaryDialog extends JDialog implements Refreshable {

    private static final Logger logger = LoggerFactory.getLogger(EmployeeSummaryDialog.class);
    /**
     * Set in the constructor before the queued load task reads it.
     */
    private TablePaginator<MSFLoginSummaryReportDto> paginator;

    /**
     * Called at construction, from the queued load and on each language change through refresh.
     */
    void refreshTexts() {
        closeButton.setText(AppContext.getInstance().translate("close"));
    }

    /**
     * Returns once the modal dialog has been closed, since the constructor itself calls
     * setVisible(true).
     */
    public static void showSummary(JFrame parentFrame, int employeeId, int shiftId) {
        new EmployeeSummaryDialog(parentFrame, employeeId, shiftId);
    }

    private EmployeeSummaryDialog(JFrame parentFrame, int employeeId, int shiftId) {
        super(parentFrame);
        this.setTitle("Employee Summary Log");

        // Any exception while building is logged and the dialog is not shown; showSummary then
        // returns normally.
        try {
            initComponents();
            // setSize is used because initComponents does not pack; 660 high holds the 533-high
            // table panel and the 62-high button bar plus gaps.
            setSize(new Dimension(1280, 660));
            setResizable(false);
            // Must be modal before setVisible(true) below so that call blocks.
            setModal(true);
            setLocationRelativeTo(null);
              
            // Registered as an observer so refresh() runs on language changes.
            LanguageManager.getInstance().addObserver(this);
            refreshTexts();
            ObjectTableModel<MSFLoginSummaryReportDto> objectDataModelAllPallets = createTableModel();
            JTable tableLoginSummary = new JTable(objectDataModelAllPallets);
            TableStyler.applyStyle(tableLoginSummary);
            TableColumnModel columnModel = tableLoginSummary.getColumnModel();
            // Six widths for the six columns getColumnCount reports; an index of 6 or more would
            // throw.
            columnModel.getColumn(0).setPreferredWidth(60); // Job Id
            columnModel.getColumn(1).setPreferredWidth(60);
            columnModel.getColumn(2).setPreferredWidth(60);
            columnModel.getColumn(3).setPreferredWidth(60);
            columnModel.getColumn(4).setPreferredWidth(60);
            columnModel.getColumn(5).setPreferredWidth(100);
            tableLoginSummary.setAutoCreateRowSorter(true);

            ShiftLoginDataProvider dataProviderAllPallets = new ShiftLoginDataProvider(employeeId, shiftId);
            paginator = TablePaginator.create(tableLoginSummary, dataProviderAllPallets, new int[]{5, 10, 20, 50, 75, 100}, 10, 25, 20, 60);

            // Replaces the designer's GroupLayout so the paginator panel can fill the area through
            // BorderLayout.CENTER.
            tablePanel.setLayout(new BorderLayout());
            tablePanel.add(paginator.getContentPanel(), BorderLayout.CENTER);
            

            // JDialog defaults to HIDE_ON_CLOSE; this listener makes a close request from the
            // window system dispose the dialog and notify AppContext just as the Close button
            // does.
            this.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    closeDialog();
                }
            });

            // Queued before setVisible: a modal setVisible keeps dispatching events while it
            // blocks, so the first reload runs with the dialog on screen.
            loadDataAsync();
            this.setVisible(true);
        } catch (Exception ex) {
            logger.error("Exception", ex);
        }
    }
    /**
     * An instance field declared after the constructor is still initialized before the constructor
     * body runs, so it is ready when cells are formatted.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
   
    private JButton closeButton;
    private JPanel buttonPanel;
    private JPanel tablePanel;
 

    private ObjectTableModel<MSFLoginSummaryReportDto> createTableModel() {
        // Column classes steer the row sorter: Object is not Comparable, so columns 0, 2, 3 and 4
        // are compared by their toString text, putting a quantity of 10 before 9; only the first
        // six entries line up with the columns getColumnCount reports.
        final Class<?>[] COLUMN_TYPES = {
            Object.class,
            String.class,
            Object.class,
            Object.class,
            Object.class,
            String.class,
            String.class,
            String.class,
            String.class
        };
        return new ObjectTableModel<MSFLoginSummaryReportDto>() {
            @Override
            public Object getCellValue(MSFLoginSummaryReportDto pallet, int columnIndex) {
                switch (columnIndex) {
                    case 0:
                        return pallet.getJobOrderId();
                    case 1:
                        // Two decimals here, where CompletedJobsDialog2 passes 1; the value
                        // becomes a String and sorts as text.
                        return String.valueOf(DassCommonUtils.getPercentage(pallet.getOnSchedule(), 2));
                    case 2:
                        return pallet.getGoodQuantity();
                    case 3:
                        return pallet.getScrapQuantity();
                    case 4:  // rework
                        return pallet.getReworkQuantity(); 
                    case 5:
                        // Formats the login time with the instance dateFormat; the day/month text
                        // sorts by day first.
                        return dateFormat.format(pallet.getLoginDate());
                }
                return null;
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                return COLUMN_TYPES[columnIndex];
            }

            @Override
            public int getColumnCount() {
                // Fixed at six, in step with the cases of getCellValue and getColumnName.
                return 6;
            }

            @Override
            public String getColumnName(int column) {
                switch (column) {
                    case 0:
                        return AppContext.getInstance().translate("job-order-id");
                    case 1:
                        return AppContext.getInstance().translate("on-schedule");
                    case 2:
                        return AppContext.getInstance().translate("quantity");
                    case 3:
                        return AppContext.getInstance().translate("scrap");     // hurda
                    case 4:
                        return AppContext.getInstance().translate("rework");
                    case 5:
                        return AppContext.getInstance().translate("login-date");
                }
                return null;
            }

            @Override
            public String getDbColumnName(int column) {
                // Returns null for every column.
                return null;
            }
        };
    }

    
    @Override
    public void refresh() {
        refreshTexts();
    }

    @Override
    public Container getFontContainer() {
        return getAutoContainer();
    }

    /**
     * Disposes first, then calls AppContext.onDialogClosed; both the Close button and the window
     * listener end here.
     */
    private void closeDialog() {
        dispose();
        AppContext.getInstance().onDialogClosed();
    }

    public void loadDataAsync() {
        // Runs on the event thread; a failing reload is logged and the table keeps what it showed.
        SwingUtilities.invokeLater(() -> {
            try {
                refreshTexts();
                paginator.reload();
            } catch (Exception e) {
                logger.error("Exception", e);
            }
        });
        
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        buttonPanel = new JPanel();
        closeButton = new JButton();
        tablePanel = new JPanel();

        setBackground(new Color(18, 21, 32));
        // No title bar, so closing relies on the Close button or a close request from the window
        // system.
        setUndecorated(true);

        buttonPanel.setLayout(new AbsoluteLayout());

        closeButton.setBackground(new Color(53, 86, 99));
        closeButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        closeButton.setForeground(new Color(255, 255, 255));
        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onCloseClicked(evt);
            }
        });
        // Absolute placement at x 1090, y 0, 150 wide and 60 high, so the button's right edge sits
        // at 1240 inside the 1244-wide bar.
        buttonPanel.add(closeButton, new AbsoluteConstraints(1090, 0, 150, 60));

        tablePanel.setPreferredSize(new Dimension(1000, 435));

        GroupLayout panelPalletListLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(panelPalletListLayout);
        panelPalletListLayout.setHorizontalGroup(
                panelPalletListLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 1244, Short.MAX_VALUE)
        );
        panelPalletListLayout.setVerticalGroup(
                panelPalletListLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 533, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 1244, Short.MAX_VALUE)
                                        .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, 1244, Short.MAX_VALUE))
                                .addContainerGap())
        );
        // Vertically the table panel is held at 533 and the button bar at 62, with container gaps
        // around them and a related gap between.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(tablePanel, GroupLayout.PREFERRED_SIZE, 533, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>                        

    /**
     * Takes the same path as a window close, through closeDialog.
     */
    private void onCloseClicked(ActionEvent evt) {                                        
        closeDialog();
    }                                       
}
