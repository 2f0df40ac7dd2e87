/*
 * Starts the listener for a barcode equipment on a pseudo-terminal and checks where a scanned code
 * goes. The code must reach the registered listener through the equipment event, together with the
 * same EquipmentDto instance, and must be added to AppContext.jobOrderListByMaterialCode.
 */
package com.bellerel.desktop.service.barcode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.dto.EquipmentDto;
import com.bellerel.enums.EquipmentTypeEnum;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import stubs.device.CodeReaderStandIn;
import stubs.device.PtyPair;

/**
 * A barcode equipment's scanner on a pseudo-terminal, started as ProtocolDataSetService starts the
 * barcode equipments: each scanned code goes to the listeners with its equipment and waits as a
 * material code for the job order.
 */
class BarcodeScannerTest {

    private PtyPair pty;
    private CodeReaderStandIn scanner;

    @AfterEach
    void close() throws Exception {
        // The scanner is closed before the pseudo-terminal pair it writes through.
        scanner.close();
        pty.close();
    }

    @Test
    void aScannedCodeReachesTheListenersWithItsEquipment() throws Exception {
        // The process id in the path keeps parallel runs on separate device files.
        pty = new PtyPair("/tmp/tty-barcode-test-" + ProcessHandle.current().pid());
        scanner = new CodeReaderStandIn(pty.devicePort());
        EquipmentDto equipment = new EquipmentDto();
        equipment.setEquipmentId(7101);
        equipment.setEquipmentType(EquipmentTypeEnum.BARCODE);
        equipment.setProtocolEnabled(true);
        // The equipment gets the terminal side of the pair; the scanner writes on the device side.
        equipment.setSerialPortPath(pty.port());

        BlockingQueue<String> codes = new LinkedBlockingQueue<>();
        BlockingQueue<EquipmentDto> equipments = new LinkedBlockingQueue<>();
        BarcodeListenerManager.getInstance().addListener(new BarcodeListener() {
            @Override
            public void onAddBarcodeEvent(String barcode) {
                // The prefix makes a code that arrives through the plain barcode event fail the
                // equality check below.
                codes.add("panel " + barcode);
            }

            @Override
            public void onAddBarcodeEquipmentEvent(String barcode, EquipmentDto scanned) {
                codes.add(barcode);
                equipments.add(scanned);
            }
        });
        // Cleared so the contains check can only be satisfied by this scan.
        AppContext.jobOrderListByMaterialCode.clear();
        BarcodeListenerManager.getInstance().startListener(equipment, AppContext.getInstance());

        scanner.read("4006381333931");
        assertEquals("4006381333931", codes.poll(5, TimeUnit.SECONDS));
        // assertSame: the listener must get the very instance passed to startListener, not a copy.
        assertSame(equipment, equipments.poll(5, TimeUnit.SECONDS));
        assertTrue(AppContext.jobOrderListByMaterialCode.contains("4006381333931"));
    }
}
