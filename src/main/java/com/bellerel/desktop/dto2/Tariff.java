/*
 * Holds a tariff type, a currency, and a sorted map from integer keys to double values. These
 * default to FIXED, EUR and an empty map.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.desktop.enums.TariffType;

import java.util.TreeMap;

public class Tariff {
	private TariffType tariffType = TariffType.FIXED;
	private String currency = "EUR";

	/**
	 * getTariffMap returns this live map, so a caller's puts change the tariff directly. Keys
	 * iterate in ascending order because it is a TreeMap.
	 */
	private TreeMap<Integer, Double> tariffMap = new TreeMap<>();

	public TariffType getTariffType() {
		return tariffType;
	}

	public void setTariffType(TariffType tariffType) {
		this.tariffType = tariffType;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public TreeMap<Integer, Double> getTariffMap() {
		return tariffMap;
	}

	/**
	 * Replaces the map outright, so passing null leaves getTariffMap returning null.
	 */
	public void setTariffMap(TreeMap<Integer, Double> tariffMap) {
		this.tariffMap = tariffMap;
	}

}
