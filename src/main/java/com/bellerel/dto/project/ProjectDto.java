/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.bellerel.dto.project;

public class ProjectDto {
}
