/*
 * Serializable description of one panel: identity, address, plant, deployed software version and
 * date, last status, deployer id, remote access details and device type. Every accessor stores or
 * returns its field as given, with no validation. RequestCreatePanelDto inherits all of it
 * unchanged.
 */
package com.bellerel.dto.panel.web;

import com.bellerel.enums.DeviceTypeEnum;
import com.bellerel.enums.PanelStatusTypeEnum;

import java.io.Serializable;
import java.util.Date;

public class PanelDto implements Serializable {

	private Integer panelId;
	private String panelName;

	private String ipAddress;

	/**
	 * Primitive int, so plantId is 0 when unset, while panelId and deployedBy are null.
	 */
	private int plantId;
	private String softwareVersion;
	/**
	 * The getter and setter pass the same Date object through, so changing the returned Date also
	 * changes the value held here.
	 */
	private Date lastDeployedDate;
	private PanelStatusTypeEnum lastStatus;
	private Integer deployedBy;

	private String remoteAccessSoftware;
	private String remoteAccessId;
	private String remoteAccessUsername;
	/**
	 * Stored exactly as passed to the setter and returned unchanged by the getter; only toString
	 * hides it.
	 */
	private String remoteAccessPassword;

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

	public String getRemoteAccessPassword() {
		return remoteAccessPassword;
	}

	public void setRemoteAccessPassword(String remoteAccessPassword) {
		this.remoteAccessPassword = remoteAccessPassword;
	}

	public DeviceTypeEnum getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(DeviceTypeEnum deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * A non-null password prints as ****, even when it is an empty string, and a null one prints
	 * as null, so the output still shows whether a password is set.
	 */
	@Override
	public String toString() {
		// Prints every field except deviceType, so a device type change is not visible in this
		// output. The remote access password is masked.
		return "PanelDto [panelId=" + panelId + ", panelName=" + panelName + ", ipAddress=" + ipAddress + ", plantId="
				+ plantId + ", softwareVersion=" + softwareVersion + ", lastDeployedDate=" + lastDeployedDate + ", lastStatus=" + lastStatus
				+ ", deployedBy=" + deployedBy + ", remoteAccessSoftware=" + remoteAccessSoftware + ", remoteAccessId=" + remoteAccessId
				+ ", remoteAccessUsername=" + remoteAccessUsername + ", remoteAccessPassword="
				+ (remoteAccessPassword == null ? null : "****") + "]";
	}

}
