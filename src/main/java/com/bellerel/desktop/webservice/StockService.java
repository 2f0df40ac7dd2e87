/*
 * Sends stock and warehouse stock requests through the shared HttpService. Reads fetch a reply
 * with GET or POST and map its JSON to DTOs, while the save call turns a DTO into JSON and posts
 * it. All methods share one ObjectMapper set up in the constructor to skip unknown properties, and
 * callers get the single instance through getInstance.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.core.RestListMessage;
import com.bellerel.dto.RequestWareHouseFilterDto;
import com.bellerel.dto.RequestWareHouseStockCreateDto;
import com.bellerel.dto.ResponseStockDetailDto;
import com.bellerel.dto.stock.ResponseStockTrackingDto;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client for the stock and warehouse stock endpoints, through the shared HttpService.
 */
public class StockService {

    Logger logger = LoggerFactory.getLogger(StockService.class);
    HttpService restClient = HttpService.getInstance();
    private static StockService instance;
    private ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static StockService getInstance() {
        if (instance == null) {
            instance = new StockService();
        }
        return instance;
    }

    private StockService() {
        // Lets server replies carry fields the DTOs do not declare without making readValue fail.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Returns null when the server gives no body.
     */
    public ResponseStockDetailDto getStockDetailById(int stockId) throws IOException {
        logger.info("StockService | getStockDetailById | Level - 1 stockId {}", stockId);
        String response = restClient.get("panel/stock/detail/" + stockId);
        if (response != null && !response.isBlank()) {
            return objectMapper.readValue(response, ResponseStockDetailDto.class);
        }
        return null;
    }

    /**
     * One page of the warehouse stock lots matching the filter. Returns null when the server gives
     * no body.
     */
    public RestListMessage<ResponseStockTrackingDto> filterStockTracking(RequestWareHouseFilterDto filter) throws IOException {
        logger.info("StockService | filterStockTracking | Level - 1 filter {}", filter);
        // The whole filter, including any paging fields it carries, becomes the JSON body of the
        // POST.
        String jsonData = objectMapper.writeValueAsString(filter);
        String response = restClient.post("panel/warehouse/stock/tracking/filter", jsonData);
        if (response != null && !response.isBlank()) {
            // The anonymous TypeReference keeps the generic element type, so list items come back
            // as ResponseStockTrackingDto rather than as plain maps.
            return objectMapper.readValue(response, new TypeReference<RestListMessage<ResponseStockTrackingDto>>() {
            });
        }
        return null;
    }

    /**
     * Saves a new warehouse stock lot; the server's reply is only logged.
     */
    public void saveWareHouseStock(RequestWareHouseStockCreateDto dto) throws IOException {
        // The body is built before logging, so the logged text is exactly the JSON that is posted.
        String jsonData = objectMapper.writeValueAsString(dto);
        logger.info("StockService | saveWareHouseStock | Level - 1 jsonData {}", jsonData);
        String response = restClient.post("panel/warehouse/stock/save", jsonData);
        logger.info("StockService | saveWareHouseStock | Level - 2 response {}", response);
    }
}
