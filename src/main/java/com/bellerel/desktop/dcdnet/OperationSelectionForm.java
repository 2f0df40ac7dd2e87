/*
 * Shows the workstation's job-order operations as a grid of buttons, with a trailing load-job
 * button, and binds the chosen employee to one of them. Each time the panel is shown, onShow
 * rebuilds the grid and then picks the active employee, either from the RFID card dialog or, when
 * RFID is off, from the employee list. Clicking an operation locks the PLC and pauses device data.
 * It stores the employee's new operation in the database, recomputes the employee's durations,
 * starts the job and returns to the previous form. The load-job button finishes the employee's
 * current job and switches to the load-job form. currentEmployee, chooseInProgress,
 * operationButtons and the AppContext active employee are shared across these paths, so they must
 * stay consistent.
 */
package com.bellerel.desktop.dcdnet;

import com.bellerel.desktop.dao.WorkstationOperatorDao;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dialog.RfidEmployeeDialog;
import com.bellerel.desktop.enums.DialogResult;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.event.ChangeFormEvent;
import com.bellerel.desktop.event.ChangeFormListener;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.listener.DeviceListener;
import com.bellerel.desktop.listener.IIotDevice;
import com.bellerel.desktop.listener.IoDeviceRegistry;
import com.bellerel.desktop.plc.PlcLock;
import com.bellerel.desktop.service.AttendanceService;
import com.bellerel.desktop.service.EmployeeService;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.enums.WorkStationStateEnum;
import com.bellerel.iiot.IiotAccess;
import com.bellerel.multidevice.MultipleIIotDevice;
import com.bellerel.modbus.ModbusDevice;
import com.multi.deneme.EventBus;
import com.multi.deneme.Refreshable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OperationSelectionForm extends JPanel implements Refreshable {

    private static Logger logger = LoggerFactory.getLogger(OperationSelectionForm.class);
    private ChangeFormListener changeFormListener;
    private AppContext appContext = AppContext.getInstance();
    /**
     * Holds only the operation buttons, not the load-job button or the invisible placeholders.
     * getOperationsPanel replaces it on every show, and updateOperationButtons walks it.
     */
    private List<JobOrderButton> operationButtons;
    private JScrollPane operationsScrollPane;
    /**
     * Chosen once in the constructor from the device source. Operation buttons use it to pause
     * data while the employee's operation is switched and to resume it afterwards.
     */
    private DeviceListener deviceListener;
    /**
     * A single worker thread, used only when access is enabled. The task it runs catches its own
     * exceptions, so a failed run does not cancel the runs after it.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * Column count of the operation grid; getOperationsPanel derives the row count from it.
     */
    public static int CAUSE_COLUMN_SIZE = 6;


    @Override
    public void reloadTexts() {
        refreshTexts();
    }

    /**
     * Needs the buttons created by initComponents, so it must not run before initComponents; the
     * constructor keeps that order.
     */
    void refreshTexts() {
        backButton.setText(AppContext.getInstance().translate("back"));
        switchEmployeeButton.setText(AppContext.getInstance().translate("switch-personal"));
        employeeListButton.setText(AppContext.getInstance().translate("employee-list"));
    }

    /**
     * Boolean.valueOf yields true only for the text "true", in any case; a missing "no-rfid"
     * setting falls back to "false".
     */
    private boolean noRfid = false;

    /**
     * Any exception during setup is logged, not thrown, so the panel can be returned partly
     * initialised.
     */
    public OperationSelectionForm(ChangeFormListener changeFormEventListener) {
        super();
        try {
            noRfid = Boolean.valueOf(AppSettings.getInstance().getProperty("no-rfid", "false"));
            initComponents();
            changeFormListener = changeFormEventListener;
            EventBus.getInstance().register(this);
            // The device source selects the listener. The manual counting modes (OPC, MQTT,
            // GENERIC) pause the panel's data in ProtocolDataSetService.
            if (AppSettings.getInstance().getDevice().equals(AppSettings.DEVICE_SOURCE_IIOT)) {
                deviceListener = IIotDevice.getInstance();
            } else if (AppSettings.getInstance().getDevice().equals(AppSettings.DEVICE_SOURCE_MODBUS)) {
                deviceListener = ModbusDevice.getInstance();
            } else if (AppSettings.getInstance().getDevice().equals(AppSettings.DEVICE_SOURCE_MULTIPLE_IIOT)) {
                deviceListener = MultipleIIotDevice.getInstance();
            } else {
                // The other device sources have no listener object, so a lambda stands in for
                // setReceivingDataEnabled and forwards the flag to ProtocolDataSetService with a
                // null second argument.
                deviceListener = enabled -> ProtocolDataSetService.getInstance().setReceivingDataEnabled(enabled, null);
            }
            refreshTexts();
            // Replaces the GroupLayout set in initComponents, so the scroll pane placed in CENTER
            // fills the whole content area.
            contentPanel.setLayout(new BorderLayout());
            // Horizontal scrolling is never offered, so the grid must fit the width and extra rows
            // scroll vertically.
            operationsScrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            contentPanel.add(operationsScrollPane, BorderLayout.CENTER);

            if (AppSettings.getInstance().isAccessEnable()) {
                // The returned instance is not kept; the call only obtains it before the scheduled
                // task is registered.
                IiotAccess.getInstance();
                // With a fixed delay, the first run is one minute after construction and each
                // later run starts five minutes after the previous one ends, so runs never
                // overlap.
                scheduler.scheduleWithFixedDelay(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (String data : AppContext.jobOrderListByMaterialCode) {
                                data = AppContext.jobOrderListByMaterialCode.take();
                                // Each material code is handed to AttendanceService together with
                                // the form's change-form listener, with 1 as the second argument.
                                AttendanceService.getInstance().loadJobOrderByMaterialCode(data, 1, changeFormEventListener);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1, 5, TimeUnit.MINUTES);
            }
        } catch (Exception e) {
            logger.error("Exception", e);
        }
    }

    /**
     * Set in onShow or switchEmployee before a selection starts and cleared when it ends.
     */
    volatile boolean chooseInProgress = false;
    /**
     * Null means no employee is chosen yet; an operation button then asks for one before doing
     * anything. It is set by onShow, switchEmployee and the button handler, each through
     * chooseEmployee.
     */
    private PanelEmployeeDto currentEmployee;

    /**
     * Rebuilds the operation buttons on each show. Employee selection is then queued on the event
     * thread, because the card dialog and the retry confirm block until answered. The flag stops a second
     * selection from starting while one is still open.
     */
    public void onShow() {
        // Expects AppContext to already hold the panel DTO; a null DTO would throw here before the
        // grid is rebuilt.
        workstationNameField.setText(AppContext.getInstance().getPanelDto().getPanelName());
        refreshTexts();
        // Runs before the queued selection, so the new buttons exist when chooseEmployee colours
        // them for the chosen employee.
        initOperations();
        if (!chooseInProgress) {
            chooseInProgress = true;
            EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // Runs later on the event thread; the flag is cleared only after the selection
                    // dialogs have closed.
                    currentEmployee = chooseEmployee();
                    chooseInProgress = false;
                }
            });
        }
    }

    /**
     * Recolours the buttons from the AppContext employee without touching currentEmployee. With no
     * employee the name label is cleared here, because updateOperationButtons only writes the
     * label for a non-null employee.
     */
    public void refreshEmployee() {
        if (appContext.getActiveRfidEmployee() == null) {
            employeeNameLabel.setText("");
            updateOperationButtons(null);
        } else {
            updateOperationButtons(appContext.getActiveRfidEmployee());
        }
    }

    /**
     * Clears the name and resets the button colours first, so the previous employee is not shown
     * while the dialog is open. The result is stored in AppContext even when it is null. If
     * anything throws, the message is shown and null is returned, so callers treat a failure like
     * no choice.
     */
    private PanelEmployeeDto chooseEmployee() {
        PanelEmployeeDto choosen;
        logger.info("chooseEmployee");
        employeeNameLabel.setText("");
        try {
            updateOperationButtons(null);
            choosen = selectEmployee(AppContext.getInstance().getMainFrame());
            logger.info("choosen Employee {}", choosen);
            appContext.setActiveRfidEmployee(choosen);
            updateOperationButtons(choosen);
            return choosen;
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showMessage(this, e.getMessage(), JOptionPane.ERROR_MESSAGE);
            employeeNameLabel.setText("");
            return null;
        }
    }

    /**
     * Rewrites the label of each button whose operation has detail data; buttons without detail
     * keep the short text from createOperationButton. The colour is picked in order of priority. A
     * stopped operation with a stop record turns orange-red and shows its cause. Otherwise the
     * chosen employee's own operation is orange-red with the employee's stop reason if the
     * employee's job is stopped, or green if not. Every other button uses the default dark colour.
     */
    private void updateOperationButtons(PanelEmployeeDto choosen) {
        if (!DesktopUtils.isListEmpty(operationButtons)) {
            for (JobOrderButton btn : operationButtons) {
                if (btn.getOperation().getJobOrderOperationDetailDto() != null) {
                    // With no reference id the PWO part is empty, but the line break that follows
                    // it is still added.
                    String ref = btn.getOperation().getReferenceId() != null ? "<u><b><font color='blue'>PWO &nbsp;:</font></b></u> " + btn.getOperation().getReferenceId() : "";
                    String txt = ref + "\n<u><b><font color='blue'>JOO &nbsp;:</font></b></u> " + btn.getOperation().getJobOrderOperationId() + "\n<u><b><font color='blue'>OPR &nbsp;:</font></b></u> "
                            + btn.getOperation().getOperationName() + "\n<u><b><font color='blue'>M &nbsp;&nbsp;&nbsp;:</font></b></u> " + btn.getOperation().getStockToProduceName()
                            + "\n<u><b><font color='blue'>WS &nbsp;&nbsp;:</font></b></u> " + btn.getOperation().getJobOrderOperationDetailDto().getWorkStationNo() + " / "
                            + btn.getOperation().getJobOrderOperationDetailDto().getWorkStationName();
                    btn.setVerticalAlignment(SwingConstants.CENTER);
                    btn.setHorizontalAlignment(SwingConstants.LEFT);
                    // The operation's own stop state is checked first, so a stopped operation
                    // shows as stopped even when it belongs to the chosen employee.
                    if (btn.operation.getProductionState() == WorkStationStateEnum.STOPPED && btn.operation.getCurrentStopDto() != null) {
                        btn.setBackground(new Color(231, 80, 22));
                        String stopped = btn.operation.getCurrentStopDto().getStopCauseName();
                        txt = txt + "\n<u><b><font color='blue'>STOP :</font></b></u> " + stopped;
                    } else if (choosen != null && btn.getOperation().getJobOrderOperationId() == choosen.getJobOrderOperationId()) {
                        if (choosen.getJobOrderState() == WorkStationStateEnum.STOPPED) {
                            btn.setBackground(new Color(231, 80, 22));
                            String stopped = choosen.getStopReason();
                            txt = txt + "\n" + stopped;
                        } else {
                            btn.setBackground(new Color(91, 184, 56));
                            btn.setForeground(Color.BLACK);
                        }
                        // Marks the chosen employee's own operation, whether it is stopped or
                        // running.
                        txt = txt + "\n**";
                    } else {
                        btn.setBackground(new Color(53, 86, 99));
                    }
                    txt = DesktopUtils.toHtml(txt);
                    btn.setText(txt);
                }
            }
        }
        // A null employee leaves the label as it was, so callers clear it themselves.
        if (choosen != null) {
            employeeNameLabel.setText(choosen.getFirstName() + " " + choosen.getLastName());
        }
    }

    /**
     * Index into the AppContext employee list used in no-RFID mode. It starts at the first
     * employee, and switchEmployee advances it.
     */
    int employeeIndex = 0;

    /**
     * Returns the AppContext employee at once if one is set. Otherwise it loops: it takes the
     * employee at employeeIndex when RFID is off and a list exists, or else opens the card dialog.
     * A null result asks whether to retry. Yes repeats the loop, and any other answer returns
     * null.
     */
    public PanelEmployeeDto selectEmployee(Component parent) throws RuntimeException {
        PanelEmployeeDto choosen;
        choosen = appContext.getActiveRfidEmployee();
        while (choosen == null) {
            // Without RFID the employee is taken from the list instead of the card dialog
            if (noRfid && appContext.getEmployeeList() != null && !appContext.getEmployeeList().isEmpty()) {
                choosen = appContext.getEmployeeList().get(employeeIndex);
            } else {
                RfidEmployeeDialog employeeRFIDDialog = new RfidEmployeeDialog(false);
                employeeRFIDDialog.setVisible(true);
                choosen = employeeRFIDDialog.getEmployeeDto();
            }
            if (choosen != null) {
                break;
            }
            String message = DesktopUtils.toHtml(appContext.translate("PERSONAL_NOT_SPECIFIED_WOULD_YOU_TRY_AGAIN"));
            int value1 = MessageDialogs.showConfirmDialog(parent, message, JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
            if (value1 != JOptionPane.YES_OPTION) {
                break;
            }
        }
        return choosen;
    }

    private void initOperations() {
        try {
            logger.info("Operation selection Form Initialized");
            // The returned panel is not needed here, because getOperationsPanel installs it in the
            // scroll pane itself.
            getOperationsPanel();
            // Resets every button to the no-employee colours; onShow's queued selection recolours
            // them once an employee is known.
            updateOperationButtons((PanelEmployeeDto) null);
        } catch (Exception e) {
            logger.error("Exception", e);
            // Falls back to toString when the exception has no message, so the error dialog never
            // shows a null message.
            String message = e.getMessage() == null ? e.toString() : e.getMessage();
            MessageDialogs.showMessage(this, message, JOptionPane.ERROR_MESSAGE);
        }
    }

    private JPanel getOperationsPanel() {
        // A fresh list each call, so buttons from the previous show are no longer recoloured.
        operationButtons = new ArrayList<>();
        JPanel causePanel = new JPanel();
        causePanel.setBackground(new Color(18, 21, 32));

        Collection<JobOrderData> operations = JobOrderRegistry.getInstance().getOperations();
        try {
            // Rows are the cells needed (operations plus the load-job button) divided by the
            // column count, plus one, with a floor of 2. For example, 4 operations give 2 rows.
            // GridLayout uses a non-zero row count and derives the columns from the number of
            // components.
            int couseRowSize = (operations.size() + 1) / CAUSE_COLUMN_SIZE + 1;
            if (couseRowSize < 2) {
                couseRowSize = 2;
            }
            // Gaps of 5 pixels separate the cells both horizontally and vertically.
            causePanel.setLayout(new GridLayout(couseRowSize, CAUSE_COLUMN_SIZE, 5, 5));

            operationsScrollPane.setViewportView(causePanel);
            for (JobOrderData jobOrderData : operations) {
                JobOrderButton tempButton = createOperationButton(jobOrderData);
                causePanel.add(tempButton);
                operationButtons.add(tempButton);
            }
            // The load-job button always comes after the operations and is kept out of
            // operationButtons, so updateOperationButtons never rewrites it.
            causePanel.add(createOperationButton(null));
            // Invisible placeholders keep the grid cells sized when there are few operations
            for (int i = operations.size() + 1; i < 8; i++) {
                JButton btn = new JButton();
                btn.setVisible(false);
                causePanel.add(btn);
            }
        } catch (Exception e) {
            logger.error("getNewCausePanel() method, reason={}", e);
        }
        return causePanel;
    }

    /**
     * A null jobOrderData builds the load-job button; otherwise the button shows the reference,
     * operation id and product name. The click handler captures jobOrderData, so one handler
     * serves both kinds of button.
     */
    private JobOrderButton createOperationButton(JobOrderData jobOrderData) {
        JobOrderButton newButton = new JobOrderButton(jobOrderData);
        newButton.setBackground(new Color(53, 86, 99));

        newButton.setFont(new Font("Monospaced", Font.PLAIN, 18));
        newButton.setForeground(Color.WHITE);
        newButton.setPreferredSize(new Dimension(150, 200));
        if (jobOrderData == null) {
            newButton.setBackground(new Color(0, 153, 153));
            newButton.setText(AppContext.getInstance().translate("load-job"));
            newButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/plus.png")));
        } else {

            String ref = jobOrderData.getReferenceId() != null ? "PWO_" + jobOrderData.getReferenceId() : "";
            newButton.setText(DesktopUtils.toHtml(ref + "\nJ_" + jobOrderData.getJobOrderOperationId() + "\n" + jobOrderData.getStockToProduceName()));
        }


        newButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                logger.info("Current Employee {}", currentEmployee);
                // With no employee yet, a selection is made before anything else; if it still
                // yields none, the click does nothing.
                if (currentEmployee == null) {
                    currentEmployee = chooseEmployee();
                    logger.info("chosen Employee {}", currentEmployee);
                    if (currentEmployee == null) {
                        return;
                    }
                }
                logger.info("getJobOrderButton 1");
                if (jobOrderData != null) {
                    logger.info("getJobOrderButton 1.1");
                    try {
                        // The employee is already on a different operation, so they are asked
                        // before being moved. Only an explicit No stops the click; any other
                        // answer finishes the current job and continues.
                        if (currentEmployee.getJobOrderOperationId() > 0 && currentEmployee.getJobOrderOperationId() != jobOrderData.getJobOrderOperationId()) {
                            logger.info("getJobOrderButton 1.1.1");
                            String question = appContext.translate("switch-operator");
                            question = String.format(question, currentEmployee.getJobOrderOperationId());
                            question = DesktopUtils.toHtml(question);
                            int value = MessageDialogs.showConfirmDialog(OperationSelectionForm.this, question, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION);
                            if (value == JOptionPane.NO_OPTION) {
                                return;
                            }
                            EmployeeService.getInstance().finishJob(currentEmployee);
                            logger.info("getJobOrderButton 1.1.2");
                        }
                        logger.info("getJobOrderButton 1.2");
                        // The lock and the data pause are taken before any change. The finally
                        // block releases both on every path, including a cancelled channel dialog.
                        PlcLock.getInstance().lock();
                        deviceListener.setReceivingDataEnabled(false);
                        // A different operation goes through the full start sequence; the same
                        // operation only republishes its state.
                        if (currentEmployee.getJobOrderOperationId() != jobOrderData.getJobOrderOperationId()) {
                            logger.info("getJobOrderButton 1.2.1");
                            logger.info("Employee operation changed from {}  to {} ", currentEmployee.getJobOrderOperationId(), jobOrderData.getJobOrderOperationId());

                            HscChannelChooseDialog chooseDialog = new HscChannelChooseDialog(currentEmployee);
                            // Cancelling the channel dialog returns before any database or
                            // employee change is made.
                            if (chooseDialog.getValue() == DialogResult.CANCEL) {
                                return;
                            }

                            appContext.setJobOrder1(jobOrderData);
                            int workstationId = appContext.getWorkstationId();
                            // In manual counting mode the operation's own workstation is used when
                            // its detail is available; otherwise the workstation comes from
                            // AppContext.
                            if (appContext.isManuelCountingMode() && jobOrderData.getJobOrderOperationDetailDto() != null) {
                                workstationId = jobOrderData.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId();
                            }
                            Date jobStartDate = Calendar.getInstance().getTime();
                            // The database is updated before the in-memory employee. If this
                            // throws SQLException, the employee keeps its old operation, and the
                            // catch only clears the channel.
                            WorkstationOperatorDao.getInstance().updateEmployeesJobOrderOperation(Collections.singletonList(currentEmployee), jobOrderData.getJobOrderOperationId(), jobStartDate, appContext.getShiftId(),
                                    appContext.getShiftStartDate(), workstationId);
                            logger.info("updateEmployeeJobOrderOperation succeed ");

                            // Quantities are cleared before the optional load of last values,
                            // which may fill them again.
                            currentEmployee.cleanQuantities();
                            currentEmployee.setJobStartDate(jobStartDate);
                            currentEmployee.setJobOrderOperationId(jobOrderData.getJobOrderOperationId());

                            if (jobOrderData != null && jobOrderData.getJobOrderOperationDetailDto() != null) {
                                currentEmployee.setWorkStationId(jobOrderData.getJobOrderOperationDetailDto().getWorkStationId());
                            } else {
                                currentEmployee.setWorkStationId(appContext.getWorkstationId());
                            }
                            // For example, 100 planned and 40 produced cycles at 30 per cycle give
                            // 60 × 30 = 1800 as the planned duration, in the unit of the single
                            // cycle duration.
                            int remainedProductionCycle = jobOrderData.getPlannedCycleQuantity() - jobOrderData.getProducedCycleQuantity();
                            currentEmployee.setPlannedDuration(remainedProductionCycle * jobOrderData.getSingleCycleDuration());

                            if (appContext.isContinuePerformanceOfLastJob()) {
                                logger.info("Continue performance from last values active");
                                AttendanceService.getInstance().loadLastValues(jobOrderData, currentEmployee);

                                jobOrderData.setEmployeeGoodQuantity(currentEmployee.getGoodQuantity());
                                logger.info("Employee last values {}", currentEmployee);
                            }

                            currentEmployee.setRemainingDuration(currentEmployee.getPlannedDuration() - currentEmployee.getWorkDuration());
                            long remainingCycleDuration = currentEmployee.getCycleQuantity() * jobOrderData.getSingleCycleDuration();
                            // For example, 2 counted cycles at 30 each and 50 worked give 60 + 30
                            // − 50 = 40 left before the next cycle is due.
                            remainingCycleDuration = remainingCycleDuration + jobOrderData.getSingleCycleDuration() - currentEmployee.getWorkDuration();
                            currentEmployee.setRemainingCycleDuration(remainingCycleDuration);
                            // An employee who has counted no cycles and is still within the first
                            // cycle is treated as fully on schedule.
                            if (currentEmployee.getWorkDuration() <= jobOrderData.getSingleCycleDuration() && currentEmployee.getCycleQuantity() == 0) {
                                currentEmployee.setOnSchedule(1.0);
                            }
                            if (currentEmployee.getHscChannel() != null) {
                                // Sends the employee's cycle count to the chosen counter channel,
                                // so counting continues from the loaded value instead of zero.
                                IoDeviceRegistry.getIODevice().onOperationCountChanged(currentEmployee.getCycleQuantity(), currentEmployee.getHscChannel());
                                logger.info("HSC channel {} count set as {}", currentEmployee.getHscChannel(), currentEmployee.getCycleQuantity());
                            }
                            // Called only after every employee field above has been set.
                            EmployeeService.getInstance().startJob(currentEmployee, jobOrderData);
                        } else {
                            logger.info("getJobOrderButton 1.3.1");
                            appContext.setJobOrder1(jobOrderData);
                            jobOrderData.republishState();
                            logger.info("getJobOrderButton 1.3.2");
                        }
                        logger.info("getJobOrderButton 1.4");
                        // Reached only on success, so the form stays open after a caught error.
                        goBack(null);
                    } catch (IOException | SQLException ioException) {
                        MessageDialogs.showMessage(OperationSelectionForm.this, ioException.getMessage(), JOptionPane.ERROR_MESSAGE);
                        // Drops the channel picked in the dialog, so a failed start does not keep
                        // it.
                        currentEmployee.setHscChannel(null);
                        logger.error("Exception Occurred {}", ioException.getMessage());
                    } finally {
                        logger.info("getJobOrderButton 1.5");
                        PlcLock.getInstance().unlock();
                        deviceListener.setReceivingDataEnabled(true);
                    }
                } else {
                    logger.info("getJobOrderButton 2");
                    try {
                        // This branch locks the PLC but does not pause device data. The employee's
                        // job is finished before the channel dialog opens, so cancelling the
                        // dialog does not undo it.
                        PlcLock.getInstance().lock();
                        EmployeeService.getInstance().finishJob(currentEmployee);
                        logger.info("getJobOrderButton 2.1");
                        HscChannelChooseDialog hscChannelChooseDialog = new HscChannelChooseDialog(currentEmployee);
                        if (hscChannelChooseDialog.getValue() != DialogResult.CANCEL) {
                            // When the current job order has an id other than zero, it is replaced
                            // with a new one from the registry before the load-job form opens.
                            if (appContext.getJobOrder1().getJobOrderId() != 0) {
                                JobOrderData emptyJobToLoad = JobOrderRegistry.getInstance().createOperation();
                                appContext.setJobOrder1(emptyJobToLoad);
                            }
                            // Here this is the anonymous listener, not the form, so the event's
                            // source is the listener object.
                            ChangeFormEvent changeFormEvent = new ChangeFormEvent(this, FormTarget.LOAD_JOB_FORM);
                            changeFormListener.changeForm(changeFormEvent);
                        }
                    } catch (Exception exception) {
                        logger.info("getJobOrderButton 2.2.1");
                        MessageDialogs.showMessage(OperationSelectionForm.this, exception.getMessage(), JOptionPane.ERROR_MESSAGE);
                        logger.error("Exception Occurred ", exception.getMessage());
                    } finally {
                        logger.info("getJobOrderButton 2.2.3");
                        PlcLock.getInstance().unlock();
                    }
                }
            }
        });
        return newButton;
    }

    /**
     * Starts the panel alone in a borderless frame, using Nimbus if it is installed. It passes no
     * change-form listener.
     */
    public static void main(String[] args) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (Exception e) {
            logger.error("Exception", e);
        }

        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                JPanel scp = new OperationSelectionForm(null);
                JFrame frame = new JFrame();
                frame.getContentPane().setLayout(new BorderLayout());
                frame.getContentPane().add(scp, BorderLayout.CENTER);
                // 0 is WindowConstants.DO_NOTHING_ON_CLOSE, so closing the window has no effect.
                frame.setDefaultCloseOperation(0);
                frame.setUndecorated(true);
                frame.getRootPane().setWindowDecorationStyle(javax.swing.JRootPane.NONE);
                // Sizes the frame to the panel's preferred 1280 × 664.
                frame.setSize(scp.getPreferredSize());
                frame.setVisible(true);
            }
        });
    }

    /**
     * A button tied to one operation; the load-job button holds null.
     */
    class JobOrderButton extends JButton {

        JobOrderData operation;

        public JobOrderButton(JobOrderData operation) {
            this.operation = operation;
        }

        public JobOrderData getOperation() {
            return operation;
        }

        public void setOperation(JobOrderData jobOrderData) {
            this.operation = jobOrderData;
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        backButton = new JButton();
        contentPanel = new JPanel();
        employeeNameLabel = new JLabel();
        switchEmployeeButton = new JButton();
        employeeListButton = new JButton();
        workstationNameField = new JTextField();
        workstationListButton = new JButton();



        setBackground(new Color(18, 21, 32));
        setMinimumSize(new Dimension(0, 0));
        setPreferredSize(new Dimension(1280, 664));
        // Every child below is placed at fixed pixel bounds within the 1280 × 664 preferred size.
        setLayout(new AbsoluteLayout());

        backButton.setBackground(new Color(53, 86, 99));
        backButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        backButton.setForeground(new Color(255, 255, 255));
        backButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png"))); // NOI18N
        backButton.setText("BACK");
        backButton.setFocusTraversalPolicyProvider(true);
        backButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                goBack(evt);
            }
        });
        add(backButton, new AbsoluteConstraints(1100, 560, 160, 82));

        contentPanel.setBackground(new Color(18, 21, 32));

        // This layout only lasts until the constructor replaces it with a BorderLayout.
        GroupLayout panelScrapsLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(panelScrapsLayout);
        panelScrapsLayout.setHorizontalGroup(panelScrapsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 1250, Short.MAX_VALUE));
        panelScrapsLayout.setVerticalGroup(panelScrapsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 480, Short.MAX_VALUE));

        add(contentPanel, new AbsoluteConstraints(12, 63, 1250, 480));

        employeeNameLabel.setFont(new Font("Dialog", 1, 24)); // NOI18N
        employeeNameLabel.setForeground(new Color(255, 204, 102));
        add(employeeNameLabel, new AbsoluteConstraints(10, 20, 580, 30));

        switchEmployeeButton.setBackground(new Color(0, 153, 153));
        switchEmployeeButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        switchEmployeeButton.setForeground(new Color(255, 255, 255));
        switchEmployeeButton.setText("SWITCH EMPLOYEE");
        switchEmployeeButton.setFocusTraversalPolicyProvider(true);
        switchEmployeeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                switchEmployee(evt);
            }
        });
        add(switchEmployeeButton, new AbsoluteConstraints(40, 560, 230, 82));

        employeeListButton.setBackground(new Color(255, 153, 51));
        employeeListButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        employeeListButton.setForeground(new Color(255, 255, 255));
        employeeListButton.setText("EMPLOYEE LIST");
        employeeListButton.setFocusTraversalPolicyProvider(true);
        employeeListButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                showEmployeeList(evt);
            }
        });
        add(employeeListButton, new AbsoluteConstraints(330, 560, 230, 82));

        workstationNameField.setBackground(new Color(92, 115, 134));
        workstationNameField.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        workstationNameField.setForeground(new Color(255, 255, 255));
        workstationNameField.setHorizontalAlignment(JTextField.CENTER);
        workstationNameField.setText("WORKSTATION NAME");
        workstationNameField.setBorder(new MatteBorder(null));
        add(workstationNameField, new AbsoluteConstraints(610, 0, 660, 60));

        workstationListButton.setBackground(new Color(153, 153, 255));
        workstationListButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        workstationListButton.setForeground(new Color(255, 255, 255));
        workstationListButton.setText("Workstation List");
        workstationListButton.addActionListener(e -> {
            // Opens a new workstation list dialog, centred on the main frame, on each click.
            WorkStationListForm workStationListForm = new WorkStationListForm(com.bellerel.desktop.config2.AppContext.getInstance().getMainFrame());
            workStationListForm.setLocationRelativeTo(com.bellerel.desktop.config2.AppContext.getInstance().getMainFrame());
            workStationListForm.setVisible(true);
        });
        add(workstationListButton, new AbsoluteConstraints(620, 560, 230, 82));
    }

    /**
     * Used by the back button and after a successful operation switch. Requires a non-null
     * change-form listener.
     */
    private void goBack(ActionEvent evt) {
        ChangeFormEvent changeFormEvent = new ChangeFormEvent(this, FormTarget.BACK);
        changeFormListener.changeForm(changeFormEvent);
    }

    /**
     * Runs on the event thread and shares chooseInProgress with onShow, so two selections never
     * overlap. The AppContext employee is cleared first, or selectEmployee would just return it.
     */
    private void switchEmployee(ActionEvent evt) {
        if (chooseInProgress) {
            return;
        }
        chooseInProgress = true;
        appContext.setActiveRfidEmployee(null);
        if (noRfid && appContext.getEmployeeList() != null && !appContext.getEmployeeList().isEmpty()) {
            // For example, with 3 employees, index 2 wraps to 0, so repeated switches cycle
            // through the list.
            employeeIndex = (employeeIndex + 1) % appContext.getEmployeeList().size();
        }
        currentEmployee = chooseEmployee();
        chooseInProgress = false;
    }

    private void showEmployeeList(ActionEvent evt) {
        // A new employee list form is created on each click.
        EmployeeListForm em = new EmployeeListForm(AppContext.getInstance().getMainFrame());
        em.setVisible(true);
    }

    private JButton backButton;
    private JPanel contentPanel;
    private JLabel employeeNameLabel;
    private JButton employeeListButton;
    private JButton switchEmployeeButton;
    private JButton workstationListButton;
    private JTextField workstationNameField;

}
