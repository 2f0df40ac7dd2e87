package com.bellerel.desktop.service.barcode;

import com.bellerel.dto.EquipmentDto;

/**
 * Receives the codes read by the barcode scanners.
 */
public interface BarcodeListener {

    void onAddBarcodeEvent(String barcode);

    /**
     * A code read by the scanner of an equipment.
     */
    void onAddBarcodeEquipmentEvent(String barcode, EquipmentDto equipment);
}
