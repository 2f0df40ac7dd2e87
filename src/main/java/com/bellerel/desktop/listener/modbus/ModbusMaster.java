/*
 * Keeps one Modbus master per host and port. Each master has a single daemon scheduler and a
 * ModbusClient shared by all the workstations polled through it. startPolling schedules one task
 * per workstation, and each task reads the holding registers of that workstation's readable
 * settings and turns them into a datagram. writeSingleRegister uses the same client from the
 * caller's thread, so both paths lock on the client. On any failure the client is disconnected,
 * and the next use reconnects it through connect.
 */
package com.bellerel.desktop.listener.modbus;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dao.OpcKeySettingService;
import com.bellerel.desktop.datagram.ProtocolDataParsingService;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;

import de.re.easymodbus.modbusclient.ModbusClient;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Modbus TCP master of one PLC (host and port): polls the holding registers of each workstation's
 * Modbus settings into its datagram, and writes single registers named by a setting's key.
 */
public class ModbusMaster {

    private static final Logger logger = LoggerFactory.getLogger(ModbusMaster.class);
    /**
     * Registry keyed by "host:port", so all callers naming the same PLC share one client and one
     * poll thread.
     */
    private static final Map<String, ModbusMaster> masters = new ConcurrentHashMap<>();

    private final String host;
    private final int port;
    private final int pollingInterval;
    private final ModbusClient client;
    /**
     * A single thread, so the poll tasks of all workstations on this PLC run one after another,
     * never at the same time.
     */
    private final ScheduledExecutorService scheduler;
    /**
     * Holds at most one scheduled task per workstation; computeIfAbsent in startPolling keeps a
     * second call from scheduling another task.
     */
    private final Map<Integer, ScheduledFuture<?>> pollTasks = new ConcurrentHashMap<>();
    /**
     * Holds only non-empty Modbus setting lists, so a workstation with no settings is looked up
     * again on every call.
     */
    private final Map<Integer, List<OpcKeySettingDto>> settingsCache = new ConcurrentHashMap<>();

