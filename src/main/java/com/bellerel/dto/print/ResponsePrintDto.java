package com.bellerel.dto.print;

import java.io.Serializable;

/**
 * Printable content returned for a print request: the HTML text, how many copies, and whether to
 * print without asking.
 */
public class ResponsePrintDto implements Serializable {

	private String printText;
	private Integer printCount;
	private Boolean autoPrint;

	public String getPrintText() {
		return printText;
	}

	public void setPrintText(String printText) {
		this.printText = printText;
	}

	public Integer getPrintCount() {
		return printCount;
	}

	public void setPrintCount(Integer printCount) {
		this.printCount = printCount;
	}

	public Boolean getAutoPrint() {
		return autoPrint;
	}

	public void setAutoPrint(Boolean autoPrint) {
		this.autoPrint = autoPrint;
	}

	@Override
	public String toString() {
		return "ResponsePrintDto [printCount=" + printCount + ", autoPrint=" + autoPrint + ", printText=" + printText + "]";
	}

	/**
	 * Log form without the (possibly long) print text: only its length is shown.
	 */
	public String toString2() {
		return "ResponsePrintDto [printCount=" + printCount + ", autoPrint=" + autoPrint + ", printTextLength="
				+ (printText == null ? 0 : printText.length()) + "]";
	}
}
