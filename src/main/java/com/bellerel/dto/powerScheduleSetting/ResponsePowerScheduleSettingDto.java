/*
 * Response for a power schedule setting, adding no fields to the base.
 */
package com.bellerel.dto.powerScheduleSetting;

public class ResponsePowerScheduleSettingDto extends PowerScheduleSettingDto {

}
