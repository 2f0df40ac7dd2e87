/*
 * Response form of the schedule bean, inheriting every field and method unchanged.
 */
package com.bellerel.dto.project.schedule;

public class ResponseProjectScheduleDto extends ProjectScheduleDto {}
