/*
 * Response type that adds nothing and inherits every AlertMessageSubjectDto member unchanged.
 */
package com.bellerel.dto.alertMessage;

public class ResponseAlertMessageSubjectDto extends AlertMessageSubjectDto {
}
