/*
 * Serializable holder of a work center's name only, with a getter and a setter.
 */
package com.bellerel.dto;

import java.io.Serializable;

public class WorkCenterDto implements Serializable {

	private String workCenterName;

	public String getWorkCenterName() {
		return workCenterName;
	}

	public void setWorkCenterName(String workCenterName) {
		this.workCenterName = workCenterName;
	}
}
