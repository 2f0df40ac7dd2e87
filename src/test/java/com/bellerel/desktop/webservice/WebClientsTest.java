/*
 * Calls the terminal's web clients against the running REST server and checks round trips. Data is
 * stored through a client, then read back through filters and details, changed by status or
 * printed updates, and deleted. Error replies must come back as a ClientProtocolException whose
 * message holds the status and the server's error code. Most tests key their data on a random id
 * from freshId, so records left by earlier tests or runs do not match their filters. Two tests
 * also touch shared state directly: the equipment cache with the current workstation id, and the
 * tbl_workstation_operators table.
 */
package com.bellerel.desktop.webservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.core.RestListMessage;
import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.EquipmentCache;
import com.bellerel.desktop.security.AuthorizationService;
import com.bellerel.dto.EquipmentDto;
import com.bellerel.dto.JobOrderOperationDto;
import com.bellerel.dto.RequestDivisionJobOrderDto;
import com.bellerel.dto.RequestWareHouseFilterDto;
import com.bellerel.dto.RequestWareHouseStockCreateDto;
import com.bellerel.dto.StockDto;
import com.bellerel.dto.equipment.scanner.RequestCreateScannerTransactionDto;
import com.bellerel.dto.equipment.scanner.RequestScannerTransactionFilterDto;
import com.bellerel.dto.maintenance.notification.RequestCreateMaintenanceNotificationDto;
import com.bellerel.dto.maintenance.notification.RequestMaintenanceNotificationFilterDto;
import com.bellerel.dto.maintenance.notification.ResponseMaintenanceNotificationDto;
import com.bellerel.dto.pallet.AutoPalletRequestDto;
import com.bellerel.dto.pallet.RequestCreatePalletDto;
import com.bellerel.dto.pallet.RequestPalletFilterDto;
import com.bellerel.dto.pallet.ResponsePalletDto;
import com.bellerel.dto.pallet.log.RequestPalletLogFilterDto;
import com.bellerel.dto.pallet.log.ResponsePalletLogDto;
import com.bellerel.dto.print.RequestPrintDto;
import com.bellerel.dto.print.ResponsePrintDto;
import com.bellerel.dto.scrap.RequestCreateScrapDto;
import com.bellerel.dto.scrap.RequestScrapFilterDto;
import com.bellerel.dto.scrap.ResponseScrapDto;
import com.bellerel.dto.stock.ResponseStockTrackingDto;
import com.bellerel.enums.CommonTemplateTypeEnum;
import com.bellerel.enums.MaintenanceNotifiationStatusEnum;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import org.apache.http.client.ClientProtocolException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The terminal's web clients against the REST stand-in: what they store comes back through their
 * filters and details, status changes and deletes act on it, and an error reply reaches them as
 * the status with the server's error code.
 */
class WebClientsTest {

    @BeforeAll
    static void start() throws Exception {
        // Started once for the whole class, since every test relies on the running terminal and
        // server.
        TerminalTestSupport.start();
    }

    private static int freshId() {
        // Between 100000 and 999999, unlikely to collide with ids of fixed test data or of other
        // tests.
        return ThreadLocalRandom.current().nextInt(100_000, 1_000_000);
    }

    @Test
    void aScrapIsSavedFoundAndDeletedAndThenItIsNotFound() throws Exception {
        ScrapWebService scraps = ScrapWebService.getInstance();
        int operationId = freshId();
        RequestCreateScrapDto scrap = new RequestCreateScrapDto();
        scrap.setJobOrderOperationId(operationId);
        scrap.setQuantity(3);
        ResponseScrapDto saved = scraps.saveScrap(scrap);

        RequestScrapFilterDto filter = new RequestScrapFilterDto();
        filter.setJobOrderOperationId(operationId);
        List<ResponseScrapDto> found = scraps.filterScraps(filter).getContent();
        // Filtering on the random operation id finds only this scrap.
        assertEquals(1, found.size());
        assertEquals(saved.getScrapId(), found.get(0).getScrapId());
        assertEquals(3, found.get(0).getQuantity());

        scraps.deleteScrap(saved.getScrapId());
        assertTrue(scraps.filterScraps(filter).getContent().isEmpty());
        // Reading a deleted scrap gives null, while a second delete of it throws.
        assertNull(scraps.getScrapDetail(saved.getScrapId()));
        ClientProtocolException error = assertThrows(ClientProtocolException.class, () -> scraps.deleteScrap(saved.getScrapId()));
        // The message starts with the status and includes the server's error code.
        assertTrue(error.getMessage().startsWith("Unexpected response data: 404"), error.getMessage());
        assertTrue(error.getMessage().contains("RESOURCE_NOT_FOUND"), error.getMessage());
    }

