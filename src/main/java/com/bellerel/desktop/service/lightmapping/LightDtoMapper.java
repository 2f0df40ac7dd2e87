/*
 * Converts full job order stock, workstation component and equipment document objects into their
 * light counterparts by copying fields one at a time. It also assembles those light objects into
 * one AIDataDto. Every method is static and works only on its arguments, plus AppContext in
 * buildAiData. Single-object mappers return null for null input, and list mappers apply them
 * element by element, returning a fresh empty list for null or empty input. buildAiData calls
 * toJobOrderStockDataLightList and toLightWorkStationComponent for the production and consumption
 * lists. toJobOrderStockDataLight builds on toLightJobOrderStock, so a field added to
 * JobOrderStockDtoLight has to be carried in both.
 */
package com.bellerel.desktop.service.lightmapping;

import com.bellerel.desktop.dto2.ShiftInfo;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.dto.JobOrderStockDataLight;
import com.bellerel.dto.JobOrderStockDto;
import com.bellerel.dto.JobOrderStockDtoLight;
import com.bellerel.dto.aiData.AIDataDto;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.equipment.document.RequestCreateEquipmentDocumentDto;
import com.bellerel.dto.equipment.document.RequestCreateEquipmentDocumentDtoLight;
import com.bellerel.dto.workstation.component.WorkStationComponentDto;
import com.bellerel.dto.workstation.component.WorkStationComponentDtoLight;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Declares no fields, so no call leaves state behind that changes the result of a later call.
 */
public class LightDtoMapper {

    /**
     * JobOrder içindeki stockToProduceList'i optimize edilmiş hale dönüştürür
     */
    public static List<RequestCreateEquipmentDocumentDtoLight> toLightEquipmentDocumentList(
            List<RequestCreateEquipmentDocumentDto> originalList) {

        // A null or empty input yields a new mutable ArrayList rather than null, so callers can
        // iterate or add to the result without a null check.
        if (originalList == null || originalList.isEmpty()) {
            return new ArrayList<>();
        }

        // Order and size are kept one to one: three documents give three light documents in the
        // same positions. A null element becomes a null entry, because toLightEquipmentDocument
        // returns null for it.
        return originalList.stream()
                .map(LightDtoMapper::toLightEquipmentDocument)
                .collect(Collectors.toList());
    }

