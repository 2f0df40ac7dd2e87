/*
 * Holds one result-recording row for an inspection lot. Its ids link it to a parent recording, a
 * characteristic, a sampling procedure, an inspection point, a lot and a scrap cause. It also
 * carries measured quantities each paired with a unit, limits, a valuation flag and timestamps.
 * Most accessors store and return fields unchanged. getInspect and getInspected instead replace a
 * null value with 0.0 and write it back, so reading them changes the object.
 */
package com.bellerel.dto.quality.inspection.lot.result.recording;

import com.bellerel.enums.InspectionResultControlTypeEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * With no serialVersionUID declared, Java computes one from the class shape, so adding, removing
 * or retyping a field changes the identity of the serialized form.
 */
public class QualityInspectionLotResultRecordingDto implements Serializable {
	
	private Integer inspectionlotResultRecordingId;
	private Integer inspectionlotResultRecordingParentId;
	private String inspectionlotResultRecordingCode;
	private String inspectionCharacteristicShortText;

	private String specifications;
	private InspectionResultControlTypeEnum controlType;
	/**
	 * Both counts start as null but are read through getters that turn null into 0.0. The same
	 * lazy default is not applied to defect, sampleSize or the limits.
	 */
	private Double inspect;
	private Double inspected;

	private String result;
	/**
	 * Links to the characteristic, sampling procedure and lot by Integer id only; the related
	 * objects themselves are not held here.
	 */
	private Integer qualityInspectionCharacteristicId;
	private Integer qualitySamplingProcedureId;
	private Integer qualityInspectionLotId;
	/**
	 * A String id kept beside the Integer qualitySamplingProcedureInspectionPointId; the class
	 * neither converts between them nor keeps them in step.
	 */
	private String samplingProcedurePointId;
	private Integer qualitySamplingProcedureInspectionPointId;
	private Integer scrapCauseId;
	/**
	 * Each quantity has its own unit field: inspect with inspectUnit, inspected with
	 * inspectedUnit, result with resultUnit and defect with defectUnit. Both limits share
	 * limitUnit, and sampleSize has sampleSizeUnit.
	 */
	private String inspectUnit;
	private String inspectedUnit;
	private String resultUnit;
	private String defectUnit;
	/**
	 * createDate and updateDate are plain fields with no automatic stamping in this class;
	 * whatever the caller sets is kept.
	 */
	private Date createDate;
	/**
	 * A Boolean with three states: true, false, and null when nothing has been set.
	 */
	private Boolean valuation;
	private Date updateDate;
	private Double defect;
	private String description;
	private Integer qualityResultRecordingTypeId;
	/**
	 * Upper and lower limits are stored independently; nothing here checks that lowerLimit is at
	 * most upperLimit, or that either one is set.
	 */
	private Double upperLimit;
	private Double lowerLimit;
	private String limitUnit;
	private Double sampleSize;
	private String sampleSizeUnit;


	public Integer getInspectionlotResultRecordingId() {
		return inspectionlotResultRecordingId;
	}

	public void setInspectionlotResultRecordingId(Integer inspectionlotResultRecordingId) {
		this.inspectionlotResultRecordingId = inspectionlotResultRecordingId;
	}

	public String getInspectionlotResultRecordingCode() {
		return inspectionlotResultRecordingCode;
	}

	public void setInspectionlotResultRecordingCode(String inspectionlotResultRecordingCode) {
		this.inspectionlotResultRecordingCode = inspectionlotResultRecordingCode;
	}

	public String getInspectionCharacteristicShortText() {
		return inspectionCharacteristicShortText;
	}

	public void setInspectionCharacteristicShortText(String inspectionCharacteristicShortText) {
		this.inspectionCharacteristicShortText = inspectionCharacteristicShortText;
	}

	public String getSpecifications() {
		return specifications;
	}

	public void setSpecifications(String specifications) {
		this.specifications = specifications;
	}
	
	public Double getInspect() {
    	// Lazy default: a null inspect becomes 0.0 and is written back. For example, toString
    	// shows inspect=null before the first call and inspect=0.0 after it.
    	if(inspect == null) {
    		inspect = 0.0;
    	}
    	return inspect;
    }

	/**
	 * Null is accepted and kept; the next getInspect call replaces it with 0.0.
	 */
	public void setInspect(Double inspect) {
		this.inspect = inspect;
	}
	public Double getInspected() {
    	// Same write-back default as getInspect: null turns into 0.0 on first read, so a value set
    	// to null through setInspected reads as 0.0 from then on.
    	if(inspected == null) {
    		inspected = 0.0;
    	}
    	return inspected;
    }

