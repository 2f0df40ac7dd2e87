/*
 * Holds one schedulable task: a job order operation inside a production order, with its planned
 * dates, durations, capacities, candidate targets, reservations and links to follow-on production
 * orders. Values arrive through the setters and through setJobOrderOperationValuesToTask, which
 * pulls targets, employee groups, flags and capacity from an operation schedule DTO. copyInstance
 * clones the Date fields, but the copy shares the source's collections and referenced DTOs. A few
 * getters derive their value instead of only returning it: individual capacity is raised to at
 * least 1, and minimum delay time can become total duration plus wait. Equality and hashing use
 * the task id, the production order id and the operation id, so all three must be set before a
 * task goes into a set or map.
 */
package com.bellerel.dto.shopfloor;

import com.bellerel.dto.prodorder.material.ResponseProdOrderMaterialDto;
import com.bellerel.dto.reservation.ResponseReservationDetailDto;
import com.bellerel.enums.CommonPriorityEnum;
import com.bellerel.enums.ProdOrderTypeEnum;
import com.bellerel.enums.ProductionTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Instances are mutable, and the getters hand out the live collections. Adding to a returned list
 * or set therefore changes this task, and also any copy made by copyInstance that still shares
 * that collection.
 */
public class TaskDto implements Serializable {

    /**
     * Builds a new task field by field. Each non-null Date is cloned so the copy's dates can be
     * changed on their own. Scalars and enums are copied by value. Lists, sets, maps and nested
     * DTOs are assigned by reference and stay shared with the source.
     */
    public TaskDto copyInstance() {
        TaskDto result = new TaskDto();
        result.taskId = taskId;
        result.taskName = taskName;
        result.totalDuration = totalDuration;
        result.tolerance = tolerance;

        // When no constraint start is set, the copy takes a clone of the production order start
        // instead. prodOrderStartDate must therefore be non-null whenever constraintStartDate is
        // null, because the else branch clones it without a check.
        if (constraintStartDate != null)
            result.constraintStartDate = (Date) constraintStartDate.clone();
        else
            result.constraintStartDate = (Date) prodOrderStartDate.clone();
        if (delayedStartDateForEquipmentOrEmployee != null)
            result.delayedStartDateForEquipmentOrEmployee = (Date) delayedStartDateForEquipmentOrEmployee.clone();
        if (plannedStartDate != null)
            result.plannedStartDate = (Date) plannedStartDate.clone();
        if (plannedFinishDate != null)
            result.plannedFinishDate = (Date) plannedFinishDate.clone();
        if (plannedSetupFinishDate != null)
            result.plannedSetupFinishDate = (Date) plannedSetupFinishDate.clone();

        result.plannedQuantity = plannedQuantity;
        result.readyInputStockPercentage = readyInputStockPercentage;

        result.orderNo = orderNo;
        result.targetId = targetId;
        result.prodOrderId = prodOrderId;
        result.prodOrderReferenceId = prodOrderReferenceId;

        if (prodOrderStartDate != null)
            result.prodOrderStartDate = (Date) prodOrderStartDate.clone();
        if (prodOrderFinishDate != null)
            result.prodOrderFinishDate = (Date) prodOrderFinishDate.clone();
        if (prodOrderFinishDateForFitness != null)
            result.prodOrderFinishDateForFitness = (Date) prodOrderFinishDateForFitness.clone();
        if (prodOrderOriginalStartDate != null)
            result.prodOrderOriginalStartDate = (Date) prodOrderOriginalStartDate.clone();
        if (prodOrderOriginalFinishDate != null)
            result.prodOrderOriginalFinishDate = (Date) prodOrderOriginalFinishDate.clone();
        if(prodOrderErpPlannedFinishDate != null){
            result.prodOrderErpPlannedFinishDate = (Date)prodOrderErpPlannedFinishDate.clone();
        }
        if(prodOrderOriginalErpFinishDate != null){
            result.prodOrderOriginalErpFinishDate = (Date)prodOrderOriginalErpFinishDate.clone();
        }
        if (firstProdOrderFinishDate != null)
            result.firstProdOrderFinishDate = (Date) firstProdOrderFinishDate.clone();
        // A null priority is simply not assigned, which leaves the copy's field at its own null
        // default, so the result matches the source either way.
        if (priority != null)
            result.priority = priority;
        if (prodOrderPriority != null)
            result.prodOrderPriority = prodOrderPriority;
        result.prodOrderQuantity = prodOrderQuantity;
        result.prodOrderMinDelayQuantityBetweenOperation = prodOrderMinDelayQuantityBetweenOperation;
        result.prodOrderType = prodOrderType;

        // From here on, collections are assigned by reference. To let a copy diverge, give it new
        // collections through the setters before changing their contents.
        result.jobOrderOperationList = jobOrderOperationList;
        result.jobOrderOperation = jobOrderOperation;

        result.targetIdList = targetIdList;
        result.operationTargetList = operationTargetList;
        result.status = status;
        result.divided = divided;

        result.individualCapacity = individualCapacity;
        result.requiredIndividualCapacity = requiredIndividualCapacity;
        result.targetCapacityList = targetCapacityList;

        result.currentQuantity = currentQuantity;

        result.singleSetupDuration = singleSetupDuration;
        result.tempSetupDuration = tempSetupDuration;
        result.expectedSetupDuration = expectedSetupDuration;
        result.singleDuration = singleDuration;
        result.genericGroupEmployeeIdList = genericGroupEmployeeIdList;
        result.genericGroupEmployeeIdUnderSupervisionList = genericGroupEmployeeIdUnderSupervisionList;
        result.dividedTaskIndex = dividedTaskIndex;
        result.prodOrderMaterialNo = prodOrderMaterialNo;
        result.jobOrderEquipmentList = jobOrderEquipmentList;

        result.productionType = productionType;
        result.nextTaskId = nextTaskId;
        result.minimumDelayTime = minimumDelayTime;
        result.outsource = outsource;
        result.transfer = transfer;
        result.postponeNextOperation = postponeNextOperation;
        result.totalSkillValue = totalSkillValue;
        result.individualCapacityIndex = individualCapacityIndex;
        // Reservation DTOs and reservation lists are shared with the source, so a change to a
        // reservation object is seen through both tasks.
        result.lastPurchaseOrderReservation = lastPurchaseOrderReservation;
        result.waitingReservationList = waitingReservationList;
        result.waitingReservationCount = waitingReservationCount;
        result.waitingJooReservationList = waitingJooReservationList;
        result.delayedForPurchaseOrRequestReservation = delayedForPurchaseOrRequestReservation;
        result.manuallyPlanned = manuallyPlanned;
        result.stockReservationList = stockReservationList;
        result.fixedDelay = fixedDelay;
        result.fixedStartDate = fixedStartDate;
        result.fixedWorkstation = fixedWorkstation;

        // nextProdOrderJobOrderList holds other TaskDto objects. They are not copied, so the copy
        // points at the same follow-on tasks.
        result.allNextProdOrdersJobOrderList = allNextProdOrdersJobOrderList;
        result.allNextProdOrdersJobOrderCount = allNextProdOrdersJobOrderCount;
        result.nextProdOrderJobOrderList = nextProdOrderJobOrderList;
        result.readyStockResQuantityMap = readyStockResQuantityMap;
        result.connectedProdOrder = connectedProdOrder;
        result.prodOrderMaterialDto = prodOrderMaterialDto;
        result.erpPushedSuccessfully = erpPushedSuccessfully;
        result.firstJobOrderIdInLine = firstJobOrderIdInLine;

        // The three final production order dates are not assigned above, so the returned copy has
        // them null until they are set.
        return result;
    }

