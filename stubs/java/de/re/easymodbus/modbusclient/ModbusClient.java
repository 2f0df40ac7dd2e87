// Stand-in for EasyModbusJava's de.re.easymodbus.modbusclient.ModbusClient (not served by any
// Maven registry): a small Modbus TCP client with only the members the terminal calls. Own code,
// written from the callers and the Modbus TCP specification.
package de.re.easymodbus.modbusclient;

import de.re.easymodbus.exceptions.ModbusException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Modbus TCP master: reads holding registers (function 3) and writes one register (function 6).
 */
public class ModbusClient {

    private static final int UNIT_IDENTIFIER = 1;
    private static final int TIMEOUT_MS = 3000;

    private final String ipAddress;
    private final int port;
    private Socket socket;
    private DataInputStream in;
    private DataOutputStream out;
    private int transactionId;

    public ModbusClient(String ipAddress, int port) {
        this.ipAddress = ipAddress;
        this.port = port;
    }

    /**
     * Opens only a TCP socket; EasyModbusJava's client can also connect to a serial port for
     * Modbus RTU, which this stub does not offer.
     */
    public synchronized void Connect() throws IOException {
        Socket s = new Socket();
        s.connect(new InetSocketAddress(ipAddress, port), TIMEOUT_MS);
        s.setSoTimeout(TIMEOUT_MS);
        s.setTcpNoDelay(true);
        socket = s;
        in = new DataInputStream(s.getInputStream());
        out = new DataOutputStream(s.getOutputStream());
    }

    public synchronized boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public synchronized void Disconnect() throws IOException {
        if (socket != null) {
            try {
                socket.close();
            } finally {
                socket = null;
                in = null;
                out = null;
            }
        }
    }

    /**
     * Reads quantity holding registers from startingAddress (0-based); each value is 0..65535.
     */
    public synchronized int[] ReadHoldingRegisters(int startingAddress, int quantity) throws ModbusException, IOException {
        byte[] pdu = transact(new byte[]{3, hi(startingAddress), lo(startingAddress), hi(quantity), lo(quantity)});
        int byteCount = pdu[1] & 0xFF;
        if (byteCount != quantity * 2 || pdu.length < 2 + byteCount) {
            throw new IOException("Unexpected byte count " + byteCount + " for " + quantity + " registers");
        }
        int[] registers = new int[quantity];
        for (int i = 0; i < quantity; i++) {
            registers[i] = ((pdu[2 + 2 * i] & 0xFF) << 8) | (pdu[3 + 2 * i] & 0xFF);
        }
        return registers;
    }

    public synchronized void WriteSingleRegister(int startingAddress, int value) throws ModbusException, IOException {
        transact(new byte[]{6, hi(startingAddress), lo(startingAddress), hi(value), lo(value)});
    }

    /** Sends one request PDU in an MBAP frame and returns the response PDU. */
    private byte[] transact(byte[] requestPdu) throws ModbusException, IOException {
        if (!isConnected()) {
            throw new IOException("Not connected to " + ipAddress + ":" + port);
        }
        int tid = (transactionId = (transactionId + 1) & 0xFFFF);
        out.writeShort(tid);
        out.writeShort(0);
        out.writeShort(requestPdu.length + 1);
        out.writeByte(UNIT_IDENTIFIER);
        out.write(requestPdu);
        out.flush();

        int responseTid = in.readUnsignedShort();
        in.readUnsignedShort();
        int length = in.readUnsignedShort();
        in.readUnsignedByte();
        byte[] pdu = new byte[length - 1];
        in.readFully(pdu);
        if (responseTid != tid) {
            throw new IOException("Transaction id mismatch: sent " + tid + ", received " + responseTid);
        }
        if ((pdu[0] & 0x80) != 0) {
            throw new ModbusException("Modbus exception code " + (pdu[1] & 0xFF) + " for function " + (pdu[0] & 0x7F));
        }
        return pdu;
    }

    private static byte hi(int v) {
        return (byte) ((v >> 8) & 0xFF);
    }

    private static byte lo(int v) {
        return (byte) (v & 0xFF);
    }
}
