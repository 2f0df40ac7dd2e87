/*
 * Extends a sales order quotation response with a nested SalesOrderPrintDto plus a current date
 * and a delivery date for printing. currentDate is only stored here, so the caller must set it,
 * because nothing fills it with the present time.
 */
package com.bellerel.dto.print;

import com.bellerel.dto.order.quotation.ResponseSalesOrderQuotationDto;

import java.util.Date;

public class ResponseSalesOrderQuotationPrintDto extends ResponseSalesOrderQuotationDto {

    private SalesOrderPrintDto print;
    private Date currentDate;
    private Date deliveryDate;

    public SalesOrderPrintDto getPrint() {
        return print;
    }

    public void setPrint(SalesOrderPrintDto print) {
        this.print = print;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }
}
