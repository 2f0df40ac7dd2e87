/*
 * Caches equipment records fetched from the server through EquipmentDocumentSaver in three maps
 * and answers per-workstation lookups from them. Construction fills allEquipment using the plant
 * and panel filter, then fills panelEquipment and equipmentByWorkstation by fetching each
 * workstation listed in AppContext.panelWorkStationList. A workstation missing from
 * equipmentByWorkstation is fetched lazily on first lookup. Sensor-value getters pick the first
 * flagged equipment for a maintenance workstation from allEquipment and read its value from the
 * shared static currentEquipmentDoubleValueMap, keyed by equipment id. Loads only add or replace
 * entries and nothing evicts them.
 */
package com.bellerel.desktop.config2;

import com.bellerel.desktop.webservice.EquipmentDocumentSaver;
import com.bellerel.dto.EquipmentDto;
import com.bellerel.dto.RequestEquipmentCreateDto;
import com.bellerel.dto.RequestEquipmentFilterDto;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EquipmentCache {

    private static Logger log = LoggerFactory.getLogger(EquipmentCache.class);

    /**
     * Created lazily by getInstance, so the constructor's server fetches happen on the first call
     * rather than at class load.
     */
    private static EquipmentCache instance;

    /**
     * Keyed by equipment id. It stays null if the first fetch in the constructor throws, which is
     * why most readers check it for null.
     */
    private ConcurrentHashMap<Integer, EquipmentDto> allEquipment = null;

    /**
     * Union of the per-workstation maps built in loadPanelEquipment, keyed by equipment id.
     * getEquipmentById and updateEquipmentValues consult only this map.
     */
    private ConcurrentHashMap<Integer, EquipmentDto> panelEquipment = null;
    /**
     * Maps a workstation id to that workstation's equipment map. A workstation whose fetch
     * returned nothing gets no entry, so getWorkstationEquipments fetches it again on each call.
     */
    private ConcurrentHashMap<Integer, ConcurrentHashMap<Integer, EquipmentDto>> equipmentByWorkstation = null;

    /**
     * Latest numeric reading per equipment id, held in a static map. The value getters return it
     * unchanged, except getJobOrderPerformanceValue, which divides it by 100.
     */
    public static ConcurrentHashMap<Integer, Double> currentEquipmentDoubleValueMap = new ConcurrentHashMap<>();

    private EquipmentCache() {
        // Both loads share one try block. An IOException from loadEquipment therefore skips
        // loadPanelEquipment and leaves panelEquipment and equipmentByWorkstation null until a
        // getter creates them.
        try {
            loadEquipment(null);
            loadPanelEquipment();
        } catch (IOException exception) {
            log.error("Error occurred while fetching equipment from server ",exception);
        }
    }

    public static EquipmentCache getInstance() {
        if (instance == null) {
            instance = new EquipmentCache();
        }
        return instance;
    }

    public EquipmentDto getEquipmentById(Integer equipmentId) {
        // A null id returns early because ConcurrentHashMap.get throws on a null key.
        if (equipmentId == null) {
            return null;
        }
        return panelEquipment != null ? panelEquipment.get(equipmentId) : null;
    }

    private void loadPanelEquipment() throws IOException {
        RequestEquipmentFilterDto equipmentFilter = new RequestEquipmentFilterDto();
        // Page 1 with Integer.MAX_VALUE as the page size asks for every match in a single page.
        equipmentFilter.setPageNumber(1);
        equipmentFilter.setPageSize(Integer.MAX_VALUE);
        equipmentFilter.setPlantId(AppContext.getInstance().getPlantId());
        if (panelEquipment == null) {
            panelEquipment = new ConcurrentHashMap<>();
        }
        if (equipmentByWorkstation == null) {
            equipmentByWorkstation = new ConcurrentHashMap<>();
        }
        if (AppContext.panelWorkStationList != null && !AppContext.panelWorkStationList.isEmpty()) {
            List<Integer> wsIds = AppContext.panelWorkStationList.keySet().stream().toList();
            if (!wsIds.isEmpty()) {
                for (Integer wsId : wsIds) {
                    // The one filter object is reused and only its workstation id changes per
                    // iteration, so the plant id carries over to each request.
                    equipmentFilter.setWorkstationId(wsId);
                    List<EquipmentDto> equipmentList = EquipmentDocumentSaver.getInstance().fetchEquipmentList(equipmentFilter);
                    if (!equipmentList.isEmpty()) {
                        // Within one response, duplicate equipment ids keep the later item. The
                        // same map instance goes into both panelEquipment and
                        // equipmentByWorkstation, so both hold the same DTO objects.
                        var equipmentMap = equipmentList.stream().collect(
                                Collectors.toConcurrentMap(EquipmentDto::getEquipmentId, item -> item, (existing, replacement) ->
                                        replacement
                                        , ConcurrentHashMap::new));
                        // putAll merges across workstations, so an equipment id returned for two
                        // workstations keeps the DTO from the later one.
                        panelEquipment.putAll(equipmentMap);
                        equipmentByWorkstation.put(wsId, equipmentMap);
                    }
                }
            }
        }
    }

    private void loadWorkstationEquipment(int workstationId) throws IOException {
        RequestEquipmentFilterDto equipmentFilter = new RequestEquipmentFilterDto();
        equipmentFilter.setPageNumber(1);
        equipmentFilter.setPageSize(Integer.MAX_VALUE);
        // Unlike loadEquipment, this filter carries no panel id.
        equipmentFilter.setWorkstationId(workstationId);
        equipmentFilter.setPlantId(AppContext.getInstance().getPlantId());
        List<EquipmentDto> equipmentList = EquipmentDocumentSaver.getInstance().fetchEquipmentList(equipmentFilter);
        if (!equipmentList.isEmpty()) {
            // Without a merge function, two items with the same equipment id make toConcurrentMap
            // throw IllegalStateException. That is not an IOException, so it also passes out of
            // getWorkstationEquipments.
            ConcurrentHashMap<Integer, EquipmentDto> equipmentMap = (ConcurrentHashMap<Integer, EquipmentDto>) equipmentList.stream().collect(Collectors.toConcurrentMap(EquipmentDto::getEquipmentId, item -> item));
            // put replaces any earlier map for this workstation, and an empty result stores
            // nothing.
            equipmentByWorkstation.put(workstationId, equipmentMap);
        }
    }

    /**
     * A null workStationId fetches the panel's equipment; otherwise only that workstation's.
     * putAll merges into the existing map, so entries from earlier loads are never removed.
     */
    private void loadEquipment(Integer workStationId) throws IOException {
        RequestEquipmentFilterDto equipmentFilter = new RequestEquipmentFilterDto();
        equipmentFilter.setPageNumber(1);
        equipmentFilter.setPageSize(Integer.MAX_VALUE);
        if (workStationId != null) {
            equipmentFilter.setWorkstationId(workStationId);
        }
        equipmentFilter.setPlantId(AppContext.getInstance().getPlantId());
        equipmentFilter.setPanelId(AppContext.getInstance().getPanelId());
        List<EquipmentDto> equipmentList = EquipmentDocumentSaver.getInstance().fetchEquipmentList(equipmentFilter);
        if (allEquipment == null) {
            allEquipment = new ConcurrentHashMap<>();
        }
        // As in loadWorkstationEquipment, duplicate equipment ids here make toConcurrentMap throw
        // IllegalStateException.
        Map<Integer, EquipmentDto> newEquipments = equipmentList.stream()
                .collect(Collectors.toConcurrentMap(EquipmentDto::getEquipmentId, item -> item));

        allEquipment.putAll(newEquipments);


    }


    /**
     * Finds equipment in allEquipment whose maintenance workstation matches and that is flagged as
     * the pallet weight sensor, then returns its current reading. It returns 0.0 when nothing
     * matches or no reading is stored. If several match, the one chosen depends on
     * ConcurrentHashMap iteration order.
     */
    public double getPalletWeightSensorValue(int workstationId) {
        log.info("getWeightSensorValueForPallet workstationId {}", workstationId);
        var value = 0.0;
        // equipment list workstationId ile map ede içinde listele
        var equipment = allEquipment == null ? null : allEquipment.values().stream().filter(k -> k.getMaintenanceWorkstationId() != null && k.getMaintenanceWorkstationId().equals(workstationId) && k.getUseWeightSensorForPallet()).findFirst().orElse(null);
        if (equipment != null && currentEquipmentDoubleValueMap != null && currentEquipmentDoubleValueMap.containsKey(equipment.getEquipmentId())) {
            return currentEquipmentDoubleValueMap.get(equipment.getEquipmentId());
        }

        return value;
    }

    /**
     * Same lookup as getPalletWeightSensorValue but using the energy-consumption flag. It returns
     * 0.0 when nothing is found.
     */
    public double getPowerConsumptionValue(int workstationId) {
        log.trace("getPowerConsumptionSensorFromDoubleValue workstationId {}", workstationId);
        var value = 0.0;
        // equipment list workstationId ile map ede içinde listele
        if (allEquipment != null) {
            var equipment = allEquipment.values().stream().filter(k -> k.getMaintenanceWorkstationId() != null && k.getMaintenanceWorkstationId().equals(workstationId) && k.getUseForEnergyConsumption()).findFirst().orElse(null);
            if (equipment != null && currentEquipmentDoubleValueMap != null && currentEquipmentDoubleValueMap.containsKey(equipment.getEquipmentId())) {
                return currentEquipmentDoubleValueMap.get(equipment.getEquipmentId());
            }
        }
        return value;
    }

    /**
     * Returns the equipment that getPowerConsumptionValue reads from, or null.
     */
    public EquipmentDto getEnergyConsumptionEquipment(int workstationId) {
        // equipment list workstationId ile map ede içinde listele
        if (allEquipment != null) {
            var equipment = allEquipment.values().stream().filter(k -> k.getMaintenanceWorkstationId() != null && k.getMaintenanceWorkstationId().equals(workstationId) && k.getUseForEnergyConsumption()).findFirst().orElse(null);
            return equipment;
        }
        return null;
    }

    /**
     * Loads the workstation's equipment lazily. Unlike getLabelerEquipmentId, it does not check
     * the maintenance workstation id, so it can return true while that method returns null.
     */
    public boolean hasLabeler(int workStationId) {
        var equipmentList = getWorkstationEquipments(workStationId);
        if (equipmentList != null && !equipmentList.isEmpty()) {
            return equipmentList.stream().anyMatch(k -> k.getLabeler() != null && k.getLabeler());
        }
        return false;
    }

    /**
     * Keeps only labelers whose maintenance workstation equals the requested id, and returns null
     * when there are none.
     */
    public Integer getLabelerEquipmentId(int workStationId) {
        var equipmentList = getWorkstationEquipments(workStationId);
        if (equipmentList != null && !equipmentList.isEmpty()) {
            return equipmentList.stream().filter(k -> k.getLabeler() != null && k.getLabeler() && k.getMaintenanceWorkstationId() != null && k.getMaintenanceWorkstationId().equals(workStationId)).map(EquipmentDto::getEquipmentId).findFirst().orElse(null);
        }
        return null;
    }

    public EquipmentDto getLabelerEquipment(int workStationId) {
        var equipmentList = getWorkstationEquipments(workStationId);
        if (equipmentList != null && !equipmentList.isEmpty()) {
            return equipmentList.stream().filter(k -> k.getLabeler() != null && k.getLabeler() && k.getMaintenanceWorkstationId() != null && k.getMaintenanceWorkstationId().equals(workStationId)).findFirst().orElse(null);
        }
        return null;
    }

    /**
     * As with hasLabeler, any scanner in the workstation's list counts, whatever its maintenance
     * workstation id.
     */
    public boolean hasScanner(int workStationId) {
        var equipmentList = getWorkstationEquipments(workStationId);
        if (equipmentList != null && !equipmentList.isEmpty()) {
            return equipmentList.stream().anyMatch(k -> k.getScanner() != null && k.getScanner());
        }
        return false;
    }

    public Integer getScannerEquipmentId(int workStationId) {
        var equipmentList = getWorkstationEquipments(workStationId);
        if (equipmentList != null && !equipmentList.isEmpty()) {
            return equipmentList.stream().filter(k -> k.getScanner() != null && k.getScanner() && k.getMaintenanceWorkstationId() != null && k.getMaintenanceWorkstationId().equals(workStationId)).map(EquipmentDto::getEquipmentId).findFirst().orElse(null);
        }
        return null;
    }

    public EquipmentDto getScannerEquipment(int workStationId) {
        var equipmentList = getWorkstationEquipments(workStationId);
        if (equipmentList != null && !equipmentList.isEmpty()) {
            return equipmentList.stream().filter(k -> k.getScanner() != null && k.getScanner() && k.getMaintenanceWorkstationId() != null && k.getMaintenanceWorkstationId().equals(workStationId)).findFirst().orElse(null);
        }
        return null;
    }

    /**
     * Returns every matching scanner, or an immutable empty list when the workstation has none.
     */
    public List<EquipmentDto> getScannerEquipments(int workStationId) {
        var equipmentList = getWorkstationEquipments(workStationId);
        if (equipmentList != null && !equipmentList.isEmpty()) {
            return equipmentList.stream().filter(k -> k.getScanner() != null && k.getScanner() && k.getMaintenanceWorkstationId() != null && k.getMaintenanceWorkstationId().equals(workStationId)).collect(Collectors.toList());
        }
        return List.of();
    }

    public double getJobOrderPerformanceValue(int workstationId) {
        log.trace("getWeightSensorValueForPallet workstationId {}", workstationId);
        // The default of -1.0 separates "no equipment or no reading" from a real zero. The stored
        // reading is divided by 100, so a reading of 85.0 returns 0.85.
        var value = -1.0;
        // equipment list workstationId ile map ede içinde listele
        if (allEquipment != null) {
            var equipment = allEquipment.values().stream().filter(k -> k.getMaintenanceWorkstationId() != null && k.getMaintenanceWorkstationId().equals(workstationId) && k.getShowJobOrderPerformance()).findFirst().orElse(null);
            if (equipment != null && currentEquipmentDoubleValueMap != null && currentEquipmentDoubleValueMap.containsKey(equipment.getEquipmentId())) {
                return (double)currentEquipmentDoubleValueMap.get(equipment.getEquipmentId())/100;
            }
        }
        return value;
    }

    /**
     * Returns the equipment that getPalletWeightSensorValue reads from, or null.
     */
    public EquipmentDto getPalletWeightSensorEquipment(int workstationId) {
        // equipment list workstationId ile map ede içinde listele
        if (allEquipment != null) {
            var equipment = allEquipment.values().stream().filter(k -> k.getMaintenanceWorkstationId() != null && k.getMaintenanceWorkstationId().equals(workstationId) && k.getUseWeightSensorForPallet()).findFirst().orElse(null);
            return equipment;
        }
        return null;
    }

    /**
     * Returns the live values view of allEquipment, so later loads show through to the caller.
     */
    public Collection<EquipmentDto> getEquipmentList(){
        return allEquipment.values();
    }

    /**
     * Loads the workstation first if needed, then filters allEquipment by maintenance workstation
     * id into a new list.
     */
    public Collection<EquipmentDto> getEquipmentsByWorkstation(int workStationId) {
        ensureWorkstationLoaded(workStationId);
        return allEquipment == null ? List.of() : allEquipment.values().stream().filter(k -> k.getMaintenanceWorkstationId() != null && k.getMaintenanceWorkstationId().equals(workStationId)).collect(Collectors.toList());
    }

    private void ensureWorkstationLoaded(int workStationId) {
        // Reloads when the cache is empty or no entry names this maintenance workstation. Because
        // loadEquipment only adds, a workstation with no matching equipment causes a server fetch
        // on every call.
        if (allEquipment == null || allEquipment.isEmpty() || !hasWorkstationEquipment(workStationId)) {
            try {
                loadEquipment(workStationId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean hasWorkstationEquipment(int workStationId) {
        if (allEquipment != null && !allEquipment.isEmpty()) {
            return allEquipment.values().stream().anyMatch(k -> k.getMaintenanceWorkstationId() != null && k.getMaintenanceWorkstationId().equals(workStationId));
        }
        return false;
    }

    /**
     * Refills panelEquipment only when it is empty, so entries loaded once are kept. The returned
     * list is an unmodifiable snapshot.
     */
    public List<EquipmentDto> getAllEquipmentListFromPanelWorkstations() {
        if (panelEquipment == null) {
            panelEquipment = new ConcurrentHashMap<>();
        }
        if (panelEquipment.isEmpty()) {
            try {
                loadPanelEquipment();
            } catch (IOException e) {
                log.error("SensorEquipmentFactory checkEquipmentByPanel error for all panel workstations: {}", e.getMessage());
            }
        }
        return panelEquipment.values().stream().toList();
    }

    public List<EquipmentDto> getWorkstationEquipments(int workstationId) {
        if (equipmentByWorkstation == null) {
            equipmentByWorkstation = new ConcurrentHashMap<>();
        }
        // A workstation is fetched only when it has no key yet. A failed or empty fetch leaves no
        // key, so the next call tries again.
        if (!equipmentByWorkstation.containsKey(workstationId)) {
            try {
                loadWorkstationEquipment(workstationId);
            } catch (IOException e) {
                log.error("SensorEquipmentFactory checkEquipmentByWorkstation error for workstationId {}: {}", workstationId, e.getMessage());
            }
        }
        var workstationEquipments = equipmentByWorkstation.get(workstationId);
        if (workstationEquipments != null) {
            return workstationEquipments.values().stream().toList();
        }
        return List.of();
    }

    /**
     * Only equipment found in panelEquipment is changed, and unknown ids are ignored. The DTO is
     * edited in place, so every map holding that same object sees the new limits.
     */
    public void updateEquipmentValues(RequestEquipmentCreateDto requestEquipmentCreateDto) {
        EquipmentDto equipmentDto = getEquipmentById(requestEquipmentCreateDto.getEquipmentId());
        if (equipmentDto != null) {
            equipmentDto.setMinValue(requestEquipmentCreateDto.getMinValue());
            equipmentDto.setMaxValue(requestEquipmentCreateDto.getMaxValue());
            equipmentDto.setMinThreshold(requestEquipmentCreateDto.getMinThreshold());
            equipmentDto.setMaxThreshold(requestEquipmentCreateDto.getMaxThreshold());
        }
    }

    /**
     * Returns the internal map itself, not a copy, so changes made by the caller alter the cache.
     */
    public ConcurrentHashMap<Integer, ConcurrentHashMap<Integer, EquipmentDto>> getEquipmentMapByWorkstation() {
        return equipmentByWorkstation;
    }
}