    private ModbusMaster(String host, int port, int pollingInterval) {
        this.host = host;
        this.port = port;
        this.pollingInterval = pollingInterval;
        this.client = new ModbusClient(host, port);
        this.scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r);
            t.setName("ModbusMaster-" + host + ":" + port);
            t.setDaemon(true);
            return t;
        });
    }

    /** pollingInterval (ms) is used only when the master for host and port is first created. */
    public static ModbusMaster getOrCreate(String host, int port, Integer pollingInterval) {
        return masters.computeIfAbsent(key(host, port), k -> {
            // Obtains the parsing-service singleton once, while the master for this key is being
            // created.
            ProtocolDataParsingService.getInstance();
            logger.info("ModbusMaster | getOrCreate | Level - 1. host {} port {} pollingInterval {}", host, port, pollingInterval);
            // A null interval falls back to 2000 ms. A later call with a different interval gets
            // back the existing master unchanged.
            return new ModbusMaster(host, port, pollingInterval != null ? pollingInterval : 2000);
        });
    }

    public static ModbusMaster find(String host, int port) {
        return masters.get(key(host, port));
    }

    private static String key(String host, int port) {
        return host + ":" + port;
    }

    /** Starts polling the workstation's readable Modbus settings; a second call does nothing. */
    public void startPolling(int workstationId) {
        pollTasks.computeIfAbsent(workstationId, id ->
                scheduler.scheduleWithFixedDelay(() -> poll(id), 0, pollingInterval, TimeUnit.MILLISECONDS));
        logger.info("ModbusMaster | startPolling | Level - 1. {}:{} workstationId {}", host, port, workstationId);
    }

    private void poll(int workstationId) {
        try {
            List<OpcKeySettingDto> readSettings = getSettings(workstationId).stream()
                    .filter(s -> Boolean.TRUE.equals(s.getRead()) && s.getModbusRegisterStart() != null)
                    .toList();
            // With no readable register settings, the poll ends before any connection is made.
            if (readSettings.isEmpty()) {
                return;
            }
            int[] registers;
            // The lock covers the connect and the read, so a concurrent write cannot use the
            // socket in the middle of a read; building the datagram happens outside the lock.
            synchronized (client) {
                connect();
                registers = ModbusRegisterReader.readHoldingRegisters(client, readSettings);
            }
            ModbusRegisterReader.buildDatagramDto(readSettings, registers, workstationId);
        } catch (Exception e) {
            logger.warn("ModbusMaster | poll | Level - 1. {}:{} workstationId {} err {}", host, port, workstationId, e.toString());
            // Dropping the connection after any error makes the next poll or write reconnect from
            // scratch.
            disconnect();
        }
    }

    /**
     * Writes value to the start register of the workstation's Modbus write setting whose key (the
     * PLCDataTypeEnum message) is given.
     */
    public void writeSingleRegister(int workstationId, String key, String value) {
        // Only settings marked for writing, with a start register and a key message equal to key,
        // qualify; the first such setting wins.
        OpcKeySettingDto setting = getSettings(workstationId).stream()
                .filter(s -> Boolean.TRUE.equals(s.getWrite()) && s.getModbusRegisterStart() != null)
                .filter(s -> s.getMsfKey() != null && s.getMsfKey().getMessage().equals(key))
                .findFirst()
                .orElse(null);
        if (setting == null) {
            logger.warn("ModbusMaster | writeSingleRegister | Level - 1. no write setting workstationId {} key {}", workstationId, key);
            return;
        }
        try {
            synchronized (client) {
                connect();
                // The value is trimmed and parsed as an int, so " 42 " writes 42. A non-numeric
                // value throws, and the catch below logs it and disconnects.
                client.WriteSingleRegister(setting.getModbusRegisterStart(), Integer.parseInt(value.trim()));
            }
            logger.info("ModbusMaster | writeSingleRegister | Level - 2. workstationId {} key {} register {} value {}",
                    workstationId, key, setting.getModbusRegisterStart(), value);
        } catch (Exception e) {
            logger.error("ModbusMaster | writeSingleRegister | Level - 3. workstationId {} key {} err {}", workstationId, key, e.toString());
            disconnect();
        }
    }

    /** The workstation's Modbus settings, from the shared map or else the database; kept once found. */
    private List<OpcKeySettingDto> getSettings(int workstationId) {
        List<OpcKeySettingDto> cached = settingsCache.get(workstationId);
        if (cached != null) {
            return cached;
        }
        // The shared map is filled from the database only when the lookup returns a non-empty
        // list, so an empty result is queried again next time.
        List<OpcKeySettingDto> all = AppContext.opcKeySettingsMapByWorkstation.get(workstationId);
        if (all == null) {
            all = OpcKeySettingService.getInstance().findOpcKeySettings(workstationId, true, null, null, null, null);
            if (all != null && !all.isEmpty()) {
                AppContext.opcKeySettingsMapByWorkstation.put(workstationId, all);
            }
        }
        // Only settings flagged for Modbus are kept; a null list from both sources yields an empty
        // list, not null.
        List<OpcKeySettingDto> modbusSettings = all == null ? List.of()
                : all.stream().filter(s -> Boolean.TRUE.equals(s.getForModbus())).toList();
        if (!modbusSettings.isEmpty()) {
            settingsCache.put(workstationId, modbusSettings);
        }
        return modbusSettings;
    }

    private void connect() throws Exception {
        // Connect is called only when the client reports that it is not connected, so an open
        // connection is reused across polls and writes.
        if (!client.isConnected()) {
            client.Connect();
        }
    }

    private void disconnect() {
        synchronized (client) {
            try {
                // Errors while disconnecting are logged at debug level and swallowed, so the error
                // path that called this cannot itself throw.
                client.Disconnect();
            } catch (Exception e) {
                logger.debug("ModbusMaster | disconnect | Level - 1. {}", e.toString());
            }
        }
    }
}
