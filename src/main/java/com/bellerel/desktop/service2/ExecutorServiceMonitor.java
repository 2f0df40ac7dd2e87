/*
 * At construction, schedules a repeating task on a private single-thread daemon scheduler. Each
 * run logs the pool counters of a ThreadPoolExecutor, or only a "running" line for other
 * executors. Once the watched executor reports shutdown, the task shuts its own scheduler down and
 * nothing more is logged.
 */
package com.bellerel.desktop.service2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs the counters of an executor every periodMs milliseconds, on a daemon thread, until the
 * executor is shut down.
 */
public class ExecutorServiceMonitor {

   private static final Logger logger = LoggerFactory.getLogger(ExecutorServiceMonitor.class);

   /**
    * A daemon thread, so the monitor never keeps the JVM from exiting.
    */
   private final ScheduledExecutorService monitorScheduler = Executors.newSingleThreadScheduledExecutor(r -> {
      Thread thread = new Thread(r, "ExecutorServiceMonitor");
      thread.setDaemon(true);
      return thread;
   });

   public ExecutorServiceMonitor(ExecutorService executor, long periodMs, String name) {
      // The first log comes one period after construction; a periodMs of zero or less makes
      // scheduleAtFixedRate throw IllegalArgumentException.
      monitorScheduler.scheduleAtFixedRate(() -> {
         if (executor.isShutdown()) {
            monitorScheduler.shutdown();
            return;
         }
         if (executor instanceof ThreadPoolExecutor) {
            ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
            logger.info("ExecutorServiceMonitor | {} | activeCount: {} poolSize: {} completed: {} queue: {}",
                    name, pool.getActiveCount(), pool.getPoolSize(), pool.getCompletedTaskCount(), pool.getQueue().size());
         } else {
            logger.info("ExecutorServiceMonitor | {} | running", name);
         }
      }, periodMs, periodMs, TimeUnit.MILLISECONDS);
   }
}
