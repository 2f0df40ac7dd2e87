/*
 * Request payload naming a product tree to clone, together with a material id and a workstation
 * id. All three are boxed Integers, so any of them can be null, and the getters return them
 * unchanged.
 */
package com.bellerel.dto.producttree;

import java.io.Serializable;

public class RequestProductTreeCloneDto implements Serializable {
    private Integer productTreeId;
    private Integer materialId;
    private Integer workstationId;

    public Integer getProductTreeId() {
        return productTreeId;
    }

    public void setProductTreeId(Integer productTreeId) {
        this.productTreeId = productTreeId;
    }

    public Integer getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }

    public Integer getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(Integer workstationId) {
        this.workstationId = workstationId;
    }
}
