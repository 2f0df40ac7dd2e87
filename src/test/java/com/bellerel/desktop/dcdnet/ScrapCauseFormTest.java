/*
 * Drives the scrap screen: the operator picks the P-001 material and a cause, and the dialog
 * either saves a record or refuses the quantity. One form is built in the BeforeAll and reused,
 * and each test loads operation 1 and then rebuilds the scrap panels for it. A future from
 * whenShown is started before the clicks that open the dialog, then fills it in and closes it on
 * the event thread. The saved record is read back from the server by recorded, which
 * ReworkCauseFormTest also uses together with stock.
 */
package com.bellerel.desktop.dcdnet;

import static com.bellerel.desktop.TerminalTestSupport.find;
import static com.bellerel.desktop.dcdnet.OperatorScreens.done;
import static com.bellerel.desktop.dcdnet.OperatorScreens.findAll;
import static com.bellerel.desktop.dcdnet.OperatorScreens.label;
import static com.bellerel.desktop.dcdnet.OperatorScreens.onEdt;
import static com.bellerel.desktop.dcdnet.OperatorScreens.tableRows;
import static com.bellerel.desktop.dcdnet.OperatorScreens.text;
import static com.bellerel.desktop.dcdnet.OperatorScreens.whenShown;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.core.RestListMessage;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.webservice.ScrapWebService;
import com.bellerel.dto.scrap.RequestScrapFilterDto;
import com.bellerel.dto.scrap.ResponseScrapDto;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J5: the operator picks a material and a scrap cause on ScrapCauseForm and enters the quantity in
 * DialogEnterScrap; the record reaches the server and ScrapListDialog lists it.
 */
@Timeout(60)
class ScrapCauseFormTest {

    /**
     * One form for every test, assigned on the event thread in open.
     */
    private static ScrapCauseForm form;

    @BeforeAll
    static void open() throws Exception {
        OperatorScreens.start();
        onEdt(() -> form = new ScrapCauseForm(OperatorScreens.mainForm, false, null));
    }

    @AfterAll
    static void close() throws Exception {
        OperatorScreens.close();
    }

    @AfterEach
    void unload() {
        // Unregisters the loaded job orders after each test; no logout is needed because these
        // tests never log in.
        OperatorScreens.unloadJob();
    }

    @Test
    void scrapOfAMaterialIsRecordedAndListed() throws Exception {
        JobOrderData jobOrder = OperatorScreens.loadJob(1);
        onEdt(form::buildScrapPanels);
        String note = "scrap " + UUID.randomUUID();

        // The first text field in layout order is the quantity and the second is the note; the
        // future yields true only if OK closed the dialog.
        CompletableFuture<Boolean> entered = whenShown(DialogEnterScrap.class, dialog -> {
            List<JTextField> fields = findAll(dialog, JTextField.class);
            fields.get(0).setText("3");
            fields.get(1).setText(note);
            find(dialog, AbstractButton.class, label("ok")).doClick();
            return !dialog.isDisplayable();
        });
        onEdt(() -> {
            find(form, AbstractButton.class, text("P-001")).doClick();
            find((JPanel) form.scrollPane.getViewport().getView(), AbstractButton.class, text("Scratch")).doClick();
        });
        assertTrue(done(entered));

        ResponseScrapDto saved = recorded(jobOrder, note);
        assertEquals(3.0, saved.getQuantity());
        // Stock id 1 is the material behind the P-001 button clicked below.
        assertEquals(1, saved.getMaterial().getStockId());
        assertEquals("Scratch", saved.getScrapCause().getScrapCauseName());

        // Set up before the list button is clicked so it is already waiting when the dialog opens;
        // it reads every cell, then closes the dialog.
        CompletableFuture<List<List<Object>>> listed = whenShown(ScrapListDialog.class, dialog -> {
            List<List<Object>> rows = tableRows(dialog);
            find(dialog, AbstractButton.class, label("close")).doClick();
            return rows;
        });
        onEdt(() -> find(form, AbstractButton.class, label("scrap-list")).doClick());
        // Some row must hold both the unique note and the cause name; listed.get() only supplies
        // the failure message with all rows.
        assertTrue(done(listed).stream().anyMatch(row -> row.contains(note) && row.contains("Scratch")), String.valueOf(listed.get()));
    }

    @Test
    void anEmptyQuantityIsNotSaved() throws Exception {
        OperatorScreens.loadJob(1);
        onEdt(form::buildScrapPanels);

        // Checks the OK button for an empty quantity and for zero, then cancels, so no record is
        // saved; it yields true only if OK was disabled in both cases.
        CompletableFuture<Boolean> refused = whenShown(DialogEnterScrap.class, dialog -> {
            JTextField quantity = findAll(dialog, JTextField.class).get(0);
            AbstractButton ok = find(dialog, AbstractButton.class, label("ok"));
            quantity.setText("");
            boolean emptyRefused = !ok.isEnabled();
            quantity.setText("0");
            boolean zeroRefused = !ok.isEnabled();
            // Cancel closes the dialog, which lets the clicks on the event thread below finish.
            find(dialog, AbstractButton.class, label("cancel")).doClick();
            return emptyRefused && zeroRefused;
        });
        onEdt(() -> {
            find(form, AbstractButton.class, text("P-001")).doClick();
            find((JPanel) form.scrollPane.getViewport().getView(), AbstractButton.class, text("Scratch")).doClick();
        });
        assertTrue(done(refused));
    }

    /** The scrap record of the job order operation with the description, as the server holds it. */
    static ResponseScrapDto recorded(JobOrderData jobOrder, String description) throws Exception {
        // Filters the server's scraps by plant and operation, taking the first page of up to 1000
        // records.
        RequestScrapFilterDto filter = new RequestScrapFilterDto();
        filter.setPlantId(AppContext.getInstance().getPlantId());
        filter.setJobOrderOperationId(jobOrder.getJobOrderOperationId());
        filter.setPageNumber(1);
        filter.setPageSize(1000);
        RestListMessage<ResponseScrapDto> all = ScrapWebService.getInstance().filterScraps(filter);
        // Matches the description exactly, so the unique note picks out one record.
        List<ResponseScrapDto> hits = all.getContent().stream().filter(s -> description.equals(s.getDescription())).toList();
        // Two records with the same note fail here, as does none.
        assertEquals(1, hits.size());
        // A record that reached the server carries an id.
        assertFalse(hits.get(0).getScrapId() == null);
        return hits.get(0);
    }

    static JobOrderStockState stock(JobOrderData jobOrder, int stockId) {
        // The first entry to produce with the stock id; orElseThrow fails the test with
        // NoSuchElementException if the job order does not produce it.
        return jobOrder.getStockToProduceList().stream().filter(s -> s.getStockId() == stockId).findFirst().orElseThrow();
    }
}
