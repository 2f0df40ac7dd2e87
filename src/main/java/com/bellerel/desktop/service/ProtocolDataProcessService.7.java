package com.bellerel.desktop.service;

import com.bellerel.desktop.dto2.HscInitializeObject;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.enums.ComparisonMode;
import com.bellerel.desktop.handler.DeviceDataHandler;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.mqtt.MqttPalletDto;
import com.bellerel.enums.HSCEnum;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listener and data handler that turns protocol datagrams into pallet actions, scrap and rework
 * counts, and HSC counter corrections for the device.
 */
public class ProtocolDataProcessService implements ProtocolEventListener, Refreshable, DeviceDataHandler {
    private static final Logger logger = LoggerFactory.getLogger(ProtocolDataProcessService.class);

    /**
     * Static, so every instance sends through the same sender.
     */
    private static ProtocolDataSetService dataSender;

    /**
     * One thread, so pallet creation tasks never run concurrently with each other.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(1);



    /**
     * Creates one pallet per material to produce from the MQTT pallet request in the datagram.
     * Returns true only if the request was present, the job is loaded, and no automatic pallet run
     * is in progress for this operation.
     */
    private boolean createPalletByMqtt(IoEvent mEvent, JobOrderData aJobOrderData, Integer deviceId) {
        MqttPalletDto palletDto = mEvent.getfPDatagram().getMqttPalletDto();


        if (palletDto != null && aJobOrderData != null && aJobOrderData.isLoaded()) {
            // A running automatic pallet run for the same operation takes precedence. The request
            // stays in the datagram untouched.
            if (PalletManager.getInstance().autoPalletInProcess.containsKey(aJobOrderData.getJobOrderOperationId())) {
                if (PalletManager.getInstance().autoPalletInProcess.get(aJobOrderData.getJobOrderOperationId()))
                    return false;
            }

            logger.info("ProtocolDataProcessService | createPalletByMqtt | {} | palletDto: {}", palletDto.getCmd(), palletDto);

            for (JobOrderStockState material : aJobOrderData.getStockToProduceList()) {
                PalletManager.getInstance().createPallet(material, aJobOrderData, deviceId, palletDto);
                PalletManager.getInstance().autoPalletInProcess.remove(Integer.valueOf(aJobOrderData.getJobOrderOperationId()));
            }

            // Clearing the request means a later pass over the same datagram finds nothing and
            // returns false instead of creating the pallets again.
            mEvent.getfPDatagram().setMqttPalletDto(null);

            return true;
        }

        return false;
    }

    /**
     * Handles an MQTT print request for a loaded job. Returns true only if a request was present
     * and handled.
     */
    private boolean printPalletByMqtt(IoEvent mEvent, JobOrderData aJobOrderData, Integer deviceId) {
        if (aJobOrderData != null && aJobOrderData.isLoaded() && mEvent.getfPDatagram().getMqttPrintDto() != null) {
            logger.info("ProtocolDataProcessService | printPalletByMqtt | {} | printDto: {}", mEvent.getfPDatagram().getMqttPrintDto().getCmd(), mEvent.getfPDatagram().getMqttPrintDto());

            // The template flag is a Boolean, so it is null-checked before it is read. Both null
            // and false lead to a pallet print.
            if (mEvent.getfPDatagram().getMqttPrintDto().getRequestTemplate() != null && mEvent.getfPDatagram().getMqttPrintDto().getRequestTemplate()) {
                PalletManager.getInstance().printTemplate(aJobOrderData, deviceId);
                // The printer is reset only after a template print.
                PalletManager.getInstance().resetPrinter(deviceId);
            } else {
                PalletManager.getInstance().printPallet(aJobOrderData, mEvent.getfPDatagram().getMqttPrintDto(), deviceId);
            }

            // Cleared so the same datagram does not print twice.
            mEvent.getfPDatagram().setMqttPrintDto(null);

            return true;
        }

        return false;
    }