    @Test
    void aBreakdownKeepsItsFlagAndEquipmentThroughAStatusChange() throws Exception {
        MaintenanceNotificationWebService notifications = MaintenanceNotificationWebService.getInstance();
        int workStationId = freshId();
        RequestCreateMaintenanceNotificationDto create = new RequestCreateMaintenanceNotificationDto();
        create.setWorkStationId(workStationId);
        create.setEquipmentId(1);
        create.setBreakdown(true);
        create.setProblemDefination("Spindle noise");
        ResponseMaintenanceNotificationDto saved = notifications.saveNotification(create);
        // A new notification starts as OUTSTANDING.
        assertEquals(MaintenanceNotifiationStatusEnum.OUTSTANDING, saved.getNotificationStatus());

        RequestCreateMaintenanceNotificationDto change = new RequestCreateMaintenanceNotificationDto();
        // The change request holds only the id and the new status; the filter below shows that the
        // flag, the problem text and the equipment survive it.
        change.setMaintenanceNotificationId(saved.getMaintenanceNotificationId());
        change.setNotificationStatus(MaintenanceNotifiationStatusEnum.INPROCESS);
        notifications.changeNotificationStatus(change);

        RequestMaintenanceNotificationFilterDto filter = new RequestMaintenanceNotificationFilterDto();
        filter.setWorkStationId(workStationId);
        filter.setBreakdown(true);
        // Filtering by workstation, breakdown and INPROCESS together finds the record only if the
        // status change was stored.
        filter.setNotificationStatusList(List.of(MaintenanceNotifiationStatusEnum.INPROCESS));
        List<ResponseMaintenanceNotificationDto> found = notifications.filterNotifications(filter).getContent();
        assertEquals(1, found.size());
        assertEquals("Spindle noise", found.get(0).getProblemDefination());
        // Equipment 1 comes back resolved to its name.
        assertEquals("WS-01 machine", found.get(0).getEquipment().getEquipmentName());
    }

    @Test
    void aPalletOfTheOperationIsCreatedFoundAndMarkedPrinted() throws Exception {
        PalletService pallets = PalletService.getInstance();
        StockDto material = new StockDto();
        material.setStockId(1);
        RequestCreatePalletDto create = new RequestCreatePalletDto();
        create.setPlantId(1);
        // Reference OP-001 is expected to belong to operation 1, which the filter below relies on.
        create.setJobOrderRefId("OP-001");
        create.setMaterial(material);
        create.setGoodQuantity(40);
        ResponsePalletDto created = pallets.createPallet(create);
        assertNotNull(created.getPalletId());

        RequestPalletFilterDto filter = new RequestPalletFilterDto();
        filter.setJobOrderOperationId(1);
        filter.setPalletId(created.getPalletId());
        assertEquals(1, pallets.filterPallets(filter).getContent().size());

        // The printed update, like the status change above, carries only the id and the flag.
        RequestCreatePalletDto printed = new RequestCreatePalletDto();
        printed.setPalletId(created.getPalletId());
        printed.setPrinted(true);
        pallets.updatePrintedStatus(printed);
        ResponsePalletDto detail = pallets.getPalletDetailById(created.getPalletId());
        assertEquals(Boolean.TRUE, detail.getPrinted());
        assertEquals(40, detail.getGoodQuantity());
        // Stock 1 is filled into the detail as P-001, though only its id was sent.
        assertEquals("P-001", detail.getStock().getStockNo());

        // An unknown pallet id is expected to give a 404 error, not a null detail.
        ClientProtocolException error = assertThrows(ClientProtocolException.class, () -> pallets.getPalletDetailById(99_999_999));
        assertTrue(error.getMessage().contains("404"), error.getMessage());
    }

