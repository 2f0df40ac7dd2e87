/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.bellerel.dto;

public class EmployeeRoleDto {
}
