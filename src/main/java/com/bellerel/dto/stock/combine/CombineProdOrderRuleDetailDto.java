/*
 * Holds one detail row of a combined production order rule. It links the row to its parent rule,
 * workstation and tool, both as plain ids and as nested WorkStationDto and StockDto objects, and
 * adds timing in minutes, operation numbers and flags. The class has no logic beyond accessors and
 * a text form, so the code that fills it must keep each id and its nested object in agreement.
 * Boxed Integer ids stay null when unset, while the int minute fields and boolean flags fall back
 * to 0 or false, except active, which starts true.
 */
package com.bellerel.dto.stock.combine;

import com.bellerel.dto.StockDto;
import com.bellerel.dto.workstation.WorkStationDto;

import java.io.Serializable;
import java.util.Date;

public class CombineProdOrderRuleDetailDto implements Serializable {
    
    private Integer combProdRuleDetailId;

    private Integer combProdRuleId;

    private Date createDate;

    private Date updateDate;

    /**
     * workStationId and workStation can describe the same workstation twice, but neither setter
     * touches the other field, so setting one leaves the other as it was.
     */
    private Integer workStationId;

    private Integer toolId;

    private String uniqueOrderNo;

    private boolean defaultDetailRule;

    private WorkStationDto workStation;

    private StockDto tool;

    /**
     * transitionTimeMinute is a whole-minute int, as are the workstation and workshop minute
     * fields, so an unset duration reads 0 and fractions of a minute cannot be held.
     */
    private int transitionTimeMinute;

    private String technologyType;

    /**
     * A freshly constructed detail counts as active until setActive(false) is called.
     */
    private boolean active = true;

    private String operationNumber;

    /**
     * pairOperationNumber is a free-form String, and nothing here checks it against any other
     * detail's operationNumber.
     */
    private String pairOperationNumber;
    
    private int workstationTimeMinute;

    private int workshopTimeMinute;

    public Integer getCombProdRuleDetailId() {
        return combProdRuleDetailId;
    }

    public void setCombProdRuleDetailId(Integer combProdRuleDetailId) {
        this.combProdRuleDetailId = combProdRuleDetailId;
    }

    public Integer getCombProdRuleId() {
        return combProdRuleId;
    }

    public void setCombProdRuleId(Integer combProdRuleId) {
        this.combProdRuleId = combProdRuleId;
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

    public String getUniqueOrderNo() {
        return uniqueOrderNo;
    }

    public void setUniqueOrderNo(String uniqueOrderNo) {
        this.uniqueOrderNo = uniqueOrderNo;
    }

    public boolean isDefaultDetailRule() {
        return defaultDetailRule;
    }

    public void setDefaultDetailRule(boolean defaultDetailRule) {
        this.defaultDetailRule = defaultDetailRule;
    }

    public WorkStationDto getWorkStation() {
        return workStation;
    }

    public void setWorkStation(WorkStationDto workStation) {
        this.workStation = workStation;
    }

    public StockDto getTool() {
        return tool;
    }

    public void setTool(StockDto tool) {
        this.tool = tool;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getTransitionTimeMinute() {
        return transitionTimeMinute;
    }

    public void setTransitionTimeMinute(int transitionTimeMinute) {
        this.transitionTimeMinute = transitionTimeMinute;
    }

    public String getTechnologyType() {
        return technologyType;
    }

    public void setTechnologyType(String technologyType) {
        this.technologyType = technologyType;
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

    public int getWorkstationTimeMinute() {
        return workstationTimeMinute;
    }

    public void setWorkstationTimeMinute(int workstationTimeMinute) {
        this.workstationTimeMinute = workstationTimeMinute;
    }

    public int getWorkshopTimeMinute() {
        return workshopTimeMinute;
    }

    public void setWorkshopTimeMinute(int workshopTimeMinute) {
        this.workshopTimeMinute = workshopTimeMinute;
    }

    /**
     * The text covers the ids, both dates, uniqueOrderNo and defaultDetailRule. The nested
     * objects, timing fields, technology type, operation numbers and active flag are not printed,
     * so two details that differ only in those fields produce the same text.
     */
    @Override
    public String toString() {
        return "CombineProdOrderRuleDto [combProdRuleDetailId=" + combProdRuleDetailId + ", combProdRuleId="
                + combProdRuleId + ", createDate=" + createDate + ", updateDate=" + updateDate + ", workStationId="
                + workStationId + ", toolId=" + toolId + ", uniqueOrderNo=" + uniqueOrderNo + ", defaultDetailRule="
                + defaultDetailRule + "]";
    }

}
