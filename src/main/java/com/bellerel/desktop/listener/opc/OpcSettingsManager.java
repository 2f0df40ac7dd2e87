/*
 * Gathers OPC key settings from OpcKeySettingService, either per workstation or for a single
 * panel, and returns them in a map keyed by that id. Lists come from static maps in AppContext
 * when present. On a miss the service is queried and a non-empty result is stored back, so empty
 * lookups are repeated on every call. In the per-workstation path, workstations that
 * EquipmentCache reports as having a scanner also get a second settings query merged in without
 * duplicates.
 */
package com.bellerel.desktop.listener.opc;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.EquipmentCache;
import com.bellerel.desktop.dao.OpcKeySettingService;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OPC Settings Manager
 */
public class OpcSettingsManager {
    private static final Logger logger = LoggerFactory.getLogger(OpcSettingsManager.class);
    /**
     * EquipmentCache singleton, consulted only through hasScanner.
     */
    private final EquipmentCache configStore;

    public OpcSettingsManager() {
        this.configStore = EquipmentCache.getInstance();
    }

    /**
     * ✅ Tüm OPC ayarlarını topla
     */
    public Map<Integer, List<OpcKeySettingDto>> collectAllOpcSettingsByWorkstation() {
        // Workstations whose combined list is empty get no entry, so the map may be empty but is
        // never null.
        Map<Integer, List<OpcKeySettingDto>> allSettings = new HashMap();

        // ✅ Tüm workstationlar için OPC ayarlarını topla
        AppContext.panelWorkStationList.forEach((workstationId, panelWorkStationDto) -> {
            List<OpcKeySettingDto> basicSettings = this.loadBasicOpcKeySettings(workstationId);

            // A fresh list is built so that appending scanner settings leaves the cached basic
            // list in AppContext unchanged.
            List<OpcKeySettingDto> opcKeySettings = new ArrayList();

            // Temel ayarları ekle
            if (basicSettings != null && !basicSettings.isEmpty()) {
                opcKeySettings.addAll(basicSettings);
            }

            // Scanner varsa comprehensive ayarları da yükle
            if (this.configStore.hasScanner(workstationId)) {
                List<OpcKeySettingDto> comprehensiveSettings = this.loadComprehensiveOpcKeySettings(workstationId);

                // ✅ Tekrarları önleyerek ekle
                if (comprehensiveSettings != null && !comprehensiveSettings.isEmpty()) {
                    for (OpcKeySettingDto setting : comprehensiveSettings) {
                        // Aynı ayar daha önce eklenmemişse ekle
                        if (!opcKeySettings.contains(setting)) {
                            opcKeySettings.add(setting);
                        }
                    }

                }
            }

            if (!opcKeySettings.isEmpty()) {
                allSettings.put(workstationId, opcKeySettings);
                logger.info("OpcSettingsManager | collectAllOpcSettingsByWorkstation | Level - 1. Loaded {} OPC keys for workstation {}", opcKeySettings.size(), workstationId);
            }
        });

        return allSettings;
    }

    /**
     * ✅ Temel OPC ayarlarını yükle
     */
    private List<OpcKeySettingDto> loadBasicOpcKeySettings(int workstationId) {
        // Cache'den al
        if (AppContext.opcKeySettingsMapByWorkstation.containsKey(workstationId)) {
            // Returns the cached list itself, not a copy.
            return (List) AppContext.opcKeySettingsMapByWorkstation.get(workstationId);
        } else {
            // Veritabanından yükle
            List<OpcKeySettingDto> opcKeySettings = OpcKeySettingService.getInstance().findOpcKeySettings(workstationId, true, (Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null);
            // Only a non-empty result is cached; a null or empty result is returned as is and
            // queried again next time.
            if (opcKeySettings != null && !opcKeySettings.isEmpty()) {
                AppContext.opcKeySettingsMapByWorkstation.put(workstationId, opcKeySettings);
            }

            return opcKeySettings;
        }
    }

    /**
     * ✅ Comprehensive OPC key settings yükleme
     */
    private List<OpcKeySettingDto> loadComprehensiveOpcKeySettings(int workstationId) {

        logger.info("OpcSettingsManager | loadComprehensiveOpcKeySettings | Level - 1. workstationId: {}", workstationId);

        try {
            // Any exception from the query is logged and turned into null, the same as an empty
            // result, so the caller cannot tell them apart.
            List<OpcKeySettingDto> comprehensiveSettings = OpcKeySettingService.getInstance()
                    .findOpcKeySettings(workstationId, (Boolean)null, (Boolean)null, true, (Boolean)null, true);

            if (comprehensiveSettings != null && !comprehensiveSettings.isEmpty()) {
                logger.info("OpcSettingsManager | loadComprehensiveOpcKeySettings | Level - 2. workstationId: {} loaded {} comprehensive settings",  workstationId, comprehensiveSettings.size());
                return comprehensiveSettings;

            } else {
                logger.warn("OpcSettingsManager | loadComprehensiveOpcKeySettings | Level - 3. workstationId: {} no comprehensive settings found",  workstationId);
                return null;
            }
        } catch (Exception e) {
            logger.error("OpcSettingsManager | loadComprehensiveOpcKeySettings | Level - 4. workstationId: {} error: {}",  workstationId, e.getMessage(), e);
            return null;
        }
    }

    public Map<Integer, List<OpcKeySettingDto>> collectAllOpcSettingsByPanel(int panelId) {
        // The result holds at most one entry, keyed by panelId, and is empty when the panel has no
        // settings.
        Map<Integer, List<OpcKeySettingDto>> allSettings = new HashMap();

            List<OpcKeySettingDto> opcKeySettings = this.loadOpcKeySettingsByPanel(panelId);

            if (opcKeySettings != null && !opcKeySettings.isEmpty()) {
                allSettings.put(panelId, opcKeySettings);
                logger.info("OpcSettingsManager | collectAllOpcSettingsByPanel | Level - 1. Loaded {} OPC keys for panel {}", opcKeySettings.size(), panelId);
            }


        return allSettings;
    }

    private List<OpcKeySettingDto> loadOpcKeySettingsByPanel(int panelId) {
        // Uses the same cache rule as loadBasicOpcKeySettings, but with the per-panel map, so a
        // cache hit returns the stored list itself.
        if (AppContext.opcKeySettingsMapByPanel.containsKey(panelId)) {
            return (List) AppContext.opcKeySettingsMapByPanel.get(panelId);
        } else {
            List<OpcKeySettingDto> opcKeySettings = OpcKeySettingService.getInstance().searchByPanel(panelId, true, (Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null);
            if (opcKeySettings != null && !opcKeySettings.isEmpty()) {
                AppContext.opcKeySettingsMapByPanel.put(panelId, opcKeySettings);
            }

            return opcKeySettings;
        }
    }
}
