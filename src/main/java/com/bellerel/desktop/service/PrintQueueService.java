/*
 * Runs the CUPS command-line tools (lpstat, cancel, cupsenable, cupsaccept, lpadmin, systemctl) as
 * child processes to list, sort and page print jobs, report printer states and control queues.
 * Every command goes through runCommand, which gathers the merged output lines under a timeout
 * into a CommandResult. Public methods either reduce that result to its success flag or parse its
 * lines into DTOs. listActiveJobs parses job lines and then has enrichJobStatuses run a second
 * lpstat through listPrintersDetailed to add each printer's reason or state. The paged and
 * queue-length listings build on listActiveJobs, so one call can spawn several processes; the only
 * shared state is the lazily created singleton.
 */
package com.bellerel.desktop.service;

import com.bellerel.core.RestListMessage;
import com.bellerel.desktop.dto2.PrintQueueJobDto;
import com.bellerel.desktop.dto2.PrintQueuePrinterStatusDto;
import com.google.common.base.Stopwatch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Linux local print queue helper.
 *
 * <p>Methods:
 * <ul>
 *   <li>listActiveJobs(printerName)</li>
 *   <li>listActiveJobsPaged(printerName, pageSize, pageNum, orderBy, desc)</li>
 *   <li>restartPrinterSoft(printerName)</li>
 *   <li>restartCupsService()</li>
 *   <li>applyNoAutoCancelPolicy(printerName)</li>
 *   <li>cancelJob(cupsJobKey)</li>
 *   <li>cancelAllJobsForPrinter(printerName)</li>
 *   <li>cancelAllJobs()</li>
 *   <li>listPrinters(printerName)</li>
 *   <li>listPrintersWithQueueLength() -> optional queueLen</li>
 * </ul>
 *
 * <p>Notes:
 * <ul>
 *   <li>systemctl restart cups usually requires elevated privileges (sudo / polkit).</li>
 *   <li>applyNoAutoCancelPolicy uses lpadmin, usually requires elevated privileges.</li>
 *   <li>listActiveJobs enriches job status using printer reason / state.</li>
 * </ul>
 */
public class PrintQueueService {

    private static final Logger LOG = LoggerFactory.getLogger(PrintQueueService.class);
    /**
     * Seconds each child process may run before it is killed; runCommand also falls back to this
     * when given a non-positive timeout.
     */
    private static final int DEFAULT_TIMEOUT_SEC = 6;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static PrintQueueService instance;

    private PrintQueueService() {
    }

    /**
     * Synchronized so two threads making the first call at the same time still get one shared
     * instance.
     */
    public static synchronized PrintQueueService getInstance() {
        if (instance == null) {
            instance = new PrintQueueService();
        }
        return instance;
    }

    /**
     * List active jobs (CUPS "not-completed").
     *
     * <p>If printerName is blank, returns jobs for all printers.</p>
     */
    public List<PrintQueueJobDto> listActiveJobs(String printerName) {
        Stopwatch sw = Stopwatch.createStarted();
        LOG.debug("PrintQueueService | listActiveJobs | LEVEL-0 | printerName={}", printerName);

        // lpstat -W not-completed -o [printer]
        List<String> cmd = new ArrayList<String>();
        cmd.add("lpstat");
        cmd.add("-W");
        cmd.add("not-completed");
        cmd.add("-o");
        // A null or blank name adds no printer argument, so lpstat reports the not-completed jobs
        // of every destination.
        if (printerName != null && !printerName.isBlank()) {
            cmd.add(printerName.trim());
        }

        CommandResult cr = this.runCommand(cmd, DEFAULT_TIMEOUT_SEC);
        List<PrintQueueJobDto> result = new ArrayList<PrintQueueJobDto>();

        // On a failed or timed-out command the caller gets an empty list, the same result as an
        // empty queue.
        if (!cr.success) {
            LOG.warn("PrintQueueService | listActiveJobs | LEVEL-1 | failed | exitCode={} timedOut={} out={}"
                    , cr.exitCode, cr.timedOut, cr.firstLine);
            LOG.debug("PrintQueueService | listActiveJobs | LEVEL-2 | output=\n{}", cr.output);
            return result;
        }

        // Output includes stderr because runCommand merges the streams. Any non-blank line that
        // splits into at least two tokens becomes a job; shorter lines are dropped by the parser.
        for (String line : cr.lines) {
            if (line == null || line.isBlank()) {
                continue;
            }
            LOG.debug("PrintQueueService | listActiveJobs | lpstat-out | {}", line);

            PrintQueueJobDto dto = parseLpstatJobLine(line);
            if (dto != null) {
                result.add(dto);
            }
        }

        // Enrich status (Processing/Pending -> reason/state)
        enrichJobStatuses(result);

        LOG.debug("PrintQueueService | listActiveJobs | LEVEL-7 | jobCount={} elapsedMs={}"
                , result.size(), sw.elapsed(TimeUnit.MILLISECONDS));
        return result;
    }

