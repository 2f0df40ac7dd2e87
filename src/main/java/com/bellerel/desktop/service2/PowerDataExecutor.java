/*
 * A lazily created singleton thread that owns a one-thread executor, registered with
 * ExecutorServiceMonitor when the instance is built. start() is overridden so that repeated calls
 * start the thread only once instead of throwing.
 */
package com.bellerel.desktop.service2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PowerDataExecutor extends Thread {

   protected final Logger logger = LoggerFactory.getLogger(PowerDataExecutor.class);

   protected final ExecutorService executor = Executors.newFixedThreadPool(1);

   private static PowerDataExecutor instance;
   private volatile boolean started = false; // İlk başlatma kontrolü

   private PowerDataExecutor() {
      new ExecutorServiceMonitor(executor, 10000, "PowerDataExecutorService"); // executor gözlemi
   }

   public static PowerDataExecutor getInstance() {
      if (instance == null) {
         instance = new PowerDataExecutor();
      }
      return instance;
   }

   @Override
   public synchronized void start() {
      // The method is synchronized and the flag is checked inside it, so two concurrent callers
      // cannot both reach super.start().
      if (!started) {
         super.start();
         started = true;
      }
   }
}
