/*
 * Carries a plant id with a set of reference strings, and it is Serializable so instances can be
 * passed on in that form.
 */
package com.bellerel.dto.integration.production;

import java.io.Serializable;
import java.util.Set;

public class IntegrationCancelDeletedObjectList implements Serializable {
    private int plantId;
    /**
     * A Set holds each reference only once, so adding a duplicate has no effect; the setter stores
     * the caller's set itself, so later changes the caller makes to that set show through here.
     */
    private Set<String> completedRefList;

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public Set<String> getCompletedRefList() {
        return completedRefList;
    }

    public void setCompletedRefList(Set<String> completedRefList) {
        this.completedRefList = completedRefList;
    }

    @Override
    public String toString() {
        // The label in the formatted text is not this class's name, so search logs for that label
        // when tracing these objects.
        return String.format(
                "IntegrationCancelJobOrderOperationList [plantId=%s, completedRefList=%s]",
                plantId, completedRefList);
    }
}
