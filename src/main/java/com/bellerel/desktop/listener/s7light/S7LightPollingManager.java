/*
 * Polls a PLC over a PLC4X connection on one daemon thread at a fixed period, building a read
 * request on each tick from the read-enabled settings and passing every successfully read value to
 * the DataProcessor. startPolling first calls stopPolling, which shuts down and drops the executor
 * held in the single pollExecutor field, then schedules a new loop. Ticks do nothing while the
 * shared running flag is false. The tick counter limits routine warnings and summaries to every
 * tenth tick, unless a read fails.
 */
package com.bellerel.desktop.listener.s7light;

import com.bellerel.desktop.listener.s7.DataProcessor;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;
import com.mysql.cj.util.StringUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.plc4x.java.api.PlcConnection;
import org.apache.plc4x.java.api.messages.PlcReadRequest;
import org.apache.plc4x.java.api.messages.PlcReadResponse;
import org.apache.plc4x.java.api.types.PlcResponseCode;
import org.apache.plc4x.java.api.value.PlcValue;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class S7LightPollingManager {

    private static final Logger logger = LoggerFactory.getLogger(S7LightPollingManager.class);

    private static final String logTag = "S7L| S7LightPollingManager |";

    private final DataProcessor dataProcessor;
    /**
     * Shared with the caller and checked at the start of every tick, so clearing it makes ticks
     * return without reading while the schedule keeps firing.
     */
    private final AtomicBoolean running;

    private ScheduledExecutorService pollExecutor;

    /**
     * Never reset, so sequence numbers continue across restarts; it counts only ticks that passed
     * the running check.
     */
    private final AtomicLong tickCounter = new AtomicLong(0);
    /**
     * With seq % reportInterval == 0, only ticks 10, 20, 30 and so on log the repeating warnings
     * and the summary.
     */
    private static final long reportInterval = 10;

    public S7LightPollingManager(DataProcessor dataProcessor,
                                 AtomicBoolean isRunning) {
        this.dataProcessor = dataProcessor;
        this.running = isRunning;
    }

    public void startPolling(int workstationId,
                             PlcConnection plcConnection,
                             List<OpcKeySettingDto> settings,
                             Duration pollPeriod) {

        final int settingsSize = settings == null ? 0 : settings.size();

        logger.info("{} startPolling | ENTER | wsId={} connNull={} settingsNull={} settingsSize={} pollPeriodMs={}",
                logTag,
                workstationId,
                plcConnection == null,
                settings == null,
                settingsSize,
                pollPeriod == null ? -1 : pollPeriod.toMillis());

        // Stops any earlier loop before the checks, so a call rejected for a null connection still
        // leaves nothing polling.
        stopPolling();

        if (plcConnection == null) {
            logger.warn("{} startPolling | EXIT | wsId={} reason=conn_null", logTag, workstationId);
            return;
        }

        if (pollPeriod == null) {
            // Without a period the default is 500 ms; scheduleAtFixedRate needs a positive period
            // and throws IllegalArgumentException for zero or less.
            pollPeriod = Duration.ofMillis(500);
        }

        long periodMs = pollPeriod.toMillis();

        // A daemon thread does not keep the JVM alive, and the workstation id in its name tells
        // loops apart in thread dumps.
        pollExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r);
            t.setName("S7Light-Polling-" + workstationId);
            t.setDaemon(true);
            return t;
        });

        logger.info("{} startPolling | scheduled | wsId={} periodMs={}",
                logTag, workstationId, periodMs);

        // Starts with no delay; at a fixed rate a tick that overruns delays the next one, and
        // ticks never run at the same time.
        pollExecutor.scheduleAtFixedRate(() -> {
            if (!running.get()) return;

            long seq = tickCounter.incrementAndGet();
            long t0 = System.currentTimeMillis();

            try {
                boolean readSupported = false;

                try {
                    // If the metadata call throws, readSupported stays false and the tick is
                    // skipped like an unsupported connection.
                    readSupported = plcConnection.getMetadata().isReadSupported();
                } catch (Exception e) {
                    if (seq % reportInterval == 0) {
                        logger.warn("{} POLL_TICK | wsId={} meta_read_fail err={}", logTag, workstationId, e.toString());
                    }
                }

                if (!readSupported) {
                    if (seq % reportInterval == 0) {
                        logger.warn("{} POLL_TICK | wsId={} read_not_supported", logTag, workstationId);
                    }
                    return;
                }

                PlcReadRequest.Builder rb = plcConnection.readRequestBuilder();

                Map<String, String> addrByAlias = new HashMap<>();
                int added = 0;
                int skipped = 0;

                if (settings != null) {
                    // Copies the list so sorting does not reorder the caller's list; the copy is
                    // rebuilt on every tick.
                    List<OpcKeySettingDto> s = new ArrayList<>(settings);
                    // order by queue number, settings without one go last
                    s.sort((a1, a2) -> {
                        Integer q1 = a1.getQueueNumber();
                        Integer q2 = a2.getQueueNumber();
                        if (q1 == null && q2 == null) return 0;
                        if (q1 == null) return 1;
                        if (q2 == null) return -1;
                        return q1.compareTo(q2);
                    });

                    for (OpcKeySettingDto k : s) {
                        if (k == null) {
                            skipped++;
                            continue;
                        }
                        if (!Boolean.TRUE.equals(k.getRead())) {
                            skipped++;
                            continue;
                        }

                        String addr = StringUtils.safeTrim(k.getTagAddress());
                        Integer wsId = k.getWorkstationId();
                        String msfKey = k.getMsfKey() == null ? null : StringUtils.safeTrim(k.getMsfKey().getMessage());

                        // A setting is skipped if its trimmed address or message key is empty or
                        // missing, or it has no workstation id.
                        if (addr == null || addr.isEmpty() || wsId == null || msfKey == null || msfKey.isEmpty()) {
                            skipped++;
                            continue;
                        }

                        // For example, workstation id 3 and message key "TEMP" give the alias
                        // "ws3:TEMP", which the response uses as the tag name.
                        String alias = "ws" + wsId + ":" + msfKey;
                        try {
                            // A tag the builder rejects is logged and counted as skipped, and the
                            // remaining tags are still added.
                            rb.addTagAddress(alias, addr);
                            addrByAlias.put(alias, addr);
                            added++;
                        } catch (Exception e) {
                            skipped++;
                            logger.warn("{} POLL_TICK | add_fail | wsId={} alias={} addr={} err={}",
                                    logTag, workstationId, alias, addr, e.toString());
                        }
                    }
                }

                if (added == 0) {
                    if (seq % reportInterval == 0) {
                        logger.warn("{} POLL_TICK | wsId={} no_tags | skipped={}", logTag, workstationId, skipped);
                    }
                    return;
                }

                PlcReadRequest req = rb.build();
                // Blocks the polling thread for up to 3 seconds; a timeout or failed future
                // throws, and the outer catch handles it.
                PlcReadResponse rr = req.execute().get(3, TimeUnit.SECONDS);

                int ok = 0;
                int fail = 0;

                String sampleTag = null;
                String sampleAddr = null;
                String sampleVal = null;

                for (String tag : rr.getTagNames()) {
                    PlcResponseCode rc = rr.getResponseCode(tag);
                    // The address is looked up only for log output.
                    String addr = addrByAlias.get(tag);

                    if (rc == PlcResponseCode.OK) {
                        ok++;

                        PlcValue v = rr.getPlcValue(tag);

                        // Keeps the first OK tag of this tick as the sample shown in the summary
                        // line.
                        if (sampleTag == null) {
                            sampleTag = tag;
                            sampleAddr = addr;
                            sampleVal = describeValue(v);
                        }

                        // Hands over the whole settings list, not only the tags that were read.
                        dataProcessor.processTagValue(tag, v, settings);

                    } else {
                        fail++;
                        logger.warn("{} POLL_READ_FAIL | wsId={} tag={} addr={} rc={}",
                                logTag, workstationId, tag, addr, rc);
                    }
                }

                long ms = System.currentTimeMillis() - t0;

                // Writes a summary whenever any tag failed, and otherwise only on every tenth
                // tick.
                if (fail > 0 || seq % reportInterval == 0) {
                    logger.debug("{} POLL_TICK | wsId={} seq={} ms={} ok={} fail={} sampleTag={} sampleAddr={} sampleVal={}",
                            logTag, workstationId, seq, ms, ok, fail, sampleTag, sampleAddr, sampleVal);
                }

            } catch (Exception e) {
                // Catching here matters because a periodic task that throws is not run again,
                // which would end polling silently.
                logger.warn("{} POLL_TICK | wsId={} tick_fail err={}", logTag, workstationId, e.toString(), e);
            }
        }, 0, periodMs, TimeUnit.MILLISECONDS);

        logger.info("{} startPolling | EXIT | wsId={}", logTag, workstationId);
    }

    public void stopPolling() {
        logger.info("{} stopPolling | ENTER | pollExecutorNull={}", logTag, pollExecutor == null);

        if (pollExecutor != null) {
            // Interrupts a tick in progress, such as one waiting on the read future. Clearing the
            // field makes the next start create a fresh executor.
            pollExecutor.shutdownNow();
            pollExecutor = null;
            logger.info("{} stopPolling | shutdownNow DONE", logTag);
        }

        logger.info("{} stopPolling | EXIT", logTag);
    }

    private static String describeValue(PlcValue v) {
        // Gives the summary a readable "<null>" in place of a null value.
        return (v == null) ? "<null>" : v.toString();
    }
}
