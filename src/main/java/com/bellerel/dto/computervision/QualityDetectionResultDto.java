/*
 * Carries one quality detection result from a camera as a plain mutable bean: ids and display
 * names for plant, region, camera, customer, workstation and workcenter, plus the bottle, the
 * defect and an anomaly flag. All fields start null and are reached only through matching getters
 * and setters that store and return values as given. Any agreement between an id and its name or
 * code is therefore up to the code that fills the object.
 */
package com.bellerel.dto.computervision;

import java.util.Date;

public class QualityDetectionResultDto {
	/**
	 * Integer rather than int, so a missing id stays null instead of becoming 0.
	 */
	private Integer qualityDetectionResultId;
	/**
	 * Dates are held by reference; the getter returns the same mutable Date the setter received.
	 */
	private Date partitionDate;
	private Integer plantId;
	private Integer regionId;
	private Integer cameraId;
	
	private Date   currentDate;
	private Integer customerId;
	private String  customerName;
	private String plantName;
	private String cameraCode;
	private String cameraName;
	private String cameraFeature;
	private String regionCode;
	private String regionName;
 
	private Integer bottleId;
	/**
	 * defectId and defect are separate fields with no link kept here, so one may be set while the
	 * other is null.
	 */
	private Integer defectId; 
	
	/**
	 * Boolean, so anomaly has three states: true, false, and null when never set. Unboxing it to
	 * boolean while it is null throws a NullPointerException.
	 */
	private Boolean anomaly; 
	private String  defect; 
	/**
	 * Each workstation and workcenter is described by an id, a number and a name, each set on its
	 * own. The number fields are Strings, so leading zeros or letters are kept exactly as given.
	 */
	private Integer workstationId;
	private String  workstationNo;
	private String	workstationName; 
	private Integer workcenterId;
	private String	workcenterNo;
	private String  workcenterName; 
	/**
	 * frame is kept as an uninterpreted String.
	 */
	private String frame;	
	
	public Integer getQualityDetectionResultId() {
		return qualityDetectionResultId;
	}
	public void setQualityDetectionResultId(Integer qualityDetectionResultId) {
		this.qualityDetectionResultId = qualityDetectionResultId;
	}
	public Date getPartitionDate() {
		return partitionDate;
	}
	public void setPartitionDate(Date partitionDate) {
		this.partitionDate = partitionDate;
	}
	public Integer getPlantId() {
		return plantId;
	}
	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}
	public Integer getRegionId() {
		return regionId;
	}
	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}
	public Integer getCameraId() {
		return cameraId;
	}
	public void setCameraId(Integer cameraId) {
		this.cameraId = cameraId;
	}
	public Date getCurrentDate() {
		return currentDate;
	}
	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}
	public Integer getCustomerId() {
		return customerId;
	}
	public void setCustomerId(Integer customerId) {
		this.customerId = customerId;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getPlantName() {
		return plantName;
	}
	public void setPlantName(String plantName) {
		this.plantName = plantName;
	}
	public String getCameraCode() {
		return cameraCode;
	}
	public void setCameraCode(String cameraCode) {
		this.cameraCode = cameraCode;
	}
	public String getCameraName() {
		return cameraName;
	}
	public void setCameraName(String cameraName) {
		this.cameraName = cameraName;
	}
	public String getCameraFeature() {
		return cameraFeature;
	}
	public void setCameraFeature(String cameraFeature) {
		this.cameraFeature = cameraFeature;
	}
	public String getRegionCode() {
		return regionCode;
	}
	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}
	public String getRegionName() {
		return regionName;
	}
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
	public String getFrame() {
		return frame;
	}
	public void setFrame(String frame) {
		this.frame = frame;
	}
	public Integer getBottleId() {
		return bottleId;
	}
	public void setBottleId(Integer bottleId) {
		this.bottleId = bottleId;
	}
	public Integer getDefectId() {
		return defectId;
	}
	public void setDefectId(Integer defectId) {
		this.defectId = defectId;
	}
	
	public Boolean getAnomaly() {
		return anomaly;
	}
	public void setAnomaly(Boolean anomaly) {
		this.anomaly = anomaly;
	}
	public String getDefect() {
		return defect;
	}
	public void setDefect(String defect) {
		this.defect = defect;
	}
	public Integer getWorkstationId() {
		return workstationId;
	}
	public void setWorkstationId(Integer workstationId) {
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
	public Integer getWorkcenterId() {
		return workcenterId;
	}
	public void setWorkcenterId(Integer workcenterId) {
		this.workcenterId = workcenterId;
	}
	public String getWorkcenterNo() {
		return workcenterNo;
	}
	public void setWorkcenterNo(String workcenterNo) {
		this.workcenterNo = workcenterNo;
	}
	public String getWorkcenterName() {
		return workcenterName;
	}
	public void setWorkcenterName(String workcenterName) {
		this.workcenterName = workcenterName;
	}
	
	
}
