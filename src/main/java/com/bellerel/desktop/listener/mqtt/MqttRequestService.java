/*
 * Publishes command requests asking a workstation for its current data. For each key setting with
 * a non-empty message, it sends one JSON MqttBaseDto marked as coming from the desktop. The topic
 * is the workstation's subscription topic, cut before its first wildcard, plus "/request". The
 * workstation is looked up in AppContext.panelWorkStationList, and sending is delegated to that
 * workstation's MqttPublisher, so requests go out asynchronously on its worker thread.
 */
package com.bellerel.desktop.listener.mqtt;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.dto.mqtt.MqttBaseDto;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;
import com.bellerel.enums.MqttSourceTypeEnum;
import com.bellerel.enums.PLCDataTypeEnum;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MqttRequestService {

    private static final Logger log = LoggerFactory.getLogger(MqttRequestService.class);
    /**
     * Starts as a default mapper and is replaced when the singleton is constructed.
     */
    private static ObjectMapper objectMapper = new ObjectMapper();

    private MqttRequestService() {
        // The later setSerializationInclusion call replaces the earlier one, so NON_EMPTY is in
        // effect, which leaves out null fields as well as empty strings and collections.
        objectMapper = new ObjectMapper()
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
    }

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile MqttRequestService instance;

    public static MqttRequestService getInstance() {
        if (instance == null) {
            synchronized (MqttRequestService.class) {
                // Checking again inside the lock stops two threads that both saw null from each
                // creating a service.
                if (instance == null) {
                    instance = new MqttRequestService();
                    log.info("MqttRequestService | getInstance | Level - 1. initialized");
                }
            }
        }
        return instance;
    }

    public void requestCurrentData(int workstationId, List<OpcKeySettingDto> opcKeySettings) {

        // Null or empty settings end the call before any lookup or publish.
        if (opcKeySettings == null || opcKeySettings.isEmpty()) {

            log.warn("MqttRequestService | requestCurrentData | Level - 1. workstationId: {}, noSettings", workstationId);
            return;
        }

        try {

            if(AppContext.panelWorkStationList == null || AppContext.panelWorkStationList.isEmpty()) {

                return;
            }

            if(!AppContext.panelWorkStationList.containsKey(workstationId)) {

                return;
            }

            WorkStationDto2 workstation =  AppContext.panelWorkStationList.get(workstationId);

            // A blank subscription topic would give an empty base and a bare "/request" topic, so
            // such workstations are skipped.
            if(workstation == null || workstation.getMqttSubTopicName() == null || workstation.getMqttSubTopicName().trim().isEmpty()) {

                log.error("MqttRequestService | requestCurrentData | Level - 2. workstationId: {}, workstationNotFound", workstationId);
                return;
            }

            // PUBLISH REQUEST
            String baseTopic = extractPublishTopic(workstation.getMqttSubTopicName());
            String requestTopic = baseTopic + "/request";


            // Creates the publisher on first use but does not start it; messages are still queued
            // on its thread.
            MqttPublisher publisher = MqttPublisher.getInstance(workstationId);
            if (publisher == null) {

                log.warn("MqttRequestService | requestCurrentData | Level - 3. workstationId: {}, publisherNotAvailable", workstationId);
                return;
            }

            log.info("MqttRequestService | requestCurrentData | Level - 4. workstationId: {}, settingsCount: {}", workstationId, opcKeySettings.size());

            for (OpcKeySettingDto setting : opcKeySettings) {
                // Settings whose key has an empty message send no request.
                if(setting.getMsfKey() != null && !setting.getMsfKey().getMessage().isEmpty()) {

                    try {
                        PLCDataTypeEnum command =   setting.getMsfKey();
                        if (command == null) {

                            log.debug("MqttRequestService | requestCurrentData | Level - 5. workstationId: {}, msfKey: {}, commandNotFound", workstationId, setting.getMsfKey());
                            continue;
                        }

                        MqttBaseDto requestPayload = buildRequest(workstationId, command);
                        // A serialisation failure is caught per setting, so the remaining settings
                        // are still sent.
                        String jsonPayload = objectMapper.writeValueAsString(requestPayload);

                        // QoS 1 and not retained; this only queues the message, so send failures
                        // appear in the publisher's log, not here.
                        publisher.publish(requestTopic, jsonPayload, 1, false);

                        log.debug("MqttRequestService | requestCurrentData | Level - 6. workstationId: {}, command: {}, topic: {}",
                            workstationId, command, requestTopic);

                    } catch (Exception e) {

                        log.error("MqttRequestService | requestCurrentData | Level - 7. workstationId: {}, msfKey: {}, error: {}",
                            workstationId, setting.getMsfKey(), e.getMessage(), e);
                    }
                }
            }

        } catch (Exception e) {

            log.error("MqttRequestService | requestCurrentData | Level - 8. workstationId: {}, error: {}", workstationId, e.getMessage(), e);
        }
    }

    /**
     * Sets only the workstation id, the command and DESKTOP as the source; fields not set here are
     * omitted from the JSON under the mapper's settings.
     */
    private MqttBaseDto buildRequest(int workstationId, PLCDataTypeEnum command) {
        MqttBaseDto payload = new MqttBaseDto();
        payload.setWsId(workstationId);
        payload.setCmd(command);
        payload.setSrc(MqttSourceTypeEnum.DESKTOP);
        return payload;
    }

    /**
     * Tries the enum constant name first, trimmed and upper-cased with Locale.ROOT so the default
     * locale cannot change the match. It then falls back to a case-insensitive match against each
     * constant's message, and blank or unmatched input gives null.
     */
    private PLCDataTypeEnum parseCommand(String msfKey) {
        if (msfKey == null || msfKey.trim().isEmpty()) {
            return null;
        }

        try {
            return PLCDataTypeEnum.valueOf(msfKey.trim().toUpperCase(Locale.ROOT));

        } catch (IllegalArgumentException e) {
            for (PLCDataTypeEnum plcType : PLCDataTypeEnum.values()) {
                if (msfKey.trim().equalsIgnoreCase(plcType.getMessage())) {
                    return plcType;
                }
            }
            return null;
        }
    }


    /**
     * Cuts the subscription filter at its earliest wildcard and drops one trailing slash:
     * "a/+/b/#" has '+' at index 2 and '#' at 6, so it becomes "a/" and then "a". A filter with no
     * wildcard is returned unchanged, and blank input gives an empty string.
     */
    private String extractPublishTopic(String subscriptionTopic) {

        String publishTopic = "";

        if(subscriptionTopic == null || subscriptionTopic.trim().isEmpty()) {

            log.warn("MqttRequestService | extractPublishTopicFromSubscription | Level - 1. subscriptionTopic: null or empty");
            return publishTopic;
        }

        int wildcardIndex = -1;

        int hashIndex = subscriptionTopic.indexOf('#');
        int plusIndex = subscriptionTopic.indexOf('+');

        if((hashIndex != -1) && (plusIndex != -1)) {

            wildcardIndex = Math.min(hashIndex, plusIndex);

        } else if (hashIndex != -1) {

            wildcardIndex = hashIndex;

        } else if (plusIndex != -1) {

            wildcardIndex = plusIndex;
        }

        if(wildcardIndex != -1) {

            publishTopic = subscriptionTopic.substring(0, wildcardIndex);

            // Only one trailing slash is removed, so "a//#" becomes "a/".
            if(publishTopic.endsWith("/")) {
                publishTopic = publishTopic.substring(0, publishTopic.length() - 1);
            }

            log.debug("MqttRequestService | extractPublishTopicFromSubscription | Level - 2. original: {}, extracted: {}", subscriptionTopic, publishTopic);

        } else {

            publishTopic = subscriptionTopic;
            log.debug("MqttRequestService | extractPublishTopicFromSubscription | Level - 3. subscriptionTopic: {}, noWildcardFound", subscriptionTopic);
        }

        return publishTopic;
    }
}
