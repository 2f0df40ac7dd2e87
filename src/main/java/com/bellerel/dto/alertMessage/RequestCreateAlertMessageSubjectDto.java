/*
 * Create-request type that adds nothing and inherits every AlertMessageSubjectDto member
 * unchanged.
 */
package com.bellerel.dto.alertMessage;

public class RequestCreateAlertMessageSubjectDto extends AlertMessageSubjectDto {
}
