/*
 * Declares an empty class; it has no declared fields or methods.
 */
package com.bellerel.dto.joborder.component.feature;

public class RequestCreateJobOrderComponentFeatureDto {
}