    /**
     * RequestCreateEquipmentDocumentDto'yu RequestCreateEquipmentDocumentDtoLight'a dönüştürür
     */
    private static RequestCreateEquipmentDocumentDtoLight toLightEquipmentDocument(
            RequestCreateEquipmentDocumentDto original) {

        // Null in gives null out rather than an empty light object; this is how null list elements
        // pass through toLightEquipmentDocumentList unchanged.
        if (original == null) {
            return null;
        }

        // Each value goes from getter to setter with no conversion, defaulting or validation, so a
        // field left unset on the source is unset on the copy. A field added to both classes is
        // carried over only once a line for it is added here.
        RequestCreateEquipmentDocumentDtoLight light = new RequestCreateEquipmentDocumentDtoLight();

        // Temel ID ve kod bilgileri
        light.setMeasurementDocumentId(original.getMeasurementDocumentId());
        // Measurement date and counter reading are taken as recorded on the source document, not
        // recomputed from the shift or date fields copied below.
        light.setMeasurementDate(original.getMeasurementDate());
        light.setCounterReading(original.getCounterReading());
        light.setValuationCode(original.getValuationCode());
        light.setParameter(original.getParameter());
        light.setWorkCenterId(original.getWorkCenterId());
        light.setActive(original.isActive());
        light.setCreateDate(original.getCreateDate());
        light.setUpdateDate(original.getUpdateDate());

        // Regresyon değerleri
        light.setBias(original.getBias());
        // Bias, coefficient, regression value and mean square error are copied as stored; no
        // regression is evaluated here.
        light.setCoefficient(original.getCoefficient());
        light.setRegressionValue(original.getRegressionValue());
        light.setMeanSquareError(original.getMeanSquareError());

        // ID'ler
        light.setEquipmentId(original.getEquipmentId());
        light.setEquipmentMeasuringPointId(original.getEquipmentMeasuringPointId());
        light.setEmployeeId(original.getEmployeeId());
        light.setWorkStationId(original.getWorkStationId());
        light.setEquipmentCodeGroupHeaderId(original.getEquipmentCodeGroupHeaderId());
        light.setJobOrderOperationId(original.getJobOrderOperationId());
        light.setPlantId(original.getPlantId());

        // Durum bilgileri
        light.setMachineState(original.getMachineState());
        light.setWorkstationState(original.getWorkstationState());
        light.setJobOrderProductionState(original.getJobOrderProductionState());

        // İsim ve numara bilgileri
        light.setWorkStationNo(original.getWorkStationNo());
        light.setWorkStationName(original.getWorkStationName());
        light.setWorkCenterNo(original.getWorkCenterNo());
        light.setWorkCenterName(original.getWorkCenterName());
        light.setPlantName(original.getPlantName());
        light.setEquipmentName(original.getEquipmentName());
        light.setEquipmentNo(original.getEquipmentNo());
        light.setCustomer(original.getCustomer());

        // Üretim bilgileri
        light.setProducedStockId(original.getProducedStockId());
        light.setProducedStockName(original.getProducedStockName());
        light.setProducedStockNo(original.getProducedStockNo());
        light.setStockId(original.getStockId());

        // Zaman bilgileri
        light.setYear(original.getYear());
        light.setMonthYear(original.getMonthYear());
        light.setOrganizationId(original.getOrganizationId());
        light.setOrganizationNo(original.getOrganizationNo());
        light.setOrganizationName(original.getOrganizationName());
        light.setShiftStartTime(original.getShiftStartTime());
        light.setShiftFinishTime(original.getShiftFinishTime());

        // Unique code
        light.setUniqueCode(original.getUniqueCode());

        // Konfigürasyon değerleri
        light.setTrendCalculationActive(original.getTrendCalculationActive());
        light.setAnomalyDetectionActive(original.getAnomalyDetectionActive());
        light.setCreateAutoMaintenanceOrderNotification(original.getCreateAutoMaintenanceOrderNotification());
        // The per-minute, per-hour and per-shift error limits are copied as three independent
        // values, with no check that they agree with one another.
        light.setMaxErrorCountInHour(original.getMaxErrorCountInHour());
        light.setMaxErrorCountInMin(original.getMaxErrorCountInMin());
        light.setMaxErrorCountInShift(original.getMaxErrorCountInShift());

        // Sayısal değerler
        light.setCurrentCycleQuantity(original.getCurrentCycleQuantity());
        light.setChangedCycleQuantity(original.getChangedCycleQuantity());
        light.setGoodCount(original.getGoodCount());

        return light;
    }

