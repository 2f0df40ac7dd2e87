/*
 * Empty class: nothing is declared inside it.
 */
package com.bellerel.dto;

public class ResponseJobOrderReportDto {
}
