/*
 * An empty class with no fields, methods or explicit constructor.
 */
package com.bellerel.dto.location;

public class LocationDto {
}
