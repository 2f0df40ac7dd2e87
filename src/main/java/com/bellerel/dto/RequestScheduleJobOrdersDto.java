/*
 * Holds the inputs of a job-order scheduling request as private fields, each with one public
 * getter and setter, plus a toString for logging. Two fields, plantId and finishDate, carry Bean
 * Validation @NotNull, which only takes effect when a validator checks the object; the setters
 * themselves accept anything. Primitive fields default to 0, 0.0 or false, boxed ones to null. The
 * one explicit non-zero default is workstationSingleOperationDuration at 5. Several options come
 * as a boolean flag with a companion number, such as a check with its weight or divideJobs with
 * its maximum duration. The object stores each pair without linking the two values.
 */
package com.bellerel.dto;

import com.bellerel.enums.JobOrderScheduleTypeEnum;
import com.bellerel.enums.ScheduleViewPresetTypeEnum;
import com.bellerel.enums.TimeIntervalEnum;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

public class RequestScheduleJobOrdersDto {
    /**
     * Boxed, so null means unset; this id is not printed by toString.
     */
    private Integer productionSchedulingParameterId;

    @NotNull
    private Integer plantId;
    private Integer organizationId;
    /**
     * iterationCount and populationSize are Integer and may be null, while tournamentSize below is
     * int and reads 0 when never set.
     */
    private Integer iterationCount;
    private Integer populationSize;
    private int tournamentSize;
    /**
     * No range is enforced; a value outside 0 to 1 is stored as given.
     */
    private double mutationRate;
    /**
     * The count and the duration list are independent; nothing requires the list to have
     * emptyTaskCount entries or either to be set at all.
     */
    private Integer emptyTaskCount;
    private List<Integer> emptyTaskDurationList;
    private Date startDate;

    /**
     * Required by validation; finishDateInWeeks below is a separate int that defaults to 0 and is
     * never derived from this date or from startDate.
     */
    @NotNull
    private Date finishDate;
    private int finishDateInWeeks;
    /**
     * First of four check/weight pairs; each weight is stored even when its flag is false, and
     * both default to false and 0.
     */
    private boolean prodOrderDateConsistencyCheck;
    private int prodOrderDateConsistencyWeight;
    private boolean jobOrderOrderNoCheck;
    private int jobOrderOrderNoWeight;
    private boolean prodOrderPriorityCheck;
    private int prodOrderPriorityWeight;
    private boolean workstationCapacityCheck;
    private int workstationCapacityWeight;
    private boolean continuousLine;
    /**
     * Initialised on construction, so an object whose setter is never called reports 5.0 here
     * instead of 0.0.
     */
    private double workstationSingleOperationDuration = 5;
    /**
     * divideJobsMaxDuration is kept whatever this flag holds; with the flag false the duration is
     * still returned by its getter.
     */
    private boolean divideJobs;
    private int divideJobsMaxDuration;
    private int timeBetweenJobs;
    private int tolerance;
    private int employeeCount;
    private boolean scheduled;
    /**
     * The period is a bare int and its unit an enum that may stay null, so a period of 0 with a
     * null unit is the state of a fresh object.
     */
    private int schedulingPeriod;
    private TimeIntervalEnum schedulingPeriodUnit;
    private double maxSetupDuration;
    /**
     * findEmployeeIterationCount, minEmployeeCount and maxEmployeeCount follow; a minimum above
     * the maximum is stored without complaint.
     */
    private boolean findEmployeeCount;
    private int findEmployeeIterationCount;
    private int minEmployeeCount;
    private int maxEmployeeCount;
    /**
     * Plain doubles with no bound; nothing here keeps minWorkstationCapacityPercentage at or below
     * workstationCapacityPercentage.
     */
    private double workstationCapacityPercentage;
    private double minWorkstationCapacityPercentage;
    /**
     * May be null when never set, as may schedulingPeriodUnit and presetView.
     */
    private JobOrderScheduleTypeEnum scheduleType;
    private int maxChangeOverCount;
    private boolean startFromNow;
    private int autoProdOrderDelayTime;
    private boolean useErpProdOrderDate;
    private ScheduleViewPresetTypeEnum presetView;
    private int viewPeriod;
    /**
     * workCenterTypeId, workCenterId and scheduleSimulationId are boxed and null when unset; none
     * of them is printed by toString.
     */
    private Integer workCenterTypeId;
    private Integer workCenterId;
    private Integer scheduleSimulationId;
    /**
     * The explicit false matches the default a boolean field would get anyway.
     */
    private boolean forAutoRecalculateEmployeeAssignmentAndShiftCapacity = false;
    private boolean updateProdOrderDate;
    private boolean useFinalProdOrderDateForSemi;

