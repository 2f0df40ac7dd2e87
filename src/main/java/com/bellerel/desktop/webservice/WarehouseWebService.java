/*
 * Posts a warehouse filter to the panel REST API and returns the matching warehouse rows. The
 * filter is serialized with the shared ObjectMapper and sent through HttpService, and the rows are
 * taken from the RestListMessage envelope in the reply. Errors are logged and turned into an empty
 * result, and one lazily created instance is reused.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.core.RestListMessage;
import com.bellerel.dto.RequestWareHouseFilterDto;
import com.bellerel.dto.ResponseWareHouseFilterListDto;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WarehouseWebService {

    Logger logger = LoggerFactory.getLogger(WarehouseWebService.class);
    HttpService restClient = HttpService.getInstance();
    private static WarehouseWebService instance;
    private ObjectMapper mapper = new ObjectMapper();

    public static WarehouseWebService getInstance() {
        if (instance == null) {
            instance = new WarehouseWebService();
        }
        return instance;
    }

    private WarehouseWebService() {
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }


    /**
     * Starts with an empty list, so a null response or any exception, including a JSON parse
     * failure, returns an empty list to the caller.
     */
    public List<ResponseWareHouseFilterListDto> filterWarehouseList(RequestWareHouseFilterDto filter) {
        logger.info("filterWarehouseList STEP-1  RequestWareHouseFilterDto started");
        List<ResponseWareHouseFilterListDto> resultList = new ArrayList<>();
        try {
            String jsonData = mapper.writeValueAsString(filter);
            logger.info("filterWarehouseList STEP-2  RequestWareHouseFilterDto jsonData {} ", jsonData);
            String response = restClient.post("panel/warehouse/filter", jsonData);
            if (response != null) {
                RestListMessage<ResponseWareHouseFilterListDto> result = mapper.readValue(response, new TypeReference<RestListMessage<ResponseWareHouseFilterListDto>>() {
                });
                resultList = result.getContent();
                logger.info("filterWarehouseList STEP-3  RequestWareHouseFilterDto resultList size {} ", resultList.size());
            }
        } catch (Exception e) {
            // Logs only the exception message; the stack trace goes to standard error through
            // printStackTrace.
            logger.error("filterWarehouseList Exception {}", e.getMessage());
            e.printStackTrace();
        }
        return resultList;
    }
}