    /**
     * JobOrderStockDto'yu JobOrderStockDtoLight'a dönüştürür
     */
    public static JobOrderStockDtoLight toLightJobOrderStock(JobOrderStockDto original) {
        // Null in gives null out. toJobOrderStockDataLight never reaches this branch, because it
        // rejects null before calling here and then reads the result without a check.
        if (original == null) {
            return null;
        }

        // The copies below follow the same order as the first block of toJobOrderStockDataLight,
        // line for line, so a field missing from one list is easy to spot against the other.
        JobOrderStockDtoLight light = new JobOrderStockDtoLight();

        // Ana alanları kopyala
        light.setJobOrderStockId(original.getJobOrderStockId());
        light.setStockId(original.getStockId());
        light.setQuantity(original.getQuantity());
        light.setDefectQuantity(original.getDefectQuantity());
        light.setReworkQuantity(original.getReworkQuantity());
        light.setJobOrderId(original.getJobOrderId());
        light.setStockName(original.getStockName());
        light.setStockNo(original.getStockNo());
        light.setBatch(original.getBatch());
        light.setUseStock(original.isUseStock());
        light.setNeededQuantity(original.getNeededQuantity());
        light.setUnit(original.getUnit());
        light.setHeight(original.getHeight());
        light.setWidth(original.getWidth());
        light.setDimensionUnit(original.getDimensionUnit());
        light.setCurrentStockQuantity(original.getCurrentStockQuantity());
        light.setCurrentStockReservedQuantity(original.getCurrentStockReservedQuantity());
        light.setDefectName(original.getDefectName());
        light.setDirection(original.getDirection());
        light.setTotalSetupQuantity(original.getTotalSetupQuantity());
        light.setWareHouseStockId(original.getWareHouseStockId());
        light.setPlannedHeight(original.getPlannedHeight());
        light.setPlannedWidth(original.getPlannedWidth());
        light.setNeededToBuyQuantity(original.getNeededToBuyQuantity());
        light.setCurrentQuantity(original.getCurrentQuantity());
        light.setTotalDefectQuantity(original.getTotalDefectQuantity());
        light.setTotalReworkQuantity(original.getTotalReworkQuantity());
        light.setSetupDefectQuantity(original.getSetupDefectQuantity());
        light.setMaterialCost(original.getMaterialCost());
        light.setScrapCost(original.getScrapCost());
        light.setMaterialCostRate(original.getMaterialCostRate());
        light.setScrapCostRate(original.getScrapCostRate());
        light.setActualMaterialCost(original.getActualMaterialCost());
        light.setActualScrapCost(original.getActualScrapCost());
        light.setCurrency(original.getCurrency());
        light.setUsedSquenceNo(original.getUsedSquenceNo());
        light.setPosition(original.getPosition());
        light.setErpRemaningQuantity(original.getErpRemaningQuantity());
        light.setOrderQuantityConversionRatio(original.getOrderQuantityConversionRatio());
        light.setExtraProductionPercentage(original.getExtraProductionPercentage());
        light.setJobOrderOperation(original.getJobOrderOperation());

        // Collection and nested object fields such as the component list, feature list, stock and
        // job order are handed to the setters as the getters return them. Whether the light object
        // ends up with its own copy depends only on those setters.
        light.setComponentList(original.getComponentList());
        light.setRequestJobOrderComponentFeatureList(original.getRequestJobOrderComponentFeatureList());
        light.setCycleRate(original.getCycleRate());
        light.setResponseComponentFeature(original.getResponseComponentFeature());
        light.setStockTypeId(original.getStockTypeId());
        light.setJobOrderOperationId(original.getJobOrderOperationId());
        light.setJobOrderOperationName(original.getJobOrderOperationName());
        light.setStock(original.getStock());
        light.setJobOrder(original.getJobOrder());
        light.setInnerDiameter(original.getInnerDiameter());
        light.setOuterDiameter(original.getOuterDiameter());
        light.setAverageDiameter(original.getAverageDiameter());
        light.setLength(original.getLength());
        light.setDensity(original.getDensity());
        light.setWeight(original.getWeight());
        light.setWeightUnit(original.getWeightUnit());
        light.setCycleProducedRate(original.getCycleProducedRate());
        light.setMixingPercentage(original.getMixingPercentage());
        light.setComponentLineNo(original.getComponentLineNo());
        light.setDescription(original.getDescription());
        light.setWaitingForJobDeliveredQuantity(original.getWaitingForJobDeliveredQuantity());
        light.setRoundingDecimalValue(original.getRoundingDecimalValue());
        light.setMsfPlannedQuantity(original.getMsfPlannedQuantity());
        light.setFromErp(original.isFromErp());
        light.setOrderUnit(original.getOrderUnit());
        light.setOrderQuantity(original.getOrderQuantity());
        light.setFixedCycleProducedRate(original.isFixedCycleProducedRate());
        light.setStockDetail(original.getStockDetail());
        return light;
    }

