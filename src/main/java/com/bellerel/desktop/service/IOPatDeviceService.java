/*
 * Turns datagrams from a serial IO card into job order counts, scrap and rework entries, stop
 * records and machine states, and writes counter values back to the card when the card falls
 * behind the job. The constructor configures the injected listener, subscribes to its protocol
 * events and, outside manual counting mode, schedules a watchdog that restarts the listener once
 * its inactivity counter grows too large. Each datagram passes from onProtocolEvent into
 * updateIOProtocolView, which reconciles the counters once, waits until the counter writes queued
 * in hscInitializeObjects are confirmed, and then applies PLC job and stop codes, counters and
 * digital inputs. Card writes stop polling first, pause between commands and set MACHINE mode
 * again afterwards.
 */
package com.bellerel.desktop.service;

import com.bellerel.constaints.DassConstants;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.IoDataManager;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.dao.StopService;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.dto2.HscInitializeObject;
import com.bellerel.desktop.dto2.StopDuration;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.listener.IoDeviceRegistry;
import com.bellerel.desktop.listener.serial.IoDeviceListener;
import com.bellerel.desktop.enums.ComparisonMode;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.quantity.VirtualKeyboardLauncher;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.PortRegistry;
import com.bellerel.desktop.serial.StopBits;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.enums.EmployeeGenericGroupTypeEnum;
import com.bellerel.enums.HSCEnum;
import com.bellerel.enums.MachineStateEnum;
import com.bellerel.enums.MaintenanceStateEnum;
import com.bellerel.enums.WorkStationStateEnum;
import com.google.common.base.Stopwatch;

import java.awt.Container;
import java.io.IOException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as the protocol listener of one IO card, as a language refresh target and as the
 * IoDataService that IoDeviceRegistry hands out once startMultipleIoDevices has run.
 */
public class IOPatDeviceService implements ProtocolEventListener, Refreshable, IoDataService {

    private static final Logger logger = LoggerFactory.getLogger(IOPatDeviceService.class);
    /**
     * Threshold for PLC digital 1 in load-job mode: a value of 50 or more ends a loaded job
     * instead of being compared with the job reference.
     */
    public static final int END_JOB = 50;
    /**
     * Read once in the constructor from plc.load.job, default false; enables job handling driven
     * by PLC digital 1.
     */
    private boolean loadJobMode;
    /**
     * Read once in the constructor from plc.stop.reason, default false; enables stop causes taken
     * from PLC digital 2 and blocks the Running state while that signal is non-zero.
     */
    private boolean stopReasonEnabled;
    private final AppContext appContext = AppContext.getInstance();
    private final AuthService authService = AuthService.getInstance();
    /**
     * A pool with one thread, so auto-pallet tasks run off the datagram thread and one after
     * another, in the order they were submitted.
     */
    private final ExecutorService ioExecutor = Executors.newFixedThreadPool(1);
    /**
     * Runs only the connection watchdog; having one thread means two watchdog runs never overlap.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Assigned in the constructor; every read and write on the card goes through this listener.
     */
    private IoDeviceListener ioListener;
    /**
     * Largest scrap or rework increase from one datagram that is still recorded. Example: with a
     * stored baseline of 10, a card value of 75 gives a difference of 65, so the baseline becomes
     * 75 and nothing is recorded.
     */
    public static final int AUTO_SCRAP_SINGLE_INCREASE_THRESHOLD = 50;

    /**
     * All setup runs in one try block, so an exception is only logged and every later step is
     * skipped: the listener may end up unregistered or the watchdog unscheduled.
     */
    public IOPatDeviceService(IoDeviceListener machineModeIOTListener) {
        try {
            // observe language changes
            LanguageManager.getInstance().addObserver(this);
            // This refresh hook has an empty body, so the call changes no state.
            initSettings();
            ioListener = machineModeIOTListener;
            NewIODataDto dto = IoDataManager.getInstance().getNewIODataDetail();
            // Sets the port to no parity and one stop bit, with the rate from the IO data detail
            // and the data bits from IoDataManager; the last argument is passed as null.
            ioListener.configure(dto.getAutoCommandRate(), Parity.None, IoDataManager.getInstance().getDataBits (), StopBits.One, null);
            // From here on the listener calls onProtocolEvent for each received event.
            ioListener.addProtocolEventListener(this);
            stopReasonEnabled = Boolean.parseBoolean(AppSettings.getInstance().getProperty("plc.stop.reason", "false"));
            loadJobMode = Boolean.parseBoolean(AppSettings.getInstance().getProperty("plc.load.job", "false"));
            // Parsed with Integer.parseInt, so a value outside int range or one that is not a
            // number throws, and the watchdog is then never scheduled. The default 30000 is passed
            // as the repeat delay and also as the amount added to the inactivity counter on each
            // run.
            long delay = Integer.parseInt(AppSettings.getInstance().getProperty("newio.data.receive.delay", "30000"));
            // In manual counting mode no data is expected from the card, so the watchdog is not
            // scheduled.
            if (!AppContext.getInstance().isManuelCountingMode()) {
                startConnectionWatchdog(delay, delay);
            }
        } catch (Exception e) {
            logger.error("Exception",e);
        }

    }

    @Override
    public void refresh() {
        // Called on language changes; it reruns the empty settings hook.
        initSettings();
    }

    @Override
    public Container getFontContainer() {
        return getAutoContainer();
    }

    private void initSettings() {

    }


    @Override
    public void startMultipleIoDevices() {
        logger.info("NEW IO device started method called");
        // The global device mode is set before the service registers itself and starts the
        // listener, so code that reads the mode while the first datagrams arrive already sees
        // MACHINE.
        AppContext.getInstance().setDeviceMode(DeviceMode.MACHINE);
        // Registers this service so other code can reach it through IoDeviceRegistry.
        IoDeviceRegistry.setIODevice(this);
        ioListener.startIoDevice(DeviceMode.MACHINE, null);
    }

    @Override
    public void onStop() {
        logger.info("NEW IO device stop Method called");
        // Stops the card through the listener; the null argument is passed as is.
        ioListener.stopIoDevice(null);
    }

    @Override
    public void onHscChannelsChanged(List<HSCEnum> list) {
    }

    /**
     * The device id is ignored; every reset zeroes all HSC channels through onPause.
     */
    @Override
    public void onDeviceReset(Integer deviceId) {
        onPause();
    }


    /**
     * Zeroes every HSC channel on the card, unless the device is read-only. Each zero write is
     * queued with EQUAL, so later datagrams must show exactly 0 on that channel before
     * updateIOProtocolView counts again.
     */
    @Override
    public void onPause() {
        if (AppSettings.isIODeviceReadOnly()) {
            return;
        }
        logger.info("resetIOPatDeviceCounters() ");
        HSCEnum[] hscChannels = HSCEnum.values();
        try {
            // Polling is stopped so that the counter writes are not mixed with read requests;
            // MACHINE mode is set again in the finally block.
            ioListener.stopPolling();
            for (HSCEnum hscChannel : hscChannels) {
                switch (hscChannel) {
                    case HSC_1:
                        // Each write waits 150 ms first, so the card gets time between commands;
                        // an interruption during a wait ends the loop and skips the channels still
                        // left.
                        Thread.sleep(150L);
                        ioListener.setHsc1Value(0, null);
                        addToInitialSet(new HscInitializeObject(hscChannel, 0, ComparisonMode.EQUAL));
                        break;
                    case HSC_2:
                        Thread.sleep(150L);
                        ioListener.setHsc2Value(0, null);
                        addToInitialSet(new HscInitializeObject(hscChannel, 0, ComparisonMode.EQUAL));
                        break;
                    case HSC_3:
                        Thread.sleep(150L);
                        ioListener.setHsc3Value(0, null);
                        addToInitialSet(new HscInitializeObject(hscChannel, 0, ComparisonMode.EQUAL));
                        break;
                    case HSC_4:
                        Thread.sleep(150L);
                        ioListener.setHsc4Value(0, null);
                        addToInitialSet(new HscInitializeObject(hscChannel, 0, ComparisonMode.EQUAL));
                        break;
                    // Reached for any HSCEnum constant other than the four handled channels; that
                    // channel is only logged and not reset.
                    default:
                        logger.error("normal Mode  Unknown channelId {} to reset", hscChannel);
                }
            }
            ioListener.setDeviceMode(DeviceMode.MACHINE);
        } catch (InterruptedException e) {
            logger.error("normal Mode  error occurred while reset resetIOPatDeviceCounters");
        }finally {
            // Runs on both the normal and the interrupted path, so the card goes back to MACHINE
            // mode even when the reset stops part way.
            ioListener.setDeviceMode(DeviceMode.MACHINE);
        }
        return;
    }

    /**
     * Only acts on cards with the 82-byte maximum packet size and only when the device is
     * writable; other packet sizes leave the card untouched.
     */
    @Override
    public void onDeviceStopped() {

        if (AppSettings.isIODeviceReadOnly()) {
            return;
        }
        if (AppSettings.MAX_PACKET_LENGTH_82 == AppSettings.getIOMaxPacketSize()) {
            logger.info("resetIOPatDevicePlcDigitalCounters() ");
            try {
                // Sends the clear command six times, each after a 150 ms pause; an interruption
                // skips the remaining commands but still sets MACHINE mode in finally.
                ioListener.stopPolling();
                Thread.sleep(150L);
                ioListener.sendClearCommand();
                Thread.sleep(150L);
                ioListener.sendClearCommand();
                Thread.sleep(150L);
                ioListener.sendClearCommand();
                Thread.sleep(150L);
                ioListener.sendClearCommand();
                Thread.sleep(150L);
                ioListener.sendClearCommand();
                Thread.sleep(150L);
                ioListener.sendClearCommand();

                ioListener.setDeviceMode(DeviceMode.MACHINE);
            } catch (InterruptedException e) {
                logger.error("normal Mode  error occurred while reset resetIOPatDevicePlcDigitalCounters");
            }finally {
                ioListener.setDeviceMode(DeviceMode.MACHINE);
            }
        }

    }

