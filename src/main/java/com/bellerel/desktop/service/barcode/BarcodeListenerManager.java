package com.bellerel.desktop.service.barcode;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.serial.PortRegistry;
import com.bellerel.dto.EquipmentDto;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads barcode scanners on serial ports: the panel's own scanner (the port named "msfbarcode")
 * for the screen that started it, and the scanners of barcode equipments. Each code is one line
 * of text; it goes to the listener of its scanner and to every added listener.
 */
public class BarcodeListenerManager {

    private static final Logger logger = LoggerFactory.getLogger(BarcodeListenerManager.class);
    private static final String PANEL_SCANNER_PORT = "msfbarcode";
    private static BarcodeListenerManager instance;

    private final CopyOnWriteArrayList<BarcodeListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, SerialPort> equipmentPorts = new ConcurrentHashMap<>();
    private SerialPort scannerPort;

    public static synchronized BarcodeListenerManager getInstance() {
        if (instance == null) {
            instance = new BarcodeListenerManager();
        }
        return instance;
    }

    private BarcodeListenerManager() {
    }

    /**
     * The listener gets every code from now on. The panel's scanner is opened when it is not open
     * yet.
     */
    public synchronized void addListener(BarcodeListener listener) throws SerialPortException, InterruptedException {
        listeners.addIfAbsent(listener);
        if (scannerPort == null) {
            start(null);
        }
    }

    /**
     * The listener gets no more codes. The panel's scanner stays open.
     */
    public synchronized void removeListener(BarcodeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Opens the panel's scanner port (9600 8N1) and sends its codes to the listener (and the added
     * ones). A scanner already open is closed first and given a moment to release the port.
     */
    public synchronized void start(BarcodeListener listener) throws SerialPortException, InterruptedException {
        if (scannerPort != null) {
            stop();
            Thread.sleep(200L);
        }
        String portName = PortRegistry.getInstance().getPortNames().stream()
                .filter(p -> p.contains(PANEL_SCANNER_PORT)).findFirst().orElse(null);
        if (portName == null) {
            logger.warn("BarcodeListenerManager | start | no {} port", PANEL_SCANNER_PORT);
            return;
        }
        scannerPort = open(portName, SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE,
                barcode -> dispatch(barcode, null, listener));
        logger.info("BarcodeListenerManager | start | port {}", portName);
    }

    /**
     * Closes the panel's scanner port.
     */
    public synchronized void stop() {
        if (scannerPort != null) {
            close(scannerPort);
            scannerPort = null;
        }
    }

    /**
     * Opens the serial port of a barcode equipment with its own settings. Its codes are material
     * codes for the session: they queue up for the job order that produces them, and go to the
     * added listeners with the equipment.
     */
    public synchronized void startListener(EquipmentDto equipment, AppContext session) throws SerialPortException {
        SerialPort previous = equipmentPorts.remove(equipment.getEquipmentId());
        if (previous != null) {
            close(previous);
        }
        SerialPort port = open(equipment.getSerialPortPath(),
                equipment.getSerialBaudRate() != null ? equipment.getSerialBaudRate() : SerialPort.BAUDRATE_9600,
                equipment.getSerialDataBits() != null ? equipment.getSerialDataBits() : SerialPort.DATABITS_8,
                equipment.getSerialStopBits() != null ? equipment.getSerialStopBits() : SerialPort.STOPBITS_1,
                equipment.getSerialParity() != null ? equipment.getSerialParity() : SerialPort.PARITY_NONE,
                barcode -> {
                    AppContext.jobOrderListByMaterialCode.offer(barcode);
                    dispatch(barcode, equipment, null);
                });
        equipmentPorts.put(equipment.getEquipmentId(), port);
        logger.info("BarcodeListenerManager | startListener | equipment {} port {} workstation {}", equipment.getEquipmentId(),
                equipment.getSerialPortPath(), session.getWorkstationId());
    }

    private void dispatch(String barcode, EquipmentDto equipment, BarcodeListener owner) {
        logger.info("BarcodeListenerManager | barcode {} equipment {}", barcode, equipment != null ? equipment.getEquipmentId() : null);
        if (owner != null) {
            deliver(owner, barcode, equipment);
        }
        for (BarcodeListener listener : listeners) {
            if (listener != owner) {
                deliver(listener, barcode, equipment);
            }
        }
    }

    private void deliver(BarcodeListener listener, String barcode, EquipmentDto equipment) {
        try {
            if (equipment != null) {
                listener.onAddBarcodeEquipmentEvent(barcode, equipment);
            } else {
                listener.onAddBarcodeEvent(barcode);
            }
        } catch (Exception e) {
            logger.error("BarcodeListenerManager | listener {} error {}", listener, e.getMessage(), e);
        }
    }

    /**
     * Collects the received bytes into lines; every non-empty line is one code.
     */
    private SerialPort open(String portName, int baudRate, int dataBits, int stopBits, int parity, Consumer<String> onCode)
            throws SerialPortException {
        SerialPort port = new SerialPort(portName);
        port.openPort();
        try {
            port.setParams(baudRate, dataBits, stopBits, parity);
            StringBuilder line = new StringBuilder();
            port.addEventListener((SerialPortEvent event) -> {
                if (!event.isRXCHAR() || event.getEventValue() <= 0) {
                    return;
                }
                try {
                    byte[] bytes = port.readBytes(event.getEventValue());
                    for (char c : new String(bytes, StandardCharsets.US_ASCII).toCharArray()) {
                        if (c == '\r' || c == '\n') {
                            String code = line.toString().trim();
                            line.setLength(0);
                            if (!code.isEmpty()) {
                                onCode.accept(code);
                            }
                        } else {
                            line.append(c);
                        }
                    }
                } catch (SerialPortException e) {
                    logger.error("BarcodeListenerManager | read {} error {}", portName, e.getMessage());
                }
            }, SerialPort.MASK_RXCHAR);
        } catch (SerialPortException | RuntimeException e) {
            close(port);
            throw e;
        }
        return port;
    }

    private void close(SerialPort port) {
        try {
            if (port.isOpened()) {
                port.closePort();
            }
        } catch (SerialPortException e) {
            logger.error("BarcodeListenerManager | close {} error {}", port.getPortName(), e.getMessage());
        }
    }
}
