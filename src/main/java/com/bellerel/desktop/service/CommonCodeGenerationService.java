package com.bellerel.desktop.service;

import com.bellerel.desktop.webservice.BatchWebService;
import com.bellerel.dto.commoncode.CommonCodeSettingDto;
import com.bellerel.dto.commoncode.CreateUniqueCodeRequest;
import com.bellerel.enums.CommonCodeGenerationTypeEnum;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps one instance per workstation id. Each instance caches the last code setting, which local
 * code generation counts from.
 */
public class CommonCodeGenerationService {

    private static final Logger log = LoggerFactory.getLogger(CommonCodeGenerationService.class);

    // Static map to maintain workstation-specific instances
    private static final ConcurrentHashMap<Integer, CommonCodeGenerationService> instances = new ConcurrentHashMap<>();

    private final BatchWebService codeClient;
    private CommonCodeSettingDto setting;
    private Integer workstationId; // Track which workstation this instance belongs to

    // Private constructor for singleton pattern per workstation
    private CommonCodeGenerationService() {
        this.codeClient = BatchWebService.getInstance();
    }

    /**
     * Get singleton instance of CommonCodeGenerationService for a specific
     * workstation
     * 
     * @param workstationId The workstation ID to get instance for
     * @return CommonCodeGenerationService instance for the specified workstation
     */
    public static CommonCodeGenerationService getInstance(Integer workstationId) {
        // computeIfAbsent is atomic per key, so concurrent callers for the same id share one
        // instance. The id is set before the instance becomes visible in the map.
        return instances.computeIfAbsent(workstationId, k -> {
            CommonCodeGenerationService instance = new CommonCodeGenerationService();
            instance.workstationId = k; // k is the workstationId parameter
            log.info("CommonCodeGenerationService | getInstance | Created new instance for workstation: {}", k);
            return instance;
        });
    }

    /**
     * Set the CommonCode setting only (without generating a new code)
     * 
     * @param settingDto The CommonCodeSettingDto to use
     */
    public void setCommonCodeSetting(CommonCodeSettingDto settingDto) {
        if (settingDto == null) {
            throw new IllegalArgumentException("CommonCodeSettingDto cannot be null");
        }
        // Keeps the caller's object itself. generateCommonCodeLocal later changes its
        // currentNumber, and the caller sees that change.
        this.setting = settingDto;
        log.info("CommonCodeGenerationService | setCommonCodeSetting | Setting updated for workstation: {}", workstationId);
    }

    /**
     * Get the current CommonCode setting
     * 
     * @return The current CommonCodeSettingDto or null if not set
     */
    public CommonCodeSettingDto getCurrentCodeSetting() {
        return this.setting;
    }

    /**
     * Generate common code for this workstation
     * 
     * @param request The CreateUniqueCodeRequest containing all necessary parameters
     * @return The generated code as formatted string (5 digits) or null if failed
     * @throws IOException       if API call fails
     */
    public String generateCommonCode(CreateUniqueCodeRequest request) throws IOException {
        
        if (request == null) {
            throw new IllegalArgumentException("CreateUniqueCodeRequest cannot be null");
        }

        log.info("CommonCodeGenerationService | generateCommonCode | STEP-1 started for workstation: {}", workstationId);

        // An IOException passes straight to the caller and leaves the cached setting unchanged.
        CommonCodeSettingDto result = codeClient.generateCommonCode(request);

        if (result != null) {
            // Replaces the cache, so later local codes continue from the server's current number.
            this.setting = result;
            // Zero-padded to at least five digits: 42 becomes "00042". Numbers above 99999 keep
            // all their digits, e.g. "123456".
            String generatedCode = String.format("%05d", result.getCurrentNumber());
            log.info("CommonCodeGenerationService | generateCommonCode | STEP-2 completed for workstation: {} generated code: {}", 
                    workstationId, generatedCode);
            return generatedCode;
        }

        log.error("CommonCodeGenerationService | generateCommonCode | Failed to generate code for workstation: {}", workstationId);
        // A null server result also leaves the cached setting unchanged.
        return null;
    }

