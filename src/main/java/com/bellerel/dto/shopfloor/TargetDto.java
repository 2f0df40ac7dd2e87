/*
 * Holds the state of one scheduling target as a mutable, serializable bean. This covers its
 * identity, its work center, capacity entries, task lists, several sets of employee ids, duration
 * totals, calendar data and flags that switch individual checks off. Collections start empty, and
 * the getters hand back the stored instances, so callers that add to them change this target
 * directly. Two getters, for the work center id and the workstation category, replace a null field
 * with a default and write that default back. toString prints only the identity and work-center
 * fields.
 */
package com.bellerel.dto.shopfloor;

import com.bellerel.dto.location.ResponseLocationDto;
import com.bellerel.enums.WorkstationCategoryEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Nothing here computes derived values, so the totals and lists stay as the caller last set or
 * filled them.
 */
public class TargetDto implements Serializable {

    /**
     * A primitive int, so an unset target reads as 0 rather than null.
     */
    private int targetId;
    private  String targetNo;
    private String targetName;
    private Integer targetTypeId;
    private Integer workCenterId;
    private String workCenterName;
    private Integer workCenterTypeId;
    private String workCenterTypeName;
    /**
     * Starts as an empty list, so the getter returns a usable list unless the setter was given
     * null.
     */
    private List<TargetCapacityDto> targetCapacityList = new ArrayList<>();
    /**
     * Held as a set of ids, so adding the same id twice keeps one entry.
     */
    private Set<Integer> assignableTaskList = new HashSet<>();
    /**
     * This long total is a separate field from the int totals below, and nothing in this class
     * keeps them in step.
     */
    private long totalDuration;
    private Integer warehouseId;
    private PlantScheduleDto plant;

    //List temporary task objects that are assigned to the target.
    private List<TaskDto> processingTaskList = new ArrayList<>();
    /**
     * Also starts empty, separate from the processing list; this class never moves tasks from one
     * list to the other.
     */
    private List<TaskDto> completedTaskList = new ArrayList<>();

    //List of employee ids that work shift is in the generic shift group which target reserved for.
    private Set<Integer> genericGroupEmployeeIdList = new HashSet<>();
    //List of employee ids that work shift is in the generic shift group
    // that groups that target carried out their work under their supervision.
    // Ex: when performing service worker tasks...
    private Set<Integer> genericGroupEmployeeIdUnderSupervisionList = new HashSet<>();
    //List of employee ids that work shift is in the generic shift group
    // that the employees carry out the work as a service worker with the target.
    // Ex: On setup tasks.
    private Set<Integer> genericGroupSetupEmployeeIdList = new HashSet<>();
    /**
     * A set like the three above it, so a repeated employee id is stored once.
     */
    private Set<Integer> assignedEmployeeIdList = new HashSet<>();

    /**
     * These int counters start at 0 and are only changed through their setters; an int caps them
     * at Integer.MAX_VALUE.
     */
    private int individualCapacity = 0;
    private int totalOperationDurationAccCapacity = 0;
    private int totalTaskDuration = 0;
    private int totalDefaultTaskDuration = 0;
    /**
     * Defaults to 0 as a primitive long.
     */
    private long maxSetupDuration;
    /**
     * Starts as MACHINE. A later setter call can store null, but the getter puts MACHINE back.
     */
    private WorkstationCategoryEnum workstationCategory = WorkstationCategoryEnum.MACHINE;
    private FactoryCalendarDto factoryCalendar;
    private ResponseLocationDto location;
    /**
     * Starts empty, alongside the single factoryCalendar reference above. Any choice between the
     * two rests with code outside this class, since this class only stores useMsfCalendar as a
     * flag.
     */
    private List<ErpWorkcenterCalendarDetailDto> workCenterCalendarList = new ArrayList<>();
    private boolean useMsfCalendar;

    /**
     * These three flags default to false, so each check stays on until a caller sets its flag to
     * true.
     */
    private boolean skipChangeoverControl;
    private boolean skipHeadcountControl;
    private boolean skipSequentialEquipmentControl;
    /**
     * Unlike the int fields, these Integer values can be null when no value was supplied.
     */
    private Integer  workCenterTypeMaxChangeOverCount;
     private Integer  maxNeededPerson;
    private boolean outsource;
    private Integer  departmentId;
    /**
     * Defaults to 0, so targets that never get a value all share the same order value.
     */
    private int visualOrder;


    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getTargetNo() {
        return targetNo;
    }

