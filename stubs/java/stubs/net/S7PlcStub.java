// Stand-in for a Siemens S7 PLC (S7-300/1200 class), the device that listener/s7 (S7Listener) and
// listener/s7light (S7LightListener) reach through the PLC4X driver with s7://host:port. It speaks
// only what that driver sends for the terminal's tag reads: ISO-on-TCP (TPKT, COTP connect and
// data), S7 setup communication, read var and write var on the data blocks, flags, inputs and
// outputs. There is no CPU identification (userdata): the terminal's settings name the controller
// type. Own code, written from the callers and the public ISO-on-TCP/S7 framing.
package stubs.net;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The PLC's memory: one byte area per memory area and data block. The machine counts good parts as
 * a DINT at DB1.DBD0 ({@code %DB1.DBD0:DINT}) while the running bit DB1.DBX4.0
 * ({@code %DB1.DBX4.0:BOOL}) is set; a write var from any S7 client changes them too.
 */
public class S7PlcStub extends TcpDeviceStub {

    public static final int AREA_INPUTS = 0x81;
    public static final int AREA_OUTPUTS = 0x82;
    public static final int AREA_FLAGS = 0x83;
    public static final int AREA_DATA_BLOCKS = 0x84;

    private static final int COUNT_DB = 1;
    private static final int COUNT_BYTE = 0;
    private static final int RUNNING_BYTE = 4;
    private static final int RUNNING_BIT = 0;
    private static final int AREA_SIZE = 4096;
    private static final int MAX_PDU = 480;

    private final Map<Integer, byte[]> memory = new ConcurrentHashMap<>();

    public S7PlcStub() {
        super("S7");
        setRunning(true);
    }

    private byte[] area(int area, int db) {
        return memory.computeIfAbsent((area << 16) | (area == AREA_DATA_BLOCKS ? db : 0), k -> new byte[AREA_SIZE]);
    }

    @Override
    public boolean isRunning() {
        byte[] db = area(AREA_DATA_BLOCKS, COUNT_DB);
        synchronized (db) {
            return (db[RUNNING_BYTE] >> RUNNING_BIT & 1) == 1;
        }
    }

    @Override
    public void setRunning(boolean running) {
        byte[] db = area(AREA_DATA_BLOCKS, COUNT_DB);
        synchronized (db) {
            db[RUNNING_BYTE] = (byte) (running ? db[RUNNING_BYTE] | 1 << RUNNING_BIT : db[RUNNING_BYTE] & ~(1 << RUNNING_BIT));
        }
    }

    @Override
    public int getCount() {
        byte[] db = area(AREA_DATA_BLOCKS, COUNT_DB);
        synchronized (db) {
            return (db[COUNT_BYTE] & 0xFF) << 24 | (db[COUNT_BYTE + 1] & 0xFF) << 16 | (db[COUNT_BYTE + 2] & 0xFF) << 8 | db[COUNT_BYTE + 3] & 0xFF;
        }
    }

    @Override
    public void setCount(int count) {
        byte[] db = area(AREA_DATA_BLOCKS, COUNT_DB);
        synchronized (db) {
            db[COUNT_BYTE] = (byte) (count >> 24);
            db[COUNT_BYTE + 1] = (byte) (count >> 16);
            db[COUNT_BYTE + 2] = (byte) (count >> 8);
            db[COUNT_BYTE + 3] = (byte) count;
        }
    }