    /**
     * Generate common code locally (increments current number)
     * 
     * @return The new incremented code as formatted string (5 digits)
     * @throws IllegalStateException if setting is not initialized
     */
    public synchronized String generateCommonCodeLocal() {
        // Needs a prior setCommonCodeSetting call or a successful generateCommonCode call.
        if (setting == null) {
            throw new IllegalStateException("CommonCodeSetting is not initialized. Call generateCommonCode with request first.");
        }

        log.info("CommonCodeGenerationService | generateCommonCodeLocal | Level - 1");

        // A null current number counts as 0, so the first local code is "00001". A current number
        // of 41 gives "00042".
        int next = (setting.getCurrentNumber() == null ? 0 : setting.getCurrentNumber()) + 1;
        // Written back so consecutive calls keep increasing.
        setting.setCurrentNumber(next);
        String generatedCode = String.format("%05d", next);

        log.info("CommonCodeGenerationService | generateCommonCodeLocal | Level - 2");
        return generatedCode;
    }

    /**
     * Convenience method to create request and generate code in one call
     * 
     * @param plantId The plant ID
     * @param stockId The stock ID
     * @param groupCode The group code
     * @param type The generation type
     * @param fromNumber Starting number
     * @param toNumber Ending number
     * @return The generated code as formatted string (5 digits)
     * @throws IOException if API call fails
     */
    public String createAndGenerateCommonCode(Integer plantId, Integer stockId, String groupCode, 
                                            CommonCodeGenerationTypeEnum type, 
                                            Integer fromNumber, Integer toNumber) throws IOException {
        
        // Only this path sets fromNumber and toNumber; the lookup overload does not.
        CreateUniqueCodeRequest request = new CreateUniqueCodeRequest();
        request.setPlantId(plantId);
        request.setStockId(stockId);
        request.setGroupCode(groupCode);
        request.setType(type);
        request.setFromNumber(fromNumber);
        request.setToNumber(toNumber);

        log.info("CommonCodeGenerationService | createAndGenerateCommonCode | Creating request for workstation: {} plantId: {} stockId: {} groupCode: {} type: {}", 
                workstationId, plantId, stockId, groupCode, type);

        return generateCommonCode(request);
    }

    /**
     * Get the last common code from server (without generating a new one)
     * 
     * @param request The CreateUniqueCodeRequest containing parameters to find the common code setting
     * @return The CommonCodeSettingDto or null if not found
     * @throws IOException         if API call fails
     */
    public CommonCodeSettingDto getLastCommonCode(CreateUniqueCodeRequest request) throws IOException {
        
        if (request == null) {
            throw new IllegalArgumentException("CreateUniqueCodeRequest cannot be null");
        }

        log.info("CommonCodeGenerationService | getLastCommonCode | STEP-1 started for workstation: {}", workstationId);

        // Read-only: unlike generateCommonCode, the result is not cached in setting.
        CommonCodeSettingDto result = codeClient.getLastCommonCode(request);

        if (result != null) {
            log.info("CommonCodeGenerationService | getLastCommonCode | STEP-2 completed for workstation: {} last common code: {} - {}", 
                    workstationId, result.getStartupCode(), result.getCurrentNumber());
            return result;
        }

        log.error("CommonCodeGenerationService | getLastCommonCode | Failed to get last common code for workstation: {}", workstationId);
        return null;
    }

