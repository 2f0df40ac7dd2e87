/*
 * Maps batches of S7 tag values on one daemon worker thread; every entry point wraps its values in
 * a map keyed by alias and passes them to submit. submit sorts a copy of the settings by queue
 * number, and the worker walks them in that order. For each setting it matches the alias to a
 * value, converts it to the setting's data type, and may replace it with a JEXL expression result.
 * The value then goes into the workstation's datagram and dashboard queue. Each workstation's
 * datagram is offered to AppContext.iprotocolStreamData once per batch, after all its settings are
 * mapped, and the expression context lives for one batch only.
 */
package com.bellerel.desktop.listener.s7;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.dto2.PLCDataMapper;
import com.bellerel.desktop.factory.DatagramFactory;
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
import org.apache.plc4x.java.api.messages.PlcReadResponse;
import org.apache.plc4x.java.api.types.PlcResponseCode;
import org.apache.plc4x.java.api.value.PlcValue;
import org.jxls.expression.JexlExpressionEvaluator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Maps S7 tag values (alias "ws&lt;workstationId&gt;:&lt;msfKey&gt;") onto the workstation's datagram and
 * the dashboard queues, then hands the datagram to the protocol stream, on one worker thread.
 */
public class DataProcessor {

    private static final Logger LOG = LoggerFactory.getLogger(DataProcessor.class);
    private static final String LOG_PREFIX = "S7| DataProcessor |";
    private static final JexlExpressionEvaluator evaluator = new JexlExpressionEvaluator(false, true);
    /**
     * Compiled expressions are shared by all instances and keyed by text, so each is parsed once.
     */
    private static final ConcurrentHashMap<String, JexlExpression> expressionCache = new ConcurrentHashMap<>();

    private volatile ExecutorService executor;

