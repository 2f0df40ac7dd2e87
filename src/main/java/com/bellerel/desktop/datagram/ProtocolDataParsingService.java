/*
 * Runs a background pipeline that turns device input into events for the rest of the desktop app.
 * A reader thread takes either raw byte packets from AppContext.iiotStreamData or ready
 * DatagramDto objects from AppContext.iprotocolStreamData. Byte packets are decoded by length into
 * a DatagramDto, and energy-sized packets also into an EnergyDto. Each datagram then gets
 * shot-count deltas checked against the workstation's job order, plus any pending material number
 * from KafkaMessageCache. The results are wrapped as IoEvents in an unbounded queue, which a
 * second single thread drains into every ProtocolEventListener held by ProtocolDataSetService.
 * Shared state lives in static AppContext maps keyed by workstation id.
 */
package com.bellerel.desktop.datagram;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.datagram.protocol.util.BinaryStringUtil;
import com.bellerel.desktop.dto2.EnergyDto;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.factory.DatagramFactory;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.desktop.util.ByteUtils;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.listener.kafka.KafkaMessageCache;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.service.EnergyMonitorService;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.enums.HSCEnum;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton that owns both threads. getInstance starts the reader at once, so building the
 * instance is enough to begin consuming the AppContext queues.
 */
public class ProtocolDataParsingService {

    private static final Logger logger = LoggerFactory.getLogger(ProtocolDataParsingService.class);

    /**
     * Set once under the class lock in getInstance. The reader thread is started right after the
     * assignment, still inside the lock.
     */
    private static ProtocolDataParsingService instance;
    /**
     * Static single-thread executor, so at most one reader loop runs per JVM. readerStarted guards
     * against submitting a second loop to it.
     */
    private static final ExecutorService readerExecutor = Executors.newSingleThreadExecutor();
    private final AtomicBoolean readerStarted = new AtomicBoolean(false);

    /**
     * Unbounded queue fed by the reader thread and by publishEnergyData, and drained only by
     * processGlobalEventQueue. Events therefore reach listeners in the order they were enqueued.
     */
    private final LinkedBlockingQueue<IoEvent> eventQueue = new LinkedBlockingQueue<>();
    /**
     * True while a processGlobalEventQueue task is submitted or running. It is reset in that
     * method's finally block, so enqueueEvent can submit a fresh processor afterwards.
     */
    private final AtomicBoolean processorRunning = new AtomicBoolean(false);
    private static final ExecutorService processorExecutor = Executors.newSingleThreadExecutor();

    /**
     * Packet lengths are the only way byte packets are told apart. Each length below selects its
     * own parse block in parseToDatagram and in dispatchEnergyData, so they must stay distinct.
     */
    private final int headerSize = 38;
    private final int analogPacketSize = 82;
    private final int energyPacketSize = 216;
    private final int phasePacketSize = 114;

    /**
     * Supplies both the listener list and the per-workstation receiving switch checked in
     * enqueueEvent.
     */
    private final ProtocolDataSetService eventHub = ProtocolDataSetService.getInstance();
    private final KafkaMessageCache kafkaMessageCache = KafkaMessageCache.getInstance();

    /**
     * Captured once at construction. Because it is a CopyOnWriteArrayList, listeners can be added
     * or removed through eventHub while an event is being delivered, and the loop sees a stable
     * snapshot.
     */
    private final CopyOnWriteArrayList<ProtocolEventListener> protocolEventListeners = eventHub.getProtocolEventListenerList();

    /**
     * Lazily creates the instance with a double null check, so the lock is taken only while
     * instance is still null. The first caller also launches the reader thread.
     */
    public static ProtocolDataParsingService getInstance() {
        if (instance == null) {
            synchronized (ProtocolDataParsingService.class) {
                if (instance == null) {
                    instance = new ProtocolDataParsingService();
                    instance.startReadingReceivedDataAsync();
                }
            }
        }
        return instance;
    }

    /**
     * compareAndSet makes concurrent or repeated calls submit the reader loop at most once. If
     * submission throws, the flag is cleared so a later call can try again.
     */
    public void startReadingReceivedDataAsync() {
        if (readerStarted.compareAndSet(false, true)) {
            try {
                readerExecutor.execute(this::readReceivedDataWithRestart);
                logger.info("ProtocolDataParsingService | startReadingReceivedDataAsync | Level - 1");
            } catch (Exception e) {
                // Undo the flag so the reader is not reported as running when nothing was
                // submitted.
                readerStarted.set(false);
                logger.error("ProtocolDataParsingService | startReadingReceivedDataAsync | Level - 2 Exception: {}", e.getMessage(), e);
            }
        } else {
            logger.warn("ProtocolDataParsingService | startReadingReceivedDataAsync | Level - 3 Reader already started");
        }
    }

