/*
 * Reads the maintenance notification priority values from the REST API and offers a ping call that
 * checks whether the panel endpoint answers. One lazily created instance shares a single
 * ObjectMapper set to ignore unknown JSON properties.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.enums.MaintenancePriorityEnum;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MaintenancePriorityWebService {

    Logger logger = LoggerFactory.getLogger(MaintenancePriorityWebService.class);
    HttpService restClient = HttpService.getInstance();
    private static MaintenancePriorityWebService instance;
    private ObjectMapper mapper = new ObjectMapper();

    public static MaintenancePriorityWebService getInstance() {
        if (instance == null) {
            instance = new MaintenancePriorityWebService();
        }
        return instance;
    }

    private MaintenancePriorityWebService() {
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }


    /**
     * Reads the JSON array directly into enum constants; a null response or any exception leaves
     * the empty starting list.
     */
    public List<MaintenancePriorityEnum> getMaintenanceNotificationPriorityEnum() {
        List<MaintenancePriorityEnum> resultList = new ArrayList<>();

        try {
            String response = restClient.get("maintenanceNotificationPriority");
            if (response != null) {
                resultList = mapper.readValue(response, new TypeReference<List<MaintenancePriorityEnum>>() {
                });
            }
        } catch (Exception e) {
            logger.error("Exception", e);
        }
        return resultList;
    }

    /**
     * Returns the raw body from the ping endpoint. Every exception is caught here, so a null
     * result can mean either no response or a failed call.
     */
    public String ping() throws IOException {
        String result = null;
        try {
            result = restClient.get("panel/ping");
            return result;
        } catch (Exception error) {
            result = null;
        }
        return result;
    }
}
