/*
 * Holds one set of production-scheduling parameters as a flat, serializable bean. Each value sits
 * in its own private field and is read and written only through a matching getter and setter, with
 * no logic between them. Nothing is derived, defaulted or validated here. Related values, such as
 * each check flag and its weight, the minimum and maximum counts, or a period and its unit, stay
 * consistent only if whoever fills the object keeps them so. The plant is held as a nested
 * PlantDto, and toString reduces it to its id in a one-line summary.
 */
package com.bellerel.dto.shopfloor.schedulingparameters;

import com.bellerel.dto.plant.PlantDto;
import com.bellerel.enums.JobOrderScheduleModeEnum;
import com.bellerel.enums.JobOrderScheduleTypeEnum;
import com.bellerel.enums.ScheduleViewPresetTypeEnum;
import com.bellerel.enums.TimeIntervalEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Java serialization of an instance also writes the nested plant and the task-duration list, so
 * those objects must be serializable at runtime or writing the stream throws
 * NotSerializableException.
 */
public class ResponseProductionSchedulingParameterDto implements Serializable {

    /**
     * This is the only numeric field declared with a wrapper type, so it reads null until set;
     * every primitive field below reads 0, 0.0 or false on a fresh instance instead.
     */
    private Integer productionSchedulingParameterId;
    /**
     * Stored by reference and may be null; toString is the only member that reads into it, and it
     * guards against null.
     */
    private PlantDto plant;
    /**
     * These numeric fields accept any value, including zero or negatives, because no setter checks
     * a range.
     */
    private int iterationCount;
    private int populationSize;
    private int tournamentSize;
    private double mutationRate;
    /**
     * The count and the list below are stored independently, so nothing keeps emptyTaskCount equal
     * to the list's size; a count of 3 next to a two-element list is accepted as is.
     */
    private int emptyTaskCount;
    /**
     * Holds the list object handed to the setter rather than a copy, so changes made through the
     * caller's reference or the getter's result show up here too.
     */
    private List<Integer> emptyTaskDurationList;
    /**
     * Date is mutable and both date fields hold the caller's instance, so calling setTime on a
     * Date read from a getter changes this object's value as well.
     */
    private Date startDate;
    private Date finishDate;
    /**
     * Kept alongside finishDate with no calculation linking the two, so either can be set without
     * the other changing.
     */
    private int finishDateInWeeks;
    /**
     * Each boolean check below is paired with an int weight, and the pair is stored separately:
     * turning a check off leaves its weight at whatever was last set.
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
     * Unlike the int duration fields nearby, this one is a double, so fractional values survive a
     * set-and-get round trip.
     */
    private double workstationSingleOperationDuration;
    private boolean divideJobs;
    /**
     * Held whether or not divideJobs is true; this class never consults the flag.
     */
    private int divideJobsMaxDuration;
    private int timeBetweenJobs;
    private int tolerance;
    private Date createDate;
    private Date updateDate;
    private boolean scheduled;
    /**
     * The period number and its unit are separate fields, and the unit may be null, so the number
     * alone does not fix a length of time.
     */
    private int schedulingPeriod;
    private TimeIntervalEnum schedulingPeriodUnit;
    private double maxSetupDuration;
    /**
     * The employee bounds are not ordered by any check, so a minimum of 5 with a maximum of 2 is
     * stored unchanged.
     */
    private boolean findEmployeeCount;
    private int findEmployeeIterationCount;
    private int minEmployeeCount;
    private int maxEmployeeCount;
    /**
     * Both percentages are plain doubles with no range or ordering check between the minimum and
     * the other value.
     */
    private double workstationCapacityPercentage;
    private double minWorkstationCapacityPercentage;
    private int maxChangeOverCount;
    private JobOrderScheduleTypeEnum scheduleType;
    private boolean startFromNow;
    private int autoProdOrderDelayTime;
    private boolean useErpProdOrderDate;
    private ScheduleViewPresetTypeEnum presetView;
    private int viewPeriod;
    /**
     * Shares the same by-reference Date handling as the other date fields.
     */
    private Date lastScheduleDate;
    private JobOrderScheduleModeEnum scheduleMode;
    private boolean updateProdOrderDate;
    private boolean useFinalProdOrderDateForSemi;

    /**
     * Returns null until an id has been set, since the field is an Integer.
     */
    public Integer getProductionSchedulingParameterId() {
        return productionSchedulingParameterId;
    }

