/*
 * Has no fields or methods of its own, so instances hold no data.
 */
package com.bellerel.dto.wallet;

public class WalletDto {
}
