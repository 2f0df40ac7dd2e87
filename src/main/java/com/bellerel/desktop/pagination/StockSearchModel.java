/*
 * Builds a warehouse filter from the plant, an optional workstation, a barcode and a material,
 * sends it to the stock service for each requested page, and keeps the server's total from that
 * reply. The setters only change fields read by the next loadRows, so a caller sets them and then
 * reloads. getTotalRowCount reports the total of the latest load and never asks the server itself.
 */
package com.bellerel.desktop.pagination;

import com.bellerel.core.RestListMessage;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.webservice.StockService;
import com.bellerel.dto.RequestWareHouseFilterDto;
import com.bellerel.dto.stock.ResponseStockTrackingDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pages the warehouse stock lots of a plant from the server for the stock selection dialog: the
 * lots of the chosen component's material, narrowed by a barcode when one is given.
 */
public class StockSearchModel implements PageDataProvider<ResponseStockTrackingDto> {

	private static final Logger LOGGER = LoggerFactory.getLogger(StockSearchModel.class);

	private final ObjectTableModel<ResponseStockTrackingDto> tableModel;

	private final StockService service = StockService.getInstance();

	private final int plantId;

	private final int workstationId;

	/**
	 * Written only by loadRows; stays 0 until a load succeeds and drops back to 0 after a failed
	 * or empty reply.
	 */
	private int totalRowCount = 0;

	private int defaultMaterialId;

	private JobOrderStockState selectedComponent;

	/**
	 * Blank or whitespace-only values add no barcode condition; others are sent trimmed.
	 */
	private String barcode = "";

	private boolean forInputStockChange = false;

	public StockSearchModel(ObjectTableModel<ResponseStockTrackingDto> tableModel, int plantId, int workstationId) {
		this.tableModel = tableModel;
		this.plantId = plantId;
		this.workstationId = workstationId;
	}

	@Override
	public int getTotalRowCount() {
		return totalRowCount;
	}

	@Override
	public List<ResponseStockTrackingDto> loadRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending) {
		// endIndex must be greater than startIndex, since the page number divides by this size.
		int pageSize = endIndex - startIndex;
		// Page numbers are 1-based: start 20 and end 30 give page 3 of size 10.
		int pageNumber = startIndex / pageSize + 1;

		RequestWareHouseFilterDto filter = new RequestWareHouseFilterDto();
		filter.setPlantId(plantId);
		// Ids of 0 or below leave the search open to every workstation of the plant.
		if (workstationId > 0) {
			filter.setWorkStationId(workstationId);
		}
		boolean barcodeSearch = StringUtils.isNotBlank(barcode);
		if (barcodeSearch) {
			filter.setBarcode(barcode.trim());
		}
		// A barcode scanned to change the input stock may belong to another material, so that
		// search is not limited to the chosen component.
		if (!(forInputStockChange && barcodeSearch)) {
			// A chosen component's stock id wins over the default; with no component and a default
			// of 0, no material condition is set.
			int materialId = selectedComponent != null ? selectedComponent.getStockId() : defaultMaterialId;
			if (materialId > 0) {
				filter.setStockId(materialId);
			}
		}
		filter.setPageNumber(pageNumber);
		filter.setPageSize(pageSize);
		// Index -1 means unsorted; other indexes are mapped to the model's database column name.
		filter.setOrderByProperty(sortColumnIndex != -1 ? tableModel.getDbColumnName(sortColumnIndex) : null);
		filter.setOrderByDirection(sortDescending ? "DESC" : "ASC");
		try {
			RestListMessage<ResponseStockTrackingDto> result = service.filterStockTracking(filter);
			if (result == null || result.getContent() == null) {
				totalRowCount = 0;
				return new ArrayList<>();
			}
			// The server's long total is narrowed to int for the paginator.
			totalRowCount = (int) result.getTotalElements();
			return result.getContent();
		} catch (IOException e) {
			LOGGER.error("StockSearchModel | loadRows | error while filtering stock lots {}", e.getMessage(), e);
			totalRowCount = 0;
			return new ArrayList<>();
		}
	}

	public void setDefaultMaterialId(int defaultMaterialId) {
		this.defaultMaterialId = defaultMaterialId;
	}

	public void setSelectedComponent(JobOrderStockState selectedComponent) {
		this.selectedComponent = selectedComponent;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public void setForInputStockChange(boolean forInputStockChange) {
		this.forInputStockChange = forInputStockChange;
	}
}
