/*
 * Periodically logs how full the root logger's named Logback async appenders are. getInstance()
 * lazily creates one shared monitor with its own single-thread scheduler. start() checks every
 * listed appender one minute after the call and then every five minutes. stop() shuts the
 * scheduler down, after which start() can no longer schedule. Each check looks the appender up by
 * name on the root logger and warns when less than 20% of its capacity remains.
 */
package com.bellerel.desktop.service2;

import ch.qos.logback.classic.AsyncAppender;
import ch.qos.logback.classic.LoggerContext;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggerQueueHealthMonitor {

   private static final Logger logger = LoggerFactory.getLogger(LoggerQueueHealthMonitor.class);

   // Appender isimlerini burada listele
   private static final List<String> appenderNames = List.of("ASYNC_CONSOLE", "ASYNC_ERROR", "ASYNC_WARN", "ASYNC_INFO", "ASYNC_DEBUG", "ASYNC_TRACE");

   private static final int checkIntervalMinutes = 5;

   private static LoggerQueueHealthMonitor instance;
   private final ScheduledExecutorService scheduler;

   private LoggerQueueHealthMonitor() {
      this.scheduler = Executors.newSingleThreadScheduledExecutor();
   }

   public static synchronized LoggerQueueHealthMonitor getInstance() {
      if (instance == null) {
         instance = new LoggerQueueHealthMonitor();
      }
      return instance;
   }

   public void start() {
      logger.info("LoggerQueueHealthMonitor Starting...");
      scheduler.scheduleAtFixedRate(() -> {
         for (String appenderName : appenderNames) {
            checkAppender(appenderName);
         }
      }, 1, checkIntervalMinutes, TimeUnit.MINUTES);
   }

   public void stop() {
      logger.info("LoggerQueueHealthMonitor Stopping...");
      scheduler.shutdown();
   }

   private void checkAppender(String appenderName) {
      try {
         AsyncAppender asyncAppender = findAsyncAppender(appenderName);
         if (asyncAppender == null) {
            logger.warn("LoggerQueueHealthMonitor Appender '{}' not found or not an AsyncAppender.", appenderName);
            return;
         }

         int queueSize = asyncAppender.getQueueSize();
         int remainRemaining = asyncAppender.getRemainingCapacity();
         // getQueueSize() is the configured capacity and getRemainingCapacity() is the free slots,
         // so their difference is the number of queued events. Example: capacity 256 with 40
         // remaining gives 84.4% usage, and because 40 < 51.2 the warning branch is taken.
         double usagePercentage = ((double) (queueSize - remainRemaining) / queueSize) * 100;

         if (remainRemaining < queueSize * 0.20) {
            logger.warn("LoggerQueueHealthMonitor '{}' is over 80% full! queueSize: {}, Remaining: {}, Usage: {}%",
                    appenderName, queueSize, remainRemaining, usagePercentage);
         } else {
            logger.info("LoggerQueueHealthMonitor '{}' is healthy. queueSize: {}, Remaining: {}, Usage: {}%",
                    appenderName, queueSize, remainRemaining, usagePercentage);
         }

      } catch (Exception e) {
         // Catching here stops one failing appender from aborting the loop. It also keeps the
         // exception out of the periodic task, which would otherwise suppress all later runs.
         logger.error("LoggerQueueHealthMonitor Error monitoring appender '{}': {}", appenderName, e.getMessage(), e);
      }
   }

   private static AsyncAppender findAsyncAppender(String appenderName) {
      LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
      ch.qos.logback.classic.Logger rootLogger = loggerContext.getLogger("ROOT");

      // An unknown name returns null, which the caller reports. An appender of another type under
      // that name makes the cast throw, and checkAppender catches that.
      return (AsyncAppender) rootLogger.getAppender(appenderName);
   }
}
