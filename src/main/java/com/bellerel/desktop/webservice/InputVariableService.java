/*
 * Wraps the job order operation endpoints with the shared HttpService and one ObjectMapper that
 * ignores unknown reply fields. getJobOrderOperation is the only call that reads its reply into an
 * object; it uses a GET with the id in the path. Clone, divide and the input variable save post
 * JSON and only log the reply. Serialization and parsing errors reach the caller as IOException.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.dto.JobOrderOperationDto;
import com.bellerel.dto.RequestDivisionJobOrderDto;
import com.bellerel.dto.joborder.operation.variables.RequestCreateJobOrderOperationInputVariableDto;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client for the job order operation endpoints: the operation detail, cloning and dividing a job
 * order, and the input variable values read from the devices.
 */
public class InputVariableService {

    private static final Logger logger = LoggerFactory.getLogger(InputVariableService.class);
    private final HttpService restClient = HttpService.getInstance();
    private final ObjectMapper objectMapper = new ObjectMapper();
    private static InputVariableService instance;

    public static InputVariableService getInstance() {
        if (instance == null) {
            instance = new InputVariableService();
        }
        return instance;
    }

    private InputVariableService() {
        // Extra fields in the operation detail reply are skipped, not treated as errors.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Returns null when the server gives no body.
     */
    public JobOrderOperationDto getJobOrderOperation(int jobOrderOperationId) throws IOException {
        logger.info("InputVariableService | getJobOrderOperation | Level - 1 jobOrderOperationId {}", jobOrderOperationId);
        // The id is appended straight to the path: 42 gives panel/jobOrderOperation/detail/42.
        String response = restClient.get("panel/jobOrderOperation/detail/" + jobOrderOperationId);
        // A blank reply, not only a null one, gives null.
        if (response != null && !response.isBlank()) {
            return objectMapper.readValue(response, JobOrderOperationDto.class);
        }
        return null;
    }

    /**
     * Takes the same request type as divideJobOrder; the two differ only in the endpoint path.
     */
    public void cloneJobOrder(RequestDivisionJobOrderDto requestDto) throws IOException {
        String jsonData = objectMapper.writeValueAsString(requestDto);
        String response = restClient.post("panel/jobOrder/clone", jsonData);
        logger.info("InputVariableService | cloneJobOrder | Level - 1 response {}", response);
    }

    /**
     * The server's reply is logged at info but never parsed or checked.
     */
    public void divideJobOrder(RequestDivisionJobOrderDto requestDto) throws IOException {
        String jsonData = objectMapper.writeValueAsString(requestDto);
        String response = restClient.post("panel/jobOrder/divide", jsonData);
        logger.info("InputVariableService | divideJobOrder | Level - 1 response {}", response);
    }

    /**
     * The whole list is posted as one JSON array; the reply is only logged.
     */
    public void saveInputVariables(List<RequestCreateJobOrderOperationInputVariableDto> requestList) throws IOException {
        // An empty list is posted as "[]"; the reply is logged only at debug level.
        String jsonData = objectMapper.writeValueAsString(requestList);
        String response = restClient.post("panel/jobOrderOperation/inputVariable/save/list", jsonData);
        logger.debug("InputVariableService | saveInputVariables | Level - 1 response {}", response);
    }
}
