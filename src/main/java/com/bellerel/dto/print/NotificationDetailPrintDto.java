/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.bellerel.dto.print;

public class NotificationDetailPrintDto {
}
