/*
 * Declares a public class that has no members.
 */
package com.bellerel.dto;

public class ResponseEmployeeStopItemDto {
}
