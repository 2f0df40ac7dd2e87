package com.bellerel.desktop.config2;

import com.bellerel.desktop.event.JobOrderEvent;
import com.bellerel.dto.JobOrderStockDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Registry for managing all JobOrderData instances, keyed by job order operation ID.
 */
public final class JobOrderRegistry {

    /**
     * Shared by every JobOrderData made by createOperation. It receives this registry while the
     * registry's fields are still being initialised.
     */
    private final PropertyChangeNotifier<JobOrderEvent> operationFactory = new PropertyChangeNotifier<>(this);
    private static JobOrderRegistry instance;
    private final ConcurrentHashMap<Integer, JobOrderData> operationsById = new ConcurrentHashMap<>();

    private JobOrderRegistry() { }

    public static JobOrderRegistry getInstance() {
        if (instance == null) {
            instance = new JobOrderRegistry();
        }
        return instance;
    }

    /**
     * Retrieves JobOrderData by its unique operation ID.
     *
     * @param jobOrderOperationId The job order operation ID.
     * @return JobOrderData or null if not found.
     */
    public JobOrderData getOperationById(int jobOrderOperationId) {
        return operationsById.get(jobOrderOperationId);
    }

    /**
     * Returns all managed JobOrderData instances.
     *
     * @return List of all JobOrderData.
     */
    public List<JobOrderData> getAllJobOrder() {
        // Snapshot copy. Later registrations do not show up in it, and editing it does not change
        // the registry.
        return new ArrayList<>(operationsById.values());
    }

    /**
     * Finds a JobOrderData by material code and workstation.
     * @param materialCode The material code to search for.
     * @param workstationId The workstation ID to match.
     * @return JobOrderData matching the criteria, or null if not found.
     */
    public JobOrderData findByMaterial(String materialCode, int workstationId) {
        // ConcurrentHashMap values have no insertion order. When several entries match, which one
        // findFirst returns does not follow registration order. The same holds for every find
        // method here.
        return operationsById.values().stream()
                .filter(Objects::nonNull)
                .filter(jobOrder -> {
                    if (jobOrder.getJobOrderOperationDetailDto() == null) return false;
                    
                    // Check if any of the job order's materials match the given material code
                    if (jobOrder.getJobOrderOperationDetailDto().getJobOrderStockProduceList() == null) return false;
                    
                    // Exact, case-sensitive comparison. Through Objects.equals, a null
                    // materialCode matches a stock whose stock number is null.
                    boolean materialMatch = jobOrder.getJobOrderOperationDetailDto()
                            .getJobOrderStockProduceList()
                            .stream()
                            .anyMatch(stock -> Objects.equals(stock.getStockNo(), materialCode));
                    
                    if (!materialMatch) return false;
                    
                    // Check if the workstation matches
                    return jobOrder.getJobOrderOperationDetailDto().getWorkStation() != null &&
                            Objects.equals(jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId(), workstationId);
                })
                .findFirst()
                .orElse(null);
    }

    /**
     * Finds a JobOrderData whose produce list contains both material codes and whose workstation matches.
     * @param materialCode Primary material code.
     * @param secondaryMaterialCode Secondary material code.
     * @param workstationId The workstation ID to match.
     * @return JobOrderData matching all criteria or null.
     */
    public JobOrderData findByMaterials(String materialCode, String secondaryMaterialCode, int workstationId) {
        return operationsById.values().stream()
                .filter(Objects::nonNull)
                .filter(jobOrder -> {
                    if (jobOrder.getJobOrderOperationDetailDto() == null) return false;

                    // Check if any of the job order's materials match the given material code AND secondary material code
                    if (jobOrder.getJobOrderOperationDetailDto().getJobOrderStockProduceList() == null) return false;
                    
                    List<JobOrderStockDto> stockList = jobOrder.getJobOrderOperationDetailDto().getJobOrderStockProduceList();
                    
                    // Both codes must appear, possibly on different stock rows. If the two codes
                    // are equal, one row satisfies both.
                    boolean material1Match = stockList.stream()
                            .anyMatch(stock -> Objects.equals(stock.getStockNo(), materialCode));
                    
                    boolean material2Match = stockList.stream()
                            .anyMatch(stock -> Objects.equals(stock.getStockNo(), secondaryMaterialCode));
                    
                    if (material1Match && material2Match) {
                        // Check if the workstation matches
                        return jobOrder.getJobOrderOperationDetailDto().getWorkStation() != null &&
                                Objects.equals(jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId(), workstationId);
                    }
                    return false;
                })
                .findFirst()
                .orElse(null);
    }