    @Override
    public void resetIoDeviceCounters(Integer deviceId) {

    }

    /**
     * Counter writes waiting to be confirmed by later datagrams. updateIOProtocolView replaces
     * this field with a filtered copy, so a reference kept elsewhere stops reflecting the pending
     * set.
     */
    private Set<HscInitializeObject> hscInitializeObjects = new HashSet<>();

    /**
     * Synchronizes the HSC counters of the IO device with the current job order's counter values.
     *
     * @param hsc1      HSC channel 1 value
     * @param hsc2      HSC channel 2 value
     * @param hsc3      HSC channel 3 value
     * @param hsc4      HSC channel 4 value
     * @param hscTotal  HSC total value
     * @param hsctotal2 HSC total 2 value
     * @return true if a counter value was written back to the device
     */
    public boolean setIODeviceQuantity(int hsc1, int hsc2, int hsc3, int hsc4, int hscTotal, int hsctotal2) {
        boolean cond = false;
        try {
            logger.info("LEVEL-1 setIODeviceQuantity hsc1 {} hsc2 {} hsc3 {} hsc4 {} hscTotal {} hsctotal2 {}", hsc1, hsc2, hsc3, hsc4, hscTotal, hsctotal2);
            JobOrderData jobOrder = appContext.getJobOrder1();
            logger.info("LEVEL-1.1 setIODeviceQuantity");
            // A job id of 0 or less means no job is loaded, so nothing is compared and false is
            // returned.
            if (jobOrder.getJobOrderId() > 0) {
                logger.info("LEVEL-1.1.1 setIODeviceQuantity jobOrderData {}", jobOrder);
                // The produced cycle count of the job is the reference for whichever counting
                // channel is active.
                int operationCount = jobOrder.getProducedCycleQuantity();
                logger.info("LEVEL-1.1.2 setIODeviceQuantity operationCount {} ", operationCount);
                if (appContext.getDcdSettings().isHsc1()) {
                    logger.info("setIODeviceQuantity Hsc1 true");
                    logger.warn(" HSC 1 current val {} new val from Card is {}. ", operationCount, hsc1);
                    // The card is behind the job, for example after a power cycle. Example: job
                    // 120, card 5, so the card is set to 120 and the write is queued for
                    // confirmation.
                    if (operationCount > hsc1) {
                        logger.warn(" HSC 1 current val {} new val from Card is {}. HSC 1  value will forced to {}", operationCount, hsc1,
                                operationCount);
                        Thread.sleep(150L);
                        jobOrder.setHscValue(HSCEnum.HSC_1, operationCount);
                        ioListener.setHsc1Value(operationCount, null);
                        addToInitialSet(new HscInitializeObject(HSCEnum.HSC_1, operationCount, ComparisonMode.LESS_2_AND_EQUAL));
                        cond = true;
                    } else {
                        // The card is equal to or ahead of the job, so its value becomes both the
                        // stored HSC value and the produced count.
                        jobOrder.setHscValue(HSCEnum.HSC_1, hsc1);
                        setJobProduceCount(hsc1);
                    }
                    // The scrap and rework checks for HSC2 and HSC3 run only inside this HSC1
                    // branch, each with the same rule: the job value stored for the channel is
                    // written back when the card is lower.
                    if (appContext.getDcdSettings().isHsc2ScrapCount()) {
                        int scrapOperationCount = jobOrder.getHscValue(HSCEnum.HSC_2);
                        logger.info("LEVEL-1.1.3 addAutomaticScrap-Hsc2 setIODeviceQuantity operationCount {} scrapOperationCount {}", operationCount,
                                scrapOperationCount);
                        // Compares against the value stored for HSC_2 in the job, not against the
                        // scrap baseline used by addScrapHsc2.
                        if (scrapOperationCount > hsc2) {
                            logger.warn(" HSC 2 scrap val {} new val from Card is {}. HSC 2 scrap  value will forced to {}", scrapOperationCount, hsc2,
                                    scrapOperationCount);
                            logger.info("LEVEL-1.1.3.1 addAutomaticScrap-Hsc2 setHCS2 value from job order last scrap cycle {}", scrapOperationCount);
                            jobOrder.setHscValue(HSCEnum.HSC_2, scrapOperationCount);
                            Thread.sleep(150L);
                            ioListener.setHsc2Value(scrapOperationCount, null);
                            addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, scrapOperationCount, ComparisonMode.LESS_2_AND_EQUAL));
                            cond = true;
                        } else {
                            jobOrder.setHscValue(HSCEnum.HSC_2, hsc2);
                            if (counterInitialized){
                            }
                        }
                    }
                    if (appContext.getDcdSettings().isHsc3ScrapCount()) {
                        int scrapOperationCount = jobOrder.getHscValue(HSCEnum.HSC_3);
                        logger.info("LEVEL-1.1.4 addAutomaticScrap-Hsc3 setIODeviceQuantity operationCount {} scrapOperationCount {}", operationCount,
                                scrapOperationCount);
                        if (scrapOperationCount > hsc3) {
                            logger.warn(" HSC 3 scrap val {} new val from Card is {}. HSC 3 scrap  value will forced to {}", scrapOperationCount, hsc3,
                                    scrapOperationCount);
                            logger.info("LEVEL-1.1.4.1 addAutomaticScrap-Hsc3 setHCS3 value from job order last scrap cycle {}", scrapOperationCount);
                            jobOrder.setHscValue(HSCEnum.HSC_3, scrapOperationCount);
                            Thread.sleep(150L);
                            ioListener.setHsc3Value(scrapOperationCount, null);
                            addToInitialSet(new HscInitializeObject(HSCEnum.HSC_3, scrapOperationCount, ComparisonMode.LESS_2_AND_EQUAL));
                            cond = true;
                        } else {
                            jobOrder.setHscValue(HSCEnum.HSC_3, hsc3);
                            if (counterInitialized){
                            }
                        }
                    }
                    // When HSC2 is set for both scrap and rework, both checks run on the same
                    // stored value, so the card can get the same write twice.
                    if (appContext.getDcdSettings().isHsc2ReworkCount()) {
                        int reworkOperationCount = jobOrder.getHscValue(HSCEnum.HSC_2);
                        logger.info("LEVEL-1.1.5 addAutomaticRework-Hsc2 setIODeviceQuantity operationCount {} reworkOperationCount {}", operationCount,
                                reworkOperationCount);
                        if (reworkOperationCount > hsc2) {
                            logger.warn("LEVEL-1.1.5 addAutomaticRework-Hsc2 HSC 2 scrap val {} new val from Card is {}. HSC 2 rework  value will forced " +
                                    "to {}", reworkOperationCount, hsc2, reworkOperationCount);
                            logger.info("LEVEL-1.1.5.1 addAutomaticRework-Hsc2 setHCS2 value from job order last rework cycle {}", reworkOperationCount);
                            jobOrder.setHscValue(HSCEnum.HSC_2, reworkOperationCount);
                            Thread.sleep(150L);
                            ioListener.setHsc2Value(reworkOperationCount, null);
                            addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, reworkOperationCount, ComparisonMode.LESS_2_AND_EQUAL));

                            cond = true;
                        } else {
                            jobOrder.setHscValue(HSCEnum.HSC_2, hsc2);
                        }
                    }
                    if (appContext.getDcdSettings().isHsc3ReworkCount()) {
                        int reworkOperationCount = jobOrder.getHscValue(HSCEnum.HSC_3);
                        logger.info("LEVEL-1.1.6 addAutomaticRework-Hsc3 setIODeviceQuantity operationCount {} reworkOperationCount {}",
                                operationCount, reworkOperationCount);
                        if (reworkOperationCount > hsc3) {
                            logger.warn("LEVEL-1.1.6.1  addAutomaticRework-Hsc3 HSC 3 scrap val {} new val from Card is {}. HSC 3 rework  value will forced" +
                                            " to {}", reworkOperationCount, hsc3,
                                    reworkOperationCount);
                            logger.info("LEVEL-1.1.6.1 addAutomaticRework-Hsc3 setHCS2 value from job order last rework cycle {}", reworkOperationCount);
                            jobOrder.setHscValue(HSCEnum.HSC_3, reworkOperationCount);
                            Thread.sleep(150L);
                            ioListener.setHsc3Value(reworkOperationCount, null);
                            addToInitialSet(new HscInitializeObject(HSCEnum.HSC_3, reworkOperationCount, ComparisonMode.LESS_2_AND_EQUAL));

                            cond = true;
                        } else {
                            jobOrder.setHscValue(HSCEnum.HSC_3, hsc3);
                            if (counterInitialized){
                            }
                        }
                    }
                } else if (appContext.getDcdSettings().isHsc2()) {
                    logger.info("setIODeviceQuantity Hsc2 true");
                    // Same rule as for HSC1, applied to channel 2 when it is the counting channel;
                    // when the card is ahead, the produced count and the stored value both take
                    // the card value.
                    if (operationCount > hsc2) {
                        logger.info("LEVEL-1.1.4.1 setHCS2 value from job order last cycle  {}", operationCount);
                        logger.warn(" HSC 2  val {} new val from Card is {}. HSC 2   value will forced to {}", operationCount, hsc2, operationCount);
                        Thread.sleep(150L);
                        jobOrder.setHscValue(HSCEnum.HSC_2, operationCount);
                        ioListener.setHsc2Value(operationCount, null);
                        addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, operationCount, ComparisonMode.LESS_2_AND_EQUAL));
                        cond = true;
                    } else {
                        setJobProduceCount(hsc2);
                        jobOrder.setHscValue(HSCEnum.HSC_2, hsc2);
                    }
                } else if (appContext.getDcdSettings().isHscTotal()) {
                    logger.info("setIODeviceQuantity HscAll true");
                    // In total mode the job count is spread over channels 1 and 2 again. Example:
                    // job 100, card total 40, stored 70 and 30 add up to 100, so 70 and 30 are
                    // written; with stored 60 and 30 (90) the card gets 100 and 0 instead.
                    if (operationCount > hscTotal) {
                        int hscVal1 = jobOrder.getHscValue(HSCEnum.HSC_1);
                        int hscVal2 = jobOrder.getHscValue(HSCEnum.HSC_2);
                        int myHSCTotal = hscVal1 + hscVal2;
                        // Stored channel values that no longer add up to the job count cannot be
                        // trusted, so the whole count goes to channel 1.
                        if (myHSCTotal != operationCount) {
                            hscVal1 = operationCount;
                            hscVal2 = 0;
                        }
                        // The card values are written here, but the HSC values stored in the job
                        // are left as they were.
                        Thread.sleep(150L);
                        ioListener.setHsc1Value(hscVal1, null);
                        addToInitialSet(new HscInitializeObject(HSCEnum.HSC_1, hscVal1, ComparisonMode.LESS_2_AND_EQUAL));
                        Thread.sleep(150L);
                        ioListener.setHsc2Value(hscVal2, null);
                        addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, hscVal2, ComparisonMode.LESS_2_AND_EQUAL));
                        Thread.sleep(150L);
                        cond = true;
                        logger.info("LEVEL-1.1.5.1 setting is HSC total, set pair job order las cycle {} as  HSC1 {} HSC2{}", hscVal1, hsc1, hsc2);
                        logger.warn(" HSC total  val {} new val from Card is {}. HSC total   value will forced to {} as for HSC1 {} and HSC2 {}",
                                myHSCTotal,
                                hscTotal,
                                myHSCTotal, hscVal1, hscVal2);

                    } else {
                        // The card total is ahead or equal, so it becomes the produced count
                        // directly.
                        setJobProduceCount(hscTotal);
                    }
                } else if (appContext.getDcdSettings().isHscTotal2()) {
                    logger.info("setIODeviceQuantity HscAll true");
                    // Same redistribution as total mode, over four channels: when the stored
                    // values do not add up to the job count, channel 1 gets the whole count and
                    // channels 2 to 4 get 0.
                    if (operationCount > hsctotal2) {
                        int hscVal1 = jobOrder.getHscValue(HSCEnum.HSC_1);
                        int hscVal2 = jobOrder.getHscValue(HSCEnum.HSC_2);
                        int hscVal3 = jobOrder.getHscValue(HSCEnum.HSC_3);
                        int hscVal4 = jobOrder.getHscValue(HSCEnum.HSC_4);
                        int myHSCTotal = hscVal1 + hscVal2 + hscVal3 + hscVal4;
                        if (myHSCTotal != operationCount) {
                            hscVal1 = operationCount;
                            hscVal2 = 0;
                            hscVal3 = 0;
                            hscVal4 = 0;
                        }
                        Thread.sleep(150L);
                        ioListener.setHsc1Value(hscVal1, null);
                        addToInitialSet(new HscInitializeObject(HSCEnum.HSC_1, hscVal1, ComparisonMode.LESS_2_AND_EQUAL));
                        Thread.sleep(150L);
                        ioListener.setHsc2Value(hscVal2, null);
                        addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, hscVal2, ComparisonMode.LESS_2_AND_EQUAL));
                        Thread.sleep(150L);
                        ioListener.setHsc3Value(hscVal3, null);
                        addToInitialSet(new HscInitializeObject(HSCEnum.HSC_3, hscVal3, ComparisonMode.LESS_2_AND_EQUAL));
                        Thread.sleep(150L);
                        ioListener.setHsc4Value(hscVal4, null);
                        addToInitialSet(new HscInitializeObject(HSCEnum.HSC_4, hscVal4, ComparisonMode.LESS_2_AND_EQUAL));
                        cond = true;
                        logger.info("LEVEL-1.1.5.1 setting is HSC total, set pair job order las cycle {} as  HSC1 {} HSC2{}", hscVal1, hsc1, hsc2);
                        logger.warn(" HSC total  val {} new val from Card is {}. HSC total   value will forced to {} as for HSC1 {} and HSC2 {}",
                                myHSCTotal,
                                hscTotal,
                                myHSCTotal, hscVal1, hscVal2);

                    } else {
                        setJobProduceCount(hsctotal2);
                    }
                }
                // Runs on every path for a loaded job; it currently only writes a log line.
                setHscOtherValues(jobOrder);
            }

        } catch (Exception e) {
            logger.error("Exception",e);
        }
        // True tells updateIOProtocolView to drop this datagram, since its values are older than
        // the counters just written.
        return cond;
    }

    private void setHscOtherValues(JobOrderData jobOrderData) throws InterruptedException {
        logger.info("setHscOtherValues starting ....");
    }

    /**
     * Sets scrap (hurda) quantity for HSC channel 2 if not already set for current job order.
     *
     * @param hsc2 HSC channel 2 value
     */
    public void addScrapHsc2(int hsc2) {
        // Scrap is not recorded while a job is ending, and the baseline is also left unchanged.
        if (appContext.isEndJobStarted()) {
            logger.warn(" Can not insert scrap while  end job started");
            return;
        }
        // A card value of 0 is ignored, so a cleared counter does not reset the baseline.
        if (hsc2 > 0) {// if scrap cycle count bigger than 0
            logger.warn(" addAutomaticScrap-STEP-1 hsc2 {} getScrapHSC2CycleQuantity {}", hsc2, appContext.getJobOrder1()
                    .getScrapHSC2CycleQuantity());
            if (appContext.getJobOrder1().getScrapHSC2CycleQuantity() != hsc2) { // If the last scrap cycle is not equal to the hsc2 card count
                int newScrapCount = hsc2 - appContext.getJobOrder1().getScrapHSC2CycleQuantity(); // Difference of the last scrap cycle count from hsc2
                logger.warn(" addAutomaticScrap-STEP-2 hsc2 {} getScrapHSC2CycleQuantity {} newScrapCount {}", hsc2, appContext.getJobOrder1()
                        .getScrapHSC2CycleQuantity(), newScrapCount);
                // The baseline is updated before the threshold check, so a jump larger than the
                // threshold is absorbed without being recorded.
                appContext.getJobOrder1().setScrapHSC2CycleQuantity(hsc2); // store the new scrap cycle count on the job order
                if (newScrapCount <= AUTO_SCRAP_SINGLE_INCREASE_THRESHOLD) {
                    ScrapReworkCounter.getInstance().addScrapHsc2(appContext.getJobOrder1(), newScrapCount);
                }
            }
        }
    }

    /**
     * Sets scrap (hurda) quantity for HSC channel 3 if not already set for current job order.
     *
     * @param hsc3 HSC channel 3 value
     */
    public void addScrapHsc3(int hsc3) {
        if (appContext.isEndJobStarted()) {
            logger.warn(" Can not insert scrap while  end job started");
            return;
        }
        if (hsc3 > 0 ) {
            logger.warn(" addAutomaticScrap2-STEP-1 hsc3 {} getScrapHSC3CycleQuantity {}", hsc3, appContext.getJobOrder1()
                    .getScrapHSC3CycleQuantity());
            if (appContext.getJobOrder1().getScrapHSC3CycleQuantity() != hsc3) {
                int newScrapCount = hsc3 - appContext.getJobOrder1().getScrapHSC3CycleQuantity();
                logger.warn(" addAutomaticScrap2-STEP-2 hsc3 {} getScrapHSC3CycleQuantity {} newScrapCount {}", hsc3, appContext.getJobOrder1()
                        .getScrapHSC3CycleQuantity(), newScrapCount);
                appContext.getJobOrder1().setScrapHSC3CycleQuantity(hsc3);
                if (newScrapCount <= AUTO_SCRAP_SINGLE_INCREASE_THRESHOLD) {
                    ScrapReworkCounter.getInstance().addScrapHsc3(appContext.getJobOrder1(), newScrapCount);
                }
            }
        }
    }

    /**
     * Sets rework (yeniden işleme) quantity for HSC channel 2 if not already set for
     * current job order.
     *
     * @param hsc2 HSC channel 2 value
     */
    private void addReworkHsc2(int hsc2) {
        if (appContext.isEndJobStarted()) {
            logger.warn(" Can not insert rework while  end job started");
            return;
        }
        // During a global stop the rework baseline is frozen, so the growth is recorded in the
        // first datagram after the stop ends, as long as it stays within the threshold.
        if (hsc2 > 0 && !appContext.isGlobalStop()) {
            logger.warn(" addAutomaticRework2-STEP-1 hsc2 {} getReworkHSC2CycleQuantity {}", hsc2, appContext.getJobOrder1().getReworkHSC2CycleQuantity
                    ());
            if (appContext.getJobOrder1().getReworkHSC2CycleQuantity() != hsc2) {
                int newReworkCount = hsc2 - appContext.getJobOrder1().getReworkHSC2CycleQuantity();
                logger.warn(" addAutomaticRework2-STEP-2 hsc2 {} getReworkHSC2CycleQuantity {} newScrapCount {}", hsc2, appContext.getJobOrder1()
                        .getReworkHSC2CycleQuantity(), newReworkCount);
                appContext.getJobOrder1().setReworkHSC2CycleQuantity(hsc2);
                if (newReworkCount <= AUTO_SCRAP_SINGLE_INCREASE_THRESHOLD) {
                    ScrapReworkCounter.getInstance().addReworkHsc2(appContext.getJobOrder1(), newReworkCount);
                }
            }
        }
    }

    /**
     * Sets rework (yeniden işleme) quantity for HSC channel 3 if not already set for
     * current job order.
     * @param hsc3 HSC channel 3 value
     */
    private void addReworkHsc3(int hsc3) {
        if (appContext.isEndJobStarted()) {
            logger.warn(" Can not insert rework while  end job started");
            return;
        }
        if (hsc3 > 0 && !appContext.isGlobalStop()) {
            logger.warn(" addAutomaticRework3-STEP-1 hsc3 {} getReworkHSC3CycleQuantity {}", hsc3, appContext.getJobOrder1().getReworkHSC3CycleQuantity
                    ());
            if (appContext.getJobOrder1().getReworkHSC3CycleQuantity() != hsc3) {
                int newReworkCount = hsc3 - appContext.getJobOrder1().getReworkHSC3CycleQuantity();
                logger.warn(" addAutomaticRework2-STEP-2 hsc3 {} getReworkHSC3CycleQuantity {} newScrapCount {}", hsc3, appContext.getJobOrder1()
                        .getReworkHSC3CycleQuantity(), newReworkCount);
                appContext.getJobOrder1().setReworkHSC3CycleQuantity(hsc3);
                if (newReworkCount <= AUTO_SCRAP_SINGLE_INCREASE_THRESHOLD) {
                    ScrapReworkCounter.getInstance().addReworkHsc3(appContext.getJobOrder1(), newReworkCount);
                }
            }
        }
        return;
    }

    /**
     * Sets the produced quantity of the job order with the given processedHSCValue.
     *
     * @param hscVal the processed HSC value
     */
    private void setJobProduceCount(int hscVal) {
        JobOrderData jobOrder = appContext.getJobOrder1();
        jobOrder.updateProducedCycleQuantity(hscVal, 0.0);
    }

    @Override
    public void setIODeviceOperationCount(int operationCount) {
        if (AppSettings.isIODeviceReadOnly()) {
            return;
        }
        // Polling stays stopped until MACHINE mode is set at the end; that call follows the catch,
        // so it also runs after a caught exception.
        ioListener.stopPolling();
        try {
            logger.info("LEVEL-1 setIODeviceOperationCount {}", operationCount);
            logger.info("LEVEL-1.1 count by IO  operationCount {} ", operationCount);
            if (appContext.getDcdSettings().isHsc1()) {
                logger.info("setIODeviceOperationCount Hsc1 true");

                // The expectation is queued before the write, so the next datagram already checks
                // it even if it arrives right after the command.
                addToInitialSet(new HscInitializeObject(HSCEnum.HSC_1, operationCount, ComparisonMode.LESS_2_AND_EQUAL));
                AppContext.getInstance().getJobOrder1().setHscValue(HSCEnum.HSC_1, operationCount);
                ioListener.setHsc1Value(operationCount, null);
            } else if (appContext.getDcdSettings().isHsc2()) {
                logger.info("setIODeviceOperationCount Hsc2 true");

                Thread.sleep(150L);
                addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, operationCount, ComparisonMode.LESS_2_AND_EQUAL));
                AppContext.getInstance().getJobOrder1().setHscValue(HSCEnum.HSC_2, operationCount);
                ioListener.setHsc2Value(operationCount, null);
            } else if (appContext.getDcdSettings().isHscTotal()) {
                logger.info("setIODeviceOperationCount HscAll true");

                Thread.sleep(150L);
                addToInitialSet(new HscInitializeObject(HSCEnum.HSC_1, operationCount, ComparisonMode.LESS_2_AND_EQUAL));
                AppContext.getInstance().getJobOrder1().setHscValue(HSCEnum.HSC_1, operationCount);
                ioListener.setHsc1Value(operationCount, null);
                Thread.sleep(150L);
                // The job value for channel 2 is not changed here; the zero is only expected from
                // the card.
                addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, 0, ComparisonMode.LESS_2_AND_EQUAL));
                ioListener.setHsc2Value(0, null);
                Thread.sleep(150L);
            } else if (appContext.getDcdSettings().isHscTotal2()) {
                logger.info("setIODeviceOperationCount HscAll-2 true");

                Thread.sleep(150L);
                addToInitialSet(new HscInitializeObject(HSCEnum.HSC_1, operationCount, ComparisonMode.LESS_2_AND_EQUAL));
                AppContext.getInstance().getJobOrder1().setHscValue(HSCEnum.HSC_1, operationCount);
                ioListener.setHsc1Value(operationCount, null);
                Thread.sleep(150L);
                addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, 0, ComparisonMode.LESS_2_AND_EQUAL));
                ioListener.setHsc2Value(0, null);
                Thread.sleep(150L);
                addToInitialSet(new HscInitializeObject(HSCEnum.HSC_3, 0, ComparisonMode.LESS_2_AND_EQUAL));
                ioListener.setHsc3Value(0, null);
                Thread.sleep(150L);
                addToInitialSet(new HscInitializeObject(HSCEnum.HSC_4, 0, ComparisonMode.LESS_2_AND_EQUAL));
                ioListener.setHsc4Value(0, null);
            }
        } catch (Exception e) {
            logger.error("setIODeviceOperationCount",e);
        }
        ioListener.setDeviceMode(DeviceMode.MACHINE);
    }

    @Override
    public void onOperationCountChanged(int operationCount, HSCEnum hscChannel) {
    }

    @Override
    public void setIoDeviceOperationCount(int operationCount, HSCEnum hscChannel, Integer deviceId) {
    }

    /**
     * A HashSet keeps the existing element when an equal one is added, so the old entry is removed
     * first and the new expected value replaces it. Equality comes from HscInitializeObject.
     */
    @Override
    public void addToInitialSet(HscInitializeObject hscObcj) {
        hscInitializeObjects.remove(hscObcj);
        hscInitializeObjects.add(hscObcj);
    }

    @Override
    public void onProtocolEvent(com.bellerel.desktop.listener.IoEvent eventObject) {
        // Events without a datagram are dropped before the synchronized update is entered.
        if (eventObject.getfPDatagram() != null) {
            updateIOProtocolView(eventObject);
        }
    }

    /**
     * Re-entry guard. Since the method is synchronized, other threads already wait; this flag also
     * turns away a nested call from the same thread, which would otherwise pass the reentrant
     * lock.
     */
    boolean updateInProgress = false;
    /**
     * Time in milliseconds of the last produced cycle, used by updateRunningState; 0 until that
     * method first runs.
     */
    long lastCycleTime = 0;

    /**
     * Set true after the first reconciliation attempt, even if that attempt failed inside
     * setIODeviceQuantity, so reconciliation runs at most once per service instance. In read-only
     * mode it is set without writing to the card.
     */
    boolean counterInitialized = false;

    /**
     * Stays false until a datagram reaches the end of updateIOProtocolView. While it is false,
     * pending writes left in the set after the counter checks are discarded; after that, they hold
     * back processing.
     */
    boolean pendingHscCleared = false;

    /**
     * Largest accepted forward step of a card counter between datagrams. Example: stored 500 means
     * card values 500 to 1500 are accepted; 1501 or 499 is rejected and 500 is queued to be
     * restored.
     */
    private static final int MAX_HSC_JUMP = 1000;
    /**
     * A pending write is sent to the card again only after its match attempts exceed 10, which
     * gives the card several datagrams to report the new value.
     */
    private static final int MAX_MATCH_ATTEMPTS = 10;

    /**
     * Updates the IO protocol view with the latest datagram data.
     */
    public synchronized void updateIOProtocolView(com.bellerel.desktop.listener.IoEvent ioEvent) {
        // Datagrams that arrive while a job is ending are dropped entirely, so counts and states
        // freeze until the ending is over.
        if (updateInProgress || appContext.isEndJobStarted())
            return;
        // The panel entry of this workstation can also report an ending job; it is checked
        // separately from the context flag.
        if (AppContext.panelWorkStationList.containsKey(appContext.getWorkstationId()) && AppContext.panelWorkStationList.get(appContext.getWorkstationId
                ()).isEndJobStarted()) {
            return;
        }
        updateInProgress = true;
        try {
            Stopwatch stopwatch = DesktopUtils.startStopwatch();
            logger.trace("HSC-INITIALIZED LEVEL-1 updateIOProtocolView");
            if (ioEvent.getfPDatagram() == null) {
                logger.trace("HSC-INITIALIZED LEVEL-1.1 updateIOProtocolView");
                DesktopUtils.traceStopwatch(stopwatch,"IOPatDeviceService.updateIOProtocolView1");
                return;
            }
            DatagramDto datagram = ioEvent.getfPDatagram();
            logger.trace("HSC-INITIALIZED LEVEL-2 updateIOProtocolView datagram {}", datagram.toString());
           // A read-only card is never written to, so it counts as already reconciled.
           if(AppSettings.isIODeviceReadOnly()){
               counterInitialized = true;
           }else if (!counterInitialized) {
                // Polling is paused around the reconciliation writes and MACHINE mode is set again
                // afterwards.
                ioListener.stopPolling();
                boolean result = setIODeviceQuantity(datagram.getfHSC1(),
                        datagram.getfHSC2(),
                        datagram.getfHSC3(),
                        datagram.getfHSC4(),
                        datagram.getfHSCTotal(),
                        datagram.getfHSCTotal2());
                counterInitialized = true;

                ioListener.setDeviceMode(DeviceMode.MACHINE);

                // When the card was just written, this datagram's counters are out of date, so the
                // datagram is dropped; the queued writes are checked on the next ones.
                if (result) {
                    updateInProgress = false;
                    return;
                }
            }

            // Each pending write is compared with this datagram and confirmed entries are removed.
            // While any remain unconfirmed, the datagram is dropped, so nothing is counted from a
            // card that has not yet taken the new values.
            if (!hscInitializeObjects.isEmpty()) {
                setHSCInitialValues(datagram);
                hscInitializeObjects = hscInitializeObjects
                        .stream()
                        .filter(item -> !item.isSuccess())
                        .collect(Collectors.toSet());
                if (!hscInitializeObjects.isEmpty()) {
                    updateInProgress = false;
                    return;
                }
            }

            // PLC digital 1 carries a job number in load-job mode; 0 means no request.
            if (datagram.getPlcDigital1() > 0) {
                logger.info("PLC-LOAD-JOB-1 load job mode is {} , isEndJobOnProgressExist{} ", loadJobMode, appContext.isEndJobStarted());
                if (loadJobMode && !appContext.isEndJobStarted()) {
                    try {
                        logger.info("PLC-LOAD-JOB-1 is {}, currentJobOperationId {}, current job reference {}", datagram.getPlcDigital1(), appContext.getJobOrder1()
                                .getJobOrderOperationId(), appContext.getJobOrder1().getReferenceId());
                        // A value of END_JOB or more ends the loaded job. When no job is loaded,
                        // such a value falls through to the reference comparison below.
                        if (datagram.getPlcDigital1() >= END_JOB && appContext.getJobOrder1().isLoaded()) {
                            logger.info("PLC-LOAD-JOB-1 PLC end job");
                            JobOrderService.getInstance().endJobOrder(appContext.getJobOrder1(), false, true, null);
                            updateInProgress = false;
                            return;
                        } else {
                            // The number is compared as text with the job reference. Example: 12
                            // against reference "12" does nothing, while 12 against "13" ends the
                            // current job and drops the datagram.
                            if (datagram.getPlcDigital1() != 0 && !String.valueOf(datagram.getPlcDigital1()).equals(appContext.getJobOrder1().getReferenceId())) {
                                logger.info("PLC-LOAD-JOB-1 PLC end job");
                                JobOrderService.getInstance().endJobOrder(appContext.getJobOrder1(), false, true, null);
                                logger.info("PLC-LOAD-JOB-1 PLC load job called for reference {}", datagram.getPlcDigital1());
                                updateInProgress = false;
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // PLC stop codes are only used after the job has run for more than 30000 in the units
            // returned by getJobOrderCurrentDuration, so early signals right after a job starts
            // are ignored.
            if (stopReasonEnabled && !appContext.isEndJobStarted() && appContext.getJobOrder1().getJobOrderCurrentDuration() > 30 * 1000L) {
                StopDuration currentStop = appContext.getJobOrder1().getCurrentStopDto();
                logger.trace(" PLC-STOP_CAUSE-STEP-1 finish stop from plc. PLC stop no changed getPlcDigital2 {}, currentStop {},DassUtil" +
                                ".MANUAL_STOP_SELECTED {}",
                        datagram.getPlcDigital2(), currentStop,
                        VirtualKeyboardLauncher.MANUAL_STOP_SELECTED);
                if (appContext.getJobOrder1().isLoaded()) {
                    // Evaluated on every datagram, before the branch, so the last time the signal
                    // was seen at zero is kept up to date.
                    boolean isPLC2StopSignalSteady = isPlc2StopSteady(datagram, appContext.getJobOrder1());
                    if (datagram.getPlcDigital2() != 0 && !VirtualKeyboardLauncher.MANUAL_STOP_SELECTED) {
                        logger.info(" PLC-STOP_CAUSE-STEP-2 finish stop from plc. PLC stop no changed getPlcDigital2 {}, currentStop {}", datagram.getPlcDigital2(), currentStop);
                        // stop cause number = PLC stop code followed by the configured stop cause type number
                        String stopCauseNo = datagram.getPlcDigital2() + appContext.getPlcStopCauseTypeNo();
                        //handle changing the stop signal when it is steady(to an other signal).
                        if (currentStop == null
                                || currentStop.getStopCauseId() == DassConstants.stopMap.get(-1)
                                //if current stop code is not same with the new and signal is steady.
                                || (currentStop.isFromPLC() && currentStop.getStopCauseNo() != null
                                && !currentStop.getStopCauseNo().equals(stopCauseNo)
                                && isPLC2StopSignalSteady)) {
                            try {
                                logger.info(" PLC-STOP_CAUSE-STEP-3 finish stop from plc. PLC stop no changed getPlcDigital2 {}, currentStop {}",
                                        datagram.getPlcDigital2(), currentStop);
                                // The current stop is finished first, the cause is inserted
                                // through StopService, and then the new stop is started, so the
                                // job never has two open stops.
                                JobOrderService.getInstance().finishStop(appContext.getJobOrder1(), (Date) null);
                                StopService.getInstance().insertAutomaticStopCauseByNo(stopCauseNo);
                                JobOrderService.getInstance().startStop(appContext.getJobOrder1(), stopCauseNo, true);
                                logger.info(" PLC-STOP_CAUSE-STEP-4 finish stop from plc. PLC stop no changed getPlcDigital2 {}", datagram.getPlcDigital2());
                            } catch (Exception e) {
                                e.printStackTrace();
                                logger.error(e.getMessage());
                            }
                        }
                    } else {
                        if (currentStop != null && currentStop.isFromPLC()) {
                            try {
                                logger.info(" finish stop from plc");
                                JobOrderService.getInstance().finishStop(appContext.getJobOrder1(), (Date) null);
                            } catch (Exception e) {
                                logger.error(e.getMessage());
                            }
                        }
                    }
                }
            }
            // Saved so the state change can be detected and reported at the end.
            MachineStateEnum _oldState = appContext.getMachineState();

            int operationQuantity = 0;

            // Count before this datagram; the setup check compares it with the new quantity to see
            // whether the machine produced.
            int oldCount = appContext.getJobOrder1().getProducedCycleQuantity();

            // Each channel is checked only when its counter flag is set in the IO settings;
            // rejected values are queued to be restored instead of being stored.
            NewIODataDto localDto = IoDataManager.getInstance().getIODto();
            applyHscValue(HSCEnum.HSC_1, datagram.getfHSC1(), localDto.isHsc1Counter());
            applyHscValue(HSCEnum.HSC_2, datagram.getfHSC2(), localDto.isHsc2Counter());
            applyHscValue(HSCEnum.HSC_3, datagram.getfHSC3(), localDto.isHsc3Counter());
            applyHscValue(HSCEnum.HSC_4, datagram.getfHSC4(), localDto.isHsc4Counter());

            if (AppSettings.MAX_PACKET_LENGTH_130 != AppSettings.getIOMaxPacketSize()
                    && AppSettings.MAX_PACKET_LENGTH_86 == AppSettings.getIOMaxPacketSize()) {
            }
            // The second chain is separate from the first, so when the HSC3, HSC4, total or total2
            // setting is true its value replaces any HSC1 or HSC2 value; with no setting true the
            // quantity stays 0.
            if (appContext.getDcdSettings().isHsc1()) {
                operationQuantity = datagram.getfHSC1();
            } else if (appContext.getDcdSettings().isHsc2()) {
                operationQuantity = datagram.getfHSC2();
            }
            if (appContext.getDcdSettings().isHsc3()) {
                operationQuantity = datagram.getfHSC3();
            } else  if (appContext.getDcdSettings().isHsc4()) {
                operationQuantity = datagram.getfHSC4();
            } else if (appContext.getDcdSettings().isHscTotal()) {
                operationQuantity = datagram.getfHSCTotal();
            } else if (appContext.getDcdSettings().isHscTotal2()) {
                operationQuantity = datagram.getfHSCTotal2();
            }
            if(!pendingHscCleared){
                hscInitializeObjects.clear();
            }
            // A card value rejected by applyHscValue holds back counting. Later datagrams check
            // the queued value, and it is written back to the card only after more than
            // MAX_MATCH_ATTEMPTS failed matches.
            if(!hscInitializeObjects.isEmpty()){
                updateInProgress = false;
                return;
            }
            // Scrap and rework use the raw card values of channels 2 and 3, each against its own
            // baseline in the job.
            if (appContext.getDcdSettings().isHsc2ScrapCount()) {
                addScrapHsc2(datagram.getfHSC2());
            }
            if (appContext.getDcdSettings().isHsc3ScrapCount()) {
                addScrapHsc3(datagram.getfHSC3());
            }
            if (appContext.getDcdSettings().isHsc2ReworkCount()) {
                addReworkHsc2(datagram.getfHSC2());
            }
            if (appContext.getDcdSettings().isHsc3ReworkCount()) {
                addReworkHsc3(datagram.getfHSC3());
            }
            // A negative quantity skips the count update and the setup check.
            if (operationQuantity >= 0) {
                int equipmentCapacity = 1;
                // With a capacity of 1 the stored count equals the card quantity. Listeners and
                // the manual state calculation are only triggered when the count changes.
                if (appContext.getJobOrder1().getProducedCycleQuantity() != operationQuantity * equipmentCapacity) {
                    appContext.getJobOrder1().updateProducedCycleQuantity((operationQuantity * equipmentCapacity), 0.0);

                    authService.onProducedQuantityChanged();

                    if (appContext.getDcdSettings().isManuelStateCalculationEnabled()) {
                        updateRunningState(true);
                    }
                }

                // While DI5 signals setup, the running input is left as the card reported it.
                if (!datagram.isfDigitalInput5()) {
                    // If DigitalInput5 is not 'Setup' then set state according to configuration
                    if (datagram.isfDigitalInput0() != appContext.getDcdSettings().isRunningStateHigh() && equipmentCapacity == 1) {
                        logger.trace("MACHINE_STATE SETUP CONTROL");
                        // Overwrites the running input on the datagram with whether the count
                        // moved. Example: running level high, DI0 false, count 100 to 101, so DI0
                        // becomes true; with no change it becomes false. The state logic below
                        // reads the overwritten value.
                        datagram.setfDigitalInput0(Math.abs(operationQuantity - oldCount) > 0 == appContext.getDcdSettings()
                                .isRunningStateHigh());
                        logger.trace("MACHINE_STATE SETUP CONTROL isfDigitalInput0 {}, isRunningStateHigh {}", datagram.isfDigitalInput0(),
                                appContext.getDcdSettings().isRunningStateHigh());
                    }
                }
            }

            // DI3 low sets the machine state to Closed, and all stop and state handling based on
            // inputs is skipped.
            if (datagram.isfDigitalInput3()) {

                // Finish automatic stops whose input is no longer active
                if ((!datagram.isfDigitalInput0() || !appContext.getDcdSettings().isRunningStateHigh()) && !datagram.isfDigitalInput1() && appContext.getDcdSettings().isAutomaticStopHigh()
                        && datagram.getPlcDigital2() == 0 && !VirtualKeyboardLauncher.MANUAL_STOP_SELECTED) {
                    int automaticStopCauseId1 = 999998;
                    handleAutoStop(automaticStopCauseId1, " 1 Finish Auto Stop ");
                }
                if ((!datagram.isfDigitalInput0() || !appContext.getDcdSettings().isRunningStateHigh()) && !datagram.isfDigitalInput2() && appContext.getDcdSettings().isAutomaticStopHigh()
                        && datagram.getPlcDigital2() == 0 && !VirtualKeyboardLauncher.MANUAL_STOP_SELECTED) {
                    int automaticStopCauseId2 = 999996;
                    handleAutoStop(automaticStopCauseId2, " 2 Finish Auto Stop ");
                }
                if ((!datagram.isfDigitalInput0() || !appContext.getDcdSettings().isRunningStateHigh()) && !datagram.isfDigitalInput4() && appContext.getDcdSettings().isAutomaticStopHigh()
                        && datagram.getPlcDigital2() == 0 && !VirtualKeyboardLauncher.MANUAL_STOP_SELECTED) {
                    int automaticStopCauseId3 = 999995;
                    handleAutoStop(automaticStopCauseId3, " 3 Finish Auto Stop ");
                }
                if ((!datagram.isfDigitalInput0() || !appContext.getDcdSettings().isRunningStateHigh()) && !datagram.isfDigitalInput6() && appContext.getDcdSettings().isAutomaticStopHigh()
                        && datagram.getPlcDigital2() == 0 && !VirtualKeyboardLauncher.MANUAL_STOP_SELECTED) {
                    int automaticStopCauseId4 = 999585;
                    handleAutoStop(automaticStopCauseId4, " 4 Finish Auto Stop ");
                }
                // Clear malfunction state if DigitalInput7 is not high and automatic stop is enabled
                if (!datagram.isfDigitalInput7() && appContext.getDcdSettings().isAutomaticStopHigh()
                        && appContext.getMaintenanceState() != null
                        && !appContext.getMaintenanceState().equals(MaintenanceStateEnum.NORMAL)
                        && DataService.getInstance().getActiveMaintenanceOperation() == null
                        && !DataService.getInstance().isMalfunctionNotificationExist()) {
                    appContext.setMaintenanceState(MaintenanceStateEnum.NORMAL);
                }

                // Set machine state based on machine sensors
                if (appContext.getDcdSettings().isManuelStateCalculationEnabled()) {
                    logger.info("MACHINE_STATUS-STEP1 ");
                    updateRunningState(false);
                } else if (datagram.isfDigitalInput0() && appContext.getDcdSettings().isRunningStateHigh()) {
                    logger.trace("MACHINE_STATUS-STEP2  isfDigitalInput0 {},  isRunningStateHigh {}", datagram.isfDigitalInput0(),
                            appContext.getDcdSettings().isRunningStateHigh());
                    // Handle setup state if DigitalInput5 is high
                    if (datagram.isfDigitalInput5()) {
                        // Set machine state to Setup
                        setMachineStateWithLog(MachineStateEnum.Setup, "MACHINE_STATUS-STEP2 Setup");
                    } else if (datagram.isfDigitalInput7()) {
                        setMachineStateWithLog(MachineStateEnum.Malfunction, "MACHINE_STATUS-STEP2-DigitalInput7 Malfunction");
                        // Check the automatic stop inputs
                    } else if ((datagram.isfDigitalInput1() && appContext.getDcdSettings().isAutomaticStopHigh()) ||
                            (datagram.isfDigitalInput2() && appContext.getDcdSettings().isAutomaticStopHigh()) ||
                            (datagram.isfDigitalInput4() && appContext.getDcdSettings().isAutomaticStopHigh()) ||
                            (datagram.isfDigitalInput6() && appContext.getDcdSettings().isAutomaticStopHigh())) {
                        logger.trace("MACHINE_STATUS-STEP2 Stop");
                        StopDuration lastStopOfJob = appContext.getJobOrder1().getCurrentStopDto();

                        // Start auto stop 1
                        logger.trace("IIOT-STOP1 AND IIOT STOP2 is on-STEP1");
                        if (appContext.getJobOrder1().isLoaded() &&
                                lastStopOfJob == null) {
                            JobOrderService.getInstance().startStop(DassConstants.stopMap.get(999998), appContext.getAutomaticStopCauseName1(), false,
                                    appContext.getJobOrder1(), null);
                            logger.trace("IIOT-STOP1 AND IIOT STOP2 is on-STEP2");
                        } else if (appContext.getJobOrder1().isLoaded() &&
                                lastStopOfJob != null &&
                                appContext.getJobOrder1().getProductionState().equals(WorkStationStateEnum.PRODUCTION)) {
                        }
                        if (appContext.getJobOrder1().isLoaded()) {
                            appContext.getJobOrder1().setMachineState(MachineStateEnum.Stopped);
                        }
                        // Set machine state to Stopped
                        appContext.setMachineState(MachineStateEnum.Stopped);
                    } else {
                        // When PLC stop reasons are enabled and PLC digital 2 is non-zero, the
                        // machine state is left unchanged.
                        if (!stopReasonEnabled || (stopReasonEnabled && datagram.getPlcDigital2() == 0)) {
                            appContext.setMachineState(MachineStateEnum.Running);
                            logger.trace("MACHINE_STATUS-STEP2 Running");
                            // An open stop is finished on running only when it may be interrupted
                            // and belongs to a group other than MAINTENANCE, and the plant
                            // finishes stops after running or automatic stop is on. A stop without
                            // a group is kept.
                            if (((appContext.getJobOrder1().getCurrentStopDto() == null) ||
                                    (appContext.getJobOrder1().getCurrentStopDto() != null &&
                                            !Boolean.TRUE.equals(appContext.getJobOrder1().getCurrentStopDto().getUninterruptibleStopCause()) &&
                                            appContext.getJobOrder1().getCurrentStopDto().getStopTypeGroup() != null &&
                                            !appContext.getJobOrder1().getCurrentStopDto().getStopTypeGroup().equals(EmployeeGenericGroupTypeEnum.MAINTENANCE)))
                                    && (appContext.getPlantDetail().getFinishStopAfterRunning() ||
                                    appContext.isAutomaticStop())) {

                                // Running clears the manual stop selection, so automatic stop
                                // handling works again.
                                VirtualKeyboardLauncher.MANUAL_STOP_SELECTED = false;

                                if (appContext.getJobOrder1().getProductionState().equals(WorkStationStateEnum.STOPPED)) {
                                    logger.trace(" 1 Finish Stop, Auto stop high, finish stop that not auto stop type");
                                    JobOrderService.getInstance().finishStop(appContext.getJobOrder1(), (Date) null);
                                }
                            }
                            if (appContext.getJobOrder1().isLoaded()) {
                                appContext.getJobOrder1().setMachineState(MachineStateEnum.Running);
                            }
                        }
                    }
                } else {
                    logger.trace("MACHINE_STATUS ELSE-STEP1 StandBy");
                    // Only the first high input in the order 1, 2, 4, 6 starts a stop; inputs 2
                    // and 4 also need PLC digital 2 at zero.
                    if (datagram.isfDigitalInput1() && appContext.getDcdSettings().isAutomaticStopHigh() && !VirtualKeyboardLauncher.MANUAL_STOP_SELECTED) {
                        int automaticStopCauseId1 = DassConstants.stopMap.get(999998);
                        checkAutoStop(automaticStopCauseId1, "AUTOSTOP-1");
                    } else if (datagram.isfDigitalInput2() && appContext.getDcdSettings().isAutomaticStopHigh() && datagram.getPlcDigital2() == 0 && !VirtualKeyboardLauncher.MANUAL_STOP_SELECTED) {
                        int automaticStopCauseId2 = DassConstants.stopMap.get(999996);
                        checkAutoStop(automaticStopCauseId2, "AUTOSTOP-2");
                    } else if (datagram.isfDigitalInput4() && appContext.getDcdSettings().isAutomaticStopHigh() && datagram.getPlcDigital2() == 0 && !VirtualKeyboardLauncher.MANUAL_STOP_SELECTED) {
                        int automaticStopCauseId3 = DassConstants.stopMap.get(999995);
                        checkAutoStop(automaticStopCauseId3, "AUTOSTOP-3");
                    } else if (datagram.isfDigitalInput6() && appContext.getDcdSettings().isAutomaticStopHigh() && !VirtualKeyboardLauncher.MANUAL_STOP_SELECTED) {
                        int automaticStopCauseId4 = DassConstants.stopMap.get(999585);
                        checkAutoStop(automaticStopCauseId4, "AUTOSTOP-4");
                    }
                    if (datagram.isfDigitalInput7() && appContext.getDcdSettings().isAutomaticStopHigh()) {
                        //change the station to malfunction stat when there is no other active maintenance operation
                        if (DataService.getInstance().getActiveMaintenanceOperation() == null) {
                            appContext.setMaintenanceState(MaintenanceStateEnum.MALFUNCTION);
                        }
                    }
                    // While one of the five automatic stop causes is open, the state set by that
                    // stop is kept; otherwise the first match in the order DI5, DI4, DI7, DI6,
                    // DI1, DI2, PLC digital 2 decides, with StandBy last.
                    if (!isCurrentStopCause(DassConstants.stopMap.get(999998)) &&
                            !isCurrentStopCause(DassConstants.stopMap.get(999996)) &&
                            !isCurrentStopCause(DassConstants.stopMap.get(999995)) &&
                            !isCurrentStopCause(DassConstants.stopMap.get(999585)) &&
                            !isCurrentStopCause(DassConstants.stopMap.get(999997))) {
                        logger.trace("MACHINE_STATUS ELSE-STEP2 StandBy");
                        if (datagram.isfDigitalInput5()) {
                            setMachineStateWithLog(MachineStateEnum.Setup, "MACHINE_STATUS ELSE-STEP2-DigitalInput5 Setup");
                        } else if (datagram.isfDigitalInput4()) {
                            setMachineStateWithLog(MachineStateEnum.Stopped, "MACHINE_STATUS ELSE-STEP2-DigitalInput4 Stopped");
                        } else if (datagram.isfDigitalInput7()) {
                            setMachineStateWithLog(MachineStateEnum.Malfunction, "MACHINE_STATUS ELSE-STEP2-DigitalInput7 Malfunction");
                        } else if (datagram.isfDigitalInput6()) {
                            setMachineStateWithLog(MachineStateEnum.Stopped, "MACHINE_STATUS ELSE-STEP2-DigitalInput6 Stopped");
                        } else if (datagram.isfDigitalInput1()) {
                            setMachineStateWithLog(MachineStateEnum.Stopped, "MACHINE_STATUS ELSE-STEP2-DigitalInput1 Stopped");
                        } else if (datagram.isfDigitalInput2()) {
                            setMachineStateWithLog(MachineStateEnum.Stopped, "MACHINE_STATUS ELSE-STEP2 Stopped-DigitalInput2");
                        } else if (datagram.getPlcDigital2() > 0) {
                            setMachineStateWithLog(MachineStateEnum.Stopped, "MACHINE_STATUS ELSE-STEP2-PLCDigital2+ Stopped");
                        } else if (appContext.getMachineState() != MachineStateEnum.StandBy) {
                            setMachineStateWithLog(MachineStateEnum.StandBy,"MACHINE_STATUS ELSE-STEP2 StandBy");
                        }
                    }
                }
            } else {
                setMachineStateWithLog(MachineStateEnum.Closed,"MACHINE_STATUS ELSE-STEP2 Closed");
            }

            MachineStateEnum newState = appContext.getMachineState();

            logger.trace("LEVEL-3 updateIOProtocolView");
            // Listeners are told only about real changes and receive the quantity taken from this
            // datagram.
            if (newState != null && !newState.equals(_oldState)) {
                authService.onMachineStateChanged(_oldState, newState, appContext.getJobOrder1(), operationQuantity);
                logger.trace("MACHINE_STATUS ELSE-STEP3 Closed");
            }
            DesktopUtils.traceStopwatch(stopwatch,"IOPatDeviceService.updateIOProtocolView3");

            // Looks up the panel entry by the datagram's device id; a missing entry throws, which
            // the catch below logs, and auto pallet is then skipped.
            var newIoDataDto = AppContext.panelWorkStationList.get(ioEvent.getfPDatagram().getDeviceId()).getNewIODataDto();
            if (newIoDataDto.isAutoPallet() || newIoDataDto.isAutoPalletLog()) {
                startAutoPallet(appContext.getJobOrder1(), newIoDataDto.isAutoPallet(), newIoDataDto.isAutoPalletLog());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            logger.error("Exception",ex);
        }
        // Both flags are set after the catch, so they are updated even when a stage threw; from
        // now on unconfirmed writes hold back processing.
        updateInProgress = false;
        pendingHscCleared = true;
    }

    /**
     * Finishes the current stop if the job is stopped by the automatic stop mapped from the given cause id,
     * and sets the job's machine state to standby.
     *
     * @param automaticStopCauseId1 the automatic stop cause ID
     * @param msg                   the log message
     * @throws Exception if an error occurs
     */
    private void handleAutoStop(int automaticStopCauseId1, String msg) throws Exception {

        if (appContext.getJobOrder1().getProductionState().equals(WorkStationStateEnum.STOPPED) && isCurrentStopCause(DassConstants.stopMap.get(automaticStopCauseId1))) {
            logger.info(msg);
            JobOrderService.getInstance().finishStop(appContext.getJobOrder1(), (Date) null);
            if (appContext.getJobOrder1().isLoaded()) {
                appContext.getJobOrder1().setMachineState(MachineStateEnum.StandBy);
            }
        }
    }

    /**
     * Sets the machine state of the WorkStation to the provided MachineStateEnum state and logs the provided message.
     *
     * @param stopped the MachineStateEnum state to be set for the machine
     * @param msg     the message to be logged
     */
    private void setMachineStateWithLog(MachineStateEnum stopped, final String msg) {
        appContext.setMachineState(stopped);
        logger.trace(msg);
        if (appContext.getJobOrder1().isLoaded()) {
            appContext.getJobOrder1().setMachineState(stopped);
        }
    }

    /**
     * Checks whether currently, the PLC2 stop signal is steady.
     * It's possible that while a stop cause is activated(ON), PLC can give other signals which cause the active signal to be turned off.
     * We can ignore these as false positive stops.
     *
     * @param datagram     the received datagram
     * @param jobOrderData the current job order
     * @return true if the PLC2 stop signal lasted longer than the configured tolerance
     */
    private boolean isPlc2StopSteady(DatagramDto datagram, JobOrderData jobOrderData) {
        if (datagram.getPlcDigital2() != 0) {
            final long difference = new Date().getTime() - jobOrderData.getLastPLC2StopSignalTime();
            return difference > AppSettings.getInstance().getPLCStopSignalTolerance();
        } else {
            // The timestamp records the last datagram with a zero signal; it is not updated while
            // the signal stays non-zero.
            jobOrderData.setLastPLC2StopSignalTime(new Date().getTime());
            return false;
        }
    }

    /**
     * Trigger the autopallet process
     *
     * @param jobOrderData  the current job order
     * @param autoPallet    whether automatic palleting is enabled
     * @param autoPalletLog whether automatic pallet logging is enabled
     */
    public void startAutoPallet(JobOrderData jobOrderData, boolean autoPallet, boolean autoPalletLog) {
        if (PalletManager.getInstance().autoPalletInProcess.containsKey(jobOrderData.getJobOrderOperationId()) &&
                PalletManager.getInstance().autoPalletInProcess.get(jobOrderData.getJobOrderOperationId())) {
            return;
        }
        // Runs on the single pallet thread, so the datagram update does not wait for pallet
        // creation.
        ioExecutor.execute(() -> {
            for (JobOrderStockState material : jobOrderData.getStockToProduceList()) {
                PalletManager.getInstance().createPalletAuto(material, jobOrderData, autoPallet, autoPalletLog, false, appContext.getWorkstationId());
            }
        });
    }

    /**
     * Clears the manual stop command selected by the user and checks if the job order state is STOPPED.
     * If the state is STOPPED, logs a message and finishes the current stop through the JobOrderService.
     * @throws Exception if an error occurs while finishing stop.
     */
    private void clearManualStop() throws Exception {
        VirtualKeyboardLauncher.MANUAL_STOP_SELECTED = false;
        if (appContext.getJobOrder1().getProductionState().equals(WorkStationStateEnum.STOPPED)) {
            logger.info("Manipulation 1 Finish Stop, Auto stop high, finish stop that not auto stop type");
            JobOrderService.getInstance().finishStop(appContext.getJobOrder1(), (Date) null);
        }
    }

    /**
     * Checks if the automatic stop cause is not already set for the current job order and the manual stop not selected and the last stop is not planned.
     * If that's the case, finishes the last stop and starts the automatic stop.
     *
     * @param stopId The stop cause id to be checked.
     * @throws Exception if there is an error while finishing the stop.
     */
    private void checkAutoStop(int stopId, String autoStopName) throws Exception {
        StopDuration lastStopOfJob = appContext.getJobOrder1().getCurrentStopDto();
        logger.info("autoStopName {}, DassUtil.MANUAL_STOP_SELECTED {}, lastStopOfJob {}", autoStopName, VirtualKeyboardLauncher.MANUAL_STOP_SELECTED,
                lastStopOfJob);
        // Planned stops, stops with the same cause and a selected manual stop all keep the current
        // stop open.
        if (appContext.getJobOrder1().getProductionState().equals(WorkStationStateEnum.STOPPED) && lastStopOfJob != null && !lastStopOfJob
                .isPlanned() && lastStopOfJob.getStopCauseId() != stopId && !VirtualKeyboardLauncher.MANUAL_STOP_SELECTED) {
            logger.info("autoStopName {}, 1 Finish Stop, Auto stop high, finish stop that not auto stop type", autoStopName);
            JobOrderService.getInstance().finishStop(appContext.getJobOrder1(), (Date) null);
        }
        if (appContext.getJobOrder1().isLoaded() && !appContext.getJobOrder1().getProductionState().equals(WorkStationStateEnum.STOPPED) && !VirtualKeyboardLauncher.MANUAL_STOP_SELECTED) {
            JobOrderService.getInstance().startStop(stopId, appContext.getAutomaticStopCauseName1(), false, appContext.getJobOrder1(), null);
            appContext.setMachineState(MachineStateEnum.Stopped);
            if (appContext.getJobOrder1().isLoaded()) {
                appContext.getJobOrder1().setMachineState(MachineStateEnum.Stopped);
            }
        }
    }


    /**
     * Checks the pending HSC initializations against the received datagram and
     * writes the expected value to the device again when a counter keeps mismatching.
     *
     * @param newIODatagram the received datagram
     * @throws InterruptedException if interrupted while waiting between device commands
     */
    private void setHSCInitialValues(DatagramDto newIODatagram) throws InterruptedException {
        // Polling is stopped while the pending writes are checked, and MACHINE mode is set again
        // at the end, also when no write was needed.
        ioListener.stopPolling();
        for (HscInitializeObject hscInitializeObject : hscInitializeObjects) {
            switch (hscInitializeObject.getHscEnum()) {
                case HSC_1:
                    // evaluate compares the card value with the expected value using the object's
                    // comparison mode and updates its match state and attempt count.
                    hscInitializeObject.evaluate(newIODatagram.getfHSC1());
                    if (!hscInitializeObject.isSuccess() && hscInitializeObject.getMatchAttempt() > MAX_MATCH_ATTEMPTS) {
                        // Channel 1 waits 500 ms before the write, while the other channels wait
                        // 150 ms.
                        Thread.sleep(500L);
                        ioListener.setHsc1Value(hscInitializeObject.getExpectedValue(), null);
                    } else if (hscInitializeObject.isSuccess() && appContext.getDcdSettings().isHsc1()) {
                        // A confirmed channel updates the produced count only when it is the
                        // counting channel; with a total mode setting the count is taken later
                        // from the datagram.
                        setJobProduceCount(newIODatagram.getfHSC1());
                    }
                    break;
                case HSC_2:
                    hscInitializeObject.evaluate(newIODatagram.getfHSC2());
                    if (!hscInitializeObject.isSuccess() && hscInitializeObject.getMatchAttempt() > MAX_MATCH_ATTEMPTS) {
                        Thread.sleep(150L);
                        ioListener.setHsc2Value(hscInitializeObject.getExpectedValue(), null);
                    } else if (hscInitializeObject.isSuccess()) {
                        if (appContext.getDcdSettings().isHsc2()) {
                            setJobProduceCount(newIODatagram.getfHSC2());
                        }
                        logger.info(" updateIOProtocolView Hsc2ScrapCount {} isHsc2ReworkCount {}",
                                appContext.getDcdSettings().isHsc2ScrapCount(),
                                appContext.getDcdSettings().isHsc2ReworkCount());
                    }

                    break;
                case HSC_3:
                    hscInitializeObject.evaluate(newIODatagram.getfHSC3());
                    if (!hscInitializeObject.isSuccess() && hscInitializeObject.getMatchAttempt() > MAX_MATCH_ATTEMPTS) {
                        Thread.sleep(150L);
                        ioListener.setHsc3Value(hscInitializeObject.getExpectedValue(), null);
                    } else if (hscInitializeObject.isSuccess()) {
                        logger.info("updateIOProtocolView Hsc3ScrapCount {} isHsc3ReworkCount {}",
                                appContext.getDcdSettings().isHsc3ScrapCount(),
                                appContext.getDcdSettings().isHsc3ReworkCount());
                    }
                    break;

                case HSC_4:
                    hscInitializeObject.evaluate(newIODatagram.getfHSC4());
                    if (!hscInitializeObject.isSuccess() && hscInitializeObject.getMatchAttempt() > MAX_MATCH_ATTEMPTS) {
                        Thread.sleep(150L);
                        ioListener.setHsc4Value(hscInitializeObject.getExpectedValue(), null);
                    } else if (hscInitializeObject.isSuccess()) {
                    }
                    break;
                default:
                    break;
            }
        }
        ioListener.setDeviceMode(DeviceMode.MACHINE);
    }

    /**
     * Stores a card counter in the job only if it did not go backwards and rose by at most
     * MAX_HSC_JUMP; otherwise the stored value is queued to be restored on the card. When the flag
     * for the channel is off, nothing is checked and the job value stays as it was.
     */
    private void applyHscValue(HSCEnum hsc, int value, boolean zeroToleranceEnabled) {
        if (!zeroToleranceEnabled) {
            return;
        }
        int operationQuantity = appContext.getJobOrder1().getHscValue(hsc);
        // accept the card value unless it went backwards or jumped too far
        if ((value <= operationQuantity + MAX_HSC_JUMP && operationQuantity <= value) || AppSettings.isIODeviceReadOnly()) {
            appContext.getJobOrder1().setHscValue(hsc, value);
        } else {
            logger.warn(" {} current val {} new val from Card is {}. {}  value will forced to {}", hsc, operationQuantity, value, hsc,
                    operationQuantity);
            addToInitialSet(new HscInitializeObject(hsc, operationQuantity, ComparisonMode.LESS_2_AND_EQUAL));
        }
    }

    /**
     * False when the job has no open stop.
     */
    private boolean isCurrentStopCause(int stopCauseId) {
        return appContext.getJobOrder1().getCurrentStopDto() != null
                && appContext.getJobOrder1().getCurrentStopDto().getStopCauseId() == stopCauseId;
    }

    /**
     * Derives Running or StandBy from the time since the last cycle. Example: minimum interval
     * 60000 ms and the last cycle 90 s ago gives StandBy; a call with produced set to true resets
     * the time to now and gives Running.
     */
    private void updateRunningState(boolean produced) {
        long minCycleInterval = appContext.getDcdSettings().getMinCycleInterval();
        if (lastCycleTime == 0) {
            lastCycleTime = System.currentTimeMillis();
        }

        JobOrderData jobOrderData = appContext.getJobOrder1();
        if (jobOrderData.getJobOrderId() > 0) {
            // A job started after the last recorded cycle restarts the timer, so idle time from
            // before the job does not count as standby.
            if ((jobOrderData.getJobStartTime() != null) && (jobOrderData.getJobStartTime().getTime() > lastCycleTime)) {
                lastCycleTime = System.currentTimeMillis();
            }
            if (produced)
                lastCycleTime = System.currentTimeMillis();
        }
        if (lastCycleTime > 0) {
            long currentTime = System.currentTimeMillis();
            long currentCycleInterval = currentTime - lastCycleTime;
            if (currentCycleInterval > minCycleInterval) {
                appContext.setMachineState(MachineStateEnum.StandBy);
            } else {
                appContext.setMachineState(MachineStateEnum.Running);
            }
        } else {
            appContext.setMachineState(MachineStateEnum.Running);
        }
    }


    /**
     * Each run adds finalDelay to the listener's inactivity counter for this workstation, marks
     * the stream and card unavailable once the counter passes the active timeout, and restarts the
     * listener when the card is marked unavailable and is disconnected or the counter reaches
     * maxInternal.
     */
    private void startConnectionWatchdog(final long finalDelay, final long delay) {
        // first check after one minute, then repeated with the given delay
        scheduler.scheduleWithFixedDelay(() -> {
            try {
                long activeTimeOut = Integer.parseInt(AppSettings.getInstance().getProperty
                        ("newio.data.receive.active", "30000"));
               // With a delay longer than the timeout a single run would already exceed it, so the
               // timeout is raised by the delay.
               if (delay > activeTimeOut) {
                    logger.warn("checkIIotStreamAndUsbCommunication delay {}, activeTimeOut {}", delay, activeTimeOut);
                    activeTimeOut = delay + activeTimeOut;
               }
                // Example with delay and timeout both 30000: the first run reaches 30000, which is
                // not over the timeout, and the second reaches 60000, which marks the card
                // unavailable.
                final long currentDelay = ioListener.getInactivityTime(appContext.getWorkstationId()).addAndGet(finalDelay);
                logger.trace("checkIIotStreamAndUsbCommunication LEVEL-1 currentDelay {}, activeTimeOut {}", currentDelay, activeTimeOut);
                if (currentDelay > activeTimeOut) {
                    logger.warn("checkIIotStreamAndUsbCommunication LEVEL-2 currentDelay {}, activeTimeOut {}", currentDelay, activeTimeOut);
                    AppContext.getInstance().getMainFrame().setStreamActive(false);
                    if (AppContext.panelWorkStationList.containsKey(AppContext.getInstance().getWorkstationId())) {
                        if (Boolean.TRUE.equals(AppContext.panelWorkStationList.get(AppContext.getInstance().getWorkstationId()).getIiotCardAvailable())) {
                            logger.warn("checkIIotStreamAndUsbCommunication LEVEL-3 currentDelay {}, activeTimeOut {}", currentDelay, activeTimeOut);
                            AppContext.panelWorkStationList.get(AppContext.getInstance().getWorkstationId()).setIiotCardAvailable(false);
                        }
                    }
                }
                // Evaluated in the same run right after the card is marked unavailable, so a
                // disconnected listener can be restarted without waiting for another run.
                if (AppContext.panelWorkStationList.containsKey(AppContext.getInstance().getWorkstationId()) && AppContext.panelWorkStationList.get
                        (AppContext.getInstance().getWorkstationId()).getIiotCardAvailable() != null && !AppContext
                        .panelWorkStationList.get(AppContext.getInstance().getWorkstationId()).getIiotCardAvailable()) {
                    logger.warn("checkIIotStreamAndUsbCommunication LEVEL-4 currentDelay {}, activeTimeOut {}", currentDelay, activeTimeOut);
                    // With the default delay, a connected card is restarted once the counter
                    // reaches 30000 + 60000 = 90000, which is the third run.
                    final long maxInternal = delay + Integer.parseInt(AppSettings.getInstance().getProperty
                            ("newio.data.receive.maxInternal", "60000"));
                    if (!ioListener.getConnected() || currentDelay >= maxInternal) {
                        final Set<String> portList = PortRegistry.getInstance().getPortNames();
                        logger.warn("checkIIotStreamAndUsbCommunication LEVEL-5 currentDelay {}, maxInternal {}", currentDelay, maxInternal);
                        // When no port name contains ttyUSB, the usb-storage kernel module is
                        // unloaded and loaded again to bring the USB device back before the
                        // listener restarts.
                        if (portList.stream().noneMatch((k) -> k.contains("ttyUSB"))) {
                            logger.warn("checkIIotStreamAndUsbCommunication LEVEL-6 USB Socket Resetting  Starting..");
                            Runtime run = Runtime.getRuntime();
                            Process p = null;
                            String cmd = "sudo modprobe -r usb-storage";
                            String cmd2 = "sudo modprobe usb-storage";
                            try {
                                p = run.exec(cmd);
                                p.waitFor();
                                p.destroy();
                                p = run.exec(cmd2);
                                p.getErrorStream();
                                p.waitFor();
                                logger.warn("checkIIotStreamAndUsbCommunication LEVEL-7 USB Socket Resetting  Finished.");
                            } catch (IOException | InterruptedException e) {
                                e.printStackTrace();
                                logger.error("checkIIotStreamAndUsbCommunication USB Socket Resetting ERROR {}", e.getMessage());
                            } finally {
                                if (p != null) {
                                    p.destroy();
                                }
                            }
                        }
                        logger.warn("checkIIotStreamAndUsbCommunication LEVEL-8 serial listener stopManually.");
                        // The listener is stopped and started even when the module reload failed,
                        // with 10000 passed to startDevice.
                        ioListener.stopDevice();
                        try {
                            logger.warn("checkIIotStreamAndUsbCommunication LEVEL-9 serial listener startManually.");
                            ioListener.startDevice(10000);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            logger.error("checkIIotStreamAndUsbCommunication startManually error e {}  ", ex.getMessage());
                        }
                        // The inactivity counter restarts from 0, so the next restart needs the
                        // full delay to build up again.
                        ioListener.getInactivityTime(appContext.getWorkstationId()).set(0L);
                    }

                }
            } catch (Exception e) {
                // Any error in one run is logged, and the scheduler goes on running the watchdog
                // at the next interval.
                logger.error("checkIIotStreamAndUsbCommunication error e: {}", e.getMessage());
                e.printStackTrace();
            }
        }, 60000, delay, TimeUnit.MILLISECONDS);
    }

}
