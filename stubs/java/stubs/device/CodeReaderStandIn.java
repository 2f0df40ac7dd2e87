// Stand-in for the RFID card reader (9600 8N1, port setting comport.rfid.portname) that
// service/rfid/RFIDService reads through RFIDListener, and for the barcode scanners (9600 8N1, the
// panel's "msfbarcode" port or an equipment's serial port) that service/barcode/BarcodeListenerManager
// reads: each card or code read is sent as ASCII text ended by CR LF.
package stubs.device;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The reader. It only sends; the terminal sends it nothing.
 */
public class CodeReaderStandIn extends PtyDevice {

    private static final Logger logger = LoggerFactory.getLogger(CodeReaderStandIn.class);

    public CodeReaderStandIn(String path) throws IOException {
        super(path);
        logger.info("CodeReaderStandIn | {} | ready", path);
    }

    /** A card is held to the reader, or a code is scanned. */
    public void read(String code) throws IOException {
        send((code + "\r\n").getBytes(StandardCharsets.US_ASCII));
        logger.info("CodeReaderStandIn | {} | read {}", path, code);
    }

    @Override
    protected void onBytes(byte[] data) {
        logger.warn("CodeReaderStandIn | {} | unexpected bytes {}", path, hex(data));
    }

    @Override
    public String command(String[] w) {
        if (w.length == 2 && ("card".equals(w[0]) || "scan".equals(w[0]))) {
            try {
                read(w[1]);
                return "read " + w[1];
            } catch (IOException e) {
                return "error: " + e;
            }
        }
        return "commands: card UID | scan CODE";
    }
}
