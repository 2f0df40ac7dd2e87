package com.bellerel.desktop.service2;

import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Records operator activity on the panel (a login, a logout, a marked label). The loaded job
 * orders take it as their last event, so the idle check of UnknownStopService counts from it.
 */
public class WorkstationActivityLogger {

   private static final Logger logger = LoggerFactory.getLogger(WorkstationActivityLogger.class);

   private static WorkstationActivityLogger instance;

   public static synchronized WorkstationActivityLogger getInstance() {
      if (instance == null) {
         instance = new WorkstationActivityLogger();
      }
      return instance;
   }

   private WorkstationActivityLogger() {
   }

   public void recordActivity(boolean automatic, Date activityDate) {
      logger.info("WorkstationActivityLogger | recordActivity | automatic: {} date: {}", automatic, activityDate);
      for (JobOrderData jobOrder : JobOrderRegistry.getInstance().getOperations()) {
         if (jobOrder.isLoaded()) {
            jobOrder.setLastEventChangeTime(activityDate);
         }
      }
   }
}
