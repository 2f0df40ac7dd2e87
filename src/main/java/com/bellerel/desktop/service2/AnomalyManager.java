/*
 * Randomly perturbs live sensor readings. start() schedules a first anomaly 15 to 60 minutes out
 * on a one-thread scheduler. Each anomaly picks a factor and a 5 to 54 second lifetime, and its
 * end task resets the factor and schedules the next anomaly, so the cycle repeats by itself.
 * applyAnomaly() reads the shared volatile flag and factor and, while the anomaly is active,
 * scales three datagram fields in place. Each call to start() begins another independent cycle.
 */
package com.bellerel.desktop.service2;

import com.bellerel.desktop.datagram.DatagramDto;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnomalyManager {

   private static final Logger logger = LoggerFactory.getLogger(AnomalyManager.class);

   /**
    * Start tasks and end tasks run on one thread, so they execute one after another and never
    * overlap.
    */
   private static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
   private static volatile boolean anomalyActive = false;
   private static volatile double anomalyFactor = 1.0;
   private static ScheduledFuture<?> anomalyTask;

   public static void start() {
      // Planlama başlat (Level 1)
      scheduleNextAnomaly();
   }

   private static void scheduleNextAnomaly() {
      long delayMinutes = ThreadLocalRandom.current().nextLong(15, 61); // 15-60 dk arası
      logger.info("AnomalyManager LEVEL-1 will start delay {} min. ", delayMinutes);
      scheduler.schedule(AnomalyManager::startAnomaly, delayMinutes, TimeUnit.MINUTES);
   }

   private static void startAnomaly() {
      // In the normal cycle the previous end task has already finished, so this only resets the
      // flag and the factor. A pending end task is cancelled so that it cannot also schedule a
      // next anomaly.
      stopAnomaly(); // Önceki anomali varsa temizle
      anomalyActive = true;
      anomalyFactor = generateAnomalyFactor();
      logger.info("AnomalyManager LEVEL-2 started. anomalyFactor {}", anomalyFactor);

      long anomalyDurationSeconds = ThreadLocalRandom.current().nextLong(5, 55); // 5-54 saniye arası
      logger.info("AnomalyManager LEVEL-3 anomaly duration {} sec.", anomalyDurationSeconds);

      // Anomali bitiş görevini başlat
      anomalyTask = scheduler.schedule(() -> {
         // The end task restores the neutral factor 1.0 before it plans the next anomaly, so
         // readings pass through unchanged during the 15 to 60 minute gap.
         anomalyActive = false;
         anomalyFactor = 1.0; // Sensör verisi normale dönüyor
         scheduleNextAnomaly(); // Yeni anomali için tekrar planla
      }, anomalyDurationSeconds, TimeUnit.SECONDS);
   }

   private static void stopAnomaly() {
      if (anomalyTask != null && !anomalyTask.isCancelled() && !anomalyTask.isDone()) {
         anomalyTask.cancel(true);
      }
      anomalyActive = false;
      anomalyFactor = 1.0;
   }

   private static double generateAnomalyFactor() {
      // Example: base 0.12 with a negative coin flip gives a factor of 0.88, a 12% drop. The
      // factor lies in (0.84, 0.92] or in [1.08, 1.16).
      double base = ThreadLocalRandom.current().nextDouble(0.08, 0.16); // 8-16% değişim aralığı için
      if (ThreadLocalRandom.current().nextBoolean()) {
         base = -base; // Rastgele negatif etki
      }
      logger.info("AnomalyManager generating anomaly factor: {} ", base);
      return 1.0 + base;
   }

   // Anomali aktifse sensör verilerini anomali katsayısıyla çarpar

   public static DatagramDto applyAnomaly(DatagramDto datagram) {
      // The given datagram is changed and the same instance is returned; only fAnlgIn0, fAnlgIn1
      // and fCurrentSensor2 are scaled. Example: factor 0.88 turns a reading of 50.0 into 44.0.
      logger.info("AnomalyManager anomalyActive: {} ", anomalyActive);
      if (anomalyActive) {
         double newFAnlgIn0 = datagram.getfAnlgIn0() * anomalyFactor;
         double newFAnlgIn1 = datagram.getfAnlgIn1() * anomalyFactor;
         double newFCurrentSensor2 = datagram.getfCurrentSensor2() * anomalyFactor;

         // Datagram'ı güncelle
         datagram.setfAnlgIn0(newFAnlgIn0);
         datagram.setfAnlgIn1(newFAnlgIn1);
         datagram.setfCurrentSensor2(newFCurrentSensor2);
         logger.info("AnomalyManager anomalyFactor: {} ", anomalyFactor);
      }
      return datagram;
   }
}
