/*
 * Declares an empty Serializable class; it has no fields or methods of its own.
 */
package com.bellerel.dto.integration.production;

import java.io.Serializable;

public class IntegrationJobOrderOperation implements Serializable {
}
