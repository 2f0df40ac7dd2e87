package com.bellerel.dto.wallet;

/**
 * Request DTO for creating a wallet.
 */
public class RequestCreateWalletDto extends WalletDto {

}
