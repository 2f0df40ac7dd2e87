/*
 * An invoice item as returned to callers: the inherited item fields plus the linked invoice,
 * employee and sales order detail, each stored and returned as the same reference its setter
 * received.
 */
package com.bellerel.dto.invoice.item;

import com.bellerel.dto.OrderDetailDto;
import com.bellerel.dto.employee.EmployeeDto;
import com.bellerel.dto.invoice.InvoiceDto;

public class ResponseInvoiceItemDto extends InvoiceItemDto{

    private InvoiceDto invoice;
    private EmployeeDto employee;
    private OrderDetailDto salesOrderDetail;

    public InvoiceDto getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceDto invoice) {
        this.invoice = invoice;
    }

    public EmployeeDto getEmployee() {
        return employee;
    }

    public void setEmployee(EmployeeDto employee) {
        this.employee = employee;
    }

    public OrderDetailDto getSalesOrderDetail() {
        return salesOrderDetail;
    }

    public void setSalesOrderDetail(OrderDetailDto salesOrderDetail) {
        this.salesOrderDetail = salesOrderDetail;
    }

    /**
     * Prints only invoice and employee, so salesOrderDetail and the inherited item fields do not
     * appear in log output.
     */
    @Override
    public String toString() {
        return "ResponseInvoiceItemDto{" +
                "invoice=" + invoice +
                ", employee=" + employee +
                '}';
    }
}
