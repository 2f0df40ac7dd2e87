/*
 * Runs submitted tasks on a shared bounded pool: two core workers started up front, up to eight
 * workers under load, and a 100-slot queue. getInstance() builds the single instance with
 * double-checked locking. Building it also starts a monitor that logs pool statistics once a
 * minute. submit() wraps each task so that its exceptions are logged instead of escaping the
 * worker. When the queue is full and all eight workers are busy, CallerRunsPolicy runs the task on
 * the submitting thread, which slows submitters down instead of dropping work.
 */
package com.bellerel.desktop.service2;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimerTaskQueue {

   private static volatile TimerTaskQueue instance;
   private static final Logger logger = LoggerFactory.getLogger(TimerTaskQueue.class);

   private static final int CORE_POOL_SIZE = 2;
   private static final int MAX_POOL_SIZE = 8;
   private static final int QUEUE_CAPACITY = 100;

   private final ThreadPoolExecutor executor;
   private final ScheduledExecutorService monitorScheduler;

   private TimerTaskQueue() {
      // Threads beyond the two core ones are created only after the 100-slot queue is full. Extra
      // threads that stay idle exit after 60 seconds.
      executor = new ThreadPoolExecutor(
              CORE_POOL_SIZE,
              MAX_POOL_SIZE,
              60L,
              TimeUnit.SECONDS,
              new LinkedBlockingQueue<>(QUEUE_CAPACITY),
              threadFactory(),
              new ThreadPoolExecutor.CallerRunsPolicy() // overload olursa caller thread task çalıştırır
      );
      executor.prestartAllCoreThreads();

      monitorScheduler = Executors.newSingleThreadScheduledExecutor();
      startMonitor();
   }

   public static TimerTaskQueue getInstance() {
      if (instance == null) {
         synchronized (TimerTaskQueue.class) {
            if (instance == null) {
               instance = new TimerTaskQueue();
            }
         }
      }
      return instance;
   }

   public void submit(Runnable task) {

      try {
         executor.execute(() -> {
            try {
               task.run();
            } catch (Throwable t) {
               // When CallerRunsPolicy runs this wrapper on the submitter's thread, this catch
               // also keeps the task's failure from reaching that caller.
               logger.error("TimerTaskQueue | addTask | Level - 1", t);
            }
         });
      } catch (RejectedExecutionException e) {
         logger.error("TimerTaskQueue | addTask | Level - 2", e);
      }

   }

   private void startMonitor() {
      monitorScheduler.scheduleAtFixedRate(() -> {
         int activeCount = executor.getActiveCount();
         int poolSize = executor.getPoolSize();
         long completedTaskCount = executor.getCompletedTaskCount();
         // This counts tasks waiting in the queue, not tasks running, so it never exceeds 100.
         int queueSize = executor.getQueue().size();

         logger.info("TimerTaskQueue | startMonitor | Level - 1 - activeCount: {} poolSize: {} completed: {} queue: {}",
                 activeCount, poolSize, completedTaskCount, queueSize);
      }, 0, 1, TimeUnit.MINUTES);
   }

   private ThreadFactory threadFactory() {
      return new ThreadFactory() {
         private final AtomicInteger threadCounter = new AtomicInteger(1);

         @Override
         public Thread newThread(Runnable r) {
            // The counter starts at 1, so workers are named -1, -2 and so on, in creation order.
            Thread thread = new Thread(r, "TimerTaskQueue-Worker-" + threadCounter.getAndIncrement());
            thread.setUncaughtExceptionHandler((t, e) -> {
               logger.error("TimerTaskQueue | newThread | Level - 1", e);
            });
            return thread;
         }
      };
   }
}
