/*
 * Describes one job-order operation for scheduling: its identity, the actual, planned, milestone
 * and ERP dates, durations, quantities, targets and their capacities, stock used and produced,
 * employee groups, pallets, priorities and changeover times. Nearly all members are plain
 * accessors. A few getters add behaviour: getPriority, getMsfPriority and getFeedDirection replace
 * a null field with a default and store it, and getTotalWaitDuration sums two durations.
 * Collection fields start as empty mutable collections, and getters hand out the live instance.
 * Equality uses only operationId and operationName, which decides how these objects behave in
 * hash-based collections.
 */
package com.bellerel.dto.shopfloor;

import com.bellerel.enums.CommonPriorityEnum;
import com.bellerel.enums.JobOrderOperationFeedDirectionEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Serializable covers this class only; Java serialization also needs every non-null nested object
 * and collection element reachable from it to be serializable.
 */
public class JobOrderOperationScheduleDto implements Serializable {

	/**
	 * The three ids are primitive ints, so an unset id reads as 0. Only operationId takes part in
	 * equals and hashCode; jobOrderOperationId and jobOrderId do not.
	 */
	private int jobOrderOperationId;
	private int jobOrderId;
	private int operationId;
	private String operationName;
	private int operationTypeId;
	/**
	 * A HashSet, so targets that are equal under OperationTargetDto's own equals and hashCode are
	 * kept once. The getter returns this live set, so adding through it changes this record.
	 */
	private Set<OperationTargetDto> operationTargetList = new HashSet<>();

	/**
	 * The actual dates stay null until set. Nothing here orders start, setup finish and finish
	 * against each other, and the same holds for the planned dates below.
	 */
	private Date actualStartDate;
	private Date actualFinishDate;
	private Date actualSetupFinishDate;

	private Date plannedStartDate;
	private Date plannedFinishDate;
	private Date plannedSetupFinishDate;

	private Date milestoneFinishDate;

	private Date erpStartDate;
	private Date erpFinishDate;

	/**
	 * These two durations carry no unit in this class, unlike the minute-based durations further
	 * down. Both are primitive longs and read as 0 when unset.
	 */
	private long totalDuration;
	private long msfPlannedDuration;

	/**
	 * plannedQuantity, currentQuantity and producedQuantity are primitive doubles that default to
	 * 0.0. erpRemainingQuantity is a Double, so an unknown ERP remainder stays null and is
	 * distinct from 0.
	 */
	private double plannedQuantity;
	
	/**
	 * targetId holds a single nullable target, while targetIdList holds a set of ids. Nothing in
	 * this class keeps the two in step.
	 */
	private Integer targetId;
	private Set<Integer> targetIdList = new HashSet<>();

	private String status;

	/**
	 * individualCapacity starts at 1 and neededPerson at null. Code reading neededPerson as an int
	 * must handle the null case.
	 */
	private int individualCapacity = 1;
	private Integer neededPerson;
	private List<TargetCapacityDto> targetCapacityList = new ArrayList<>();
	private double currentQuantity;
	private long singleSetupDuration;// minutes
	private long expectedSetupDuration; // minutes, the Duration between erp Start Date and Target Start Date
	private long singleDuration;// minutes ,all targets expected single operation duration
	private long moveDuration;// minutes ,the time between employee leaving and arriving destination
	private long waitDuration;// minutes ,the time between employee arriving and starting operation
	private long waitDurationAfter;// minutes ,the time between employee leaving till operation capacity freed
	/**
	 * Both stock lists start empty, not null, so they can be iterated without a check unless a
	 * setter has replaced them with null.
	 */
	private List<JobOrderStockScheduleDto> stockToUseList = new ArrayList<>();
	private List<JobOrderStockScheduleDto> stockToProduceList = new ArrayList<>();
	/**
	 * The two employee id sets are independent HashSets; an id may appear in both, and neither set
	 * checks the other.
	 */
	private Set<Integer> genericGroupEmployeeIdList = new HashSet<>();
	private Set<Integer> genericGroupEmployeeIdUnderSupervisionList = new HashSet<>();

