/*
 * Categorizes payments by purpose, such as SALARY, INVOICE_PAYMENT or LOAN, with OTHER as a
 * catch-all constant. Each constant carries a code that Jackson writes to JSON and fromText
 * matches, plus a description holding the same text.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.mysql.cj.util.StringUtils;

import java.util.Arrays;
import java.util.List;

public enum PaymentCategoryEnum {
	SALARY("SALARY", "SALARY"),
	BONUS("BONUS", "BONUS"),
	EXPENSE("EXPENSE", "EXPENSE"),
	INVOICE_PAYMENT("INVOICE_PAYMENT", "INVOICE_PAYMENT"),
	REFUND("REFUND", "REFUND"),
	ADVANCE("ADVANCE", "ADVANCE"),
	LOAN("LOAN", "LOAN"),
	OTHER("OTHER", "OTHER");

	private String code;
	private String description;

	PaymentCategoryEnum(String code, String description) {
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
	public static PaymentCategoryEnum fromText(String text) {
		try {
			// Empty and null input return null, and there is no fallback to OTHER, so callers that
			// want one must apply it themselves.
			if (StringUtils.isNullOrEmpty(text)) {
				return null;
			}
			// Exact, case-sensitive comparison with code; the first match in declaration order
			// wins, and all codes here are distinct.
			return Arrays.stream(PaymentCategoryEnum.values())
					.filter(k -> k.code.equals(text))
					.findFirst()
					.orElse(null);
		} catch (Exception e) {
			return null;
		}
	}

	@JsonCreator
	public static List<PaymentCategoryEnum> getList() {
		try {
			// Fixed-size list of all eight categories in declaration order.
			List<PaymentCategoryEnum> list = Arrays.asList(PaymentCategoryEnum.values());
			return list;
		} catch (Exception e) {
			return null;
		}
	}
}
