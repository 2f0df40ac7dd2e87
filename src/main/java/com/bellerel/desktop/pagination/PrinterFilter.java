/*
 * Active print jobs are fetched from PrintQueueService one page at a time for loadRows, or as one
 * list for loadAllRows. Each load overwrites totalRowCount, so getTotalRowCount gives the count
 * from the latest load and 0 before any. A printer set with setPrinterNameFilter applies from the
 * next load.
 */
package com.bellerel.desktop.pagination;

import com.bellerel.core.RestListMessage;
import com.bellerel.desktop.dto2.PrintQueueJobDto;
import com.bellerel.desktop.service.PrintQueueService;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the active print jobs, optionally only those of one printer.
 */
public class PrinterFilter implements PageDataProvider<PrintQueueJobDto> {

	private final ObjectTableModel<PrintQueueJobDto> tableModel;

	/**
	 * Null lists the jobs of every printer.
	 */
	private String printerNameFilter;

	private int totalRowCount = 0;

	public PrinterFilter(ObjectTableModel<PrintQueueJobDto> tableModel) {
		this.tableModel = tableModel;
	}

	@Override
	public int getTotalRowCount() {
		return totalRowCount;
	}

	@Override
	public List<PrintQueueJobDto> loadRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending) {
		int pageSize = endIndex - startIndex;
		// A sort column of -1 means unsorted, so no order name is sent; otherwise the table model
		// maps the column index to its database column name.
		String orderBy = sortColumnIndex != -1 ? tableModel.getDbColumnName(sortColumnIndex) : null;
		// The page number is 1-based: start 40 and end 60 give a page size of 20 and page 3.
		RestListMessage<PrintQueueJobDto> page = PrintQueueService.getInstance()
				.listActiveJobsPaged(printerNameFilter, pageSize, startIndex / pageSize + 1, orderBy, sortDescending);
		// A missing page or content resets the total to 0, so the paginator does not keep the
		// count from an earlier load.
		if (page == null || page.getContent() == null) {
			totalRowCount = 0;
			return new ArrayList<>();
		}
		// The server total covers every page, not just this one, and is cast from long to int.
		totalRowCount = (int) page.getTotalElements();
		return page.getContent();
	}

	@Override
	public List<PrintQueueJobDto> loadAllRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending, boolean allCondition) {
		// The index and sort arguments are ignored; the whole list comes back in the service's
		// order.
		List<PrintQueueJobDto> jobs = PrintQueueService.getInstance().listActiveJobs(printerNameFilter);
		totalRowCount = jobs == null ? 0 : jobs.size();
		return jobs == null ? new ArrayList<>() : jobs;
	}

	public void setPrinterNameFilter(String printerNameFilter) {
		this.printerNameFilter = printerNameFilter;
	}
}
