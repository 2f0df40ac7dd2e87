/*
 * Reads Modbus holding registers into one array indexed by absolute register address, then decodes
 * that array into typed values per configured key and publishes them. A caller is expected to pass
 * the result of readHoldingRegisters into buildDatagramDto together with the same settings list,
 * because decoding indexes the array by each setting's start address. buildDatagramDto walks the
 * settings in queue order, extracts bits or multi-register values, optionally rewrites them with
 * cached JEXL expressions, and maps each into a DatagramDto. Each value is also pushed into a
 * per-workstation, per-key queue that keeps the latest two values, and the finished datagram is
 * put on a shared stream queue.
 */
package com.bellerel.desktop.listener.modbus;

import com.bellerel.desktop.dto2.PLCDataMapper;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.factory.DatagramFactory;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;
import com.bellerel.enums.DataTypeEnum;
import com.bellerel.enums.PLCDataTypeEnum;

import de.re.easymodbus.modbusclient.ModbusClient;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.commons.jexl3.JexlExpression;
import org.apache.commons.jexl3.MapContext;
import org.jxls.expression.JexlExpressionEvaluator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModbusRegisterReader {
    private static final Logger logger = LoggerFactory.getLogger(ModbusRegisterReader.class);
    /**
     * Shared by every call and thread; it only supplies the JEXL engine that compiles expressions
     * for the cache below.
     */
    private static final JexlExpressionEvaluator expressionEvaluator = new JexlExpressionEvaluator(false, true);
    /**
     * Compiled expressions keyed by their source text, so the same expression string is parsed
     * once for the life of the process, whichever workstation or key uses it.
     */
    private static final ConcurrentHashMap<String, JexlExpression> expressionCache = new ConcurrentHashMap<>();

    /**
     * Returns an int array whose index is the register address, so a value read from address N
     * sits at index N; addresses no setting covers stay 0. Any failed read is rethrown, so the
     * caller gets either the whole array or an exception.
     */
    public static int[] readHoldingRegisters(ModbusClient client, List<OpcKeySettingDto> opcSettings) throws Exception {
        if (client == null || opcSettings == null || opcSettings.isEmpty()) {
            logger.debug("ModbusRegisterReader readHoldingRegisters LEVEL-0 called with empty parameters - returning empty array");
            return new int[0];
        }

        logger.debug("ModbusRegisterReader readHoldingRegisters LEVEL-1 Starting with {} OPC settings", opcSettings.size());

        // The array must reach the highest address any setting touches; with no usable start
        // address this stays -1 and the result is an empty array.
        int maxRegister = -1;
        for (OpcKeySettingDto setting : opcSettings) {
            Integer start = setting.getModbusRegisterStart();
            if (start == null) continue;

            int endPos;
            // dataLength wins over modbusRegisterEnd here, e.g. start=10, dataLength=4 gives
            // endPos=13 even if an end of 20 is set.
            if (setting.getDataLength() != null) {
                endPos = start + setting.getDataLength() - 1;
            } else if (setting.getModbusRegisterEnd() != null) {
                endPos = setting.getModbusRegisterEnd();
            } else {
                endPos = start;
            }

            if (endPos > maxRegister) {
                maxRegister = endPos;
            }

            logger.debug("ModbusRegisterReader readHoldingRegisters LEVEL-2 Setting '{}': start={}, endPos={}, dataLength={}",
                    setting.getMsfKey(), start, endPos, setting.getDataLength());
        }

        logger.debug("ModbusRegisterReader readHoldingRegisters LEVEL-3 Maximum register address: {}, array size: {}",
                maxRegister, maxRegister + 1);

        int[] allRegisters = new int[maxRegister + 1];

        java.util.Arrays.fill(allRegisters, 0);

        logger.debug("ModbusRegisterReader readHoldingRegisters LEVEL-4 Reading {} individual data points", opcSettings.size());

        // One request per setting rather than one bulk read; settings with overlapping ranges are
        // each read, and the later one's values overwrite the earlier ones in the shared array.
        for (OpcKeySettingDto setting : opcSettings) {
            Integer start = setting.getModbusRegisterStart();
            if (start == null) {
                logger.warn("ModbusRegisterReader readHoldingRegisters LEVEL-5 Missing start register for key: {}", setting.getMsfKey());
                continue;
            }

            // Uses the same precedence as the sizing loop above (dataLength, then end, then one
            // register), so every copied range fits inside the array sized there.
            int length;
            if (setting.getDataLength() != null) {
                length = setting.getDataLength();
            } else if(setting.getModbusRegisterEnd() != null){
                // derive the length from the end register
                length = setting.getModbusRegisterEnd() - start + 1;
            }  else {
                length = 1;
            }

            try {
                logger.debug("ModbusRegisterReader readHoldingRegisters LEVEL-6 About to read {} register(s) starting from address {} for key: {}",
                        length, start, setting.getMsfKey());

                int[] registers = client.ReadHoldingRegisters(start, length);

                // Log all register values that were read
                StringBuilder rawDataLog = new StringBuilder();
                for (int i = 0; i < registers.length; i++) {
                    rawDataLog.append("R").append(start + i).append("=").append(registers[i]);
                    rawDataLog.append("(0x").append(Integer.toHexString(registers[i] & 0xFFFF).toUpperCase()).append(")");
                    if (i < registers.length - 1) rawDataLog.append(", ");
                }
                logger.debug("ModbusRegisterReader readHoldingRegisters LEVEL-7 RAW DATA READ Key: '{}' Registers[{}-{}]: {}",
                        setting.getMsfKey(), start, start + length - 1, rawDataLog.toString());

                // Copies to the absolute address, e.g. start=10, length=4 fills indexes 10 to 13.
                System.arraycopy(registers, 0, allRegisters, start, length);

                logger.debug("ModbusRegisterReader readHoldingRegisters LEVEL-8 Successfully copied {} registers to result array at index {}", length, start);

            } catch (Exception e) {
                logger.error("ModbusRegisterReader readHoldingRegisters LEVEL-9 Failed to read registers for key {}: {}",
                        setting.getMsfKey(), e.getMessage());
                // Rethrowing abandons the registers already collected; no partial array is
                // returned.
                throw e;
            }
        }

        logger.info("ModbusRegisterReader readHoldingRegisters LEVEL-11 Finished reading all individual registers - Total {} registers processed", allRegisters.length);
        return allRegisters;
    }

    /**
     * Builds one datagram per call from the register array; a key whose decoding, expression or
     * mapping fails is logged and the rest still proceed. The datagram is always queued at the
     * end, even if some keys produced no value.
     */
    public static void buildDatagramDto(List<OpcKeySettingDto> opcSettings, int[] readHoldingRegisters, int workstationId) {
        DatagramDto datagramDto = DatagramFactory.createDatagram(workstationId);

        logger.info("ModbusRegisterReader | buildDatagramDto | Level - 1 | WorkstationId: {}, SettingsCount: {}",
                workstationId, opcSettings.size());
        logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 2 | RegisterArraySize: {}",
                readHoldingRegisters.length);

        List<OpcKeySettingDto> sortedSettings = new ArrayList<>(opcSettings);
        // Ascending queueNumber with null numbers last, so keys with a lower number are decoded
        // first and their values are already in sharedContext when later expressions reference
        // them.
        sortedSettings.sort((s1, s2) -> {
            Integer q1 = s1.getQueueNumber();
            Integer q2 = s2.getQueueNumber();
            if (q1 == null && q2 == null) return 0;
            if (q1 == null) return 1;
            if (q2 == null) return -1;
            return q1.compareTo(q2);
        });

        logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 3 | SettingsSorted");

        // Collects every processed key's value under its msfKey message text, so JEXL expressions
        // of later settings can refer to earlier values by that name.
        Map<String, Object> sharedContext = new HashMap<>();

        for (OpcKeySettingDto setting : sortedSettings) {
            // Only settings explicitly marked for reading are processed; null counts as not
            // readable.
            if (setting.getRead() == null || !setting.getRead()) {
                continue;
            }

            PLCDataTypeEnum typeEnum = setting.getMsfKey();
            if (typeEnum == null) {
                logger.warn("ModbusRegisterReader | buildDatagramDto | Level - 4 | Unknown msfKey: {}", setting.getMsfKey());
                continue;
            }

            Object value = null;

            // A setting without a start address skips decoding and keeps value null, but still
            // reaches the expression and mapping step below, so it can carry a value computed only
            // from other keys.
            if (setting.getModbusRegisterStart() != null) {
                int start = setting.getModbusRegisterStart();

                // Only the start is checked here; the end of a multi-register range is checked
                // separately before decoding.
                if (start < 0 || start >= readHoldingRegisters.length) {
                    logger.error("ModbusRegisterReader | buildDatagramDto | Level - 5 | InvalidRegisterAddress: {}, ArraySize: {}",
                            start, readHoldingRegisters.length);
                    continue;
                }

                DataTypeEnum dataType = setting.getDataType();

                logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 6 | MsfKey: {}, DataType: {}, Start: {}, BitPos: {}, QueueNum: {}",
                        setting.getMsfKey(), dataType, start, setting.getBitPosition(), setting.getQueueNumber());

                try {
                    // A BOOLEAN with a bit position reads one bit of one register, e.g. register
                    // 0x0005 gives true for bit 2 ((5>>2)&1=1) and false for bit 1.
                    if (dataType == DataTypeEnum.BOOLEAN && setting.getBitPosition() != null) {

                        int bitPosition = setting.getBitPosition();

                        if (bitPosition < 0 || bitPosition > 15) {
                            logger.error("ModbusRegisterReader | buildDatagramDto | Level - 7 | InvalidBitPosition: {}, Register: {}", bitPosition, start);
                            continue;
                        }

                        int registerValue = readHoldingRegisters[start];

                        boolean bitValue = ((registerValue >> bitPosition) & 1) == 1;

                        value = bitValue;

                        logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 8 | BitExtraction | Register[{}]: 0x{}, Bit[{}]: {}",
                                start,
                                Integer.toHexString(registerValue & 0xFFFF).toUpperCase(),
                                bitPosition,
                                bitValue);
                    }else if (setting.getBitPosition() != null) {
                        logger.warn("ModbusRegisterReader | buildDatagramDto | Level - 24 | BitPositionSetForNonBoolean | MsfKey: {}, DataType: {}",
                                setting.getMsfKey(), dataType);
                        continue;
                    } else {

                        // Decoding spans start to modbusRegisterEnd. Without an end it spans
                        // dataLength registers, or one register if neither is set.
                        int end = (setting.getModbusRegisterEnd() != null) ? setting.getModbusRegisterEnd()
                                : (setting.getDataLength() != null) ? start + setting.getDataLength() - 1 : start;
                        // Here modbusRegisterEnd takes precedence over dataLength, the reverse of
                        // the order used while reading, e.g. start=10, end=11 gives length 2.
                        int length = end - start + 1;

                        if (end >= readHoldingRegisters.length || start > end) {
                            logger.error("ModbusRegisterReader | buildDatagramDto | Level - 9 | InvalidRange | Start: {}, End: {}, ArraySize: {}",
                                    start, end, readHoldingRegisters.length);
                            continue;
                        }

                        logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 10 | RangeProcessing | Key: {}, Start: {}, End: {}, Length: {}",
                                setting.getMsfKey(), start, end, length);

                        ByteBuffer buffer = ByteBuffer.allocate(length * 2);
                        // Without a byteOrder setting each register is written little-endian; an
                        // unrecognised non-blank value leaves the ByteBuffer at its default
                        // big-endian order.
                        if (setting.getByteOrder() != null && !setting.getByteOrder().isBlank()) {
                            String byteOrder = setting.getByteOrder().trim().toUpperCase();
                            if (byteOrder.equals("LITTLE_ENDIAN")) {
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                            } else if (byteOrder.equals("BIG_ENDIAN")) {
                                buffer.order(ByteOrder.BIG_ENDIAN);
                            }
                        } else {
                            buffer.order(ByteOrder.LITTLE_ENDIAN);
                        }

                        logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 11 | ByteBufferCreated | Bytes: {}", length * 2);

                        // Each register becomes two bytes in the chosen order, e.g. registers
                        // 0x0001,0x0002 big-endian decode as INTEGER 0x00010002=65538, while
                        // little-endian gives bytes 01 00 02 00 and an INTEGER of
                        // 0x00020001=131073.
                        for (int i = start; i <= end; i++) {
                            short registerValue = (short) readHoldingRegisters[i];
                            buffer.putShort(registerValue);
                            logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 12 | Register[{}]: {}(0x{})",
                                    i, readHoldingRegisters[i], Integer.toHexString(readHoldingRegisters[i] & 0xFFFF).toUpperCase());
                        }

                        // flip rewinds to position 0 so the typed getters below read from the
                        // first register's bytes.
                        buffer.flip();

                        switch (dataType) {
                            case SHORT_INT:
                                value = buffer.getShort();
                                logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 13 | Conversion | SHORT_INT: {}", value);
                                break;
                            case INTEGER:
                                // Four bytes need at least two registers; with one register the
                                // value is read as a short and widened, keeping its sign.
                                if (length >= 2) {
                                    value = buffer.getInt();
                                    logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 14 | Conversion | INTEGER(4bytes): {}", value);
                                } else {
                                    value = (int) buffer.getShort();
                                    logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 15 | Conversion | INTEGER(2bytes): {}", value);
                                }
                                break;
                            case LONG:
                                // Eight bytes need four registers; anything shorter reads a
                                // four-byte int, which throws BufferUnderflowException if only one
                                // register is present.
                                if (length >= 4) {
                                    value = buffer.getLong();
                                    logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 16 | Conversion | LONG(8bytes): {}", value);
                                } else {
                                    value = (long) buffer.getInt();
                                    logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 17 | Conversion | LONG(4bytes): {}", value);
                                }
                                break;
                            case FLOAT:
                                float rawFloat = buffer.getFloat();
                                // Rounds to six decimals through BigDecimal; a NaN or infinite
                                // float makes the BigDecimal constructor throw, which lands in the
                                // catch below.
                                value = new BigDecimal(rawFloat).setScale(6, RoundingMode.HALF_UP).floatValue();
                                logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 18 | Conversion | FLOAT | Raw: {}, Scaled: {}", rawFloat, value);
                                break;
                            case DOUBLE:
                                double rawDouble = buffer.getDouble();
                                value = new BigDecimal(rawDouble).setScale(6, RoundingMode.HALF_UP).doubleValue();
                                logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 19 | Conversion | DOUBLE | Raw: {}, Scaled: {}", rawDouble, value);
                                break;
                            case BOOLEAN:
                                short boolShort = buffer.getShort();
                                value = (boolShort != 0);
                                logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 20 | Conversion | BOOLEAN | Short: {}, Result: {}", boolShort, value);
                                break;
                            case STRING:
                                // Takes every byte of the range, two characters per register.
                                byte[] rawBytes = new byte[length * 2];
                                buffer.get(rawBytes);

                                StringBuilder rawBytesLog = new StringBuilder();
                                for (byte rawByte : rawBytes) {
                                    rawBytesLog.append(String.format("%02X(%c) ",
                                            rawByte & 0xFF,
                                            (rawByte >= 32 && rawByte <= 126) ? (char) rawByte : '.'));
                                }
                                logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 21 | StringRawBytes: {}", rawBytesLog.toString());

                                if (Boolean.TRUE.equals(setting.getByteSwapping())) {
                                    // Swaps the two bytes of each register, e.g. with BIG_ENDIAN
                                    // the register 0x4241 yields bytes 42 41, printed "BA", and
                                    // swapping gives "AB".
                                    for (int i = 0; i < rawBytes.length; i += 2) {
                                        if (i + 1 < rawBytes.length) {
                                            byte tmp = rawBytes[i];
                                            rawBytes[i] = rawBytes[i + 1];
                                            rawBytes[i + 1] = tmp;
                                        }
                                    }
                                }

                                // Removes every NUL and every space, including ones inside the
                                // text, so padding and embedded blanks both disappear.
                                String rawString = new String(rawBytes, StandardCharsets.US_ASCII)
                                        .trim()
                                        .replace("\0", "")
                                        .replace(" ", "");

                                value = rawString;

                                logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 22 | StringFiltered: {}", value);
                                break;
                            default:
                                logger.warn("ModbusRegisterReader | buildDatagramDto | Level - 23 | UnsupportedDataType: {}, MsfKey: {}", dataType, setting.getMsfKey());
                                // Inside the switch, continue advances the settings loop, so an
                                // unsupported type is neither mapped nor queued.
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // After a decoding exception the loop does not skip the key; value stays null
                    // and is still passed to the expression and mapping step.
                    logger.error("ModbusRegisterReader | buildDatagramDto | Level - 25 | ProcessingError | Key: {}, Error: {}", setting.getMsfKey(), e.getMessage(), e);
                }
            }

            try {
                logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 25 | MappingToDTO | Key: {}, TypeEnum: {}, Value: {}",
                        setting.getMsfKey(), typeEnum, value);

                if (setting.getExpression() != null && !setting.getExpression().isEmpty()) {
                    try {
                        // The raw value is stored before evaluation so the expression can use its
                        // own key's value as well as all earlier ones.
                        sharedContext.put(setting.getMsfKey().getMessage(), value);

                        JexlExpression jexlExp = expressionCache.computeIfAbsent(
                                setting.getExpression(),
                                expr -> expressionEvaluator.getJexlEngine().createExpression(expr)
                        );

                        // A fresh MapContext over the same map is built for each evaluation.
                        Object evaluatedValue = jexlExp.evaluate(new MapContext(sharedContext));
                        logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 26 | ExpressionEvaluation | Key: {}, Expression: {}, Result: {}",
                                setting.getMsfKey(), setting.getExpression(), evaluatedValue);
                        value = evaluatedValue;
                    } catch (Exception e) {
                        logger.error("ModbusRegisterReader | buildDatagramDto | Level - 27 | ExpressionEvaluationFailed | Key: {}, Error: {}",
                                setting.getMsfKey(), e.getMessage(), e);
                        // A failing expression skips mapping and queueing for this key, but its
                        // raw value stays in sharedContext for later expressions.
                        continue;
                    }
                } else {
                    sharedContext.put(setting.getMsfKey().getMessage(), value);
                }

                PLCDataMapper.mapValue(
                        datagramDto,
                        typeEnum,
                        value,
                        setting.getEquipmentId(),
                        setting.getVariableId(),
                        setting.getReferenceCode(),
                        null
                );
                logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 28 | DTOMappingCompleted | Key: {}", setting.getMsfKey());

                // Runs after the datagram mapping, so a queueing failure still leaves the value in
                // the datagram.
                addToPlcDataQueue(workstationId, typeEnum, value);
                logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 29 | AddedToQueue | Key: {}", setting.getMsfKey());

            } catch (Exception e) {
                logger.error("ModbusRegisterReader | buildDatagramDto | Level - 30 | MappingOrQueueingFailed | Key: {}, Error: {}",
                        setting.getMsfKey(), e.getMessage(), e);
            }
        }

        try {
            // put can block until the shared queue has room; if interrupted, the datagram is
            // dropped and the thread's interrupt flag is restored for its caller.
            AppContext.iprotocolStreamData.put(datagramDto);
            logger.info("ModbusRegisterReader | buildDatagramDto | Level - 31 | BuildCompleted | WorkstationId: {}", workstationId);
            logger.debug("ModbusRegisterReader | buildDatagramDto | Level - 32 | DatagramDtoDeviceId: {}", datagramDto.getDeviceId());
        } catch (InterruptedException e) {
            logger.error("ModbusRegisterReader | buildDatagramDto | Level - 33 | InterruptedWhileAddingToQueue", e);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Keeps only the newest two values per workstation and key for the dashboard; the nested maps
     * are created on first use. LinkedBlockingQueue rejects null, so a null value throws here and
     * is logged by the caller's catch.
     */
    private static void addToPlcDataQueue(int workstationId, PLCDataTypeEnum typeEnum, Object value) {
        logger.debug("ModbusRegisterReader addToPlcDataQueue LEVEL-1 Adding to plcDataQueue WorkstationId: {}, TypeEnum: {}, Value: {}",
                workstationId, typeEnum, value);

        Map<PLCDataTypeEnum, LinkedBlockingQueue<Object>> typeMap = AppContext.plcDataMapForDashboard
                .computeIfAbsent(workstationId, k -> new ConcurrentHashMap<>());

        LinkedBlockingQueue<Object> queue = typeMap
                .computeIfAbsent(typeEnum, k -> new LinkedBlockingQueue<>(2));

        // Locking the queue makes the size check, poll and add one step for callers that also lock
        // on it, so add never meets a full capacity-2 queue and throws.
        synchronized (queue) {
            int sizeBefore = queue.size();
            // On a full queue the oldest value is dropped, e.g. holding [a,b] and adding c leaves
            // [b,c].
            if (queue.size() >= 2) {
                Object removedValue = queue.poll();
                logger.debug("ModbusRegisterReader addToPlcDataQueue LEVEL-2 Queue full, removed old value: {} for type: {}",
                        removedValue, typeEnum);
            }
            queue.add(value);
            logger.debug("ModbusRegisterReader addToPlcDataQueue LEVEL-3 Queue updated Type: {}, Size: {} -> {}, Added: {}",
                    typeEnum, sizeBefore, queue.size(), value);
        }
    }
}
