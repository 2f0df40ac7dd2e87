/*
 * Filter request that adds panel criteria to the fields inherited from FilterDto. It mirrors the
 * fields of PanelDto except the remote access password. Each accessor stores or returns the value
 * as given, with no checks.
 */
package com.bellerel.dto.panel.web;

import com.bellerel.dto.FilterDto;
import com.bellerel.enums.DeviceTypeEnum;
import com.bellerel.enums.PanelStatusTypeEnum;

import java.util.Date;

public class RequestPanelFilterDto extends FilterDto {

    private Integer panelId;
    private String panelName;

    private String ipAddress;

    /**
     * Primitive int, so a request that omits plantId carries 0 here, while every other criterion,
     * including panelId, is null when omitted.
     */
    private int plantId;
    private String softwareVersion;
    /**
     * The Date object is passed through by reference in both accessors, so later changes to it
     * show up in this filter.
     */
    private Date lastDeployedDate;
    private PanelStatusTypeEnum lastStatus;
    private Integer deployedBy;

    private String remoteAccessSoftware;
    private String remoteAccessId;
    /**
     * Username and id are kept, but there is no password field, so a filter can neither carry nor
     * print one.
     */
    private String remoteAccessUsername;

    private DeviceTypeEnum deviceType;

    public Integer getPanelId() {
        return panelId;
    }

    public void setPanelId(Integer panelId) {
        this.panelId = panelId;
    }

    public String getPanelName() {
        return panelName;
    }

    public void setPanelName(String panelName) {
        this.panelName = panelName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public Date getLastDeployedDate() {
        return lastDeployedDate;
    }

    public void setLastDeployedDate(Date lastDeployedDate) {
        this.lastDeployedDate = lastDeployedDate;
    }

    public PanelStatusTypeEnum getLastStatus() {
        return lastStatus;
    }

    public void setLastStatus(PanelStatusTypeEnum lastStatus) {
        this.lastStatus = lastStatus;
    }

    public Integer getDeployedBy() {
        return deployedBy;
    }

    public void setDeployedBy(Integer deployedBy) {
        this.deployedBy = deployedBy;
    }

    public String getRemoteAccessSoftware() {
        return remoteAccessSoftware;
    }

    public void setRemoteAccessSoftware(String remoteAccessSoftware) {
        this.remoteAccessSoftware = remoteAccessSoftware;
    }

    public String getRemoteAccessId() {
        return remoteAccessId;
    }

    public void setRemoteAccessId(String remoteAccessId) {
        this.remoteAccessId = remoteAccessId;
    }

    public String getRemoteAccessUsername() {
        return remoteAccessUsername;
    }

    public void setRemoteAccessUsername(String remoteAccessUsername) {
        this.remoteAccessUsername = remoteAccessUsername;
    }

    public DeviceTypeEnum getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceTypeEnum deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Built by plain concatenation, so null criteria print as null. Neither deviceType nor the
     * FilterDto fields appear, since super.toString() is not called.
     */
    @Override
    public String toString() {
        return "RequestPanelFilterDto [panelId=" + panelId + ", panelName=" + panelName + ", ipAddress=" + ipAddress + ", plantId=" + plantId + ", softwareVersion="
                + softwareVersion + ", lastDeployedDate=" + lastDeployedDate + ", lastStatus=" + lastStatus + ", deployedBy=" + deployedBy + ", remoteAccessSoftware="
                + remoteAccessSoftware + ", remoteAccessId=" + remoteAccessId + ", remoteAccessUsername=" + remoteAccessUsername + "]";
    }

}
