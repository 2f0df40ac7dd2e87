/*
 * Implements Serializable with no fields, so instances serialize with no state of their own.
 */
package com.bellerel.dto.shiftOperationEmployeeReport;

import java.io.Serializable;

public class ShiftOperationEmployeeReportItemDto implements Serializable {
}
