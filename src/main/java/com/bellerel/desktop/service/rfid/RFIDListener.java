/*
 * Collects the bytes that arrive on a serial port and turns each run ended by CR, LF or ETX into a
 * trimmed card id for the registered RfidEventListener. The calls go in order: open stores the
 * line settings, setListener picks the receiver, and connect opens the port and registers this
 * object for received-character events. jssc then calls serialEvent on its own thread, and
 * serialEvent feeds the shared receiveBuffer and calls deliver at each terminator. The program
 * shares one instance through getInstance.
 */
package com.bellerel.desktop.service.rfid;

import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.StopBits;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serial connection to the RFID card reader. The reader sends each card's id as ASCII text ended
 * by CR and/or LF; an STX (0x02) before it and an ETX (0x03) after it are also accepted. Each id
 * read goes to the listener.
 */
public class RFIDListener implements SerialPortEventListener {

    private static final Logger logger = LoggerFactory.getLogger(RFIDListener.class);

    /**
     * STX bytes are dropped, and ETX ends an id just as CR and LF do.
     */
    private static final byte STX = 0x02;
    private static final byte ETX = 0x03;

    private static RFIDListener instance;

    /**
     * Holds the bytes of the id being received. It is cleared on connect and before each delivery,
     * and only serialEvent writes to it.
     */
    private final ByteArrayOutputStream receiveBuffer = new ByteArrayOutputStream();
    /**
     * May stay null; ids are then still logged but go nowhere.
     */
    private RfidEventListener listener;
    private SerialPort serialPort;
    private String portName;
    private int baudRate;
    private Parity parity;
    private int dataBits;
    private StopBits stopBits;

    /**
     * Synchronized so that two threads calling at once cannot create two instances.
     */
    public static synchronized RFIDListener getInstance() {
        if (instance == null) {
            instance = new RFIDListener();
        }
        return instance;
    }

    private RFIDListener() {
    }

    /**
     * Keeps the line settings; connect opens the port with them.
     */
    public void open(String portName, int baudRate, Parity parity, int dataBits, StopBits stopBits) {
        // Nothing touches the port here; connect reads these fields, so open must come first.
        this.portName = portName;
        this.baudRate = baudRate;
        this.parity = parity;
        this.dataBits = dataBits;
        this.stopBits = stopBits;
    }

    public void setListener(RfidEventListener listener) {
        this.listener = listener;
    }

    public synchronized void connect() throws SerialPortException {
        // A second connect keeps the open port, so new settings from open only apply after
        // disconnect.
        if (getConnected()) {
            return;
        }
        serialPort = new SerialPort(portName);
        serialPort.openPort();
        try {
            // The enum ordinals are jssc's parity and stop-bit values.
            serialPort.setParams(baudRate, dataBits, stopBits.ordinal(), parity.ordinal());
            // Drops any partial bytes left from an earlier connection, so they cannot prefix the
            // first new id.
            receiveBuffer.reset();
            serialPort.addEventListener(this, SerialPort.MASK_RXCHAR);
        } catch (SerialPortException e) {
            // Closes the port that openPort opened, so getConnected reports false, and then hands
            // the error to the caller.
            disconnect();
            throw e;
        }
        logger.info("RFIDListener connect -> {} opened with {} {} {} {}", portName, baudRate, dataBits, parity, stopBits);
    }

    /**
     * Errors while closing are logged, not thrown; the closed port object is kept, and
     * getConnected then returns false.
     */
    public synchronized void disconnect() {
        try {
            if (serialPort != null && serialPort.isOpened()) {
                serialPort.closePort();
                logger.info("RFIDListener disconnect -> {} closed", portName);
            }
        } catch (SerialPortException e) {
            logger.error("RFIDListener disconnect -> {}", e.getMessage());
        }
    }

    public boolean getConnected() {
        return serialPort != null && serialPort.isOpened();
    }

    @Override
    public void serialEvent(SerialPortEvent event) {
        // The event value is the number of bytes waiting; events of other kinds or with zero bytes
        // are ignored.
        if (!event.isRXCHAR() || event.getEventValue() <= 0) {
            return;
        }
        try {
            byte[] bytes = serialPort.readBytes(event.getEventValue());
            for (byte b : bytes) {
                // With CR LF, the CR delivers the id and the LF meets an empty buffer, which
                // deliver ignores. For example, STX "12AB" ETX CR LF delivers "12AB" once.
                if (b == '\r' || b == '\n' || b == ETX) {
                    deliver();
                } else if (b != STX) {
                    receiveBuffer.write(b);
                }
            }
        } catch (SerialPortException e) {
            logger.error("RFIDListener serialEvent -> {}", e.getMessage());
        }
    }

    /**
     * The buffer is reset before the listener runs, so a listener that throws cannot leave old
     * bytes behind. The listener runs on the serial event thread.
     */
    private void deliver() {
        String uid = new String(receiveBuffer.toByteArray(), StandardCharsets.US_ASCII).trim();
        receiveBuffer.reset();
        if (uid.isEmpty()) {
            return;
        }
        logger.info("RFIDListener card {}", uid);
        if (listener != null) {
            listener.onRfidEvent(uid);
        }
    }
}
