package com.bellerel.desktop.pagination;

import com.bellerel.core.RestListMessage;
import com.bellerel.desktop.pagination.ui.DataProvider;
import com.bellerel.desktop.webservice.WorkstationWebService;
import com.bellerel.dto.workCenterCalendar.RequestWorkCenterCalendarFilterDto;
import com.bellerel.dto.workCenterCalendar.ResponseWorkCenterCalendarDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pages the work-center calendar entries of one workstation from the server.
 */
public class PaginationQuery implements DataProvider<ResponseWorkCenterCalendarDto> {

	private static final Logger LOGGER = LoggerFactory.getLogger(PaginationQuery.class);

	private final WorkstationWebService calendarService;

	private int workStationId;
	private int plantId;
	private String workStationName;

	/**
	 * The server total from the latest request; -1 until one is made or after resetPage.
	 */
	private int totalRowCount = -1;

	public PaginationQuery(WorkstationWebService calendarService) {
		this.calendarService = calendarService;
	}

	/**
	 * Forgets the known total, so the next count is asked of the server with the current filter.
	 */
	public void resetPage() {
		totalRowCount = -1;
	}

	@Override
	public int getTotalRowCount() {
		if (totalRowCount < 0) {
			// One single-row page is enough to learn the total.
			fetch(1, 1, null, false);
		}
		return Math.max(totalRowCount, 0);
	}

	@Override
	public List<ResponseWorkCenterCalendarDto> getRows(int start, int end, String sortColumn, boolean descending) {
		int pageSize = end - start;
		if (pageSize <= 0) {
			return new ArrayList<>();
		}
		if (start % pageSize != 0) {
			// a short last page: the server page of size start that begins at start, cut to the rows asked for
			List<ResponseWorkCenterCalendarDto> rows = fetch(start, 2, sortColumn, descending);
			return new ArrayList<>(rows.subList(0, Math.min(pageSize, rows.size())));
		}
		return fetch(pageSize, start / pageSize + 1, sortColumn, descending);
	}

	@Override
	public List<ResponseWorkCenterCalendarDto> getAllRows(String sortColumn, boolean descending) {
		return fetch(Integer.MAX_VALUE, 1, sortColumn, descending);
	}

	private List<ResponseWorkCenterCalendarDto> fetch(int pageSize, int pageNumber, String sortColumn, boolean descending) {
		RequestWorkCenterCalendarFilterDto filter = new RequestWorkCenterCalendarFilterDto();
		filter.setWorkStationId(workStationId);
		filter.setPlantId(plantId);
		filter.setWorkStationName(workStationName);
		filter.setPageSize(pageSize);
		filter.setPageNumber(pageNumber);
		filter.setOrderByProperty(sortColumn);
		filter.setOrderByDirection(descending ? "DESC" : "ASC");
		try {
			RestListMessage<ResponseWorkCenterCalendarDto> result = calendarService.filterWorkCenterCalendar(filter);
			totalRowCount = (int) result.getTotalElements();
			return result.getContent() == null ? new ArrayList<>() : result.getContent();
		} catch (IOException e) {
			LOGGER.error("PaginationQuery | fetch | error while filtering calendar entries {}", e.getMessage(), e);
			totalRowCount = 0;
			return new ArrayList<>();
		}
	}

	public void setWorkStationId(int workStationId) {
		this.workStationId = workStationId;
	}

	public void setPlantId(int plantId) {
		this.plantId = plantId;
	}

	public void setWorkStationName(String workStationName) {
		this.workStationName = workStationName;
	}
}