    /**
     * JobOrderStockState'i JobOrderStockDataLight'a dönüştürür
     * Tüm JobOrderStockDto alanlarını kopyalar
     */
    public static JobOrderStockDataLight toJobOrderStockDataLight(JobOrderStockState original) {
        // A null state maps to null; this is also what a null element of the list given to
        // toJobOrderStockDataLightList becomes.
        if (original == null) {
            return null;
        }

        // The shared fields come from toLightJobOrderStock applied to the state cast to
        // JobOrderStockDto. That cast throws ClassCastException if the runtime object is not a
        // JobOrderStockDto. Because original is non-null at this point, dtoLight is never null.
        JobOrderStockDataLight light = new JobOrderStockDataLight();

        // Önce JobOrderStockDto'yu DtoLight'a dönüştür
        JobOrderStockDtoLight dtoLight = toLightJobOrderStock((JobOrderStockDto) original);

        // DtoLight'daki tüm alanları JobOrderStockDataLight'a kopyala
        light.setJobOrderStockId(dtoLight.getJobOrderStockId());
        // Reading from dtoLight rather than original means this block carries exactly the fields
        // toLightJobOrderStock carries; a field left out there is also left out here.
        light.setStockId(dtoLight.getStockId());
        light.setQuantity(dtoLight.getQuantity());
        light.setDefectQuantity(dtoLight.getDefectQuantity());
        light.setReworkQuantity(dtoLight.getReworkQuantity());
        light.setJobOrderId(dtoLight.getJobOrderId());
        light.setStockName(dtoLight.getStockName());
        light.setStockNo(dtoLight.getStockNo());
        light.setBatch(dtoLight.getBatch());
        light.setUseStock(dtoLight.isUseStock());
        light.setNeededQuantity(dtoLight.getNeededQuantity());
        light.setUnit(dtoLight.getUnit());
        light.setHeight(dtoLight.getHeight());
        light.setWidth(dtoLight.getWidth());
        light.setDimensionUnit(dtoLight.getDimensionUnit());
        light.setCurrentStockQuantity(dtoLight.getCurrentStockQuantity());
        light.setCurrentStockReservedQuantity(dtoLight.getCurrentStockReservedQuantity());
        light.setDefectName(dtoLight.getDefectName());
        light.setDirection(dtoLight.getDirection());
        light.setTotalSetupQuantity(dtoLight.getTotalSetupQuantity());
        light.setWareHouseStockId(dtoLight.getWareHouseStockId());
        light.setPlannedHeight(dtoLight.getPlannedHeight());
        light.setPlannedWidth(dtoLight.getPlannedWidth());
        light.setNeededToBuyQuantity(dtoLight.getNeededToBuyQuantity());
        light.setCurrentQuantity(dtoLight.getCurrentQuantity());
        light.setTotalDefectQuantity(dtoLight.getTotalDefectQuantity());
        light.setTotalReworkQuantity(dtoLight.getTotalReworkQuantity());
        light.setSetupDefectQuantity(dtoLight.getSetupDefectQuantity());
        light.setMaterialCost(dtoLight.getMaterialCost());
        light.setScrapCost(dtoLight.getScrapCost());
        light.setMaterialCostRate(dtoLight.getMaterialCostRate());
        light.setScrapCostRate(dtoLight.getScrapCostRate());
        light.setActualMaterialCost(dtoLight.getActualMaterialCost());
        light.setActualScrapCost(dtoLight.getActualScrapCost());
        light.setCurrency(dtoLight.getCurrency());
        light.setUsedSquenceNo(dtoLight.getUsedSquenceNo());
        light.setPosition(dtoLight.getPosition());
        light.setErpRemaningQuantity(dtoLight.getErpRemaningQuantity());
        light.setOrderQuantityConversionRatio(dtoLight.getOrderQuantityConversionRatio());
        light.setExtraProductionPercentage(dtoLight.getExtraProductionPercentage());
        light.setJobOrderOperation(dtoLight.getJobOrderOperation());
        // The component list and other nested values reach this object through two setter hops,
        // first into dtoLight and then here, with no conversion on either hop.
        light.setComponentList(dtoLight.getComponentList());
        light.setRequestJobOrderComponentFeatureList(dtoLight.getRequestJobOrderComponentFeatureList());
        light.setCycleRate(dtoLight.getCycleRate());
        light.setResponseComponentFeature(dtoLight.getResponseComponentFeature());
        light.setStockTypeId(dtoLight.getStockTypeId());
        light.setJobOrderOperationId(dtoLight.getJobOrderOperationId());
        light.setJobOrderOperationName(dtoLight.getJobOrderOperationName());
        light.setStock(dtoLight.getStock());
        light.setJobOrder(dtoLight.getJobOrder());
        light.setInnerDiameter(dtoLight.getInnerDiameter());
        light.setOuterDiameter(dtoLight.getOuterDiameter());
        light.setAverageDiameter(dtoLight.getAverageDiameter());
        light.setLength(dtoLight.getLength());
        light.setDensity(dtoLight.getDensity());
        light.setWeight(dtoLight.getWeight());
        light.setWeightUnit(dtoLight.getWeightUnit());
        light.setCycleProducedRate(dtoLight.getCycleProducedRate());
        light.setMixingPercentage(dtoLight.getMixingPercentage());
        light.setComponentLineNo(dtoLight.getComponentLineNo());
        light.setDescription(dtoLight.getDescription());
        light.setWaitingForJobDeliveredQuantity(dtoLight.getWaitingForJobDeliveredQuantity());
        light.setRoundingDecimalValue(dtoLight.getRoundingDecimalValue());
        light.setMsfPlannedQuantity(dtoLight.getMsfPlannedQuantity());
        light.setFromErp(dtoLight.isFromErp());
        light.setOrderUnit(dtoLight.getOrderUnit());
        light.setOrderQuantity(dtoLight.getOrderQuantity());
        light.setFixedCycleProducedRate(dtoLight.isFixedCycleProducedRate());
        light.setStockDetail(dtoLight.getStockDetail());

        // JobOrderStockState'e özel alanları ekle
        light.setOperatorEnteredQuantity(original.getOperatorEnteredQuantity());
        // These state-specific values are read from original directly, after the base copy, and
        // are not routed through dtoLight.
        light.setProducedDefectQuantity(original.getProducedDefectQuantity());
        light.setBlockUpdate(original.isBlockUpdate());
        light.setTotalNormalQuantity(original.getTotalNormalQuantity());
        light.setTotalPalletSentQuantity(original.getTotalPalletSentQuantity());
        light.setYtdScrapPercentage(original.getYtdScrapPercentage());
        light.setTechScrapPercentage(original.getTechScrapPercentage());
        light.setScrapPercentage(original.getScrapPercentage());
        light.setQuality(original.getQuality());
        // This second write of stockTypeId replaces the one made from dtoLight above, so the value
        // read from original here is the one kept.
        light.setStockTypeId(original.getStockTypeId());
        light.setBufferQuantity(original.getBufferQuantity());
        light.setBatchCode(original.getBatchCode());
        // The current component and the workstation component list are passed on as the state
        // holds them; they are not run through toLightWorkStationComponent.
        light.setCurrentWsComponent(original.getCurrentWsComponent());
        light.setWorkStationComponentList(original.getWorkStationComponentList());

        return light;
    }

