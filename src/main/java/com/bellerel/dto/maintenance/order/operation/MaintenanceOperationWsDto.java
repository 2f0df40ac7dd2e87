/*
 * A serializable type with no fields or methods of its own.
 */
package com.bellerel.dto.maintenance.order.operation;

import java.io.Serializable;

public class MaintenanceOperationWsDto implements Serializable {
}
