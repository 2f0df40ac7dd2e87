/*
 * Reads PLC tag values for one workstation and passes them to a shared DataProcessor, either
 * through PLC4X cyclic subscriptions or through a periodic read loop. startSubscriptionIfSupported
 * builds one cyclic subscription request from the readable settings and registers an event handler
 * on each successful handle. startPollingFallback instead schedules a single daemon thread that,
 * on each tick, builds and runs one read request and hands the response to the processor. Both
 * paths use the same tag filter and alias scheme, and both stop forwarding data while the shared
 * running flag is false. stopPollingFallback must be called to end polling, and
 * startPollingFallback calls it first so at most one poll executor is held.
 */
package com.bellerel.desktop.listener.s7;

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
import org.apache.plc4x.java.api.messages.PlcReadResponse;
import org.apache.plc4x.java.api.messages.PlcSubscriptionResponse;
import org.apache.plc4x.java.api.model.PlcSubscriptionHandle;
import org.apache.plc4x.java.api.types.PlcResponseCode;
import org.apache.plc4x.java.api.value.PlcValue;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * S7SubscriptionManager
 *
 * Responsibility:
 *  - S7에서 subscription/polling 수행
 *
 * Notes:
 *  - Subscription meta 체크 실패(예외) 시 경고 로그만 남기고 null-safe하게 내려갑니다.
 *  - 폴링은 1 tick 당 1 read로 처리합니다.
 */
public class S7SubscriptionManager {

    private static final Logger logger = LoggerFactory.getLogger(S7SubscriptionManager.class);
    private static final String logPrefix = "S7| S7SubscriptionManager |";

    /**
     * Warnings and debug lines inside poll ticks are written only when the tick sequence is a
     * multiple of this value, so with a 500 ms period a repeating failure is logged about every 5
     * seconds (ticks 10, 20, 30 and so on).
     */
    private static final long logSampleInterval = 10L;

    private final DataProcessor dataProcessor;
    /**
     * The caller owns this flag and it is shared by reference, so flipping it elsewhere silences
     * both subscription handlers and poll ticks without cancelling them.
     */
    private final AtomicBoolean running;

    /**
     * Replaced on every startPollingFallback call and cleared to null by stopPollingFallback.
     */
    private ScheduledExecutorService pollExecutor;
    /**
     * Counts poll ticks across every executor this manager has created, because it is never reset;
     * it only drives log sampling and the seq value in the debug line.
     */
    private final AtomicLong pollSequence = new AtomicLong(0L);

    public S7SubscriptionManager(DataProcessor dataProcessor, AtomicBoolean isRunning) {
        logger.info("{} <ctor> | ENTER | dataProcessorNull={} isRunningNull={}",
                logPrefix,
                dataProcessor == null,
                isRunning == null);

        this.dataProcessor = dataProcessor;
        this.running = isRunning;

        logger.info("{} <ctor> | EXIT", logPrefix);
    }