    /**
     * Paging + sorting wrapper for listActiveJobs.
     */
    public RestListMessage<PrintQueueJobDto> listActiveJobsPaged(String printerName,
                                                                 int pageSize,
                                                                 int pageNum,
                                                                 String orderBy,
                                                                 boolean desc) {
        Stopwatch sw = Stopwatch.createStarted();
        LOG.debug("PrintQueueService | listActiveJobsPaged | LEVEL-0 | printerName={} pageSize={} pageNum={} orderBy={} desc={}"
                , printerName, pageSize, pageNum, orderBy, desc);

        // Non-positive paging inputs fall back to 50 per page and page 1, and these corrected
        // values are what the returned message reports.
        if (pageSize <= 0) {
            pageSize = 50;
        }
        if (pageNum <= 0) {
            pageNum = 1;
        }

        // This fetches the whole queue on every call; paging happens only in memory afterwards.
        List<PrintQueueJobDto> all = this.listActiveJobs(printerName);

        // sort
        this.sortJobs(all, orderBy, desc);

        // paging
        int total = all.size();
        // Both bounds are clamped to the total. With 120 jobs and a page size of 50, page 3 gives
        // from 100 and to 120, so 20 jobs. Page 4 gives from min(120, 150) = 120, which yields an
        // empty page instead of an exception.
        int from = Math.min(total, (pageNum - 1) * pageSize);
        int to = Math.min(total, from + pageSize);

        // subList is a view backed by the sorted list; the copy made below keeps the returned
        // message from depending on that view.
        List<PrintQueueJobDto> page = all.subList(from, to);

        LOG.debug("PrintQueueService | listActiveJobsPaged | LEVEL-7 | total={} returned={} elapsedMs={}"
                , total, page.size(), sw.elapsed(TimeUnit.MILLISECONDS));
        return new RestListMessage<PrintQueueJobDto>(pageSize, pageNum, total, new ArrayList<PrintQueueJobDto>(page));
    }

    /**
     * "Soft restart": disable -> enable -> accept -> release held jobs.
     *
     * <pre>
     * cupsdisable PRINTER
     * cupsenable PRINTER
     * cupsaccept PRINTER
     * lprelease -P PRINTER all
     * </pre>
     *
     * <p>Success depends only on the enable and accept steps.</p>
     */
    public boolean restartPrinterSoft(String printerName) {
        Stopwatch sw = Stopwatch.createStarted();
        LOG.debug("PrintQueueService | restartPrinterSoft | LEVEL-0 | printerName={}", printerName);

        if (printerName == null || printerName.isBlank()) {
            LOG.warn("PrintQueueService | restartPrinterSoft | LEVEL-1 | printerName is blank");
            return false;
        }
        // The trimmed name is used for all four commands.
        String prn = printerName.trim();

        // The result of cupsdisable is ignored. Disabling first and then enabling restarts the
        // queue even when the printer was already enabled.
        this.runCommand(List.of("cupsdisable", prn), DEFAULT_TIMEOUT_SEC);
        CommandResult en = this.runCommand(List.of("cupsenable", prn), DEFAULT_TIMEOUT_SEC);
        CommandResult ac = this.runCommand(List.of("cupsaccept", prn), DEFAULT_TIMEOUT_SEC);

        // Release held jobs too
        this.runCommand(List.of("lprelease", "-P", prn, "all"), DEFAULT_TIMEOUT_SEC);

        // Only the enable and accept exit codes count. For example, if cupsdisable fails but
        // cupsenable and cupsaccept exit 0, the method still returns true. A failed lprelease
        // never changes the result.
        boolean ok = en.success && ac.success;
        if (!ok) {
            LOG.warn("PrintQueueService | restartPrinterSoft | LEVEL-2 | failed | en={} ac={} (maybe permissions?)"
                    , en.success, ac.success);
            LOG.debug("PrintQueueService | restartPrinterSoft | LEVEL-3 | enOut=\n{}", en.output);
            LOG.debug("PrintQueueService | restartPrinterSoft | LEVEL-4 | acOut=\n{}", ac.output);
        }

        LOG.debug("PrintQueueService | restartPrinterSoft | LEVEL-7 | success={} elapsedMs={}"
                , ok, sw.elapsed(TimeUnit.MILLISECONDS));
        return ok;
    }

