/*
 * Drives the terminal's remote-management, notification, common-code and measurement services and
 * checks what they leave behind: log lines of the remote management check, requests kept by
 * RestServerStub, and numbers from the code generator. The counting tests share one setup: the
 * operation row and job order 1 are captured first, counting is started, workstation WS gets fresh
 * IO data, and a job is loaded. Their finally blocks undo these steps in reverse order, so later
 * tests find the row and job order as before. Both measurement-document tests go through
 * savedDocumentOfAReading.
 */
package com.bellerel.desktop.service;

import static com.bellerel.desktop.dialog.DialogDriver.field;
import static com.bellerel.desktop.listener.ListenerTestSupport.WS;
import static com.bellerel.desktop.service.CountingTestSupport.OPERATION;
import static com.bellerel.desktop.service.CountingTestSupport.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.desktop.listener.ListenerTestSupport;
import com.bellerel.dto.EquipmentDto;
import com.bellerel.dto.commoncode.CommonCodeSettingDto;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.enums.CommonCodeGenerationTypeEnum;
import com.bellerel.enums.notification.AlertMessageTypeEnum;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import stubs.rest.RestServerStub;

/**
 * J33: the server ping and database check the remote management runs every 15 minutes, the alert
 * e-mails of a job order, the common codes of the plant and the equipment measurement documents,
 * each reaching the REST stand-in.
 */
class RemoteManagementAndNoticesTest {

    @Test
    void thePingAndTheDatabaseCheckAreAnsweredSoNoRestartIsAsked() throws Exception {
        TerminalTestSupport.start();
        // The appender is attached to the service's own logback logger, so only that class's
        // messages are collected; the cast holds only while logback is the SLF4J binding.
        Logger logger = (Logger) LoggerFactory.getLogger(PanelRemoteManagementService.class);
        ListAppender<ILoggingEvent> log = new ListAppender<>();
        log.start();
        logger.addAppender(log);
        try {
            // Runs the check directly and synchronously, so every line it logs is in the list once
            // the call returns.
            PanelRemoteManagementService.checkNetworkConnections();
        } finally {
            // Detaching in finally keeps the appender from collecting lines of later tests when
            // the check throws.
            logger.detachAppender(log);
        }
        // getFormattedMessage fills in the placeholder arguments, so the contains checks below see
        // the final text.
        List<String> lines = log.list.stream().map(ILoggingEvent::getFormattedMessage).toList();
        assertTrue(lines.stream().anyMatch(l -> l.contains("Ping response received: OK")), lines.toString());
        assertTrue(lines.stream().anyMatch(l -> l.contains("Host connection successful")), lines.toString());
        assertTrue(lines.stream().anyMatch(l -> l.contains("Database connection verified successfully")), lines.toString());
        // The absence of a restart line is what shows that the ping and the database check both
        // passed.
        assertTrue(lines.stream().noneMatch(l -> l.contains("Restarting application")), lines.toString());
    }

    @Test
    void anActiveAlertOfAJobOrderIsMailedAndAnInactiveOneIsNot() throws Exception {
        // The row and job order 1 are taken before counting starts so the finally block can write
        // back exactly what was there.
        Object[] row = CountingTestSupport.operationRow();
        JobOrderData previousJobOrder = AppContext.getInstance().getJobOrder1();
        CountingTestSupport.startCounting();
        WorkStationDto2 workstation = ListenerTestSupport.workstation();
        workstation.setNewIODataDto(new NewIODataDto().createNewIoData(WS));
        try {
            JobOrderData jobOrder = CountingTestSupport.loadJob(WS);
            // Counting relative to what RestServerStub already holds keeps the test independent of
            // mails sent by other tests.
            int mails = RestServerStub.stored("emailNotification").size();

            // STOP_DURATION_EXCEEDED is the alert expected not to send, so the stored count must
            // stay at mails.
            PanelNotificationService.getInstance().sendJobOrderNotification(jobOrder, AlertMessageTypeEnum.STOP_DURATION_EXCEEDED);
            assertEquals(mails, RestServerStub.stored("emailNotification").size());

            // This alert must add exactly one mail; the last stored entry is taken as the one just
            // sent.
            PanelNotificationService.getInstance().sendJobOrderNotification(jobOrder, AlertMessageTypeEnum.JOB_ORDER_EXCEEDED_PLANNED_QUANTITY);
            List<ObjectNode> sent = RestServerStub.stored("emailNotification");
            assertEquals(mails + 1, sent.size());
            ObjectNode mail = sent.get(sent.size() - 1);
            assertEquals("JOB_ORDER_EXCEEDED_PLANNED_QUANTITY", mail.path("alertMessageType").asText());
            // The mail carries job order 1's id, its planned quantity of 100 and plant 1.
            assertEquals(1, mail.path("jobOrderId").asInt());
            assertEquals(100.0, mail.path("plannedQuantity").asDouble());
            assertEquals(1, mail.path("plantId").asInt());
            // Sending also marks the alert as active on the job order itself.
            assertTrue(jobOrder.isAlertActive(AlertMessageTypeEnum.JOB_ORDER_EXCEEDED_PLANNED_QUANTITY));
        } finally {
            // Cleanup runs in reverse of the setup: counting stops, the listener workstation is
            // restored, then the operation row and job order.
            CountingTestSupport.stopCounting();
            ListenerTestSupport.restore();
            CountingTestSupport.restoreOperation(row, previousJobOrder);
        }
    }

