/*
 * Prints the HTML text of a print DTO on the calling thread with no timeout. The HTML is laid out
 * in a JEditorPane, split into a Book of pages sized from AppSettings, and printed either directly
 * or once the user accepts the print dialog. The orientation is read once in the constructor, and
 * createPageFormat builds a format from the same singleton fields.
 */
package com.bellerel.desktop.service.printHtml;

import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.dto.print.ResponsePrintDto;

import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JEditorPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimplePrintService {
    Logger logger = LoggerFactory.getLogger(SimplePrintService.class);
    private static SimplePrintService instance;
    double width;
    /**
     * Read once at construction. createPageFormat scales it by 72, so the default 3 becomes 216
     * points.
     */
    double height = Double.parseDouble(AppSettings.getInstance().getProperty("print.height", "3"));
    int orientation;
    double margin;
    private final boolean showDialog;

    private SimplePrintService() {
        this.width = Double.parseDouble(AppSettings.getInstance().getProperty("print.width", "4"));
        // The orientation is fixed here for the life of the singleton: 0 (LANDSCAPE) when
        // print.landscape is true or missing, and 1 (PORTRAIT) otherwise.
        boolean isLandscape = Boolean.parseBoolean(AppSettings.getInstance().getProperty("print.landscape", "true"));
        this.showDialog = Boolean.parseBoolean(AppSettings.getInstance().getProperty("print.showdialog", "false"));
        if (isLandscape) {
            orientation = 0;
        } else {
            orientation = 1;
        }
    }


    /**
     * Created lazily on the first call and then reused, so the values read in the constructor are
     * never read again.
     */
    public static SimplePrintService getInstance() {
        if (instance == null) {
            instance = new SimplePrintService();
        }
        return instance;
    }


    public void printContent(ResponsePrintDto printDto) throws PrinterException {


        logger.info("printContent-printContent-STEP1 printDto {}", printDto);
        // The editor kit is set before setText so that the HTML is parsed by this kit.
        ImageAwareEditorKit toolKit = new ImageAwareEditorKit();
        JEditorPane editor_pane = new JEditorPane();

        editor_pane.setContentType("text/html");
        editor_pane.setEditable(false);
        editor_pane.setEditorKit(toolKit);
        editor_pane.setText(printDto.getPrintText());

        logger.info("printContent-printContent-STEP1.1 printDto {}", printDto);
        PrinterJob job = PrinterJob.getPrinterJob();

        logger.info("printContent-printContent-STEP2 printDto {}, job {}", printDto, job);
        // Starts from the printer's default format, and only its paper and orientation are
        // replaced.
        PageFormat pf = job.defaultPage();
        logger.info("printContent-printContent-STEP3 printDto {}, pf {}", printDto, pf);

        Paper paper = new Paper();
        // Define Paper Size:
        double width = AppSettings.getInstance().getPrintWidth();
        double height = AppSettings.getInstance().getPrintHeight();
        paper.setSize(width, height);


        double marginX = AppSettings.getInstance().getPrintXMargin();
        double marginY = AppSettings.getInstance().getPrintYMargin();
        double bottomMargin = AppSettings.getInstance().getPrintBottomMargin();
        // Sizes are in 1/72-inch points. For example, width 288, height 216, marginX 10, marginY 5
        // and bottomMargin 8 give a 278 × 200 area at (10,5).
        paper.setImageableArea(marginX, marginY, width - marginX, height - bottomMargin * 2);
        pf.setPaper(paper);
        pf.setOrientation(this.orientation);
        logger.info("printContent-printContent-STEP4 printDto {}, pf {}", printDto, pf);

        Book pageable = new Book();
        // Each copy is a separate Book page that always draws page index 0 of the HTML, so a count
        // of 2 prints the first page twice. A null count, or a count of 0 or less, gives a single
        // page.
        if (printDto.getPrintCount() != null && printDto.getPrintCount() > 0) {
            for (int i = 0; i < printDto.getPrintCount(); i++) {
                final Printable copy = editor_pane.getPrintable(null, null);
                pageable.append((graphics, format, pageIndex) -> copy.print(graphics, format, 0), pf);
            }
        } else {
            pageable.append(editor_pane.getPrintable(null, null), pf);
        }
        job.setPageable(pageable);

        logger.info("printContent-printContent-STEP5 printDto {}, pageable {}", printDto, pageable);


        // A null or false autoPrint leads to the dialog branch. A PrinterException from either
        // print call is rethrown as an unchecked RuntimeException.
        if (printDto.getAutoPrint() != null && printDto.getAutoPrint().equals(true)) {
            try {
                // This prints the print content to the printer straight away without showing the Java print dialog
                job.print();
            } catch (PrinterException pe) {
                logger.error("printContent-printContent-STEP5.1 printDto {}", printDto, pe);
                throw new RuntimeException(pe);
            }
        } else if (job.printDialog()) {
            // This runs only when the user accepts the dialog; cancelling returns without
            // printing.
            logger.info("printContent-printContent-STEP6 printDto {}, job.printDialog() {}", printDto, true);
            // This prints the print content to the printer with the Java print dialog to allow customisation eg: default size, number of copy
            try {
                // print blocks the calling thread until it returns, and no timeout applies.
                job.print();
            } catch (PrinterException pe) {
                logger.error("printContent-printContent-STEP7 printDto {}, job.printDialog() {}", printDto, true, pe);
                throw new RuntimeException(pe);
            }
        }
    }

    public PageFormat createPageFormat() {
        // Treats the fields as inches at 72 points each, so width 4 and height 3 give 288 × 216.
        // The orientation is the one fixed at construction.
        PageFormat format = new PageFormat();
        double width = SimplePrintService.getInstance().width * 72;
        double height = SimplePrintService.getInstance().height * 72;
        double margin = SimplePrintService.getInstance().margin * 72;
        Paper paper = new Paper();
        format.setOrientation(SimplePrintService.getInstance().orientation);
        paper.setSize(width, height);
        paper.setImageableArea(margin, margin, width, height);
        format.setPaper(paper);
        return format;
    }






}