    /**
     * Restart whole CUPS service.
     *
     * <p>Usually requires elevated privileges (polkit/sudo).</p>
     */
    public boolean restartCupsService() {
        Stopwatch sw = Stopwatch.createStarted();
        LOG.debug("PrintQueueService | restartCupsService | LEVEL-0");

        // If the restart takes longer than the 6-second timeout, runCommand kills the systemctl
        // process and reports failure with timedOut set.
        CommandResult cr = this.runCommand(List.of("systemctl", "restart", "cups"), DEFAULT_TIMEOUT_SEC);
        boolean ok = cr.success;
        if (!ok) {
            LOG.warn("PrintQueueService | restartCupsService | LEVEL-1 | failed | exitCode={} timedOut={} out={}"
                    , cr.exitCode, cr.timedOut, cr.firstLine);
            LOG.debug("PrintQueueService | restartCupsService | LEVEL-2 | output=\n{}", cr.output);
        }
        LOG.debug("PrintQueueService | restartCupsService | LEVEL-7 | success={} elapsedMs={}"
                , ok, sw.elapsed(TimeUnit.MILLISECONDS));
        return ok;
    }

    /**
     * Set printer settings to "do not auto cancel jobs":
     * <pre>
     * printer-error-policy=stop-printer
     * job-cancel-after=0
     * </pre>
     *
     * <p>Usually requires elevated privileges.</p>
     */
    public boolean applyNoAutoCancelPolicy(String printerName) {
        Stopwatch sw = Stopwatch.createStarted();
        LOG.debug("PrintQueueService | applyNoAutoCancelPolicy | LEVEL-0 | printerName={}", printerName);

        // A blank name returns false without running lpadmin, and no warning is logged here.
        if (printerName == null || printerName.isBlank()) {
            return false;
        }
        String prn = printerName.trim();

        // The two lpadmin calls are independent: the second runs even when the first fails. The
        // method returns true only when both exit with 0.
        CommandResult p1 = this.runCommand(List.of("lpadmin", "-p", prn, "-o", "printer-error-policy=stop-printer"), DEFAULT_TIMEOUT_SEC);
        CommandResult p2 = this.runCommand(List.of("lpadmin", "-p", prn, "-o", "job-cancel-after=0"), DEFAULT_TIMEOUT_SEC);

        boolean ok = p1.success && p2.success;
        if (!ok) {
            LOG.warn("PrintQueueService | applyNoAutoCancelPolicy | LEVEL-1 | failed p1={} p2={}"
                    , p1.success, p2.success);
            LOG.debug("PrintQueueService | applyNoAutoCancelPolicy | LEVEL-2 | p1Out=\n{}", p1.output);
            LOG.debug("PrintQueueService | applyNoAutoCancelPolicy | LEVEL-3 | p2Out=\n{}", p2.output);
        }

        LOG.debug("PrintQueueService | applyNoAutoCancelPolicy | LEVEL-7 | success={} elapsedMs={}"
                , ok, sw.elapsed(TimeUnit.MILLISECONDS));
        return ok;
    }

    /**
     * Cancel a single job by CUPS job key.
     */
    public boolean cancelJob(String cupsJobKey) {
        Stopwatch sw = Stopwatch.createStarted();
        LOG.debug("PrintQueueService | cancelJob | LEVEL-0 | cupsJobKey={}", cupsJobKey);

        // A blank key is rejected before any process is started.
        if (cupsJobKey == null || cupsJobKey.isBlank()) {
            LOG.warn("PrintQueueService | cancelJob | LEVEL-1 | cupsJobKey is blank");
            return false;
        }

        // ProcessBuilder does not use a shell, so the trimmed key reaches cancel as exactly one
        // argument, even if it contains spaces.
        List<String> cmd = List.of("cancel", cupsJobKey.trim()); // local unix print job id
        CommandResult cr = this.runCommand(cmd, DEFAULT_TIMEOUT_SEC);

        boolean ok = cr.success;
        if (!ok) {
            LOG.warn("PrintQueueService | cancelJob | LEVEL-2 | failed | exitCode={} timedOut={} out={}"
                    , cr.exitCode, cr.timedOut, cr.firstLine);
            LOG.debug("PrintQueueService | cancelJob | LEVEL-3 | output=\n{}", cr.output);
        }

        LOG.debug("PrintQueueService | cancelJob | LEVEL-7 | success={} elapsedMs={}"
                , ok, sw.elapsed(TimeUnit.MILLISECONDS));
        return ok;
    }

