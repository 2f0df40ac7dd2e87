/*
 * loadRows and loadAllRows both go through fetch, which asks EmployeeWebService for the summary of
 * this employee and shift at the plant taken from AppContext. Every page request therefore repeats
 * the full server call. fetch also sets totalRowCount, so the count is the size of the latest
 * fetch, and 0 before the first fetch or after an error.
 */
package com.bellerel.desktop.pagination;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.webservice.EmployeeWebService;
import com.bellerel.dto.employee.RequestEmployeeSummaryDto;
import com.bellerel.dto.employee.reporting.MSFLoginSummaryReportDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pages one employee's work summary in one shift. The server sends the whole list; it is paged
 * here in the server's order.
 */
public class ShiftLoginDataProvider implements PageDataProvider<MSFLoginSummaryReportDto> {

	private static final Logger LOGGER = LoggerFactory.getLogger(ShiftLoginDataProvider.class);

	private final int employeeId;

	private final int shiftId;

	private int totalRowCount = 0;

	public ShiftLoginDataProvider(int employeeId, int shiftId) {
		this.employeeId = employeeId;
		this.shiftId = shiftId;
	}

	@Override
	public int getTotalRowCount() {
		return totalRowCount;
	}

	@Override
	public List<MSFLoginSummaryReportDto> loadRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending) {
		List<MSFLoginSummaryReportDto> rows = fetch();
		// Both bounds are clamped to the list size, so a page past the end comes back empty: with
		// 25 rows, start 20 and end 30 give rows 20 to 24. The sort arguments are not used.
		return new ArrayList<>(rows.subList(Math.min(startIndex, rows.size()), Math.min(endIndex, rows.size())));
	}

	@Override
	public List<MSFLoginSummaryReportDto> loadAllRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending, boolean allCondition) {
		return fetch();
	}

	private List<MSFLoginSummaryReportDto> fetch() {
		RequestEmployeeSummaryDto filter = new RequestEmployeeSummaryDto();
		filter.setEmployeeId(employeeId);
		filter.setShiftId(shiftId);
		filter.setPlantId(AppContext.getInstance().getPlantId());
		try {
			List<MSFLoginSummaryReportDto> rows = EmployeeWebService.getInstance().getEmployeeSummary(filter);
			// A null answer counts as an empty list, so callers get a list rather than null.
			totalRowCount = rows == null ? 0 : rows.size();
			return rows == null ? new ArrayList<>() : rows;
		} catch (IOException e) {
			// An IO failure is logged and then handled like an empty answer, and the total is
			// reset to 0.
			LOGGER.error("ShiftLoginDataProvider | fetch | error {}", e.getMessage(), e);
			totalRowCount = 0;
			return new ArrayList<>();
		}
	}
}