    /**
     * List<JobOrderStockState>'i List<JobOrderStockDataLight>'a dönüştürür
     */
    public static List<JobOrderStockDataLight> toJobOrderStockDataLightList(CopyOnWriteArrayList<JobOrderStockState> originalList) {
        // A null or empty input gives a plain ArrayList, while a non-empty input gives a
        // CopyOnWriteArrayList, so callers can rely only on the declared List type.
        if (originalList == null || originalList.isEmpty()) {
            return new ArrayList<>();
        }

        // Streaming a CopyOnWriteArrayList walks a snapshot of its array. Elements another thread
        // adds during the mapping are not seen and raise no ConcurrentModificationException, and
        // the output order follows that snapshot.
        return originalList.stream()
                .map(LightDtoMapper::toJobOrderStockDataLight)
                .collect(Collectors.toCollection(CopyOnWriteArrayList::new));
    }

    /**
     * List<JobOrderStockDto>'yu List<JobOrderStockDtoLight>'a dönüştürür
     */
    public static List<JobOrderStockDtoLight> toLightJobOrderStockList(CopyOnWriteArrayList<JobOrderStockDto> originalList) {
        // Same mixed result type as toJobOrderStockDataLightList: an ArrayList when the input is
        // null or empty, a CopyOnWriteArrayList otherwise.
        if (originalList == null || originalList.isEmpty()) {
            return new ArrayList<>();
        }

        // A null element yields a null entry, which CopyOnWriteArrayList accepts, so the output
        // has exactly as many entries as the snapshot of the input.
        return originalList.stream()
                .map(LightDtoMapper::toLightJobOrderStock)
                .collect(Collectors.toCollection(CopyOnWriteArrayList::new));
    }

