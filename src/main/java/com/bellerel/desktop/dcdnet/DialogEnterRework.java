package com.bellerel.desktop.dcdnet;

import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.dto.scrap.ResponseScrapDto;
import com.bellerel.dto.scrapcause.ResponseScrapCauseDto;

/**
 * The rework form of DialogEnterScrap: the quantity is recorded as rework of the stock.
 */
public class DialogEnterRework extends DialogEnterScrap {

	/**
	 * ADD records a new rework quantity.
	 */
	public enum Mode {
		ADD
	}

	public DialogEnterRework(ResponseScrapCauseDto scrapCause, JobOrderStockState stock, ResponseScrapDto rework, Mode mode) {
		super(scrapCause, stock, mode == Mode.ADD ? null : rework, true);
	}
}
