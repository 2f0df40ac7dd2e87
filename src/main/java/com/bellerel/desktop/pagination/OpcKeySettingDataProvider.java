/*
 * Supplies pages of OPC key settings to a paginated table by querying a service filtered by a
 * workstation id and three protocol flags. Each loadRows call fetches one page and then re-counts
 * the matching rows, so getTotalRowCount reflects the filter state at the last load. The
 * workstation id and flags only take effect on the next load after they are set.
 */
package com.bellerel.desktop.pagination;

import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;
import com.bellerel.desktop.dao.OpcKeySettingService;

import java.util.List;

public class OpcKeySettingDataProvider implements PageDataProvider<OpcKeySettingDto> {

	private final ObjectTableModel<OpcKeySettingDto> tableModel;

	private OpcKeySettingService service = OpcKeySettingService.getInstance();

	private int workstationId;

	private boolean forOpc = false;

	private boolean forModbus = false;

	private boolean forMqtt = false;

	/**
	 * The database total from the latest loadRows; 0 before the first load.
	 */
	private int totalRowCount = 0;

	public OpcKeySettingDataProvider(ObjectTableModel<OpcKeySettingDto> objectTableModel) {
		tableModel = objectTableModel;
	}

	@Override
	public int getTotalRowCount() {
		return totalRowCount;
	}

	@Override
	public List<OpcKeySettingDto> loadRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending) {
		// A sort index of -1 means unsorted and sends a null column name.
		String dbColumnName = sortColumnIndex != -1 ? tableModel.getDbColumnName(sortColumnIndex) : null;
		// The service receives the start index and a page length, e.g. start 20 and end 30 give 20
		// and 10; !sortDescending is true for an ascending sort.
		List<OpcKeySettingDto> opcKeySettingDtos = service.getOpcKeySettings(startIndex, endIndex - startIndex, dbColumnName, !sortDescending, workstationId, forOpc, forModbus, forMqtt);
		totalRowCount = service.countOpcKeySettings(workstationId, forOpc, forModbus, forMqtt);
		return opcKeySettingDtos;
	}

	public int getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(int workstationId) {
		this.workstationId = workstationId;
	}

	public boolean isForOpc() {
		return forOpc;
	}

	public void setForOpc(boolean forOpc) {
		this.forOpc = forOpc;
	}

	public boolean isForModbus() {
		return forModbus;
	}

	public void setForModbus(boolean forModbus) {
		this.forModbus = forModbus;
	}

	public boolean isForMqtt() {
		return forMqtt;
	}

	public void setForMqtt(boolean forMqtt) {
		this.forMqtt = forMqtt;
	}
}
