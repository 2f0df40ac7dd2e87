// Starts the stand-ins for the network devices and PLCs this machine lacks (OPC UA server, Siemens
// S7 PLC, Modbus TCP device, Mitsubishi MC PLC, K8 marker) on 127.0.0.1 and takes control commands
// from the console or a named pipe. Own code; run by stubs/net-devices.sh.
package stubs.net;

import com.bellerel.desktop.config2.AppSettings;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@code NetDevices [--control FIFO] [--cycle MS] [opc=PORT] [s7=PORT] [modbus=PORT] [mc=PORT] [k8=PORT]}.
 * Without device arguments all five start; their ports default to the terminal's own settings
 * (opc.port, s7.port, mc.port) and, for the devices whose address the terminal takes from the
 * workstation and equipment records, to Modbus 5020 and K8 2001. Commands, one a line:
 * {@code DEVICE run | DEVICE stop | DEVICE count N | opc material CODE | show}.
 */
public final class NetDevices {

    private static final Logger logger = LoggerFactory.getLogger(NetDevices.class);

    private final Map<String, DeviceStub> devices = new LinkedHashMap<>();

    private NetDevices() {
    }

    public static void main(String[] args) throws Exception {
        AppSettings settings = AppSettings.getInstance();
        String opcPort = settings.getOpcProperties() == null ? "4840" : settings.getOpcProperties().getProperty("opc.port", "4840");
        Map<String, Integer> ports = new LinkedHashMap<>();
        String control = null;
        long cycleMs = 1000;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--control")) {
                control = args[++i];
            } else if (args[i].equals("--cycle")) {
                cycleMs = Long.parseLong(args[++i]);
            } else {
                String[] kv = args[i].split("=", 2);
                ports.put(kv[0], kv.length > 1 ? Integer.parseInt(kv[1]) : -1);
            }
        }
        if (ports.isEmpty()) {
            for (String name : new String[]{"opc", "s7", "modbus", "mc", "k8"}) {
                ports.put(name, -1);
            }
        }
        Map<String, Integer> defaults = Map.of(
                "opc", Integer.parseInt(opcPort.trim()),
                "s7", settings.getInt("s7.port", 102),
                "modbus", 5020,
                "mc", settings.getInt("mc.port", 5000),
                "k8", 2001);

        NetDevices netDevices = new NetDevices();
        Runtime.getRuntime().addShutdownHook(new Thread(netDevices::closeAll));
        for (Map.Entry<String, Integer> entry : ports.entrySet()) {
            DeviceStub device = switch (entry.getKey()) {
                case "opc" -> new OpcUaServerStub();
                case "s7" -> new S7PlcStub();
                case "modbus" -> new ModbusDeviceStub();
                case "mc" -> new McPlcStub();
                case "k8" -> new K8MarkerStub();
                default -> throw new IllegalArgumentException("unknown device " + entry.getKey());
            };
            int port = entry.getValue() >= 0 ? entry.getValue() : defaults.get(entry.getKey());
            device.start(port, cycleMs);
            netDevices.devices.put(entry.getKey(), device);
            System.err.println(entry.getKey() + " stand-in on 127.0.0.1:" + port);
        }

        if (control != null) {
            String fifo = control;
            Thread pipe = new Thread(() -> {
                while (true) {
                    try (Reader reader = new FileReader(fifo, StandardCharsets.UTF_8)) {
                        netDevices.readCommands(reader);
                    } catch (IOException e) {
                        logger.warn("NetDevices | control pipe {} | {}", fifo, e.toString());
                        return;
                    }
                }
            }, "net-devices-control");
            pipe.setDaemon(true);
            pipe.start();
        }
        netDevices.readCommands(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // console closed (background run): keep serving until killed
        Thread.currentThread().join();
    }

    private void readCommands(Reader reader) throws IOException {
        BufferedReader lines = new BufferedReader(reader);
        String line;
        while ((line = lines.readLine()) != null) {
            if (!line.isBlank()) {
                try {
                    System.err.println(command(line.trim().split("\\s+")));
                } catch (RuntimeException e) {
                    System.err.println("error: " + e.getMessage());
                }
            }
        }
    }

    private synchronized String command(String[] words) {
        if (words[0].equals("show")) {
            StringBuilder sb = new StringBuilder();
            devices.forEach((name, device) -> sb.append(state(name, device)).append('\n'));
            return sb.toString().trim();
        }
        DeviceStub device = devices.get(words[0]);
        if (device == null || words.length < 2) {
            return "usage: " + String.join("|", devices.keySet()) + " run|stop|count N, opc material CODE, or show";
        }
        switch (words[1]) {
            case "run" -> device.setRunning(true);
            case "stop" -> device.setRunning(false);
            case "count" -> {
                if (words.length < 3) {
                    return "count needs a number";
                }
                device.setCount(Integer.parseInt(words[2]));
            }
            case "material" -> {
                if (!(device instanceof OpcUaServerStub opc) || words.length < 3) {
                    return "material needs the opc stand-in and a material number";
                }
                opc.setMaterialNo(words[2]);
            }
            default -> {
                return "unknown command " + words[1];
            }
        }
        return state(words[0], device);
    }

    private static String state(String name, DeviceStub device) {
        return name + " running=" + device.isRunning() + " count=" + device.getCount();
    }

    private void closeAll() {
        devices.values().forEach(DeviceStub::close);
    }
}