    /**
     * Cancel all jobs for a specific printer.
     *
     * <p>Linux CUPS: cancel -a printerName</p>
     */
    public boolean cancelAllJobsForPrinter(String printerName) {
        Stopwatch sw = Stopwatch.createStarted();
        LOG.debug("PrintQueueService | cancelAllJobsForPrinter | LEVEL-0 | printerName={}", printerName);

        if (printerName == null || printerName.isBlank()) {
            LOG.warn("PrintQueueService | cancelAllJobsForPrinter | LEVEL-1 | printerName is blank");
            return false;
        }
        // With -a and a destination name, cancel removes every job queued on that printer only.
        List<String> cmd = List.of("cancel", "-a", printerName.trim());
        CommandResult cr = this.runCommand(cmd, DEFAULT_TIMEOUT_SEC);

        boolean ok = cr.success;
        if (!ok) {
            LOG.warn("PrintQueueService | cancelAllJobsForPrinter | LEVEL-2 | failed | exitCode={} timedOut={} out={}"
                    , cr.exitCode, cr.timedOut, cr.firstLine);
            LOG.debug("PrintQueueService | cancelAllJobsForPrinter | LEVEL-3 | output=\n{}", cr.output);
        }

        LOG.debug("PrintQueueService | cancelAllJobsForPrinter | LEVEL-7 | success={} elapsedMs={}"
                , ok, sw.elapsed(TimeUnit.MILLISECONDS));
        return ok;
    }

    /**
     * Cancel all jobs for all printers.
     *
     * <p>Linux CUPS: cancel -a</p>
     */
    public boolean cancelAllJobs() {
        Stopwatch sw = Stopwatch.createStarted();
        LOG.debug("PrintQueueService | cancelAllJobs | LEVEL-0");

        // Without a destination, -a applies to every printer on the local server.
        List<String> cmd = List.of("cancel", "-a");
        CommandResult cr = this.runCommand(cmd, DEFAULT_TIMEOUT_SEC);

        boolean ok = cr.success;
        if (!ok) {
            LOG.warn("PrintQueueService | cancelAllJobs | LEVEL-1 | failed | exitCode={} timedOut={} out={}"
                    , cr.exitCode, cr.timedOut, cr.firstLine);
            LOG.debug("PrintQueueService | cancelAllJobs | LEVEL-2 | output=\n{}", cr.output);
        }

        LOG.debug("PrintQueueService | cancelAllJobs | LEVEL-7 | success={} elapsedMs={}"
                , ok, sw.elapsed(TimeUnit.MILLISECONDS));
        return ok;
    }