    /**
     * Mapper ile dönüşüm yaparken listeyi kopyalayarak orijinal listeye müdahale edilmesini engeller
     */
    public static CopyOnWriteArrayList<JobOrderStockDataLight> copyJobOrderStockDataLightList(
            CopyOnWriteArrayList<JobOrderStockDataLight> original) {
        // Never returns null or the argument itself: a null or empty input gets a new empty list,
        // so adding to or removing from the result never changes the caller's list.
        if (original == null || original.isEmpty()) {
            return new CopyOnWriteArrayList<>();
        }
        // The copy is shallow: the new list holds the same JobOrderStockDataLight references, so
        // list membership is independent but a change to an element's fields shows through both
        // lists.
        return new CopyOnWriteArrayList<>(original);
    }

    /**
     * Mapper ile dönüşüm yaparken listeyi kopyalayarak orijinal listeye müdahale edilmesini engeller
     */
    public static CopyOnWriteArrayList<JobOrderStockDtoLight> copyJobOrderStockDtoLightList(
            CopyOnWriteArrayList<JobOrderStockDtoLight> original) {
        // Same rules as copyJobOrderStockDataLightList: never null, never the input instance, and
        // the elements are shared rather than cloned.
        if (original == null || original.isEmpty()) {
            return new CopyOnWriteArrayList<>();
        }
        return new CopyOnWriteArrayList<>(original);
    }

    /**
     * WorkStationComponentDto nesnesini hafifletilmiş hali olan WorkStationComponentDtoLight haline
     * dönüştüren statik metod.
     */
    public static WorkStationComponentDtoLight toLightWorkStationComponent(WorkStationComponentDto original) {
        // Null in gives null out; both list mappers and the component flattening in buildAiData
        // pass that null into their results as an entry.
        if (original == null) {
            return null;
        }

        // Quantities, dimensions and used amounts are copied as the source holds them. For
        // example, totalUsedQuantity is not derived from quantity or usedHeight and usedWidth
        // here.
        WorkStationComponentDtoLight light = new WorkStationComponentDtoLight();

        // Ana alanları kopyala
        light.setWorkstationComponentId(original.getWorkstationComponentId());
        light.setDirection(original.getDirection());
        light.setQuantity(original.getQuantity());
        light.setQuantityUnit(original.getQuantityUnit());
        light.setHeight(original.getHeight());
        light.setWidth(original.getWidth());
        light.setDimensionUnit(original.getDimensionUnit());
        light.setBatch(original.getBatch());
        light.setTotalUsedQuantity(original.getTotalUsedQuantity());
        light.setUsedHeight(original.getUsedHeight());
        light.setUsedWidth(original.getUsedWidth());
        light.setUsedStatus(original.getUsedStatus());
        light.setActive(original.isActive());
        light.setUpdateDate(original.getUpdateDate());
        light.setUserTotalEnteredAmount(original.getUserTotalEnteredAmount());
        light.setCreateDate(original.getCreateDate());

        // ID referansları
        light.setStockId(original.getStockId());
        light.setJobOrderId(original.getJobOrderId());
        light.setWorkStationId(original.getWorkStationId());
        light.setNotificationDetailId(original.getNotificationDetailId());
        // The pallet log count is copied among the ID references, but like every other value it is
        // a straight getter-to-setter copy.
        light.setPushedOnPalletLogCount(original.getPushedOnPalletLogCount());

        // Ek metrik alanları
        light.setPushedToPalletLogHeight(original.getPushedToPalletLogHeight());
        light.setPushedToPalletLogWidth(original.getPushedToPalletLogWidth());

        // Boolean alanlar
        light.setBuy(original.isBuy());
        light.setStockReservationId(original.getStockReservationId());
        light.setStockName(original.getStockName());
        light.setLocationNo(original.getLocationNo());
        light.setBarcode(original.getBarcode());
        light.setJobOrderOperationId(original.getJobOrderOperationId());
        light.setStockNo(original.getStockNo());

        light.setUsedForPalletLogQuantity(original.getUsedForPalletLogQuantity());
        light.setUserEnteredValue(original.getUserEnteredValue());
        light.setStockTypeId(original.getStockTypeId());
        light.setMaterialMasterWidth(original.getMaterialMasterWidth());
        light.setMaterialMasterHeight(original.getMaterialMasterHeight());
        light.setCycleProducedRate(original.getCycleProducedRate());
        light.setMaintenanceMaterialId(original.getMaintenanceMaterialId());
        return light;
    }

