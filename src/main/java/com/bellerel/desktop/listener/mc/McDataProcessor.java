/*
 * Turns one poll's typed PLC values into per-workstation datagrams and dashboard history on a
 * single background worker. processBatchResult copies the settings and orders them by queue
 * number. It then hands the whole batch to a one-thread daemon executor, so batches run one after
 * another in submission order. Inside the task, each readable setting is looked up by its
 * "ws<id>:<msfKey>" alias and may be rewritten by a cached JEXL expression that sees the values of
 * earlier settings. The value is mapped onto the DatagramFactory datagram and pushed into a
 * two-slot dashboard queue. shutdown stops the worker; ensureStarted or the next batch recreates
 * it.
 */
package com.bellerel.desktop.listener.mc;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.factory.DatagramFactory;
import com.bellerel.desktop.dto2.PLCDataMapper;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;
import com.bellerel.enums.PLCDataTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.commons.jexl3.JexlExpression;
import org.apache.commons.jexl3.MapContext;
import org.jxls.expression.JexlExpressionEvaluator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * =========================================================
 * File: McDataProcessor.java
 * Module: MC | Data Processing
 * Purpose:
 *  - Mapping + transformation + dashboard update logs
 * =========================================================
 */
public class McDataProcessor {

    private static final Logger logger = LoggerFactory.getLogger(McDataProcessor.class);
    /**
     * Shared engine wrapper; its JEXL engine compiles every expression stored in expressionCache.
     */
    private static final JexlExpressionEvaluator evaluator = new JexlExpressionEvaluator(false, true);
    /**
     * Compiled expressions keyed by their source text and shared by all processors, so each
     * distinct expression string is parsed once per process.
     */
    private static final ConcurrentHashMap<String, JexlExpression> expressionCache = new ConcurrentHashMap<>();

    private static final String logPrefix = "MC| McDataProcessor |";
    /**
     * volatile because ensureExecutor may replace it while processBatchResult reads it on another
     * thread to submit work.
     */
    private volatile ExecutorService executor;

    public McDataProcessor() {
        startExecutor();
    }

