/*
 * Carries a list of pallet ids as one request body; toString prints the list, or null when it was
 * never set.
 */
package com.bellerel.dto.pallet;

import java.io.Serializable;
import java.util.List;

public class ExcelExportedPalletDto implements Serializable {

	private List<Integer> palletIdList;

	public List<Integer> getPalletIdList() {
		return palletIdList;
	}

	public void setPalletIdList(List<Integer> palletIdList) {
		this.palletIdList = palletIdList;
	}

	@Override
	public String toString() {
		return "ExcelExportedPalletDto [palletIdList=" + palletIdList + "]";
	}

}
