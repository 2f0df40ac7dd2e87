/*
 * Request body for creating an invoice item; it adds nothing to InvoiceItemDto.
 */
package com.bellerel.dto.invoice.item;

public class RequestCreateInvoiceItemDto extends InvoiceItemDto {
}
