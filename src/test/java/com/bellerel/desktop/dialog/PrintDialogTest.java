/*
 * Tests label printing from PrintDialog end to end against the CUPS PDF printer. Each case creates
 * its data through the web services, notes CupsPdfQueue's last job id and opens the dialog on the
 * event thread. It waits for the combo boxes to load, then presses Print while an OperatorHand
 * answers OK to option panes and presses Print in the system print dialog. PDFBox then checks the
 * PDFs from jobs after the noted id for count, pages, paper size and quantity text, and the dialog
 * is disposed after each test.
 */
package com.bellerel.desktop.dialog;

import static com.bellerel.desktop.dialog.OperatorHand.await;
import static com.bellerel.desktop.dialog.OperatorHand.field;
import static com.bellerel.desktop.dialog.OperatorHand.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.service.printHtml.PrintService;
import com.bellerel.desktop.webservice.PalletService;
import com.bellerel.desktop.webservice.ScrapWebService;
import com.bellerel.dto.StockDto;
import com.bellerel.dto.pallet.AutoPalletRequestDto;
import com.bellerel.dto.pallet.RequestCreatePalletDto;
import com.bellerel.dto.print.ResponsePrintDto;
import com.bellerel.dto.scrap.RequestCreateScrapDto;
import com.bellerel.dto.scrap.ResponseScrapDto;
import com.bellerel.dto.scraptype.RequestScrapTypeFilterDto;
import com.bellerel.dto.scraptype.ResponseScrapTypeDto;
import com.bellerel.enums.PrintLibSourceEnum;

import java.awt.EventQueue;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J19: labels printed from PrintDialog reach the CUPS PDF printer (.ci/cups-setup.sh), one label
 * per pallet log or per full box, and scrap labels through openhtmltopdf at the template's size.
 */
@Timeout(90)
class PrintDialogTest {

    /**
     * Set by each test that opens a dialog so that closeDialog can dispose it; stays null in the
     * test that prints without one.
     */
    private PrintDialog dialog;

    @BeforeAll
    static void startTerminal() throws Exception {
        TerminalTestSupport.start();
    }

    @AfterEach
    void closeDialog() throws Exception {
        if (dialog != null) {
            EventQueue.invokeAndWait(dialog::dispose);
        }
    }

    @Test
    void palletLogLabelsArePrintedOnTheCupsPdfPrinter() throws Exception {
        // No box size and two logs, 25 and 10, so two labels are expected.
        int palletId = palletWithLogs(null, 25, 10);
        // -1 lets openPallet accept any non-empty log list.
        List<Path> pdfs = printPallet(palletId, 2);

        assertEquals(2, pdfs.size(), "one label per pallet log");
        List<String> quantities = new ArrayList<>();
        for (Path pdf : pdfs) {
            try (PDDocument document = PDDocument.load(pdf.toFile())) {
                assertEquals(1, document.getNumberOfPages());
                // the label paper of the print.width x print.height setting (4 x 3 inch)
                assertEquals(AppSettings.getInstance().getPrintWidth(), document.getPage(0).getMediaBox().getWidth(), 1);
                assertEquals(AppSettings.getInstance().getPrintHeight(), document.getPage(0).getMediaBox().getHeight(), 1);
                // PDFBox reads the printed glyphs with spaces between them
                new PDFTextStripper().getText(document).replace(" ", "").lines().filter(line -> line.startsWith("Quantity")).forEach(quantities::add);
            }
        }
        // Expects the labels in the order in which the logs were reported.
        assertEquals(List.of("Quantity25.0", "Quantity10.0"), quantities, "each label carries its log's quantity");
        // Printing also marks the pallet as printed on the server.
        assertTrue(PalletService.getInstance().getPalletDetailById(palletId).getPrinted());
    }

    @Nested
    class Rules {

