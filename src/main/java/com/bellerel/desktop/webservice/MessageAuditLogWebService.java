/*
 * Records and updates audit entries for panel messages by posting Jackson-serialized request DTOs
 * to the server's "panel/messageAuditLog" endpoints. saveMessageLog creates a PENDING entry for a
 * message received over RabbitMQ. markProcessed, markFailed and markCancelled first fetch the
 * latest active PENDING entry that matches a job or operation, then post an update that
 * deactivates it with a new status. Most lookups query the server only when the workstation is in
 * the cached AppContext.panelWorkStationList with autoJobCtrlByMsg true; queryLastOperationMessage
 * skips those checks. checkLastEndJobMessage copies a found end-job message's target quantity onto
 * the job order as its end-quantity limit.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.core.RestListMessage;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.dto.message.RequestCreateMessageAuditLogDto;
import com.bellerel.dto.message.RequestMessageAuditLogFilterDto;
import com.bellerel.dto.message.ResponseMessageAuditLogDto;
import com.bellerel.dto.panel.communication.PanelCommunicationDto;
import com.bellerel.enums.MessageSourceEnum;
import com.bellerel.enums.MessageStatusEnum;
import com.bellerel.enums.MessageTypeEnum;
import com.bellerel.enums.ProductionTypeEnum;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageAuditLogWebService {

    private final Logger log = LoggerFactory.getLogger(MessageAuditLogWebService.class);
    /**
     * Shared HTTP client used for every server call in this class.
     */
    private final HttpService client = HttpService.getInstance();
    /**
     * Created lazily by getInstance and then reused.
     */
    private static MessageAuditLogWebService instance;
    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static MessageAuditLogWebService getInstance() {
        if (instance == null) {
            instance = new MessageAuditLogWebService();
        }
        return instance;
    }

    private MessageAuditLogWebService() {
        // Lets readValue accept response JSON that has fields the response DTOs do not declare,
        // instead of throwing.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Only continuous-line jobs on workstations with autoJobCtrlByMsg can match, so in other cases
     * nothing is posted. A failed save is logged and not rethrown, so IOException escapes only
     * from the lookup.
     */
    public void markProcessed(JobOrderData jobOrder, MessageTypeEnum msg) throws IOException {

        ResponseMessageAuditLogDto response = null;

        // The null passed in comes back unchanged when any guard in the lookup fails.
        response = findLastJobMessage(jobOrder, response, msg);

        if(response != null) {

            // The update carries only the entry id, active=false and the new status; the server is
            // left to locate the existing entry by that id.
            RequestCreateMessageAuditLogDto logDto = new RequestCreateMessageAuditLogDto();
            logDto.setMessageAuditLogId(response.getMessageAuditLogId());
            logDto.setActive(false);
            logDto.setMsgStatus(MessageStatusEnum.PROCESSED);

            try {
                String status = saveMessageAuditLog(logDto);
                log.info("MessageAuditLogWebService updateMessageStatusToProcessed saved status {}", status);
            } catch (IOException ex) {
                log.error("MessageAuditLogWebService updateMessageStatusToProcessed Error: {}", ex.getMessage(), ex);
            }
        }
    }

    /**
     * The entry is matched by operation id and workstation rather than by job order, and the
     * lookup is still gated by the cached workstation settings.
     */
    public void markFailed(int jobOrderOperationId, MessageTypeEnum msg, int workstationId) throws IOException {

        ResponseMessageAuditLogDto response = null;
        response = findLastOperationMessage(jobOrderOperationId, response, msg, workstationId);

        if(response != null) {
            RequestCreateMessageAuditLogDto logDto = new RequestCreateMessageAuditLogDto();
            logDto.setMessageAuditLogId(response.getMessageAuditLogId());
            logDto.setActive(false);
            logDto.setMsgStatus(MessageStatusEnum.FAILED);

            try {
                String status = saveMessageAuditLog(logDto);
                log.info("MessageAuditLogWebService updateMessageStatusToFailed saved status {}", status);
            } catch (IOException ex) {
                log.error("MessageAuditLogWebService updateMessageStatusToFailed Error: {}", ex.getMessage(), ex);
            }
        }
    }

    /**
     * Unlike the other two mark methods, this lookup has no cache or autoJobCtrlByMsg gate, so it
     * queries the server for any workstation.
     */
    public void markCancelled(int jobOrderOperationId, MessageTypeEnum msg, int workstationId) throws IOException {

        ResponseMessageAuditLogDto response = null;

        response = queryLastOperationMessage(jobOrderOperationId, response, msg, workstationId);

        if(response != null) {
            RequestCreateMessageAuditLogDto logDto = new RequestCreateMessageAuditLogDto();
            logDto.setMessageAuditLogId(response.getMessageAuditLogId());
            logDto.setActive(false);
            logDto.setMsgStatus(MessageStatusEnum.CANCELLED);

            try {
                String status = saveMessageAuditLog(logDto);
                log.info("MessageAuditLogWebService updateMessageStatusToCancelled saved status {}", status);
            } catch (IOException ex) {
                log.error("MessageAuditLogWebService updateMessageStatusToCancelled Error: {}", ex.getMessage(), ex);
            }
        }
    }

    /**
     * Creates a new PENDING audit entry that links the source job and workstation to the target
     * operation and workstation named in the panel message.
     */
    public void saveMessageLog(JobOrderData sourceJobOrder, PanelCommunicationDto communicationDto, int sourceWorkstationId , String msgHashId) {

        log.info("saveMessageLog saveMessageLog LEVEL-1 sourceJobOrder {}, dto {}", sourceJobOrder, communicationDto);

        RequestCreateMessageAuditLogDto logDto = new RequestCreateMessageAuditLogDto();
        logDto.setPlantId(AppContext.getInstance().getPlantId());
        logDto.setSourceWorkstationId(sourceWorkstationId);
        logDto.setSourceJobOrderOperationId(sourceJobOrder.getJobOrderOperationId());
        logDto.setSourceProdOrderId(sourceJobOrder.getProdOrderId());
        // A target quantity is set only when it is positive; for example, null or 0 leaves the
        // field unset.
        if(communicationDto.getQuantityForEndJobOrder() != null && communicationDto.getQuantityForEndJobOrder() > 0) {
            logDto.setTargetGoodQuantity(communicationDto.getQuantityForEndJobOrder().intValue());
        }
        logDto.setTargetWorkstationId(communicationDto.getTargetWorkstation());
        logDto.setTargetJobOrderOperationId(communicationDto.getJobOrderOperationId());
        // The message type is resolved from the text of the incoming message type, not copied as
        // an enum.
        logDto.setMsgType(MessageTypeEnum.fromText(communicationDto.getMessageType().getMessage()));
        logDto.setMsgSource(MessageSourceEnum.RABBITMQ);
        logDto.setMsgStatus(MessageStatusEnum.PENDING);
        // Integer.parseInt throws NumberFormatException for a non-numeric hash id, and this method
        // does not catch it because the catch below handles only IOException.
        logDto.setMsgHashId(Integer.parseInt(msgHashId));

        try {
            String status = saveMessageAuditLog(logDto);
            log.info("saveMessageLog saveMessageLog LEVEL-2 saved status {}", status);
        } catch (IOException ex) {
            log.error("saveMessageLog saveMessageLogForEndJob Error: {}", ex.getMessage(), ex);
        }
    }

    /**
     * Looks for a pending END_JOB_FOR_CONTINUES_LINES entry aimed at this job's operation and, if
     * one exists, may set the job's end-quantity limit; lookup failures are only logged.
     */
    public void checkLastEndJobMessage(JobOrderData jobOrderData) {
        log.info("MessageAuditLogWebService checkLastMessageForEndJobAutomatically LEVEL-1 jobOrderData {}", jobOrderData);

        try {
            ResponseMessageAuditLogDto response = null;

            response = findLastJobMessage(jobOrderData, response, MessageTypeEnum.END_JOB_FOR_CONTINUES_LINES);

            if (response != null) {
                log.info("MessageAuditLogWebService checkLastMessageForEndJobAutomatically LEVEL-2 response {}", response);
                applyEndJobQuantityLimit(jobOrderData, response);
            }
        }catch (IOException ex) {
            log.error("initJobOrderData MessageAuditLogWebService checkLastMessageForEndJobAutomatically failed {}", ex.getMessage(),ex);
        }
    }

    /**
     * Returns null when a guard fails, when the server returns nothing, or when the request throws
     * IOException, so callers cannot tell these cases apart.
     */
    public ResponseMessageAuditLogDto checkLastLoadJobMessage(int workstationId) {
        log.info("MessageAuditLogWebService checkLastMessageForLoadJobAutomatically LEVEL-1 workstationId {}", workstationId);

        ResponseMessageAuditLogDto response = null;

        try {

            response = findLastLoadMessage(workstationId, response);

        }catch (IOException ex) {
            log.error("MessageAuditLogWebService checkLastMessageForLoadJobAutomatically failed {}", ex.getMessage(),ex);
        }

        return response;
    }

    /**
     * LEVEL-1 -> Continues Line Production Type
     * LEVEL-2 -> existence of JobOrderOperationDetailDto object
     * LEVEL-3 -> existence of WorkStation object
     * LEVEL-4 -> existence of WorkStationId
     * LEVEL-5 -> existence of PanelWorkStationList which is a cached data
     * LEVEL-6 -> existence of workstationId as a key in local cached panel workstation-list
     * LEVEL-7 -> check workstationId-dto for autoJobCtrlByMsg
     * Search Process -> Starts at LEVEL-8
     * */
    private ResponseMessageAuditLogDto findLastJobMessage(JobOrderData jobOrderData , ResponseMessageAuditLogDto response, MessageTypeEnum typeEnum) throws IOException {

        // LEVEL-1
        if (jobOrderData.getProductionType().equals(ProductionTypeEnum.CONTINUES_LINE)) {

            // LEVEL-2
            if(jobOrderData.getJobOrderOperationDetailDto() != null) {

                // LEVEL-3
                if (jobOrderData.getJobOrderOperationDetailDto().getWorkStation() != null) {

                    // LEVEL-4
                    if (jobOrderData.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId() != null) {

                        // LEVEL-5
                        if (AppContext.panelWorkStationList != null && !AppContext.panelWorkStationList.isEmpty()) {

                            // Unboxing is done only after LEVEL-4 has confirmed that the
                            // workstation id is not null.
                            int workstationId = jobOrderData.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId();

                            // LEVEL-6
                            if (AppContext.panelWorkStationList.containsKey(workstationId)) {

                                WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(workstationId);

                                // LEVEL-7
                                if (workStationDto.getAutoJobCtrlByMsg() != null && workStationDto.getAutoJobCtrlByMsg() == true) {

                                    // LEVEL-8
                                    RequestMessageAuditLogFilterDto requestDto = new RequestMessageAuditLogFilterDto();
                                    // Only active PENDING entries match. Because each mark method
                                    // deactivates the entry and changes its status, a processed
                                    // entry is not returned again.
                                    requestDto.setActive(true);
                                    requestDto.setPlantId(AppContext.getInstance().getPlantId());
                                    requestDto.setTargetWorkstationId(workstationId);
                                    requestDto.setTargetJobOrderOperationId(jobOrderData.getJobOrderOperationId());
                                    requestDto.setMsgType(typeEnum);
                                    requestDto.setMsgStatus(MessageStatusEnum.PENDING);

                                    // getLastMessage yields null when the server response is empty
                                    // or blank.
                                    response = getLastMessage(requestDto);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The value is null for every caller in this class unless all of LEVEL-1 to LEVEL-7 passed
        // and the server returned an entry.
        return response;
    }

    /**
     * Uses the same cache and autoJobCtrlByMsg gates as findLastJobMessage, minus the job-order
     * checks of LEVEL-1 to LEVEL-4.
     */
    private ResponseMessageAuditLogDto findLastLoadMessage(int workstationId , ResponseMessageAuditLogDto response) throws IOException {

        // LEVEL-5
        if (AppContext.panelWorkStationList != null && !AppContext.panelWorkStationList.isEmpty()) {

            // LEVEL-6
            if (AppContext.panelWorkStationList.containsKey(workstationId)) {

                WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(workstationId);

                // LEVEL-7
                if (workStationDto.getAutoJobCtrlByMsg() != null && workStationDto.getAutoJobCtrlByMsg() == true) {

                    // LEVEL-8
                    RequestMessageAuditLogFilterDto requestDto = new RequestMessageAuditLogFilterDto();
                    requestDto.setActive(true);
                    requestDto.setPlantId(AppContext.getInstance().getPlantId());
                    requestDto.setTargetWorkstationId(workstationId);
                    // No operation id is set, so any pending load message targeting this
                    // workstation can match.
                    requestDto.setMsgType(MessageTypeEnum.LOAD_JOB_FOR_CONTINUES_LINES);
                    requestDto.setMsgStatus(MessageStatusEnum.PENDING);

                    response = getLastMessage(requestDto);
                }
            }
        }
        return response;
    }

    /**
     * LEVEL-5 -> existence of PanelWorkStationList which is a cached data
     * LEVEL-6 -> existence of workstationId as a key in local cached panel workstation-list
     * LEVEL-7 -> check workstationId-dto for autoJobCtrlByMsg
     * Search Process -> Starts at LEVEL-8
     * */
    private ResponseMessageAuditLogDto findLastOperationMessage (int jobOrderOperationId, ResponseMessageAuditLogDto response, MessageTypeEnum typeEnum, int workstationId) throws IOException {

        // LEVEL-5
        if (AppContext.panelWorkStationList != null && !AppContext.panelWorkStationList.isEmpty()) {

            // LEVEL-6
            if (AppContext.panelWorkStationList.containsKey(workstationId)) {

                // Same gating as findLastLoadMessage, but the workstation id is supplied by the
                // caller rather than read from a job order.
                WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(workstationId);

                // LEVEL-7
                if (workStationDto.getAutoJobCtrlByMsg() != null && workStationDto.getAutoJobCtrlByMsg() == true) {

                    // LEVEL-8
                    RequestMessageAuditLogFilterDto requestDto = new RequestMessageAuditLogFilterDto();
                    requestDto.setActive(true);
                    requestDto.setPlantId(AppContext.getInstance().getPlantId());
                    requestDto.setTargetWorkstationId(workstationId);
                    // Narrows the match to one operation, so a pending message for a different
                    // operation on the same workstation is not touched.
                    requestDto.setTargetJobOrderOperationId(jobOrderOperationId);
                    requestDto.setMsgType(typeEnum);
                    requestDto.setMsgStatus(MessageStatusEnum.PENDING);

                    response = getLastMessage(requestDto);
                }
            }
        }
        return response;
    }

    /**
     * Builds the same filter as findLastOperationMessage but queries without checking
     * panelWorkStationList or autoJobCtrlByMsg.
     */
    private ResponseMessageAuditLogDto queryLastOperationMessage (int jobOrderOperationId, ResponseMessageAuditLogDto response, MessageTypeEnum typeEnum, int workstationId) throws IOException {

        RequestMessageAuditLogFilterDto requestDto = new RequestMessageAuditLogFilterDto();
        requestDto.setActive(true);
        requestDto.setPlantId(AppContext.getInstance().getPlantId());
        requestDto.setTargetWorkstationId(workstationId);
        requestDto.setTargetJobOrderOperationId(jobOrderOperationId);
        requestDto.setMsgType(typeEnum);
        requestDto.setMsgStatus(MessageStatusEnum.PENDING);

        response = getLastMessage(requestDto);
        return response;
    }

    /**
     * Check if the targeted production-quantity should be limited within the successfully received message
     * */
    private void applyEndJobQuantityLimit(JobOrderData jobOrderData, ResponseMessageAuditLogDto response) {

        if(response != null) {
            // The limit is applied only when both the hash id and the target quantity are
            // positive. For example, hash id 17 with quantity 250 sets the limit to 250, while
            // quantity 0 or null leaves the existing limit as it was.
            if (response.getMsgHashId().intValue() > 0) {
                if (response.getTargetGoodQuantity() != null) {
                    if (response.getTargetGoodQuantity().intValue() > 0) {
                        jobOrderData.setEndJobQuantityLimit(response.getTargetGoodQuantity().intValue());
                    }
                }
            }
        }
    }

    /**
     * Used both to create entries and to update them by id; the raw response body is returned as
     * the status string.
     */
    public String saveMessageAuditLog(RequestCreateMessageAuditLogDto requestDto) throws IOException {
        log.info("saveMessageAuditLog STEP-1 started requestDto {}", requestDto);

        String jsonData = mapper.writeValueAsString(requestDto);
        log.info("saveMessageAuditLog STEP-2 requestDto json {}", jsonData);

        String status = client.post("panel/messageAuditLog/save", jsonData);

        log.info("saveMessageAuditLog STEP-3 status {} completed", status);

        return status;
    }

    /**
     * Returns an empty list when the server response is null or blank; otherwise it returns the
     * content list of the RestListMessage wrapper.
     */
    public List<ResponseMessageAuditLogDto> filterMessageAuditLogs(RequestMessageAuditLogFilterDto requestDto) throws IOException {

        List<ResponseMessageAuditLogDto> resultList = new ArrayList<>();

        log.info("filterMessageAuditLog STEP-1 started requestDto {}", requestDto);

        String jsonData = mapper.writeValueAsString(requestDto);
        log.info("filterMessageAuditLog STEP-2 requestDto json {}", jsonData);

        String response = client.post("panel/messageAuditLog/filter", jsonData);

        log.info("filterMessageAuditLog STEP-3 response {} completed", response);

        if (response != null && !response.isBlank()) {

            // The anonymous TypeReference keeps the generic element type, so the content is
            // deserialized as ResponseMessageAuditLogDto objects rather than maps.
            RestListMessage<ResponseMessageAuditLogDto> result = mapper.readValue(response, new TypeReference<RestListMessage<ResponseMessageAuditLogDto>>() {});

            resultList = result.getContent();
        }

        return resultList;
    }

    /**
     * Asks the server for the single newest entry matching the filter and returns null when the
     * response is empty or blank.
     */
    private ResponseMessageAuditLogDto getLastMessage(RequestMessageAuditLogFilterDto requestDto) throws IOException {
        log.info("getLastMessage STEP-1 started requestDto {}", requestDto);

        String jsonData = mapper.writeValueAsString(requestDto);
        log.info("getLastMessage STEP-2 requestDto json {}", jsonData);

        String response = client.post("panel/messageAuditLog/filterLastMessage", jsonData);
        log.info("getLastMessage STEP-3 response {} completed", response);

        if (response != null && !response.isBlank()) {
            return mapper.readValue(response, new TypeReference<ResponseMessageAuditLogDto>() {});
        }

        return null;
    }
}
