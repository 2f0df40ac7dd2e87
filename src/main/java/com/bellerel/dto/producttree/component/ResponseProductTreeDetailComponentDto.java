/*
 * Response view of one component line of a product tree detail: quantity and units, costs, dates,
 * position, percentages and its feature list. It also links back to the owning detail, the detail
 * operation and the stock record used as the component. All accessors pass values through as
 * stored except extraProductionPercentage, whose getter turns null into 0 and writes that 0 back
 * into the field.
 */
package com.bellerel.dto.producttree.component;

import com.bellerel.dto.ResponseStockDetailDto;
import com.bellerel.dto.producttree.component.feature.ResponseProductTreeDetailComponentFeatureDto;
import com.bellerel.dto.producttree.detail.ResponseProductTreeDetailDto;
import com.bellerel.dto.producttree.operation.ResponseProductTreeDetailOperationDto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ResponseProductTreeDetailComponentDto implements Serializable {
    private Integer productTreeDetailComponentId;

    private Double quantity;

    private String quantityUnit;

    private Date createDate;

    private Date updateDate;

    /**
     * This Integer is passed through as given; this class defines no allowed values for it.
     */
    private Integer direction;
    
    /**
     * Both costs are nullable with no default, unlike extraProductionPercentage, and currency is
     * held separately without being checked against them.
     */
    private Double materialCost;
    
    private Double scrapCost;

    private String currency;

    private String position;

    private Double extraProductionPercentage;

    /**
     * The list instance is kept and returned as is, so callers share it, and null is not replaced
     * with an empty list.
     */
    private List<ResponseProductTreeDetailComponentFeatureDto> productTreeDetailComponentFeatureList;

    /**
     * These are nested DTO references, not ids, so building this response means filling the detail
     * and operation objects. The productTreeId below is a separate plain id that nothing here
     * keeps in sync with them.
     */
    private ResponseProductTreeDetailDto productTreeDetail;

    private ResponseProductTreeDetailOperationDto productTreeDetailOperation;

    private Integer usedSquenceNo;

    private ResponseStockDetailDto component;

    private Integer productTreeId;

    private Double mixingPercentage;

    private Double cycleProducedRate;

    private String orderUnit;

    public Integer getProductTreeDetailComponentId() {
        return productTreeDetailComponentId;
    }

    public void setProductTreeDetailComponentId(Integer productTreeDetailComponentId) {
        this.productTreeDetailComponentId = productTreeDetailComponentId;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public List<ResponseProductTreeDetailComponentFeatureDto> getProductTreeDetailComponentFeatureList() {
        return productTreeDetailComponentFeatureList;
    }

    public void setProductTreeDetailComponentFeatureList(List<ResponseProductTreeDetailComponentFeatureDto> productTreeDetailComponentFeatureList) {
        this.productTreeDetailComponentFeatureList = productTreeDetailComponentFeatureList;
    }

    public ResponseProductTreeDetailDto getProductTreeDetail() {
        return productTreeDetail;
    }

    public void setProductTreeDetail(ResponseProductTreeDetailDto productTreeDetail) {
        this.productTreeDetail = productTreeDetail;
    }

    public ResponseStockDetailDto getComponent() {
        return component;
    }

    public void setComponent(ResponseStockDetailDto component) {
        this.component = component;
    }

    public Integer getProductTreeId() {
        return productTreeId;
    }

    public void setProductTreeId(Integer productTreeId) {
        this.productTreeId = productTreeId;
    }

    public ResponseProductTreeDetailOperationDto getProductTreeDetailOperation() {
        return productTreeDetailOperation;
    }

    public void setProductTreeDetailOperation(ResponseProductTreeDetailOperationDto productTreeDetailOperation) {
        this.productTreeDetailOperation = productTreeDetailOperation;
    }

    public Double getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(Double materialCost) {
        this.materialCost = materialCost;
    }

    public Double getScrapCost() {
        return scrapCost;
    }

    public void setScrapCost(Double scrapCost) {
        this.scrapCost = scrapCost;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * This getter returns a primitive double, so a null field would throw when unboxed. To avoid
     * that it first stores 0 in the field, which means calling it changes state, and a later
     * direct field read or serialization sees 0 instead of null. Example: after
     * setExtraProductionPercentage((Double) null), the next call returns 0.0 and the field holds
     * 0.0.
     */
    public double getExtraProductionPercentage() {
        if (extraProductionPercentage == null)
            extraProductionPercentage = 0D;
        return extraProductionPercentage;
    }

    /**
     * This is the primitive overload. Java picks it for a double argument such as 12.5, so this
     * path can never store null.
     */
    public void setExtraProductionPercentage(double extraProductionPercentage) {
        this.extraProductionPercentage = extraProductionPercentage;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * This is the boxed overload of the setter above. A Double object or a null literal lands
     * here, and a null stored this way is turned into 0 by the next getter call.
     */
    public void setExtraProductionPercentage(Double extraProductionPercentage) {
        this.extraProductionPercentage = extraProductionPercentage;
    }

    /**
     * These accessors are used as spelled, so the property name they yield is usedSquenceNo.
     */
    public Integer getUsedSquenceNo() {
        return usedSquenceNo;
    }

    public void setUsedSquenceNo(Integer usedSquenceNo) {
        this.usedSquenceNo = usedSquenceNo;
    }

    public Double getMixingPercentage() {
        return mixingPercentage;
    }

    public void setMixingPercentage(Double mixingPercentage) {
        this.mixingPercentage = mixingPercentage;
    }

    public Double getCycleProducedRate() {
        return cycleProducedRate;
    }

    public void setCycleProducedRate(Double cycleProducedRate) {
        this.cycleProducedRate = cycleProducedRate;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }
}
