/*
 * Copies AppContext's employee list on every load, sorts the copy by the chosen column's cell text
 * and returns either one slice of it or the whole list. Each load also refreshes the row count.
 */
package com.bellerel.desktop.pagination;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.dto.employee.PanelEmployeeDto;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Pages the employees logged in on this panel (AppContext's employee list), sorted by the cell
 * values of the chosen column.
 */
public class DataModelProvider implements PageDataProvider<PanelEmployeeDto> {

	private final ObjectTableModel<PanelEmployeeDto> tableModel;

	private int totalRowCount = 0;

	public DataModelProvider(ObjectTableModel<PanelEmployeeDto> tableModel) {
		this.tableModel = tableModel;
	}

	@Override
	public int getTotalRowCount() {
		return totalRowCount;
	}

	@Override
	public List<PanelEmployeeDto> loadRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending) {
		List<PanelEmployeeDto> employees = sortedEmployees(sortColumnIndex, sortDescending);
		// Indices are clamped: with 45 employees, start 40 and end 50 give rows 40-44, and a start
		// past the end gives an empty page.
		int from = Math.min(startIndex, employees.size());
		int to = Math.min(endIndex, employees.size());
		// A new list, so the page is not a view into the sorted copy.
		return new ArrayList<>(employees.subList(from, to));
	}

	@Override
	public List<PanelEmployeeDto> loadAllRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending, boolean allCondition) {
		// Ignores the indices and allCondition and returns every employee, sorted.
		return sortedEmployees(sortColumnIndex, sortDescending);
	}

	private List<PanelEmployeeDto> sortedEmployees(int sortColumnIndex, boolean sortDescending) {
		List<PanelEmployeeDto> employees = new ArrayList<>(AppContext.getInstance().getEmployeeList());
		totalRowCount = employees.size();
		// -1 means no sort column, so the copy keeps AppContext's order.
		if (sortColumnIndex != -1) {
			// Cell values are compared as text, so mixed or null cells still sort.
			Comparator<PanelEmployeeDto> byCell = Comparator.comparing(
					employee -> String.valueOf(tableModel.getCellValue(employee, sortColumnIndex)));
			employees.sort(sortDescending ? byCell.reversed() : byCell);
		}
		return employees;
	}
}
