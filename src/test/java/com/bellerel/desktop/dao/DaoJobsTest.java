/*
 * Runs the terminal's repositories and DAOs against the test database after
 * TerminalTestSupport.start, in nested classes grouped by area. Most tests write rows under random
 * fresh ids, so they don't meet seeded rows or each other's, then read them back through the same
 * repository and compare fields. The settings tests swap the active RFID employee in AppContext
 * and restore it in a finally block. One of them also cancels the RfidEmployeeDialog that a save
 * opens when no operator is active.
 */
package com.bellerel.desktop.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.dialog.DialogDriver;
import com.bellerel.desktop.dialog.RfidEmployeeDialog;
import com.bellerel.desktop.dto2.EnergyDto;
import com.bellerel.desktop.dto2.ProductionTotalsDto;
import com.bellerel.desktop.dto2.ScreenSettings;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.pagination.OpcKeySettingDataProvider;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.joborder.operation.JobOrderHourlyPlanDto;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import org.joda.time.DateTime;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The DAO jobs against the loaded schema: the hourly plan, the workstation settings,
 * the energy batch and the automatic scrap causes, each through its repository, on fresh ids, and
 * the PLC key setting pages of the seeded workstation 1.
 */
@Timeout(60)
class DaoJobsTest {

    @BeforeAll
    static void start() throws Exception {
        // Starts the terminal. start() returns at once once it has run, so the JVM starts it only
        // once.
        TerminalTestSupport.start();
    }

    /**
     * A random id from 1,000,000 up to but not including 2,000,000,000. This is well above small
     * seeded ids such as workstation and plant 1, so clashes with other runs' rows are unlikely.
     */
    private static int freshId() {
        return ThreadLocalRandom.current().nextInt(1_000_000, 2_000_000_000);
    }

    @Nested
    class HourlyPlan {

        /**
         * Each test gets a new instance and with it its own random operation id, so the plan rows
         * of different tests never mix.
         */
        private final JobOrderHourlyPlanRepository repository = JobOrderHourlyPlanRepository.getInstance();
        /**
         * The shift starts at 06:00 on the test day, and every later call passes this same start
         * to select the shift.
         */
        private final Date shiftStart = at(6, 0, 0);
        private final int operation = freshId();

        /** 5 March 2024 at the time of day given, on this machine's clock. */
        private Date at(int hour, int minute, int millis) {
            // clear() zeroes every field first, so only the date, hour, minute and milliseconds
            // set below remain, in the default time zone.
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.set(2024, Calendar.MARCH, 5, hour, minute, 0);
            cal.set(Calendar.MILLISECOND, millis);
            return cal.getTime();
        }

        /** The operation's plan rows for 08:00-09:00 and 09:00-10:00, made from records inside each hour. */
        private void plan() {
            // After the operation come three 1s, the shift start, the shift end at 14:00, the
            // planned quantity 10 and the record time 08:10. The row read back spans 08:00 to
            // 09:00.
            assertTrue(repository.insertNewHourlyPlanRecord(operation, 1, 1, 1, shiftStart, at(14, 0, 0), 10, at(8, 10, 0)));
            // The 09:20 record gives the 09:00-10:00 row, with 12 planned.
            assertTrue(repository.insertNewHourlyPlanRecord(operation, 1, 1, 1, shiftStart, at(14, 0, 0), 12, at(9, 20, 0)));
        }

        @Test
        void writtenAndReadBackInHourOrder() {
            plan();
            // After the time come good, scrap and rework quantities, then planned and unplanned
            // stop in ms, as the totals test shows. The 9 o'clock update is made before the 8
            // o'clock one.
            assertTrue(repository.updateQuantities(operation, shiftStart, at(9, 45, 0), 7, 1, 2, 60_000, 30_000));
            assertTrue(repository.updateQuantities(operation, shiftStart, at(8, 50, 0), 5, 0, 1, 0, 0));

            // Rows come back in hour order, whatever order the updates were made in.
            List<JobOrderHourlyPlanDto> rows = repository.findByJobOrderOperationAndShift(operation, shiftStart);
            assertEquals(2, rows.size());
            assertEquals(at(8, 0, 0), rows.get(0).getRangeStart());
            assertEquals(at(9, 0, 0), rows.get(0).getRangeEnd());
            assertEquals(10, rows.get(0).getPlannedQuantity());
            assertEquals(5, rows.get(0).getGoodQuantity());
            assertEquals(at(9, 0, 0), rows.get(1).getRangeStart());
            assertEquals(12, rows.get(1).getPlannedQuantity());
            assertEquals(7, rows.get(1).getGoodQuantity());
            assertEquals(1, rows.get(1).getScrapQuantity());
            assertEquals(2, rows.get(1).getReworkQuantity());
            assertEquals(shiftStart, rows.get(1).getShiftStartDate());
        }

