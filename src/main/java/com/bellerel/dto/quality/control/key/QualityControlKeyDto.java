/*
 * Holds a quality control key record as a serializable mutable bean: id, code, descriptive text,
 * create and update timestamps and a plant id, each read and written through a matching getter and
 * setter with no validation.
 */
package com.bellerel.dto.quality.control.key;

import java.io.Serializable;
import java.util.Date;

public class QualityControlKeyDto implements Serializable {
	
	private Integer qmControlKeyId;
	private String qmControlKeyCode;
	private String qmControlKeyText;
	/**
	 * Stored by reference like every field here; the class defines no toString, so logging an
	 * instance prints only the class name and hash code from Object.
	 */
	private Date createDate;
	private Date updateDate;
	private Integer plantId;

	
	public Integer getQmControlKeyId() {
		return qmControlKeyId;
	}
	public void setQmControlKeyId(Integer qmControlKeyId) {
		this.qmControlKeyId = qmControlKeyId;
	}
	public String getQmControlKeyCode() {
		return qmControlKeyCode;
	}
	public void setQmControlKeyCode(String qmControlKeyCode) {
		this.qmControlKeyCode = qmControlKeyCode;
	}
	public String getQmControlKeyText() {
		return qmControlKeyText;
	}
	public void setQmControlKeyText(String qmControlKeyText) {
		this.qmControlKeyText = qmControlKeyText;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public Date getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
	public Integer getPlantId() {
		return plantId;
	}
	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}
	
	
}
