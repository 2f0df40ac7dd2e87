// Stand-in for the PAT current-measuring device (9600 8N1) that device/DeviceConnection talks to for
// patgui/PatGui and chart/PatSetupPanel: keeps the settings and current limits it is sent, answers the
// limit and calibration requests, and while running sends a measurement datagram every half second
// in DeviceConnection's frame format.
package stubs.device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Frames both ways: STX 0x02, command, payload length, payload, XOR of command, length and payload,
 * ETX 0x03; big-endian numbers, IEEE floats. Commands: 0x10 running (1 byte), 0x11 work mode (2),
 * 0x12 sensor current (short), 0x13 set calibration (channel, float), 0x14 get calibration (channel;
 * answered 0x22 channel, float), 0x15 timeout (short), 0x16 wave count (1), 0x17 wait time (short),
 * 0x18 check V/I (1), 0x19 set limits (6 floats), 0x1A get limits (answered 0x21, 6 floats), 0x0D
 * reset of the cycle. Datagram 0x20: currents x3, voltages x3, average current (floats), band
 * (0 offline, 1 standby, 2 working, 3 overload, from the limits), machine state id, produced flag,
 * cycle time ms (int). A product is produced when the current leaves the working band.
 */
public class PatDeviceStandIn extends PtyDevice {

    private static final Logger logger = LoggerFactory.getLogger(PatDeviceStandIn.class);

    static final byte STX = 0x02;
    static final byte ETX = 0x03;
    static final int CMD_RESET = 0x0D;
    static final int CMD_RUNNING = 0x10;
    static final int CMD_WORK_MODE = 0x11;
    static final int CMD_SENSOR_CURRENT = 0x12;
    static final int CMD_SET_CALIBRATION = 0x13;
    static final int CMD_GET_CALIBRATION = 0x14;
    static final int CMD_TIMEOUT = 0x15;
    static final int CMD_WAVE_COUNT = 0x16;
    static final int CMD_WAIT_TIME = 0x17;
    static final int CMD_CHECK_VI = 0x18;
    static final int CMD_SET_LIMITS = 0x19;
    static final int CMD_GET_LIMITS = 0x1A;
    static final int REPLY_DATAGRAM = 0x20;
    static final int REPLY_LIMITS = 0x21;
    static final int REPLY_CALIBRATION = 0x22;