    /**
     * List<WorkStationComponentDto> nesnesini List<WorkStationComponentDtoLight>'a dönüştüren dönüştürücü metod.
     */
    public static List<WorkStationComponentDtoLight> toLightWorkStationComponentList(List<WorkStationComponentDto> originalList) {
        // A null or empty input gives a mutable ArrayList. Otherwise the result comes from
        // Collectors.toList, with one entry per source element in the same order and null for each
        // null element.
        if (originalList == null || originalList.isEmpty()) {
            return new ArrayList<>();
        }

        return originalList.stream()
                .map(LightDtoMapper::toLightWorkStationComponent)
                .collect(Collectors.toList());
    }

    /**
     * CopyOnWriteArrayList dönüşümü için versiyon.
     */
    public static CopyOnWriteArrayList<WorkStationComponentDtoLight> toLightWorkStationComponentCopyList(
            CopyOnWriteArrayList<WorkStationComponentDto> originalList) {

        // Unlike toLightWorkStationComponentList, both paths return a CopyOnWriteArrayList, so the
        // declared type is also the actual type.
        if (originalList == null || originalList.isEmpty()) {
            return new CopyOnWriteArrayList<>();
        }

        // Mapping into an intermediate list and then handing it to the CopyOnWriteArrayList
        // constructor copies the array once. Adding element by element would copy the whole array
        // on each add.
        return new CopyOnWriteArrayList<>(originalList.stream()
                .map(LightDtoMapper::toLightWorkStationComponent)
                .collect(Collectors.toList()));
    }


