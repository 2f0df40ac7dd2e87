/*
 * Records one scheduled call of a maintenance plan item: when it was planned, called and
 * completed, its scheduling type and status, and the planned cycle beside the cycle actually
 * reached. It refers to the item only through maintenanceOrderPlanItemId and has no logic of its
 * own.
 */
package com.bellerel.dto.maintenance.plan.scheduledcall;

import com.bellerel.enums.MaintenanceOrderPlanScheduleCallStatusEnum;
import com.bellerel.enums.MaintenanceOrderPlanScheduleCallTypeEnum;
import com.bellerel.enums.TimePeriodUnitEnum;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * Both cycle and actualCycle are read in the single unit field, so changing unit changes the
 * meaning of both numbers; the three dates are separate fields, and nothing here orders them or
 * requires completionDate to be set.
 */
@Getter
@Setter
public class MaintenanceOrderPlanScheduleCallDto {
    /**
     * 维护计划的调度呼叫
     */
    private Integer                                   maintenancePlanScheduledCallId;
    /**
     * 计划日期
     */
    private Date                                      planDate;
    /**
     * 呼叫日期
     */
    private Date                                      callDate;
    /**
     * 完成日期
     */
    private Date                                      completionDate;
    /**
     * 调度类型
     */
    private MaintenanceOrderPlanScheduleCallTypeEnum  schedulingType;

    /**
     * 调度状态
     */
    private MaintenanceOrderPlanScheduleCallStatusEnum     schedulingStatus;
    /**
     * 周期
     */
    private Double                                    cycle;
    /**
     * 实际周期
     */
    private Double                                    actualCycle;
    /**
     * 时间单位
     */
    private TimePeriodUnitEnum                        unit;
    /**
     * 创建时间
     */
    private Date                                      createDate;
    /**
     * 更新时间
     */
    private Date                                      updateDate;
    /**
     * 工厂
     */
    private Integer                                   plantId;
    /**
     * 维护订单计划项目 ID
     */
    private Integer                                   maintenanceOrderPlanItemId;
}