    /**
     * Subscribe 지원 시 cyclic subscription 구성.
     *
     * @param workstationId workstationId
     * @param plcConnection PLC connection
     * @param settings      key setting 목록
     * @return subscription handles (지원 불가 시 empty)
     * @throws Exception 실행 실패 시
     */
    public List<PlcSubscriptionHandle> startSubscriptionIfSupported(
            int workstationId,
            PlcConnection plcConnection,
            List<OpcKeySettingDto> settings
    ) throws Exception {

        final int settingsSize = settings == null ? 0 : settings.size();

        logger.info("{} startSubscriptionIfSupported | ENTER | wsId={} connNull={} settingsNull={} settingsSize={}",
                logPrefix,
                workstationId,
                plcConnection == null,
                settings == null,
                settingsSize);

        if (plcConnection == null) {
            logger.warn("{} startSubscriptionIfSupported | EXIT | wsId={} reason=conn_null",
                    logPrefix, workstationId);
            return List.of();
        }

        boolean supported;
        try {
            // Any exception from the metadata lookup is treated as no subscription support, so the
            // caller gets an empty list instead of an error.
            supported = plcConnection.getMetadata().isSubscribeSupported();
        } catch (Exception e) {
            supported = false;
            logger.warn("{} startSubscriptionIfSupported | meta_read_fail | wsId={} err={}",
                    logPrefix, workstationId, e.toString());
        }

        logger.info("{} startSubscriptionIfSupported | wsId={} subscribeSupported={}",
                logPrefix, workstationId, supported);

        if (!supported) {
            logger.warn("{} startSubscriptionIfSupported | EXIT | wsId={} reason=subscribe_not_supported",
                    logPrefix, workstationId);
            return List.of();
        }

        // The builder is created before the settings are checked, so an empty settings list still
        // creates one builder before returning.
        var builder = plcConnection.subscriptionRequestBuilder();
        logger.info("{} startSubscriptionIfSupported | wsId={} builderCreated={}",
                logPrefix, workstationId, builder != null);

        int addedCount = 0;
        int skippedInvalid = 0;
        int skippedAddFail = 0;

        if (settings == null || settings.isEmpty()) {
            logger.warn("{} startSubscriptionIfSupported | EXIT | wsId={} reason=settings_empty",
                    logPrefix, workstationId);
            return List.of();
        }

        // ---- Add tags ----
        for (OpcKeySettingDto s : settings) {
            if (s == null) {
                skippedInvalid++;
                continue;
            }

            // readable
            if (!Boolean.TRUE.equals(s.getRead())) {
                // Rows without read enabled are skipped silently and are not counted as invalid,
                // so the invalid count shows only null or incomplete rows.
                continue;
            }

            final String tagAddress = StringUtils.safeTrim(s.getTagAddress());
            final Integer wsId = s.getWorkstationId();
            // A null msfKey gives a null key, which the check below counts as invalid.
            final String msfKey = s.getMsfKey() == null ? null : StringUtils.safeTrim(s.getMsfKey().getMessage());

            if (tagAddress == null || tagAddress.isEmpty() || wsId == null || msfKey == null || msfKey.isEmpty()) {
                skippedInvalid++;
                continue;
            }

            // The alias becomes the tag name in responses and events, for example workstation 3
            // with key TEMP gives ws3:TEMP; two rows with the same workstation and key give the
            // same alias.
            final String alias = "ws" + wsId + ":" + msfKey;
            // A null cyclic interval falls back to one second; the interval is read as
            // milliseconds, so 250 subscribes every 250 ms.
            final Duration cycleDuration = Duration.ofMillis(
                    s.getCyclicInterval() != null ? s.getCyclicInterval() : 1000L
            );

            try {
                // A failure to add one address is logged and counted, and the loop goes on, so one
                // bad address does not block the other tags.
                builder.addCyclicTagAddress(alias, tagAddress, cycleDuration);
                addedCount++;
            } catch (Exception e) {
                skippedAddFail++;
                logger.warn("{} startSubscriptionIfSupported | add_fail | wsId={} alias={} addr={} cycleMs={} err={}",
                        logPrefix,
                        workstationId,
                        alias,
                        tagAddress,
                        cycleDuration.toMillis(),
                        e.toString());
            }
        }

        logger.info("{} startSubscriptionIfSupported | wsId={} addSummary | added={} invalid={} addFail={} total={}",
                logPrefix, workstationId, addedCount, skippedInvalid, skippedAddFail, settingsSize);

        if (addedCount == 0) {
            logger.warn("{} startSubscriptionIfSupported | EXIT | wsId={} reason=no_readable_tags",
                    logPrefix, workstationId);
            return List.of();
        }

        // ---- Execute ----
        PlcSubscriptionResponse resp;
        long t0 = System.currentTimeMillis();
        try {
            // This waits with no timeout until the PLC answers; a failure is logged and rethrown,
            // so the caller sees the exception rather than an empty list.
            resp = builder.build().execute().get();
            logger.info("{} startSubscriptionIfSupported | execute_ok | wsId={} ms={}",
                    logPrefix, workstationId, (System.currentTimeMillis() - t0));
        } catch (Exception e) {
            logger.error("{} startSubscriptionIfSupported | execute_fail | wsId={} ms={} err={}",
                    logPrefix, workstationId, (System.currentTimeMillis() - t0), e.toString(), e);
            throw e;
        }

        if (resp == null) {
            logger.warn("{} startSubscriptionIfSupported | EXIT | wsId={} reason=response_null",
                    logPrefix, workstationId);
            return List.of();
        }

        // ---- Register handlers ----
        List<PlcSubscriptionHandle> handles = new ArrayList<>();
        int okHandles = 0;
        int failHandles = 0;

        // Only tags whose response code is OK and that have a non-null handle are returned and get
        // a handler; the rest are logged and counted as failures.
        for (String fieldName : resp.getTagNames()) {
            PlcResponseCode rc = resp.getResponseCode(fieldName);
            if (rc != PlcResponseCode.OK) {
                failHandles++;
                logger.warn("{} startSubscriptionIfSupported | resp_fail | wsId={} tag={} rc={}",
                        logPrefix, workstationId, fieldName, rc);
                continue;
            }

            PlcSubscriptionHandle h = resp.getSubscriptionHandle(fieldName);
            if (h == null) {
                failHandles++;
                logger.warn("{} startSubscriptionIfSupported | handle_null | wsId={} tag={}",
                        logPrefix, workstationId, fieldName);
                continue;
            }

            okHandles++;
            handles.add(h);

            // event push -> DataProcessor
            h.register(event -> {
                // Events that arrive while the shared flag is false are dropped, not queued, so no
                // data is delivered until the flag is set again.
                if (!running.get()) {
                    return;
                }
                // An exception ends the loop for the rest of that event's tags but is caught and
                // logged here, so it does not leave the handler.
                try {
                    for (String tagName : event.getTagNames()) {
                        PlcValue value = event.getPlcValue(tagName);
                        logger.debug("{} PlcSubscriptionEvent | wsId={} tag={} val={}",
                                logPrefix, workstationId, tagName, describeValue(value));
                        dataProcessor.processValue(tagName, value, settings);
                    }
                } catch (Exception ex) {
                    logger.warn("{} PlcSubscriptionEvent | wsId={} event_fail err={}",
                            logPrefix, workstationId, ex.toString(), ex);
                }
            });
        }

        logger.info("{} startSubscriptionIfSupported | EXIT | wsId={} handles={} ok={} fail={}",
                logPrefix, workstationId, handles.size(), okHandles, failHandles);

        return handles;
    }

