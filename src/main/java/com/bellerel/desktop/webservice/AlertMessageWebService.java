/*
 * Fetches the alert message subjects for one plant from the panel REST API through the shared
 * HttpService and turns the JSON array into DTOs. One lazily created instance holds a single
 * ObjectMapper, which the private constructor sets to ignore JSON fields the DTO does not declare.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.dto.alertMessage.ResponseAlertMessageSubjectDto;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlertMessageWebService {

    Logger logger = LoggerFactory.getLogger(AlertMessageWebService.class);
    private static AlertMessageWebService instance;
    private final HttpService restClient = HttpService.getInstance();
    private final ObjectMapper mapper = new ObjectMapper();

    public static AlertMessageWebService getInstance() {
        if (instance == null) {
            instance = new AlertMessageWebService();
        }
        return instance;
    }

    private AlertMessageWebService() {
        // Lets responses carry extra fields without failing; without this setting, any field
        // unknown to the DTO would make readValue throw.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }


    /**
     * Returns null both when the client gives no response and when reading or parsing throws
     * IOException, so callers must check for null rather than for an empty list.
     */
    public List<ResponseAlertMessageSubjectDto> getAlertMessages(int plantId) {
        logger.info("AlertMessageWebService getAlertMessages plantId {}", plantId);
        String response = null;
        List<ResponseAlertMessageSubjectDto> result;
        try {
            response = restClient.get("panel/alertSubject/alertMessageSubjectList/" + plantId);
            if (response == null) {
                return null;
            }
            result = mapper.readValue(response, new TypeReference<List<ResponseAlertMessageSubjectDto>>() {
            });
            logger.info("AlertMessageWebService getAlertMessages result {}", result);
            return result;

        } catch (IOException e) {
            logger.error("AlertMessageWebService getAlertMessages error e: {}", e.getMessage(), e);
            return null;
        }
    }
}
