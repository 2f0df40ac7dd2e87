/*
 * Checks DassCommonUtils static helpers with fixed inputs and exact expected results: rounding and
 * cutting numbers at a scale, millisecond durations written as text, a Page turned into a
 * RestListMessage, and whether a moment falls in a workday. The workday test includes a night
 * shift that runs past midnight.
 */
package com.bellerel.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.dto.shopfloor.WorkDayDto;

import java.time.DayOfWeek;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;

class DassCommonUtilsTest {

    @Test
    void quantitiesAreRoundedOrCutAtTheGivenScale() {
        // round and round2Scale round halves up, double2Scale and floor2Scale cut toward negative
        // infinity, ceil2Scale raises.
        assertEquals(2.3, DassCommonUtils.round(2.345, 1));
        // -2.25 gives -2.2, so a half goes toward positive infinity rather than away from zero.
        assertEquals(-2.2, DassCommonUtils.round(-2.25, 1));
        assertEquals(12.35, DassCommonUtils.round2Scale(12.3456, 2));
        // Scale 4 keeps four places: the fifth digit of 1.23456 raises the result to 1.2346.
        assertEquals(1.2346, DassCommonUtils.round2Scale(1.23456, 4));
        assertEquals(1.23, DassCommonUtils.double2Scale(1.239, 2));
        // On a negative value the cut lowers the number: -1.234 becomes -1.24, not -1.23.
        assertEquals(-1.24, DassCommonUtils.double2Scale(-1.234, 2));
        assertEquals(1.99, DassCommonUtils.floor2Scale(1.999, 2));
        assertEquals(1.01, DassCommonUtils.ceil2Scale(1.001, 2));
        // A fraction becomes a percentage with factor decimal places.
        assertEquals(12.3, DassCommonUtils.getPercentage(0.1234, 1));
        // 0.87654 x 100 is 87.654, kept to two places as 87.65.
        assertEquals(87.65, DassCommonUtils.getPercentage(0.87654, 2));
    }

    @Test
    void aQuantityThatAlreadyHasTheScaleIsNotCutBelowItself() {
        // 0.29 x 100 is 28.999999999999996 as a double; the cut must still keep 0.29.
        assertEquals(0.29, DassCommonUtils.double2Scale(0.29, 2));
        assertEquals(0.29, DassCommonUtils.floor2Scale(0.29, 2));
    }

    @Test
    void durationsAreWrittenAsDaysAndClockTime() {
        // 90,061,000 ms is 90,061 s. That is one day of 86,400 s plus 3,661 s, or 1 h 1 min 1 s.
        assertEquals("1d, 01:01:01", DassCommonUtils.longDuration2StrTime(90_061_000L));
        // Under a day the day part is left out: 3,723 s is 1 h 2 min 3 s.
        assertEquals("01:02:03", DassCommonUtils.longDuration2StrTime(3_723_000L));
        // Milliseconds below a whole second are dropped.
        assertEquals("00:00:00", DassCommonUtils.longDuration2StrTime(999L));
        // A negative duration gives an empty string.
        assertEquals("", DassCommonUtils.longDuration2StrTime(-1L));
        // The millisecond variant adds the 5 ms as three digits after a dot.
        assertEquals("1d, 01:01:01.005", DassCommonUtils.longDuration2StrTimeWithMiliseconds(90_061_005L));
        // Without a day part the hours run past 24, so the same 90,061 s show as 25 hours.
        assertEquals("25 : 01 : 01", DassCommonUtils.millisToReadableStringWithoutDay(90_061_000L));
    }

    @Test
    void pageBecomesAListEnvelopeWithItsCounts() {
        // The constructor's numbers are the current page, total pages and total elements, as the
        // asserts below read them back.
        Page<String> page = new Page<>(Arrays.asList("a", "b"), 3, 5, 42L);

        RestListMessage<String> message = DassCommonUtils.convertPageToList(page);
        // The envelope holds the page's own list object, not a copy of it.
        assertSame(page.getContent(), message.getContent());
        assertEquals(3, message.getCurrentPage());
        assertEquals(5, message.getTotalPages());
        assertEquals(42L, message.getTotalElements());

        // With a mapped list the rows come from the list and the counts still from the page.
        List<Integer> mapped = Arrays.asList(1, 2);
        RestListMessage<Integer> mappedMessage = DassCommonUtils.convertPageToList(page, mapped);
        assertSame(mapped, mappedMessage.getContent());
        assertEquals(3, mappedMessage.getCurrentPage());
        assertEquals(5, mappedMessage.getTotalPages());
        assertEquals(42L, mappedMessage.getTotalElements());
    }

    @Test
    void theEarlyHoursOfYesterdaysNightShiftCountOnADayOff() {
        // Monday 22:00 to 06:00; Tuesday 5 March 2024 has no entry, then is not a workday.
        WorkDayDto monday = new WorkDayDto();
        monday.setWorkday(true);
        // The end's clock time is earlier than the start's, which the test uses for a shift
        // running into the next day.
        monday.setStartTime(new DateTime(2024, 3, 4, 22, 0).toDate());
        monday.setEndTime(new DateTime(2024, 3, 4, 6, 0).toDate());
        Map<DayOfWeek, WorkDayDto> workDays = new EnumMap<>(DayOfWeek.class);
        workDays.put(DayOfWeek.MONDAY, monday);
        long earlyTuesday = new DateTime(2024, 3, 5, 5, 30).getMillis();

        // 05:30 on Tuesday lies inside Monday's shift, so it counts although Tuesday has no entry.
        assertTrue(DassCommonUtils.isWorkingDay(workDays, earlyTuesday));
        // A blank WorkDayDto for Tuesday does not change that answer.
        workDays.put(DayOfWeek.TUESDAY, new WorkDayDto());
        assertTrue(DassCommonUtils.isWorkingDay(workDays, earlyTuesday));
        // 07:00 is after the shift's 06:00 end, so it is not a working moment.
        assertFalse(DassCommonUtils.isWorkingDay(workDays, new DateTime(2024, 3, 5, 7, 0).getMillis()));
    }
}
