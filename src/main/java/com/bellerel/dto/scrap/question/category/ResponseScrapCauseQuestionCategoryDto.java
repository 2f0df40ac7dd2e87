/*
 * Returns a scrap cause question category with its related stock group, work center, work center
 * type, work station and warehouse as full DTO objects, next to the plain ids inherited from
 * ScrapCauseQuestionCategoryDto. The setters for these objects do not touch the inherited ids, so
 * whoever fills this DTO must keep the objects and ids consistent.
 */
package com.bellerel.dto.scrap.question.category;

import com.bellerel.dto.WareHouseDto;
import com.bellerel.dto.WorkCenterDto;
import com.bellerel.dto.WorkCenterTypeDto;
import com.bellerel.dto.material.StockGroupDto;
import com.bellerel.dto.workstation.WorkStationDto;

 public class ResponseScrapCauseQuestionCategoryDto extends ScrapCauseQuestionCategoryDto {

	 
	private StockGroupDto stockGroup;

	private WorkCenterDto workCenter;
	
	private WorkCenterTypeDto workCenterType;
	
	private WorkStationDto workStation;
	private WareHouseDto wareHouseDto;

	public StockGroupDto getStockGroup() {
		return stockGroup;
	}

	public void setStockGroup(StockGroupDto stockGroup) {
		this.stockGroup = stockGroup;
	}

	public WorkCenterDto getWorkCenter() {
		return workCenter;
	}

	public void setWorkCenter(WorkCenterDto workCenter) {
		this.workCenter = workCenter;
	}

	public WorkStationDto getWorkStation() {
		return workStation;
	}

	public WorkCenterTypeDto getWorkCenterType() {
		return workCenterType;
	}

	public void setWorkCenterType(WorkCenterTypeDto workCenterType) {
		this.workCenterType = workCenterType;
	}

	public void setWorkStation(WorkStationDto workStation) {
		this.workStation = workStation;
	}

	public WareHouseDto getWareHouseDto() {
		return wareHouseDto;
	}

	public void setWareHouseDto(WareHouseDto wareHouseDto) {
		this.wareHouseDto = wareHouseDto;
	}

	/**
	 * Prints only the four nested objects, each through its own toString; wareHouseDto and all
	 * inherited fields are left out.
	 */
	@Override
	public String toString() {
		return "ResponseScrapCauseQuestionCategoryDto [stockGroup=" + stockGroup + ", workCenter=" + workCenter
				+ ", workCenterType=" + workCenterType + ", workStation=" + workStation + "]";
	}

}
