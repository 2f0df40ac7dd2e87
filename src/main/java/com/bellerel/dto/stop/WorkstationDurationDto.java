/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.bellerel.dto.stop;

public class WorkstationDurationDto {
}