    public void setTargetNo(String targetNo) {
        this.targetNo = targetNo;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public Integer getTargetTypeId() {
        return targetTypeId;
    }

    public void setTargetTypeId(Integer targetTypeId) {
        this.targetTypeId = targetTypeId;
    }

    /**
     * Never returns null. A null field is replaced with 0 and stored, so the getter changes state.
     * For example, after setWorkCenterId(null) the first call returns 0 and leaves the field at 0,
     * and toString then prints 0 instead of null.
     */
    public Integer getWorkCenterId() {

        if(workCenterId == null)
            workCenterId = 0;

        return workCenterId;
    }

    public void setWorkCenterId(Integer workCenterId) {
        this.workCenterId = workCenterId;
    }

    public String getWorkCenterName() {
        return workCenterName;
    }

    public void setWorkCenterName(String workCenterName) {
        this.workCenterName = workCenterName;
    }

    public Integer getWorkCenterTypeId() {
        return workCenterTypeId;
    }

    public void setWorkCenterTypeId(Integer workCenterTypeId) {
        this.workCenterTypeId = workCenterTypeId;
    }

    public String getWorkCenterTypeName() {
        return workCenterTypeName;
    }

    public void setWorkCenterTypeName(String workCenterTypeName) {
        this.workCenterTypeName = workCenterTypeName;
    }


    /**
     * Returns the stored list itself, not a copy, so additions by the caller show up on this
     * target.
     */
    public List<TargetCapacityDto> getTargetCapacityList() {
        return targetCapacityList;
    }

    /**
     * Keeps the given reference. Passing null makes the getter return null, which the empty
     * default otherwise prevents.
     */
    public void setTargetCapacityList(List<TargetCapacityDto> targetCapacityList) {
        this.targetCapacityList = targetCapacityList;
    }


    /**
     * Returns the live set. The same holds for the task-list and employee-id getters below, so a
     * caller that changes a returned collection changes this target.
     */
    public Set<Integer> getAssignableTaskList() {
        return assignableTaskList;
    }

    public void setAssignableTaskList(Set<Integer> assignableTaskList) {
        this.assignableTaskList = assignableTaskList;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public Integer getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Integer warehouseId) {
        this.warehouseId = warehouseId;
    }



    public PlantScheduleDto getPlant() {
        return plant;
    }

    public void setPlant(PlantScheduleDto plant) {
        this.plant = plant;
    }

    public List<TaskDto> getProcessingTaskList() {
        return processingTaskList;
    }

    /**
     * Replaces the list reference. Any caller still holding the old list keeps changing that old
     * list, not this target.
     */
    public void setProcessingTaskList(List<TaskDto> processingTaskList) {
        this.processingTaskList = processingTaskList;
    }

    public List<TaskDto> getCompletedTaskList() {
        return completedTaskList;
    }

    public void setCompletedTaskList(List<TaskDto> completedTaskList) {
        this.completedTaskList = completedTaskList;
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

    /**
     * The parameter name differs from the field it sets. It still assigns the under-supervision
     * set.
     */
    public void setGenericGroupEmployeeIdUnderSupervisionList(Set<Integer> genericGroupSupervisedEmployeeIdList) {
        this.genericGroupEmployeeIdUnderSupervisionList = genericGroupSupervisedEmployeeIdList;
    }

    public Set<Integer> getGenericGroupSetupEmployeeIdList() {
        return genericGroupSetupEmployeeIdList;
    }

    /**
     * Assigns the setup employee set, despite the parameter's different name.
     */
    public void setGenericGroupSetupEmployeeIdList(Set<Integer> genericGroupServiceEmployeeIdList) {
        this.genericGroupSetupEmployeeIdList = genericGroupServiceEmployeeIdList;
    }

    public Set<Integer> getAssignedEmployeeIdList() {
        return assignedEmployeeIdList;
    }

    public void setAssignedEmployeeIdList(Set<Integer> assignedEmployeeIdList) {
        this.assignedEmployeeIdList = assignedEmployeeIdList;
    }

    public int getIndividualCapacity() {
        return individualCapacity;
    }

    public void setIndividualCapacity(int individualCapacity) {
        this.individualCapacity = individualCapacity;
    }

    public int getTotalOperationDurationAccCapacity() {
        return totalOperationDurationAccCapacity;
    }

    public void setTotalOperationDurationAccCapacity(int totalOperationDurationAccCapacity) {
        this.totalOperationDurationAccCapacity = totalOperationDurationAccCapacity;
    }

    public int getTotalTaskDuration() {
        return totalTaskDuration;
    }

    public void setTotalTaskDuration(int totalTaskDuration) {
        this.totalTaskDuration = totalTaskDuration;
    }

    public int getTotalDefaultTaskDuration() {
        return totalDefaultTaskDuration;
    }

    public void setTotalDefaultTaskDuration(int totalDefaultTaskDuration) {
        this.totalDefaultTaskDuration = totalDefaultTaskDuration;
    }

    public long getMaxSetupDuration() {
        return maxSetupDuration;
    }

    public void setMaxSetupDuration(long maxSetupDuration) {
        this.maxSetupDuration = maxSetupDuration;
    }

    /**
     * Like getWorkCenterId, this repairs a null on read. After setWorkstationCategory(null), this
     * returns MACHINE and stores it back.
     */
    public WorkstationCategoryEnum getWorkstationCategory() {
        if(workstationCategory == null){
            workstationCategory = WorkstationCategoryEnum.MACHINE;
        }
        return workstationCategory;
    }

    public void setWorkstationCategory(WorkstationCategoryEnum workstationCategory) {
        this.workstationCategory = workstationCategory;
    }

    public FactoryCalendarDto getFactoryCalendar() {
        return factoryCalendar;
    }

    public void setFactoryCalendar(FactoryCalendarDto factoryCalendar) {
        this.factoryCalendar = factoryCalendar;
    }

    public ResponseLocationDto getLocation() {
        return location;
    }

    public void setLocation(ResponseLocationDto location) {
        this.location = location;
    }

    public List<ErpWorkcenterCalendarDetailDto> getWorkCenterCalendarList() {
        return workCenterCalendarList;
    }

    public void setWorkCenterCalendarList(List<ErpWorkcenterCalendarDetailDto> workCenterCalendarList) {
        this.workCenterCalendarList = workCenterCalendarList;
    }

    public boolean isUseMsfCalendar() {
        return useMsfCalendar;
    }

    public void setUseMsfCalendar(boolean useMsfCalendar) {
        this.useMsfCalendar = useMsfCalendar;
    }

    public boolean isSkipChangeoverControl() {
        return skipChangeoverControl;
    }

    public void setSkipChangeoverControl(boolean skipChangeoverControl) {
        this.skipChangeoverControl = skipChangeoverControl;
    }

    public boolean isSkipHeadcountControl() {
        return skipHeadcountControl;
    }

    public void setSkipHeadcountControl(boolean skipHeadcountControl) {
        this.skipHeadcountControl = skipHeadcountControl;
    }

    public boolean isSkipSequentialEquipmentControl() {
        return skipSequentialEquipmentControl;
    }

    public void setSkipSequentialEquipmentControl(boolean skipSequentialEquipmentControl) {
        this.skipSequentialEquipmentControl = skipSequentialEquipmentControl;
    }

    public Integer getWorkCenterTypeMaxChangeOverCount() {
        return workCenterTypeMaxChangeOverCount;
    }

    public void setWorkCenterTypeMaxChangeOverCount(Integer workCenterTypeMaxChangeOverCount) {
        this.workCenterTypeMaxChangeOverCount = workCenterTypeMaxChangeOverCount;
    }

    public Integer getMaxNeededPerson() {
        return maxNeededPerson;
    }

    public void setMaxNeededPerson(Integer maxNeededPerson) {
        this.maxNeededPerson = maxNeededPerson;
    }

    public boolean isOutsource() {
        return outsource;
    }

    public void setOutsource(boolean outsource) {
        this.outsource = outsource;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public int getVisualOrder() {
        return visualOrder;
    }

    public void setVisualOrder(int visualOrder) {
        this.visualOrder = visualOrder;
    }

    @Override
    public String toString() {
        return "TargetDto{" +
                "targetId=" + targetId +
                ", targetNo='" + targetNo + '\'' +
                ", targetName='" + targetName + '\'' +
                ", targetTypeId=" + targetTypeId +
                ", workCenterId=" + workCenterId +
                ", workCenterName='" + workCenterName + '\'' +
                ", workCenterTypeId=" + workCenterTypeId +
                ", workCenterTypeName='" + workCenterTypeName + '\'' +
                '}';
    }
}