    public void setProductionSchedulingParameterId(Integer productionSchedulingParameterId) {
        this.productionSchedulingParameterId = productionSchedulingParameterId;
    }

    public PlantDto getPlant() {
        return plant;
    }

    public void setPlant(PlantDto plant) {
        this.plant = plant;
    }

    public int getIterationCount() {
        return iterationCount;
    }

    public void setIterationCount(int iterationCount) {
        this.iterationCount = iterationCount;
    }

    public int getPopulationSize() {
        return populationSize;
    }

    public void setPopulationSize(int populationSize) {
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

    public int getEmptyTaskCount() {
        return emptyTaskCount;
    }

    public void setEmptyTaskCount(int emptyTaskCount) {
        this.emptyTaskCount = emptyTaskCount;
    }

    /**
     * Returns the stored list itself, or null if none was set, so adding to the result alters this
     * object.
     */
    public List<Integer> getEmptyTaskDurationList() {
        return emptyTaskDurationList;
    }

    /**
     * Keeps the argument as given; passing null clears the list, and later changes to the passed
     * list are visible through the getter.
     */
    public void setEmptyTaskDurationList(List<Integer> emptyTaskDurationList) {
        this.emptyTaskDurationList = emptyTaskDurationList;
    }

    /**
     * Returns the stored Date instance, not a copy.
     */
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

    /**
     * Primitive boolean properties use the is-prefix accessor, which JavaBeans introspection maps
     * to a property named after the field.
     */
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

    public double getWorkstationSingleOperationDuration() {
        return workstationSingleOperationDuration;
    }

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

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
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

    /**
     * May return null, because the enum field has no default.
     */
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

    public int getMaxChangeOverCount() {
        return maxChangeOverCount;
    }

    public void setMaxChangeOverCount(int maxChangeOverCount) {
        this.maxChangeOverCount = maxChangeOverCount;
    }

    /**
     * May return null until set, like the other enum-typed fields.
     */
    public JobOrderScheduleTypeEnum getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(JobOrderScheduleTypeEnum scheduleType) {
        this.scheduleType = scheduleType;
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

    /**
     * Returns the stored instance, so callers that change it also change this object.
     */
    public Date getLastScheduleDate() {
        return lastScheduleDate;
    }

    public void setLastScheduleDate(Date lastScheduleDate) {
        this.lastScheduleDate = lastScheduleDate;
    }

    /**
     * Returns null until set, because the field has no initial value.
     */
    public JobOrderScheduleModeEnum getScheduleMode() {
        return scheduleMode;
    }

    public void setScheduleMode(JobOrderScheduleModeEnum scheduleMode) {
        this.scheduleMode = scheduleMode;
    }

    public boolean isUpdateProdOrderDate() {
        return updateProdOrderDate;
    }

    public void setUpdateProdOrderDate(boolean updateProdOrderDate) {
        this.updateProdOrderDate = updateProdOrderDate;
    }

    /**
     * Reads the last field in declaration order; like every other boolean here, it defaults to
     * false.
     */
    public boolean isUseFinalProdOrderDateForSemi() {
        return useFinalProdOrderDateForSemi;
    }

    /**
     * Stores the flag with no side effect on updateProdOrderDate or on any other field.
     */
    public void setUseFinalProdOrderDateForSemi(boolean useFinalProdOrderDateForSemi) {
        this.useFinalProdOrderDateForSemi = useFinalProdOrderDateForSemi;
    }

    @Override
    public String toString() {
        // Builds the summary by concatenation in field-declaration order. The plant is written as
        // its id only, via a null-guarded getPlantId call, so a missing plant prints "plant=null"
        // and a plant with id 7 prints "plant=7". Dates use Date.toString in the JVM default time
        // zone, doubles use Double.toString (for example "mutationRate=0.05"), and a null list or
        // date prints "null". The listed fields stop at autoProdOrderDelayTime, so changing any
        // field declared after it leaves this text unchanged.
        return "ResponseProductionSchedulingParameterDto{" +
                "productionSchedulingParameterId=" + productionSchedulingParameterId +
                ", plant=" + (plant != null ? plant.getPlantId() : null) +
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
                ", createDate=" + createDate +
                ", updateDate=" + updateDate +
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
                ", maxChangeOverCount=" + maxChangeOverCount +
                ", scheduleType=" + scheduleType +
                ", startFromNow=" + startFromNow +
                ", autoProdOrderDelayTime=" + autoProdOrderDelayTime +
                '}';
    }
}
