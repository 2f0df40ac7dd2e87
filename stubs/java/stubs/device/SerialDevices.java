// Runs the serial device stand-ins (I/O card, PAT current device, RFID reader, barcode scanner) on the
// device ends of their pseudo-terminals, and takes console commands for them from stdin and from a
// control FIFO (see stubs/serial-devices.sh).
package stubs.device;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@code SerialDevices [--length N] [--id N] [--control FIFO] iocard=PATH pat=PATH rfid=PATH barcode=PATH}:
 * --length and --id are the I/O card's frame length and card id (default 82 and 1). A command line
 * is the device name and its command, e.g. {@code iocard pulse HSC1 5}, {@code pat cycle 2000},
 * {@code rfid card 04A1B2C3}, {@code barcode scan 4006381333931}; {@code help} lists them.
 */
public class SerialDevices {

    private static final Logger logger = LoggerFactory.getLogger(SerialDevices.class);

    private final Map<String, PtyDevice> devices = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        int length = 82;
        int cardId = 1;
        String control = null;
        SerialDevices runner = new SerialDevices();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--length":
                    length = Integer.parseInt(args[++i]);
                    break;
                case "--id":
                    cardId = Integer.parseInt(args[++i]);
                    break;
                case "--control":
                    control = args[++i];
                    break;
                default:
                    String[] device = args[i].split("=", 2);
                    runner.devices.put(device[0], open(device[0], device[1], length, cardId));
                    break;
            }
        }
        if (control != null) {
            String fifo = control;
            Thread thread = new Thread(() -> runner.readControl(fifo), "SerialDevices control");
            thread.setDaemon(true);
            thread.start();
        }
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null) {
            if ("quit".equals(line.trim())) {
                System.exit(0);
            }
            System.out.println(runner.execute(line));
        }
        // stdin closed (started in the background): keep serving until stopped
        Thread.currentThread().join();
    }

    private static PtyDevice open(String name, String path, int length, int cardId) throws IOException {
        switch (name) {
            case "iocard":
                return new IoCardStandIn(path, length, cardId);
            case "pat":
                return new PatDeviceStandIn(path);
            case "rfid":
            case "barcode":
                return new CodeReaderStandIn(path);
            default:
                throw new IllegalArgumentException("unknown device " + name + " (iocard, pat, rfid, barcode)");
        }
    }

    /** Reads command lines from the FIFO, reopening it after each writer closes it. */
    private void readControl(String fifo) {
        while (true) {
            try (BufferedReader reader = new BufferedReader(new FileReader(fifo))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    System.out.println(execute(line));
                }
            } catch (IOException e) {
                logger.error("SerialDevices | control {} | {}", fifo, e.getMessage());
                return;
            }
        }
    }

    String execute(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty()) {
            return "";
        }
        PtyDevice device = devices.get(words[0]);
        if (device == null) {
            StringBuilder help = new StringBuilder("devices: " + devices.keySet() + "; quit");
            for (Map.Entry<String, PtyDevice> entry : devices.entrySet()) {
                help.append(System.lineSeparator()).append(entry.getKey()).append(": ")
                        .append(entry.getValue().command(new String[]{"help"}));
            }
            return help.toString();
        }
        String[] command = words.length > 1 ? Arrays.copyOfRange(words, 1, words.length) : new String[]{"show"};
        return words[0] + ": " + device.command(command);
    }
}
