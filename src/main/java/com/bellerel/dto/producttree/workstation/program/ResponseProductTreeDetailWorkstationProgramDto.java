/*
 * Serializable type with no fields or methods, so it holds nothing.
 */
package com.bellerel.dto.producttree.workstation.program;

import java.io.Serializable;

public class ResponseProductTreeDetailWorkstationProgramDto implements Serializable {
}
