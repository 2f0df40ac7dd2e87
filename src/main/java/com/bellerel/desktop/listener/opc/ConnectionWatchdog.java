/*
 * Takes single OPC values and maps each on one daemon worker thread per instance, so values are
 * handled one at a time in the order processSetting submits them. map normalizes the raw value and
 * records it in a per-workstation context. It may then replace the value with a JEXL expression
 * result evaluated over that context. It writes the value into the workstation's datagram, keeps
 * the last two non-null values per key for the dashboard, and offers the datagram to
 * AppContext.iprotocolStreamData. The context persists across calls, so an expression sees the
 * latest value received for every key of its workstation.
 */
package com.bellerel.desktop.listener.opc;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.dto2.PLCDataMapper;
import com.bellerel.desktop.factory.DatagramFactory;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;
import com.bellerel.enums.PLCDataTypeEnum;

import java.lang.reflect.Array;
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
 * Takes the values an OPC listener reads or is notified of and, on its own worker thread, maps each
 * onto the datagram of the setting's workstation and the dashboard queues, then hands the datagram
 * to the protocol stream.
 */
public class ConnectionWatchdog {

    private static final Logger logger = LoggerFactory.getLogger(ConnectionWatchdog.class);
    private static final JexlExpressionEvaluator evaluator = new JexlExpressionEvaluator(false, true);
    /**
     * Compiled expressions are keyed by their text and shared by all instances, so each distinct
     * expression is parsed once per process.
     */
    private static final ConcurrentHashMap<String, JexlExpression> expressionCache = new ConcurrentHashMap<>();

    private final Integer instanceKey;
    /** Latest raw value per workstation and key, visible to expressions of later values. */
    private final Map<Integer, Map<String, Object>> contextByWorkstation = new ConcurrentHashMap<>();
    /**
     * Written under the lock in start and read without it in processSetting.
     */
    private volatile ExecutorService executor;

    public ConnectionWatchdog(Integer instanceKey) {
        this.instanceKey = instanceKey;
    }

    public synchronized void start() {
        // A shut-down executor is replaced rather than reused, so a value submitted after stop
        // starts a fresh worker.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r);
                t.setName("OpcDataProcessor-" + instanceKey);
                t.setDaemon(true);
                return t;
            });
        }
    }

    public synchronized void stop() {
        if (executor != null) {
            // shutdownNow interrupts the running task and discards queued values; the context map
            // is kept for a later start.
            executor.shutdownNow();
        }
    }

    /**
     * @param ownerId workstation (or panel, for panel settings) the value was read for; the
     *                setting's own workstation id wins when it has one
     */
    public void processSetting(OpcKeySettingDto setting, Object value, Integer ownerId) {
        if (setting == null || setting.getMsfKey() == null) {
            return;
        }
        start();
        executor.submit(() -> {
            try {
                // A setting with workstation 7 maps to 7 whatever ownerId is; a setting with none
                // maps to ownerId. If both are null, unboxing into map's int parameter throws and
                // the catch below logs it.
                map(setting, value, setting.getWorkstationId() != null ? setting.getWorkstationId() : ownerId);
            } catch (Exception e) {
                logger.error("ConnectionWatchdog | processSetting | Level - 1. nodeId: {}", setting.getOpcNodeId(), e);
            }
        });
    }

    private void map(OpcKeySettingDto setting, Object raw, int workstationId) {
        Object value = normalize(raw, setting);
        String key = setting.getMsfKey().getMessage();
        Map<String, Object> context = contextByWorkstation.computeIfAbsent(workstationId, k -> new ConcurrentHashMap<>());
        // A null value leaves the previous entry in place, so expressions keep seeing the last
        // real value of that key.
        if (value != null) {
            context.put(key, value);
        }
        if (setting.getExpression() != null && !setting.getExpression().isBlank()) {
            try {
                JexlExpression exp = expressionCache.computeIfAbsent(setting.getExpression(), e -> evaluator.getJexlEngine().createExpression(e));
                // The expression runs on a copy of the context, so variables it assigns don't
                // reach the stored context; the stored entry keeps the normalized value, not this
                // result.
                value = exp.evaluate(new MapContext(new java.util.HashMap<>(context)));
            } catch (Exception e) {
                logger.error("ConnectionWatchdog | map | Level - 1. expression failed key: {} err: {}", key, e.toString());
                // A failed expression drops this value entirely: no datagram, dashboard or stream
                // update.
                return;
            }
        }

        DatagramDto datagram = DatagramFactory.getDatagram(workstationId);
        datagram.setDeviceId(workstationId);
        // A null value is still passed to the mapper; only the dashboard update below skips it.
        PLCDataMapper.mapValue(datagram, setting.getMsfKey(), value, setting.getEquipmentId(), setting.getVariableId(),
                setting.getReferenceCode(), parseDataType(setting.getMsfParameterKey()));

        if (value != null) {
            Map<PLCDataTypeEnum, LinkedBlockingQueue<Object>> typeMap = AppContext.plcDataMapForDashboard.computeIfAbsent(workstationId, k -> new ConcurrentHashMap<>());
            // Capacity is 2 and add throws on a full queue, so the oldest is polled first; locking
            // the queue keeps the check and the add together. Example: [a, b] plus c gives [b, c].
            LinkedBlockingQueue<Object> queue = typeMap.computeIfAbsent(setting.getMsfKey(), k -> new LinkedBlockingQueue<>(2));
            synchronized (queue) {
                if (queue.size() >= 2) queue.poll();
                queue.add(value);
            }
        }
        // offer does not wait; a refused datagram is dropped after a warning.
        if (!AppContext.iprotocolStreamData.offer(datagram)) {
            logger.warn("ConnectionWatchdog | map | Level - 2. stream queue full wsId: {}", workstationId);
        }
        logger.debug("ConnectionWatchdog | map | Level - 3. wsId: {} key: {} value: {}", workstationId, key, value);
    }

    /** An array value gives its element at startIndex; numbers follow the setting's data type. */
    private static Object normalize(Object value, OpcKeySettingDto setting) {
        // Example: value [5, 7, 9] with startIndex 1 becomes 7; a null or out-of-range index
        // leaves the whole array as the value.
        if (value != null && value.getClass().isArray() && setting.getStartIndex() != null
                && setting.getStartIndex() >= 0 && setting.getStartIndex() < Array.getLength(value)) {
            value = Array.get(value, setting.getStartIndex());
        }
        // Non-numbers, including arrays left whole, and settings without a data type pass through
        // unchanged.
        if (!(value instanceof Number) || setting.getDataType() == null) {
            return value;
        }
        Number n = (Number) value;
        return switch (setting.getDataType()) {
            // intValue truncates first, so 0.4 gives false and 2 gives true.
            case BOOLEAN -> n.intValue() != 0;
            case SHORT_INT -> n.shortValue();
            case INTEGER -> n.intValue();
            case LONG -> n.longValue();
            case FLOAT -> n.floatValue();
            case DOUBLE -> n.doubleValue();
            case STRING -> n.toString();
        };
    }

    private static PLCDataTypeEnum parseDataType(String msfParameterKey) {
        // Example: " float " becomes FLOAT; null, blank or a name PLCDataTypeEnum lacks gives
        // null.
        if (msfParameterKey == null || msfParameterKey.isBlank()) return null;
        try {
            return PLCDataTypeEnum.valueOf(msfParameterKey.trim().toUpperCase(Locale.ROOT));
        } catch (Exception e) {
            return null;
        }
    }
}
