/*
 * Holds one detail row of a combined-production transition rule as a serializable bean with plain
 * getters and setters and no logic. It pairs a stock id and operation number with a second pair of
 * the same kind, and adds a workstation id, a tool id and two time values.
 */
package com.bellerel.dto.shopfloor;

import java.io.Serializable;

public class TransitionRuleDetailDto implements Serializable {

    /**
     * The Integer and String fields can be null when unset; the class adds no defaults or checks.
     */
    private Integer combProdRuleDetailId;
    private Integer  stockId;
    private String  operationNumber;
    /**
     * Together with pairOperationNumber, this mirrors the stockId and operationNumber pair.
     */
    private Integer pairStockId;
    private String pairOperationNumber;
    private Integer workStationId;
    private Integer toolId;
    /**
     * Both times are primitive ints, so an unset row reads 0 for each rather than null.
     */
    private int workstationTime;
    private int workshopTime;

    public Integer getCombProdRuleDetailId() {
        return combProdRuleDetailId;
    }

    public void setCombProdRuleDetailId(Integer combProdRuleDetailId) {
        this.combProdRuleDetailId = combProdRuleDetailId;
    }

    public Integer getStockId() {
        return stockId;
    }

    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }



    public Integer getPairStockId() {
        return pairStockId;
    }

    public void setPairStockId(Integer pairStockId) {
        this.pairStockId = pairStockId;
    }



    public Integer getWorkStationId() {
        return workStationId;
    }

    public void setWorkStationId(Integer workStationId) {
        this.workStationId = workStationId;
    }

    public Integer getToolId() {
        return toolId;
    }

    public void setToolId(Integer toolId) {
        this.toolId = toolId;
    }

    public String getOperationNumber() {
        return operationNumber;
    }

    public void setOperationNumber(String operationNumber) {
        this.operationNumber = operationNumber;
    }

    public String getPairOperationNumber() {
        return pairOperationNumber;
    }

    public void setPairOperationNumber(String pairOperationNumber) {
        this.pairOperationNumber = pairOperationNumber;
    }

    public int getWorkstationTime() {
        return workstationTime;
    }

    public void setWorkstationTime(int workstationTime) {
        this.workstationTime = workstationTime;
    }

    public int getWorkshopTime() {
        return workshopTime;
    }

    public void setWorkshopTime(int workshopTime) {
        this.workshopTime = workshopTime;
    }
}