        @Test
        void aLogIsPrintedAsOneLabelPerFullBoxAndOneForTheRest() throws Exception {
            int palletId = palletWithLogs(10.0, 25);
            // Box size 10 and one log of 25 give two full boxes plus one label for the remaining
            // 5.
            assertEquals(3, printPallet(palletId, 3).size(), "25 in boxes of 10: 10, 10 and 5");
        }

        @Test
        void aScrapLabelIsPrintedThroughOpenHtml() throws Exception {
            RequestScrapTypeFilterDto filter = new RequestScrapTypeFilterDto();
            filter.setPlantId(1);
            filter.setTypeScrap(true);
            // Takes the first scrap type for plant 1 and, below, its first cause; get(0) fails if
            // the server has none.
            ResponseScrapTypeDto type = ScrapWebService.getInstance().filterScrapTypes(filter).get(0);
            RequestCreateScrapDto request = new RequestCreateScrapDto();
            request.setScrapType(type);
            request.setScrapCause(type.getScrapCauseList().get(0));
            request.setQuantity(3);
            StockDto stock = new StockDto();
            stock.setStockId(1);
            request.setMaterial(stock);
            // Saves a scrap of 3 of stock 1 on the server, and the dialog is opened with the
            // response.
            ResponseScrapDto scrap = ScrapWebService.getInstance().saveScrap(request);

            PrintLibSourceEnum before = AppContext.getInstance().getPlantDetail().getPrintLibSource();
            // The plant detail comes from the shared AppContext, so the previous print library is
            // restored in finally for later tests.
            AppContext.getInstance().getPlantDetail().setPrintLibSource(PrintLibSourceEnum.OPEN_HTML);
            try {
                // Noted before the dialog opens so that only jobs from this print count.
                int lastJob = CupsPdfQueue.lastJobId();
                // The cast picks the constructor overload that takes a JDialog owner; it is given
                // no pallet id, only the scrap.
                dialog = open(() -> new PrintDialog((JDialog) null, false, null, scrap));
                JComboBox<?> scrapBox = field(dialog, "scrapBox");
                // Exactly one scrap and one template must be loaded before Print is pressed.
                await("scrap and template loaded", () -> scrapBox.getItemCount() == 1 && templates().getItemCount() == 1);
                List<Path> pdfs = print(lastJob, 1);

                assertEquals(1, pdfs.size(), "one label for the scrap");
                try (PDDocument document = PDDocument.load(pdfs.get(0).toFile())) {
                    assertEquals(1, document.getNumberOfPages());
                }
            } finally {
                AppContext.getInstance().getPlantDetail().setPrintLibSource(before);
            }
        }

        @Test
        void aPrintCountOfTwoPrintsTheLabelTwice() throws Exception {
            // a label the server answers with two copies to print, as PrintDialog sends it on
            ResponsePrintDto print = new ResponsePrintDto();
            print.setPrintText("<html><body><p>Quantity 5</p></body></html>");
            print.setPrintCount(2);
            print.setAutoPrint(true);
            int lastJob = CupsPdfQueue.lastJobId();
            // printContent is called directly with no dialog, so the after-each hook has nothing
            // to dispose.
            PrintService.getInstance().printContent(print, null, null);

            List<Path> pdfs = CupsPdfQueue.awaitPdfs(lastJob, 1);
            assertEquals(1, pdfs.size());
            try (PDDocument document = PDDocument.load(pdfs.get(0).toFile())) {
                // Both copies arrive in one job as a single PDF, one page per copy.
                assertEquals(2, document.getNumberOfPages(), "one page per copy");
            }
        }
    }