    /**
     * Fills this task from an operation schedule. It keeps a reference to the operation itself,
     * adopts the operation's target sets, employee group sets and flags, and derives the task name
     * and capacity. The operation and its stock-to-produce list must be non-null, because both are
     * dereferenced without checks.
     */
    public void setJobOrderOperationValuesToTask(JobOrderOperationScheduleDto jobOrderOperation) {
        setJobOrderOperation(jobOrderOperation);
        // A null target id on the operation leaves the task's current target id in place instead
        // of clearing it.
        if (jobOrderOperation.getTargetId() != null)
            setTargetId(jobOrderOperation.getTargetId());
        // The operation's sets are stored as they are, not copied, so later changes on either side
        // are visible to both.
        setTargetIdList(jobOrderOperation.getTargetIdList());
        setOperationTargetList(jobOrderOperation.getOperationTargetList());
        // Joins the names of the produced stocks with commas and no spaces. For example, stocks
        // named A and B give the task name "A,B", and an empty list gives an empty name.
        String stockToProduceList = jobOrderOperation.getStockToProduceList().stream()
                .map(o -> o.getStockName())
                .collect(Collectors.joining(","));
        setTaskName(stockToProduceList);
        setTotalSkillValue(jobOrderOperation.getTotalSkillValue());
        setGenericGroupEmployeeIdList(jobOrderOperation.getGenericGroupEmployeeIdList());
        setGenericGroupEmployeeIdUnderSupervisionList(jobOrderOperation.getGenericGroupEmployeeIdUnderSupervisionList());
        setOutsource(jobOrderOperation.isOutsource());
        setTransfer(jobOrderOperation.isTransfer());
        setPostponeNextOperation(jobOrderOperation.isPostponeNextOperation());
        // Capacity first comes from the operation. A positive needed-person count then overrides
        // it. For example, a capacity of 2 with 3 needed persons ends as 3, while a needed-person
        // count of 0 or null keeps 2.
        setIndividualCapacity(jobOrderOperation.getIndividualCapacity());
        setRequiredIndividualCapacity(jobOrderOperation.getNeededPerson());
        if (getRequiredIndividualCapacity() != null && getRequiredIndividualCapacity() > 0)
            setIndividualCapacity(getRequiredIndividualCapacity());
    }

