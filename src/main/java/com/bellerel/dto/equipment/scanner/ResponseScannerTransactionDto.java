/*
 * Extends ScannerTransactionDto with an EquipmentDto named scanner, next to the inherited
 * scannerId, and nothing here keeps the two in step.
 */
package com.bellerel.dto.equipment.scanner;

import com.bellerel.dto.EquipmentDto;

public class ResponseScannerTransactionDto extends ScannerTransactionDto {
   private EquipmentDto scanner;

    public EquipmentDto getScanner() {
        return scanner;
    }

    public void setScanner(EquipmentDto scanner) {
        this.scanner = scanner;
    }
}
