/*
 * Drives the rework screen the way an operator would and checks what reaches the server, the
 * rework list and the good quantities. One form is built in the BeforeAll and reused by every
 * test, and each test calls rebuild after loading operation 1 so the form is built against that
 * load. Dialogs are handled by futures from OperatorScreens that are started before the click that
 * opens them; they fill the dialog on the event thread and report back. Server records are read
 * back through ScrapCauseFormTest.recorded. After each test the operator is logged out and the job
 * orders are unloaded, so no test inherits another's state.
 */
package com.bellerel.desktop.dcdnet;

import static com.bellerel.desktop.TerminalTestSupport.find;
import static com.bellerel.desktop.dcdnet.OperatorScreens.answer;
import static com.bellerel.desktop.dcdnet.OperatorScreens.done;
import static com.bellerel.desktop.dcdnet.OperatorScreens.findAll;
import static com.bellerel.desktop.dcdnet.OperatorScreens.label;
import static com.bellerel.desktop.dcdnet.OperatorScreens.onEdt;
import static com.bellerel.desktop.dcdnet.OperatorScreens.tableRows;
import static com.bellerel.desktop.dcdnet.OperatorScreens.text;
import static com.bellerel.desktop.dcdnet.OperatorScreens.whenShown;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.service.AttendanceService;
import com.bellerel.desktop.service.EmployeeService;
import com.bellerel.desktop.service.LoginService;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.scrap.ResponseScrapDto;

import java.awt.Container;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J6: the operator picks a material and a rework cause on ReworkCauseForm and enters the quantity
 * in DialogEnterRework; the record reaches the server and the rework list shows it. Also the
 * quantities of the job order and its operator after scrap and rework.
 */
@Timeout(60)
class ReworkCauseFormTest {

    /**
     * Shared by all tests and assigned only on the event thread in open.
     */
    private static ReworkCauseForm form;

    @BeforeAll
    static void open() throws Exception {
        OperatorScreens.start();
        onEdt(() -> form = new ReworkCauseForm(OperatorScreens.mainForm, OperatorScreens.mainForm));
    }

    @AfterAll
    static void close() throws Exception {
        OperatorScreens.close();
    }

    @AfterEach
    void unload() throws Exception {
        // This runs after every test, though only the quantities test logs an operator in.
        LoginService.getInstance().logout(false, 1);
        // Ends open stops, unregisters every job order and puts a fresh empty one in the job order
        // 1 slot, so the next loadJob starts clean.
        OperatorScreens.unloadJob();
    }

    @Test
    void reworkOfAMaterialIsRecordedAndListed() throws Exception {
        JobOrderData jobOrder = OperatorScreens.loadJob(1);
        onEdt(form::rebuild);
        // A random note makes the description unique, so recorded finds exactly one record even
        // when earlier runs left records for the same operation on the server.
        String note = "rework " + UUID.randomUUID();

        enter(DialogEnterRework.class, form, () -> form.causeScrollPane, "Re-polish", "2", note);

        // Reads the operation's records back from the server and fails unless exactly one carries
        // this note.
        ResponseScrapDto saved = ScrapCauseFormTest.recorded(jobOrder, note);
        assertEquals(2.0, saved.getQuantity());
        assertEquals("Re-polish", saved.getScrapCause().getScrapCauseName());
        assertTrue(saved.getScrapType().isTypeRework());

        // Started before the list button is clicked, so it is already waiting when the dialog
        // appears; it copies the table cells and then closes the dialog itself.
        CompletableFuture<List<List<Object>>> listed = whenShown(ScrapListDialog.class, dialog -> {
            List<List<Object>> rows = tableRows(dialog);
            find(dialog, AbstractButton.class, label("close")).doClick();
            return rows;
        });
        onEdt(() -> find(form, AbstractButton.class, label("rework-list")).doClick());
        // The row must hold both the note and the material code P-001; listed.get() is only the
        // failure message, printing every row the dialog showed.
        assertTrue(done(listed).stream().anyMatch(row -> row.contains(note) && row.contains("P-001")), String.valueOf(listed.get()));
    }

