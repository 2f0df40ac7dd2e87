/*
 * A serializable type with no fields or methods of its own.
 */
package com.bellerel.dto.operation;

import java.io.Serializable;

public class OperationWorkstationMaterialDto implements Serializable {
}
