/*
 * Declares no members while implementing Serializable, so instances carry no data of their own.
 */
package com.bellerel.dto.workstation;

import java.io.Serializable;

public class WorkstationUnitDto implements Serializable {
}
