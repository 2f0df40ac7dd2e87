// Stand-in for a Mitsubishi PLC reached by the MC protocol (QnA-compatible 3E frame, binary code)
// over TCP, the device that listener/mc (McListener, McClient) polls. It answers only what McClient
// sends: batch read (command 0x0401) of words (D) and of bits (M, X, Y). Own code, written from
// McClient and the public 3E frame layout.
package stubs.net;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The PLC's devices: D words, M, X and Y bits. The machine counts good parts as a 32-bit value in
 * D100 (low word) and D101 (high word) while the running flag M10 is on.
 */
public class McPlcStub extends TcpDeviceStub {

    private static final int CMD_BATCH_READ = 0x0401;
    private static final int END_OK = 0x0000;
    private static final int END_COMMAND_ERROR = 0xC059;
    private static final int END_DEVICE_ERROR = 0xC056;
    private static final int POINTS = 10000;

    private static final int COUNT_WORD = 100;
    private static final int RUNNING_FLAG = 10;

    private final int[] d = new int[POINTS];
    private final boolean[] m = new boolean[POINTS];
    private final boolean[] x = new boolean[POINTS];
    private final boolean[] y = new boolean[POINTS];

    public McPlcStub() {
        super("MC");
        setRunning(true);
    }

    @Override
    public synchronized boolean isRunning() {
        return m[RUNNING_FLAG];
    }

    @Override
    public synchronized void setRunning(boolean running) {
        m[RUNNING_FLAG] = running;
    }

    @Override
    public synchronized int getCount() {
        return d[COUNT_WORD] | d[COUNT_WORD + 1] << 16;
    }

    @Override
    public synchronized void setCount(int count) {
        d[COUNT_WORD] = count & 0xFFFF;
        d[COUNT_WORD + 1] = count >>> 16 & 0xFFFF;
    }

    @Override
    protected void serve(InputStream input, OutputStream out) throws IOException {
        DataInputStream in = new DataInputStream(input);
        byte[] header = new byte[9];
        while (true) {
            in.readFully(header);
            if ((header[0] & 0xFF) != 0x50 || header[1] != 0) {
                throw new IOException(String.format("not a 3E binary request: %02X%02X", header[0], header[1]));
            }
            byte[] body = new byte[le16(header, 7)];
            in.readFully(body);
            byte[] data = new byte[0];
            int endCode;
            int command = le16(body, 2);
            if (command == CMD_BATCH_READ && body.length >= 12) {
                int subcommand = le16(body, 4);
                int start = le16(body, 6) | (body[8] & 0xFF) << 16;
                int points = le16(body, 10);
                data = read(body[9] & 0xFF, subcommand, start, points);
                endCode = data == null ? END_DEVICE_ERROR : END_OK;
            } else {
                logger.warn("MC stand-in | command 0x{} not served", Integer.toHexString(command));
                endCode = END_COMMAND_ERROR;
            }
            if (data == null) {
                data = new byte[0];
            }
            byte[] reply = new byte[11 + data.length];
            reply[0] = (byte) 0xD0;
            System.arraycopy(header, 2, reply, 2, 5);
            reply[7] = (byte) (data.length + 2);
            reply[8] = (byte) ((data.length + 2) >> 8);
            reply[9] = (byte) endCode;
            reply[10] = (byte) (endCode >> 8);
            System.arraycopy(data, 0, reply, 11, data.length);
            out.write(reply);
            out.flush();
        }
    }

    /** Words two bytes each, low byte first; bits two points a byte, the first in the high nibble. */
    private synchronized byte[] read(int deviceCode, int subcommand, int start, int points) {
        if (start < 0 || points < 1 || start + points > POINTS) {
            return null;
        }
        if (subcommand == 0 && deviceCode == 0xA8) {
            byte[] data = new byte[points * 2];
            for (int i = 0; i < points; i++) {
                data[2 * i] = (byte) d[start + i];
                data[2 * i + 1] = (byte) (d[start + i] >> 8);
            }
            return data;
        }
        boolean[] bits = switch (deviceCode) {
            case 0x90 -> m;
            case 0x9C -> x;
            case 0x9D -> y;
            default -> null;
        };
        if (subcommand != 1 || bits == null) {
            return null;
        }
        byte[] data = new byte[(points + 1) / 2];
        for (int i = 0; i < points; i++) {
            if (bits[start + i]) {
                data[i / 2] |= (byte) (i % 2 == 0 ? 0x10 : 0x01);
            }
        }
        return data;
    }

    private static int le16(byte[] b, int offset) {
        return (b[offset] & 0xFF) | (b[offset + 1] & 0xFF) << 8;
    }
}
