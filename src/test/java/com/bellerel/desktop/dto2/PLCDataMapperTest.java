/*
 * Checks how PLCDataMapper.mapValue writes one typed value into a DatagramDto: counters replaced
 * or raised by signed MQTT quantities, boolean machine signals read from numbers and text, and
 * sensor readings rounded to two decimals. Every case goes through map(), which returns the same
 * dto so its fields can be checked inline.
 */
package com.bellerel.desktop.dto2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.dto.mqtt.MqttChangeQuantityDto;
import com.bellerel.dto.mqtt.MqttScrapReworkDto;
import com.bellerel.enums.PLCDataTypeEnum;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

class PLCDataMapperTest {

    private static DatagramDto map(DatagramDto dto, PLCDataTypeEnum type, Object value) {
        // The four trailing arguments are null in every case here.
        PLCDataMapper.mapValue(dto, type, value, null, null, null, null);
        return dto;
    }

    @Nested
    class Quantities {

        @Test
        void aPlainGoodQuantityReplacesTheCounterAndSetsItsPin() {
            DatagramDto dto = new DatagramDto();
            dto.setfHSC1(120);
            // A plain number replaces the earlier 120 with 7 and sets the counter's pin flag.
            map(dto, PLCDataTypeEnum.PRODUCED_GOOD_QUANTITY, 7);
            assertEquals(7, dto.getfHSC1());
            assertTrue(dto.isfHSC1pin());
        }

        @Test
        void anMqttQuantityIsAddedToTheCounter() {
            DatagramDto dto = new DatagramDto();
            dto.setfHSC1(120);
            MqttChangeQuantityDto change = new MqttChangeQuantityDto();
            change.setQuantity(5.0);
            // An MqttChangeQuantityDto is added instead of replacing: 120 + 5.0 gives 125.
            map(dto, PLCDataTypeEnum.PRODUCED_GOOD_QUANTITY, change);
            assertEquals(125, dto.getfHSC1());
        }

        @Test
        void scrapAndReworkAddTheirSignedQuantityToHsc2AndHsc3() {
            DatagramDto dto = new DatagramDto();
            dto.setfHSC2(10);
            dto.setfHSC3(10);
            MqttScrapReworkDto delete = new MqttScrapReworkDto();
            delete.setQuantity(-2.0);
            // A delete of -2 lowers HSC2 from 10 to 8, while a plain 3 for rework replaces HSC3's
            // 10 with 3.
            map(dto, PLCDataTypeEnum.DELETE_SCRAP_QUANTITY, delete);
            map(dto, PLCDataTypeEnum.PRODUCED_REWORK_QUANTITY, 3);
            assertEquals(8, dto.getfHSC2());
            assertTrue(dto.isfHSC2pin());
            assertEquals(3, dto.getfHSC3());
        }

        @Test
        void onlyNumbersCountAndFractionsTruncate() {
            // 3.9 truncates to 3, and the string "42" is not taken, leaving 0.
            assertEquals(3, map(new DatagramDto(), PLCDataTypeEnum.HSC1, 3.9).getfHSC1());
            assertEquals(0, map(new DatagramDto(), PLCDataTypeEnum.HSC1, "42").getfHSC1());
        }
    }

    @Nested
    class MachineSignals {

        @Test
        void booleansAcceptNumbersAndTextOfBothKinds() {
            // Expected true for 1, " TRUE " and "2"; false for 0.5, "yes" and null.
            assertTrue(map(new DatagramDto(), PLCDataTypeEnum.IO0, 1).isfDigitalInput0());
            assertTrue(map(new DatagramDto(), PLCDataTypeEnum.IO0, " TRUE ").isfDigitalInput0());
            assertTrue(map(new DatagramDto(), PLCDataTypeEnum.IO0, "2").isfDigitalInput0());
            assertFalse(map(new DatagramDto(), PLCDataTypeEnum.IO0, 0.5).isfDigitalInput0());
            assertFalse(map(new DatagramDto(), PLCDataTypeEnum.IO0, "yes").isfDigitalInput0());
            assertFalse(map(new DatagramDto(), PLCDataTypeEnum.IO0, null).isfDigitalInput0());
        }

        @Test
        void runningSetsInput0AndPowerOffClearsTheStateInputs() {
            // MACHINE_RUNNING true sets inputs 0 and 3, and power off on the same dto clears both.
            DatagramDto dto = map(new DatagramDto(), PLCDataTypeEnum.MACHINE_RUNNING, true);
            assertTrue(dto.isfDigitalInput0());
            assertTrue(dto.isfDigitalInput3());

            map(dto, PLCDataTypeEnum.MACHINE_POWER_ON, false);
            assertFalse(dto.isfDigitalInput0());
            assertFalse(dto.isfDigitalInput3());
        }

        @Test
        void leavingStandbySetsInput0AndEnteringItClearsIt() {
            // Standby works inverted: false sets input 0 and true clears it.
            DatagramDto dto = map(new DatagramDto(), PLCDataTypeEnum.MACHINE_STANDBY, false);
            assertTrue(dto.isfDigitalInput0());
            map(dto, PLCDataTypeEnum.MACHINE_STANDBY, true);
            assertFalse(dto.isfDigitalInput0());
        }
    }

    @Test
    void sensorValuesAreRoundedHalfUpToTwoDecimals() {
        // 1.005 is expected as 1.01 in both fAnlgIn0 and sensorValue1, while the text " 1.5" is
        // not taken and leaves 0.0.
        DatagramDto dto = map(new DatagramDto(), PLCDataTypeEnum.SENSOR_1, 1.005);
        assertEquals(1.01, dto.getfAnlgIn0());
        assertEquals(1.01, dto.getSensorValue1());
        assertEquals(0.0, map(new DatagramDto(), PLCDataTypeEnum.SENSOR_1, " 1.5").getfAnlgIn0());
    }
}
