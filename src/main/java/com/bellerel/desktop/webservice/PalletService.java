/*
 * Each method serializes a filter or pallet DTO to JSON, sends it through HttpService, and parses
 * any reply with one ObjectMapper that ignores unknown fields. filterPallets and getPalletLogs
 * return the whole RestListMessage envelope, while findStockPallets unwraps its content and
 * swallows every error. getPalletDetailById and createPallet parse a single ResponsePalletDto.
 * updatePrintedStatus and reportAutoPallet only send. All methods except findStockPallets let
 * IOException reach the caller.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.core.RestListMessage;
import com.bellerel.dto.pallet.RequestCreatePalletDto;
import com.bellerel.dto.pallet.RequestPalletFilterDto;
import com.bellerel.dto.pallet.ResponsePalletDto;
import com.bellerel.dto.pallet.log.RequestPalletLogFilterDto;
import com.bellerel.dto.pallet.log.ResponsePalletLogDto;
import com.bellerel.dto.pallet.stockpallet.RequestStockPalletFilterDto;
import com.bellerel.dto.pallet.stockpallet.ResponseStockPalletDto;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client for the pallet, pallet log and stock pallet endpoints, through the shared HttpService.
 */
public class PalletService {

    Logger logger = LoggerFactory.getLogger(PalletService.class);
    HttpService restClient = HttpService.getInstance();
    private static PalletService instance;
    private ObjectMapper objectMapper = new ObjectMapper();

    public static PalletService getInstance() {
        if (instance == null) {
            instance = new PalletService();
        }
        return instance;
    }

    private PalletService() {
        // Reply fields the DTOs lack are skipped, so new server fields do not break parsing.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Returns null when the server gives no body.
     */
    public RestListMessage<ResponsePalletDto> filterPallets(RequestPalletFilterDto filter) throws IOException {
        logger.info("PalletService | filterPallets | Level - 1 filter {}", filter);
        String jsonData = objectMapper.writeValueAsString(filter);
        String response = restClient.post("panel/pallet/filter", jsonData);
        // The envelope is returned as a whole, so callers read its content themselves.
        if (response != null) {
            return objectMapper.readValue(response, new TypeReference<RestListMessage<ResponsePalletDto>>() {
            });
        }
        return null;
    }

    /**
     * Returns null when the server gives no body.
     */
    public RestListMessage<ResponsePalletLogDto> getPalletLogs(RequestPalletLogFilterDto filter) throws IOException {
        logger.info("PalletService | getPalletLogs | Level - 1 filter {}", filter);
        String jsonData = objectMapper.writeValueAsString(filter);
        String response = restClient.post("panel/pallet/log/filter", jsonData);
        // Works the same way as filterPallets, parsing the reply into pallet log entries.
        if (response != null) {
            return objectMapper.readValue(response, new TypeReference<RestListMessage<ResponsePalletLogDto>>() {
            });
        }
        return null;
    }

    /**
     * Returns null when the server gives no body.
     */
    public ResponsePalletDto getPalletDetailById(int palletId) throws IOException {
        logger.info("PalletService | getPalletDetailById | Level - 1 palletId {}", palletId);
        // A GET with the id appended to the path: 7 gives panel/pallet/detail/7.
        String response = restClient.get("panel/pallet/detail/" + palletId);
        if (response != null && !response.isBlank()) {
            return objectMapper.readValue(response, ResponsePalletDto.class);
        }
        return null;
    }

    /**
     * Never throws. A null response or any exception, which is logged, leaves the list empty.
     */
    public List<ResponseStockPalletDto> findStockPallets(RequestStockPalletFilterDto filter) {
        // Starts as an empty ArrayList, so the result is never null, even when the reply has no
        // content.
        List<ResponseStockPalletDto> resultList = new ArrayList<>();
        try {
            String jsonData = objectMapper.writeValueAsString(filter);
            String response = restClient.post("panel/stockPallet/filter", jsonData);
            if (response != null) {
                RestListMessage<ResponseStockPalletDto> result = objectMapper.readValue(response,
                        new TypeReference<RestListMessage<ResponseStockPalletDto>>() {
                        });
                if (result.getContent() != null) {
                    // The list from the parsed envelope is returned as it is, not copied.
                    resultList = result.getContent();
                }
            }
        } catch (Exception e) {
            // Catching Exception covers serialization, request and parsing failures; the stack
            // trace is logged and the caller gets an empty list.
            logger.error("PalletService | findStockPallets | error", e);
        }
        return resultList;
    }

    public void updatePrintedStatus(RequestCreatePalletDto dto) throws IOException {
        logger.info("PalletService | updatePrintedStatus | Level - 1 dto {}", dto);
        String jsonData = objectMapper.writeValueAsString(dto);
        // The reply is discarded, not even logged.
        restClient.post("panel/pallet/update/printed", jsonData);
    }

    /**
     * Returns null when the server gives no body.
     */
    public ResponsePalletDto createPallet(RequestCreatePalletDto dto) throws IOException {
        logger.info("PalletService | createPallet | Level - 1 dto {}", dto);
        String jsonData = objectMapper.writeValueAsString(dto);
        String response = restClient.post("panel/pallet/create", jsonData);
        // A null or blank reply gives null, so callers must check before using the created pallet.
        if (response != null && !response.isBlank()) {
            return objectMapper.readValue(response, ResponsePalletDto.class);
        }
        return null;
    }

    /**
     * Reports produced quantity of an operation; the server builds pallets (or, with log, pallet
     * logs) from it by the stock's pallet setting. The reply is only logged.
     */
    public void reportAutoPallet(com.bellerel.dto.pallet.AutoPalletRequestDto dto, boolean log) throws IOException {
        logger.info("PalletService | reportAutoPallet | Level - 1 log {} dto {}", log, dto);
        String jsonData = objectMapper.writeValueAsString(dto);
        // The log flag picks the endpoint: true posts to panel/pallet/log/auto, false to
        // panel/pallet/auto.
        String response = restClient.post(log ? "panel/pallet/log/auto" : "panel/pallet/auto", jsonData);
        logger.info("PalletService | reportAutoPallet | Level - 2 response {}", response);
    }
}
