/*
 * Drives a serial-attached IO card. It opens the configured port, writes command frames built from
 * byte templates, polls the card on a background thread, and turns reply packets into DatagramDto
 * objects for protocol listeners. Replies arrive through serialEvent on the serial library's
 * thread, are framed in receiveBuffer and decoded in handleReceived. They are then queued on
 * protocolEventStreamQueue, which a single static executor thread drains to the listeners.
 * configure must run before the port is opened, because openPort reads the parity, stop bits and
 * data bits that configure stores. Polling state is shared through running, receivingDataEnabled
 * and the QueryRunner thread that setDeviceMode starts and stopPolling ends.
 */
package com.bellerel.desktop.listener.serial;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.IoDataManager;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.datagram.DeviceCommands;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.desktop.util.ByteUtils;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.PortRegistry;
import com.bellerel.desktop.serial.StopBits;
import com.bellerel.desktop.listener.DataTransmitEvent;
import com.bellerel.desktop.listener.DataTransmitEventListener;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.enums.HSCEnum;
import com.bellerel.enums.WorkStationStateEnum;
import com.google.common.base.Stopwatch;
import com.google.common.base.Strings;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.math3.exception.OutOfRangeException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Obtained through getInstance. The one object is both the DeviceCommands implementation the
 * application calls and the jssc listener registered on its own port, so outgoing commands and
 * incoming bytes share its fields.
 */
public class IoDeviceListener implements DeviceCommands, SerialPortEventListener {

    private final static Logger log = LoggerFactory.getLogger(IoDeviceListener.class);
    /**
     * Size in bytes of one complete reply packet. It is static and not final: the constructor
     * replaces it with AppSettings.getIOMaxPacketSize(). Both the reassembly in serialEvent and
     * the choice of field offsets in handleReceived depend on its current value.
     */
    static int MAX_PACKET_LENGTH = 82;
    /**
     * serialEvent resets this to 0 after every event that carries data. getInactivityTime hands
     * out this same object, so anyone holding it sees the reset.
     */
    private final AtomicLong eventCounter = new AtomicLong(0);
    /**
     * Holds the packet being reassembled. The initializer runs before the constructor body updates
     * MAX_PACKET_LENGTH, so this array has 82 entries until configure reallocates it.
     */
    private byte[] receiveBuffer = new byte[MAX_PACKET_LENGTH];
    /**
     * Number of bytes of a partial packet already copied into receiveBuffer. A value of 0 means
     * the next chunk must start a new packet.
     */
    int bufferLength = 0;
    /**
     * Read once in the constructor from the stream.mode setting. When true, the poller waits 10 s
     * between writes and sends pollCommand instead of startCommand.
     */
    private final boolean streamMode;
    /**
     * Static, so it is shared with the static dispatcher thread. That thread copies this list
     * under the instance's monitor before notifying the listeners.
     */
    private static ArrayList<ProtocolEventListener> protocolListeners = new ArrayList<>();
    /**
     * writeCommand's write threads iterate this list after writeBytes returns, handing each
     * listener a DataTransmitEvent.
     */
    private ArrayList<DataTransmitEventListener> dataTransmitListeners = new ArrayList<>();
    /**
     * An unbounded LinkedBlockingQueue, so put in handleReceived does not block.
     * processProtocolEvents takes events from it one at a time on the executor thread.
     */
    public static BlockingQueue<IoEvent> protocolEventStreamQueue = new LinkedBlockingQueue<>();
    private final AppContext appContext = AppContext.getInstance();
    private final SerialPort serialPort;
    /**
     * serialEvent sets this to MAX_PACKET_LENGTH only when a packet passes the first/last byte
     * check. handleReceived builds a datagram only while it holds that value, and always clears it
     * afterwards.
     */
    private int receiveOffset;
    private Parity parity;
    private StopBits stopBits;
    /**
     * Fixed: configure does not change it, so every openPort call uses 115200.
     */
    private final int baudRate = 115200;
    private int dataBits;
    /**
     * Read once when the singleton is created. The constructor builds the SerialPort from this
     * name, and openConfiguredPort always opens it.
     */
    private final String portName = AppSettings.getInstance().getProperty("comport.pat.portname", "/dev/msfio");
    /**
     * Written only by the outer catch in writeCommand.
     */
    private String lastError = "";
    /**
     * Declared volatile because setDeviceMode and stopPolling change it from caller threads while
     * QueryRunner reads it in its loop condition.
     */
    private volatile boolean running;
    /**
     * Milliseconds that QueryRunner sleeps between polls outside stream mode. configure and
     * sendCycle set it.
     */
    private int pollInterval;
    // poll command to send to device
    private byte[] startCommand = {0x7e, 0x01, 0x01, -86, 0x02, 0x23};
    private byte[] pollCommand = {(byte) 0xff, (byte) 0xff};
    private byte[] clearCommand = {0x7e, (byte) 0xee, (byte) 0xee, (byte) 0xee, 0x23};
    /**
     * The frame templates are never modified. Each apply helper copies a template through
     * spliceCommand and overwrites only the copy, so the same field serves every call.
     */
    private final byte[] hsc1RisingEdgeCommand = {126, 2, 1, 8, 3, 0, 35};
    private final byte[] hsc1FallingEdgeCommand = {126, 2, 1, 8, 3, 1, 35};
    private final byte[] hsc2RisingEdgeCommand = {126, 2, 2, 8, 4, 0, 35};
    private final byte[] hsc2FallingEdgeCommand = {126, 2, 2, 8, 4, 1, 35};
    private final byte[] hsc3RisingEdgeCommand = {126, 2, 3, 8, 5, 0, 35};
    private final byte[] hsc3FallingEdgeCommand = {126, 2, 3, 8, 5, 1, 35};
    private final byte[] hsc4RisingEdgeCommand = {126, 2, 4, 8, 6, 0, 35};
    private final byte[] hsc4FallingEdgeCommand = {126, 2, 4, 8, 6, 1, 35};
    private final byte[] hsc5RisingEdgeCommand = {126, 2, 5, 8, 7, 0, 35};
    private final byte[] hsc5FallingEdgeCommand = {126, 2, 5, 8, 7, 1, 35};
    private final byte[] hsc6RisingEdgeCommand = {126, 2, 6, 8, 8, 0, 35};
    private final byte[] hsc6FallingEdgeCommand = {126, 2, 6, 8, 8, 1, 35};
    private final byte[] hsc7RisingEdgeCommand = {126, 2, 7, 8, 9, 0, 35};
    private final byte[] hsc7FallingEdgeCommand = {126, 2, 7, 8, 9, 1, 35};
    private final byte[] hsc8RisingEdgeCommand = {126, 2, 8, 8, 10, 0, 35};
    private final byte[] hsc8FallingEdgeCommand = {126, 2, 8, 8, 10, 1, 35};
    /**
     * Seven-byte templates. applyFlag writes the 0/1 byte at index length-2 = 5 of a copy.
     */
    private final byte[] hsc1StatusCommand = {126, 2, 1, 1, 3, 0, 35};
    private final byte[] hsc2StatusCommand = {126, 2, 2, 1, 4, 0, 35};
    private final byte[] hsc3StatusCommand = {126, 2, 3, 1, 5, 0, 35};
    private final byte[] hsc4StatusCommand = {126, 2, 4, 1, 6, 0, 35};
    private final byte[] hsc5StatusCommand = {126, 2, 5, 1, 7, 0, 35};
    private final byte[] hsc6StatusCommand = {126, 2, 6, 1, 8, 0, 35};
    private final byte[] hsc7StatusCommand = {126, 2, 7, 1, 9, 0, 35};
    private final byte[] hsc8StatusCommand = {126, 2, 8, 1, 10, 0, 35};
    /**
     * Eight-byte templates. applyInt2Bytes writes two value bytes at indices 5 and 6 (length-3 =
     * 5) and leaves index 7 as it is.
     */
    private final byte[] hsc1FilterCommand = {126, 2, 1, 4, 3, 0, 0, 35};
    private final byte[] hsc2FilterCommand = {126, 2, 2, 4, 4, 0, 0, 35};
    private final byte[] hsc3FilterCommand = {126, 2, 3, 4, 5, 0, 0, 35};
    private final byte[] hsc4FilterCommand = {126, 2, 4, 4, 6, 0, 0, 35};
    private final byte[] hsc5FilterCommand = {126, 2, 5, 4, 7, 0, 0, 35};
    private final byte[] hsc6FilterCommand = {126, 2, 6, 4, 8, 0, 0, 35};
    private final byte[] hsc7FilterCommand = {126, 2, 7, 4, 9, 0, 0, 35};
    private final byte[] hsc8FilterCommand = {126, 2, 8, 4, 10, 0, 0, 35};
    /**
     * Ten-byte templates. applyInt4Bytes writes four bytes at indices 5 to 8 (length-5 = 5), so
     * indices 0 to 4 and the final index 9 stay as in the template.
     */
    private final byte[] counterReset1Command = {126, 2, 1, 2, 3, 0, 0, 0, 0, 35};
    private final byte[] counterReset2Command = {126, 2, 2, 2, 4, 0, 0, 0, 0, 35};
    private final byte[] counterReset3Command = {126, 2, 3, 2, 5, 0, 0, 0, 0, 35};
    private final byte[] counterReset4Command = {126, 2, 4, 2, 6, 0, 0, 0, 0, 35};
    private final byte[] counterReset5Command = {126, 2, 5, 2, 7, 0, 0, 0, 0, 35};
    private final byte[] counterReset6Command = {126, 2, 6, 2, 8, 0, 0, 0, 0, 35};
    private final byte[] counterReset7Command = {126, 2, 7, 2, 9, 0, 0, 0, 0, 35};
    private final byte[] counterReset8Command = {126, 2, 8, 2, 10, 0, 0, 0, 0, 35};
    /**
     * Standby and timeout templates are eight bytes long, like the filter templates, so their
     * two-byte value also lands at indices 5 and 6.
     */
    private final byte[] hsc1StandbyCommand = {126, 2, 1, 10, 3, 0, 0, 35};
    private final byte[] hsc2StandbyCommand = {126, 2, 2, 10, 4, 0, 0, 35};
    private final byte[] hsc3StandbyCommand = {126, 2, 3, 10, 5, 0, 0, 35};
    private final byte[] hsc4StandbyCommand = {126, 2, 4, 10, 6, 0, 0, 35};
    private final byte[] hsc5StandbyCommand = {126, 2, 5, 10, 7, 0, 0, 35};
    private final byte[] hsc6StandbyCommand = {126, 2, 6, 10, 8, 0, 0, 35};
    private final byte[] hsc7StandbyCommand = {126, 2, 7, 10, 9, 0, 0, 35};
    private final byte[] hsc8StandbyCommand = {126, 2, 8, 10, 10, 0, 0, 35};
    private final byte[] timeout0Command = {126, 2, 0, 5, 2, 0, 0, 35};
    private final byte[] timeout1Command = {126, 2, 1, 5, 3, 0, 0, 35};
    private final byte[] timeout2Command = {126, 2, 2, 5, 4, 0, 0, 35};
    private final byte[] timeout3Command = {126, 2, 3, 5, 5, 0, 0, 35};
    private final byte[] timeout4Command = {126, 2, 4, 5, 6, 0, 0, 35};
    private final byte[] timeout5Command = {126, 2, 5, 5, 7, 0, 0, 35};
    private final byte[] timeout6Command = {126, 2, 6, 5, 8, 0, 0, 35};
    private final byte[] timeout7Command = {126, 2, 7, 5, 9, 0, 0, 35};
    /**
     * setC0Timeout to setC7Timeout use timeout8Command to timeout15Command. setLimit1 to setLimit8
     * use timeout0Command to timeout7Command.
     */
    private final byte[] timeout8Command = {126, 2, 1, 12, 3, 0, 0, 35};
    private final byte[] timeout9Command = {126, 2, 2, 12, 4, 0, 0, 35};
    private final byte[] timeout10Command = {126, 2, 3, 12, 5, 0, 0, 35};
    private final byte[] timeout11Command = {126, 2, 4, 12, 6, 0, 0, 35};
    private final byte[] timeout12Command = {126, 2, 5, 12, 7, 0, 0, 35};
    private final byte[] timeout13Command = {126, 2, 6, 12, 8, 0, 0, 35};
    private final byte[] timeout14Command = {126, 2, 7, 12, 9, 0, 0, 35};
    private final byte[] timeout15Command = {126, 2, 8, 12, 10, 0, 0, 35};
    /**
     * Seven-byte templates. applyInt1Byte writes one byte at index length-4 = 3 of a copy;
     * setDigitalOutputs and setRelayOutputs pass their computed bit sums this way.
     */
    private final byte[] dataOutputOnCommand = {126, 2, 9, 0, 11, 1, 35};

