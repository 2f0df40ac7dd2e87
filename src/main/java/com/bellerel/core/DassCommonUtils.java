/*
 * Static helpers and shared settings for the rest of the program. It holds integer and string
 * constants, plus process-wide mutable state: a stamped lock, per-plant schedule flags and times,
 * pending purchase-order detail lists and a bounded integer queue. It also holds stateless
 * functions for decimal rounding, time-zone shifting, duration text, string-to-number and
 * string-to-date parsing with defaults, workday checks and stack inspection. The mutable statics
 * are public fields, so every caller reads and writes the same instances. Most helpers stand
 * alone, but a few chain: getPercentage goes through round2Scale, calculateRoundingOfStockStrategy
 * through double2Scale and ceil2Scale, and the GMT helpers all end in convertTimeZone.
 */
package com.bellerel.core;

import com.bellerel.dto.integration.IFSIntegration;
import com.bellerel.dto.purchase.PurchaseOrderDetailEmailDto;
import com.bellerel.dto.shopfloor.WorkDayDto;
import com.bellerel.exception.ResourceNotFoundException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.TimeZone;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.StampedLock;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.LocalTime;

public class DassCommonUtils {

    /**
     * Integer material type codes; the values are not consecutive.
     */
    public static final int RAW_MATERIAL_TYPE = 1;
    public static final int SEMI_FINISHED_MATERIAL_TYPE = 2;
    public static final int FINISHED_MATERIAL_TYPE = 3;
    public static final int OUTSOURCE_MATERIAL_TYPE = 14;
    public static final int SERVICE_MATERIAL_TYPE = 16;

    public static final int PROCESS_MATERIAL_TYPE = 9;
    public static final int SPARE_PART_MATERIAL_TYPE = 7;
    public static final int TOOL_MATERIAL_TYPE = 8;
    public static final int MAINTENANCE_MATERIAL_TYPE = 10;
    public static final int EQUIPMENT_MATERIAL_TYPE = 12;

    public static final int Ground_Granulate = 20;
    public static final int Mixed_Granulate = 21;

    public static final int JOB_ORDER_NO_STEP = 100;
    public static final String JOB_ORDER_NO_STEP_STR = "10";

    /**
     * Pattern for SimpleDateFormat with a quoted literal T and no zone or milliseconds, so text
     * built from it carries no offset and its meaning depends on the zone of the formatter that
     * reads it.
     */
    public static final String isoDatePattern = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Action keys whose string values equal their constant names, so the text stored or passed
     * around is the same as the name used in code.
     */
    public static final String END_JOB_WITH_NEW_JOB_ORDER_PLANNED_AUTO = "END_JOB_WITH_NEW_JOB_ORDER_PLANNED_AUTO";
    public static final String CREATE_NEW_JOB_ACCORDING_TO_SCRAP_QUANTITY = "CREATE_NEW_JOB_ACCORDING_TO_SCRAP_QUANTITY";
    public static final String CREATE_NEW_PROD_ORDER_ACCORDING_TO_SCRAP_QUANTITY = "CREATE_NEW_PROD_ORDER_ACCORDING_TO_SCRAP_QUANTITY";
    public static final String UPDATE_JOB_ORDERS_ACCORDING_TO_SCRAP_QUANTITY = "UPDATE_JOB_ORDERS_ACCORDING_TO_SCRAP_QUANTITY";

    /**
     * One StampedLock shared by the whole process; StampedLock is not reentrant, so a thread that
     * already holds a write stamp and asks for another one blocks on itself.
     */
    public static final StampedLock GLOBAL_LOCK = new StampedLock();
    /**
     * Lock names as compile-time string constants; such constants are interned, so every reference
     * yields the same String instance.
     */
    public static final String RESERVATION_LOCK = "RESERVATION_LOCK";
    public static final String PURCHASE_LOCK = "PURCHASE_LOCK";
    public static final String JOB_ORDER_STOCK_LOCK = "JOB_ORDER_STOCK_LOCK";
    /**
     * Schedule state shared across the process: one global flag plus a flag map and a time map
     * keyed by plant id, all plain fields and HashMaps.
     */
    public static boolean SCHEDULE_RUNNING = false;
    public static Map<Integer,Boolean> plantScheduleRunningMap = new HashMap<>();
    public static Map<Integer,Date> plantScheduleRunningMapTime = new HashMap<>();
    public static final int SCHEDULE_MAX_DAY_LIMIT = 14;
    public static final int SCHEDULE_MIN_DAY_LIMIT = 2;
    public static final int STOCK_QUANTITY_PRECISION = 4;
    /**
     * Purchase-order detail lists kept between calls, keyed by an integer id.
     */
    public static Map<Integer, List<PurchaseOrderDetailEmailDto>> newPurchaseOrderDetailForEmailMap = new HashMap<>();
    /**
     * Bounded to 1024 entries: put blocks when full, offer returns false and add throws
     * IllegalStateException.
     */
    public static BlockingQueue<Integer> blockingQueue = new ArrayBlockingQueue<>(1024);



