/*
 * Fetches one production order's detail by id from the server through the shared HttpService. It
 * maps the JSON reply to ResponseProductOrderDetailDto with an ObjectMapper that the private
 * constructor sets to ignore unknown properties, and callers reach the class only through
 * getInstance.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.dto.prodorder.ResponseProductOrderDetailDto;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client for the production order detail endpoint.
 */
public class ProductOrderService {

    private static final Logger logger = LoggerFactory.getLogger(ProductOrderService.class);
    private final HttpService restClient = HttpService.getInstance();
    private final ObjectMapper objectMapper = new ObjectMapper();
    private static ProductOrderService instance;

    public static ProductOrderService getInstance() {
        if (instance == null) {
            instance = new ProductOrderService();
        }
        return instance;
    }

    private ProductOrderService() {
        // Without this setting, any field the server adds that the DTO lacks would make readValue
        // throw instead of being skipped.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Returns null when the server gives no body.
     */
    public ResponseProductOrderDetailDto getProductOrderDetail(int prodOrderId) throws IOException {
        logger.info("ProductOrderService | getProductOrderDetail | Level - 1 prodOrderId {}", prodOrderId);
        String response = restClient.get("panel/productOrder/detail/" + prodOrderId);
        // A null, empty or whitespace-only reply such as "  " gives null, and only a non-blank
        // body is parsed.
        if (response != null && !response.isBlank()) {
            return objectMapper.readValue(response, ResponseProductOrderDetailDto.class);
        }
        return null;
    }
}