    /**
     * Part of the identity used by equals and hashCode, together with prodOrderId and the
     * operation id. toString prints it as jobOrderId.
     */
    private int taskId;
    private String taskName;
    /**
     * Set either as given or through setTotalDurationWithTolerance, which adds the tolerance
     * percentage. getMinimumDelayTime adds it to the operation wait time.
     */
    private long totalDuration;
    /**
     * A whole-number percentage that setTotalDurationWithTolerance reads. It must be set before
     * that call for the padding to apply.
     */
    private int tolerance;

    /**
     * Nullable. copyInstance replaces a null value with the production order start in the copy.
     */
    private Date constraintStartDate;
    private Date delayedStartDateForEquipmentOrEmployee;

    private Date plannedStartDate;
    private Date plannedFinishDate;
    private Date plannedSetupFinishDate;

    /**
     * Stored as a double, so quantities can be fractional.
     */
    private double plannedQuantity;

    /**
     * Defaults to 0 until a caller sets it.
     */
    private double readyInputStockPercentage = 0;
    private String orderNo;
    /**
     * Nullable. toString labels it workStationId. setJobOrderOperationValuesToTask overwrites it
     * only with a non-null operation target.
     */
    private Integer targetId;
    /**
     * Boxed, but equals and hashCode use it, and equals calls its equals method directly, so it
     * must be non-null before comparisons.
     */
    private Integer prodOrderId;
    private String prodOrderReferenceId;

    private Date prodOrderStartDate;
    private Date prodOrderFinishDate;
    private Date prodOrderFinishDateForFitness;
    private Date prodOrderOriginalStartDate;
    private Date prodOrderOriginalFinishDate;
    private Date prodOrderErpPlannedFinishDate;
    private Date prodOrderOriginalErpFinishDate;
    private Date firstProdOrderFinishDate;
    private CommonPriorityEnum priority;
    private CommonPriorityEnum prodOrderPriority;
    private double prodOrderQuantity;
    private double prodOrderMinDelayQuantityBetweenOperation;
    /**
     * Starts as a standard production order unless a caller sets another type.
     */
    private ProdOrderTypeEnum prodOrderType = ProdOrderTypeEnum.STANDARD_PRODUCTION_ORDER;

    /**
     * Starts empty. The setter can replace it with any list, including null.
     */
    private List<JobOrderOperationScheduleDto> jobOrderOperationList = new ArrayList<>();
    /**
     * Read by getMinimumDelayTime, toString, equals and hashCode. equals and hashCode dereference
     * it without a null check, so it must be set before those two are used.
     */
    private JobOrderOperationScheduleDto jobOrderOperation;

    /**
     * Sets, so duplicate target ids or operation targets collapse to one entry.
     */
    private Set<Integer> targetIdList = new HashSet<>();
    private Set<OperationTargetDto> operationTargetList = new HashSet<>();

    private String status;
    private boolean divided;

    /**
     * Starts at 1. The raw field can still be set to zero or below, but getIndividualCapacity
     * reports such values as 1. toString and copyInstance read the raw field.
     */
    private int individualCapacity = 1;
    /**
     * Nullable. When positive, setJobOrderOperationValuesToTask copies it into individualCapacity.
     */
    private Integer requiredIndividualCapacity;
    private List<TargetCapacityDto> targetCapacityList = new ArrayList<>();

    private double currentQuantity;

    /**
     * These four durations are stored as given. Nothing in this type derives one from another.
     */
    private long singleSetupDuration;
    private long tempSetupDuration;
    private long expectedSetupDuration;
    private long singleDuration;

