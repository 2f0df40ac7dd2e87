/*
 * Groups one inspection lot's header values with a list of inspection characteristic entries, as a
 * mutable bean. Header values such as lot code, reference id, material, plan, control key, plant
 * and planned dates are held as plain strings, numbers and dates with no conversion or validation.
 * Setters store their arguments unchanged. toString renders the header fields followed by every
 * entry of the nested list.
 */
package com.bellerel.dto.quality.inspection.lot;

import com.bellerel.dto.quality.inspection.lot.result.recording.ExcelUploadInspectionCharacteristicDTO;

import java.util.Date;
import java.util.List;

/**
 * Unlike the other quality DTOs here, it does not implement Serializable, so passing an instance
 * to an ObjectOutputStream throws NotSerializableException.
 */
public class ExcelUploadInspectionLotDTO {
    private String inspectionLotCode;
    private String referenceId;
    /**
     * A primitive int: it defaults to 0 and cannot be null, so an absent quantity reads the same
     * as zero, and fractional quantities cannot be held; QualityInspectionLotDto keeps its lot
     * quantity as a Double instead.
     */
    private int inspectionLotQuantity;
    private String inspectionLotQuantityUnit;
    private String materialCode;
    private String materialName;
    /**
     * A plain String here, whereas QualityInspectionLotDto types its inspection type as an enum;
     * this class performs no conversion between the two.
     */
    private String inspectionType;
    private String inspectionPlanName;
    private String inspectionPlanCode;
    private String controlKey;
    private Integer plantId;
    private Date plannedStartDate;
    private Date plannedFinishedDate;
    private String materialBaseUnit;
    private Integer materialType;

    /**
     * Stays null until setInspectionCharacteristics is called; the setter keeps the caller's list
     * object, so adding to that list afterward changes this DTO's contents too.
     */
    private List<ExcelUploadInspectionCharacteristicDTO> inspectionCharacteristics;

    /* GETTERS AND SETTERS */
    public String getInspectionLotCode() {
        return inspectionLotCode;
    }

    public void setInspectionLotCode(String inspectionLotCode) {
        this.inspectionLotCode = inspectionLotCode;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public int getInspectionLotQuantity() {
        return inspectionLotQuantity;
    }

    public void setInspectionLotQuantity(int inspectionLotQuantity) {
        this.inspectionLotQuantity = inspectionLotQuantity;
    }

    public String getInspectionLotQuantityUnit() {
        return inspectionLotQuantityUnit;
    }

    public void setInspectionLotQuantityUnit(String inspectionLotQuantityUnit) {
        this.inspectionLotQuantityUnit = inspectionLotQuantityUnit;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getInspectionType() {
        return inspectionType;
    }

    public void setInspectionType(String inspectionType) {
        this.inspectionType = inspectionType;
    }

    public String getInspectionPlanName() {
        return inspectionPlanName;
    }

    public void setInspectionPlanName(String inspectionPlanName) {
        this.inspectionPlanName = inspectionPlanName;
    }

    public String getControlKey() {
        return controlKey;
    }

    public void setControlKey(String controlKey) {
        this.controlKey = controlKey;
    }

    public List<ExcelUploadInspectionCharacteristicDTO> getInspectionCharacteristics() {
        return inspectionCharacteristics;
    }

    public void setInspectionCharacteristics(List<ExcelUploadInspectionCharacteristicDTO> inspectionCharacteristics) {
        this.inspectionCharacteristics = inspectionCharacteristics;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Date getPlannedStartDate() {
        return plannedStartDate;
    }

    public void setPlannedStartDate(Date plannedStartDate) {
        this.plannedStartDate = plannedStartDate;
    }

    public Date getPlannedFinishedDate() {
        return plannedFinishedDate;
    }

    public void setPlannedFinishedDate(Date plannedFinishedDate) {
        this.plannedFinishedDate = plannedFinishedDate;
    }

    public String getMaterialBaseUnit() {
        return materialBaseUnit;
    }

    public void setMaterialBaseUnit(String materialBaseUnit) {
        this.materialBaseUnit = materialBaseUnit;
    }

    public Integer getMaterialType() {
        return materialType;
    }

    public void setMaterialType(Integer materialType) {
        this.materialType = materialType;
    }

	public String getInspectionPlanCode() {
		return inspectionPlanCode;
	}

	public void setInspectionPlanCode(String inspectionPlanCode) {
		this.inspectionPlanCode = inspectionPlanCode;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes, and a null one prints as 'null'. The list
		// prints through List.toString, which calls each element's toString, or as
		// inspectionCharacteristics=null when it was never set. An unset quantity shows as
		// inspectionLotQuantity=0.
		return "ExcelUploadInspectionLotDTO{" +
				"inspectionLotCode='" + inspectionLotCode + '\'' +
				", referenceId='" + referenceId + '\'' +
				", inspectionLotQuantity=" + inspectionLotQuantity +
				", inspectionLotQuantityUnit='" + inspectionLotQuantityUnit + '\'' +
				", materialCode='" + materialCode + '\'' +
				", materialName='" + materialName + '\'' +
				", inspectionType='" + inspectionType + '\'' +
				", inspectionPlanName='" + inspectionPlanName + '\'' +
				", inspectionPlanCode='" + inspectionPlanCode + '\'' +
				", controlKey='" + controlKey + '\'' +
				", plantId=" + plantId +
				", plannedStartDate=" + plannedStartDate +
				", plannedFinishedDate=" + plannedFinishedDate +
				", materialBaseUnit='" + materialBaseUnit + '\'' +
				", materialType=" + materialType +
				", inspectionCharacteristics=" + inspectionCharacteristics +
				'}';
	}
}
