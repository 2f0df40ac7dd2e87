/*
 * Confirms or cancels a stock transfer notification detail reported over MQTT for the loaded job
 * order, through MaintenanceWebService. Both methods build a request from the message and clear
 * the message from the event's datagram only after the server call returned without an exception,
 * so a failed call leaves the message in the datagram. A confirmation sends the detail id, the
 * message's quantity and the job's batch and id; a cancellation sends only the detail id and is
 * refused when that id is missing.
 */
package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.desktop.webservice.MaintenanceWebService;
import com.bellerel.dto.mqtt.MqttStockTransferConfirmationDto;
import com.bellerel.dto.stocktransfer.notification.RequestConfirmStockTransferNotificationDetailDto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Confirms or cancels, for the loaded job order, a stock transfer notification detail that a
 * device reported over MQTT. A handled message is taken off the datagram.
 */
public class StockTransferService {

    private static final Logger logger = LoggerFactory.getLogger(StockTransferService.class);
    private static StockTransferService instance;

    /**
     * Lazily creates the single instance under the class lock.
     */
    public static synchronized StockTransferService getInstance() {
        if (instance == null) {
            instance = new StockTransferService();
        }
        return instance;
    }

    private StockTransferService() {
    }

    /**
     * Unlike cancelStockTransfer this sends the request even when the message has no detail id.
     */
    public void confirmStockTransfer(IoEvent ioEvent, MqttStockTransferConfirmationDto dto, JobOrderData jobOrder) {
        RequestConfirmStockTransferNotificationDetailDto detail = new RequestConfirmStockTransferNotificationDetailDto();
        detail.setStockTransferNotificationDetailId(dto.getStockTransferNotificationDetailId());
        detail.setQuantity(dto.getQuantity());
        // Batch and target job come from the loaded job order, not from the message.
        detail.setBatch(jobOrder.getBatch());
        detail.setTargetJobOrderId(jobOrder.getJobOrderId());
        try {
            MaintenanceWebService.getInstance().confirmStockTransferNotification(detail);
            logger.info("StockTransferService | confirmStockTransfer | detailId {} quantity {} jobOrderId {}",
                    dto.getStockTransferNotificationDetailId(), dto.getQuantity(), jobOrder.getJobOrderId());
            // Cleared only on success; when the call throws, the message stays and the error is
            // logged.
            ioEvent.getfPDatagram().setMqttStockTransferConfirmationDto(null);
        } catch (Exception e) {
            logger.error("StockTransferService | confirmStockTransfer | detailId {} error {}", dto.getStockTransferNotificationDetailId(), e.getMessage(), e);
        }
    }

    public void cancelStockTransfer(IoEvent ioEvent, MqttStockTransferConfirmationDto dto, JobOrderData jobOrder) {
        // Without a detail id nothing is sent and the datagram keeps the message.
        if (dto.getStockTransferNotificationDetailId() == null) {
            logger.warn("StockTransferService | cancelStockTransfer | no detail id, jobOrderId {}", jobOrder.getJobOrderId());
            return;
        }
        // A cancellation needs only the detail id, so quantity, batch and target job are left
        // unset.
        RequestConfirmStockTransferNotificationDetailDto detail = new RequestConfirmStockTransferNotificationDetailDto();
        detail.setStockTransferNotificationDetailId(dto.getStockTransferNotificationDetailId());
        try {
            MaintenanceWebService.getInstance().cancelCompletedStockTransferNotification(detail);
            logger.info("StockTransferService | cancelStockTransfer | detailId {} jobOrderId {}", dto.getStockTransferNotificationDetailId(), jobOrder.getJobOrderId());
            // As in confirmStockTransfer, the message is cleared only after the server accepted
            // the cancellation.
            ioEvent.getfPDatagram().setMqttStockTransferConfirmationDto(null);
        } catch (Exception e) {
            logger.error("StockTransferService | cancelStockTransfer | detailId {} error {}", dto.getStockTransferNotificationDetailId(), e.getMessage(), e);
        }
    }
}