    /**
     * Queues automatic pallet creation for every material to produce, unless an automatic run for
     * this operation is already in progress.
     */
    private void autoPalletMaterials(JobOrderData aJobOrderData, boolean isAutoPallet, boolean doUnlock, Integer deviceId)
    {
        // This check runs on the caller's thread when the task is queued, not when the task runs.
        if (PalletManager.getInstance().autoPalletInProcess.containsKey(aJobOrderData.getJobOrderOperationId())) {
            if (PalletManager.getInstance().autoPalletInProcess.get(aJobOrderData.getJobOrderOperationId())) {return;}
        }

        // The single worker runs queued pallet runs one at a time in submission order, off the
        // caller's thread.
        executor.execute(() -> {
            for (JobOrderStockState material : aJobOrderData.getStockToProduceList()) {
                PalletManager.getInstance().createPalletAuto(material, aJobOrderData, isAutoPallet, doUnlock,false,  deviceId);
            }
        });
    }

    /**
     * Counts scrap from HSC2 as the change since the last stored value. The stored value is
     * updated even when the change is not counted.
     */
    private void autoScrapHsc2(int deviceId, int hsc2, JobOrderData jobOrderData)
    {
        // Logs -1 as the previous value when there is no job data.
        infoLog("autoScrapHsc2", 1, "deviceId: {} hsc2: {} prev: {}", deviceId, hsc2, jobOrderData != null ? jobOrderData.getScrapHSC2CycleQuantity() : -1);

        // While an end job is under way, counter changes are neither stored nor counted.
        if (AppContext.panelWorkStationList.get(deviceId).isEndJobStarted()) {
            warnLog("autoScrapHsc2", 2, "deviceId: {} endJobStarted", deviceId);
            return;
        }


        // A zero or negative counter, or one equal to the stored value, changes nothing.
        if (jobOrderData != null && hsc2 > 0 && jobOrderData.getScrapHSC2CycleQuantity() != hsc2) {
            // With a stored value of 40 and hsc2 of 45, 5 pieces are added. With hsc2 of 200 the
            // change is 160, so 200 is stored but nothing is added.
            int newScrapCount = hsc2 - jobOrderData.getScrapHSC2CycleQuantity();
            jobOrderData.setScrapHSC2CycleQuantity(hsc2);
            if (newScrapCount <= 100) {
                ScrapReworkCounter.getInstance().addScrapHsc2(jobOrderData, newScrapCount);
            }
        }
    }

    /**
     * Same rule as autoScrapHsc2, applied to scrap counted on HSC3.
     */
    private void autoScrapHsc3(int deviceId, int hsc3, JobOrderData jobOrderData)
    {
        infoLog("autoScrapHsc3", 1, "deviceId: {} hsc3: {} prev: {}", deviceId, hsc3, jobOrderData != null ? jobOrderData.getScrapHSC3CycleQuantity() : -1);

        if (AppContext.panelWorkStationList.get(deviceId).isEndJobStarted()) {
            warnLog("autoScrapHsc3", 2, "deviceId: {} endJobStarted", deviceId);
            return;
        }


        if (jobOrderData != null && hsc3 > 0 && jobOrderData.getScrapHSC3CycleQuantity() != hsc3) {
            int newScrapCount = hsc3 - jobOrderData.getScrapHSC3CycleQuantity();
            jobOrderData.setScrapHSC3CycleQuantity(hsc3);
            if (newScrapCount <= 100) {
                ScrapReworkCounter.getInstance().addScrapHsc3(jobOrderData, newScrapCount);
            }
        }
    }

    /**
     * Same rule as autoScrapHsc2, applied to rework counted on HSC2.
     */
    private void autoReworkHsc2(int deviceId, int hsc2, JobOrderData jobOrderData)
    {
        infoLog("autoReworkHsc2", 1, "deviceId: {} hsc2: {} prev: {}", deviceId, hsc2, jobOrderData != null ? jobOrderData.getReworkHSC2CycleQuantity() : -1);

        if (AppContext.panelWorkStationList.get(deviceId).isEndJobStarted()) {
            warnLog("autoReworkHsc2", 2, "deviceId: {} endJobStarted", deviceId);
            return;
        }

        if (jobOrderData != null && hsc2 > 0 && jobOrderData.getReworkHSC2CycleQuantity() != hsc2) {
            int newReworkCount = hsc2 - jobOrderData.getReworkHSC2CycleQuantity();
            jobOrderData.setReworkHSC2CycleQuantity(hsc2);
            if (newReworkCount <= 100) {
                ScrapReworkCounter.getInstance().addReworkHsc2(jobOrderData, newReworkCount);
            }
        }
    }

