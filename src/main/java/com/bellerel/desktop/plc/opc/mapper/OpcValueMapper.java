package com.bellerel.desktop.plc.opc.mapper;

import com.bellerel.desktop.listener.opc.ConnectionWatchdog;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;

/**
 * Puts a value OpcListener1 was notified of onto its workstation's datagram and dashboard readings,
 * the way the OPC listeners' data processor does.
 */
public class OpcValueMapper {

    private static final ConnectionWatchdog processor = new ConnectionWatchdog(0);

    private OpcValueMapper() {
    }

    public static void updateData(OpcKeySettingDto setting, Object value, Integer workstationId) {
        processor.processSetting(setting, value, workstationId);
    }
}
