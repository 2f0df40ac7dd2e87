package com.bellerel.dto.workstation.settings;

/**
 * 
 * Response Dto for workstation settings
 */
public class ResponseWorkstationSettingsDto extends WorkstationSettingsDto {

	/**
	 * Adds no fields; a response carries exactly the inherited settings fields.
	 */
	private static final long serialVersionUID = 1L;

}