    private int dividedTaskIndex;
    private String prodOrderMaterialNo;
    private List<JobOrderEquipmentScheduleDto> jobOrderEquipmentList = new ArrayList<>();
    /**
     * Sets, so repeated employee ids appear once. setJobOrderOperationValuesToTask replaces them
     * with the operation's sets.
     */
    private Set<Integer> genericGroupEmployeeIdList = new HashSet<>();
    private Set<Integer> genericGroupEmployeeIdUnderSupervisionList = new HashSet<>();
    /**
     * Starts as the standard production type.
     */
    private ProductionTypeEnum productionType = ProductionTypeEnum.STANDARD;
    private int nextTaskId;
    /**
     * Returned by getMinimumDelayTime only when the operation is absent or has no positive wait
     * duration.
     */
    private long minimumDelayTime;
    private boolean outsource;
    private boolean transfer;
    private boolean postponeNextOperation;
    /**
     * Boxed, so it can be null, for example when the operation supplies no value.
     */
    private Double totalSkillValue;
    private int individualCapacityIndex;

    //For reservation
    private StockReservationDto lastPurchaseOrderReservation;
    private List<StockReservationDto> waitingReservationList = new ArrayList<>();
    /**
     * Kept apart from waitingReservationList. Setting one does not update the other, so callers
     * must keep them in step themselves.
     */
    private int waitingReservationCount = 0;
    private List<StockReservationDto> waitingJooReservationList = new ArrayList<>();

    /**
     * Explicitly false by default. Only the setter and copyInstance change it.
     */
    private boolean delayedForPurchaseOrRequestReservation = false;
    private boolean manuallyPlanned;
    /**
     * Unlike the other lists, this one has no initializer, so callers must handle null until it is
     * set.
     */
    private List<ResponseReservationDetailDto> stockReservationList;
    private boolean fixedDelay;
    private boolean fixedStartDate;
    private boolean fixedWorkstation;

    //Related Next Prod Orders
    private List<Integer> allNextProdOrdersJobOrderList = new ArrayList<>();
    private int allNextProdOrdersJobOrderCount = 0;

    /**
     * Holds whole TaskDto objects, so tasks can form a graph. copyInstance shares this list
     * instead of copying the tasks in it.
     */
    private List<TaskDto> nextProdOrderJobOrderList = new ArrayList<>();
    private boolean connectedProdOrder = false;

    /**
     * Maps integer keys to double quantities. It starts empty and is shared with copies.
     */
    private Map<Integer, Double> readyStockResQuantityMap = new HashMap<>();

    //Used for prod order material
    private ResponseProdOrderMaterialDto prodOrderMaterialDto;
    /**
     * Boxed Boolean, so it has three states: true, false, and null when no value is set.
     */
    private Boolean erpPushedSuccessfully;
    /**
     * copyInstance does not carry these three dates, so they exist only on the instance where they
     * were set.
     */
    private Date finalProdOrderStartDate;
    private Date finalProdOrderFinishDate;
    private Date finalProdOrderErpFinishDate;

    /**
     * Starts at -1 instead of the int default of 0, and copyInstance carries it over.
     */
    private int firstJobOrderIdInLine = -1;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    /**
     * Stores the duration padded by the current tolerance percentage. For example, 1000 with a
     * tolerance of 15 gives 1000 + 15000 / 100.0 = 1000 + 150 = 1150. A tolerance of 0 or below
     * stores the duration unchanged.
     */
    public void setTotalDurationWithTolerance(long totalDuration) {
        if (tolerance > 0) {
            // The product is formed in long arithmetic, then divided as a double and truncated
            // back to long. For example, 999 at 15 percent gives 14985 / 100.0 = 149.85, which
            // truncates to 149, so 1148 is stored.
            totalDuration += (long) ((totalDuration * tolerance) / 100.0);
        }
        this.totalDuration = totalDuration;
    }

    public int getTolerance() {
        return tolerance;
    }

    public void setTolerance(int tolerance) {
        this.tolerance = tolerance;
    }

    public Date getConstraintStartDate() {
        return constraintStartDate;
    }

    /**
     * Stores the caller's Date object itself. Mutating that Date later changes this task. Only
     * copyInstance clones dates.
     */
    public void setConstraintStartDate(Date constraintStartDate) {
        this.constraintStartDate = constraintStartDate;
    }

    public Date getDelayedStartDateForEquipmentOrEmployee() {
        return delayedStartDateForEquipmentOrEmployee;
    }

    public void setDelayedStartDateForEquipmentOrEmployee(Date delayedStartDateForEquipmentOrEmployee) {
        this.delayedStartDateForEquipmentOrEmployee = delayedStartDateForEquipmentOrEmployee;
    }

    public Date getPlannedStartDate() {
        return plannedStartDate;
    }

    public void setPlannedStartDate(Date plannedStartDate) {
        this.plannedStartDate = plannedStartDate;
    }

    public Date getPlannedFinishDate() {
        return plannedFinishDate;
    }

    public void setPlannedFinishDate(Date plannedFinishDate) {
        this.plannedFinishDate = plannedFinishDate;
    }

    public Date getPlannedSetupFinishDate() {
        return plannedSetupFinishDate;
    }

