package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.dao.EnergyConsumptionRepository;
import com.bellerel.desktop.dto2.EnergyDto;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes the energy meter readings of the workstations to the database at a fixed period. It
 * starts with the first energy packet of the panel.
 */
public class EnergyMonitorService {

    private static final Logger logger = LoggerFactory.getLogger(EnergyMonitorService.class);
    private static EnergyMonitorService instance;

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "energy-monitor");
        t.setDaemon(true);
        return t;
    });

    public static synchronized EnergyMonitorService getInstance() {
        if (instance == null) {
            instance = new EnergyMonitorService();
        }
        return instance;
    }

    private EnergyMonitorService() {
        long period = Long.parseLong(AppSettings.getInstance().getProperty("energy.save.period", "60000"));
        scheduler.scheduleAtFixedRate(this::saveReadings, period, period, TimeUnit.MILLISECONDS);
        logger.info("EnergyMonitorService | started | period {} ms", period);
    }

    /**
     * Saves the latest reading of every workstation in one batch. A failed batch is only logged;
     * the next period saves the then latest readings.
     */
    private void saveReadings() {
        try {
            Map<Integer, EnergyDto> readings = new HashMap<>(AppContext.workstationEnergyMap);
            if (readings.isEmpty()) {
                return;
            }
            EnergyConsumptionRepository.getInstance().insertBatch(readings);
            logger.debug("EnergyMonitorService | saveReadings | {} workstations", readings.size());
        } catch (Exception e) {
            logger.error("EnergyMonitorService | saveReadings | error {}", e.getMessage(), e);
        }
    }
}
