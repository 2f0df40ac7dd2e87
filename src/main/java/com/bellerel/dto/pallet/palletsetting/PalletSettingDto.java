/*
 * Serializable holder for a single pallet setting id, which stays null until a caller sets it.
 */
package com.bellerel.dto.pallet.palletsetting;

import java.io.Serializable;

public class PalletSettingDto implements Serializable {

	private Integer palletSettingId;

	public Integer getPalletSettingId() {
		return palletSettingId;
	}

	public void setPalletSettingId(Integer palletSettingId) {
		this.palletSettingId = palletSettingId;
	}
}
