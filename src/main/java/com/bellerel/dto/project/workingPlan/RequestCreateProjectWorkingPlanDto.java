/*
 * Adds no members, so it carries only what ProjectWorkingPlanDto declares.
 */
package com.bellerel.dto.project.workingPlan;

public class RequestCreateProjectWorkingPlanDto extends ProjectWorkingPlanDto {
}