    private void startExecutor() {
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r);
            t.setName("McDataProcessor-Worker");
            t.setDaemon(true);
            return t;
        });
        logger.info("{} createExecutor | OK", logPrefix);
    }

    private synchronized void ensureExecutor() {
        // Recreates the worker after shutdownNow; synchronized so concurrent callers do not each
        // build a new executor.
        if (executor == null || executor.isShutdown() || executor.isTerminated()) startExecutor();
    }

    public void ensureStarted() {
        ensureExecutor();
    }

    public void shutdown() {
        // shutdownNow interrupts the running batch and discards queued ones. The field keeps the
        // shut-down instance until ensureExecutor replaces it.
        if (executor != null) executor.shutdownNow();
    }

    /**
     * Map typed values read from PLC into DatagramDto + dashboard store.
     *
     * @param typedValueByAlias key = "ws<workstationId>:<msfKey>"
     */
    public void processBatchResult(
            int workstationId,
            List<OpcKeySettingDto> settings,
            Map<String, Object> typedValueByAlias
    ) {
        // Empty or null input is dropped before any work is queued.
        if (settings == null || settings.isEmpty() || typedValueByAlias == null || typedValueByAlias.isEmpty()) {
            logger.warn("{} processBatchResult | DROP | wsId={} reason=empty", logPrefix, workstationId);
            return;
        }

        // A batch arriving after shutdown restarts the worker here.
        ensureExecutor();

        // Copied so that sorting does not reorder the caller's list, which McPollingManager passes
        // again on every tick.
        final List<OpcKeySettingDto> sorted = new ArrayList<>(settings);
        // Ascending by queue number with nulls last: queue numbers 3, null, 1 become 1, 3, null.
        // This fixes the order in which expressions can see earlier values.
        sorted.sort((a, b) -> {
            Integer q1 = a.getQueueNumber();
            Integer q2 = b.getQueueNumber();
            if (q1 == null && q2 == null) return 0;
            if (q1 == null) return 1;
            if (q2 == null) return -1;
            return q1.compareTo(q2);
        });

        executor.submit(() -> {
            try {
                // Maps each msfKey message to its value for this batch only, so an expression can
                // reference settings sorted before it.
                Map<String, Object> sharedContext = new HashMap<>();

                for (OpcKeySettingDto s : sorted) {
                    if (s == null) continue;
                    if (!Boolean.TRUE.equals(s.getRead())) continue;

                    // Must match the alias built in McPollingManager.readAllValues, otherwise the
                    // lookup misses and the setting is skipped.
                    String alias = "ws" + s.getWorkstationId() + ":" + s.getMsfKey();
                    Object typedValue = typedValueByAlias.get(alias);
                    if (typedValue == null) continue;

                    PLCDataTypeEnum plcType = PLCDataTypeEnum.fromText(s.getMsfKey().getMessage());
                    PLCDataTypeEnum param = parseDataType(s.getMsfParameterKey());

                    // Settings whose msfKey message resolves to no PLC type are skipped, including
                    // their expressions.
                    if (plcType == null) continue;

                    // expression support
                    if (s.getExpression() != null && !s.getExpression().isBlank()) {
                        try {
                            // The raw value goes into the context first, so the expression can
                            // read its own setting under its key. The evaluated result replaces
                            // typedValue but not the context entry, so later expressions still see
                            // the raw value.
                            sharedContext.put(s.getMsfKey().getMessage(), typedValue);
                            JexlExpression jexlExp = expressionCache.computeIfAbsent(s.getExpression(), expr -> evaluator.getJexlEngine().createExpression(expr));
                            Object evaluated = jexlExp.evaluate(new MapContext(sharedContext));
                            typedValue = evaluated;
                        } catch (Exception e) {
                            logger.error("{} expression_fail | wsId={} key={} err={}", logPrefix, workstationId, s.getMsfKey(), e.toString());
                            // A failed expression skips mapping and dashboard storage for this
                            // setting only; its raw value stays in the context for later settings.
                            continue;
                        }
                    } else {
                        // still push the raw value into the context for later expressions
                        sharedContext.put(s.getMsfKey().getMessage(), typedValue);
                    }

                    Integer wsId = s.getWorkstationId();
                    // The datagram is fetched by the setting's own workstation id, which may
                    // differ from the batch's workstationId.
                    DatagramDto cached = DatagramFactory.getDatagram(wsId);
                    cached.setDeviceId(wsId);
                    PLCDataMapper.mapValue(cached, plcType, typedValue, s.getEquipmentId(), s.getVariableId(), s.getReferenceCode(), param);
                    cached.setPayloadJson(s.getMsfKey() + "." + alias + " : " + typedValue);

                    storeDashboardValue(wsId, plcType, typedValue);

                    logger.info("{} MAPPED | wsId={} tag={} key={} plcType={} value={}", logPrefix, wsId, alias, s.getMsfKey(), plcType, typedValue);
                }

                // The batch workstation's datagram is offered once per batch, even if no setting
                // was mapped.
                DatagramDto datagram = DatagramFactory.getDatagram(workstationId);
                // offer does not block; when the stream queue is full, this batch's datagram is
                // not enqueued and only a warning is logged.
                if (!AppContext.iprotocolStreamData.offer(datagram)) {
                    logger.warn("{} stream_queue_full | wsId={}", logPrefix, workstationId);
                }
            } catch (Exception e) {
                // Without this catch, an exception would be kept inside the discarded Future from
                // submit and never logged.
                logger.error("{} task_fail | wsId={} err={}", logPrefix, workstationId, e.toString(), e);
            }
        });
    }

    private PLCDataTypeEnum parseDataType(String msfParameterKey) {
        if (msfParameterKey == null || msfParameterKey.isBlank()) return null;
        try {
            // Trimmed and upper-cased with the root locale, so matching does not depend on the
            // system language; names without a matching constant return null.
            return PLCDataTypeEnum.valueOf(msfParameterKey.trim().toUpperCase(Locale.ROOT));
        } catch (Exception e1) {
            return null;
        }
    }

    /**
     * Keeps the latest two values per workstation and PLC type for the dashboard.
     */
    private void storeDashboardValue(int workstationId, PLCDataTypeEnum typeEnum, Object value) {
        Map<PLCDataTypeEnum, LinkedBlockingQueue<Object>> typeMap = AppContext.plcDataMapForDashboard.computeIfAbsent(workstationId, k -> new ConcurrentHashMap<>());
        LinkedBlockingQueue<Object> queue = typeMap.computeIfAbsent(typeEnum, k -> new LinkedBlockingQueue<>(2));

        synchronized (queue) {
            // Dropping the oldest value first keeps add from throwing on the capacity-2 queue:
            // holding a, b and receiving c leaves b, c. The lock makes the size check, poll and
            // add one step for writers in this method.
            if (queue.size() >= 2) queue.poll();
            queue.add(value);
        }
    }
}