    /**
     * Outer guard around readReceivedData. Any Exception that escapes it is logged and followed by
     * a 5 s pause before the next attempt, which stops tight error loops.
     */
    private void readReceivedDataWithRestart() {
        while (true) {
            try {
                readReceivedData();
            } catch (Exception e) {
                logger.error("ProtocolDataParsingService | readReceivedDataWithRestart | Level - 1 Critical error in readReceivedData: {}", e.getMessage(), e);

                try {
                    // An interrupt during this pause is the only way out of the loop. The
                    // interrupt flag is restored before leaving.
                    Thread.sleep(5000);
                    logger.info("ProtocolDataParsingService | readReceivedDataWithRestart | Level - 2 Restarting readReceivedData");
                } catch (InterruptedException ie) {
                    logger.error("ProtocolDataParsingService | readReceivedDataWithRestart | Level - 3 Interrupted during restart delay");
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        // Clearing the flag lets startReadingReceivedDataAsync submit a new reader after this one
        // has stopped.
        readerStarted.set(false);
        logger.error("ProtocolDataParsingService | readReceivedDataWithRestart | Level - 4 Reader stopped permanently");
    }

    /**
     * One pass either decodes a byte packet or takes a PLC datagram, then runs energy dispatch,
     * cycle-quantity update, Kafka material lookup and event enqueue, in that order. Each
     * Exception, including InterruptedException from poll, is logged by the catch below and the
     * loop goes on, so this method does not return normally.
     */
    public void readReceivedData() {

        while (true) {
            try {
                DatagramDto datagram = null;
                byte[] data = new byte[0];

                // Byte packets take priority. In MACHINE mode, parseToDatagram ignores the id
                // inside the packet and uses the configured workstation id.
                byte[] streamData = AppContext.iiotStreamData.poll(50, TimeUnit.MILLISECONDS);
                if (streamData != null) {
                    data = streamData;
                    datagram = parseToDatagram(data);
                }

                // The PLC queue is polled only when no stream bytes arrived in this pass, so a PLC
                // datagram is never paired with stream bytes. An idle pass waits up to 50 ms on
                // each queue, so it takes about 100 ms.
                DatagramDto plcDatagram = datagram == null
                        ? AppContext.iprotocolStreamData.poll(50, TimeUnit.MILLISECONDS) : null;
                if (plcDatagram != null) {
                    datagram = plcDatagram;
                }

                // An empty pass marks the stream as inactive in the main frame, and the next
                // datagram marks it active again. The indicator therefore flips off after roughly
                // 100 ms with no input.
                if (datagram == null) {
                    AppContext.getInstance().getMainFrame().setStreamActive(false);
                    continue;
                }

                AppContext.getInstance().getMainFrame().setStreamActive(true);
                // For PLC datagrams, data is still the empty array, so the message comes from an
                // empty byte array. It is replaced by the datagram's JSON payload when that
                // payload is non-blank.
                String dataMessage = BinaryStringUtil.bytesToString(data);

                if (data.length == 0 && datagram.getPayloadJson() != null && !datagram.getPayloadJson().isBlank()) {
                    dataMessage = datagram.getPayloadJson();
                }
                int deviceId = datagram.getDeviceId();
                // Energy events are enqueued inside dispatchEnergyData before the datagram event
                // below. Listeners therefore get the EnergyDto event first for the same packet.
                this.dispatchEnergyData(data, deviceId, dataMessage, datagram);
                this.updateCycleQuantities(datagram);
                this.checkKafkaMessagesIfExist(datagram);
                IoEvent protocolEvent = new IoEvent(this, dataMessage, datagram, deviceId);
                this.enqueueEvent(protocolEvent);
            } catch (Exception e) {
                logger.error("readReceivedData {}", e.getMessage(), e);
                continue;
            }
        }
    }

    /**
     * Forces fHSC1 to 1 for workstations flagged as process stations. Boolean.TRUE.equals treats a
     * null flag as false, and unknown or non-positive ids leave the datagram unchanged.
     */
    private static void applyProcessStationFlag(int deviceId, DatagramDto datagram) {
        if (deviceId > 0 && AppContext.panelWorkStationList.containsKey(deviceId)) {
            if (Boolean.TRUE.equals(AppContext.panelWorkStationList.get(deviceId).getProcessStation())) {
                datagram.setfHSC1(1);
            }
        }
    }

    /**
     * Chooses the energy source by packet length. A 216-byte packet gets the full decode, a
     * 114-byte packet gets the short decode, and any other length, including PLC datagrams whose
     * data is empty, uses the EnergyDto already on the datagram. Byte packets are only published
     * for positive device ids.
     */
    private void dispatchEnergyData(byte[] data, int deviceId, String dataMessage, DatagramDto datagram) {
        if (data.length == energyPacketSize) {
            if (deviceId > 0) {
                EnergyDto energyDto = parseEnergyPacket(data);
                if (energyDto.getActiveEnergyImport() != null) {
                    this.publishEnergyData(dataMessage, deviceId, energyDto);
                }
            }
        } else if (data.length == phasePacketSize) {
            if (deviceId > 0) {
                EnergyDto energyDto = parseShortEnergyPacket(data);
                if (energyDto.getActiveEnergyImport() != null) {
                    this.publishEnergyData(dataMessage, deviceId, energyDto);
                }
            }
        } else if (datagram.getEnergyDto() != null && datagram.getEnergyDto().getActiveEnergyImport() != null) {
            // This branch does not check deviceId. publishEnergyData still stores the value in
            // workstationEnergyMap, although enqueueEvent drops the event when the id is 0 or
            // below.
            this.publishEnergyData(dataMessage, deviceId, datagram.getEnergyDto());
        }
    }

    /**
     * Runs only for a known workstation whose readDataFromKafka flag is TRUE. In that case it
     * takes the cached material number for this device id, if one exists.
     */
    private void checkKafkaMessagesIfExist(DatagramDto datagram) {
        if (AppContext.panelWorkStationList == null || AppContext.panelWorkStationList.isEmpty() || datagram.getDeviceId() <= 0) {
            return;
        }
        WorkStationDto2 panel = AppContext.panelWorkStationList.get(datagram.getDeviceId());
        if (panel != null && panel.getReadDataFromKafka() != null && panel.getReadDataFromKafka()) {
            logger.debug("KafkaConsumerService ProtocolDataParsingService checkKafkaMessagesIfExist LEVEL-1 WorkstationId: {} is reading data from Kafka",
                    datagram.getDeviceId());

            Map<Integer, String> messageMap = this.kafkaMessageCache.getMessageMap();
            if (messageMap != null) {
                logger.debug("KafkaConsumerService ProtocolDataParsingService checkKafkaMessagesIfExist LEVEL-2 WorkstationId: {} ",
                        datagram.getDeviceId());

                // Returning null from computeIfPresent removes the entry, so each cached material
                // number is applied to at most one datagram. A blank entry is removed without
                // being applied.
                messageMap.computeIfPresent(datagram.getDeviceId(), (deviceId, materialNo) -> {
                    if (!materialNo.isBlank()) {
                        datagram.setProducedMaterial1No(materialNo);
                        logger.debug("KafkaConsumerService ProtocolDataParsingService checkKafkaMessagesIfExist LEVEL-3 WorkstationId: {} materialNo: {}",
                                deviceId, materialNo);
                    }
                    return null;
                });
            }
        }
    }

    /**
     * Records the latest EnergyDto per workstation, turns on energy monitoring the first time a
     * known workstation reports energy, and then queues an event carrying the EnergyDto instead of
     * a datagram.
     */
    private void publishEnergyData(String msg, int deviceId, EnergyDto energyDto) {
        AppContext.workstationEnergyMap.put(deviceId, energyDto);
        if (AppContext.panelWorkStationList.containsKey(deviceId)) {
            if (!AppContext.panelWorkStationList.get(deviceId).isEnableEnergyMonitoring()) {
                // The EnergyMonitorService singleton is obtained before the workstation's flag is
                // set. Later packets skip this block because the flag is then true.
                EnergyMonitorService.getInstance();
                AppContext.panelWorkStationList.get(deviceId).setEnableEnergyMonitoring(true);
            }
        }

        IoEvent protocolEvent = new IoEvent(this, msg, energyDto, deviceId);
        this.enqueueEvent(protocolEvent);

    }

    /**
     * Events with deviceId 0 or below are dropped, and so are those of a workstation whose data the
     * terminal does not take now (ProtocolDataSetService.setReceivingDataEnabled). The queue is
     * unbounded, so put does not wait for space. The compareAndSet lets only one processor task
     * run, and a new one starts on the next event after the processor has stopped.
     */
    private void enqueueEvent(IoEvent event) {
        if (event.getDeviceId() > 0 && eventHub.isReceivingDataEnabled(event.getDeviceId())) {
            try {
                this.eventQueue.put(event);
                if (processorRunning.compareAndSet(false, true)) {
                    processorExecutor.execute(this::processGlobalEventQueue);
                }
            } catch (InterruptedException e) {
                // Reached only if the calling thread is interrupted while put acquires the queue
                // lock. The event is lost, and the interrupt flag is restored for the reader loop.
                logger.error("ProtocolDataParsingService | processEventForWorkstationSingleQueue | Level - 1 Interrupted while adding event");
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Blocks on take for the next event and hands it to each listener in list order. Only an
     * interrupt ends the loop, after which the finally block clears processorRunning.
     */
    private void processGlobalEventQueue() {

        logger.info("ProtocolDataParsingService | processGlobalEventQueue | Level - 1 Started");

        try {
            while (true) {
                try {
                    IoEvent event = eventQueue.take();

                    // A listener that throws ends delivery of this event. Listeners after it in
                    // the list do not see the event, and the next take continues normally.
                    for (ProtocolEventListener listener : protocolEventListeners) {
                        listener.onProtocolEvent(event);
                    }

                } catch (InterruptedException e) {
                    logger.error("ProtocolDataParsingService | processGlobalEventQueue | Level - 2 Interrupted");
                    Thread.currentThread().interrupt();
                    break;
                } catch (Exception e) {
                    // Listener failures are logged without stopping the processor, so one bad
                    // event does not block the following ones.
                    logger.error("ProtocolDataParsingService | processGlobalEventQueue | Level - 3 Exception {}", e.getMessage(), e);
                }
            }
        } finally {
            // Without this reset, enqueueEvent's compareAndSet would never succeed again, and
            // events would pile up with no consumer.
            processorRunning.set(false);
            logger.info("ProtocolDataParsingService | processGlobalEventQueue | Level - 4 Processor stopped");
        }
    }

    /**
     * Decodes the fixed header that every packet shares: device id, four HSC counters, and the
     * pin, input, output and relay bytes at 33 to 36. It then decodes the extra fields of an 82,
     * 114 or 216-byte packet. data[36] is read directly, so a packet shorter than 37 bytes throws,
     * and readReceivedData logs and skips it.
     */
    private DatagramDto parseToDatagram(byte[] data) {

        // Offset 29, length 4 holds the device id inside the packet. MACHINE mode replaces it with
        // the configured workstation id, so one terminal attributes every packet to itself.
        int deviceId = ByteUtils.readInt(data, 29, 4);
        if (AppContext.getInstance().getDeviceMode().equals(DeviceMode.MACHINE)) {
            deviceId = AppContext.getInstance().getWorkstationId();
        }

        // The factory gets the resolved id, the MACHINE-mode override included, and the id is set
        // again on the result.
        DatagramDto datagram = DatagramFactory.createDatagram(deviceId);
        datagram.setDeviceId(deviceId);

        logger.trace("ProtocolDataParsingService parseToDatagram STEP-1 WorkstationId = {}, Received Data : {}", deviceId, data);
        // HSC values basically get shot count
        int hsc1 = ByteUtils.readInt(data, 1, 4);
        // Counters sit at offsets 1, 5, 9 and 13, four bytes each.
        datagram.setfHSC1(hsc1);

        int hsc2 = ByteUtils.readInt(data, 5, 4);
        datagram.setfHSC2(hsc2);

        int hsc3 = ByteUtils.readInt(data, 9, 4);
        datagram.setfHSC3(hsc3);

        int hsc4 = ByteUtils.readInt(data, 13, 4);
        datagram.setfHSC4(hsc4);

        // Both totals use plain int addition, so very large counter values wrap around. For
        // example, counters 100, 20, 5 and 1 give 120 for the first total and 126 for the second.
        datagram.setfHSCTotal(hsc1 + hsc2);
        datagram.setfHSCTotal2(hsc1 + hsc2 + hsc3 + hsc4);

        logger.trace("ProtocolDataParsingService parseToDatagram  STEP-2 HSC Values FROM WorkstationId = {} :, hsc1 {}, hsc2 {}, hsc3 {},hsc4 {}}", deviceId, hsc1, hsc2, hsc3, hsc4);

        // HSC Pins
        char[] hscpins = BinaryStringUtil.leftPad(Integer.toBinaryString(data[33] & 0xFF), 8, '0')
                .toCharArray();
        // Each status byte becomes an 8-character binary string, for example 0x05 becomes
        // "00000101", before normalizeBits rewrites it in place. Array index i after normalization
        // feeds pin, input or output i+1 or i, as the setters below map it.
        BinaryStringUtil.normalizeBits(hscpins);
        setHscPins(datagram, hscpins);
        // End of HSC Pins

        logger.trace("ProtocolDataParsingService parseToDatagram  STEP-3 HSC Pins FROM WorkstationId = {} :, fHSC1pin {},  fHSC2pin {}, fHSC3pin {}, fHSC4pin {},  fHSC5pin {}, fHSC6pin {}, fHSC7pin {}, fHSC8pin {} ",
                deviceId, datagram.isfHSC1pin(), datagram.isfHSC2pin(), datagram.isfHSC3pin(), datagram.isfHSC4pin(), datagram.isfHSC5pin(), datagram.isfHSC6pin(),
                datagram.isfHSC7pin(), datagram.isfHSC8pin());

        // Inputs
        char[] digitalInput = BinaryStringUtil.leftPad(Integer.toBinaryString(data[34] & 0xFF), 8, '0')
                .toCharArray();
        BinaryStringUtil.normalizeBits(digitalInput);
        setDigitalInputs(datagram, digitalInput);
        // End of Inputs

        logger.trace(" ProtocolDataParsingService parseToDatagram  STEP-4 Inputs FROM WorkstationId = {} :, fDigitalInput0 {},  fDigitalInput1 {}, fDigitalInput2 {}, fDigitalInput3 {}, fDigitalInput4 {}, fDigitalInput5 {}, fDigitalInput6 {}, fDigitalInput7 {}",
                deviceId, datagram.isfDigitalInput0(), datagram.isfDigitalInput1(), datagram.isfDigitalInput2(), datagram.isfDigitalInput3(),
                datagram.isfDigitalInput4(), datagram.isfDigitalInput5(), datagram.isfDigitalInput6(), datagram.isfDigitalInput7());

        // Outputs
        char[] outs = BinaryStringUtil.leftPad(Integer.toBinaryString(data[35] & 0xFF), 8, '0')
                .toCharArray();
        BinaryStringUtil.normalizeBits(outs);
        this.setDigitalOutputs(datagram, outs);
        // End of Outputs

        logger.trace("ProtocolDataParsingService parseToDatagram  STEP-5 Outputs FROM WorkstationId = {} :, fDigitalOutput0 {},  fDigitalOutput1 {}, fDigitalOutput2 {}, fDigitalOutput3 {}, fDigitalOutput4 {}, fDigitalOutput5 {}, fDigitalOutput6 {}, fDigitalOutput7 {}",
                deviceId, datagram.isfDigitalOutput0(), datagram.isfDigitalOutput1(), datagram.isfDigitalOutput2(), datagram.isfDigitalOutput3(),
                datagram.isfDigitalOutput4(), datagram.isfDigitalOutput5(), datagram.isfDigitalOutput6(), datagram.isfDigitalOutput7());

        // Relay
        char[] relayOut = BinaryStringUtil.leftPad(Integer.toBinaryString(data[36] & 0xFF), 2, '0')
                .toCharArray();
        // Relay bits use a 2-character string without normalizeBits, so the rightmost character
        // drives relay 0. For example, 0x02 becomes "10", which gives relay 1 true and relay 0
        // false.
        datagram.setfRelayOutput0(relayOut[1] == '1');
        datagram.setfRelayOutput1(relayOut[0] == '1');
        // End of Relay

        logger.trace("ProtocolDataParsingService parseToDatagram  STEP-6 Relays FROM WorkstationId = {} :, fRelayOutput0 {},  fRelayOutput1 {}",
                deviceId, datagram.isfRelayOutput0(), datagram.isfRelayOutput1());

        if (data.length == analogPacketSize) {
            // Analog in and current sensors
            double analogIn0 = this.readScaledValue(data, 37, 39, 2);
            // Each analog value has an integer word and a second word at offset + 2, both 2 bytes,
            // combined by readScaledValue. Analog inputs use offsets 37 to 51 and the PLC analogs
            // use offsets 57 to 67.
            datagram.setfAnlgIn0(analogIn0);

            double analogIn1 = this.readScaledValue(data, 41, 43, 2);
            datagram.setfAnlgIn1(analogIn1);

            double analogIn2 = this.readScaledValue(data, 45, 47, 2);
            datagram.setfAnlgIn2(analogIn2);

            double analogIn3 = this.readScaledValue(data, 49, 51, 2);
            datagram.setfAnlgIn3(analogIn3);

            // Current sensors use 1-byte fields at 53/54 and 55/56, unlike the 2-byte analog
            // fields around them.
            double currentSensor1 = this.readScaledValue(data, 53, 54, 1);
            datagram.setfCurrentSensor1(currentSensor1);

            double currentSensor2 = this.readScaledValue(data, 55, 56, 1);
            datagram.setfCurrentSensor2(currentSensor2);

            double plcAnalog1 = this.readScaledValue(data, 57, 59, 2);
            datagram.setPlcAnalog1(plcAnalog1);

            double plcAnalog2 = this.readScaledValue(data, 61, 63, 2);
            datagram.setPlcAnalog2(plcAnalog2);

            double plcAnalog3 = this.readScaledValue(data, 65, 67, 2);
            datagram.setPlcAnalog3(plcAnalog3);

            int plcDigital1 = ByteUtils.readInt(data, 69, 4);
            datagram.setPlcDigital1(plcDigital1);

            // Read through readLong although the field is 4 bytes, so the value is held in a long
            // as decoded by ByteUtils.readLong.
            long plcDigital2 = ByteUtils.readLong(data, 73, 4);
            datagram.setPlcDigital2(plcDigital2);

            int plcDigital3 = ByteUtils.readInt(data, 77, 4);
            datagram.setPlcDigital3(plcDigital3);

            logger.trace("ProtocolDataParsingService parseToDatagram  STEP-7 Sensors FROM WorkstationId = {} :, analogIn0 {}, analogIn1 {},analogIn2 {}, analogIn3 {},  currentSensor1 {} currentSensor2 {},  plcAnalog1 {}, plcAnalog2 {}, plcAnalog3 {}, plcDigital1 {},plcDigital2 {}, plcDigital3 {} ",
                    deviceId, analogIn0, analogIn1, analogIn2, analogIn3, currentSensor1, currentSensor2, plcAnalog1, plcAnalog2, plcAnalog3,
                    plcDigital1, plcDigital2, plcDigital3);
            // End of Analog in and current sensors
        }

        // The 114-byte layout puts phases at 81 and the energy counter at 105. The 216-byte layout
        // below uses 87 and 159, matching parseShortEnergyPacket and parseEnergyPacket
        // respectively.
        if (data.length == phasePacketSize) {
            // Energy Sensor
            double phase1 = this.readScaledValue(data, 81, 83, 2);
            datagram.setPhase1(phase1);

            double phase2 = this.readScaledValue(data, 85, 87, 2);
            datagram.setPhase2(phase2);

            double phase3 = this.readScaledValue(data, 89, 91, 2);
            datagram.setPhase3(phase3);

            double current1 = this.readScaledValue(data, 93, 95, 2);
            datagram.setCurrent1(current1);

            double current2 = this.readScaledValue(data, 97, 99, 2);
            datagram.setCurrent2(current2);

            double current3 = this.readScaledValue(data, 101, 103, 2);
            datagram.setCurrent3(current3);

            long energy = ByteUtils.readLong(data, 105, 8);
            datagram.setEnergyConsumption1(energy);

            logger.trace("ProtocolDataParsingService parseToDatagram  STEP-8 Energy FROM WorkstationId = {} :, phase1 {}, phase2 {}, phase3 {}, current1 {}, current2 {}, current3 {}, energy {}",
                    deviceId, phase1, phase2, phase3, current1, current2, current3, energy);
            // End of Energy Sensor
        }

        // The same offsets are read again in parseEnergyPacket, so the datagram's phases and
        // energy agree with the EnergyDto published for this packet.
        if (data.length == energyPacketSize) {
            // Energy Sensor
            double phase1 = this.readScaledValue(data, 87, 89, 2);
            datagram.setPhase1(phase1);

            double phase2 = this.readScaledValue(data, 91, 93, 2);
            datagram.setPhase2(phase2);

            double phase3 = this.readScaledValue(data, 95, 97, 2);
            datagram.setPhase3(phase3);

            double current1 = this.readScaledValue(data, 99, 101, 2);
            datagram.setCurrent1(current1);

            double current2 = this.readScaledValue(data, 103, 105, 2);
            datagram.setCurrent2(current2);

            double current3 = this.readScaledValue(data, 107, 109, 2);
            datagram.setCurrent3(current3);

            long activeEnergyImport = ByteUtils.readLong(data, 159, 8);
            datagram.setEnergyConsumption1(activeEnergyImport);

            logger.trace("ProtocolDataParsingService parseToDatagram  STEP-8 Energy FROM WorkstationId = {} :, phase1 {}, phase2 {}, phase3 {}, current1 {}, current2 {}, current3 {}, energy {}",
                    deviceId, phase1, phase2, phase3, current1, current2, current3, activeEnergyImport);
            // End of Energy Sensor
        }

        // The stored length lets later consumers tell which optional block was filled. For other
        // lengths, only the header fields are set.
        datagram.setPacketSize(data.length);

        return datagram;

    }

    /**
     * Full energy-meter decode of a 216-byte packet, from offset 81 through the last 8-byte
     * counter at 207. Voltages, currents, frequency and line voltages go through readScaledValue,
     * and the remaining fields are raw integers.
     */
    private EnergyDto parseEnergyPacket(byte[] data) {
        EnergyDto energyDto = new EnergyDto();

        // Same id resolution as parseToDatagram, so the EnergyDto and the datagram carry the same
        // workstation id.
        int deviceId = ByteUtils.readInt(data, 29, 4);
        if (AppContext.getInstance().getDeviceMode().equals(DeviceMode.MACHINE)) {
            deviceId = AppContext.getInstance().getWorkstationId();
        }

        energyDto.setWorkstationId(deviceId);

        // vtrf and atrf are 2-byte values read before anything else. Of the fields decoded here,
        // only the resultant reactive power is multiplied by them.
        int vtrf = ByteUtils.readInt(data, 81, 2);
        energyDto.setVtrf(vtrf);

        int atrf = ByteUtils.readInt(data, 83, 2);
        energyDto.setAtrf(atrf);

        int deviceWorkingInfo = ByteUtils.readInt(data, 85, 2);
        energyDto.setDeviceWorkingInfo(deviceWorkingInfo);

        double phase1 = this.readScaledValue(data, 87, 89, 2);
        energyDto.setVoltagePhase1(phase1);

        double phase2 = this.readScaledValue(data, 91, 93, 2);
        energyDto.setVoltagePhase2(phase2);

        double phase3 = this.readScaledValue(data, 95, 97, 2);
        energyDto.setVoltagePhase3(phase3);

        double current1 = this.readScaledValue(data, 99, 101, 2);
        energyDto.setCurrentPhase1(current1);

        double current2 = this.readScaledValue(data, 103, 105, 2);
        energyDto.setCurrentPhase2(current2);

        double current3 = this.readScaledValue(data, 107, 109, 2);
        energyDto.setCurrentPhase3(current3);

        // Read as a signed 4-byte value, so negative cos phi values stay negative.
        double cosphi = ByteUtils.readSignedInt(data, 111, 4);
        // Scales by 0.001 and keeps four decimals, rounding toward positive infinity. For example,
        // a raw value of 987 becomes 0.9870 and a raw value of -850 becomes -0.8500. The double
        // comes from an int, so the BigDecimal built from it is exact.
        BigDecimal bdCosphi = new BigDecimal(cosphi).multiply(new BigDecimal("0.001")).setScale(4, RoundingMode.CEILING);
        energyDto.setCosphi(bdCosphi.doubleValue());

        Double activePower = (double) ByteUtils.readLong(data, 115, 4);
        energyDto.setActivePower(activePower);

        int inductivePower = ByteUtils.readInt(data, 119, 4);
        energyDto.setInductivePower(inductivePower);

        int capacitivePower = ByteUtils.readInt(data, 123, 4);
        energyDto.setCapacitivePower(capacitivePower);

        int resultantReactivePower = ByteUtils.readSignedInt(data, 127, 4);
        // The product is computed in int arithmetic. For example, a raw value of -120 with vtrf 2
        // and atrf 50 gives -12000, but large inputs can overflow before the conversion to double.
        resultantReactivePower *= (vtrf * atrf);
        energyDto.setResultantReactivePower((double) resultantReactivePower);

        Double resultantApparentPower = (double) ByteUtils.readLong(data, 131, 4);
        energyDto.setResultantApparentPower(resultantApparentPower);

        double frequency = this.readScaledValue(data, 135, 137, 2);
        energyDto.setFrequency(frequency);

        int connectionInfo = ByteUtils.readInt(data, 139, 4);
        energyDto.setConnectionInfo(connectionInfo);

        double voltagePhase12 = this.readScaledValue(data, 143, 145, 2);
        energyDto.setVoltagePhase12(voltagePhase12);

        double voltagePhase23 = this.readScaledValue(data, 147, 149, 2);
        energyDto.setVoltagePhase23(voltagePhase23);

        double voltagePhase13 = this.readScaledValue(data, 151, 153, 2);
        energyDto.setVoltagePhase13(voltagePhase13);

        double currentNeutral = this.readScaledValue(data, 155, 157, 2);
        energyDto.setCurrentNeutral(currentNeutral);

        // dispatchEnergyData publishes only when this field is non-null, so it is the gate for the
        // whole EnergyDto.
        Double activeEnergyImport = (double) ByteUtils.readLong(data, 159, 8);
        energyDto.setActiveEnergyImport(activeEnergyImport);

        Double inductiveReactiveEnergyImport = (double) ByteUtils.readLong(data, 167, 8);
        energyDto.setInductiveReactiveEnergyImport(inductiveReactiveEnergyImport);

        Double capacitiveReactiveEnergyImport = (double) ByteUtils.readLong(data, 175, 8);
        energyDto.setCapacitiveReactiveEnergyImport(capacitiveReactiveEnergyImport);

        // Apparent energy stays a Long, while the other energy counters are converted to Double.
        Long apparentEnergy = ByteUtils.readLong(data, 183, 8);
        energyDto.setApparentEnergy(apparentEnergy);

        Double activeEnergyExport = (double) ByteUtils.readLong(data, 191, 8);
        energyDto.setActiveEnergyExport(activeEnergyExport);

        Double inductiveReactiveEnergyExport = (double) ByteUtils.readLong(data, 199, 8);
        energyDto.setInductiveReactiveEnergyExport(inductiveReactiveEnergyExport);

        Double capacitiveReactiveEnergyExport = (double) ByteUtils.readLong(data, 207, 8);
        energyDto.setCapacitiveReactiveEnergyExport(capacitiveReactiveEnergyExport);

        return energyDto;
    }

    /**
     * Short decode of a 114-byte packet. It fills only the workstation id, the three phase
     * voltages and currents, and the active energy import, and leaves every other EnergyDto field
     * at its default.
     */
    private EnergyDto parseShortEnergyPacket(byte[] data) {
        EnergyDto energyDto = new EnergyDto();

        int deviceId = ByteUtils.readInt(data, 29, 4);
        if (AppContext.getInstance().getDeviceMode().equals(DeviceMode.MACHINE)) {
            deviceId = AppContext.getInstance().getWorkstationId();
        }

        energyDto.setWorkstationId(deviceId);

        double phase1 = this.readScaledValue(data, 81, 83, 2);
        energyDto.setVoltagePhase1(phase1);

        double phase2 = this.readScaledValue(data, 85, 87, 2);
        energyDto.setVoltagePhase2(phase2);

        double phase3 = this.readScaledValue(data, 89, 91, 2);
        energyDto.setVoltagePhase3(phase3);

        double current1 = this.readScaledValue(data, 93, 95, 2);
        energyDto.setCurrentPhase1(current1);

        double current2 = this.readScaledValue(data, 97, 99, 2);
        energyDto.setCurrentPhase2(current2);

        double current3 = this.readScaledValue(data, 101, 103, 2);
        energyDto.setCurrentPhase3(current3);

        // The 8-byte counter at 105 is the same value parseToDatagram stores as energyConsumption1
        // for this packet length.
        Double energy = (double) ByteUtils.readLong(data, 105, 8);
        energyDto.setActiveEnergyImport(energy);

        return energyDto;
    }

    /**
     * @param data       : data buffer
     * @param floatIndex : index for float part of value
     * @param decIndex   : decimal index of value
     * @param size       : length of value
     * @return combined decimal value
     */
    private double readScaledValue(byte[] data, int floatIndex, int decIndex, int size) {
        // Both parts are read with the same byte width. The part from decIndex is passed first to
        // combineDecimalParts, which is the order that method expects.
        int floatPart = ByteUtils.readInt(data, floatIndex, size);
        int decimalPart = ByteUtils.readInt(data, decIndex, size);
        // Used for all scaled fields, so changing the combination rule changes every voltage,
        // current, frequency and analog reading together.
        return DesktopUtils.combineDecimalParts(decimalPart, floatPart);
    }

    /**
     * @param datagram DatagramDto to set output values for
     * @param outs     Binary representation of digital outputs
     */
    private void setDigitalOutputs(DatagramDto datagram, char[] outs) {

        // outs must have at least 8 characters. Callers pad to 8, and index 0 drives output 0.
        datagram.setfDigitalOutput0(outs[0] == '1');
        datagram.setfDigitalOutput1(outs[1] == '1');
        datagram.setfDigitalOutput2(outs[2] == '1');
        datagram.setfDigitalOutput3(outs[3] == '1');
        datagram.setfDigitalOutput4(outs[4] == '1');
        datagram.setfDigitalOutput5(outs[5] == '1');
        datagram.setfDigitalOutput6(outs[6] == '1');
        datagram.setfDigitalOutput7(outs[7] == '1');
    }

    /**
     * @param datagram DatagramDto to set HSC pins
     * @param hscpins  Binary representation of HSC pins
     */
    private void setHscPins(DatagramDto datagram, char[] hscpins) {

        // Same mapping as the digital outputs, but 1-based: index 0 drives pin 1 and index 7
        // drives pin 8.
        datagram.setfHSC1pin(hscpins[0] == '1');
        datagram.setfHSC2pin(hscpins[1] == '1');
        datagram.setfHSC3pin(hscpins[2] == '1');
        datagram.setfHSC4pin(hscpins[3] == '1');
        datagram.setfHSC5pin(hscpins[4] == '1');
        datagram.setfHSC6pin(hscpins[5] == '1');
        datagram.setfHSC7pin(hscpins[6] == '1');
        datagram.setfHSC8pin(hscpins[7] == '1');
    }

    /**
     * @param datagram DatagramDto to set digital inputs
     * @param hscDigital Binary representation of HSC Digital inputs
     */
    private void setDigitalInputs(DatagramDto datagram, char[] hscDigital) {
        // Index 0 of the array drives input 0, so input numbering follows the character order
        // produced by normalizeBits.
        datagram.setfDigitalInput0(hscDigital[0] == '1');
        datagram.setfDigitalInput1(hscDigital[1] == '1');
        datagram.setfDigitalInput2(hscDigital[2] == '1');
        datagram.setfDigitalInput3(hscDigital[3] == '1');
        datagram.setfDigitalInput4(hscDigital[4] == '1');
        datagram.setfDigitalInput5(hscDigital[5] == '1');
        datagram.setfDigitalInput6(hscDigital[6] == '1');
        datagram.setfDigitalInput7(hscDigital[7] == '1');
    }


    /**
     * @param dto DatagramDto sent by device
     * @param deviceId workstation id which device has its number
     * @return HSC array, index 0: good quantity, index 1: scrap quantity, index 2: rework quantity
     */
    private static HSCEnum[] resolveActiveHscs(DatagramDto dto, int deviceId) {

        // An unknown workstation, a non-positive id or missing IO settings give three nulls, and
        // updateCycleQuantities then changes nothing.
        if(deviceId <= 0 || AppContext.panelWorkStationList == null || !AppContext.panelWorkStationList.containsKey(deviceId)){
            return new HSCEnum[]{null, null, null};
        }

        // Each slot is filled by the first matching rule in its chain, so at most one HSC is
        // chosen per slot. A rule matches only when the HSC is enabled in the workstation's IO
        // settings and its pin bit is set in this datagram.
        HSCEnum[] result = new HSCEnum[3]; // [0]=active HSC, [1]=scrap, [2]=rework
        final WorkStationDto2 workstation = AppContext.panelWorkStationList
                .get(deviceId);

        NewIODataDto newIODataDto = workstation.getNewIODataDto();
        if (newIODataDto == null) {
            return new HSCEnum[]{null, null, null};
        }

        // HSC 2 and HSC 3 count as good only when they are not assigned to scrap or rework. HSC 1
        // and HSC 4 have no such exclusion. For example, with HSC 2 set for scrap and HSC 3
        // enabled, pins 2 and 3 give good HSC_3 and scrap HSC_2.
        if (newIODataDto.isHsc1() && dto.isfHSC1pin()) {
            result[0] = HSCEnum.HSC_1;
        }
        else if (newIODataDto.isHsc2() && dto.isfHSC2pin()
                && !newIODataDto.isHsc2ScrapCount()
                && !newIODataDto.isHsc2ReworkCount()) {
            result[0] = HSCEnum.HSC_2;
        }
        else if (newIODataDto.isHsc3() && dto.isfHSC3pin()
                && !newIODataDto.isHsc3ScrapCount() && !newIODataDto.isHsc3ReworkCount()) {
            result[0] = HSCEnum.HSC_3;
        }
        else if (newIODataDto.isHsc4() && dto.isfHSC4pin()) {
            result[0] = HSCEnum.HSC_4;
        }
        else if (newIODataDto.isHscTotal() && (dto.isfHSC1pin()|| dto.isfHSC2pin())) {
            // The totals are tried only after the single counters, so HSC_TOTAL wins only when no
            // individual good counter matched.
            result[0] = HSCEnum.HSC_TOTAL;
        }
        else if (newIODataDto.isHscTotal2() && (dto.isfHSC1pin() || dto.isfHSC2pin() || dto.isfHSC3pin()|| dto.isfHSC4pin())) {
            result[0] = HSCEnum.HSC_TOTAL_2;
        }

        // Scrap
        if (newIODataDto.isHsc2ScrapCount() && dto.isfHSC2pin()) {
            // Scrap and rework each prefer HSC 2 over HSC 3. An HSC flagged for both can appear in
            // both slots.
            result[1] = HSCEnum.HSC_2;
        }
        else if (newIODataDto.isHsc3ScrapCount() && dto.isfHSC3pin()) {
            result[1] = HSCEnum.HSC_3;
        }

        // Rework
        if (newIODataDto.isHsc2ReworkCount() && dto.isfHSC2pin()) {
            result[2] = HSCEnum.HSC_2;
        }
        else if (newIODataDto.isHsc3ReworkCount() && dto.isfHSC3pin()) {
            result[2] = HSCEnum.HSC_3;
        }

        return result;
    }

    /**
     * @param dto the current datagram containing current HSC readings
     * @param hscType the HSC whose current value is needed
     * @return current HSC value, 0 if input is not valid
     */
    private static int getHscValue(DatagramDto dto, HSCEnum hscType) {
        // A null slot from resolveActiveHscs yields 0, and callers only act when the current value
        // exceeds the stored one.
        if(dto == null || hscType == null){
            return 0;
        }

        return switch (hscType) {
            // Both totals read the fHSC1 counter rather than the summed fields. getLastHscQuantity
            // compares them against the job order's HSC_1 value, so both sides use the same
            // counter.
            case HSC_1, HSC_TOTAL, HSC_TOTAL_2 -> dto.getfHSC1();
            case HSC_2 -> dto.getfHSC2();
            case HSC_3 -> dto.getfHSC3();
            case HSC_4 -> dto.getfHSC4();
            default -> 0;
        };
    }

    /**
     * If new good, scrap or rework shot gained to datagram, sets changedCycleQuantity field and updates goodCount field.
     * Sets changedCycleQuantity to the difference of the current hsc quantity and the last hsc quantity stored in the job order
     * @param dto : the current datagram containing current HSC readings
     */
    public static void updateCycleQuantities(DatagramDto dto) {

        // Static so it can run without the singleton. readReceivedData calls it before enqueueing,
        // so listeners see the updated flags.
        HSCEnum[] activeHSCs = resolveActiveHscs(dto, dto.getDeviceId());
        int lastHscQuantity, currentHscQuantity;

        // Good quantity
        if (activeHSCs[0] != null) {
            // A workstation without a job order returns -1 here, and the >= 0 check below then
            // skips the update.
            lastHscQuantity = getLastHscQuantity(dto, activeHSCs[0]);
            currentHscQuantity = getHscValue(dto, activeHSCs[0]);

            // Only an increase counts. For example, a stored 120 and a current 123 set goodCount
            // true and changedCycleQuantity 3. An equal or lower counter, such as after a reset,
            // leaves both fields untouched.
            if (lastHscQuantity >= 0 && currentHscQuantity > lastHscQuantity) {
                dto.setGoodCount(true);
                dto.setChangedCycleQuantity(currentHscQuantity - lastHscQuantity);
            }
        }

        // Scrap quantity
        if (activeHSCs[1] != null) {
            lastHscQuantity = getLastHscQuantity(dto, activeHSCs[1]);
            currentHscQuantity= getHscValue(dto, activeHSCs[1]);

            if (lastHscQuantity >= 0 && currentHscQuantity > lastHscQuantity) {
                // Scrap is checked after good, so when both rise in one datagram, goodCount ends
                // false and the scrap delta overwrites the good delta.
                dto.setGoodCount(false);
                dto.setChangedCycleQuantity(currentHscQuantity - lastHscQuantity);
            }
        }

        // Rework quantity
        if (activeHSCs[2] != null) {
            // Rework is checked last, so its delta overrides both good and scrap when all three
            // rise together.
            lastHscQuantity = getLastHscQuantity(dto, activeHSCs[2]);
            currentHscQuantity = getHscValue(dto, activeHSCs[2]);

            if (lastHscQuantity >= 0 && currentHscQuantity > lastHscQuantity) {
                dto.setGoodCount(false);
                dto.setChangedCycleQuantity(currentHscQuantity - lastHscQuantity);
            }
        }
    }

    /**
     * @param dto datagram related to current workstation
     * @param hscType the HSC whose last value stored in the job order is needed
     * @return last stored value of HSC, belongs to hscType, -1 if not found
     */
    private static int getLastHscQuantity(DatagramDto dto, HSCEnum hscType) {
        // Returns -1 for a non-positive id, a missing or empty workstation map, an unknown
        // workstation, or a null job order. Any of these stops updateCycleQuantities from
        // recording a change.
        if(dto.getDeviceId() <= 0 || AppContext.panelWorkStationList == null || AppContext.panelWorkStationList.isEmpty()
                || !AppContext.panelWorkStationList.containsKey(dto.getDeviceId()) || AppContext.panelWorkStationList.get(dto.getDeviceId()).getJobOrderOrder() == null){
                return -1;
        }

        // Total counters are compared against the job order's stored HSC_1 value, matching
        // getHscValue, which reads fHSC1 for them.
        if(hscType == HSCEnum.HSC_TOTAL || hscType == HSCEnum.HSC_TOTAL_2){
            return AppContext.panelWorkStationList.get(dto.getDeviceId()).getJobOrderOrder().getHscValue(HSCEnum.HSC_1);
        }

        // Other counters use the job order's stored value for that same HSC.
        return AppContext.panelWorkStationList.get(dto.getDeviceId()).getJobOrderOrder().getHscValue(hscType);
    }

}
