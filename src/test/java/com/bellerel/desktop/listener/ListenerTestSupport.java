package com.bellerel.desktop.listener;

import static org.junit.jupiter.api.Assertions.fail;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.enums.PLCDataTypeEnum;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Predicate;

/**
 * Workstation 1 of the seeded database (its PLC key settings in tbl_opc_key_settings) as the device
 * listener tests hand it to the terminal, and the readings the listeners put beside the datagrams
 * they pass to ProtocolDataParsingService.
 */
public final class ListenerTestSupport {

    public static final int WS = 1;

    private ListenerTestSupport() {
    }

    private static WorkStationDto2 previous;

    /**
     * A fresh workstation 1 on the panel (the one before it comes back with {@link #restore}), the
     * database open, its settings and readings not yet read.
     */
    public static WorkStationDto2 workstation() {
        AppContext.getInstance().setDbConnection(true);
        AppContext.getInstance().setWorkstationId(WS);
        AppContext.opcKeySettingsMapByWorkstation.remove(WS);
        AppContext.plcDataMapForDashboard.remove(WS);
        WorkStationDto2 workstation = new WorkStationDto2();
        workstation.setWorkStationId(WS);
        workstation.setPlantId(1);
        workstation.setEnableMachineLock(false);
        previous = AppContext.panelWorkStationList.put(WS, workstation);
        return workstation;
    }

    public static void restore() {
        if (previous != null) {
            AppContext.panelWorkStationList.put(WS, previous);
        } else {
            AppContext.panelWorkStationList.remove(WS);
        }
        previous = null;
        AppContext.opcKeySettingsMapByWorkstation.remove(WS);
    }

    /** Waits up to 30 s for a reading of the type that passes the check, and returns it. */
    public static Object awaitReading(PLCDataTypeEnum type, Predicate<Object> check) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            Map<PLCDataTypeEnum, LinkedBlockingQueue<Object>> readings = AppContext.plcDataMapForDashboard.get(WS);
            LinkedBlockingQueue<Object> queue = readings == null ? null : readings.get(type);
            if (queue != null) {
                synchronized (queue) {
                    for (Object value : queue) {
                        if (check.test(value)) {
                            return value;
                        }
                    }
                }
            }
            Thread.sleep(100);
        }
        return fail("no " + type + " reading of workstation " + WS + " passed the check; last: "
                + (AppContext.plcDataMapForDashboard.get(WS) == null ? null : AppContext.plcDataMapForDashboard.get(WS).get(type)));
    }

    public static int number(Object value) {
        return ((Number) value).intValue();
    }
}
