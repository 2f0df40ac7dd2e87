/*
 * Empty serializable class with nothing declared in its body.
 */
package com.bellerel.dto.dashboard.maintenance;

import java.io.Serializable;

public class MaintenanceOrderByActivityTypeItemDto implements Serializable {
}
