/*
 * Declares a public class that has no fields or methods.
 */
package com.bellerel.dto;

public class ShiftDto {
}
