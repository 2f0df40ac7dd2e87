/*
 * Reads fixed-size data frames and short getter replies from one serial port, and it also writes
 * commands back to that port. Raw bytes from each receive event collect in a buffer until
 * processBufferedData can classify them. A frame with the right header and tail is filtered in
 * handlePacket by device setup, job state and repeats, and what survives goes into
 * AppContext.iiotStreamData. Anything else in a full-size buffer is treated as a possible
 * handshake that asks the device for the configured packet size. A scheduler thread reopens the
 * port after 30 seconds without reads or writes. The port, the buffer and the activity time are
 * shared between the jssc event thread, that scheduler thread and the callers of
 * writeDataToSerialPort.
 */
package com.bellerel.desktop.listener.serial;

import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.StopBits;
import com.bellerel.desktop.util.ByteUtils;
import com.bellerel.desktop.datagram.ProtocolDataParsingService;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.datagram.FrameEncoder;
import com.bellerel.enums.CommunicationProtocolEnum;
import com.google.common.base.Strings;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SerialPortListener implements SerialPortEventListener {
    private static final Logger logger = LoggerFactory.getLogger(SerialPortListener.class);
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * listener.
     */
    private static volatile SerialPortListener instance = null;
    private final AppContext appContext = AppContext.getInstance();
    /**
     * Static and keyed by device id, so the last-frame hash for a device survives whatever happens
     * to the port; forgetLastPacket is the only clearing shown.
     */
    private static final ConcurrentHashMap<Integer, Integer> lastPacketHashes = new ConcurrentHashMap<>();
    // Serial Port Settings
    private SerialPort serialPort;
    private final String portName = AppSettings.getInstance().getProperty("comport.pat.portname","/dev/msfio");
    /**
     * Holds bytes across receive events until a full frame or a 9-byte getter reply is there; it
     * is cleared only when one of those branches in processBufferedData consumes it.
     */
    private final ByteArrayOutputStream receiveBuffer = new ByteArrayOutputStream();
    private final Parity parity = Parity.None;
    private final StopBits stopBits = StopBits.One;
    private final int dataBits = 8;
    private final int baudRate = 115200;
    /**
     * Read once when the listener is built, whereas serialEvent and writeDataToSerialPort ask
     * AppContext for the workstation id on each call.
     */
    private final int workstationId = AppContext.getInstance().getWorkstationId();
    private final int minPacketLength = 9;

    /**
     * Written by reads, writes and resets, and read by the monitor thread, so it is volatile.
     */
    private volatile long lastActivityTime = System.currentTimeMillis();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static final long IDLE_TIMEOUT_MS = 30000;
    /**
     * Counts skipped duplicates for each device since the last bypass; a non-duplicate frame does
     * not reset it.
     */
    private static final ConcurrentHashMap<Integer, Integer> skipCounts = new ConcurrentHashMap<>();
    private static final int MAX_SKIPS = 15;



    /**
     * The port object is created here but not opened; it opens through startDevice, or through the
     * first idle reset about 30 seconds after construction.
     */
    private SerialPortListener() {
        try{
            serialPort = new SerialPort(portName);
        }catch (Exception e){ logger.error("SerialPortListener constructor -> Error: {}", e.getMessage());}

        scheduleMonitor();
    }

    /**
     * Building the instance also starts the idle monitor, since the constructor schedules it.
     */
    public static SerialPortListener getInstance() {
        if (instance == null) {
            synchronized (SerialPortListener.class) {
                if (instance == null) {
                    instance = new SerialPortListener();
                    // Make sure the ProtocolDataParsingService singleton exists before data arrives
                    ProtocolDataParsingService.getInstance();
                }
            }
        }
        return instance;
    }



    private void scheduleMonitor() {
        // The first run comes right away, when the idle time is close to 0, so the first reset can
        // only happen on the run at about 30 seconds.
        scheduler.scheduleWithFixedDelay(this::monitorPortActivity, 0, 30, TimeUnit.SECONDS);
    }

    // Monitor every 30 seconds. If no data comes for 30 seconds, reset port
    private void monitorPortActivity() {
        try {
            long now = System.currentTimeMillis();
            long idleTime = now - lastActivityTime;

            // Example: with the last activity at 10 000 ms and the check at 40 000 ms, the idle
            // time is 30 000 ms, which is not below IDLE_TIMEOUT_MS, so the port is reset.
            if (idleTime >= IDLE_TIMEOUT_MS) {
                logger.warn("SerialPortListener | monitorPortActivity | Level - 1 | No activity for {} ms. Will try to reset port...", idleTime);
                resetPortAndReopen("monitorPortActivity No activity for " + idleTime + " ms");
            }
        } catch (Exception e) {
            logger.error("SerialPortListener | monitorPortActivity | Level - 1 | Error: {}", e.getMessage());
        }
    }

    /**
     * Synchronized on the listener, so the monitor, a failing read and a failing write cannot
     * close and reopen the port at the same time.
     */
    private synchronized void resetPortAndReopen(String reason) {
        logger.error("SerialPortListener resetPortAndReopen -> Reason: {}", reason);

        try {
            if (serialPort != null && serialPort.isOpened()) {
                serialPort.closePort();
                logger.info("SerialPortListener resetPortAndReopen -> Port closed.");
            }
        } catch (SerialPortException e) {
            logger.error("SerialPortListener resetPortAndReopen -> Error closing port: {}", e.getMessage());
        }

        // Runs even when the port was already closed, so a reset also opens a port that was never
        // opened.
        openComPort(portName);
        // Restarting the idle clock after a reset makes the next reset wait at least another full
        // 30 seconds, even when the reopen failed.
        lastActivityTime = System.currentTimeMillis(); // Reset activity timestamp
    }

    @Override
    public void serialEvent(SerialPortEvent serialPortEvent) {
        try {
            logger.trace("SerialPortListener serialEvent-LEVEL-0 Serial Port {} isOpened {}, isCTS {}, isDSR {}, isRING {}, isRLSD {}",
                    portName, serialPort.isOpened(), serialPort.isCTS(), serialPort.isDSR(), serialPort.isRING(), serialPort.isRLSD());

            // Only receive events that carry bytes are read; openComPort registers with
            // MASK_RXCHAR, and getEventValue is the count of bytes waiting.
            if (getConnected() && serialPortEvent.isRXCHAR() && serialPortEvent.getEventValue() > 0) {
                logger.trace("SerialPortListener serialEvent-LEVEL-1");
                byte[] incomingData = serialPort.readBytes(serialPortEvent.getEventValue());
                // Only a successful read updates the activity time; events without data still
                // leave the port open to an idle reset.
                lastActivityTime = System.currentTimeMillis();  // <--- Update activity here
                receiveBuffer.write(incomingData);
                processBufferedData();
            }
        } catch (InterruptedException | SerialPortException e) {
            // A failed read throws away the port state through a reset; the bytes already in
            // receiveBuffer stay for the next event.
            logger.error("SerialPortListener serialEvent -> InterruptedException | SerialPortException e: {}", e.getMessage());
            e.printStackTrace();
            resetPortAndReopen("Error during reading data (SerialPortException).");
            // Restores the interrupt flag after the reset, because the catch above also takes
            // InterruptedException.
            Thread.currentThread().interrupt();
        } catch (Exception ex) {
            logger.error("SerialPortListener serialEvent Exception ex: {} ",ex.getMessage());
            ex.printStackTrace();
            resetPortAndReopen("Unexpected exception in serialEvent.");
        }finally {
            // Mark the stream as active after a serial event
            AppContext.getInstance().getMainFrame().setStreamActive(true);
            // Set iiotCardAvailable true for respective workstation ID. like WriteDataToSerial port above will
            if (AppContext.panelWorkStationList.containsKey(appContext.getWorkstationId()) && !Boolean.TRUE.equals(AppContext.panelWorkStationList.get(appContext.getWorkstationId()).getIiotCardAvailable())) {
                // Runs from the finally block, so every event, failed reads included, marks the
                // stream active and the card available.
                AppContext.panelWorkStationList.get(appContext.getWorkstationId()).setIiotCardAvailable(true);
            }
        }
    }

    /**
     * Examples with expectedSize 38: 20 bytes and then 20 more give 40, which is tested as a
     * frame; a buffer of exactly 9 bytes in the AA…55 form is a getter reply; any other length
     * below 38 waits for more bytes.
     */
    private void processBufferedData() throws Exception {
        // Read on each call, so a change to the configured packet size takes effect on the next
        // event.
        int expectedSize = AppSettings.getIOMaxPacketSize();
        byte[] currentBuffer = receiveBuffer.toByteArray();
        int currentLength = currentBuffer.length;

        // Only process a non-empty buffer
        if (currentBuffer.length > 0) {
            byte headerIndex = currentBuffer[0];
            // Byte 8 is the tail of a 9-byte getter reply; for shorter buffers 0 stands in, and
            // that can never equal 0x55.
            byte getterPacketsTailIndex = currentBuffer.length > 8 ? currentBuffer[8] : 0;

            if (currentLength >= expectedSize) {
                // The tail test uses byte expectedSize-1, not the last byte of the whole buffer.
                // With expectedSize 38 and 40 buffered bytes, byte 37 must be 0x23; bytes 0-37 are
                // handled and bytes 38-39 are dropped by the reset.
                if (headerIndex == 0x7E && currentBuffer[expectedSize - 1] == 0x23) {
                    // Handle packet and reset buffer
                    byte[] onePacket = Arrays.copyOfRange(currentBuffer, 0, expectedSize);
                    handlePacket(onePacket);
                    receiveBuffer.reset(); // Reset the buffer
                }else {
                    // A full-size buffer with the wrong header or tail is passed to the handshake
                    // check and then dropped whole, so a frame that arrives out of step with the
                    // buffer is lost, not realigned.
                    handshakeWithIot(serialPort, currentBuffer);
                    receiveBuffer.reset(); // Reset the buffer
                    logger.warn("SerialPortListener serialEvent processBufferedData handshakeWithIot Received Data: {}, Data format is different than expected", currentBuffer);
                }
            }// For Getter Packet length will be 9
            else if (currentBuffer.length == 9 && headerIndex == (byte) 0xAA && getterPacketsTailIndex == (byte) 0x55) {
                // The getter branch needs the buffer to be exactly 9 bytes; a reply that comes in
                // with other bytes waits until the buffer reaches expectedSize.
                analyseGetterData(currentBuffer, false);
                receiveBuffer.reset(); // Reset the buffer
            }
        }
    }

    private void handlePacket(byte[] receivedData) throws Exception {
        // Step 1: Extract WorkstationId
        int deviceId =  ByteUtils.readInt(receivedData, 29, 4);
        deviceId = workstationId;
        // From here on, every map lookup is keyed by the workstation id configured for this
        // listener.
        logger.trace("SerialPortListener serialEvent handlePacket LEVEL-1.2 WorkstationId = {} ", deviceId);
        // Step 2: Initialize device if not already initialized
        if (!AppContext.iotDeviceMapForSerialPort.containsKey(workstationId)) {
            // The frame that triggers setup is not queued; queuing starts with the next valid
            // frame once the port is registered in iotDeviceMapForSerialPort.
            initialiseDevice(deviceId);
            return;
        }

        // Step 3: Mark iiotCardAvailable as true if not already
        if (AppContext.panelWorkStationList.containsKey(deviceId) && !Boolean.TRUE.equals(AppContext.panelWorkStationList.get(deviceId).getIiotCardAvailable())) {
            // Repeats the availability update from serialEvent, here for frames that passed the
            // header and tail checks.
            AppContext.panelWorkStationList.get(deviceId).setIiotCardAvailable(true);
        }

        // Step 4: Skip processing if END JOB is running
        if (isEndJobActive(deviceId)) return;

        // Step 5: Skip processing if LOAD JOB is running
        if(isLoadJobActive(deviceId)) return;

        // Step 6: Check for duplicate data and skip
        if (isDuplicatePacket(receivedData, deviceId)) return;

        // Step 7: Add to the stream queue
        logger.trace("SerialPortListener serialEvent handlePacket LEVEL-2 WorkstationId = {}, Received Data: {}", deviceId, receivedData);
        // Frames that reach the queue have passed all the filters in order: setup, end job, load
        // job and duplicates. Frames dropped by the job checks never update the duplicate hash.
        AppContext.iiotStreamData.put(receivedData);

        // Step 8: Log queue size if needed
        if (AppContext.iiotStreamData.size() > 1) {// Log the size of the queue
            logger.warn("SerialPortListener serialEvent handlePacket LEVEL-3 WorkstationId = {}, Queue Size: {}", deviceId, AppContext.iiotStreamData.size());
        }
    }

    /** Forgets the device's last frame, so its next frame is taken even when it is the same. */
    public static void forgetLastPacket(int deviceId) {
        // Next time isDuplicatePacket runs, there is no previous hash for the device, so its next
        // frame is accepted and becomes the new reference.
        lastPacketHashes.remove(deviceId);
    }

    /**
     * Example with MAX_SKIPS 15: identical frames are skipped until the count reaches 15. The
     * frame after that passes and the count goes back to 0. The bypass does not store a hash, so a
     * frame that is still the same is a duplicate again afterwards.
     */
    private static boolean isDuplicatePacket(byte[] receivedData, int deviceId) {
        // Step 1: Initialize show stream tracking for this device if not already present
        if (!(AppContext.showStreamDataMap.containsKey(deviceId))) {
            AppContext.showStreamDataMap.put(deviceId, false);
        }

        // Step 2: Initialize skip count for this device if not already present
        if (!(skipCounts.containsKey(deviceId))) {
            skipCounts.put(deviceId, 0);
        }

        // Step 3: If maximum allowed skips reached, allow processing of the current packet (bypass deduplication)
        if (skipCounts.containsKey(deviceId) && skipCounts.get(deviceId).equals(MAX_SKIPS)) {
            skipCounts.put(deviceId, 0);
            return false;
        }

        // Step 4: If show stream is disabled for this device, perform deduplication logic
        if (!AppContext.showStreamDataMap.get(deviceId)) {
            // Deduplication only runs while the device's show-stream flag is false;
            // initialiseDevice sets that flag to true.
            try {
                // Frames are compared by content hash alone, so two different frames with the same
                // hash count as duplicates.
                int currentHash = Arrays.hashCode(receivedData);

                // Check if a previous hash for this device exists
                if (lastPacketHashes.containsKey(deviceId)) {
                    int prevReceivedData = lastPacketHashes.get(deviceId);

                    // If duplicate, skip processing
                    if (currentHash == prevReceivedData) {
                        // merge adds 1 to the count stored in Step 2, so the count reaches
                        // MAX_SKIPS exactly and the equals test above can match.
                        skipCounts.merge(deviceId, 1, Integer::sum);
                        return true; // duplicate
                    }
                }

                // Not a duplicate, update hash cache and allow processing
                lastPacketHashes.put(deviceId, currentHash);
                // The stored hash is replaced only by a frame that is not a duplicate, so a run of
                // repeats keeps comparing against the first frame of the run.
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false; // allow processing on error
            }
        }
        // Step 5: Default - not duplicate
        return false;
    }

    /**
     * A workstation that is missing from panelWorkStationList counts as having no job running, so
     * its frames are not held back here.
     */
    private boolean isEndJobActive(int deviceId) {
        return AppContext.panelWorkStationList.containsKey(deviceId) && AppContext.panelWorkStationList.get(deviceId).isEndJobStarted();
    }

    private boolean isLoadJobActive(int deviceId) {
        return AppContext.panelWorkStationList.containsKey(deviceId) && AppContext.panelWorkStationList.get(deviceId).isLoadJobStarted();
    }


    /**
     * Called from handlePacket and from nowhere else shown; the order matters, because registering
     * the port in iotDeviceMapForSerialPort is what lets later frames pass Step 2 of handlePacket.
     */
    private void initialiseDevice(int deviceId) {
        try {
            AppContext.iotDeviceMapForSerialPort.put(workstationId, serialPort);
            AppContext.setCommunicationProtocol(deviceId, CommunicationProtocolEnum.SERIAL);

            // The initial settings are sent only when the workstation and its IO data both exist;
            // otherwise only a warning is logged.
            WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(deviceId);
            if (workStationDto != null && workStationDto.getNewIODataDto() != null) {
                ProtocolDataSetService.getInstance().setInitialIotSettings(workStationDto.getNewIODataDto());
                logger.info("SerialPortListener serialEvent handlePacket initialisingIIotSettings LEVEL-1.3 deviceId {}, newIOData {}", deviceId, AppContext.panelWorkStationList.get(deviceId).getNewIODataDto());
            } else {logger.warn("SerialPortListener serialEvent handlePacket initialisingIIotSettings initial setting failed");}
        } catch (Exception e) {
            logger.error("SerialPortListener serialEvent Error: {}", e.getMessage());
            e.printStackTrace();
        }
        logger.info("SerialPortListener serialEvent handlePacket LEVEL-1.4 WorkstationId = {} sendInitialSettings", deviceId);
        // Set outside the try, so the device leaves setup with its show-stream flag set to true
        // even when sending the settings failed.
        AppContext.showStreamDataMap.put(deviceId, true);
    }

    /**
     * Each failure path here does the same three things: marks the card unavailable, marks the
     * stream inactive and resets the port. A successful write counts as activity for the idle
     * monitor.
     */
    public void writeDataToSerialPort(byte[] data) {
        try {
            if (serialPort.isOpened()) {
                try {
                    serialPort.writeBytes(data);
                    lastActivityTime = System.currentTimeMillis();
                } catch (Exception e) {
                    logger.error("SerialPortListener writeDataToSerialPort Exception e: {}", e.getMessage());
                    e.printStackTrace();

                    // Set iiotCardAvailable false for respective workstation ID. like in read seial port data above where we set true
                    if (AppContext.panelWorkStationList.containsKey(appContext.getWorkstationId()) && AppContext.panelWorkStationList.get(appContext.getWorkstationId()).getIiotCardAvailable()) {
                        // The guard needs the card to be marked available already, so a card that
                        // is already unavailable is left as it is.
                        AppContext.panelWorkStationList.get(appContext.getWorkstationId()).setIiotCardAvailable(false);
                    }
                    AppContext.getInstance().getMainFrame().setStreamActive(false);
                    resetPortAndReopen("Error during writing data (SerialPortException).");
                }
            } else {
                logger.warn("SerialPortListener writeDataToSerialPort -> Port is closed unexpectedly.");
                if (AppContext.panelWorkStationList.containsKey(appContext.getWorkstationId()) && AppContext.panelWorkStationList.get(appContext.getWorkstationId()).getIiotCardAvailable()) {
                    AppContext.panelWorkStationList.get(appContext.getWorkstationId()).setIiotCardAvailable(false);
                }
                AppContext.getInstance().getMainFrame().setStreamActive(false);
                resetPortAndReopen("Port was found closed before writing.");
            }
        } catch (Exception e) {
            // Exceptions thrown outside the inner write, for example by isOpened itself, take the
            // same failure path.
            logger.error("SerialPortListener writeDataToSerialPort -> Exception e: {}", e.getMessage());
            // Set iiotCardAvailable false for respective workstation ID. like in read seial port data above where we set true
            if (AppContext.panelWorkStationList.containsKey(appContext.getWorkstationId()) && AppContext.panelWorkStationList.get(appContext.getWorkstationId()).getIiotCardAvailable()) {
                AppContext.panelWorkStationList.get(appContext.getWorkstationId()).setIiotCardAvailable(false);
            }
            AppContext.getInstance().getMainFrame().setStreamActive(false);
            resetPortAndReopen("Unexpected exception in writeDataToSerialPort.");
        }
    }

    /**
     * Examples: a buffer starting FF FF FF FF sends the packet size; a buffer starting 7E stops at
     * its first byte. Only the first four bytes are checked, and bytes after them are ignored.
     */
    private void handshakeWithIot(SerialPort serialPort, byte[] receivedData) {
        int count = 0;
        // Expect up to four leading FF bytes before sending the packet size
        for (byte value : receivedData) {
            // Any non-FF byte among the first four aborts the handshake, and nothing is sent.
            if (value != (byte) 0xFF) {
                logger.warn("SerialPortListener handshakeWithIot -> Data format is different than expected. serialPort: {}, Received Data: {}", serialPort, receivedData);
                return;
            }
            if (++count == 4) { //FF FF FF FF
                break;
            }
        }
        // Also reached when a buffer shorter than four bytes holds only FF bytes, although
        // processBufferedData calls this only with buffers of at least expectedSize bytes.
        setPacketSizeDuringInitial(serialPort);
    }

    private void setPacketSizeDuringInitial(SerialPort serialPort) {
        try {
            int option = 1;
            // Maps the configured packet size to a send option: 38 gives 2, 114 or 216 give 3, and
            // any other size gives 1.
            switch (AppSettings.getIOMaxPacketSize()) {
                case 38 :
                    option = 2;break;
                case 114:
                case 216:
                    option = 3;break;
                default:
                    option = 1;break;
            }
            byte[] data = FrameEncoder.encode(FrameEncoder.CommandType.SET, FrameEncoder.DataField.DATA_SEND_OPTIONS, FrameEncoder.IoChannel.DATA_SEND_OPTIONS_SIZE, option);
            logger.info("SerialPortListener handshakeWithIot -> serialPort: {}, packet size: {}", serialPort, AppSettings.getIOMaxPacketSize());
            // Removing the port registration makes the next valid frame go through
            // initialiseDevice again, so settings are sent again after each handshake.
            AppContext.iotDeviceMapForSerialPort.remove(workstationId);
            // The registration is removed even when the port is closed and the option frame is not
            // written.
            if (serialPort.isOpened()) { serialPort.writeBytes(data);}
        } catch (SerialPortException e) {
            logger.error("SerialPortListener handshakeWithIot setPacketSizeDuringInitial {}", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Fills the settings panel fields from a 9-byte getter reply: byte 1 must equal the GET
     * command value, byte 2 picks the field, byte 3 is only logged, and bytes 4 to 7 are read as
     * the value.
     */
    private static void analyseGetterData (byte[] data, boolean isSet) {
        // The header and tail are checked again here, after processBufferedData has checked them;
        // when isSet is true, nothing is done.
        if (!isSet && String.format("%02X", data[0]).equals("AA") && String.format("%02X", data[8]).equals("55")) {
            logger.info("SerialPortListener analyseGetterData starting...");
            if (data[1] == FrameEncoder.CommandType.GET.getValue()) {
                logger.info("SerialPortListener analyseGetterData CommandType.GET");
                // Byte 2 is turned into two upper-case hex digits, so the case labels are hex
                // strings: 0x20 matches "20" and not decimal 20.
                switch (String.format("%02X", data[2])) {
                    case "02":
                        break;
                    case "03":
                        logger.info("SerialPortListener analyseGetterData HSC_FILTER HSC: {}, Value: {}", data[3],  ByteUtils.readInt(data,4,4));
                        AppContext.getInstance().getMainFrame().panelNewIOSettings.txtFldHscFilter.setText(String.valueOf(ByteUtils.readInt(data,4,4)));
                        break;
                    case "05":
                        logger.info("SerialPortListener analyseGetterData HSC_STANDBY_TIME HSC: {}, Value: {}", data[3], ByteUtils.readInt(data,4,4));
                        AppContext.getInstance().getMainFrame().panelNewIOSettings.txtFldStandby.setText(String.valueOf(ByteUtils.readInt(data,4,4)));
                        break;
                    case "06":
                        logger.info("SerialPortListener analyseGetterData HSC_CYCLE_TIMEOUT HSC: {}, Value: {}", data[3], ByteUtils.readInt(data,4,4));
                        AppContext.getInstance().getMainFrame().panelNewIOSettings.txtFldCycleTimeout.setText(String.valueOf(ByteUtils.readInt(data,4,4)));
                        break;
                    case "07":
                        logger.info("SerialPortListener analyseGetterData INPUT_TIMEOUT IO: {}, Value: {}", data[3], ByteUtils.readInt(data,4,4));
                        AppContext.getInstance().getMainFrame().panelNewIOSettings.txtFldInputTimeout.setText(String.valueOf(ByteUtils.readInt(data,4,4)));
                        break;
                    case "20":
                        logger.info("MsfTcpServer analyseGetterData IO_CONTROL_WITH_ENERGY IO: {}, Value: {}", data[3], ByteUtils.readInt(data,4,4));
                        AppContext.getInstance().getMainFrame().panelNewIOSettings.txtFldIoControl.setText(String.valueOf(ByteUtils.readInt(data,4,4)));
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Tries to open up to three times, waits 500 ms after each failed attempt except the last, and
     * stops early when that wait is interrupted. The window's port status is updated whether or
     * not an attempt worked.
     */
    private void openComPort(String portName) {
        logger.info("SerialPortListener - openCOMPort LEVEL-1");
        // An empty or null name makes this method return before updatePortStatus, so the window's
        // port status stays as it was.
        if (Strings.isNullOrEmpty(portName)) {
            logger.warn("SerialPortListener - openCOMPort LEVEL-2 portName is null or empty");
            return;
        }

        int maxRetries = 3;
        long retryDelayMs = 500; // Delay before retry

        for (int attempt = 1; attempt <= maxRetries; attempt++) {
            try {
                // Close the port if already opened
                if (serialPort.isOpened()) {
                    // Closing first lets one call serve both a first open and a reopen; the 200 ms
                    // pause comes before openPort on the same attempt.
                    serialPort.closePort();
                    Thread.sleep(200); // Give some time for OS to release the port
                }

                logger.info("SerialPortListener - openCOMPort Attempt #{}: BAUD_RATE={}, portName={} , DATA_BITS={}, STOP_BITS={}, PARITY={}",
                        attempt, baudRate, portName, dataBits, stopBits.ordinal(), parity.ordinal());

                // Open the COM port - this can throw a SerialPortException
                serialPort.openPort();
                // Set port parameters - This can also throw a SerialPortException
                serialPort.setParams(baudRate, dataBits, stopBits.ordinal(), parity.ordinal());
                // Add event listener - It can throw a SerialPortException
                serialPort.addEventListener(this, SerialPort.MASK_RXCHAR);

                // Reached only after open, the line settings and the listener registration all
                // succeed; a failure partway through goes to a catch, and the next attempt closes
                // the port it finds open.
                logger.info("SerialPortListener - openCOMPort Attempt #{} succeeded. Connection established.", attempt);
                break; // Success, exit retry loop

            } catch (SerialPortException e) {
                // The exception type is compared as a literal string; a type not listed falls to
                // the default branch, which also logs the message.
                String exceptionType = e.getExceptionType();
                String baseErrorMessage = String.format("SerialPortListener - openCOMPort Attempt #%d Failed to open %s. Error: %s", attempt, portName, exceptionType);

                switch (exceptionType) {
                    case "Port already opened":
                        logger.error(baseErrorMessage + " - Port already opened.");
                        break;
                    case "Port not opened":
                        logger.error(baseErrorMessage + " - Port not opened.");
                        break;
                    case "Can't set mask":
                        logger.error(baseErrorMessage + " - Can't set mask.");
                        break;
                    case "Event listener already added":
                        logger.error(baseErrorMessage + " - Event listener already added.");
                        break;
                    case "Event listener thread interrupted":
                        logger.error(baseErrorMessage + " - Event listener thread interrupted.");
                        break;
                    case "Can't remove event listener, because listener not added":
                        logger.error(baseErrorMessage + " - Can't remove serialPortEvent listener, because listener not added.");
                        break;
                    case "Parameter is not correct":
                        logger.error(baseErrorMessage + " - Parameter is not correct.");
                        break;
                    case "Null not permitted":
                        logger.error(baseErrorMessage + " - Null not permitted.");
                        break;
                    case "Port busy":
                        logger.error(baseErrorMessage + " - Port busy.");
                        break;
                    case "Port not found":
                        logger.error(baseErrorMessage + " - Port not found.");
                        break;
                    case "Permission denied":
                        logger.error(baseErrorMessage + " - Permission denied.");
                        break;
                    case "Incorrect serial port":
                        logger.error(baseErrorMessage + " - Incorrect serial port.");
                        break;
                    default:
                        logger.error(baseErrorMessage + " - Undefined error: " + e.getMessage());
                        break;
                }

                // Before next attempt, wait if not final attempt
                if (attempt < maxRetries) {
                    logger.info("SerialPortListener - openCOMPort Will wait {} ms then retry opening port...", retryDelayMs);
                    try {
                        Thread.sleep(retryDelayMs);
                    } catch (InterruptedException ie) {
                        // Restores the interrupt flag and gives up on the remaining attempts;
                        // updatePortStatus still runs after the loop.
                        Thread.currentThread().interrupt();
                        logger.error("SerialPortListener - openCOMPort Interrupted while waiting to retry open port: {}", ie.getMessage());
                        break;
                    }
                }
            }
            catch (Exception ex) {
                // Exceptions other than SerialPortException get the same retry and delay.
                logger.error("SerialPortListener - openCOMPort Attempt #{} failed unexpectedly. Error: {}", attempt, ex.getMessage());
                if (attempt < maxRetries) {
                    logger.info("SerialPortListener - openCOMPort extra Will wait {} ms then retry opening port...", retryDelayMs);
                    try {
                        Thread.sleep(retryDelayMs);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                        logger.error("SerialPortListener - openCOMPort extra Interrupted while waiting to retry open port: {}", ie.getMessage());
                        break;
                    }
                }
            }
        }

        // The window shows the real open state of the port after the last attempt, not whether
        // this particular call succeeded.
        updatePortStatus();
    }


    /**
     * Does nothing when the port is already open. After opening, it sleeps one second, so it
     * blocks the caller for that long; failures are only logged.
     */
    public void startDevice(){
        logger.info("SerialPortListener startDevice LEVEL-1");
        try{
            if (!getConnected()) {
                logger.info("SerialPortListener startDevice LEVEL-2 opening port");
                openComPort(portName);
                Thread.sleep(1000L);
            } else { logger.info("SerialPortListener startDevice LEVEL-3 port is already opened");}

        }catch (Exception e){logger.error("SerialPortListener startDevice Error in starting IO Device. {}", e.getMessage());}
    }


    /**
     * Only reports whether the port is open; serialEvent uses it as the gate for reading.
     */
    public boolean getConnected(){
        return serialPort.isOpened();
    }


    /**
     * Mirrors the open state of the port to the main window; openComPort calls it once after its
     * retry loop.
     */
    private void updatePortStatus() {
        AppContext.getInstance().getMainFrame().setPortOpen(serialPort.isOpened());
    }





}
