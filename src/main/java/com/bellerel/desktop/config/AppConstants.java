/*
 * Gathers the program's shared fixed values: date and time format patterns, timer and tolerance
 * numbers, two port numbers, a log template, a version string and a serial port name pattern. Each
 * is a public static final primitive or String, so the compiler copies the value into every class
 * that reads it. A change here therefore takes effect only after those classes are recompiled.
 */
package com.bellerel.desktop.config;

public class AppConstants {

    /**
     * Patterns use the standard date letters: dd is day, MM is month, yyyy is year, HH is hour 0
     * to 23, mm is minutes and ss is seconds. MM and mm differ only by case.
     */
    public static final String DATE_FORMAT_PATTERN = "dd/MM/yyyy HH:mm";
    public static final String DATE_FORMAT_NO_HOUR_PATTERN = "dd/MM/yyyy";
    public static final String DATE_FORMAT_PATTERN_FULL = "dd/MM/yyyy HH:mm:ss";
    /**
     * The quoted 'T' is a literal separator, and SSS adds three digits of milliseconds.
     */
    public static final String DATE_FORMAT_PATTERN_RABBIT = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    public static final String TIME_FORMAT_PATTERN = "HH:mm:ss";
    public static final String TIME_FORMAT_PATTERN_HOUR_MINUTE = "HH:mm";

    public static final int WEB_SOCKET_MESSAGE_TIMER_WEB = 15;

    public static final int WEB_SOCKET_MESSAGE_TIMER = 15;
    public static final int WEB_SOCKET_MESSAGE_MANUEL_WORKSTATION_TIMER = 20;
    public static final int WEB_SOCKET_EQUIPMENT_DATA_MESSAGE_TIMER = 20;

    public static final int MACHINE_DATA_PREPARATION_TIMER_FOR_REPORTING = 30;

    /**
     * These int values carry no unit. DB_CONNECTION_TEST_TIMER at 30000 and
     * KAFKA_CONNECTION_TEST_TIMER at 5000 are on a much larger scale than the counts around them,
     * so check how each is read before changing one.
     */
    public static final int DB_CONNECTION_TEST_TIMER = 30000;

    public static final int KAFKA_CONNECTION_TEST_TIMER = 5000;

    public static final int RABBITMQ_CONNECTION_TEST_TIMER = 30;

    public static final int POWER_CONSUMPTION_TIMER = 60;

    public static final int ENERGY_UNIT_PRICE_TIMER = 600;

    public static final int UPDATE_WORKSTATION_PANEL_INFO = 10;

    public static final int SHIFT_CHECK_TIMER = 10;

    public static final int AUTO_STOP_CHECK_TIMER = 60;

    public static final int CHECK_PREVIOUS_SHIFT_STOPS = 10;

    public static final int CHECK_WORKSTATION_WORKING_TIME = 1;

    public static final int CHECK_FAILED_STOPS = 60;

    public static final int CHECK_WORKSTATION_MACHINE_DATE = 1;

    public static final int UPDATE_ACCESS_RECEIVING_DATA = 5;

    public static final double TOLERANCE_RATE_OF_WORK_DURATION = 1.5;

    public static final double TOLERANCE_RATE_OF_ON_SCHEDULE = 1.5;

    public static final double TOLERANCE_RATE_OF_CYCLE_TIME = 0.5;

    public static final int REFRESH_UI = 60;

    public static final int TOLERANCE_OF_INPUT_STOP_SIGNAL = 10000;
    public static final int TOLERANCE_OF_INPUT_MALFUNCTION_SIGNAL = 5000;
    public static final int TOLERANCE_OF_PLC_STOP_SIGNAL = 5000;

    public static final String VERSION = "Meta v128.897.6";

    public static final int SINGLE_INSTANCE_TEST_PORT = 44444;
    public static final int DEFAULT_TCP_PORT = 9002;

    /**
     * The template has two {} placeholders, filled in order by a logger call: workstation id
     * first, then job order id.
     */
    public static final String LOGGER_CONSTANT = "workstationId {} jobOrderId1 {}";

    /**
     * Group 1 of this regular expression captures whatever follows ttyUSB, for example 0 from
     * ttyUSB0.
     */
    public static final String PORT_PATTERN = "ttyUSB(.*)";
}
