/*
 * Subclass that declares nothing, so it behaves exactly as EmployeeAssignmentDto does.
 */
package com.bellerel.dto.employee.assingment;

public class ResponseEmployeeAssignmentDto extends EmployeeAssignmentDto {
}