    /**
     * Convenience method to get last common code using individual parameters
     * 
     * @param plantId The plant ID
     * @param stockId The stock ID
     * @param groupCode The group code
     * @param type The generation type
     * @return The CommonCodeSettingDto or null if not found
     * @throws IOException if API call fails
     */
    public CommonCodeSettingDto getLastCommonCode(Integer plantId, Integer stockId, String groupCode, 
                                                 CommonCodeGenerationTypeEnum type) throws IOException {
        
        CreateUniqueCodeRequest request = new CreateUniqueCodeRequest();
        request.setPlantId(plantId);
        request.setStockId(stockId);
        request.setGroupCode(groupCode);
        request.setType(type);

        log.info("CommonCodeGenerationService | getLastCommonCode | Creating request for workstation: {} plantId: {} stockId: {} groupCode: {} type: {}", 
                workstationId, plantId, stockId, groupCode, type);

        return getLastCommonCode(request);
    }

    /**
     * Get the last 5-digit common code as formatted string
     * 
     * @param request The CreateUniqueCodeRequest containing parameters
     * @return The formatted last common code (5 digits) or null if not found
     * @throws IOException if API call fails
     */
    public String getLastCommonCodeAsString(CreateUniqueCodeRequest request) throws IOException {
        CommonCodeSettingDto lastCodeSetting = getLastCommonCode(request);
        
        if (lastCodeSetting != null) {
            // Same five-digit padding as generateCommonCode.
            String lastCode = String.format("%05d", lastCodeSetting.getCurrentNumber());
            log.info("CommonCodeGenerationService | getLastCommonCodeAsString | Last common code string: {} for workstation: {}", 
                    lastCode, workstationId);
            return lastCode;
        }
        
        return null;
    }

    /**
     * Get the last 5-digit common code as formatted string using individual parameters
     * 
     * @param plantId The plant ID
     * @param stockId The stock ID
     * @param groupCode The group code
     * @param type The generation type
     * @return The formatted last common code (5 digits) or null if not found
     * @throws IOException if API call fails
     */
    public String getLastCommonCodeAsString(Integer plantId, Integer stockId, String groupCode, 
                                          CommonCodeGenerationTypeEnum type) throws IOException {
        CommonCodeSettingDto lastCodeSetting = getLastCommonCode(plantId, stockId, groupCode, type);
        
        if (lastCodeSetting != null) {
            String lastCode = String.format("%05d", lastCodeSetting.getCurrentNumber());
            log.info("CommonCodeGenerationService | getLastCommonCodeAsString | Last common code string: {} for workstation: {}", 
                    lastCode, workstationId);
            return lastCode;
        }
        
        return null;
    }

    /**
     * Check if the service is initialized for the current workstation
     * 
     * @return true if setting is available, false otherwise
     */
    public boolean isInitialized() {
        return setting != null;
    }

    /**
     * Get the workstation ID this instance belongs to
     * 
     * @return The workstation ID or null if not set
     */
    public Integer getWorkstationId() {
        return workstationId;
    }

    /**
     * Get the current number from setting
     * 
     * @return The current number or null if not initialized
     */
    public Integer getCurrentNumber() {
        if (setting == null) {
            return null;
        }
        return setting.getCurrentNumber();
    }

    /**
     * Get the startup code from setting
     * 
     * @return The startup code or null if not initialized
     */
    public String getStartupCode() {
        if (setting == null) {
            return null;
        }
        return setting.getStartupCode();
    }

    /**
     * Clear all instances
     */
    public static void clearAllInstances() {
        // Callers still holding an instance can keep using it. The next getInstance for that id
        // creates a fresh instance with no setting.
        instances.clear();
        log.info("CommonCodeGenerationService | clearAllInstances | All instances cleared");
    }

    /**
     * Remove a specific workstation instance
     * 
     * @param workstationId The workstation ID to remove
     */
    public static void removeInstance(Integer workstationId) {
        instances.remove(workstationId);
        log.info("CommonCodeGenerationService | removeInstance | Removed instance for workstation: {}", workstationId);
    }

    /**
     * Get count of active instances
     * 
     * @return Number of active workstation instances
     */
    public static int getInstanceCount() {
        return instances.size();
    }

}
