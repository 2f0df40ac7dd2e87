/*
 * Turns device commands for a job order into pallet work: creating one pallet, reporting produced
 * quantity for automatic pallets and pallet logs, printing pallet and job order labels, and
 * resetting the default printer. While a create or automatic report call runs, its operation id
 * sits in autoPalletInProcess, and the finally block takes it out again. reportedQuantity keeps
 * the last produced quantity reported for each operation and stock, so each automatic report sends
 * only the increase. Both kinds of label go through print, which asks the print web service for
 * content and hands it to SimplePrintService. createPallet, createPalletAuto, printPallet and
 * printTemplate catch every exception and only log it.
 */
package com.bellerel.desktop.service;

import com.bellerel.core.RestListMessage;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.dao.ProductionRepository;
import com.bellerel.desktop.service.printHtml.SimplePrintService;
import com.bellerel.desktop.webservice.PalletService;
import com.bellerel.desktop.webservice.PrintWebService;
import com.bellerel.dto.StockDto;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.mqtt.MqttPalletDto;
import com.bellerel.dto.mqtt.MqttPrintDto;
import com.bellerel.dto.pallet.AutoPalletRequestDto;
import com.bellerel.dto.pallet.RequestCreatePalletDto;
import com.bellerel.dto.pallet.RequestPalletFilterDto;
import com.bellerel.dto.pallet.ResponsePalletDto;
import com.bellerel.dto.pallet.log.RequestPalletLogFilterDto;
import com.bellerel.dto.pallet.log.ResponsePalletLogDto;
import com.bellerel.dto.print.RequestPrintDto;
import com.bellerel.dto.print.ResponsePrintDto;
import com.bellerel.enums.CommonTemplateTypeEnum;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import javax.print.PrintServiceLookup;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pallets of a job order's produced stock: pallets asked for by a device, the produced quantity
 * reported for automatic palleting, and the pallet and template labels printed on request.
 */
public class PalletManager {

    private static final Logger logger = LoggerFactory.getLogger(PalletManager.class);
    private static PalletManager instance;

    /**
     * Job order operation ids whose pallets are being created right now.
     */
    public final ConcurrentHashMap<Integer, Boolean> autoPalletInProcess = new ConcurrentHashMap<>();

    /**
     * Good quantity already reported for palleting, by operation and stock.
     */
    private final ConcurrentHashMap<String, Double> reportedQuantity = new ConcurrentHashMap<>();

    /**
     * Synchronized lazy creation gives every thread the same instance, and so the same two maps.
     * Without it, two instances could each keep their own in-process marks and reported counters.
     */
    public static synchronized PalletManager getInstance() {
        if (instance == null) {
            instance = new PalletManager();
        }
        return instance;
    }

    private PalletManager() {
    }

    /**
     * Creates one good pallet of the stock. The quantity is the command's value when it holds a
     * positive number, otherwise the good quantity not yet sent on pallets.
     */
    public void createPallet(JobOrderStockState material, JobOrderData jobOrder, Integer deviceId, MqttPalletDto palletDto) {
        int jobOrderOperationId = jobOrder.getJobOrderOperationId();
        // The mark is set before the try so that the finally block clears it on every path,
        // including the early return when there is nothing to pallet.
        autoPalletInProcess.put(jobOrderOperationId, true);
        try {
            double quantity = 0;
            // The command's value is trimmed and parsed. For example, " 12.5" gives 12.5. A value
            // such as "abc" is logged and leaves quantity at 0, and a value such as "-3" parses to
            // a negative number. Either way the next check falls back to the unsent quantity.
            if (palletDto != null && StringUtils.isNotBlank(palletDto.getVal())) {
                try {
                    quantity = Double.parseDouble(palletDto.getVal().trim());
                } catch (NumberFormatException e) {
                    logger.warn("PalletManager | createPallet | value {} is not a quantity", palletDto.getVal());
                }
            }
            if (quantity <= 0) {
                // Falls back to the stock's produced quantity minus the good quantity already on
                // sent pallets for this operation. For example, 100 produced and 80 sent gives 20.
                // If 100 or more were sent, the result is 0 or less and no pallet is created.
                quantity = material.getQuantity() - ProductionRepository.getInstance().getSentGoodQuantity(material.getStockId(), jobOrderOperationId);
            }
            if (quantity <= 0) {
                logger.info("PalletManager | createPallet | deviceId {} stock {} nothing to pallet", deviceId, material.getStockNo());
                return;
            }
            StockDto stock = new StockDto();
            stock.setStockId(material.getStockId());
            stock.setStockNo(material.getStockNo());
            stock.setStockName(material.getStockName());

            RequestCreatePalletDto request = new RequestCreatePalletDto();
            request.setPlantId(AppContext.getInstance().getPlantId());
            request.setMaterial(stock);
            request.setStockNo(material.getStockNo());
            request.setGoodQuantity(quantity);
            request.setCycleQuantity(jobOrder.getProducedCycleQuantity());
            request.setBatch(jobOrder.getBatch());
            request.setJobOrderRefId(jobOrder.getReferenceId());
            request.setProdOrderRefId(jobOrder.getProdOrderRefId());
            request.setShiftId(AppContext.getInstance().getShiftId());
            // The reporter is the current-mode employee's id, or 0 when none is set.
            request.setReportedBy(reporterId());
            request.setCreateDate(new Date());
            ResponsePalletDto pallet = PalletService.getInstance().createPallet(request);
            logger.info("PalletManager | createPallet | deviceId {} jobOrderOperationId {} stock {} quantity {} pallet {}",
                    deviceId, jobOrderOperationId, material.getStockNo(), quantity, pallet);
        } catch (Exception e) {
            logger.error("PalletManager | createPallet | deviceId {} error {}", deviceId, e.getMessage(), e);
        } finally {
            autoPalletInProcess.remove(jobOrderOperationId);
        }
    }

