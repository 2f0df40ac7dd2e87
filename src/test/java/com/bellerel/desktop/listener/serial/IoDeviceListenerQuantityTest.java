/*
 * Calls IoDeviceListener.applyQuantityChanges directly on hand-built datagrams for workstation
 * 9101. Its IO data counts good parts on HSC1 and scrap on HSC2, and its registered job order last
 * saw HSC1 at 100 and HSC2 at 4. Each test sets the two counters and their pins, then checks the
 * changed cycle quantity and the good flag. The cases cover good growth, scrap growth, no growth,
 * a pin that is off, and missing job or workstation. Teardown removes the workstation and
 * unregisters the job, so each test starts from a fresh registration.
 */
package com.bellerel.desktop.listener.serial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.dto.JobOrderOperationDto;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.workstation.WorkStationDto;
import com.bellerel.enums.HSCEnum;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The cycle quantity a datagram carries: the growth of the counted HSC over the job order's last
 * value, good on the good counter, not good on the scrap counter.
 */
class IoDeviceListenerQuantityTest {

    private static final int WORKSTATION = 9101;
    private JobOrderData jobOrder;

    @BeforeEach
    void workstationCountingGoodOnHsc1AndScrapOnHsc2() {
        NewIODataDto io = new NewIODataDto();
        io.setHsc1(true);
        io.setHsc2(true);
        // Marks HSC2 as the scrap counter, which is why its growth yields a quantity that is not
        // good.
        io.setHsc2ScrapCount(true);
        WorkStationDto2 workstation = new WorkStationDto2();
        workstation.setWorkStationId(WORKSTATION);
        workstation.setNewIODataDto(io);
        AppContext.panelWorkStationList.put(WORKSTATION, workstation);

        jobOrder = JobOrderRegistry.getInstance().createOperation();
        jobOrder.setJobOrderOperationId(WORKSTATION);
        JobOrderOperationDto operation = new JobOrderOperationDto();
        WorkStationDto station = new WorkStationDto();
        station.setWorkStationId(WORKSTATION);
        operation.setWorkStation(station);
        jobOrder.setJobOrderOperationDetailDto(operation);
        // These last values are the base that each delta below is taken from: HSC1 100 and HSC2 4.
        jobOrder.setHscValue(HSCEnum.HSC_1, 100);
        jobOrder.setHscValue(HSCEnum.HSC_2, 4);
        JobOrderRegistry.getInstance().register(jobOrder);
    }

    @AfterEach
    void cleanUp() {
        AppContext.panelWorkStationList.remove(WORKSTATION);
        JobOrderRegistry.getInstance().unregister(jobOrder);
    }

    /**
     * Builds a datagram for WORKSTATION with both counter values and their pin flags, leaving
     * every other field at its default.
     */
    private DatagramDto datagram(int hsc1, boolean pin1, int hsc2, boolean pin2) {
        DatagramDto dto = new DatagramDto();
        dto.setDeviceId(WORKSTATION);
        dto.setfHSC1(hsc1);
        dto.setfHSC1pin(pin1);
        dto.setfHSC2(hsc2);
        dto.setfHSC2pin(pin2);
        return dto;
    }

    @Test
    void goodCounterGrowthIsAGoodDelta() {
        // HSC1 goes from 100 to 105 with its pin on, while HSC2 stays at 4, so the delta is 5 and
        // good.
        DatagramDto dto = datagram(105, true, 4, false);
        IoDeviceListener.applyQuantityChanges(dto);
        assertEquals(5, dto.getChangedCycleQuantity());
        assertTrue(dto.getGoodCount());
    }

    @Test
    void scrapGrowthInTheSameDatagramWinsAndIsNotGood() {
        // Both counters grow: HSC1 by 5 and HSC2 from 4 to 6. The scrap growth of 2 is the one
        // reported, and good is false.
        DatagramDto dto = datagram(105, true, 6, true);
        IoDeviceListener.applyQuantityChanges(dto);
        assertEquals(2, dto.getChangedCycleQuantity());
        assertFalse(dto.getGoodCount());
    }

    @Test
    void noDeltaWhenTheCounterDidNotGrowOrItsPinIsOff() {
        // Neither counter grew, so the quantity is 0 and the good flag stays null rather than
        // false.
        DatagramDto same = datagram(100, true, 4, true);
        IoDeviceListener.applyQuantityChanges(same);
        assertEquals(0, same.getChangedCycleQuantity());
        assertNull(same.getGoodCount());

        // HSC1 at 3 is below the job's 100. A counter that went back yields no delta, not a
        // negative one.
        DatagramDto reset = datagram(3, true, 4, false);
        IoDeviceListener.applyQuantityChanges(reset);
        assertEquals(0, reset.getChangedCycleQuantity());

        // HSC1 grew to 150, but with its pin off the growth is not counted.
        DatagramDto pinOff = datagram(150, false, 4, false);
        IoDeviceListener.applyQuantityChanges(pinOff);
        assertEquals(0, pinOff.getChangedCycleQuantity());
    }

    @Test
    void noDeltaWithoutAJobOrderOrForAnUnknownWorkstation() {
        // Unregistering the job leaves no base value for the workstation, so growth to 105 is not
        // counted.
        JobOrderRegistry.getInstance().unregister(jobOrder);
        DatagramDto noJob = datagram(105, true, 4, false);
        IoDeviceListener.applyQuantityChanges(noJob);
        assertEquals(0, noJob.getChangedCycleQuantity());

        DatagramDto unknown = datagram(105, true, 4, false);
        // An id one above WORKSTATION is not in panelWorkStationList, so nothing is counted for it
        // either.
        unknown.setDeviceId(WORKSTATION + 1);
        IoDeviceListener.applyQuantityChanges(unknown);
        assertEquals(0, unknown.getChangedCycleQuantity());
    }
}
