/*
 * Holds the reply to a pallet cancel request as plain string fields that are filled through the
 * setters and read through the getters. The raw isError text is kept as it arrived, and
 * isErrorFlag turns it into a boolean.
 */
package com.bellerel.dto.integration.pallet;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class IntegrationResponseCaniasPalletCancelDto {
	/**
	 * Kept as the raw text so the exact value received is preserved; isErrorFlag reads it as a
	 * boolean.
	 */
	private String isError;
	private String message;
	private String plant;
	private String confirmation;
	private String  confirmpos;

	/**
	 * Jackson skips this derived property, so serialising the DTO writes only isError and not a
	 * second errorFlag entry.
	 */
	@JsonIgnore
	public boolean isErrorFlag() {
		// Only the exact text "1" counts as an error, so null, "0", "true" or " 1" all give false;
		// calling equals on the constant avoids a NullPointerException when isError is unset.
		return "1".equals(isError);
	}

	public String getIsError() {
		return isError;
	}

	public void setIsError(String isError) {
		this.isError = isError;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getConfirmation() {
		return confirmation;
	}

	public void setConfirmation(String confirmation) {
		this.confirmation = confirmation;
	}

	public String getPlant() {
		return plant;
	}

	public void setPlant(String plant) {
		this.plant = plant;
	}

	public String getConfirmpos() {
		return confirmpos;
	}

	public void setConfirmpos(String confirmpos) {
		this.confirmpos = confirmpos;
	}

	@Override
	public String toString() {
		// Builds the log text from the stored fields, so isError appears as its raw text rather
		// than as the boolean flag.
		return "IntegrationResponseCaniasPalletCancelDto{" +
				"isError='" + isError + '\'' +
				", message='" + message + '\'' +
				", plant='" + plant + '\'' +
				", confirmation='" + confirmation + '\'' +
				", confirmpos='" + confirmpos + '\'' +
				'}';
	}
}
