/*
 * Lists template types covering orders, quotations, goods movements, pallets, invoices, scrap,
 * product trees and related lists, with ids 1 to 19 in declaration order. Jackson writes the
 * message string through getMessage. fromText turns a name back into a constant, or into null.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

public enum CommonTemplateTypeEnum {

    PURCHASE_ORDER(1,"PURCHASE_ORDER"),
    SALE_ORDER(2,"SALE_ORDER"),
    PRODUCTION_ORDER(3,"PRODUCTION_ORDER"),
    GOODS_MOVEMENT(4,"GOODS_MOVEMENT"),
    JOB_ORDER(5,"JOB_ORDER"),
    PALLET(6,"PALLET"),
    PURCHASE_ORDER_QUOTATION(7,"PURCHASE_ORDER_QUOTATION"),
    SALES_ORDER_QUOTATION(8,"SALES_ORDER_QUOTATION"),
    JOB_ORDER_LIST(9,"JOB_ORDER_LIST"),
    GOODS_MOVEMENT_NOTIFICATION(10,"GOODS_MOVEMENT_NOTIFICATION"),
    DELIVERY_NOTE(11,"DELIVERY_NOTE"),
    SCRAP(12,"SCRAP"),
    PRODUCT_TREE(13,"PRODUCT_TREE"),
    QUALITY_PURCHASE_CLAIM_REPORT(14, "QUALITY_PURCHASE_CLAIM_REPORT"),
    GOODS_MOVEMENT_NOTIFICATION_DETAIL_LIST(15, "GOODS_MOVEMENT_NOTIFICATION_DETAIL_LIST"),
    INVOICE(16, "INVOICE"),
    PALLET_LOG(17, "PALLET_LOG"),
    MATERIAL_MASTER(18, "MATERIAL_MASTER"),
    PALLET_PRODUCTION_ORDER_CYCLE_DURATION(19, "PALLET_PRODUCTION_ORDER_CYCLE_DURATION")
    ;

    /**
     * fromText looks up the constant name, while getMessage writes the message string. A written
     * value reads back only while the two stay identical. For example, INVOICE writes "INVOICE",
     * and valueOf("INVOICE") returns INVOICE.
     */
    private int id;
    private String message;

    CommonTemplateTypeEnum(int id, String message) {
        this.id=id;
        this.message=message;
    }

    public int getId() {
        return id;
    }

    @JsonValue
    public String getMessage() {
        return message;
    }


    @JsonCreator
    public static CommonTemplateTypeEnum fromText(String text) {
        try {
            // Null, unknown or differently cased text makes valueOf throw, and the catch turns
            // that into null.
            return CommonTemplateTypeEnum.valueOf(text);
        } catch (Exception e) {
            return null;
        }
    }

    @JsonCreator
    public static List<CommonTemplateTypeEnum> getList() {
        try {
            List<CommonTemplateTypeEnum> list = Arrays.asList(CommonTemplateTypeEnum.values());
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
