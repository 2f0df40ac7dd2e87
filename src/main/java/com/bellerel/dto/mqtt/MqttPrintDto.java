package com.bellerel.dto.mqtt;

/**
 * Print request sent over MQTT. requestTemplate true asks for a template print instead of a
 * pallet label.
 */
public class MqttPrintDto extends MqttBaseDto {

    private Boolean requestTemplate;

    public Boolean getRequestTemplate() {
        return requestTemplate;
    }

    public void setRequestTemplate(Boolean requestTemplate) {
        this.requestTemplate = requestTemplate;
    }

    @Override
    public String toString() {
        return "MqttPrintDto{" +
                "requestTemplate=" + requestTemplate +
                "} " + super.toString();
    }
}
