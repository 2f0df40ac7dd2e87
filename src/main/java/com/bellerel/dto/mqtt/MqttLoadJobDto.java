/*
 * MQTT message with only the base fields; it adds nothing of its own.
 */
package com.bellerel.dto.mqtt;

public class MqttLoadJobDto extends MqttBaseDto {
}
