package com.bellerel.desktop.service.rfid;

/**
 * Receives the card ids the RFID reader reads.
 */
public interface RfidEventListener {

    void onRfidEvent(String uid);
}
