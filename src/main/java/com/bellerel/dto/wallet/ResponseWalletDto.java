package com.bellerel.dto.wallet;

import com.bellerel.dto.employee.EmployeeDto;

/**
 * Response DTO for wallet operations; extends {@link WalletDto} with the creating employee.
 */
public class ResponseWalletDto extends WalletDto {

    /**
     * Stays null until setCreatedBy is called; this class never fills it.
     */
    private EmployeeDto createdBy;

    public EmployeeDto getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(EmployeeDto createdBy) {
        this.createdBy = createdBy;
    }
}
