/*
 * Offers two calls. findTemplates posts a CMS filter and unwraps the RestListMessage content into
 * a list of templates. createPrint posts a RequestPrintDto and parses the reply into a
 * ResponsePrintDto. Both serialize with one ObjectMapper that ignores unknown reply fields, log
 * the request JSON, and let serialization or parsing errors reach the caller as IOException.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.core.RestListMessage;
import com.bellerel.dto.cms.RequestCMSFilterDto;
import com.bellerel.dto.cms.ResponseCMSDto;
import com.bellerel.dto.print.RequestPrintDto;
import com.bellerel.dto.print.ResponsePrintDto;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client for the label templates and for the server that fills a template into printable HTML.
 */
public class PrintWebService {

    Logger logger = LoggerFactory.getLogger(PrintWebService.class);
    HttpService restClient = HttpService.getInstance();
    private static PrintWebService instance;
    private ObjectMapper objectMapper = new ObjectMapper();

    public static PrintWebService getInstance() {
        if (instance == null) {
            instance = new PrintWebService();
        }
        return instance;
    }

    private PrintWebService() {
        // Skipping unknown fields lets template and print replies carry fields the DTOs do not
        // declare.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Never returns null; a reply without body gives an empty list.
     */
    public List<ResponseCMSDto> findTemplates(RequestCMSFilterDto filter) throws IOException {
        // Starts empty, so a null reply or an envelope without content still returns a list.
        List<ResponseCMSDto> resultList = new ArrayList<>();
        String jsonData = objectMapper.writeValueAsString(filter);
        logger.info("PrintWebService | findTemplates | Level - 1 jsonData {}", jsonData);
        String response = restClient.post("panel/cms/filter", jsonData);
        // A non-null body is parsed as a RestListMessage envelope of templates.
        if (response != null) {
            RestListMessage<ResponseCMSDto> result = objectMapper.readValue(response,
                    new TypeReference<RestListMessage<ResponseCMSDto>>() {
                    });
            if (result.getContent() != null) {
                // The list object from the parsed envelope is returned as it is.
                resultList = result.getContent();
            }
        }
        return resultList;
    }

    /**
     * Returns the filled label, or null when the server gives no body.
     */
    public ResponsePrintDto createPrint(RequestPrintDto dto) throws IOException {
        String jsonData = objectMapper.writeValueAsString(dto);
        // The request JSON is logged at info level before the call.
        logger.info("PrintWebService | createPrint | Level - 1 jsonData {}", jsonData);
        String response = restClient.post("panel/print/create", jsonData);
        // A whitespace-only reply is treated like no body and gives null.
        if (response != null && !response.isBlank()) {
            return objectMapper.readValue(response, ResponsePrintDto.class);
        }
        return null;
    }
}
