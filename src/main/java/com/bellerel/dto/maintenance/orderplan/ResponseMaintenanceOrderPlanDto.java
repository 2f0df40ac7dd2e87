/*
 * A response bean for a maintenance order plan, extending MaintenanceOrderPlanDto. It adds nested
 * objects for the related functional location, equipment, planning plant, main work station,
 * planner group, equipment task and strategy package, plus lists of cycle items, plan items and
 * schedule calls. Each accessor only reads or writes its field, so every nested value stays null
 * until a caller sets it. Lists are held by reference rather than copied.
 */
package com.bellerel.dto.maintenance.orderplan;

import com.bellerel.dto.EquipmentDto;
import com.bellerel.dto.equipment.plannerGroup.ResponseEquipmentPlannerGroupDto;
import com.bellerel.dto.maintenance.equipmenttask.ResponseEquipmentTaskDto;
import com.bellerel.dto.maintenance.functionallocation.ResponseMaintenanceFunctionalLocationDto;
import com.bellerel.dto.maintenance.orderplan.cycle.ResponseMaintenanceOrderPlanCycleItemDto;
import com.bellerel.dto.maintenance.orderplan.item.ResponseMaintenanceOrderPlanItemDto;
import com.bellerel.dto.maintenance.plan.scheduledcall.ResponseMaintenanceOrderPlanScheduleCallDto;
import com.bellerel.dto.maintenance.strategy.packages.ResponseMaintenanceStrategyPackageDto;
import com.bellerel.dto.plant.PlantDto;
import com.bellerel.dto.workstation.WorkStationDto;

import java.io.Serializable;
import java.util.List;

public class ResponseMaintenanceOrderPlanDto extends MaintenanceOrderPlanDto implements Serializable {


    //=========MASTER RESPONSES==============//
    private ResponseMaintenanceFunctionalLocationDto maintenanceFunctionalLocation;
    /**
     * The master fields hold whole response objects rather than bare ids, so related records
     * travel inside this response.
     */
    private EquipmentDto equipment;
    private PlantDto planningPlant;
    private WorkStationDto mainWorkStation;
    private ResponseEquipmentPlannerGroupDto maintenancePlannerGroup;

    //=========LIST RESPONSES==============//
    private List<ResponseMaintenanceOrderPlanCycleItemDto> maintenanceOrderPlanCycleItemList; // Cycles
    private List<ResponseMaintenanceOrderPlanItemDto> maintenanceOrderPlanItemList; // lista de operaciones con orderplanitem
    /**
     * This is a single nested task, not a list, even though it sits under the list heading, and it
     * is null until set.
     */
    private ResponseEquipmentTaskDto equipmentTask;

    /**
     * This is a single strategy package object; like the other nested fields, nothing here loads
     * or validates it.
     */
    private ResponseMaintenanceStrategyPackageDto maintenanceStrategyPackage;


    /**
     * The plan's schedule calls, held exactly as given to the setter; null and an empty list stay
     * distinct.
     */
    List<ResponseMaintenanceOrderPlanScheduleCallDto> maintenanceOrderPlanScheduleCallList;


    public ResponseMaintenanceFunctionalLocationDto getMaintenanceFunctionalLocation() {
        return maintenanceFunctionalLocation;
    }

    public void setMaintenanceFunctionalLocation(ResponseMaintenanceFunctionalLocationDto maintenanceFunctionalLocation) {
        this.maintenanceFunctionalLocation = maintenanceFunctionalLocation;
    }

    public EquipmentDto getEquipment() {
        return equipment;
    }

    public void setEquipment(EquipmentDto equipment) {
        this.equipment = equipment;
    }

    public PlantDto getPlanningPlant() {
        return planningPlant;
    }

    public void setPlanningPlant(PlantDto planningPlant) {
        this.planningPlant = planningPlant;
    }

    public WorkStationDto getMainWorkStation() {
        return mainWorkStation;
    }

    public void setMainWorkStation(WorkStationDto mainWorkStation) {
        this.mainWorkStation = mainWorkStation;
    }

    public ResponseEquipmentPlannerGroupDto getMaintenancePlannerGroup() {
        return maintenancePlannerGroup;
    }

    public void setMaintenancePlannerGroup(ResponseEquipmentPlannerGroupDto maintenancePlannerGroup) {
        this.maintenancePlannerGroup = maintenancePlannerGroup;
    }



    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * response's cycle items.
     */
    public List<ResponseMaintenanceOrderPlanCycleItemDto> getMaintenanceOrderPlanCycleItemList() {
        return maintenanceOrderPlanCycleItemList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setMaintenanceOrderPlanCycleItemList(List<ResponseMaintenanceOrderPlanCycleItemDto> maintenanceOrderPlanCycleItemList) {
        this.maintenanceOrderPlanCycleItemList = maintenanceOrderPlanCycleItemList;
    }

    /**
     * This works the same way as the cycle list: the returned plan item list is the live stored
     * one.
     */
    public List<ResponseMaintenanceOrderPlanItemDto> getMaintenanceOrderPlanItemList() {
        return maintenanceOrderPlanItemList;
    }

    public void setMaintenanceOrderPlanItemList(List<ResponseMaintenanceOrderPlanItemDto> maintenanceOrderPlanItemList) {
        this.maintenanceOrderPlanItemList = maintenanceOrderPlanItemList;
    }

    public ResponseEquipmentTaskDto getEquipmentTask() {
        return equipmentTask;
    }

    public void setEquipmentTask(ResponseEquipmentTaskDto equipmentTask) {
        this.equipmentTask = equipmentTask;
    }

    public ResponseMaintenanceStrategyPackageDto getMaintenanceStrategyPackage() {
        return maintenanceStrategyPackage;
    }

    public void setMaintenanceStrategyPackage(ResponseMaintenanceStrategyPackageDto maintenanceStrategyPackage) {
        this.maintenanceStrategyPackage = maintenanceStrategyPackage;
    }

    /**
     * Returns null if the setter was never called, so code that iterates the result needs a null
     * check.
     */
    public List<ResponseMaintenanceOrderPlanScheduleCallDto> getMaintenanceOrderPlanScheduleCallList() {
        return maintenanceOrderPlanScheduleCallList;
    }

    /**
     * Stores the given list by reference, with no copy, no null check and no removal of
     * duplicates.
     */
    public void setMaintenanceOrderPlanScheduleCallList(List<ResponseMaintenanceOrderPlanScheduleCallDto> maintenanceOrderPlanScheduleCallList) {
        this.maintenanceOrderPlanScheduleCallList = maintenanceOrderPlanScheduleCallList;
    }
}