    /**
     * Takes the paging numbers from page but the content from list, so a caller can page entities
     * and return mapped objects; list is not checked against the page size.
     */
    public static <T, A> RestListMessage<A> convertPageToList(Page<T> page,List<A> list) {
        RestListMessage<A> message = new RestListMessage<>();
        message.setContent(list);
        message.setCurrentPage(page.getPageNumber());
        message.setTotalElements(page.getTotalElements());
        message.setTotalPages(page.getPagesAvailable());
        return message;
    }


    /**
     * Same as the two-argument form, with the page's own content used as the list.
     */
    public static <T> RestListMessage<T> convertPageToList(Page<T> page) {
        RestListMessage<T> message = new RestListMessage<>();
        message.setContent(page.getContent());
        message.setCurrentPage(page.getPageNumber());
        message.setTotalElements(page.getTotalElements());
        message.setTotalPages(page.getPagesAvailable());
        return message;
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex characters, or null when the
     * algorithm or encoding is unavailable; a null message is not caught and throws
     * NullPointerException.
     */
    public static String checksum(String message) {
        String digest = null;
        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            final byte[] hash = md.digest(message.getBytes("UTF-8"));
            final StringBuilder sb = new StringBuilder(2 * hash.length);
            for (final byte b : hash) {
                // Masking with 0xff turns a negative byte into 0 to 255, so each byte prints as
                // exactly two hex digits; byte -1 gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            digest = sb.toString();

        } catch (final NoSuchAlgorithmException | UnsupportedEncodingException ex) {

            ex.printStackTrace();
        }
        return digest;
    }

    /**
     * Scales by 10^decimalPlaced, rounds with Math.round (half up toward positive infinity) and
     * scales back: round(3.14159, 2) goes 314.159, 314, 3.14; round(-0.125, 2) goes -12.5, -12,
     * -0.12.
     */
    public static double round(double value, int decimalPlaced) {
        return Math.round(value * Math.pow(10, (double) decimalPlaced)) / Math.pow(10, (double) decimalPlaced);
    }

    /**
     * Floors in float arithmetic toward negative infinity: -1.234f at scale 2 becomes -123.4, then
     * -124, so -1.24.
     */
    public static float floor2Scale(final float value, final int scale) {
        final float multipler = (float) Math.pow(10, scale);
        return (float) (Math.floor((double) (value * multipler)) / (double) multipler);
    }

    /**
     * The product is formed exactly in BigDecimal from the decimal text of value, so 0.29 at scale
     * 2 gives 29 and then 0.29, where the plain double product 28.999999999999996 would floor to
     * 0.28.
     */
    public static double floor2Scale(final double value, final int scale) {
        final double multipler = Math.pow(10, scale);
        return Math.floor(BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multipler)).doubleValue()) / multipler;
    }

    /**
     * Unlike floor2Scale(double) it multiplies in plain double arithmetic; 2.341 at scale 2 gives
     * about 234.1, ceil 235, so 2.35.
     */
    public static double ceil2Scale(final double value, final int scale) {
        final double multipler = Math.pow(10, scale);
        return Math.ceil(value * multipler) / multipler;
    }
    
    /**
     * Computes the same as floor2Scale(double): truncation toward negative infinity, not rounding,
     * so 2.679 at scale 2 gives 2.67.
     */
    public static double double2Scale(final double value, final int scale) {
        final double multipler = Math.pow(10, scale);
        return Math.floor(BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multipler)).doubleValue()) / multipler;
    }

    /**
     * Math.round(float) returns an int, so a scaled value beyond the int range saturates before
     * dividing back; 12.346f at scale 1 goes 123.46, 123, 12.3.
     */
    public static float round2Scale(final float value, final int scale) {
        final float multipler = (float) Math.pow(10, scale);
        return Math.round(value * multipler) / multipler;
    }

    /**
     * Half-up rounding in double arithmetic; Math.round(double) returns a long, so products beyond
     * the long range saturate.
     */
    public static double round2Scale(final double value, final int scale) {
        final double multipler = Math.pow(10, scale);
        return Math.round(value * multipler) / multipler;
    }


    /**
     * Two-decimal truncation through the BigDecimal-backed overload: 7.899 gives 7.89.
     */
    public static double floor2Scale(double value) {
        return DassCommonUtils.floor2Scale(value, 2);
    }


    /**
     * Applies two shifts, first back by the server default zone's offset and then back by
     * requestTimeZone's offset; with a server at +01:00 and a request zone at +03:00 the instant
     * moves four hours earlier.
     */
    public static Date requestDateToGmt(Date serverDate, String format, TimeZone requestTimeZone) {
        Date requestDate = DassCommonUtils.dateToGmt(serverDate, format, TimeZone.getDefault());
        Date gmt = DassCommonUtils.dateToGmt(requestDate, format, requestTimeZone);
        return gmt;
    }


    /**
     * Moves the instant back by originTimeZone's offset: with origin +03:00, an instant whose
     * origin clock reads 15:00 comes back reading 12:00 there, the old GMT clock.
     */
    public static Date dateToGmt(Date origin, String format, TimeZone originTimeZone) {
        return DassCommonUtils.convertTimeZone(origin, format, originTimeZone, TimeZone.getTimeZone("GMT"));
    }

    /**
     * Moves the instant forward by toTimeZone's offset, the reverse of dateToGmt for the same zone
     * and format.
     */
    public static Date gmtToDate(Date gmtDate, String format, TimeZone toTimeZone) {
        return DassCommonUtils.convertTimeZone(gmtDate, format, TimeZone.getTimeZone("GMT"), toTimeZone);
    }

    /**
     * Writes date as wall-clock text in toTimeZone and reads that text back as if it were in
     * fromTimeZone, so the result is date plus toTimeZone's offset minus fromTimeZone's offset,
     * each taken at that moment. Only fields in format survive, so a date-only pattern resets the
     * time to midnight in fromTimeZone.
     */
    private static Date convertTimeZone(Date date, String format, TimeZone fromTimeZone, TimeZone toTimeZone) {
        SimpleDateFormat toFormat = new SimpleDateFormat(format);
        toFormat.setTimeZone(toTimeZone);
        SimpleDateFormat gmtFormat = new SimpleDateFormat(format);
        gmtFormat.setTimeZone(fromTimeZone);
        try {
            String toFormatted = toFormat.format(date);
            // A format or parse failure returns the input untouched; an invalid pattern throws
            // earlier, from a constructor outside this try.
            return gmtFormat.parse(toFormatted);
        } catch (Exception ex) {
            return date;
        }
    }

    /**
     * Rounds with DecimalFormat's default HALF_EVEN mode, so 0.125 gives 0.12 and 0.375 gives
     * 0.38; Locale.ROOT keeps the decimal separator a dot, which Double.parseDouble needs under
     * locales that write a comma.
     */
    public static double formatToTwoDecimalPlaces(double number) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return Double.parseDouble(decimalFormat.format(number));
    }

    /**
     * Returns [now minus one unit of the Calendar field type, now]; Calendar.MONTH gives the span
     * from one month ago up to this instant.
     */
    public static Date[] getIntervalForCurrentDate(final int type) {
        Calendar calendar = Calendar.getInstance();
        final Date[] result = new Date[2];
        result[1] = calendar.getTime();
        calendar.add(type, -1);
        result[0] = calendar.getTime();

        return result;
    }

    /**
     * Returns the argument so checks can be chained inline; a null becomes
     * ResourceNotFoundException carrying errorMessage.
     */
    public static <T> T checkNotNull(T argument, String errorMessage) throws ResourceNotFoundException {
        if (argument == null) {
            throw new ResourceNotFoundException(errorMessage, null);
        }
        return argument;
    }

    /**
     * Renders a non-negative millisecond count as optional days, then HH:mm:ss, dropping leftover
     * milliseconds; 90061000 gives "1d, 01:01:01", and a negative input gives an empty string.
     * Days appear only when there is at least one.
     */
    public static String longDuration2StrTime(long duration) {
        String stringDur = "";
        if (duration >= 0) {
            long val = duration;
            long daysDuration = (long) Math.floor(val / (1000 * 60 * 60 * 24));
            if (daysDuration > 0) {
                stringDur += daysDuration + "d, ";
            }
            val = val - (daysDuration * 1000 * 60 * 60 * 24);

            long hoursDuration = (long) Math.floor(val / (1000 * 60 * 60));
            stringDur += twoDigitString(hoursDuration) + ":";
            val = val - (hoursDuration * 1000 * 60 * 60);

            long minutesDuration = (long) Math.floor(val / (1000 * 60));
            stringDur += twoDigitString(minutesDuration) + ":";
            val = val - (minutesDuration * 1000 * 60);

            long secondsDuration = (long) Math.floor(val / (1000));
            stringDur += twoDigitString(secondsDuration);
        }
        return stringDur;
    }
    
    /**
     * Same breakdown as longDuration2StrTime with a three-digit millisecond suffix: 3723004 gives
     * "01:02:03.004".
     */
    public static String longDuration2StrTimeWithMiliseconds(long duration) {
        String stringDur = "";
        if (duration >= 0) {
            long val = duration;
            long daysDuration = (long) Math.floor(val / (1000 * 60 * 60 * 24));
            if (daysDuration > 0) {
                stringDur += daysDuration + "d, ";
            }
            val = val - (daysDuration * 1000 * 60 * 60 * 24);

            long hoursDuration = (long) Math.floor(val / (1000 * 60 * 60));
            stringDur += twoDigitString(hoursDuration) + ":";
            val = val - (hoursDuration * 1000 * 60 * 60);

            long minutesDuration = (long) Math.floor(val / (1000 * 60));
            stringDur += twoDigitString(minutesDuration) + ":";
            val = val - (minutesDuration * 1000 * 60);

            long secondsDuration = (long) Math.floor(val / (1000));
            stringDur += twoDigitString(secondsDuration) + ".";
            val = val - (secondsDuration * 1000);
            long miliSecondsDuration = val; // kalan millisaniye ye atıyoruz
            stringDur += threeDigitString(miliSecondsDuration);
        }
        return stringDur;
    }
    
    /**
     * Turns a fraction into a percentage rounded half up to factor decimals: 0.1234 with factor 1
     * gives 12.34, then 12.3.
     */
    public static double getPercentage(double val,int factor)
    {
        double percentage = val*100;
        percentage = DassCommonUtils.round2Scale(percentage, factor);
        return percentage;
    }

    public static long sec2Mills(long sec) {
        return sec * 1000l;
    }

    /**
     * Hours wrap at 24 with whole days moved to a prefix, and the separators include spaces:
     * 90061000 gives "1d, 01 : 01 : 01".
     */
    public static String millisToReadableStringTime(final long miliseconds) {
        final long seconds = miliseconds / 1000;
        long hours = seconds / (60 * 60);
        long day = hours / 24;
        hours = hours % 24;
        long minutes = ((seconds % (60 * 60)) / 60);
        long s = (seconds % 60);

        String dayString = "";
        if (day > 0) {
            dayString = day + "d, ";
        }

        return dayString + twoDigitString(hours) + " : " + twoDigitString(minutes) + " : "
                + twoDigitString(s);
    }

    /**
     * Hours are not wrapped into days, so 90061000 gives "25 : 01 : 01".
     */
    public static String millisToReadableStringWithoutDay(final long miliseconds) {
        final long seconds = miliseconds / 1000;
        long hours = seconds / (60 * 60);
        long minutes = ((seconds % (60 * 60)) / 60);
        long s = (seconds % 60);

        return twoDigitString(hours) + " : " + twoDigitString(minutes) + " : "
                + twoDigitString(s);
    }

    /**
     * Pads single digits to two characters, so 7 gives "07"; larger values come back unchanged, so
     * 123 gives "123".
     */
    public static String twoDigitString(long number) {

        if (number == 0) {
            return "00";
        }

        if (number / 10 == 0) {
            return "0" + number;
        }

        return String.valueOf(number);

    }

    /**
     * Pads to three digits: 7 gives "007", 42 gives "042", and 1234 stays "1234".
     */
    public static String threeDigitString(long number) {

        if(number == 0) {
            return "000";
        }

        if(number / 10 == 0) {
            return "00" + number;
        }

        if(number / 100 == 0) {
            return "0" + number;
        }

        return String.valueOf(number);
    }
    
    /**
     * Multiplying a count of milliseconds by this factor gives minutes: 120000 times it gives 2.
     */
    public static double MICROSECOND_TO_MIN=1.0/60000;

    /**
     * Week numbering follows the default locale's first day of week and minimal days in week one,
     * so the same date can give different numbers under different locales, and late-December dates
     * can return 1.
     */
    public static int getWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Reads the instant as wall-clock time in the JVM's default zone, so changing that zone
     * changes the result for the same Date.
     */
    public static LocalDateTime convertToLocalDateViaSqlDate(Date dateToConvert) {
        LocalDateTime ldt = LocalDateTime.ofInstant(dateToConvert.toInstant(),
                ZoneId.systemDefault());
        return ldt;
    }
    
        /**
         * Only null falls back here; an empty string is returned as is, while the other orElse
         * helpers also treat empty text as missing.
         */
        public static String StringorElse(String currentValue, String defaultValue) throws Exception{
        return Optional.ofNullable(currentValue).orElse(defaultValue);
    }

    /**
     * Reads numbers in comma-decimal form: every dot is dropped as a grouping mark and the comma
     * becomes the decimal point, so "1.234,5" gives 1234.5 and "1.5" gives 15.0. Empty or
     * unparsable text gives defaultValue.
     */
    public static Double DoubleorElse(String currentValue, double defaultValue) {
        try {
            if (StringUtils.isEmpty(currentValue)) {
                return defaultValue;
            }
            currentValue = currentValue.replace(".", "");
            currentValue = currentValue.replace(',', '.');
            return Double.valueOf(currentValue);
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    /**
     * Reads "hours.minutes", not decimal hours: "2.30" gives 2 h 30 min = 9000000 ms, "1.5" gives
     * 1 h 5 min = 3900000 ms, and ".30" gives 1800000. Minutes are not capped at 59, and without a
     * dot the whole text is hours once commas are removed. Empty text returns defaultValue, but
     * unparsable text returns 0 after printing the stack trace.
     */
    public static long LongorElseToHourToMilisecond(final String currentValue, final long defaultValue) throws Exception {
        try {
            if (StringUtils.isEmpty(currentValue)) {
                return defaultValue;
            }
            String first = "0";
            String second = "0";
            String pattern = "\\.";
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(currentValue);
            if(m.find()) {
                int size = currentValue.split(pattern).length;
                first = currentValue.split(pattern)[0];
                if(StringUtils.isEmpty(first)) {
                    first = "0";
                }

                if(size>1)
                    second = currentValue.split(pattern)[1];
                if(StringUtils.isEmpty(second)) {
                    first = "0";
                }
            } else {
                first = currentValue;
            }

            long firstValue = Long.valueOf(first.replace(",","").replace(".","")) * 60 * 60 * 1000;
            long secondValue = Long.valueOf(second.replace(",","")) * 60 * 1000;

            return firstValue + secondValue;
        }catch (NumberFormatException e)
        {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads decimal hours with a dot: "1.5" gives 5400000. Any fraction of a millisecond is cut
     * off, and text that Double.valueOf rejects, such as "1,5", throws NumberFormatException
     * instead of falling back.
     */
    public static long LongorElseToHourToMilisecondForPlanning(String currentValue,long defaultValue) throws Exception {
        if (StringUtils.isEmpty(currentValue)) {
            return defaultValue;
        }

        return BigDecimal.valueOf(Double.valueOf(currentValue) * 60 * 60 * 1000).longValue();
    }

    /**
     * Decimal minutes: "2.5" gives 150000 ms, with the same truncation and exception rules as the
     * planning variant.
     */
    public static long LongorElseMinuteToMilisecond(String currentValue,long defaultValue) throws Exception {
        if (StringUtils.isEmpty(currentValue)) {
            return defaultValue;
        }

        return BigDecimal.valueOf(Double.valueOf(currentValue) * 60  * 1000).longValue();
    }

    /**
     * Keeps the scale written in the text, so "1.50" has scale 2; malformed text throws
     * NumberFormatException rather than returning the default.
     */
    public static BigDecimal getValueOrDefault(String currentValue,int defaultValue) {
        if(StringUtils.isEmpty(currentValue)) {
            return new BigDecimal(defaultValue);
        }

        return new BigDecimal(currentValue);
    }

    public static BigDecimal getValueOrDefault(String currentValue,long defaultValue) {
        if(StringUtils.isEmpty(currentValue)) {
            return new BigDecimal(defaultValue);
        }

        return new BigDecimal(currentValue);
    }

    /**
     * Parses as a double and truncates toward zero: "3.9" gives 3 and "-3.9" gives -3. Values past
     * the int range saturate, and unparsable text throws NumberFormatException.
     */
    public static int IntorElse(String currentValue, int defaultValue) {
        if (StringUtils.isEmpty(currentValue)) {
            return defaultValue;
        }
        return Double.valueOf(currentValue).intValue();
    }


    /**
     * Patterns are tried in order and the first that parses wins; SimpleDateFormat here is strict
     * about field values but ignores text after the matched part, so moving a date-only pattern ahead of its
     * date-time twin drops the time.
     */
    public static DateTime DateorElse(final String currentValue, final Date defaultValue) {
        final List<String> dateFormats = Arrays.asList("dd-MM-yyyy HH:mm", "dd-MM-yyyy", "dd/MM/yyyy HH:mm", "dd/MM/yyyy", "dd.MM.yyyy HH:mm", "dd.MM.yyyy", "yyyy-MM-dd HH:mm");
        // Empty input with a null default returns null; otherwise the default is wrapped in a
        // DateTime in the JVM's default zone.
        if (StringUtils.isEmpty(currentValue)) {
            if(defaultValue == null){
                return null;
            }else{
                return new DateTime(defaultValue);
            }
        } else {

            for (String format : dateFormats) {
                // A new formatter is built for each attempt, since SimpleDateFormat keeps parse
                // state and is not thread-safe; each one parses in the default zone.
                final SimpleDateFormat sdf = new SimpleDateFormat(format);
                sdf.setLenient(false);
                try {
                    return new DateTime(sdf.parse(currentValue));
                } catch (final ParseException e) {
                }
            }
            // Reached only after every pattern has failed; the exception is unchecked, so callers
            // are not forced to handle it.
            throw new IllegalArgumentException("Invalid input for date. Given '" + currentValue + "', expecting format dd-MM-yyyy HH:mm, dd-MM-yyyy, dd/MM/yyyy HH:mm, dd/MM/yyyy, yyyy-MM-dd HH:mm");
        }
    }
    
        /**
         * As in DateorElse, parsing is strict, so impossible values such as month 13 fail over to
         * the next pattern. Empty input returns defaultValue as is, possibly null.
         */
        public static Date DateorElse2(final String currentValue,final Date defaultValue) {
        if(StringUtils.isEmpty(currentValue)) {
            return defaultValue;
        }

        final List<String> dateFormats = Arrays.asList("dd-MM-yyyy HH:mm", "dd-MM-yyyy", "dd/MM/yyyy HH:mm", "dd/MM/yyyy", "dd.MM.yyyy HH:mm", "dd.MM.yyyy", "yyyy-MM-dd HH:mm");
        // Same pattern order as DateorElse, but the parsed java.util.Date is returned directly
        // instead of a DateTime.
        for (String format : dateFormats) {
            final SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setLenient(false);
            try {
                Date parsedDate = sdf.parse(currentValue);
                return parsedDate;
            } catch (final ParseException e) {
                
            }
        }

        throw new IllegalArgumentException("Invalid input for date. Given '"+currentValue+"', expecting format dd-MM-yyyy HH:mm, dd-MM-yyyy, dd/MM/yyyy HH:mm, dd/MM/yyyy, yyyy-MM-dd HH:mm");

    }
    
    /**
     * Rounds value to a multiple of increment under roundingMode. For 17 with increment 5, the
     * quotient is 3.4: HALF_UP keeps 3 for 15 and CEILING takes 4 for 20. For 1.23 with 0.05, 24.6
     * rounds HALF_UP to 25, giving 1.25. RoundingMode.UNNECESSARY throws ArithmeticException when
     * value is not already a multiple.
     */
    public static BigDecimal round(final BigDecimal value, final BigDecimal increment,
      final RoundingMode roundingMode) {
        if (increment.signum() == 0) {
            // 0 increment does not make much sense, but prevent division by 0
            return value;
        } else {
            // Scale 0 makes the quotient a whole count of increments, so the product's scale is
            // the increment's scale.
            final BigDecimal divided = value.divide(increment, 0, roundingMode);
            final BigDecimal result = divided.multiply(increment);
            return result;
        }
    }

    /**
     * Differs from the Date-default overload in three ways. There is no setLenient(false), so
     * out-of-range fields roll over (a month of 13 moves into the next year) instead of failing
     * over. It has no "yyyy-MM-dd HH:mm" pattern, and empty input returns defaultValue even when
     * it is null.
     */
    public static DateTime DateorElse(String currentValue, DateTime defaultValue) {
        List<String> dateFormats = Arrays.asList("dd-MM-yyyy HH:mm", "dd-MM-yyyy", "dd/MM/yyyy HH:mm", "dd/MM/yyyy", "dd.MM.yyyy HH:mm", "dd.MM.yyyy");
        if (StringUtils.isEmpty(currentValue)) {
            return defaultValue;
        } else {

            for (String format : dateFormats) {
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                try {
                    return new DateTime(sdf.parse(currentValue));
                } catch (ParseException e) {
                }
            }
            throw new IllegalArgumentException("Invalid input for date. Given '" + currentValue + "', expecting format dd-MM-yyyy HH:mm, dd-MM-yyyy, dd/MM/yyyy HH:mm, dd/MM/yyyy");
        }
    }

    /**
     * Counts the digits of the integer part by dividing by growing powers of ten: 345.6 passes at
     * steps 1, 10 and 100 and stops at 1000, so the result is 3. Values below 1, zero and
     * negatives included, give 0, and every step is printed to standard output.
     */
    public static int findNumberOfDigits(double number) {

        int counter = 0;
        long step = 1;
        while (number / step >= 1) {
            step *= 10;
            ++counter;
            System.out.println("counter :" + counter + " basamak:" + step + " number:" + number / step);

        }
        return counter;
    }

    /**
     * A time outside today's working hours, or on a day that is missing or not a workday, still
     * counts when it falls in the early part of yesterday's overnight window.
     */
    public static boolean isWorkingDay(Map<DayOfWeek, WorkDayDto> workDays, long date){
        // date is epoch milliseconds, read in the JVM's default zone.
        DateTime dateTime = new DateTime(date);
        LocalTime time = dateTime.toLocalTime();
        // Joda numbers Monday as 1 through Sunday as 7, the same ISO numbering that DayOfWeek.of
        // expects.
        WorkDayDto workDay = workDays.get(DayOfWeek.of(dateTime.getDayOfWeek()));
                if (workDay != null && workDay.isWorkday()) {
                    // A workday with a missing bound, or with equal start and end, counts every
                    // moment of the day.
                    if (workDay.getStartTime() == null || workDay.getEndTime() == null || workDay.getEndTime().equals(workDay.getStartTime())) {
                        return Boolean.TRUE;
                    } else {
                        LocalTime workdayStartTime = new LocalTime(workDay.getStartTime());
                        LocalTime workdayEndTime = new LocalTime(workDay.getEndTime());
                        // An end not after the start marks an overnight shift, which counts from
                        // the start to midnight and from midnight up to, but not including, the
                        // end. With 22:00 to 06:00, 23:00 and 03:00 return true, while 12:00 falls
                        // through.
                        if(!workdayEndTime.isAfter(workdayStartTime)) {
                            LocalTime endOfday = new LocalTime("23:59:59.999");
                            // Adding 1 ms to 23:59:59.999 wraps LocalTime around to 00:00.
                            LocalTime startOfDay = endOfday.plusMillis(1);
                            if(!time.isBefore(workdayStartTime) && !time.isAfter(endOfday)) {
                                return Boolean.TRUE;
                            } else if(!time.isBefore(startOfDay) && time.isBefore(workdayEndTime)) {
                                return Boolean.TRUE;
                            }
                        } else {
                            // Same-day shift with an inclusive start and an exclusive end: for
                            // 08:00 to 17:00, 08:00 is true and 17:00 falls through to the
                            // previous-day check.
                            if(!time.isBefore(workdayStartTime) && time.isBefore(workdayEndTime)) {
                                return Boolean.TRUE;
                            }
                        }

                    }
                }

                // Early hours can still belong to yesterday's overnight window, whether today is a
                // workday or not: with yesterday at 22:00 to 06:00 and today at 08:00 to 17:00, or
                // today off, 05:30 returns true here.
                DateTime prevDateTime = dateTime.minusDays(1);
                WorkDayDto prevWorkDay = workDays.get(DayOfWeek.of(prevDateTime.getDayOfWeek()));
                if(prevWorkDay != null && prevWorkDay.isWorkday()) {
                    // Here the stored start and end are compared as full Date values with after,
                    // while today's check compared only their times of day.
                    if(prevWorkDay.getStartTime() != null && prevWorkDay.getEndTime() != null && !prevWorkDay.getEndTime().after(prevWorkDay.getStartTime())) {
                        LocalTime prevWorkdayEndTime = new LocalTime(prevWorkDay.getEndTime());
                        if(prevWorkdayEndTime.isAfter(time)) {
                            return Boolean.TRUE;
                        }
                    }
                }

            return Boolean.FALSE;
    }

    /**
     * Builds a stateful filter that keeps the first element for each key. The seen-key map belongs
     * to this one predicate, so reusing it on a second stream drops keys already met. Elements
     * with a null key are dropped, which also keeps nulls out of ConcurrentHashMap, since it
     * rejects them; keyExtractor runs twice per element.
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {

       Map<Object, Boolean> map = new ConcurrentHashMap<>();
       return t -> keyExtractor.apply(t) != null && map.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    /**
     * Returns null, not an empty array, for a null or empty list; otherwise one string per
     * element, in list order.
     */
    public static String[] getIFSArray(List<IFSIntegration> ifsList) {
        if(ifsList != null && !ifsList.isEmpty()) {
            return ifsList.stream().map(IFSIntegration::getIFSERPString).toArray(String[]::new);

        } else {
            return null;
        }
    }

    /**
     * Returns an instant 30 minutes earlier than date.
     */
    public static Date setGoodsMovementNotificationPostDate(Date date) {
        DateTime datetime = new DateTime(date);
        DateTime minustime = datetime.minusMinutes(30);
        return minustime.toDate();
    }

    public static boolean listIsEmptyOrNull(List list) {
        if(list == null || list.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Whole numbers print without a fraction, so 5.0 gives "5"; others use Double.toString, so
     * 5.25 gives "5.25". Magnitudes beyond the long range fail the equality check and print in
     * exponent form, such as "1.0E20".
     */
    public static String formatDoubleForFilter(Double d) {
        if(d == null) {
            return null;
        }
        if(d == (long) d.doubleValue())
            return String.format("%d",(long)d.doubleValue());
        else
            return String.format("%s",d);
    }

    /**
     * Floors to a multiple of 100 rather than rounding: 250 and 299.9 give 200, and -50 gives
     * -100; null gives 0.
     */
    public static double roundToNearestHundred(Double number) {
        if(number == null) {
            return 0d;
        }
        return Math.floor( number / 100 ) * 100;
    }


    /**
     * Truncates the need to two decimals, raises it to the next multiple of roundingValue, then to
     * a whole number. With roundingValue 25, a need of 60 leaves remainder 10, so 50 + 25 = 75; an
     * exact multiple such as 50 stays as it is. With roundingValue 0 or less, 12.34 simply becomes
     * 13.
     */
    public static double calculateRoundingOfStockStrategy(double roundingValue,double neededQuantity) {
        neededQuantity       = DassCommonUtils.double2Scale(neededQuantity,2);
        double roundedQuantity   = neededQuantity;
        if(roundingValue > 0d) {
            double mod = neededQuantity % roundingValue;
            if(mod > 0d){
                roundedQuantity = DassCommonUtils.double2Scale(roundedQuantity-mod,2);
                roundedQuantity += roundingValue;
            }
        }
        roundedQuantity = DassCommonUtils.ceil2Scale(roundedQuantity,0);
        return roundedQuantity;
    }

    /**
     * Removes every tab anywhere in the text and trims the ends of each non-null String field
     * declared on the object's own class. Inherited fields are not visited, because
     * getDeclaredFields covers only that class, while static String fields are included.
     */
    public static void sanitizeStrings(Object dto) {
        if (dto == null) return;

        Field[] fields = dto.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (field.getType() == String.class) {
                field.setAccessible(true); // private alan olsa da erişim sağlar
                try {
                    String value = (String) field.get(dto);
                    if (value != null) {
                        value = value.replaceAll("\\t", "").trim(); // Gereksiz tab karakterlerini kaldır
                        field.set(dto, value);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Counts the characters after the dot in Double.toString of the magnitude: 0.1 + 0.2 prints as
     * 0.30000000000000004, which has 17 digits, so the result is true. Values below 10^-3, or from
     * 10^7 up, print in exponent form, and there the exponent characters are counted too.
     */
    public static boolean hasMoreThan10Decimals(double value) {
        // Use Math.abs to handle negative numbers correctly
        String text = Double.toString(Math.abs(value));
        int index = text.indexOf('.');

        // If there's a decimal point and the number of digits after it is more than 10
        if (index >= 0 && text.length() - index - 1 > 10) {
            return true;
        }

        return false;
    }


    /**
     * Lists the caller chain while frames belong to classes whose names contain
     * "StockReservation", including the first frame outside them; called from anywhere else it
     * returns only the direct caller. Each line is a tab-indented "at ..." entry, like a printed
     * stack trace.
     */
    public static String getCallerTrace() {
        StringBuilder traceBuilder = new StringBuilder();

        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // [0] = getStackTrace, [1] = getCallerTrace, [2+] = caller chain

        for (int i = 2; i < stackTrace.length; i++) {
            StackTraceElement ste = stackTrace[i];

            traceBuilder.append("\tat ").append(ste.toString()).append("\n");

            // stop after the first frame outside the StockReservation classes
            if (!ste.getClassName().contains("StockReservation")) {
                break;
            }
        }

        return traceBuilder.toString();
    }

    /**
     * Skips this class and any StockReservation-named class and returns the first remaining frame
     * as text, so helper frames in between do not hide the real caller; returns "unknown" when no
     * such frame exists.
     */
    public static String getCallerOutsideStockReservation() {
        StackTraceElement[] st = Thread.currentThread().getStackTrace();
        for (int i = 2; i < st.length; i++) {
            String className = st[i].getClassName();
            if (!className.contains("DassCommonUtils") && !className.contains("StockReservation")) {
                return st[i].toString();
            }
        }
        return "unknown";
    }

}
