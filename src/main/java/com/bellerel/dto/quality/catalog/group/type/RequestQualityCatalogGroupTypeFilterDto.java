/*
 * Holds the optional criteria for a search over quality catalog group types, added to whatever the
 * FilterDto base class supplies. Each field is a wrapper or reference type, so a criterion that is
 * not set stays null. The accessors read and write the fields without checks or defaults.
 */
package com.bellerel.dto.quality.catalog.group.type;

import com.bellerel.dto.FilterDto;

import java.util.Date;

public class RequestQualityCatalogGroupTypeFilterDto extends FilterDto {
    /**
     * The group's id, code and name sit next to the type id and the inspection characteristic id.
     * Each is an independent field, so setting one neither fills nor clears another.
     */
    private Integer catalogGroupId;

    private  String catalogGroupCode;

    private  String catalogGroupName;

    private Integer catalogGroupTypeId;

    private Integer inspectionCharacteristicId;

    private Date createDate;

    private Date updateDate;

    public Integer getCatalogGroupId() {
        return catalogGroupId;
    }

    public void setCatalogGroupId(Integer catalogGroupId) {
        this.catalogGroupId = catalogGroupId;
    }

    public String getCatalogGroupCode() {
        return catalogGroupCode;
    }

    public void setCatalogGroupCode(String catalogGroupCode) {
        this.catalogGroupCode = catalogGroupCode;
    }

    public String getCatalogGroupName() {
        return catalogGroupName;
    }

    public void setCatalogGroupName(String catalogGroupName) {
        this.catalogGroupName = catalogGroupName;
    }

    public Integer getCatalogGroupTypeId() {
        return catalogGroupTypeId;
    }

    public void setCatalogGroupTypeId(Integer catalogGroupTypeId) {
        this.catalogGroupTypeId = catalogGroupTypeId;
    }

    public Integer getInspectionCharacteristicId() {
        return inspectionCharacteristicId;
    }

    public void setInspectionCharacteristicId(Integer inspectionCharacteristicId) {
        this.inspectionCharacteristicId = inspectionCharacteristicId;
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
}
