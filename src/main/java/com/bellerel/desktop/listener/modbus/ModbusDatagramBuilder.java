/*
 * Decodes one snapshot of Modbus holding registers into a DatagramDto and publishes it.
 * buildDatagram walks the given settings in order. Each setting names a start register, an
 * optional end register or bit position, and a data type, and the decoded value goes to
 * PLCDataMapper.mapValue and then to enqueueDashboardValue. A setting that fails validation or
 * throws is logged and skipped without affecting the others. After the loop the datagram is put on
 * AppContext.iprotocolStreamData, while the dashboard map in AppContext keeps only the two newest
 * values per workstation and key.
 */
package com.bellerel.desktop.listener.modbus;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.dto2.PLCDataMapper;
import com.bellerel.desktop.factory.DatagramFactory;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;
import com.bellerel.enums.DataTypeEnum;
import com.bellerel.enums.PLCDataTypeEnum;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Modbus Datagram Builder
 * 
 * This class processes Modbus TCP data and converts it to DatagramDto objects.
 * 
 * @see PLCDataMapper - for field mapping
 */
public class ModbusDatagramBuilder {

    private static final Logger LOGGER = LoggerFactory.getLogger(ModbusDatagramBuilder.class);
    
    /**
     * Modbus Datagram Builder
     * 
     * This method processes Modbus TCP data and converts it to DatagramDto objects.
     * 
     * @param opcSettings List of OPC key settings
     * @param readHoldingRegisters Modbus holding registers array
     * @param workstationId Workstation ID for datagram creation
     */
    public static void buildDatagram(List<OpcKeySettingDto> opcSettings,
                                   int[] readHoldingRegisters,
                                   int workstationId) {

        // One datagram is created per call and collects every mapped value before it is queued
        // once at the end.
        DatagramDto datagramDto = DatagramFactory.createDatagram(workstationId);
        LOGGER.info("PLC-MODBUS | Starting to build DatagramDto from Modbus registers. opcSettings {}", opcSettings);

        for (OpcKeySettingDto setting : opcSettings) {
            // A setting without an msfKey cannot be mapped, so it is skipped; the warning below
            // can therefore only ever print null.
            PLCDataTypeEnum typeEnum = setting.getMsfKey();
            if (typeEnum == null) {
                LOGGER.warn("PLC-MODBUS | Unknown msfKey '{}', skipping...", setting.getMsfKey());
                continue;
            }

            // Checked against the array so that both the bit read and the range read below can
            // index readHoldingRegisters[start] directly.
            int start = setting.getModbusRegisterStart();
            
            // Validate register address
            if (start < 0 || start >= readHoldingRegisters.length) {
                LOGGER.error("PLC-MODBUS | Invalid register address: {}, skipping...", start);
                continue;
            }

            Object value = null;
            DataTypeEnum dataType = setting.getDataType();
            
            // Decoding, mapping and the dashboard push all run inside this try, so a
            // BufferUnderflowException from a too-short range, a NumberFormatException from
            // BigDecimal, or a mapper failure drops only this one setting.
            try {
                // ✅ Handle bit-level reading for BOOLEAN type
                if (dataType == DataTypeEnum.BOOLEAN && setting.getBitPosition() != null) {
                    int bitPosition = setting.getBitPosition();
                    
                    // Only 0 to 15 address a bit of a 16-bit register.
                    if (bitPosition < 0 || bitPosition > 15) {
                        LOGGER.error("PLC-MODBUS | Invalid bit position: {} for register {}, skipping...", bitPosition, start);
                        continue;
                    }
                    
                    int registerValue = readHoldingRegisters[start];
                    // Bit 0 is the least significant bit: for register value 5 (binary 101), bits
                    // 0 and 2 read true and bit 1 reads false.
                    boolean bitValue = ((registerValue >> bitPosition) & 1) == 1;
                    value = bitValue;
                    
                    LOGGER.debug("PLC-MODBUS | Register[{}] Bit[{}] = {}", start, bitPosition, bitValue);
                } else {
                    // ✅ Validate: bitPosition should only be used with BOOLEAN type
                    if (setting.getBitPosition() != null) {
                        // A bit position is meaningful only for BOOLEAN, so any other type
                        // carrying one is rejected rather than decoded as a whole register;
                        // BOOLEAN without a bit position falls through to the register path here.
                        LOGGER.warn("PLC-MODBUS | BitPosition is set for a non-boolean type! msfKey='{}' dataType='{}'", 
                            setting.getMsfKey(), dataType);
                        continue;
                    }
                    
                    // ✅ Handle normal register reading (multi-register support)
                    int end = (setting.getModbusRegisterEnd() != null) ? setting.getModbusRegisterEnd() : start;
                    // Without an end register the value occupies just the start register, so
                    // length is 1; for start 10 and end 11, length is 2 and the buffer below holds
                    // 4 bytes.
                    int length = (end - start + 1); // number of registers

                    // ✅ Validate register range
                    if (end >= readHoldingRegisters.length || start > end) {
                        // An end beyond the array, or an end before start (length of zero or
                        // less), is rejected before any buffer is allocated.
                        LOGGER.error("PLC-MODBUS | Invalid register range: start={}, end={}, skipping...", start, end);
                        continue;
                    }

                    LOGGER.debug("PLC-MODBUS | Processing msfKey='{}' start={} end={} length={}", setting.getMsfKey(), start, end, length);

                    // ✅ Assemble bytes from register range
                    ByteBuffer buffer = ByteBuffer.allocate(length * 2); // each register = 2 bytes
                    // Registers are written in address order, big-endian, so the lowest address
                    // becomes the most significant word: registers 0x0001, 0x0002 read as INTEGER
                    // give 0x00010002 = 65538.
                    buffer.order(ByteOrder.BIG_ENDIAN);

                    for (int i = start; i <= end; i++) {
                        // The cast keeps the low 16 bits of each int register.
                        buffer.putShort((short) readHoldingRegisters[i]);
                        LOGGER.debug("PLC-MODBUS | Register[{}] = {}", i, readHoldingRegisters[i]);
                    }

                    // flip sets the limit to the bytes written and the position back to 0, so the
                    // reads below start at the first register.
                    buffer.flip();

                    // ✅ Convert based on dataType
                    switch (dataType) {
                        
                        case SHORT_INT -> {
                            // Reads only the first register as a signed 16-bit value, so 0xFFFF
                            // gives -1; further registers in the range are ignored.
                            value = buffer.getShort();

                           LOGGER.debug("ModbusSlaveRegisterBuilder buildDatagramDto LEVEL-14 CONVERSION SHORT_INT: buffer -> {}", value);
                        }   
                        
                        case INTEGER -> {
                            if (length >= 2) {
                                // Takes the first two registers; any further registers in the
                                // range are ignored.
                                value = buffer.getInt();

                                LOGGER.debug("ModbusSlaveRegisterBuilder buildDatagramDto LEVEL-15 CONVERSION INTEGER (4 bytes): buffer -> {}", value);

                            } else {
                                // If only 1 register is selected but type is INTEGER, fallback to short
                                value = (int) buffer.getShort();
                                // A single register is sign-extended, so 0xFFFF becomes -1 rather
                                // than 65535.
                                LOGGER.debug("ModbusSlaveRegisterBuilder buildDatagramDto LEVEL-16 CONVERSION INTEGER (2 bytes as short): buffer -> {}", value);

                            }
                        }
                        
                        case LONG -> {
                            if (length >= 4) {
                                value = buffer.getLong();

                                LOGGER.debug("ModbusSlaveRegisterBuilder buildDatagramDto LEVEL-17 CONVERSION LONG (8 bytes): buffer -> {}", value);

                            } else {
                                // With two or three registers the first two are read as an int and
                                // widened. With a single register only 2 bytes exist, so getInt
                                // throws and the catch skips the setting.
                                value = (long) buffer.getInt();

                                LOGGER.debug("ModbusSlaveRegisterBuilder buildDatagramDto LEVEL-18 CONVERSION LONG (4 bytes as int): buffer -> {}", value);

                            }
                        }
                        case FLOAT -> {
                            // Needs at least two registers: for 0x3FC0, 0x0000 the bytes 3F C0 00
                            // 00 decode to 1.5.
                            float rawFloat = buffer.getFloat();
                            // new BigDecimal(float) takes the exact binary value, rounds it to 6
                            // decimal places half-up and converts it back to float. NaN or
                            // infinity makes the constructor throw, which skips the setting.
                            value = new BigDecimal(rawFloat)
                                    .setScale(6, RoundingMode.HALF_UP)
                                    .floatValue();

                            LOGGER.debug("ModbusSlaveRegisterBuilder buildDatagramDto LEVEL-19 CONVERSION FLOAT: raw={} -> scaled={}", rawFloat, value);

                        }
                        case DOUBLE -> {
                            // Needs four registers (8 bytes); fewer cause an underflow that the
                            // catch handles, and the same 6-decimal half-up rounding as FLOAT
                            // follows.
                            double rawDouble = buffer.getDouble();
                            value = new BigDecimal(rawDouble)
                                    .setScale(6, RoundingMode.HALF_UP)
                                    .doubleValue();

                            LOGGER.debug("ModbusSlaveRegisterBuilder buildDatagramDto LEVEL-20 CONVERSION DOUBLE: raw={} -> scaled={}", rawDouble, value);

                        }
                        case BOOLEAN -> {
                            // For single register BOOLEAN, treat != 0 as true
                            short boolShort = buffer.getShort();
                            // Only the first register is tested, so any nonzero value, such as
                            // 0x0100, is true.
                            value = (boolShort != 0);

                            LOGGER.debug("ModbusSlaveRegisterBuilder buildDatagramDto LEVEL-21 CONVERSION BOOLEAN: short={} -> boolean={}", boolShort, value);

                        }
                        
                        case STRING -> {
                            // Read raw bytes - interpret each register as 2 ASCII characters directly
                            // Example: register 0x3132 = '1' (0x31) + '2' (0x32)
                            
                            // Extract all bytes from registers (high byte first, then low byte)
                            byte[] rawBytes = new byte[length * 2];
                            // The high byte of each register comes before its low byte, because
                            // the buffer was filled big-endian.
                            buffer.get(rawBytes);

                            // ✅ Log all RAW bytes (ASCII per register)
                            StringBuilder rawBytesLog = new StringBuilder();
                            for (byte rawByte : rawBytes) {
                                // Bytes are signed, so values 0x80 and above are negative and
                                // print as '.' just like control characters; the & 0xFF keeps the
                                // hex form unsigned.
                                rawBytesLog.append(String.format("%02X(%c) ", rawByte & 0xFF, 
                                    (rawByte >= 32 && rawByte <= 126) ? (char) rawByte : '.'));
                            }
                            LOGGER.debug("ModbusSlaveRegisterBuilder buildDatagramDto LEVEL-22 STRING RAW BYTES (before swap): {}", rawBytesLog);

                            // Optional byte swapping at Modbus level (if needed)
                            if (Boolean.TRUE.equals(setting.getByteSwapping())) {
                                // Swaps the two bytes inside each register, so register 0x3231
                                // reads as "12" instead of "21".
                                for (int i = 0; i < rawBytes.length; i += 2) {
                                    if (i + 1 < rawBytes.length) {
                                        byte tmp = rawBytes[i];
                                        rawBytes[i] = rawBytes[i + 1];
                                        rawBytes[i + 1] = tmp;
                                    }
                                }
                            }
                            
                            // Convert bytes directly to ASCII string (no need for Integer.parseInt)
                            String rawString = new String(rawBytes, StandardCharsets.US_ASCII).trim()
                                    .replace("\0", "")
                                    .replace(" ", "");
                            
                            // Keep only the leading digits
                            StringBuilder numericPart = new StringBuilder();
                            // trim first strips leading and trailing characters up to space, NULs
                            // included. The replaces then drop NULs and spaces inside the text, so
                            // registers 0x3132, 0x2033, 0x0000 give "123". Bytes above 0x7F decode
                            // to the replacement character.
                            for (int i = 0; i < rawString.length(); i++) {
                                char c = rawString.charAt(i);
                                if (Character.isDigit(c)) {
                                    numericPart.append(c);
                                } else {
                                    // Only the leading digits survive: "12A3" yields "12", and
                                    // text starting with a non-digit yields an empty string, which
                                    // is still mapped.
                                    break; // Stop at first non-digit character
                                }
                            }
                            
                            // Unlike the other cases the result is a String, not a number.
                            value = numericPart.toString();
                            LOGGER.debug("ModbusSlaveRegisterBuilder buildDatagramDto LEVEL-23 STRING FILTERED: raw='{}' -> numeric='{}'", rawString, value);
                        }

                        default -> {
                            LOGGER.warn("ModbusSlaveRegisterBuilder buildDatagramDto LEVEL-25 Unsupported data type '{}' for msfKey '{}', skipping...", dataType, setting.getMsfKey());
                            // Here continue moves to the next setting, so an unsupported type is
                            // neither mapped nor pushed to the dashboard.
                            continue;
                        }
                        

                    }

                    LOGGER.debug("PLC-MODBUS | Decoded msfKey='{}' as type={} → value={}", setting.getMsfKey(), dataType, value);
                }

                // Map to DTO
                PLCDataMapper.mapValue(datagramDto, typeEnum, value, setting.getEquipmentId(), setting.getVariableId(), setting.getReferenceCode(), null);
                LOGGER.debug("PLC-MODBUS | Mapped msfKey='{}' to DTO field '{}'", setting.getMsfKey(), typeEnum);

                // Dashboard real-time push
                enqueueDashboardValue(workstationId, typeEnum, value);



            } catch (Exception e) {
                // Only the message is logged, not the stack trace. Values mapped by earlier
                // settings stay in the datagram, and a failure in the dashboard push leaves this
                // setting's value already mapped.
                LOGGER.error("PLC-MODBUS | Error mapping msfKey='{}' → {}", setting.getMsfKey(), e.getMessage());
            }
        }

        try {
            // Sent even when every setting was skipped, so a consumer can receive a datagram with
            // no values from this call.
            AppContext.iprotocolStreamData.put(datagramDto);
            LOGGER.info("PLC-MODBUS | DatagramDto successfully pushed to plcStreamQueue.");
        } catch (InterruptedException e) {
            LOGGER.error("PLC-MODBUS | Interrupted while adding to plcStreamQueue", e);
            // Restoring the interrupt flag lets the calling thread see the interruption; this
            // datagram is dropped.
            Thread.currentThread().interrupt();
        }
    }

    // Dashboard real-time queue (read), keeps at most the two latest values
    private static void enqueueDashboardValue(int workstationId, PLCDataTypeEnum typeEnum, Object value) {
        // The inner map is a ConcurrentHashMap, so concurrent first pushes for the same key get
        // the same queue from computeIfAbsent.
        Map<PLCDataTypeEnum, LinkedBlockingQueue<Object>> typeMap =
                AppContext.plcDataMapForDashboard.computeIfAbsent(workstationId, k -> new ConcurrentHashMap<>());

        LinkedBlockingQueue<Object> queue =
                typeMap.computeIfAbsent(typeEnum, k -> new LinkedBlockingQueue<>(2));

        // The size check, poll and add must act as one step. add throws IllegalStateException once
        // the capacity of 2 is full, so without the lock two writers could both see one element
        // and the second add would fail. Pushing 1, 2, 3 leaves 2 and 3.
        synchronized (queue) {
            if (queue.size() >= 2) {
                queue.poll();
            }
            queue.add(value);
        }

    }


}
