/*
 * Holds one quality inspection operation as a plain Serializable bean whose fields are set and
 * read one by one through accessors, with nothing computed or checked.
 */
package com.bellerel.dto.quality.inspection.operation;

import java.io.Serializable;
import java.util.Date;

/**
 * Code, text and name are three independent strings; no setter keeps them consistent, trims them,
 * or rejects null or empty values.
 */
public class QualityInspectionOperationDto implements Serializable {
    private Integer inspectionOperationId;
    private String inspectionOperationCode;
    private String inspectionOperationText;
    private String inspectionOperationName;
    /**
     * Both timestamps are plain fields filled by whoever builds the bean; nothing here stamps them
     * automatically.
     */
    private Date createDate;
    private Date updateDate;
    /**
     * The plant is kept as a bare Integer id, null until set, and nothing here checks that it
     * refers to an existing plant.
     */
    private Integer plantId;

    public String getInspectionOperationName() {
        return inspectionOperationName;
    }

    public void setInspectionOperationName(String inspectionOperationName) {
        this.inspectionOperationName = inspectionOperationName;
    }

    public Integer getInspectionOperationId() {
        return inspectionOperationId;
    }

    public void setInspectionOperationId(Integer inspectionOperationId) {
        this.inspectionOperationId = inspectionOperationId;
    }

    public String getInspectionOperationCode() {
        return inspectionOperationCode;
    }

    public void setInspectionOperationCode(String inspectionOperationCode) {
        this.inspectionOperationCode = inspectionOperationCode;
    }

    public String getInspectionOperationText() {
        return inspectionOperationText;
    }

    public void setInspectionOperationText(String inspectionOperationText) {
        this.inspectionOperationText = inspectionOperationText;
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
