/*
 * Extends the production order header with one material and a list of job order operations, so an
 * instance carries every inherited header field plus these two nested parts; both start null, and
 * their accessors store and return the caller's own reference.
 */
package com.bellerel.dto.integration.production;

import com.bellerel.dto.integration.common.material.RestApiRequestIntegrationOperationMaterial;

import java.util.List;

public class RestApiResponseIntegrationProductionOrderHeader extends RestApiIntegrationProductionOrderHeader {

    private RestApiRequestIntegrationOperationMaterial material;
    /**
     * The setter keeps the list it is given rather than a copy, so adding to or removing from that
     * list later also changes what the getter returns.
     */
    private List<RestApiIntegrationJobOrderOrder> jobOrderOperationList;

    /**
     * @return the jobOrderOperationList
     */
    public List<RestApiIntegrationJobOrderOrder> getJobOrderOperationList() {
        return jobOrderOperationList;
    }

    /**
     * @param jobOrderOperationList the jobOrderOperationList to set
     */
    public void setJobOrderOperationList(List<RestApiIntegrationJobOrderOrder> jobOrderOperationList) {
        this.jobOrderOperationList = jobOrderOperationList;
    }

    /**
     * @return the material
     */
    public RestApiRequestIntegrationOperationMaterial getMaterial() {
        return material;
    }

    /**
     * @param material the material to set
     */
    public void setMaterial(RestApiRequestIntegrationOperationMaterial material) {
        this.material = material;
    }

}
