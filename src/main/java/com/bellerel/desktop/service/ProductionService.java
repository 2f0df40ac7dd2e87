package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.dto.mqtt.MqttEndJobDto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Produced quantities reported for a job order's stock, and the end of a job order asked for by a
 * device together with its final quantities.
 */
public class ProductionService {

    private static final Logger logger = LoggerFactory.getLogger(ProductionService.class);
    private static ProductionService instance;

    public static synchronized ProductionService getInstance() {
        if (instance == null) {
            instance = new ProductionService();
        }
        return instance;
    }

    private ProductionService() {
    }

    /**
     * Adds produced pieces of the stock to the job order. The cycle count grows by the pieces
     * divided by the stock's pieces per cycle (1 without a rate). byStock counts the cycles of this
     * stock alone, as combined job orders do.
     */
    public void addProducedQuantity(JobOrderStockState stock, double quantity, JobOrderData jobOrder, boolean byStock) {
        if (stock == null || jobOrder == null || !jobOrder.isLoaded()) {
            return;
        }
        double rate = stock.getCycleProducedRate() != null && stock.getCycleProducedRate() > 0 ? stock.getCycleProducedRate() : 1;
        int cycles = (int) Math.round(quantity / rate);
        logger.info("ProductionService | addProducedQuantity | jobOrderOperationId {} stockId {} quantity {} cycles {} byStock {}",
                jobOrder.getJobOrderOperationId(), stock.getStockId(), quantity, cycles, byStock);
        if (byStock) {
            int current = jobOrder.getProducedCycleQuantityMapForCombine().getOrDefault(stock.getStockId(), 0);
            jobOrder.getProducedCycleQuantityMapForCombine().putIfAbsent(stock.getStockId(), current);
            jobOrder.updateProducedCycleQuantityByStock(current + cycles, quantity, stock);
        } else {
            jobOrder.updateProducedCycleQuantity(jobOrder.getProducedCycleQuantity() + cycles, quantity);
        }
    }

    /**
     * Ends the job order named in the datagram's end-job command (by operation id, else the given
     * one), after booking the final cycle count it reports. With endCurrentJobOrder false only the
     * count is booked. False when no loaded job order matches.
     */
    public boolean endJob(DatagramDto datagram, JobOrderData jobOrderData) {
        MqttEndJobDto dto = datagram.getMqttEndJobDto();
        if (dto == null) {
            return false;
        }
        JobOrderData jobOrder = dto.getJobOrderOperationId() != null
                ? JobOrderRegistry.getInstance().getOperationById(dto.getJobOrderOperationId()) : jobOrderData;
        if (jobOrder == null || !jobOrder.isLoaded()) {
            logger.warn("ProductionService | endJob | no loaded job order for {}", dto);
            datagram.setMqttEndJobDto(null);
            return false;
        }
        logger.info("ProductionService | endJob | jobOrderOperationId {} dto {}", jobOrder.getJobOrderOperationId(), dto);
        if (dto.getProducedCycleQuantity() != null && dto.getProducedCycleQuantity() != jobOrder.getProducedCycleQuantity()) {
            jobOrder.updateProducedCycleQuantity(dto.getProducedCycleQuantity(), 0);
        }
        if (dto.getEndCurrentJobOrder() == null || dto.getEndCurrentJobOrder()) {
            JobOrderService.getInstance().endJobOrder(jobOrder, false, true, null);
        }
        return true;
    }
}
