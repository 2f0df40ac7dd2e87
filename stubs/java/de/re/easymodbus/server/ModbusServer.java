// Stand-in for EasyModbusJava's de.re.easymodbus.server.ModbusServer (not served by any Maven
// registry): a small Modbus TCP server with only the members the terminal calls. Own code, written
// from the callers and the Modbus TCP specification.
package de.re.easymodbus.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Modbus TCP slave holding a register table. Register address a (0-based on the wire) is kept at
 * holdingRegisters[a + 1]. Serves read holding registers (3), write single register (6) and write
 * multiple registers (16); a write calls the registered listener.
 */
public class ModbusServer {

    /** Called after a client changed one or more holding registers. */
    public interface HoldingRegistersChangedListener {
        void holdingRegistersChanged();
    }

    /**
     * Only a holding register table exists here, while EasyModbusJava's server also keeps coil,
     * discrete input and input register tables.
     */
    public int[] holdingRegisters = new int[65535];

    private int port = 502;
    private volatile HoldingRegistersChangedListener notifyHoldingRegistersChanged;
    private volatile ServerSocket serverSocket;
    private volatile Thread listenerThread;

    public void setPort(int port) {
        this.port = port;
    }

    public void setNotifyHoldingRegistersChanged(HoldingRegistersChangedListener listener) {
        this.notifyHoldingRegistersChanged = listener;
    }

    /** Binds the port and accepts clients on a background thread; returns at once. */
    public void Listen() throws IOException {
        serverSocket = new ServerSocket(port);
        ServerSocket ss = serverSocket;
        listenerThread = new Thread(() -> {
            while (!ss.isClosed()) {
                try {
                    Socket client = ss.accept();
                    Thread t = new Thread(() -> serve(client), "ModbusServer-Client");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    // socket closed by StopListening
                }
            }
        }, "ModbusServer-Listener");
        listenerThread.setDaemon(true);
        listenerThread.start();
    }

    public boolean isAlive() {
        Thread t = listenerThread;
        return t != null && t.isAlive();
    }

    public void StopListening() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void serve(Socket client) {
        try (Socket s = client;
             DataInputStream in = new DataInputStream(s.getInputStream());
             DataOutputStream out = new DataOutputStream(s.getOutputStream())) {
            while (!s.isClosed()) {
                int tid = in.readUnsignedShort();
                int protocolId = in.readUnsignedShort();
                int length = in.readUnsignedShort();
                int unitId = in.readUnsignedByte();
                byte[] pdu = new byte[length - 1];
                in.readFully(pdu);
                byte[] response = handle(pdu);
                out.writeShort(tid);
                out.writeShort(protocolId);
                out.writeShort(response.length + 1);
                out.writeByte(unitId);
                out.write(response);
                out.flush();
            }
        } catch (IOException e) {
            // client went away
        }
    }

    private byte[] handle(byte[] pdu) {
        int function = pdu[0] & 0xFF;
        switch (function) {
            case 3: {
                int start = word(pdu, 1);
                int quantity = word(pdu, 3);
                if (quantity < 1 || quantity > 125) return exception(function, 3);
                if (start + quantity + 1 > holdingRegisters.length) return exception(function, 2);
                byte[] r = new byte[2 + quantity * 2];
                r[0] = 3;
                r[1] = (byte) (quantity * 2);
                synchronized (holdingRegisters) {
                    for (int i = 0; i < quantity; i++) {
                        int v = holdingRegisters[start + 1 + i];
                        r[2 + 2 * i] = (byte) (v >> 8);
                        r[3 + 2 * i] = (byte) v;
                    }
                }
                return r;
            }
            case 6: {
                int address = word(pdu, 1);
                if (address + 1 >= holdingRegisters.length) return exception(function, 2);
                synchronized (holdingRegisters) {
                    holdingRegisters[address + 1] = word(pdu, 3);
                }
                notifyChanged();
                return java.util.Arrays.copyOf(pdu, 5);
            }
            case 16: {
                int start = word(pdu, 1);
                int quantity = word(pdu, 3);
                if (quantity < 1 || quantity > 123 || pdu.length < 6 + quantity * 2) return exception(function, 3);
                if (start + quantity + 1 > holdingRegisters.length) return exception(function, 2);
                synchronized (holdingRegisters) {
                    for (int i = 0; i < quantity; i++) {
                        holdingRegisters[start + 1 + i] = word(pdu, 6 + 2 * i);
                    }
                }
                notifyChanged();
                return java.util.Arrays.copyOf(pdu, 5);
            }
            // Functions other than 3, 6 and 16 get exception code 1 (illegal function) here,
            // whereas EasyModbusJava's server also answers the coil, discrete input and input
            // register functions (1, 2, 4, 5 and 15).
            default:
                return exception(function, 1);
        }
    }

    private void notifyChanged() {
        HoldingRegistersChangedListener l = notifyHoldingRegistersChanged;
        if (l != null) {
            l.holdingRegistersChanged();
        }
    }

    private static int word(byte[] b, int offset) {
        return ((b[offset] & 0xFF) << 8) | (b[offset + 1] & 0xFF);
    }

    private static byte[] exception(int function, int code) {
        return new byte[]{(byte) (function | 0x80), (byte) code};
    }
}
