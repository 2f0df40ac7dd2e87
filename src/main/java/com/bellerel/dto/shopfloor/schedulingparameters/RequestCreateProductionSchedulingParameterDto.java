/*
 * A mutable request object that carries every setting for a production scheduling run. It holds
 * search tuning counts and rates, the planning window, weighted on/off checks, job splitting and
 * spacing rules, employee-count search bounds, capacity percentages and view preferences. Each
 * field is reached only through its getter and setter pair, which store and return values without
 * checks or conversions. The only accessor with logic is getPresetView, which fills in a default
 * the first time it is read. toString renders the fields up to autoProdOrderDelayTime for logging.
 */
package com.bellerel.dto.shopfloor.schedulingparameters;

import com.bellerel.enums.JobOrderScheduleModeEnum;
import com.bellerel.enums.JobOrderScheduleTypeEnum;
import com.bellerel.enums.ScheduleViewPresetTypeEnum;
import com.bellerel.enums.TimeIntervalEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one builds the object with every
 * primitive at zero or false and every object field null. Callers then fill it through the
 * setters. Nothing in the class checks ranges, ordering between related fields, or that a weight
 * accompanies its enabled check.
 */
public class RequestCreateProductionSchedulingParameterDto implements Serializable {

    /**
     * Boxed Integer, unlike most fields, so null is possible here and can be told apart from an
     * explicit zero.
     */
    private Integer productionSchedulingParameterId;
    /**
     * Also boxed, so an unset plant arrives as null rather than 0.
     */
    private Integer plantId;
    /**
     * Primitive int: if the caller never sets it, it reads as 0, and that is indistinguishable
     * from a deliberate zero.
     */
    private int iterationCount;
    private int populationSize;
    private int tournamentSize;
    /**
     * A double with no bounds enforced here; an unset value reads as 0.0.
     */
    private double mutationRate;

    /**
     * Kept independently of emptyTaskDurationList. Nothing here makes the list size match this
     * count; for example, a count of 3 with a two-element list is stored as given.
     */
    private int emptyTaskCount;
    /**
     * Stored and returned by reference, so changes the caller makes to the list after setting it
     * are visible through the getter. An unset list is null, not empty.
     */
    private List<Integer> emptyTaskDurationList;

    /**
     * Date is mutable and kept by reference, so mutating the instance passed to the setter or
     * returned by the getter changes this object's value.
     */
    private Date startDate;
    private Date finishDate;
    /**
     * Held alongside finishDate; no code here derives either one from the other, so the two can
     * disagree.
     */
    private int finishDateInWeeks;

    /**
     * Each check flag is paired with an int weight below it. The weight is stored whether or not
     * the flag is on, and it defaults to 0 when unset.
     */
    private boolean prodOrderDateConsistencyCheck;
    private int prodOrderDateConsistencyWeight;

    private boolean jobOrderOrderNoCheck;
    private int jobOrderOrderNoWeight;

    private boolean prodOrderPriorityCheck; //uretim emri oncelik
    private int prodOrderPriorityWeight;

    /**
     * Another flag-and-weight pair. It is separate from the workstationCapacityPercentage fields
     * further down, and no link between them is enforced here.
     */
    private boolean workstationCapacityCheck;
    private int workstationCapacityWeight;

    private boolean continuousLine;
    private double workstationSingleOperationDuration;

    /**
     * The flag and divideJobsMaxDuration are independent. A true flag with a max duration of 0 is
     * accepted as is.
     */
    private boolean divideJobs;
    private int divideJobsMaxDuration;

    private int timeBetweenJobs;

    private int tolerance;

    private boolean scheduled;

    private int schedulingPeriod;

    /**
     * An enum reference with no default, so it is null unless set. This differs from presetView,
     * whose getter substitutes a value.
     */
    private TimeIntervalEnum schedulingPeriodUnit;

    private double maxSetupDuration;

    /**
     * Enables the search bounded by findEmployeeIterationCount and the min/max employee counts
     * below; none of those values are validated against this flag.
     */
    private boolean findEmployeeCount;

    private int findEmployeeIterationCount;

    /**
     * minEmployeeCount and maxEmployeeCount are not checked for order, so a minimum of 5 with a
     * maximum of 2 is stored unchanged.
     */
    private int minEmployeeCount;

    private int maxEmployeeCount;

    /**
     * Doubles with no range check. Neither percentage is constrained to lie between 0 and 100, and
     * the minimum is not compared against the main percentage.
     */
    private double workstationCapacityPercentage;

    private double minWorkstationCapacityPercentage;

    private int maxChangeOverCount;

    /**
     * Null unless set; no default is applied here.
     */
    private JobOrderScheduleTypeEnum scheduleType;

    private boolean startFromNow;

    private int autoProdOrderDelayTime;

    private boolean useErpProdOrderDate;


    /**
     * The only field with a fallback. getPresetView replaces null with dayAndWeek on read.
     */
    private ScheduleViewPresetTypeEnum presetView;
    private int viewPeriod;
    /**
     * Another mutable Date kept by reference, with the same aliasing as startDate and finishDate.
     */
    private Date lastScheduleDate;
    /**
     * Null unless set. Unlike presetView, its getter returns null as is.
     */
    private JobOrderScheduleModeEnum scheduleMode;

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
     * Returns the stored list itself, not a copy.
     */
    public List<Integer> getEmptyTaskDurationList() {
        return emptyTaskDurationList;
    }

    /**
     * Keeps the caller's list reference; passing null leaves the field null.
     */
    public void setEmptyTaskDurationList(List<Integer> emptyTaskDurationList) {
        this.emptyTaskDurationList = emptyTaskDurationList;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Keeps the caller's Date instance directly.
     */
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

    public int getMaxChangeOverCount() {
        return maxChangeOverCount;
    }

    public void setMaxChangeOverCount(int maxChangeOverCount) {
        this.maxChangeOverCount = maxChangeOverCount;
    }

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
        // Lazily writes the default into the field, so the first read mutates the object. From
        // then on, presetView holds dayAndWeek even though the setter was never called, and that
        // value is carried if the object is serialized afterward. Calling the setter with null and
        // reading again yields dayAndWeek once more.
        if(presetView == null){
            presetView = ScheduleViewPresetTypeEnum.dayAndWeek;
        }
        return presetView;
    }

    /**
     * Accepts null; the next getPresetView call turns that into dayAndWeek.
     */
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
     * Returns the stored Date instance, so callers can change it in place.
     */
    public Date getLastScheduleDate() {
        return lastScheduleDate;
    }

    public void setLastScheduleDate(Date lastScheduleDate) {
        this.lastScheduleDate = lastScheduleDate;
    }

    public JobOrderScheduleModeEnum getScheduleMode() {
        // Returns null when unset, since no default is applied.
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

    public boolean isUseFinalProdOrderDateForSemi() {
        return useFinalProdOrderDateForSemi;
    }

    public void setUseFinalProdOrderDateForSemi(boolean useFinalProdOrderDateForSemi) {
        this.useFinalProdOrderDateForSemi = useFinalProdOrderDateForSemi;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so null fields print as "null" and the list
        // prints through its own toString. Fields declared after autoProdOrderDelayTime are not
        // included: useErpProdOrderDate, presetView, viewPeriod, lastScheduleDate, scheduleMode,
        // updateProdOrderDate and useFinalProdOrderDateForSemi. presetView is read straight from
        // the field rather than through its getter, so calling toString never triggers the default
        // assignment.
        return "RequestCreateProductionSchedulingParameterDto{" +
                "productionSchedulingParameterId=" + productionSchedulingParameterId +
                ", plantId=" + plantId +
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
