/*
 * Pairs a production order id with a list of quantities in a plain request bean.
 */
package com.bellerel.dto;

import java.util.List;

public class RequestDivisionProdOrderDto {
    private int prodOrderId;
    /**
     * The getter returns this same list rather than a copy, so a caller's changes show here; it is
     * null until set.
     */
    private List<Double> quantityList;

    public int getProdOrderId() {
        return prodOrderId;
    }

    public void setProdOrderId(int prodOrderId) {
        this.prodOrderId = prodOrderId;
    }

    public List<Double> getQuantityList() {
        return quantityList;
    }

    public void setQuantityList(List<Double> quantityList) {
        this.quantityList = quantityList;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, for example [10.0, 5.5].
        return "RequestDivisionProdOrderDto{" +
                "prodOrderId=" + prodOrderId +
                ", quantityList=" + quantityList +
                '}';
    }
}
