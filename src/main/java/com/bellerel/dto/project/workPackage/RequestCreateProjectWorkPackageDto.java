/*
 * Adds no members, so it carries only what ProjectWorkPackageDto declares.
 */
package com.bellerel.dto.project.workPackage;

public class RequestCreateProjectWorkPackageDto extends ProjectWorkPackageDto {
}
