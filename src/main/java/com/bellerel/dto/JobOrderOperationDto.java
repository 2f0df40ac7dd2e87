/*
 * Carries the data of one job order operation as a mutable bean: identifiers, planned and actual
 * times, durations, quantities, costs, priorities, stock, program and equipment lists, and nested
 * job, workstation and operation objects. Callers fill it through setters and read it through
 * getters, and there is no other behaviour besides toString. Several getters replace a null field
 * with a default and write that default back into the field, so reading the object can change its
 * state. The cost getters also round on every read, while the setters and toString keep the raw
 * stored numbers. Lists are held as CopyOnWriteArrayList, and some of them are created on first
 * read by their getter.
 */
package com.bellerel.dto;

import com.bellerel.core.DassCommonUtils;
import com.bellerel.dto.employee.EmployeeDto;
import com.bellerel.dto.employee.ResponseEmployeeGenericGroupBasicDto;
import com.bellerel.dto.joborder.JobOrderDto;
import com.bellerel.dto.joborder.ResponseJobOrderDto;
import com.bellerel.dto.joborder.equipment.RequestCreateJobOrderEquipmentDto;
import com.bellerel.dto.joborder.operation.variables.JobOrderOperationInputVariableDto;
import com.bellerel.dto.joborder.workstation.program.RequestCreateJobOrderWorkstationProgramDto;
import com.bellerel.dto.location.LocationDto;
import com.bellerel.dto.scrap.question.answer.ScrapCauseQuestionAnswerDto;
import com.bellerel.dto.workstation.WorkStationDto;
import com.bellerel.enums.APSScheduleDirectionEnum;
import com.bellerel.enums.CommonPriorityEnum;
import com.bellerel.enums.JobOrderOperationFeedDirectionEnum;
import com.bellerel.enums.JobOrderOperationStatusEnum;
import com.bellerel.enums.JobOrderOperationTypeEnum;
import com.bellerel.enums.ProductionTypeEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Only the implicit no-argument constructor exists, so each field starts at its declared
 * initialiser or at the Java default (0, false or null). A getter with a null check can therefore
 * return a value that the field does not hold until that getter has run once.
 */
public class JobOrderOperationDto {
    /**
     * Primitive double, so it starts at 0.0 and can never be null, unlike the wrapper cost fields
     * further down.
     */
    private  double wastageRate;
    /**
     * These two ids are Integer and read as null when unset, while prodOrderId and operationId
     * below are int and read as 0 when unset. Code that checks whether an id is present has to
     * handle both forms.
     */
    private Integer jobOrderOperationId;
    private Integer jobOrderId;
    private int prodOrderId;
    private int operationId;
    private String operationName;
    /**
     * Starts at 1 rather than 0, so an object whose quantity was never set reports 1 from
     * getQuantity.
     */
    private double quantity  = 1;
    private Integer workStationId;
    private String workStationName;
    private String workStationNo;
    private Long minDelayDuration;
    private String erpStatus;
    private Date actualStartTime;
    private Date actualFinishTime;
    private Integer defaultStockId;
    private String defaultStockName;
    /**
     * These Boolean fields have no default and their getters have no null guard. Using a getter
     * result directly in an if or with ! throws NullPointerException through auto-unboxing when
     * the field was never set.
     */
    private Boolean fixedEmployeeGroup;
    private Boolean manualPlan;
    private Integer direction;
    private String referenceId;
    /**
     * The cost and rate wrappers start as null. Each getter turns null into 0 and stores it, and
     * all but getFixedCost round the value they return. The exact rounding step for each one is
     * noted at its getter.
     */
    private Double  totalCost;
    private Double  fixedCost;
    private Double  laborCost;
    private Double  laborCostRate;
    private Double  variableCost;
    private Double  variableCostRate;
    private Double  setupVariableCost;
    private Double  setupVariableCostRate;
    private Double  actualFixedCost;
    private Double  actualLaborCost;
    private Double  actualVariableCost;
    private Double  actualSetupVariableCost;
    private String  currency;
    /**
     * neededPerson starts at 1.0, while actualPerson starts as null and its getter returns it
     * unchanged.
     */
    private Double neededPerson = 1d;
    private Double actualPerson;
    private Date erpPlannedStartDate;
    private Date erpPlannedFinishDate;
    /**
     * Starts as null, and getProcessControlFrequency turns that null into 1 on first read.
     */
    private Integer processControlFrequency;
    private Double  stopCostRate;
    /**
     * Starts at 0, but the getter's null fallback is 1. A fresh object therefore reads 0, and only
     * an object whose setter received null reads 1.
     */
    private Integer  plannedCycleQuantity = 0;
    private Boolean parent;
    private Boolean noChangeByErp;
    private Boolean panelActive;
    /**
     * Both start at 0.0, so the null branch in their getters runs only after a setter has been
     * given null.
     */
    private Double actualOperationCost = 0d;
    private Double actualTotalCost = 0d;
    /**
     * The duration wrappers start at 0L. The getters for singleDuration, singleTotalDuration,
     * maxSingleStandbyDuration and laborDurationPercentage have no null guard, so a null passed to
     * their setters comes back as null.
     */
    private Long singleDuration  = 0l;
    private Boolean fixedWorkstation = false;
    private Long singleSetupDuration = 0l;
    private Double laborDurationPercentage= 0d;
    private Long singleTotalDuration= 0l;
    private Double erpRemainingQuantity;
    private Long  maxSingleStandbyDuration= 0l;
    /**
     * Starts as null. getOperationTaskCode overwrites it with "10" whenever the stored text is not
     * a parseable int, null included.
     */
    private String  operationTaskCode;
    private Double operationRepeat;
    private Long  actualSetupDuration= 0l;
    private Long  actualTotalDuration= 0l;
    private Integer operationOrder;
    /**
     * Primitive double holding 0.0 until set, so there is no null case here.
     */
    private double currentQuantity;
    private Date milestoneFinishDate;
    /**
     * int starting at 1, so an unset capacity reads 1, not 0.
     */
    private int individualCapacity=1;
    /**
     * These four Long fields start as null, and each of their getters turns null into 0L and
     * stores it.
     */
    private Long moveDuration;
    private Long waitDuration;
    private Long waitDurationAfter;
    private Long programmingDuration;
    /**
     * Primitive long, unlike its Long neighbours. Passing a null Long to the setter throws
     * NullPointerException when it is unboxed at the call.
     */
    private long expectedSetupDuration= 0l;
    private Double erpPlannedQuantity;
    private Date plannedStartTime;
    private Date plannedFinishTime;
    private Date plannedSetupFinishTime;
    private Date actualSetupStartTime;
    private Date actualSetupFinishTime;
    /**
     * Both start as null, and the first read of either getter stores CommonPriorityEnum.MEDIUM.
     */
    private CommonPriorityEnum priority;
    private CommonPriorityEnum msfPriority;
    private Integer equipmentCapacity;
    private Integer waitingForProdOrderId;
    private String waitingForProdOrderRefNo;
    private Integer panelId;
    private Boolean erpMesPushSuccesfully;
    private Long toolChangeOver;
    private Long machineChangeOver;
    private String operationLineNo;
    private String combineJobRefId;
    private Boolean skipErpPalletTransfer;
    private JobOrderOperationStatusEnum operationStatus;
    private APSScheduleDirectionEnum scheduleDirection;
    /**
     * The three stock lists use CopyOnWriteArrayList, so each add or remove copies the backing
     * array and iteration sees a snapshot. Lists can therefore be walked while other code changes
     * them, at the cost of a copy per change. Their getters create an empty list on first read.
     */
    private CopyOnWriteArrayList< JobOrderStockDto> jobOrderStockUseList;
    private CopyOnWriteArrayList< JobOrderStockDto> jobOrderStockProduceList;
    private CopyOnWriteArrayList< JobOrderStockDto> jobOrderStockAuxList;
    private CopyOnWriteArrayList< RequestCreateJobOrderWorkstationProgramDto> workstationProgramList;
    /**
     * Unlike the stock and program lists, this list is not created lazily, so
     * getJobOrderEquipmentList returns null until a list is set.
     */
    private CopyOnWriteArrayList<RequestCreateJobOrderEquipmentDto> jobOrderEquipmentList;
    private ProductionTypeEnum productionType;
    /**
     * The nested jobOrder, workStation and operation objects are held by reference next to flat
     * fields such as jobOrderId, workStationId and operationId. Nothing in this class keeps the
     * two forms in step, so setting one does not update the other.
     */
    private JobOrderDto jobOrder;
    private WorkStationDto workStation;
    private OperationDto operation ;
    private JobOrderOperationFeedDirectionEnum feedDirection;
    /**
     * Not created lazily, so getInputVariableList returns null until a list is set.
     */
    private  CopyOnWriteArrayList<JobOrderOperationInputVariableDto> inputVariableList;
    private ResponseJobOrderDto responseJob;
    private ResponseWorkStationDetailDto workstationDetail;
    private ResponseOperationDetailDto operationDetail;
    private Integer shiftId;
    private String shiftName;
    private String description;
    private String orderNo;
    private Long nextJobOrderId;
    private String operationNo;
    private Long previousJobScrapDuration;
    private String operationOrderReferenceNo;
    private JobOrderOperationTypeEnum operationType;
    private Date integrationUpdateDate;
    private Double erpInitPlannedQuantity;
    private Integer employeeGenericGroupId;
    private ResponseEmployeeGenericGroupBasicDto employeeGenericGroup;
    private String barcode;
    private String location;
    private String batch;
    private Integer locationId;
    private LocationDto locationDto;
    /**
     * Primitive boolean, read through isFromErp, so it is false by default and never null, unlike
     * noChangeByErp.
     */
    private boolean fromErp;
    private Date cancelDate;
    private EmployeeDto cancelBy;
    private EmployeeDto updateBy;
    private EmployeeDto createBy;
    /**
     * Primitive doubles that read 0.0 until set.
     */
    private double totalEmployeeActualWork;
    private Double efficiency;
    private double msfPlannedQuantity;
    private Date lastScheduleDate;
    private Long msfPlannedDuration;
    private Date scheduledPlannedStartDate;
    private Date scheduledPlannedFinishDate;
    private Long toolSetupDuration;
    private Long cleaningDuration;
    private Boolean dynamicSetupDuration;
    private Long actualCycleDuration;
    private String  rangeStart;
    private String  rangeFinish;
    private Double dividedQuantity;
    private Double dividedRate;
    private Boolean cloned;
    private Integer productTreeOperationId;
    /**
     * Declared as plain List, so it is whatever implementation the setter's caller passes in, and
     * it does not have the snapshot iteration of the other lists.
     */
    private List<ScrapCauseQuestionAnswerDto> checkList;



