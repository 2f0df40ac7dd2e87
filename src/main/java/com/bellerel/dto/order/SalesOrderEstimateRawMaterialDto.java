/*
 * A serializable type with no fields or methods; instances hold nothing.
 */
package com.bellerel.dto.order;

import java.io.Serializable;

public class SalesOrderEstimateRawMaterialDto implements Serializable {
}
