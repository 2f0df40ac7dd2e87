package com.bellerel.desktop.dcdnet;

import static com.bellerel.desktop.dcdnet.OperatorScreens.answer;
import static com.bellerel.desktop.dcdnet.OperatorScreens.done;
import static com.bellerel.desktop.dcdnet.OperatorScreens.find;
import static com.bellerel.desktop.dcdnet.OperatorScreens.onEdt;
import static com.bellerel.desktop.dcdnet.OperatorScreens.rows;
import static com.bellerel.desktop.dcdnet.OperatorScreens.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;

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

        assertEquals(JOptionPane.YES_OPTION, pick("Machine", "Breakdown"), 0);
        int first = jobOrder.getCurrentStopDto().getStopId();
        pick("Production", "Material waiting");
        int second = jobOrder.getCurrentStopDto().getStopId();

        assertNotEquals(first, second);
        Map<String, Object> ended = stop(first);
        assertEquals(1, ended.get("stop_cause_id"));
        assertNotNull(ended.get("finish_time"));
        Map<String, Object> open = stop(second);
        assertEquals(2, open.get("stop_cause_id"));
        assertEquals(1, open.get("job_order_operation_id"));
        assertNull(open.get("finish_time"));
    }

    @Test
    void aPlannedCauseIsRecordedAsPlanned() throws Exception {
        JobOrderData jobOrder = OperatorScreens.loadJob(1);
        onEdt(form::populateCauses);

        pick("Production", "Break");
        assertTrue(jobOrder.getCurrentStopDto().isPlanned());
        assertEquals(Boolean.TRUE, stop(jobOrder.getCurrentStopDto().getStopId()).get("planned"));
        pick("Machine", "Breakdown");
        assertEquals(Boolean.FALSE, stop(jobOrder.getCurrentStopDto().getStopId()).get("planned"));
    }

    /** Picks the cause under the type button and says yes to the confirmation; answers 0. */
    private static int pick(String type, String cause) throws Exception {
        CompletableFuture<String> confirm = answer(JOptionPane.YES_OPTION);
        onEdt(() -> {
            form.typeButtons.stream().filter(text(type)).findFirst().orElseThrow().doClick();
            JPanel causes = (JPanel) form.causeScrollPane.getViewport().getView();
            find(causes, AbstractButton.class, text(cause)).doClick();
        });
        String message = done(confirm);
        assertTrue(message.contains(cause), message);
        return 0;
    }

    private static Map<String, Object> stop(int stopId) throws Exception {
        List<Map<String, Object>> stops = rows("SELECT * FROM tbl_stops WHERE stop_id = ?", stopId);
        assertEquals(1, stops.size());
        return stops.get(0);
    }
}
