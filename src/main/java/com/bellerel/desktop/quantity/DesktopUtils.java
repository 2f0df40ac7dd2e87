/*
 * Static helpers for a Swing desktop client: parsing and formatting numbers and dates, looking up
 * a tariff unit price, timing code with a Guava Stopwatch, working out which work shift a
 * timestamp falls in and which shift came before it, widening scroll bars, wrapping text as HTML,
 * and running RFID employee sign-in dialogs. The methods share no state except the logger and one
 * date formatter, so they can be called in any order. The RFID methods move the dialog onto the
 * Swing event thread, either blocking the caller until it closes or handing the outcome to a
 * callback.
 */
package com.bellerel.desktop.quantity;

import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dialog.RfidEmployeeDialog;
import com.bellerel.desktop.dto2.ShiftInfo;
import com.bellerel.desktop.dto2.Tariff;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.enums.TariffType;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.google.common.base.Stopwatch;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DesktopUtils {
    private static Logger log = LoggerFactory.getLogger(DesktopUtils.class);
    /**
     * Shared by formatDateTime; prints day/month/four-digit year and 24-hour time with seconds, in
     * the JVM default time zone.
     */
    private static java.text.DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss" );

    /**
     * Trims the text first, so "  42 " gives 42; blank text, decimals such as "4.2" and values
     * beyond int range such as "99999999999" all end in the caught NumberFormatException or the
     * blank check and give null.
     */
    public static Integer parseIntegerText(JTextField textField) {
        final String text = textField.getText();
        Integer result = null;
        if (text != null && !text.trim().isEmpty()) {
            try {
                result = Integer.valueOf(text.trim());
            } catch (NumberFormatException e) {
                // not a number: result stays null
            }
        }
        return result;
    }

    /**
     * DecimalFormat("0.00") uses the default locale, so the separator can come out as a comma; it
     * is swapped for a dot. Rounding is half-even, e.g. 3.14159 gives "3.14" and 2.5 gives "2.50".
     */
    public static String formatTwoDecimals(double number) {
        String str;
        try {
            DecimalFormat formatter = new DecimalFormat("0.00");
            str = formatter.format(number);
            // Ensure decimal separator is always a dot
            str = str.replace(',', '.');
            return str;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Groups thousands with a space, uses a comma as the decimal mark and keeps up to four
     * fraction digits, e.g. 1234567.891 gives "1 234 567,891" and 0.5 gives "0,5".
     */
    public static String formatGroupedNumber(double number){
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        String str;
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator(',');
        DecimalFormat myFormatter = new DecimalFormat("#,##0.####", symbols);
        str = myFormatter.format(number);
        return str;
    }

    public static String formatDateTime(Date date) {
        return date == null ? "" : dateFormat.format(date);
    }

    /**
     * The pattern uses DecimalFormat syntax, e.g. "0.000" turns 1.5 into "1.500". An invalid
     * pattern throws IllegalArgumentException in the constructor, and that is caught to return an
     * empty string.
     */
    public static String formatNumberWithPattern(double number, String pattern) {
        String str;
        try {
            DecimalFormat formatter = new DecimalFormat(pattern);
            str = formatter.format(number);
            // Ensure decimal separator is always a dot
            str = str.replace(',', '.');
            return str;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Accepts either a comma or a dot as the decimal mark by turning commas into dots before
     * parsing with US rules, so "3,5" gives 3.5. A null string or text with no leading number is
     * caught and gives 0. Parsing stops at the first character it cannot use, so "12.5kg" gives
     * 12.5.
     */
    public static double parseLocalizedDouble(String str) {
        double result;
        try {
            str = str.replace(',', '.');
            NumberFormat formatter = NumberFormat.getInstance(Locale.US);
            Number number = formatter.parse(str);
            result = number.doubleValue();
            return result;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * true gives "BLOCKED_BY_" plus the name and false gives "STARVED_BY_" plus the name, e.g.
     * (true, "WS1") gives "BLOCKED_BY_WS1".
     */
    public static String buildBlockedStatus(boolean blocking, String wsName) {
        return blocking ?
                "BLOCKED_BY_" + wsName :
                "STARVED_BY_" + wsName;
    }
    public static String buildWaitingComponentStatus(String stockName) {
        return "WAITING_FOR_WS_COMPONENT_" + stockName;
    }
    public static String buildWaitingWorkstationStatus(String workstationName) {
        return "WAITING_FOR_WS_" + workstationName;
    }

    /**
     * Joins the two ints as text around a dot and parses the result, e.g. (12, 25) gives "12.25"
     * and then 12.25.
     */
    public static double combineDecimalParts(int decimal, int floatP){
        final String s = decimal + "." + floatP;
        return Double.valueOf(s);
    }

    /**
     * Returns 0.0 when the tariff, its type or its map is null, when the map is empty in the FIXED
     * and TIME cases, or when the type is none of the three handled here. TreeMap keeps the keys
     * in ascending order, and the branches below depend on that.
     */
    public static double calculateUnitPrice(Tariff tariffInfo, double powerConsumption) {
        double unitPrice = 0.0;

        if(tariffInfo != null && tariffInfo.getTariffType() != null) {

            TreeMap<Integer, Double> tMap = tariffInfo.getTariffMap();
            if (tMap != null) {

                // FIXED uses the value under the lowest key only.
                if (tariffInfo.getTariffType() == TariffType.FIXED) {

                    if (tMap.size() > 0)
                        unitPrice = tMap.firstEntry().getValue();

                } else if (tariffInfo.getTariffType() == TariffType.TIME) {
                    // TIME keys are starting hours (0 to 23) in the local clock. The price of the
                    // last band is the default, so hours before the first key carry on the last
                    // band from the day before.
                    int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    if (tMap.size() > 0)
                        unitPrice = tMap.lastEntry().getValue();

                    // Walking up the ascending keys leaves the price of the last band whose start
                    // hour has been reached. With {6: 0.2, 22: 0.1}, hour 3 keeps the default 0.1,
                    // hour 10 gives 0.2 and hour 23 gives 0.1.
                    for (Map.Entry m1 : tMap.entrySet()) {
                        // currentTime >= tariffTime
                        if (currentHour >= (int) m1.getKey()) {
                            unitPrice = (double) m1.getValue();
                        }
                    }

                } else if (tariffInfo.getTariffType() == TariffType.STEP) {

                    // STEP keys are consumption thresholds cast to int, and the last threshold
                    // that has been reached wins. With {0: 1.0, 100: 1.5}, a consumption of 150
                    // gives 1.5. Consumption below the lowest key leaves 0.0.
                    for (Map.Entry m1 : tMap.entrySet()) {
                        // powerConsumption >= tariffPowerConsumption
                        if (powerConsumption >= (int) m1.getKey()) {
                            unitPrice = (double) m1.getValue();
                        }
                    }
                }
            }
        }
        return unitPrice;
    }

     /**
      * Returns a running stopwatch. Pass it to logStopwatchInfo or traceStopwatch exactly once,
      * because Guava's Stopwatch.stop throws IllegalStateException on a stopwatch that is already
      * stopped.
      */
     public static Stopwatch startStopwatch() {
        Stopwatch stopwatch = Stopwatch.createUnstarted();
        stopwatch.elapsed(TimeUnit.MILLISECONDS);
        stopwatch.start();
        return stopwatch;
    }

    /**
     * Stops the stopwatch, then logs at info level with its toString, which prints the elapsed
     * time with a unit, after the caller's label.
     */
    public static void logStopwatchInfo(Stopwatch stopwatch, String text) {
        stopwatch.stop();
        if (stopwatch.isRunning()) {
            log.info("{} Stopwatch WARNING! Your stopwatch is still running!", text);
        }
        else {
            log.info("{} >>> Stopwatch {}. <<<", text, stopwatch);
        }
    }

    /**
     * Same as logStopwatchInfo but logs at trace level, with the label after the time.
     */
    public static void traceStopwatch(Stopwatch stopwatch, String text) {
        stopwatch.stop();
        if (stopwatch.isRunning()) {
            log.trace("WARNING! Your stopwatch is still running! {}", text);
        }
        else {
            log.trace("Elapsed total time {} elapsed. {}", stopwatch, text);
        }
    }

    /**
     * For each shift, the "HH:mm:ss" start and end strings are read as UTC times on the
     * timestamp's UTC date and moved into the default zone, then compared with the timestamp's
     * local time of day. The first matching entry in map iteration order wins. Its concrete start
     * and end dates are written both to a returned copy and to the caller's map entry. A parse
     * failure or a null map is logged and gives null, as does a timestamp that fits no shift.
     */
    public static ShiftInfo findCurrentShift(long timeStamp, Map<Integer, ShiftInfo> shiftMap){

        ShiftInfo shift = null;

        try {
            DateTimeZone localZone = DateTimeZone.getDefault();
            // The timestamp is epoch milliseconds. Keeping this UTC value lets the shift times
            // below be anchored to the same UTC calendar day before they are converted.
            DateTime dateTimeUTC= new DateTime(timeStamp, DateTimeZone.UTC); // time stamp is UTC
            DateTime dateTimeLocal = dateTimeUTC.withZone(localZone);
            LocalTime time = dateTimeLocal.toLocalTime();

            DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm:ss");


            for (Map.Entry<Integer, ShiftInfo> entry : shiftMap.entrySet()) {

                // Parsing throws on any string not in "HH:mm:ss" form. That aborts the whole
                // search through the catch below, not just this entry.
                LocalTime shiftStartTimeUTC = formatter.parseLocalTime(entry.getValue().getStartTime());
                LocalTime shiftEndTimeUTC = formatter.parseLocalTime(entry.getValue().getEndTime());

                DateTime shiftStartUTC = dateTimeUTC.withTime(shiftStartTimeUTC);
                DateTime shiftEndUTC = dateTimeUTC.withTime(shiftEndTimeUTC);

                // Local Time
                DateTime shiftStartLocal = shiftStartUTC.withZone(localZone);
                DateTime shiftEndLocal = shiftEndUTC.withZone(localZone);
                LocalTime shiftStartTime = shiftStartLocal.toLocalTime();
                LocalTime shiftEndTime =  shiftEndLocal.toLocalTime();

                // endTime <= startTime
                if (!shiftEndTime.isAfter(shiftStartTime)) {
                    // 21:00 , 05:00

                    // Boundary cases first:
                    LocalTime endOfDay = new LocalTime(23, 59, 59, 999);
                    // Adding one millisecond to 23:59:59.999 wraps LocalTime to 00:00:00.000, so
                    // the check against startOfDay below holds for every time and only the end
                    // bound decides.
                    LocalTime startOfDay  = endOfDay.plusMillis(1);

                    // A shift whose end is not after its start crosses midnight; equal start and
                    // end times cover the whole day. Before midnight the shift started today and
                    // ends tomorrow: with 21:00-05:00 in UTC, 23:30 gives today 21:00 to tomorrow
                    // 05:00.
                    if ( ((time.isEqual(shiftStartTime) || time.isAfter(shiftStartTime)) &&
                            (time.isBefore(endOfDay) || time.isEqual(endOfDay))) ) {
                        // time >= start-time && time <= 23:59:59.999
                        shift = new ShiftInfo(entry.getValue());

                        shift.setShiftStartDate(dateTimeLocal.withTime(shiftStartTime));
                        shift.setShiftEndDate(dateTimeLocal.plusDays(1).withTime(shiftEndTime));

                        // save calculated time into shift:
                        entry.getValue().setShiftStartDate(shift.getShiftStartDate());
                        entry.getValue().setShiftEndDate(shift.getShiftEndDate());
                        return shift;
                    }
                    else if  (
                            ( (time.isEqual(startOfDay) || time.isAfter(startOfDay))  && time.isBefore(shiftEndTime)) ) {
                        // time >= 00:00 && time < endTime
                        shift = new ShiftInfo(entry.getValue());

                        // After midnight the same shift started yesterday, e.g. 02:00 gives
                        // yesterday 21:00 to today 05:00.
                        shift.setShiftStartDate(dateTimeLocal.minusDays(1).withTime(shiftStartTime));
                        shift.setShiftEndDate(dateTimeLocal.withTime(shiftEndTime));

                        // save calculated time into shift:
                        entry.getValue().setShiftStartDate(shift.getShiftStartDate());
                        entry.getValue().setShiftEndDate(shift.getShiftEndDate());
                        return shift;
                    }

                } else { // start-time < end-time

                    // A same-day shift is a half-open window: the start is included and the end
                    // belongs to the next shift.
                    if ((time.isEqual(shiftStartTime) || time.isAfter(shiftStartTime))&&
                                time.isBefore(shiftEndTime)) {
                        // time >= start-time && time < end-time
                        shift = new ShiftInfo(entry.getValue());

                        shift.setShiftStartDate(dateTimeLocal.withTime(shiftStartTime));
                        shift.setShiftEndDate(dateTimeLocal.withTime(shiftEndTime));

                        // save calculated time into shift:
                        entry.getValue().setShiftStartDate(shift.getShiftStartDate());
                        entry.getValue().setShiftEndDate(shift.getShiftEndDate());
                        return shift;

                    }
                }
            }

        }  catch (Exception e) {
            log.error("findShift failed {}", e);
        }
        return shift;
    }

    /**
     * Unlike findCurrentShift, this works on the UTC time of day with no zone conversion, reads
     * the times in ISO form through Joda's LocalTime(Object) constructor, and never writes to the
     * caller's map. Shifts are sorted by comparing the start-time strings, which matches clock
     * order for zero-padded values. It returns null when no shift contains the timestamp or when
     * anything throws.
     */
    public static ShiftInfo findPreviousShift(long timeStamp, Map<Integer, ShiftInfo> shiftMap) {
        ShiftInfo previousShift = null;

        try {
            // Convert Map values to List and sort by start time
            List<ShiftInfo> sortedShifts = shiftMap.values().stream()
                    .sorted(Comparator.comparing(ShiftInfo::getStartTime))
                    .toList();

            // Convert timestamp to DateTime in UTC
            DateTime currentDateTime = new DateTime(timeStamp, DateTimeZone.UTC);
            // This UTC time of day is what both the current-shift search and the date shifting
            // below compare against.
            LocalTime currentTime = currentDateTime.toLocalTime();

            // Find the current shift first
            ShiftInfo currentShift = null;
            int currentShiftIndex = -1;

            // The first shift in start order that contains the time is the current one. An
            // overnight shift matches either after its start or before its end, e.g. 22:00-06:00
            // matches 03:00.
            for (int i = 0; i < sortedShifts.size(); i++) {
                ShiftInfo shift = sortedShifts.get(i);
                LocalTime shiftStartTime = new LocalTime(shift.getStartTime());
                LocalTime shiftEndTime = new LocalTime(shift.getEndTime());

                // Handle shifts that cross midnight
                boolean isOvernightShift = !shiftEndTime.isAfter(shiftStartTime);
                boolean isCurrentShift = false;

                if (isOvernightShift) {
                    // For overnight shifts, check if time is after start OR before end
                    if (currentTime.isAfter(shiftStartTime) || currentTime.equals(shiftStartTime) ||
                            currentTime.isBefore(shiftEndTime)) {
                        isCurrentShift = true;
                    }
                } else {
                    // For normal shifts within the same day
                    if ((currentTime.isAfter(shiftStartTime) || currentTime.equals(shiftStartTime)) &&
                            currentTime.isBefore(shiftEndTime)) {
                        isCurrentShift = true;
                    }
                }

                if (isCurrentShift) {
                    currentShift = shift;
                    currentShiftIndex = i;
                    break;
                }
            }

            if (currentShift != null) {
                // Get the previous shift (wrapping around to the last shift if necessary)
                int previousShiftIndex = (currentShiftIndex - 1);
                // Wraps around so the earliest shift is preceded by the latest. With shifts 06-14,
                // 14-22 and 22-06, the time 10:00 is in 06-14 at index 0, and the previous shift
                // is 22-06 at index 2.
                if (previousShiftIndex < 0) {
                    previousShiftIndex = sortedShifts.size() - 1;
                }

                previousShift = sortedShifts.get(previousShiftIndex);

                // Calculate the dates for start and end of the previous shift
                LocalTime prevShiftStartTime = new LocalTime(previousShift.getStartTime());
                LocalTime prevShiftEndTime = new LocalTime(previousShift.getEndTime());

                // Handle the case where the previous shift spans midnight
                boolean isPrevOvernight = !prevShiftEndTime.isAfter(prevShiftStartTime);

                DateTime prevShiftStartDateTime;
                DateTime prevShiftEndDateTime;

                // An overnight previous shift is first placed from yesterday at its start to today
                // at its end. In the 10:00 example above that gives yesterday 22:00 to today
                // 06:00. If the time is still before its end, both ends move back one more day.
                if (isPrevOvernight) {
                    // For overnight previous shift (e.g. 22:00-06:00)
                    // The start date is the previous day
                    prevShiftStartDateTime = currentDateTime.withTime(prevShiftStartTime).minusDays(1);
                    prevShiftEndDateTime = currentDateTime.withTime(prevShiftEndTime);

                    // If current time is before end time, we're still in the same overnight shift
                    // that began yesterday, so adjust dates accordingly
                    if (currentTime.isBefore(prevShiftEndTime)) {
                        prevShiftStartDateTime = prevShiftStartDateTime.minusDays(1);
                        prevShiftEndDateTime = prevShiftEndDateTime.minusDays(1);
                    }
                } else {
                    // For normal same-day previous shift
                    prevShiftStartDateTime = currentDateTime.withTime(prevShiftStartTime);
                    // At 03:00 the current shift is 22-06, so the previous one is 14-22, first
                    // placed today 14:00-22:00. Since 03:00 is before 22:00, both ends move back
                    // to yesterday.
                    prevShiftEndDateTime = currentDateTime.withTime(prevShiftEndTime);

                    // If it has not yet ended today, the previous shift was yesterday
                    if (currentTime.isBefore(prevShiftEndTime)) {
                        prevShiftStartDateTime = prevShiftStartDateTime.minusDays(1);
                        prevShiftEndDateTime = prevShiftEndDateTime.minusDays(1);
                    }
                }

                // Create a copy of the previous shift to modify
                ShiftInfo resultShift = new ShiftInfo(previousShift);
                // The dates go only on the copy, so the shared ShiftInfo in the map keeps whatever
                // dates it had.
                resultShift.setShiftStartDate(prevShiftStartDateTime);
                resultShift.setShiftEndDate(prevShiftEndDateTime);

                return resultShift;
            }

        } catch (Exception e) {
            log.error("findPreviousShift failed {}", e);
        }

        return previousShift;
    }

    /**
     * Turns the Infinity from dividing a non-zero value by zero, and the NaN from 0/0, into 0,
     * e.g. 5/0 gives 0 and 6/4 gives 1.5.
     */
    public static double safeDivide(double divided, double denominator) {
        double division = divided/denominator;
        if(Double.isInfinite(division)){
            return 0;
        }
        else if(Double.isNaN(division)){
            return 0;
        }
        else
            return division;
    }

    /**
     * Widens the vertical scroll bar of a combo box's drop-down list to 50 pixels and sizes its
     * arrow buttons 50x50. If the popup's first child is not a JScrollPane, nothing changes.
     */
    @SuppressWarnings("unchecked")
    public static void resizeComboScrollBarDefault(JComboBox cb) {
        // The combo UI's accessible child 0 is taken as the popup, a Container whose first
        // component holds the list's scroll pane.
        Object popup = cb.getUI().getAccessibleChild(cb, 0);

        Component c = ((Container) popup).getComponent(0);
        if (c instanceof JScrollPane) {

            JScrollPane scrollpane = (JScrollPane) c;

            JScrollBar scrollBar = scrollpane.getVerticalScrollBar();

            // Only the width changes; the current preferred height is kept.
            Dimension scrollBarDim = new Dimension(50, scrollBar.getPreferredSize().height);

            scrollBar.setPreferredSize(scrollBarDim);
            resizeSynthScrollBars(scrollBar, 50, 50);
        }
    }

    /**
     * Same as resizeComboScrollBarDefault with a chosen width in pixels in place of 50.
     */
    public static void resizeComboScrollBar(JComboBox cb, int size) {
        Object popup = cb.getUI().getAccessibleChild(cb, 0);
        Component c = ((Container) popup).getComponent(0);
        if (c instanceof JScrollPane) {
            JScrollPane scrollpane = (JScrollPane) c;
            JScrollBar scrollBar = scrollpane.getVerticalScrollBar();
            Dimension scrollBarDim = new Dimension(size, scrollBar.getPreferredSize().height);

            scrollBar.setPreferredSize(scrollBarDim);
            resizeSynthScrollBars(scrollBar, size, size);
        }
    }

    /**
     * Walks the whole component tree under c. Every JScrollPane gets a vertical bar of the given
     * width and a horizontal bar of the same height, and its arrow buttons become width x width
     * squares.
     */
    public static void resizeScrollPanes(Container c, int width) {
        Component[] m = c.getComponents();
        for (int i = 0; i < m.length; i++) {
            if (m[i] instanceof JScrollPane) {
                JScrollPane scrollpane = (JScrollPane) m[i];
                JScrollBar scrollBarVertical = scrollpane.getVerticalScrollBar();
                Dimension scrollBarDim1 = new Dimension(width, scrollBarVertical.getPreferredSize().height);
                scrollBarVertical.setPreferredSize(scrollBarDim1);
                resizeSynthScrollBars(scrollBarVertical, width, width);

                JScrollBar scrollBarHorizontal = scrollpane.getHorizontalScrollBar();
                // For the horizontal bar the value is applied as a height, so both bars come out
                // equally thick.
                Dimension scrollBarDim2 = new Dimension(scrollBarHorizontal.getPreferredSize().width, width);
                scrollBarHorizontal.setPreferredSize(scrollBarDim2);
                resizeSynthScrollBars(scrollBarHorizontal, width, width);
            }
            // The recursion also descends into each scroll pane, so scroll panes nested in the
            // view are resized too.
            resizeScrollPanes((Container) m[i], width);
        }
    }

    /**
     * Looks through the whole subtree of a scroll bar for components of the two nested
     * SynthScrollBarUI classes named below and gives them a fixed preferred size. This only has an
     * effect under a Synth-based look and feel.
     */
    private static void resizeSynthScrollBars(Container c, int width, int height) {
        Component[] m = c.getComponents();
        for (int i = 0; i < m.length; i++) {
            if (m[i].getClass().getName() == "javax.swing.plaf.synth.SynthScrollBarUI$1"
                    || m[i].getClass().getName() == "javax.swing.plaf.synth.SynthScrollBarUI$2") {
                m[i].setPreferredSize(new Dimension(width, height));
            }
            resizeSynthScrollBars((Container) m[i], width, height);
        }
    }

    /**
     * Multiplies the count by the coefficient and rounds up only when the gap to the next whole
     * number is smaller than the coefficient by more than 1e-05. For example, 3 * 0.9 = 2.7 with a
     * gap of 0.3 becomes 3, while 3 * 0.5 = 1.5 with a gap of 0.5 stays 1.5. With a coefficient of
     * 1 or more, any fractional result is rounded up.
     */
    public static float adjustCoefficientCount(int operationCount, float coefficient) {
        float coefficientCount = operationCount * coefficient;
        float coefficientCountRounded = (float) Math.ceil(coefficientCount);
        float diff = coefficientCountRounded - coefficientCount;
        // round up when the gap to the next whole number is smaller than one coefficient step
        if (diff < coefficient && coefficient - diff > 1e-05) {
            coefficientCount = coefficientCountRounded;
        }
        return coefficientCount;
    }

    /**
     * Null or empty input gives "". Otherwise newlines become <br/> and the text is wrapped in
     * html and body tags, so Swing labels and buttons render it on several lines.
     */
    public static String toHtml(String str){
        if(StringUtils.isEmpty(str))
            return "";
        String rStr = str.replaceAll("\n", "<br/>");
        return "<html><body>" + rStr + "</body></html>";
    }

    /**
     * Same as toHtml, with the content also centred.
     */
    public static String toCenteredHtml(String str){
        if(StringUtils.isEmpty(str))
            return "";
        String rStr = str.replaceAll("\n", "<br/>");
        return "<html><body><center>" + rStr + "</center></body></html>";
    }

    /**
     * Checks c itself first, then each parent in turn. Returns null for a null argument or for a
     * component that is not inside a Frame.
     */
    public static Frame findParentFrame(Container c) {
        Container ctr = c;
        while (ctr != null) {
            if (ctr instanceof Frame) {
                return (Frame) ctr;
            }
            ctr = ctr.getParent();
        }
        return null;
    }


    /**
     * Measures the given text, not the button's current text, and only ever shrinks the font,
     * never enlarges it. The button must already have its laid-out width, because getWidth is 0
     * before layout.
     */
    public static void fitButtonFont(JButton myButton, String buttonText) {
        Font currentFont = myButton.getFont();
        FontMetrics fontMetrics = myButton.getFontMetrics(currentFont);
        int stringWidth = fontMetrics.stringWidth(buttonText);
        // 40 pixels are held back for the button's insets and margin.
        int availableWidth = myButton.getWidth() - 40;
        float fontSize = 0;
        if (stringWidth > availableWidth) {
            // Scales the font by the ratio of available width to text width, e.g. size 20 with
            // text 300 px wide and 200 px available gives 20 * 200 / 300 = 13.33.
            fontSize = (float) currentFont.getSize() * availableWidth / stringWidth;
            myButton.setFont(currentFont.deriveFont(fontSize));
        }
    }

    /**
     *
     * @param list that needs to be checked
     * @param <T> List item type
     * @return true if list is null or empty, false otherwise
     */
    public static <T> boolean isListEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    /**
     * A null Boolean counts as false.
     */
    public static boolean isTrue(Boolean cond) {
        return cond != null && cond;
    }

    /**
     * Gives a stateful predicate for Stream.filter that keeps the first element for each key and
     * drops later duplicates; elements whose key is null are always dropped. Each call creates its
     * own map, so use a fresh predicate for each stream.
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        Map<Object, Boolean> map = new ConcurrentHashMap<>();
        // The null check runs first, so the ConcurrentHashMap is never asked to hold a null key,
        // which it would reject. putIfAbsent returns null only for the first element with a given
        // key.
        return t -> keyExtractor.apply(t) != null && map.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }


    /**
     * Prompts for RFID authentication and, if the employee is a panel master,
     * asks for confirmation.
     *
     * @param parentComponent the parent component for dialogs
     * @return true if a panel master confirmed, false otherwise
     */
    public static boolean checkRfidPermission(Component parentComponent) {
        // The dialog must run on the event dispatch thread. On that thread it runs directly; from
        // any other thread invokeAndWait blocks the caller until the dialog is done.
        if (SwingUtilities.isEventDispatchThread()) {
            return showRfidPermissionDialog(parentComponent);
        } else {
            // A one-element array lets the lambda hand back its result, because it cannot assign
            // to a local variable.
            final boolean[] result = new boolean[1];
            try {
                SwingUtilities.invokeAndWait(() -> {
                    result[0] = showRfidPermissionDialog(parentComponent);
                });
            } catch (InterruptedException | InvocationTargetException e) {
                e.printStackTrace();
                return false;
            }
            return result[0];
        }
    }

    /**
     * Returns false without showing anything while AppContext reports that an RFID dialog is
     * already open. The code reads the employee right after setVisible, so it depends on that call
     * blocking until the dialog closes.
     */
    private static boolean showRfidPermissionDialog(Component parentComponent) {
        if (!AppContext.getInstance().isRfidDialogOpen()) {
            RfidEmployeeDialog dialog = new RfidEmployeeDialog(true, false);
            dialog.setVisible(true);
            PanelEmployeeDto employeeDto = dialog.getEmployeeDto();

            if (employeeDto == null) {
                String message1 = AppContext.getInstance().getText("PERSONAL_NOT_SPECIFIED_WOULD_YOU_TRY_AGAIN");
                MessageDialogs.showMessage(parentComponent, message1,
                        JOptionPane.WARNING_MESSAGE, null);
                return false;
            }

            if (Boolean.TRUE.equals(employeeDto.getPanelMaster())) {
                String msg = AppContext.getInstance().getText("calendar-msg-2");
                int result = (int) MessageDialogs.showConfirmDialog(parentComponent, msg,
                        JOptionPane.WARNING_MESSAGE,
                        JOptionPane.YES_NO_OPTION);
                // 0 is JOptionPane.YES_OPTION, so only a Yes answer from a panel master grants
                // permission.
                return result == 0;
            } else {
                String msg = AppContext.getInstance().getText("you-have-no-permission");
                MessageDialogs.showMessage(parentComponent, msg,
                        JOptionPane.WARNING_MESSAGE, null);
                return false;
            }
        }
        return false;
    }


    /**
     * Returns at once and runs the dialog later on the event thread, where the callback is also
     * called. The callback gets the employee only if they are a panel master; otherwise it gets
     * null after a warning. If an RFID dialog is already open, the callback is never called.
     */
    public static void requestRfidPermission(Component parentComponent, Consumer<PanelEmployeeDto> callback) {
        SwingUtilities.invokeLater(() -> {
            if (!AppContext.getInstance().isRfidDialogOpen()) {
                try {
                    // Open the RFID login dialog in modal mode
                    RfidEmployeeDialog employeeRFIDDialog = new RfidEmployeeDialog(true, false);
                    employeeRFIDDialog.setVisible(true); // BLOCKING MODAL DIALOG - WAIT TILL AUTHENTICATION COMPLETED

                    PanelEmployeeDto employeeDto = employeeRFIDDialog.getEmployeeDto();

                    if(employeeDto != null) {

                        if (Boolean.TRUE.equals(employeeDto.getPanelMaster())) {
                            callback.accept(employeeDto);
                        } else {
                            String msg = AppContext.getInstance().getText("you-have-no-permission");
                            MessageDialogs.showMessage(parentComponent, msg, JOptionPane.WARNING_MESSAGE, null);
                            callback.accept(null);
                        }

                    }
                    else {
                        // employee = null -----
                        String message1 = AppContext.getInstance().getText("PERSONAL_NOT_SPECIFIED_WOULD_YOU_TRY_AGAIN");
                        MessageDialogs.showMessage(parentComponent, message1, JOptionPane.WARNING_MESSAGE, null);
                        callback.accept(null);
                    }

                } catch (Exception e) {
                    // Any failure in the dialog or in the callback itself ends here and calls the
                    // callback with null.
                    e.printStackTrace();
                    callback.accept(null);
                }
            }

        });
    }


    /**
     * Same threading as checkRfidPermission, but returns the scanned employee without checking the
     * panel-master flag. Returns null when no employee is given, when an RFID dialog is already
     * open, or when the wait fails.
     */
    public static PanelEmployeeDto fetchRfidEmployee(Component parentComponent) {
        if (SwingUtilities.isEventDispatchThread()) {
            return showRfidEmployeeDialog(parentComponent);
        } else {
            final PanelEmployeeDto[] result = new PanelEmployeeDto[1];
            try {
                SwingUtilities.invokeAndWait(() -> {
                    result[0] = showRfidEmployeeDialog(parentComponent);
                });
            } catch (InterruptedException | InvocationTargetException e) {
                e.printStackTrace();
                return null;
            }
            return result[0];
        }
    }

    /**
     * A null employee triggers a warning and is still returned, so the caller must handle null.
     */
    private static PanelEmployeeDto showRfidEmployeeDialog(Component parentComponent) {
        if (!AppContext.getInstance().isRfidDialogOpen()) {
            RfidEmployeeDialog dialog = new RfidEmployeeDialog(true, false);
            dialog.setVisible(true);
            PanelEmployeeDto employeeDto = dialog.getEmployeeDto();

            if (employeeDto == null) {
                String message = AppContext.getInstance().getText("PERSONAL_NOT_SPECIFIED_WOULD_YOU_TRY_AGAIN");
                MessageDialogs.showMessage(parentComponent, message,
                        JOptionPane.WARNING_MESSAGE, null);
            }
            return employeeDto;
        }
        return null;
    }


}
