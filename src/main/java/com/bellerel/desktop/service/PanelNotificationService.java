/*
 * Sends email alerts through EmailSender for job order events and error reports, but only for
 * alert types that are active in the plant's alert message list. That list is fetched from
 * AlertMessageWebService and kept in a static field. Both send methods first call isAlertActive,
 * then build a PanelEmailNotificationDto from the job order data or the error text, adding plant
 * and employee details from AppContext. They log any IOException from sending and rethrow it to
 * the caller. A successful job order send also marks the alert type active on the JobOrderData.
 */
package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.webservice.AlertMessageWebService;
import com.bellerel.desktop.webservice.EmailSender;
import com.bellerel.dto.alertMessage.ResponseAlertMessageSubjectDto;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.panel.PanelEmailNotificationDto;
import com.bellerel.enums.notification.AlertMessageTypeEnum;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PanelNotificationService {
    private static final Logger logger = LoggerFactory.getLogger(PanelNotificationService.class);
    /**
     * Set only by getInstance; code that reads this public field before the first getInstance call
     * sees null.
     */
    public static PanelNotificationService instance;

    /**
     * Stays null until a load returns a list, so a null result is retried on every isAlertActive
     * call. An empty list is kept, is never reloaded, and makes every alert type inactive.
     */
    private static List<ResponseAlertMessageSubjectDto> alertMessages;

    /**
     * The first call creates the instance and loads the alert messages, and later calls reuse
     * both. isAlertActive loads them again while no list has been loaded.
     */
    public static PanelNotificationService getInstance() {
        if (instance == null) {
            instance = new PanelNotificationService();
            loadAlertMessages();
        }
        return instance;
    }

    private PanelNotificationService() {
    }

    /**
     * Fetches for the plant id that AppContext holds at load time; the list is not refreshed if
     * that changes later.
     */
    private static void loadAlertMessages() {
        if (alertMessages == null) {
            alertMessages = AlertMessageWebService.getInstance().getAlertMessages(AppContext.getInstance().getPlantId());
            logger.info("PanelNotificationService | loadAlertMessages | LEVEL-1 | cached alert messages loaded, size={}",
                    alertMessages != null ? alertMessages.size() : 0);
        }
    }

    /**
     * Sends an email notification for a job order alert
     * 
     * @throws IOException if email sending fails
     */
    public void sendJobOrderNotification(JobOrderData jobOrderData, AlertMessageTypeEnum alertMessageType) throws IOException {
        logger.info("PanelNotificationService | sendEmailNotification | LEVEL-1 | jobOrderOperationId {}",
                jobOrderData.getJobOrderOperationId());

        // Check if this alert type is active
        if (!isAlertActive(alertMessageType)) {
            logger.info("PanelNotificationService | sendEmailNotification | LEVEL-2 | alertType {} not active",
                    alertMessageType);
            return;
        }

        logger.info("PanelNotificationService | sendEmailNotification | LEVEL-3 | jobOrderOperationId {}",
                jobOrderData.getJobOrderOperationId());
        // The employee in the current mode is preferred; the job order's dummy employee is used
        // only when there is none.
        PanelEmployeeDto employeeDto = AppContext.getInstance().getCurrentModeEmployee();
        if (employeeDto == null) {
            employeeDto = jobOrderData.getDummyEmployee();
        }

        try {
            PanelEmailNotificationDto emailDto = buildJobOrderEmail(jobOrderData, employeeDto, alertMessageType);
            EmailSender.getInstance().sendEmail(emailDto);
            // Marked only after sendEmail returns, so a failed send leaves the job order without
            // this alert marked.
            jobOrderData.setAlertActive(alertMessageType);

            logger.info("PanelNotificationService | sendEmailNotification | LEVEL-4 | successful jobOrderOperationId {}",
                    jobOrderData.getJobOrderOperationId());
        }
        catch (IOException e) {
            logger.error("PanelNotificationService | sendEmailNotification | error", e);
            throw e;
        }
    }


    /**
     * Builds an email notification DTO with job order and employee details
     */
    private static PanelEmailNotificationDto buildJobOrderEmail(JobOrderData jobOrderData, PanelEmployeeDto personal, AlertMessageTypeEnum msgType) {
        PanelEmailNotificationDto emailDto = new PanelEmailNotificationDto();

        if (jobOrderData != null) {
            emailDto.setJobOrderId(jobOrderData.getJobOrderId());
            emailDto.setPlannedQuantity(jobOrderData.getPlannedCycleQuantity());
            emailDto.setCurrentQuantity(jobOrderData.getProducedCycleQuantity());
            if (jobOrderData.getJobOrderOperationDetailDto() != null &&
                    jobOrderData.getJobOrderOperationDetailDto().getWorkStation() != null) {
                emailDto.setWorkstationId(jobOrderData.getJobOrderOperationDetailDto()
                        .getWorkStation().getWorkStationId());
                emailDto.setWorkstationNo(jobOrderData.getJobOrderOperationDetailDto()
                        .getWorkStation().getWorkStationNo());
                emailDto.setWorkstationName(jobOrderData.getJobOrderOperationDetailDto()
                    .getWorkStation().getWorkStationName());
            }

            if (jobOrderData.getCurrentStopDto() != null) {
                emailDto.setStopCauseName(jobOrderData.getCurrentStopDto().getStopCauseName());
                if (jobOrderData.getCurrentStopDto().getDowntimeThreshold() != null)
                    emailDto.setDowntimeThreshold(jobOrderData.getCurrentStopDto().getDowntimeThreshold() / 1000L);
            }

            // Set reason information based on alert type
            if (msgType.equals(AlertMessageTypeEnum.SCRAP_RATE_EXCEEDED)) {
            }

            if (msgType.equals(AlertMessageTypeEnum.CYCLE_TIME_INCREASED)) {
                // Only cycle time alerts carry a value, which is the job order's average cycle
                // time.
                emailDto.setValue((double)jobOrderData.getAvgCycleTime());
            }

        }

        if (msgType != null) {
            emailDto.setAlertMessageType(msgType);
        }

        if(AppContext.getInstance() != null) {
            emailDto.setPlantId(AppContext.getInstance().getPlantId());
        }

        if (personal != null) {
            emailDto.setEmployeeFirstName(personal.getFirstName());
            emailDto.setEmployeeLastName(personal.getLastName());
        }


        return emailDto;
    }

    /**
     * Sends an email notification carrying an error report
     * 
     * @throws IOException if email sending fails
     */
    public void sendErrorNotification(String errorContent, AlertMessageTypeEnum alertMessageType) throws IOException {
        logger.info("PanelNotificationService | sendEmailNotification | LEVEL-1 | alertType {}", alertMessageType);

        // Check if this alert type is active
        if (!isAlertActive(alertMessageType)) {
            logger.info("PanelNotificationService | sendEmailNotification | LEVEL-2 | alertType {} not active",
                    alertMessageType);
            return;
        }

        try {
            PanelEmailNotificationDto emailDto = new PanelEmailNotificationDto();
            emailDto.setPlantId(AppContext.getInstance().getPlantId());
            emailDto.setAlertMessageType(alertMessageType);
            // Unlike job order alerts, the workstation comes from AppContext's current workstation
            // id, and the error text goes into the email body unchanged.
            emailDto.setWorkstationId(AppContext.getInstance().getCurrentWorkstationId());
            // Create email content
            emailDto.setErrorReportBody(errorContent);

            // No fallback employee is used here, so the name fields stay empty when no employee is
            // in the current mode.
            if( AppContext.getInstance().getCurrentModeEmployee() != null) {
                emailDto.setEmployeeFirstName(AppContext.getInstance().getCurrentModeEmployee().getFirstName());
                emailDto.setEmployeeLastName(AppContext.getInstance().getCurrentModeEmployee().getLastName());
            }

            EmailSender.getInstance().sendEmail(emailDto);
            logger.info("PanelNotificationService | sendEmailNotification | LEVEL-3 | email sent successfully");
        }
        catch (IOException e) {
            logger.error("PanelNotificationService | sendEmailNotification | LEVEL-4 | error", e);
            throw e;
        }
    }
    
    /**
     * Checks if a specific alert message type is active in the current configuration
     * 
     * @param alertType The type of alert message to check
     * @return true if the alert is active, false otherwise
     */
    public boolean isAlertActive(AlertMessageTypeEnum alertType) {
            // Retries the load whenever no list is held, so alerts can start working after the
            // service becomes reachable.
            loadAlertMessages();
            // A type counts as active only when a matching entry exists and that entry's active
            // flag is set; a matching entry whose flag is false gives false, and so does a null
            // list.
            boolean isActive = alertMessages != null && alertMessages.stream()
                    .anyMatch(alert -> alert.getAlertMessageType() == alertType && alert.isActive());
            
            logger.debug("PanelNotificationService | isAlertActive | alertType {} active {}", 
                    alertType, isActive);
            
            return isActive;
    }
}
