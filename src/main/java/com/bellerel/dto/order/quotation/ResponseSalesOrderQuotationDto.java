/*
 * Serializable type with no fields or methods, so it carries no data.
 */
package com.bellerel.dto.order.quotation;

import java.io.Serializable;

public class ResponseSalesOrderQuotationDto implements Serializable {
}
