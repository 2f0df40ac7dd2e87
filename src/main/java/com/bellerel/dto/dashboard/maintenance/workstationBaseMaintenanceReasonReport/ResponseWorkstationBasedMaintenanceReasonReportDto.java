/*
 * Bundles the four result lists of the workstation maintenance reason report into one response.
 * Each list is held by reference and stays null until its setter is called. Nothing here sorts,
 * limits or cross-checks the lists.
 */
package com.bellerel.dto.dashboard.maintenance.workstationBaseMaintenanceReasonReport;

import java.util.List;

public class ResponseWorkstationBasedMaintenanceReasonReportDto {

    /**
     * Both grouped lists share the GroupResultDto type, so only the field a list sits in tells
     * reason groups from workstation groups.
     */
    private List<GroupResultDto> maintenanceByReasonList;
    private List<GroupResultDto> maintenanceByWorkstationList;
    private List<WorkstationMaintenanceReasonDto> allWorkstationMaintenanceReasonList;
    private List<MachineLeaderboardDto> machineLeaderboard;

    public List<GroupResultDto> getMaintenanceByReasonList() {
        return maintenanceByReasonList;
    }

    public void setMaintenanceByReasonList(List<GroupResultDto> maintenanceByReasonList) {
        this.maintenanceByReasonList = maintenanceByReasonList;
    }

    public List<GroupResultDto> getMaintenanceByWorkstationList() {
        return maintenanceByWorkstationList;
    }

    /**
     * The parameter name differs from the field, but the value is stored in
     * maintenanceByWorkstationList, which is what the matching getter returns.
     */
    public void setMaintenanceByWorkstationList(List<GroupResultDto> maintenanceByMachine) {
        this.maintenanceByWorkstationList = maintenanceByMachine;
    }

    public List<WorkstationMaintenanceReasonDto> getAllWorkstationMaintenanceReasonList() {
        return allWorkstationMaintenanceReasonList;
    }

    public void setAllWorkstationMaintenanceReasonList(List<WorkstationMaintenanceReasonDto> allWorkstationMaintenanceReasonList) {
        this.allWorkstationMaintenanceReasonList = allWorkstationMaintenanceReasonList;
    }

    public List<MachineLeaderboardDto> getMachineLeaderboard() { return machineLeaderboard; }
    public void setMachineLeaderboard(List<MachineLeaderboardDto> machineLeaderboard) { this.machineLeaderboard = machineLeaderboard; }
}
