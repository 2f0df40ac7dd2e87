/*
 * Class body is empty, so instances hold no data.
 */
package com.bellerel.dto;

public class ResponseEmployeeFilterListDto {
}
