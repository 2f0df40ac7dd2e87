/*
 * Public class whose body declares no fields or methods.
 */
package com.bellerel.dto;

public class OperationTypeDto {
}
