/*
 * Adds nothing to IIoTDeviceSettingsDto; the constructor just calls super().
 */
package com.bellerel.dto.iiot.device.settings;

public class ResponseIIoTDeviceSettingsDto extends IIoTDeviceSettingsDto {

	public ResponseIIoTDeviceSettingsDto() {
		super();
	}
	
}
