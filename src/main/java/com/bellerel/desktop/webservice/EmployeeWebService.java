/*
 * Looks up employees and employee summary reports through the panel REST API. The RFID and
 * badge-number lookups put their keys into the URL path and parse a single DTO, while the two
 * summary methods post a serialized filter and parse a list. The RFID lookup reads the plant id
 * from the global AppContext instead of taking it as a parameter, so that context must be set
 * first. None of the methods catch exceptions, so serialization and parse failures reach the
 * caller.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.dto.ResponseEmployeeDetailDto;
import com.bellerel.dto.employee.EmployeeDto;
import com.bellerel.dto.employee.RequestEmployeeSummaryDto;
import com.bellerel.dto.employee.reporting.MSFLoginSummaryReportDto;
import com.bellerel.dto.panel.RequestLogOutDto;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeWebService {
    Logger logger = LoggerFactory.getLogger(EmployeeWebService.class);
    HttpService restClient = HttpService.getInstance();
    private static EmployeeWebService instance;
    private ObjectMapper mapper = new ObjectMapper();

    public static EmployeeWebService getInstance() {
        if (instance == null) {
            instance = new EmployeeWebService();
        }
        return instance;
    }

    private EmployeeWebService() {
        // Ignores JSON properties the DTO classes lack, so extra fields from the server do not
        // abort parsing.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }


    /**
     * Returns null only for a null response; an empty body is still passed to readValue, unlike in
     * the badge-number lookup.
     */
    public EmployeeDto getEmployeeDetailByRfid(String RFID) throws IOException {
        EmployeeDto result = null;
        // The key and plant id are joined into the path; for example, RFID 1234 at plant 7
        // requests panel/employee/detailByRFID/vs2/1234/7.
        String response = restClient.get("panel/employee/detailByRFID/vs2/" + RFID + "/" + AppContext.getInstance().getPlantId());
        if (response != null) {
            result = mapper.readValue(response, new TypeReference<EmployeeDto>() {
            });
        }
        return result;
    }

    public ResponseEmployeeDetailDto getEmployeeDetailByBadgeNumber(String badgeNumber, Integer plantId) throws Exception {
        logger.info("EmployeeWebService | getEmployeeDetailByBadgeNumber | Level - 1, badgeNumber: {}, plantId: {}",
                badgeNumber, plantId);
        String url = "panel/employee/detailByBadgeNumber/" + badgeNumber + "/" + plantId;
        logger.info("EmployeeWebService | getEmployeeDetailByBadgeNumber | Level - 2, url: {}", url);
        String response = restClient.get(url);
        // Treats both a null and an empty body as not found and returns null.
        if (response != null && !response.isEmpty()) {
            return mapper.readValue(response, new TypeReference<ResponseEmployeeDetailDto>() {
            });
        } else {
            logger.info("EmployeeWebService | getEmployeeDetailByBadgeNumber | Level - 3");
            return null;
        }
    }

    /**
     * Returns null when the client gives no response and the parsed list otherwise, so callers
     * need to handle both cases.
     */
    public List<MSFLoginSummaryReportDto> getLoginSummary(RequestLogOutDto filter) throws IOException {
        String jsonData = mapper.writeValueAsString(filter);
        String response = restClient.post("panel/employee/loginSummary", jsonData);
        if (response != null) {
            List<MSFLoginSummaryReportDto> result = mapper.readValue(response, new TypeReference<List<MSFLoginSummaryReportDto>>() {
            });
            return result;
        }
        return null;
    }

    /**
     * Has the same shape as getLoginSummary but takes an employee summary filter and posts to a
     * different endpoint, returning the same report DTO type.
     */
    public List<MSFLoginSummaryReportDto> getEmployeeSummary(RequestEmployeeSummaryDto filter) throws IOException {
        String jsonData = mapper.writeValueAsString(filter);
        String response = restClient.post("panel/employeeSummary", jsonData);
        if (response != null) {
            List<MSFLoginSummaryReportDto> result = mapper.readValue(response, new TypeReference<List<MSFLoginSummaryReportDto>>() {
            });
            return result;
        }
        return null;
    }


}
