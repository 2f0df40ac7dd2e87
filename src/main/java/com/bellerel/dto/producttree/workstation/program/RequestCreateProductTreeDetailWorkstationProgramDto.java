/*
 * A serializable request type declaring no fields or methods.
 */
package com.bellerel.dto.producttree.workstation.program;

import java.io.Serializable;

public class RequestCreateProductTreeDetailWorkstationProgramDto implements Serializable {
}