    @Test
    void aClonedJobOrderIsDividedAndItsReportedQuantityGoesOnOnePallet() throws Exception {
        InputVariableService jobs = InputVariableService.getInstance();
        // Ids of product order 1's operations before the clone; the new ones are found by set
        // difference.
        Set<Integer> before = operationIds();
        RequestDivisionJobOrderDto clone = new RequestDivisionJobOrderDto();
        clone.setJobOrderId(1);
        clone.setQuantityList(List.of(30d));
        // A single quantity of 30 gives exactly one cloned operation.
        jobs.cloneJobOrder(clone);
        Set<Integer> cloned = operationIds();
        cloned.removeAll(before);
        assertEquals(1, cloned.size());
        JobOrderOperationDto copy = jobs.getJobOrderOperation(cloned.iterator().next());
        assertEquals(Boolean.TRUE, copy.getCloned());
        assertEquals(30, copy.getJobOrderStockProduceList().get(0).getNeededQuantity());
        // The clone starts with nothing produced.
        assertEquals(0, copy.getCurrentQuantity());

        RequestDivisionJobOrderDto divide = new RequestDivisionJobOrderDto();
        divide.setJobOrderId(copy.getJobOrderId());
        divide.setQuantityList(List.of(10d, 20d));
        // Splitting the copy into 10 and 20: the copy keeps 10 and one new operation takes the 20
        // as its divided quantity.
        jobs.divideJobOrder(divide);
        assertEquals(10, jobs.getJobOrderOperation(copy.getJobOrderOperationId()).getJobOrderStockProduceList().get(0).getNeededQuantity());
        Set<Integer> divided = operationIds();
        divided.removeAll(before);
        // Removing the earlier ids and the clone leaves only the operation made by the divide.
        divided.removeAll(cloned);
        assertEquals(1, divided.size());
        assertEquals(20, jobs.getJobOrderOperation(divided.iterator().next()).getDividedQuantity());

        PalletService pallets = PalletService.getInstance();
        AutoPalletRequestDto report = new AutoPalletRequestDto();
        report.setCurrentJobOrderOperationId(copy.getJobOrderOperationId());
        for (double quantity : new double[] {5, 7}) {
            report.setProducedQuantity(quantity);
            // Both reports of 5 and 7 go to the same operation with the second argument true, and
            // must add up on one pallet rather than open a second.
            pallets.reportAutoPallet(report, true);
        }
        RequestPalletFilterDto filter = new RequestPalletFilterDto();
        filter.setJobOrderOperationId(copy.getJobOrderOperationId());
        List<ResponsePalletDto> found = pallets.filterPallets(filter).getContent();
        assertEquals(1, found.size());
        // 5 + 7 = 12 good pieces on the single pallet.
        assertEquals(12, found.get(0).getGoodQuantity());
        RequestPalletLogFilterDto logFilter = new RequestPalletLogFilterDto();
        logFilter.setPalletId(found.get(0).getPalletId());
        List<ResponsePalletLogDto> logs = pallets.getPalletLogs(logFilter).getContent();
        // One log entry for each report, in order, with its own quantity.
        assertEquals(List.of(5d, 7d), logs.stream().map(ResponsePalletLogDto::getQuantity).toList());
        // The second entry's pallet shows the total after both reports.
        assertEquals(12, logs.get(1).getPallet().getGoodQuantity());
    }

    private static Set<Integer> operationIds() throws Exception {
        // Operation ids of product order 1 as a set; the callers remove from it to find new
        // operations.
        return ProductOrderService.getInstance().getProductOrderDetail(1).getJobOrderOperationList().stream()
                .map(JobOrderOperationDto::getJobOrderOperationId).collect(Collectors.toSet());
    }

