/*
 * Extends CommonCodeSettingDto with nested StockDto and EquipmentDto objects next to the inherited
 * stockId and equipmentId. Nothing in this class keeps the ids and the nested objects consistent.
 */
package com.bellerel.dto.commoncode;

import com.bellerel.dto.EquipmentDto;
import com.bellerel.dto.StockDto;

public class ResponseCommonCodeSettingDto extends CommonCodeSettingDto{
    private StockDto stock;
    private EquipmentDto equipment;

    public StockDto getStock() {
        return stock;
    }

    public void setStock(StockDto stock) {
        this.stock = stock;
    }

    public EquipmentDto getEquipment() {
        return equipment;
    }

    public void setEquipment(EquipmentDto equipment) {
        this.equipment = equipment;
    }
}
