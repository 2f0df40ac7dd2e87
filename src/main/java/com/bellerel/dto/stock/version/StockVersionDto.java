/*
 * Base bean for a stock version: its id, the stock's id and name, a version string, an active
 * flag, create and update timestamps, and a changedById reference. The request and response
 * classes in this package extend it. The ids are nullable Integers, while active is a primitive
 * boolean that defaults to false.
 */
package com.bellerel.dto.stock.version;

import java.io.Serializable;
import java.util.Date;

public class StockVersionDto implements Serializable {

	private Integer stockVersionId;

	private String stockName;

	/**
	 * version is held as a String, so any comparison is textual, and "10" orders before "9".
	 */
	private String version;

	private boolean active;

	private Date createDate;

	private Date updateDate;

	private Integer stockId;

	private Integer changedById;

	public StockVersionDto() {
		super();
	}

	public Integer getStockVersionId() {
		return stockVersionId;
	}

	public void setStockVersionId(Integer stockVersionId) {
		this.stockVersionId = stockVersionId;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	public Integer getChangedById() {
		return changedById;
	}

	public void setChangedById(Integer changedById) {
		this.changedById = changedById;
	}

	/**
	 * Every field declared in this class is listed. ResponseStockVersionDto overrides this method
	 * without calling super, so its text leaves all of these fields out.
	 */
	@Override
	public String toString() {
		return "StockVersionDto [stockVersionId=" + stockVersionId + ", stockName=" + stockName + ", version=" + version
				+ ", active=" + active + ", createDate=" + createDate + ", updateDate=" + updateDate + ", stockId="
				+ stockId + ", changedById=" + changedById + "]";
	}


	
}