    /**
     * Reports the good quantity of the stock produced since the last report (at first since what
     * is already on sent pallets) for automatic pallets and, with autoPalletLog, pallet logs. With
     * force it is reported even when nothing was added.
     */
    public void createPalletAuto(JobOrderStockState material, JobOrderData jobOrder, boolean autoPallet, boolean autoPalletLog, boolean force, Integer deviceId) {
        int jobOrderOperationId = jobOrder.getJobOrderOperationId();
        if (jobOrderOperationId <= 0) {
            return;
        }
        // The key joins operation id and stock id, for example "42:7", so each stock of an
        // operation keeps its own counter.
        String key = jobOrderOperationId + ":" + material.getStockId();
        Double reported = reportedQuantity.get(key);
        // The first call for a key seeds the counter from the sent good quantity, so stock already
        // on sent pallets is not reported again. Later calls read only the cached value, not the
        // repository.
        if (reported == null) {
            reported = ProductionRepository.getInstance().getSentGoodQuantity(material.getStockId(), jobOrderOperationId);
            reportedQuantity.put(key, reported);
        }
        double produced = material.getQuantity();
        // Without force, nothing is reported unless the produced quantity grew. With force and no
        // growth, the request carries 0, or a negative amount if produced fell below reported.
        if (!force && produced <= reported) {
            return;
        }
        autoPalletInProcess.put(jobOrderOperationId, true);
        try {
            AutoPalletRequestDto request = new AutoPalletRequestDto();
            request.setCurrentJobOrderOperationId(jobOrderOperationId);
            // Only the increase since the last report is sent. For example, with 80 reported and
            // 95 produced, the request carries 15.
            request.setProducedQuantity(produced - reported);
            request.setReportedBy(reporterId());
            request.setTargetWarehouseId(AppContext.getInstance().getWareHouseId());
            // The same request is sent once for each enabled flag. The second argument is true
            // only for the pallet-log report.
            if (autoPallet) {
                PalletService.getInstance().reportAutoPallet(request, false);
            }
            if (autoPalletLog) {
                PalletService.getInstance().reportAutoPallet(request, true);
            }
            // The counter moves forward only after the reports return. If one throws, the catch
            // skips this line, and the next call sends the same increase again plus anything added
            // since.
            reportedQuantity.put(key, produced);
            logger.info("PalletManager | createPalletAuto | deviceId {} jobOrderOperationId {} stock {} reported {}", deviceId,
                    jobOrderOperationId, material.getStockNo(), request.getProducedQuantity());
        } catch (Exception e) {
            logger.error("PalletManager | createPalletAuto | deviceId {} error {}", deviceId, e.getMessage(), e);
        } finally {
            autoPalletInProcess.remove(jobOrderOperationId);
        }
    }

