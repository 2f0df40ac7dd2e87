/*
 * Sends batch filters and unique-code requests to the panel REST API as JSON and reads back the
 * results. Each method serializes its request with the shared ObjectMapper, posts it through
 * HttpService and parses the body. filterBatches unwraps a RestListMessage and swallows errors,
 * while the two code methods let IOException reach the caller. The instance is created lazily once
 * and reused.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.core.RestListMessage;
import com.bellerel.dto.batch.RequestBatchFilter;
import com.bellerel.dto.batch.ResponseBatchDto;
import com.bellerel.dto.commoncode.CommonCodeSettingDto;
import com.bellerel.dto.commoncode.CreateUniqueCodeRequest;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BatchWebService {

    Logger logger = LoggerFactory.getLogger(BatchWebService.class);
    HttpService restClient = HttpService.getInstance();
    private ObjectMapper mapper = new ObjectMapper();
    private static BatchWebService instance;

    public static BatchWebService getInstance() {
        if (instance == null) {
            instance = new BatchWebService();
        }
        return instance;
    }

    private BatchWebService() {
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Starts from an empty list, so a null response or any exception returns that empty list
     * instead of null.
     */
    public List<ResponseBatchDto> filterBatches(RequestBatchFilter batchFilter) {
        List<ResponseBatchDto> resultList = new ArrayList<>();
        try {
            String jsonData = mapper.writeValueAsString(batchFilter);
            String response = restClient.post("panel/batch/filter", jsonData);
            if (response != null) {
                RestListMessage<ResponseBatchDto> result = mapper.readValue(response, new TypeReference<RestListMessage<ResponseBatchDto>>() {
                });
                // Only the content of the paging envelope is returned; the envelope object itself
                // is discarded.
                resultList = result.getContent();
            }
        } catch (Exception e) {
            logger.error("Exception", e);
        }
        return resultList;
    }

    /**
     * Asks the server to create a new code from the request and returns the resulting setting. A
     * null or empty response gives null, while serialization or parse failures propagate as
     * IOException.
     */
    public CommonCodeSettingDto generateCommonCode(CreateUniqueCodeRequest request) throws IOException {
        logger.info("generateCommonCode STEP-1 started...");
        String jsonData = mapper.writeValueAsString(request);
        logger.info("generateCommonCode STEP-2 jsonData {}", jsonData);
        String response = restClient.post("panel/createNewCode", jsonData);
        if (response == null || response.isEmpty()) {
            return null;
        } else {
            CommonCodeSettingDto result = mapper.readValue(response, new TypeReference<CommonCodeSettingDto>() {
            });
            // The logged code joins the startup code and the current number, so startup code ABC
            // with number 42 logs as "ABC - 42".
            logger.info("generateCommonCode STEP-3 completed generated code {} ", result.getStartupCode() + " - " + result.getCurrentNumber());
            return result;
        }
    }

    /**
     * Follows the same flow as generateCommonCode but posts to the last-code endpoint, so it reads
     * the latest setting instead of creating one; a null or empty response gives null.
     */
    public CommonCodeSettingDto getLastCommonCode(CreateUniqueCodeRequest request) throws IOException {
        logger.info("getLastCommonCode STEP-1 started...");
        String jsonData = mapper.writeValueAsString(request);
        logger.info("getLastCommonCode STEP-2 jsonData {}", jsonData);
        String response = restClient.post("panel/getLastCommonCode", jsonData);
        if (response == null || response.isEmpty()) {
            return null;
        } else {
            CommonCodeSettingDto result = mapper.readValue(response, new TypeReference<CommonCodeSettingDto>() {
            });
            logger.info("getLastCommonCode STEP-3 completed generated code {} ", result.getStartupCode() + " - " + result.getCurrentNumber());
            return result;
        }
    }

}