    @Override
    protected void serve(InputStream input, OutputStream out) throws IOException {
        DataInputStream in = new DataInputStream(input);
        while (true) {
            // TPKT: version 3, reserved, length including these four bytes
            in.readUnsignedByte();
            in.readUnsignedByte();
            byte[] tpdu = new byte[in.readUnsignedShort() - 4];
            in.readFully(tpdu);
            int headerLength = tpdu[0] & 0xFF;
            switch (tpdu[1] & 0xFF) {
                case 0xE0 -> send(out, connectionConfirm(tpdu, headerLength));
                case 0xF0 -> {
                    byte[] reply = handle(Arrays.copyOfRange(tpdu, headerLength + 1, tpdu.length));
                    if (reply != null) {
                        byte[] data = new byte[3 + reply.length];
                        data[0] = 2;
                        data[1] = (byte) 0xF0;
                        data[2] = (byte) 0x80;
                        System.arraycopy(reply, 0, data, 3, reply.length);
                        send(out, data);
                    }
                }
                case 0x80 -> {
                    return;
                }
                default -> logger.warn("S7 stand-in | COTP PDU 0x{} ignored", Integer.toHexString(tpdu[1] & 0xFF));
            }
        }
    }

    private static void send(OutputStream out, byte[] tpdu) throws IOException {
        int length = tpdu.length + 4;
        byte[] frame = new byte[length];
        frame[0] = 3;
        frame[2] = (byte) (length >> 8);
        frame[3] = (byte) length;
        System.arraycopy(tpdu, 0, frame, 4, tpdu.length);
        out.write(frame);
        out.flush();
    }

    /** COTP connection confirm: the caller's reference back, with its TPDU size and TSAPs. */
    private static byte[] connectionConfirm(byte[] request, int headerLength) {
        byte[] cc = Arrays.copyOf(request, headerLength + 1);
        cc[1] = (byte) 0xD0;
        cc[2] = request[4];
        cc[3] = request[5];
        cc[4] = 0;
        cc[5] = 1;
        cc[6] = 0;
        return cc;
    }

    /** One S7 job; the acknowledgement with data, or null for a message it does not answer. */
    private byte[] handle(byte[] message) {
        if (message.length < 10 || (message[0] & 0xFF) != 0x32 || message[1] != 1) {
            logger.warn("S7 stand-in | message type {} ignored", message.length > 1 ? message[1] : -1);
            return null;
        }
        int parameterLength = u16(message, 6);
        int dataLength = u16(message, 8);
        byte[] parameter = Arrays.copyOfRange(message, 10, 10 + parameterLength);
        byte[] data = Arrays.copyOfRange(message, 10 + parameterLength, 10 + parameterLength + dataLength);
        ByteArrayOutputStream replyParameter = new ByteArrayOutputStream();
        ByteArrayOutputStream replyData = new ByteArrayOutputStream();
        switch (parameter[0] & 0xFF) {
            case 0xF0 -> {
                // setup communication: the caller's job counts, its PDU size up to MAX_PDU
                byte[] setup = parameter.clone();
                int pdu = Math.min(u16(parameter, 6), MAX_PDU);
                setup[6] = (byte) (pdu >> 8);
                setup[7] = (byte) pdu;
                replyParameter.writeBytes(setup);
            }
            case 0x04 -> {
                int items = parameter[1] & 0xFF;
                replyParameter.write(4);
                replyParameter.write(items);
                for (int i = 0; i < items; i++) {
                    byte[] value = read(parameter, 2 + 12 * i);
                    replyData.writeBytes(value);
                    if (i < items - 1 && (value.length - 4) % 2 == 1) {
                        replyData.write(0);
                    }
                }
            }
            case 0x05 -> {
                int items = parameter[1] & 0xFF;
                replyParameter.write(5);
                replyParameter.write(items);
                int offset = 0;
                for (int i = 0; i < items; i++) {
                    int bits = data[offset + 1] == 3 || data[offset + 1] == 4 || data[offset + 1] == 5 ? 8 : 1;
                    int length = data[offset + 1] == 3 ? 1 : u16(data, offset + 2) / bits;
                    replyData.write(write(parameter, 2 + 12 * i, Arrays.copyOfRange(data, offset + 4, offset + 4 + length)));
                    offset += 4 + length + (i < items - 1 && length % 2 == 1 ? 1 : 0);
                }
            }
            default -> {
                logger.warn("S7 stand-in | function 0x{} not served", Integer.toHexString(parameter[0] & 0xFF));
                return null;
            }
        }
        byte[] p = replyParameter.toByteArray();
        byte[] d = replyData.toByteArray();
        byte[] reply = new byte[12 + p.length + d.length];
        reply[0] = 0x32;
        reply[1] = 3;
        reply[4] = message[4];
        reply[5] = message[5];
        reply[6] = (byte) (p.length >> 8);
        reply[7] = (byte) p.length;
        reply[8] = (byte) (d.length >> 8);
        reply[9] = (byte) d.length;
        System.arraycopy(p, 0, reply, 12, p.length);
        System.arraycopy(d, 0, reply, 12 + p.length, d.length);
        return reply;
    }