    private static final int OFFLINE = 0;
    private static final int STANDBY = 1;
    private static final int WORKING = 2;
    private static final int OVERLOAD = 3;
    /** Machine state id (MachineStateEnum) per band: Stopped, StandBy, Running, Malfunction. */
    private static final int[] MACHINE_STATE = {2, 3, 1, 6};

    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "PatDeviceStandIn timer");
        thread.setDaemon(true);
        return thread;
    });
    /** Standby min/max, work min/max, overload min/max in amperes. */
    private final float[] limits = {1f, 5f, 5f, 20f, 20f, 40f};
    private final float[] calibration = {1f, 1f, 1f};
    private volatile boolean running;
    private float current;
    private long workStart;
    private boolean produced;
    private int cycleTime;
    private int sensorCurrent;
    private int timeout;
    private int waveCount;
    private int waitTime;
    private boolean checkVI;
    private final boolean[] workMode = new boolean[2];

    public PatDeviceStandIn(String path) throws IOException {
        super(path);
        timer.scheduleAtFixedRate(this::sendDatagramIfRunning, 500, 500, TimeUnit.MILLISECONDS);
        logger.info("PatDeviceStandIn | {} | ready", path);
    }

    // ---- what the machine does

    /** The machine draws this current now; leaving the working band finishes a product. */
    public synchronized void setCurrent(float amperes) {
        int before = band(current);
        int after = band(amperes);
        if (before != WORKING && after == WORKING) {
            workStart = System.currentTimeMillis();
        } else if (before == WORKING && after != WORKING) {
            produced = true;
            cycleTime = (int) (System.currentTimeMillis() - workStart);
        }
        current = amperes;
    }

    /** One work cycle: working current for the given time, then back to standby. */
    public synchronized void cycle(long millis) {
        setCurrent((limits[2] + limits[3]) / 2);
        timer.schedule(() -> setCurrent((limits[0] + limits[1]) / 2), millis, TimeUnit.MILLISECONDS);
    }

    public boolean isRunning() {
        return running;
    }

    public synchronized float[] getLimits() {
        return limits.clone();
    }

    private int band(float amperes) {
        if (amperes < limits[0]) {
            return OFFLINE;
        }
        if (amperes <= limits[1]) {
            return STANDBY;
        }
        if (amperes <= limits[3]) {
            return WORKING;
        }
        return OVERLOAD;
    }

    private void sendDatagramIfRunning() {
        if (running) {
            try {
                sendDatagram();
            } catch (IOException e) {
                logger.error("PatDeviceStandIn | {} | datagram not sent: {}", path, e.getMessage());
            }
        }
    }

    public void sendDatagram() throws IOException {
        ByteBuffer payload = ByteBuffer.allocate(35);
        synchronized (this) {
            payload.putFloat(current).putFloat(current).putFloat(current);
            payload.putFloat(230f).putFloat(230f).putFloat(230f);
            payload.putFloat(current);
            int band = band(current);
            payload.put((byte) band).put((byte) MACHINE_STATE[band]).put((byte) (produced ? 1 : 0)).putInt(cycleTime);
            produced = false;
        }
        send(frame(REPLY_DATAGRAM, payload.array()));
    }

    static byte[] frame(int command, byte[] payload) {
        byte[] frame = new byte[payload.length + 5];
        frame[0] = STX;
        frame[1] = (byte) command;
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        frame[frame.length - 2] = checksum(frame, payload.length);
        frame[frame.length - 1] = ETX;
        return frame;
    }

    private static byte checksum(byte[] frame, int payloadLength) {
        byte sum = 0;
        for (int i = 1; i < payloadLength + 3; i++) {
            sum ^= frame[i];
        }
        return sum;
    }

    // ---- commands from the terminal

    @Override
    protected synchronized void onBytes(byte[] data) {
        pending.write(data, 0, data.length);
        byte[] buffer = pending.toByteArray();
        int start = 0;
        while (start < buffer.length) {
            if (buffer[start] != STX) {
                start++;
                continue;
            }
            if (buffer.length - start < 3) {
                break;
            }
            int end = start + (buffer[start + 2] & 0xFF) + 5;
            if (buffer.length < end) {
                break;
            }
            byte[] frame = Arrays.copyOfRange(buffer, start, end);
            if (frame[frame.length - 1] != ETX || frame[frame.length - 2] != checksum(frame, frame[2] & 0xFF)) {
                logger.warn("PatDeviceStandIn | bad frame {}", hex(frame));
                start++;
                continue;
            }
            try {
                handle(frame[1] & 0xFF, ByteBuffer.wrap(frame, 3, frame[2] & 0xFF));
            } catch (IOException | RuntimeException e) {
                logger.error("PatDeviceStandIn | command {} failed: {}", hex(frame), e.toString());
            }
            commandReceived(frame);
            start = end;
        }
        pending.reset();
        pending.write(buffer, start, buffer.length - start);
    }

    private void handle(int command, ByteBuffer p) throws IOException {
        switch (command) {
            case CMD_RUNNING:
                running = p.get() != 0;
                logger.info("PatDeviceStandIn | running {}", running);
                break;
            case CMD_WORK_MODE:
                workMode[0] = p.get() != 0;
                workMode[1] = p.get() != 0;
                logger.info("PatDeviceStandIn | work mode {}", Arrays.toString(workMode));
                break;
            case CMD_SENSOR_CURRENT:
                sensorCurrent = p.getShort();
                logger.info("PatDeviceStandIn | sensor {} A", sensorCurrent);
                break;
            case CMD_SET_CALIBRATION: {
                int channel = p.get();
                calibration[channel] = p.getFloat();
                logger.info("PatDeviceStandIn | calibration {} = {}", channel, calibration[channel]);
                break;
            }
            case CMD_GET_CALIBRATION: {
                int channel = p.get();
                send(frame(REPLY_CALIBRATION, ByteBuffer.allocate(5).put((byte) channel).putFloat(calibration[channel]).array()));
                break;
            }
            case CMD_TIMEOUT:
                timeout = p.getShort();
                logger.info("PatDeviceStandIn | timeout {}", timeout);
                break;
            case CMD_WAVE_COUNT:
                waveCount = p.get();
                logger.info("PatDeviceStandIn | wave count {}", waveCount);
                break;
            case CMD_WAIT_TIME:
                waitTime = p.getShort();
                logger.info("PatDeviceStandIn | wait time {}", waitTime);
                break;
            case CMD_CHECK_VI:
                checkVI = p.get() != 0;
                logger.info("PatDeviceStandIn | check V/I {}", checkVI);
                break;
            case CMD_SET_LIMITS:
                synchronized (this) {
                    for (int i = 0; i < limits.length; i++) {
                        limits[i] = p.getFloat();
                    }
                }
                logger.info("PatDeviceStandIn | limits {}", Arrays.toString(limits));
                break;
            case CMD_GET_LIMITS: {
                ByteBuffer reply = ByteBuffer.allocate(24);
                for (float limit : getLimits()) {
                    reply.putFloat(limit);
                }
                send(frame(REPLY_LIMITS, reply.array()));
                break;
            }
            case CMD_RESET:
                synchronized (this) {
                    produced = false;
                    cycleTime = 0;
                }
                logger.info("PatDeviceStandIn | cycle reset");
                break;
            default:
                logger.warn("PatDeviceStandIn | unknown command {}", String.format("%02X", command));
                break;
        }
    }

    // ---- console

    @Override
    public String command(String[] w) {
        try {
            switch (w[0]) {
                case "current":
                    setCurrent(Float.parseFloat(w[1]));
                    return show();
                case "cycle":
                    cycle(Long.parseLong(w[1]));
                    return "working for " + w[1] + " ms";
                case "show":
                    return show();
                default:
                    return "pat commands: current A | cycle ms | show";
            }
        } catch (RuntimeException e) {
            return "error: " + e;
        }
    }

    private synchronized String show() {
        return "current " + current + " A, band " + band(current) + ", running " + running + ", limits "
                + Arrays.toString(limits) + ", calibration " + Arrays.toString(calibration) + ", sensor "
                + sensorCurrent + " A, timeout " + timeout + ", waves " + waveCount + ", wait " + waitTime;
    }

    @Override
    public void close() throws IOException {
        timer.shutdownNow();
        super.close();
    }
}
