/*
 * Holds one material record as a mutable, serializable bean that is filled through setters and
 * read through getters, and that can turn a few of its fields into a string expression for the ERP
 * side. Two getters replace a missing value with a default and store it, so the first read changes
 * the object. Equality and hashing rest on materialCode alone, while toString and getIFSERPString
 * each read a fixed subset of fields straight from the backing variables.
 */
package com.bellerel.dto.integration.common.material;

import com.bellerel.dto.integration.IFSIntegration;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class IntegrationMaterial implements Serializable, IFSIntegration {

    private String materialCode;
    private String materialName;
    private String materialBaseUnit;
    /**
     * Left null until set; getMaterialType stores 2 here on its first read if nothing was set, so
     * direct field reads can show null before that call and 2 after it.
     */
    private Integer materialType;
    private Boolean buy;
    private Boolean make;
    private Integer materialId;
    private Double maxOrderSizePerWeek; //Haftalık max sipariş miktarı
    private Integer supplierLeadTimeDay;
    private String vendorNo;
    private String vendorName;
    private Boolean mainEquipment;
    private Double supplierOrderMinQuantity; //Tedarik minimum sipariş miktarı
    private Double supplierPackingQuantity; //Tedarik paket adeti
    private Double palletQuantity; //Tedarik paletlerde olacaksa bir pallete kaç birim bulundurulduğu bilgisini içermektedir.
    private Integer roundingDecimalValue;
    private Double cycleProducedRate;
    private Double neededQuantity;//Gerekli olan miktar
    private String componentLineNo;
    private String serialNumber;
    private String mass;
    private String version;
    private Double mixingPercentage;//Yüzde bilgisini içeriyor
    private Double width;//Genişlik bilgisi
    private Double height;//Yükseklik bilgisi
    private Double area;//Alan bilgisi
    private Double weight;
    /**
     * A primitive, so it is false until set and can never be null, unlike the Boolean flags above.
     */
    private boolean fromPdfUpload;
    private Integer materialTypeForWsUpload;
    /**
     * Both map getters hand back the stored map itself, so changes a caller makes to the returned
     * map show up in this object.
     */
    private Map<String,String> translationStockName;
    private Map<String,String> translationUnitName;//Multi language unit
    private String orderUnit;//Satinalma birimi
    private Double orderQuantityConversionRatio;//Satinalma birimi dönüşüm oranı

    public IntegrationMaterial() {
    }

    /**
     * Reading the type has a side effect: when no type was set it writes 2 into the field, so
     * later direct field reads in toString and getIFSERPString see 2 as well.
     */
    public Integer getMaterialType() {
        if (this.materialType == null) {
            this.materialType = 2;
        }
        return this.materialType;
    }

    public void setMaterialType(Integer materialType) {
        this.materialType = materialType;
    }

    public String getMaterialCode() {
        return this.materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public Boolean getBuy() {
        return this.buy;
    }

    public void setBuy(Boolean buy) {
        this.buy = buy;
    }

    public Boolean getMake() {
        return this.make;
    }

    public void setMake(Boolean make) {
        this.make = make;
    }

    public String getMaterialName() {
        return this.materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialBaseUnit() {
        return this.materialBaseUnit;
    }

    public void setMaterialBaseUnit(String materialBaseUnit) {
        this.materialBaseUnit = materialBaseUnit;
    }

    public Integer getMaterialId() {
        return this.materialId;
    }

    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }

    public Double getMaxOrderSizePerWeek() {
        return this.maxOrderSizePerWeek;
    }

    public void setMaxOrderSizePerWeek(Double maxOrderSizePerWeek) {
        this.maxOrderSizePerWeek = maxOrderSizePerWeek;
    }

    public Integer getSupplierLeadTimeDay() {
        return this.supplierLeadTimeDay;
    }

    public void setSupplierLeadTimeDay(Integer supplierLeadTimeDay) {
        this.supplierLeadTimeDay = supplierLeadTimeDay;
    }

    public String getVendorNo() {
        return this.vendorNo;
    }

    public void setVendorNo(String vendorNo) {
        this.vendorNo = vendorNo;
    }

    public String getVendorName() {
        return this.vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public Boolean getMainEquipment() {
        return this.mainEquipment;
    }

    public void setMainEquipment(Boolean mainEquipment) {
        this.mainEquipment = mainEquipment;
    }

    public Double getSupplierOrderMinQuantity() {
        return this.supplierOrderMinQuantity;
    }

    public void setSupplierOrderMinQuantity(Double supplierOrderMinQuantity) {
        this.supplierOrderMinQuantity = supplierOrderMinQuantity;
    }

    public Double getSupplierPackingQuantity() {
        return this.supplierPackingQuantity;
    }

    public void setSupplierPackingQuantity(Double supplierPackingQuantity) {
        this.supplierPackingQuantity = supplierPackingQuantity;
    }

    public Double getPalletQuantity() {
        return this.palletQuantity;
    }

    public void setPalletQuantity(Double palletQuantity) {
        this.palletQuantity = palletQuantity;
    }

    public Integer getRoundingDecimalValue() {
        return this.roundingDecimalValue;
    }

    public void setRoundingDecimalValue(Integer roundingDecimalValue) {
        this.roundingDecimalValue = roundingDecimalValue;
    }

    /**
     * Uses the same lazy default as getMaterialType but with 0.0: a null rate becomes 0.0 and is
     * kept, so callers never get null from here.
     */
    public Double getCycleProducedRate() {
        if (this.cycleProducedRate == null) {
            this.cycleProducedRate = 0.0D;
        }

        return this.cycleProducedRate;
    }

    public void setCycleProducedRate(Double cycleProducedRate) {
        this.cycleProducedRate = cycleProducedRate;
    }

    public Double getNeededQuantity() {
        return this.neededQuantity;
    }

    public void setNeededQuantity(Double neededQuantity) {
        this.neededQuantity = neededQuantity;
    }

    public Double getMixingPercentage() {
        return this.mixingPercentage;
    }

    public void setMixingPercentage(Double mixingPercentage) {
        this.mixingPercentage = mixingPercentage;
    }

    public String getComponentLineNo() {
        return this.componentLineNo;
    }

    public void setComponentLineNo(String componentLineNo) {
        this.componentLineNo = componentLineNo;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getMass() {
        return this.mass;
    }

    public void setMass(String mass) {
        this.mass = mass;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Double getWidth() {
        return this.width;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    public Double getHeight() {
        return this.height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Double getArea() {
        return this.area;
    }

    public void setArea(Double area) {
        this.area = area;
    }

    public Double getWeight() {
        return this.weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public boolean isFromPdfUpload() {
        return this.fromPdfUpload;
    }

    public void setFromPdfUpload(boolean fromPdfUpload) {
        this.fromPdfUpload = fromPdfUpload;
    }

    public Integer getMaterialTypeForWsUpload() {
        return this.materialTypeForWsUpload;
    }

    public void setMaterialTypeForWsUpload(Integer materialTypeForWsUpload) {
        this.materialTypeForWsUpload = materialTypeForWsUpload;
    }

    public Map<String, String> getTranslationStockName() {
        return this.translationStockName;
    }

    public void setTranslationStockName(Map<String, String> translationStockName) {
        this.translationStockName = translationStockName;
    }

    public Map<String, String> getTranslationUnitName() {
        return this.translationUnitName;
    }

    public void setTranslationUnitName(Map<String, String> translationUnitName) {
        this.translationUnitName = translationUnitName;
    }

    public String getOrderUnit() {
        return this.orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public Double getOrderQuantityConversionRatio() {
        return this.orderQuantityConversionRatio;
    }

    public void setOrderQuantityConversionRatio(Double orderQuantityConversionRatio) {
        this.orderQuantityConversionRatio = orderQuantityConversionRatio;
    }

    /**
     * Two materials are equal only when they have the exact same runtime class and equal
     * materialCode values, and two null codes also match. Every other field is ignored, so in a
     * set or as map keys, two records with code A100 but different names count as one. Because of
     * the getClass check, a RequestIntegrationOperationMaterial and a plain IntegrationMaterial
     * with the same code are not equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            IntegrationMaterial that = (IntegrationMaterial)o;
            return Objects.equals(this.materialCode, that.materialCode);
        } else {
            return false;
        }
    }

    /**
     * Hashes only materialCode to stay consistent with equals; changing the code while the object
     * sits in a hash-based collection leaves it under its old hash.
     */
    public int hashCode() {
        return Objects.hash(this.materialCode);
    }

    /**
     * Covers only the first ten identifying and vendor fields and reads materialType raw, so it
     * prints null when the default from getMaterialType has not been applied yet.
     */
    public String toString() {
        return "IntegrationMaterial [materialCode=" + this.materialCode + ", materialName=" + this.materialName + ", materialBaseUnit=" + this.materialBaseUnit + ", materialType=" + this.materialType + ", materialId=" + this.materialId + ", maxOrderSizePerWeek=" + this.maxOrderSizePerWeek + ", supplierLeadTimeDay=" + this.supplierLeadTimeDay + ", vendorNo=" + this.vendorNo + ", vendorName=" + this.vendorName + ", mainEquipment=" + this.mainEquipment + "]";
    }

    /**
     * Builds a text fragment of four key and value pairs joined with the SQL concatenation
     * operator. Each key is a quoted literal, chr(31) sits between key and value, and chr(30)
     * follows each pair. The leading || means the result is meant to be appended to an expression
     * built elsewhere. Example: materialCode O'Ring gives
     * ||'materialCode'||chr(31)||'O''Ring'||chr(30)||... . materialType is read from the field,
     * not the getter, so an unset type is written as null.
     */
    public String getIFSERPString() {
        return "||'materialCode'||chr(31)||'" + toSqlLiteralContent(this.materialCode) + "'||chr(30)||'materialName'||chr(31)||'" + toSqlLiteralContent(this.materialName) + "'||chr(30)||'materialBaseUnit'||chr(31)||'" + toSqlLiteralContent(this.materialBaseUnit) + "'||chr(30)||'materialType'||chr(31)||'" + toSqlLiteralContent(this.materialType) + "'||chr(30)";
    }

    /**
     * Turns any value into text and doubles each single quote so the value stays inside one quoted
     * literal; a null value becomes the four letters null, not an SQL NULL.
     */
    private static String toSqlLiteralContent(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
}
