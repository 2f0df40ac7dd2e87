/*
 * A type with no fields or methods; instances carry no data.
 */
package com.bellerel.dto.project.workPackage;

public class ProjectWorkPackageDto {
}
