/*
 * Extends the pallet response with values for printing a pallet label: barcode images for the
 * pallet and its serial number, the parti number and its barcode, a pallet log count, and work
 * center and plant identifiers. Inherited pallet fields come from ResponsePalletDto unchanged, and
 * this class adds plain fields with no logic.
 */
package com.bellerel.dto.print;

import com.bellerel.dto.pallet.ResponsePalletDto;

public class PalletPrintDto extends ResponsePalletDto {

    /**
     * Held as a String, and its encoding is set by whoever fills it, not by this class.
     */
    private String barcodeImg;
    private String partiNo;

    private String partiNoBarcode;
    /**
     * Primitive int, so an unset count reads as 0 rather than null, unlike the other fields.
     */
    private int palletLogCount;

    private String palletSerialNo;
    /**
     * Kept separate from barcodeImg so the serial number barcode and the main barcode can be set
     * and rendered independently.
     */
    private String barcodePalletSerialImg;
    private String workcenterNo;
    private String workcenterName;
    private String plantCode;


    public String getBarcodeImg() {
        return barcodeImg;
    }

    public void setBarcodeImg(String barcodeImg) {
        this.barcodeImg = barcodeImg;
    }

    public String getPartiNo() {
        return partiNo;
    }

    public void setPartiNo(String partiNo) {
        this.partiNo = partiNo;
    }

    public String getPartiNoBarcode() {
        return partiNoBarcode;
    }

    public void setPartiNoBarcode(String partiNoBarcode) {
        this.partiNoBarcode = partiNoBarcode;
    }

    public int getPalletLogCount() {
        return palletLogCount;
    }

    public void setPalletLogCount(int palletLogCount) {
        this.palletLogCount = palletLogCount;
    }

    public String getPalletSerialNo() {
        return palletSerialNo;
    }

    public void setPalletSerialNo(String palletSerialNo) {
        this.palletSerialNo = palletSerialNo;
    }

    public String getBarcodePalletSerialImg() {
        return barcodePalletSerialImg;
    }

    public void setBarcodePalletSerialImg(String barcodePalletSerialImg) {
        this.barcodePalletSerialImg = barcodePalletSerialImg;
    }

    public String getWorkcenterNo() {
        return workcenterNo;
    }

    public void setWorkcenterNo(String workcenterNo) {
        this.workcenterNo = workcenterNo;
    }

    public String getWorkcenterName() {
        return workcenterName;
    }

    public void setWorkcenterName(String workcenterName) {
        this.workcenterName = workcenterName;
    }

    public String getPlantCode() {
        return plantCode;
    }

    public void setPlantCode(String plantCode) {
        this.plantCode = plantCode;
    }
}
