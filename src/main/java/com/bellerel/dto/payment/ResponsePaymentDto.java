/*
 * Carries a payment back to the caller: the PaymentDto fields plus the creating employee, the
 * invoice and the wallet it is tied to. Each extra part is a plain field with a getter and setter
 * that store and return the object as given, with no checks or copying.
 */
package com.bellerel.dto.payment;

import com.bellerel.dto.employee.EmployeeDto;
import com.bellerel.dto.invoice.InvoiceDto;
import com.bellerel.dto.wallet.WalletDto;

public class ResponsePaymentDto extends PaymentDto {
    /**
     * Null until set; the setters accept null, so a response may leave any of these three parts
     * empty.
     */
    private EmployeeDto    createdBy;
    private InvoiceDto     invoiceDto;
    private WalletDto      walletDto;

    public EmployeeDto getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(EmployeeDto createdBy) {
        this.createdBy = createdBy;
    }

    public InvoiceDto getInvoiceDto() {
        return invoiceDto;
    }

    public void setInvoiceDto(InvoiceDto invoiceDto) {
        this.invoiceDto = invoiceDto;
    }

    public WalletDto getWalletDto() {
        return walletDto;
    }

    public void setWalletDto(WalletDto walletDto) {
        this.walletDto = walletDto;
    }
}