    /**
     * Internal: list printers with full status info (state/reason/raw) using lpstat -p -l.
     *
     * <p>This does NOT attach queue length. Use listPrintersWithQueueLength() when queue is needed.</p>
     */
    private List<PrintQueuePrinterStatusDto> listPrintersDetailed(String printerName) {
        Stopwatch sw = Stopwatch.createStarted();
        LOG.debug("PrintQueueService | listPrintersDetailed | LEVEL-0 | printerName={}", printerName);

        List<String> cmd = new ArrayList<String>();
        cmd.add("lpstat");
        cmd.add("-p");
        cmd.add("-l");

        if (printerName != null && !printerName.isBlank()) {
            cmd.add(printerName.trim());
        }

        CommandResult cr = this.runCommand(cmd, DEFAULT_TIMEOUT_SEC);
        List<PrintQueuePrinterStatusDto> result = new ArrayList<PrintQueuePrinterStatusDto>();

        if (!cr.success) {
            LOG.warn("PrintQueueService | listPrintersDetailed | LEVEL-1 | failed | exitCode={} timedOut={} out={}"
                    , cr.exitCode, cr.timedOut, cr.firstLine);
            LOG.debug("PrintQueueService | listPrintersDetailed | LEVEL-2 | output=\n{}", cr.output);
            return result;
        }

        // current is the printer block being built, and reasonBuf collects its indented detail
        // lines. inConfig turns on at "Form mounted:" and stays on until the next printer line.
        PrintQueuePrinterStatusDto current = null;
        StringBuilder reasonBuf = new StringBuilder();
        boolean inConfig = false;

        for (String raw : cr.lines) {
            if (raw == null) {
                continue;
            }
            String line = raw;
            String t = raw.trim();
            if (t.isEmpty()) {
                continue;
            }

            // Start new printer block
            if (t.startsWith("printer ")) {
                // flush previous
                if (current != null) {
                    // When the indented lines produced a reason, it replaces any " - " suffix
                    // reason that parsePrinterLine stored. When they produced none, the suffix
                    // reason is kept.
                    String r = reasonBuf.toString().trim();
                    if (!r.isEmpty()) {
                        current.setReason(r);
                    }
                    result.add(current);
                }

                // parsePrinterLine returns null for a printer line with nothing after the name. In
                // that case the indented lines that follow are skipped until the next printer
                // line.
                current = parsePrinterLine(t);
                // The buffer and config flag must be reset here, or one printer's details would
                // leak into the next block.
                reasonBuf.setLength(0);
                inConfig = false;
                continue;
            }

            // Indented continuation lines belong to the current printer; those before the
            // configuration block are collected as reason
            if (current != null && (line.startsWith("\t") || line.startsWith("    "))) {
                // Only lines starting with a tab or four spaces count as continuation; lines with
                // other indentation are ignored.
                String detail = t;
                // Ignore "enabled since ..." because it is not an actionable reason
                String lower = detail.toLowerCase(Locale.ROOT);
                if (lower.startsWith("enabled since")) {
                    continue;
                }
                // From "Form mounted:" on, the long listing shows configuration, not a reason
                if (inConfig || lower.startsWith("form mounted:")) {
                    inConfig = true;
                    continue;
                }

                // Detail lines are joined with "; ", so the lines "Paper out" and "Door open"
                // become the reason "Paper out; Door open".
                if (reasonBuf.length() > 0) {
                    reasonBuf.append("; ");
                }
                reasonBuf.append(detail);
            }
        }

        // flush last
        if (current != null) {
            // The loop flushes a block only when the next printer line appears, so the last block
            // must be flushed here.
            String r = reasonBuf.toString().trim();
            if (!r.isEmpty()) {
                current.setReason(r);
            }
            result.add(current);
        }

        LOG.debug("PrintQueueService | listPrintersDetailed | LEVEL-7 | count={} elapsedMs={}"
                , result.size(), sw.elapsed(TimeUnit.MILLISECONDS));
        return result;
    }

    /**
     * List printers using lpstat -p. Does NOT query active jobs.
     *
     * <p>If you need queue length, call {@link #listPrintersWithQueueLength()}.</p>
     */
    public List<PrintQueuePrinterStatusDto> listPrinters(String printerName) {
        Stopwatch sw = Stopwatch.createStarted();
        LOG.debug("PrintQueueService | listPrinters | LEVEL-0 | printerName={}", printerName);

        List<String> cmd = new ArrayList<String>();
        cmd.add("lpstat");
        cmd.add("-p");

        if (printerName != null && !printerName.isBlank()) {
            cmd.add(printerName.trim());
        }

        CommandResult cr = this.runCommand(cmd, DEFAULT_TIMEOUT_SEC);
        List<PrintQueuePrinterStatusDto> result = new ArrayList<PrintQueuePrinterStatusDto>();

        if (!cr.success) {
            LOG.warn("PrintQueueService | listPrinters | LEVEL-1 | failed | exitCode={} timedOut={} out={}"
                    , cr.exitCode, cr.timedOut, cr.firstLine);
            LOG.debug("PrintQueueService | listPrinters | LEVEL-2 | output=\n{}", cr.output);
            return result;
        }

        // Lines look like:
        // printer PRINTER is idle. enabled since ...
        for (String line : cr.lines) {
            // parsePrinterLine returns null for any line that does not start with "printer ",
            // which drops indented details and stray stderr text.
            PrintQueuePrinterStatusDto dto = parsePrinterLine(line);
            if (dto != null) {
                result.add(dto);
            }
        }

        LOG.debug("PrintQueueService | listPrinters | LEVEL-7 | count={} elapsedMs={}"
                , result.size(), sw.elapsed(TimeUnit.MILLISECONDS));
        return result;
    }

