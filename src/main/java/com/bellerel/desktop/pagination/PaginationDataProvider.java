package com.bellerel.desktop.pagination;

import java.util.List;

/**
 * Page source for a table whose rows are kept in its own ObjectTableModel (rows added by the
 * screen, not fetched). The rows stay in the model's list, so every load hands that list back
 * whole and rows added later are not lost.
 */
public class PaginationDataProvider<T> implements PageDataProvider<T> {

	private final ObjectTableModel<T> tableModel;

	public PaginationDataProvider(ObjectTableModel<T> tableModel) {
		this.tableModel = tableModel;
	}

	@Override
	public int getTotalRowCount() {
		return tableModel.getRowCount();
	}

	@Override
	public List<T> loadRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending) {
		return tableModel.getObjectRows();
	}

	@Override
	public List<T> loadAllRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending, boolean allCondition) {
		return tableModel.getObjectRows();
	}
}
