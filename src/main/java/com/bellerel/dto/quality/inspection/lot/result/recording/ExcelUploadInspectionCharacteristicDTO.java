/*
 * Pairs a characteristic name with its result, both held as text. The only constructor takes both
 * values, and toString renders them for logging.
 */
package com.bellerel.dto.quality.inspection.lot.result.recording;

public class ExcelUploadInspectionCharacteristicDTO {

    private String characteristicName;
    private String characteristicResult;

    /**
     * No no-argument constructor is declared, so instances can only be made by passing both
     * values, even if one of them is null.
     */
    public ExcelUploadInspectionCharacteristicDTO(String characteristicName, String characteristicResult) {
        this.characteristicName = characteristicName;
        this.characteristicResult = characteristicResult;
    }

    public String getCharacteristicName() {
        return characteristicName;
    }

    public void setCharacteristicName(String characteristicName) {
        this.characteristicName = characteristicName;
    }

    public String getCharacteristicResult() {
        return characteristicResult;
    }

    public void setCharacteristicResult(String characteristicResult) {
        this.characteristicResult = characteristicResult;
    }

    /**
     * A null field appears as the text null inside the quotes, e.g. characteristicName='null'.
     */
    @Override
    public String toString() {
        return "ExcelUploadInspectionCharacteristicDTO{" +
                "characteristicName='" + characteristicName + '\'' +
                ", characteristicResult='" + characteristicResult + '\'' +
                '}';
    }
}
