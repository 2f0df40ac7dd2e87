/*
 * Shows, in an undecorated dialog, the completed job operations of one employee from a start date
 * onward, in a paged table. The constructor first asks for the employee through an RFID dialog. It
 * then builds the table model, sets column widths and wraps the table in a TablePaginator whose
 * LoginSummaryDataProvider is given the employee id and start date. The first load and the button
 * translations are queued on the event thread. Choosing a period and pressing Filter recomputes
 * the start date, hands it to the data provider and reloads the paginator, so the combo box order
 * must stay in step with the cases of computeStartDate.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.core.DassCommonUtils;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dao.TableStyler;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.pagination.LoginSummaryDataProvider;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.pagination.TablePaginator;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.employee.reporting.MSFLoginSummaryReportDto;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A dialog, modal or not as the caller chooses, that lists an employee's completed job operations
 * for a chosen period; all components and the paginator are set up in the constructor.
 */
@SuppressWarnings("serial")
public class CompletedJobsDialog2 extends JDialog  {

    private static final Logger logger = LoggerFactory.getLogger(CompletedJobsDialog2.class);
    /**
     * Shared by every instance; it formats logout dates as day/month/year with a 24-hour clock, so
     * the text in column 9 sorts by day before month.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    private final JTable table;
    private final LoginSummaryDataProvider dataProvider;
    private final ObjectTableModel<MSFLoginSummaryReportDto> tableModel;
    private final TablePaginator<MSFLoginSummaryReportDto> paginator;
    /**
     * Used for the column headers and the retry prompt text.
     */
    private final AppContext translator = AppContext.getInstance();
    private JDialog dialog;
    /**
     * Stays 0 when no employee is read; the constructor tests for 0 to decide whether to dispose.
     */
    private int employeeId = 0;
    private String employeeName = "";
    /**
     * Lower bound of the period shown; the data provider gets its copy in the constructor and
     * again through setStartDate in onFilterClicked.
     */
    private Date startDate;
    private JButton closeButton;
    private JButton filterButton;
    private JComboBox<String> periodComboBox;
    private JPanel buttonPanel;
    private JPanel tablePanel;
    private JTextField employeeNameField;

    /**
     * Order matters: initComponents must run first because the later steps fill employeeNameField,
     * periodComboBox and tablePanel, and the employee must be known before the
     * LoginSummaryDataProvider is built, since the id goes into its constructor.
     */
    public CompletedJobsDialog2(JFrame parent, boolean modal) {
        super(parent, modal);        
        initComponents();
        setLocationRelativeTo(null);
        dialog = this;        
        // Stays in the RFID prompt loop until an employee card is read or the user declines, in
        // which case null comes back.
        PanelEmployeeDto employeeDto = promptForEmployee(parent);
        if (employeeDto != null) {
        employeeId = employeeDto.getEmployeeId();
        employeeName = employeeDto.getFirstName() +" " + employeeDto.getLastName();
        }
        // Index 0 means one week back, matching the first combo entry, which JComboBox selects on
        // its own when populatePeriodOptions adds it.
        startDate = computeStartDate(0);
        // dispose() does not leave the constructor: the remaining steps still run, with employeeId
        // 0, on the disposed dialog.
        if (employeeId == 0) {
            dispose();
        }
        // Replaces the designer's placeholder text; shows an empty string when no employee was
        // read.
        employeeNameField.setText(employeeName);
        populatePeriodOptions();

        // table
        tableModel = createTableModel();
        table = new JTable(tableModel);
        TableStyler.applyStyle(table);
        TableColumnModel columnModel = table.getColumnModel();
        // Indexes 0 to 9 must match the ten columns defined in createTableModel; getColumn throws
        // for an index past the model's column count.
        columnModel.getColumn(0).setPreferredWidth(30); // job operation id
        columnModel.getColumn(1).setPreferredWidth(20);  // (quantity)// adet
        columnModel.getColumn(2).setPreferredWidth(20);  // (rework)
        columnModel.getColumn(3).setPreferredWidth(20);  // (scrap)// hurda
        columnModel.getColumn(4).setPreferredWidth(80); // (workstation name)
        columnModel.getColumn(5).setPreferredWidth(30); // (on schedule)// performans yüzdesi
        columnModel.getColumn(6).setPreferredWidth(30); // (un planned stop)// plansız stop süresi
        columnModel.getColumn(7).setPreferredWidth(30); // (actual work)// gerçekleşen çalışma süresi
        columnModel.getColumn(8).setPreferredWidth(50); // (status)
        columnModel.getColumn(9).setPreferredWidth(70); // (logout date)
        // The sorter uses the model's column classes: numeric order for columns 0 to 3, text order
        // for the rest.
        table.setAutoCreateRowSorter(true);

        // Built once the id and start date are settled; later period changes go through
        // setStartDate rather than a new provider.
        dataProvider = new LoginSummaryDataProvider(employeeId, startDate);
        paginator = TablePaginator.create(table, dataProvider, new int[]{10, 20, 50, 100}, 11, 13, 14, 40);

        // Swaps out the designer's GroupLayout, which only lays out components placed in its
        // groups, so the paginator panel can fill the 1280x540 area through BorderLayout.CENTER.
        tablePanel.setLayout(new BorderLayout());
        tablePanel.add(paginator.getContentPanel(), BorderLayout.CENTER);

        // tabloyu yükle
        loadDataAsync();
    }

