/*
 * Adds nothing to MessageAuditLogDto; create requests get their own type with the same fields.
 */
package com.bellerel.dto.message;

public class RequestCreateMessageAuditLogDto extends MessageAuditLogDto {

    public RequestCreateMessageAuditLogDto() {}

}
