/*
 * Serializable type with no fields or methods; instances carry no data.
 */
package com.bellerel.dto.plant.organization;

import java.io.Serializable;

public class OrganizationDto implements Serializable {
}
