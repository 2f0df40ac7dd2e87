/*
 * Builds and refreshes one equipment measurement document per equipment id, with a single instance
 * per id kept in a static concurrent map. The equipment record comes from the panel workstation
 * equipment list in EquipmentCache and the measuring point from EquipmentDocumentSaver, and both
 * seed the document once when the instance is created. Each getSensorValue call then overwrites
 * the shift and workstation fields on that same document, reads a value over HTTP GET from the
 * equipment's data source URL and publishes it to EquipmentCache.currentEquipmentDoubleValueMap.
 * Every caller of forEquipment with the same id shares one document. Failed lookups are logged and
 * leave fields null, so later steps test for null.
 */
package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.EquipmentCache;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.webservice.EquipmentDocumentSaver;
import com.bellerel.dto.EquipmentDto;
import com.bellerel.dto.JobOrderStockDto;
import com.bellerel.dto.equipment.document.RequestCreateEquipmentDocumentDto;
import com.bellerel.dto.equipment.measuringPoint.EquipmentMeasuringPointDto;
import com.bellerel.dto.equipment.measuringPoint.RequestEquipmentMeasuringPointFilterDto;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PanelEquipmentService {
    private static final Logger logger = LoggerFactory.getLogger(PanelEquipmentService.class);
    /**
     * Keyed by equipment id. No entry is ever removed, so each id's equipment and measuring point
     * data are loaded only once for the life of the class.
     */
    private static final ConcurrentMap<Integer, PanelEquipmentService> equipmentCache =
            new ConcurrentHashMap<>();
    private final int equipmentId;
    /**
     * Null when the equipment lookup failed or found no match; initDocument, getSensorValue and
     * readSensorData all test for it.
     */
    private  EquipmentDto equipmentDto;
    /**
     * Null when no measuring point matched; the document then keeps the DTO's default measuring
     * point id.
     */
    private  EquipmentMeasuringPointDto measuringPoint;
    private  RequestCreateEquipmentDocumentDto document;

    /**
     * Does all loading, including the web service call for measuring points, inside the
     * constructor, so creating an instance can block on the network.
     */
    private PanelEquipmentService(int equipmentId) {
        this.equipmentId = equipmentId;
        loadAll();
    }

    /**
     * The constructor runs inside computeIfAbsent, so concurrent calls for the same id wait for
     * that one load. A failed lookup is cached as well: the instance is stored with null fields
     * and is never retried.
     */
    public static PanelEquipmentService forEquipment(int equipmentId) {
        return equipmentCache.computeIfAbsent(
                equipmentId,
                PanelEquipmentService::new
        );
    }

    /**
     * initDocument reads equipmentDto and measuringPoint, so it must run after both loads.
     */
    private void loadAll() {
        loadEquipmentData();
        loadMeasuringPoint();
        initDocument();
    }

    private void loadEquipmentData() {
        try {
            equipmentDto = findEquipment(equipmentId);
        }
        catch (Exception e) {
            // findEquipment already catches its own exceptions; this catch handles anything else
            // that escapes, keeping construction from failing.
            logger.error("PanelEquipmentService loadEquipmentData equipmentId {}, error {}  ", equipmentId, e.getMessage());
        }
    }

    private void loadMeasuringPoint() {
        try {
            measuringPoint = findMeasuringPoint(equipmentId);
        }
        catch (Exception e) {
            logger.error("PanelEquipmentService loadMeasurePoint equipmentId {}, error {}", equipmentId, e.getMessage());
        }

    }

    /**
     * Plant id and name come from AppContext when the instance is created. They are not refreshed
     * later, unlike the shift and workstation fields.
     */
    private void initDocument() {
        document = new RequestCreateEquipmentDocumentDto();
        document.setEquipmentId(equipmentId);
        document.setPlantId(AppContext.getInstance().getPlantId());
        document.setPlantName(AppContext.getInstance().getPlantName());
        document.setEquipmentCodeGroupHeaderId(0);

        if (equipmentDto != null) fillFromEquipment(equipmentDto);
        if (measuringPoint != null) document.setEquipmentMeasuringPointId(measuringPoint.getEquipmentMeasuringPointId());
    }

    public RequestCreateEquipmentDocumentDto getDocument() {
        return document;
    }

    /**
     * Returns the parsed sensor reading when the URL answers with a number, otherwise the
     * document's current counter reading, which may be null. For example, a body of "12.5" returns
     * and publishes 12.5, while "abc" logs a warning and returns the value last given to
     * setCounterReading, e.g. 10.0. The 0.0 branch applies only when document is null.
     */
    public Double getSensorValue() {
        if (document != null) {
            fillShiftInfo(document);

            if (equipmentDto != null && equipmentDto.getMaintenanceWorkstationId() != null)
                fillWorkstationData(equipmentDto.getMaintenanceWorkstationId());

            Double counterReading = document.getCounterReading();
            String sensorData = readSensorData();
            if (sensorData != null) {
                try {
                    // Double.parseDouble ignores leading and trailing whitespace, so a body such
                    // as "12.5\n" still parses.
                    counterReading = Double.parseDouble(sensorData);
                } catch (NumberFormatException e) {
                    logger.warn("Sensor data is not a number for equipment ID {}: {}", equipmentId, e.getMessage());
                }
            }
            // The measurement date is stamped even when the sensor read failed and the fallback
            // value is used.
            document.setMeasurementDate(new Date());
            // Publishes the value under this equipment id so other code can read the latest
            // reading without calling this method.
            EquipmentCache.currentEquipmentDoubleValueMap.put(equipmentId, counterReading);
            return counterReading;
        } else {
            return 0.0;
        }
    }


    /**
     * The stored value is the fallback that getSensorValue returns when there is no sensor URL or
     * the body is not numeric.
     */
    public void setCounterReading(Double value) {
        if (document != null)
            document.setCounterReading(value);
    }

    public void setEmployeeId(Integer employeeId) {
        // A null employee id is ignored, so the previously set employee stays on the document.
        if (document != null && employeeId != null)
            document.setEmployeeId(employeeId);
    }

    /**
     * Sets the workstation id even when panelWorkStationList has no entry for it; the other
     * workstation fields are filled only when an entry exists.
     */
    private void fillWorkstationData(Integer workstationId) {

        if (document != null && workstationId != null) {
            document.setWorkStationId(workstationId);
            if (AppContext.panelWorkStationList.containsKey(workstationId)) {
                WorkStationDto2 workStation = AppContext.panelWorkStationList.get(workstationId);
                if (workStation != null) {
                    document.setMachineState(workStation.getMachineState().name());
                    document.setWorkstationState(workStation.getWorkstationState().getMessage());

                    document.setWorkStationName(workStation.getWorkStationName());
                    document.setWorkStationNo(workStation.getWorkStationNo());

                    document.setWorkCenterId(workStation.getWorkCenterId());
                    document.setWorkCenterName(workStation.getWorkCenterName());
                    document.setWorkCenterNo(workStation.getWorkCenterNo());


                    if (workStation.getJobOrderOrder() != null) {
                        document.setJobOrderOperationId(workStation.getJobOrderOrder().getJobOrderOperationId());
                        document.setJobOrderProductionState(workStation.getJobOrderOrder().getProductionState().getMessage());
                        // Only the first stock in the produce list is used, and its id fills both
                        // stockId and producedStockId.
                        if (workStation.getJobOrderOrder().getJobOrderOperationDetailDto() != null &&
                                !workStation.getJobOrderOrder().getJobOrderOperationDetailDto().getJobOrderStockProduceList().isEmpty()) {
                            JobOrderStockDto stock = workStation.getJobOrderOrder()
                                    .getJobOrderOperationDetailDto().getJobOrderStockProduceList().get(0);
                            document.setStockId(stock.getStockId());
                            document.setProducedStockId(stock.getStockId());
                            document.setProducedStockName(stock.getStockName());
                            document.setProducedStockNo(stock.getStockNo());
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the equipment name, number, trend, anomaly and auto-notification flags, and the
     * per-minute, per-hour and per-shift error limits.
     */
    private void fillFromEquipment(EquipmentDto equipmentDto) {
        document.setEquipmentName(equipmentDto.getEquipmentName());
        document.setEquipmentNo(equipmentDto.getEquipmentNo());
        document.setTrendCalculationActive(equipmentDto.getTrendCalculationActive());
        document.setAnomalyDetectionActive(equipmentDto.getAnomalyDetectionActive());
        document.setCreateAutoMaintenanceOrderNotification(equipmentDto.getCreateAutoMaintenanceOrderNotification());
        document.setMaxErrorCountInHour(equipmentDto.getMaxErrorCountInHour());
        document.setMaxErrorCountInMin(equipmentDto.getMaxErrorCountInMin());
        document.setMaxErrorCountInShift(equipmentDto.getMaxErrorCountInShift());
    }

    private void fillShiftInfo(RequestCreateEquipmentDocumentDto documentDto) {
        // AppContext's shift start and end values are passed to new Date(long), so they are
        // treated as epoch milliseconds.
        documentDto.setShiftStartTime(new Date(AppContext.getInstance().getShiftStartDate()));
        documentDto.setShiftFinishTime(new Date(AppContext.getInstance().getShiftEndDate()));
        documentDto.setYear(DateTime.now().getYear() + "");
        // The month is not zero-padded, so March gives "3-" followed by the year.
        documentDto.setMonthYear(DateTime.now().getMonthOfYear() + "-" + DateTime.now().getYear());
        // Falls back to "samplecustomer" when the customerName setting is absent.
        documentDto.setCustomer(AppSettings.getInstance().getProperty("customerName", "samplecustomer"));
    }


    /**
     * Returns null both when the equipment has no data source URL and when the request throws
     * IOException, so callers cannot tell those cases apart.
     */
    public String readSensorData() {
        if (equipmentDto != null &&
                equipmentDto.getDataSourceUrl() != null) {
            try {
                return fetchSensorData(equipmentDto.getDataSourceUrl());
            } catch (IOException e) {
                logger.error("Sensör verisi çekilirken hata oluştu. URL: " + equipmentDto.getDataSourceUrl(), e);
                return null;
            }
        } else {
            logger.debug("Ekipman için sensör veri kaynağı URL'si bulunamadı. Ekipman ID: {}", equipmentId);
            return null;
        }
    }

    private String fetchSensorData(String url) throws IOException {
        // A new client is created and closed on every call; try-with-resources closes the response
        // before the client.
        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            HttpGet httpGet = new HttpGet(url);

            // GET isteği yap ve yanıtı al
            try (CloseableHttpResponse response = httpClient.execute(httpGet)) {
                // The HTTP status is not checked, so an error page's body is returned too;
                // getSensorValue then fails to parse it and uses the fallback value.
                return EntityUtils.toString(response.getEntity());
            }
        }
    }

    /**
     * Retrieves equipment information based on equipment ID from the panel workstation equipment list.
     * 
     * @param equipmentId The ID of the equipment to retrieve
     * @return EquipmentDto if found, null otherwise
     */
    public EquipmentDto findEquipment(Integer equipmentId) {
        if (equipmentId == null) {
            logger.warn("Cannot fetch equipment details with null equipmentId");
            return null;
        }
        try {
            // Searches the equipment of all panel workstations in list order and returns the first
            // one whose id matches.
            List<EquipmentDto> equipmentList = EquipmentCache.getInstance().
                    getAllEquipmentListFromPanelWorkstations();

            if (equipmentList != null && !equipmentList.isEmpty()) {
                Optional<EquipmentDto> equipmentDto = equipmentList.stream()
                        .filter(equipment -> equipment.getEquipmentId().equals(equipmentId))
                        .findFirst();

                if (equipmentDto.isPresent()) {
                    logger.debug("Equipment found with ID: {}", equipmentId);
                    return equipmentDto.get();
                } else {
                    logger.warn("No equipment found with ID: {}", equipmentId);
                }
            } else {
                logger.warn("No equipment data available for the current panel");
            }
        } catch (Exception e) {
            logger.error("Error fetching equipment data for ID {}: {}", equipmentId, e.getMessage());
        }
        
        return null;
    }


    /**
     * Retrieves measuring point data for the specified equipment ID from the web service.
     * 
     * @param equipmentId The ID of the equipment to retrieve measuring point data for
     * @return EquipmentMeasuringPointDto if found, null otherwise
     */
    public EquipmentMeasuringPointDto findMeasuringPoint(Integer equipmentId) {
        logger.debug("Getting measuring point data for equipment ID: {}", equipmentId);

        if (equipmentId == null) {
            logger.warn("Cannot fetch measuring point with null equipmentId");
            return null;
        }

        try {
            // Create filter for measuring points
            RequestEquipmentMeasuringPointFilterDto filter = new RequestEquipmentMeasuringPointFilterDto();
            filter.setPageNumber(1);
            // Requests everything in a single page so one call returns every measuring point for
            // the plant and panel.
            filter.setPageSize(Integer.MAX_VALUE);
            filter.setPlantId(AppContext.getInstance().getPlantId());
            filter.setPanelId(AppContext.getInstance().getPanelId());

            // Get all measuring points from web service
            List<EquipmentMeasuringPointDto> measuringPointList =
                    EquipmentDocumentSaver.getInstance().getMeasuringPoints(filter);

            if (measuringPointList != null && !measuringPointList.isEmpty()) {
                // Find the measuring point matching the equipment ID
                Optional<EquipmentMeasuringPointDto> measuringPoint = measuringPointList.stream()
                        .filter(point -> point.getEquipmentId() != null)
                        .filter(point -> point.getEquipmentId().equals(equipmentId))
                        .findFirst();

                if (measuringPoint.isPresent()) {
                    logger.debug("Measuring point found for equipment ID: {}", equipmentId);
                    return measuringPoint.get();
                } else {
                    logger.warn("No measuring point found for equipment ID: {}", equipmentId);
                }
            } else {
                logger.warn("No measuring point data available");
            }
        } catch (Exception e) {
            logger.error("Error fetching measuring point data for equipment ID {}: {}", equipmentId, e.getMessage());
        }

        return null;
    }


    public int getEquipmentId() {
        return equipmentId;
    }
}
