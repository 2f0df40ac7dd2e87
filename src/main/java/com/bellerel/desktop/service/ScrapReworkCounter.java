/*
 * Creates, on first use, the automatic scrap and rework types and causes through ScrapDefaultsDao,
 * then turns piece counts from the HSC2 and HSC3 inputs into new records through
 * ScrapReworkService. HSC2 counts go under the automatic causes and HSC3 counts under the
 * alternate ones; all four share one scrap type or one rework type. If the defaults could not be
 * created, the constructor only logs it, and a later save whose cause code yields no id is dropped
 * by ScrapReworkService.
 */
package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.dao.ScrapDefaultsDao;

import java.sql.Connection;

import org.apache.commons.dbutils.DbUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Books the scrap and rework pieces counted on the HSC2 and HSC3 inputs under the plant's
 * automatic scrap and rework causes, which it creates when they are missing.
 */
public class ScrapReworkCounter {

    private static final Logger logger = LoggerFactory.getLogger(ScrapReworkCounter.class);

    /**
     * Only the cause codes are turned into ids by ScrapReworkService.save; the type codes reach
     * save just for its log messages.
     */
    private static final String AUTOMATIC_SCRAP_TYPE = "999999";
    private static final String AUTOMATIC_SCRAP_CAUSE = "999999";
    private static final String ALTERNATE_SCRAP_CAUSE = "999989";
    private static final String AUTOMATIC_REWORK_TYPE = "999991";
    private static final String AUTOMATIC_REWORK_CAUSE = "999991";
    private static final String ALTERNATE_REWORK_CAUSE = "999981";

    /**
     * Set once under getInstance's lock, so the constructor, and with it the default inserts, runs
     * at most once.
     */
    private static ScrapReworkCounter instance;

    public static synchronized ScrapReworkCounter getInstance() {
        if (instance == null) {
            instance = new ScrapReworkCounter();
        }
        return instance;
    }

    /**
     * All six inserts share one pooled connection, which is closed quietly in finally. An
     * exception in one insert skips every later insert and is only logged, so getInstance still
     * returns a usable instance.
     */
    private ScrapReworkCounter() {
        Connection con = null;
        try {
            con = ConnectionPool.getConnection();
            ScrapDefaultsDao dao = ScrapDefaultsDao.getInstance();
            dao.insertAutomaticScrapType(con);
            dao.insertAutomaticReworkType(con);
            dao.insertAutomaticScrapCause(con);
            dao.insertAlternateScrapCause(con);
            dao.insertAutomaticReworkCause(con);
            dao.insertAlternateReworkCause(con);
        } catch (Exception e) {
            logger.error("ScrapReworkCounter | automatic causes could not be created", e);
        } finally {
            DbUtils.closeQuietly(con);
        }
    }

    /**
     * Stock, cause id, type id, direction and record id are null, so save creates a new record on
     * the first produced stock and finds the cause by its code; for example a count of 3 books 3.0
     * pieces of scrap.
     */
    public void addScrapHsc2(JobOrderData jobOrder, int count) {
        logger.info("ScrapReworkCounter | addScrapHsc2 | jobOrderOperationId {} count {}", jobOrder.getJobOrderOperationId(), count);
        ScrapReworkService.getInstance().addScrap(jobOrder, (double) count, null, AUTOMATIC_SCRAP_TYPE, AUTOMATIC_SCRAP_CAUSE, null, null, null, null);
    }

    /**
     * Same path as addScrapHsc2, only the cause code differs.
     */
    public void addScrapHsc3(JobOrderData jobOrder, int count) {
        logger.info("ScrapReworkCounter | addScrapHsc3 | jobOrderOperationId {} count {}", jobOrder.getJobOrderOperationId(), count);
        ScrapReworkService.getInstance().addScrap(jobOrder, (double) count, null, AUTOMATIC_SCRAP_TYPE, ALTERNATE_SCRAP_CAUSE, null, null, null, null);
    }

    /**
     * Same path as addScrapHsc2 but booked as rework, which changes rework totals instead of
     * defect totals.
     */
    public void addReworkHsc2(JobOrderData jobOrder, int count) {
        logger.info("ScrapReworkCounter | addReworkHsc2 | jobOrderOperationId {} count {}", jobOrder.getJobOrderOperationId(), count);
        ScrapReworkService.getInstance().addRework(jobOrder, (double) count, null, AUTOMATIC_REWORK_TYPE, AUTOMATIC_REWORK_CAUSE, null, null, null, null);
    }

    public void addReworkHsc3(JobOrderData jobOrder, int count) {
        logger.info("ScrapReworkCounter | addReworkHsc3 | jobOrderOperationId {} count {}", jobOrder.getJobOrderOperationId(), count);
        ScrapReworkService.getInstance().addRework(jobOrder, (double) count, null, AUTOMATIC_REWORK_TYPE, ALTERNATE_REWORK_CAUSE, null, null, null, null);
    }
}
