/*
 * Adds no members to PalletDto; all its state is inherited.
 */
package com.bellerel.dto.pallet;

public class RequestCreatePalletDto extends PalletDto {
}
