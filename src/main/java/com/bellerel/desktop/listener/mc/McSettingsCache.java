/*
 * Supplies each workstation's MC read settings and keeps the first result for the life of the
 * process. A first call takes the workstation's list from AppContext or, if absent there, from
 * OpcKeySettingService. It keeps only entries flagged both for MC and for reading, then caches
 * that list; later calls return it unchanged.
 */
package com.bellerel.desktop.listener.mc;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dao.OpcKeySettingService;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * =========================================================
 * File : McSettingsCache.java
 * Purpose: Cache for MC settings. After first fetch, returns cached list only.
 * =========================================================
 */
public class McSettingsCache {

    private static final Logger logger = LoggerFactory.getLogger(McSettingsCache.class);

    /**
     * Static, so every McSettingsCache instance shares it; no code here removes or refreshes an
     * entry.
     */
    private static final ConcurrentHashMap<Integer, List<OpcKeySettingDto>> cache = new ConcurrentHashMap<>();

    /**
     * Returns MC settings for the given workstation, after which results are cached.
     */
    public List<OpcKeySettingDto> getSettings(Integer workstationId) {
        if (cache.containsKey(workstationId)) {
            return cache.get(workstationId);
        }

        List<OpcKeySettingDto> all;
        if (AppContext.opcKeySettingsMapByWorkstation.containsKey(workstationId)) {
            all = AppContext.opcKeySettingsMapByWorkstation.get(workstationId);
        } else {
            // Only a non-empty fetch is shared through AppContext.
            all = OpcKeySettingService.getInstance().findOpcKeySettings(workstationId, true, null, null, null, null);
            if (all != null && !all.isEmpty()) {
                AppContext.opcKeySettingsMapByWorkstation.put(workstationId, all);
            }
        }

        // A null source becomes an empty list, and the filtered result is cached even when empty,
        // so this workstation is not looked up again.
        List<OpcKeySettingDto> filtered = (all == null) ? List.of() : all.stream().filter(s -> Boolean.TRUE.equals(s.getForMC())).filter(s -> Boolean.TRUE.equals(s.getRead())).toList();

        cache.put(workstationId, filtered);
        logger.info("MC| McSettingsManager | cached | wsId={} size={}", workstationId, filtered.size());
        return filtered;
    }
}
