/*
 * Turns each equipment data stream into a JSON string with one shared Jackson ObjectMapper and
 * hands it to KafkaSensorPublisher.sendToKafkaSensor. Callers reach it through a singleton created
 * on first use.
 */
package com.bellerel.desktop.config2;

import com.bellerel.domain.EquipmentDataStream;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends the workstations' equipment data streams as JSON to the sensor topic.
 */
public class DataStreamSender {

    private static final Logger logger = LoggerFactory.getLogger(DataStreamSender.class);

    private static DataStreamSender instance;

    private final ObjectMapper mapper = new ObjectMapper();

    private DataStreamSender() {
    }

    public static synchronized DataStreamSender getInstance() {
        if (instance == null) {
            instance = new DataStreamSender();
        }
        return instance;
    }

    /**
     * Only serialization failures are caught: they are logged with the workstation id and nothing
     * is sent. Anything thrown by the publisher reaches the caller.
     */
    public void send(EquipmentDataStream equipmentDataStream) {
        try {
            KafkaSensorPublisher.sendToKafkaSensor(mapper.writeValueAsString(equipmentDataStream));
        } catch (JsonProcessingException e) {
            logger.error("DataStreamSender | send | workstation {}", equipmentDataStream.getWorkStationId(), e);
        }
    }
}
