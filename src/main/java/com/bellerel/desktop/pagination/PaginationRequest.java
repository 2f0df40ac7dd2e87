/*
 * Turns each page request into a notification filter for the current plant and the set
 * workstation, maps the sort column index to its database column name through the table model, and
 * asks the server for that one page. The total the server returns is kept for getTotalRowCount, so
 * the count is only as fresh as the latest load.
 */
package com.bellerel.desktop.pagination;

import com.bellerel.core.RestListMessage;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.webservice.MaintenanceNotificationWebService;
import com.bellerel.dto.maintenance.notification.RequestMaintenanceNotificationFilterDto;
import com.bellerel.dto.maintenance.notification.ResponseMaintenanceNotificationDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pages the maintenance notifications of one workstation from the server, sorted by the model's
 * database column names.
 */
public class PaginationRequest implements PageDataProvider<ResponseMaintenanceNotificationDto> {

	private static final Logger LOGGER = LoggerFactory.getLogger(PaginationRequest.class);

	private final ObjectTableModel<ResponseMaintenanceNotificationDto> tableModel;

	private final MaintenanceNotificationWebService service = MaintenanceNotificationWebService.getInstance();

	/**
	 * The server total from the latest loadRows; 0 before the first load.
	 */
	private int totalRowCount = 0;

	/**
	 * Stays 0 until setWorkstationId is called; it is read again on each load.
	 */
	private int workstationId;

	public PaginationRequest(ObjectTableModel<ResponseMaintenanceNotificationDto> tableModel) {
		this.tableModel = tableModel;
	}

	@Override
	public int getTotalRowCount() {
		return totalRowCount;
	}

	@Override
	public List<ResponseMaintenanceNotificationDto> loadRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending) {
		int pageSize = endIndex - startIndex;
		// Page numbers are 1-based: start 20 and end 30 give page 3 of size 10.
		int pageNumber = startIndex / pageSize + 1;

		RequestMaintenanceNotificationFilterDto filter = new RequestMaintenanceNotificationFilterDto();
		// The plant id is read from AppContext on every call, not stored.
		filter.setPlantId(AppContext.getInstance().getPlantId());
		filter.setWorkStationId(workstationId);
		filter.setPageNumber(pageNumber);
		filter.setPageSize(pageSize);
		// -1 sends no order property, leaving the row order to the server.
		filter.setOrderByProperty(sortColumnIndex != -1 ? tableModel.getDbColumnName(sortColumnIndex) : null);
		filter.setOrderByDirection(sortDescending ? "DESC" : "ASC");
		try {
			RestListMessage<ResponseMaintenanceNotificationDto> result = service.filterNotifications(filter);
			// A null result or null content counts as an empty page with a total of 0.
			if (result == null || result.getContent() == null) {
				totalRowCount = 0;
				return new ArrayList<>();
			}
			// The total is the server's count of all matching rows, not the size of this page.
			totalRowCount = (int) result.getTotalElements();
			return result.getContent();
		} catch (IOException e) {
			// Errors are logged, not thrown; the page comes back empty and the total is 0.
			LOGGER.error("PaginationRequest | loadRows | error while filtering notifications {}", e.getMessage(), e);
			totalRowCount = 0;
			return new ArrayList<>();
		}
	}

	public int getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(int workstationId) {
		this.workstationId = workstationId;
	}
}
