/*
 * Serializable filter holding one pallet id, which stays null until set.
 */
package com.bellerel.dto.pallet.log;

import java.io.Serializable;

public class RequestPalletLogFilterDto implements Serializable {

	private Integer palletId;

	public Integer getPalletId() {
		return palletId;
	}

	public void setPalletId(Integer palletId) {
		this.palletId = palletId;
	}
}
