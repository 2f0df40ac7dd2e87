/*
 * Wraps the server's check-list question and answer endpoints for the desktop client behind one
 * lazily created instance. Each call either serializes a request DTO to JSON with the instance's
 * ObjectMapper or builds a path from an id. It then sends the request through the HTTP client and
 * maps the JSON reply back into response DTOs. List and map queries unwrap the content of a
 * RestListMessage or RestMapMessage envelope, while detail and save calls read the DTO directly.
 * When the client returns null, single results come back as null and collections as an empty list
 * or map; Jackson and client errors reach the caller as IOException.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.core.RestListMessage;
import com.bellerel.core.RestMapMessage;
import com.bellerel.dto.scrap.question.RequestScrapCauseQuestionFilterDto;
import com.bellerel.dto.scrap.question.ResponseScrapCauseQuestionDto;
import com.bellerel.dto.scrap.question.answer.RequestCreateScrapCauseQuestionAnswerDto;
import com.bellerel.dto.scrap.question.answer.RequestScrapCauseQuestionAnswerFilterDto;
import com.bellerel.dto.scrap.question.answer.ResponseScrapCauseQuestionAnswerDto;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckListQuestionWebService {

    Logger logger = LoggerFactory.getLogger(CheckListQuestionWebService.class);
    /**
     * All requests in this class go through this client, obtained from HttpService.getInstance()
     * when this object is built.
     */
    HttpService restClient = HttpService.getInstance();
    private static CheckListQuestionWebService instance;
    private ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Creates the instance on the first call and returns that same one afterwards; the private
     * constructor makes this the only way to obtain it.
     */
    public static CheckListQuestionWebService getInstance() {
        if (instance == null)
            instance = new CheckListQuestionWebService();
        return instance;
    }

    private CheckListQuestionWebService() {
        // Unknown properties in server replies are ignored instead of failing deserialization, so
        // the DTOs may lack fields the server sends.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }


    /**
     * Fetches one question by id with a GET on the detail path and reads the reply as a bare DTO,
     * not an envelope; returns null when the client returns null.
     */
    public ResponseScrapCauseQuestionDto getCheckListQuestionDetail (int checkListQuestionId) throws IOException {
        ResponseScrapCauseQuestionDto result = null;
        logger.info("checkListQuestionDetail checkListQuestionId {}",checkListQuestionId);

        String response = restClient.get("panel/checkListQuestion/detail/" + checkListQuestionId);

        if (response != null) {
            result = objectMapper.readValue(response,
                    new TypeReference<ResponseScrapCauseQuestionDto>() {
            });
            logger.info("checkListQuestionDetail result {}",result);
        }
        return result;
    }

    /**
     * Posts the filter as JSON and returns the content of the RestListMessage envelope. An empty
     * list is guaranteed only when the reply itself is null; otherwise the caller gets whatever
     * getContent holds.
     */
    public List<ResponseScrapCauseQuestionDto> filterCheckListQuestions (RequestScrapCauseQuestionFilterDto requestDto) throws IOException {
        List<ResponseScrapCauseQuestionDto> resultList = new ArrayList<>();

        String jsonData = objectMapper.writeValueAsString(requestDto);
        logger.info("checkListQuestionFilter jsonData {}",jsonData);

        String response = restClient.post("panel/checkListQuestion/filter" , jsonData);

        if (response != null) {
            RestListMessage<ResponseScrapCauseQuestionDto> result = objectMapper.readValue(response,
                    new TypeReference<RestListMessage<ResponseScrapCauseQuestionDto>>() {
                    });
            resultList = result.getContent();
        }
        return resultList;
    }

    /**
     * Same pattern as getCheckListQuestionDetail, but for a single answer on the answer detail
     * path.
     */
    public ResponseScrapCauseQuestionAnswerDto getCheckListQuestionAnswerDetail (int checkListQuestionAnswerId) throws IOException {
        ResponseScrapCauseQuestionAnswerDto result = null;
        logger.info("checkListQuestionAnswerDetail checkListQuestionAnswerId {}",checkListQuestionAnswerId);

        String response = restClient.get("panel/checkListQuestionAnswer/detail/" + checkListQuestionAnswerId);
        if (response != null) {
            result = objectMapper.readValue(response,
                    new TypeReference<ResponseScrapCauseQuestionAnswerDto>() {
            });
            logger.info("checkListQuestionAnswerDetail resultList {}",result);
        }
        return result;
    }


    /**
     * The delete is sent as a GET to the delete path and the reply is discarded, so the only sign
     * of trouble the caller sees is an IOException.
     */
    public void deleteCheckListQuestionAnswer(int checkListQuestionAnswerId) throws IOException {
        logger.info("checkListQuestionAnswerDelete checkListQuestionAnswerId {}",checkListQuestionAnswerId);
        restClient.get("panel/checkListQuestionAnswer/delete/" + checkListQuestionAnswerId);
    }

    /**
     * Posts the answer filter and unwraps the envelope content; a null reply leaves the initial
     * empty list in place.
     */
    public List<ResponseScrapCauseQuestionAnswerDto> filterCheckListQuestionAnswers (RequestScrapCauseQuestionAnswerFilterDto requestDto) throws IOException {
        List<ResponseScrapCauseQuestionAnswerDto> resultList = new ArrayList<>();

        String jsonData = objectMapper.writeValueAsString(requestDto);
        logger.info("checkListQuestionAnswer LEVEL-1 jsonData {}",jsonData);

        String response = restClient.post("panel/checkListQuestionAnswer/filter" , jsonData);
        if (response != null) {
            RestListMessage<ResponseScrapCauseQuestionAnswerDto> result = objectMapper.readValue(response,
                    new TypeReference<RestListMessage<ResponseScrapCauseQuestionAnswerDto>>() {
                    });
            resultList = result.getContent();
            logger.info("checkListQuestionAnswer LEVEL-2 resultList {}",resultList);
        }
        return resultList;
    }

    /**
     * Takes the same filter DTO as filterCheckListQuestionAnswers but posts it to the group
     * endpoint, whose reply is a RestMapMessage. Jackson must convert each JSON object key into a
     * Date to build the map; a null reply returns the initial empty HashMap.
     */
    public Map<Date, List<ResponseScrapCauseQuestionAnswerDto>> filterCheckListQuestionAnswersByGroup(RequestScrapCauseQuestionAnswerFilterDto requestDto) throws IOException {
        Map<Date, List<ResponseScrapCauseQuestionAnswerDto>> resultList = new HashMap<>();

        String jsonData = objectMapper.writeValueAsString(requestDto);
        logger.info("checkListQuestionAnswerFilterByGroup jsonData {}",jsonData);

        String response = restClient.post("panel/checkListQuestionAnswer/filterByGroup" , jsonData);
        if (response != null) {
            RestMapMessage<Date, List<ResponseScrapCauseQuestionAnswerDto>> result =
                    objectMapper.readValue(response,new TypeReference<RestMapMessage<Date, List<ResponseScrapCauseQuestionAnswerDto>>>() {});
            resultList = result.getContent();
            logger.info("checkListQuestionAnswerFilterByGroup resultList {}",resultList);
        }
        return resultList;
    }



    /**
     * Creates an answer by posting the request DTO and returns the DTO read from the reply, or
     * null when the client returns null.
     */
    public ResponseScrapCauseQuestionAnswerDto saveCheckListQuestionAnswer(RequestCreateScrapCauseQuestionAnswerDto requestDto) throws IOException {
        String jsonData = objectMapper.writeValueAsString(requestDto);
        logger.info("checkListQuestionAnswerCreate jsonData {}",jsonData);

        ResponseScrapCauseQuestionAnswerDto result = null;
        String response = restClient.post("panel/checkListQuestionAnswer/save" , jsonData);
        if (response != null) {
            result = objectMapper.readValue(response,
                    new TypeReference<ResponseScrapCauseQuestionAnswerDto>() {
                    });
            logger.info("checkListQuestionAnswerCreate result {}",result);
        }
        return result;
    }

}
