/*
 * Client-side gateway to the backend endpoints for maintenance orders, their operations and
 * components, maintenance reasons, functional locations, equipment lookups, barcodes and
 * stock-transfer notifications. Each call turns its argument into JSON or a URL path, sends it
 * through the shared HttpService, and, where the reply is used, parses it with one ObjectMapper
 * that ignores unknown fields. Filter methods unwrap the content list from the paged
 * RestListMessage envelope and turn any exception into an empty list. Save, finish and delete
 * calls ignore the reply and declare IOException. One lazily created instance obtained from
 * getInstance holds the logger, client and mapper.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.core.RestListMessage;
import com.bellerel.dto.equipment.abcIndicatory.RequestEquipmentAbcIndicatorFilterDto;
import com.bellerel.dto.equipment.abcIndicatory.ResponseEquipmentAbcIndicatorDto;
import com.bellerel.dto.equipment.operation.RequestEquipmentOperationFilterDto;
import com.bellerel.dto.equipment.operation.ResponseEquipmentOperationDto;
import com.bellerel.dto.equipment.plannerGroup.RequestEquipmentPlannerGroupFilterDto;
import com.bellerel.dto.equipment.plannerGroup.ResponseEquipmentPlannerGroupDto;
import com.bellerel.dto.maintenance.functionallocation.RequestMaintenanceFunctionalLocationFilterDto;
import com.bellerel.dto.maintenance.functionallocation.ResponseMaintenanceFunctionalLocationDto;
import com.bellerel.dto.maintenance.order.RequestCreateMaintenanceOrderDto;
import com.bellerel.dto.maintenance.order.RequestMaintenanceOrderFilterDto;
import com.bellerel.dto.maintenance.order.ResponseMaintenanceOrderDto;
import com.bellerel.dto.maintenance.order.component.RequestCreateMaintenanceOrderComponentDto;
import com.bellerel.dto.maintenance.order.component.RequestMaintenanceOrderComponentFilterDto;
import com.bellerel.dto.maintenance.order.component.ResponseMaintenanceOrderComponentDto;
import com.bellerel.dto.maintenance.order.operation.MaintenanceOperationWsDto;
import com.bellerel.dto.maintenance.order.operation.RequestCreateMaintenanceOrderOperationDto;
import com.bellerel.dto.maintenance.order.operation.RequestMaintenanceOrderOperationFilterDto;
import com.bellerel.dto.maintenance.order.operation.ResponseMaintenanceOrderOperationDto;
import com.bellerel.dto.maintenance.reason.RequestMaintenanceReasonFilterDto;
import com.bellerel.dto.maintenance.reason.ResponseMaintenanceReasonDto;
import com.bellerel.dto.stocktransfer.notification.RequestConfirmStockTransferNotificationDetailDto;
import com.bellerel.enums.CommonCodeGenerationTypeEnum;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MaintenanceWebService {

    Logger logger;

    /**
     * Shared HTTP client taken from HttpService.getInstance and used for every request this class
     * sends.
     */
    HttpService restClient;

    private static MaintenanceWebService instance;

    /**
     * Builds the instance on the first call and hands back the same object on every later call.
     */
    public static MaintenanceWebService getInstance(){
        if (instance == null){
            instance = new MaintenanceWebService();
        }
        return instance;
    }
    private ObjectMapper objectMapper;

    private MaintenanceWebService(){
        logger = LoggerFactory.getLogger(MaintenanceWebService.class);

        restClient = HttpService.getInstance();

        objectMapper = new ObjectMapper();
        // Lets reply JSON carry fields the DTOs do not declare without failing the read.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }
    
    /**
     * The type must not be null, because its name() goes into the path. For example, a type named
     * T and plant 3 give panel/getNewbarcode/T/3. The reply may arrive either as bare text or as a
     * JSON string literal, and both forms end up as the same plain barcode.
     */
    public String getNewBarcode(CommonCodeGenerationTypeEnum type, Integer plantId) throws IOException {
        String path = "panel/getNewbarcode/"+ type.name() + "/" + plantId;
        logger.info("MaintenanceWebService|getNewBarcode|LEVEL-1|path={}", path);
        String resp = restClient.get(path);
        logger.info("MaintenanceWebService|getNewBarcode|LEVEL-2|resp={}", resp);

        // Returns before trimming, so a null reply yields null rather than a NullPointerException.
        if (resp == null) return null;

        resp = resp.trim();

        // the server may return the barcode as a JSON string literal
        if (resp.startsWith("\"") && resp.endsWith("\"")) {
            // Decoding through Jackson also resolves escape sequences inside the literal, and if
            // that read fails the outer quote characters are simply cut off. For example, a reply
            // of spaces around "B-17" is trimmed to "B-17" and then decoded to B-17.
            try {
                resp = objectMapper.readValue(resp, String.class);
            } catch (Exception ignore) {
                resp = resp.substring(1, resp.length() - 1);
            }
        }
        // A second trim drops any whitespace that sat inside the quotes.
        return resp.trim();
    }
    
    /**
     * Posts the filter as JSON and keeps only the content list of the paged reply. Any exception
     * is logged and leaves the empty list as the result, and a null reply does the same.
     */
    public List<ResponseMaintenanceOrderDto> filterMaintenanceOrders(RequestMaintenanceOrderFilterDto filter) {

        List<ResponseMaintenanceOrderDto> resultList = new ArrayList<>();

        try{
            String jsonData = objectMapper.writeValueAsString(filter);

            String response = restClient.post("panel/maintenance/order/filter", jsonData);

            if(response!=null){
                RestListMessage<ResponseMaintenanceOrderDto> result = objectMapper.readValue(response, new TypeReference<RestListMessage<ResponseMaintenanceOrderDto>>(){});
                resultList = result.getContent();
            }

        }catch(Exception e){
            logger.error("Exception", e);
        }

        return resultList;
    }

    /**
     * Wraps the single detail in a one-element list, so both the single and the batch paths go
     * through the same list endpoint.
     */
    public void confirmStockTransferNotification(RequestConfirmStockTransferNotificationDetailDto notificationDetail) throws IOException {
        confirmStockTransferNotifications(Collections.singletonList(notificationDetail));
    }

    public void confirmStockTransferNotifications(List<RequestConfirmStockTransferNotificationDetailDto> notificationDetailList) throws IOException {
        String jsonData = objectMapper.writeValueAsString(notificationDetailList);
        // The reply is only logged; nothing in it is checked or returned.
        String response = restClient.post("panel/stocktransferreceiptnotification/confirmNotificationList", jsonData);
        logger.info("Response " + response);
    }

    /**
     * Sends a GET with the detail's id in the path, and the reply is only logged.
     */
    public void cancelCompletedStockTransferNotification(RequestConfirmStockTransferNotificationDetailDto notificationDetail) throws IOException {
        objectMapper.writeValueAsString(notificationDetail);
        String response = restClient.get("panel/stocktransferreceiptnotification/cancelCompletedNotification/" + notificationDetail.getStockTransferNotificationDetailId());
        logger.info("Cancel Response " + response);
    }

    /**
     * The reply is discarded, so the caller learns of success only through the absence of an
     * exception.
     */
    public void saveMaintenanceOrder(RequestCreateMaintenanceOrderDto dto) throws IOException {

        String jsonData = objectMapper.writeValueAsString(dto);
        restClient.post("panel/maintenance/order/save", jsonData);

    }

    /**
     * Posts the whole order DTO to the reason endpoint and ignores the reply in the same way as
     * saveMaintenanceOrder.
     */
    public void setMaintenanceOrderReason(RequestCreateMaintenanceOrderDto dto) throws IOException {

        String jsonData = objectMapper.writeValueAsString(dto);
        restClient.post("panel/maintenance/order/setMaintenanceReason", jsonData);

    }

    /**
     * The id goes straight into the path. A null reply returns null, and parse errors propagate as
     * IOException.
     */
    public ResponseMaintenanceOrderDto getMaintenanceOrder(int maintenanceOrderId) throws IOException {

        ResponseMaintenanceOrderDto result = null;

        String response = restClient.get("panel/maintenance/order/detail/" + maintenanceOrderId);

        if(response!=null ){
            result = objectMapper.readValue(response, new TypeReference<ResponseMaintenanceOrderDto>(){});

            return result;
        }

        return result;
    }

    /**
     * Same unwrap-or-empty pattern as filterMaintenanceOrders, applied to order operations.
     */
    public List<ResponseMaintenanceOrderOperationDto> filterMaintenanceOrderOperations(RequestMaintenanceOrderOperationFilterDto filter) {

        List<ResponseMaintenanceOrderOperationDto> resultList = new ArrayList<>();

        try{
            String jsonData = objectMapper.writeValueAsString(filter);

            String response = restClient.post("panel/maintenance/order/operation/filter", jsonData);

            if(response!=null){
                RestListMessage<ResponseMaintenanceOrderOperationDto> result = objectMapper.readValue(response, new TypeReference<RestListMessage<ResponseMaintenanceOrderOperationDto>>(){});
                resultList = result.getContent();
            }

        }catch(Exception e){
            logger.error("Exception", e);
        }

        return resultList;
    }

    public void saveMaintenanceOrderOperation(RequestCreateMaintenanceOrderOperationDto dto) throws IOException {
        String jsonData = objectMapper.writeValueAsString(dto);
        restClient.post("panel/maintenance/order/operation/save", jsonData);
    }

    /**
     * The id is appended to the path and no body is sent; the reply is ignored.
     */
    public void deleteMaintenanceOrderOperation(int maintenanceOrderOperationId) throws IOException {
        restClient.delete("panel/maintenance/order/operation/delete/" + maintenanceOrderOperationId);
    }

    /**
     * Same unwrap-or-empty pattern, applied to maintenance reasons.
     */
    public List<ResponseMaintenanceReasonDto> filterMaintenanceReasons(RequestMaintenanceReasonFilterDto filter) {

        List<ResponseMaintenanceReasonDto> resultList = new ArrayList<>();

        try{
            String jsonData = objectMapper.writeValueAsString(filter);

            String response = restClient.post("panel/maintenance/reason/filter", jsonData);

            if(response!=null){
                RestListMessage<ResponseMaintenanceReasonDto> result = objectMapper.readValue(response, new TypeReference<RestListMessage<ResponseMaintenanceReasonDto>>(){});
                resultList = result.getContent();
            }

        }catch(Exception e){
            logger.error("Exception", e);
        }

        return resultList;
    }

    /**
     * A null or empty reply returns null. Every exception is printed and also returns null, so a
     * null result cannot tell no data apart from a failure.
     */
    public MaintenanceOperationWsDto getLastMaintenanceOperation(Integer maintenanceId) throws IOException {
        try {
            String response = restClient.get("panel/last/maintenance/order/operation/" + maintenanceId);

            if(Strings.isNullOrEmpty(response))
                return null;

            return objectMapper.readValue(response, new TypeReference<MaintenanceOperationWsDto>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Logs the URL and JSON, then posts; the reply is ignored.
     */
    public void finishMaintenanceOrder(RequestCreateMaintenanceOrderDto dto) throws IOException {
        String jsonData = objectMapper.writeValueAsString(dto);
        logger.info("finishMaintenanceOrder save URL {}, json {}", "panel/maintenance/order/finish", jsonData);
        restClient.post("panel/maintenance/order/finish", jsonData);
    }

    /**
     * Parses the reply into the started operation's MaintenanceOperationWsDto and returns null
     * when there is no reply. The log line is written only after the request has been sent.
     */
    public MaintenanceOperationWsDto startMaintenanceOrderOperation(RequestCreateMaintenanceOrderOperationDto dto) throws IOException {

        String jsonData = objectMapper.writeValueAsString(dto);

        String response = restClient.post("panel/maintenance/order/operation/start", jsonData);
        logger.info("startMaintenanceOrderOperation URL {}, json {}", "panel/maintenance/order/operation/start", jsonData);
        if(response!=null ){
            return objectMapper.readValue(response, new TypeReference<MaintenanceOperationWsDto>(){});
        }

        return null;
    }

    /**
     * Posts the operation DTO to the finish endpoint and ignores the reply.
     */
    public void finishMaintenanceOrderOperation(RequestCreateMaintenanceOrderOperationDto dto) throws IOException {
        String jsonData = objectMapper.writeValueAsString(dto);
        restClient.post("panel/maintenance/order/operation/finish", jsonData);
    }

    /**
     * Same unwrap-or-empty pattern, applied to functional locations.
     */
    public List<ResponseMaintenanceFunctionalLocationDto> filterFunctionalLocations(RequestMaintenanceFunctionalLocationFilterDto filter) {

        List<ResponseMaintenanceFunctionalLocationDto> resultList = new ArrayList<>();

        try{
            String jsonData = objectMapper.writeValueAsString(filter);

            String response = restClient.post("panel/maintenance/functionallocation/filter", jsonData);

            if(response!=null){
                RestListMessage<ResponseMaintenanceFunctionalLocationDto> result = objectMapper.readValue(response, new TypeReference<RestListMessage<ResponseMaintenanceFunctionalLocationDto>>(){});
                resultList = result.getContent();
            }

        }catch(Exception e){
            logger.error("Exception", e);
        }

        return resultList;
    }

    /**
     * Same unwrap-or-empty pattern, applied to equipment planner groups.
     */
    public List<ResponseEquipmentPlannerGroupDto> filterEquipmentPlannerGroups(RequestEquipmentPlannerGroupFilterDto filter) {

        List<ResponseEquipmentPlannerGroupDto> resultList = new ArrayList<>();

        try{
            String jsonData = objectMapper.writeValueAsString(filter);

            String response = restClient.post("panel/equipmentPlannerGroup/filter", jsonData);

            if(response!=null){
                RestListMessage<ResponseEquipmentPlannerGroupDto> result = objectMapper.readValue(response, new TypeReference<RestListMessage<ResponseEquipmentPlannerGroupDto>>(){});
                resultList = result.getContent();
            }

        }catch(Exception e){
            logger.error("Exception", e);
        }

        return resultList;
    }

    /**
     * Same unwrap-or-empty pattern, applied to equipment ABC indicators.
     */
    public List<ResponseEquipmentAbcIndicatorDto> filterEquipmentAbcIndicators(RequestEquipmentAbcIndicatorFilterDto filter) {

        List<ResponseEquipmentAbcIndicatorDto> resultList = new ArrayList<>();

        try{
            String jsonData = objectMapper.writeValueAsString(filter);

            String response = restClient.post("panel/equipment/abcIndicator/filter", jsonData);

            if(response!=null){
                RestListMessage<ResponseEquipmentAbcIndicatorDto> result = objectMapper.readValue(response, new TypeReference<RestListMessage<ResponseEquipmentAbcIndicatorDto>>(){});
                resultList = result.getContent();
            }

        }catch(Exception e){
            logger.error("Exception", e);
        }

        return resultList;
    }

    /**
     * Same unwrap-or-empty pattern, applied to equipment operations.
     */
    public List<ResponseEquipmentOperationDto> filterEquipmentOperations(RequestEquipmentOperationFilterDto filter) {

        List<ResponseEquipmentOperationDto> resultList = new ArrayList<>();

        try{
            String jsonData = objectMapper.writeValueAsString(filter);

            String response = restClient.post("panel/equipment/operation/filter", jsonData);

            if(response!=null){
                RestListMessage<ResponseEquipmentOperationDto> result = objectMapper.readValue(response, new TypeReference<RestListMessage<ResponseEquipmentOperationDto>>(){});
                resultList = result.getContent();
            }

        }catch(Exception e){
            logger.error("Exception", e);
        }

        return resultList;
    }

    /**
     * Same unwrap-or-empty pattern, applied to order components.
     */
    public List<ResponseMaintenanceOrderComponentDto> filterMaintenanceOrderComponents(RequestMaintenanceOrderComponentFilterDto filter) {

        List<ResponseMaintenanceOrderComponentDto> resultList = new ArrayList<>();

        try{
            String jsonData = objectMapper.writeValueAsString(filter);

            String response = restClient.post("panel/maintenance/order/component/filter", jsonData);

            if(response!=null){
                RestListMessage<ResponseMaintenanceOrderComponentDto> result = objectMapper.readValue(response, new TypeReference<RestListMessage<ResponseMaintenanceOrderComponentDto>>(){});
                resultList = result.getContent();
            }

        }catch(Exception e){
            logger.error("Exception", e);
        }

        return resultList;
    }

    /**
     * Posts the component DTO as JSON and ignores the reply.
     */
    public void saveMaintenanceOrderComponent(RequestCreateMaintenanceOrderComponentDto dto) throws IOException {
        String jsonData = objectMapper.writeValueAsString(dto);
        restClient.post("panel/maintenance/order/component/save", jsonData);
    }

    /**
     * The component id is appended to the delete path and no body is sent.
     */
    public void deleteMaintenanceOrderComponent(int maintenanceOrderComponentId) throws IOException {
        restClient.delete("panel/maintenance/order/component/delete/" + maintenanceOrderComponentId);
    }

}