    /**
     * Finds a JobOrderData by primary material code and lot/serial code matching JobOrderOperationDetailDto.getBatch().
     * Produce stock numbers are compared with a trailing "_PR" suffix removed.
     *
     * @param materialCode Primary material code to match against produce stock.
     * @param batch Lot/Serial code expected in jobOrder.getJobOrderOperationDetailDto().getBatch().
     * @param workstationId Workstation id to match.
     * @return JobOrderData matching all criteria, or null if not found.
     */
    public JobOrderData findByMaterialAndBatch(String materialCode, String batch, int workstationId) {
        return operationsById.values().stream()
                .filter(Objects::nonNull)
                .filter(jobOrder -> {
                    if (jobOrder.getJobOrderOperationDetailDto() == null) return false;

                    // Check if any of the job order's materials match the given material code
                    if (jobOrder.getJobOrderOperationDetailDto().getJobOrderStockProduceList() == null) return false;
                    
                    // Only the produce stock numbers are stripped, not materialCode. "ABC_PR" in
                    // the list matches "ABC". Passing "ABC_PR" matches only a stock numbered
                    // "ABC_PR_PR".
                    boolean materialMatch = jobOrder.getJobOrderOperationDetailDto()
                            .getJobOrderStockProduceList()
                            .stream()
                            .map(stock -> stripProduceSuffix(stock.getStockNo()))
                            .anyMatch(sn -> Objects.equals(sn, materialCode));

                    if (!materialMatch) return false;

                    // The batch must be equal exactly; a null batch matches only a null batch.
                    if (!Objects.equals(jobOrder.getJobOrderOperationDetailDto().getBatch(), batch)) return false;

                    // Check if the workstation matches
                    return jobOrder.getJobOrderOperationDetailDto().getWorkStation() != null &&
                            Objects.equals(jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId(), workstationId);

                })
                .findFirst()
                .orElse(null);
    }

    /**
     * Removes one "_PR" only at the very end: "X_PR_PR" becomes "X_PR", and "X_PRA" is unchanged.
     * A null stock number stays null, so it never equals a non-null code.
     */
    private String stripProduceSuffix(String stockNo) {
        if (stockNo == null) return null;
        return stockNo.replaceFirst("_PR$", "");
    }

    public JobOrderData findByReferenceId(String referenceId, int workstationId) {
        return operationsById.values().stream()
                .filter(Objects::nonNull)
                .filter(jobOrder -> {
                    if (jobOrder.getJobOrderOperationDetailDto() == null) return false;

                    // A null referenceId matches operations whose referenceId is also null.
                    if (!Objects.equals(jobOrder.getJobOrderOperationDetailDto().getReferenceId(), referenceId))
                        return false;

                    // Check if the workstation matches
                    return jobOrder.getJobOrderOperationDetailDto().getWorkStation() != null &&
                            Objects.equals(jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId(), workstationId);

                })
                .findFirst()
                .orElse(null);
    }

    public JobOrderData findByWorkStation(int workStationId) {
        return operationsById.values().stream()
                .filter(Objects::nonNull)
                .filter(jobOrder -> {
                    if (jobOrder.getJobOrderOperationDetailDto() == null) return false;
                    if (jobOrder.getJobOrderOperationDetailDto().getWorkStation() == null) return false;
                    // The workstation id is checked for null before equals; the int argument is
                    // boxed for the comparison.
                    if (jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId() == null) return false;

                    return jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId().equals(workStationId);
                })
                .findFirst()
                .orElse(null);
    }

    
    /**
     * Finds all JobOrderData instances for a specific workstation.
     */
    public List<JobOrderData> findAllByWorkStation(int workStationId) {
        // Returns every match, in the map's iteration order. The list is a new one, separate from
        // the registry.
        return operationsById.values().stream()
            .filter(jobOrder -> jobOrder.getJobOrderOperationDetailDto() != null)
            .filter(jobOrder -> jobOrder.getJobOrderOperationDetailDto().getWorkStation() != null)
            .filter(jobOrder -> jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId() != null)
            .filter(jobOrder -> jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId().equals(workStationId))
            .collect(Collectors.toList());
    }
    
    /**
     * Registers an existing JobOrderData instance.
     */
    public void register(JobOrderData jobOrderData) {
        // Replaces any entry already registered under the same operation id. Null is ignored.
        if (jobOrderData != null) {
            operationsById.put(jobOrderData.getJobOrderOperationId(), jobOrderData);
        }
    }

    /**
     * Unregisters (removes) a JobOrderData from the registry.
     *
     * @param jobOrderData The JobOrderData to remove.
     */
    public void unregister(JobOrderData jobOrderData) {
        // Removes by id, so it drops whatever instance is currently stored under that id, even if
        // it is a different one.
        if (jobOrderData != null) {
            operationsById.remove(jobOrderData.getJobOrderOperationId());
        }
    }

    /**
     * Removes an operation by its ID.
     *
     * @param jobOrderOperationId The job order operation ID to remove.
     */
    public void removeById(int jobOrderOperationId) {
        operationsById.remove(jobOrderOperationId);
    }

    /**
     * The new instance is not registered; call register once it has its operation id.
     */
    public JobOrderData createOperation() {
        return new JobOrderData(operationFactory);
    }

    public Collection<JobOrderData> getOperations() {
        // Unlike getAllJobOrder, this leaves out entries whose id is 0 or negative.
        return operationsById.entrySet()
                .stream()
                .filter(e -> e.getKey() > 0)
                .map(Map.Entry::getValue)
                .collect(Collectors.toList());
    }
}
