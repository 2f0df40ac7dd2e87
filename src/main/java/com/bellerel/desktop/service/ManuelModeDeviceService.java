/*
 * Runs manual-mode production tracking for an IO card and for laser markers on labeler
 * workstations. The constructor configures the shared IoDeviceListener and subscribes to its
 * datagrams. updateIoProtocolView checks each datagram's four counters against the employees'
 * stored cycle counts, writes corrections back through pendingHscObjects until the card confirms
 * them, and turns accepted increases into job order quantities. Marker handling begins in
 * startMultipleIoDevices, which attaches a callback to each labeler workstation: entity reads
 * choose the component barcode, keep a queue of scrapped labels to reprint and prepare transaction
 * state, while mark count increases save scanner transactions and generate the next serial and
 * group codes. Per-workstation state lives in concurrent maps in this class and in static
 * AppContext maps shared with other code.
 */
package com.bellerel.desktop.service;

import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.dto2.HscInitializeObject;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.enums.ComparisonMode;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.EquipmentCache;
import com.bellerel.desktop.config2.IoDataManager;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.listener.IoDeviceRegistry;
import com.bellerel.desktop.listener.k8.model.MarkedTransaction;
import com.bellerel.desktop.listener.k8.marker.MarkerListener;
import com.bellerel.desktop.listener.k8.protocol.ProtocolApi;
import com.bellerel.desktop.listener.serial.IoDeviceListener;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.StopBits;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.service2.WorkstationActivityLogger;
import com.bellerel.desktop.webservice.EquipmentDocumentSaver;
import com.bellerel.desktop.webservice.ScrapWebService;
import com.bellerel.dto.EquipmentDto;
import com.bellerel.dto.commoncode.CommonCodeSettingDto;
import com.bellerel.dto.commoncode.CreateUniqueCodeRequest;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.equipment.scanner.RequestCreateScannerTransactionDto;
import com.bellerel.dto.equipment.scanner.RequestScannerTransactionFilterDto;
import com.bellerel.dto.equipment.scanner.ResponseScannerTransactionDto;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.scrap.RequestCreateScrapDto;
import com.bellerel.dto.scrap.RequestScrapFilterDto;
import com.bellerel.dto.scrap.ResponseScrapDto;
import com.bellerel.enums.CommonCodeGenerationTypeEnum;
import com.bellerel.enums.HSCEnum;
import com.bellerel.enums.MachineStateEnum;
import com.bellerel.enums.WorkStationStateEnum;
import com.google.common.base.Stopwatch;

