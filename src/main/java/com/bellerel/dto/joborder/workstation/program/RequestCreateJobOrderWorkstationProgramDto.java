/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.bellerel.dto.joborder.workstation.program;

public class RequestCreateJobOrderWorkstationProgramDto {
}
