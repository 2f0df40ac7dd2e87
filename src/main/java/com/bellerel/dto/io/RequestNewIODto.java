package com.bellerel.dto.io;

import lombok.Getter;
import lombok.Setter;

/**
 * Request for the IO card settings of a workstation.
 */
@Getter
@Setter
public class RequestNewIODto {

	private Integer ioDataId;
	private Integer workstationId;
}
