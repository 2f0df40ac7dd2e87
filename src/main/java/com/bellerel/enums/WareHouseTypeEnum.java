/*
 * Classifies storage locations by physical structure, workflow role, safety, recycling and
 * logistics, each with an integer id and a message used both as the JSON value and as toString.
 * fromText normalises free text into a constant name and falls back to STANDARD, while fromId
 * looks a constant up by its number and falls back to UNKNOWN. getList returns all constants in
 * declaration order, which is not id order.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ObjectUtils;

public enum WareHouseTypeEnum {

    // üß± Fiziksel yapı tipleri
    TANK(6, "TANK"),
    /**
     * Ids are not in declaration order and skip around; each is used once, so fromId finds every
     * constant.
     */
    SILO(7, "SILO"),
    BUNKER(19, "BUNKER"),
    HOPPER(20, "HOPPER"),
    RESERVOIR(21, "RESERVOIR"),
    IBC_AREA(22, "IBC_AREA"),

    // 🏭 İş akışı / üretim merkezli alanlar
    PALLET_WAREHOUSE(1, "PALLET_WAREHOUSE"),
    RACK_WAREHOUSE(2, "RACK_WAREHOUSE"),
    AMBIENT_WAREHOUSE(5, "AMBIENT_WAREHOUSE"),
    COLD_STORAGE(3, "COLD_STORAGE"),
    FREEZER_WAREHOUSE(4, "FREEZER_WAREHOUSE"),
    BUFFER_AREA(8, "BUFFER_AREA"),
    WIP_WAREHOUSE(9, "WIP_WAREHOUSE"),
    LINESIDE_WAREHOUSE(10, "LINESIDE_WAREHOUSE"),
    QUARANTINE_WAREHOUSE(12, "QUARANTINE_WAREHOUSE"),
    QUALITY_HOLD(23, "QUALITY_HOLD"),

    // ⚠️ Güvenlik ve özel depolar
    HAZARDOUS_STORAGE(11, "HAZARDOUS_STORAGE"),
    BONDED_WAREHOUSE(13, "BONDED_WAREHOUSE"),

    // ♻️ Döngüsel ve geri dönüşüm alanları
    REWORK_WAREHOUSE(14, "REWORK_WAREHOUSE"),
    SCRAP_WAREHOUSE(15, "SCRAP_WAREHOUSE"),

    // 🚚 Lojistik ve dağıtım alanları
    CROSS_DOCK(16, "CROSS_DOCK"),
    TRANSIT_WAREHOUSE(17, "TRANSIT_WAREHOUSE"),
    DISTRIBUTION_CENTER(18, "DISTRIBUTION_CENTER"),
    
    STANDARD(24, "STANDARD"),
    
    /**
     * UNKNOWN carries id 0, so fromId(0) returns it directly; since ids 0 to 24 are all taken,
     * only ids outside that range reach the UNKNOWN fallback.
     */
    UNKNOWN(0, "UNKNOWN");

    /**
     * Both fields are final, so a constant's id and text cannot change after construction.
     */
    private final int id;
    private final String message;

    private WareHouseTypeEnum(final int id, final String message) {
        this.id = id;
        this.message = message;
    }

    public int getId() { return this.id; }

    @JsonValue
    public String getMessage() { return this.message; }

    /**
     * JSON'dan gelen string'i enum'a çevirir.
     * Örn: "pallet warehouse" → PALLET_WAREHOUSE
     */
    @JsonCreator
    public static WareHouseTypeEnum fromText(String text) {
        try {
            // Null text yields STANDARD, as does text that trims to empty.
            if (!ObjectUtils.allNotNull(text)) {
                return WareHouseTypeEnum.STANDARD;
            }

            String normalized = text.trim();
            if (normalized.isEmpty()) {
                return WareHouseTypeEnum.STANDARD;
            }

            // Hyphens and spaces become underscores before runs of underscores collapse, so " rack
            // - warehouse " trims to "rack - warehouse", becomes "rack___warehouse", then
            // "rack_warehouse", and upper-cases to RACK_WAREHOUSE; collapsing first would leave
            // the triple underscore.
            normalized = normalized.replace('-', '_').replace(' ', '_').replaceAll("__+", "_").toUpperCase(Locale.ROOT);
            return WareHouseTypeEnum.valueOf(normalized);

        } catch (Exception e) {
            // Any text that still matches no constant after normalising, such as "garage", yields
            // STANDARD rather than UNKNOWN or null.
            return WareHouseTypeEnum.STANDARD;
        }
    }

    /**
     * Sayısal ID’den enum döner.
     */
    public static WareHouseTypeEnum fromId(int id) {
        // Linear scan over the 25 constants; the first matching id wins.
        for (WareHouseTypeEnum t : WareHouseTypeEnum.values()) {
            if (t.id == id) return t;
        }
        return UNKNOWN;
    }

    public static List<WareHouseTypeEnum> getList() {
        try {
            return Arrays.asList(WareHouseTypeEnum.values());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // toString returns the message, which as declared equals the constant name, so string
        // concatenation and logging show the same text as name().
        return this.message;
    }
}
