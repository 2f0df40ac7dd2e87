/*
 * Serializes IO data DTOs to JSON with Jackson, posts them through the shared HttpService to three
 * panel/newIO endpoints, and turns the replies back into an id or a DTO.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.io.RequestNewIODto;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IODataWebService {

    Logger logger = LoggerFactory.getLogger(IODataWebService.class);

    /**
     * Getting this at construction means the first IODataWebService.getInstance also sets up
     * HttpService, which may open the host dialog.
     */
    private HttpService httpService = HttpService.getInstance();

    private static IODataWebService instance;

    private ObjectMapper mapper = new ObjectMapper();

    public static IODataWebService getInstance() {
        if (IODataWebService.instance == null) {
            IODataWebService.instance = new IODataWebService();
        }
        return IODataWebService.instance;
    }

    private IODataWebService() {
        // Unknown fields in server replies are ignored, so added response properties do not break
        // parsing.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }
        
    public int createNewIO(NewIODataDto dto) throws IOException {
        String jsonData = mapper.writeValueAsString(dto);
        String response = httpService.post("panel/newIO/create", jsonData);
        // The reply must be a bare JSON number; for example "17" becomes 17.
        Integer result = mapper.readValue(response, new TypeReference<Integer>() {});
        return result;
    }

    public void updateNewIO(NewIODataDto dto) throws IOException {
       String jsonData = mapper.writeValueAsString(dto);
        logger.info("IODataWebService-1 update-request NewIODataDto {}", jsonData);
       // The reply is only logged; failures reach the caller as an IOException from post.
       String response = httpService.post("panel/newIO/update", jsonData);
       logger.info("IODataWebService-2 update-response NewIODataDto {}", response);
    }

    public NewIODataDto getNewIO(RequestNewIODto dto) throws IOException {
            String jsonData = mapper.writeValueAsString(dto);
            logger.info("IODataWebService-1 getNewIODataDto-request NewIODataDto {}", jsonData);
        String response = httpService.post("panel/newIO", jsonData);
        // A missing or empty body yields null instead of a parse error.
        if (response != null && !response.isEmpty()) {
            logger.info("IODataWebService-1 getNewIODataDto-response NewIODataDto {}", response);
            NewIODataDto rs = mapper.readValue(response, new TypeReference<NewIODataDto>() {});
            return rs;
        }
        return null;
    }
}
