/*
 * Create-request form of the event bean, inheriting every field and method unchanged.
 */
package com.bellerel.dto.project.schedule.event;

public class RequestCreateEmployeeScheduleEventDto extends EmployeeScheduleEventDto {}
