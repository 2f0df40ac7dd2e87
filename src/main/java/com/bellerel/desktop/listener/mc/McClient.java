/*
 * Speaks the binary 3E frame of the MC protocol over one TCP socket to batch-read word or bit
 * devices. readWords and readBits each call batchRead, which connects on demand, builds the
 * request, reads the reply header and body, checks the end code and returns the data bytes. The
 * two callers then unpack those bytes into words or bits. The public methods are synchronized on
 * the client, so requests and replies on the shared socket never interleave.
 */
package com.bellerel.desktop.listener.mc;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Minimal MC protocol client (QnA-compatible 3E frame, binary code) for batch reads of word and
 * bit devices.
 */
public class McClient {

    /** Device areas read by the poller, with their binary device codes. */
    public enum DeviceType {
        D(0xA8), M(0x90), X(0x9C), Y(0x9D);

        private final int code;

        DeviceType(int code) {
            this.code = code;
        }
    }

    /**
     * Batch-read command; the subcommand selects word units (SUB_WORD) or bit units (SUB_BIT).
     */
    private static final int CMD_BATCH_READ = 0x0401;
    private static final int SUB_WORD = 0x0000;
    private static final int SUB_BIT = 0x0001;

    private final McConnectionConfig config;
    private Socket socket;
    private DataInputStream in;
    private OutputStream out;

    public McClient(McConnectionConfig config) {
        this.config = config;
    }

    /** Opens the TCP connection if it is not open. */
    public synchronized void ensureConnected() throws IOException {
        // An open, connected socket is reused. A socket that has been closed, or nulled by close,
        // is replaced by a new one.
        if (socket != null && socket.isConnected() && !socket.isClosed()) {
            return;
        }
        Socket s = new Socket();
        s.connect(new InetSocketAddress(config.getHost(), config.getPort()), config.getTimeout());
        // The same timeout bounds both the connect and each blocking read, so a silent PLC makes
        // readFully throw instead of hanging.
        s.setSoTimeout(config.getTimeout());
        s.setTcpNoDelay(true);
        socket = s;
        in = new DataInputStream(s.getInputStream());
        out = s.getOutputStream();
    }

    public synchronized void close() throws IOException {
        if (socket != null) {
            try {
                socket.close();
            } finally {
                // The fields are cleared in finally, so even when close throws, the next
                // ensureConnected opens a fresh socket.
                socket = null;
                in = null;
                out = null;
            }
        }
    }

    /** Reads points consecutive words from device start; each value is 0..65535. */
    public synchronized int[] readWords(DeviceType device, int start, int points) throws IOException {
        byte[] data = batchRead(device, start, points, SUB_WORD);
        // Each word takes two bytes, so 3 points need at least 6 data bytes.
        if (data.length < points * 2) {
            throw new IOException("MC word read returned " + data.length + " bytes for " + points + " points");
        }
        int[] words = new int[points];
        for (int i = 0; i < points; i++) {
            // Low byte first: the bytes 0x34 0x12 give 0x1234.
            words[i] = (data[2 * i] & 0xFF) | ((data[2 * i + 1] & 0xFF) << 8);
        }
        return words;
    }

    /** Reads points consecutive bits; the reply packs two points per byte, high nibble first. */
    public synchronized boolean[] readBits(DeviceType device, int start, int points) throws IOException {
        byte[] data = batchRead(device, start, points, SUB_BIT);
        // Two points per byte, rounded up: 3 points need (3+1)/2 = 2 bytes.
        if (data.length < (points + 1) / 2) {
            throw new IOException("MC bit read returned " + data.length + " bytes for " + points + " points");
        }
        boolean[] bits = new boolean[points];
        for (int i = 0; i < points; i++) {
            int b = data[i / 2] & 0xFF;
            // Even indexes take the high nibble and odd indexes the low one: byte 0x10 gives point
            // 0 true and point 1 false.
            int nibble = (i % 2 == 0) ? (b >> 4) & 0x0F : b & 0x0F;
            bits[i] = nibble != 0;
        }
        return bits;
    }

    private byte[] batchRead(DeviceType device, int start, int points, int subcommand) throws IOException {
        ensureConnected();
        // The monitoring timer counts in 250 ms units and is at least 1: a 3000 ms timeout gives
        // 12, and 100 ms gives 1.
        int timer = Math.max(1, config.getTimeout() / 250);
        byte[] body = {
                (byte) timer, (byte) (timer >> 8),
                (byte) CMD_BATCH_READ, (byte) (CMD_BATCH_READ >> 8),
                (byte) subcommand, (byte) (subcommand >> 8),
                (byte) start, (byte) (start >> 8), (byte) (start >> 16),
                (byte) device.code,
                (byte) points, (byte) (points >> 8)
        };
        // The 9 header bytes come before the body, and the length field at bytes 7 to 8 counts
        // only the body, from the timer onward.
        byte[] frame = new byte[9 + body.length];
        frame[0] = 0x50;
        frame[1] = 0x00;
        frame[2] = (byte) config.getNetworkNo();
        frame[3] = (byte) config.getPcNo();
        frame[4] = (byte) config.getIoNo();
        frame[5] = (byte) (config.getIoNo() >> 8);
        frame[6] = (byte) config.getStationNo();
        frame[7] = (byte) body.length;
        frame[8] = (byte) (body.length >> 8);
        System.arraycopy(body, 0, frame, 9, body.length);
        out.write(frame);
        out.flush();

        byte[] header = new byte[9];
        in.readFully(header);
        // A reply is accepted only when it has the 3E response subheader; anything else fails
        // before its length is read.
        if ((header[0] & 0xFF) != 0xD0 || header[1] != 0x00) {
            throw new IOException(String.format("MC reply with subheader %02X%02X", header[0], header[1]));
        }
        // The reply length, stored low byte first, covers the 2-byte end code plus the data, which
        // is why the data array is length - 2.
        int length = (header[7] & 0xFF) | ((header[8] & 0xFF) << 8);
        byte[] reply = new byte[length];
        in.readFully(reply);
        int endCode = (reply[0] & 0xFF) | ((reply[1] & 0xFF) << 8);
        // A non-zero end code means the PLC refused the request, and the exception names the
        // device, head number and point count.
        if (endCode != 0) {
            throw new IOException(String.format("MC end code 0x%04X reading %s%d x%d", endCode, device, start, points));
        }
        byte[] data = new byte[length - 2];
        System.arraycopy(reply, 2, data, 0, data.length);
        return data;
    }
}
