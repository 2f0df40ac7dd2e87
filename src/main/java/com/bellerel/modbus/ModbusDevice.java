package com.bellerel.modbus;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.datagram.DeviceCommands;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.listener.IIotDevice;
import com.bellerel.desktop.listener.modbus.ModbusMaster;
import com.bellerel.enums.PLCDataTypeEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The counting device of the MODBUS device source: commands go through ProtocolDataSetService in
 * Modbus mode, and clearing the counters writes the reset key to the workstation's Modbus PLC.
 */
public class ModbusDevice extends IIotDevice {

    private static final Logger logger = LoggerFactory.getLogger(ModbusDevice.class);
    private static ModbusDevice instance;

    private ModbusDevice() {
    }

    public static synchronized ModbusDevice getInstance() {
        if (instance == null) {
            instance = new ModbusDevice();
        }
        return instance;
    }

    @Override
    protected DeviceCommands device() {
        return ProtocolDataSetService.getInstance();
    }

    /** A null device clears the counters of this panel's workstation. */
    @Override
    public void clear(Integer deviceId) {
        int workstationId = deviceId != null ? deviceId : AppContext.getInstance().getWorkstationId();
        WorkStationDto2 ws = AppContext.panelWorkStationList.get(workstationId);
        try {
            ModbusMaster master = ws == null || ws.getModbusHost() == null || ws.getModbusPort() == null ? null
                    : ModbusMaster.find(ws.getModbusHost(), Integer.parseInt(ws.getModbusPort().trim()));
            if (master == null) {
                logger.warn("ModbusDevice | clear | Level - 1. no Modbus master for workstationId {}", workstationId);
                return;
            }
            master.writeSingleRegister(workstationId, PLCDataTypeEnum.RESET_COUNTER.getMessage(), "1");
        } catch (NumberFormatException e) {
            logger.error("ModbusDevice | clear | Level - 2. Modbus port error workstationId {}", workstationId, e);
        }
    }

    /** Modbus values are polled by ModbusMaster; beginUpdate paused no poll cycle, so none is restarted. */
    @Override
    public void endUpdate() {
    }
}
