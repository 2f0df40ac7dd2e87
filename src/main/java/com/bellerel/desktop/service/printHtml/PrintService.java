/*
 * Renders the HTML text of a print DTO in a JEditorPane and sends it to a printer through a
 * PrinterJob whose pages form a Book sized from AppSettings. printContent sets the orientation,
 * paper size and copy pages. It then prints straight away, or only after the user accepts the
 * print dialog. Both routes go through submitPrintJob, which runs the print on a worker thread and
 * waits at most 30 seconds. Every printContent call rewrites the singleton's orientation field,
 * and createPageFormat later reads it together with the width, height and margin fields.
 */
package com.bellerel.desktop.service.printHtml;

import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.dto.print.ResponsePrintDto;

import java.awt.Window;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.DialogOwner;
import javax.swing.JEditorPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrintService {
    Logger logger = LoggerFactory.getLogger(PrintService.class);
    private static PrintService instance;
    double width;
    /**
     * Read once, when the singleton is built. createPageFormat multiplies it by 72, so the default
     * 3 gives a page 216 points tall. A non-numeric setting throws NumberFormatException here.
     */
    double height = Double.parseDouble(AppSettings.getInstance().getProperty("print.height", "3"));
    /**
     * Holds a PageFormat orientation constant: 0 is LANDSCAPE and 1 is PORTRAIT. Each printContent
     * call sets it, and createPageFormat reads it.
     */
    int orientation;
    double margin;
    private final boolean showDialog;

    private PrintService() {
        // Uses the same units as height. The default 4 becomes 288 points in createPageFormat.
        this.width = Double.parseDouble(AppSettings.getInstance().getProperty("print.width", "4"));
        this.showDialog = Boolean.parseBoolean(AppSettings.getInstance().getProperty("print.showdialog", "false"));
    }


    /**
     * Creates the instance on the first call and returns that same instance afterwards, so the
     * constructor reads the settings only once.
     */
    public static PrintService getInstance() {
        if (instance == null) {
            instance = new PrintService();
        }
        return instance;
    }


    public void printContent(ResponsePrintDto printDto, Integer orientation, Window owner) throws PrinterException {
        // The setting supplies the default orientation. A non-null orientation argument replaces
        // it below, so passing 1 prints portrait even when print.landscape is true.
        boolean isLandscape = Boolean.parseBoolean(AppSettings.getInstance().getProperty("print.landscape", "true"));
        if (isLandscape) {
            this.orientation = 0;
        } else {
            this.orientation = 1;
        }

        if (orientation != null) {
            this.orientation = orientation;
        }


        logger.info("printContent-printContent-STEP1 printDto {}", printDto.toString2());
        // The pane only lays out the HTML for printing. The editor kit is set before setText so
        // that the text is parsed by this kit.
        ImageAwareEditorKit toolKit = new ImageAwareEditorKit();
        JEditorPane editor_pane = new JEditorPane();

        editor_pane.setContentType("text/html");
        editor_pane.setEditable(false);
        editor_pane.setEditorKit(toolKit);
        editor_pane.setText(printDto.getPrintText());

        logger.info("printContent-printContent-STEP1.1 printDto {}", printDto.toString2());
        PrinterJob job = PrinterJob.getPrinterJob();

        logger.info("printContent-printContent-STEP2 printDto {}, job {}", printDto.toString2(), job);
        // Starts from the printer's default format, so only the paper and the orientation set
        // below differ from it.
        PageFormat pf = job.defaultPage();
        logger.info("printContent-printContent-STEP3 printDto {}, pf {}", printDto.toString2(), pf);

        Paper paper = new Paper();
        // Define Paper Size:
        double width = AppSettings.getInstance().getPrintWidth();
        double height = AppSettings.getInstance().getPrintHeight();
        paper.setSize(width, height);


        double marginX = AppSettings.getInstance().getPrintXMargin();
        double marginY = AppSettings.getInstance().getPrintYMargin();
        double bottomMargin = AppSettings.getInstance().getPrintBottomMargin();
        // With width 288, height 216, marginX 10, marginY 5 and bottomMargin 8, the area starts at
        // (10,5) and is 278 × 200.
        paper.setImageableArea(marginX, marginY, width - marginX, height - bottomMargin * 2);
        pf.setPaper(paper);
        pf.setOrientation(this.orientation);
        logger.info("printContent-printContent-STEP4 printDto {}, pf {}", printDto.toString2(), pf);

        Book pageable = new Book();
        // Each copy becomes its own Book page, and its lambda always passes page index 0 to the
        // pane's Printable. A count of 3 therefore gives a three-page job that draws the first
        // page of the HTML three times. A null or non-positive count falls back to a single page.
        if (printDto.getPrintCount() != null && printDto.getPrintCount() > 0) {
            for (int i = 0; i < printDto.getPrintCount(); i++) {
                final Printable copy = editor_pane.getPrintable(null, null);
                pageable.append((graphics, format, pageIndex) -> copy.print(graphics, format, 0), pf);
            }
        } else {
            pageable.append(editor_pane.getPrintable(null, null), pf);
        }
        job.setPageable(pageable);

        logger.info("printContent-printContent-STEP5 printDto {}, pageable {}", printDto.toString2(), pageable);


        // Boolean.TRUE.equals treats a null autoPrint as false, so a missing flag leads to the
        // dialog.
        boolean autoPrint = Boolean.TRUE.equals(printDto.getAutoPrint());
        if (autoPrint) {
            logger.info("printContent-printContent-STEP6 printDto {}", printDto.toString2());
            submitPrintJob(job, printDto, null);
        } else {

            // DialogOwner makes the caller's window the parent of the dialog. The same attribute
            // set is then passed to print, so the choices made in the dialog are applied. If the
            // dialog is cancelled, nothing prints and the method returns normally.
            HashPrintRequestAttributeSet attrs = new HashPrintRequestAttributeSet();
            if (owner != null) {
                attrs.add(new DialogOwner(owner));
            }
            if (job.printDialog(attrs)) {
                logger.info("printContent-printContent-STEP6 printDto {}", printDto.toString2());
                submitPrintJob(job, printDto, attrs);
            }
        }

    }

    // print timeout --------
    private void submitPrintJob(PrinterJob job, ResponsePrintDto printDto, PrintRequestAttributeSet attrs) throws PrinterException {

        // Each job gets a new single-thread executor. Its thread is a daemon, so a print call that
        // never returns does not keep the JVM running.
        ExecutorService printExecutor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "print-job-thread");
            t.setDaemon(true);
            return t;
        });

        // A PrinterException inside the task is wrapped, so it reaches the Future as an
        // ExecutionException.
        Future<?> future = printExecutor.submit(() -> {
            try {
                if (attrs != null) job.print(attrs);
                else job.print();
            } catch (PrinterException pe) {
                logger.error("PrintService | printContent | submitPrintJob | Level - 1. print error", pe);
                throw new RuntimeException(pe);
            }
        });

        try {
            // The calling thread blocks here for up to 30 seconds.
            future.get(30, TimeUnit.SECONDS);
            logger.info("PrintService | printContent | submitPrintJob | Level - 2. completed");
        } catch (TimeoutException e) {
            // cancel(true) interrupts the worker thread, and the caller gets a PrinterException
            // instead of waiting any longer.
            future.cancel(true);
            logger.error("PrintService | printContent | submitPrintJob | Level - 3. timeout 30s");
            throw new PrinterException("Print job timed out after 30 seconds");
        } catch (ExecutionException e) {
            // The cause is normally the RuntimeException thrown by the task, whose message is the
            // toString text of the wrapped PrinterException.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            logger.error("PrintService | printContent | submitPrintJob | Level - 4. execution error", cause);
            throw new PrinterException(cause.getMessage());
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that callers further up can still see the
            // interruption.
            Thread.currentThread().interrupt();
            logger.error("PrintService | printContent | submitPrintJob | Level - 5. interrupted");
            throw new PrinterException("Print job interrupted");
        } finally {
            // Runs on every path, so each call's executor is shut down and its thread released.
            printExecutor.shutdownNow();
        }


    }
    // end print timeout --------

    public PageFormat createPageFormat() {
        // Treats the fields as inches at 72 points each, so width 4 and height 3 give a 288 × 216
        // paper. The orientation is whatever the last printContent call stored.
        PageFormat format = new PageFormat();
        double width = PrintService.getInstance().width * 72;
        double height = PrintService.getInstance().height * 72;
        double margin = PrintService.getInstance().margin * 72;
        Paper paper = new Paper();
        format.setOrientation(PrintService.getInstance().orientation);
        paper.setSize(width, height);
        paper.setImageableArea(margin, margin, width, height);
        format.setPaper(paper);
        return format;
    }






}