	public void setInspected(Double inspected) {
		this.inspected = inspected;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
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

	public Integer getQualityResultRecordingTypeId() {
		return qualityResultRecordingTypeId;
	}

	public void setQualityResultRecordingTypeId(Integer qualityResultRecordingTypeId) {
		this.qualityResultRecordingTypeId = qualityResultRecordingTypeId;
	}

	/**
	 * Unlike inspect and inspected, defect is returned as stored, so callers must handle null.
	 */
	public Double getDefect() {
		return defect;
	}

	public void setDefect(Double defect) {
		this.defect = defect;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the Boolean object, so a caller unboxing it to boolean gets a NullPointerException
	 * when it is null.
	 */
	public Boolean getValuation() {
		return valuation;
	}

	public void setValuation(Boolean valuation) {
		this.valuation = valuation;
	}

	public Integer getInspectionlotResultRecordingParentId() {
		return inspectionlotResultRecordingParentId;
	}

	public void setInspectionlotResultRecordingParentId(Integer inspectionlotResultRecordingParentId) {
		this.inspectionlotResultRecordingParentId = inspectionlotResultRecordingParentId;
	}

    public String getInspectUnit() {
        return inspectUnit;
    }

    public void setInspectUnit(String inspectUnit) {
        this.inspectUnit = inspectUnit;
    }

    public String getInspectedUnit() {
        return inspectedUnit;
    }

    public void setInspectedUnit(String inspectedUnit) {
        this.inspectedUnit = inspectedUnit;
    }

    public String getResultUnit() {
        return resultUnit;
    }

    public void setResultUnit(String resultUnit) {
        this.resultUnit = resultUnit;
    }

    public String getDefectUnit() {
        return defectUnit;
    }

    public void setDefectUnit(String defectUnit) {
        this.defectUnit = defectUnit;
    }

    public Double getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(Double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public Double getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(Double upperLimit) {
        this.upperLimit = upperLimit;
    }

    public String getLimitUnit() {
        return limitUnit;
    }

    public void setLimitUnit(String limitUnit) {
        this.limitUnit = limitUnit;
    }

    public Double getSampleSize() {
        return sampleSize;
    }

    public void setSampleSize(Double sampleSize) {
        this.sampleSize = sampleSize;
    }

    public String getSampleSizeUnit() {
        return sampleSizeUnit;
    }

    public void setSampleSizeUnit(String sampleSizeUnit) {
        this.sampleSizeUnit = sampleSizeUnit;
    }

    public String getSamplingProcedurePointId() {
        return samplingProcedurePointId;
    }

    public void setSamplingProcedurePointId(String samplingProcedurePointId) {
        this.samplingProcedurePointId = samplingProcedurePointId;
    }

    public Integer getQualitySamplingProcedureInspectionPointId() {
        return qualitySamplingProcedureInspectionPointId;
    }

    public void setQualitySamplingProcedureInspectionPointId(Integer qualitySamplingProcedureInspectionPointId) {
        this.qualitySamplingProcedureInspectionPointId = qualitySamplingProcedureInspectionPointId;
    }

    public InspectionResultControlTypeEnum getControlType() {
        return controlType;
    }

    public void setControlType(InspectionResultControlTypeEnum controlType) {
        this.controlType = controlType;
    }

    public Integer getQualityInspectionCharacteristicId() {
        return qualityInspectionCharacteristicId;
    }

    public void setQualityInspectionCharacteristicId(Integer qualityInspectionCharacteristicId) {
        this.qualityInspectionCharacteristicId = qualityInspectionCharacteristicId;
    }

    public Integer getQualitySamplingProcedureId() {
        return qualitySamplingProcedureId;
    }

    public void setQualitySamplingProcedureId(Integer qualitySamplingProcedureId) {
        this.qualitySamplingProcedureId = qualitySamplingProcedureId;
    }

    public Integer getQualityInspectionLotId() {
        return qualityInspectionLotId;
    }

    public void setQualityInspectionLotId(Integer qualityInspectionLotId) {
        this.qualityInspectionLotId = qualityInspectionLotId;
    }

    public Integer getScrapCauseId() {
        return scrapCauseId;
    }

    public void setScrapCauseId(Integer scrapCauseId) {
        this.scrapCauseId = scrapCauseId;
    }

    /**
     * Reads fields directly rather than through getInspect and getInspected, so it neither
     * triggers their 0.0 default nor hides a null. The ids for characteristic, sampling procedure,
     * lot and scrap cause are not printed.
     */
    @Override
	public String toString() {
		return "QualityInspectionLotResultRecordingDto{" + "inspectionlotResultRecordingId=" + inspectionlotResultRecordingId
				+ ", inspectionlotResultRecordingParentId=" + inspectionlotResultRecordingParentId
				+ ", inspectionlotResultRecordingCode='" + inspectionlotResultRecordingCode + '\''
				+ ", inspectionCharacteristicShortText='" + inspectionCharacteristicShortText + '\'' +
				", specifications='" + specifications + '\'' +
				", controlType=" + controlType +
				", inspect=" + inspect +
				", inspected=" + inspected +
				", result='" + result + '\'' +
				", inspectUnit='" + inspectUnit + '\'' +
				", inspectedUnit='" + inspectedUnit + '\'' +
				", resultUnit='" + resultUnit + '\'' +
				", defectUnit='" + defectUnit + '\'' +
				", createDate=" + createDate +
				", valuation=" + valuation +
				", updateDate=" + updateDate +
				", defect=" + defect +
				", description='" + description + '\'' +
				", qualityResultRecordingTypeId=" + qualityResultRecordingTypeId +
				", upperLimit=" + upperLimit +
				", lowerLimit=" + lowerLimit +
				", limitUnit='" + limitUnit + '\'' +
				", sampleSize=" + sampleSize +
				", sampleSizeUnit='" + sampleSizeUnit + '\'' +
				", samplingProcedurePointId='" + samplingProcedurePointId + '\'' +
				", qualitySamplingProcedureInspectionPointId=" + qualitySamplingProcedureInspectionPointId +
				'}';
	}


}
