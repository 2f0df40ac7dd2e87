/*
 * Adds no members, so it carries only what ProjectWorkPackagePriorityDto declares.
 */
package com.bellerel.dto.project.workPackage.priority;

public class RequestCreateProjectWorkPackagePriorityDto extends ProjectWorkPackagePriorityDto{
}
