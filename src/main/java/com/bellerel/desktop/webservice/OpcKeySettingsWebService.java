/*
 * Fetches OPC key settings by posting a JSON filter to the server's "panel/opcKeySetting/filter"
 * endpoint and unwrapping the result list from a RestListMessage. A lazily created single instance
 * reuses the shared HttpService and an ObjectMapper that ignores unknown JSON fields.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.core.RestListMessage;
import com.bellerel.dto.opcKeySetting.RequestOpcKeySettingFilterDto;
import com.bellerel.dto.opcKeySetting.ResponseOpcKeySettingDto;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OpcKeySettingsWebService {
    private final Logger log = LoggerFactory.getLogger(OpcKeySettingsWebService.class);
    private final HttpService client = HttpService.getInstance();
    private static OpcKeySettingsWebService instance;
    private final ObjectMapper mapper = new ObjectMapper();

    public static OpcKeySettingsWebService getInstance() {
        if(instance == null){
            instance = new OpcKeySettingsWebService();
        }
        return instance;
    }

    private OpcKeySettingsWebService() {
        // Lets the settings DTOs deserialize even when the server sends fields they lack.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public List<ResponseOpcKeySettingDto> filterSettings(RequestOpcKeySettingFilterDto filterDto) throws IOException {

        log.info("OpcKeySettingsWebService | filterSettings | Level-1 | started");

        String jsonData = mapper.writeValueAsString(filterDto);
        log.info("OpcKeySettingsWebService | filterSettings | Level-2 | jsonData {}", jsonData);

        String response = client.post("panel/opcKeySetting/filter", jsonData);

        // isEmpty does not treat whitespace-only bodies as empty, so such a response goes on to
        // readValue and fails to parse there.
        if (response != null && !response.isEmpty()) {

            RestListMessage<ResponseOpcKeySettingDto> restListMessage = mapper.readValue(response, new TypeReference<RestListMessage<ResponseOpcKeySettingDto>>(){});

            List<ResponseOpcKeySettingDto> resultList = restListMessage.getContent();

            log.info("OpcKeySettingsWebService | filterSettings | Level-3 | completed");

            return resultList;
        }
        log.info("OpcKeySettingsWebService | filterSettings | Level-4 | empty response");

        // A null or empty response gives an empty list, which Collections.emptyList makes
        // immutable.
        return Collections.emptyList();
    }
}