        @Test
        void aQuantityLandsInTheHourHoldingItsTime() {
            plan();
            // 09:00:00.000 opens the 9 o'clock hour; it is no longer in the 8 o'clock one
            assertTrue(repository.updateQuantities(operation, shiftStart, at(9, 0, 0), 4, 0, 0, 0, 0));
            // 10:00 ends the last row and starts none, so the update finds no row and returns
            // false.
            assertFalse(repository.updateQuantities(operation, shiftStart, at(10, 0, 0), 9, 0, 0, 0, 0), "no row for 10 o'clock");

            List<JobOrderHourlyPlanDto> rows = repository.findByJobOrderOperationAndShift(operation, shiftStart);
            // The 8 o'clock row stays at 0, so a time of exactly 09:00 is not counted in the hour
            // it ends.
            assertEquals(0, rows.get(0).getGoodQuantity());
            assertEquals(4, rows.get(1).getGoodQuantity());
        }

        @Test
        void previousRangesSumOnlyTheHoursBeforeTheRecord() {
            plan();
            repository.updateQuantities(operation, shiftStart, at(8, 30, 0), 5, 1, 0, 60_000, 10_000);
            repository.updateQuantities(operation, shiftStart, at(9, 30, 0), 7, 2, 1, 120_000, 20_000);

            // At 09:30 only the 08:00-09:00 row lies before the record: good 5, scrap 1, and stops
            // of 60,000 and 10,000.
            ProductionTotalsDto during9 = repository.calculatePreviousRangesQuantities(operation, at(9, 30, 0));
            assertEquals(5, during9.getTotalGoodQuantity());
            assertEquals(1, during9.getTotalScrapQuantity());
            assertEquals(60_000, during9.getTotalPlannedStopDuration());
            assertEquals(10_000, during9.getTotalUnplannedStopDuration());

            // At 10:00 both rows have ended. Good is 5 + 7 = 12, rework 0 + 1 = 1 and unplanned
            // stop 10,000 + 20,000 = 30,000.
            ProductionTotalsDto at10 = repository.calculatePreviousRangesQuantities(operation, at(10, 0, 0));
            assertEquals(12, at10.getTotalGoodQuantity());
            assertEquals(1, at10.getTotalReworkQuantity());
            assertEquals(30_000, at10.getTotalUnplannedStopDuration());
        }
    }

    @Nested
    class WorkstationSettings {

        private final WorkStationSettingsRepository repository = WorkStationSettingsRepository.getInstance();

        /** New settings of a fresh workstation on a fresh panel, inserted as the first save does. */
        private ScreenSettings inserted() {
            ScreenSettings settings = new ScreenSettings();
            settings.setPlantId(1);
            settings.setPanelId(freshId());
            settings.setWorkstationId(freshId());
            settings.setFilterMyJobs(true);
            settings.setPrintLabel(true);
            settings.setAutoPrintCopyCount(2);
            // With no row yet for this panel and workstation, this save inserts one.
            repository.saveOrUpdate(settings);
            return settings;
        }

        @Test
        void insertedThenUpdatedByTheOperatorOnThePanel() throws Exception {
            ScreenSettings settings = inserted();
            // loadByWorkstationId fills the static AppContext.workStationSettingMap, so the result
            // is read from that map.
            repository.loadByWorkstationId(settings.getWorkstationId());
            ScreenSettings loaded = AppContext.workStationSettingMap.get(settings.getWorkstationId());
            assertTrue(loaded.isFilterMyJobs());
            assertTrue(loaded.isPrintLabel());
            assertEquals(2, loaded.getAutoPrintCopyCount());
            // The orientation was never set, so it reads back as null.
            assertNull(loaded.getDefaultOrientation());
            assertNotNull(loaded.getCreateDate());

            // the operator chosen on the operation screen is the one the update is made by
            PanelEmployeeDto previous = AppContext.getInstance().getActiveRfidEmployee();
            // A seeded employee looked up by RFID; the update must be stamped with that employee's
            // id.
            PanelEmployeeDto operator = EmployeeDao.getInstance().findByRfid("0004659875");
            AppContext.getInstance().setActiveRfidEmployee(operator);
            try {
                settings.setPrintLabel(false);
                settings.setAutoPrintCopyCount(3);
                settings.setDefaultOrientation(1);
                // This save updates the row that inserted() already wrote.
                repository.saveOrUpdate(settings);
            } finally {
                AppContext.getInstance().setActiveRfidEmployee(previous);
            }

            // loadByPanelId returns the settings directly, unlike loadByWorkstationId.
            ScreenSettings updated = repository.loadByPanelId(settings.getPanelId());
            assertEquals(settings.getWorkstationId(), updated.getWorkstationId());
            assertFalse(updated.isPrintLabel());
            // A field the update left alone keeps its earlier value.
            assertTrue(updated.isFilterMyJobs());
            assertEquals(3, updated.getAutoPrintCopyCount());
            assertEquals(1, updated.getDefaultOrientation());
            assertEquals(operator.getEmployeeId(), updated.getUpdateBy());
            assertNotNull(updated.getUpdateDate());
        }

