/*
 * Declares a public class without any members.
 */
package com.bellerel.dto.carrier;

public class CarrierDto {
}
