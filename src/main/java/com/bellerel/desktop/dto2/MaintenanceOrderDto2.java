/*
 * Carries one maintenance order between data access and the desktop client. It holds ids, two
 * enum-typed classifications, the responsible employee, the equipment name, a start date and a
 * status text, all set and read through plain accessors with no checks.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.enums.MaintenanceActivityTypeEnum;
import com.bellerel.enums.MaintenanceOrderTypeEnum;

import java.util.Date;

public class MaintenanceOrderDto2 {
    private int maintenanceId;
    private String maintenanceDescription;
    private int equipmentId;
    private MaintenanceOrderTypeEnum maintenanceType;
    private MaintenanceActivityTypeEnum activityType;
    private int responsibleEmployeeId;
    private String responsibleEmployeeName;
    /**
     * The only boxed id here, so a maintenance order with no linked notification reads back as
     * null, where the int ids read back as 0.
     */
    private Integer notificationId;
    private Date actualStartDate;
    private String equipmentName;
    /**
     * Free text, held apart from the two enum fields; nothing here ties it to them.
     */
    private String maintenanceStatus;

    public Integer getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }

    public int getMaintenanceId() {
        return maintenanceId;
    }

    public void setMaintenanceId(int maintenanceId) {
        this.maintenanceId = maintenanceId;
    }

    public String getMaintenanceDescription() {
        return maintenanceDescription;
    }

    public void setMaintenanceDescription(String maintenanceDescription) {
        this.maintenanceDescription = maintenanceDescription;
    }

    public int getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(int equipmentId) {
        this.equipmentId = equipmentId;
    }

    public MaintenanceOrderTypeEnum getMaintenanceType() {
        return maintenanceType;
    }

    public void setMaintenanceType(MaintenanceOrderTypeEnum maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    public int getResponsibleEmployeeId() {
        return responsibleEmployeeId;
    }

    public void setResponsibleEmployeeId(int responsibleEmployeeId) {
        this.responsibleEmployeeId = responsibleEmployeeId;
    }

    public String getResponsibleEmployeeName() {
        return responsibleEmployeeName;
    }

    public void setResponsibleEmployeeName(String responsibleEmployeeName) {
        this.responsibleEmployeeName = responsibleEmployeeName;
    }

    public Date getActualStartDate() {
        return actualStartDate;
    }

    public void setActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public MaintenanceActivityTypeEnum getActivityType() {
        return activityType;
    }

    public void setActivityType(MaintenanceActivityTypeEnum activityType) {
        this.activityType = activityType;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public String getMaintenanceStatus() {
        return maintenanceStatus;
    }

    public void setMaintenanceStatus(String maintenanceStatus) {
        this.maintenanceStatus = maintenanceStatus;
    }

    @Override
    public String toString() {
        // Every value goes through %s, so a null prints as "null" and the Date prints through
        // Date.toString. The label reads PanelMaintenanceOrderDto, not this class's name.
        return String.format(
                "PanelMaintenanceOrderDto [maintenanceId=%s, maintenanceDescription=%s, equipmentId=%s, maintenanceType=%s, activityType=%s, responsibleEmployeeId=%s, responsibleEmployeeName=%s, notificationId=%s, actualStartDate=%s, equipmentName=%s, maintenanceStatus=%s]",
                maintenanceId, maintenanceDescription, equipmentId, maintenanceType, activityType, responsibleEmployeeId, responsibleEmployeeName, notificationId, actualStartDate, equipmentName, maintenanceStatus);
    }

}
