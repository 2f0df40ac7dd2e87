/*
 * Serializable type declaring no fields or methods; it holds no data.
 */
package com.bellerel.dto.order;

import java.io.Serializable;

public class ResponseOrderDto implements Serializable {
}
