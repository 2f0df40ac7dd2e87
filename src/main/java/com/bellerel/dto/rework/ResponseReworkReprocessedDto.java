/*
 * Response form of a rework-reprocessed record. The inherited flat ids sit alongside nested scrap,
 * employee and cause objects and display-ready stock text, and each is filled only through its
 * setter.
 */
package com.bellerel.dto.rework;

import com.bellerel.dto.employee.EmployeeDto;
import com.bellerel.dto.scrap.ScrapDto;
import com.bellerel.dto.scrapcause.ResponseScrapCauseDto;

public class ResponseReworkReprocessedDto extends ReworkReprocessedDto{
	
	/**
	 * Typed as ScrapDto. Nothing here ties it to the inherited reworkId, so whoever fills the
	 * response must keep the two in step.
	 */
	private ScrapDto rework;
	private EmployeeDto employee;
	private ResponseScrapCauseDto reworkCause;
	/**
	 * Stock number, name and quantity unit are plain strings that are set directly, not looked up
	 * from the inherited stockId.
	 */
	private String stockNo;
	private String stockName;
	private String quantityUnit;
	
	public ScrapDto getRework() {
		return rework;
	}
	public void setRework(ScrapDto rework) {
		this.rework = rework;
	}
	public EmployeeDto getEmployee() {
		return employee;
	}
	public void setEmployee(EmployeeDto employee) {
		this.employee = employee;
	}

	public ResponseScrapCauseDto getReworkCause() {
		return reworkCause;
	}
	public void setReworkCause(ResponseScrapCauseDto reworkCause) {
		this.reworkCause = reworkCause;
	}

	public String getStockNo() {
		return stockNo;
	}

	public void setStockNo(String stockNo) {
		this.stockNo = stockNo;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public String getQuantityUnit() {
		return quantityUnit;
	}

	public void setQuantityUnit(String quantityUnit) {
		this.quantityUnit = quantityUnit;
	}

}