    /**
     * List printers + optional queue length.
     *
     * <p>This is more expensive (runs lpstat for jobs per printer). Queue length is null
     * when the job query fails.</p>
     */
    public List<PrintQueuePrinterStatusDto> listPrintersWithQueueLength() {
        // Passing null lists every printer.
        List<PrintQueuePrinterStatusDto> printers = this.listPrinters(null);

        for (PrintQueuePrinterStatusDto p : printers) {
            try {
                // Each printer costs one job query, plus one lpstat -p -l run when that printer
                // has jobs, because enrichJobStatuses returns early on an empty list.
                int q = this.listActiveJobs(p.getPrinterName()).size();
                p.setQueueLen(q);
            } catch (Exception ignore) {
                // listActiveJobs returns an empty list when lpstat fails, so a failed query gives
                // 0. Null is set only when an exception escapes it.
                p.setQueueLen(null);
            }
        }
        return printers;
    }

    /**
     * Enrich jobs with printer status, e.g. "Pending - OFFLINE" or "Processing - reason".
     *
     * <p>The first job of each printer is treated as "Processing" (best-effort), others as "Pending".</p>
     */
    private void enrichJobStatuses(List<PrintQueueJobDto> jobs) {
        // Returning early avoids running lpstat -p -l when there are no jobs to label.
        if (jobs == null || jobs.isEmpty()) {
            return;
        }

        // Build printerName -> printer status (state/reason)
        java.util.Map<String, PrintQueuePrinterStatusDto> pMap = new java.util.HashMap<String, PrintQueuePrinterStatusDto>();
        // listPrintersDetailed returns an empty list on command failure. In that case the map
        // stays empty and every job receives only its bare base status.
        try {
            List<PrintQueuePrinterStatusDto> printers = this.listPrintersDetailed(null);
            for (PrintQueuePrinterStatusDto p : printers) {
                if (p == null || p.getPrinterName() == null) {
                    continue;
                }
                // If a printer name appears twice, the later entry overwrites the earlier one.
                pMap.put(p.getPrinterName(), p);
            }
        } catch (Exception e) {
            // keep going; status will fall back to base status
            LOG.debug("PrintQueueService | enrichJobStatuses | listPrinters failed: {}", e.getMessage());
        }

        // First occurrence per printer is processing
        java.util.Map<String, Integer> perPrinterIndex = new java.util.HashMap<String, Integer>();

        // "First" means first in list order, which is lpstat's output order, because
        // listActiveJobs calls this before any sorting.
        for (PrintQueueJobDto j : jobs) {
            if (j == null) {
                continue;
            }
            // Jobs without a printer name are counted together under the empty key.
            String prn = this.nullToEmpty(j.getPrinterName());
            // Positions are counted per printer. For jobs Office-1, Office-2 and Lab-5, idx runs
            // 0, 1, 0, which gives Processing, Pending, Processing.
            int idx = perPrinterIndex.containsKey(prn) ? perPrinterIndex.get(prn) : 0;
            perPrinterIndex.put(prn, idx + 1);

            String base = (idx == 0) ? "Processing" : "Pending";

            PrintQueuePrinterStatusDto ps = pMap.get(prn);
            String reason = (ps == null) ? null : ps.getReason();
            // A printer reason takes precedence over its state. For example, a second job on a
            // printer whose reason is "Paper out" becomes "Pending - Paper out".
            if (reason != null && !reason.isBlank()) {
                j.setStatus(base + " - " + reason.trim());
                continue;
            }

            // This is used when the printer is known but has no reason, giving for example
            // "Processing - READY".
            String state = (ps == null) ? null : ps.getState();
            if (state != null && !state.isBlank()) {
                j.setStatus(base + " - " + state);
                continue;
            }

            // The bare base status is left only when the printer's status is missing or has
            // neither a reason nor a state.
            j.setStatus(base);
        }
    }

