/*
 * Supplies each workstation's S7 settings that are marked for reading, in two variants chosen by
 * the forS7 or the forS7Light flag. Raw settings come from the shared AppContext map or, failing
 * that, from OpcKeySettingService, and a non-empty repository result is put into that map for
 * later callers. Each filtered result is then kept in a static per-workstation cache, so all
 * manager instances share it, and the first result, even an empty one, is returned on every later
 * call.
 */
package com.bellerel.desktop.listener.s7;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dao.OpcKeySettingService;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages OpcKeySetting entities for S7.
 */
public class S7SettingsManager {
    private static final Logger LOG = LoggerFactory.getLogger(S7SettingsManager.class);
    private static final String LOG_PREFIX = "S7| S7SettingsManager |";

    // Filtered settings per workstation
    private static final ConcurrentHashMap<Integer, List<OpcKeySettingDto>> cache = new ConcurrentHashMap<>();
    /**
     * Same as cache but for the forS7Light variant; it is kept separate because the two filters
     * pick different subsets from one raw list, and nothing in this class removes entries from
     * either map.
     */
    private static final ConcurrentHashMap<Integer, List<OpcKeySettingDto>> lightCache = new ConcurrentHashMap<>();


    /**
     * Returns the cached list when there is one; otherwise it reads the raw settings, keeps those
     * with forS7 and read both TRUE, and caches and returns them. A null workstationId makes the
     * ConcurrentHashMap lookup throw a NullPointerException.
     */
    public List<OpcKeySettingDto> getS7OpcKeySettings(Integer workstationId) {
        LOG.debug("{} getS7OpcKeySettingsForReading | ENTER | wsId={} cacheHasKey={} sysMapHasKey={}",
                LOG_PREFIX, workstationId, cache.containsKey(workstationId), AppContext.opcKeySettingsMapByWorkstation.containsKey(workstationId));

        if (cache.containsKey(workstationId)) {
            List<OpcKeySettingDto> cached = cache.get(workstationId);
            LOG.info("{} getS7OpcKeySettingsForReading | CACHE_HIT | wsId={} cachedSize={}", LOG_PREFIX, workstationId, cached == null ? -1 : cached.size());
            return cached;
        }

        List<OpcKeySettingDto> opcKeySettings;
        if (AppContext.opcKeySettingsMapByWorkstation.containsKey(workstationId)) {
            opcKeySettings = AppContext.opcKeySettingsMapByWorkstation.get(workstationId);
            LOG.info("{} getS7OpcKeySettingsForReading | FROM_SYS_SETTINGS | wsId={} rawSize={}", LOG_PREFIX, workstationId, opcKeySettings == null ? -1 : opcKeySettings.size());
        } else {
            LOG.info("{} getS7OpcKeySettingsForReading | FROM_REPOSITORY_CALL | wsId={} forS7=true forS7Light=null", LOG_PREFIX, workstationId);
            opcKeySettings = loadOpcKeySettingsFromRepository(workstationId);
            LOG.info("{} getS7OpcKeySettingsForReading | FROM_REPOSITORY_RESULT | wsId={} rawSize={}", LOG_PREFIX, workstationId, opcKeySettings == null ? -1 : opcKeySettings.size());
        }

        // A missing or null raw list becomes empty, so the filter below never sees null and an
        // empty list gets cached.
        if (opcKeySettings == null) {
            LOG.warn("{} getS7OpcKeySettingsForReading | rawSettingsNull | wsId={}", LOG_PREFIX, workstationId);
            opcKeySettings = Collections.emptyList();
        }

        // Boolean.TRUE.equals treats a null flag as false; for example, raw entries (forS7 true,
        // read true), (true, null) and (null, true) yield one setting. toList returns an
        // unmodifiable list.
        List<OpcKeySettingDto> filtered = opcKeySettings.stream()
                .filter(s -> Boolean.TRUE.equals(s.getForS7()))
                .filter(s -> Boolean.TRUE.equals(s.getRead()))
                .toList();

        LOG.info("{} getS7OpcKeySettingsForReading | EXIT | wsId={} rawSize={} filteredSize={}",
                LOG_PREFIX, workstationId, opcKeySettings.size(), filtered.size());

        // Cached even when empty, so a workstation with no matching settings keeps getting an
        // empty list without the map or the repository being read again.
        cache.put(workstationId, filtered);
        return filtered;
    }