    @Test
    void anEmptyQuantityInTheSettingsPrintsNothing() throws Exception {
        int palletId = palletWithLogs(null, 5);
        int lastJob = CupsPdfQueue.lastJobId();
        // Waits for exactly one pallet log.
        dialog = openPallet(palletId, 1);
        // Ticks the settings check with doClick, so its listeners run as for a tap, then clears
        // the quantity; both steps run on the event thread.
        EventQueue.invokeAndWait(() -> {
            ((javax.swing.JCheckBox) field(dialog, "settingsCheck")).doClick();
            ((javax.swing.JTextField) field(dialog, "quantityField")).setText("");
        });
        // OK dismisses the error message, and the hand's recorded messages are where the error
        // text is checked.
        try (OperatorHand hand = OperatorHand.answering(JOptionPane.OK_OPTION)) {
            press(dialog, "printButton");
            // Waits until a recorded message contains "empty String", the text expected from the
            // empty quantity.
            await("the error", () -> hand.messages().stream().anyMatch(m -> m.contains("empty String")));
        }
        assertTrue(dialog.isDisplayable(), "the dialog stays open for another try");
        // Expects no PDF from any job after the noted id.
        assertEquals(List.of(), CupsPdfQueue.pdfs(lastJob));
    }

    /** A pallet of stock 1 on operation 1 with one log per quantity, made as the counting side reports them. */
    private static int palletWithLogs(Double boxSize, double... quantities) throws Exception {
        // Box size may be null for a pallet without boxes. The logs are reported on operation 1,
        // in the given order, after the pallet is created; for example, (10.0, 25) makes one log
        // of 25 on a pallet with boxes of 10.
        RequestCreatePalletDto pallet = new RequestCreatePalletDto();
        pallet.setPlantId(1);
        pallet.setJobOrderRefId("OP-001");
        StockDto stock = new StockDto();
        stock.setStockId(1);
        pallet.setMaterial(stock);
        pallet.setBoxSize(boxSize);
        int palletId = PalletService.getInstance().createPallet(pallet).getPalletId();
        for (double quantity : quantities) {
            AutoPalletRequestDto log = new AutoPalletRequestDto();
            log.setCurrentJobOrderOperationId(1);
            log.setProducedQuantity(quantity);
            PalletService.getInstance().reportAutoPallet(log, true);
        }
        return palletId;
    }

    private List<Path> printPallet(int palletId, int labels) throws Exception {
        int lastJob = CupsPdfQueue.lastJobId();
        dialog = openPallet(palletId, -1);
        return print(lastJob, labels);
    }

    private PrintDialog openPallet(int palletId, int logs) throws Exception {
        PrintDialog printDialog = open(() -> new PrintDialog((JFrame) null, false, palletId, null));
        JComboBox<?> logBox = field(printDialog, "palletLogBox");
        // A negative logs count accepts any non-empty log list; otherwise exactly that many logs
        // must be loaded. The template box must also hold at least one template, and both boxes
        // are read anew on each poll.
        await("pallet logs and template loaded", () -> logBox.getItemCount() > 0 && (logs < 0 || logBox.getItemCount() == logs)
                && ((JComboBox<?>) field(printDialog, "templateBox")).getItemCount() > 0);
        return printDialog;
    }

    /** Print pressed, Print pressed in the system print dialog for each label; the PDFs CUPS wrote. */
    private List<Path> print(int lastJob, int labels) throws Exception {
        // The hand stays active from the press until the PDFs are found, so it covers any option
        // pane and the system print dialog of every label.
        try (OperatorHand hand = OperatorHand.answering(JOptionPane.OK_OPTION)) {
            press(dialog, "printButton");
            // Waits for the dialog to be disposed, and only then for the expected number of PDFs
            // after lastJob.
            await("the dialog to close after printing", () -> !dialog.isDisplayable());
            return CupsPdfQueue.awaitPdfs(lastJob, labels);
        }
    }

    private JComboBox<?> templates() {
        return field(dialog, "templateBox");
    }

    private static PrintDialog open(java.util.function.Supplier<PrintDialog> constructor) throws Exception {
        // The dialog is built and shown inside one event-thread task. The AtomicReference carries
        // it out of the lambda, and invokeAndWait makes it visible to this thread once it returns.
        AtomicReference<PrintDialog> opened = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            opened.set(constructor.get());
            opened.get().setVisible(true);
        });
        return opened.get();
    }
}