	/**
	 * parent, outsource and transfer are primitive booleans and are false until set.
	 */
	private boolean parent;
	private Integer operationOrder;
	private FactoryCalendarDto factoryCalendar;
	private boolean outsource;
	private boolean transfer;

	// update Job order operation sequence
	private boolean postponeNextOperation;

	// if the operation's target doesn't have operation skill, skill value is null
	private Double totalSkillValue;

	// This value stands for only if the previous operation has any setup change that engages the worker partially
	// If the next operation has same setup (on WS for tools and machine parts, and on mould for moulds)
	// dynamicSetupDuration is false unless there is no assigned machine parts
	private boolean dynamicSetupDuration = false;

	/**
	 * Starts as an empty list. The setter replaces the whole list reference rather than merging
	 * entries.
	 */
	private List<JobOrderOperationPalletScheduleDto> jobOrderOperationPalletList = new ArrayList<>();

	private String operationTaskCode;

	//X wait this operation job order operation
	private String waitingForProdOrderRefNo;

	private double producedQuantity;
	private Double erpRemainingQuantity;

	/**
	 * Nullable, so an operation without an efficiency value keeps null rather than 0.
	 */
	private Double efficiency;

	/**
	 * Both priorities may be stored as null. Their getters turn null into MEDIUM on first read.
	 */
	private CommonPriorityEnum priority;
	private CommonPriorityEnum msfPriority;

	/**
	 * The changeover, tool setup and cleaning durations are Long, so each can be absent as null.
	 * Unboxing one of them into a long while it is null throws NullPointerException.
	 */
	private Long machineChangeOver;
	private Long toolChangeOver;

	private Long toolSetupDuration;
	private Long cleaningDuration;

	/**
	 * Defaults to 100. The setter does no range check, so values below 0 or above 100 are stored
	 * as given.
	 */
	private int neededEmployeePercentage = 100;
	private JobOrderOperationFeedDirectionEnum feedDirection;