    /**
     * Builds one AIDataDto from the equipment readings, the panel workstation and the job order,
     * plus plant and shift data from AppContext. panelWorkstation and jobOrder may each be null,
     * in which case their fields stay unset. The equipment list is stored as given, null included.
     * The plant fields and createDate are set on every call.
     */
    public static AIDataDto buildAiData(List<RequestCreateEquipmentDocumentDtoLight> equipmentDtoList, WorkStationDto2 panelWorkstation,JobOrderData jobOrder) {
        AIDataDto aiDataDto = new AIDataDto();
        // The list is passed to the setter without a null check, emptiness check or conversion to
        // a light type, so callers are expected to map it with toLightEquipmentDocumentList first.
        aiDataDto.setOutputValueList(equipmentDtoList);

        // Plant ve İş İstasyonu Bilgilerini Ekle
        aiDataDto.setPlantId(AppContext.getInstance().getPlantId());
        // Plant data comes from AppContext, not from the workstation or the equipment documents,
        // so it is filled even when panelWorkstation is null.
        aiDataDto.setPlantName(AppContext.getInstance().getPlantName());

        if (panelWorkstation != null) {
            aiDataDto.setWorkStationId(panelWorkstation.getWorkStationId());
            aiDataDto.setWorkStationNo(panelWorkstation.getWorkStationNo());
            aiDataDto.setWorkStationName(panelWorkstation.getWorkStationName());
            aiDataDto.setWorkCenterId(panelWorkstation.getWorkCenterId());
            aiDataDto.setWorkCenterNo(panelWorkstation.getWorkCenterNo());
            aiDataDto.setWorkCenterName(panelWorkstation.getWorkCenterName());
            // When panelWorkstation is present, its machine state and workstation state must be
            // non-null, since toString is called on both unchecked. The DTO receives their string
            // forms, not the state values.
            aiDataDto.setMachineState(panelWorkstation.getMachineState().toString());
            aiDataDto.setProductionState(panelWorkstation.getWorkstationState().toString());
        }

        // Vardiya Bilgilerini Ekle
        // Between two shifts there is no current shift, and the shift fields stay empty.
        ShiftInfo shiftInfo = AppContext.getInstance().getShiftInfo();
        if (shiftInfo != null) {
            aiDataDto.setShiftId(shiftInfo.getShiftId());
            aiDataDto.setShiftName(shiftInfo.getName());
            // When shiftInfo exists, both its start and end dates must be non-null, because toDate
            // is called on each directly to obtain the values stored in the DTO.
            aiDataDto.setShiftStartTime(shiftInfo.getShiftStartDate().toDate());
            aiDataDto.setShiftFinishTime(shiftInfo.getShiftEndDate().toDate());
        }

        // Eğer iş emri varsa, çalışan bilgilerini ve iş emri detaylarını ekle
        if (jobOrder != null) {
            // Employee fields are filled only when the working employee list exists and has at
            // least one entry; otherwise they stay unset.
            if (jobOrder.getMyWorkingEmployees() != null && !jobOrder.getMyWorkingEmployees().isEmpty()) {
                // Only the first working employee is reported; the others are ignored. A null first
                // element leaves all employee fields unset.
                PanelEmployeeDto employee = jobOrder.getMyWorkingEmployees().get(0);
                if (employee != null) {
                    aiDataDto.setEmployeeId(employee.getEmployeeId());
                    aiDataDto.setEmployeeNo(employee.getEmployeeNo());
                    aiDataDto.setEmployeeFirstName(employee.getFirstName());
                    aiDataDto.setEmployeeLastName(employee.getLastName());
                }
            }

            // İş emri bilgilerini ekle
            aiDataDto.setJobOrderReferenceNo(jobOrder.getReferenceId());
            // The job order's reference id goes into the DTO's reference number field, and
            // operation id, name and task code are copied without checks.
            aiDataDto.setJobOrderOperationId(jobOrder.getJobOrderOperationId());
            aiDataDto.setOperationName(jobOrder.getOperationName());
            aiDataDto.setOperationTaskCode(jobOrder.getOperationTaskCode());
            // jobOrder.getProductionState() must be non-null; the DTO stores its message text
            // rather than the state itself.
            aiDataDto.setJobOrderProductionState(jobOrder.getProductionState().getMessage());

            // İş emri operasyon detaylarını ekle
            if (jobOrder.getJobOrderOperationDetailDto() != null) {
                // Operation number and order number come from the operation detail; when that
                // detail is null, these and the input variable list all stay unset.
                aiDataDto.setOperationNo(jobOrder.getJobOrderOperationDetailDto().getOperationNo());
                aiDataDto.setOrderNo(jobOrder.getJobOrderOperationDetailDto().getOrderNo());

                // Only a non-null input variable list is set; an empty one is still passed on
                // unchanged.
                if (jobOrder.getJobOrderOperationDetailDto().getInputVariableList() != null) {
                    aiDataDto.setInputVariableList(jobOrder.getJobOrderOperationDetailDto().getInputVariableList());
                }
            }

            // Üretilecek ürünler listesini ekle
            if (jobOrder.getStockToProduceList() != null && !jobOrder.getStockToProduceList().isEmpty()) {
                // An empty or null stockToProduceList leaves the produce list unset rather than
                // setting an empty list. The stock list reaches toJobOrderStockDataLightList as
                // the CopyOnWriteArrayList that method's parameter requires.
                aiDataDto.setProduceList(toJobOrderStockDataLightList(jobOrder.getStockToProduceList()));
            }

            // Kullanılacak stoklar ve bileşenleri ekle
            if (jobOrder.getStockToUseList() != null && !jobOrder.getStockToUseList().isEmpty()) {
                // Tüm bileşenleri düz bir liste halinde toplama
                List<WorkStationComponentDtoLight> allComponentsLight = jobOrder.getStockToUseList().stream()
                        .filter(stock -> stock != null &&
                                stock.getWorkStationComponentList() != null &&
                                !stock.getWorkStationComponentList().isEmpty())
                        .flatMap(stock -> stock.getWorkStationComponentList().stream())
                        .map(LightDtoMapper::toLightWorkStationComponent)
                        .collect(Collectors.toList());

                // Components are flattened in stock order, then list order: stocks holding two and
                // three components give five entries, the first stock's two coming first. Null
                // stocks and stocks without components are skipped. If every stock is skipped, an
                // empty list is still set, unlike the unset field left when stockToUseList itself
                // is empty.
                aiDataDto.setComponentBatchList(allComponentsLight);
            }
        }

        // DTO oluşturulma zamanını ayarla
        aiDataDto.setCreateDate(new Date());

        // createDate is set just before this return from a new Date, so it records when the DTO
        // was assembled, not when any equipment reading was taken.
        return aiDataDto;
    }
}