import java.awt.Container;
import java.io.IOException;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ManuelModeDeviceService implements ProtocolEventListener, Refreshable, IoDataService {


    private static final Logger logger;
    private final AppContext panelContext;
    private final EquipmentCache workstationRepository;
    private final ProductionService stockUpdater;
    private final ScrapWebService scrapService;
    /**
     * Anchored at the start, it captures the run of digits before the first hyphen, so "0420-XY7"
     * yields "0420" while "AB-12" or "0420XY" yield no match; extractBarcodePrefix uses group 1 to
     * compare a component barcode with the next scrapped label.
     */
    private static final Pattern BARCODE_PREFIX_PATTERN = Pattern.compile("^(\\d+)-");

    static {
        logger = LoggerFactory.getLogger(ManuelModeDeviceService.class);
    }

    /**
     * Reached only through getInstance. The collaborators come from their singletons first; the
     * rest of the setup sits in one try block, so if observer registration or initialize throws,
     * the exception is logged and ioListener is neither assigned, configured nor subscribed.
     */
    private ManuelModeDeviceService(IoDeviceListener listener) {
        this.panelContext = AppContext.getInstance();
        this.workstationRepository = EquipmentCache.getInstance();
        this.stockUpdater = ProductionService.getInstance();
        this.scrapService = ScrapWebService.getInstance();

        try {
            LanguageManager.getInstance().addObserver(this);
            this.initialize();
            // Stored before configure and addProtocolEventListener, since every later counter
            // method and the datagram handler call through ioListener.
            ioListener = listener;
            NewIODataDto dto = IoDataManager.getInstance().getNewIODataDetail();
            // Configures the serial link from the IO data detail: its auto command rate, no
            // parity, the data bits IoDataManager reports, one stop bit, and the workstation id
            // from the same detail object.
            ioListener.configure(dto.getAutoCommandRate(), Parity.None, IoDataManager.getInstance().getDataBits(), StopBits.One, dto.getWorkstationId());
            // Subscribing routes every datagram to onProtocolEvent, which feeds
            // updateIoProtocolView.
            ioListener.addProtocolEventListener(this);
        } catch (Exception ex) {
            ManuelModeDeviceService.logger.error("Manuel Mode Exception", (Throwable)ex);
        }
    }

    @Override
    public void refresh() {
        this.initialize();
    }


    @Override
    public Container getFontContainer() {
        return this.getAutoContainer();
    }

    /**
     * Has an empty body, so the constructor's call and each refresh perform no work here.
     */
    private void initialize() {

    }


    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static ManuelModeDeviceService instance;

    /**
     * Only the first call's listener is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static ManuelModeDeviceService getInstance(IoDeviceListener listener) {
        if (instance == null) {
            instance = new ManuelModeDeviceService(listener);
        }
        return instance;
    }

    @Override
    public void startMultipleIoDevices() {
        logger.info("Manuel Mode NEW IO device started method called ");
        AppContext.getInstance().setDeviceMode(DeviceMode.MANUEL);
        IoDeviceRegistry.setIODevice(this);
        ioListener.startIoDevice(DeviceMode.MANUEL, null);
        try {
            if (AppContext.panelWorkStationList != null && !AppContext.panelWorkStationList.isEmpty()) {
                for (WorkStationDto2 panelWorkstation : AppContext.panelWorkStationList.values()) {
                    // Captured by the anonymous callback below, so each callback processes events
                    // only for the workstation it was created for.
                    int workstationId = panelWorkstation.getWorkStationId();

                    if (!workstationRepository.hasLabeler(workstationId)) {
                        continue;
                    }

                    MarkerListener
                            .forWorkstation(workstationId)
                            .setCallback(new MarkerListener.MarkerCallback() {
                                @Override
                                public void onMarkCountRead(String markCount) {

                                    logger.info("K8MarkerListener onMarkCountRead mark count {} for workstationId {}", markCount, workstationId);
                                    handleMarkCountChange(workstationId, markCount);
                                }

                                @Override
                                public void onEntityRead(String entityName, String value) {
                                }

                                @Override
                                public void onConnectionChanged(boolean connected) {

                                }

                                @Override
                                public void onError(Exception error) {

                                }

                                @Override
                                public void onAllEntityRead(Map<String, String> entityValues) {
                                    logger.info("K8MarkerListener onAllEntityRead entityNames {}, values {}, for workstationId {}", entityValues.keySet(), entityValues.values(), workstationId);

                                    JobOrderStockState inputStock = null;
                                    JobOrderStockState outputStock = null;
                                    JobOrderData jobOrder = null;
                                    String currentBarcode = "";
                                    String originalBarcode = "";

                                    // resolveJobOrder yields null unless the workstation's job
                                    // order is loaded; then every later step is skipped and the
                                    // match check only matters for a replaced state that is still
                                    // waiting.
                                    jobOrder = resolveJobOrder(workstationId, jobOrder);
                                    EquipmentDto equipmentDto = getEquipmentDto(workstationId);

                                    if (jobOrder != null && !jobOrder.getStockToProduceList().isEmpty()) {
                                        // Only the first stock to produce is used; it identifies
                                        // the material whose scrapped labels fill the replacement
                                        // queue.
                                        outputStock = jobOrder.getStockToProduceList().get(0);
                                    }

                                    if (jobOrder != null && !jobOrder.getStockToUseList().isEmpty()) {
                                        inputStock = jobOrder.getStockToUseList().get(0);
                                        if (inputStock != null && inputStock.getCurrentWsComponent() != null) {
                                            // originalBarcode keeps the raw component barcode for
                                            // the prefix check, while currentBarcode holds the
                                            // part the marker prints.
                                            originalBarcode = inputStock.getCurrentWsComponent().getBarcode();

                                            // format the component barcode with the equipment's barcode format
                                            if (equipmentDto != null && equipmentDto.getLabelComponentBarcodeFormat() != null && !equipmentDto.getLabelComponentBarcodeFormat().isBlank()) {
                                                try {
                                                    // The equipment's component barcode format is
                                                    // applied with find, so the first matching substring
                                                    // is kept: for example, the format \d+-\d+ on
                                                    // "AB12-34X" gives "12-34". When nothing matches, or
                                                    // the format is not a valid regex, the raw barcode
                                                    // is used unchanged.
                                                    Pattern pattern = Pattern.compile(equipmentDto.getLabelComponentBarcodeFormat());
                                                    Matcher matcher = pattern.matcher(originalBarcode);

                                                    if (matcher.find()) {
                                                        currentBarcode = matcher.group();
                                                    } else {
                                                        currentBarcode = originalBarcode;
                                                    }
                                                } catch (PatternSyntaxException e) {
                                                    logger.warn("ManuelModeDeviceService | onAllEntityRead | Level - 1 Invalid regex pattern: {}", equipmentDto.getLabelComponentBarcodeFormat());
                                                    currentBarcode = originalBarcode;
                                                }
                                            } else {
                                                currentBarcode = originalBarcode;
                                            }
                                        }
                                        // Called for any loaded job order with a stock to use,
                                        // even when currentBarcode stayed empty because no
                                        // component is on the workstation; an empty barcode counts
                                        // as a change only if a non-empty one was seen before.
                                        onBarcodeChanged(jobOrder, workstationId, currentBarcode, outputStock);
                                    }

                                    // Text2 is rewritten only when a loaded job order has a
                                    // non-blank barcode that differs from the value just read, so
                                    // repeated reads with the same barcode send no command.
                                    if (jobOrder != null && jobOrder.isLoaded() && !currentBarcode.isBlank()) {

                                        if (!currentBarcode.equals(entityValues.get("Text2"))) {
                                            logger.info("K8MarkerListener | onAllEntityRead | updateMarkerDocumentBarcode | entityNames {}, values {}, for workstationId {}", entityValues, entityValues.values(), workstationId);
                                            sendMarkerBarcode(workstationId, currentBarcode);
                                        }
                                    }

                                    // checking the barcode before marker writes serial number
                                    boolean isMatchOrNull = checkBarcodeIsMatchOrNull(jobOrder, originalBarcode, workstationId, currentBarcode);

                                    // if we have job order and does not have current transaction add new and send marker document serial number
                                    if (jobOrder != null && jobOrder.isLoaded()) {

                                        // Three exclusive cases. A non-empty replacement queue
                                        // with no replaced state takes the next scrap. Otherwise,
                                        // with no labeler state but a queue entry for the job
                                        // order, even an empty one, scanner monitoring starts,
                                        // though only after a match when a replaced state is
                                        // present. Otherwise an existing labeler state is rebuilt
                                        // from the marker. A job order without a queue entry and
                                        // without a labeler state falls through all three.
                                        if (AppContext.labelListToBeReplacedMap.containsKey(jobOrder.getJobOrderId()) && !AppContext.labelListToBeReplacedMap.get(jobOrder.getJobOrderId()).isEmpty() && !replacedStates.containsKey(workstationId)) {
                                            // init to replaced transaction
                                            moveScrapToReplaced(jobOrder, currentBarcode, workstationId);

                                        } else if (!labelerStates.containsKey(workstationId) && AppContext.labelListToBeReplacedMap.containsKey(jobOrder.getJobOrderId())) {
                                            if (replacedStates.containsKey(workstationId)) {
                                                // isMatchOrNull is false while a replaced label is
                                                // still waiting to be marked, so normal monitoring
                                                // waits until the reprint has gone through.
                                                if (isMatchOrNull) {
                                                    if (equipmentDto != null) {
                                                        Integer equipmentId = equipmentDto.getEquipmentId();
                                                        if (equipmentId != null) {
                                                            initializeScannerTransactionMonitoring(workstationId, equipmentId);
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (equipmentDto != null) {
                                                    Integer equipmentId = equipmentDto.getEquipmentId();
                                                    if (equipmentId != null) {
                                                        initializeScannerTransactionMonitoring(workstationId, equipmentId);
                                                    }
                                                }
                                            }
                                        } else if (labelerStates.containsKey(workstationId)) {
                                            if (replacedStates.containsKey(workstationId)) {
                                                if (isMatchOrNull) {
                                                    // match, so this isn't a replaced barcode transaction
                                                    MarkerListener.MarkerData currentData = MarkerListener.forWorkstation(workstationId).getCurrentData();
                                                    // Rebuilds the labeler state from the marker's live
                                                    // Text1, Text2 and SN1, waiting for a mark and not a
                                                    // replacement, replacing whatever state was stored
                                                    // before.
                                                    LabelerTransactionState state = new LabelerTransactionState(
                                                            currentData.getText1(),
                                                            currentData.getText2(),
                                                            currentData.getSn1(),
                                                            true,
                                                            false,
                                                            null
                                                    );
                                                    labelerStates.put(workstationId, state);
                                                }

                                            } else {
                                                // Same rebuild when no replaced state exists: the
                                                // values the marker currently holds become the
                                                // transaction the next mark count increase will
                                                // save.
                                                MarkerListener.MarkerData currentData = MarkerListener.forWorkstation(workstationId).getCurrentData();
                                                LabelerTransactionState state = new LabelerTransactionState(
                                                        currentData.getText1(),
                                                        currentData.getText2(),
                                                        currentData.getSn1(),
                                                        true,
                                                        false,
                                                        null
                                                );
                                                labelerStates.put(workstationId, state);
                                            }
                                        }
                                    }
                                }
                            });

                    // The callback is attached before start, so the listener has a target from its
                    // very first read.
                    MarkerListener.forWorkstation(workstationId).start();
                }
            }
        } catch (Exception e) {
            // The try wraps the whole loop, so an exception for one workstation leaves the
            // remaining workstations without a started marker listener.
            ManuelModeDeviceService.logger.error("Manuel Mode Exception", e);
        }
    }

    @Override
    public void onStop() {
        logger.info("Manuel Mode NEW IO device stop Method called");
        ioListener.stopIoDevice(null);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onHscChannelsChanged(List<HSCEnum> hscChannels) {
        logger.info("Manuel Mode resetIOPatDeviceCounters() for channel {} ", hscChannels);
        try {
            ioListener.stopPolling();

            for (HSCEnum hscChannel : hscChannels) {
                switch (hscChannel) {
                    case HSC_1:
                        Thread.sleep(200);
                        ioListener.setHsc1Value(0, null);
                        addToInitialSet(new HscInitializeObject(hscChannel, 0, ComparisonMode.LESS_2_AND_EQUAL));
                        break;
                    case HSC_2:
                        Thread.sleep(200);
                        ioListener.setHsc2Value(0, null);
                        addToInitialSet(new HscInitializeObject(hscChannel, 0, ComparisonMode.LESS_2_AND_EQUAL));
                        break;
                    case HSC_3:
                        Thread.sleep(200);
                        ioListener.setHsc3Value(0, null);
                        addToInitialSet(new HscInitializeObject(hscChannel, 0, ComparisonMode.LESS_2_AND_EQUAL));

                        break;
                    case HSC_4:
                        Thread.sleep(200);
                        ioListener.setHsc4Value(0, null);
                        addToInitialSet(new HscInitializeObject(hscChannel, 0, ComparisonMode.LESS_2_AND_EQUAL));

                        break;
                    default:
                        logger.error("Manuel Mode  Unknown channelId {} to reset", hscChannel);
                }
            }
        } catch (InterruptedException e) {
            logger.error("Manuel Mode  error occurred while reset resetIOPatDeviceCounters");
        }
    }

    @Override
    public void resetIoDeviceCounters(Integer deviceId) {

    }

    /**
     * Counter values written to the card that still await confirmation in incoming datagrams;
     * while it is non-empty, updateIoProtocolView does not sync counters normally.
     */
    private Set<HscInitializeObject> pendingHscObjects = new HashSet<>();

    private IoDeviceListener ioListener;

    /**
     * Treats hscVal as the channel's total cycle count and pushes the change since the employee's
     * stored cycle quantity into the employee and job order. Example: stored cycle 10, rework 1,
     * scrap 2 and a new value of 14 give diff 4, good quantity 14-1-2 = 11, cycle quantity 14, and
     * the job order's produced cycles rise by 4. With no employee on the channel or no job order
     * for the operation, nothing changes.
     */
    private void applyHscValue(int hscVal, HSCEnum hscChannel) {
        PanelEmployeeDto employeeDto = panelContext.getEmployeeByHsc(hscChannel);

        if (employeeDto != null) {
            JobOrderData jobOrder = JobOrderRegistry.getInstance().getOperationById(employeeDto.getJobOrderOperationId());

            if (jobOrder != null) {
                int produced = hscVal;
                int last = employeeDto.getCycleQuantity();
                int diff = produced - last;
                employeeDto.setGoodQuantity(produced - employeeDto.getReworkQuantity() - employeeDto.getScrapQuantity());
                employeeDto.setCycleQuantity(produced);

                // Setup cycles grow by the same delta when the job order is in SETUP or
                // SETUP_OVERTIME or the machine state is Setup; produced cycles grow by it below
                // in every case.
                if (
                        jobOrder.getProductionState().equals(WorkStationStateEnum.SETUP) ||
                                jobOrder.getProductionState().equals(WorkStationStateEnum.SETUP_OVERTIME) ||
                                AppContext.getInstance().getMachineState().equals(MachineStateEnum.Setup)
                ) {
                    employeeDto.setSetupCycleQuantity(employeeDto.getSetupCycleQuantity() + diff);
                }

                // fireEmployeeGoodQuantity receives the channel's total count, while
                // updateProducedCycleQuantity receives the job order's previous total plus the
                // delta.
                jobOrder.fireEmployeeGoodQuantity(produced);
                jobOrder.updateProducedCycleQuantity(jobOrder.getProducedCycleQuantity() + diff, 0);
            }
        }
    }

    @Override
    public void setIODeviceOperationCount(int operationCount) {

    }

    @Override
    public void onOperationCountChanged(int operationCount, HSCEnum hscChannel) {
        logger.info("ManuelModeDeviceService | setIODeviceOperationCount | for channel {}  operation count {} ", hscChannel, operationCount);

        try {
            ioListener.stopPolling();
            switch (hscChannel) {
                case HSC_1:
                    Thread.sleep(200);

                    addToInitialSet(new HscInitializeObject(hscChannel, operationCount, ComparisonMode.LESS_2_AND_EQUAL));
                    ioListener.setHsc1Value(operationCount, null);
                    break;
                case HSC_2:
                    Thread.sleep(200);

                    addToInitialSet(new HscInitializeObject(hscChannel, operationCount, ComparisonMode.LESS_2_AND_EQUAL));
                    ioListener.setHsc2Value(operationCount, null);

                    break;
                case HSC_3:
                    Thread.sleep(200);
                    addToInitialSet(new HscInitializeObject(hscChannel, operationCount, ComparisonMode.LESS_2_AND_EQUAL));

                    ioListener.setHsc3Value(operationCount, null);

                    break;
                case HSC_4:
                    Thread.sleep(200);
                    addToInitialSet(new HscInitializeObject(hscChannel, operationCount, ComparisonMode.LESS_2_AND_EQUAL));
                    ioListener.setHsc4Value(operationCount, null);
                    break;
                default:
                    logger.error("Manuel Mode  Unknown channelId {} to reset", hscChannel);
            }
        } catch (InterruptedException e) {
            logger.error("Manuel Mode  error occurred while reset resetIOPatDeviceCounters");
        }

    }

    @Override
    public void setIoDeviceOperationCount(int operationCount, HSCEnum hscChannel, Integer deviceId) {

    }

    @Override
    public void addToInitialSet(HscInitializeObject hscObj) {
        pendingHscObjects.remove(hscObj);
        pendingHscObjects.add(hscObj);
    }

    @Override
    public void onProtocolEvent(com.bellerel.desktop.listener.IoEvent eventObject) {
        if (eventObject.getfPDatagram() != null) {
            this.updateIoProtocolView(eventObject);
        }
    }

    /**
     * Becomes true after the first datagram, so the lower-value check in processHscValues runs
     * only once per instance.
     */
    boolean initialized = false;

    /**
     * Largest forward jump syncHscValue accepts in one datagram: with a stored count of 100,
     * values from 100 to 120 are applied and anything else is forced back to 100.
     */
    private static final int HSC_TOLERANCE = 20;
    private static final int MATCH_ATTEMPT_LIMIT = 4;

    /**
     * Handles one datagram in three stages. On the first datagram, any channel reading lower than
     * its stored count is queued for correction and the rest of that datagram is dropped. Next,
     * while corrections are pending, each is checked against this datagram, and processing stops
     * until all are confirmed. Only then are all four channels synced against the stored counts.
     */
    public void updateIoProtocolView(com.bellerel.desktop.listener.IoEvent ioEvent) {
        try {
            Stopwatch stopwatch = DesktopUtils.startStopwatch();
            logger.trace("HSC-INITIALIZED Manuel Mode LEVEL-1 updateIOProtocolView");
            if (ioEvent.getfPDatagram() == null) {
                logger.trace("HSC-INITIALIZED Manuel Mode LEVEL-1.1 updateIOProtocolView");
                DesktopUtils.traceStopwatch(stopwatch, "IOPatDeviceService.updateIOProtocolView1");
                return;
            }
            DatagramDto datagram = ioEvent.getfPDatagram();
            logger.debug("HSC-INITIALIZED Manuel Mode LEVEL-2 updateIOProtocolView datagram {}", datagram.toString());
            if (!initialized) {
                // Polling is stopped whenever values may be written back to the card; this method
                // does not restart it.
                ioListener.stopPolling();
                boolean result = processHscValues(
                        datagram.getfHSC1(),
                        datagram.getfHSC2(),
                        datagram.getfHSC3(),
                        datagram.getfHSC4(), datagram.getfHSCTotal());
                // Set before looking at the result, so even a rejected first datagram is not
                // checked again.
                initialized = true;
                if (result) {
                    return;
                }
            }
            if (!pendingHscObjects.isEmpty()) {
                logger.info("HSC-INITIALIZED set is not empty {}", pendingHscObjects.toString());
                ioListener.stopPolling();
                // Each pending write is evaluated against its channel's value. A confirmed value
                // is applied to the job order at once; an unconfirmed one is written again once
                // getMatchAttempt exceeds 4, after a 500 ms pause for HSC_1 and 200 ms for the
                // others.
                for (HscInitializeObject hscInitializeObject : pendingHscObjects) {
                    logger.info("HSC-INITIALIZED case is {} and expected value is {}", hscInitializeObject.getHscEnum(), hscInitializeObject.getExpectedValue());
                    switch (hscInitializeObject.getHscEnum()) {
                        case HSC_1:
                            hscInitializeObject.evaluate(datagram.getfHSC1());
                            if (!hscInitializeObject.isSuccess() && hscInitializeObject.getMatchAttempt() > 4) {
                                Thread.sleep(500);
                                ioListener.setHsc1Value(hscInitializeObject.getExpectedValue(), null);
                                logger.info("HSC-INITIALIZED case is {} is not success with value {} expected value is {}", hscInitializeObject.getHscEnum(), datagram.getfHSC1(), hscInitializeObject.getExpectedValue());

                            } else if (hscInitializeObject.isSuccess()) {
                                applyHscValue(
                                        datagram.getfHSC1(),
                                        HSCEnum.HSC_1
                                );
                                logger.info("HSC-INITIALIZED case is {} is  success with value {} expected value is {}", hscInitializeObject.getHscEnum(), datagram.getfHSC1(), hscInitializeObject.getExpectedValue());
                            }
                            break;
                        case HSC_2:
                            hscInitializeObject.evaluate(datagram.getfHSC2());
                            if (!hscInitializeObject.isSuccess() && hscInitializeObject.getMatchAttempt() > 4) {
                                Thread.sleep(200);
                                ioListener.setHsc2Value(hscInitializeObject.getExpectedValue(), null);
                                logger.info("HSC-INITIALIZED case is {} is not success with value {} expected value is {}", hscInitializeObject.getHscEnum(), datagram.getfHSC2(), hscInitializeObject.getExpectedValue());

                            } else if (hscInitializeObject.isSuccess()) {
                                applyHscValue(
                                        datagram.getfHSC2(),
                                        HSCEnum.HSC_2
                                );
                                logger.info("HSC-INITIALIZED case is {} is  success with value {} expected value is {}", hscInitializeObject.getHscEnum(), datagram.getfHSC2(), hscInitializeObject.getExpectedValue());
                            }
                            break;
                        case HSC_3:
                            hscInitializeObject.evaluate(datagram.getfHSC3());
                            if (!hscInitializeObject.isSuccess() && hscInitializeObject.getMatchAttempt() > 4) {
                                Thread.sleep(200);
                                ioListener.setHsc3Value(hscInitializeObject.getExpectedValue(), null);
                                logger.info("HSC-INITIALIZED case is {} is not success with value {} expected value is {}", hscInitializeObject.getHscEnum(), datagram.getfHSC3(), hscInitializeObject.getExpectedValue());

                            } else if (hscInitializeObject.isSuccess()) {
                                applyHscValue(
                                        datagram.getfHSC3(),
                                        HSCEnum.HSC_3
                                );
                                logger.info("HSC-INITIALIZED case is {} is  success with value {} expected value is {}", hscInitializeObject.getHscEnum(), datagram.getfHSC3(), hscInitializeObject.getExpectedValue());
                            }
                            break;
                        case HSC_4:
                            hscInitializeObject.evaluate(datagram.getfHSC4());
                            if (!hscInitializeObject.isSuccess() && hscInitializeObject.getMatchAttempt() > 4) {
                                Thread.sleep(200);
                                ioListener.setHsc4Value(hscInitializeObject.getExpectedValue(), null);
                                logger.info("HSC-INITIALIZED case is {} is not success with value {} expected value is {}", hscInitializeObject.getHscEnum(), datagram.getfHSC4(), hscInitializeObject.getExpectedValue());

                            } else if (hscInitializeObject.isSuccess()) {
                                applyHscValue(
                                        datagram.getfHSC4(),
                                        HSCEnum.HSC_4
                                );
                                logger.info("HSC-INITIALIZED case is {} is  success with value {} expected value is {}", hscInitializeObject.getHscEnum(), datagram.getfHSC4(), hscInitializeObject.getExpectedValue());
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Builds a new set of the unconfirmed objects instead of removing during
                // iteration; if any remain, this datagram is not synced, so stored counts are not
                // compared with values the card has not yet accepted.
                pendingHscObjects = pendingHscObjects.stream().filter(item -> !item.isSuccess()).collect(Collectors.toSet());
                if (!pendingHscObjects.isEmpty()) {
                    return;
                }
            }
            // Channels without a bound employee or job order are skipped inside syncHscValue.
            syncHscValue(datagram.getfHSC1(), HSCEnum.HSC_1);
            syncHscValue(datagram.getfHSC2(), HSCEnum.HSC_2);
            syncHscValue(datagram.getfHSC3(), HSCEnum.HSC_3);
            syncHscValue(datagram.getfHSC4(), HSCEnum.HSC_4);

            // Stop stopwatch and trace
            DesktopUtils.traceStopwatch(stopwatch, "IOPatDeviceService.updateIOProtocolView3");
        } catch (
                Exception ex) {
            // Any failure, including an interrupt during a pause, is logged and the rest of this
            // datagram is skipped.
            logger.error("Manuel Mode Exception", ex);
        }

    }

    /**
     * Checks all four channels and returns true if any was rejected. The |= keeps evaluating after
     * a rejection, so a channel reading higher is still applied: HSC_1 below its stored count and
     * HSC_2 above it returns true while HSC_2's value is applied. An exception stops the remaining
     * checks and returns what was found so far.
     */
    public boolean processHscValues(int hsc1, int hsc2, int hsc3, int hsc4, int hscTotal) {
        boolean cond = false;
        try {
            cond |= rejectLowerHsc(hsc1, HSCEnum.HSC_1);
            cond |= rejectLowerHsc(hsc2, HSCEnum.HSC_2);
            cond |= rejectLowerHsc(hsc3, HSCEnum.HSC_3);
            cond |= rejectLowerHsc(hsc4, HSCEnum.HSC_4);
        } catch (Exception e) {
            logger.error("Manuel Mode Exception", e);
        }
        return cond;
    }

    /**
     * Applies a value only when it lies between the stored cycle count and that count plus
     * HSC_TOLERANCE. Example: with 50 stored, a reading of 65 is applied, while 49 or 71 queues a
     * write of 50 so the card is forced back to the stored count.
     */
    private void syncHscValue(int hscValue, HSCEnum hscChannel) {

        PanelEmployeeDto employeeDto = panelContext.getEmployeeByHsc(hscChannel);

        if (employeeDto != null) {
            JobOrderData jobOrder = JobOrderRegistry.getInstance().getOperationById(employeeDto.getJobOrderOperationId());

            if (jobOrder != null) {
                int jobLastCount = employeeDto.getCycleQuantity();
                if (hscValue <= (jobLastCount + HSC_TOLERANCE) && hscValue >= jobLastCount) {
                    applyHscValue(
                            hscValue,
                            hscChannel
                    );
                } else {
                    logger.info("Manuel Mode  HSC {} current val {} new val from Card is {}. HSC {}  value will forced to {}", hscChannel, jobLastCount, hscValue, hscChannel, jobLastCount);

                    addToInitialSet(new HscInitializeObject(hscChannel, jobLastCount, ComparisonMode.LESS_2_AND_EQUAL));
                }
            }
        }

    }

    /**
     * Rejects a reading below the stored cycle count by queuing a write of the stored count and
     * returning true; any reading at or above it is applied, with no upper limit unlike
     * syncHscValue. Returns false when the channel has no employee or job order.
     */
    private boolean rejectLowerHsc(int hscValue, HSCEnum hscChannel) {
        PanelEmployeeDto employeeDto = panelContext.getEmployeeByHsc(hscChannel);
        if (employeeDto != null) {
            JobOrderData jobOrder = JobOrderRegistry.getInstance().getOperationById(employeeDto.getJobOrderOperationId());

            if (jobOrder != null) {
                int hscLastCount = employeeDto.getCycleQuantity();
                if (hscValue < hscLastCount) {
                    logger.info("Manuel Mode  HSC {} current val {} new val from Card is {}. HSC {}  value will forced to {}", hscChannel, hscLastCount, hscValue, hscChannel, hscLastCount);

                    addToInitialSet(new HscInitializeObject(hscChannel, hscLastCount, ComparisonMode.LESS_2_AND_EQUAL));
                    return true;
                } else {
                    applyHscValue(
                            hscValue,
                            hscChannel
                    );
                    return false;
                }
            }
        }
        return false;
    }


    // ------------------------ scanner code ---------------------------------------


    @Override
    public void onDeviceStopped() {


    }

    @Override
    public void onDeviceReset(Integer deviceId) {

    }

    /**
     * Saves and looks up scanner transactions for the marker, and is also the service the pending
     * retry queue is flushed to.
     */
    private final EquipmentDocumentSaver scannerService = EquipmentDocumentSaver.getInstance();

    /**
     * Stores the last seen mark count for each workstation.
     * Key: workstationId
     */
    private final Map<Integer, String> lastMarkCounts = new ConcurrentHashMap<>();

    /**
     * Holds the current Text1, Text2, SN1 per workstation after transaction finished, if mark sequence didn't validate yet.
     */
    private final Map<Integer, LabelerTransactionState> labelerStates = new ConcurrentHashMap<>();

    /**
     * Holds the current Text1, Text2, SN1 per workstation for replaced documents.
     */
    private final Map<Integer, LabelerTransactionState> replacedStates = new ConcurrentHashMap<>();

    /**
     * Holds the last known barcode for each workstation to detect changes.
     * Key: workstationId, Value: current barcode
     */
    private final Map<Integer, String> lastBarcodes = new ConcurrentHashMap<>();
    /**
     * Mutable per-workstation transaction record: text1 is the group or batch code sent as Text1,
     * text2 the barcode in Text2, sn1 the serial sent as SN1. waitingForMark means the next mark
     * count increase should be saved as a transaction; toReplaced marks a reprint of a scrapped
     * label, after which no next code is generated; scrapId names the scrap to flag as replaced on
     * the server.
     */
    private static class LabelerTransactionState {
        private String text1;
        private String text2;
        private String sn1;
        private boolean waitingForMark;
        private boolean toReplaced;

        private Integer scrapId;

        public LabelerTransactionState(String nextText1, String nextText2, String nextSn1, boolean waitingForMark, boolean toReplaced, Integer scrapId) {
            this.text1 = nextText1;
            this.text2 = nextText2;
            this.sn1 = nextSn1;
            this.waitingForMark = waitingForMark;
            this.toReplaced = toReplaced;
            this.scrapId = scrapId;
        }

        public String getText1() {
            return text1;
        }

        public void setText1(String nextText1) {
            this.text1 = nextText1;
        }

        public String getText2() {
            return text2;
        }

        public void setText2(String nextText2) {
            this.text2 = nextText2;
        }

        public String getSn1() {
            return sn1;
        }

        public void setSn1(String nextSn1) {
            this.sn1 = nextSn1;
        }

        public boolean isWaitingForMark() {
            return waitingForMark;
        }

        public void setWaitingForMark(boolean waitingForMark) {
            this.waitingForMark = waitingForMark;
        }

        public boolean isToReplaced() {
            return toReplaced;
        }

        public void setToReplaced(boolean toReplaced) {
            this.toReplaced = toReplaced;
        }

        public Integer getScrapId() {
            return scrapId;
        }

        public void setScrapId(Integer scrapId) {
            this.scrapId = scrapId;
        }

        @Override
        public String toString() {
            return "LabelerTransactionState{" +
                    "nextText1='" + text1 + '\'' +
                    ", nextText2='" + text2 + '\'' +
                    ", nextSn1='" + sn1 + '\'' +
                    ", waitingForMark=" + waitingForMark +
                    ", toReplaced=" + toReplaced +
                    ", scrapId=" + scrapId +
                    '}';
        }
    }



    // ------- pending transactions helpers

    // workstationId -> pending queue
    private final Map<Integer, Queue<RequestCreateScannerTransactionDto>> pendingScannerTransactions = new ConcurrentHashMap<>();

    /**
     * Pending scanner transactions that could not be saved yet.
     */
    private Queue<RequestCreateScannerTransactionDto> getPendingQueue(int workstationId) {
        // computeIfAbsent creates the workstation's queue once, atomically, on first use; the
        // queue is an unbounded LinkedBlockingQueue.
        return pendingScannerTransactions.computeIfAbsent(workstationId, id -> new LinkedBlockingQueue<>());
    }

    private void enqueuePendingTransaction(int workstationId, RequestCreateScannerTransactionDto dto) {
        logger.info("ManuelModeDeviceService | enqueuePendingScannerTransaction | Level - 1");
        // An unbounded LinkedBlockingQueue accepts every offer, so a transaction that failed to
        // save is kept for the next flush.
        getPendingQueue(workstationId).offer(dto);
    }

    /**
     * Retries transactions that failed to save, oldest first. Each stays at the head until the
     * service returns a response, and the loop stops at the first null response or exception, so
     * order is kept and the rest wait for the next completed transaction. A missing or empty queue
     * returns at once.
     */
    private void flushPendingTransactions(int workstationId) {
        logger.info("ManuelModeDeviceService | tryFlushPendingScannerTransactions | Level - 1");

        Queue<RequestCreateScannerTransactionDto> queue = pendingScannerTransactions.get(workstationId);
        if (queue == null || queue.isEmpty()) {

            logger.info("ManuelModeDeviceService | tryFlushPendingScannerTransactions | Level - 2 empty");
            return;
        }

        while (true) {
            RequestCreateScannerTransactionDto dto = queue.peek();
            if (dto == null) {
                logger.info("ManuelModeDeviceService | tryFlushPendingScannerTransactions | Level - 3 done");

                return;
            }

            try {
                ResponseScannerTransactionDto resp = scannerService.saveTransaction(dto);
                if (resp != null) {
                    // Removed only after a non-null response, so a failed attempt leaves the same
                    // transaction first in line.
                    queue.poll(); // Remove from queue
                    logger.info("ManuelModeDeviceService | tryFlushPendingScannerTransactions | Level - 5 ok");

                } else {
                    logger.info("ManuelModeDeviceService | tryFlushPendingScannerTransactions | Level - 4 null");
                    return;
                }
            } catch (Exception e1) {
                logger.error("ManuelModeDeviceService | tryFlushPendingScannerTransactions | Level - 6", e1);
                return;
            }
        }
    }

    /**
     * moving to replaced transactions
     */
    private void moveScrapToReplaced(JobOrderData jobOrder,String currentBarcode, int workstationId) {

        logger.info("ManuelModeDeviceService | updateToReplacedTransactionMap | Level - 1");
        ResponseScrapDto scrap = AppContext.labelListToBeReplacedMap.get(jobOrder.getJobOrderId()).poll();
        if (scrap != null) {
            logger.info("ManuelModeDeviceService | updateToReplacedTransactionMap | Level - 2 scrap {}", scrap.getScrapId());

            // waitingForMark starts false, so a mark count increase does not close this state
            // until processBarcodeMismatch sends its codes and sets the flag.
            LabelerTransactionState state = new LabelerTransactionState(
                    scrap.getLabelStartupCode(),
                    currentBarcode,
                    scrap.getLabelSerialNumber(),
                    false,
                    true,
                    scrap.getScrapId()
            );
            logger.info("ManuelModeDeviceService | updateToReplacedTransactionMap | Level - 3 state {}", state);

            replacedStates.putIfAbsent(workstationId, state);
        }
    }

    /**
     * Checks whether the prefix of the current barcode matches the next label to be replaced;
     * on a mismatch the next replaced label is sent to the marker.
     */
    private boolean checkBarcodeIsMatchOrNull(JobOrderData jobOrder, String originalBarcode, int workstationId, String currentBarcode) {

        // if replaced barcode has not applied to the marker yet we consider it as a not matched barcode
        if (replacedStates.containsKey(workstationId) && replacedStates.get(workstationId).isWaitingForMark()) {
            logger.info("ManuelModeDeviceService | checkBarcodeIsMatchOrNull | Level - 0. to-replaced" );

            return false;
        }

        // validate for matching the right barcode when we have Replaced Map on hand
        if (jobOrder != null && jobOrder.isLoaded() && !originalBarcode.isBlank() && AppContext.labelListToBeReplacedMap.containsKey(jobOrder.getJobOrderId())) {

            logger.info("ManuelModeDeviceService | checkBarcodeIsMatchOrNull | Level - 1. jobOrderId {}", jobOrder.getJobOrderId());

            String extractedPrefixOriginal = extractBarcodePrefix(originalBarcode);

            if (extractedPrefixOriginal == null || extractedPrefixOriginal.isBlank()) {
                logger.warn("ManuelModeDeviceService | checkBarcodeIsMatchOrNull | Level - 2. no-prefix");
                // ignore current barcode if no prefix found
                return true;
            } else {
                String nextText2 = null;
                if (!AppContext.labelListToBeReplacedMap.get(jobOrder.getJobOrderId()).isEmpty()) {
                    // peek leaves the scrap at the head; only moveScrapToReplaced removes it.
                    ResponseScrapDto entry = AppContext.labelListToBeReplacedMap.get(jobOrder.getJobOrderId()).peek();

                    if (entry != null) {
                        try {
                            nextText2 = entry.getBarcode();
                        } catch (Exception e) {
                            logger.error("ManuelModeDeviceService | checkBarcodeIsMatchOrNull | Level - 3. nextText2", e);
                            return true;
                        }
                    }
                }

                if (nextText2 != null && !nextText2.isBlank()) {

                    String extractedPrefixToBeReplaced = extractBarcodePrefix(nextText2);

                    if (extractedPrefixToBeReplaced != null && !extractedPrefixToBeReplaced.isBlank()) {

                        if (!extractedPrefixOriginal.equals(extractedPrefixToBeReplaced)) {
                            logger.info("ManuelModeDeviceService | checkBarcodeIsMatchOrNull | Level - 6. mismatch");
                            // The mismatch moves the head scrap into replacedStates and sends its
                            // serial and batch code to the marker.
                            processBarcodeMismatch(jobOrder, workstationId, extractedPrefixOriginal, extractedPrefixToBeReplaced, currentBarcode);
                            return false;
                        } else {
                            logger.info("ManuelModeDeviceService | checkBarcodeIsMatchOrNull | Level - 7. match");
                            return true;
                        }
                    } else {
                        logger.warn("ManuelModeDeviceService | checkBarcodeIsMatchOrNull | Level - 5. no-prefix");
                        // ignore current barcode if no prefix found
                        return true;
                    }
                } else {
                    logger.warn("ManuelModeDeviceService | checkBarcodeIsMatchOrNull | Level - 4. empty-nextText2");
                    // nothing to compare against
                    return true;
                }
            }
        } else {
            logger.info("ManuelModeDeviceService | checkBarcodeIsMatchOrNull | Level - 8. no-check");
            return true;
        }
    }

    /**
     * Handles barcode changes: clears replaced labels and re-adds them to the queue
     */
    private void onBarcodeChanged(JobOrderData jobOrder,int workstationId, String currentBarcode,JobOrderStockState outputStock) {

        if (outputStock == null || jobOrder == null) return;

        Integer jobOrderId = jobOrder.getJobOrderId();
        String lastBarcode = lastBarcodes.getOrDefault(workstationId, "");

        // Check if barcode has changed
        if (Objects.equals(currentBarcode, lastBarcode)) {
            // No change, do nothing
            return;
        }

        logger.info("ManuelModeDeviceService | Barcode changed for jobOrderId {}: {} -> {}",
                jobOrderId, lastBarcode, currentBarcode);

        // Clear all replaced labels for this job order
        AppContext.labelListToBeReplacedMap.remove(jobOrderId);
        replacedStates.remove(workstationId);

        // Re-add replaced labels to the queue
        initReplacedQueue(jobOrder, outputStock);

        // Update last known barcode
        lastBarcodes.put(workstationId, currentBarcode);
    }

    /**
     * Creates and fills the replacement queue for a job order that has none yet. The creator
     * clears the replaced states of every workstation on the same job order, then asks the scrap
     * service for labelled scraps of this plant and output material not yet replaced, and offers
     * them oldest first, with scraps lacking a create date last.
     */
    private void initReplacedQueue(JobOrderData jobOrder, JobOrderStockState outputStock) {
        if (outputStock != null && !AppContext.labelListToBeReplacedMap.containsKey(jobOrder.getJobOrderId())) {
            Integer jobOrderId = jobOrder.getJobOrderId();

            // initialize the queue for this job order if it does not exist
            boolean firstInit = AppContext.labelListToBeReplacedMap.putIfAbsent(jobOrderId, new LinkedBlockingQueue<>()) == null;

            if (firstInit) {
                // putIfAbsent returns null only to the caller that created the entry, so the fetch
                // runs once. Only the replaced states of workstations on this job order are
                // dropped.
                replacedStates.keySet().removeIf(id -> {
                    // resolveJobOrder maps each workstation holding a replaced state to its loaded
                    // job order; workstations without a loaded one keep their state.
                    JobOrderData wsJobOrder = resolveJobOrder(id, null);
                    return wsJobOrder != null && jobOrderId.equals(wsJobOrder.getJobOrderId());
                });

                logger.info("ManuelModeDeviceService | onAllEntityRead | Level - 1 init queue jobOrderId {}", jobOrderId);

                // get scraps with labels and fill the queue
                RequestScrapFilterDto filter = new RequestScrapFilterDto();
                filter.setPlantId(panelContext.getPlantId());
                filter.setMaterialId(outputStock.getStockId());
                filter.setLabelSerialNumberReplaced(false);

                // If the service returns null or an empty list, the queue stays present but empty,
                // so later reads do not fetch again until the barcode changes.
                List<ResponseScrapDto> scrapsWithLabels = scrapService.filterScrapsWithLabels(filter);

                if (scrapsWithLabels != null && !scrapsWithLabels.isEmpty()) {
                    scrapsWithLabels.stream()
                            .sorted(Comparator.comparing(ResponseScrapDto::getCreateDate, Comparator.nullsLast(Comparator.naturalOrder())))
                            .forEach(scrap -> {
                                // add to list for later use
                                boolean isAdded = AppContext.labelListToBeReplacedMap.get(jobOrderId).offer(scrap);
                                if (isAdded) {
                                    logger.info(
                                            "ManuelModeDeviceService | onAllEntityRead | Level - 1 init queue jobOrderId {} scrap {}",
                                            jobOrderId, scrap.getScrapId());
                                }
                            });
                    logger.info("ManuelModeDeviceService | onAllEntityRead | Level - 2 added to queue count {}", scrapsWithLabels.size());

                } else logger.info("ManuelModeDeviceService | onAllEntityRead | Level - 2.1 scrapsWithLabels empty or null");
            }
        }
    }
    /**
     * Starts tracking a new transaction from the marker's current contents. The serial comes from
     * the code service's last common code for the marker's Text1, formatted to five digits, or
     * else from the marker's SN1 padded to five digits. If a saved transaction with an equipment
     * counter already uses that group and serial, the next codes are generated from it; otherwise
     * the serial is sent to the marker and a waiting labeler state is stored.
     */
    private void initializeScannerTransactionMonitoring(int workstationId, Integer equipmentId) {

        logger.info("ManuelModeDeviceService | initializeScannerTransactionMonitoring | Level - 1");
        JobOrderStockState jobOrderStock = null;
        JobOrderData jobOrder = null;

        jobOrder = resolveJobOrder(workstationId, jobOrder);

        // Without a loaded job order that has a stock to produce, nothing is tracked and no
        // baseline mark count is recorded.
        if (jobOrder != null && !jobOrder.getStockToProduceList().isEmpty()) {
            jobOrderStock = jobOrder.getStockToProduceList().get(0);
            logger.info("ManuelModeDeviceService | initializeScannerTransactionMonitoring | Level - 2");
            try {
                MarkerListener.MarkerData currentData = MarkerListener.forWorkstation(workstationId).getCurrentData();

                CommonCodeSettingDto lastCommonCode = fetchLastCommonCode(
                        currentData.getText1(),
                        jobOrderStock,
                        equipmentId,
                        CommonCodeGenerationService.getInstance(workstationId)
                );

                // Example: SN1 "37" becomes "00037"; a non-numeric SN1 is kept as it is.
                String serialNo = padSerial(currentData.getSn1());

                if (lastCommonCode != null) {
                    serialNo = formatSerial(lastCommonCode.getCurrentNumber());
                    logger.info("ManuelModeDeviceService | initializeScannerTransactionMonitoring | Level - 3 serialNo {}", serialNo);
                }

                ResponseScannerTransactionDto latestTransaction = findScannerTransaction(
                        equipmentId,
                        currentData.getText1(),
                        serialNo
                );

                // The marker's current group, barcode and serial are published as the
                // workstation's last marked transaction before any new code is generated.
                AppContext.lastMarkedTransaction.put(
                        workstationId,
                        new MarkedTransaction(currentData.getText1(), currentData.getText2(), serialNo)
                );

                // if found, generate the next codes from it for this transaction
                if (latestTransaction != null && latestTransaction.getEquipmentCounter() != null) {
                    logger.info("ManuelModeDeviceService | initializeScannerTransactionMonitoring | Level - 4");
                    generateNextCodes(workstationId, latestTransaction, true, jobOrderStock, equipmentId, currentData);
                } else {
                    // send serial number to the document for the first time.
                    sendMarkerSerialNo(workstationId, serialNo);
                    LabelerTransactionState state = new LabelerTransactionState(currentData.getText1(), currentData.getText2(), serialNo, true,false, null);
                    labelerStates.put(workstationId, state);
                    logger.info("ManuelModeDeviceService | initializeScannerTransactionMonitoring | Level - 5 state {}", state);

                }

                // saving last marker count
                lastMarkCounts.put(workstationId, currentData.getMarkCount());
            } catch (Exception e) {
                logger.error("ManuelModeDeviceService | initializeScannerTransactionMonitoring | Level - 6", e);
            }
        }
    }


    /**
     * Looks up a saved transaction by group code in scannedCode, serial in scannedCode3, scanner
     * and panel; a null result means that combination has not been saved.
     */
    private ResponseScannerTransactionDto findScannerTransaction(Integer equipmentId, String groupCode, String serialNo) throws IOException {
        RequestScannerTransactionFilterDto filterDto = new RequestScannerTransactionFilterDto();
        filterDto.setScannedCode(groupCode);
        filterDto.setScannedCode3(serialNo);
        filterDto.setScannerId(equipmentId);
        filterDto.setPanelId(panelContext.getPanelId());

        return scannerService.findTransaction(filterDto);
    }


    /**
     * Generate the next transaction number (using the common code service) and send the updated SN1 and Text1 to the marker.
     */
    private void generateNextCodes(int workstationId, ResponseScannerTransactionDto response, boolean initialProcess, JobOrderStockState jobOrderStock, int equipmentId, MarkerListener.MarkerData currentData) {
        logger.info("ManuelModeDeviceService | generateNextTransactionCodes | Level - 1");
        try {
            CommonCodeGenerationService codeService = CommonCodeGenerationService.getInstance(workstationId);

            // checking number is exceeded or not
            String groupCode = response.getScannedCode();
            boolean needsNewGroupCode = false;

            // With an initialized code service the in-memory counter decides: current 999 with
            // toNumber 999 needs a new group code. Otherwise the server's last common code for the
            // response's group is checked instead.
            if (codeService.isInitialized()) {
                Integer currentNumber = codeService.getCurrentNumber();
                Integer toNumber = codeService.getCurrentCodeSetting().getToNumber();

                if (currentNumber != null && toNumber != null && currentNumber >= toNumber) {
                    needsNewGroupCode = true;
                    logger.info("ManuelModeDeviceService | generateNextTransactionCodes | Level - 2 currentNumber reached toNumber limit");
                }
            } else if (!codeService.isInitialized() || initialProcess) {
                // check last transaction to make sure about decision to create new one or not.
                needsNewGroupCode = checkLastCodeLimit(workstationId, response, jobOrderStock, codeService, needsNewGroupCode);
            }

            if (needsNewGroupCode) {
                // The new group code is derived from the response's scanned code; without a
                // configured startup code format it stays the same.
                groupCode = nextGroupCode(workstationId,response, groupCode);
            }


            boolean skipGenerationCode = false;
            String serialNo = null;

            // check the next serial No if already exists to skip generating it.
            if (codeService.getCurrentCodeSetting() != null && codeService.getCurrentCodeSetting().getCurrentNumber() != null) {
                try {
                    String tempSerialNo = formatSerial(codeService.getCurrentCodeSetting().getCurrentNumber());
                    ResponseScannerTransactionDto thisSerialTransaction = findScannerTransaction(equipmentId,groupCode,tempSerialNo);

                    // if code does not exist we use it
                    skipGenerationCode = thisSerialTransaction == null;
                    serialNo = tempSerialNo;
                } catch (IOException e) {
                    logger.error("ManuelModeDeviceService | generateNextTransactionCodes | Level - 6 e {}",e.getMessage(), e);
                }
            }

            if (!skipGenerationCode) {
                // generate the new serial number through the common code service
                try {
                    // Generation goes through the code service with the response's serial as the
                    // current number; the local fallback below runs only when this leaves serialNo
                    // null or blank.
                    serialNo = generateSerialNo(response, jobOrderStock, groupCode, codeService);

                    logger.info("ManuelModeDeviceService | generateNextTransactionCodes | generateSerialNo | Level - 1");
                } catch (Exception ex) {
                    logger.warn("ManuelModeDeviceService | generateNextTransactionCodes | generateSerialNo | Level - 2", ex);
                }

                if (serialNo == null || serialNo.isBlank()) {

                    logger.info("ManuelModeDeviceService | generateNextTransactionCodes | generateCommonCodeLocal | Level - 3");
                    try {

                        // Locally, the same group just continues its numbering. For a new group
                        // the setting's startup code is switched and its number reset to 0 before
                        // generating, but only when the group actually differs; otherwise serialNo
                        // stays empty and nothing is sent.
                        if (!needsNewGroupCode) {
                            // generate local common code
                            serialNo = codeService.generateCommonCodeLocal();

                        } else {

                            // needsNewGroupCode is true, reset the current number to 0
                            if (!groupCode.equals(codeService.getCurrentCodeSetting().getStartupCode())) {
                                codeService.getCurrentCodeSetting().setStartupCode(groupCode);
                                codeService.getCurrentCodeSetting().setCurrentNumber(0);
                                serialNo = codeService.generateCommonCodeLocal();
                            }
                        }
                    } catch (Exception localEx) {
                        logger.error("ManuelModeDeviceService | generateNextTransactionCodes | generateCommonCodeLocal | Level - 4", localEx);
                        // A local failure ends the method before anything is sent to the marker.
                        return;
                    }
                }
            }


            logger.info("ManuelModeDeviceService | generateNextTransactionCodes | Level - 4 serialNo {}, groupCode {}",serialNo, groupCode);

            // The marker and state are updated only when a serial was obtained.
            if (serialNo != null && !serialNo.isBlank()) {
                // send the new serial No to the label document
                sendMarkerSerialNo(workstationId, serialNo);
                sendMarkerBatchCode(workstationId, groupCode);

                // update inner state
                if (currentData != null) {
                    LabelerTransactionState state = new LabelerTransactionState(
                            groupCode,
                            currentData.getText2(),
                            serialNo,
                            true,
                            false,
                            null
                    );
                    labelerStates.put(workstationId, state);
                }

                if (labelerStates.containsKey(workstationId)) {
                    labelerStates.get(workstationId).setSn1(serialNo); // Keep the current serial number
                    // update groupcode
                    labelerStates.get(workstationId).setText1(groupCode);

                    logger.info("ManuelModeDeviceService | generateNextTransactionCodes | Level - 7");
                }

                // update batch code if needed with new extracted group code
                if (needsNewGroupCode) {
                    sendMarkerBatchCode(workstationId,groupCode);
                    // update the state if needed
                    if (labelerStates.containsKey(workstationId)) {
                        labelerStates.get(workstationId).setText1(groupCode); // Update the batch code
                    }
                    logger.info("ManuelModeDeviceService | generateNextTransactionCodes | Level - 8 updated batch code and serial number");
                }
            }
        } catch (Exception e) {
            logger.error("ManuelModeDeviceService | generateNextTransactionCodes | Level - 9 e {}",e.getMessage(), e);
        }
    }

    /**
     * Returns true when the server's last common code for the response's group and stock has
     * reached its toNumber, for example current 500 with toNumber 500, and otherwise returns the
     * flag it was given. Missing labeler equipment or any failure keeps the incoming value.
     */
    private boolean checkLastCodeLimit(int workstationId, ResponseScannerTransactionDto response, JobOrderStockState jobOrderStock,CommonCodeGenerationService codeService,boolean needsNewGroupCode) {
        try {
            // call last common code from service for check if it is complete or not and needs new startup code or not
            EquipmentDto equipmentDto = getEquipmentDto(workstationId);
            if (equipmentDto != null) {
                CommonCodeSettingDto lastCodeSetting = fetchLastCommonCode(
                        response.getScannedCode(),
                        jobOrderStock,
                        equipmentDto.getEquipmentId(),
                        codeService
                );

                if (lastCodeSetting != null) {
                    Integer lastCurrentNumber = lastCodeSetting.getCurrentNumber();
                    Integer lastToNumber = lastCodeSetting.getToNumber();

                    if (lastCurrentNumber != null && lastToNumber != null && lastCurrentNumber >= lastToNumber) {
                        needsNewGroupCode = true;
                        logger.info("ManuelModeDeviceService | generateNextTransactionCodes | Level - 3 last commoncode reached toNumber limit");
                    }
                }
            }
        } catch (Exception e) {
            logger.warn("ManuelModeDeviceService | generateNextTransactionCodes | Level - 4 failed to get last common code: {}", e.getMessage());
        }
        return needsNewGroupCode;
    }

    /**
     * Asks the code service for the last laser-marker common code of this plant, equipment and
     * group code, narrowed to the stock when one is given.
     */
    private CommonCodeSettingDto fetchLastCommonCode(String startupCode, JobOrderStockState jobOrderStock, int equipmentId,CommonCodeGenerationService codeService) throws IOException {
        CreateUniqueCodeRequest lastCodeRequest = new CreateUniqueCodeRequest();
        lastCodeRequest.setPlantId(panelContext.getPlantId());
        lastCodeRequest.setEquipmentId(equipmentId);
        lastCodeRequest.setGroupCode(startupCode);
        lastCodeRequest.setType(CommonCodeGenerationTypeEnum.LASER_MARKER);

        if (jobOrderStock != null) {
            lastCodeRequest.setStockId(jobOrderStock.getStockId());
        }

        return codeService.getLastCommonCode(lastCodeRequest);
    }

    /**
     * Requests a new laser-marker code for the group. The response's serial becomes the current
     * number, so "00037" is sent as 37; a non-numeric serial is logged and left unset. From and to
     * limits are copied only from an initialized code service, and the stock is added when known.
     */
    private String generateSerialNo(ResponseScannerTransactionDto response, JobOrderStockState jobOrderStock, String groupCode, CommonCodeGenerationService codeService) throws IOException {
        CreateUniqueCodeRequest request = new CreateUniqueCodeRequest();
        request.setPlantId(panelContext.getPlantId());
        request.setEquipmentId(response.getScannerId());
        request.setGroupCode(groupCode);
        try {
            request.setCurrentNumber(Integer.parseInt(response.getScannedCode3()));
        } catch (NumberFormatException e) {
            logger.error("ManuelModeDeviceService | generateSerialNo | Level - 1 e {}",e.getMessage(), e);
        }
        request.setType(CommonCodeGenerationTypeEnum.LASER_MARKER);

        if (codeService.isInitialized()) {
            request.setFromNumber(codeService.getCurrentCodeSetting().getFromNumber());
            request.setToNumber(codeService.getCurrentCodeSetting().getToNumber());
        }

        if (jobOrderStock != null) {
            request.setStockId(jobOrderStock.getStockId());
        }

        return codeService.generateCommonCode(request);
    }

    /**
     * When the equipment has a startup code format, its first capture group is found in the
     * response's scanned code, incremented and written back with the same width. Example: format
     * B(\d+) on "B0099X" captures "0099", giving "B0100X". A pattern without a capture group, no
     * match, a non-numeric capture or an invalid pattern all fall back to the scanned code; with
     * no format the incoming groupCode is returned.
     */
    private String nextGroupCode(int workstationId,ResponseScannerTransactionDto response, String groupCode) {
        // Only apply the regex logic when the number has reached its limit
        EquipmentDto equipmentDto = getEquipmentDto(workstationId);

        if (equipmentDto != null && equipmentDto.getLabelStartupCodeFormat() != null && !equipmentDto.getLabelStartupCodeFormat().isBlank()) {
            try {
                // Extract the numeric part of the group code with the regex pattern
                Pattern pattern = Pattern.compile(equipmentDto.getLabelStartupCodeFormat());
                Matcher matcher = pattern.matcher(response.getScannedCode());

                if (matcher.find() && matcher.groupCount() > 0) {
                    // Get the first captured group (group 1)
                    String extractedValue = matcher.group(1);

                    try {
                        // Increase the numeric value by 1
                        int numericValue = Integer.parseInt(extractedValue);
                        // Zero-padded to the captured length, so 0099 becomes 0100, while 9999
                        // becomes 10000 and the code grows by one character.
                        String newValue = String.format("%0" + extractedValue.length() + "d", numericValue + 1);

                        // Replace the extracted value with the new value in the scanned code
                        groupCode = response.getScannedCode().replaceFirst(
                                Pattern.quote(extractedValue),
                                newValue
                        );
                        logger.info("ManuelModeDeviceService | generateNextTransactionCodes | Level - 3 new groupCode generated: {}", groupCode);
                    } catch (NumberFormatException nfe) {
                        logger.warn("ManuelModeDeviceService | generateNextTransactionCodes | Level - 4 extracted value is not numeric: {}", extractedValue);
                        // Keep the original group code if the value is not numeric
                        groupCode = response.getScannedCode();
                    }
                } else {
                    logger.warn("ManuelModeDeviceService | generateNextTransactionCodes | Level - 5 no matching group found in regex");
                    // Keep the original group code if no match is found
                    groupCode = response.getScannedCode();
                }
            } catch (PatternSyntaxException e) {
                logger.warn("ManuelModeDeviceService | generateNextTransactionCodes | Level - 6 invalid regex pattern: {}", e.getMessage());
                // Keep the original group code if the pattern is invalid
                groupCode = response.getScannedCode();
            }
        }
        return groupCode;
    }

    /**
     * Copies the state's Text1 into the job order as its common code startup code and its SN1,
     * parsed to a number, as the current number ("00037" gives 37, a non-numeric serial gives
     * null), then adds one produced unit to the output stock. processCompletedTransaction calls it
     * before checking waitingForMark, so each mark count increase on a loaded job order with an
     * output stock adds one unit even when no transaction is saved.
     */
    private void updateJobOrderCommonCode(int workstationId, JobOrderData jobOrder, JobOrderStockState jobOrderStock, Map<Integer, LabelerTransactionState> currentTransactionMap) {
        if (jobOrder != null) {
            if (currentTransactionMap.containsKey(workstationId)) {
                String startupCode = currentTransactionMap
                        .get(workstationId)
                        .getText1();

                Integer currentNumber = parseMarkCount(currentTransactionMap
                        .get(workstationId)
                        .getSn1());

                logger.info("ManuelModeDeviceService | processCompletedTransaction | Level - 2.1 | updateJobOrderDataForNewCommonCode | startupCode {}, currentNumber {}", startupCode, currentNumber);

                jobOrder.setCommonCodeStartupCode(startupCode);
                jobOrder.setCommonCodeCurrentNumber(currentNumber);
            }

            if (jobOrderStock != null) {
                stockUpdater.addProducedQuantity(jobOrderStock, 1d, jobOrder, false);
            }
        }
    }

    /**
     * Updates the Text2 entity in the marker.
     */
    private static void sendMarkerBarcode(int workstationId, String barcode) {
        try {
            String command = ProtocolApi.editMarkContent("Text2", barcode);
            MarkerListener.forWorkstation(workstationId).getController().send(command);

            logger.info("ManuelModeDeviceService | generateNextTransactionCodes | updateMarkerDocumentBarcode | Level - 1");
        } catch (Exception e) {
            logger.error("ManuelModeDeviceService | generateNextTransactionCodes | updateMarkerDocumentBarcode | sendCommand | Level - 2", e);
        }
    }

    /**
     * Updates the Text1 entity in the marker.
     */
    private static void sendMarkerBatchCode(int workstationId, String batchCode) {
        try {
            String command = ProtocolApi.editMarkContent("Text1", batchCode);
            MarkerListener.forWorkstation(workstationId).getController().send(command);

            logger.info("ManuelModeDeviceService | generateNextTransactionCodes | updateMarkerDocumentBatchCode | Level - 1");
        } catch (Exception e) {
            logger.error("ManuelModeDeviceService | generateNextTransactionCodes | updateMarkerDocumentBatchCode | sendCommand | Level - 2", e);
        }
    }

    /**
     * Updates the SN1 entity in the marker.
     */
    private void sendMarkerSerialNo(int workstationId, String newCode) {
        try {
            String command = ProtocolApi.editMarkContent("SN1", newCode);

            MarkerListener.forWorkstation(workstationId).getController().send(command);

            logger.info("ManuelModeDeviceService | generateNextTransactionCodes | updateMarkerDocumentSerialNo Level - 1 newCode {}", newCode);
        } catch (Exception e) {
            logger.error("ManuelModeDeviceService | generateNextTransactionCodes | updateMarkerDocumentSerialNo | sendCommand | Level - 2 e {}", e.getMessage(), e);
        }
    }

    /**
     * Sends the print stop command to the marker of a specific workstation.
     */
    private void stopPrint(int workstationId) {
        try {
            String command = ProtocolApi.printStop();
            MarkerListener.forWorkstation(workstationId).getController().send(command);
            logger.info("ManuelModeDeviceService | stopPrint Level - 1");
        } catch (Exception e) {
            logger.error("ManuelModeDeviceService | stopPrint | sendCommand | Level - 2 e {}", e.getMessage(), e);
        }
    }

    /**
     * Handles mark count change event. Logs and processes the new mark count.
     * @param workstationId The workstation identifier.
     * @param newMarkCount The new mark count value as string.
     */
    private void handleMarkCountChange(int workstationId, String newMarkCount) {
        logger.info("ManuelModeDeviceService | handleMarkCountChange | Level - 0 newMarkCount {}", newMarkCount);

        try {
            // detect if mark count has increased compared to the last known value.
            if (lastMarkCounts.containsKey(workstationId)) {
                String lastMarkCount = lastMarkCounts.get(workstationId);

                logger.info("ManuelModeDeviceService | handleMarkCountChange | Level - 1 newMarkCount {}, lastMarkCount {}", newMarkCount, lastMarkCount);

                // correct the stored mark count when the counter went backwards
                correctMarkCountAnomaly(newMarkCount, lastMarkCount, workstationId);
                // Re-read because correctMarkCountAnomaly may have replaced the stored value.
                lastMarkCount = lastMarkCounts.get(workstationId);

                // Example: stored "120" and new "121" is an increase; with a waiting replaced
                // state the save uses replacedStates, and no next code is generated afterwards.
                if (replacedStates.containsKey(workstationId) && replacedStates.get(workstationId).isWaitingForMark() && isMarkCountIncreased(lastMarkCount, newMarkCount)) {

                    logger.info("ManuelModeDeviceService | handleMarkCountChange | Level - 2");
                    processCompletedTransaction(workstationId, newMarkCount, replacedStates);

                    logger.info("ManuelModeDeviceService | handleMarkCountChange | Level - 3 scrapId {}", replacedStates.get(workstationId).getScrapId());

                    // informing web services to change the scrap status
                    if (replacedStates.get(workstationId).getScrapId() != null) {
                        RequestCreateScrapDto request = new RequestCreateScrapDto();
                        request.setScrapId(replacedStates.get(workstationId).getScrapId()); // For update
                        request.setWareHouseId(0);
                        request.setWorkstationId(0);
                        request.setMaterialId(0);
                        request.setLabelSerialNumberReplaced(true);

                        // If the update fails, both states stay and the replaced state keeps
                        // waiting, so the next increase saves another transaction for it and tries
                        // the update again.
                        boolean success = scrapService.updateLabelSerialNo(request);

                        // when label has arrived successfully we delete it from mapping and letting
                        // code to re-init the replaced queue

                        if (success) {
                            // After the server confirms the scrap update, this workstation's
                            // entries are removed from both state maps. The next entity read then
                            // rebuilds the states and takes the next queued label.
                            replacedStates.remove(workstationId);
                            labelerStates.remove(workstationId);
                        }
                    }
                } else if (isMarkCountIncreased(lastMarkCount, newMarkCount)) {

                    logger.info("ManuelModeDeviceService | handleMarkCountChange | Level - 4");
                    processCompletedTransaction(workstationId, newMarkCount, labelerStates);
                }
            }

            // Activity is recorded on every mark count read, whether or not it increased.
            WorkstationActivityLogger.getInstance().recordActivity(false, new Date());
            // Adding current mark count to memory list anyway
            lastMarkCounts.put(workstationId, newMarkCount);
        } catch (Exception e) {
            logger.error("ManuelModeDeviceService | handleMarkCountChange | Level - 5", e);
        }
    }

    /**
     * Handles a counter that went backwards by storing one less than the new value, so the new
     * reading still counts as a single increase. Example: stored "120" and new "5" store "4", and
     * 5 > 4 then closes one transaction. Unparseable values leave the stored count alone.
     */
    private void correctMarkCountAnomaly(String newMarkCount, String lastMarkCount, int workstationId) {
        Integer last = parseMarkCount(lastMarkCount);
        Integer current = parseMarkCount(newMarkCount);
        if (last == null || current == null) {
            return;
        }
        int diff = current.intValue() - last.intValue();
        if (diff < 0) {
            logger.warn("ManuelModeDeviceService | handleMarkCountChange | Level - 1.1 anomaly detected: lastMarkCount {} -> newMarkCount {}", last, current);
            String correctionNumber = String.valueOf(current.intValue() - 1);
            logger.info("ManuelModeDeviceService | handleMarkCountChange | Level - 1.2 correctionNumber {}", correctionNumber);

            lastMarkCounts.put(workstationId, correctionNumber);
        }
    }

    /**
     * Sends the finished transaction to the web service: builds the request and calls EquipmentDocumentSaver.saveTransaction().
     * Also updates the last marked transaction.
     */
    private void processCompletedTransaction(int workstationId, String currentMarkCount, Map<Integer, LabelerTransactionState> currentTransactionMap) {

        logger.info("ManuelModeDeviceService | processCompletedTransaction | Level - 1");

        flushPendingTransactions(workstationId);

        JobOrderStockState jobOrderStock = null;
        JobOrderData jobOrder = null;

        jobOrder = resolveJobOrder(workstationId, jobOrder);
        if (jobOrder != null && !jobOrder.getStockToProduceList().isEmpty()) {
            jobOrderStock = jobOrder.getStockToProduceList().get(0);
        }

        try {
            LabelerTransactionState state = currentTransactionMap.get(workstationId);

            logger.info("ManuelModeDeviceService | processCompletedTransaction | Level - 2 state {}", state);

            updateJobOrderCommonCode(workstationId, jobOrder, jobOrderStock, currentTransactionMap);

            if (state == null || !state.isWaitingForMark()) {
                return;
            }
            Integer equipmentId = getEquipmentId(workstationId);
            if (equipmentId == null) {
                return;
            }

            RequestCreateScannerTransactionDto createDto = new RequestCreateScannerTransactionDto();
            createDto.setPanelId(panelContext.getPanelId());
            createDto.setScannedCode(state.getText1());
            createDto.setScannedCode2(state.getText2());
            createDto.setScannedCode3(state.getSn1());
            // A non-numeric mark count gives a null counter.
            createDto.setEquipmentCounter(parseMarkCount(currentMarkCount));
            createDto.setScannerId(equipmentId);
            createDto.setCreateDate(new Date());

            try {
                ResponseScannerTransactionDto response = scannerService.saveTransaction(createDto);
                logger.info("ManuelModeDeviceService | processCompletedTransaction | Level - 2");

                if (response != null) {
                    // Update last completed transaction
                    AppContext.lastMarkedTransaction.put(
                            workstationId,
                            new MarkedTransaction(
                                    state.getText1(),
                                    state.getText2(),
                                    state.getSn1())
                    );
                    // calc next transaction code
                    if (!state.isToReplaced()) {
                        // Replacement reprints keep their own codes, so no next serial is
                        // generated for them; a normal transaction updates the existing labeler
                        // state with the next codes.
                        generateNextCodes(workstationId, response,false, jobOrderStock, equipmentId, null);
                    }
                } else {
                    logger.info("ManuelModeDeviceService | processCompletedTransaction | Level - 3 null");

                    // enqueue for retry when service is unavailable
                    enqueuePendingTransaction(workstationId, createDto);

                }
            } catch (Exception ex) {
                logger.error("ManuelModeDeviceService | processCompletedTransaction | Level - 4", ex);

                // enqueue on error for later retry
                enqueuePendingTransaction(workstationId, createDto);

            }
        } catch (Exception e1) {
            logger.error("ManuelModeDeviceService | processCompletedTransaction | Level - 3 e {}", e1.getMessage(), e1);

            return;
        }

    }

    /**
     * Returns the workstation's job order only when it is loaded; otherwise the value passed in,
     * which every caller here passes as null.
     */
    private static JobOrderData resolveJobOrder(int workstationId, JobOrderData jobOrder) {
        if (AppContext.panelWorkStationList != null && !AppContext.panelWorkStationList.isEmpty() && AppContext.panelWorkStationList.containsKey(workstationId)) {
            WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(workstationId);
            if ((workStationDto.getJobOrderOrder()) != null && workStationDto.getJobOrderOrder().isLoaded()) {
                jobOrder = workStationDto.getJobOrderOrder();
            }
        }
        return jobOrder;
    }

    /**
     * Gets the equipment ID for the given workstation.
     */
    private Integer getEquipmentId(int workstationId) {
        logger.debug("ManuelModeDeviceService | getEquipmentIdForWorkstation | Level - 1");
        return workstationRepository.getLabelerEquipmentId(workstationId);
    }

    /**
     * Returns the labeler equipment, whose barcode and startup code formats drive barcode
     * extraction and group code increments.
     */
    private EquipmentDto getEquipmentDto(int workstationId) {
        logger.debug("ManuelModeDeviceService | getEquipmentDtoForWorkstation | Level - 1");
        return workstationRepository.getLabelerEquipment(workstationId);
    }

    /**
     * Checks if mark count increased compared to last known value.
     */
    private boolean isMarkCountIncreased(String lastMarkCount, String newMarkCount) {
        try {
            Integer last = parseMarkCount(lastMarkCount);
            Integer current = parseMarkCount(newMarkCount);
            return (current != null && last != null && current > last);
        } catch (Exception e) {
            logger.warn("ManuelModeDeviceService | isMarkCountIncreased | Level - 1", e);
            return false;
        }
    }

    /**
     * Safely parses the mark count to Integer.
     */
    private Integer parseMarkCount(String markCount) {
        if (markCount == null || markCount.trim().isEmpty()) {
            return null;
        }
        try {
            return Integer.parseInt(markCount.trim());
        } catch (NumberFormatException e) {
            logger.warn("ManuelModeDeviceService | parseMarkCount | Level - 1");
            return null;
        }
    }

    // moves the next label to be replaced into the replaced state and sends its codes to the marker
    private void processBarcodeMismatch(JobOrderData jobOrder, int workstationId,String extractedPrefixOriginal, String extractedPrefixToBeReplaced, String currentBarcode) {

        logger.info("ManuelModeDeviceService | processBarcodeMismatch | Level - 1. jobOrderId {}, extractedPrefixOriginal {}, extractedPrefixToBeReplaced {}", jobOrder.getJobOrderId(), extractedPrefixOriginal, extractedPrefixToBeReplaced);
        moveScrapToReplaced(jobOrder, currentBarcode, workstationId);

        // set new barcode value to be replaced and set marker document

        // when marker is waiting for replaced label
        if (replacedStates.containsKey(workstationId)) {
            logger.info("ManuelModeDeviceService | processBarcodeMismatch | Level - 2 serialNo {}", replacedStates.get(workstationId).getSn1());

            sendMarkerSerialNo(workstationId, replacedStates.get(workstationId).getSn1());
            replacedStates.get(workstationId).setWaitingForMark(true);
            sendMarkerBatchCode(workstationId, replacedStates.get(workstationId).getText1());
        }
    }

    /**
     * Returns the leading digits before the first hyphen, or null for blank input or no match;
     * example "0420-XY" gives "0420".
     */
    private String extractBarcodePrefix(String barcode) {
        logger.info("ManuelModeDeviceService | extractBarcodePrefix | Level - 1. barcode {}", barcode);

        if (barcode == null || barcode.isBlank()) {
            logger.warn("ManuelModeDeviceService | extractBarcodePrefix | Level - 2. empty");
            return null;
        }
        Matcher m = BARCODE_PREFIX_PATTERN.matcher(barcode);
        if (m.find()) {
            String prefix = m.group(1);
            logger.info("ManuelModeDeviceService | extractBarcodePrefix | Level - 3. prefix {}", prefix);

            return prefix;
        }
        logger.warn("ManuelModeDeviceService | extractBarcodePrefix | Level - 4. no-match");
        return null;
    }

    /**
     * Numbers wider than five digits are not cut: 123456 gives "123456".
     */
    private static String formatSerial(Integer n) {
        return n == null ? null : String.format("%05d", n); // 37 -> "00037"
    }

    /**
     * Null or blank input is returned as is; " 7" gives "00007" and "A7" stays "A7".
     */
    private static String padSerial(String s) {
        if (s == null || s.isBlank()) return s;
        try {
            return String.format("%05d", Integer.parseInt(s.trim()));
        } catch (NumberFormatException e) {
            return s; // leave as-is if not numeric
        }
    }
}
