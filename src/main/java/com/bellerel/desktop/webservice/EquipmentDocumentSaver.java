/*
 * Each method serializes its argument to JSON with one shared ObjectMapper and posts it to a fixed
 * path through HttpService. Where a result is needed, it parses the reply body. List replies come
 * in a RestListMessage envelope whose content is unwrapped. A null or blank body, or an envelope
 * without content, gives an empty list from the list methods and null from the single-result
 * methods. The save methods return nothing. Serialization and parsing errors reach the caller as
 * IOException.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.core.RestListMessage;
import com.bellerel.dto.EquipmentDto;
import com.bellerel.dto.RequestEquipmentFilterDto;
import com.bellerel.dto.aiData.AIDataDto;
import com.bellerel.dto.equipment.document.RequestCreateEquipmentDocumentDto;
import com.bellerel.dto.equipment.measuringPoint.EquipmentMeasuringPointDto;
import com.bellerel.dto.equipment.measuringPoint.RequestEquipmentMeasuringPointFilterDto;
import com.bellerel.dto.equipment.scanner.RequestCreateScannerTransactionDto;
import com.bellerel.dto.equipment.scanner.RequestScannerTransactionFilterDto;
import com.bellerel.dto.equipment.scanner.ResponseScannerTransactionDto;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client for the equipment endpoints: equipment and measuring point lists, the sensor documents
 * and AI data collected from the devices, and the scanner transactions of a labeler.
 */
public class EquipmentDocumentSaver {

    private static final Logger logger = LoggerFactory.getLogger(EquipmentDocumentSaver.class);
    private final HttpService restClient = HttpService.getInstance();
    private final ObjectMapper objectMapper = new ObjectMapper();
    private static EquipmentDocumentSaver instance;

    public static EquipmentDocumentSaver getInstance() {
        if (instance == null) {
            instance = new EquipmentDocumentSaver();
        }
        return instance;
    }

    private EquipmentDocumentSaver() {
        // Reply fields that the DTOs do not declare are ignored, so extra fields from the server
        // do not break parsing.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * An empty body gives an empty list.
     */
    public List<EquipmentDto> fetchEquipmentList(RequestEquipmentFilterDto filter) throws IOException {
        String jsonData = objectMapper.writeValueAsString(filter);
        String response = restClient.post("panel/equipment/filter", jsonData);
        // isBlank treats a reply of only whitespace as no body.
        if (response != null && !response.isBlank()) {
            // The anonymous TypeReference keeps the generic element type, so the content is parsed
            // into EquipmentDto objects and not into maps.
            RestListMessage<EquipmentDto> result = objectMapper.readValue(response, new TypeReference<RestListMessage<EquipmentDto>>() {
            });
            // An envelope whose content is null still gives an empty list instead of null.
            if (result.getContent() != null) {
                return result.getContent();
            }
        }
        // Collections.emptyList is immutable, so a caller that wants to add items must copy it
        // first.
        return Collections.emptyList();
    }

    /**
     * An empty body gives an empty list.
     */
    public List<EquipmentMeasuringPointDto> getMeasuringPoints(RequestEquipmentMeasuringPointFilterDto filter) throws IOException {
        // Works the same way as fetchEquipmentList, but against the measuring point endpoint.
        String jsonData = objectMapper.writeValueAsString(filter);
        String response = restClient.post("panel/equipment/measuringPoint/filter", jsonData);
        if (response != null && !response.isBlank()) {
            RestListMessage<EquipmentMeasuringPointDto> result = objectMapper.readValue(response,
                    new TypeReference<RestListMessage<EquipmentMeasuringPointDto>>() {
                    });
            if (result.getContent() != null) {
                return result.getContent();
            }
        }
        return Collections.emptyList();
    }

    /**
     * The whole list is posted as one JSON array; the reply is only logged.
     */
    public void saveEquipmentDocuments(List<RequestCreateEquipmentDocumentDto> documentList) throws IOException {
        // An empty list is posted as "[]".
        String jsonData = objectMapper.writeValueAsString(documentList);
        String response = restClient.post("panel/equipment/document/save/list", jsonData);
        logger.debug("EquipmentDocumentSaver | saveEquipmentDocuments | Level - 1 size {} response {}", documentList.size(), response);
    }

    public void saveAiData(AIDataDto aiDataDto) throws IOException {
        String jsonData = objectMapper.writeValueAsString(aiDataDto);
        // The reply is only logged, and only at debug level.
        String response = restClient.post("panel/aiData/save", jsonData);
        logger.debug("EquipmentDocumentSaver | saveAiData | Level - 1 response {}", response);
    }

    /**
     * Returns null when the server gives no body.
     */
    public ResponseScannerTransactionDto saveTransaction(RequestCreateScannerTransactionDto transaction) throws IOException {
        String jsonData = objectMapper.writeValueAsString(transaction);
        String response = restClient.post("panel/equipment/scanner/transaction/save", jsonData);
        // A null or blank reply gives null, so callers must check before using the transaction.
        if (response != null && !response.isBlank()) {
            return objectMapper.readValue(response, ResponseScannerTransactionDto.class);
        }
        return null;
    }

    /**
     * The first transaction matching the filter, or null when there is none.
     */
    public ResponseScannerTransactionDto findTransaction(RequestScannerTransactionFilterDto filter) throws IOException {
        // The filter is posted the same way as in the list methods, but only one element is kept.
        String jsonData = objectMapper.writeValueAsString(filter);
        String response = restClient.post("panel/equipment/scanner/transaction/filter", jsonData);
        if (response != null && !response.isBlank()) {
            RestListMessage<ResponseScannerTransactionDto> result = objectMapper.readValue(response,
                    new TypeReference<RestListMessage<ResponseScannerTransactionDto>>() {
                    });
            // When several transactions match, the first in the server's order is returned; an
            // empty or missing content gives null.
            if (result.getContent() != null && !result.getContent().isEmpty()) {
                return result.getContent().get(0);
            }
        }
        return null;
    }
}
