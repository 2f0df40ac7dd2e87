/*
 * Describes one maintenance order plan item as a flat, mutable set of fields: the plant, work
 * station and planner group that schedule it, the equipment or functional location it targets, and
 * three enums for the activity, order and plan type. Related records are held as Integer ids
 * rather than nested objects, and nothing here checks that they exist or agree.
 */
package com.bellerel.dto.maintenance.orderplan.item;

import com.bellerel.enums.MaintenanceActivityTypeEnum;
import com.bellerel.enums.MaintenanceOrderPlanTypeEnum;
import com.bellerel.enums.MaintenanceOrderTypeEnum;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * Accessors come from Lombok, so the request subclass inherits every field along with its getters
 * and setters.
 */
@Getter
@Setter
public class MaintenanceOrderPlanItemDto {
    /**
     * 维护计划项目
     */
    private Integer  maintenancePlanItemId;
    /**
     * 创建时间
     */
    private Date     createDate;
    /**
     * 更新时间
     */
    private Date     updateDate;
    /**
     * 优先级
     */
    private String   priority;
    /**
     * 组件
     */
    private String   assembly;
    /**
     * 维护功能性位置
     */
    private Integer  maintenanceFunctionalLocationId;
    /**
     * 设备
     */
    private Integer  equipmentId;
    /**
     * 计划工厂
     */
    private Integer  planningPlantId;
    /**
     * 主工作中心
     */
    private Integer  mainWorkStationId;
    /**
     * 维护计划组
     */
    private Integer  maintenancePlannerGroupId;

    /**
     * 工厂
     */
    private Integer plantId;

    /**
     * 维护活动类型
     */
    private MaintenanceActivityTypeEnum maintenanceActivityType;

    /**
     * 维护订单类型
     */
    private MaintenanceOrderTypeEnum maintenanceOrderType;

    /**
     * 维护计划类型
     */
    private MaintenanceOrderPlanTypeEnum maintenanceOrderPlanType;

    /**
     * 维护计划 ID
     */
    private Integer maintenancePlanId;
    /**
     * 设备任务 ID
     */
    private Integer equipmentTaskId;

    /**
     * 订单项目名称
     */
    private String maintenancePlanItemName;
}
