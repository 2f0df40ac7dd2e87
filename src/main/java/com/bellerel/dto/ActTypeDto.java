/*
 * Holds the fields of one act type: its id, name, number, account position, plant and end-customer
 * flag. The class only stores and returns values through its accessors, with no checks of its own.
 */
package com.bellerel.dto;

import com.bellerel.enums.AccountPositionEnum;

public class ActTypeDto {

    private int actTypeId;
    private String actTypeName;
    private String actTypeNo;
    private AccountPositionEnum accountPosition;
    /**
     * Boxed so it can be null, unlike the primitive actTypeId, which reads 0 until it is set.
     */
    private Integer plantId;
    private boolean endCustomer;

    public ActTypeDto() {
    }

    public int getActTypeId() {
        return actTypeId;
    }

    public void setActTypeId(int actTypeId) {
        this.actTypeId = actTypeId;
    }

    public String getActTypeName() {
        return actTypeName;
    }

    public void setActTypeName(String actTypeName) {
        this.actTypeName = actTypeName;
    }

    public String getActTypeNo() {
        return actTypeNo;
    }

    public void setActTypeNo(String actTypeNo) {
        this.actTypeNo = actTypeNo;
    }

    public AccountPositionEnum getAccountPosition() {
        return accountPosition;
    }

    public void setAccountPosition(AccountPositionEnum accountPosition) {
        this.accountPosition = accountPosition;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public boolean isEndCustomer() {
        return endCustomer;
    }

    public void setEndCustomer(boolean endCustomer) {
        this.endCustomer = endCustomer;
    }
}
