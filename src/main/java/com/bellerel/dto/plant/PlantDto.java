/*
 * Serializable plant settings: the plant id, a print library source enum and two boolean switches.
 * The switches are primitives, so a fresh instance reports false for both until values are copied
 * in, while the id and enum start as null. Each getter returns its field directly, and the boolean
 * getters use the get prefix instead of is.
 */
package com.bellerel.dto.plant;

import com.bellerel.enums.PrintLibSourceEnum;

import java.io.Serializable;

/**
 * Plant settings the panel reads. The two flags read false until the plant detail is loaded.
 */
public class PlantDto implements Serializable {

	private Integer plantId;
	/**
	 * Print library source as an enum; unlike the flags below it stays null until set.
	 */
	private PrintLibSourceEnum printLibSource;
	/**
	 * Primitive boolean defaulting to false; only a setter call makes it true.
	 */
	private boolean useSamePalletLogBarcodeForSameEmployeeAndBarcode;
	/**
	 * Also a primitive defaulting to false, read through getFinishStopAfterRunning.
	 */
	private boolean finishStopAfterRunning;

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public PrintLibSourceEnum getPrintLibSource() {
		return printLibSource;
	}

	public void setPrintLibSource(PrintLibSourceEnum printLibSource) {
		this.printLibSource = printLibSource;
	}

	public boolean getUseSamePalletLogBarcodeForSameEmployeeAndBarcode() {
		return useSamePalletLogBarcodeForSameEmployeeAndBarcode;
	}

	public void setUseSamePalletLogBarcodeForSameEmployeeAndBarcode(boolean useSamePalletLogBarcodeForSameEmployeeAndBarcode) {
		this.useSamePalletLogBarcodeForSameEmployeeAndBarcode = useSamePalletLogBarcodeForSameEmployeeAndBarcode;
	}

	public boolean getFinishStopAfterRunning() {
		return finishStopAfterRunning;
	}

	public void setFinishStopAfterRunning(boolean finishStopAfterRunning) {
		this.finishStopAfterRunning = finishStopAfterRunning;
	}
}
