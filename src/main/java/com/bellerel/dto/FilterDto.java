package com.bellerel.dto;

/**
 * Paging and sorting criteria shared by the filter requests: the page to fetch, its size, and the
 * property and direction (ASC or DESC) to order by.
 */
public class FilterDto {

	private Integer pageNumber;
	private Integer pageSize;
	private String orderByProperty;
	private String orderByDirection;

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getOrderByProperty() {
		return orderByProperty;
	}

	public void setOrderByProperty(String orderByProperty) {
		this.orderByProperty = orderByProperty;
	}

	public String getOrderByDirection() {
		return orderByDirection;
	}

	public void setOrderByDirection(String orderByDirection) {
		this.orderByDirection = orderByDirection;
	}

	@Override
	public String toString() {
		return "FilterDto [pageNumber=" + pageNumber + ", pageSize=" + pageSize + ", orderByProperty="
				+ orderByProperty + ", orderByDirection=" + orderByDirection + "]";
	}
}