    /**
     * Same steps as getS7OpcKeySettings, but it filters on forS7Light and uses lightCache, so the
     * two variants are loaded and cached independently.
     */
    public List<OpcKeySettingDto> getS7LightOpcKeySettings(Integer workstationId) {
        LOG.debug("{} getS7LightOpcKeySettingsForReading | ENTER | wsId={} cacheHasKey={} sysMapHasKey={}",
                LOG_PREFIX, workstationId, lightCache.containsKey(workstationId), AppContext.opcKeySettingsMapByWorkstation.containsKey(workstationId));

        if (lightCache.containsKey(workstationId)) {
            List<OpcKeySettingDto> cached = lightCache.get(workstationId);
            LOG.info("{} getS7LightOpcKeySettingsForReading | CACHE_HIT | wsId={} cachedSize={}", LOG_PREFIX, workstationId, cached == null ? -1 : cached.size());
            return cached;
        }

        List<OpcKeySettingDto> opcKeySettings;
        if (AppContext.opcKeySettingsMapByWorkstation.containsKey(workstationId)) {
            opcKeySettings = AppContext.opcKeySettingsMapByWorkstation.get(workstationId);
            LOG.info("{} getS7LightOpcKeySettingsForReading | FROM_SYS_SETTINGS | wsId={} rawSize={}", LOG_PREFIX, workstationId, opcKeySettings == null ? -1 : opcKeySettings.size());
        } else {
            LOG.info("{} getS7LightOpcKeySettingsForReading | FROM_REPOSITORY_CALL | wsId={} forS7=true forS7Light=null", LOG_PREFIX, workstationId);
            opcKeySettings = loadOpcKeySettingsFromRepository(workstationId);
            LOG.info("{} getS7LightOpcKeySettingsForReading | FROM_REPOSITORY_RESULT | wsId={} rawSize={}", LOG_PREFIX, workstationId, opcKeySettings == null ? -1 : opcKeySettings.size());
        }

        if (opcKeySettings == null) {
            LOG.warn("{} getS7LightOpcKeySettingsForReading | rawSettingsNull | wsId={}", LOG_PREFIX, workstationId);
            opcKeySettings = Collections.emptyList();
        }

        List<OpcKeySettingDto> filtered = opcKeySettings.stream()
                .filter(s -> Boolean.TRUE.equals(s.getForS7Light()))
                .filter(s -> Boolean.TRUE.equals(s.getRead()))
                .toList();

        LOG.info("{} getS7LightOpcKeySettingsForReading | EXIT | wsId={} rawSize={} filteredSize={}",
                LOG_PREFIX, workstationId, opcKeySettings.size(), filtered.size());

        lightCache.put(workstationId, filtered);
        return filtered;
    }



    /**
     * The int parameter unboxes the caller's Integer. The method checks the AppContext map once
     * more before querying the service, and only a non-empty service result is stored, so a null
     * or empty answer triggers a new query on the next uncached call.
     */
    private List<OpcKeySettingDto> loadOpcKeySettingsFromRepository (int workstationId){
        LOG.debug("{} getOpcKeySettingsByWorkstation | ENTER | wsId={} sysMapHasKey={}",
                LOG_PREFIX, workstationId, AppContext.opcKeySettingsMapByWorkstation.containsKey(workstationId));

        if (AppContext.opcKeySettingsMapByWorkstation.containsKey(workstationId)) {
            List<OpcKeySettingDto> fromSys = AppContext.opcKeySettingsMapByWorkstation.get(workstationId);
            LOG.info("{} getOpcKeySettingsByWorkstation | FROM_SYS_SETTINGS | wsId={} size={}",
                    LOG_PREFIX, workstationId, fromSys == null ? -1 : fromSys.size());
            return fromSys;
        }

        List<OpcKeySettingDto> opcKeySettings =
                OpcKeySettingService.getInstance().findOpcKeySettings(workstationId, true, null, null, null, null);

        LOG.info("{} getOpcKeySettingsByWorkstation | FROM_REPOSITORY_RESULT | wsId={} size={}",
                LOG_PREFIX, workstationId, opcKeySettings == null ? -1 : opcKeySettings.size());

        if (opcKeySettings != null && !opcKeySettings.isEmpty()) {
            // Storing the list here lets the other variant's first call, and any other code that
            // reads the map, reuse it without another query.
            AppContext.opcKeySettingsMapByWorkstation.put(workstationId, opcKeySettings);
            LOG.debug("{} getOpcKeySettingsByWorkstation | SYS_MAP_PUT | wsId={} size={}",
                    LOG_PREFIX, workstationId, opcKeySettings.size());
        } else {
            LOG.warn("{} getOpcKeySettingsByWorkstation | NO_SETTINGS_FROM_REPOSITORY | wsId={}", LOG_PREFIX, workstationId);
        }
        return opcKeySettings;
    }
}