    /**
     * 폴링 fallback.
     *
     * @param workstationId workstationId
     * @param plcConnection PLC connection
     * @param settings      key setting 목록
     * @param pollPeriod    폴링 주기
     */
    public void startPollingFallback(
            int workstationId,
            PlcConnection plcConnection,
            List<OpcKeySettingDto> settings,
            Duration pollPeriod
    ) {

        final int settingsSize = settings == null ? 0 : settings.size();
        logger.info("{} startPollingFallback | ENTER | wsId={} connNull={} settingsNull={} settingsSize={} pollPeriodMs={}",
                logPrefix,
                workstationId,
                plcConnection == null,
                settings == null,
                settingsSize,
                pollPeriod == null ? -1L : pollPeriod.toMillis());

        // Stopping any earlier executor first means calling this method again replaces the poll
        // loop instead of running two loops against the same connection.
        stopPollingFallback();

        if (plcConnection == null) {
            logger.warn("{} startPollingFallback | EXIT | wsId={} reason=conn_null",
                    logPrefix, workstationId);
            return;
        }

        // A null period falls back to 500 ms; the period must be at least one millisecond, because
        // a zero result makes scheduleAtFixedRate throw IllegalArgumentException.
        final Duration effectivePeriod = (pollPeriod == null) ? Duration.ofMillis(500) : pollPeriod;
        final long periodMs = effectivePeriod.toMillis();

        // The thread is a daemon, so a running poll loop does not keep the JVM alive, and its name
        // carries the workstation id for thread dumps.
        pollExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r);
            t.setName("S7-Polling-" + workstationId);
            t.setDaemon(true);
            return t;
        });

        logger.info("{} startPollingFallback | scheduled | wsId={} periodMs={}", logPrefix, workstationId, periodMs);

        // The first tick runs at once. Ticks never overlap on this single thread, so a slow read
        // delays the next tick instead of running beside it.
        pollExecutor.scheduleAtFixedRate(() -> {
            // Ticks keep being scheduled while the flag is false; they only return early, so
            // polling resumes by itself when the flag is set again.
            if (!running.get()) {
                return;
            }

            final long seq = pollSequence.incrementAndGet();
            final long t0 = System.currentTimeMillis();

            // Every tick body is wrapped in this catch because a scheduled task that throws stops
            // all of its later runs.
            try {
                boolean readSupported;
                try {
                    // Read support is checked again on every tick, so a connection whose metadata
                    // fails or reports no read support just idles.
                    readSupported = plcConnection.getMetadata().isReadSupported();
                } catch (Exception e) {
                    readSupported = false;
                    if (seq % logSampleInterval == 0) {
                        logger.warn("{} POLL_TICK | wsId={} meta_read_fail err={}", logPrefix, workstationId, e.toString());
                    }
                }

                if (!readSupported) {
                    if (seq % logSampleInterval == 0) {
                        logger.warn("{} POLL_TICK | wsId={} read_not_supported", logPrefix, workstationId);
                    }
                    return;
                }

                var rb = plcConnection.readRequestBuilder();

                // alias -> tagAddress
                Map<String, String> addrByAlias = new HashMap<>();

                int added = 0;
                int skipped = 0;

                if (settings != null) {
                    // QueueNumber 기준 정렬
                    List<OpcKeySettingDto> sortedSettings = new ArrayList<>(settings);
                    sortedSettings.sort((s1, s2) -> {
                        Integer q1 = s1 == null ? null : s1.getQueueNumber();
                        Integer q2 = s2 == null ? null : s2.getQueueNumber();
                        if (q1 == null && q2 == null) return 0;
                        if (q1 == null) return 1;  // null은 맨 뒤로
                        if (q2 == null) return -1;
                        return q1.compareTo(q2);
                    });

                    for (OpcKeySettingDto s : sortedSettings) {
                        if (s == null) {
                            skipped++;
                            continue;
                        }

                        // Unlike the subscription path, rows that are not readable are counted as
                        // skipped here, so the no_tags warning includes them.
                        if (!Boolean.TRUE.equals(s.getRead())) {
                            skipped++;
                            continue;
                        }

                        final String tagAddress = StringUtils.safeTrim(s.getTagAddress());
                        final Integer wsId = s.getWorkstationId();
                        // A null msfKey gives a null key, which the check below counts as skipped.
                        final String msfKey = s.getMsfKey() == null ? null : StringUtils.safeTrim(s.getMsfKey().getMessage());

                        // The filter matches the subscription path, so a row polled here gets the
                        // same alias it would get as a subscription tag.
                        if (tagAddress == null || tagAddress.isEmpty() || wsId == null || msfKey == null || msfKey.isEmpty()) {
                            skipped++;
                            continue;
                        }

                        final String alias = "ws" + wsId + ":" + msfKey;
                        try {
                            rb.addTagAddress(alias, tagAddress);
                            addrByAlias.put(alias, tagAddress);
                            added++;
                        } catch (Exception ex) {
                            skipped++;
                            logger.warn("{} POLL_TICK | add_fail | wsId={} alias={} addr={} err={}",
                                    logPrefix, workstationId, alias, tagAddress, ex.toString());
                        }
                    }
                }

                // With nothing to read, no request is sent; this also covers a null settings list.
                if (added == 0) {
                    if (seq % logSampleInterval == 0) {
                        logger.warn("{} POLL_TICK | wsId={} no_tags | skipped={}", logPrefix, workstationId, skipped);
                    }
                    return;
                }

                // blocking read with timeout (3s)
                PlcReadResponse rr = rb.build().execute().get(3, TimeUnit.SECONDS);
                int ok = 0;
                int fail = 0;

                String sampleTag = null;
                String sampleAddr = null;
                String sampleVal = null;

                // The original unsorted settings list is passed along with the response, so
                // matching the response back to its settings is left to the processor.
                dataProcessor.processReadResponse(rr, settings, workstationId);

                long ms = System.currentTimeMillis() - t0;

                // The debug line is written on every tenth tick, or on any tick where fail is
                // above zero.
                if (fail > 0 || (seq % logSampleInterval == 0)) {
                    logger.debug(
                            "{} POLL_TICK | wsId={} seq={} ms={} ok={} fail={} sampleTag={} sampleAddr={} sampleVal={}",
                            logPrefix, workstationId, seq, ms, ok, fail,
                            sampleTag, sampleAddr, sampleVal
                    );
                }

            } catch (Exception ex) {
                // This also catches the InterruptedException raised when shutdownNow interrupts a
                // tick that is still waiting on a read.
                logger.warn("{} POLL_TICK | wsId={} tick_fail err={}", logPrefix, workstationId, ex.toString(), ex);
            }

        }, 0, periodMs, TimeUnit.MILLISECONDS);

        logger.info("{} startPollingFallback | EXIT | wsId={}", logPrefix, workstationId);
    }

    public void stopPollingFallback() {
        logger.info("{} stopPollingFallback | ENTER | pollExecutorNull={}", logPrefix, pollExecutor == null);

        if (pollExecutor != null) {
            // shutdownNow cancels the periodic task and interrupts a tick in progress; it does not
            // wait for that tick to finish.
            pollExecutor.shutdownNow();
            pollExecutor = null;
            logger.info("{} stopPollingFallback | shutdownNow DONE", logPrefix);
        }

        logger.info("{} stopPollingFallback | EXIT", logPrefix);
    }

    /**
     * Keeps the debug line readable when an event has no value for a tag.
     */
    private static String describeValue(PlcValue v) {
        if (v == null) return "<null>";
        return v.toString();
    }
}