    /**
     * Entries go in the order computeStartDate expects: index 0 one week, 1 two weeks, 2 one
     * month, 3 three months; removeAllItems keeps a repeated call from doubling the list.
     */
    private void populatePeriodOptions() {
        periodComboBox.removeAllItems();
       
        periodComboBox.addItem(AppContext.getInstance().translate("son-1-hafta"));
        periodComboBox.addItem(AppContext.getInstance().translate("son-2-hafta"));
        periodComboBox.addItem(AppContext.getInstance().translate("son-1-ay"));
        periodComboBox.addItem(AppContext.getInstance().translate("son-3-ay"));
    }

    /**
     * Seçilen dönemi geriye doğru hesaplamak için..
     */
    private Date computeStartDate(int selectedIndex) {
        // Starts from the current moment, so each period ends now and keeps the time of day
        // instead of starting at midnight.
        Calendar calendar = Calendar.getInstance();
        // Calendar.add adjusts the other fields as needed: going back one MONTH from day 31 lands
        // on the last day of a shorter month, such as day 30; an index with no case, including the
        // -1 given when nothing is selected, leaves the date at now.
        switch (selectedIndex) {
            case 0:
                calendar.add(Calendar.WEEK_OF_YEAR, -1);
                break;
            case 1:
                calendar.add(Calendar.WEEK_OF_YEAR, -2);
                break;
            case 2:
                calendar.add(Calendar.MONTH, -1);
                break;
            case 3:
                calendar.add(Calendar.MONTH, -3);
                break;
            case 4:
                calendar.add(Calendar.MONTH, -6);                
                break;
            default:
                break;
        }
        return calendar.getTime();
    }

