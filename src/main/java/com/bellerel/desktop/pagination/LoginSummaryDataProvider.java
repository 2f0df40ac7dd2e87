/*
 * Each load asks EmployeeWebService for the employee's full summary list from the start date, and
 * loadRows then slices that list, so every page costs a full fetch. The count from
 * getTotalRowCount is whatever the latest fetch found.
 */
package com.bellerel.desktop.pagination;

import com.bellerel.desktop.webservice.EmployeeWebService;
import com.bellerel.dto.employee.reporting.MSFLoginSummaryReportDto;
import com.bellerel.dto.panel.RequestLogOutDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pages one employee's login summary since the start date. The server sends the whole list; it is
 * paged here in the server's order.
 */
public class LoginSummaryDataProvider implements PageDataProvider<MSFLoginSummaryReportDto> {

	private static final Logger LOGGER = LoggerFactory.getLogger(LoginSummaryDataProvider.class);

	private final int employeeId;

	/**
	 * Changed by setStartDate; a new date applies from the next fetch.
	 */
	private Date startDate;

	private int totalRowCount = 0;

	public LoginSummaryDataProvider(int employeeId, Date startDate) {
		this.employeeId = employeeId;
		this.startDate = startDate;
	}

	@Override
	public int getTotalRowCount() {
		return totalRowCount;
	}

	@Override
	public List<MSFLoginSummaryReportDto> loadRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending) {
		List<MSFLoginSummaryReportDto> rows = fetch();
		// Clamped slice: 12 rows with start 10 and end 20 give rows 10-11; the sort arguments are
		// ignored.
		return new ArrayList<>(rows.subList(Math.min(startIndex, rows.size()), Math.min(endIndex, rows.size())));
	}

	@Override
	public List<MSFLoginSummaryReportDto> loadAllRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending, boolean allCondition) {
		// Every argument is ignored, and the whole list comes back.
		return fetch();
	}

	private List<MSFLoginSummaryReportDto> fetch() {
		RequestLogOutDto filter = new RequestLogOutDto();
		filter.setEmployeeId(employeeId);
		filter.setStartDate(startDate);
		try {
			List<MSFLoginSummaryReportDto> rows = EmployeeWebService.getInstance().getLoginSummary(filter);
			// A null answer counts as zero rows and becomes an empty list.
			totalRowCount = rows == null ? 0 : rows.size();
			return rows == null ? new ArrayList<>() : rows;
		} catch (IOException e) {
			// Network errors are logged, not thrown, so the table shows no rows and a zero total.
			LOGGER.error("LoginSummaryDataProvider | fetch | error {}", e.getMessage(), e);
			totalRowCount = 0;
			return new ArrayList<>();
		}
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
}
