/*
 * Subclass of CommonCodeSettingDto that adds no state, only an explicit no-argument constructor.
 */
package com.bellerel.dto.commoncode;

public class RequestCreateCommonCodeSettingDto extends CommonCodeSettingDto{
    public RequestCreateCommonCodeSettingDto() {
    }
}
