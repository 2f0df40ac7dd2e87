/*
 * Links a material group to two operation ids, a first and a second. All three are Integer and
 * null until set, and the class is Serializable without a declared serialVersionUID.
 */
package com.bellerel.dto.notification;

import java.io.Serializable;

public class MaterialGroupOperationDto implements Serializable {

    private Integer materialGroupId;

    private Integer firstOperationId;

    private Integer secondOperationId;

    public Integer getMaterialGroupId() {
        return materialGroupId;
    }

    public void setMaterialGroupId(Integer materialGroupId) {
        this.materialGroupId = materialGroupId;
    }

    public Integer getFirstOperationId() {
        return firstOperationId;
    }

    public void setFirstOperationId(Integer firstOperationId) {
        this.firstOperationId = firstOperationId;
    }

    public Integer getSecondOperationId() {
        return secondOperationId;
    }

    public void setSecondOperationId(Integer secondOperationId) {
        this.secondOperationId = secondOperationId;
    }

    @Override
    public String toString() {
        return "MaterialGroupOperationDto{" +
                "materialGroupId=" + materialGroupId +
                ", firstOperationId=" + firstOperationId +
                ", secondOperationId=" + secondOperationId +
                '}';
    }
}
