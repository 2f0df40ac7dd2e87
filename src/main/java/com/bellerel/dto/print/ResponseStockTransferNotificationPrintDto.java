/*
 * Extends a stock transfer notification response with a single NotificationDetailPrintDto for
 * printing. It holds one detail object, not a list, and stays null until set.
 */
package com.bellerel.dto.print;

import com.bellerel.dto.stocktransfer.notification.ResponseStockTransferNotificationDto;

/**
 * Stok Transfer Bildirimi Response Dto
 **
 */
public class ResponseStockTransferNotificationPrintDto extends ResponseStockTransferNotificationDto {

    private NotificationDetailPrintDto notificationDetailPrintDto;

    public NotificationDetailPrintDto getNotificationDetailPrintDto() {
        return notificationDetailPrintDto;
    }

    public void setNotificationDetailPrintDto(NotificationDetailPrintDto notificationDetailPrintDto) {
        this.notificationDetailPrintDto = notificationDetailPrintDto;
    }
}
