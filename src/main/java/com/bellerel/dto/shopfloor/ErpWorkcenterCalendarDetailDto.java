/*
 * Serializable class with no fields or methods; instances carry no state.
 */
package com.bellerel.dto.shopfloor;

import java.io.Serializable;

public class ErpWorkcenterCalendarDetailDto implements Serializable {
}
