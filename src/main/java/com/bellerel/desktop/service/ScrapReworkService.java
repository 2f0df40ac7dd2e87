/*
 * Records scrap and rework for a loaded job order: the four public add and delete methods feed
 * save or delete, which call ScrapWebService and then book. book changes the stock's defect or
 * rework quantity and the job's totals, then recomputes produced quantities. Local state changes
 * only after the server call returned without an exception, so a failed call leaves the job
 * untouched. The job's wastage list keeps the saved scrap records whose cause is marked as
 * wastage, and edits and deletes remove the old entry by record id.
 */
package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.dao.ScrapDefaultsDao;
import com.bellerel.desktop.webservice.ScrapWebService;
import com.bellerel.dto.StockDto;
import com.bellerel.dto.scrap.RequestCreateScrapDto;
import com.bellerel.dto.scrap.ResponseScrapDto;
import com.bellerel.dto.scrapcause.ResponseScrapCauseDto;
import com.bellerel.dto.scraptype.ResponseScrapTypeDto;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Records scrap and rework of a loaded job order: saves the record on the server and books the
 * quantity on the job's stock and working employees, so good quantities are recomputed.
 */
public class ScrapReworkService {

    private static final Logger logger = LoggerFactory.getLogger(ScrapReworkService.class);
    private static ScrapReworkService instance;

    /**
     * Lazily creates the single instance under the class lock.
     */
    public static synchronized ScrapReworkService getInstance() {
        if (instance == null) {
            instance = new ScrapReworkService();
        }
        return instance;
    }

    private ScrapReworkService() {
    }

    /**
     * Adds scrap, or with a scrapReworkId changes that record to the given quantity. The cause is
     * taken by id, else by its unique code. A direction below 0 books it on a consumed stock,
     * otherwise on a produced stock; without a stock id the first one of the list is used.
     */
    public void addScrap(JobOrderData jobOrder, Double quantity, Integer stockId, String scrapTypeUniqueCode, String scrapCauseUniqueCode,
                         Integer causeId, Integer typeId, Integer direction, Integer scrapReworkId) {
        // Funnels into save with rework false; the same save logic serves both kinds.
        save(jobOrder, quantity, stockId, scrapTypeUniqueCode, scrapCauseUniqueCode, causeId, typeId, direction, scrapReworkId, false);
    }

    /**
     * Same as addScrap for rework.
     */
    public void addRework(JobOrderData jobOrder, Double quantity, Integer stockId, String scrapTypeUniqueCode, String scrapCauseUniqueCode,
                          Integer causeId, Integer typeId, Integer direction, Integer scrapReworkId) {
        save(jobOrder, quantity, stockId, scrapTypeUniqueCode, scrapCauseUniqueCode, causeId, typeId, direction, scrapReworkId, true);
    }

    /**
     * Funnels into delete with rework false.
     */
    public void deleteScrap(Integer scrapReworkId, JobOrderData jobOrder) {
        delete(scrapReworkId, jobOrder, false);
    }

    public void deleteRework(Integer scrapReworkId, JobOrderData jobOrder) {
        delete(scrapReworkId, jobOrder, true);
    }

    private void save(JobOrderData jobOrder, Double quantity, Integer stockId, String scrapTypeUniqueCode, String scrapCauseUniqueCode,
                      Integer causeId, Integer typeId, Integer direction, Integer scrapReworkId, boolean rework) {
        // An unloaded job or a missing quantity returns silently: nothing is sent and nothing is
        // booked.
        if (jobOrder == null || !jobOrder.isLoaded() || quantity == null) {
            return;
        }
        // A null or non-negative direction means a produced stock; only a negative direction
        // selects the list of consumed stocks.
        boolean rawMaterial = direction != null && direction < 0;
        JobOrderStockState stock = findStock(jobOrder, stockId, rawMaterial);
        // No matching stock means no server call at all, only a warning.
        if (stock == null) {
            logger.warn("ScrapReworkService | save | no stock for jobOrderOperationId {} stockId {}", jobOrder.getJobOrderOperationId(), stockId);
            return;
        }
        // An explicit cause id wins; the unique code is consulted only when no id was passed.
        Integer scrapCauseId = causeId;
        if (scrapCauseId == null && scrapCauseUniqueCode != null) {
            scrapCauseId = ScrapDefaultsDao.getInstance().getScrapCauseIdByUniqueCode(scrapCauseUniqueCode);
        }
        if (scrapCauseId == null) {
            logger.warn("ScrapReworkService | save | no cause for cause code {} type code {} type {}", scrapCauseUniqueCode, scrapTypeUniqueCode, typeId);
            return;
        }

        // An edited record only books the difference to its saved quantity.
        double delta = quantity;
        // The request still carries the new total, only the local booking uses the difference. For
        // example a record saved with 5 and edited to 3 books -2. If the old record cannot be
        // read, the whole new quantity is booked.
        if (scrapReworkId != null) {
            ResponseScrapDto previous = ScrapWebService.getInstance().getScrapDetail(scrapReworkId);
            if (previous != null) {
                delta = quantity - previous.getQuantity();
            }
        }

        ResponseScrapTypeDto scrapType = new ResponseScrapTypeDto();
        // Exactly one of the two type flags is true, chosen by the rework argument.
        scrapType.setTypeScrap(!rework);
        scrapType.setTypeRework(rework);
        ResponseScrapCauseDto scrapCause = new ResponseScrapCauseDto();
        scrapCause.setScrapCauseId(scrapCauseId);
        scrapCause.setScrapType(scrapType);

        StockDto material = new StockDto();
        material.setStockId(stock.getStockId());
        material.setStockNo(stock.getStockNo());
        material.setStockName(stock.getStockName());

        RequestCreateScrapDto request = new RequestCreateScrapDto();
        request.setScrapId(scrapReworkId);
        request.setScrapType(scrapType);
        request.setScrapCause(scrapCause);
        request.setMaterial(material);
        request.setMaterialId(stock.getStockId());
        // The full quantity is sent, not delta, because the server record holds the total for this
        // record id.
        request.setQuantity(quantity);
        request.setBatch(jobOrder.getBatch());
        request.setJobOrderOperationId(jobOrder.getJobOrderOperationId());
        request.setWorkstationId(workstationIdOf(jobOrder));
        // The stored raw-material flag lets delete later pick the same stock list again.
        request.setIsScrapMaterial(!rawMaterial);
        request.setIsScrapRawMaterial(rawMaterial);
        request.setCreateDate(new Date());

        try {
            // An exception here skips the wastage list update and the booking below; it is only
            // logged.
            ResponseScrapDto response = ScrapWebService.getInstance().saveScrap(request);
            logger.info("ScrapReworkService | save | rework {} jobOrderOperationId {} stockId {} quantity {} delta {}",
                    rework, jobOrder.getJobOrderOperationId(), stock.getStockId(), quantity, delta);
            // The old entry of an edited record is removed first, so the list never holds it
            // twice.
            if (scrapReworkId != null) {
                jobOrder.getWastageList().removeIf(scrap -> scrapReworkId.equals(scrap.getScrapId()));
            }
            // Only scrap, not rework, enters the wastage list, and only when the returned cause is
            // marked as wastage.
            if (!rework && response != null && response.getScrapCause() != null && Boolean.TRUE.equals(response.getScrapCause().getWastage())) {
                jobOrder.getWastageList().add(response);
            }
            book(jobOrder, stock, delta, rework);
        } catch (Exception e) {
            logger.error("ScrapReworkService | save | error {}", e.getMessage(), e);
        }
    }

