/*
 * Serializable with no fields, so an instance holds no filter values of its own.
 */
package com.bellerel.dto.workstation.component;

import java.io.Serializable;

public class RequestWorkStationComponentFilterDto implements Serializable {
}
