/*
 * Holds per-workstation maintenance figures: id, number, name, down time, maintenance time and a
 * separate wsDownTime value, with all times kept as doubles. It can be filled by setters or by the
 * five-argument constructor, which sets every field except wsDownTime.
 */
package com.bellerel.dto.dashboard.maintenance;

import java.io.Serializable;

public class MaintenanceOrderByWorkstationDto implements Serializable {
	private long workstationId;
	private String workstationNo;
	private String workstationName;
	private double downTime;
	private double maintenanceTime;
	/**
	 * Not set by either constructor, so it stays 0.0 until setWsDownTime is called.
	 */
	private double wsDownTime;

	public MaintenanceOrderByWorkstationDto() {
	}

	/**
	 * downTime and maintenanceTime arrive as long and widen to double on assignment, so 3600 is
	 * stored as 3600.0; the setters take doubles directly.
	 */
	public MaintenanceOrderByWorkstationDto(long workstationId, String workstationNo, String workstationName,
			long downTime, long maintenanceTime) {
		super();
		this.workstationId = workstationId;
		this.workstationNo = workstationNo;
		this.workstationName = workstationName;
		this.downTime = downTime;
		this.maintenanceTime = maintenanceTime;
	}

	public long getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(long workstationId) {
		this.workstationId = workstationId;
	}

	public String getWorkstationNo() {
		return workstationNo;
	}

	public void setWorkstationNo(String workstationNo) {
		this.workstationNo = workstationNo;
	}

	public String getWorkstationName() {
		return workstationName;
	}

	public void setWorkstationName(String workstationName) {
		this.workstationName = workstationName;
	}

	public double getDownTime() {
		return downTime;
	}

	public void setDownTime(double downTime) {
		this.downTime = downTime;
	}

	public double getMaintenanceTime() {
		return maintenanceTime;
	}

	public void setMaintenanceTime(double maintenanceTime) {
		this.maintenanceTime = maintenanceTime;
	}

	public double getWsDownTime() {
		return wsDownTime;
	}

	public void setWsDownTime(double wsDownTime) {
		this.wsDownTime = wsDownTime;
	}

}