    public void setPlannedSetupFinishDate(Date plannedSetupFinishDate) {
        this.plannedSetupFinishDate = plannedSetupFinishDate;
    }

    public double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public double getReadyInputStockPercentage() {
        return readyInputStockPercentage;
    }

    public void setReadyInputStockPercentage(double readyInputStockPercentage) {
        this.readyInputStockPercentage = readyInputStockPercentage;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getTargetId() {
        return targetId;
    }

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

    public Integer getProdOrderId() {
        return prodOrderId;
    }

    public void setProdOrderId(Integer prodOrderId) {
        this.prodOrderId = prodOrderId;
    }

    public String getProdOrderReferenceId() {
        return prodOrderReferenceId;
    }

    public void setProdOrderReferenceId(String prodOrderReferenceId) {
        this.prodOrderReferenceId = prodOrderReferenceId;
    }

    public Date getProdOrderStartDate() {
        return prodOrderStartDate;
    }

    public void setProdOrderStartDate(Date prodOrderStartDate) {
        this.prodOrderStartDate = prodOrderStartDate;
    }

    public Date getProdOrderFinishDate() {
        return prodOrderFinishDate;
    }

    public void setProdOrderFinishDate(Date prodOrderFinishDate) {
        this.prodOrderFinishDate = prodOrderFinishDate;
    }

    public Date getProdOrderFinishDateForFitness() {
        return prodOrderFinishDateForFitness;
    }

    public void setProdOrderFinishDateForFitness(Date prodOrderFinishDateForFitness) {
        this.prodOrderFinishDateForFitness = prodOrderFinishDateForFitness;
    }

    public CommonPriorityEnum getPriority() {
        return priority;
    }

    public void setPriority(CommonPriorityEnum priority) {
        this.priority = priority;
    }

    public CommonPriorityEnum getProdOrderPriority() {
        return prodOrderPriority;
    }

    public void setProdOrderPriority(CommonPriorityEnum prodOrderPriority) {
        this.prodOrderPriority = prodOrderPriority;
    }

    public double getProdOrderQuantity() {
        return prodOrderQuantity;
    }

    public void setProdOrderQuantity(double prodOrderQuantity) {
        this.prodOrderQuantity = prodOrderQuantity;
    }

    public double getProdOrderMinDelayQuantityBetweenOperation() {
        return prodOrderMinDelayQuantityBetweenOperation;
    }

    public void setProdOrderMinDelayQuantityBetweenOperation(double prodOrderMinDelayQuantityBetweenOperation) {
        this.prodOrderMinDelayQuantityBetweenOperation = prodOrderMinDelayQuantityBetweenOperation;
    }

    public Date getProdOrderOriginalStartDate() {
        return prodOrderOriginalStartDate;
    }

    public void setProdOrderOriginalStartDate(Date prodOrderOriginalStartDate) {
        this.prodOrderOriginalStartDate = prodOrderOriginalStartDate;
    }

    public Date getProdOrderOriginalFinishDate() {
        return prodOrderOriginalFinishDate;
    }

    public void setProdOrderOriginalFinishDate(Date prodOrderOriginalFinishDate) {
        this.prodOrderOriginalFinishDate = prodOrderOriginalFinishDate;
    }

    public Date getProdOrderErpPlannedFinishDate() {
        return prodOrderErpPlannedFinishDate;
    }

    public void setProdOrderErpPlannedFinishDate(Date prodOrderErpPlannedFinishDate) {
        this.prodOrderErpPlannedFinishDate = prodOrderErpPlannedFinishDate;
    }

    public Date getProdOrderOriginalErpFinishDate() {
        return prodOrderOriginalErpFinishDate;
    }

    public void setProdOrderOriginalErpFinishDate(Date prodOrderOriginalErpFinishDate) {
        this.prodOrderOriginalErpFinishDate = prodOrderOriginalErpFinishDate;
    }

    public Date getFirstProdOrderFinishDate() {
        return firstProdOrderFinishDate;
    }

    public void setFirstProdOrderFinishDate(Date firstProdOrderFinishDate) {
        this.firstProdOrderFinishDate = firstProdOrderFinishDate;
    }

    public ProdOrderTypeEnum getProdOrderType() {
        return prodOrderType;
    }

    public void setProdOrderType(ProdOrderTypeEnum prodOrderType) {
        this.prodOrderType = prodOrderType;
    }

    public List<JobOrderOperationScheduleDto> getJobOrderOperationList() {
        return jobOrderOperationList;
    }

    /**
     * Replaces the list with the given reference. Passing null discards the empty default, and
     * later getters return null.
     */
    public void setJobOrderOperationList(List<JobOrderOperationScheduleDto> jobOrderOperationList) {
        this.jobOrderOperationList = jobOrderOperationList;
    }

    public JobOrderOperationScheduleDto getJobOrderOperation() {
        return jobOrderOperation;
    }

    public void setJobOrderOperation(JobOrderOperationScheduleDto jobOrderOperation) {
        this.jobOrderOperation = jobOrderOperation;
    }

    public Set<Integer> getTargetIdList() {
        return targetIdList;
    }

    /**
     * Stores the given set itself. setJobOrderOperationValuesToTask calls this with the
     * operation's set, so the two stay linked.
     */
    public void setTargetIdList(Set<Integer> targetIdList) {
        this.targetIdList = targetIdList;
    }

    public Set<OperationTargetDto> getOperationTargetList() {
        return operationTargetList;
    }

    public void setOperationTargetList(Set<OperationTargetDto> operationTargetList) {
        this.operationTargetList = operationTargetList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isDivided() {
        return divided;
    }

    public void setDivided(boolean divided) {
        this.divided = divided;
    }

    /**
     * Raises a stored value of zero or below to 1 and writes that back into the field. Callers
     * therefore never see a capacity under 1 through this getter. For example, a stored 0 returns
     * 1 and stays 1 afterwards.
     */
    public int getIndividualCapacity() {
        if (individualCapacity <= 0)
            individualCapacity = 1;
        return individualCapacity;
    }

    public void setIndividualCapacity(int individualCapacity) {
        this.individualCapacity = individualCapacity;
    }

    public Integer getRequiredIndividualCapacity() {
        return requiredIndividualCapacity;
    }

    /**
     * Nullable. This setter alone does not touch individualCapacity. Only
     * setJobOrderOperationValuesToTask applies the override.
     */
    public void setRequiredIndividualCapacity(Integer requiredIndividualCapacity) {
        this.requiredIndividualCapacity = requiredIndividualCapacity;
    }

    public List<TargetCapacityDto> getTargetCapacityList() {
        return targetCapacityList;
    }

    public void setTargetCapacityList(List<TargetCapacityDto> targetCapacityList) {
        this.targetCapacityList = targetCapacityList;
    }

    public double getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(double currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public long getSingleSetupDuration() {
        return singleSetupDuration;
    }

    public void setSingleSetupDuration(long singleSetupDuration) {
        this.singleSetupDuration = singleSetupDuration;
    }

    public long getTempSetupDuration() {
        return tempSetupDuration;
    }

    public void setTempSetupDuration(long tempSetupDuration) {
        this.tempSetupDuration = tempSetupDuration;
    }

    public long getExpectedSetupDuration() {
        return expectedSetupDuration;
    }

    public void setExpectedSetupDuration(long expectedSetupDuration) {
        this.expectedSetupDuration = expectedSetupDuration;
    }

    public long getSingleDuration() {
        return singleDuration;
    }

    public void setSingleDuration(long singleDuration) {
        this.singleDuration = singleDuration;
    }

    public int getDividedTaskIndex() {
        return dividedTaskIndex;
    }

    public void setDividedTaskIndex(int dividedTaskIndex) {
        this.dividedTaskIndex = dividedTaskIndex;
    }

    public String getProdOrderMaterialNo() {
        return prodOrderMaterialNo;
    }

    public void setProdOrderMaterialNo(String prodOrderMaterialNo) {
        this.prodOrderMaterialNo = prodOrderMaterialNo;
    }

    public List<JobOrderEquipmentScheduleDto> getJobOrderEquipmentList() {
        return jobOrderEquipmentList;
    }

    /**
     * Replaces the equipment list with the given reference, and copies made later share it.
     */
    public void setJobOrderEquipmentList(List<JobOrderEquipmentScheduleDto> jobOrderEquipmentList) {
        this.jobOrderEquipmentList = jobOrderEquipmentList;
    }

    public Set<Integer> getGenericGroupEmployeeIdList() {
        return genericGroupEmployeeIdList;
    }

    public void setGenericGroupEmployeeIdList(Set<Integer> genericGroupEmployeeIdList) {
        this.genericGroupEmployeeIdList = genericGroupEmployeeIdList;
    }

    public Set<Integer> getGenericGroupEmployeeIdUnderSupervisionList() {
        return genericGroupEmployeeIdUnderSupervisionList;
    }

    public void setGenericGroupEmployeeIdUnderSupervisionList(Set<Integer> genericGroupEmployeeIdUnderSupervisionList) {
        this.genericGroupEmployeeIdUnderSupervisionList = genericGroupEmployeeIdUnderSupervisionList;
    }

    public ProductionTypeEnum getProductionType() {
        return productionType;
    }

    public void setProductionType(ProductionTypeEnum productionType) {
        this.productionType = productionType;
    }

    public int getNextTaskId() {
        return nextTaskId;
    }

    public void setNextTaskId(int nextTaskId) {
        this.nextTaskId = nextTaskId;
    }

    /**
     * When an operation is attached and its total wait duration is positive, the result is derived
     * and the stored field is ignored. For example, a total duration of 3600 and a wait of 600
     * return 4200. Otherwise the stored minimumDelayTime is returned.
     */
    public long getMinimumDelayTime() {
        if (jobOrderOperation != null && jobOrderOperation.getTotalWaitDuration() > 0) {
            return this.getTotalDuration() + jobOrderOperation.getTotalWaitDuration();
        }
        return minimumDelayTime;
    }

    public void setMinimumDelayTime(long minimumDelayTime) {
        this.minimumDelayTime = minimumDelayTime;
    }

    public boolean isOutsource() {
        return outsource;
    }

    public void setOutsource(boolean outsource) {
        this.outsource = outsource;
    }

    public boolean isTransfer() {
        return transfer;
    }

    public void setTransfer(boolean transfer) {
        this.transfer = transfer;
    }

    public boolean isPostponeNextOperation() {
        return postponeNextOperation;
    }

    public void setPostponeNextOperation(boolean postponeNextOperation) {
        this.postponeNextOperation = postponeNextOperation;
    }

    public Double getTotalSkillValue() {
        return totalSkillValue;
    }

    public void setTotalSkillValue(Double totalSkillValue) {
        this.totalSkillValue = totalSkillValue;
    }

    public int getIndividualCapacityIndex() {
        return individualCapacityIndex;
    }

    public void setIndividualCapacityIndex(int individualCapacityIndex) {
        this.individualCapacityIndex = individualCapacityIndex;
    }

    public StockReservationDto getLastPurchaseOrderReservation() {
        return lastPurchaseOrderReservation;
    }

    public void setLastPurchaseOrderReservation(StockReservationDto lastPurchaseOrderReservation) {
        this.lastPurchaseOrderReservation = lastPurchaseOrderReservation;
    }

    public List<StockReservationDto> getWaitingReservationList() {
        return waitingReservationList;
    }

    public void setWaitingReservationList(List<StockReservationDto> waitingReservationList) {
        this.waitingReservationList = waitingReservationList;
    }

    public int getWaitingReservationCount() {
        return waitingReservationCount;
    }

    /**
     * Sets only the count. waitingReservationList is left as it is, so the two can differ.
     */
    public void setWaitingReservationCount(int waitingReservationCount) {
        this.waitingReservationCount = waitingReservationCount;
    }

    public List<StockReservationDto> getWaitingJooReservationList() {
        return waitingJooReservationList;
    }

    public void setWaitingJooReservationList(List<StockReservationDto> waitingJooReservationList) {
        this.waitingJooReservationList = waitingJooReservationList;
    }

    public boolean isDelayedForPurchaseOrRequestReservation() {
        return delayedForPurchaseOrRequestReservation;
    }

    public void setDelayedForPurchaseOrRequestReservation(boolean delayedForPurchaseOrRequestReservation) {
        this.delayedForPurchaseOrRequestReservation = delayedForPurchaseOrRequestReservation;
    }

    public boolean isManuallyPlanned() {
        return manuallyPlanned;
    }

    public void setManuallyPlanned(boolean manuallyPlanned) {
        this.manuallyPlanned = manuallyPlanned;
    }

    public List<ResponseReservationDetailDto> getStockReservationList() {
        return stockReservationList;
    }

    public void setStockReservationList(List<ResponseReservationDetailDto> stockReservationList) {
        this.stockReservationList = stockReservationList;
    }

    public boolean isFixedDelay() {
        return fixedDelay;
    }

    public void setFixedDelay(boolean fixedDelay) {
        this.fixedDelay = fixedDelay;
    }

    public boolean isFixedStartDate() {
        return fixedStartDate;
    }

    public void setFixedStartDate(boolean fixedStartDate) {
        this.fixedStartDate = fixedStartDate;
    }

    public boolean isFixedWorkstation() {
        return fixedWorkstation;
    }

    public void setFixedWorkstation(boolean fixedWorkstation) {
        this.fixedWorkstation = fixedWorkstation;
    }

    public List<Integer> getAllNextProdOrdersJobOrderList() {
        return allNextProdOrdersJobOrderList;
    }

    public void setAllNextProdOrdersJobOrderList(List<Integer> allNextProdOrdersJobOrderList) {
        this.allNextProdOrdersJobOrderList = allNextProdOrdersJobOrderList;
    }

    public int getAllNextProdOrdersJobOrderCount() {
        return allNextProdOrdersJobOrderCount;
    }

    /**
     * Sets only the count. allNextProdOrdersJobOrderList is left unchanged.
     */
    public void setAllNextProdOrdersJobOrderCount(int allNextProdOrdersJobOrderCount) {
        this.allNextProdOrdersJobOrderCount = allNextProdOrdersJobOrderCount;
    }

    public List<TaskDto> getNextProdOrderJobOrderList() {
        return nextProdOrderJobOrderList;
    }

    /**
     * Accepts any list of tasks, and the tasks in it stay shared with whoever supplied them.
     */
    public void setNextProdOrderJobOrderList(List<TaskDto> nextProdOrderJobOrderList) {
        this.nextProdOrderJobOrderList = nextProdOrderJobOrderList;
    }

    public Map<Integer, Double> getReadyStockResQuantityMap() {
        return readyStockResQuantityMap;
    }

    public void setReadyStockResQuantityMap(Map<Integer, Double> readyStockResQuantityMap) {
        this.readyStockResQuantityMap = readyStockResQuantityMap;
    }

    public boolean isConnectedProdOrder() {
        return connectedProdOrder;
    }

    public void setConnectedProdOrder(boolean connectedProdOrder) {
        this.connectedProdOrder = connectedProdOrder;
    }

    public ResponseProdOrderMaterialDto getProdOrderMaterialDto() {
        return prodOrderMaterialDto;
    }

    public void setProdOrderMaterialDto(ResponseProdOrderMaterialDto prodOrderMaterialDto) {
        this.prodOrderMaterialDto = prodOrderMaterialDto;
    }

    public Boolean getErpPushedSuccessfully() {
        return erpPushedSuccessfully;
    }

    /**
     * Accepts null, which stands for the unset state alongside true and false.
     */
    public void setErpPushedSuccessfully(Boolean erpPushedSuccessfully) {
        this.erpPushedSuccessfully = erpPushedSuccessfully;
    }

    public Date getFinalProdOrderStartDate() {
        return finalProdOrderStartDate;
    }

    public void setFinalProdOrderStartDate(Date finalProdOrderStartDate) {
        this.finalProdOrderStartDate = finalProdOrderStartDate;
    }

    public Date getFinalProdOrderFinishDate() {
        return finalProdOrderFinishDate;
    }

    public void setFinalProdOrderFinishDate(Date finalProdOrderFinishDate) {
        this.finalProdOrderFinishDate = finalProdOrderFinishDate;
    }

    /**
     * Plain accessor. These final dates are not touched by copyInstance or any other method here.
     */
    public Date getFinalProdOrderErpFinishDate() {
        return finalProdOrderErpFinishDate;
    }

    public void setFinalProdOrderErpFinishDate(Date finalProdOrderErpFinishDate) {
        this.finalProdOrderErpFinishDate = finalProdOrderErpFinishDate;
    }

    public int getFirstJobOrderIdInLine() {
        return firstJobOrderIdInLine;
    }

    /**
     * Overwrites the -1 default.
     */
    public void setFirstJobOrderIdInLine(int firstJobOrderIdInLine) {
        this.firstJobOrderIdInLine = firstJobOrderIdInLine;
    }

    @Override
    public String toString() {
        // Prints under the label JobOrder, with targetId shown as workStationId and taskId as
        // jobOrderId. A missing operation or capacity list prints as an empty value instead of
        // failing. The capacity list is printed as the capacity count of each entry, joined with
        // commas.
        return "JobOrder{" +
                "workStationId=" + targetId +
                ", jobOrderId=" + taskId +
                ", jobOrderOperationId=" + (jobOrderOperation == null ? "" : jobOrderOperation.getJobOrderOperationId()) +
                ", prodOrderId=" + prodOrderId +
                ", individualCapacity=" + individualCapacity +
                ", capacityList=" + (targetCapacityList == null ? "" : targetCapacityList
                .stream()
                .map(item -> "" + item.getNumberOfIndividualCapacities())
                .collect(Collectors.joining(", "))) +
                ", orderNo=" + orderNo +
                ", startDate=" + plannedStartDate +
                ", finishDate=" + plannedFinishDate +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaskDto taskDto = (TaskDto) o;
        // Dereferences prodOrderId and both tasks' operations without null checks, so both tasks
        // need all three set.
        return taskId == taskDto.taskId &&
                prodOrderId.equals(taskDto.prodOrderId) &&
                jobOrderOperation.getJobOrderOperationId() == taskDto.jobOrderOperation.getJobOrderOperationId();
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal tasks hash alike. Like
        // equals, it needs a non-null operation.
        return Objects.hash(taskId, prodOrderId, jobOrderOperation.getJobOrderOperationId());
    }
}