    private PrintQueueJobDto parseLpstatJobLine(String line) {
        if (line == null || line.isBlank()) {
            return null;
        }

        try {
            // Expect: PRINTER-JOBID   USER   SIZE(bytes?)   DATETIME...
            String[] parts = line.trim().split("\\s+");
            if (parts.length < 2) {
                return null;
            }

            String printerAndJob = parts[0];
            String userName = parts[1];

            Long sizeBytes = null;
            if (parts.length >= 3) {
                try {
                    // A third token that is not a number leaves the size null instead of dropping
                    // the job.
                    sizeBytes = Long.parseLong(parts[2]);
                } catch (Exception ignore) {
                    sizeBytes = null;
                }
            }

            String submittedRaw = null;
            // Tokens from the fourth onward are rejoined with single spaces, so the submitted time
            // keeps its words but loses any repeated spacing.
            if (parts.length > 3) {
                StringBuilder sb = new StringBuilder();
                for (int i = 3; i < parts.length; i++) {
                    if (i > 3) {
                        sb.append(' ');
                    }
                    sb.append(parts[i]);
                }
                submittedRaw = sb.toString();
            }

            String printerName = printerAndJob;
            String jobId = null;
            // The split is at the last dash so that printer names containing dashes stay whole:
            // "Office-Laser-42" gives printer "Office-Laser" and job "42".
            int dashIndex = printerAndJob.lastIndexOf('-');
            // A dash at either end of the token leaves the whole token as the printer name and the
            // job id null. For example, "Laser-" produces printer "Laser-" and no id.
            if (dashIndex > 0 && dashIndex < printerAndJob.length() - 1) {
                printerName = printerAndJob.substring(0, dashIndex);
                jobId = printerAndJob.substring(dashIndex + 1);
            }

            PrintQueueJobDto dto = new PrintQueueJobDto();
            dto.setPrinterName(printerName);
            dto.setJobId(jobId);

            dto.setUserName(userName);
            dto.setSizeBytes(sizeBytes);
            dto.setSubmittedAtRaw(submittedRaw);
            // The raw line is stored untrimmed, exactly as lpstat printed it.
            dto.setRawLine(line);

            return dto;
        } catch (Exception e) {
            LOG.warn("PrintQueueService | parseLpstatJobLine | WARN | parse error line={}", line, e);
            return null;
        }
    }

    private PrintQueuePrinterStatusDto parsePrinterLine(String line) {
        if (line == null || line.isBlank()) {
            return null;
        }
        String t = line.trim();
        if (!t.startsWith("printer ")) {
            return null;
        }
        // For "printer Office is idle.  enabled since ...", rest becomes "Office is idle.  enabled
        // since ...".
        String rest = t.substring("printer ".length()).trim();
        int sp = rest.indexOf(' ');
        // rest is trimmed, so sp cannot be 0; this check catches -1, which means a line holding
        // only the printer name.
        if (sp <= 0) {
            // no info after the printer name
            return null;
        }
        String printerName = rest.substring(0, sp).trim();
        String info = rest.substring(sp + 1).trim();

        // The state stays UNKNOWN when none of the keywords below appear; the reason stays empty
        // when no " - " suffix exists.
        String state = "UNKNOWN";
        String reason = "";

        String lower = info.toLowerCase(Locale.ROOT);
        // These checks run in this order and the first match wins. When a line carries several
        // keywords, OFFLINE outranks PRINTING and PRINTING outranks READY, as a printing printer's
        // line also says "enabled since".
        if (lower.contains("disabled") || lower.contains("offline")) {
            state = "OFFLINE";
        } else if (lower.contains("printing") || lower.contains("processing")) {
            state = "PRINTING";
        } else if (lower.contains("idle") || lower.contains("ready") || lower.contains("enabled")) {
            state = "READY";
        }

        // reason after " - " if present: "disabled since ... - Printer is stopped"
        int dash = info.indexOf(" - ");
        // Only the first " - " splits the text, and at least one character must follow it.
        // "disabled since X - Paper out" gives the reason "Paper out".
        if (dash >= 0 && dash + 3 < info.length()) {
            reason = info.substring(dash + 3).trim();
        }

        PrintQueuePrinterStatusDto dto = new PrintQueuePrinterStatusDto();
        dto.setPrinterName(printerName);
        dto.setState(state);
        dto.setReason(reason);
        dto.setRawLine(line);
        // This records epoch milliseconds at parse time as text, not a time reported by CUPS.
        dto.setLastSeenRaw(String.valueOf(System.currentTimeMillis()));
        return dto;
    }

    private void sortJobs(List<PrintQueueJobDto> all, String orderBy, boolean desc) {
        // A null orderBy becomes empty before the switch, because switching on a null String
        // throws; the empty string falls to the job-id default.
        String ob = (orderBy == null) ? "" : orderBy.trim();

        Comparator<PrintQueueJobDto> c;
        switch (ob) {
            case "printerName":
                c = Comparator.comparing(x -> this.nullToEmpty(x.getPrinterName()));
                break;
            case "userName":
                c = Comparator.comparing(x -> this.nullToEmpty(x.getUserName()));
                break;
            case "status":
                c = Comparator.comparing(x -> this.nullToEmpty(x.getStatus()));
                break;
            case "sizeBytes":
                // A missing size counts as -1, so such jobs sort before every real size in
                // ascending order.
                c = Comparator.comparing(x -> (x.getSizeBytes() == null) ? -1L : x.getSizeBytes());
                break;
            case "submittedAtRaw":
                // Submitted times are compared as text, not as dates.
                c = Comparator.comparing(x -> this.nullToEmpty(x.getSubmittedAtRaw()));
                break;
            case "jobId":
            default:
                // A blank, unknown or "jobId" orderBy sorts numerically through parseJobId, so job
                // 10 comes after job 9.
                c = Comparator.comparingLong(this::parseJobId);
                break;
        }

        // reversed flips the whole comparator, so jobs with a missing size or id move to the end
        // in descending order.
        if (desc) {
            c = c.reversed();
        }
        // The sort happens in place, reordering the list that listActiveJobsPaged then slices.
        all.sort(c);
    }

