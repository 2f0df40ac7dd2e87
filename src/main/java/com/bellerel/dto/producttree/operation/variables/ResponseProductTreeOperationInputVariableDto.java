/*
 * Inherits every base input-variable field unchanged and adds no members beyond Java
 * serializability.
 */
package com.bellerel.dto.producttree.operation.variables;

import java.io.Serializable;

public class ResponseProductTreeOperationInputVariableDto extends ProductTreeOperationInputVariableDto implements Serializable {

}
