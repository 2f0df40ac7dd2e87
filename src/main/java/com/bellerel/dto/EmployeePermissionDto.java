/*
 * Public class with nothing declared in its body.
 */
package com.bellerel.dto;

public class EmployeePermissionDto {
}
