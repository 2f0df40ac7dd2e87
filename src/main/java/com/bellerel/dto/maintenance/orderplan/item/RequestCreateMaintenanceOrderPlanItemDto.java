/*
 * Adds to the order plan item fields the cycle items to create with it, so one request carries an
 * item and all its cycles.
 */
package com.bellerel.dto.maintenance.orderplan.item;

import com.bellerel.dto.maintenance.orderplan.cycle.RequestCreateMaintenanceOrderPlanCycleItemDto;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
public class RequestCreateMaintenanceOrderPlanItemDto extends MaintenanceOrderPlanItemDto implements  Serializable {

    /**
     * 维护订单计划周期项目
     */
    private List<RequestCreateMaintenanceOrderPlanCycleItemDto> maintenanceOrderPlanCycleItemList;
}
