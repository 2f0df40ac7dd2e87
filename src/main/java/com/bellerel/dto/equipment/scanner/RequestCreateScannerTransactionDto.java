/*
 * Adds nothing to ScannerTransactionDto; it is a distinct type that carries exactly the inherited
 * fields.
 */
package com.bellerel.dto.equipment.scanner;

public class RequestCreateScannerTransactionDto extends ScannerTransactionDto {
}
