/*
 * Serializes a PanelEmailNotificationDto to JSON and posts it through the shared HttpService to
 * the server's e-mail endpoint, logging both the request and the reply. One instance is shared
 * through getInstance.
 */
package com.bellerel.desktop.webservice;

import com.bellerel.dto.panel.PanelEmailNotificationDto;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands the panel's alert e-mails to the server, which sends them.
 */
public class EmailSender {

    Logger logger = LoggerFactory.getLogger(EmailSender.class);
    HttpService restClient = HttpService.getInstance();
    private static EmailSender instance;
    private ObjectMapper objectMapper = new ObjectMapper();

    public static EmailSender getInstance() {
        if (instance == null) {
            instance = new EmailSender();
        }
        return instance;
    }

    private EmailSender() {
        // This setting only affects reading JSON, and sendEmail only writes it.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public void sendEmail(PanelEmailNotificationDto emailDto) throws IOException {
        // A serialization failure surfaces as an IOException before any request is sent.
        String jsonData = objectMapper.writeValueAsString(emailDto);
        logger.info("EmailSender | sendEmail | Level - 1 jsonData {}", jsonData);
        // The reply body is only logged; the caller learns nothing of its content.
        String response = restClient.post("panel/email/send", jsonData);
        logger.info("EmailSender | sendEmail | Level - 2 response {}", response);
    }
}
