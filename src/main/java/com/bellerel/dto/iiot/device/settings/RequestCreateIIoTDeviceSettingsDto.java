/*
 * Adds no members to IIoTDeviceSettingsDto beyond a constructor calling super().
 */
package com.bellerel.dto.iiot.device.settings;

public class RequestCreateIIoTDeviceSettingsDto extends IIoTDeviceSettingsDto {

	public RequestCreateIIoTDeviceSettingsDto() {
		super();
	}
	
}
