/*
 * Filter request for power schedule settings, adding nothing to FilterDto.
 */
package com.bellerel.dto.powerScheduleSetting;

import com.bellerel.dto.FilterDto;

public class RequestPowerScheduleSettingFilterDto extends FilterDto {

}