    /**
     * Missing or non-numeric ids map to -1, which groups them before every real id in ascending
     * order.
     */
    private long parseJobId(PrintQueueJobDto x) {
        if (x == null || x.getJobId() == null) {
            return -1;
        }
        try {
            return Long.parseLong(x.getJobId());
        } catch (Exception ignore) {
            return -1;
        }
    }

    private String nullToEmpty(String s) {
        return (s == null) ? "" : s;
    }

    private CommandResult runCommand(List<String> command, int timeoutSec) {
        Stopwatch sw = Stopwatch.createStarted();
        CommandResult cr = new CommandResult();
        cr.command = command;

        if (timeoutSec <= 0) {
            timeoutSec = DEFAULT_TIMEOUT_SEC;
        }

        try {
            // No shell is involved: each list element is passed as a single argument, and no
            // globbing or quoting applies.
            ProcessBuilder pb = new ProcessBuilder(command);
            // stderr is merged into stdout, so error messages end up in lines, output and
            // firstLine.
            pb.redirectErrorStream(true);

            Process p = pb.start();
            List<String> lines = new ArrayList<String>();
            StringBuilder all = new StringBuilder();

            // Output is read on its own thread so the timeout below also bounds a command that
            // never closes its output.
            Thread readerThread = new Thread(() -> {
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Both lines and all are guarded by the lock on lines, and the same lock
                        // is taken again when they are copied after the wait.
                        synchronized (lines) {
                            lines.add(line);
                            all.append(line).append('\n');
                        }
                    }
                } catch (IOException ignore) {
                    // stream closed, e.g. after the process was destroyed
                }
            });
            // Daemon status keeps a reader stuck on a child's stream from holding the JVM open.
            readerThread.setDaemon(true);
            readerThread.start();

            // The output is drained while waiting, so the child cannot block on a full pipe.
            boolean finished = p.waitFor(timeoutSec, TimeUnit.SECONDS);
            if (!finished) {
                cr.timedOut = true;
                // Killing the process closes its stream, so the reader either sees end of input or
                // an IOException, which it ignores.
                p.destroyForcibly();
                // Exit code -1 marks a timeout and -2 marks a failure to start. Callers only
                // check success.
                cr.exitCode = -1;
                cr.success = false;
            } else {
                cr.exitCode = p.exitValue();
                cr.success = (cr.exitCode == 0);
            }
            // The join is bounded by the timeout again, so the worst case is about twice
            // timeoutSec; with 6 seconds that is roughly 12. If the join runs out, only the lines
            // read so far are kept.
            readerThread.join(TimeUnit.SECONDS.toMillis(timeoutSec));

            synchronized (lines) {
                cr.lines = new ArrayList<String>(lines);
                cr.output = all.toString();
            }
            // An empty output gives an empty firstLine rather than null, so log calls never print
            // null here.
            cr.firstLine = cr.lines.isEmpty() ? "" : cr.lines.get(0);

            LOG.debug("PrintQueueService | runCommand | LEVEL-7 | cmd={} exitCode={} timedOut={} elapsedMs={}"
                    , command, cr.exitCode, cr.timedOut, sw.elapsed(TimeUnit.MILLISECONDS));
            return cr;
        } catch (Exception e) {
            cr.success = false;
            cr.exitCode = -2;
            cr.firstLine = e.getMessage();
            cr.output = "";
            cr.lines = List.of();

            LOG.warn("PrintQueueService | runCommand | WARN | cmd={} error={}", command, e.getMessage(), e);
            return cr;
        }
    }

    /**
     * success is true only when the process exited with 0 within the timeout. Every return path of
     * runCommand sets lines, output and firstLine, so callers can read them without null checks.
     */
    private static class CommandResult {
        List<String> command;
        boolean success;
        boolean timedOut;
        int exitCode;

        List<String> lines;
        String output;
        String firstLine;
    }
}
