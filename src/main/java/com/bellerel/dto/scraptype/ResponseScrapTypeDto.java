package com.bellerel.dto.scraptype;

import com.bellerel.dto.scrapcause.ResponseScrapCauseDto;

import java.io.Serializable;
import java.util.List;

/**
 * A scrap type with the scrap causes under it; typeScrap and typeRework tell whether it is used
 * for scrap, for rework or both.
 */
public class ResponseScrapTypeDto implements Serializable {

	private String scrapDescription;
	private boolean typeScrap;
	private boolean typeRework;
	private List<ResponseScrapCauseDto> scrapCauseList;

	public String getScrapDescription() {
		return scrapDescription;
	}

	public void setScrapDescription(String scrapDescription) {
		this.scrapDescription = scrapDescription;
	}

	public boolean isTypeScrap() {
		return typeScrap;
	}

	public void setTypeScrap(boolean typeScrap) {
		this.typeScrap = typeScrap;
	}

	public boolean isTypeRework() {
		return typeRework;
	}

	public void setTypeRework(boolean typeRework) {
		this.typeRework = typeRework;
	}

	public List<ResponseScrapCauseDto> getScrapCauseList() {
		return scrapCauseList;
	}

	public void setScrapCauseList(List<ResponseScrapCauseDto> scrapCauseList) {
		this.scrapCauseList = scrapCauseList;
	}
}
