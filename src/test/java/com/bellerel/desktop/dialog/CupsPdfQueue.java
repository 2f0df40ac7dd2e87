package com.bellerel.desktop.dialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * The CUPS queue "PDF" (cups-pdf) that .ci/cups-setup.sh sets up as the default printer: jobs put
 * on hold there, the jobs it lists, and the PDF files it writes to ~/PDF.
 */
final class CupsPdfQueue {

    static final String PRINTER = "PDF";
    private static final Pattern JOB = Pattern.compile("^" + PRINTER + "-(\\d+)\\s", Pattern.MULTILINE);

    private CupsPdfQueue() {
    }

    /** Puts a held job on the queue, as another program printing would; its job id. */
    static int hold() throws IOException, InterruptedException {
        Matcher id = Pattern.compile(PRINTER + "-(\\d+)").matcher(run("lp", "-d", PRINTER, "-H", "hold", "/etc/hostname"));
        if (!id.find()) {
            throw new IllegalStateException("lp gave no job id");
        }
        return Integer.parseInt(id.group(1));
    }

    /** Prints a PostScript page that takes the seconds given to render, so the printer is at work meanwhile; its job id. */
    static int printSlowly(int seconds) throws IOException, InterruptedException {
        Path page = Files.createTempFile("slow-page", ".ps");
        page.toFile().deleteOnExit();
        Files.writeString(page, "%!PS\n/t realtime def { realtime t sub " + seconds * 1000 + " gt { exit } if } loop showpage\n");
        Matcher id = Pattern.compile(PRINTER + "-(\\d+)").matcher(run("lp", "-d", PRINTER, page.toString()));
        if (!id.find()) {
            throw new IllegalStateException("lp gave no job id");
        }
        return Integer.parseInt(id.group(1));
    }

    /** Ids of the jobs not yet completed. */
    static TreeSet<Integer> active() throws IOException, InterruptedException {
        return ids(run("lpstat", "-W", "not-completed", "-o", PRINTER));
    }

    /** The highest job id the queue has had, 0 when none. */
    static int lastJobId() throws IOException, InterruptedException {
        TreeSet<Integer> all = ids(run("lpstat", "-W", "all", "-o", PRINTER));
        return all.isEmpty() ? 0 : all.last();
    }

    /** The PDFs cups-pdf wrote for the jobs after that id, once there are count of them (up to 20 s). */
    static List<Path> awaitPdfs(int afterJobId, int count) throws IOException, InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        List<Path> pdfs = pdfs(afterJobId);
        while (pdfs.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            pdfs = pdfs(afterJobId);
        }
        return pdfs;
    }

    static List<Path> pdfs(int afterJobId) throws IOException, InterruptedException {
        List<Path> pdfs = new ArrayList<>();
        Path dir = Paths.get(System.getProperty("user.home"), "PDF");
        for (int id : ids(run("lpstat", "-W", "completed", "-o", PRINTER)).tailSet(afterJobId, false)) {
            if (Files.isDirectory(dir)) {
                try (Stream<Path> files = Files.list(dir)) {
                    files.filter(f -> f.getFileName().toString().endsWith("-job_" + id + ".pdf")).findFirst().ifPresent(pdfs::add);
                }
            }
        }
        return pdfs;
    }

    static void cancel(int jobId) throws IOException, InterruptedException {
        run("cancel", PRINTER + "-" + jobId);
    }

    static String run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return out;
    }

    private static TreeSet<Integer> ids(String lpstat) {
        TreeSet<Integer> ids = new TreeSet<>();
        Matcher m = JOB.matcher(lpstat);
        while (m.find()) {
            ids.add(Integer.parseInt(m.group(1)));
        }
        return ids;
    }
}
