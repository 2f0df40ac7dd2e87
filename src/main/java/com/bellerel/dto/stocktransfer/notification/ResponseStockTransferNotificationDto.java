/*
 * Implements Serializable and declares no fields, so instances hold no state.
 */
package com.bellerel.dto.stocktransfer.notification;

import java.io.Serializable;

public class ResponseStockTransferNotificationDto implements Serializable {
}
