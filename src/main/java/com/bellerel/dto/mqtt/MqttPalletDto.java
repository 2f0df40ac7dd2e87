/*
 * MQTT message that adds no fields to the inherited base fields.
 */
package com.bellerel.dto.mqtt;

public class MqttPalletDto extends MqttBaseDto {
}
