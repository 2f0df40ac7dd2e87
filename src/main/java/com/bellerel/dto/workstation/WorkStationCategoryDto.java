/*
 * Serializable class with no members; an instance carries no data.
 */
package com.bellerel.dto.workstation;

import java.io.Serializable;

public class WorkStationCategoryDto implements Serializable {
}