    /** Bytes per element of an S7ANY transport size; 0 for a bit, -1 when not served. */
    private static int elementSize(int transportSize) {
        return switch (transportSize) {
            case 0x01 -> 0;
            case 0x02, 0x03 -> 1;
            case 0x04, 0x05, 0x0C -> 2;
            case 0x06, 0x07, 0x08, 0x0B -> 4;
            default -> -1;
        };
    }

    /** One read item: return code, data transport size, length and the data. */
    private byte[] read(byte[] parameter, int item) {
        int size = elementSize(parameter[item + 3] & 0xFF);
        int count = u16(parameter, item + 4);
        int address = (parameter[item + 9] & 0xFF) << 16 | (parameter[item + 10] & 0xFF) << 8 | parameter[item + 11] & 0xFF;
        int byteAddress = address >> 3;
        int bytes = size == 0 ? 1 : size * count;
        if (size < 0 || byteAddress + bytes > AREA_SIZE) {
            logger.warn("S7 stand-in | read of transport size {} at byte {} refused", parameter[item + 3], byteAddress);
            return new byte[]{(byte) (size < 0 ? 0x06 : 0x05), 0, 0, 0};
        }
        byte[] memoryArea = area(parameter[item + 8] & 0xFF, u16(parameter, item + 6));
        byte[] value = new byte[4 + bytes];
        value[0] = (byte) 0xFF;
        synchronized (memoryArea) {
            if (size == 0) {
                value[1] = 3;
                value[3] = 1;
                value[4] = (byte) (memoryArea[byteAddress] >> (address & 7) & 1);
            } else {
                value[1] = 4;
                value[2] = (byte) ((bytes * 8) >> 8);
                value[3] = (byte) (bytes * 8);
                System.arraycopy(memoryArea, byteAddress, value, 4, bytes);
            }
        }
        return value;
    }

    /** One write item; its return code. */
    private int write(byte[] parameter, int item, byte[] value) {
        int size = elementSize(parameter[item + 3] & 0xFF);
        int address = (parameter[item + 9] & 0xFF) << 16 | (parameter[item + 10] & 0xFF) << 8 | parameter[item + 11] & 0xFF;
        int byteAddress = address >> 3;
        if (size < 0 || byteAddress + value.length > AREA_SIZE) {
            return size < 0 ? 0x06 : 0x05;
        }
        byte[] memoryArea = area(parameter[item + 8] & 0xFF, u16(parameter, item + 6));
        synchronized (memoryArea) {
            if (size == 0) {
                int bit = 1 << (address & 7);
                memoryArea[byteAddress] = (byte) ((value[0] & 1) == 1 ? memoryArea[byteAddress] | bit : memoryArea[byteAddress] & ~bit);
            } else {
                System.arraycopy(value, 0, memoryArea, byteAddress, value.length);
            }
        }
        logger.info("S7 stand-in | write of {} byte(s) to area 0x{} byte {}", value.length, Integer.toHexString(parameter[item + 8] & 0xFF), byteAddress);
        return 0xFF;
    }

    private static int u16(byte[] b, int offset) {
        return (b[offset] & 0xFF) << 8 | b[offset + 1] & 0xFF;
    }
}
