package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dialog.RfidEmployeeDialog;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.event.ChangeFormEvent;
import com.bellerel.desktop.event.ChangeFormListener;
import com.bellerel.desktop.service2.WorkstationActivityLogger;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.enums.MachineStateEnum;

import java.awt.Component;
import java.util.Date;

import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The operator session of the panel as the counting side sees it: who acts, the operators'
 * figures, the machine's state carried to the job order and its operators, and the end of a job.
 */
public class AuthService {
    private static final Logger logger = LoggerFactory.getLogger(AuthService.class);
    private final AppContext appContext = AppContext.getInstance();

    private static AuthService instance;

    public static AuthService getInstance() {
        if (instance == null) {
            instance = new AuthService();
        }
        return instance;
    }

    private AuthService() {

    }

    /**
     * The panel's session state the device listeners work in.
     */
    public static AppContext getSession() {
        return AppContext.getInstance();
    }

    /**
     * The operator acting on the panel: the active card operator, otherwise the logged-in operator
     * whose card is read now. Null when the card dialog is cancelled.
     */
    public PanelEmployeeDto getLoggedInEmployee(Component parent) {
        PanelEmployeeDto employee = appContext.getActiveRfidEmployee();
        if (employee == null) {
            RfidEmployeeDialog dialog = new RfidEmployeeDialog(false);
            dialog.setLocationRelativeTo(parent);
            dialog.setVisible(true);
            employee = dialog.getEmployeeDto();
        }
        return employee;
    }

    /**
     * Ends the job order at endDate (now when null) and returns to the main screen.
     */
    public void endJob(JobOrderData jobOrder, ChangeFormListener changeFormListener, Date endDate) {
        try {
            JobOrderService.getInstance().endJob(jobOrder, endDate);
            if (changeFormListener != null) {
                changeFormListener.changeForm(new ChangeFormEvent(this, FormTarget.BACK));
            }
        } catch (Exception e) {
            logger.error("AuthService | endJob | jobOrderOperationId {}", jobOrder.getJobOrderOperationId(), e);
            MessageDialogs.showMessage(appContext.getMainFrame(), e.getMessage() == null ? e.toString() : e.getMessage(), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Lists the good, scrap and rework quantities of each operator working on the job order.
     */
    public void showGoodQuantities(JobOrderData jobOrder) {
        StringBuilder text = new StringBuilder("<html><table>");
        text.append("<tr><th>").append(appContext.translate("employee")).append("</th><th>").append(appContext.translate("quantity"))
                .append("</th><th>").append(appContext.translate("scrap")).append("</th><th>").append(appContext.translate("rework")).append("</th></tr>");
        for (PanelEmployeeDto employee : jobOrder.getMyWorkingEmployees()) {
            text.append("<tr><td>").append(employee.getFirstName()).append(' ').append(employee.getLastName())
                    .append("</td><td>").append(employee.getGoodQuantity())
                    .append("</td><td>").append(employee.getScrapQuantity())
                    .append("</td><td>").append(employee.getReworkQuantity()).append("</td></tr>");
        }
        text.append("</table></html>");
        MessageDialogs.showMessage(appContext.getMainFrame(), text.toString(), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * A counted product is machine activity on the workstation.
     */
    public void onProducedQuantityChanged() {
        WorkstationActivityLogger.getInstance().recordActivity(true, new Date());
    }

    /**
     * The loaded job order and its operators take the machine's new state.
     */
    public void onMachineStateChanged(MachineStateEnum oldState, MachineStateEnum newState, JobOrderData jobOrder, int operationQuantity) {
        logger.info("AuthService | onMachineStateChanged | {} -> {} quantity {}", oldState, newState, operationQuantity);
        if (jobOrder == null || !jobOrder.isLoaded()) {
            return;
        }
        jobOrder.setMachineState(newState);
        for (PanelEmployeeDto employee : jobOrder.getMyWorkingEmployees()) {
            employee.setMachineState(newState);
        }
    }
}
