/*
 * Serializable class that declares no fields or methods of its own.
 */
package com.bellerel.domain;

import java.io.Serializable;

public class BasicShiftQuantityDto implements Serializable {
}
