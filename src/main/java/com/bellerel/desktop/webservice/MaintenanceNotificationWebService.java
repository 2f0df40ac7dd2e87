/*
 * Wraps the backend's maintenance-notification endpoints for the desktop client. Each method turns
 * its request DTO into JSON with the shared ObjectMapper, sends it through the shared HttpService,
 * and maps the JSON reply back into response DTOs. One lazily created instance holds the logger,
 * HTTP client and mapper, so callers reach it through getInstance. A null reply from the HTTP
 * client means no result: the type lookup returns an empty list and the other calls return null.
 * getMalfunctionList builds a fixed filter and hands it to filterNotifications.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.core.RestListMessage;
import com.bellerel.dto.maintenance.notification.RequestCreateMaintenanceNotificationDto;
import com.bellerel.dto.maintenance.notification.RequestMaintenanceNotificationFilterDto;
import com.bellerel.dto.maintenance.notification.ResponseMaintenanceNotificationDto;
import com.bellerel.enums.MaintenanceNotifiationStatusEnum;
import com.bellerel.enums.MaintenanceOrderNotificationTypeEnum;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MaintenanceNotificationWebService {

    Logger logger;

    HttpService restClient;
    private ObjectMapper objectMapper;

    private static MaintenanceNotificationWebService instance;

    private MaintenanceNotificationWebService(){
        logger = LoggerFactory.getLogger(MaintenanceNotificationWebService.class);
        restClient = HttpService.getInstance();

        objectMapper = new ObjectMapper();
        // Reply fields with no matching property in the target DTO are skipped instead of failing
        // the read, so extra server-side fields do not break parsing.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MaintenanceNotificationWebService getInstance(){

        if(instance == null){
            instance = new MaintenanceNotificationWebService();
        }

        return instance;
    }

    /**
     * Every exception, from the request or from parsing, is caught and logged. A null reply also
     * leaves the list untouched, so this method always returns a list, empty when nothing could be
     * read.
     */
    public List<MaintenanceOrderNotificationTypeEnum> getNotificationTypes(){

        List<MaintenanceOrderNotificationTypeEnum> resultList = new ArrayList<>();

        try{

            String response = restClient.get("panel/MaintenanceOrderNotificationTypeEnum");

            if(response!=null){
                MaintenanceOrderNotificationTypeEnum[] result = objectMapper.readValue(response, MaintenanceOrderNotificationTypeEnum[].class);
                Collections.addAll(resultList, result);
            }

        }catch(Exception e){
            logger.error("Exception", e);
        }

        return resultList;
    }

    /**
     * Serialization and parse errors propagate as IOException, while a null reply returns null, so
     * callers must handle both outcomes.
     */
    public ResponseMaintenanceNotificationDto saveNotification(RequestCreateMaintenanceNotificationDto dto) throws IOException {

        String jsonData = objectMapper.writeValueAsString(dto);

        String response = restClient.post("panel/maintenance/notification/save", jsonData);

        if(response!=null ){
            ResponseMaintenanceNotificationDto result = objectMapper.readValue(response, new TypeReference<ResponseMaintenanceNotificationDto>(){});
            return result;
        }

        return null;
    }

    public ResponseMaintenanceNotificationDto completeNotificationByStopId(RequestCreateMaintenanceNotificationDto dto) throws IOException {

        logger.info("MaintenanceNotificationWebService | completeByStopId | LEVEL-1 | started dto {}", dto);
        String jsonData = objectMapper.writeValueAsString(dto);

        logger.info("MaintenanceNotificationWebService | completeByStopId | LEVEL-2 | jsonData {}", jsonData);
        String response = restClient.post("panel/maintenance/notification/completeByStopId", jsonData);

        if(response!=null ){
            logger.info("MaintenanceNotificationWebService | completeByStopId | LEVEL-3 | completed response {}", response);
            return objectMapper.readValue(response, new TypeReference<ResponseMaintenanceNotificationDto>(){});
        }

        return null;
    }

    /**
     * Both ids are written into the query string as text. For example, 5 and 7 give
     * updateStopId?currentStopId=5&newStopId=7, and a null id becomes the literal text null. The
     * PATCH carries an empty body. A null reply is logged as a warning and returned as null.
     */
    public ResponseMaintenanceNotificationDto updateStopId(Integer currentStopId, Integer newStopId) throws IOException {
        logger.info("MaintenanceNotificationWebService | updateStopIdByStopId | Level - 1 | currentStopId {} newStopId {}", currentStopId, newStopId);

        String endpoint = "panel/maintenance/notification/updateStopId?currentStopId=" + currentStopId + "&newStopId=" + newStopId;
        logger.info("MaintenanceNotificationWebService | updateStopIdByStopId | Level - 2 | endpoint {}", endpoint);

        String response = restClient.patch(endpoint, "");
        if (response != null) {
            logger.info("MaintenanceNotificationWebService | updateStopIdByStopId | Level - 3 | response received");
            ResponseMaintenanceNotificationDto result = objectMapper.readValue(response, new TypeReference<ResponseMaintenanceNotificationDto>(){});
            return result;
        } else {
            logger.warn("MaintenanceNotificationWebService | updateStopIdByStopId | Level - 4 | null response");
            return null;
        }
    }


    /**
     * Every exception is caught and printed, so a failed serialization, request or parse returns
     * null just as a null reply does. The declared IOException is never thrown from this body. The
     * full paged envelope is returned rather than only its content.
     */
    public RestListMessage<ResponseMaintenanceNotificationDto> filterNotifications(RequestMaintenanceNotificationFilterDto filter) throws IOException {

        try {
            String jsonData = objectMapper.writeValueAsString(filter);

            String response = restClient.post("panel/maintenance/notification/filter", jsonData);

            if(response == null){
                return null;
            }

            RestListMessage<ResponseMaintenanceNotificationDto> result = objectMapper.readValue(response, new TypeReference<RestListMessage<ResponseMaintenanceNotificationDto>>(){});

            return result;
        }catch(Exception e){
            e.printStackTrace();
        }

        return null;
    }

    public RestListMessage<ResponseMaintenanceNotificationDto> getMalfunctionList() throws IOException {
        RequestMaintenanceNotificationFilterDto filterDto = new RequestMaintenanceNotificationFilterDto();
        filterDto.setBreakdown(true);
        filterDto.setWorkStationId(com.bellerel.desktop.config2.AppContext.getInstance().getWorkstationId());
        filterDto.setPageNumber(1);
        // Page 1 with a page size of Integer.MAX_VALUE asks for a single page large enough to hold
        // every match, so the caller never has to page.
        filterDto.setPageSize(Integer.MAX_VALUE);
        // Only notifications in these three statuses, flagged as breakdowns and belonging to the
        // current workstation, are requested.
        filterDto.setNotificationStatusList(Arrays.asList(MaintenanceNotifiationStatusEnum.POSTPONED,
                MaintenanceNotifiationStatusEnum.INPROCESS, MaintenanceNotifiationStatusEnum.OUTSTANDING));

        return filterNotifications(filterDto);
    }

    /**
     * Follows the same pattern as saveNotification against the status-change endpoint and logs the
     * full JSON before sending it.
     */
    public ResponseMaintenanceNotificationDto changeNotificationStatus(RequestCreateMaintenanceNotificationDto dto) throws IOException {

        logger.info("MaintenanceNotificationWebService | changeStatus | LEVEL-1 | started");
        String jsonData = objectMapper.writeValueAsString(dto);
        logger.info("MaintenanceNotificationWebService | changeStatus | LEVEL-2 | jsonData {}", jsonData);
        String response = restClient.post("panel/maintenance/notification/statusChange", jsonData);

        if(response!=null ){
            logger.info("MaintenanceNotificationWebService | changeStatus | LEVEL-3 | completed |response {}", response);
            return objectMapper.readValue(response, new TypeReference<ResponseMaintenanceNotificationDto>(){});
        }

        return null;
    }
}
