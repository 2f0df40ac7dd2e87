/*
 * Empty serializable response type that declares no fields of its own.
 */
package com.bellerel.dto.workstationoperator;

import java.io.Serializable;

public class ResponseWorkstationOperatorDto implements Serializable {
}
