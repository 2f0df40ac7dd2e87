/*
 * Posts a RequestPrintDto as JSON to the printer detail endpoint through the shared HttpService
 * and parses the reply into a PrinterDto. Serialization and parsing errors reach the caller as
 * IOException.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.dto.print.RequestPrintDto;
import com.bellerel.dto.printer.PrinterDto;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client for the printer set up for a plant and panel.
 */
public class PrintService {

    Logger logger = LoggerFactory.getLogger(PrintService.class);
    HttpService restClient = HttpService.getInstance();
    private static PrintService instance;
    private ObjectMapper objectMapper = new ObjectMapper();

    public static PrintService getInstance() {
        if (instance == null) {
            instance = new PrintService();
        }
        return instance;
    }

    private PrintService() {
        // Printer fields sent by the server that PrinterDto lacks are ignored while parsing.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Returns null when the server gives no body.
     */
    public PrinterDto getPrinter(RequestPrintDto dto) throws IOException {
        String jsonData = objectMapper.writeValueAsString(dto);
        // The full request JSON is logged at info level before it is sent.
        logger.info("PrintService | getPrinter | Level - 1 jsonData {}", jsonData);
        String response = restClient.post("panel/printer/detail", jsonData);
        // isBlank makes a reply of only whitespace count as no body.
        if (response != null && !response.isBlank()) {
            return objectMapper.readValue(response, PrinterDto.class);
        }
        return null;
    }
}
