/*
 * Keeps one shared serial link to the PAT device. Commands are wrapped into frames by frame and
 * written by send. Bytes from the port's event thread are collected by receive, cut into checked
 * frames and decoded by handleFrame into events for four listener lists. The open port, the
 * receive buffer and the product counter are shared by every caller of getInstance. connect or
 * openPort must run first: commands sent while no port is open are logged and dropped, except
 * setCurrent, which keeps the sensor current and sends it once connect succeeds.
 */
package com.bellerel.desktop.device;

import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.StopBits;
import com.bellerel.enums.MachineStateEnum;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serial connection to the PAT current-measuring device (jssc, 9600 baud 8N1 by default).
 * <p>
 * Frames in both directions: STX (0x02), command, payload length, payload, checksum (XOR of
 * command, length and payload), ETX (0x03). Numbers are big-endian, currents and voltages IEEE
 * floats. The device answers with a measurement datagram (0x20: three currents, three voltages,
 * average current, band, machine state id, produced flag, cycle time in ms), its current limits
 * (0x21) or a calibration value (0x22).
 */
public class DeviceConnection implements SerialPortEventListener {

    private static final Logger logger = LoggerFactory.getLogger(DeviceConnection.class);

    /**
     * Frame delimiters: receive scans for STX to find a frame start and checks for ETX at the
     * computed end.
     */
    static final byte STX = 0x02;
    static final byte ETX = 0x03;

    /**
     * Command bytes written to the device; each setter below builds its own payload layout and
     * passes it through frame.
     */
    static final byte CMD_RUNNING = 0x10;
    static final byte CMD_WORK_MODE = 0x11;
    static final byte CMD_SENSOR_CURRENT = 0x12;
    static final byte CMD_SET_CALIBRATION = 0x13;
    static final byte CMD_GET_CALIBRATION = 0x14;
    static final byte CMD_TIMEOUT = 0x15;
    static final byte CMD_WAVE_COUNT = 0x16;
    static final byte CMD_WAIT_TIME = 0x17;
    static final byte CMD_CHECK_VI = 0x18;
    static final byte CMD_SET_LIMITS = 0x19;
    static final byte CMD_GET_LIMITS = 0x1A;

    /**
     * Reply bytes checked in handleFrame; 0x20 and 0x21 are decoded, while every other reply,
     * calibration included, is passed on only as hex text.
     */
    static final byte REPLY_DATAGRAM = 0x20;
    static final byte REPLY_LIMITS = 0x21;
    static final byte REPLY_CALIBRATION = 0x22;

    /**
     * Created lazily in getInstance, which is synchronized so two threads cannot each build one.
     */
    private static DeviceConnection instance;

    /**
     * Copy-on-write lists let listeners be added from any thread while the receive thread iterates
     * them without locking.
     */
    private final List<BytesListener> bytesListeners = new CopyOnWriteArrayList<>();
    private final List<CurrentListener> currentListeners = new CopyOnWriteArrayList<>();
    private final List<PatDatagramListener> datagramListeners = new CopyOnWriteArrayList<>();
    private final List<ReceivedMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    /**
     * Bytes received but not yet part of a complete frame, carried from one serialEvent call to
     * the next; used only inside synchronized methods, so always under this object's lock.
     */
    private final ByteArrayOutputStream receiveBuffer = new ByteArrayOutputStream();
    private SerialPort serialPort;
    private String portName;
    /**
     * Milliseconds a partial frame may wait for its rest; 200 until connect replaces it.
     */
    private long frameTimeout = 200;
    /**
     * Time of the previous receive call, compared with the next one to drop a stale partial frame.
     */
    private long lastReceiveTime;
    /**
     * Written by the receive thread and by setters called from other threads, hence volatile.
     */
    private volatile boolean inProductCycle;
    private volatile int productCount;
    /**
     * Null until setCurrent is called; it is kept so that each successful connect sends it again.
     */
    private Integer sensorCurrent;

    private DeviceConnection() {
    }

    public static synchronized DeviceConnection getInstance() {
        if (instance == null) {
            instance = new DeviceConnection();
        }
        return instance;
    }

    public void addBytesListener(BytesListener listener) {
        bytesListeners.add(listener);
    }

    public void addCurrentListener(CurrentListener listener) {
        currentListeners.add(listener);
    }

    public void addDatagramListener(PatDatagramListener listener) {
        datagramListeners.add(listener);
    }

