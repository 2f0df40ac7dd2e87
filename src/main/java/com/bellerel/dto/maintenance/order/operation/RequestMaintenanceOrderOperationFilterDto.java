/*
 * Serializable filter with no fields or methods; it holds no criteria.
 */
package com.bellerel.dto.maintenance.order.operation;

import java.io.Serializable;

public class RequestMaintenanceOrderOperationFilterDto implements Serializable {
}