    @Test
    void commonCodesAreDrawnFromThePlantsSettingAndCountedOnLocally() throws Exception {
        TerminalTestSupport.start();
        // The generator instance is kept per workstation; WS + 7000 below gives one with no code
        // drawn yet.
        CommonCodeGenerationService codes = CommonCodeGenerationService.getInstance(WS);
        // A random stock id from 100000 to 999999 gives a setting with no codes yet, which is why
        // the first code must be 00001.
        int stockId = ThreadLocalRandom.current().nextInt(100_000, 1_000_000);
        // Codes are padded to five digits: number 1 becomes 00001, number 2 becomes 00002.
        assertEquals("00001", codes.createAndGenerateCommonCode(1, stockId, "LOT", CommonCodeGenerationTypeEnum.LASER_MARKER, 1, 999));
        assertEquals("00002", codes.createAndGenerateCommonCode(1, stockId, "LOT", CommonCodeGenerationTypeEnum.LASER_MARKER, 1, 999));
        CommonCodeSettingDto last = codes.getLastCommonCode(1, stockId, "LOT", CommonCodeGenerationTypeEnum.LASER_MARKER);
        assertEquals(2, last.getCurrentNumber());
        // The local generator carries on from the last drawn number, 2, so it yields 00003.
        assertEquals("00003", codes.generateCommonCodeLocal());

        CommonCodeGenerationService fresh = CommonCodeGenerationService.getInstance(WS + 7000);
        // A workstation that never drew a code has nothing to count on from, so local generation
        // must throw.
        assertThrows(IllegalStateException.class, fresh::generateCommonCodeLocal);
    }

    @Test
    void aSensorReadingOfTheEquipmentIsSavedAsAMeasurementDocument() throws Exception {
        ObjectNode document = savedDocumentOfAReading();
        // OPERATION is the operation loaded on WS by savedDocumentOfAReading, and the one cycle of
        // its frame shows as 1.0.
        assertEquals(OPERATION, document.path("jobOrderOperationId").asInt());
        assertEquals(WS, document.path("workStationId").asInt());
        assertEquals(1.0, document.path("currentCycleQuantity").asDouble());
    }

    @Test
    void aDataSourceAnsweringNoNumberLeavesTheDevicesReadingInTheDocument() throws Exception {
        // the equipment's data source answers a text, as a server's error page would
        EquipmentDto equipment = field(PanelEquipmentService.forEquipment(1), "equipmentDto");
        String dataSourceUrl = equipment.getDataSourceUrl();
        // host + "panel/ping" answers with text, not a number.
        equipment.setDataSourceUrl(AppSettings.getInstance().getProperty("host") + "panel/ping");
        try {
            // The helper only returns once a document with the device's own reading is stored, so
            // reaching the next line is the assertion.
            savedDocumentOfAReading();
        } finally {
            // Restoring the URL in finally keeps the text-answering source from reaching later
            // tests.
            equipment.setDataSourceUrl(dataSourceUrl);
        }
    }

    /**
     * Job order operation 1 loaded on workstation 1, whose card hands on a cycle and a sensor
     * reading of equipment 1; the save job's measurement document of that reading.
     */
    private ObjectNode savedDocumentOfAReading() throws Exception {
        Object[] row = CountingTestSupport.operationRow();
        JobOrderData previousJobOrder = AppContext.getInstance().getJobOrder1();
        ProtocolDataProcessService counting = CountingTestSupport.startCounting();
        WorkStationDto2 workstation = ListenerTestSupport.workstation();
        workstation.setNewIODataDto(new NewIODataDto().createNewIoData(WS));
        // Switches on sensor data processing for the workstation, without which the sensor value
        // of the frame below would take no part.
        workstation.setProcessSensorData(true);
        // One decimal place, from 100.0 to 9999.9, for example 12345 / 10.0 = 1234.5; the random
        // value lets the predicate pick out this run's document among any stored before.
        double reading = ThreadLocalRandom.current().nextInt(1000, 100000) / 10.0;
        Predicate<ObjectNode> ours = d -> d.path("equipmentId").asInt() == 1 && d.path("counterReading").asDouble() == reading;
        try {
            CountingTestSupport.loadJob(WS);
            // A frame with no counters set is handed on first, as the card's answer to the counter
            // reset of the load; only then is the frame with one cycle sent.
            DatagramDto reset = new DatagramDto();
            reset.setDeviceId(WS);
            counting.onProtocolEvent(new IoEvent(this, "", reset, WS));
            DatagramDto datagram = new DatagramDto();
            datagram.setDeviceId(WS);
            datagram.setfHSC1(1);
            // Sensor 1 carries the reading the predicate looks for.
            datagram.setEquipmentSensorValue(1, reading);
            counting.onProtocolEvent(new IoEvent(this, "", datagram, WS));

            // The save job turns what counting collected into measurement documents sent to the
            // server.
            counting.startSaveJob(200);
            await(() -> RestServerStub.stored("measurementDocument").stream().anyMatch(ours), "no measurement document saved");
            return RestServerStub.stored("measurementDocument").stream().filter(ours).findFirst().orElseThrow();
        } finally {
            // The save job is stopped before counting, so it stops before the state it reads is
            // torn down.
            counting.stopSaveJob();
            CountingTestSupport.stopCounting();
            ListenerTestSupport.restore();
            CountingTestSupport.restoreOperation(row, previousJobOrder);
        }
    }
}
