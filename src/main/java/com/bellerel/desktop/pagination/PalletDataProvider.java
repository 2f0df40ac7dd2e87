/*
 * Loads pallet pages for a paginated table from a remote pallet service. loadRows turns the
 * paginator's start and end indexes into a page size and a 1-based page number. fetchPallets
 * builds a filter from the current job order, the employee context, optional dates, the production
 * flag and the shared ERP push state. The returned total element count is kept for
 * getTotalRowCount. Once a request is sent, the shared ERP push state is set to null, both on
 * success and on IOException, so it applies to one request only.
 */
package com.bellerel.desktop.pagination;

import com.bellerel.core.RestListMessage;
import com.bellerel.desktop.config.ErpPushState.PrimaryErpPushState;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.webservice.PalletService;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.pallet.RequestPalletFilterDto;
import com.bellerel.dto.pallet.ResponsePalletDto;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PalletDataProvider implements PageDataProvider<ResponsePalletDto> {

	private static final Logger LOGGER = LoggerFactory.getLogger(PalletDataProvider.class);

	private final ObjectTableModel<ResponsePalletDto> objectTableModel;

	private final PalletService palletService = PalletService.getInstance();

	private int totalRowCount = 0;

	/**
	 * When true, pallets are filtered by production order instead of by job order and operation.
	 */
	private boolean productionPallets = false;
	
	/**
	 * Optional date bounds; a null bound leaves that filter field unset.
	 */
	private Date startDate=null;
	private Date finishDate=null;

	public PalletDataProvider(ObjectTableModel<ResponsePalletDto> objectTableModel) {
		this.objectTableModel = objectTableModel;
	}

	@Override
	public int getTotalRowCount() {
		return totalRowCount;
	}

	@Override
	public List<ResponsePalletDto> loadRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending) {
		String dbColumnName = sortColumnIndex != -1 ? objectTableModel.getDbColumnName(sortColumnIndex) : null;
		int pageSize = endIndex - startIndex;
		// Page numbers are 1-based: start 40 and end 60 give size 20 and page 40/20+1 = 3;
		// endIndex must exceed startIndex because the size is the divisor.
		int pageNum = startIndex / pageSize + 1;

		RestListMessage<ResponsePalletDto> result = fetchPallets(pageSize, pageNum, dbColumnName, sortDescending);
		totalRowCount = (int) result.getTotalElements();
		return result.getContent();
	}

	private RestListMessage<ResponsePalletDto> fetchPallets(int pageSize, int pageNumber, String orderBy, boolean isDesc) {
		RequestPalletFilterDto filterDto = new RequestPalletFilterDto();

		JobOrderData jobOrder = AppContext.getInstance().getJobOrder1();
		PanelEmployeeDto emp = AppContext.getInstance().getCurrentModeEmployee();
		int workstationId = AppContext.getInstance().getWorkstationId();
		if (emp != null && jobOrder != null) {

			// With both an employee and a job order present, the registered operation whose id
			// matches the employee's operation replaces the context job order, which is kept if
			// none matches.
			jobOrder = JobOrderRegistry.getInstance().getOperations().stream().filter(operation -> operation.getJobOrderOperationId() == emp.getJobOrderOperationId()).findFirst().orElse(jobOrder);

			workstationId = emp.getWorkStationId();
			if (jobOrder.getJobOrderOperationDetailDto() != null && !jobOrder.getJobOrderOperationDetailDto().getWorkStationId().equals(workstationId)) {
				workstationId = jobOrder.getJobOrderOperationDetailDto().getWorkStationId();
			}
		}

		// Without a job order there is nothing to filter by, so an empty page with zero totals is
		// returned and the ERP push state is left as it was.
		if (jobOrder == null) {
			return new RestListMessage<>(0, 0, 0, Arrays.asList());
		}

		if (isProductionPallets()) {
			filterDto.setProdOrderId(jobOrder.getProdOrderId());
		} else {
			filterDto.setJobOrderId(jobOrder.getJobOrderId());
			filterDto.setJobOrderOperationId(jobOrder.getJobOrderOperationId());
		}
		
		if(startDate !=  null) {
			filterDto.setStartDate(startDate);
		}
		
		if(finishDate != null) {
			filterDto.setFinishDate(finishDate);
		}

		filterDto.setPageSize(pageSize);
		filterDto.setPageNumber(pageNumber);
		filterDto.setOrderByProperty(orderBy);
		// Sends the shared ERP push filter value, which is cleared to null after the request
		// below.
		filterDto.setErpPalletPushSuccessful(PrimaryErpPushState.erpPushedSuccessful);
		String dir = isDesc ? "DESC" : "ASC";

		filterDto.setOrderByDirection(dir);

		try {
			RestListMessage<ResponsePalletDto> result = palletService.filterPallets(filterDto);
			// A null reply becomes an empty page so loadRows can still read its total and content.
			if (result == null) {
				result = new RestListMessage<>(0, 0, 0, Arrays.asList());
			}
			PrimaryErpPushState.erpPushedSuccessful = null;
			return result;
		} catch (IOException e) {
			LOGGER.error("PalletDataProvider | filter | error while filter pallet list e {}", e.getMessage(), e);
			PrimaryErpPushState.erpPushedSuccessful = null;
			return new RestListMessage<>(0, 0, 0, Arrays.asList());
		}
	}

	public boolean isProductionPallets() {
		return productionPallets;
	}

	public void setProductionPallets(boolean productionPallets) {
		this.productionPallets = productionPallets;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}
	
}