    /**
     * Button texts and the first load run later on the event thread, so the constructor returns without
     * waiting for the data. An exception is only logged, and the table keeps whatever it showed
     * before.
     */
    private void loadDataAsync() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    applyTranslations();
                    paginator.reload();
                } catch (Exception e) {
                    logger.error("Exception", e);
                }
            }
        });
    }

    /**
     * Overwrites the <html> placeholder texts set in initComponents with translated ones; reached
     * on the event thread through loadDataAsync.
     */
    void applyTranslations() {
        closeButton.setText(AppContext.getInstance().translate("Close"));
        filterButton.setText(AppContext.getInstance().translate("filter"));
    }

    private ObjectTableModel<MSFLoginSummaryReportDto> createTableModel() {
        // Column classes steer the row sorter: Integer columns sort by number, while the String
        // columns, holding formatted percentages, durations, status names and dates, are compared
        // character by character.
        final Class<?>[] COLUMN_TYPES = {
            Integer.class,
            Integer.class,
            Integer.class,
            Integer.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class
        };
        return new ObjectTableModel<MSFLoginSummaryReportDto>() {
            @Override
            public Object getCellValue(MSFLoginSummaryReportDto employeeReport, int columnIndex) {
                switch (columnIndex) {
                    case 0:
                        return employeeReport.getJobOrderOperationId();
                    case 1:
                        return employeeReport.getGoodQuantity();
                    case 2:
                        return employeeReport.getReworkQuantity();
                    case 3:
                        return employeeReport.getScrapQuantity();
                    case 4:
                        return employeeReport.getWorkStationName();
                    case 5:
                        // Prefixes the result of DassCommonUtils.getPercentage with a percent
                        // sign, which makes this column text.
                        return "% " + DassCommonUtils.getPercentage(employeeReport.getOnSchedule(), 1);
                    case 6:
                        // The cast widens the stop and work figures to long for
                        // longDuration2StrTime; the returned text, not the number, is what the
                        // table shows and sorts.
                        return DassCommonUtils.longDuration2StrTime((long) employeeReport.getUnPlannedStop());
                    case 7:
                        return DassCommonUtils.longDuration2StrTime((long) employeeReport.getActualWork());
                    case 8:
                        // Shows the enum constant's name as it is, without translation.
                        return employeeReport.getJobOrderStatus().name();
                    case 9:
                        return dateFormat.format(employeeReport.getLogoutDate());                      
                }
                // Reached only for an index outside 0 to 9.
                return null;
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                // Throws ArrayIndexOutOfBoundsException for an index past the array, whose length
                // also sets the column count of ten below.
                return COLUMN_TYPES[columnIndex];
            }

            @Override
            public int getColumnCount() {
                return COLUMN_TYPES.length;
            }

            @Override
            public String getColumnName(int column) {
                // Header keys are translated on every call, so headers follow the translator's
                // current language whenever the table asks again.
                switch (column) {
                    case 0:
                        return translator.translate("job-operation");
                    case 1:
                        return translator.translate("quantity");
                    case 2:
                        return translator.translate("rework");
                    case 3:
                        return translator.translate("scrap");
                    case 4:
                        return translator.translate("workstation");
                    case 5:
                        return translator.translate("performance");
                    case 6:
                        return translator.translate("stop-duration");
                    case 7:
                        return translator.translate("working-duration");
                    case 8:
                        return translator.translate("status");
                    case 9:
                        return translator.translate("finish-time");
                }
                return null;
            }

        };
    }
    /**
     * Lütfen personel kartınızı okutun. Değilse 'İptal' butonuna basın
     */
    public PanelEmployeeDto promptForEmployee(Component parent) throws RuntimeException {
        PanelEmployeeDto result = null;
        while (result == null) {
            // When an RFID dialog is already open, none is opened here; result stays null and the
            // user goes straight to the retry question.
            if (!AppContext.getInstance().isRfidDialogOpen()) {
                RfidEmployeeDialog employeeRFIDDialog = new RfidEmployeeDialog(false, true);
                employeeRFIDDialog.setVisible(true);
                // The employee is read as soon as setVisible returns; null means no card was
                // accepted.
                result = employeeRFIDDialog.getEmployeeDto();
            }
            if (result != null) {
                // continue jumps back to the while test, which now fails because result is set, so
                // the loop ends with the employee.
                continue;
            }
            String message = DesktopUtils.toHtml(translator.translate("PERSONAL_NOT_SPECIFIED_WOULD_YOU_TRY_AGAIN"));
            int value = MessageDialogs.showConfirmDialog(parent, (Object) message, JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
            // JOptionPane gives OK_OPTION the same value as YES_OPTION, so Yes retries; No or
            // closing the box breaks out and the method returns null.
            if (value != JOptionPane.OK_OPTION) {
                break;
            }
        }
        return result;
    }

    /**
     * This method is called from within the constructor to initialize the form.
WARNING: Do NOT modify this code. The content of this method is always
regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
// <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        tablePanel = new JPanel();
        buttonPanel = new JPanel();
        filterButton = new JButton();
        closeButton = new JButton();
        periodComboBox = new JComboBox<>();
        employeeNameField = new JTextField();

        // Closing disposes the dialog; being undecorated, it has no title-bar close box, so the
        // Close button is the usual way out.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Complated Jobs");
        setBackground(new java.awt.Color(40, 55, 62));
        setMinimumSize(new java.awt.Dimension(1280, 600));
        setUndecorated(true);
        // Two rows in a GridBagLayout: the button bar at gridy 0 on top and the table panel at
        // gridy 1 below it.
        getContentPane().setLayout(new GridBagLayout());

        tablePanel.setBackground(new java.awt.Color(40, 55, 62));
        tablePanel.setMinimumSize(new java.awt.Dimension(1280, 540));
        tablePanel.setPreferredSize(new java.awt.Dimension(1280, 540));

        // Placeholder layout only; the constructor replaces it with a BorderLayout before adding
        // the paginator.
        GroupLayout pnlTableOfJobsLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(pnlTableOfJobsLayout);
        pnlTableOfJobsLayout.setHorizontalGroup(
            pnlTableOfJobsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1280, Short.MAX_VALUE)
        );
        pnlTableOfJobsLayout.setVerticalGroup(
            pnlTableOfJobsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 540, Short.MAX_VALUE)
        );

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        getContentPane().add(tablePanel, gridBagConstraints);

        buttonPanel.setBackground(new java.awt.Color(18, 21, 32));
        buttonPanel.setMinimumSize(new java.awt.Dimension(1280, 60));
        buttonPanel.setPreferredSize(new java.awt.Dimension(1280, 60));
        buttonPanel.setLayout(new GridBagLayout());

        filterButton.setBackground(new java.awt.Color(255, 204, 0));
        filterButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        // getResource returns null for a missing image and ImageIcon then throws, so these icons
        // must be on the classpath.
        filterButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/filter-40.png"))); // NOI18N
        filterButton.setText("<html>Filter</html>");
        filterButton.setMinimumSize(new java.awt.Dimension(200, 50));
        filterButton.setPreferredSize(new java.awt.Dimension(200, 50));
        filterButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onFilterClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // Bar order, left to right: employee name at gridx 0, period combo at 1, Filter at 2,
        // Close at 3.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        buttonPanel.add(filterButton, gridBagConstraints);

        closeButton.setBackground(new java.awt.Color(53, 86, 99));
        closeButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        closeButton.setForeground(new java.awt.Color(255, 255, 255));
        closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/close-icon.png"))); // NOI18N
        closeButton.setText("<html>Close</html>");
        closeButton.setMinimumSize(new java.awt.Dimension(200, 50));
        closeButton.setPreferredSize(new java.awt.Dimension(200, 50));
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onCloseClicked(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        buttonPanel.add(closeButton, gridBagConstraints);

        periodComboBox.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        periodComboBox.setMinimumSize(new java.awt.Dimension(300, 50));
        periodComboBox.setPreferredSize(new java.awt.Dimension(300, 50));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        buttonPanel.add(periodComboBox, gridBagConstraints);

        // Read-only display of the employee name, filled in by the constructor.
        employeeNameField.setEditable(false);
        employeeNameField.setBackground(new java.awt.Color(18, 21, 32));
        employeeNameField.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        employeeNameField.setForeground(new java.awt.Color(255, 204, 0));
        employeeNameField.setHorizontalAlignment(JTextField.LEFT);
        employeeNameField.setText("Employee Name");
        employeeNameField.setMinimumSize(new java.awt.Dimension(400, 50));
        employeeNameField.setPreferredSize(new java.awt.Dimension(400, 50));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new Insets(0, 0, 0, 110);
        buttonPanel.add(employeeNameField, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        getContentPane().add(buttonPanel, gridBagConstraints);

        // Packs to the preferred sizes: 1280 wide and 60 + 540 = 600 high, equal to the minimum
        // size set above.
        pack();
    }// </editor-fold>                        

    /**
     * Only disposes the dialog; unlike EmployeeSummaryDialog it does not call
     * AppContext.onDialogClosed.
     */
    private void onCloseClicked(ActionEvent evt) {                                        
        dispose();
    }                                       
    
    /**
     * setStartDate must come before reload so the page is fetched for the new period. Like the
     * first load, this reload runs on the event thread.
     */
    private void onFilterClicked(ActionEvent evt) {                                        
         // getSelectedIndex returns -1 when nothing is selected, which computeStartDate turns into
         // now.
         startDate = computeStartDate(periodComboBox.getSelectedIndex());
         dataProvider.setStartDate(startDate);
         paginator.reload();
    }                                       
}
