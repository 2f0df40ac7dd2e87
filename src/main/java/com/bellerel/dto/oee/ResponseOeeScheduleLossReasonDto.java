/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.bellerel.dto.oee;

public class ResponseOeeScheduleLossReasonDto {
}
