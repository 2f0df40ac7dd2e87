/*
 * Distinguishes whether a payment attachment is referenced by URL or by file name. Each constant
 * is serialized as its code and parsed back by that code.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.mysql.cj.util.StringUtils;

import java.util.Arrays;
import java.util.List;

public enum PaymentAttachmentEnum {
	URL("URL", "URL"),
	FILE_NAME("FILE_NAME", "FILE_NAME");

	private String code;
	private String description;

	PaymentAttachmentEnum(String code, String description) {
		this.code = code;
		this.description = description;
	}

	@JsonValue
	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	@JsonCreator
	public static PaymentAttachmentEnum fromText(String text) {
		try {
			// Null and empty text return null straight away.
			if (StringUtils.isNullOrEmpty(text)) {
				return null;
			}
			// Scans both constants for an exact code match: "FILE_NAME" gives FILE_NAME, while
			// "file_name" or "PATH" gives null.
			return Arrays.stream(PaymentAttachmentEnum.values())
					.filter(k -> k.code.equals(text))
					.findFirst()
					.orElse(null);
		} catch (Exception e) {
			return null;
		}
	}

	@JsonCreator
	public static List<PaymentAttachmentEnum> getList() {
		try {
			// Both constants, in declaration order, as a fixed-size list.
			List<PaymentAttachmentEnum> list = Arrays.asList(PaymentAttachmentEnum.values());
			return list;
		} catch (Exception e) {
			return null;
		}
	}
}