    @Test
    void aReworkTypeNeedsAMaterialFirst() throws Exception {
        OperatorScreens.loadJob(1);
        onEdt(form::rebuild);

        // The future answers the option pane with OK and completes with its message, which must
        // ask for a material because none was picked before the second type button was clicked.
        CompletableFuture<String> refused = answer(JOptionPane.OK_OPTION);
        onEdt(() -> form.scrapTypeButtons.get(1).doClick());
        assertTrue(done(refused).contains("Select Material"));
    }

    @Test
    void scrapAndReworkComeOffTheGoodQuantities() throws Exception {
        JobOrderData jobOrder = OperatorScreens.loadJob(1);
        // Attendance and login for employee 1 put that operator on the context's employee list,
        // where the next line finds them.
        AttendanceService.getInstance().login(1, false);
        LoginService.getInstance().login(1, false);
        PanelEmployeeDto operator = AppContext.getInstance().getEmployeeList().stream().filter(e -> e.getEmployeeId() == 1).findFirst().orElseThrow();
        operator.setJobOrderOperationId(jobOrder.getJobOrderOperationId());
        EmployeeService.getInstance().startJob(operator, jobOrder);
        // Reports 10 produced, so after 3 scrap and 2 rework the good quantity is 10 - 3 - 2 = 5
        // for both the product and the operator.
        jobOrder.updateProducedCycleQuantity(10, 0);

        // A separate scrap form, not the class field, enters the 3 scrap before the rework is
        // entered on the shared form.
        ScrapCauseForm scrapForm = new ScrapCauseForm(OperatorScreens.mainForm, false, null);
        onEdt(scrapForm::buildScrapPanels);
        enter(DialogEnterScrap.class, scrapForm, () -> scrapForm.scrollPane, "Scratch", "3", "");
        onEdt(form::rebuild);
        enter(DialogEnterRework.class, form, () -> form.causeScrollPane, "Re-polish", "2", "");

        // Stock id 1 is the P-001 material picked in enter.
        JobOrderStockState product = ScrapCauseFormTest.stock(jobOrder, 1);
        assertEquals(3.0, product.getDefectQuantity());
        assertEquals(2.0, product.getReworkQuantity());
        assertEquals(5.0, product.getQuantity());
        assertEquals(3.0, operator.getScrapQuantity());
        assertEquals(2.0, operator.getReworkQuantity());
        assertEquals(5.0, operator.getGoodQuantity());

        // Raising the produced count to 11 leaves scrap and rework as they are, so good rises by
        // one: 11 - 3 - 2 = 6.
        jobOrder.updateProducedCycleQuantity(11, 0);
        assertEquals(6.0, product.getQuantity());
        assertEquals(6.0, operator.getGoodQuantity());
    }

    /** Picks the P-001 material and the cause on the form, then enters the quantity and OK. */
    private static void enter(Class<? extends JDialog> dialogType, Container screen, Supplier<JScrollPane> causes, String cause,
                              String quantity, String note) throws Exception {
        // The first text field in layout order takes the quantity and the second the note; the
        // result is true only when OK leaves the dialog no longer displayable, meaning the entry
        // was accepted.
        CompletableFuture<Boolean> entered = whenShown(dialogType, dialog -> {
            List<JTextField> fields = findAll(dialog, JTextField.class);
            fields.get(0).setText(quantity);
            fields.get(1).setText(note);
            find(dialog, AbstractButton.class, label("ok")).doClick();
            return !dialog.isDisplayable();
        });
        // The supplier is read only inside this block, after the material button is clicked, so
        // the scroll pane is taken as it stands at that moment rather than when enter was called.
        onEdt(() -> {
            find(screen, AbstractButton.class, text("P-001")).doClick();
            find((JPanel) causes.get().getViewport().getView(), AbstractButton.class, text(cause)).doClick();
        });
        // Fails if the dialog never showed or stayed open within the ten seconds done waits.
        assertTrue(done(entered));
    }
}
