/*
 * Type with no fields or methods, so it holds nothing.
 */
package com.bellerel.dto.project.workPackage.priority;

public class ProjectWorkPackagePriorityDto {
}
