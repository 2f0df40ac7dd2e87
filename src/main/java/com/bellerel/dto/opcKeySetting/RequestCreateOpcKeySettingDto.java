/*
 * Adds nothing to OpcKeySettingDto; a create request carries exactly its fields.
 */
package com.bellerel.dto.opcKeySetting;

public class RequestCreateOpcKeySettingDto extends OpcKeySettingDto {
}
