/*
 * Type declaring no fields or methods; it carries nothing.
 */
package com.bellerel.dto.project.task;

public class ProjectTaskDto {
}
