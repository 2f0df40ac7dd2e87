/*
 * Carries the criteria of an operation-status query for production: a plant, a start and finish
 * date window, a production order status, id and reference number, a material, a project and a
 * milestone. It is a plain mutable bean whose setters store each value as given and whose getters
 * return it unchanged. It adds these fields to whatever FilterDto declares.
 */
package com.bellerel.dto.kpi.production.status;

import com.bellerel.dto.FilterDto;

import java.util.Date;

public class RequestOperationStatusDto extends FilterDto{
	
	private Integer plantId;
	/**
	 * Nothing checks that startDate comes before finishDate. The getters return the stored Date
	 * objects themselves, so changing a returned date also changes this request.
	 */
	private Date startDate;
	private Date finishDate;
	/**
	 * Kept as a free String, so any status text is accepted without validation.
	 */
	private String prodOrderStatus;
	private Integer prodOrderId;
	private String prodOrderRefNo;
	private String materialNo;
	private Integer projectId;
	private String materialName;
	private Integer milestoneId;
	private String projectNo;
	
	public Integer getPlantId() {
		return plantId;
	}
	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getFinishDate() {
		return finishDate;
	}
	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}
	public String getProdOrderStatus() {
		return prodOrderStatus;
	}
	public void setProdOrderStatus(String prodOrderStatus) {
		this.prodOrderStatus = prodOrderStatus;
	}
	public Integer getProdOrderId() {
		return prodOrderId;
	}
	public void setProdOrderId(Integer prodOrderId) {
		this.prodOrderId = prodOrderId;
	}
	public String getProdOrderRefNo() {
		return prodOrderRefNo;
	}
	public void setProdOrderRefNo(String prodOrderRefNo) {
		this.prodOrderRefNo = prodOrderRefNo;
	}
	public String getMaterialNo() {
		return materialNo;
	}
	public void setMaterialNo(String materialNo) {
		this.materialNo = materialNo;
	}
	public Integer getProjectId() {
		return projectId;
	}
	public void setProjectId(Integer projectId) {
		this.projectId = projectId;
	}
	public String getMaterialName() {
		return materialName;
	}
	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}
	public Integer getMilestoneId() {
		return milestoneId;
	}
	public void setMilestoneId(Integer milestoneId) {
		this.milestoneId = milestoneId;
	}
	public String getProjectNo() {
		return projectNo;
	}
	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}
}