    /**
     * Without a record id or job nothing happens.
     */
    private void delete(Integer scrapReworkId, JobOrderData jobOrder, boolean rework) {
        if (scrapReworkId == null || jobOrder == null) {
            return;
        }
        // Read before the delete so its quantity and stock are known when the booking is reversed.
        ResponseScrapDto previous = ScrapWebService.getInstance().getScrapDetail(scrapReworkId);
        try {
            ScrapWebService.getInstance().deleteScrap(scrapReworkId);
            logger.info("ScrapReworkService | delete | rework {} scrapReworkId {} record {}", rework, scrapReworkId, previous);
            jobOrder.getWastageList().removeIf(scrap -> scrapReworkId.equals(scrap.getScrapId()));
            // If the record could not be read or the job is not loaded, the server record is still
            // deleted but nothing is booked back.
            if (previous != null && jobOrder.isLoaded()) {
                Integer stockId = previous.getMaterial() != null ? previous.getMaterial().getStockId() : null;
                JobOrderStockState stock = findStock(jobOrder, stockId, Boolean.TRUE.equals(previous.getIsScrapRawMaterial()));
                if (stock != null) {
                    // Books the negated saved quantity; deleting a record of 4 pieces books -4.
                    book(jobOrder, stock, -previous.getQuantity(), rework);
                }
            }
        } catch (Exception e) {
            logger.error("ScrapReworkService | delete | error {}", e.getMessage(), e);
        }
    }

    /**
     * Moves the quantity between good and scrap (or rework) on the stock and the employees and
     * recomputes the stock quantities of the job.
     */
    public void book(JobOrderData jobOrder, JobOrderStockState stock, double delta, boolean rework) {
        // delta may be negative, which lowers the stock's and job's rework or defect quantity.
        if (rework) {
            stock.setReworkQuantity(stock.getReworkQuantity() + delta);
            jobOrder.addReworkQuantity(delta);
        } else {
            stock.setDefectQuantity(stock.getDefectQuantity() + delta);
            jobOrder.addScrapQuantity(delta);
        }
        // The produced cycle quantity is passed back unchanged, so the recomputation reflects only
        // the moved scrap or rework totals.
        jobOrder.updateProducedCycleQuantity(jobOrder.getProducedCycleQuantity(), 0);
    }

    private JobOrderStockState findStock(JobOrderData jobOrder, Integer stockId, boolean rawMaterial) {
        // A missing or empty list returns null, which makes save log and stop.
        List<JobOrderStockState> stockList = rawMaterial ? jobOrder.getStockToUseList() : jobOrder.getStockToProduceList();
        if (stockList == null || stockList.isEmpty()) {
            return null;
        }
        // Without a stock id the first stock of the chosen list is taken.
        if (stockId == null) {
            return stockList.get(0);
        }
        return stockList.stream().filter(s -> s.getStockId() == stockId).findFirst().orElse(null);
    }

    static int workstationIdOf(JobOrderData jobOrder) {
        // Each level of the job's operation detail is null-checked; if any is missing the panel's
        // own workstation id is used.
        if (jobOrder.getJobOrderOperationDetailDto() != null && jobOrder.getJobOrderOperationDetailDto().getWorkStation() != null
                && jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId() != null) {
            return jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId();
        }
        return AppContext.getInstance().getWorkstationId();
    }
}
