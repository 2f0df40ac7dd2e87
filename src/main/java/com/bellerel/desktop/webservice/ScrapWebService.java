/*
 * Gives the desktop client access to the server's scrap endpoints: scrap types and causes, and
 * saving, filtering, deleting and relabelling scrap or rework records. Requests are built by
 * serializing DTOs with the instance's ObjectMapper and sent through the HTTP client. Replies are
 * parsed either from a RestListMessage envelope or from a bare JSON array or object. Error
 * handling differs between methods. Some declare IOException. Others catch IOException or
 * Exception and return an empty list, null or false, and findScrapsByType turns failures into an
 * empty envelope, so sumScrapQuantity, which builds on it, yields zero.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.core.RestListMessage;
import com.bellerel.dto.scrap.RequestCreateScrapDto;
import com.bellerel.dto.scrap.RequestScrapFilterDto;
import com.bellerel.dto.scrap.ResponseScrapDto;
import com.bellerel.dto.scrapcause.RequestScrapCauseFilterDto;
import com.bellerel.dto.scrapcause.ResponseScrapCauseDto;
import com.bellerel.dto.scraptype.RequestScrapTypeFilterDto;
import com.bellerel.dto.scraptype.ResponseScrapTypeDto;
import com.bellerel.desktop.service2.FailedStops;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScrapWebService {

    Logger logger = LoggerFactory.getLogger(ScrapWebService.class);
    HttpService restClient = HttpService.getInstance();
    private static ScrapWebService instance;
    private ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Lazily creates the single instance on first call and reuses it afterwards.
     */
    public static ScrapWebService getInstance() {
        if (instance == null)
            instance = new ScrapWebService();
        return instance;
    }

    private ScrapWebService() {
        // Unknown properties in server replies are ignored rather than causing deserialization to
        // fail.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }


    /**
     * Returns the envelope content from the type filter endpoint; a null reply gives an empty
     * list, and Jackson or client errors propagate.
     */
    public List<ResponseScrapTypeDto> filterScrapTypes (RequestScrapTypeFilterDto requestDto) throws IOException {
        List<ResponseScrapTypeDto> resultList = new ArrayList<>();
        String jsonData = objectMapper.writeValueAsString(requestDto);

        String response = restClient.post("panel/scrap/type/filter" , jsonData);
        if (response != null) {
            RestListMessage<ResponseScrapTypeDto> result = objectMapper.readValue(response,
                    new TypeReference<RestListMessage<ResponseScrapTypeDto>>() {
                    });
            resultList = result.getContent();
        }
        return resultList;
    }

    /**
     * Unlike the other filters, this one catches every Exception, logs it and returns whatever it
     * holds at that point. That is an empty list if the failure came before parsing, or the parsed
     * content if only the later retryPending call threw.
     */
    public List<ResponseScrapCauseDto> filterScrapCauses (RequestScrapCauseFilterDto requestDto) {
        List<ResponseScrapCauseDto> resultList = new ArrayList<>();
        try {
            String jsonData = objectMapper.writeValueAsString(requestDto);

            String response = restClient.post("panel/scrap/cause/filter", jsonData);

            if (response != null) {
                RestListMessage<ResponseScrapCauseDto> result = objectMapper.readValue(response,
                        new TypeReference<RestListMessage<ResponseScrapCauseDto>>() {
                        });
                resultList = result.getContent();
            }
            // Reached only when serialization, the request and any parsing have finished without
            // an exception, whether or not the reply was null.
            FailedStops.getInstance().retryPending();
        } catch (Exception e) {
            logger.error("Exception",e);
        }
        return resultList;
    }

    /**
     * Posts one record and returns the DTO read from the reply, or null when the client returns
     * null.
     */
    public ResponseScrapDto saveScrap(RequestCreateScrapDto requestDto) throws IOException {
        String jsonData = objectMapper.writeValueAsString(requestDto);
        String response = restClient.post("panel/scrap/save" , jsonData);
        ResponseScrapDto result = null;
        if (response != null) {
            result = objectMapper.readValue(response,
                    new TypeReference<ResponseScrapDto>() {
                    });
        }
        return result;
    }

    /**
     * Sends all DTOs as one JSON array in a single request; the reply is ignored.
     */
    public void saveScrapList(List<RequestCreateScrapDto> requestDtoList) throws IOException {
        String jsonData = objectMapper.writeValueAsString(requestDtoList);
        restClient.post("panel/scrap/save/list" , jsonData);
    }


    /**
     * Returns the whole envelope rather than just its content, so callers also receive its other
     * values; returns null when the client returns null.
     */
    public RestListMessage<ResponseScrapDto> filterScraps (RequestScrapFilterDto requestDto) throws IOException {
        String jsonData = objectMapper.writeValueAsString(requestDto);
        // Uses postWithTimeout with the value 15000 instead of the plain post used by the other
        // calls.
        String response = restClient.postWithTimeout("panel/scrap/filter", jsonData, 15000);

        if (response != null) {
            RestListMessage<ResponseScrapDto> result = objectMapper.readValue(response,
                    new TypeReference<RestListMessage<ResponseScrapDto>>() {
                    });
            return result;
        }
        return null;
    }

    /**
     * Uses an HTTP DELETE with the id appended to the path; no reply is read.
     */
    public void deleteScrap(Integer scrapId) throws IOException {
        restClient.delete("panel/scrap/delete/"+ scrapId);
    }


    /**
     * Queries one kind of record for an operation and material by asking for page 1 with page size
     * 10000, so at most that many matches are seen. The type string is SCRAP when isScrap is true
     * and REWORK otherwise. A null result or an IOException is replaced with an empty envelope
     * whose three numeric values are 0, so callers never receive null.
     */
    private RestListMessage<ResponseScrapDto> findScrapsByType(Integer jobOrderOperationId, Integer materialId, boolean isScrap) {
        RequestScrapFilterDto filterDto = new RequestScrapFilterDto();
        filterDto.setJobOrderOperationId(jobOrderOperationId);
        filterDto.setPageSize(10000);
        filterDto.setPageNumber(1);
        filterDto.setMaterialId(materialId);

        if (isScrap) {
            filterDto.setType("SCRAP");
        } else {
            filterDto.setType("REWORK");
        }

        RestListMessage<ResponseScrapDto> result;
        try {
            result = ScrapWebService.getInstance().filterScraps(filterDto);
            if (result == null) {
                result = new RestListMessage<>(0, 0, 0, Arrays.asList(new ResponseScrapDto[0]));
            }
        } catch (IOException e) {
            result = new RestListMessage<>(0, 0, 0, Arrays.asList(new ResponseScrapDto[0]));
        }

        return result;
    }

    /**
     * Adds up the quantities of the selected records whose scrap cause is present and whose
     * wastage flag is exactly Boolean.FALSE; records with a null cause, or a null or true wastage
     * flag, are skipped. For example, quantities 2, 3 and 5 with wastage false, true and null sum
     * to 2.0. A null or empty content list gives 0.
     */
    public double sumScrapQuantity(Integer jobOrderOperationId, Integer materialId, boolean isScrap) {
        double sum = 0;

        RestListMessage<ResponseScrapDto> result = findScrapsByType(jobOrderOperationId, materialId, isScrap);

        if (result.getContent() != null && !result.getContent().isEmpty()) {
            sum = result.getContent()
                    .stream()
                    .filter(s -> {
                        // Must run before the next filter, which dereferences getScrapCause.
                        return (s.getScrapCause() != null);
                    })
                    .filter(s -> {
                        // Boolean.FALSE.equals treats a null wastage value as not matching instead
                        // of unboxing it.
                        return (Boolean.FALSE.equals(s.getScrapCause().getWastage()));
                    })
                    .mapToDouble(ResponseScrapDto::getQuantity)
                    .sum();
        }

        return sum;

    }

    /**
     * Fetches one record by id and maps it directly to ResponseScrapDto; a null reply and an
     * IOException both yield null, with the error logged.
     */
    public ResponseScrapDto getScrapDetail(int scrapReworkId) {

        try {

            logger.info("ScrapWebService | getDetail | Level - 1. scrapReworkId: {}", scrapReworkId);

            String path = "panel/scrap/detail/" + scrapReworkId;

            String json = restClient.get(path);

            logger.info("ScrapWebService | getDetail | Level - 2. path: {}", path);

            if (json == null) {
                return null;
            }

            ResponseScrapDto dto = objectMapper.readValue(json, ResponseScrapDto.class);
            logger.info("ScrapWebService | getDetail | Level - 3. mapped: {}", dto);

            return dto;

        } catch (IOException e) {
            logger.error("ScrapWebService | getDetail | Level - 4. error: {}", e.getMessage(), e);

        }

        return null;
    }


    /**
     * Expects the labels endpoint to reply with a bare JSON array rather than an envelope. A null
     * reply, a literal null body in any letter case, a parse that gives null, and an IOException
     * all return null. A blank body returns an empty list, so callers must handle null and empty
     * separately.
     */
    public List<ResponseScrapDto> filterScrapsWithLabels(RequestScrapFilterDto requestDto) {

        logger.info("ScrapWebService | filterScrapWithLabels | Level - 1");

        try {
            String jsonData = objectMapper.writeValueAsString(requestDto);
            logger.info("ScrapWebService | filterScrapWithLabels | Level - 2 | JSON {}", jsonData);

            String response = restClient.post("panel/scrap/filter/labels", jsonData);

            if (response == null) {
                logger.info("ScrapWebService | filterScrapWithLabels | response is null");
                return null;
            }

            if (response.isBlank()) {
                logger.info("ScrapWebService | filterScrapWithLabels | response is blank");
                return Collections.emptyList();
            }

            // Parsing uses the trimmed text, so surrounding whitespace affects neither the
            // null-literal check nor Jackson.
            String trimmed = response.trim();

            if ("null".equalsIgnoreCase(trimmed)) {
                logger.info("ScrapWebService | filterScrapWithLabels | response JSON is 'null'");
                return null;
            }

            List<ResponseScrapDto> resultList = objectMapper.readValue(trimmed, new TypeReference<List<ResponseScrapDto>>() {});

            if (resultList == null) {
                logger.info("ScrapWebService | filterScrapWithLabels | parsed list is null");
                return null;
            }

            logger.info("ScrapWebService | filterScrapWithLabels | Level - 3 | Completed resultList size {}", resultList.size());

            return resultList;

        } catch (IOException e) {
            logger.error("ScrapWebService | filterScrapWithLabels | Level - 4 . error: {}", e.getMessage(), e);
            return null;
        }
    }


    /**
     * Returns true for any non-null reply without reading its content; returns false for a null
     * reply or an IOException.
     */
    public boolean updateLabelSerialNo(RequestCreateScrapDto request) {

        try {
            logger.info("ScrapWebService | updateLabelSerialNoReplaced | Level - 1");
            String jsonData = objectMapper.writeValueAsString(request);

            logger.info("ScrapWebService | updateLabelSerialNoReplaced | Level - 2 | JSON {}", jsonData);

            String response = restClient.post("panel/scrap/update/label", jsonData);

            logger.info("ScrapWebService | updateLabelSerialNoReplaced | Level - 3");
            return response != null;

        } catch (IOException e) {
            logger.error("ScrapWebService | updateLabelSerialNoReplaced | Level - 4 . error: {}", e.getMessage(), e);
            return false;
        }

    }


    /**
     * Handles replies the same way as filterScrapsWithLabels, against the wastage filter path.
     * That means null for a null reply, a literal null body or a parse to null; an empty list for
     * a blank body; and null after logging an IOException.
     */
    public List<ResponseScrapDto> findWastageScraps(RequestScrapFilterDto requestDto) {

        logger.info("ScrapWebService | findWastageScraps | Level - 1");

        try {
            String jsonData = objectMapper.writeValueAsString(requestDto);
            logger.info("ScrapWebService | findWastageScraps | Level - 2 | JSON {}", jsonData);

            String response = restClient.post("panel/filter/wastage", jsonData);

            if (response == null) {
                logger.info("ScrapWebService | findWastageScraps | response is null");
                return null;
            }

            if (response.isBlank()) {
                logger.info("ScrapWebService | findWastageScraps | response is blank");
                return Collections.emptyList();
            }

            String trimmed = response.trim();

            if ("null".equalsIgnoreCase(trimmed)) {
                logger.info("ScrapWebService | findWastageScraps | response JSON is 'null'");
                return null;
            }

            List<ResponseScrapDto> resultList = objectMapper.readValue(trimmed, new TypeReference<List<ResponseScrapDto>>() {});

            if (resultList == null) {
                logger.info("ScrapWebService | findWastageScraps | parsed list is null");
                return null;
            }

            logger.info("ScrapWebService | findWastageScraps | Level - 3 | Completed resultList size {}", resultList.size());
            return resultList;
        } catch (IOException e) {
            logger.error("ScrapWebService | findWastageScraps | Level - 4 | error: {}", e.getMessage(), e);
            return null;
        }
    }

}
