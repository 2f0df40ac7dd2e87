// Stand-in for the serial I/O card (115200 8N1, port setting comport.pat.portname) that the terminal
// reads through listener/serial/SerialPortListener and IoDeviceListener: streams counter frames
// 0x7E ... 0x23, answers polls and getter requests, and applies the setting commands both listeners
// send (the 9-byte frames of datagram/FrameEncoder and IoDeviceListener's own command frames).
package stubs.device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The card. Stream frame (big-endian, {@link #getLength()} bytes): 0x7E, counters HSC1-HSC7 (4
 * bytes each from offset 1), the card id at 29-32, then the HSC pin, digital input, digital output
 * and relay bit bytes at 33-36 (also at 81-84 for 86- and 130-byte frames), zeros, 0x23 last. A pin
 * bit is set in the first frame after its counter counted. The card sends 0xFF x4 when it starts.
 * <p>
 * Commands: {@code 7E 01|02 field channel value(4) 23} (GET is answered with
 * {@code AA 01 field channel value(4) 55}); {@code 7E 02 channel field channel+2 value(1|2|4) 23}
 * and, for outputs and relays, {@code 7E 02 09|0A mask 0B|0C on 23}; poll {@code 7E 01 01 AA 02 23}
 * and {@code FF FF} (answered with a frame); clear {@code 7E EE EE EE 23}; ASCII "restart".
 */
public class IoCardStandIn extends PtyDevice {

    private static final Logger logger = LoggerFactory.getLogger(IoCardStandIn.class);

    static final int GET = 0x01;
    static final int SET = 0x02;

    static final int HSC_STATUS = 0x01;
    static final int HSC_VALUE = 0x02;
    static final int HSC_FILTER = 0x03;
    static final int HSC_SIGNAL_EDGE = 0x04;
    static final int HSC_STANDBY_TIME = 0x05;
    static final int HSC_CYCLE_TIMEOUT = 0x06;
    static final int INPUT_TIMEOUT = 0x07;
    static final int INPUT_TOGGLE = 0x08;
    static final int DIGITAL_OUTPUT = 0x09;
    static final int DIGITAL_RELAY = 0x0A;
    static final int DATA_SEND_OPTIONS = 0x0B;
    static final int ANALOG_INPUT = 0x0C;
    static final int ENERGY_VAL_CLEAR = 0x0D;
    static final int CARD_RESET = 0x0E;
    static final int IO_CONTROL_WITH_ENERGY = 0x20;

    private static final Map<Integer, String> FIELD_NAMES = Map.ofEntries(
            Map.entry(HSC_STATUS, "HSC_STATUS"), Map.entry(HSC_VALUE, "HSC_VALUE"),
            Map.entry(HSC_FILTER, "HSC_FILTER"), Map.entry(HSC_SIGNAL_EDGE, "HSC_SIGNAL_EDGE"),
            Map.entry(HSC_STANDBY_TIME, "HSC_STANDBY_TIME"), Map.entry(HSC_CYCLE_TIMEOUT, "HSC_CYCLE_TIMEOUT"),
            Map.entry(INPUT_TIMEOUT, "INPUT_TIMEOUT"), Map.entry(INPUT_TOGGLE, "INPUT_TOGGLE"),
            Map.entry(DIGITAL_OUTPUT, "DIGITAL_OUTPUT"), Map.entry(DIGITAL_RELAY, "DIGITAL_RELAY"),
            Map.entry(DATA_SEND_OPTIONS, "DATA_SEND_OPTIONS"), Map.entry(ANALOG_INPUT, "ANALOG_INPUT"),
            Map.entry(ENERGY_VAL_CLEAR, "ENERGY_VAL_CLEAR"), Map.entry(CARD_RESET, "CARD_RESET"),
            Map.entry(IO_CONTROL_WITH_ENERGY, "IO_CONTROL_WITH_ENERGY"));

    /** Field byte of IoDeviceListener's command frames to the setting it writes. */
    private static final Map<Integer, Integer> LEGACY_FIELDS = Map.of(1, HSC_STATUS, 2, HSC_VALUE, 4, HSC_FILTER,
            8, HSC_SIGNAL_EDGE, 10, HSC_STANDBY_TIME, 5, INPUT_TIMEOUT, 12, HSC_CYCLE_TIMEOUT);

    private static final byte[] HELLO = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};

    private final int[] counters = new int[7];
    private final boolean[] enabled = {true, true, true, true, true, true, true};
    private final Map<Integer, Integer> settings = new ConcurrentHashMap<>();
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private int pins;
    private int inputs;
    private int outputs;
    private int relays;
    private int length;
    private int cardId;
    private boolean changed = true;
    private boolean sendOnChangeOnly;
    private volatile long intervalMillis = 1000;

    /**
     * Opens the device end, says hello (0xFF x4) and starts streaming every second.
     */
    public IoCardStandIn(String path, int length, int cardId) throws IOException {
        super(path);
        this.length = length;
        this.cardId = cardId;
        Thread streamer = new Thread(this::streamLoop, "IoCardStandIn stream " + path);
        streamer.setDaemon(true);
        streamer.start();
        hello();
        logger.info("IoCardStandIn | {} | {}-byte frames, card id {}", path, length, cardId);
    }

    private void streamLoop() {
        try {
            while (true) {
                long interval = intervalMillis;
                Thread.sleep(interval > 0 ? interval : 200);
                if (interval > 0 && (!sendOnChangeOnly || hasChanged())) {
                    sendFrame();
                }
            }
        } catch (InterruptedException | IOException e) {
            logger.info("IoCardStandIn | {} | stream ended: {}", path, e.getMessage());
        }
    }

    private synchronized boolean hasChanged() {
        return changed;
    }

    // ---- what a machine does to the card

    /** Counts pulses on counter hsc (1-7) if it is switched on; returns whether they counted. */
    public synchronized boolean pulse(int hsc, int count) {
        if (!enabled[hsc - 1]) {
            return false;
        }
        counters[hsc - 1] += count;
        pins |= 1 << (hsc - 1);
        changed = true;
        return true;
    }

    public synchronized void setCounter(int hsc, int value) {
        counters[hsc - 1] = value;
        pins |= 1 << (hsc - 1);
        changed = true;
    }

    public synchronized void setInput(int input, boolean on) {
        inputs = on ? inputs | 1 << input : inputs & ~(1 << input);
        changed = true;
    }

    public synchronized int getCounter(int hsc) {
        return counters[hsc - 1];
    }

    public synchronized boolean isEnabled(int hsc) {
        return enabled[hsc - 1];
    }

    public synchronized int getOutputs() {
        return outputs;
    }

    public synchronized int getRelays() {
        return relays;
    }

    public synchronized int getLength() {
        return length;
    }

    /** A stored setting, e.g. setting(HSC_FILTER, 1); null when never set. */
    public Integer setting(int field, int channel) {
        return settings.get(field << 8 | channel);
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void hello() throws IOException {
        send(HELLO);
    }

    public void sendFrame() throws IOException {
        send(frame());
    }

    synchronized byte[] frame() {
        byte[] frame = new byte[length];
        frame[0] = 0x7E;
        for (int i = 0; i < counters.length; i++) {
            putInt(frame, 1 + 4 * i, counters[i]);
        }
        putInt(frame, 29, cardId);
        byte[] bits = {(byte) pins, (byte) inputs, (byte) outputs, (byte) relays};
        System.arraycopy(bits, 0, frame, 33, 4);
        if (length == 86 || length == 130) {
            System.arraycopy(bits, 0, frame, 81, 4);
        }
        frame[length - 1] = 0x23;
        pins = 0;
        changed = false;
        return frame;
    }

    private static void putInt(byte[] data, int offset, int value) {
        for (int i = 3; i >= 0; i--) {
            data[offset + i] = (byte) value;
            value >>>= 8;
        }
    }

    // ---- commands from the terminal

    @Override
    protected synchronized void onBytes(byte[] data) {
        pending.write(data, 0, data.length);
        byte[] buffer = pending.toByteArray();
        int pos = 0;
        while (pos < buffer.length) {
            int n = commandLength(buffer, pos);
            if (n == 0) {
                break;
            }
            if (n < 0) {
                logger.warn("IoCardStandIn | {} | skipped byte {}", path, String.format("%02X", buffer[pos]));
                pos++;
                continue;
            }
            byte[] command = Arrays.copyOfRange(buffer, pos, pos + n);
            pos += n;
            try {
                handle(command);
            } catch (IOException e) {
                logger.error("IoCardStandIn | {} | reply failed: {}", path, e.getMessage());
            }
            commandReceived(command);
        }
        pending.reset();
        pending.write(buffer, pos, buffer.length - pos);
    }

    /** Length of the command starting at pos, 0 when more bytes are needed, -1 when none starts there. */
    private static int commandLength(byte[] b, int pos) {
        int available = b.length - pos;
        int first = b[pos] & 0xFF;
        if (first == 0xFF) {
            return available >= 2 ? (b[pos + 1] == (byte) 0xFF ? 2 : -1) : 0;
        }
        if (first == 'r') {
            byte[] restart = "restart".getBytes(StandardCharsets.US_ASCII);
            for (int i = 0; i < restart.length; i++) {
                if (i >= available) {
                    return 0;
                }
                if (b[pos + i] != restart[i]) {
                    return -1;
                }
            }
            return restart.length;
        }
        if (first != 0x7E) {
            return -1;
        }
        if (available < 5) {
            return 0;
        }
        int type = b[pos + 1] & 0xFF;
        int b2 = b[pos + 2] & 0xFF;
        int b3 = b[pos + 3] & 0xFF;
        int b4 = b[pos + 4] & 0xFF;
        int n;
        if (type == 0xEE) {
            n = 5;
        } else if (type == GET && b3 == 0xAA) {
            n = 6;
        } else if (type == SET && b4 == b2 + 2) {
            n = legacyLength(b2, b3);
        } else if (type == GET || type == SET) {
            n = 9;
        } else {
            return -1;
        }
        if (n < 0) {
            return -1;
        }
        if (available < n) {
            return 0;
        }
        return b[pos + n - 1] == 0x23 ? n : -1;
    }

    private static int legacyLength(int channel, int field) {
        if (channel == 9 || channel == 10) {
            return 7;
        }
        switch (field) {
            case 1:
            case 8:
                return 7;
            case 4:
            case 5:
            case 10:
            case 12:
                return 8;
            case 2:
                return 10;
            default:
                return -1;
        }
    }

    private void handle(byte[] c) throws IOException {
        int type = c[0] & 0xFF;
        if (type == 0xFF) {
            logger.info("IoCardStandIn | poll FF FF");
            sendFrame();
        } else if (type == 'r') {
            logger.info("IoCardStandIn | restart");
            hello();
        } else if ((c[1] & 0xFF) == 0xEE) {
            logger.info("IoCardStandIn | clear counters");
            Arrays.fill(counters, 0);
            changed = true;
        } else if (c.length == 6) {
            sendFrame();
        } else if (c.length == 9) {
            int field = c[2] & 0xFF;
            int channel = c[3] & 0xFF;
            int value = readInt(c, 4, 4);
            if ((c[1] & 0xFF) == GET) {
                int stored = get(field, channel);
                logger.info("IoCardStandIn | GET {} ch {} -> {}", FIELD_NAMES.getOrDefault(field, hexByte(field)), channel, stored);
                byte[] reply = {(byte) 0xAA, GET, (byte) field, (byte) channel, 0, 0, 0, 0, 0x55};
                putInt(reply, 4, stored);
                send(reply);
            } else {
                logger.info("IoCardStandIn | SET {} ch {} = {}", FIELD_NAMES.getOrDefault(field, hexByte(field)), channel, value);
                set(field, channel, value);
            }
        } else {
            handleLegacy(c);
        }
    }

    private void handleLegacy(byte[] c) throws IOException {
        int channel = c[2] & 0xFF;
        if (channel == 9 || channel == 10) {
            int mask = c[3] & 0xFF;
            boolean on = c[5] != 0;
            synchronized (this) {
                if (channel == 9) {
                    outputs = on ? mask : outputs & ~mask;
                } else {
                    relays = (on ? mask : relays & ~mask) & 0x03;
                }
                changed = true;
            }
            logger.info("IoCardStandIn | {} mask {} {}", channel == 9 ? "DIGITAL_OUTPUT" : "DIGITAL_RELAY", mask, on ? "on" : "off");
            return;
        }
        int field = LEGACY_FIELDS.get(c[3] & 0xFF);
        int value = readInt(c, 5, c.length - 6);
        logger.info("IoCardStandIn | SET {} ch {} = {}", FIELD_NAMES.get(field), channel, value);
        set(field, channel, value);
    }

    private synchronized int get(int field, int channel) {
        if (field == HSC_VALUE && channel >= 1 && channel <= counters.length) {
            return counters[channel - 1];
        }
        if (field == HSC_STATUS && channel >= 1 && channel <= enabled.length) {
            return enabled[channel - 1] ? 1 : 0;
        }
        return settings.getOrDefault(field << 8 | channel, 0);
    }

    private void set(int field, int channel, int value) throws IOException {
        settings.put(field << 8 | channel, value);
        synchronized (this) {
            changed = true;
            switch (field) {
                case HSC_STATUS:
                    if (channel >= 1 && channel <= enabled.length) {
                        enabled[channel - 1] = value != 0;
                    }
                    break;
                case HSC_VALUE:
                    if (channel >= 1 && channel <= counters.length) {
                        counters[channel - 1] = value;
                    }
                    break;
                case DIGITAL_OUTPUT:
                    outputs = value != 0 ? outputs | 1 << channel : outputs & ~(1 << channel);
                    break;
                case DIGITAL_RELAY:
                    relays = value != 0 ? relays | 1 << (channel - 1) : relays & ~(1 << (channel - 1));
                    break;
                case DATA_SEND_OPTIONS:
                    sendOption(channel, value);
                    break;
                default:
                    break;
            }
        }
        if (field == CARD_RESET) {
            hello();
        }
    }

    /** Size option 1: 82 (or the 86/130 frame already in use), 2: 38, 3: 216 (or 114 in use). */
    private void sendOption(int channel, int value) {
        switch (channel) {
            case 1:
                if (value == 2) {
                    length = 38;
                } else if (value == 3) {
                    length = length == 114 ? 114 : 216;
                } else {
                    length = length == 86 || length == 130 ? length : 82;
                }
                break;
            case 2:
                intervalMillis = Math.max(1, value) * 500L;
                break;
            case 3:
                sendOnChangeOnly = value != 0;
                break;
            default:
                break;
        }
    }

    private static int readInt(byte[] data, int offset, int length) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            value = value << 8 | data[offset + i] & 0xFF;
        }
        return value;
    }

    private static String hexByte(int value) {
        return String.format("%02X", value);
    }

    // ---- console

    @Override
    public String command(String[] w) {
        try {
            switch (w[0]) {
                case "pulse": {
                    int hsc = hsc(w[1]);
                    int count = w.length > 2 ? Integer.parseInt(w[2]) : 1;
                    return pulse(hsc, count) ? "HSC" + hsc + " = " + getCounter(hsc)
                            : "HSC" + hsc + " is switched off (HSC_STATUS 0): pulses not counted";
                }
                case "set":
                    setCounter(hsc(w[1]), Integer.parseInt(w[2]));
                    return "HSC" + hsc(w[1]) + " = " + getCounter(hsc(w[1]));
                case "input":
                    setInput(Integer.parseInt(w[1]), "on".equals(w[2]) || "1".equals(w[2]));
                    return show();
                case "rate":
                    setIntervalMillis(Long.parseLong(w[1]));
                    return "frame every " + intervalMillis + " ms" + (intervalMillis <= 0 ? " (off)" : "");
                case "length":
                    synchronized (this) {
                        length = Integer.parseInt(w[1]);
                    }
                    return length + "-byte frames";
                case "id":
                    synchronized (this) {
                        cardId = Integer.parseInt(w[1]);
                    }
                    return "card id " + cardId;
                case "hello":
                    hello();
                    return "sent FF FF FF FF";
                case "frame":
                    sendFrame();
                    return "frame sent";
                case "show":
                    return show();
                default:
                    return "iocard commands: pulse HSCn [count] | set HSCn value | input n on|off | rate ms | length n | id n | hello | frame | show";
            }
        } catch (IOException | RuntimeException e) {
            return "error: " + e;
        }
    }

    private static int hsc(String word) {
        int hsc = Integer.parseInt(word.toUpperCase().replace("HSC", ""));
        if (hsc < 1 || hsc > 7) {
            throw new IllegalArgumentException("counters are HSC1-HSC7 (bytes 29-32 carry the card id)");
        }
        return hsc;
    }

    private synchronized String show() {
        return "counters " + Arrays.toString(counters) + " on " + Arrays.toString(enabled)
                + " inputs " + bits(inputs, 8) + " outputs " + bits(outputs, 8) + " relays " + bits(relays, 2)
                + " | " + length + "-byte frames every " + intervalMillis + " ms, card id " + cardId
                + (sendOnChangeOnly ? ", on change only" : "");
    }

    /** Bit 0 first, as the inputs and outputs are numbered. */
    private static String bits(int value, int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(value >> i & 1);
        }
        return text.toString();
    }
}