        @Test
        void anUpdateWithoutAnOperatorCardIsRefused() throws Exception {
            ScreenSettings settings = inserted();
            PanelEmployeeDto previous = AppContext.getInstance().getActiveRfidEmployee();
            AppContext.getInstance().setActiveRfidEmployee(null);
            try {
                settings.setPrintLabel(false);
                // The save runs off the test thread because it waits on the operator dialog.
                // Meanwhile the test thread finds the dialog and presses Cancel.
                CompletableFuture<Void> save = CompletableFuture.runAsync(() -> repository.saveOrUpdate(settings));
                DialogDriver.clickAndWait(TerminalTestSupport.awaitWindow(RfidEmployeeDialog.class), "cancelButton");
                // join wraps the save's exception in a CompletionException, whose cause must be a
                // RuntimeException.
                CompletionException refused = assertThrows(CompletionException.class, save::join);
                assertTrue(refused.getCause() instanceof RuntimeException);
            } finally {
                AppContext.getInstance().setActiveRfidEmployee(previous);
            }
            // The refused update left the row as inserted, with printLabel still true.
            assertTrue(repository.loadByPanelId(settings.getPanelId()).isPrintLabel());
        }

        @Test
        void aSecondWorkstationOfThePanelGetsItsOwnSettings() throws Exception {
            ScreenSettings first = inserted();
            ScreenSettings second = new ScreenSettings();
            second.setPlantId(1);
            // Same panel as the first, new workstation: the save must add a second row rather than
            // overwrite the first.
            second.setPanelId(first.getPanelId());
            second.setWorkstationId(freshId());
            second.setAutoPrintCopyCount(4);
            PanelEmployeeDto previous = AppContext.getInstance().getActiveRfidEmployee();
            AppContext.getInstance().setActiveRfidEmployee(EmployeeDao.getInstance().findByRfid("0004659875"));
            try {
                repository.saveOrUpdate(second);
            } finally {
                AppContext.getInstance().setActiveRfidEmployee(previous);
            }

            // Both workstations are loaded into the map, and each keeps its own copy count, 4 and
            // 2.
            repository.loadByWorkstationId(second.getWorkstationId());
            ScreenSettings loaded = AppContext.workStationSettingMap.get(second.getWorkstationId());
            assertNotNull(loaded, "no settings row for the second workstation");
            assertEquals(4, loaded.getAutoPrintCopyCount());
            repository.loadByWorkstationId(first.getWorkstationId());
            assertEquals(2, AppContext.workStationSettingMap.get(first.getWorkstationId()).getAutoPrintCopyCount());
        }
    }

    @Nested
    class AutomaticScrapCauses {

        private final ScrapDefaultsDao dao = ScrapDefaultsDao.getInstance();

        @Test
        void theScrapCausesAreStoredAsScrapNotAsRework() throws Exception {
            try (Connection con = ConnectionPool.getConnection()) {
                // All three inserts share one connection. The query below filters by the plant id
                // that AppContext holds.
                dao.insertAutomaticScrapType(con);
                dao.insertAutomaticScrapCause(con);
                dao.insertAlternateScrapCause(con);
                try (PreparedStatement stm = con.prepareStatement("SELECT scrap_cause_name, scrap_code, scrap_description, scrap, rework"
                        + " FROM tbl_scrap_causes WHERE unique_code IN ('999999', '999989') AND plant_id = ?")) {
                    stm.setInt(1, AppContext.getInstance().getPlantId());
                    try (ResultSet rs = stm.executeQuery()) {
                        int causes = 0;
                        while (rs.next()) {
                            causes++;
                            assertEquals("Automatic Scrap", rs.getString("scrap_cause_name"));
                            assertEquals("Automatic Scrap", rs.getString("scrap_code"));
                            assertEquals("Automatic Scrap", rs.getString("scrap_description"));
                            assertTrue(rs.getBoolean("scrap"));
                            assertFalse(rs.getBoolean("rework"));
                        }
                        // Exactly two rows, one per code, so the inserts must leave no duplicates
                        // for the plant.
                        assertEquals(2, causes);
                    }
                }
            }
        }
    }

    @Nested
    class OpcKeySettingPages {