    private final byte[] dataOutputOffCommand = {126, 2, 9, 0, 11, 0, 35};

    private final byte[] relayOnCommand = {126, 2, 10, 0, 12, 1, 35};

    private final byte[] relayOffCommand = {126, 2, 10, 0, 12, 0, 35};

    /**
     * A gate that serialEvent checks after reassembly. While it is false, complete packets are
     * still framed but are never decoded or queued. setDeviceMode sets it to true and stopPolling
     * sets it to false.
     */
    private boolean receivingDataEnabled = false;

    public boolean isReceivingDataEnabled() {
        return receivingDataEnabled;
    }

    /**
     * deviceId is ignored: there is one flag for the single port.
     */
    @Override
    public void setReceivingDataEnabled(boolean receivingDataEnabled, Integer deviceId) {
        this.receivingDataEnabled = receivingDataEnabled;
    }

    /**
     * Returns a copy of the template with a two-byte value at index length-3. For an 8-byte filter
     * template that is index 5, so the bytes from ByteUtils.intToBytes(value, 2) occupy indices 5
     * and 6 and the last byte is unchanged.
     */
    private byte[] applyInt2Bytes(byte[] setHSC, int value) {

        int valueIndex = setHSC.length - 3;
        final byte[] valueBytes = ByteUtils.intToBytes(value, 2);
        return spliceCommand(setHSC, valueBytes, valueIndex);
    }
    /**
     * Same computation as applyInt2Bytes; the standby setters setDelay1 to setDelay8 use it.
     */
    private byte[] applyInt2BytesAlt(byte[] setHSC, int value) {

        int valueIndex = setHSC.length - 3;
        final byte[] valueBytes = ByteUtils.intToBytes(value, 2);
        return spliceCommand(setHSC, valueBytes, valueIndex);
    }
    /**
     * Same computation again, used by the input timeout setters setLimit1 to setLimit8.
     */
    private byte[] applyInt2BytesAlt2(byte[] setHSC, int value) {

        int valueIndex = setHSC.length - 3;
        final byte[] valueBytes = ByteUtils.intToBytes(value, 2);
        return spliceCommand(setHSC, valueBytes, valueIndex);
    }
    /**
     * Same computation again, used by the counter timeout setters setC0Timeout to setC7Timeout.
     */
    private byte[] applyInt2BytesAlt3(byte[] setHSC, int value) {

        int valueIndex = setHSC.length - 3;
        final byte[] valueBytes = ByteUtils.intToBytes(value, 2);
        return spliceCommand(setHSC, valueBytes, valueIndex);
    }

    /**
     * Places one byte at index length-4. On the 7-byte output and relay templates that is index 3,
     * so index 5 keeps its template value.
     */
    private byte[] applyInt1Byte(byte[] setHSC, int value) {

        int valueIndex = setHSC.length - 4;
        final byte[] valueBytes = ByteUtils.intToBytes(value, 1);
        return spliceCommand(setHSC, valueBytes, valueIndex);
    }

    /**
     * Writes 1 for true or 0 for false at index length-2, which is index 5 on the 7-byte status
     * templates.
     */
    private byte[] applyFlag(byte[] setHSC, boolean active) {

        int valueIndex = setHSC.length - 2;
        final byte[] valueBytes = ByteUtils.intToBytes(active ? 1 : 0, 1);
        return spliceCommand(setHSC, valueBytes, valueIndex);
    }

    /**
     * Writes the four bytes from ByteUtils.intToBytes(value, 4) starting at index length-5, which
     * covers indices 5 to 8 on the 10-byte counter templates.
     */
    private byte[] applyInt4Bytes(byte[] setHSC, int value) {

        int valueIndex = setHSC.length - 5;
        final byte[] valueBytes = ByteUtils.intToBytes(value, 4);
        return spliceCommand(setHSC, valueBytes, valueIndex);
    }

    /**
     * Copies the whole template first, so the caller's array is left untouched, then overlays
     * value at positionIndex. The value must fit inside the template, or System.arraycopy throws
     * IndexOutOfBoundsException.
     */
    private byte[] spliceCommand(byte[] setHSC, byte[] value, int positionIndex) {
        byte[] command = new byte[setHSC.length];
        System.arraycopy(setHSC, 0, command, 0, setHSC.length);
        System.arraycopy(value, 0, command, positionIndex, value.length);
        return command;
    }

    /**
     * Created lazily by getInstance. processProtocolEvents also synchronizes on this object.
     */
    private static IoDeviceListener instance = null;
    /**
     * The most recent polling thread: stopPolling interrupts it and setDeviceMode replaces it.
     */
    private QueryRunner queryRunner;

    /**
     * Private, so getInstance is the way to obtain the listener. The port object is only created
     * here; openPort opens it later.
     */
    private IoDeviceListener() {
        serialPort = new SerialPort(portName);
        streamMode = Boolean.valueOf(AppSettings.getInstance().getProperty("stream.mode", "false"));
        // Runs after the field initializers, so receiveBuffer was already allocated with the
        // previous MAX_PACKET_LENGTH. configure allocates a buffer of the new size.
        MAX_PACKET_LENGTH = AppSettings.getIOMaxPacketSize();

    }

    /**
     * The first call constructs the singleton and then submits the dispatcher loop to
     * readExecutor. Later calls return the same object without starting another loop. The instance
     * is assigned before startReadingAsync runs, so the dispatcher's synchronized(instance) finds
     * it set.
     */
    public static IoDeviceListener getInstance() {
        if (instance == null) {
            instance = new IoDeviceListener();
            startReadingAsync();
        }
        return instance;
    }

    /**
     * Must run before the port is opened, because openPort reads the parity, stopBits and dataBits
     * set here. It discards any partial packet by allocating a new receiveBuffer at the current
     * MAX_PACKET_LENGTH and clearing receiveOffset. interval becomes the poll interval, and
     * deviceId is ignored.
     */
    @Override
    public void configure(int interval, Parity parity, int dataBits, StopBits stopBits, Integer deviceId) {
        receiveBuffer = new byte[MAX_PACKET_LENGTH];
        receiveOffset = 0;
        this.pollInterval = interval;
        this.parity = parity;
        this.stopBits = stopBits;
        this.dataBits = dataBits;
        log.info(" New iO listener initialized with port {}, baudRate {},interval {}", portName,baudRate,interval);
    }

    /**
     * Reopens the port from scratch. An open port is closed first; after a 200 ms pause the port
     * is opened, configured and given this object as the listener for received-character events.
     * Every outcome, including the early return for an empty name and each caught exception, ends
     * in updatePortStatus through finally, so the UI's port indicator follows
     * serialPort.isOpened().
     */
    private void openPort(String portName) {
        log.info("readReceivedData - SERPORT-LEVEL -Open port NEW IO device method Called");
        try {
            if (Strings.isNullOrEmpty(portName)) {
                log.warn("readReceivedData - SERPORT-LEVEL -PORT FOR NEW IO CARD IS NOT SELECTED");
                return;
            }
            if (serialPort.isOpened()) {
                serialPort.closePort();
            }

            Thread.sleep(200);
            // stopBits and parity are passed to setParams by ordinal, so those enums' declaration
            // order must match the integer constants jssc expects. If configure never ran, both
            // are null, this line throws NullPointerException, and the generic catch logs it.
            log.info("readReceivedData - SERPORT-LEVEL -Connection establishing with baudRate={}, portName={} , dataBits={}, stopBits={} parity={}",
                baudRate, portName, dataBits, stopBits.ordinal(), parity.ordinal());
            serialPort.openPort();
            serialPort.setParams(baudRate,
                dataBits,
                stopBits.ordinal(),
                parity.ordinal());
            // MASK_RXCHAR limits notifications to received-data events, which are the only events
            // serialEvent acts on.
            serialPort.addEventListener(this, SerialPort.MASK_RXCHAR);
            log.info("readReceivedData - SERPORT-LEVEL -Connection established with baudRate={}, portName={} , dataBits={}, stopBits={} parity={}",
                baudRate, portName, dataBits, stopBits.ordinal(), parity.ordinal());

        } catch (SerialPortException e) {
            String baseErrorMessage = "readReceivedData - SERPORT-LEVEL -Failed to open " + portName + ". Error: " + e.getExceptionType();
            // Only the exception type string is switched on. Each listed jssc type gets its own
            // log line; any other type falls back to the exception message.
            switch (e.getExceptionType()) {
                case "Port already opened":
                    log.error(baseErrorMessage + " - Port already opened.");
                    break;
                case "Port not opened":
                    log.error(baseErrorMessage + " - Port not opened.");
                    break;
                case "Can't set mask":
                    log.error(baseErrorMessage + " - Can't set mask.");
                    break;
                case "Event listener already added":
                    log.error(baseErrorMessage + " - Event listener already added.");
                    break;
                case "Event listener thread interrupted":
                    log.error(baseErrorMessage + " - Event listener thread interrupted.");
                    break;
                case "Can't remove event listener, because listener not added":
                    log.error(baseErrorMessage + " - Can't remove event listener, because listener not added.");
                    break;
                case "Parameter is not correct":
                    log.error(baseErrorMessage + " - Parameter is not correct.");
                    break;
                case "Null not permitted":
                    log.error(baseErrorMessage + " - Null not permitted.");
                    break;
                case "Port busy":
                    log.error(baseErrorMessage + " - Port busy.");
                    break;
                case "Port not found":
                    log.error(baseErrorMessage + " - Port not found.");
                    break;
                case "Permission denied":
                    log.error(baseErrorMessage + " - Permission denied.");
                    break;
                case "Incorrect serial port":
                    log.error(baseErrorMessage + " - Incorrect serial port.");
                    break;
                default:
                    log.error("readReceivedData - SERPORT-LEVEL -An undefined error occurred while opening port: " + portName + ". Error: " + e.getMessage());
                    break;
            }
        } catch (InterruptedException e) {
            log.error("readReceivedData - SERPORT-LEVEL -Interrupted while attempting to open " + portName
                + ". (" + e.toString() + ")");
        } catch (Exception e) {
            log.error("readReceivedData - SERPORT-LEVEL -An unexpected error occurred while trying to open " + portName
                + ". Error: " + e.getMessage());
        } finally {
            updatePortStatus();
        }
    }

    /**
     * Opens the port named by comport.pat.portname. It does not check whether the port is already
     * open, because openPort closes and reopens it.
     */
    public void openConfiguredPort() {
        openPort(portName);
    }

    /**
     * When the port is closed, stores internal as the poll interval and runs the full startup
     * synchronously on the caller's thread. In every case setDeviceMode then makes sure polling is
     * on. The port list is fetched only when debug logging is enabled.
     */
    @Override
    public void startDevice(int internal) {
        if (!getConnected()) {
            sendCycle(internal, null);
            if (log.isDebugEnabled()) {
                Set<String> ports = PortRegistry.getInstance().getPortNames();
                log.debug("port list {}", ports);
            }
            startIoDevice();
        }
        setDeviceMode(DeviceMode.MACHINE);
    }

