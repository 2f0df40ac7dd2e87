/*
 * Drives a single StopCauseForm that is built on the EDT once for the whole class and never
 * rebuilt, so after each test only the job is unloaded. Each test calls populateCauses after
 * loading the job or changing causes, so that the cause buttons match the current data. A pick
 * clicks a stop-type button and then a cause button in the scroll pane's panel. The confirmation
 * or refusal dialog that follows is answered through OperatorScreens.answer, which is set up
 * before the click. The stops that result are then read back from tbl_stops by their id.
 */
package com.bellerel.desktop.dcdnet;

import static com.bellerel.desktop.TerminalTestSupport.find;
import static com.bellerel.desktop.dcdnet.OperatorScreens.answer;
import static com.bellerel.desktop.dcdnet.OperatorScreens.done;
import static com.bellerel.desktop.dcdnet.OperatorScreens.label;
import static com.bellerel.desktop.dcdnet.OperatorScreens.onEdt;
import static com.bellerel.desktop.dcdnet.OperatorScreens.rows;
import static com.bellerel.desktop.dcdnet.OperatorScreens.tableRows;
import static com.bellerel.desktop.dcdnet.OperatorScreens.text;
import static com.bellerel.desktop.dcdnet.OperatorScreens.whenShown;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.dao.WorkstationOperatorDao;
import com.bellerel.desktop.service.AttendanceService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J4: the operator picks a stop cause on StopCauseForm; the job order's open stop is ended and
 * the new one is written to tbl_stops.
 */
@Timeout(60)
class StopCauseFormTest {

    /**
     * Static because it is shared by every test; the state it acts on is reset only through
     * unloadJob.
     */
    private static StopCauseForm form;

    @BeforeAll
    static void open() throws Exception {
        OperatorScreens.start();
        onEdt(() -> form = new StopCauseForm(OperatorScreens.mainForm, false));
    }

    @AfterAll
    static void close() throws Exception {
        OperatorScreens.close();
    }

    @AfterEach
    void unload() {
        OperatorScreens.unloadJob();
    }

    @Test
    void aPickedCauseEndsTheOpenStopAndStartsTheNewOne() throws Exception {
        JobOrderData jobOrder = OperatorScreens.loadJob(1);
        onEdt(form::populateCauses);

        pick("Machine", "Breakdown");
        // Each pick replaces the job order's current stop, so comparing the two ids shows that a
        // new row was started.
        int first = jobOrder.getCurrentStopDto().getStopId();
        pick("Production", "Material waiting");
        int second = jobOrder.getCurrentStopDto().getStopId();

        assertNotEquals(first, second);
        // The first stop must carry cause 1 and a finish time. The second must carry cause 2,
        // belong to operation 1 and still be open.
        Map<String, Object> ended = stop(first);
        assertEquals(1, ended.get("stop_cause_id"));
        assertNotNull(ended.get("finish_time"));
        Map<String, Object> open = stop(second);
        assertEquals(2, open.get("stop_cause_id"));
        assertEquals(1, open.get("job_order_operation_id"));
        assertNull(open.get("finish_time"));

        // Set up before the stop-list button is clicked, so the list form's rows are captured and
        // the form is closed. In those rows, column 3 is expected to be filled for the ended stop
        // and empty for the open one.
        CompletableFuture<List<List<Object>>> listed = whenShown(StopListForm.class, list -> {
            List<List<Object>> rows = tableRows(list);
            find(list, AbstractButton.class, label("close")).doClick();
            return rows;
        });
        onEdt(() -> find(form, AbstractButton.class, label("stop-list")).doClick());
        List<List<Object>> rows = done(listed);
        assertTrue(rows.stream().anyMatch(row -> row.contains("Breakdown") && !"".equals(row.get(3))), rows.toString());
        assertTrue(rows.stream().anyMatch(row -> row.contains("Material waiting") && "".equals(row.get(3))), rows.toString());
    }

