/*
 * Public class with no fields or methods declared.
 */
package com.bellerel.dto;

public class ResponseOperationDetailDto {
}
