/*
 * Reads RFID cards from a serial reader and turns each read into an employee login or, on request,
 * a logout. One shared instance opens the port when it is built and receives reads through
 * onRfidEvent. onRfidEvent records the last uid and, outside manual counting mode, passes it to
 * rfidAutoLogin. checkRfidForLogout runs a background wait that polls that recorded uid once a
 * second and logs out the logged-in employee the card belongs to. The checkingRfid flag keeps the
 * two paths apart, because auto-login ignores reads while a logout wait runs.
 */
package com.bellerel.desktop.service.rfid;

import com.bellerel.desktop.Main;
import com.bellerel.desktop.dcdnet.stock.ToastMessage;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.StopBits;
import com.bellerel.desktop.datagram.command.DeviceManager;
import com.bellerel.desktop.service.JobOrderOperationService;
import com.bellerel.desktop.webservice.EmployeeWebService;
import com.bellerel.desktop.service.AttendanceService;
import com.bellerel.desktop.service.LoginService;
import com.bellerel.desktop.service.barcode.BarcodeListener;
import com.bellerel.dto.employee.EmployeeDto;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.enums.EmployeeGenericGroupTypeEnum;
import com.multi.deneme.Refreshable;
import com.multi.deneme.EventBus;

import java.util.Optional;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jssc.SerialPortException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RFIDService implements RfidEventListener, Refreshable {

    private static final Logger log = LoggerFactory.getLogger(RFIDService.class);
    AppContext appContext = AppContext.getInstance();
    EmployeeWebService employeeService = EmployeeWebService.getInstance();
    JobOrderOperationService portManager = JobOrderOperationService.getInstance();
    DeviceManager deviceManager = DeviceManager.getInstance();
    private RFIDListener rfidListener;
    /**
     * Last card uid read, written by onRfidEvent and cleared by checkRfidForLogout before its
     * wait; null means no card has been read since then.
     */
    private String currentUid;

    /**
     * True while a logout wait is pending or running, and reset by the worker thread when that
     * wait ends.
     */
    private boolean checkingRfid = false;
    /**
     * Texts cached by loadMessages and refreshed through reloadTexts.
     */
    private String alreadyCheckingMessage;
    private String maxUserWarningMessage;

    private static RFIDService instance;

    /**
     * The first call builds the instance, which also opens the serial port, so that call does
     * serial I/O.
     */
    public static RFIDService getInstance() {
        if (instance == null) {
            instance = new RFIDService();
        }
        return instance;
    }

    private RFIDService() {
        try {
            EventBus.getInstance().register(this);
            loadMessages();
            String rfidPort = AppSettings.getInstance().getValue("comport.rfid.portname");
            // The default port is written back to the settings so later runs read the same value.
            if (rfidPort == null) {
                rfidPort = "/dev/ttyACM0";
                AppSettings.getInstance().setValue("comport.rfid.portname", rfidPort);
            }
            rfidListener = RFIDListener.getInstance();
            // Opened at 9600 baud with 8 data bits, no parity and one stop bit.
            rfidListener.open(rfidPort, 9600, Parity.None, 8, StopBits.One);
            // Reads go to onRfidEvent until startListening(BarcodeListener) replaces this
            // listener.
            rfidListener.setListener(this);
        } catch (Exception ex) {
            log.error("Exception", ex);
        }
    }

    @Override
    public void reloadTexts() {
        loadMessages();
    }

    private void loadMessages() {
        alreadyCheckingMessage = AppContext.getInstance().getMessage("already-checking-rfid-message");
        maxUserWarningMessage = AppContext.getInstance().getMessage("max-user-warning-message");
    }

    /**
     * @return the uid
     */
    public String getUid() {
        return currentUid;
    }

    /**
     * @param uid the uid to set
     */
    public void setUid(String uid) {
        this.currentUid = uid;
    }

    public void startListening() throws SerialPortException, InterruptedException {
        // Returns quietly when already connected, so callers may call this without checking first.
        if (rfidListener.getConnected()) {
            log.info("RFID listener is already started!");
            return;
        }
        rfidListener.connect();
    }

    /**
     * The card reads go to the listener, a dialog waiting for a card, until stopListening.
     */
    public void startListening(BarcodeListener listener) throws SerialPortException, InterruptedException {
        // While this listener is set, onRfidEvent gets no reads, so neither auto-login nor a
        // logout wait sees the uid.
        rfidListener.setListener(uid -> listener.onAddBarcodeEvent(uid));
        startListening();
    }

    public void stopListening() {
        // Restores this service as the receiver so later reads go back to auto-login.
        rfidListener.disconnect();
        rfidListener.setListener(this);
    }

    @Override
    public void onRfidEvent(String event) {

        // In this case the uid is not recorded either, so a pending logout wait does not see the
        // read.
        if (appContext.isRfidDialogOpen()) {
            return; // Güvenlik dialogu varken otomatik login yapma
        }
        try {
            log.info("RFID Event: " + event);
            getUid();
            // Stored before the mode check so a logout wait polling getUid sees the read even when
            // auto-login is skipped.
            setUid(event);

            if (event != null && !appContext.isManuelCountingMode()) {
                rfidAutoLogin(event);
            }
        } catch (Exception ex) {
            log.error("Exception", ex);
        }

    }

    private void rfidAutoLogin(String eventValue) {

        try {
            log.info("LEVEL-1 rfidAutoLogin rfid {} employeeList {}", eventValue, appContext.getEmployeeList());

            if (eventValue == null) {
                log.info("LEVEL-1.1 rfidAutoLogin");
                return;
            }
            // A read during a logout wait belongs to that wait and must not also log someone in.
            if (checkingRfid) {
                return;
            }

            // The card already belongs to a logged-in employee, so repeated reads of one card do
            // not log in twice.
            PanelEmployeeDto existingEmployeeDto = appContext.getEmployeeList().stream().filter(employee -> employee.getRfid() != null && employee.getRfid().equals(eventValue)).findFirst().orElse(null);

            if (existingEmployeeDto != null) {
                log.info("Existing employee {}", existingEmployeeDto);
                return;
            }

            EmployeeDto employeeDetailDto = EmployeeWebService.getInstance().getEmployeeDetailByRfid(eventValue);

            // Thrown into the catch below, which shows the formatted message naming the uid in an
            // error dialog.
            if (employeeDetailDto == null) {
                String message = String.format(appContext.getMessage("EMPLOYEE_WITH_RFID_NOT_FOUND"), eventValue);
                throw new RuntimeException(message);
            }

            showWelcomeMessage(employeeDetailDto.getFirstName(), employeeDetailDto.getLastName());

            // If the employee is logged in under another card or none, the new card is attached to
            // that entry instead of a second login.
            PanelEmployeeDto sameEmployee = appContext.getEmployeeList().stream().filter(item -> item.getEmployeeId() == employeeDetailDto.getEmployeeId()).findFirst().orElse(null);
            if (sameEmployee != null) {
                log.info("Existing employee {}", sameEmployee);
                sameEmployee.setRfid(eventValue);
                return;
            }
            // The welcome toast appears before loginEmployee's checks, so a refused employee still
            // sees their name.
            loginEmployee(employeeDetailDto.getEmployeeId(), employeeDetailDto.getGroupType(), eventValue);

        } catch (Exception ex) {
            log.error("Exception: rfidAutoLogin ", ex);
            // Some exceptions carry no message, and toString then gives at least the exception
            // class.
            String message = ex.getMessage() == null ? ex.toString() : ex.getMessage();
            MessageDialogs.showMessage(appContext.getMainFrame(), message, JOptionPane.ERROR_MESSAGE);
        }
    }

    private void showWelcomeMessage(String firstName, String lastName) {

        AppContext.getInstance().getMainFrame().getBtnRfid().getLocationOnScreen();
        // The toast is placed relative to the main frame's RFID button.
        ToastMessage.show(AppContext.getInstance().getMainFrame().getBtnRfid(), firstName + " " + lastName, 0, 50);

    }

    public void checkRfidForLogout() {


        log.info("LEVEL-1 checkRFIDForLogout checkingRFID {} employeeList {}", checkingRfid, appContext.getEmployeeList());

        // A second call while a wait is pending is ignored.
        if (checkingRfid) {
            return;
        }
        checkingRfid = true;

        new Thread(new Runnable() {
            @Override
            public void run() {

                // The dialog reference is held in an array so the inner thread can read it and this
                // thread can dispose of it.
                final JDialog[] jd = {null};

                try {
                    // Cleared so that only a card read after this call counts, not an earlier one.
                    setUid(null);
                    // Connects the reader if needed and does nothing if it is already connected.
                    startListening();
                    jd[0] = MessageDialogs.showDialog(null, alreadyCheckingMessage, JOptionPane.INFORMATION_MESSAGE);
                    final JDialog dialog = jd[0];
                    // Shown from its own thread so the polling loop below is not held up by the
                    // show call.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (jd[0] != null) {
                                dialog.setVisible(true);
                            }
                        }
                    }).start();

                    // wait up to 30 seconds for a card to be read
                    int checkSeconds = 0;
                    // Set before the worker starts, so a second check is refused meanwhile. While
                    // it is true, rfidAutoLogin ignores reads, so the card read for logout cannot
                    // also log someone in.
                    checkingRfid = true;
                    // Example: when no card is read, the loop makes 30 passes with 1000 ms of
                    // sleep each, about 30 seconds, and then finally closes the dialog.
                    while (checkingRfid && checkSeconds < 30) {
                        String uidy = getUid();
                        if (uidy != null) {

                            boolean logout = false;
                            // The employee is matched by card first, then by the employee id the
                            // web service returns for that card.
                            PanelEmployeeDto emp = appContext.getEmployeeList().stream().filter(employee -> employee.getRfid() != null && employee.getRfid().equals(uidy)).findFirst().orElse(null);
                            int employeeId;
                            if (emp != null) {
                                employeeId = emp.getEmployeeId();
                                showWelcomeMessage(emp.getFirstName(), emp.getLastName());
                                logout = true;
                            } else {
                                EmployeeDto employeeDetailDto = employeeService.getEmployeeDetailByRfid(uidy);
                                if (employeeDetailDto == null) {
                                    throw new RuntimeException(String.format(appContext.getMessage("EMPLOYEE_WITH_RFID_NOT_FOUND"), uidy));
                                }
                                employeeId = employeeDetailDto.getEmployeeId();
                                Optional<PanelEmployeeDto> existingEmployeeDtoOptional = appContext.getEmployeeList().stream().filter(empt -> empt.getEmployeeId() == employeeId).findFirst();
                                if (existingEmployeeDtoOptional.isPresent()) {
                                    logout = true;
                                    showWelcomeMessage(employeeDetailDto.getFirstName(), employeeDetailDto.getLastName());
                                }
                            }
                            // A card whose employee is not logged in causes no logout, and the
                            // dialog still closes and the wait ends.
                            if (logout) {
                                log.info("RFID logout ");
                                LoginService.getInstance().logout(true, employeeId);
                            }
                            if (jd[0] != null) {
                                jd[0].dispose();
                                jd[0] = null;
                            }
                            // Ends the loop after the first read, whether or not anyone was logged
                            // out.
                            checkingRfid = false;
                        }
                        Thread.sleep(1000L);
                        checkSeconds++;
                        // If the reader disconnects, for example through stopListening, the wait
                        // ends early.
                        if (!rfidListener.getConnected()) {
                            checkingRfid = false;
                        }
                    }
                } catch (Exception ex) {
                    log.error("Exception: checkRFIDForLoginLogout", ex);
                    if (jd[0] != null) {
                        jd[0].dispose();
                        jd[0] = null;
                    }
                    String message = ex.getMessage() == null ? ex.toString() : ex.getMessage();
                    MessageDialogs.showMessage(appContext.getMainFrame(), message, JOptionPane.ERROR_MESSAGE);
                    // The finally block still runs after this return and resets the flag.
                    return;
                } finally {
                    // Runs on every exit path, so the flag never stays set after the worker ends
                    // and new checks are accepted again.
                    if (jd[0] != null) {
                        jd[0].dispose();
                        jd[0] = null;
                    }
                    checkingRfid = false;
                }
            }
        }).start();
    }

    private void loginEmployee(int employeeId, EmployeeGenericGroupTypeEnum type, String rfid) throws Exception {

        // Employees of any other group type are refused with a message naming their type.
        if (type != EmployeeGenericGroupTypeEnum.PRODUCTION) {
            log.warn("ONLY Production employee can login to the system. Employee try to attempt login id {}, type {}", employeeId, type);
            String message = String.format(appContext.getMessage("only-production-employee-allowed-to-login"), type);
            MessageDialogs.showMessage(appContext.getMainFrame(), message, JOptionPane.ERROR_MESSAGE);
            return;
        }

        int maxUserCount = appContext.getDcdSettings().getMaxUserCount();

        // A limit of zero or less means no limit. With a limit of 5 and five employees already
        // listed, the sixth is refused.
        if (maxUserCount > 0 && appContext.getEmployeeList().size() >= maxUserCount) {
            MessageDialogs.showMessage(appContext.getMainFrame(), maxUserWarningMessage, JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Attendance is recorded before the panel login. If it throws, the exception reaches
        // rfidAutoLogin's catch and LoginService.login is not called.
        AttendanceService.getInstance().login(employeeId, true);
        LoginService.getInstance().login(employeeId, true);
    }

    /**
     * Standalone entry point that initializes the application and starts the reader, so reads then
     * flow into auto-login.
     */
    public static void main(String[] args) {
        Main.init();
        RFIDService rfidService = RFIDService.getInstance();
        try {
            rfidService.startListening();
        } catch (Exception ex) {
            log.error("Exception", ex);
            return;
        }
    }
}
