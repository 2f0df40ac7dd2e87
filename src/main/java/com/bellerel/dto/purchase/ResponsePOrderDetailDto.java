/*
 * A type with no fields or methods; instances hold no data.
 */
package com.bellerel.dto.purchase;

public class ResponsePOrderDetailDto {
}
