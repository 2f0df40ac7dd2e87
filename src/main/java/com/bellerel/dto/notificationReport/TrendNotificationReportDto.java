/*
 * Serializable type with no fields or methods; instances carry no data.
 */
package com.bellerel.dto.notificationReport;

import java.io.Serializable;

public class TrendNotificationReportDto implements Serializable {
}