    /**
     * The explicit false matches the Java default for a primitive boolean. Reading is through
     * isSkipLoadingOtherJobsForContinuesLine.
     */
    private boolean skipLoadingOtherJobsForContinuesLine=false;

    public String getOperationOrderReferenceNo() {
        return operationOrderReferenceNo;
    }

    public void setOperationOrderReferenceNo(String operationOrderReferenceNo) {
        this.operationOrderReferenceNo = operationOrderReferenceNo;
    }


    public Date getIntegrationUpdateDate() {
        return integrationUpdateDate;
    }

    public void setIntegrationUpdateDate(Date integrationUpdateDate) {
        this.integrationUpdateDate = integrationUpdateDate;
    }

    public double getWastageRate() {
        return wastageRate;
    }

    public void setWastageRate(double wastageRate) {
        this.wastageRate = wastageRate;
    }

    public Integer getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(Integer jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public Integer getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(Integer jobOrderId) {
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

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public Integer getWorkStationId() {
        return workStationId;
    }

    public void setWorkStationId(Integer workStationId) {
        this.workStationId = workStationId;
    }

    public Integer getDefaultStockId() {
        return defaultStockId;
    }

    public void setDefaultStockId(Integer defaultStockId) {
        this.defaultStockId = defaultStockId;
    }

    /**
     * Returns 1 when the field is null and stores that 1. A fresh object therefore reports 1, and
     * so does an object after setProcessControlFrequency(null). Any other stored value, including
     * 0 or a negative one, is returned unchanged.
     */
    public Integer getProcessControlFrequency() {
        if(processControlFrequency==null){
            processControlFrequency=1;
        }
        return processControlFrequency;
    }

    public void setProcessControlFrequency(Integer processControlFrequency) {
        this.processControlFrequency = processControlFrequency;
    }

    /**
     * The fallback to 1 applies only to a null field. The field starts at 0, so a fresh object
     * returns 0, and it returns 1 only after setPlannedCycleQuantity(null). Callers that divide by
     * this value must expect 0.
     */
    public Integer getPlannedCycleQuantity() {
        if(plannedCycleQuantity==null){
            plannedCycleQuantity=1;
        }
        return plannedCycleQuantity;
    }

    public void setPlannedCycleQuantity(Integer plannedCycleQuantity) {
        this.plannedCycleQuantity = plannedCycleQuantity;
    }

    public Boolean getParent() {
        return parent;
    }

    public void setParent(Boolean parent) {
        this.parent = parent;
    }

    /**
     * No null guard. The field starts at 0L, but after setSingleDuration(null) this returns null,
     * and unboxing it into a long throws NullPointerException.
     */
    public Long getSingleDuration() {
        return singleDuration;
    }

    public void setSingleDuration(Long singleDuration) {
        this.singleDuration = singleDuration;
    }


    /**
     * Guards null even though the field starts at 0L. The guard matters only after
     * setSingleSetupDuration(null), which then reads back as 0L.
     */
    public Long getSingleSetupDuration() {
        if(singleSetupDuration==null){
            singleSetupDuration=0l;
        }
        return singleSetupDuration;
    }

    public void setSingleSetupDuration(Long singleSetupDuration) {
        this.singleSetupDuration = singleSetupDuration;
    }

    public Long getSingleTotalDuration() {
        return singleTotalDuration;
    }

    public void setSingleTotalDuration(Long singleTotalDuration) {
        this.singleTotalDuration = singleTotalDuration;
    }

    public Long getMaxSingleStandbyDuration() {
        return maxSingleStandbyDuration;
    }

    public void setMaxSingleStandbyDuration(Long maxSingleStandbyDuration) {
        this.maxSingleStandbyDuration = maxSingleStandbyDuration;
    }

    public Double getOperationRepeat() {
        return operationRepeat;
    }

    public void setOperationRepeat(Double operationRepeat) {
        this.operationRepeat = operationRepeat;
    }

    public String getWorkStationName() {
        return workStationName;
    }

    public void setWorkStationName(String workStationName) {
        this.workStationName = workStationName;
    }

    public String getDefaultStockName() {
        return defaultStockName;
    }

    public void setDefaultStockName(String defaultStockName) {
        this.defaultStockName = defaultStockName;
    }



    /**
     * Creates and stores an empty list when the field is null, so callers can add to the result
     * without a null check. The returned object is the field itself, so additions through it
     * change this operation's list.
     */
    public CopyOnWriteArrayList<JobOrderStockDto> getJobOrderStockUseList() {
        if(jobOrderStockUseList==null){
            jobOrderStockUseList=new CopyOnWriteArrayList<>();
        }
        return jobOrderStockUseList;
    }

    /**
     * Stores the caller's list reference, so later changes made through either reference are
     * shared. Passing null makes the next getJobOrderStockUseList call create a fresh empty list.
     */
    public void setJobOrderStockUseList(CopyOnWriteArrayList<JobOrderStockDto> jobOrderStockUseList) {
        this.jobOrderStockUseList = jobOrderStockUseList;
    }

    /**
     * Uses the same lazy creation as the use list. The result is the live field, so adding to it
     * changes this object.
     */
    public CopyOnWriteArrayList<JobOrderStockDto> getJobOrderStockProduceList() {
        if(jobOrderStockProduceList==null){
            jobOrderStockProduceList=new CopyOnWriteArrayList<>();
        }
        return jobOrderStockProduceList;
    }

    public void setJobOrderStockProduceList(CopyOnWriteArrayList<JobOrderStockDto> jobOrderStockProduceList) {
        this.jobOrderStockProduceList = jobOrderStockProduceList;
    }

    /**
     * Lazily creates an empty auxiliary stock list on first read and returns the live field.
     */
    public CopyOnWriteArrayList<JobOrderStockDto> getJobOrderStockAuxList() {
        if(jobOrderStockAuxList==null){
            jobOrderStockAuxList=new CopyOnWriteArrayList<>();
        }
        return jobOrderStockAuxList;
    }

    public void setJobOrderStockAuxList(CopyOnWriteArrayList<JobOrderStockDto> jobOrderStockAuxList) {
        this.jobOrderStockAuxList = jobOrderStockAuxList;
    }

    public Integer getOperationOrder() {
        return operationOrder;
    }

    public void setOperationOrder(Integer operationOrder) {
        this.operationOrder = operationOrder;
    }

    public JobOrderOperationStatusEnum getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(JobOrderOperationStatusEnum operationStatus) {
        this.operationStatus = operationStatus;
    }

    public double getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(double currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public int getIndividualCapacity() {
        return individualCapacity;
    }

    public void setIndividualCapacity(int individualCapacity) {
        this.individualCapacity = individualCapacity;
    }

    /**
     * Returns the primitive, so there is no null case. The value is 0 until it is set.
     */
    public long getExpectedSetupDuration() {
        return expectedSetupDuration;
    }

    public void setExpectedSetupDuration(long expectedSetupDuration) {
        this.expectedSetupDuration = expectedSetupDuration;
    }

    public int getProdOrderId() {
        return prodOrderId;
    }

    public void setProdOrderId(int prodOrderId) {
        this.prodOrderId = prodOrderId;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned JobOrderDto are visible
     * through this object as well.
     */
    public JobOrderDto getJobOrder() {
        return jobOrder;
    }

    public void setJobOrder(JobOrderDto jobOrder) {
        this.jobOrder = jobOrder;
    }

    /**
     * Returns the stored Date instance itself, so calling setTime on the result changes this
     * object's actual start time.
     */
    public Date getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(Date actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public Date getActualFinishTime() {
        return actualFinishTime;
    }

    public void setActualFinishTime(Date actualFinishTime) {
        this.actualFinishTime = actualFinishTime;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public WorkStationDto getWorkStation() {
        return workStation;
    }

    public void setWorkStation(WorkStationDto workStation) {
        this.workStation = workStation;
    }


    public OperationDto getOperation() {
        return operation;
    }

    public void setOperation(OperationDto operation) {
        this.operation = operation;
    }

    /**
     * Lazily creates the program list in the same way as the stock lists and returns the live
     * field.
     */
    public CopyOnWriteArrayList<RequestCreateJobOrderWorkstationProgramDto> getWorkstationProgramList() {
        if(workstationProgramList==null){
            workstationProgramList=new CopyOnWriteArrayList<>();
        }
        return workstationProgramList;
    }

    public void setWorkstationProgramList(CopyOnWriteArrayList<RequestCreateJobOrderWorkstationProgramDto> workstationProgramList) {
        this.workstationProgramList = workstationProgramList;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    /**
     * A null field becomes 0 and is stored. The result comes from
     * DassCommonUtils.round2Scale(totalCost, 1), while the field keeps the unrounded value. So get
     * followed by set can change the stored number, and toString shows the raw figure.
     */
    public Double getTotalCost() {
        if(totalCost==null){
            totalCost=0d;
        }
        return DassCommonUtils.round2Scale(totalCost,1);
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * Turns null into 0 and stores it, but returns the stored value with no rounding, unlike the
     * other cost getters.
     */
    public Double getFixedCost() {
        if(fixedCost==null){
            fixedCost=0d;
        }
        return fixedCost;
    }

    public void setFixedCost(Double fixedCost) {
        this.fixedCost = fixedCost;
    }

    /**
     * A null field becomes 0. The value is rounded to 4 decimals half-up through
     * BigDecimal.valueOf, which works from the double's shortest string form. For example,
     * 12.34565 returns 12.3457 and -1.23455 returns -1.2346, because half-up rounds away from
     * zero. A stored NaN or infinity makes BigDecimal.valueOf throw NumberFormatException.
     */
    public Double getLaborCost() {
        if(laborCost==null){
            laborCost=0d;
        }
        return BigDecimal.valueOf(laborCost).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setLaborCost(Double laborCost) {
        this.laborCost = laborCost;
    }

    /**
     * A null field becomes 0. The result is DassCommonUtils.round2Scale(variableCost, 1), not the
     * 4-decimal BigDecimal rounding used for laborCost, and the field stays unrounded.
     */
    public Double getVariableCost() {
        if(variableCost==null){
            variableCost=0d;
        }
        return DassCommonUtils.round2Scale(variableCost,1);
    }

    public void setVariableCost(Double variableCost) {
        this.variableCost = variableCost;
    }

    /**
     * Rounds in the same 4-decimal half-up way as getLaborCost. For example, a stored 0.00005
     * returns 0.0001 and 7.0 returns 7.0, and the stored field is not rounded.
     */
    public Double getActualFixedCost() {
        if(actualFixedCost==null){
            actualFixedCost=0d;
        }
        return BigDecimal.valueOf(actualFixedCost).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setActualFixedCost(Double actualFixedCost) {
        this.actualFixedCost = actualFixedCost;
    }

    /**
     * A null field becomes 0, and the result is rounded to 4 decimals half-up while the field
     * keeps its raw value.
     */
    public Double getActualLaborCost() {
        if(actualLaborCost==null){
            actualLaborCost=0d;
        }
        return BigDecimal.valueOf(actualLaborCost).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setActualLaborCost(Double actualLaborCost) {
        this.actualLaborCost = actualLaborCost;
    }

    /**
     * A null field becomes 0. The result is passed through DassCommonUtils.round2Scale with 1 as
     * the second argument, which is the same path as getTotalCost and getVariableCost.
     */
    public Double getActualVariableCost() {
        if(actualVariableCost==null){
            actualVariableCost=0d;
        }
        return DassCommonUtils.round2Scale(actualVariableCost,1);
    }

    public void setActualVariableCost(Double actualVariableCost) {
        this.actualVariableCost = actualVariableCost;
    }

    /**
     * Rounds through DassCommonUtils.round2Scale(value, 1) after turning null into 0, as
     * getSetupVariableCost does.
     */
    public Double getActualSetupVariableCost() {
        if(actualSetupVariableCost==null){
            actualSetupVariableCost=0d;
        }
        return DassCommonUtils.round2Scale(actualSetupVariableCost,1);
    }

    public void setActualSetupVariableCost(Double actualSetupVariableCost) {
        this.actualSetupVariableCost = actualSetupVariableCost;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }


    /**
     * No null guard, unlike getActualTotalDuration below. The field starts at 0L, but a null given
     * to the setter is returned as null.
     */
    public Long getActualSetupDuration() {
        return actualSetupDuration;
    }

    public void setActualSetupDuration(Long actualSetupDuration) {
        this.actualSetupDuration = actualSetupDuration;
    }

    /**
     * Turns null into 0L and stores it, so callers can unbox the result without a check.
     */
    public Long getActualTotalDuration() {
        if(actualTotalDuration==null){
            actualTotalDuration=0l;
        }
        return actualTotalDuration;
    }

    public void setActualTotalDuration(Long actualTotalDuration) {
        this.actualTotalDuration = actualTotalDuration;
    }

    /**
     * Rates use the same 4-decimal half-up BigDecimal rounding as getLaborCost. For example, a
     * stored rate of 0.123456 returns 0.1235.
     */
    public Double getLaborCostRate() {
        if(laborCostRate==null){
            laborCostRate=0d;
        }
        return BigDecimal.valueOf(laborCostRate).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setLaborCostRate(Double laborCostRate) {
        this.laborCostRate = laborCostRate;
    }

    /**
     * A null rate becomes 0. Otherwise the value is rounded half-up to 4 decimals on each read and
     * the stored field is left unrounded.
     */
    public Double getVariableCostRate() {
        if(variableCostRate==null){
            variableCostRate=0d;
        }
        return BigDecimal.valueOf(variableCostRate).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setVariableCostRate(Double variableCostRate) {
        this.variableCostRate = variableCostRate;
    }

    /**
     * A null field becomes 0. The result goes through DassCommonUtils.round2Scale(value, 1) rather
     * than BigDecimal, so it may differ from the 4-decimal rate getters.
     */
    public Double getSetupVariableCost() {
        if(setupVariableCost==null){
            setupVariableCost=0d;
        }
        return DassCommonUtils.round2Scale(setupVariableCost,1);
    }

    public void setSetupVariableCost(Double setupVariableCost) {
        this.setupVariableCost = setupVariableCost;
    }

    /**
     * Uses the same rounding as the other rate getters: null becomes 0, then the value is rounded
     * to 4 decimals half-up.
     */
    public Double getSetupVariableCostRate() {
        if(setupVariableCostRate==null){
            setupVariableCostRate=0d;
        }
        return BigDecimal.valueOf(setupVariableCostRate).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setSetupVariableCostRate(Double setupVariableCostRate) {
        this.setupVariableCostRate = setupVariableCostRate;
    }

    /**
     * A null field becomes 0, and the result is rounded half-up to 4 decimals. For example,
     * 3.14159 returns 3.1416.
     */
    public Double getStopCostRate() {
        if(stopCostRate==null){
            stopCostRate=0d;
        }
        return BigDecimal.valueOf(stopCostRate).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setStopCostRate(Double stopCostRate) {
        this.stopCostRate = stopCostRate;
    }

    /**
     * The field starts at 0.0, so the null branch only runs after a setter null. The result is
     * rounded half-up to 4 decimals through BigDecimal.
     */
    public Double getActualOperationCost() {
        if(actualOperationCost==null){
            actualOperationCost=0d;
        }
        return BigDecimal.valueOf(actualOperationCost).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setActualOperationCost(Double actualOperationCost) {
        this.actualOperationCost = actualOperationCost;
    }

    /**
     * Rounds in the same way as getActualOperationCost. A NaN or infinite stored value throws
     * NumberFormatException from BigDecimal.valueOf.
     */
    public Double getActualTotalCost() {
        if(actualTotalCost==null){
            actualTotalCost=0d;
        }
        return BigDecimal.valueOf(actualTotalCost).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setActualTotalCost(Double actualTotalCost) {
        this.actualTotalCost = actualTotalCost;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Long getNextJobOrderId() {
        return nextJobOrderId;
    }

    public void setNextJobOrderId(Long nextJobOrderId) {
        this.nextJobOrderId = nextJobOrderId;
    }

    public Date getPlannedStartTime() {
        return plannedStartTime;
    }

    public void setPlannedStartTime(Date plannedStartTime) {
        this.plannedStartTime = plannedStartTime;
    }

    public Date getPlannedFinishTime() {
        return plannedFinishTime;
    }

    public void setPlannedFinishTime(Date plannedFinishTime) {
        this.plannedFinishTime = plannedFinishTime;
    }

    public Date getPlannedSetupFinishTime() {
        return plannedSetupFinishTime;
    }

    public void setPlannedSetupFinishTime(Date plannedSetupFinishTime) {
        this.plannedSetupFinishTime = plannedSetupFinishTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOperationNo() {
        return operationNo;
    }

    public void setOperationNo(String operationNo) {
        this.operationNo = operationNo;
    }

    /**
     * The field starts as false, but there is no null guard, so setFixedWorkstation(null) makes
     * this return null.
     */
    public Boolean getFixedWorkstation() {
        return fixedWorkstation;
    }

    public void setFixedWorkstation(Boolean fixedWorkstation) {
        this.fixedWorkstation = fixedWorkstation;
    }

    public Boolean getFixedEmployeeGroup() {
        return fixedEmployeeGroup;
    }

    public void setFixedEmployeeGroup(Boolean fixedEmployeeGroup) {
        this.fixedEmployeeGroup = fixedEmployeeGroup;
    }

    public Integer getEmployeeGenericGroupId() {
        return employeeGenericGroupId;
    }

    public void setEmployeeGenericGroupId(Integer employeeGenericGroupId) {
        this.employeeGenericGroupId = employeeGenericGroupId;
    }

    public ResponseEmployeeGenericGroupBasicDto getEmployeeGenericGroup() {
        return employeeGenericGroup;
    }

    public void setEmployeeGenericGroup(ResponseEmployeeGenericGroupBasicDto employeeGenericGroup) {
        this.employeeGenericGroup = employeeGenericGroup;
    }

    /**
     * Returns 1.0 on a fresh object because of the field initialiser. There is no null guard, so a
     * null passed to the setter is returned as null.
     */
    public Double getNeededPerson() {
        return neededPerson;
    }

    public void setNeededPerson(Double neededPerson) {
        this.neededPerson = neededPerson;
    }

    public Double getActualPerson() {
        return actualPerson;
    }

    public void setActualPerson(Double actualPerson) {
        this.actualPerson = actualPerson;
    }

    public Date getErpPlannedStartDate() {
        return erpPlannedStartDate;
    }

    public void setErpPlannedStartDate(Date erpPlannedStartDate) {
        this.erpPlannedStartDate = erpPlannedStartDate;
    }

    public Date getErpPlannedFinishDate() {
        return erpPlannedFinishDate;
    }

    public void setErpPlannedFinishDate(Date erpPlannedFinishDate) {
        this.erpPlannedFinishDate = erpPlannedFinishDate;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public LocationDto getLocationDto() {
        return locationDto;
    }

    public void setLocationDto(LocationDto locationDto) {
        this.locationDto = locationDto;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getErpStatus() {
        return erpStatus;
    }

    public void setErpStatus(String erpStatus) {
        this.erpStatus = erpStatus;
    }

    public Double getLaborDurationPercentage() {
        return laborDurationPercentage;
    }

    public void setLaborDurationPercentage(Double laborDurationPercentage) {
        this.laborDurationPercentage = laborDurationPercentage;
    }

    /**
     * Checks the stored text only by trying to parse it as an int. Any exception, including
     * NumberFormatException for null, empty text, letters, a space or a value beyond the int range
     * such as "99999999999", replaces the field with "10". For example, "15" returns "15", and
     * "A12" or " 15" returns "10". Valid text is returned exactly as stored, so "+5" and "007"
     * stay unchanged.
     */
    public String getOperationTaskCode() {
        try{
            // The parsed number is discarded, because the call serves only as a format check and
            // the original text is kept.
            Integer.parseInt(operationTaskCode);
        }catch (Exception exception){
            // Writes the fallback into the field as well, so later reads and toString show "10"
            // instead of the rejected text.
            operationTaskCode="10";
        }
        return operationTaskCode;
    }

    public void setOperationTaskCode(String operationTaskCode) {
        this.operationTaskCode = operationTaskCode;
    }

    public Date getMilestoneFinishDate() {
        return milestoneFinishDate;
    }

    public void setMilestoneFinishDate(Date milestoneFinishDate) {
        this.milestoneFinishDate = milestoneFinishDate;
    }

    /**
     * Turns null into 0L and stores it. The field has no initialiser, so the first read of a fresh
     * object takes this path.
     */
    public Long getMoveDuration() {
        if(moveDuration==null){
            moveDuration=0l;
        }
        return moveDuration;
    }

    public void setMoveDuration(Long moveDuration) {
        this.moveDuration = moveDuration;
    }

    /**
     * Follows the same rule as getMoveDuration: null becomes 0L, is stored, and is returned.
     */
    public Long getWaitDuration() {
        if(waitDuration==null){
            waitDuration=0l;
        }
        return waitDuration;
    }

    public void setWaitDuration(Long waitDuration) {
        this.waitDuration = waitDuration;
    }

    /**
     * A null field becomes 0L and is stored, so the result can be unboxed safely.
     */
    public Long getWaitDurationAfter() {
        if(waitDurationAfter==null){
            waitDurationAfter=0l;
        }
        return waitDurationAfter;
    }

    public void setWaitDurationAfter(Long waitDurationAfter) {
        this.waitDurationAfter = waitDurationAfter;
    }

    /**
     * A null field becomes 0L, which is stored and returned.
     */
    public Long getProgrammingDuration() {
        if(programmingDuration==null){
            programmingDuration=0l;
        }
        return programmingDuration;
    }

    public void setProgrammingDuration(Long programmingDuration) {
        this.programmingDuration = programmingDuration;
    }

    public Date getActualSetupStartTime() {
        return actualSetupStartTime;
    }

    public void setActualSetupStartTime(Date actualSetupStartTime) {
        this.actualSetupStartTime = actualSetupStartTime;
    }

    public Date getActualSetupFinishTime() {
        return actualSetupFinishTime;
    }

    public void setActualSetupFinishTime(Date actualSetupFinishTime) {
        this.actualSetupFinishTime = actualSetupFinishTime;
    }

    /**
     * Stores and returns MEDIUM when no priority has been set, so the result is never null. The
     * same happens after setPriority(null).
     */
    public CommonPriorityEnum getPriority() {
        if(priority==null){
            priority = CommonPriorityEnum.MEDIUM;
        }
        return priority;
    }

    public void setPriority(CommonPriorityEnum priority) {
        this.priority = priority;
    }

    /**
     * Uses the same defaulting as getPriority, but for msfPriority: null becomes MEDIUM and is
     * stored.
     */
    public CommonPriorityEnum getMsfPriority() {
        if(msfPriority==null){
            msfPriority = CommonPriorityEnum.MEDIUM;
        }
        return msfPriority;
    }

    public void setMsfPriority(CommonPriorityEnum msfPriority) {
        this.msfPriority = msfPriority;
    }

    public Boolean getManualPlan() {
        return manualPlan;
    }

    public void setManualPlan(Boolean manualPlan) {
        this.manualPlan = manualPlan;
    }

    public boolean isFromErp() {
        return fromErp;
    }

    public void setFromErp(boolean fromErp) {
        this.fromErp = fromErp;
    }

    /**
     * A null field becomes 0.0 and is stored, so an unset ERP remaining quantity reads the same as
     * an explicit zero.
     */
    public Double getErpRemainingQuantity() {
        if(erpRemainingQuantity==null){
            erpRemainingQuantity=0d;
        }
        return erpRemainingQuantity;
    }

    public void setErpRemainingQuantity(Double erpRemainingQuantity) {
        this.erpRemainingQuantity = erpRemainingQuantity;
    }

    /**
     * Defaults null to 0.0, as getErpRemainingQuantity does. getErpInitPlannedQuantity below has
     * no such guard and may return null.
     */
    public Double getErpPlannedQuantity() {
        if(erpPlannedQuantity==null){
            erpPlannedQuantity=0d;
        }
        return erpPlannedQuantity;
    }

    public void setErpPlannedQuantity(Double erpPlannedQuantity) {
        this.erpPlannedQuantity = erpPlannedQuantity;
    }

    /**
     * No null guard, so this returns null until it is set.
     */
    public Double getErpInitPlannedQuantity() {
        return erpInitPlannedQuantity;
    }

    public void setErpInitPlannedQuantity(Double erpInitPlannedQuantity) {
        this.erpInitPlannedQuantity = erpInitPlannedQuantity;
    }

    /**
     * Returns null when no list was set. Callers must check for null before adding, unlike with
     * the stock and program lists.
     */
    public CopyOnWriteArrayList<RequestCreateJobOrderEquipmentDto> getJobOrderEquipmentList() {
        return jobOrderEquipmentList;
    }

    public void setJobOrderEquipmentList(CopyOnWriteArrayList<RequestCreateJobOrderEquipmentDto> jobOrderEquipmentList) {
        this.jobOrderEquipmentList = jobOrderEquipmentList;
    }

    public Boolean getNoChangeByErp() {
        return noChangeByErp;
    }

    public void setNoChangeByErp(Boolean noChangeByErp) {
        this.noChangeByErp = noChangeByErp;
    }

    public Date getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(Date cancelDate) {
        this.cancelDate = cancelDate;
    }

    public EmployeeDto getCancelBy() {
        return cancelBy;
    }

    public void setCancelBy(EmployeeDto cancelBy) {
        this.cancelBy = cancelBy;
    }

    public EmployeeDto getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(EmployeeDto updateBy) {
        this.updateBy = updateBy;
    }

    public EmployeeDto getCreateBy() {
        return createBy;
    }

    public void setCreateBy(EmployeeDto createBy) {
        this.createBy = createBy;
    }

    /**
     * A null field becomes false and is stored, so the result can be used directly in a condition.
     */
    public Boolean getPanelActive() {
        if(panelActive==null){
            panelActive=false;
        }
        return panelActive;
    }

    public void setPanelActive(Boolean panelActive) {
        this.panelActive = panelActive;
    }

    public ResponseJobOrderDto getResponseJob() {
        return responseJob;
    }

    public void setResponseJob(ResponseJobOrderDto responseJob) {
        this.responseJob = responseJob;
    }

    public ResponseWorkStationDetailDto getWorkstationDetail() {
        return workstationDetail;
    }

    public void setWorkstationDetail(ResponseWorkStationDetailDto workstationDetail) {
        this.workstationDetail = workstationDetail;
    }

    public ResponseOperationDetailDto getOperationDetail() {
        return operationDetail;
    }

    public void setOperationDetail(ResponseOperationDetailDto operationDetail) {
        this.operationDetail = operationDetail;
    }

    public double getTotalEmployeeActualWork() {
        return totalEmployeeActualWork;
    }

    public void setTotalEmployeeActualWork(double totalEmployeeActualWork) {
        this.totalEmployeeActualWork = totalEmployeeActualWork;
    }

    public Double getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(Double efficiency) {
        this.efficiency = efficiency;
    }

    public APSScheduleDirectionEnum getScheduleDirection() {
        return scheduleDirection;
    }

    public void setScheduleDirection(APSScheduleDirectionEnum scheduleDirection) {
        this.scheduleDirection = scheduleDirection;
    }

    public Integer getEquipmentCapacity() {
        return equipmentCapacity;
    }

    public void setEquipmentCapacity(Integer equipmentCapacity) {
        this.equipmentCapacity = equipmentCapacity;
    }

    public Integer getWaitingForProdOrderId() {
        return waitingForProdOrderId;
    }

    public void setWaitingForProdOrderId(Integer waitingForProdOrderId) {
        this.waitingForProdOrderId = waitingForProdOrderId;
    }

    public String getWaitingForProdOrderRefNo() {
        return waitingForProdOrderRefNo;
    }

    public void setWaitingForProdOrderRefNo(String waitingForProdOrderRefNo) {
        this.waitingForProdOrderRefNo = waitingForProdOrderRefNo;
    }

    public Integer getPanelId() {
        return panelId;
    }

    public void setPanelId(Integer panelId) {
        this.panelId = panelId;
    }

    public String getWorkStationNo() {
        return workStationNo;
    }

    public void setWorkStationNo(String workStationNo) {
        this.workStationNo = workStationNo;
    }

    public double getMsfPlannedQuantity() {
        return msfPlannedQuantity;
    }

    public void setMsfPlannedQuantity(double msfPlannedQuantity) {
        this.msfPlannedQuantity = msfPlannedQuantity;
    }

    public Long getToolChangeOver() {
        return toolChangeOver;
    }

    public void setToolChangeOver(Long toolChangeOver) {
        this.toolChangeOver = toolChangeOver;
    }

    public Long getMachineChangeOver() {
        return machineChangeOver;
    }

    public void setMachineChangeOver(Long machineChangeOver) {
        this.machineChangeOver = machineChangeOver;
    }

    public Long getMinDelayDuration() {
        return minDelayDuration;
    }

    public void setMinDelayDuration(Long minDelayDuration) {
        this.minDelayDuration = minDelayDuration;
    }

    public Date getLastScheduleDate() {
        return lastScheduleDate;
    }

    public void setLastScheduleDate(Date lastScheduleDate) {
        this.lastScheduleDate = lastScheduleDate;
    }

    public Long getMsfPlannedDuration() {
        return msfPlannedDuration;
    }

    public void setMsfPlannedDuration(Long msfPlannedDuration) {
        this.msfPlannedDuration = msfPlannedDuration;
    }

    public Date getScheduledPlannedStartDate() {
        return scheduledPlannedStartDate;
    }

    public void setScheduledPlannedStartDate(Date scheduledPlannedStartDate) {
        this.scheduledPlannedStartDate = scheduledPlannedStartDate;
    }

    public Date getScheduledPlannedFinishDate() {
        return scheduledPlannedFinishDate;
    }

    public void setScheduledPlannedFinishDate(Date scheduledPlannedFinishDate) {
        this.scheduledPlannedFinishDate = scheduledPlannedFinishDate;
    }

    public Long getPreviousJobScrapDuration() {
        return previousJobScrapDuration;
    }

    public void setPreviousJobScrapDuration(Long previousJobScrapDuration) {
        this.previousJobScrapDuration = previousJobScrapDuration;
    }

    public JobOrderOperationTypeEnum getOperationType() {
        return operationType;
    }

    public void setOperationType(JobOrderOperationTypeEnum operationType) {
        this.operationType = operationType;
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

    public Boolean getDynamicSetupDuration() {
        return dynamicSetupDuration;
    }

    public void setDynamicSetupDuration(Boolean dynamicSetupDuration) {
        this.dynamicSetupDuration = dynamicSetupDuration;
    }

    public Boolean getErpMesPushSuccesfully() {
        return erpMesPushSuccesfully;
    }

    public void setErpMesPushSuccesfully(Boolean erpMesPushSuccesfully) {
        this.erpMesPushSuccesfully = erpMesPushSuccesfully;
    }

    public String getCombineJobRefId() {
        return combineJobRefId;
    }

    public void setCombineJobRefId(String combineJobRefId) {
        this.combineJobRefId = combineJobRefId;
    }

    public String getOperationLineNo() {
        return operationLineNo;
    }

    public void setOperationLineNo(String operationLineNo) {
        this.operationLineNo = operationLineNo;
    }

    public Long getActualCycleDuration() {
        return actualCycleDuration;
    }

    public void setActualCycleDuration(Long actualCycleDuration) {
        this.actualCycleDuration = actualCycleDuration;
    }

    public String getRangeStart() {
        return rangeStart;
    }

    /**
     * A null field becomes false and is stored. This getter sits between getRangeStart and
     * setRangeStart, and it reads only its own field.
     */
    public Boolean getSkipErpPalletTransfer() {
        if(skipErpPalletTransfer==null){
            skipErpPalletTransfer=false;
        }
        return skipErpPalletTransfer;
    }

    public void setSkipErpPalletTransfer(Boolean skipErpPalletTransfer) {
        this.skipErpPalletTransfer = skipErpPalletTransfer;
    }

    public void setRangeStart(String rangeStart) {
        this.rangeStart = rangeStart;
    }

    public String getRangeFinish() {
        return rangeFinish;
    }

    public void setRangeFinish(String rangeFinish) {
        this.rangeFinish = rangeFinish;
    }

    public Double getDividedQuantity() {
        return dividedQuantity;
    }

    public void setDividedQuantity(Double dividedQuantity) {
        this.dividedQuantity = dividedQuantity;
    }

    public Double getDividedRate() {
        return dividedRate;
    }

    public void setDividedRate(Double dividedRate) {
        this.dividedRate = dividedRate;
    }

    /**
     * Stores and returns JobOrderOperationFeedDirectionEnum.NONE when the field is null, so
     * callers never receive null.
     */
    public JobOrderOperationFeedDirectionEnum getFeedDirection() {
        if(feedDirection==null){
            feedDirection=JobOrderOperationFeedDirectionEnum.NONE;
        }
        return feedDirection;
    }

    public void setFeedDirection(JobOrderOperationFeedDirectionEnum feedDirection) {
        this.feedDirection = feedDirection;
    }

    public Boolean getCloned() {
        return cloned;
    }

    public void setCloned(Boolean cloned) {
        this.cloned = cloned;
    }

    public ProductionTypeEnum getProductionType() {
        return productionType;
    }

    public void setProductionType(ProductionTypeEnum productionType) {
        this.productionType = productionType;
    }

    /**
     * Returns the stored List or null, with no lazy creation.
     */
    public List<ScrapCauseQuestionAnswerDto> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<ScrapCauseQuestionAnswerDto> checkList) {
        this.checkList = checkList;
    }

    public Integer getProductTreeOperationId() {
        return productTreeOperationId;
    }

    public void setProductTreeOperationId(Integer productTreeOperationId) {
        this.productTreeOperationId = productTreeOperationId;
    }

    /**
     * Returns null until a list is set, because there is no lazy creation here.
     */
    public CopyOnWriteArrayList<JobOrderOperationInputVariableDto> getInputVariableList() {
        return inputVariableList;
    }

    public void setInputVariableList(CopyOnWriteArrayList<JobOrderOperationInputVariableDto> inputVariableList) {
        this.inputVariableList = inputVariableList;
    }

    /**
     * Reads the primitive flag, which is false unless the setter was called with true.
     */
    public boolean isSkipLoadingOtherJobsForContinuesLine() {
        return skipLoadingOtherJobsForContinuesLine;
    }

    public void setSkipLoadingOtherJobsForContinuesLine(boolean skipLoadingOtherJobsForContinuesLine) {
        this.skipLoadingOtherJobsForContinuesLine = skipLoadingOtherJobsForContinuesLine;
    }

    public Integer getShiftId() {
        return shiftId;
    }

    public void setShiftId(Integer shiftId) {
        this.shiftId = shiftId;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    /**
     * Builds the text from the fields directly rather than through the getters. Null fields
     * therefore print as "null", costs appear unrounded, and defaults such as MEDIUM or the "10"
     * task code appear only if a getter already stored them.
     */
    @Override
    public String toString() {
        // Lists and nested objects are added through their own toString, so the output size and
        // content depend on those classes and on how many list elements are held.
        return "JobOrderOperationDto{" +
                "wastageRate=" + wastageRate +
                ", jobOrderOperationId=" + jobOrderOperationId +
                ", jobOrderId=" + jobOrderId +
                ", prodOrderId=" + prodOrderId +
                ", operationId=" + operationId +
                ", operationName='" + operationName + '\'' +
                ", quantity=" + quantity +
                ", workStationId=" + workStationId +
                ", workStationName='" + workStationName + '\'' +
                ", workStationNo='" + workStationNo + '\'' +
                ", minDelayDuration=" + minDelayDuration +
                ", erpStatus='" + erpStatus + '\'' +
                ", actualStartTime=" + actualStartTime +
                ", actualFinishTime=" + actualFinishTime +
                ", defaultStockId=" + defaultStockId +
                ", defaultStockName='" + defaultStockName + '\'' +
                ", fixedEmployeeGroup=" + fixedEmployeeGroup +
                ", manualPlan=" + manualPlan +
                ", direction=" + direction +
                ", referenceId='" + referenceId + '\'' +
                ", totalCost=" + totalCost +
                ", fixedCost=" + fixedCost +
                ", laborCost=" + laborCost +
                ", laborCostRate=" + laborCostRate +
                ", variableCost=" + variableCost +
                ", variableCostRate=" + variableCostRate +
                ", setupVariableCost=" + setupVariableCost +
                ", setupVariableCostRate=" + setupVariableCostRate +
                ", actualFixedCost=" + actualFixedCost +
                ", actualLaborCost=" + actualLaborCost +
                ", actualVariableCost=" + actualVariableCost +
                ", actualSetupVariableCost=" + actualSetupVariableCost +
                ", currency='" + currency + '\'' +
                ", neededPerson=" + neededPerson +
                ", actualPerson=" + actualPerson +
                ", erpPlannedStartDate=" + erpPlannedStartDate +
                ", erpPlannedFinishDate=" + erpPlannedFinishDate +
                ", processControlFrequency=" + processControlFrequency +
                ", stopCostRate=" + stopCostRate +
                ", plannedCycleQuantity=" + plannedCycleQuantity +
                ", parent=" + parent +
                ", noChangeByErp=" + noChangeByErp +
                ", panelActive=" + panelActive +
                ", actualOperationCost=" + actualOperationCost +
                ", actualTotalCost=" + actualTotalCost +
                ", singleDuration=" + singleDuration +
                ", fixedWorkstation=" + fixedWorkstation +
                ", singleSetupDuration=" + singleSetupDuration +
                ", laborDurationPercentage=" + laborDurationPercentage +
                ", singleTotalDuration=" + singleTotalDuration +
                ", erpRemainingQuantity=" + erpRemainingQuantity +
                ", maxSingleStandbyDuration=" + maxSingleStandbyDuration +
                ", operationTaskCode='" + operationTaskCode + '\'' +
                ", operationRepeat=" + operationRepeat +
                ", actualSetupDuration=" + actualSetupDuration +
                ", actualTotalDuration=" + actualTotalDuration +
                ", operationOrder=" + operationOrder +
                ", currentQuantity=" + currentQuantity +
                ", milestoneFinishDate=" + milestoneFinishDate +
                ", individualCapacity=" + individualCapacity +
                ", moveDuration=" + moveDuration +
                ", waitDuration=" + waitDuration +
                ", waitDurationAfter=" + waitDurationAfter +
                ", programmingDuration=" + programmingDuration +
                ", expectedSetupDuration=" + expectedSetupDuration +
                ", erpPlannedQuantity=" + erpPlannedQuantity +
                ", plannedStartTime=" + plannedStartTime +
                ", plannedFinishTime=" + plannedFinishTime +
                ", plannedSetupFinishTime=" + plannedSetupFinishTime +
                ", actualSetupStartTime=" + actualSetupStartTime +
                ", actualSetupFinishTime=" + actualSetupFinishTime +
                ", priority=" + priority +
                ", msfPriority=" + msfPriority +
                ", equipmentCapacity=" + equipmentCapacity +
                ", waitingForProdOrderId=" + waitingForProdOrderId +
                ", waitingForProdOrderRefNo='" + waitingForProdOrderRefNo + '\'' +
                ", panelId=" + panelId +
                ", erpMesPushSuccesfully=" + erpMesPushSuccesfully +
                ", toolChangeOver=" + toolChangeOver +
                ", machineChangeOver=" + machineChangeOver +
                ", operationLineNo='" + operationLineNo + '\'' +
                ", combineJobRefId='" + combineJobRefId + '\'' +
                ", skipErpPalletTransfer=" + skipErpPalletTransfer +
                ", operationStatus=" + operationStatus +
                ", scheduleDirection=" + scheduleDirection +
                ", jobOrderStockUseList=" + jobOrderStockUseList +
                ", jobOrderStockProduceList=" + jobOrderStockProduceList +
                ", jobOrderStockAuxList=" + jobOrderStockAuxList +
                ", workstationProgramList=" + workstationProgramList +
                ", jobOrderEquipmentList=" + jobOrderEquipmentList +
                ", productionType=" + productionType +
                ", jobOrder=" + jobOrder +
                ", workStation=" + workStation +
                ", operation=" + operation +
                ", feedDirection=" + feedDirection +
                ", inputVariableList=" + inputVariableList +
                ", responseJob=" + responseJob +
                ", workstationDetail=" + workstationDetail +
                ", operationDetail=" + operationDetail +
                ", description='" + description + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", nextJobOrderId=" + nextJobOrderId +
                ", operationNo='" + operationNo + '\'' +
                ", previousJobScrapDuration=" + previousJobScrapDuration +
                ", operationOrderReferenceNo='" + operationOrderReferenceNo + '\'' +
                ", operationType=" + operationType +
                ", integrationUpdateDate=" + integrationUpdateDate +
                ", erpInitPlannedQuantity=" + erpInitPlannedQuantity +
                ", employeeGenericGroupId=" + employeeGenericGroupId +
                ", employeeGenericGroup=" + employeeGenericGroup +
                ", barcode='" + barcode + '\'' +
                ", location='" + location + '\'' +
                ", batch='" + batch + '\'' +
                ", locationId=" + locationId +
                ", locationDto=" + locationDto +
                ", fromErp=" + fromErp +
                ", cancelDate=" + cancelDate +
                ", cancelBy=" + cancelBy +
                ", updateBy=" + updateBy +
                ", createBy=" + createBy +
                ", totalEmployeeActualWork=" + totalEmployeeActualWork +
                ", efficiency=" + efficiency +
                ", msfPlannedQuantity=" + msfPlannedQuantity +
                ", lastScheduleDate=" + lastScheduleDate +
                ", msfPlannedDuration=" + msfPlannedDuration +
                ", scheduledPlannedStartDate=" + scheduledPlannedStartDate +
                ", scheduledPlannedFinishDate=" + scheduledPlannedFinishDate +
                ", toolSetupDuration=" + toolSetupDuration +
                ", cleaningDuration=" + cleaningDuration +
                ", dynamicSetupDuration=" + dynamicSetupDuration +
                ", actualCycleDuration=" + actualCycleDuration +
                ", rangeStart='" + rangeStart + '\'' +
                ", rangeFinish='" + rangeFinish + '\'' +
                ", dividedQuantity=" + dividedQuantity +
                ", dividedRate=" + dividedRate +
                ", cloned=" + cloned +
                ", productTreeOperationId=" + productTreeOperationId +
                ", checkList=" + checkList +
                ", skipLoadingOtherJobsForContinuesLine=" + skipLoadingOtherJobsForContinuesLine +
                '}';
    }
}