    /**
     * Same rule as autoScrapHsc2, applied to rework counted on HSC3.
     */
    private void autoReworkHsc3(int deviceId, int hsc3, JobOrderData jobOrderData)
    {
        infoLog("autoReworkHsc3", 1, "deviceId: {} hsc3: {} prev: {}", deviceId, hsc3, jobOrderData != null ? jobOrderData.getReworkHSC3CycleQuantity() : -1);

        if (AppContext.panelWorkStationList.get(deviceId).isEndJobStarted()) {
            warnLog("autoReworkHsc3", 2, "deviceId: {} endJobStarted", deviceId);
            return;
        }

        if (jobOrderData != null && hsc3 > 0 && jobOrderData.getReworkHSC3CycleQuantity() != hsc3) {
            int newReworkCount = hsc3 - jobOrderData.getReworkHSC3CycleQuantity();
            jobOrderData.setReworkHSC3CycleQuantity(hsc3);
            if (newReworkCount <= 100) {
                ScrapReworkCounter.getInstance().addReworkHsc3(jobOrderData, newReworkCount);
            }
        }
    }

    /**
     * Raises device HSC counters to the counts already stored for the job, so a device that
     * restarted lower continues from the job's totals. Counters are only ever raised, never
     * lowered. Returns true if at least one value was pushed to the device.
     */
    private boolean setIODeviceInitialQuantity(DatagramDto newDatagram, NewIODataDto newIODataDto, JobOrderData jobOrderData)
    {
        boolean isPresent = false;
        try {
            logger.info("setIODeviceInitialQuantity LEVEL-1.1 setIODeviceQuantity");
            if (jobOrderData != null && jobOrderData.getJobOrderOperationDetailDto() != null) {
                logger.info("setIODeviceInitialQuantity LEVEL-2.1  DeviceId = {}, jobOrderData {}", jobOrderData.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId(),jobOrderData);
                int operationCount = jobOrderData.getProducedCycleQuantity();
                // A capacity of 1 makes the division a no-op: 37 produced cycles stay 37.
                int equipmentCapacity = 1;
                operationCount = operationCount / equipmentCapacity;


                logger.info("setIODeviceInitialQuantity LEVEL-2.2  operationCount {} datagram HSC1: {} HSC2: {} HSC3: {} HSC4: {}",
                        operationCount, newDatagram.getfHSC1(),newDatagram.getfHSC2(),newDatagram.getfHSC3(),newDatagram.getfHSC4());

                if (newIODataDto.isHsc1()) {
                    logger.info("setIODeviceInitialQuantity isHsc1 true operationCount: {}, HSC1: {}", operationCount, newDatagram.getfHSC1());
                    // An equal or higher device value is left alone. Only a device that is behind
                    // the job is corrected.
                    if (operationCount > newDatagram.getfHSC1() ) {
                        logger.info("setIODeviceInitialQuantity LEVEL-3.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC1());

                        jobOrderData.setHscValue(HSCEnum.HSC_1, operationCount);
                        newDatagram.setfHSC1(operationCount);

                        dataSender.setHsc1Value((operationCount), Integer.valueOf(newDatagram.getDeviceId()));
                        addToInitialSet(new HscInitializeObject(HSCEnum.HSC_1, operationCount, ComparisonMode.LESS_2_AND_EQUAL, newDatagram.getDeviceId(), "setIODeviceInitialQuantity"));
                        isPresent = true;
                    } else {
                        logger.info("setIODeviceInitialQuantity LEVEL-3.1.2 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC1());
                    }

                    // Scrap and rework channels are checked only when HSC1 is the production
                    // channel. The HSC2 and total branches below never look at them.
                    if (newIODataDto.isHsc2ScrapCount()) {
                        int scrapOperationCount = jobOrderData.getScrapHSC2CycleQuantity();
                        logger.info("setIODeviceInitialQuantity LEVEL-3.2 scrapOperationCount {}, HSC2 {}", scrapOperationCount, newDatagram.getfHSC2());

                        if (scrapOperationCount > newDatagram.getfHSC2()) {
                            logger.info("setIODeviceInitialQuantity LEVEL-3.3 scrapOperationCount {}, HSC2 {}", scrapOperationCount, newDatagram.getfHSC2());
                            jobOrderData.setHscValue(HSCEnum.HSC_2, scrapOperationCount);
                            newDatagram.setfHSC2(scrapOperationCount);

                            dataSender.setHsc2Value((scrapOperationCount), Integer.valueOf(newDatagram.getDeviceId()));
                            addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, scrapOperationCount, ComparisonMode.LESS_2_AND_EQUAL, newDatagram.getDeviceId(), "setIODeviceInitialQuantity"));
                            isPresent = true;
                        } else {
                            logger.info("setIODeviceInitialQuantity LEVEL-3.2.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC2());
                        }
                    }

                    if (newIODataDto.isHsc3ScrapCount()) {
                        int scrapOperationCount = jobOrderData.getScrapHSC3CycleQuantity();
                        logger.info("setIODeviceInitialQuantity LEVEL-3.4 scrapOperationCount {}, HSC2 {}", scrapOperationCount, newDatagram.getfHSC3());

                        if (scrapOperationCount > newDatagram.getfHSC3()) {
                            logger.info("setIODeviceInitialQuantity LEVEL-3.5 scrapOperationCount {}, HSC2 {}", scrapOperationCount, newDatagram.getfHSC3());
                            jobOrderData.setHscValue(HSCEnum.HSC_3, scrapOperationCount);
                            newDatagram.setfHSC3(scrapOperationCount);

                            dataSender.setHsc3Value((scrapOperationCount), Integer.valueOf(newDatagram.getDeviceId()));
                            addToInitialSet(new HscInitializeObject(HSCEnum.HSC_3, scrapOperationCount, ComparisonMode.LESS_2_AND_EQUAL, newDatagram.getDeviceId(), "setIODeviceInitialQuantity"));
                            isPresent = true;
                        } else {
                            logger.info("setIODeviceInitialQuantity LEVEL-3.4.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC3());
                        }
                    }

                    // If both scrap and rework flags are set for HSC2, this comparison sees the
                    // value the scrap block may have just written into the datagram.
                    if (newIODataDto.isHsc2ReworkCount()) {
                        int reworkOperationCount = jobOrderData.getReworkHSC2CycleQuantity();
                        logger.info("setIODeviceInitialQuantity LEVEL-3.6 reworkOperationCount {}, HSC2 {}", reworkOperationCount, newDatagram.getfHSC2());

                        if (reworkOperationCount > newDatagram.getfHSC2()) {
                            logger.info("setIODeviceInitialQuantity LEVEL-3.7 reworkOperationCount {}, HSC2 {}", reworkOperationCount, newDatagram.getfHSC2());
                            jobOrderData.setHscValue(HSCEnum.HSC_2, reworkOperationCount);
                            newDatagram.setfHSC2(reworkOperationCount);

                            dataSender.setHsc2Value((reworkOperationCount), Integer.valueOf(newDatagram.getDeviceId()));
                            addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, reworkOperationCount, ComparisonMode.LESS_2_AND_EQUAL, newDatagram.getDeviceId(), "setIODeviceInitialQuantity"));
                            isPresent = true;

                        } else {
                            logger.info("setIODeviceInitialQuantity LEVEL-3.6.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC2());
                        }
                    }



                    if (newIODataDto.isHsc3ReworkCount()) {
                        int reworkOperationCount = jobOrderData.getHscValue(HSCEnum.HSC_3);
                        logger.info("setIODeviceInitialQuantity LEVEL-3.8 reworkOperationCount {}, HSC2 {}", reworkOperationCount, newDatagram.getfHSC3());

                        if (reworkOperationCount > newDatagram.getfHSC3()) {
                            logger.info("setIODeviceInitialQuantity LEVEL-3.9 reworkOperationCount {}, HSC2 {}", reworkOperationCount, newDatagram.getfHSC3());
                            jobOrderData.setHscValue(HSCEnum.HSC_3, reworkOperationCount);
                            newDatagram.setfHSC3(reworkOperationCount);

                            dataSender.setHsc3Value((reworkOperationCount), Integer.valueOf(newDatagram.getDeviceId()));
                            addToInitialSet(new HscInitializeObject(HSCEnum.HSC_3, reworkOperationCount, ComparisonMode.LESS_2_AND_EQUAL, newDatagram.getDeviceId(), "setIODeviceInitialQuantity"));
                            isPresent = true;
                        } else {
                            logger.info("setIODeviceInitialQuantity LEVEL-3.8.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC3());
                        }
                    }

                } else if (newIODataDto.isHsc2()) {
                    logger.info("setIODeviceInitialQuantity isHsc2 true");

                    if (operationCount > newDatagram.getfHSC2()) {
                        logger.info("setIODeviceInitialQuantity LEVEL-4.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC2());
                        jobOrderData.setHscValue(HSCEnum.HSC_2, operationCount);
                        newDatagram.setfHSC2(operationCount);

                        dataSender.setHsc2Value((operationCount), Integer.valueOf(newDatagram.getDeviceId()));
                        addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, operationCount, ComparisonMode.LESS_2_AND_EQUAL, newDatagram.getDeviceId(), "setIODeviceInitialQuantity"));
                        isPresent = true;
                    } else {
                        logger.info("setIODeviceInitialQuantity LEVEL-4.1.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC2());
                    }

                } else if (newIODataDto.isHscTotal()) {
                    logger.info("setIODeviceInitialQuantity isHscTotal true");

                    // HSC2 is kept as stored and HSC1 takes up the difference. Example:
                    // operationCount 120, HSC1 70, HSC2 30 gives a total of 100. HSC1 becomes 90
                    // and HSC2 stays 30.
                    if (operationCount > newDatagram.getfHSCTotal()) {
                        logger.info("setIODeviceInitialQuantity LEVEL-5.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSCTotal());

                        // Get HSC quantities
                        int hscVal1 = jobOrderData.getHscValue(HSCEnum.HSC_1);
                        int hscVal2 = jobOrderData.getHscValue(HSCEnum.HSC_2);
                        int myHSCTotal = hscVal1 + hscVal2;

                        // update if necessary
                        if (myHSCTotal != operationCount) {
                            hscVal1 = operationCount - hscVal2;
                        }

                        jobOrderData.setHscValue(HSCEnum.HSC_1, hscVal1);

                        dataSender.setHsc1Value((hscVal1), Integer.valueOf(newDatagram.getDeviceId()));
                        addToInitialSet(new HscInitializeObject(HSCEnum.HSC_1, hscVal1, ComparisonMode.LESS_2_AND_EQUAL, newDatagram.getDeviceId(), "setIODeviceInitialQuantity"));

                        jobOrderData.setHscValue(HSCEnum.HSC_2, hscVal2);

                        dataSender.setHsc2Value((hscVal2), Integer.valueOf(newDatagram.getDeviceId()));
                        addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, hscVal2, ComparisonMode.LESS_2_AND_EQUAL, newDatagram.getDeviceId(), "setIODeviceInitialQuantity"));

                        isPresent = true;
                    } else {
                        logger.info("setIODeviceInitialQuantity LEVEL-5.1.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC2());
                    }
                }
            }

        } catch (Exception e) {
            logger.error("setIODeviceInitialQuantity Exception {}", e.getMessage());
        }

        return isPresent;
    }

    /**
     * Ignores non-IO devices and stations in the middle of a load or end job. jobOrderData is read
     * before the job-state check, so it must not be null.
     */
    private void checkHscAndSetHSCValue(int val, HSCEnum hsc, int deviceId, JobOrderData jobOrderData,
                                        boolean isIo, WorkStationDto2 workStationDto) {
        if (!isIo) {
            return;
        }
        // With a last count of 1000, card values from 1000 to 51000 are stored. A value of 999 or
        // 51001 keeps 1000 and queues 1000 to be sent back to the device.
        int counter = jobOrderData.getHscValue(hsc);
        if (workStationDto.isEndJobStarted() || workStationDto.isLoadJobStarted()) {
            logger.info("updateIOProtocolView checkHscAndSetHSCValue = {}", deviceId);
            return;
        }
        // accept the card value only if it lies between the last count and 50000 above it; otherwise re-send the last count
        if (val <= counter + 50000 && val >= counter) {
            logger.debug("checkHscAndSetHSCValue hscChannel {}, hscValue {}", hsc, val);
            jobOrderData.setHscValue(hsc, val);
        } else {
            logger.info("checkHscAndSetHSCValue  hscChannel {} lastHscCount {} new val from Card hscValue {}", hsc, counter, val);
            // The stored counter stays unchanged. Only the last accepted count goes back to the
            // device.
            addToInitialSet(new HscInitializeObject(hsc, counter, ComparisonMode.LESS_2_AND_EQUAL, deviceId, "checkHscAndSetHSCValue"));
        }
    }

}
