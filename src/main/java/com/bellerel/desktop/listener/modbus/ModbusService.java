/*
 * Runs a Modbus TCP server whose holding-register change callback turns each update into a
 * datagram for the current workstation, and writes single registers through a client. The server,
 * the client and a 65535-entry register cache are static and created when the class loads, with
 * host and port read from AppSettings. start installs the callback and listens, and stop ends
 * listening and disconnects the client. On each notification the registers are copied into
 * registerCache, and the workstation's Modbus read settings are resolved, filtered, cached and
 * passed with the cache to ModbusDatagramBuilder.
 */
package com.bellerel.desktop.listener.modbus;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.dao.OpcKeySettingService;
import com.bellerel.desktop.datagram.ProtocolDataParsingService;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;

import de.re.easymodbus.exceptions.ModbusException;
import de.re.easymodbus.modbusclient.ModbusClient;
import de.re.easymodbus.server.ModbusServer;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModbusService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ModbusService.class);
    private static ModbusService instance;
    public static final int MODBUS_FIRST_REGISTER = 0;
    public static final int MODBUS_RECEIVE_FIRST_REGISTER = 1;

    static int[] registerCache = new int[65535];
    /**
     * The client targets this host on the same port the server listens on.
     */
    private static final String clientIp = AppSettings.getInstance().getString("modbus.client.ip", "127.0.0.1");
    private static final int serverPort = AppSettings.getInstance().getInt("modbus.server.port", 502);
    private static ModbusServer server;
    static ModbusClient client;
    /**
     * Holds only filtered, non-empty lists and nothing removes entries, so once a workstation is
     * cached, later changes in AppContext.opcKeySettingsMapByWorkstation do not reach the
     * callback.
     */
    private static final Map<Integer, List<OpcKeySettingDto>> workstationSettingsCache = new ConcurrentHashMap<>();

    static {
        server = new ModbusServer();
        client = new ModbusClient(clientIp, serverPort);
    }

    private ModbusService() {

    }

    /**
     * Creates the instance on the first call and only then initialises ProtocolDataParsingService.
     */
    public static ModbusService getInstance() {
        if (instance == null) {
            instance = new ModbusService();
            // Initialize the ProtocolDataParsingService.
            ProtocolDataParsingService.getInstance();
        }
        return instance;
    }

    // Modbus TCP
    public void start() {
        server.setPort(serverPort);


        server.setNotifyHoldingRegistersChanged(() -> {
            // Copies from index 1, so registerCache[n] holds holdingRegisters[n + 1]; register
            // addresses in the settings index this shifted copy, and the last cache slot is never
            // written.
            System.arraycopy(server.holdingRegisters, 1, registerCache, 0, registerCache.length - 1);
            int workstationId = AppContext.getInstance().getWorkstationId();

            // 🔹 Check cache
            if (workstationSettingsCache.containsKey(workstationId)) {
                ModbusDatagramBuilder.buildDatagram(workstationSettingsCache.get(workstationId), registerCache, workstationId);
                return;
            }

            List<OpcKeySettingDto> opcKeySettings;

            // 🔹 Map'te varsa al, yoksa servisten çek
            if (AppContext.opcKeySettingsMapByWorkstation.containsKey(workstationId)) {
                opcKeySettings = AppContext.opcKeySettingsMapByWorkstation.get(workstationId);
            } else {
                // Only a non-empty result is stored, so an empty or null answer causes a new
                // lookup on every notification.
                opcKeySettings = OpcKeySettingService.getInstance().findOpcKeySettings(workstationId, null, true, null, null, null);
                if (opcKeySettings != null && !opcKeySettings.isEmpty()) {
                    AppContext.opcKeySettingsMapByWorkstation.put(workstationId, opcKeySettings);
                }
            }

            // 🔹 Modbus için geçerli alanları filtrele
            if (opcKeySettings != null && !opcKeySettings.isEmpty()) {
                // Keeps settings marked both for Modbus and for reading that have a start
                // register; the builder unboxes that start value.
                List<OpcKeySettingDto> filteredSettings = opcKeySettings.stream()
                        .filter(s -> Boolean.TRUE.equals(s.getForModbus())
                                && Boolean.TRUE.equals(s.getRead())
                                && s.getModbusRegisterStart() != null)
                        .toList();

                // If nothing qualifies, nothing is built or cached, so the filtering repeats on
                // the next change.
                if (!filteredSettings.isEmpty()) {
                    // 🔹 Cache'e koy
                    workstationSettingsCache.put(workstationId, filteredSettings);

                    ModbusDatagramBuilder.buildDatagram(filteredSettings, registerCache, workstationId);
                }
            }
        });

        try {
            server.Listen();
        } catch (IOException e) {
            LOGGER.error("Error listening", e);
        }
    }

    // Writes a single register value to the PLC.
    public static void writeRegister(int index, int value) {

        // A write failure is held until after the disconnect, so the connection is closed before
        // the error propagates; each call reconnects as needed.
        Exception failure = null;
        try {
            if (!client.isConnected()) {
                client.Connect();
            }
            client.WriteSingleRegister(index, value);
            LOGGER.info(" Index : {} has been changed to : {}", index, value);
        } catch (IOException | ModbusException e) {
            LOGGER.error(e.getMessage());
            failure = e;
        }

        try {
            // If disconnecting fails, that exception is thrown instead, and a write failure is
            // then only logged.
            client.Disconnect();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (failure != null) {
            throw new RuntimeException(failure);
        }

    }

    public void stop() {
        try {
            if (server != null && server.isAlive()) {
                server.StopListening();
                try {
                    Thread.sleep(1000); // Give time for listener thread to stop
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                LOGGER.info("Modbus server stopped successfully");
            }

            if (client != null && client.isConnected()) {
                try {
                    client.Disconnect();
                } catch (IOException e) {
                    LOGGER.error("Error disconnecting modbus client", e);
                }
            }
        } catch (Exception e) {
            LOGGER.error("Error stopping modbus server", e);
        }
    }

    public boolean isRunning() {
        try {
            // Any exception while querying the server is reported as not running.
            return server.isAlive();
        } catch (Exception e) {
            LOGGER.error("Error checking connection", e);
            return false;
        }

    }
}
