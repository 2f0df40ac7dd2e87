/*
 * Opens DivideJobOrderPanel in its own modal dialog, as the set-up screen does, and drives it in
 * "clone" or "divide" mode for a given job order operation. Each test types a quantity or closes
 * the dialog, waits for the dialog to close and checks the panel's value, which is 0 after a
 * successful send and 1 after a refusal, a failed call or a plain close. The first test then reads
 * production order 2 back from the service and checks the quantities the server recorded. The open
 * and close helpers keep the order of steps the same in every test.
 */
package com.bellerel.desktop.dialog;

import static com.bellerel.desktop.dialog.DialogDriver.answerMessage;
import static com.bellerel.desktop.dialog.DialogDriver.awaitClosed;
import static com.bellerel.desktop.dialog.DialogDriver.click;
import static com.bellerel.desktop.dialog.DialogDriver.clickAndWait;
import static com.bellerel.desktop.dialog.DialogDriver.onEdt;
import static com.bellerel.desktop.dialog.DialogDriver.runOnEdt;
import static com.bellerel.desktop.dialog.DialogDriver.setText;
import static com.bellerel.desktop.dialog.DialogDriver.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.webservice.ProductOrderService;
import com.bellerel.dto.JobOrderOperationDto;

import java.awt.EventQueue;
import java.awt.Frame;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JDialog;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J18: a job order of production order 2 cloned (operation 3, processing, 2 pieces a cycle) and
 * divided (operation 2, ready, 100 needed), in the panel's own dialog; the job orders the server
 * then holds are read back from the REST stand-in.
 */
@Timeout(60)
class DivideJobOrderPanelTest {

    @BeforeEach
    void start() throws Exception {
        TerminalTestSupport.start();
    }

    @Test
    void cloneAndDivideAreSentWithTheirQuantities() throws Exception {
        // Operation 3 shows 100 planned and 40 produced, so 100 − 40 = 60 remain.
        DivideJobOrderPanel clone = open(3, "clone");
        assertEquals("100.0", text(clone, "plannedQuantityValue"));
        assertEquals("40.0", text(clone, "currentQuantityValue"));
        assertEquals("60.0", text(clone, "remainingQuantityValue"));
        // Typed into the field before continue, as an operator would.
        setText(clone, "quantityField", "30");
        continueAndClose(clone);
        // 0 marks a send that succeeded.
        assertEquals(0, clone.getValue());

        DivideJobOrderPanel divide = open(2, "divide");
        setText(divide, "quantityField", "30");
        continueAndClose(divide);
        assertEquals(0, divide.getValue());

        // Read after both dialogs have closed, so both requests have already been sent.
        List<JobOrderOperationDto> operations = ProductOrderService.getInstance().getProductOrderDetail(2).getJobOrderOperationList();
        // the clone: 30 pieces at 2 a cycle is a new job order of 15 cycles
        assertEquals(List.of(15.0), quantities(operations, op -> Boolean.TRUE.equals(op.getCloned())));
        // the divide: job order 2 keeps 30 and a new job order takes the other 70
        assertEquals(List.of(30.0, 70.0), quantities(operations, op -> op.getDividedQuantity() != null));
        // The divided job order itself now holds the 30 typed in, not its original 100.
        assertEquals(30.0, operations.stream().filter(op -> op.getJobOrderOperationId() == 2).findFirst().orElseThrow().getQuantity());
    }

    @Test
    void aProcessingJobIsNotDivided() throws Exception {
        DivideJobOrderPanel divide = open(3, "divide");
        setText(divide, "quantityField", "10");
        // A plain click, because the refusal appears as a modal message box that would block a
        // waiting click.
        click(divide, "continueButton");

        assertEquals("YOU CANT DIVIDE PROCESSING JOB. FIRST END-JOB AND THAN DIVIDE AND THAN LOAD AGAIN", answerMessage());
        // The dialog is expected to close only once the message has been answered.
        awaitClosed(dialogOf(divide));
        assertEquals(1, divide.getValue());
        // Nothing about operation 3 was divided on the server.
        assertTrue(ProductOrderService.getInstance().getProductOrderDetail(2).getJobOrderOperationList().stream()
                .noneMatch(op -> op.getJobOrderOperationId() == 3 && op.getDividedQuantity() != null));
    }

    @Test
    void aFailedCallIsNotTakenForSuccess() throws Exception {
        // an operation the server no longer knows: its detail is answered with 404
        DivideJobOrderPanel divide = open(99999, "divide");
        setText(divide, "quantityField", "10");
        continueAndClose(divide);
        // A call the server answers with an error gives the same value as a refusal, not the 0 of
        // success.
        assertEquals(1, divide.getValue());
    }

    @Test
    void theClonePanelOpensForAnOperationProducingNothing() throws Exception {
        // operation 4 has no produced stock
        DivideJobOrderPanel clone = open(4, "clone");
        // A waiting click is fine here because closing is expected to show no message box.
        clickAndWait(clone, "closeButton");
        awaitClosed(dialogOf(clone));
        assertEquals(1, clone.getValue());
    }

    /** The panel in its modal dialog, as the set-up screen shows it. */
    private static DivideJobOrderPanel open(int jobOrderOperationId, String type) throws Exception {
        // A modal dialog with no owner frame, created on the event thread like every other
        // component here.
        JDialog dialog = onEdt(() -> new JDialog((Frame) null, true));
        // The dialog is passed in as the panel's owner dialog, which dialogOf reads back; screen
        // requests go to a sink that ignores them.
        DivideJobOrderPanel panel = onEdt(() -> new DivideJobOrderPanel(null, event -> { }, LanguageManager.getInstance(), dialog, jobOrderOperationId, type));
        runOnEdt(() -> {
            dialog.getContentPane().add(panel);
            dialog.pack();
        });
        // setVisible(true) on a modal dialog blocks until the dialog closes, so it is queued and
        // the test thread polls isShowing instead.
        EventQueue.invokeLater(() -> dialog.setVisible(true));
        DialogDriver.await(dialog::isShowing, "the divide dialog");
        return panel;
    }

    private static void continueAndClose(DivideJobOrderPanel panel) throws Exception {
        clickAndWait(panel, "continueButton");
        awaitClosed(dialogOf(panel));
    }

    private static JDialog dialogOf(DivideJobOrderPanel panel) {
        return DialogDriver.field(panel, "ownerDialog");
    }

    private static List<Double> quantities(List<JobOrderOperationDto> operations, java.util.function.Predicate<JobOrderOperationDto> which) {
        // Sorted ascending so the server's list order does not matter, e.g. a divide always
        // compares as [30.0, 70.0].
        return operations.stream().filter(which).map(JobOrderOperationDto::getQuantity).sorted().collect(Collectors.toList());
    }
}
