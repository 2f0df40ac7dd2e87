/*
 * Wraps the panel REST endpoints for workstations: unit lists, component filtering and bulk
 * updates, work center calendar entries, working-time checks, panel master checks and the panel
 * workstation refresh for a job order. Each method builds a path or serializes a DTO with the
 * shared ObjectMapper, calls HttpService and parses the body. The unit list and the boolean checks
 * catch every exception and return a default. The calendar methods and the component update log
 * IOException and rethrow it, and the component filter lets errors pass unlogged.
 * checkAndSetWorkingTime also writes its result into the global AppContext, which isWorkingTime
 * leaves untouched.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.core.RestListMessage;
import com.bellerel.dto.workCenterCalendar.RequestCreateWorkCenterCalendarDto;
import com.bellerel.dto.workCenterCalendar.RequestWorkCenterCalendarFilterDto;
import com.bellerel.dto.workCenterCalendar.ResponseWorkCenterCalendarDto;
import com.bellerel.dto.workstation.WorkstationUnitDto;
import com.bellerel.dto.workstation.component.RequestWorkStationComponentFilterDto;
import com.bellerel.dto.workstation.component.WorkStationComponentDto;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorkstationWebService {

    Logger logger = LoggerFactory.getLogger(WorkstationWebService.class);
    HttpService restClient = HttpService.getInstance();
    private static WorkstationWebService instance;
    private ObjectMapper mapper = new ObjectMapper();

    public static WorkstationWebService getInstance() {
        if (instance == null) {
            instance = new WorkstationWebService();
        }
        return instance;
    }

    private WorkstationWebService() {
        // Ignores unknown JSON properties, so server DTOs with extra fields still parse into the
        // client classes.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * A null response or any exception leaves the empty list, so callers never see an exception
     * but cannot tell a failure apart from having no units.
     */
    public List<WorkstationUnitDto> getUnitList() {
        List<WorkstationUnitDto> resultList = new ArrayList<>();
        try {
            String response = restClient.get("panel/workstation/getWorkstationUnitList");
            if (response != null) {
                resultList = mapper.readValue(response, new TypeReference<List<WorkstationUnitDto>>() {
                });
            }
        } catch (Exception e) {
            logger.error("Exception", e);
        }
        return resultList;
    }

    /**
     * The list must not be null; an empty list returns without sending a request.
     */
    public void updateWorkstationComponents(List<WorkStationComponentDto> list) throws IOException {
        if (list.isEmpty())
            return;

        try {
            String jsonData = mapper.writeValueAsString(list);
            // Ignores the response body, so success is judged only by the absence of an exception.
            restClient.post("panel/workstation/component/list/update", jsonData);
        } catch (IOException e) {
            // Logs the whole list for context, then rethrows the exception unchanged.
            logger.error("updateWorkstationComponents {}", list);
            throw e;
        }
    }

    /**
     * A null request does nothing; otherwise the request is posted and the reply ignored, with
     * IOException logged and rethrown.
     */
    public void createWorkCenterCalendar(RequestCreateWorkCenterCalendarDto createRequest) throws IOException {
        if (createRequest == null) {
            return;
        }

        // The calendar methods log under the WorkCenterCalendarWebService tag with numbered
        // levels, and that tag is what to search for in the logs.
        logger.info("WorkCenterCalendarWebService | createWorkCenterCalendar | Level-1 | started");
        try {
            String jsonData = mapper.writeValueAsString(createRequest);
            logger.info("WorkCenterCalendarWebService | createWorkCenterCalendar | Level-2 | jsonData {}", jsonData);
            restClient.post("panel/workstation/workcenter/calendar/save", jsonData);
            logger.info("WorkCenterCalendarWebService | createWorkCenterCalendar | Level-3 | completed");
        } catch (IOException error) {
            logger.error("WorkCenterCalendarWebService | createWorkCenterCalendar | error {}", error.getMessage());
            throw error;
        }
    }

    /**
     * Posts the time range to remove and returns the calendar entries the server sends back. A
     * null request or a null or empty body gives a new empty list rather than null, so only
     * IOException signals a failure.
     */
    public List<ResponseWorkCenterCalendarDto> removeCalendarTimeRange(RequestCreateWorkCenterCalendarDto deleteRequest) throws IOException {
        if (deleteRequest == null) {
            return new ArrayList<>();
        }

        logger.info("WorkCenterCalendarWebService | removeCalendarTimeRange | Level-1 | started");
        try {
            String jsonData = mapper.writeValueAsString(deleteRequest);
            logger.info("WorkCenterCalendarWebService | removeCalendarTimeRange | Level-2 | jsonData {}", jsonData);
            String response = restClient.post("panel/workstation/workcenter/calendar/removeTimeRange", jsonData);
            if (response != null && !response.isEmpty()) {
                List<ResponseWorkCenterCalendarDto> resultList = mapper.readValue(response,
                        new TypeReference<List<ResponseWorkCenterCalendarDto>>() {
                        });
                logger.info("WorkCenterCalendarWebService | removeCalendarTimeRange | Level-3 | completed");
                return resultList;
            } else {
                logger.info("WorkCenterCalendarWebService | removeCalendarTimeRange | Level-4 | empty response");
                return new ArrayList<>();
            }

        } catch (IOException error) {
            logger.error("WorkCenterCalendarWebService | removeCalendarTimeRange | error {}", error.getMessage());
            throw error;
        }
    }

    /**
     * Returns the paged calendar entries in a RestListMessage; a null filter or a null or empty
     * body gives a fresh RestListMessage built with its no-argument constructor instead of null.
     */
    public RestListMessage<ResponseWorkCenterCalendarDto> filterWorkCenterCalendar(RequestWorkCenterCalendarFilterDto filterDto) throws IOException {
        if (filterDto == null) {
            return new RestListMessage<>();
        }

        logger.info("WorkCenterCalendarWebService | filterWorkCenterCalendar | Level-1 | started");
        try {
            String jsonData = mapper.writeValueAsString(filterDto);
            logger.info("WorkCenterCalendarWebService | filterWorkCenterCalendar | Level-2 | jsonData {}", jsonData);
            String response = restClient.post("panel/workstation/workcenter/calendar/filter", jsonData);
            if (response != null && !response.isEmpty()) {
                RestListMessage<ResponseWorkCenterCalendarDto> resultList = mapper.readValue(response,
                        new TypeReference<RestListMessage<ResponseWorkCenterCalendarDto>>() {
                        });
                logger.info("WorkCenterCalendarWebService | filterWorkCenterCalendar | Level-3 | completed");
                return resultList;
            } else {
                logger.info("WorkCenterCalendarWebService | filterWorkCenterCalendar | Level-4 | empty response");
                return new RestListMessage<>();
            }

        } catch (IOException error) {
            logger.error("WorkCenterCalendarWebService | filterWorkCenterCalendar | error {}", error.getMessage());
            throw error;
        }
    }

    /**
     * Sends a DELETE for the id and returns the integer the server writes back, so a body of 1
     * returns 1; a null or empty body returns 0.
     */
    public int deleteWorkCenterCalendar(int workCenterCalendarId) throws IOException {
        logger.info("WorkCenterCalendarWebService | deleteWorkCenterCalendar | Level-1 | started");
        try {
            logger.info("WorkCenterCalendarWebService | deleteWorkCenterCalendar | Level-2 | id {}", workCenterCalendarId);
            String response = restClient.delete("panel/workstation/workcenter/calendar/delete/workstationCalendarId/" + workCenterCalendarId);
            if (response != null && !response.isEmpty()) {
                int result = mapper.readValue(response, Integer.class);
                logger.info("WorkCenterCalendarWebService | deleteWorkCenterCalendar | Level-3 | completed");
                return result;
            } else {
                logger.info("WorkCenterCalendarWebService | deleteWorkCenterCalendar | Level-4 | empty response");
                return 0;
            }
        } catch (IOException error) {
            logger.error("WorkCenterCalendarWebService | deleteWorkCenterCalendar | error {}", error.getMessage());
            throw error;
        }
    }

    /**
     * Unlike the calendar filter, this method keeps null and empty responses apart: a null
     * response returns null, an empty body returns a new RestListMessage, and any other body is
     * parsed. Exceptions are not caught here.
     */
    public RestListMessage<WorkStationComponentDto> filterWorkstationComponent(RequestWorkStationComponentFilterDto filter) throws IOException {
        logger.info("filterWorkstationComponent LEVEL-1 started filter {} ", filter);
        String jsonData = mapper.writeValueAsString(filter);
        String response = restClient.post("panel/workstation/component/filter", jsonData);
        if (response != null && !response.isEmpty()) {
            RestListMessage<WorkStationComponentDto> resultList = mapper.readValue(response,
                    new TypeReference<RestListMessage<WorkStationComponentDto>>() {
                    });
            return resultList;
        } else {
            if (response != null) {
                return new RestListMessage<>();
            }
        }
        // Reached only when the response is null.
        return null;
    }

    /**
     * Asks the server whether the workstation is in working time and stores the answer in
     * AppContext. The result stays true only if the request throws, because Boolean.valueOf gives
     * false for null.
     */
    public boolean checkAndSetWorkingTime(int workStationId) throws IOException {
        boolean isWork = true;
        try {
            String response = restClient.get("panel/workstation/checkWorkingTime/" + workStationId);
            // Boolean.valueOf ignores case, so "true" or "TRUE" gives true, while "false", a null
            // response or any other text gives false.
            isWork = Boolean.valueOf(response);
            // Runs only after a response has been read; if the request throws, the stored value
            // keeps its previous state while the method still returns true.
            com.bellerel.desktop.config2.AppContext.getInstance().setWorkingTime(isWork);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isWork;
    }

    /**
     * Performs the same check as checkAndSetWorkingTime without touching AppContext; an exception
     * also defaults to true, so a failed call reads as working time.
     */
    public boolean isWorkingTime(int workStationId) throws IOException {
        boolean isWork = true;
        try {
            String response = restClient.get("panel/workstation/checkWorkingTime/" + workStationId);
            isWork = Boolean.valueOf(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isWork;
    }

    /**
     * Defaults the other way: any exception, a null response or any text other than "true" gives
     * false.
     */
    public boolean isPanelMaster(int jobOrderOperationId) throws IOException {
        boolean isPanelMaster = false;
        try {
            String response = restClient.get("panel/workstation/isPanelMaster/" + jobOrderOperationId);
            isPanelMaster = Boolean.valueOf(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isPanelMaster;
    }

    /**
     * Returns true unless the request throws, in which case it returns false. The response is
     * ignored and failures are printed.
     */
    public boolean updatePanelWorkstations(int jobOrderId) throws IOException {
        boolean isWork = true;
        try {
            restClient.get("panel/updatePanelWorkstations/" + jobOrderId);
        } catch (Exception e) {
            e.printStackTrace();
            isWork = false;
        }
        return isWork;
    }
}