    public synchronized void start() {
        // A shut-down executor is replaced, so submitting after stop starts a new worker.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r);
                t.setName("S7DataProcessor-Worker");
                t.setDaemon(true);
                return t;
            });
        }
    }

    public synchronized void stop() {
        if (executor != null) {
            // Interrupts the current batch and discards queued ones.
            executor.shutdownNow();
        }
    }

    /** One value pushed by a subscription. */
    public void processValue(String tagName, PlcValue value, List<OpcKeySettingDto> settings) {
        // Takes the same path as a polled value: a single-entry batch, whose expression sees only
        // this value.
        processTagValue(tagName, value, settings);
    }

    /** One polled value. */
    public void processTagValue(String tagName, PlcValue value, List<OpcKeySettingDto> settings) {
        Map<String, PlcValue> values = new HashMap<>();
        values.put(tagName, value);
        submit(values, settings);
    }

    /** All OK tags of one poll, mapped in queue order so expressions see earlier values. */
    public void processReadResponse(PlcReadResponse response, List<OpcKeySettingDto> settings, int workstationId) {
        Map<String, PlcValue> values = new HashMap<>();
        for (String tag : response.getTagNames()) {
            // Tags with any other response code are logged and left out, so settings aimed at them
            // are skipped in map; workstationId serves only that log.
            if (response.getResponseCode(tag) == PlcResponseCode.OK) {
                values.put(tag, response.getPlcValue(tag));
            } else {
                LOG.warn("{} READ_FAIL | wsId={} tag={} rc={}", LOG_PREFIX, workstationId, tag, response.getResponseCode(tag));
            }
        }
        submit(values, settings);
    }

    private void submit(Map<String, PlcValue> valuesByAlias, List<OpcKeySettingDto> settings) {
        // With no settings or no values nothing is scheduled and the worker is not started.
        if (settings == null || settings.isEmpty() || valuesByAlias.isEmpty()) {
            return;
        }
        start();
        List<OpcKeySettingDto> sorted = new ArrayList<>(settings);
        // Stable ascending sort with nulls last: queue numbers [3, null, 1] become [1, 3, null],
        // and equal numbers keep their list order.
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
                map(valuesByAlias, sorted);
            } catch (Exception e) {
                LOG.error("{} task_fail | err={}", LOG_PREFIX, e.toString(), e);
            }
        });
    }

    private void map(Map<String, PlcValue> valuesByAlias, List<OpcKeySettingDto> sorted) {
        // Keyed by key message only, so within one batch a later workstation's value for the same
        // key replaces an earlier one.
        Map<String, Object> sharedContext = new HashMap<>();
        Map<Integer, DatagramDto> touched = new HashMap<>();

        for (OpcKeySettingDto s : sorted) {
            if (s == null || s.getMsfKey() == null || s.getWorkstationId() == null) continue;
            // Example: workstation 12 with key message "temp" looks up "ws12:temp".
            String alias = "ws" + s.getWorkstationId() + ":" + s.getMsfKey().getMessage();
            PlcValue plcValue = valuesByAlias.get(alias);
            if (plcValue == null) continue;

            Object value = toTyped(plcValue, s);
            // The converted value enters the context before evaluation and the expression result
            // doesn't replace it. Expressions run on this map itself, so variables an expression
            // assigns are visible to later settings of the batch.
            sharedContext.put(s.getMsfKey().getMessage(), value);
            if (s.getExpression() != null && !s.getExpression().isBlank()) {
                try {
                    JexlExpression exp = expressionCache.computeIfAbsent(s.getExpression(), e -> evaluator.getJexlEngine().createExpression(e));
                    value = exp.evaluate(new MapContext(sharedContext));
                } catch (Exception e) {
                    LOG.error("{} expression_fail | alias={} err={}", LOG_PREFIX, alias, e.toString());
                    // A failed expression skips only this setting; the rest of the batch
                    // continues.
                    continue;
                }
            }

            Integer wsId = s.getWorkstationId();
            DatagramDto datagram = DatagramFactory.getDatagram(wsId);
            datagram.setDeviceId(wsId);
            PLCDataMapper.mapValue(datagram, s.getMsfKey(), value, s.getEquipmentId(), s.getVariableId(), s.getReferenceCode(),
                    parseDataType(s.getMsfParameterKey()));
            storeDashboardValue(wsId, s.getMsfKey(), value);
            // Several settings of one workstation leave one entry, so its datagram is offered
            // once.
            touched.put(wsId, datagram);
            LOG.debug("{} MAPPED | alias={} value={}", LOG_PREFIX, alias, value);
        }

        touched.forEach((wsId, datagram) -> {
            if (!AppContext.iprotocolStreamData.offer(datagram)) {
                LOG.warn("{} stream_queue_full | wsId={}", LOG_PREFIX, wsId);
            }
        });
    }

    private static Object toTyped(PlcValue v, OpcKeySettingDto s) {
        // Without a data type the value's own Java object is used; otherwise the matching PlcValue
        // getter converts it.
        if (s.getDataType() == null) {
            return v.getObject();
        }
        return switch (s.getDataType()) {
            case BOOLEAN -> v.getBoolean();
            case SHORT_INT -> v.getShort();
            case INTEGER -> v.getInteger();
            case LONG -> v.getLong();
            case FLOAT -> v.getFloat();
            case DOUBLE -> v.getDouble();
            case STRING -> v.getString();
        };
    }

    private static PLCDataTypeEnum parseDataType(String msfParameterKey) {
        // Example: " float " becomes FLOAT; null, blank or an unknown name gives null.
        if (msfParameterKey == null || msfParameterKey.isBlank()) return null;
        try {
            return PLCDataTypeEnum.valueOf(msfParameterKey.trim().toUpperCase(Locale.ROOT));
        } catch (Exception e) {
            return null;
        }
    }

    private static void storeDashboardValue(int workstationId, PLCDataTypeEnum typeEnum, Object value) {
        // Null results are not queued. Otherwise the queue holds the two latest values: [a, b]
        // plus c gives [b, c], with the lock keeping the size check and the add together.
        if (value == null) return;
        Map<PLCDataTypeEnum, LinkedBlockingQueue<Object>> typeMap = AppContext.plcDataMapForDashboard.computeIfAbsent(workstationId, k -> new ConcurrentHashMap<>());
        LinkedBlockingQueue<Object> queue = typeMap.computeIfAbsent(typeEnum, k -> new LinkedBlockingQueue<>(2));
        synchronized (queue) {
            if (queue.size() >= 2) queue.poll();
            queue.add(value);
        }
    }
}
