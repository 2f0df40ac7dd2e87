/*
 * Empty public class declaring no fields or methods.
 */
package com.bellerel.dto;

public class ResponseWorkCenterDetailDto {
}
