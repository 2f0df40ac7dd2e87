/*
 * Adds nothing to MessageAuditLogDto; responses get their own type with the same fields and
 * toString.
 */
package com.bellerel.dto.message;

public class ResponseMessageAuditLogDto extends MessageAuditLogDto {

    public ResponseMessageAuditLogDto() {}
}
