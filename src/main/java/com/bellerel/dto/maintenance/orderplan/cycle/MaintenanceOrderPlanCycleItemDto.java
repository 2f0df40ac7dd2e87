/*
 * Holds one maintenance cycle for an order plan item as a mutable data holder with no logic of its
 * own: the cycle value with its TimePeriodUnitEnum unit, an offset whose unit is a plain string,
 * texts, and related records held only as Integer ids.
 */
package com.bellerel.dto.maintenance.orderplan.cycle;

import com.bellerel.enums.TimePeriodUnitEnum;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * Lombok generates a getter and setter for every field, and because all fields are reference types
 * each starts as null.
 */
@Getter
@Setter
public class MaintenanceOrderPlanCycleItemDto {
    /**
     * 维护计划项目周期
     */
    private Integer      maintenanceCycleItemId;
    /**
     * 周期
     */
    private Double       cycle;
    /**
     * 偏移量
     */
    private Double       offset;
    /**
     * 偏移量短文本
     */
    private String       offsetShortText;
    /**
     * 偏移量单位
     */
    private String       offsetUnit;
    /**
     * 维护周期文本
     */
    private String       maintenanceCycleText;
    /**
     * 描述文本
     */
    private String       description;
    /**
     * 维护战略包
     */
    private Integer      maintenanceStrategyPackageId;
    /**
     * 周期单位
     */
    private TimePeriodUnitEnum cycleUnit;
    /**
     * 工厂
     */
    private Integer      plantId;
    /**
     * 测量点
     */
    private Integer      equipmentMeasuringPointId;
    /**
     * 创建时间
     */
    private Date         createDate;
    /**
     * 更新时间
     */
    private Date         updateDate;
    /**
     * 维护计划项目
     */
    private Integer      maintenanceOrderPlanItemId;
}
