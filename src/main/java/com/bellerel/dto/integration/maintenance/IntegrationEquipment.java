/*
 * Describes one piece of equipment exchanged with an integration partner: its identity and status,
 * its plant, its parent in an equipment hierarchy, and the functional location, workstation,
 * planner group and work center it belongs to. Each reference is kept as a number plus a name or
 * description, and plain setters fill them independently with no cross-checks. Every field starts
 * null until set, except equipmentQuantity, which starts at 1.0. The no-argument constructor lets
 * a framework create an empty instance and fill it through the setters, and toString prints every
 * field for logs.
 */
package com.bellerel.dto.integration.maintenance;

import com.bellerel.enums.EquipmentStatusEnum;

import java.io.Serializable;
import java.util.Date;

public class IntegrationEquipment implements Serializable{
	
	/**
	 * Only EquipmentStatusEnum constants or null can be stored here.
	 */
	private EquipmentStatusEnum equipmentStatus;
	
	private String equipmentNo;
	
	private String equipmentName;
	
	private String description;
	
	/**
	 * The setter stores the Date it is given and the getter returns that same object, so a caller
	 * who changes the Date afterwards also changes the value held here.
	 */
	private Date validFrom;
	
	/**
	 * A boxed Integer, so a missing plant stays null rather than becoming 0.
	 */
	private Integer plantId;
	
	/**
	 * A primitive double set to 1.0, so an object that never calls setEquipmentQuantity reports
	 * one unit, and the value can never be null, unlike plantId.
	 */
	private double equipmentQuantity = 1.0;
	
	/**
	 * Parent number and parent name are separate fields, and setting one leaves the other
	 * unchanged, so moving equipment to a new parent means setting both.
	 */
	private String parentEquipmentNo;
	
	private String parentEquipmentName;
	
	/**
	 * Kept as a String, so no numeric parsing or range check happens here.
	 */
	private String equipmentTypeId;
	
	private String functionalLocationNo;
	
	private String functionalLocationDescription;
	
	private String workStationNo;
	
	private String workStationName;
	
	private String plannerGroupNo;
	
	private String plannerGroupName;
	
	private String workCenterNo;
	
	private String workCenterName;
	
	public IntegrationEquipment()
	{
	}
	
	public EquipmentStatusEnum getEquipmentStatus()
	{
		return equipmentStatus;
	}

	public void setEquipmentStatus(EquipmentStatusEnum equipmentStatus)
	{
		this.equipmentStatus = equipmentStatus;
	}

	public String getEquipmentNo()
	{
		return equipmentNo;
	}

	public void setEquipmentNo(String equipmentNo)
	{
		this.equipmentNo = equipmentNo;
	}

	public String getEquipmentName()
	{
		return equipmentName;
	}

	public void setEquipmentName(String equipmentName)
	{
		this.equipmentName = equipmentName;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public Date getValidFrom()
	{
		return validFrom;
	}

	public void setValidFrom(Date validFrom)
	{
		this.validFrom = validFrom;
	}

	public Integer getPlantId()
	{
		return plantId;
	}

	public void setPlantId(Integer plantId)
	{
		this.plantId = plantId;
	}

	public String getParentEquipmentNo()
	{
		return parentEquipmentNo;
	}

	public void setParentEquipmentNo(String parentEquipmentNo)
	{
		this.parentEquipmentNo = parentEquipmentNo;
	}

	public String getParentEquipmentName()
	{
		return parentEquipmentName;
	}

	public void setParentEquipmentName(String parentEquipmentName)
	{
		this.parentEquipmentName = parentEquipmentName;
	}

	public String getWorkStationNo()
	{
		return workStationNo;
	}

	public void setWorkStationNo(String workStationNo)
	{
		this.workStationNo = workStationNo;
	}

	public String getWorkStationName()
	{
		return workStationName;
	}

	public void setWorkStationName(String workStationName)
	{
		this.workStationName = workStationName;
	}

	public String getPlannerGroupNo()
	{
		return plannerGroupNo;
	}

	public void setPlannerGroupNo(String plannerGroupNo)
	{
		this.plannerGroupNo = plannerGroupNo;
	}

	public String getPlannerGroupName()
	{
		return plannerGroupName;
	}

	public void setPlannerGroupName(String plannerGroupName)
	{
		this.plannerGroupName = plannerGroupName;
	}

	public double getEquipmentQuantity()
	{
		return equipmentQuantity;
	}

	public void setEquipmentQuantity(double equipmentQuantity)
	{
		this.equipmentQuantity = equipmentQuantity;
	}

	public String getFunctionalLocationNo()
	{
		return functionalLocationNo;
	}

	public void setFunctionalLocationNo(String functionalLocationNo)
	{
		this.functionalLocationNo = functionalLocationNo;
	}

	public String getFunctionalLocationDescription()
	{
		return functionalLocationDescription;
	}

	public void setFunctionalLocationDescription(String functionalLocationDescription)
	{
		this.functionalLocationDescription = functionalLocationDescription;
	}

	public String getEquipmentTypeId()
	{
		return equipmentTypeId;
	}

	public void setEquipmentTypeId(String equipmentTypeId)
	{
		this.equipmentTypeId = equipmentTypeId;
	}

	public String getWorkCenterNo()
	{
		return workCenterNo;
	}

	public void setWorkCenterNo(String workCenterNo)
	{
		this.workCenterNo = workCenterNo;
	}

	public String getWorkCenterName()
	{
		return workCenterName;
	}

	public void setWorkCenterName(String workCenterName)
	{
		this.workCenterName = workCenterName;
	}

	/**
	 * Prints the fields in a different order from their declaration, with equipmentTypeId last,
	 * and shows validFrom through the Date's own toString.
	 */
	@Override
	public String toString() {
		return "IntegrationEquipment [equipmentStatus=" + equipmentStatus + ", equipmentNo=" + equipmentNo
				+ ", equipmentName=" + equipmentName + ", description=" + description + ", validFrom=" + validFrom
				+ ", plantId=" + plantId + ", functionalLocationNo=" + functionalLocationNo
				+ ", functionalLocationDescription=" + functionalLocationDescription + ", parentEquipmentNo="
				+ parentEquipmentNo + ", parentEquipmentName=" + parentEquipmentName + ", workStationNo=" + workStationNo
				+ ", workStationName=" + workStationName + ", plannerGroupNo=" + plannerGroupNo + ", plannerGroupName="
				+ plannerGroupName + ", equipmentQuantity=" + equipmentQuantity + ", workCenterNo=" + workCenterNo
				+ ", workCenterName=" + workCenterName + ", equipmentTypeId=" + equipmentTypeId + "]";
	}
	
}
