/*
 * Serializable holder of one schedule simulation id, a boxed Integer that stays null until set.
 */
package com.bellerel.dto.schedule;

import java.io.Serializable;

public class ScheduleSimulationDto implements Serializable {

	private Integer scheduleSimulationId;

	public Integer getScheduleSimulationId() {
		return scheduleSimulationId;
	}

	public void setScheduleSimulationId(Integer scheduleSimulationId) {
		this.scheduleSimulationId = scheduleSimulationId;
	}
}