    @Test
    void aStopMasterCauseNeedsAStopMasterOnTheWorkstation() throws Exception {
        // Any leftover cause 9001 from an earlier run is deleted first so the insert cannot
        // collide. The inserted cause has stop_master set to 1.
        OperatorScreens.update("DELETE FROM tbl_stop_causes WHERE stop_cause_id = 9001");
        OperatorScreens.update("INSERT INTO tbl_stop_causes (stop_cause_id, plant_id, stop_cause_no, stop_cause_name, stop_cause_type_id, planned,"
                + " active, cost_rate, job_stop, stop_master) VALUES (9001, 1, 'SC91', 'Die change', 1, 0, 1, 1, 1, 1)");
        try {
            JobOrderData jobOrder = OperatorScreens.loadJob(1);
            // Logging out everyone on workstation 1 leaves no stop master present, so the
            // stop-master cause is refused with the untranslated key as its message and no stop is
            // created.
            WorkstationOperatorDao.getInstance().logoutEmployees(1);
            onEdt(form::populateCauses);

            CompletableFuture<String> refused = answer(JOptionPane.OK_OPTION);
            onEdt(() -> clickCause("Machine", "Die change"));
            assertEquals("OPERATOR_NOT_AUTHORIZED_TO_SELECT_THIS_STOP_REASON", done(refused));
            assertNull(jobOrder.getCurrentStopDto());

            // After employee 1 logs in, the same cause passes the check and its stop is written
            // with cause 9001.
            AttendanceService.getInstance().login(1, false);
            pick("Machine", "Die change");
            assertEquals(9001, stop(jobOrder.getCurrentStopDto().getStopId()).get("stop_cause_id"));
        } finally {
            // Runs in finally so that the logins and the extra cause do not affect the other
            // tests.
            WorkstationOperatorDao.getInstance().logoutEmployees(1);
            OperatorScreens.update("DELETE FROM tbl_stop_causes WHERE stop_cause_id = 9001");
        }
    }

    @Test
    void noStopWithoutALoadedJob() throws Exception {
        // No job is loaded here, because the previous test's afterEach unloaded it.
        onEdt(form::populateCauses);
        CompletableFuture<String> refused = answer(JOptionPane.OK_OPTION);
        onEdt(() -> clickCause("Machine", "Breakdown"));
        assertEquals(AppContext.getInstance().translate("PLEASE_LOAD_JOB_FIRST"), done(refused));
        assertNull(AppContext.getInstance().getJobOrder1().getCurrentStopDto());
    }

    @Test
    void aPlannedCauseIsRecordedAsPlanned() throws Exception {
        JobOrderData jobOrder = OperatorScreens.loadJob(1);
        onEdt(form::populateCauses);

        // The planned cause sets planned on both the stop object and the stored row, and the
        // unplanned cause that follows is stored with planned false.
        pick("Production", "Break");
        assertTrue(jobOrder.getCurrentStopDto().isPlanned());
        assertEquals(Boolean.TRUE, stop(jobOrder.getCurrentStopDto().getStopId()).get("planned"));
        pick("Machine", "Breakdown");
        assertEquals(Boolean.FALSE, stop(jobOrder.getCurrentStopDto().getStopId()).get("planned"));
    }

    /** Picks the cause under the type button and says yes to the confirmation. */
    private static void pick(String type, String cause) throws Exception {
        // The answer is set up before the click, so the confirmation the click brings up is
        // answered with yes. Its message must name the chosen cause.
        CompletableFuture<String> confirm = answer(JOptionPane.YES_OPTION);
        onEdt(() -> clickCause(type, cause));
        String message = done(confirm);
        assertTrue(message.contains(cause), message);
    }

    private static void clickCause(String type, String cause) {
        // Throws if no type button has that text, and then searches the panel currently shown in
        // the cause scroll pane for the cause button.
        form.typeButtons.stream().filter(text(type)).findFirst().orElseThrow().doClick();
        JPanel causes = (JPanel) form.causeScrollPane.getViewport().getView();
        find(causes, AbstractButton.class, text(cause)).doClick();
    }

    private static Map<String, Object> stop(int stopId) throws Exception {
        // Exactly one row must match the stop id.
        List<Map<String, Object>> stops = rows("SELECT * FROM tbl_stops WHERE stop_id = ?", stopId);
        assertEquals(1, stops.size());
        return stops.get(0);
    }
}
