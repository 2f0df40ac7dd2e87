// Stand-in for the Modbus TCP device (PLC) that listener/modbus/ModbusMaster polls: holding
// registers read with function 3 and written with function 6, served by the EasyModbus stand-in
// de.re.easymodbus.server.ModbusServer. Own code, written from ModbusMaster and ModbusRegisterReader.
package stubs.net;

import de.re.easymodbus.server.ModbusServer;

import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Holding register 0 counts good parts (16 bit) while register 1 (running) is not 0; writing 1 to
 * register 2 (reset counter) sets the count back to 0, as the terminal does when a job order's
 * counters are reset.
 */
public class ModbusDeviceStub extends DeviceStub {

    public static final int COUNT_REGISTER = 0;
    public static final int RUNNING_REGISTER = 1;
    public static final int RESET_REGISTER = 2;

    private final ModbusServer server = new ModbusServer();

    public ModbusDeviceStub() {
        super("Modbus");
        setRunning(true);
    }

    @Override
    protected int listen(int port) throws Exception {
        if (port == 0) {
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = probe.getLocalPort();
            }
        }
        server.setPort(port);
        server.setNotifyHoldingRegistersChanged(this::onWrite);
        server.Listen();
        return port;
    }

    private void onWrite() {
        if (register(RESET_REGISTER) != 0) {
            synchronized (this) {
                setCount(0);
                setRegister(RESET_REGISTER, 0);
            }
            logger.info("Modbus stand-in | counter reset by register {}", RESET_REGISTER);
        }
        logger.info("Modbus stand-in | registers written | count {} running {}", getCount(), isRunning());
    }

    @Override
    protected void shutdown() {
        server.StopListening();
    }

    private int register(int address) {
        synchronized (server.holdingRegisters) {
            return server.holdingRegisters[address + 1];
        }
    }

    private void setRegister(int address, int value) {
        synchronized (server.holdingRegisters) {
            server.holdingRegisters[address + 1] = value & 0xFFFF;
        }
    }

    @Override
    public boolean isRunning() {
        return register(RUNNING_REGISTER) != 0;
    }

    @Override
    public void setRunning(boolean running) {
        setRegister(RUNNING_REGISTER, running ? 1 : 0);
    }

    @Override
    public int getCount() {
        return register(COUNT_REGISTER);
    }

    @Override
    public void setCount(int count) {
        setRegister(COUNT_REGISTER, count);
    }
}
