/*
 * Extends a purchase order detail response with values for printing a line: unit prices by
 * quantity and by weight, an int no, and the manufacturer's name and number. Fields are stored as
 * given, and nothing here computes the two price values from inherited fields, so the caller that
 * builds the print data must fill them.
 */
package com.bellerel.dto.print;

import com.bellerel.dto.purchase.ResponsePOrderDetailDto;

/**
 * Tedarik Order Detay Print DTO
 */
public class PurchaseOrderDetailPrintDto extends ResponsePOrderDetailDto {


    private Double singleQuantityPrice;
    private Double singleQuantityPriceWeight;
    /**
     * Primitive int, so it reads as 0 when never set, while the Double prices read as null.
     */
    private int no;

    private String manufacturerName;
    private String manufacturerNo;


    public Double getSingleQuantityPrice() {
        return singleQuantityPrice;
    }

    public void setSingleQuantityPrice(Double singleQuantityPrice) {
        this.singleQuantityPrice = singleQuantityPrice;
    }

    public Double getSingleQuantityPriceWeight() {
        return singleQuantityPriceWeight;
    }

    public void setSingleQuantityPriceWeight(Double singleQuantityPriceWeight) {
        this.singleQuantityPriceWeight = singleQuantityPriceWeight;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getManufacturerNo() {
        return manufacturerNo;
    }

    public void setManufacturerNo(String manufacturerNo) {
        this.manufacturerNo = manufacturerNo;
    }
}