        @Test
        void thePagesCoverEveryKeySettingOfTheWorkstation() {
            // The anonymous subclass supplies a single column, since the rows only need to be
            // counted.
            ObjectTableModel<OpcKeySettingDto> model = new ObjectTableModel<>() {
                @Override
                public int getColumnCount() {
                    return 1;
                }
            };
            OpcKeySettingDataProvider provider = new OpcKeySettingDataProvider(model);
            provider.setWorkstationId(1);
            // Loads the first page, 10 rows from row 0, into the model.
            model.setObjectRows(provider.loadRows(0, 10, -1, false));
            assertEquals(10, model.getRowCount());
            // the seed's 16 key settings of workstation 1: two pages of 10
            assertEquals(16, provider.getTotalRowCount());
        }
    }

    @Nested
    class ScrapPallets {

        private void insert(Connection con, String sql, int... values) throws Exception {
            try (PreparedStatement stm = con.prepareStatement(sql)) {
                for (int i = 0; i < values.length; i++) {
                    stm.setInt(i + 1, values[i]);
                }
                stm.executeUpdate();
            }
        }

        @Test
        void aScrapPalletCountsOnlyForItsOwnStock() throws Exception {
            int operation = freshId();
            int pallet = freshId();
            int stock = freshId();
            try (Connection con = ConnectionPool.getConnection()) {
                insert(con, "INSERT INTO tbl_job_order_operations (job_order_operation_id) VALUES (?)", operation);
                insert(con, "INSERT INTO tbl_pallets (pallet_id, job_order_operation_id, stock_id, pallet_status, pallet_type)"
                        + " VALUES (?, ?, ?, 'REQUESTED', 'SCRAP')", pallet, operation, stock);
                // The log reuses the pallet's fresh id as its own id.
                insert(con, "INSERT INTO tbl_pallet_logs (pallet_log_id, pallet_id) VALUES (?, ?)", pallet, pallet);
                insert(con, "INSERT INTO tbl_pallet_log_components (pallet_log_id) VALUES (?)", pallet);
            }
            // The pallet counts for its own stock and operation.
            assertTrue(ProductionRepository.getInstance().hasScrapPallet(stock, operation));
            // stock + 1 keeps the same operation but changes the stock.
            assertFalse(ProductionRepository.getInstance().hasScrapPallet(stock + 1, operation), "the pallet is another stock's");
        }
    }

    @Nested
    class EnergyBatch {

        private final EnergyConsumptionRepository repository = EnergyConsumptionRepository.getInstance();

        private EnergyDto reading(DateTime time, double activeEnergy, double good) {
            EnergyDto dto = new EnergyDto();
            dto.setCreateDate(time);
            dto.setActiveEnergyImport(activeEnergy);
            dto.setGoodQuantity(good);
            // The cost is 0.2 per unit of energy, so 120.5 gives 24.1.
            dto.setEnergyCost(activeEnergy * 0.2);
            return dto;
        }

        @Test
        void aBatchOfWorkstationsWrittenAndReadBack() throws Exception {
            int first = freshId();
            int second = freshId();
            // Milliseconds are dropped so the stored time can compare equal with the one read
            // back.
            DateTime now = DateTime.now().withMillisOfSecond(0);
            // One batch call writes a row for each map entry, keyed by workstation.
            repository.insertBatch(Map.of(first, reading(now, 120.5, 40), second, reading(now, 80, 12)));

            // Returns the latest row for each requested workstation, keyed by its id. null is
            // passed as the second argument.
            ConcurrentHashMap<Integer, EnergyDto> last = repository.fetchLastEnergyData(List.of(first, second), null);
            assertEquals(2, last.size());
            // The workstation id is set on the DTO that is read back, although reading() never
            // sets it.
            assertEquals(first, last.get(first).getWorkstationId());
            assertEquals(120.5, last.get(first).getActiveEnergyImport());
            assertEquals(40, last.get(first).getGoodQuantity());
            // 0.2 x 120.5 is not exact in double arithmetic, hence the tolerance.
            assertEquals(24.1, last.get(first).getEnergyCost(), 1e-9);
            assertEquals(now, last.get(first).getCreateDate());
            assertEquals(80, last.get(second).getActiveEnergyImport());
        }

        @Test
        void theLatestRowOfAWorkstationWinsNotTheLastWritten() throws Exception {
            int workstation = freshId();
            DateTime now = DateTime.now().withMillisOfSecond(0);
            repository.insertBatch(Map.of(workstation, reading(now, 200, 0)));
            // The later write carries a create date one minute earlier.
            repository.insertBatch(Map.of(workstation, reading(now.minusMinutes(1), 150, 0)));

            EnergyDto last = repository.fetchLastEnergyData(List.of(workstation), null).get(workstation);
            // The row with the newest create date, 200, is returned, not the row written last.
            assertEquals(200, last.getActiveEnergyImport());
        }
    }
}
