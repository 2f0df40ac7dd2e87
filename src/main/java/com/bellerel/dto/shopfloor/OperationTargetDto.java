/*
 * Implements Serializable and declares no fields, so its instances hold no data.
 */
package com.bellerel.dto.shopfloor;

import java.io.Serializable;

public class OperationTargetDto implements Serializable {
}
