/*
 * Holds filter values for IIoT device settings on top of FilterDto; every criterion is a wrapper
 * or object type, so any that is left unset stays null.
 */
package com.bellerel.dto.iiot.device.settings;

import com.bellerel.dto.FilterDto;

import java.util.Date;

public class RequestIIoTDeviceSettingsFilterDto extends FilterDto {

	private Integer iiotDeviceSettingId;
	private Integer deviceId;
	/**
	 * Kept as a plain String; nothing here checks its format.
	 */
	private String sourceIp;
	private String destinationIp;
	private Integer frequency;
	private Integer panelId;
	/**
	 * Read through isConnected, which returns the Boolean wrapper and so can return null; unboxing
	 * that result into a boolean would throw NullPointerException.
	 */
	private Boolean connected;
	/**
	 * The getter returns the stored Date instance, not a copy, so callers share it with this
	 * object.
	 */
	private Date lastConnectionTime;

	
	public RequestIIoTDeviceSettingsFilterDto() {
		super();
	}
	
	public Integer getIiotDeviceSettingId() {
		return iiotDeviceSettingId;
	}

	public void setIiotDeviceSettingId(Integer iiotDeviceSettingId) {
		this.iiotDeviceSettingId = iiotDeviceSettingId;
	}

	public Integer getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Integer deviceId) {
		this.deviceId = deviceId;
	}

	public String getSourceIp() {
		return sourceIp;
	}

	public void setSourceIp(String sourceIp) {
		this.sourceIp = sourceIp;
	}

	public String getDestinationIp() {
		return destinationIp;
	}

	public void setDestinationIp(String destinationIp) {
		this.destinationIp = destinationIp;
	}

	public Integer getFrequency() {
		return frequency;
	}

	public void setFrequency(Integer frequency) {
		this.frequency = frequency;
	}

	public Integer getPanelId() {
		return panelId;
	}

	public void setPanelId(Integer panelId) {
		this.panelId = panelId;
	}

	public Boolean isConnected() {
		return connected;
	}

	public void setConnected(Boolean connected) {
		this.connected = connected;
	}

	public Date getLastConnectionTime() {
		return lastConnectionTime;
	}

	public void setLastConnectionTime(Date lastConnectionTime) {
		this.lastConnectionTime = lastConnectionTime;
	}
	
	
}