    public Integer getProductionSchedulingParameterId() {
        return productionSchedulingParameterId;
    }

    public void setProductionSchedulingParameterId(Integer productionSchedulingParameterId) {
        this.productionSchedulingParameterId = productionSchedulingParameterId;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public Integer getIterationCount() {
        return iterationCount;
    }

    public void setIterationCount(Integer iterationCount) {
        this.iterationCount = iterationCount;
    }

    public Integer getPopulationSize() {
        return populationSize;
    }

    public void setPopulationSize(Integer populationSize) {
        this.populationSize = populationSize;
    }

    public int getTournamentSize() {
        return tournamentSize;
    }

    public void setTournamentSize(int tournamentSize) {
        this.tournamentSize = tournamentSize;
    }

    public double getMutationRate() {
        return mutationRate;
    }

    public void setMutationRate(double mutationRate) {
        this.mutationRate = mutationRate;
    }

    public Integer getEmptyTaskCount() {
        return emptyTaskCount;
    }

    public void setEmptyTaskCount(Integer emptyTaskCount) {
        this.emptyTaskCount = emptyTaskCount;
    }

    /**
     * Returns the stored list reference, so changes made through it alter this object's state.
     */
    public List<Integer> getEmptyTaskDurationList() {
        return emptyTaskDurationList;
    }

    /**
     * Stores the caller's list without copying; later edits by the caller show through here.
     */
    public void setEmptyTaskDurationList(List<Integer> emptyTaskDurationList) {
        this.emptyTaskDurationList = emptyTaskDurationList;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public int getFinishDateInWeeks() {
        return finishDateInWeeks;
    }

    public void setFinishDateInWeeks(int finishDateInWeeks) {
        this.finishDateInWeeks = finishDateInWeeks;
    }

    public boolean isProdOrderDateConsistencyCheck() {
        return prodOrderDateConsistencyCheck;
    }

    public void setProdOrderDateConsistencyCheck(boolean prodOrderDateConsistencyCheck) {
        this.prodOrderDateConsistencyCheck = prodOrderDateConsistencyCheck;
    }

    public int getProdOrderDateConsistencyWeight() {
        return prodOrderDateConsistencyWeight;
    }

    public void setProdOrderDateConsistencyWeight(int prodOrderDateConsistencyWeight) {
        this.prodOrderDateConsistencyWeight = prodOrderDateConsistencyWeight;
    }

    public boolean isJobOrderOrderNoCheck() {
        return jobOrderOrderNoCheck;
    }

    public void setJobOrderOrderNoCheck(boolean jobOrderOrderNoCheck) {
        this.jobOrderOrderNoCheck = jobOrderOrderNoCheck;
    }

    public int getJobOrderOrderNoWeight() {
        return jobOrderOrderNoWeight;
    }

    public void setJobOrderOrderNoWeight(int jobOrderOrderNoWeight) {
        this.jobOrderOrderNoWeight = jobOrderOrderNoWeight;
    }

    public boolean isProdOrderPriorityCheck() {
        return prodOrderPriorityCheck;
    }

    public void setProdOrderPriorityCheck(boolean prodOrderPriorityCheck) {
        this.prodOrderPriorityCheck = prodOrderPriorityCheck;
    }

    public int getProdOrderPriorityWeight() {
        return prodOrderPriorityWeight;
    }

    public void setProdOrderPriorityWeight(int prodOrderPriorityWeight) {
        this.prodOrderPriorityWeight = prodOrderPriorityWeight;
    }

    public boolean isWorkstationCapacityCheck() {
        return workstationCapacityCheck;
    }

    public void setWorkstationCapacityCheck(boolean workstationCapacityCheck) {
        this.workstationCapacityCheck = workstationCapacityCheck;
    }

    public int getWorkstationCapacityWeight() {
        return workstationCapacityWeight;
    }

    public void setWorkstationCapacityWeight(int workstationCapacityWeight) {
        this.workstationCapacityWeight = workstationCapacityWeight;
    }

    public boolean isContinuousLine() {
        return continuousLine;
    }

    public void setContinuousLine(boolean continuousLine) {
        this.continuousLine = continuousLine;
    }

    /**
     * Returns 5.0 until the setter runs, because of the field initialiser.
     */
    public double getWorkstationSingleOperationDuration() {
        return workstationSingleOperationDuration;
    }

    /**
     * Overwrites the default; passing 0 gives 0.0 with no check.
     */
    public void setWorkstationSingleOperationDuration(double workstationSingleOperationDuration) {
        this.workstationSingleOperationDuration = workstationSingleOperationDuration;
    }

    public boolean isDivideJobs() {
        return divideJobs;
    }

    public void setDivideJobs(boolean divideJobs) {
        this.divideJobs = divideJobs;
    }

    public int getDivideJobsMaxDuration() {
        return divideJobsMaxDuration;
    }

    public void setDivideJobsMaxDuration(int divideJobsMaxDuration) {
        this.divideJobsMaxDuration = divideJobsMaxDuration;
    }

    public int getTimeBetweenJobs() {
        return timeBetweenJobs;
    }

    public void setTimeBetweenJobs(int timeBetweenJobs) {
        this.timeBetweenJobs = timeBetweenJobs;
    }

    public int getTolerance() {
        return tolerance;
    }

    public void setTolerance(int tolerance) {
        this.tolerance = tolerance;
    }

    public int getEmployeeCount() {
        return employeeCount;
    }

    public void setEmployeeCount(int employeeCount) {
        this.employeeCount = employeeCount;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    public int getSchedulingPeriod() {
        return schedulingPeriod;
    }

    public void setSchedulingPeriod(int schedulingPeriod) {
        this.schedulingPeriod = schedulingPeriod;
    }

    public TimeIntervalEnum getSchedulingPeriodUnit() {
        return schedulingPeriodUnit;
    }

    public void setSchedulingPeriodUnit(TimeIntervalEnum schedulingPeriodUnit) {
        this.schedulingPeriodUnit = schedulingPeriodUnit;
    }

    public double getMaxSetupDuration() {
        return maxSetupDuration;
    }

    public void setMaxSetupDuration(double maxSetupDuration) {
        this.maxSetupDuration = maxSetupDuration;
    }

    public boolean isFindEmployeeCount() {
        return findEmployeeCount;
    }

    public void setFindEmployeeCount(boolean findEmployeeCount) {
        this.findEmployeeCount = findEmployeeCount;
    }

    public int getFindEmployeeIterationCount() {
        return findEmployeeIterationCount;
    }

    public void setFindEmployeeIterationCount(int findEmployeeIterationCount) {
        this.findEmployeeIterationCount = findEmployeeIterationCount;
    }

    public int getMinEmployeeCount() {
        return minEmployeeCount;
    }

    public void setMinEmployeeCount(int minEmployeeCount) {
        this.minEmployeeCount = minEmployeeCount;
    }

    public int getMaxEmployeeCount() {
        return maxEmployeeCount;
    }

    public void setMaxEmployeeCount(int maxEmployeeCount) {
        this.maxEmployeeCount = maxEmployeeCount;
    }

    public double getWorkstationCapacityPercentage() {
        return workstationCapacityPercentage;
    }

    public void setWorkstationCapacityPercentage(double workstationCapacityPercentage) {
        this.workstationCapacityPercentage = workstationCapacityPercentage;
    }

    public double getMinWorkstationCapacityPercentage() {
        return minWorkstationCapacityPercentage;
    }

    public void setMinWorkstationCapacityPercentage(double minWorkstationCapacityPercentage) {
        this.minWorkstationCapacityPercentage = minWorkstationCapacityPercentage;
    }

    public JobOrderScheduleTypeEnum getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(JobOrderScheduleTypeEnum scheduleType) {
        this.scheduleType = scheduleType;
    }

    public int getMaxChangeOverCount() {
        return maxChangeOverCount;
    }

    public void setMaxChangeOverCount(int maxChangeOverCount) {
        this.maxChangeOverCount = maxChangeOverCount;
    }

    public boolean isStartFromNow() {
        return startFromNow;
    }

    public void setStartFromNow(boolean startFromNow) {
        this.startFromNow = startFromNow;
    }

    public int getAutoProdOrderDelayTime() {
        return autoProdOrderDelayTime;
    }

    public void setAutoProdOrderDelayTime(int autoProdOrderDelayTime) {
        this.autoProdOrderDelayTime = autoProdOrderDelayTime;
    }

    public boolean isUseErpProdOrderDate() {
        return useErpProdOrderDate;
    }

    public void setUseErpProdOrderDate(boolean useErpProdOrderDate) {
        this.useErpProdOrderDate = useErpProdOrderDate;
    }

    public ScheduleViewPresetTypeEnum getPresetView() {
        return presetView;
    }

    public void setPresetView(ScheduleViewPresetTypeEnum presetView) {
        this.presetView = presetView;
    }

    public int getViewPeriod() {
        return viewPeriod;
    }

    public void setViewPeriod(int viewPeriod) {
        this.viewPeriod = viewPeriod;
    }

    public Integer getWorkCenterTypeId() {
        return workCenterTypeId;
    }

    public void setWorkCenterTypeId(Integer workCenterTypeId) {
        this.workCenterTypeId = workCenterTypeId;
    }

    public Integer getWorkCenterId() {
        return workCenterId;
    }

    public void setWorkCenterId(Integer workCenterId) {
        this.workCenterId = workCenterId;
    }

    public Integer getScheduleSimulationId() {
        return scheduleSimulationId;
    }

    public void setScheduleSimulationId(Integer scheduleSimulationId) {
        this.scheduleSimulationId = scheduleSimulationId;
    }

    public boolean isForAutoRecalculateEmployeeAssignmentAndShiftCapacity() {
        return forAutoRecalculateEmployeeAssignmentAndShiftCapacity;
    }

    public void setForAutoRecalculateEmployeeAssignmentAndShiftCapacity(boolean forAutoRecalculateEmployeeAssignmentAndShiftCapacity) {
        this.forAutoRecalculateEmployeeAssignmentAndShiftCapacity = forAutoRecalculateEmployeeAssignmentAndShiftCapacity;
    }

    public boolean isUpdateProdOrderDate() {
        return updateProdOrderDate;
    }

    public void setUpdateProdOrderDate(boolean updateProdOrderDate) {
        this.updateProdOrderDate = updateProdOrderDate;
    }

    public boolean isUseFinalProdOrderDateForSemi() {
        return useFinalProdOrderDateForSemi;
    }

    public void setUseFinalProdOrderDateForSemi(boolean useFinalProdOrderDateForSemi) {
        this.useFinalProdOrderDateForSemi = useFinalProdOrderDateForSemi;
    }

    /**
     * Covers the fields from plantId through autoProdOrderDelayTime in declaration order; the two
     * ids above plantId and every field after autoProdOrderDelayTime are left out.
     */
    @Override
    public String toString() {
        // String concatenation writes a null field as the text null and formats Dates and the list
        // with their own toString. For example, a fresh object with only plantId set to 7 begins
        // RequestScheduleJobOrdersDto{plantId=7, iterationCount=null, populationSize=null,
        // tournamentSize=0, mutationRate=0.0 and later shows
        // workstationSingleOperationDuration=5.0.
        return "RequestScheduleJobOrdersDto{" +
                "plantId=" + plantId +
                ", iterationCount=" + iterationCount +
                ", populationSize=" + populationSize +
                ", tournamentSize=" + tournamentSize +
                ", mutationRate=" + mutationRate +
                ", emptyTaskCount=" + emptyTaskCount +
                ", emptyTaskDurationList=" + emptyTaskDurationList +
                ", startDate=" + startDate +
                ", finishDate=" + finishDate +
                ", finishDateInWeeks=" + finishDateInWeeks +
                ", prodOrderDateConsistencyCheck=" + prodOrderDateConsistencyCheck +
                ", prodOrderDateConsistencyWeight=" + prodOrderDateConsistencyWeight +
                ", jobOrderOrderNoCheck=" + jobOrderOrderNoCheck +
                ", jobOrderOrderNoWeight=" + jobOrderOrderNoWeight +
                ", prodOrderPriorityCheck=" + prodOrderPriorityCheck +
                ", prodOrderPriorityWeight=" + prodOrderPriorityWeight +
                ", workstationCapacityCheck=" + workstationCapacityCheck +
                ", workstationCapacityWeight=" + workstationCapacityWeight +
                ", continuousLine=" + continuousLine +
                ", workstationSingleOperationDuration=" + workstationSingleOperationDuration +
                ", divideJobs=" + divideJobs +
                ", divideJobsMaxDuration=" + divideJobsMaxDuration +
                ", timeBetweenJobs=" + timeBetweenJobs +
                ", tolerance=" + tolerance +
                ", employeeCount=" + employeeCount +
                ", scheduled=" + scheduled +
                ", schedulingPeriod=" + schedulingPeriod +
                ", schedulingPeriodUnit=" + schedulingPeriodUnit +
                ", maxSetupDuration=" + maxSetupDuration +
                ", findEmployeeCount=" + findEmployeeCount +
                ", findEmployeeIterationCount=" + findEmployeeIterationCount +
                ", minEmployeeCount=" + minEmployeeCount +
                ", maxEmployeeCount=" + maxEmployeeCount +
                ", workstationCapacityPercentage=" + workstationCapacityPercentage +
                ", minWorkstationCapacityPercentage=" + minWorkstationCapacityPercentage +
                ", scheduleType=" + scheduleType +
                ", maxChangeOverCount=" + maxChangeOverCount +
                ", startFromNow=" + startFromNow +
                ", autoProdOrderDelayTime=" + autoProdOrderDelayTime +
                '}';
    }
}
