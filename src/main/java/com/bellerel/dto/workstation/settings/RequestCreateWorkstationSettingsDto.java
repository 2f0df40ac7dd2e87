/*
 * Request to create workstation settings; isValid() accepts it only when both the plant id and the
 * workstation id are positive, so ids left at their default of 0 are rejected.
 */
package com.bellerel.dto.workstation.settings;

/**
 * 
 * Request Dto for workstation settings
 */
public class RequestCreateWorkstationSettingsDto extends WorkstationSettingsDto {

	private static final long serialVersionUID = 1L;

	public boolean isValid() {
		return getPlantId() > 0 && getWorkstationId() > 0;
	}
}
