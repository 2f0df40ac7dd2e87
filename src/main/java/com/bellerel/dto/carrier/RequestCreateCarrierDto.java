/*
 * Adds two nullable Integer ids, createdById and updateById, to the state inherited from
 * CarrierDto, each with a plain getter and setter and no checks.
 */
package com.bellerel.dto.carrier;

public class RequestCreateCarrierDto extends CarrierDto{
    private Integer createdById;
    private Integer updateById;

    public Integer getCreatedById() {
        return createdById;
    }

    public void setCreatedById(Integer createdById) {
        this.createdById = createdById;
    }

    public Integer getUpdateById() {
        return updateById;
    }

    public void setUpdateById(Integer updateById) {
        this.updateById = updateById;
    }
}