    public void addReceivedMessageListener(ReceivedMessageListener listener) {
        messageListeners.add(listener);
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    /**
     * Opens the port with the device's line settings (9600 8N1).
     */
    public void openPort(String portName) {
        // Frame timeout 200 ms, the same as the field's default.
        connect(portName, SerialPort.BAUDRATE_9600, Parity.None, SerialPort.DATABITS_8, StopBits.One, 200);
    }

    /**
     * Opens the port. frameTimeout is how long, in milliseconds, a partly received frame may wait
     * for its rest before it is dropped. Failures are logged; getConnected tells the result.
     */
    public synchronized void connect(String portName, int baudRate, Parity parity, int dataBits, StopBits stopBits, int frameTimeout) {
        this.portName = portName;
        this.frameTimeout = frameTimeout;
        try {
            // Closing the earlier port first lets connect be called again to switch ports or line
            // settings.
            if (serialPort != null && serialPort.isOpened()) {
                serialPort.closePort();
            }
            serialPort = new SerialPort(portName);
            serialPort.openPort();
            // The enum ordinals are jssc's parity and stop-bit values.
            serialPort.setParams(baudRate, dataBits, stopBits.ordinal(), parity.ordinal());
            // Only received-character events are requested, and serialEvent ignores any other kind
            // as well.
            serialPort.addEventListener(this, SerialPort.MASK_RXCHAR);
            // Bytes left over from an earlier port must not be joined to the new port's first
            // frame.
            receiveBuffer.reset();
            logger.info("DeviceConnection connect -> {} opened with {} {} {} {}", portName, baudRate, dataBits, parity, stopBits);
            // Runs after setParams and the listener registration, so the sensor frame goes out
            // with the new line settings.
            if (sensorCurrent != null) {
                setCurrent(sensorCurrent);
            }
        } catch (SerialPortException e) {
            logger.error("DeviceConnection connect -> {} could not be opened: {}", portName, e.getExceptionType());
        }
    }

    public synchronized void disconnect() {
        try {
            if (serialPort != null && serialPort.isOpened()) {
                serialPort.closePort();
            }
        } catch (SerialPortException e) {
            logger.error("DeviceConnection disconnect -> {}", e.getMessage());
        }
    }

    /**
     * False before the first connect; afterwards it is whatever the jssc port reports.
     */
    public boolean getConnected() {
        return serialPort != null && serialPort.isOpened();
    }

    /**
     * An empty payload gives length 0, and the checksum equals the command byte: 0x1A becomes 02
     * 1A 00 1A 03.
     */
    public void sendCommand(byte command) {
        send(command, new byte[0]);
    }

    /**
     * One payload byte, 1 for running and 0 for stopped; setRunning(true) gives 02 10 01 01 10 03,
     * because 10 XOR 01 XOR 01 is 10.
     */
    public void setRunning(boolean running) {
        send(CMD_RUNNING, new byte[]{(byte) (running ? 1 : 0)});
    }

    /**
     * Two flag bytes, first then second, each 1 or 0.
     */
    public void setWorkMode(boolean first, boolean second) {
        send(CMD_WORK_MODE, new byte[]{(byte) (first ? 1 : 0), (byte) (second ? 1 : 0)});
    }

    /**
     * Sends the sensor type, that is the full-scale current of the sensor in amperes. Set before
     * the port opens, it is sent when the port opens.
     */
    public void setCurrent(int sensorCurrent) {
        this.sensorCurrent = sensorCurrent;
        if (getConnected()) {
            // ByteBuffer writes big-endian by default, so a sensor of 100 A goes out as 00 64.
            send(CMD_SENSOR_CURRENT, ByteBuffer.allocate(2).putShort((short) sensorCurrent).array());
        }
    }

    public void setCalibrationValue(byte channel, float value) {
        // Five bytes: the channel, then the value as a 4-byte big-endian IEEE float.
        send(CMD_SET_CALIBRATION, ByteBuffer.allocate(5).put(channel).putFloat(value).array());
    }

    public void requestCalibrationValue(byte channel) {
        send(CMD_GET_CALIBRATION, new byte[]{channel});
    }

    /**
     * Two-byte big-endian payload; setWaitTime below uses the same layout.
     */
    public void setTimeout(short timeout) {
        send(CMD_TIMEOUT, ByteBuffer.allocate(2).putShort(timeout).array());
    }

    public void setWaveCount(byte waveCount) {
        send(CMD_WAVE_COUNT, new byte[]{waveCount});
    }

    public void setWaitTime(short waitTime) {
        send(CMD_WAIT_TIME, ByteBuffer.allocate(2).putShort(waitTime).array());
    }

    public void setCheckVIValues(boolean check) {
        send(CMD_CHECK_VI, new byte[]{(byte) (check ? 1 : 0)});
    }

    /**
     * Six floats, 24 bytes, in the order Bek min/max, Work min/max, Over min/max. This is the
     * order handleFrame reads from a 0x21 reply, so limits read back can be sent unchanged.
     */
    public void sendCurrentLimits(CurrentLimits limits) {
        send(CMD_SET_LIMITS, ByteBuffer.allocate(24)
                .putFloat(limits.getfBekMinCurr()).putFloat(limits.getfBekMaxCurr())
                .putFloat(limits.getfWorkMinCurr()).putFloat(limits.getfWorkMaxCurr())
                .putFloat(limits.getfOverMinCurr()).putFloat(limits.getfOverMaxCurr())
                .array());
    }

    public void requestCurrentLimits() {
        send(CMD_GET_LIMITS, new byte[0]);
    }

    public void setInProductCycle(boolean inProductCycle) {
        this.inProductCycle = inProductCycle;
    }

    /**
     * Overwrites the count; the next rising produced flag adds one to this value.
     */
    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    /**
     * Products counted since the last reset: one for each datagram whose produced flag rises.
     */
    public int getProductCount() {
        return productCount;
    }

    /**
     * Lays out STX, command, length, payload, checksum and ETX, so the frame is five bytes longer
     * than the payload. The length byte holds payload.length cast to a byte, so a payload must
     * stay under 256 bytes to be read back correctly.
     */
    static byte[] frame(byte command, byte[] payload) {
        byte[] frame = new byte[payload.length + 5];
        frame[0] = STX;
        frame[1] = command;
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        // The checksum covers positions 1 to length+2, that is the command, the length byte and
        // the payload, but not STX.
        frame[frame.length - 2] = checksum(frame, 1, payload.length + 2);
        frame[frame.length - 1] = ETX;
        return frame;
    }

    /**
     * XORs length bytes starting at offset; the order of the bytes doesn't matter, and an empty
     * range gives 0.
     */
    private static byte checksum(byte[] data, int offset, int length) {
        byte sum = 0;
        for (int i = offset; i < offset + length; i++) {
            sum ^= data[i];
        }
        return sum;
    }

    private void send(byte command, byte[] payload) {
        byte[] data = frame(command, payload);
        // The frame is built even while the port is closed, but in that case no listener hears of
        // it.
        if (!getConnected()) {
            logger.warn("DeviceConnection send -> port {} is not open, command {} not sent", portName, command);
            return;
        }
        try {
            serialPort.writeBytes(data);
            // Listeners are told only after writeBytes returns without an exception.
            TransmittedBytesEvent event = new TransmittedBytesEvent(this, data);
            for (BytesListener listener : bytesListeners) {
                listener.onBytesTransmitted(event);
            }
        } catch (SerialPortException e) {
            logger.error("DeviceConnection send -> {}", e.getMessage());
        }
    }

    @Override
    public void serialEvent(SerialPortEvent event) {
        // For RXCHAR events the value is the number of bytes waiting; zero means there is nothing
        // to read.
        if (!event.isRXCHAR() || event.getEventValue() <= 0) {
            return;
        }
        try {
            byte[] data = serialPort.readBytes(event.getEventValue());
            receive(data, System.currentTimeMillis());
        } catch (SerialPortException e) {
            logger.error("DeviceConnection serialEvent -> {}", e.getMessage());
        }
    }

    /**
     * Adds received bytes and hands on every complete frame. A partial frame older than the frame
     * timeout is dropped first; bytes before an STX are skipped.
     */
    synchronized void receive(byte[] data, long now) {
        // Example: with the 200 ms default, bytes that arrive 250 ms after the previous ones first
        // discard the old partial frame, so one lost byte cannot shift every later frame.
        if (receiveBuffer.size() > 0 && now - lastReceiveTime > frameTimeout) {
            receiveBuffer.reset();
        }
        lastReceiveTime = now;
        receiveBuffer.write(data, 0, data.length);
        // Works on a snapshot; whatever is not consumed is written back at the end.
        byte[] buffer = receiveBuffer.toByteArray();
        int start = 0;
        while (start < buffer.length) {
            if (buffer[start] != STX) {
                start++;
                continue;
            }
            // Fewer than three bytes from STX means the length byte hasn't arrived yet, so they
            // are kept for the next call.
            if (buffer.length - start < 3) {
                break;
            }
            int length = buffer[start + 2] & 0xFF;
            // STX, command and length come before the payload, and checksum and ETX after it: a
            // 35-byte datagram payload gives a 40-byte frame.
            int end = start + length + 5;
            // The rest of the frame hasn't arrived; the loop stops and the tail from start stays
            // in the buffer.
            if (buffer.length < end) {
                break;
            }
            byte[] frame = Arrays.copyOfRange(buffer, start, end);
            // A bad ETX or checksum means this STX was not a real frame start. Scanning resumes at
            // the next byte rather than skipping the whole supposed frame.
            if (frame[frame.length - 1] != ETX || frame[frame.length - 2] != checksum(frame, 1, length + 2)) {
                fireMessage("Error");
                start++;
                continue;
            }
            try {
                handleFrame(frame);
            } catch (RuntimeException e) {
                // A frame whose payload is shorter than its type needs.
                fireMessage("Error");
            }
            // Resume right after the accepted frame.
            start = end;
        }
        // Keeps only the bytes from start onward, either an incomplete frame or nothing, since
        // skipped non-STX bytes already lie before start.
        receiveBuffer.reset();
        receiveBuffer.write(buffer, start, buffer.length - start);
    }

    private void handleFrame(byte[] frame) {
        String text = toHex(frame);
        // The view starts at offset 3 and is limited to the length byte, so reading past it throws
        // and receive reports Error.
        ByteBuffer payload = ByteBuffer.wrap(frame, 3, frame[2] & 0xFF);
        switch (frame[1]) {
            case REPLY_DATAGRAM:
                PatDatagram datagram = readDatagram(payload);
                // Counted before the listeners run, so they see the updated getProductCount.
                countProduct(datagram);
                DatagramEvent datagramEvent = new DatagramEvent(this, datagram, text);
                for (PatDatagramListener listener : datagramListeners) {
                    listener.onDatagramReceived(datagramEvent);
                }
                break;
            case REPLY_LIMITS:
                CurrentLimits limits = new CurrentLimits();
                limits.setfBekMinCurr(payload.getFloat());
                limits.setfBekMaxCurr(payload.getFloat());
                limits.setfWorkMinCurr(payload.getFloat());
                limits.setfWorkMaxCurr(payload.getFloat());
                limits.setfOverMinCurr(payload.getFloat());
                limits.setfOverMaxCurr(payload.getFloat());
                CurrentEvent currentEvent = new CurrentEvent(this, limits);
                for (CurrentListener listener : currentListeners) {
                    listener.onCurrentReceived(currentEvent);
                }
                // A limits reply reaches both the current listeners and the message listeners.
                fireMessage(text);
                break;
            // Any other reply, including calibration 0x22, reaches only the message listeners, as
            // hex.
            default:
                fireMessage(text);
                break;
        }
    }

    /**
     * Reads 35 bytes in order: seven big-endian floats (three currents, three voltages, the
     * average), the band byte, the state id byte, the produced flag byte and a 4-byte cycle time.
     */
    private static PatDatagram readDatagram(ByteBuffer payload) {
        PatDatagram datagram = new PatDatagram();
        datagram.setfCurrent0(payload.getFloat());
        datagram.setfCurrent1(payload.getFloat());
        datagram.setfCurrent2(payload.getFloat());
        datagram.setfVoltage0(payload.getFloat());
        datagram.setfVoltage1(payload.getFloat());
        datagram.setfVoltage2(payload.getFloat());
        datagram.setCurrAvarage(payload.getFloat());
        // The band is read unsigned; 2 maps to Working, and any value past the last constant, such
        // as 7, maps to Offline.
        int band = payload.get() & 0xFF;
        datagram.setfWS(band < PatWorkStatus.values().length ? PatWorkStatus.values()[band] : PatWorkStatus.Offline);
        int stateId = payload.get() & 0xFF;
        // The id is compared with every state; with no match fMS stays null, and with several
        // matches the last one wins.
        for (MachineStateEnum state : MachineStateEnum.values()) {
            if (state.getId() == stateId) {
                datagram.setfMS(state);
            }
        }
        // Any non-zero byte counts as produced.
        datagram.setfIsProducted(payload.get() != 0);
        datagram.setfPCycleTime(payload.getInt());
        return datagram;
    }

    /**
     * A product is counted when the produced flag rises; it stays in the cycle until the flag
     * falls again.
     */
    private void countProduct(PatDatagram datagram) {
        // Example: flags 0, 1, 1, 0, 1 give two products, because the repeated 1 belongs to the
        // same cycle.
        if (datagram.isfIsProducted() && !inProductCycle) {
            inProductCycle = true;
            productCount++;
        } else if (!datagram.isfIsProducted()) {
            inProductCycle = false;
        }
    }

    private void fireMessage(String text) {
        ReceivedMessageEvent event = new ReceivedMessageEvent(this, text);
        for (ReceivedMessageListener listener : messageListeners) {
            listener.onMessageReceived(event);
        }
    }

    /**
     * Each byte becomes two uppercase hex digits followed by a space, and trim drops the last
     * space, giving e.g. 02 1A 00 1A 03.
     */
    private static String toHex(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format("%02X ", b));
        }
        return text.toString().trim();
    }
}
