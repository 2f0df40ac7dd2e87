/*
 * Carries filter criteria for querying skill matrix categories, adding category-specific fields to
 * whatever FilterDto supplies. Every criterion here is a wrapper type, enum or Date, so a field
 * that is never set stays null and can be told apart from a real value such as zero.
 */
package com.bellerel.dto.skillmatrix.category;

import com.bellerel.dto.FilterDto;
import com.bellerel.enums.SkillMatrixGroupTypeEnum;

import java.io.Serializable;
import java.util.Date;

public class RequestSkillMatrixCategoryFilterDto extends FilterDto implements Serializable {

    private Integer skillMatrixCategoryId;

    private String skillMatrixCategoryCode;

    private String skillMatrixCategoryDescription;

    /**
     * createDate is a mutable java.util.Date, and the getter returns the stored instance itself,
     * so changing that object from outside also changes this filter.
     */
    private Date createDate;

    private Integer plantId;

    /**
     * Only constants of SkillMatrixGroupTypeEnum or null can be stored in groupType.
     */
    private SkillMatrixGroupTypeEnum groupType;

    public Integer getSkillMatrixCategoryId() {
        return skillMatrixCategoryId;
    }

    public void setSkillMatrixCategoryId(Integer skillMatrixCategoryId) {
        this.skillMatrixCategoryId = skillMatrixCategoryId;
    }

    public String getSkillMatrixCategoryCode() {
        return skillMatrixCategoryCode;
    }

    public void setSkillMatrixCategoryCode(String skillMatrixCategoryCode) {
        this.skillMatrixCategoryCode = skillMatrixCategoryCode;
    }

    public String getSkillMatrixCategoryDescription() {
        return skillMatrixCategoryDescription;
    }

    public void setSkillMatrixCategoryDescription(String skillMatrixCategoryDescription) {
        this.skillMatrixCategoryDescription = skillMatrixCategoryDescription;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public SkillMatrixGroupTypeEnum getGroupType() {
        return groupType;
    }

    public void setGroupType(SkillMatrixGroupTypeEnum groupType) {
        this.groupType = groupType;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }
}