    @Test
    void aSavedStockLotIsTrackedAtTheWorkstationAndItsLabelFilled() throws Exception {
        StockService stocks = StockService.getInstance();
        // The random barcode lets the tracking filter find only this lot.
        String barcode = "LOT-" + freshId();
        RequestWareHouseStockCreateDto lot = new RequestWareHouseStockCreateDto();
        lot.setPlantId(1);
        lot.setWarehouseId(1);
        lot.setStockId(2);
        lot.setBarcode(barcode);
        lot.setQuantity(25);
        stocks.saveWareHouseStock(lot);

        RequestWareHouseFilterDto filter = new RequestWareHouseFilterDto();
        filter.setPlantId(1);
        filter.setWorkStationId(1);
        filter.setBarcode(barcode);
        RestListMessage<ResponseStockTrackingDto> tracked = stocks.filterStockTracking(filter);
        // One tracked row for plant 1, workstation 1 and this barcode.
        assertEquals(1, tracked.getTotalElements());
        ResponseStockTrackingDto row = tracked.getContent().get(0);
        assertEquals("Main Warehouse", row.getWarehouseName());
        assertEquals("M-001", row.getMaterialNo());
        assertEquals(25, row.getQuantity());
        // Stock 1's default template is the pallet log template.
        assertEquals(CommonTemplateTypeEnum.PALLET_LOG, stocks.getStockDetailById(1).getDefaultTemplate().getCommonTemplateType());

        RequestPrintDto print = new RequestPrintDto();
        print.setItemId(1);
        print.setPlantId(1);
        print.setPanelId(1);
        print.setTemplateTypeCode(CommonTemplateTypeEnum.JOB_ORDER);
        ResponsePrintDto label = PrintWebService.getInstance().createPrint(print);
        // The job order template for item 1 is filled with the text Job order PO-001.
        assertTrue(label.getPrintText().contains("Job order PO-001"), label.getPrintText());
        // The printer chosen for this print request has 203 dpi.
        assertEquals(203, PrintService.getInstance().getPrinter(print).getDpi());
    }

    @Test
    void theWorkstationsEquipmentAndTheLatestScannerTransactionComeFromTheServer() throws Exception {
        // Workstation 1's energy meter comes from the server through the equipment cache.
        assertEquals("WS-01 energy meter", EquipmentCache.getInstance().getEnergyConsumptionEquipment(1).getEquipmentName());
        EquipmentDocumentSaver equipment = EquipmentDocumentSaver.getInstance();
        String groupCode = "G-" + freshId();
        // Two transactions share one random code, with counters 1 and 2.
        for (int counter : new int[] {1, 2}) {
            RequestCreateScannerTransactionDto transaction = new RequestCreateScannerTransactionDto();
            transaction.setScannerId(1);
            transaction.setPanelId(1);
            transaction.setScannedCode(groupCode);
            transaction.setEquipmentCounter(counter);
            assertEquals("WS-01 machine", equipment.saveTransaction(transaction).getScanner().getEquipmentName());
        }
        RequestScannerTransactionFilterDto filter = new RequestScannerTransactionFilterDto();
        filter.setScannerId(1);
        filter.setScannedCode(groupCode);
        // The search on scanner and code returns the later transaction, counter 2.
        assertEquals(2, equipment.findTransaction(filter).getEquipmentCounter());
    }

    @Test
    void theEquipmentOfAnotherWorkstationIsFetchedForThatWorkstation() throws Exception {
        EquipmentCache cache = EquipmentCache.getInstance();
        AppContext context = AppContext.getInstance();
        int current = context.getWorkstationId();
        // Emptying the cache forces the lookup to fetch.
        cache.getEquipmentList().clear(); // nothing cached, as after a failed start-up fetch
        // A random current workstation makes workstation 1 another workstation, so its equipment
        // cannot come from the terminal's own list.
        context.setWorkstationId(freshId());
        try {
            assertEquals(Set.of("WS-01 machine", "WS-01 energy meter"), cache.getEquipmentsByWorkstation(1).stream()
                    .map(EquipmentDto::getEquipmentName).collect(Collectors.toSet()));
        } finally {
            // The terminal's workstation id is put back even when the check fails.
            context.setWorkstationId(current);
        }
    }

    @Test
    void aStopMasterCountsOnlyWhileLoggedInOnTheWorkstation() throws Exception {
        int workStationId = freshId();
        AuthorizationService authorization = AuthorizationService.getInstance();
        // With no operator row on the new workstation the employee is not a stop master there.
        assertFalse(authorization.isStopMaster(workStationId));
        try (Connection con = ConnectionPool.getConnection()) {
            try (PreparedStatement login = con.prepareStatement(
                    "INSERT INTO tbl_workstation_operators (workstation_id, employee_id, actual_start_time) VALUES (?, 1, NOW())")) {
                login.setInt(1, workStationId);
                login.executeUpdate();
            }
            assertTrue(authorization.isStopMaster(workStationId));
            try (PreparedStatement logout = con.prepareStatement(
                    "UPDATE tbl_workstation_operators SET actual_finish_time = NOW() WHERE workstation_id = ?")) {
                logout.setInt(1, workStationId);
                logout.executeUpdate();
            }
        }
        assertFalse(authorization.isStopMaster(workStationId));
    }
}