    // FINISH device operation and clean up resources
    @Override
    public void stopDevice() {
        // Polling stops before the port closes, so QueryRunner's loop ends first. A close failure
        // is logged and swallowed.
        stopPolling();
        try {
            serialPort.closePort();
        } catch (SerialPortException e) {
            log.error("Failed to clean up resources: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Full bring-up sequence: stop polling, open the port if needed and wait 500 ms. Then, only if
     * the port really opened, set the poll interval from the IO settings, push every counter
     * setting through applySettings and restart polling. The settings object and job order are
     * read before the try block, so a failure there reaches the caller instead of being logged.
     */
    public void startIoDevice() {
        final NewIODataDto clonedIODataDto = IoDataManager.getInstance().getNewIODataDetail();
        Stopwatch stopwatch = DesktopUtils.startStopwatch();
        int workstationId = appContext.getWorkstationId();
        int jobOrderId1 = appContext.getJobOrder1().getJobOrderOperationId();
        log.info("LEVEL-1 startIODevice workstationId {} jobOrderId1 {} IOSettings {}", workstationId, jobOrderId1, clonedIODataDto.toString());
        try {
            // Stopping first keeps poll frames from interleaving with the configuration frames
            // written below.
            stopPolling();
            if (!getConnected()) {
                log.info("LEVEL-1.1 IO device is connecting.");
                openConfiguredPort();
                Thread.sleep(500);
            } else {
                log.info("LEVEL-1.2 IO device is already connected.");
            }
            // Stopwatch.stop returns the stopwatch, whose text is the elapsed time of the connect
            // phase. start then resumes timing without resetting, so logStopwatchInfo reports the
            // combined total at the end.
            log.info("update LEVEL-1 total time {} elapsed milliseconds.", stopwatch.stop());
            stopwatch.start();

            log.info("LEVEL-2 startIODevice workstationId {} jobOrderId1 {}", workstationId, jobOrderId1);
            // Checked again because openConfiguredPort logs failures instead of throwing. If the
            // port is still closed, nothing is sent and polling stays off.
            if (getConnected()) {
                log.info("LEVEL-2.1 Setting initial values");
                sendCycle(clonedIODataDto.getAutoCommandRate(), null);
                Thread.sleep(200);
                log.info("LEVEL-2.2");
                applySettings(clonedIODataDto);
                setDeviceMode(DeviceMode.MACHINE);
                log.info("LEVEL-2.3");
            }
        } catch (Exception e) {
            log.error(
                "PCycleIOListener.startIODevice Error in starting IO Device. {}",
                e.getMessage()
            );
        }
        DesktopUtils.logStopwatchInfo(stopwatch, "PCycleIOListener.startIODevice");
    }

    /**
     * Writes 24 configuration frames for counters 1 to 4: enable flags, filters, standby times,
     * input timeouts, counter timeouts and pulse edges. Each is followed by a 200 ms pause, so a
     * call takes at least 24 × 200 = 4800 ms. writeCommand starts a separate thread for each
     * frame, and these pauses space the writes apart.
     */
    private void applySettings(final NewIODataDto clonedIODataDto) throws InterruptedException {
        /* HSC Status 1 ON/OFF  **/
        setOption1Enabled(clonedIODataDto.isHsc1Counter(), null);
        Thread.sleep(200);
        /* HSC Status 2 ON/OFF  **/
        setOption2Enabled(clonedIODataDto.isHsc2Counter(), null);
        Thread.sleep(200);
        /* HSC Status 3 ON/OFF  **/
        setOption3Enabled(clonedIODataDto.isHsc3Counter(), null);
        Thread.sleep(200);
        /* HSC Status 4 ON/OFF  **/
        setOption4Enabled(clonedIODataDto.isHsc4Counter(), null);
        Thread.sleep(200);
        /* set HSC Filter1  **/
        setCounter1(clonedIODataDto.getHsc1Filter(), null);
        Thread.sleep(200);
        /* set HSC Filter2  **/
        setCounter2(clonedIODataDto.getHsc2Filter(), null);
        Thread.sleep(200);
        /* set HSC Filter3  **/
        setCounter3(clonedIODataDto.getHsc3Filter(), null);
        Thread.sleep(200);
        /* set HSC Filter4  **/
        setCounter4(clonedIODataDto.getHsc4Filter(), null);
        Thread.sleep(200);
        /* Set HSC1 Standby Time  **/
        setDelay1(clonedIODataDto.getHsc1Standby(), null);
        Thread.sleep(200);
        /* Set HSC2 Standby Time  **/
        setDelay2(clonedIODataDto.getHsc2Standby(), null);
        Thread.sleep(200);
        /* Set HSC3 Standby Time  **/
        setDelay3(clonedIODataDto.getHsc3Standby(), null);
        Thread.sleep(200);
        /* Set HSC4 Standby Time  **/
        setDelay4(clonedIODataDto.getHsc4Standby(), null);
        Thread.sleep(200);
        /** SET INPUT TIMEOUT */
        setLimit1(clonedIODataDto.getI0Timeout(), null); // I0
        Thread.sleep(200);
        setLimit2(clonedIODataDto.getI1Timeout(), null); // I1
        Thread.sleep(200);
        setLimit3(clonedIODataDto.getI2Timeout(), null); // I2
        Thread.sleep(200);
        setLimit4(clonedIODataDto.getI3Timeout(), null); // I3
        Thread.sleep(200);
        /** SET HSC COUNTER TIMEOUT */
        setC0Timeout(clonedIODataDto.getC0Timeout(), null); // HSC1
        Thread.sleep(200);
        setC1Timeout(clonedIODataDto.getC1Timeout(), null); // HSC2
        Thread.sleep(200);
        setC2Timeout(clonedIODataDto.getC2Timeout(), null); // HSC3
        Thread.sleep(200);
        setC3Timeout(clonedIODataDto.getC3Timeout(), null); // HSC4
        Thread.sleep(200);
        /** SET HSC PULSE EDGE */
        if (clonedIODataDto.isHsc1PulseEdge()) {
            // The pulse-edge flag picks one of two fixed templates instead of splicing a value:
            // true sends the rising-edge frame and false the falling-edge frame.
            setHSC1RisingEdge(null);
            Thread.sleep(200);
        } else {
            setHSC1FallingEdge(null);
            Thread.sleep(200);
        }
        if (clonedIODataDto.isHsc2PulseEdge()) {
            setHSC2RisingEdge(null);
            Thread.sleep(200);
        } else {
            setHSC2FallingEdge(null);
            Thread.sleep(200);
        }
        if (clonedIODataDto.isHsc3PulseEdge()) {
            setHSC3RisingEdge(null);
            Thread.sleep(200);
        } else {
            setHSC3FallingEdge(null);
            Thread.sleep(200);
        }
        if (clonedIODataDto.isHsc4PulseEdge()) {
            setHSC4RisingEdge(null);
            Thread.sleep(200);
        } else {
            setHSC4FallingEdge(null);
            Thread.sleep(200);
        }
    }


    /**
     * Runs the bring-up on a new thread so the caller returns at once. deviceMode and deviceId are
     * ignored, and each call starts another thread.
     */
    @Override
    public void startIoDevice(DeviceMode deviceMode, Integer deviceId) {
            new Thread() {
                @Override
                public void run() {
                    startIoDevice();
                }
            }.start();
    }

    /**
     * Same shutdown as stopDevice, plus an outer catch that logs anything else thrown. deviceId is
     * ignored.
     */
    @Override
    public void stopIoDevice(Integer deviceId) {
        try {
            log.info("LEVEL-1 stopIODevice");
            stopPolling();
            try {
                serialPort.closePort();
            } catch (SerialPortException e) {
                log.error("Failed to clean up resources: " + e);
                e.printStackTrace();
            }
        } catch (Exception e) {
            log.error(
                "Error in stopping IO Device. {}", e);
        }
    }

    /**
     * Empty body: calls do nothing.
     */
    @Override
    public void toggleDeviceCycle(Integer deviceId) {
    }
    /**
     * "Reset IOT" of the settings panel: the legacy card is restarted.
     */
    @Override
    public void refreshWorkstation(Integer deviceId) {
        restart();
    }

    /**
     * Writes the seven ASCII bytes of the word restart as a raw frame through the singleton, which
     * is this same object once getInstance has run.
     */
    @Override
    public void restart() {
       String str = "restart";
       byte[] byteArrASCII = str.getBytes(StandardCharsets.US_ASCII);
       IoDeviceListener.getInstance().writeCommand(byteArrASCII);
    }

    /**
     * Zeroes counters 1 to 4 on a maximum-priority background thread. It opens the port first if
     * needed and waits 500 ms; if the port is still closed, no frame is sent. Each setHscNValue(0)
     * splices zero into indices 5 to 8 of its 10-byte reset template, with 200 ms pauses between
     * the four writes.
     */
    public void resetIoCounters() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {

                    int workstationId = appContext.getWorkstationId();
                    int jobOrderId1 = appContext.getJobOrder1().getJobOrderOperationId();
                    log.info("LEVEL-1 resetIOCounter workstationId {} jobOrderId1 {} IOSettings {}", workstationId, jobOrderId1);
                    if (!getConnected()) {
                        log.info("LEVEL-1.1 IO device is connecting.");
                        openConfiguredPort();
                        Thread.sleep(500);
                    } else {
                        log.info("LEVEL-1.2 IO device is already connected.");
                    }
                    log.info("LEVEL-2 resetIOCounter workstationId {} jobOrderId1 {}", workstationId, jobOrderId1);
                    if (getConnected()) {
                        log.info("LEVEL-2.1");
                        log.info("LEVEL-2.1.2");
                        setHsc1Value(0, null);
                        log.info("LEVEL-2.1.2.1");
                        Thread.sleep(200);
                        log.info("LEVEL-2.1.2.2");
                        setHsc2Value(0, null);
                        Thread.sleep(200);
                        setHsc3Value(0, null);
                        log.info("LEVEL-2.1.2.3");
                        Thread.sleep(200);
                        setHsc4Value(0, null);
                        log.info("LEVEL-2.1.2.3");
                        log.info("LEVEL-2.2");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    log.error("Error in resetting IO counter. {}", e);
                }
            }
        };
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }

    /**
     * Returns the Java storage size in bytes of a primitive or its wrapper; char counts 2, and
     * long and double count 8. Any other class, including boolean, falls through to 4, and null
     * throws NullPointerException.
     */
    public int sizeOfType(Class dataType) {
        if (dataType == null)
            throw new NullPointerException();

        if (dataType == int.class || dataType == Integer.class) {
            return 4;
        } else if (dataType == short.class || dataType == Short.class) {
            return 2;
        } else if (dataType == byte.class || dataType == Byte.class) {
            return 1;
        } else if (dataType == char.class || dataType == Character.class) {
            return 2;
        } else if (dataType == long.class || dataType == Long.class) {
            return 8;
        } else if (dataType == float.class || dataType == Float.class) {
            return 4;
        } else if (dataType == double.class || dataType == Double.class) {
            return 8;
        } else {
            return 4;
        }
    }

    /*
     * Set HSC 1 rising edge.
     *
     * @param deviceId not used.
     */
    @Override
    public void setHSC1RisingEdge(Integer deviceId) {
        writeCommand(hsc1RisingEdgeCommand);
    }

    /*
     * Set HSC 1 falling edge.
     *
     * @param deviceId not used.
     */
    @Override
    public void setHSC1FallingEdge(Integer deviceId) {
        writeCommand(hsc1FallingEdgeCommand);
    }

    /*
     * Set HSC 2 rising edge.
     *
     * @param deviceId not used.
     */
    @Override
    public void setHSC2RisingEdge(Integer deviceId) {
        writeCommand(hsc2RisingEdgeCommand);
    }

    /*
     * Set HSC 2 falling edge.
     *
     * @param deviceId not used.
     */
    @Override
    public void setHSC2FallingEdge(Integer deviceId) {
        writeCommand(hsc2FallingEdgeCommand);
    }

    /*
     * Set HSC 3 rising edge.
     *
     * @param deviceId not used.
     */
    @Override
    public void setHSC3RisingEdge(Integer deviceId) {
        writeCommand(hsc3RisingEdgeCommand);
    }

    /*
     * Set HSC 3 falling edge.
     *
     * @param deviceId not used.
     */
    @Override
    public void setHSC3FallingEdge(Integer deviceId) {
        writeCommand(hsc3FallingEdgeCommand);
    }

    /*
     * Set HSC 4 rising edge.
     *
     * @param deviceId not used.
     */
    @Override
    public void setHSC4RisingEdge(Integer deviceId) {
        writeCommand(hsc4RisingEdgeCommand);
    }

    /*
     * Set HSC 4 falling edge.
     *
     * @param deviceId not used.
     */
    @Override
    public void setHSC4FallingEdge(Integer deviceId) {
        writeCommand(hsc4FallingEdgeCommand);
    }

    /*
     * Set HSC 5 rising edge.
     *
     * @param deviceId not used.
     */
    @Override
    public void setHSC5RisingEdge(Integer deviceId) {
        writeCommand(hsc5RisingEdgeCommand);
    }

    /*
     * Set HSC 5 falling edge.
     *
     * @param deviceId not used.
     */
    @Override
    public void setHSC5FallingEdge(Integer deviceId) {
        writeCommand(hsc5FallingEdgeCommand);
    }

    /*
     * Set HSC 6 rising edge.
     *
     * @param deviceId not used.
     */
    @Override
    public void setHSC6RisingEdge(Integer deviceId) {
        writeCommand(hsc6RisingEdgeCommand);
    }

    /*
     * Set HSC 6 falling edge.
     *
     * @param deviceId not used.
     */
    @Override
    public void setHSC6FallingEdge(Integer deviceId) {
        writeCommand(hsc6FallingEdgeCommand);
    }

    /*
     * Set HSC 7 rising edge.
     *
     * @param deviceId not used.
     */
    @Override
    public void setHSC7RisingEdge(Integer deviceId) {
        writeCommand(hsc7RisingEdgeCommand);
    }

    /*
     * Set HSC 7 falling edge.
     *
     * @param deviceId not used.
     */
    @Override
    public void setHSC7FallingEdge(Integer deviceId) {
        writeCommand(hsc7FallingEdgeCommand);
    }

    /*
     * Set HSC 8 rising edge.
     *
     * @param deviceId not used.
     */
    @Override
    public void setHSC8RisingEdge(Integer deviceId) {
        writeCommand(hsc8RisingEdgeCommand);
    }

    /*
     * Set HSC 8 falling edge.
     *
     * @param deviceId not used.
     */
    @Override
    public void setHSC8FallingEdge(Integer deviceId) {
        writeCommand(hsc8FallingEdgeCommand);
    }

    /*
     * Resets HSC 1 counter with given value.
     *
     * @param value int value that will be set as counter.
     * @param deviceId not used.
     */
    @Override
    public void setHsc1Value(int value, Integer deviceId) {
        // resetIoCounters calls this with value 0 to send an all-zero counter field.
        byte[] command = applyInt4Bytes(counterReset1Command, value);
        writeCommand(command);
    }

    /*
     * Resets HSC 2 counter with given value.
     *
     * @param value int value that will be set as counter.
     * @param deviceId not used.
     */
    @Override
    public void setHsc2Value(int value, Integer deviceId) {
        byte[] command = applyInt4Bytes(counterReset2Command, value);
        writeCommand(command);
    }

    /*
     * Resets HSC 3 counter with given value.
     *
     * @param value int value that will be set as counter.
     * @param deviceId not used.
     */
    @Override
    public void setHsc3Value(int value, Integer deviceId) {
        byte[] command = applyInt4Bytes(counterReset3Command, value);
        writeCommand(command);
    }

    /*
     * Resets HSC 4 counter with given value.
     *
     * @param value int value that will be set as counter.
     * @param deviceId not used.
     */
    @Override
    public void setHsc4Value(int value, Integer deviceId) {
        byte[] command = applyInt4Bytes(counterReset4Command, value);
        writeCommand(command);
    }

    /*
     * Resets HSC 5 counter with given value.
     *
     * @param value int value that will be set as counter.
     * @param deviceId not used.
     */
    @Override
    public void setHsc5Value(int value, Integer deviceId) {
        byte[] command = applyInt4Bytes(counterReset5Command, value);
        writeCommand(command);
    }

    /*
     * Resets HSC 6 counter with given value.
     *
     * @param value int value that will be set as counter.
     * @param deviceId not used.
     */
    @Override
    public void setHsc6Value(int value, Integer deviceId) {
        byte[] command = applyInt4Bytes(counterReset6Command, value);
        writeCommand(command);
    }

    /*
     * Resets HSC 7 counter with given value.
     *
     * @param value int value that will be set as counter.
     * @param deviceId not used.
     */
    @Override
    public void setHsc7Value(int value, Integer deviceId) {
        byte[] command = applyInt4Bytes(counterReset7Command, value);
        writeCommand(command);
    }

    /*
     * Resets HSC 8 counter with given value.
     *
     * @param value int value that will be set as counter.
     * @param deviceId not used.
     */
    @Override
    public void setHsc8Value(int value, Integer deviceId) {
        byte[] command = applyInt4Bytes(counterReset8Command, value);
        writeCommand(command);
    }

    /**
     * Sends the fixed clearCommand frame with no value spliced in.
     */
    public void sendClearCommand() {
        writeCommand(clearCommand);
    }

    /*
     * Sets the standby time of HSC 1.
     *
     * @param value standby time to send.
     * @param deviceId not used.
     */
    @Override
    public void setDelay1(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt(hsc1StandbyCommand, value);
        writeCommand(command);
    }

    /*
     * Sets the standby time of HSC 2.
     *
     * @param value standby time to send.
     * @param deviceId not used.
     */

    @Override
    public void setDelay2(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt(hsc2StandbyCommand, value);
        writeCommand(command);
    }

    /*
     * Sets the standby time of HSC 3.
     *
     * @param value standby time to send.
     * @param deviceId not used.
     */
    @Override
    public void setDelay3(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt(hsc3StandbyCommand, value);
        writeCommand(command);
    }

    /*
     * Sets the standby time of HSC 4.
     *
     * @param value standby time to send.
     * @param deviceId not used.
     */
    @Override
    public void setDelay4(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt(hsc4StandbyCommand, value);
        writeCommand(command);
    }

    /*
     * Sets the standby time of HSC 5.
     *
     * @param value standby time to send.
     * @param deviceId not used.
     */
    @Override
    public void setDelay5(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt(hsc5StandbyCommand, value);
        writeCommand(command);
    }

    /*
     * Sets the standby time of HSC 6.
     *
     * @param value standby time to send.
     * @param deviceId not used.
     */
    @Override
    public void setDelay6(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt(hsc6StandbyCommand, value);
        writeCommand(command);
    }

    /*
     * Sets the standby time of HSC 7.
     *
     * @param value standby time to send.
     * @param deviceId not used.
     */
    @Override
    public void setDelay7(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt(hsc7StandbyCommand, value);
        writeCommand(command);
    }

    /*
     * Sets the standby time of HSC 8.
     *
     * @param value standby time to send.
     * @param deviceId not used.
     */
    @Override
    public void setDelay8(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt(hsc8StandbyCommand, value);
        writeCommand(command);
    }

    /*
     * Sets the timeout of input 0.
     *
     * @param value timeout to send.
     * @param deviceId not used.
     */
    @Override
    public void setLimit1(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt2(timeout0Command, value);
        writeCommand(command);
    }

    /*
     * Sets the timeout of input 1.
     *
     * @param value timeout to send.
     * @param deviceId not used.
     */
    @Override
    public void setLimit2(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt2(timeout1Command, value);
        writeCommand(command);
    }

    /*
     * Sets the timeout of input 2.
     *
     * @param value timeout to send.
     * @param deviceId not used.
     */
    @Override
    public void setLimit3(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt2(timeout2Command, value);
        writeCommand(command);
    }

    /*
     * Sets the timeout of input 3.
     *
     * @param value timeout to send.
     * @param deviceId not used.
     */
    @Override
    public void setLimit4(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt2(timeout3Command, value);
        writeCommand(command);
    }

    /*
     * Sets the timeout of input 4.
     *
     * @param value timeout to send.
     * @param deviceId not used.
     */
    @Override
    public void setLimit5(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt2(timeout4Command, value);
        writeCommand(command);
    }

    /*
     * Sets the timeout of input 5.
     *
     * @param value timeout to send.
     * @param deviceId not used.
     */
    @Override
    public void setLimit6(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt2(timeout5Command, value);
        writeCommand(command);
    }

    /*
     * Sets the timeout of input 6.
     *
     * @param value timeout to send.
     * @param deviceId not used.
     */
    @Override
    public void setLimit7(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt2(timeout6Command, value);
        writeCommand(command);
    }

    /*
     * Sets the timeout of input 7.
     *
     * @param value timeout to send.
     * @param deviceId not used.
     */
    @Override
    public void setLimit8(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt2(timeout7Command, value);
        writeCommand(command);
    }

    /*
     * Sets the timeout of counter 1.
     *
     * @param value timeout to send.
     * @param deviceId not used.
     */
    @Override
    public void setC0Timeout(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt3(timeout8Command, value);
        writeCommand(command);
    }

    /*
     * Sets the timeout of counter 2.
     *
     * @param value timeout to send.
     * @param deviceId not used.
     */
    @Override
    public void setC1Timeout(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt3(timeout9Command, value);
        writeCommand(command);
    }

    /*
     * Sets the timeout of counter 3.
     *
     * @param value timeout to send.
     * @param deviceId not used.
     */
    @Override
    public void setC2Timeout(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt3(timeout10Command, value);
        writeCommand(command);
    }

    /*
     * Sets the timeout of counter 4.
     *
     * @param value timeout to send.
     * @param deviceId not used.
     */
    @Override
    public void setC3Timeout(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt3(timeout11Command, value);
        writeCommand(command);
    }

    /*
     * Sets the timeout of counter 5.
     *
     * @param value timeout to send.
     * @param deviceId not used.
     */
    @Override
    public void setC4Timeout(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt3(timeout12Command, value);
        writeCommand(command);
    }

    /*
     * Sets the timeout of counter 6.
     *
     * @param value timeout to send.
     * @param deviceId not used.
     */
    @Override
    public void setC5Timeout(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt3(timeout13Command, value);
        writeCommand(command);
    }

    /*
     * Sets the timeout of counter 7.
     *
     * @param value timeout to send.
     * @param deviceId not used.
     */
    @Override
    public void setC6Timeout(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt3(timeout14Command, value);
        writeCommand(command);
    }

    /*
     * Sets the timeout of counter 8.
     *
     * @param value timeout to send.
     * @param deviceId not used.
     */
    @Override
    public void setC7Timeout(int value, Integer deviceId) {
        byte[] command = applyInt2BytesAlt3(timeout15Command, value);
        writeCommand(command);
    }

    /*
     * Sets the filter of HSC 1.
     *
     * @param value filter value to send.
     * @param deviceId not used.
     */
    @Override
    public void setCounter1(int value, Integer deviceId) {
        byte[] command = applyInt2Bytes(hsc1FilterCommand, value);
        writeCommand(command);
    }

    /*
     * Sets the filter of HSC 2.
     *
     * @param value filter value to send.
     * @param deviceId not used.
     */
    @Override
    public void setCounter2(int value, Integer deviceId) {
        byte[] command = applyInt2Bytes(hsc2FilterCommand, value);
        writeCommand(command);
    }

    /*
     * Sets the filter of HSC 3.
     *
     * @param value filter value to send.
     * @param deviceId not used.
     */
    @Override
    public void setCounter3(int value, Integer deviceId) {
        byte[] command = applyInt2Bytes(hsc3FilterCommand, value);
        writeCommand(command);
    }

    /*
     * Sets the filter of HSC 4.
     *
     * @param value filter value to send.
     * @param deviceId not used.
     */
    @Override
    public void setCounter4(int value, Integer deviceId) {
        byte[] command = applyInt2Bytes(hsc4FilterCommand, value);
        writeCommand(command);
    }

    /*
     * Sets the filter of HSC 5.
     *
     * @param value filter value to send.
     * @param deviceId not used.
     */
    @Override
    public void setCounter5(int value, Integer deviceId) {
        byte[] command = applyInt2Bytes(hsc5FilterCommand, value);
        writeCommand(command);
    }


    /*
     * Sets the filter of HSC 6.
     *
     * @param value filter value to send.
     * @param deviceId not used.
     */
    @Override
    public void setCounter6(int value, Integer deviceId) {
        byte[] command = applyInt2Bytes(hsc6FilterCommand, value);
        writeCommand(command);
    }

    /*
     * Sets the filter of HSC 7.
     *
     * @param value filter value to send.
     * @param deviceId not used.
     */
    @Override
    public void setCounter7(int value, Integer deviceId) {
        byte[] command = applyInt2Bytes(hsc7FilterCommand, value);
        writeCommand(command);
    }
    /*
     * Sets the filter of HSC 8.
     *
     * @param value filter value to send.
     * @param deviceId not used.
     */
    @Override
    public void setCounter8(int value, Integer deviceId) {
        byte[] command = applyInt2Bytes(hsc8FilterCommand, value);
        writeCommand(command);
    }

    /**
     * This override and every flag, single digital output, single relay output, stream, IoT,
     * flash, energy and analog-input override after it have empty bodies, so those calls change
     * nothing on the device. Outputs are written only through setDigitalOutputs and
     * setRelayOutputs.
     */
    @Override
    public void setFlagF(boolean selected, Integer deviceId) {
    }

    @Override
    public void setFlagG(boolean selected, Integer deviceId) {
    }

    @Override
    public void setFlagH(boolean selected, Integer deviceId) {
    }

    @Override
    public void setFlagI(boolean selected, Integer deviceId) {
    }

    @Override
    public void setFlagJ(boolean selected, Integer deviceId) {
    }

    @Override
    public void setFlagK(boolean selected, Integer deviceId) {
    }

    @Override
    public void setFlagL(boolean selected, Integer deviceId) {
    }

    @Override
    public void setFlagM(boolean selected, Integer deviceId) {
    }

    @Override
    public void setDigitalOutput0(boolean selected, Integer deviceId) {
    }

    @Override
    public void setDigitalOutput1(boolean selected, Integer deviceId) {
    }

    @Override
    public void setDigitalOutput2(boolean selected, Integer deviceId) {
    }

    @Override
    public void setDigitalOutput3(boolean selected, Integer deviceId) {
    }

    @Override
    public void setDigitalOutput4(boolean selected, Integer deviceId) {
    }

    @Override
    public void setDigitalOutput5(boolean selected, Integer deviceId) {
    }

    @Override
    public void setDigitalOutput6(boolean selected, Integer deviceId) {
    }

    @Override
    public void setDigitalOutput7(boolean selected, Integer deviceId) {
    }

    @Override
    public void setRelayOutput0(boolean selected, Integer deviceId) {
    }

    @Override
    public void setRelayOutput1(boolean selected, Integer deviceId) {
    }

    @Override
    public void setStreamPacketSize(int value, Integer deviceId) {
    }

    @Override
    public void setIotSendDataInterval(int value, Integer deviceId) {
    }

    @Override
    public void setIotSendDataDynamically(boolean selected, Integer deviceId) {
    }

    @Override
    public void setKeepFiltersInFlashMemory(boolean selected, Integer deviceId) {
    }

    @Override
    public void clearEnergyValueForModule1(Integer deviceId) {
    }

    @Override
    public void clearEnergyValueForModule2(Integer deviceId) {
    }

    @Override
    public void clearEnergyValueForModule3(Integer deviceId) {
    }


    @Override
    public void setIotControlWithEnergy(boolean selected, Integer deviceId) {
    }

    @Override
    public void setIotControlVoltage(int value, Integer deviceId) {
    }

    @Override
    public void setIotControlCurrentThreshold(int value, Integer deviceId) {
    }

    @Override
    public void setAnalogInput1(boolean selected, Integer deviceId) {
    }

    @Override
    public void setAnalogInput2(boolean selected, Integer deviceId) {
    }

    @Override
    public void setAnalogInput3(boolean selected, Integer deviceId) {
    }

    @Override
    public void setAnalogInput4(boolean selected, Integer deviceId) {
    }

    /**
     * Parses binaryString as base 2, then requires a value from 0 to 255 and exactly 8 characters,
     * in that order. A string above 255 therefore reports OutOfRangeException, while a short
     * in-range one such as "101" reports UnsupportedOperationException. A non-binary string throws
     * NumberFormatException from Integer.valueOf.
     */
    @Override
    public void setDigitalOutputs(String binaryString, Integer deviceId) throws OutOfRangeException {
        log.info("HSC-WRITE-setDOStatus-STEP-1 {}", binaryString);
        int passiveInputs = 0, activeInputs = 0;
        int value = Integer.valueOf(binaryString, 2);
        if (value > 255 || value < 0) {
            throw new OutOfRangeException(value, 0, 255);
        }
        if (binaryString.length() != 8) {
            throw new UnsupportedOperationException(String.format("String %s must be 8 bit format", binaryString));
        }
        char[] bits = binaryString.toCharArray();
        // Character i gets weight 2^i, so the leftmost character counts 1 and the rightmost 128.
        // Ones add to activeInputs and zeros to passiveInputs, and the two always sum to 255. For
        // example, "10000001" gives activeInputs 1 + 128 = 129 and passiveInputs 126.
        for (int i = 0; i < bits.length; i++) {
            char bit = bits[i];
            int val = (int) Math.pow(2, i);
            if (bit == '1') {
                activeInputs += val;
            } else {
                passiveInputs += val;
            }
        }
        // Only the all-zero string reaches the off frame, which carries 255. Any string with at
        // least one 1 sends the on frame with activeInputs; for example, "11000000" sends 3.
        if (passiveInputs == 255) {
            final byte[] passiveCommand = applyInt1Byte(dataOutputOffCommand, passiveInputs);
            writeCommand(passiveCommand);
            log.info("HSC-WRITE-setDOStatus-STEP-2  passiveCommand {}", passiveCommand);
        } else {
            final byte[] activeCommand = applyInt1Byte(dataOutputOnCommand, activeInputs);
            writeCommand(activeCommand);
            log.info("HSC-WRITE-setDOStatus-STEP-3  activeCommand {}", activeCommand);
        }
    }

    /**
     * Same scheme as setDigitalOutputs for two characters: the value must be 0 to 3 and the length
     * exactly 2.
     */
    @Override
    public void setRelayOutputs(String binaryString, Integer deviceId) throws OutOfRangeException{
        log.info("HSC-WRITE-RELAY-STEP-1 {}", binaryString);
        int passiveInputs = 0, activeInputs = 0;
        int value = Integer.valueOf(binaryString, 2);
        if (value > 3 || value < 0) {
            throw new OutOfRangeException(value, 0, 3);
        }
        if (binaryString.length() != 2) {
            throw new UnsupportedOperationException(String.format("String %s must be 2 bit format", binaryString));
        }
        char[] bits = binaryString.toCharArray();
        // Character 0 weighs 1 and character 1 weighs 2. "10" gives activeInputs 1, "01" gives 2
        // and "11" gives 3. "00" gives passiveInputs 3, which selects the off frame with value 3.
        for (int i = 0; i < bits.length; i++) {
            char bit = bits[i];
            int val = (int) Math.pow(2, i);
            if (bit == '1') {
                activeInputs += val;
            } else {
                passiveInputs += val;
            }
        }
        if (passiveInputs == 3) {
            final byte[] passiveCommand = applyInt1Byte(relayOffCommand, passiveInputs);
            writeCommand(passiveCommand);
            log.info("HSC-WRITE-RELAY-STEP-2 passiveCommand {}", passiveCommand);
        } else {
            final byte[] activeCommand = applyInt1Byte(relayOnCommand, activeInputs);
            writeCommand(activeCommand);
            log.info("HSC-WRITE-RELAY-STEP-3 activeCommand {} ", activeCommand);
        }
    }
    /**
     * Splices 1 or 0 into a copy of the counter-1 status template. applySettings calls this with
     * isHsc1Counter from the IO settings.
     */
    @Override
    public void setOption1Enabled(boolean active, Integer deviceId) {
        final byte[] command = applyFlag(hsc1StatusCommand, active);
        writeCommand(command);
        log.info("HSC-WRITE-changeHSC1Status-STEP-1  activeCommand {}", command);
    }

    @Override
    public void setOption2Enabled(boolean active, Integer deviceId) {
        final byte[] command = applyFlag(hsc2StatusCommand, active);
        writeCommand(command);
        log.info("HSC-WRITE-changeHSC2Status-STEP-1  activeCommand {}", command);
    }

    @Override
    public void setOption3Enabled(boolean active, Integer deviceId) {
        final byte[] command = applyFlag(hsc3StatusCommand, active);
        writeCommand(command);
        log.info("HSC-WRITE-changeHSC3Status-STEP-1  activeCommand {}", command);
    }

    @Override
    public void setOption4Enabled(boolean active, Integer deviceId) {
        final byte[] command = applyFlag(hsc4StatusCommand, active);
        writeCommand(command);
        log.info("HSC-WRITE-changeHSC4Status-STEP-1  activeCommand {}", command);
    }

    @Override
    public void setOption6Enabled(boolean active, Integer deviceId) {
        final byte[] command = applyFlag(hsc6StatusCommand, active);
        writeCommand(command);
        log.info("HSC-WRITE-changeHSC6Status-STEP-1  activeCommand {}", command);
    }

    @Override
    public void setOption5Enabled(boolean active, Integer deviceId) {
        final byte[] command = applyFlag(hsc5StatusCommand, active);
        writeCommand(command);
        log.info("HSC-WRITE-changeHSC5Status-STEP-1  activeCommand {}", command);
    }

    @Override
    public void setOption7Enabled(boolean active, Integer deviceId) {
        final byte[] command = applyFlag(hsc7StatusCommand, active);
        writeCommand(command);
        log.info("HSC-WRITE-changeHSC7Status-STEP-1  activeCommand {}", command);
    }

    @Override
    public void setOption8Enabled(boolean active, Integer deviceId) {
        final byte[] command = applyFlag(hsc8StatusCommand, active);
        writeCommand(command);
        log.info("HSC-WRITE-changeHSC8Status-STEP-1  activeCommand {}", command);
    }

    /**
     * Writes the fixed startCommand. QueryRunner calls this each interval when stream mode is off;
     * deviceId is ignored.
     */
    public void sendPoll(Integer deviceId) {
        writeCommand(startCommand);
    }

    /**
     * Writes the two-byte pollCommand, which QueryRunner uses in stream mode.
     */
    public void sendPollAlt() {
        writeCommand(pollCommand);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Turns packet decoding on every time, but starts a new QueryRunner only when running is
     * false. A call while polling is already on only re-enables decoding. deviceMode is ignored.
     */
    @Override
    public void setDeviceMode(DeviceMode deviceMode) {
        setReceivingDataEnabled(true, null);
        if (running) {
            return;
        }
        running = true;
        queryRunner = new QueryRunner();
        queryRunner.start();

    }

    /**
     * Each QueryRunner constructor increments this and uses the result as that runner's id in log
     * lines, so ids run 1, 2, 3 across restarts of polling.
     */
    int runnerCount = 0;

    /**
     * Polling thread: it waits, then writes one poll frame, until running is cleared or interrupt
     * is called. A new instance is created for every start, because a Thread cannot be started
     * twice.
     */
    class QueryRunner extends Thread {
        private int runnerId = 0;

        QueryRunner() {
            runnerCount++;
            this.runnerId = runnerCount;
        }

        /**
         * Per-runner stop flag, cleared by interrupt. An old runner therefore exits even if a
         * later setDeviceMode sets running to true again before it wakes.
         */
        private boolean active = true;

        @Override
        public void run() {
            // send a query to the device
            try {
                // The sleep comes before the write, so the first poll goes out one interval after
                // start. An interrupt during the sleep is caught here, and one more frame is then
                // written before the loop condition is checked. A negative pollInterval makes
                // Thread.sleep throw IllegalArgumentException, which the outer catch turns into a
                // RuntimeException that ends the thread.
                while (running && active) {
                    try {
                        if (streamMode) {
                            Thread.sleep(10000);
                        } else {
                            Thread.sleep(pollInterval);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (serialPort != null) {
                        if (streamMode) {
                            sendPollAlt();
                        } else {
                            sendPoll(null);
                        }
                        log.debug("Query sent from runner {}", runnerId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException("Thread Interrupted for runner " + runnerId);
            }
        }

        /**
         * Clears active before interrupting, so the loop ends after the current iteration even if
         * the interrupt arrives while the thread is not sleeping.
         */
        @Override
        public void interrupt() {
            active = false;
            super.interrupt();
        }
    }

    /**
     * Clears running and receivingDataEnabled first, so packets arriving after this are framed but
     * not decoded. It then interrupts the runner to cut its sleep short. The queryRunner field is
     * kept until setDeviceMode replaces it.
     */
    @Override
    public void stopPolling() {
        running = false;
        setReceivingDataEnabled(false, null);
        if (queryRunner != null) {
            try {
                queryRunner.interrupt();
            } catch (Exception e) {
                log.info(e.getMessage());
            }
        }
    }

    /**
     * Stops polling while settings are rewritten; setDeviceMode starts it again.
     */
    @Override
    public void suspendDeviceMode() {
        stopPolling();
    }

    /**
     * Same effect as suspendDeviceMode; resumeCycle undoes it by calling setDeviceMode.
     */
    @Override
    public void pauseCycle() {
        stopPolling();
    }

    @Override
    public void resumeCycle() {
        setDeviceMode(DeviceMode.MACHINE);
    }

    /**
     * Chooses by the running flag: stops polling when it is set, and otherwise starts polling in
     * MACHINE mode.
     */
    @Override
    public void toggleCycle() {
        if (isRunning()) {
            stopPolling();
        } else {
            setDeviceMode(DeviceMode.MACHINE);
        }
    }

    /**
     * Empty body. Counters are reset through setHsc1Value to setHsc8Value and resetIoCounters.
     */
    @Override
    public void onCounterReset(int deviceId) {

    }

    /**
     * Empty body: calls do nothing.
     */
    @Override
    public void startAutoCycle(int deviceId) {

    }

    /**
     * Logs the frame in hex, then, if the port is open, writes it on a new thread per call. Each
     * data-transmit listener then gets an event whose source is that thread, because this inside
     * the anonymous Thread refers to the thread. Since every call starts its own thread, this
     * method does not fix the order in which two quick calls reach the port. A write failure or a
     * closed port marks the current workstation's IIoT card unavailable and switches the stream
     * indicator off.
     */
    public void writeCommand(byte[] data) {
        StringBuilder msg = new StringBuilder();
        // Builds the same text as toHexString; the result is used only at trace level.
        for (int i = 0; i < data.length; i++) {
            msg.append(String.format("%02X ", data[i]));
        }
        log.trace("Event Data {}", msg.toString());

        log.debug("serial event sent {}", toHexString(data));
        try {
            if (serialPort != null && serialPort.isOpened()) {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            serialPort.writeBytes(data);
                            DataTransmitEvent dataTransmitEvent = new DataTransmitEvent(this, data, appContext.getWorkstationId(), null, "");
                            for (DataTransmitEventListener listener : dataTransmitListeners) {
                                listener.onEventObject(dataTransmitEvent);
                            }
                        } catch (Exception e) {
                            log.error("Exception", e);
                            // Changes the flag only when it is currently true; a null or false
                            // flag is left as it is.
                            if (AppContext.panelWorkStationList.containsKey(appContext.getWorkstationId())) {
                                if (AppContext.panelWorkStationList.get(appContext.getWorkstationId()).getIiotCardAvailable() != null &&
 AppContext.panelWorkStationList.get(appContext.getWorkstationId()).getIiotCardAvailable()) {
                                    AppContext.panelWorkStationList.get(appContext.getWorkstationId()).setIiotCardAvailable(false);
                                }
                            }
                            // Any write failure switches the stream indicator off; serialEvent
                            // switches it back on when data next arrives.
                            AppContext.getInstance().getMainFrame().setStreamActive(false);
                        }
                    }
                }.start();
            } else {
                if (AppContext.panelWorkStationList.containsKey(appContext.getWorkstationId())) {
                    if (AppContext.panelWorkStationList.get(appContext.getWorkstationId()).getIiotCardAvailable() !=
                        null && AppContext.panelWorkStationList.get(appContext.getWorkstationId()).getIiotCardAvailable()) {
                        AppContext.panelWorkStationList.get(appContext.getWorkstationId()).setIiotCardAvailable(false);
                    }
                }
                AppContext.getInstance().getMainFrame().setStreamActive(false);
            }
        } catch (Exception e) {
            // Reached only when something throws before the write thread starts, for example
            // isOpened; the message is kept in lastError.
            lastError = "Failed to write data. (" + e.toString() + ")";
            if (AppContext.panelWorkStationList.containsKey(appContext.getWorkstationId())) {
                if (AppContext.panelWorkStationList.get(appContext.getWorkstationId()).getIiotCardAvailable() !=
                    null && AppContext.panelWorkStationList.get(appContext.getWorkstationId()).getIiotCardAvailable()) {
                    AppContext.panelWorkStationList.get(appContext.getWorkstationId()).setIiotCardAvailable(false);
                }
            }
            AppContext.getInstance().getMainFrame().setStreamActive(false);
        }
    }

    /**
     * Reports only whether the port is open, not whether the card answers. Responsiveness is
     * tracked on the receive side through eventCounter and the card-available flag.
     */
    @Override
    public boolean getConnected() {
        return serialPort.isOpened();
    }

    /**
     * Pushes the open state to the main frame. openPort calls this in its finally block after
     * every attempt.
     */
    public void updatePortStatus() {
        AppContext.getInstance().getMainFrame().setPortOpen(serialPort.isOpened());
    }

    /**
     * Synchronized on this object, the same monitor processProtocolEvents takes before copying the
     * list. The contains check keeps a listener from being added twice.
     */
    @Override
    public synchronized void addProtocolEventListener(ProtocolEventListener protocolEventListener) {
        if (!protocolListeners.contains(protocolEventListener)) {
            protocolListeners.add(protocolEventListener);
        }
    }

    /**
     * Duplicate registrations are ignored. writeCommand's threads walk this list after each frame
     * is written.
     */
    @Override
    public synchronized void addDataTransmitEventListener(DataTransmitEventListener dataTransmitEventListener) {
        if (!dataTransmitListeners.contains(dataTransmitEventListener)) {
            dataTransmitListeners.add(dataTransmitEventListener);
        }
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    @Override
    public synchronized void removeProtocolEventListener(ProtocolEventListener protocolEventListener) {
        protocolListeners.remove(protocolEventListener);
    }

    @Override
    public synchronized void removeDataTransmitEventListener(DataTransmitEventListener dataTransmitEventListener) {
        dataTransmitListeners.remove(dataTransmitEventListener);
    }

    /**
     * Called by jssc for each received-data notification. It reads the bytes and treats a chunk
     * made only of FF bytes as a request to resend the settings. Chunks shorter than
     * MAX_PACKET_LENGTH are reassembled in receiveBuffer. A complete packet must have 7E as its
     * first byte and 23 as its last, and is then passed without its last byte to handleReceived.
     */
    @Override
    public void serialEvent(SerialPortEvent event)  {
        try {
            log.debug("serialEvent-LEVEL1-Serial Port {} isOpened {}, isCTS {}, isDSR {}, isRING {}, isRLSD {}", portName,
                serialPort.isOpened(), serialPort.isCTS(),
                serialPort.isDSR(), serialPort.isRING(), serialPort.isRLSD());
        } catch (SerialPortException e) {
            e.printStackTrace();
        }
        // This return is outside the try that owns the finally block, so an event without data
        // does not reset eventCounter or touch the stream and card flags.
        if (!event.isRXCHAR() || event.getEventValue() <= 0) {
            return; // fast return if there is not data
        }
        byte[] tempReceivedData;
        try {
            log.trace("serialEvent-LEVEL2");

            tempReceivedData = serialPort.readBytes(event.getEventValue());
            String received = toHexString(tempReceivedData);
            log.trace("serialEvent-LEVEL3 Received Data {}", received);
            // Each byte formats as two hex digits plus a space, so after every F is removed and
            // the text trimmed, it is empty only when all bytes were FF. "FF FF " becomes empty,
            // but "FF 0F " leaves "0".
            received = received.replaceAll("F", "").trim();
            if (Strings.isNullOrEmpty(received)) {
                log.trace("serialEvent-LEVEL4 Received Data {}", received);
                try {
                    // Resends all settings from IoDataManager on the thread that delivered this
                    // event, so the method does not return for the roughly 4.8 s that
                    // applySettings sleeps. The finally block still runs after the return.
                    this.applySettings(IoDataManager.getInstance().getNewIODataDetail());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                log.info("serialEvent-LEVEL5 Io initial settings send");
                return;
            }

            // If Data is less then expected length then collect data and concatenate when all data is received
            if (event.getEventValue() < MAX_PACKET_LENGTH) {
                log.trace("serialEvent-LEVEL5 Received Data {}", toHexString(tempReceivedData));
                // Example with MAX_PACKET_LENGTH 82: a 40-byte chunk starting with 7E is copied to
                // index 0 and bufferLength becomes 40. A following 42-byte chunk is copied at
                // index 40, the total reaches 82, and the packet goes on to the checks. If the
                // second chunk were 50 bytes, the total of 90 would exceed 82, and both the
                // buffered 40 bytes and the new chunk would be dropped.
                int total = bufferLength + event.getEventValue();
                if (total > MAX_PACKET_LENGTH) {
                    bufferLength = 0;
                    log.trace("serialEvent-LEVEL6 Data could not Concatenated. Size is bigger than expected {}", total);
                    return; // could not able to concatenate incoming data, drop them
                }

                if (bufferLength == 0) {
                    // A chunk that would start a packet must begin with 7E. Otherwise it is
                    // discarded and bufferLength stays 0, so framing restarts at the next chunk
                    // that does begin with 7E.
                    if (!"7E".equals(String.format("%02X", tempReceivedData[0]))) {
                        log.warn("serialEvent-LEVEL7 Scattered data but, this is not first part of the data. first byte should be 7E but instead it is {}", tempReceivedData[0]);
                        return;
                    }
                    System.arraycopy(tempReceivedData, 0, receiveBuffer, 0, tempReceivedData.length);
                } else {
                    log.warn("serialEvent-LEVEL7.1 counter {} total {} ", bufferLength, total);
                    System.arraycopy(tempReceivedData, 0, receiveBuffer, bufferLength, tempReceivedData.length);
                }
                bufferLength = total;
                if (bufferLength < MAX_PACKET_LENGTH) {
                    log.warn("serialEvent-LEVEL7.2 counter {} total {} ", bufferLength, total);
                    return;// packet is not complete yet, wait for the rest
                } else {
                    log.trace("serialEvent-LEVEL7.3 Data Successfully Concatenated {}", toHexString(receiveBuffer));
                    // Reset before decoding, so the next chunk starts a new packet whatever
                    // happens below.
                    bufferLength = 0;
                }
            } else {
                // A chunk at least MAX_PACKET_LENGTH long is taken as a whole packet. Any partial
                // data is abandoned, only the first MAX_PACKET_LENGTH bytes are copied, and the
                // rest are ignored.
                log.debug("serialEvent-LEVEL8 event.getEventValue() {} MAX_PACKET_LENGTH {} ", event.getEventValue(), MAX_PACKET_LENGTH);
                bufferLength = 0;
                System.arraycopy(tempReceivedData, 0, receiveBuffer, 0, MAX_PACKET_LENGTH);
            }

            // Checked after reassembly, so the buffer state keeps pace with the byte stream even
            // while decoding is off.
            if (!isReceivingDataEnabled()) {
                log.debug("serialEvent-LEVEL9 First time set device running not set yet, this event wont take action");
                return;
            }

            log.trace("serialEvent-LEVEL10 receivedData {}, length {}", receiveBuffer.length, MAX_PACKET_LENGTH);
            // Guards against a receiveBuffer shorter than the current MAX_PACKET_LENGTH, which can
            // happen before configure resizes it, so the last-byte index stays in range.
            if (receiveBuffer.length >= MAX_PACKET_LENGTH) {
                byte firstByte = receiveBuffer[0];// should be 7E
                byte lastByte = receiveBuffer[MAX_PACKET_LENGTH - 1];// should be 23/#
                log.trace("serialEvent-LEVEL11 first byte {}, last byte {} ", firstByte, lastByte);
                // The bytes are compared through their two-digit uppercase hex text. A packet that
                // fails this check is dropped, with receiveOffset cleared.
                if ("7E".equals(String.format("%02X", firstByte)) && "23".equals(String.format("%02X", lastByte))) {
                    receiveOffset = MAX_PACKET_LENGTH;
                    // The copy excludes the final byte, so data has MAX_PACKET_LENGTH - 1 bytes
                    // (81 for 82). Every decoding offset used in handleReceived falls within that
                    // length.
                    byte[] data = Arrays.copyOfRange(receiveBuffer, 0, MAX_PACKET_LENGTH - 1);
                    log.trace("serialEvent-LEVEL12 readRecievedData");
                    handleReceived(IoDeviceListener.this.toHexString(data), data);
                } else {
                    receiveOffset = 0;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            log.error("Error in receiving response from port: " + ex);
        } finally {
            // Every data event counts as activity, including dropped or partial chunks and events
            // while decoding is off. The inactivity counter is cleared, the stream indicator is
            // set on and the workstation's card is marked available.
            eventCounter.set(0);
            AppContext.getInstance().getMainFrame().setStreamActive(true);
            if (AppContext.panelWorkStationList.containsKey(appContext.getWorkstationId()) && !Boolean.TRUE.equals(AppContext.panelWorkStationList.get(appContext.getWorkstationId()).getIiotCardAvailable())) {
                AppContext.panelWorkStationList.get(appContext.getWorkstationId()).setIiotCardAvailable(true);
            }
        }
    }

    /**
     * Returns the live counter, not a copy, so serialEvent's resets are visible to holders.
     * deviceId is ignored.
     */
    @Override
    public AtomicLong getInactivityTime(Integer deviceId) {
        return eventCounter;
    }

    /**
     * Each byte becomes two uppercase hex digits and a trailing space; for example, {0x7E, 0x01}
     * gives "7E 01 ". null gives an empty string.
     */
    String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder msg = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            msg.append(String.format("%02X ", data[i]));
        }
        return msg.toString();
    }

    /**
     * Builds a datagram only when serialEvent has just set receiveOffset to MAX_PACKET_LENGTH and
     * at least one protocol listener is registered; otherwise nothing is queued. The eight 4-byte
     * counters are always at indices 1 to 32, while the pin bytes and the analog and PLC blocks
     * move with the packet size. Exceptions, such as an index beyond data, are printed and the
     * packet is lost.
     */
    private void handleReceived(String incomemsg, byte[] data) {
        try {
            if (AppContext.panelWorkStationList.containsKey(appContext.getWorkstationId()) && !Boolean.TRUE.equals(AppContext.panelWorkStationList.get(appContext.getWorkstationId()).getIiotCardAvailable())) {
                AppContext.panelWorkStationList.get(appContext.getWorkstationId()).setIiotCardAvailable(true);
            }
            log.trace("readRecievedData-STEP1-MAX_PACKET_LENGTH {}, offset {}, incomemsg {}, data {}", MAX_PACKET_LENGTH, receiveOffset, incomemsg, data);

            // The 0x7c case shares the default branch; both only clear receiveOffset.
            switch (data[0]) {
                case 0x7e:
                    if (receiveOffset == MAX_PACKET_LENGTH) {
                        if (!protocolListeners.isEmpty()) {
                            log.trace("readRecievedData-STEP3 protokolEventListenerList {}", protocolListeners.size());
                            final DatagramDto datagram = new DatagramDto();
                            datagram.setDeviceId(AppContext.getInstance().getWorkstationId());
                            // hsc inputs
                            int hsc1 = ByteUtils.readInt(data, 1, 4);
                            // Counter N is read by ByteUtils.readInt as a 4-byte int at index 1 +
                            // 4·(N-1), so the counters start at 1, 5, 9 and so on up to 29.
                            int hsc2 = ByteUtils.readInt(data, 5, 4);
                            datagram.setfHSC1(hsc1);
                            datagram.setfHSC2(hsc2);
                            int hsc3 = ByteUtils.readInt(data, 9, 4);
                            datagram.setfHSC3(hsc3);
                            int hsc4 = ByteUtils.readInt(data, 13, 4);
                            datagram.setfHSC4(hsc4);
                            int hsc5 = ByteUtils.readInt(data, 17, 4);
                            datagram.setfHSC5(hsc5);
                            int hsc6 = ByteUtils.readInt(data, 21, 4);
                            datagram.setfHSC6(hsc6);
                            int hsc7 = ByteUtils.readInt(data, 25, 4);
                            datagram.setfHSC7(hsc7);
                            int hsc8 = ByteUtils.readInt(data, 29, 4);
                            datagram.setfHSC8(hsc8);
                            // Total is the sum of counters 1 and 2, and total 2 the sum of
                            // counters 1 to 4, both in int arithmetic.
                            datagram.setfHSCTotal(hsc1 + hsc2);
                            datagram.setfHSCTotal2(hsc1 + hsc2 + hsc3 + hsc4);
                            // input pins (8) from interface card should be read from right to left
                            if ((MAX_PACKET_LENGTH == AppSettings.MAX_PACKET_LENGTH_38) || (MAX_PACKET_LENGTH == AppSettings.MAX_PACKET_LENGTH_82)) {
                                // For the _38 and _82 sizes, the four status bytes are at indices
                                // 33 to 36, right after the counters. Each byte is masked to
                                // 0–255, padded to eight binary digits and reversed, so index 0
                                // holds bit 0. For example, 0x05 gives "00000101", reversed to
                                // "10100000", which sets the HSC1 and HSC3 pins.
                                char[] hscpins = StringUtils.leftPad(Integer.toBinaryString(data[33] & 0xFF), 8, '0').toCharArray();
                                ArrayUtils.reverse(hscpins);
                                applyHscPins(datagram, hscpins);
                                // digital inputs (8) from interface card should be read from right to left
                                char[] digitalInput = StringUtils.leftPad(Integer.toBinaryString(data[34] & 0xFF), 8, '0').toCharArray();
                                ArrayUtils.reverse(digitalInput);
                                applyDigitalInputs(datagram, digitalInput);
                                // digital outputs (8) from interface card should be read from right to left
                                char[] outs = StringUtils.leftPad(Integer.toBinaryString(data[35] & 0xFF), 8, '0').toCharArray();
                                ArrayUtils.reverse(outs);
                                applyDigitalOutputs(datagram, outs);
                                // relay outputs (2) from interface card should be read from right to left
                                char[] relayOut = StringUtils.leftPad(Integer.toBinaryString(data[36] & 0xFF), 2, '0').toCharArray();
                                // For values 0 to 3 the padded string has two digits: index 1 is
                                // bit 0 and index 0 is bit 1. For example, 2 gives "10", so relay
                                // 0 is off and relay 1 is on.
                                datagram.setfRelayOutput0(relayOut[1] == '1');
                                datagram.setfRelayOutput1(relayOut[0] == '1');
                            } else if (MAX_PACKET_LENGTH == AppSettings.MAX_PACKET_LENGTH_130 || MAX_PACKET_LENGTH == AppSettings.MAX_PACKET_LENGTH_86) {
                                // input pins (8) from interface card should be read from right to left
                                char[] hscpins = StringUtils.leftPad(Integer.toBinaryString(data[81] & 0xFF), 8, '0').toCharArray();
                                // In the _130 and _86 layouts the same four status bytes sit at
                                // indices 81 to 84 and are decoded the same way.
                                ArrayUtils.reverse(hscpins);
                                applyHscPins(datagram, hscpins);
                                // digital inputs (8) from interface card should be read from right to left
                                char[] digitalInput = StringUtils.leftPad(Integer.toBinaryString(data[82] & 0xFF), 8, '0').toCharArray();
                                ArrayUtils.reverse(digitalInput);
                                applyDigitalInputs(datagram, digitalInput);
                                // digital outputs (8) from interface card should be read from right to left
                                char[] outs = StringUtils.leftPad(Integer.toBinaryString(data[83] & 0xFF), 8, '0').toCharArray();
                                ArrayUtils.reverse(outs);
                                applyDigitalOutputs(datagram, outs);
                                // relay outputs (2) from interface card should be read from right to left
                                char[] relayOut = StringUtils.leftPad(Integer.toBinaryString(data[84] & 0xFF), 2, '0').toCharArray();
                                datagram.setfRelayOutput0(relayOut[1] == '1');
                                datagram.setfRelayOutput1(relayOut[0] == '1');
                            }

                            log.trace("readRecievedData-STEP4- hs1 {} hsc2 {}", hsc1, hsc2);
                            // Analog, current-sensor and PLC values are decoded only for the _82
                            // and _130 sizes; other sizes leave those datagram fields unset.
                            if (MAX_PACKET_LENGTH == AppSettings.MAX_PACKET_LENGTH_82) {
                                // analog inputs
                                double anlgIn0 = readScaledValue(data, 37, 39, 2);
                                datagram.setfAnlgIn0(anlgIn0);
                                // Each analog input spans four bytes: a 2-byte part at the first
                                // index and another two bytes later. Input 0 uses bytes 37–38 and
                                // 39–40, and input 1 starts at 41.
                                double anlgIn1 = readScaledValue(data, 41, 43, 2);
                                datagram.setfAnlgIn1(anlgIn1);
                                double anlgIn2 = readScaledValue(data, 45, 47, 2);
                                datagram.setfAnlgIn2(anlgIn2);
                                double anlgIn3 = readScaledValue(data, 49, 51, 2);
                                datagram.setfAnlgIn3(anlgIn3);
                                // current sensors
                                double currentSensor1 = readScaledValue(data, 53, 54, 1);
                                datagram.setfCurrentSensor1(currentSensor1);
                                // Current sensors use one byte per part, so sensor 1 reads indices
                                // 53 and 54 and sensor 2 reads 55 and 56.
                                double currentSensor2 = readScaledValue(data, 55, 56, 1);
                                datagram.setfCurrentSensor2(currentSensor2);
                                // PLC analog inputs
                                double plcAnalog1 = readScaledValue(data, 57, 59, 2);
                                datagram.setPlcAnalog1(plcAnalog1);
                                double plcAnalog2 = readScaledValue(data, 61, 63, 2);
                                datagram.setPlcAnalog2(plcAnalog2);
                                double plcAnalog3 = readScaledValue(data, 65, 67, 2);
                                datagram.setPlcAnalog3(plcAnalog3);
                                // PLC Digital Inputs
                                int plcDigital1 = ByteUtils.readInt(data, 69, 4);
                                datagram.setPlcDigital1(plcDigital1);
                                // In this layout the three PLC digital values start at 69, 73 and
                                // 77, and the middle one is read with ByteUtils.readLong over four
                                // bytes and kept as a long.
                                long plcDigital2 = ByteUtils.readLong(data, 73, 4);
                                datagram.setPlcDigital2(plcDigital2);
                                int plcDigital3 = ByteUtils.readInt(data, 77, 4);
                                datagram.setPlcDigital3(plcDigital3);
                                log.trace("INCOMING-PLC_DATA anlgIn0 {}, anlgIn1 {},anlgIn2 {}, anlgIn3 {}, " +
                                        "currentSensor1 {} currentSensor2 {}, plcAnalog1 {}, plcAnalog2 {}, plcAnalog3 {}, " +
                                        "plcDigital1 {},plcDigital2 {}, plcDigital3 {} ",
                                    anlgIn0, anlgIn1, anlgIn2, anlgIn3, currentSensor1, currentSensor2, plcAnalog1, plcAnalog2, plcAnalog3,
                                    plcDigital1, plcDigital2, plcDigital3);
                            } else if (MAX_PACKET_LENGTH == AppSettings.MAX_PACKET_LENGTH_130) {
                                // analog inputs
                                double anlgIn0 = readScaledValue(data, 85, 87, 2);
                                // Same field order as the _82 block, shifted by 48 bytes: analog
                                // inputs from 85, current sensors from 101, PLC analogs from 105
                                // and PLC digitals from 117.
                                datagram.setfAnlgIn0(anlgIn0);
                                double anlgIn1 = readScaledValue(data, 89, 91, 2);
                                datagram.setfAnlgIn1(anlgIn1);
                                double anlgIn2 = readScaledValue(data, 93, 95, 2);
                                datagram.setfAnlgIn2(anlgIn2);
                                double anlgIn3 = readScaledValue(data, 97, 99, 2);
                                datagram.setfAnlgIn3(anlgIn3);
                                // current sensors
                                double currentSensor1 = readScaledValue(data, 101, 102, 1);
                                datagram.setfCurrentSensor1(currentSensor1);
                                double currentSensor2 = readScaledValue(data, 103, 104, 1);
                                datagram.setfCurrentSensor2(currentSensor2);
                                // PLC analog inputs
                                double plcAnalog1 = readScaledValue(data, 105, 107, 2);
                                datagram.setPlcAnalog1(plcAnalog1);
                                double plcAnalog2 = readScaledValue(data, 109, 111, 2);
                                datagram.setPlcAnalog2(plcAnalog2);
                                double plcAnalog3 = readScaledValue(data, 113, 115, 2);
                                datagram.setPlcAnalog3(plcAnalog3);
                                // PLC Digital Inputs
                                int plcDigital1 = ByteUtils.readInt(data, 117, 4);
                                datagram.setPlcDigital1(plcDigital1);
                                int plcDigital2 = ByteUtils.readInt(data, 121, 4);
                                datagram.setPlcDigital2(plcDigital2);
                                int plcDigital3 = ByteUtils.readInt(data, 125, 4);
                                datagram.setPlcDigital3(plcDigital3);
                            }
                            log.trace("readRecievedData-STEP4 datagram {}", datagram);

                            // Runs before queueing, so listeners receive the datagram with its
                            // good-count flag and changed quantity already filled in.
                            applyQuantityChanges(datagram);

                            // queue the protocol event together with the workstation id
                            final IoEvent protokolEvent = new IoEvent(this, incomemsg, datagram, appContext.getWorkstationId());
                            // put does not block on this unbounded queue. The executor thread
                            // delivers the event later, off the serial event thread.
                            protocolEventStreamQueue.put(protokolEvent);

                            receiveOffset = 0;
                        }
                    } else {
                        log.warn("readRecievedData-STEP2-offset != MAX_PACKET_LENGTH");
                    }
                    break;
                case 0x7c:
                default:
                    receiveOffset = 0;
            }
            // Cleared on every path, so the next packet must pass serialEvent's frame check again
            // before it is decoded.
            receiveOffset = 0;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A static single-thread executor that runs only the endless dispatch loop.
     */
    private static final ExecutorService readExecutor = Executors.newSingleThreadExecutor();

    /**
     * Each call submits another copy of the loop, but with one thread a second copy would wait
     * behind the first, which never returns. getInstance calls this once.
     */
    public static void startReadingAsync() {
        try {
            readExecutor.execute(IoDeviceListener::processProtocolEvents);
        } catch (Exception e) {
            log.error("startReadingReceivedDataAsync readReceivedData Exception e: {}", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Blocks on take, then copies the listener list under the singleton's monitor so add and
     * remove can run during delivery, and calls every listener in order. Exceptions from one
     * event, including an interrupt, are logged and the loop moves on to the next event.
     */
    private static void processProtocolEvents() {
        while (true) {
            try {
                IoEvent event = protocolEventStreamQueue.take(); // Blocking call
                ArrayList<ProtocolEventListener> listeners;
                synchronized (instance) {
                    listeners = new ArrayList<>(protocolListeners);
                }
                for (ProtocolEventListener listener : listeners) {
                    listener.onProtocolEvent(event);
                }
            } catch (InterruptedException e) {
                log.error("protocolEventProcessor InterruptedException {}" , e.getMessage(), e);
            } catch (Exception e) {
                log.error("protocolEventProcessor Exception {}" , e.getMessage(), e);
            }
        }
    }

    /**
     * Index i of the reversed bit array maps to pin i+1, so the array needs at least 8 entries.
     */
    private void applyHscPins(DatagramDto datagram, char[] hscpins) {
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
     * Index i of the reversed bit array maps to digital input i.
     */
    private void applyDigitalInputs(DatagramDto datagram, char[] hscDigital) {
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
     * Index i of the reversed bit array maps to digital output i.
     */
    private void applyDigitalOutputs(DatagramDto datagram, char[] outs) {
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
     * Reads two integers of byteCount bytes each and passes them to
     * DesktopUtils.combineDecimalParts, with the part at decimalInd first and the part at floatInd
     * second.
     */
    private double readScaledValue(byte[] data, int floatInd, int decimalInd, int byteCount) {
        int anlgIn0Float = ByteUtils.readInt(data, floatInd, byteCount);
        int anlgIn0Decimal = ByteUtils.readInt(data, decimalInd, byteCount);
        return DesktopUtils.combineDecimalParts(anlgIn0Decimal, anlgIn0Float);
    }

    /**
     * Returns the stored poll interval in milliseconds, not a measured rate. deviceId is ignored.
     */
    @Override
    public int getDataRate(Integer deviceId) {
        return pollInterval;
    }

    /**
     * Only stores the interval, which QueryRunner uses for its sleeps; nothing is written to the
     * card.
     */
    @Override
    public void sendCycle(int interval, Integer deviceId) {
        this.pollInterval = interval;
    }

    //region IO Card
    @Override
    public void sendMasterSlaveCommand() {
        // When master-slave is enabled in the DCD settings, sends "10" to setRelayOutputs while
        // job order 1 is in any of the four waiting states, and "00" otherwise. With
        // setRelayOutputs' weighting, "10" becomes the on frame with value 1 and "00" the off
        // frame with value 3. Failures, including a missing job order, are logged, not thrown.
        try {
            log.info("LEVEL-1 sendMasterSlaveCommand MasterSlave {} ", appContext.getDcdSettings().isMasterSlaveEnabled());
            if (appContext.getDcdSettings().isMasterSlaveEnabled()) {
                log.info("LEVEL-1.1 sendMasterSlaveCommand jobOrder1 {}", appContext.getJobOrder1().toString());
                String byteString = "";
                if (appContext.getJobOrder1().getProductionState().equals(WorkStationStateEnum.WAITING_FOR_JOB) ||
                    appContext.getJobOrder1().getProductionState().equals(WorkStationStateEnum.WAITING_FOR_LABOR) ||
                    appContext.getJobOrder1().getProductionState().equals(WorkStationStateEnum.WAITING_FOR_MAINTENANCE) ||
                    appContext.getJobOrder1().getProductionState().equals(WorkStationStateEnum.WAITING_FOR_QUALITY)) {
                    byteString = "10";
                } else {
                    byteString = "00";
                }
                log.info("LEVEL-1.1.2 sendMasterSlaveCommand byteString {}", byteString);
                setRelayOutputs(byteString, (Integer) null);
            }
        } catch (Exception e) {
            log.error("Exception", e);
        }
    }

    /**
     * Returns a three-slot array of good, scrap and rework counters, with a slot left null when
     * nothing applies. Only workstations in panelWorkStationList that have IO settings are
     * considered, and a counter applies only when its pin bit is set in this datagram. Good is
     * checked in the order 1, 2, 3, 4, total, total 2; counters 2 and 3 are skipped for good when
     * flagged as scrap or rework.
     */
    private static HSCEnum[] resolveActiveHscs(DatagramDto dto, int deviceId) {
        if (deviceId > 0 && AppContext.panelWorkStationList != null && AppContext.panelWorkStationList.containsKey(deviceId)) {
            HSCEnum[] result = new HSCEnum[3];
            WorkStationDto2 workstation = AppContext.panelWorkStationList.get(deviceId);
            NewIODataDto newIODataDto = workstation.getNewIODataDto();

            if (newIODataDto == null) {
                return new HSCEnum[]{null, null, null};
            }

            // Good quantity:
            if (newIODataDto.isHsc1() && dto.isfHSC1pin()) {
                // Example: with HSC1 and HSC2 both enabled and both pins set, slot 0 gets HSC_1,
                // because the first matching branch wins.
                result[0] = HSCEnum.HSC_1;
            } else if (newIODataDto.isHsc2() && dto.isfHSC2pin()
                && !newIODataDto.isHsc2ScrapCount() && !newIODataDto.isHsc2ReworkCount()) {
                result[0] = HSCEnum.HSC_2;
            } else if (newIODataDto.isHsc3() && dto.isfHSC3pin()
                && !newIODataDto.isHsc3ScrapCount() && !newIODataDto.isHsc3ReworkCount()) {
                result[0] = HSCEnum.HSC_3;
            } else if (newIODataDto.isHsc4() && dto.isfHSC4pin()) {
                result[0] = HSCEnum.HSC_4;
            } else if (newIODataDto.isHscTotal() && (dto.isfHSC1pin() || dto.isfHSC2pin())) {
                result[0] = HSCEnum.HSC_TOTAL;
            } else if (newIODataDto.isHscTotal2() && (dto.isfHSC1pin() || dto.isfHSC2pin() || dto.isfHSC3pin() || dto.isfHSC4pin())) {
                result[0] = HSCEnum.HSC_TOTAL_2;
            }

            // Scrap quantity:
            if (newIODataDto.isHsc2ScrapCount() && dto.isfHSC2pin()) {
                // Scrap and rework are checked independently, so counter 2 flagged as both scrap
                // and rework, with its pin set, fills slot 1 and slot 2.
                result[1] = HSCEnum.HSC_2;
            } else if (newIODataDto.isHsc3ScrapCount() && dto.isfHSC3pin()) {
                result[1] = HSCEnum.HSC_3;
            }

            // Rework quantity:
            if (newIODataDto.isHsc2ReworkCount() && dto.isfHSC2pin()) {
                result[2] = HSCEnum.HSC_2;
            } else if (newIODataDto.isHsc3ReworkCount() && dto.isfHSC3pin()) {
                result[2] = HSCEnum.HSC_3;
            }
            return result;
        }
        return new HSCEnum[]{null, null, null};
    }

    /**
     * Maps a counter type to the datagram's current value. Both total types return counter 1's
     * value, not the summed totals, in line with getLastHscValue, which also reads HSC_1 for them.
     * Null inputs give 0.
     */
    private static int getHscValue(DatagramDto dto, HSCEnum hscType) {
        if (dto == null || hscType == null) return 0;
        switch (hscType) {
            case HSC_1:
            case HSC_TOTAL:
            case HSC_TOTAL_2:
                return dto.getfHSC1();
            case HSC_2:
                return dto.getfHSC2();
            case HSC_3:
                return dto.getfHSC3();
            case HSC_4:
                return dto.getfHSC4();
            default:
                return 0;
        }
    }

    /**
     * Sets the changed cycle quantity and the good-count flag of the datagram
     * from the HSC values that grew since the last values of the job order.
     */
    public static void applyQuantityChanges(DatagramDto dto) {
        // Slots are applied in the order good, scrap, rework, so when more than one counter grew
        // in the same datagram, the later one's flag and difference replace the earlier one's. A
        // last value of -1 means no job order is known, and that slot changes nothing. Example:
        // last good 10 and current 13 give goodCount true and a changed quantity of 3.
        HSCEnum[] activeHSCs = resolveActiveHscs(dto, dto.getDeviceId());
        if (activeHSCs[0] != null) {
            int lastGoodQuantity = getLastHscValue(dto, activeHSCs[0]);
            int currentGoodQuantity = getHscValue(dto, activeHSCs[0]);
            if (lastGoodQuantity >= 0 && currentGoodQuantity > lastGoodQuantity) {
                dto.setGoodCount(true);
                dto.setChangedCycleQuantity(currentGoodQuantity - lastGoodQuantity);
            }
        }
        if (activeHSCs[1] != null) {
            int lastScrapQuantity = getLastHscValue(dto, activeHSCs[1]);
            int currentScrapQuantity = getHscValue(dto, activeHSCs[1]);
            if (lastScrapQuantity >= 0 && currentScrapQuantity > lastScrapQuantity) {
                dto.setGoodCount(false);
                dto.setChangedCycleQuantity(currentScrapQuantity - lastScrapQuantity);
            }
        }
        if (activeHSCs[2] != null) {
            int lastReworkQuantity = getLastHscValue(dto, activeHSCs[2]);
            int currentReworkQuantity = getHscValue(dto, activeHSCs[2]);
            if (lastReworkQuantity >= 0 && currentReworkQuantity > lastReworkQuantity) {
                dto.setGoodCount(false);
                dto.setChangedCycleQuantity(currentReworkQuantity - lastReworkQuantity);
            }
        }
    }

    /**
     * Reads the last stored counter value from the workstation's job order, using HSC_1 for both
     * total types. Returns -1 when the device id is not positive or the workstation or its job
     * order is absent.
     */
    private static int getLastHscValue(DatagramDto dto, HSCEnum hscType) {
        if (dto.getDeviceId() > 0 && AppContext.panelWorkStationList != null &&
            !AppContext.panelWorkStationList.isEmpty() && AppContext.panelWorkStationList.containsKey(dto.getDeviceId()) &&
            AppContext.panelWorkStationList.get(dto.getDeviceId()).getJobOrderOrder() != null) {
            if (hscType == HSCEnum.HSC_TOTAL || hscType == HSCEnum.HSC_TOTAL_2) {
                return AppContext.panelWorkStationList.get(dto.getDeviceId()).getJobOrderOrder().getHscValue(HSCEnum.HSC_1);
            }
            return AppContext.panelWorkStationList.get(dto.getDeviceId()).getJobOrderOrder().getHscValue(hscType);
        }
        return -1;
    }
    //endregion
}
