package com.bellerel.dto.integration;

/**
 * A record that can be sent to the IFS ERP, written as its field-name/value string.
 */
public interface IFSIntegration {

    String getIFSERPString();
}
