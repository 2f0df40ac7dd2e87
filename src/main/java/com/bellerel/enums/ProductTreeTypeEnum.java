/*
 * Maps product-tree kinds to fixed integer ids and text, and turns incoming JSON text into a
 * constant through fromText, with getList exposing every constant in declaration order.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public enum ProductTreeTypeEnum {
	
	PRODUCTION(1,"PRODUCTION"),
	REWORK(2,"REWORK"),
	SCRAP(3,"SCRAP");

	private int id;
	private String message;

	private ProductTreeTypeEnum(final int id, final String message) {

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
	public static ProductTreeTypeEnum fromText(String text) {

		// A null text yields PRODUCTION. Non-null text must match a constant name exactly, so
		// "rework" or "" makes valueOf throw and the method return null.
		try {
            if (ObjectUtils.allNotNull(text)) {
               
                return ProductTreeTypeEnum.valueOf(text);
            } else {
                return ProductTreeTypeEnum.PRODUCTION;
            }
        } catch (Exception e) {
            return null;
        }
	}

	@JsonCreator
	public static List<ProductTreeTypeEnum> getList() {

		try {
			// The result is a fixed-size view over the array from values(), so callers cannot add
			// or remove entries.
			List<ProductTreeTypeEnum> list = Arrays.asList(ProductTreeTypeEnum.values());
			return list;
		} catch (Exception e) {
			return null;
		}
	}

	
	
}