    /**
     * Prints the labels of the newest pallet of the job order and marks the pallet printed.
     */
    public void printPallet(JobOrderData jobOrder, MqttPrintDto printDto, Integer deviceId) {
        try {
            // A page of one row sorted by palletId descending returns the pallet with the highest
            // id for this operation in the plant.
            RequestPalletFilterDto filter = new RequestPalletFilterDto();
            filter.setJobOrderOperationId(jobOrder.getJobOrderOperationId());
            filter.setPlantId(AppContext.getInstance().getPlantId());
            filter.setPageNumber(1);
            filter.setPageSize(1);
            filter.setOrderByProperty("palletId");
            filter.setOrderByDirection("DESC");
            RestListMessage<ResponsePalletDto> pallets = PalletService.getInstance().filterPallets(filter);
            // With no pallet found, nothing is printed and no printed flag is set.
            if (pallets == null || pallets.getContent() == null || pallets.getContent().isEmpty()) {
                logger.info("PalletManager | printPallet | deviceId {} jobOrderOperationId {} has no pallet", deviceId, jobOrder.getJobOrderOperationId());
                return;
            }
            ResponsePalletDto pallet = pallets.getContent().get(0);
            RequestPalletLogFilterDto logFilter = new RequestPalletLogFilterDto();
            logFilter.setPalletId(pallet.getPalletId());
            RestListMessage<ResponsePalletLogDto> palletLogs = PalletService.getInstance().getPalletLogs(logFilter);
            if (palletLogs != null && palletLogs.getContent() != null) {
                // Each log of the pallet gets one PALLET_LOG print. If a print throws, the loop
                // stops at the catch, so later logs are not printed and the pallet is not marked
                // printed.
                for (ResponsePalletLogDto palletLog : palletLogs.getContent()) {
                    print(palletLog.getPalletLogId(), CommonTemplateTypeEnum.PALLET_LOG);
                }
            }
            // Only the pallet id and the printed flag are set on the create DTO before it is sent
            // as the status update.
            RequestCreatePalletDto printed = new RequestCreatePalletDto();
            printed.setPalletId(pallet.getPalletId());
            printed.setPrinted(true);
            PalletService.getInstance().updatePrintedStatus(printed);
            logger.info("PalletManager | printPallet | deviceId {} pallet {} printed, request {}", deviceId, pallet.getPalletId(), printDto);
        } catch (Exception e) {
            logger.error("PalletManager | printPallet | deviceId {} error {}", deviceId, e.getMessage(), e);
        }
    }

    /**
     * Prints the job order's label template.
     */
    public void printTemplate(JobOrderData jobOrder, Integer deviceId) {
        try {
            // The item printed is the job order id, not the operation id, with the JOB_ORDER
            // template.
            print(jobOrder.getJobOrderId(), CommonTemplateTypeEnum.JOB_ORDER);
            logger.info("PalletManager | printTemplate | deviceId {} jobOrderId {}", deviceId, jobOrder.getJobOrderId());
        } catch (Exception e) {
            logger.error("PalletManager | printTemplate | deviceId {} error {}", deviceId, e.getMessage(), e);
        }
    }

    /**
     * Disables and enables the default printer again, releasing its held jobs.
     */
    public void resetPrinter(Integer deviceId) {
        // Only the default print service is reset. The lookup returns null when the system has no
        // default printer.
        javax.print.PrintService printer = PrintServiceLookup.lookupDefaultPrintService();
        if (printer == null) {
            logger.warn("PalletManager | resetPrinter | deviceId {} no default printer", deviceId);
            return;
        }
        // The result of the soft restart is only logged, and there is no retry.
        boolean ok = PrintQueueService.getInstance().restartPrinterSoft(printer.getName());
        logger.info("PalletManager | resetPrinter | deviceId {} printer {} ok {}", deviceId, printer.getName(), ok);
    }

    /**
     * The print web service builds the content from the item id, template type, plant and panel. A
     * null response prints nothing and raises no error, while exceptions pass up to the caller's
     * catch.
     */
    private void print(Integer itemId, CommonTemplateTypeEnum templateType) throws Exception {
        RequestPrintDto request = new RequestPrintDto();
        request.setItemId(itemId);
        request.setPlantId(AppContext.getInstance().getPlantId());
        request.setPanelId(AppContext.getInstance().getPanelId());
        request.setTemplateTypeCode(templateType);
        ResponsePrintDto printDto = PrintWebService.getInstance().createPrint(request);
        if (printDto != null) {
            SimplePrintService.getInstance().printContent(printDto);
        }
    }

    private static Integer reporterId() {
        PanelEmployeeDto employee = AppContext.getInstance().getCurrentModeEmployee();
        return employee != null ? employee.getEmployeeId() : 0;
    }
}
