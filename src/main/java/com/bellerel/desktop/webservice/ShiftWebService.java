/*
 * Loads shift lists from the server for the desktop client, either all shifts or those of one
 * plant. Both methods read a bare JSON array into ResponseShiftDto objects and catch every
 * exception. A null reply or any failure therefore leaves the initial empty list as the result,
 * with exceptions logged.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.dto.ResponseShiftDto;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShiftWebService {

    Logger logger = LoggerFactory.getLogger(ShiftWebService.class);
    HttpService restClient = HttpService.getInstance();
    private static ShiftWebService instance;
    private ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Creates the single instance on the first call and returns the same one afterwards.
     */
    public static ShiftWebService getInstance() {
        if (instance == null)
            instance = new ShiftWebService();
        return instance;
    }

    private ShiftWebService() {
        // Unknown properties in replies are ignored rather than failing deserialization.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Any exception from the request or parsing is logged and swallowed, so the caller gets an
     * empty list instead.
     */
    public List<ResponseShiftDto> getShiftList() {
        List<ResponseShiftDto> resultList = new ArrayList<>();
        try {

            String response = restClient.get("panel/shift/shiftList");
            if (response != null) {
                resultList = objectMapper.readValue(response,
                        new TypeReference<List<ResponseShiftDto>>() {
                        });
            }

        } catch (Exception e) {
            logger.error("getShiftList Exception",e);
        }

        return resultList;
    }

    /**
     * Appends the plant id to the path; on failure the log line records which plant was requested.
     */
    public List<ResponseShiftDto> getShiftListByPlantId(int plantId) {
        List<ResponseShiftDto> resultList = new ArrayList<>();
        try {

            String response = restClient.get("panel/shift/shiftList/" + plantId);

            if (response != null) {
                resultList = objectMapper.readValue(response,
                        new TypeReference<List<ResponseShiftDto>>() {
                        });
            }

        } catch (Exception e) {
            logger.error("getShiftListByPlantId plantId {} Exception",plantId,e);
        }

        return resultList;
    }


}
