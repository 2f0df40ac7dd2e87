/*
 * Names the prediction algorithms with fixed ids and turns JSON text into one of them through
 * fromText, falling back to LSTM instead of returning null, so callers always receive an
 * algorithm; getList returns all four.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ObjectUtils;

public enum RealTimePredictionAlgorithmEnum {
	
	LSTM(1,"LSTM"),
	RANDOM_FOREST(2,"RANDOM_FOREST"),
	SUPPORT_VECTOR_REGRESSOR(3,"SUPPORT_VECTOR_REGRESSOR"),
	DYNAMIC_VECTOR_MACHINE(4,"DYNAMIC_VECTOR_MACHINE");

	private int id;
	private String message;

	private RealTimePredictionAlgorithmEnum(final int id, final String message) {

		this.id = id;
		this.message = message;
	}

	public int getId() {
		return this.id;
	}
	public String getMessage() {
		return this.message;
	}

	@JsonCreator
	public static RealTimePredictionAlgorithmEnum fromText(String text) {

		try {
            if (ObjectUtils.allNotNull(text)) {
                // Trimming and upper-casing in the locale-independent root locale make input such
                // as " random_forest " resolve to RANDOM_FOREST; inner spaces are kept, so "random
                // forest" fails valueOf and lands in the catch.
                String trimmed = text.trim().toUpperCase(Locale.ROOT);
                return RealTimePredictionAlgorithmEnum.valueOf(trimmed);
            } else {
                // A null text selects LSTM.
                return RealTimePredictionAlgorithmEnum.LSTM;
            }
        } catch (Exception e) {
            // Eğer parsing başarısız olursa, default olarak LSTM döndür
            return RealTimePredictionAlgorithmEnum.LSTM;
        }
	}

	@JsonCreator
	public static List<RealTimePredictionAlgorithmEnum> getList() {

		try {
			List<RealTimePredictionAlgorithmEnum> list = Arrays.asList(RealTimePredictionAlgorithmEnum.values());
			return list;
		} catch (Exception e) {
			return null;
		}
	}

	
	
}
