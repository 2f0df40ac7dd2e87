/*
 * Serializable with no members; an instance has nothing of its own to serialize.
 */
package com.bellerel.dto.stocktransfer.notification.component;

import java.io.Serializable;

public class NotificationComponentDto implements Serializable {
}