	public int getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(int jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public int getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(int jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public int getOperationId() {
		return operationId;
	}

	public void setOperationId(int operationId) {
		this.operationId = operationId;
	}

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public int getOperationTypeId() {
		return operationTypeId;
	}

	public void setOperationTypeId(int operationTypeId) {
		this.operationTypeId = operationTypeId;
	}

	/**
	 * Returns the live set, not a copy. If setOperationTargetList was given null, this returns
	 * null despite the initializer.
	 */
	public Set<OperationTargetDto> getOperationTargetList() {
		return operationTargetList;
	}

	public void setOperationTargetList(Set<OperationTargetDto> operationTargetList) {
		this.operationTargetList = operationTargetList;
	}

	public Date getActualStartDate() {
		return actualStartDate;
	}

	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	public Date getActualFinishDate() {
		return actualFinishDate;
	}

	public void setActualFinishDate(Date actualFinishDate) {
		this.actualFinishDate = actualFinishDate;
	}

	public Date getActualSetupFinishDate() {
		return actualSetupFinishDate;
	}

	public void setActualSetupFinishDate(Date actualSetupFinishDate) {
		this.actualSetupFinishDate = actualSetupFinishDate;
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

	public Date getMilestoneFinishDate() {
		return milestoneFinishDate;
	}

	public void setMilestoneFinishDate(Date milestoneFinishDate) {
		this.milestoneFinishDate = milestoneFinishDate;
	}

	public Date getErpStartDate() {
		return erpStartDate;
	}

	public void setErpStartDate(Date erpStartDate) {
		this.erpStartDate = erpStartDate;
	}

	public Date getErpFinishDate() {
		return erpFinishDate;
	}

	public void setErpFinishDate(Date erpFinishDate) {
		this.erpFinishDate = erpFinishDate;
	}

	public long getTotalDuration() {
		return totalDuration;
	}

	public void setTotalDuration(long totalDuration) {
		this.totalDuration = totalDuration;
	}

	public long getMsfPlannedDuration() {
		return msfPlannedDuration;
	}

	public void setMsfPlannedDuration(long msfPlannedDuration) {
		this.msfPlannedDuration = msfPlannedDuration;
	}

	public double getPlannedQuantity() {
		return plannedQuantity;
	}

	public void setPlannedQuantity(double plannedQuantity) {
		this.plannedQuantity = plannedQuantity;
	}

	public Integer getTargetId() {
		return targetId;
	}

	public void setTargetId(Integer targetId) {
		this.targetId = targetId;
	}

	public Set<Integer> getTargetIdList() {
		return targetIdList;
	}

	public void setTargetIdList(Set<Integer> targetIdList) {
		this.targetIdList = targetIdList;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getIndividualCapacity() {
		return individualCapacity;
	}

	public void setIndividualCapacity(int individualCapacity) {
		this.individualCapacity = individualCapacity;
	}

	public Integer getNeededPerson() {
		return neededPerson;
	}

	public void setNeededPerson(Integer neededPerson) {
		this.neededPerson = neededPerson;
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

	public List<JobOrderStockScheduleDto> getStockToUseList() {
		return stockToUseList;
	}

	public void setStockToUseList(List<JobOrderStockScheduleDto> stockToUseList) {
		this.stockToUseList = stockToUseList;
	}

	public List<JobOrderStockScheduleDto> getStockToProduceList() {
		return stockToProduceList;
	}

	public void setStockToProduceList(List<JobOrderStockScheduleDto> stockToProduceList) {
		this.stockToProduceList = stockToProduceList;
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

	public boolean isParent() {
		return parent;
	}

	public void setParent(boolean parent) {
		this.parent = parent;
	}

	public Integer getOperationOrder() {
		return operationOrder;
	}

	public void setOperationOrder(Integer operationOrder) {
		this.operationOrder = operationOrder;
	}

	public FactoryCalendarDto getFactoryCalendar() {
		return factoryCalendar;
	}

	public void setFactoryCalendar(FactoryCalendarDto factoryCalendar) {
		this.factoryCalendar = factoryCalendar;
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

	public long getMoveDuration() {
		return moveDuration;
	}

	public void setMoveDuration(long moveDuration) {
		this.moveDuration = moveDuration;
	}

	public long getWaitDuration() {
		return waitDuration;
	}

	public void setWaitDuration(long waitDuration) {
		this.waitDuration = waitDuration;
	}

	/**
	 * Adds moveDuration and waitDuration but leaves out waitDurationAfter. For example, a move of
	 * 10 minutes plus a wait of 5 minutes gives 15.
	 */
	public long getTotalWaitDuration() {
		return moveDuration + waitDuration;
	}

	public long getWaitDurationAfter() {
		return waitDurationAfter;
	}

	public void setWaitDurationAfter(long waitDurationAfter) {
		this.waitDurationAfter = waitDurationAfter;
	}

	public List<JobOrderOperationPalletScheduleDto> getJobOrderOperationPalletList() {
		return jobOrderOperationPalletList;
	}

	public void setJobOrderOperationPalletList(List<JobOrderOperationPalletScheduleDto> jobOrderOperationPalletList) {
		this.jobOrderOperationPalletList = jobOrderOperationPalletList;
	}

	public String getOperationTaskCode() {
		return operationTaskCode;
	}

	public void setOperationTaskCode(String operationTaskCode) {
		this.operationTaskCode = operationTaskCode;
	}

	public double getProducedQuantity() {
		return producedQuantity;
	}

	public void setProducedQuantity(double producedQuantity) {
		this.producedQuantity = producedQuantity;
	}

	public Double getErpRemainingQuantity() {
		return erpRemainingQuantity;
	}

	public void setErpRemainingQuantity(Double erpRemainingQuantity) {
		this.erpRemainingQuantity = erpRemainingQuantity;
	}

	public Double getEfficiency() {
		return efficiency;
	}

	public void setEfficiency(Double efficiency) {
		this.efficiency = efficiency;
	}

	public String getWaitingForProdOrderRefNo() {
		return waitingForProdOrderRefNo;
	}

	public void setWaitingForProdOrderRefNo(String waitingForProdOrderRefNo) {
		this.waitingForProdOrderRefNo = waitingForProdOrderRefNo;
	}

	/**
	 * Has a side effect: a null priority is replaced by MEDIUM and stored, so the field is
	 * non-null after the first read. A later setPriority(null) is defaulted again on the next
	 * read. Any caller reading through this getter never sees null.
	 */
	public CommonPriorityEnum getPriority() {
		if (priority == null)
			priority = CommonPriorityEnum.MEDIUM;
		return priority;
	}

	public void setPriority(CommonPriorityEnum priority) {
		this.priority = priority;
	}

	/**
	 * Works the same way as getPriority, but for msfPriority: null becomes MEDIUM and is written
	 * back to the field.
	 */
	public CommonPriorityEnum getMsfPriority() {
		if (msfPriority == null)
			msfPriority = CommonPriorityEnum.MEDIUM;
		return msfPriority;
	}

	public void setMsfPriority(CommonPriorityEnum msfPriority) {
		this.msfPriority = msfPriority;
	}

	public Long getMachineChangeOver() {
		return machineChangeOver;
	}

	public void setMachineChangeOver(Long machineChangeOver) {
		this.machineChangeOver = machineChangeOver;
	}

	public Long getToolChangeOver() {
		return toolChangeOver;
	}

	public void setToolChangeOver(Long toolChangeOver) {
		this.toolChangeOver = toolChangeOver;
	}

	public Long getToolSetupDuration() {
		return toolSetupDuration;
	}

	public void setToolSetupDuration(Long toolSetupDuration) {
		this.toolSetupDuration = toolSetupDuration;
	}

	public Long getCleaningDuration() {
		return cleaningDuration;
	}

	public void setCleaningDuration(Long cleaningDuration) {
		this.cleaningDuration = cleaningDuration;
	}

	public int getNeededEmployeePercentage() {
		return neededEmployeePercentage;
	}

	public void setNeededEmployeePercentage(int neededEmployeePercentage) {
		this.neededEmployeePercentage = neededEmployeePercentage;
	}

	public boolean isDynamicSetupDuration() {
		return dynamicSetupDuration;
	}

	public void setDynamicSetupDuration(boolean dynamicSetupDuration) {
		this.dynamicSetupDuration = dynamicSetupDuration;
	}

	/**
	 * A null feed direction is replaced by NONE and stored, so this getter never returns null.
	 */
	public JobOrderOperationFeedDirectionEnum getFeedDirection() {
		if (feedDirection == null)
			feedDirection = JobOrderOperationFeedDirectionEnum.NONE;
		return feedDirection;
	}

	public void setFeedDirection(JobOrderOperationFeedDirectionEnum feedDirection) {
		this.feedDirection = feedDirection;
	}

	/**
	 * Two records are equal when they have the same operationId and an equal operationName;
	 * Objects.equals treats two null names as equal. Job order, dates and quantities are ignored,
	 * so records with operationId 7 and name Cut from job orders 1 and 2 are equal, and a HashSet
	 * keeps only one of them. Because of the getClass check, an instance of a subclass never
	 * equals an instance of this class.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		JobOrderOperationScheduleDto that = (JobOrderOperationScheduleDto) o;
		return operationId == that.operationId && Objects.equals(operationName, that.operationName);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal records always share a hash
		// code. Changing operationId or operationName while a record sits in a HashSet leaves it
		// in the wrong bucket.
		return Objects.hash(operationId, operationName);
	}
}
