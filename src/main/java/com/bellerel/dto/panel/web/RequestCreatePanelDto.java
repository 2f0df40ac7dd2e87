/*
 * PanelDto under its own type with no added fields; the constructor only calls super().
 */
package com.bellerel.dto.panel.web;

public class RequestCreatePanelDto extends PanelDto {

	public RequestCreatePanelDto() {
		super();
	}

}
