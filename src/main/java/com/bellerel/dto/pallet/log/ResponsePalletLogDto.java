/*
 * Pallet log response that also embeds the pallet it belongs to.
 */
package com.bellerel.dto.pallet.log;

import com.bellerel.dto.pallet.PalletDto;

public class ResponsePalletLogDto extends PalletLogDto {

	private PalletDto pallet;

	public PalletDto getPallet() {
		return pallet;
	}

	public void setPallet(PalletDto pallet) {
		this.pallet = pallet;
	}
}
